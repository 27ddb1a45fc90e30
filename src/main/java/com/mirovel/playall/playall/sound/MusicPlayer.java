/*
 * Plays the game's looping music and three one-shot sounds through android.media.MediaPlayer, with
 * each one gated by the mute flag from GameRepo. A one-shot sound creates a player from a raw
 * resource and releases it when playback completes. The loop player is kept so that pauseLoop and
 * resumeLoop can save and restore its position in a static field. All state is static, so it is
 * shared by every caller.
 */
package com.mirovel.playall.playall.sound;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.game.GameRepo;

/**
 * Static holder with one player per sound kind. Each field keeps only the most recent player of
 * its kind, and the stop methods act on that one. Each play or start method first stops and
 * releases the previous player of its kind.
 */
public class MusicPlayer
{
    private static MediaPlayer loopPlayer;
    private static MediaPlayer effectPlayer;
    private static MediaPlayer landingPlayer;
    private static MediaPlayer jokerPlayer;

    private static int loopPosition;

    public static void playEffect(Context context, int resourceId)
    {
        // context must be an Activity, because it is cast without a check. If the activity is
        // finishing or sound is muted, the method returns before stopEffect, so any effect already
        // playing keeps playing.
        if (((Activity) context).isFinishing() || GameRepo.Companion.isMute(context))
        {
            return;
        }

        // The previous effect is released first, so only one effect plays at a time and a quick
        // second call cuts the first one off.
        stopEffect();
        effectPlayer = MediaPlayer.create(context, resourceId);

        effectPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                // The isPlaying check stops start from being called on a player that is already
                // playing.
                if (!effectPlayer.isPlaying())
                {
                    effectPlayer.start();
                }
            }
        });

        // On completion the player is stopped and released and the field is cleared, so a finished
        // effect holds no resources and a later stopEffect does nothing.
        effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                stopEffect();
            }
        });
    }

    public static void stopEffect()
    {
        if (effectPlayer != null)
        {
            // release frees the native player and leaves the object unusable, so the field is
            // cleared to keep later calls from touching it.
            effectPlayer.stop();
            effectPlayer.release();
            effectPlayer = null;
        }
    }

    public static void startLoop(Context context)
    {
        // Unlike the one-shot sounds, this takes any Context and does not check whether an
        // activity is finishing.
        if (GameRepo.Companion.isMute(context))
        {
            return;
        }

        stopLoop();
        loopPlayer = MediaPlayer.create(context, R.raw.game_loop_short);

        loopPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                if (!loopPlayer.isPlaying())
                {
                    loopPlayer.start();
                    // Looping is switched on after start, so the track repeats until pauseLoop or
                    // stopLoop.
                    loopPlayer.setLooping(true);
                }
            }
        });
    }

    public static void pauseLoop()
    {
        if (loopPlayer != null && loopPlayer.isPlaying())
        {
            loopPlayer.pause();
            // The position is saved only if the loop was actually playing. Otherwise the last
            // saved value stays.
            loopPosition = loopPlayer.getCurrentPosition();
        }
    }

    public static void resumeLoop(Context context)
    {
        if (GameRepo.Companion.isMute(context))
        {
            return;
        }

        // Resumes only a player that still exists, seeking back to the saved position, for example
        // 12000 ms if it was paused 12 s in. After stopLoop the player is gone and nothing
        // happens.
        if (loopPlayer != null && !loopPlayer.isPlaying())
        {
            loopPlayer.seekTo(loopPosition);
            loopPlayer.start();
        }
    }

    public static void stopLoop()
    {
        if (loopPlayer != null)
        {
            loopPlayer.stop();
            loopPlayer.release();
            loopPlayer = null;
        }
    }

    /**
     * Follows the same pattern as playEffect, using the fixed landing resource and its own player
     * field.
     */
    public static void playLanding(Context context)
    {
        if (((Activity) context).isFinishing() || GameRepo.Companion.isMute(context))
        {
            return;
        }

        stopLanding();
        landingPlayer = MediaPlayer.create(context, R.raw.space_landing);

        landingPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                if (!landingPlayer.isPlaying())
                {
                    landingPlayer.start();
                }
            }
        });

        landingPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                stopLanding();
            }
        });
    }

    public static void stopLanding()
    {
        if (landingPlayer != null)
        {
            landingPlayer.stop();
            landingPlayer.release();
            landingPlayer = null;
        }
    }

    /**
     * Follows the same pattern as playEffect, using the fixed joker resource and its own player
     * field.
     */
    public static void playJoker(Context context)
    {
        if (((Activity) context).isFinishing() || GameRepo.Companion.isMute(context))
        {
            return;
        }

        stopJoker();
        jokerPlayer = MediaPlayer.create(context, R.raw.space_joker);

        jokerPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                if (!jokerPlayer.isPlaying())
                {
                    jokerPlayer.start();
                }
            }
        });

        jokerPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                stopJoker();
            }
        });
    }

    public static void stopJoker()
    {
        if (jokerPlayer != null)
        {
            jokerPlayer.stop();
            jokerPlayer.release();
            jokerPlayer = null;
        }
    }
}
