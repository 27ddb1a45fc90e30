/*
 * Central static lookups that turn an integer planet type into drawables, color resources, display
 * names and animation file names. They also map avatar part names to drawable ids and back, and
 * play a named sound effect. Each table is filled once, when the class is initialized, and nothing
 * else is shared between calls. Unknown planet types are handled differently by each lookup: one
 * falls back to a default drawable, some return 0 or -1, the maps return null, and the animation
 * lookups return a default file. Callers must know which convention applies to the lookup they
 * use. Each playSound call creates its own MediaPlayer and releases it from that player's
 * completion listener.
 */
package com.mirovel.playall.playall.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.game.GameRepo;

import java.util.HashMap;
import java.util.Map;

/**
 * The planet types used as keys across these tables are 0 to 4, 6 to 8 and 10; types 5 and 9 have
 * no entry in any of the maps.
 */
public final class GameResources {

    public static int getPlanetImage(int planetType) {
        // A missing type falls back to the entry for 10 instead of returning null. For example,
        // type 5 is not a key, so getPlanetImage(5) returns R.drawable.planet_diger. Removing key
        // 10 from planetImages would make every fallback null and throw when it is unboxed to int.
        return GameResources.planetImages.containsKey(planetType)
                ? GameResources.planetImages.get(planetType)
                : GameResources.planetImages.get(10);
    }

    /**
     * This is declared below getPlanetImage, but static fields are initialized when the class
     * loads, before any method can run, so the order in the file does not matter. The double-brace
     * form makes an anonymous HashMap subclass whose instance initializer runs the put calls.
     */
    public static final Map<Integer, Integer> planetImages =
            new HashMap<Integer, Integer>() {{
                this.put(10, R.drawable.planet_diger);
                this.put(3, R.drawable.planet_hisse);
                this.put(2, R.drawable.planet_mevzuat);
                this.put(8, R.drawable.planet_populer);
                this.put(7, R.drawable.planet_sgmk);
                this.put(1, R.drawable.planet_teknikanaliz);
                this.put(0, R.drawable.planet_temelanaliz);
                this.put(4, R.drawable.planet_viop);
                this.put(6, R.drawable.planet_yurtdisi);

            }};

    // Category numbering here is offset by one from the planet type maps.
    @DrawableRes public static int getPlanetDrawable(int category) {
        // Worked cases: category 1 returns the same drawable as planet type 0, and category 9
        // returns the same one as type 8. Category 6 has no case and falls to default, as do 0, 10
        // and any negative value, so each of these gets planet_diger.
        switch (category) {
            case 1:
                return R.drawable.planet_temelanaliz;
            case 2:
                return R.drawable.planet_teknikanaliz;
            case 3:
                return R.drawable.planet_mevzuat;
            case 4:
                return R.drawable.planet_hisse;
            case 5:
                return R.drawable.planet_viop;
            case 7:
                return R.drawable.planet_yurtdisi;
            case 8:
                return R.drawable.planet_sgmk;
            case 9:
                return R.drawable.planet_populer;
            default:
                return R.drawable.planet_diger;
        }
    }

    /**
     * Values are color resource ids, not resolved colors, so callers still pass them through
     * ContextCompat.getColor. These are different color resources from the ones getPlanetColor
     * resolves for the same type, so the two lookups do not give the same color.
     */
    public static final Map<Integer, Integer> planetColors =
            new HashMap<Integer, Integer>() {{
                this.put(10, R.color.cool_green);
                this.put(3, R.color.bluey_green);
                this.put(2, R.color.light_olive_green);
                this.put(8, R.color.dark_pink_two);
                this.put(7, R.color.dark_periwinkle);
                this.put(1, R.color.tomato_two);
                this.put(0, R.color.medium_pink_two);
                this.put(4, R.color.dark_sky_blue_two);
                this.put(6, R.color.dusty_orange_two);
            }};

    /**
     * Holds the same type-to-drawable pairs as getCardBackDrawable, but an unknown type returns
     * null here instead of -1. Assigning that null to an int throws a NullPointerException.
     */
    public static final Map<Integer, Integer> cardBackImages =
            new HashMap<Integer, Integer>() {{
                this.put(10, R.drawable.cardback_di_er);
                this.put(3, R.drawable.cardback_hisse);
                this.put(2, R.drawable.cardback_mevzuat);
                this.put(8, R.drawable.cardback_pop_ler);
                this.put(7, R.drawable.cardback_sgmk);
                this.put(1, R.drawable.cardback_teknik_analiz);
                this.put(0, R.drawable.cardback_temel_analiz);
                this.put(4, R.drawable.cardback_viop);
                this.put(6, R.drawable.cardback_yurt_d);
            }};

    /**
     * Keyed by planet type, the same as planetImages. Types 5 and 9, or any other unlisted value,
     * return null, so a caller that shows the result directly must handle that.
     */
    public static final Map<Integer, String> planetNames =
            new HashMap<Integer, String>() {{
                this.put(10, "Di\u011fer");
                this.put(3, "Hisse");
                this.put(2, "Mevzuat");
                this.put(8, "Pop\u00fcler Bilgi");
                this.put(7, "SGMK");
                this.put(1, "Teknik Analiz");
                this.put(0, "Temel Analiz");
                this.put(4, "VIOP");
                this.put(6, "Yurt D\u0131\u015f\u0131");
            }};

    public static int getPlanetColor(Context context, int planetType) {
        // Stays 0 for any type without a case, such as 5 or 9. As an ARGB value, 0 is fully
        // transparent. The context is touched only when a case matches.
        int color = 0;
        switch (planetType) {
            case 0:
                color = ContextCompat.getColor(context, R.color.faded_red_two);
                break;

            case 1:
                color = ContextCompat.getColor(context, R.color.orange_pink);
                break;

            case 2:
                color = ContextCompat.getColor(context, R.color.turtle_green);
                break;

            case 3:
                color = ContextCompat.getColor(context, R.color.bluey_green_two);
                break;

            case 4:
                color = ContextCompat.getColor(context, R.color.dark_sky_blue_three);
                break;

            case 6:
                color = ContextCompat.getColor(context, R.color.dusty_orange);
                break;

            case 7:
                color = ContextCompat.getColor(context, R.color.blue_with_a_hint_of_purple);
                break;

            case 8:
                color = ContextCompat.getColor(context, R.color.dark_pink);
                break;

            case 10:
                color = ContextCompat.getColor(context, R.color.jade_green_three);
                break;
        }

        return color;
    }

    /**
     * Resolves the same color resource as getPlanetColor for every type, case for case, including
     * 0 for unlisted types. A change to one of the two methods does not carry over to the other.
     */
    public static int getPlanetTextColor(Context context, int planetType) {
        int color = 0;
        switch (planetType) {
            case 0:
                color = ContextCompat.getColor(context, R.color.faded_red_two);
                break;

            case 1:
                color = ContextCompat.getColor(context, R.color.orange_pink);
                break;

            case 2:
                color = ContextCompat.getColor(context, R.color.turtle_green);
                break;

            case 3:
                color = ContextCompat.getColor(context, R.color.bluey_green_two);
                break;

            case 4:
                color = ContextCompat.getColor(context, R.color.dark_sky_blue_three);
                break;

            case 6:
                color = ContextCompat.getColor(context, R.color.dusty_orange);
                break;

            case 7:
                color = ContextCompat.getColor(context, R.color.blue_with_a_hint_of_purple);
                break;

            case 8:
                color = ContextCompat.getColor(context, R.color.dark_pink);
                break;

            case 10:
                color = ContextCompat.getColor(context, R.color.jade_green_three);
                break;
        }

        return color;
    }

    public static String getComingAnimationFile(int planetType) {
        String file;
        // Type 9 gets its own file, comet.json, only in this lookup. Case 10 falls through into
        // default, so 10, 5 and any unknown value all return digerComing.json. Because there is a
        // default, file is always assigned before the return.
        switch (planetType) {
            case 0:
                file = "temelAnalizComing.json";
                break;

            case 1:
                file = "teknikAnalizComing.json";
                break;

            case 2:
                file = "mevzuatComing.json";
                break;

            case 3:
                file = "hisseComing.json";
                break;

            case 4:
                file = "viopComing.json";
                break;

            case 6:
                file = "yurtDisiComing.json";
                break;

            case 7:
                file = "SGMKComing.json";
                break;

            case 8:
                file = "populerComing.json";
                break;

            case 9:
                file = "comet.json";
                break;

            case 10:
            default:
                file = "digerComing.json";
                break;
        }
        return file;
    }

    public static String getLoopAnimationFile(int planetType) {
        String file;
        // There is no case 9 here, so type 9 gets digerLoop.json even though
        // getComingAnimationFile gives it comet.json. Types 5, 10 and any other unlisted value
        // also get digerLoop.json.
        switch (planetType) {
            case 0:
                file = "temelAnalizLoop.json";
                break;

            case 1:
                file = "teknikAnalizLoop.json";
                break;

            case 2:
                file = "mevzuatLoop.json";
                break;

            case 3:
                file = "hisseLoop.json";
                break;

            case 4:
                file = "viopLoop.json";
                break;

            case 6:
                file = "yurtDisiLoop.json";
                break;

            case 7:
                file = "SGMKLoop.json";
                break;

            case 8:
                file = "populerLoop.json";
                break;

            case 10:
            default:
                file = "digerLoop.json";
                break;
        }
        return file;
    }

    /**
     * The keys are the sound names that playSound accepts. A name that is not here makes get
     * return null, and unboxing that null for MediaPlayer.create throws a NullPointerException
     * before any player exists.
     */
    private static final Map<String, Integer> soundResIds =
            new HashMap<String, Integer>() {{
                this.put("achievement", R.raw.achievement);
                this.put("button_born", R.raw.button_born);
                this.put("click", R.raw.click);
                this.put("correct_answer", R.raw.correct_answer);
                this.put("dealing_card", R.raw.dealing_card);
                this.put("flip_card1", R.raw.flip_card1);
                this.put("flip_card2", R.raw.flip_card2);
                this.put("game_loop_short", R.raw.game_loop_short);
                this.put("loading", R.raw.loading);
                this.put("opening_music", R.raw.opening_music);
                this.put("page_turn", R.raw.page_turn);
                this.put("space_before_landing", R.raw.space_before_landing);
                this.put("space_before_landing_alternative", R.raw.space_before_landing_alternative);
                this.put("space_joker", R.raw.space_joker);
                this.put("space_landing", R.raw.space_landing);
                this.put("space_travel", R.raw.space_travel);
                this.put("swish", R.raw.swish);
                this.put("wrong_answer", R.raw.wrong_answer);
            }};

    /**
     * With a null context the preset literal is returned unchanged. Otherwise ranks 1 to 3
     * get their own color, and every other value gets fire_engine_red.
     */
    public static int getBadgeColor(Context context, int rank) {
        // Any non-null context overwrites this value on every path, because the switch below has a
        // default. The literal is therefore returned only when the context is null.
        int color = -1769468;

        if (context != null) {
            // Rank 0, negative ranks and anything from 4 upward all take the default branch.
            switch (rank) {
                case 1:
                    color = ContextCompat.getColor(context, R.color.mango);
                    break;
                case 2:
                    color = ContextCompat.getColor(context, R.color.mango_two);
                    break;
                case 3:
                    color = ContextCompat.getColor(context, R.color.pinkish_orange);
                    break;
                default:
                    color = ContextCompat.getColor(context, R.color.fire_engine_red);
                    break;
            }
        }

        return color;
    }

    @DrawableRes public static int getCardBackDrawable(int planetType) {
        // -1 marks an unmapped type (5, 9 or anything unlisted). It is not a valid resource id, so
        // callers must check for it before loading a drawable. This differs from getPlanetImage,
        // which falls back to a real drawable.
        int drawable = -1;
        switch (planetType) {
            case 0:
                drawable = R.drawable.cardback_temel_analiz;
                break;

            case 1:
                drawable = R.drawable.cardback_teknik_analiz;
                break;

            case 2:
                drawable = R.drawable.cardback_mevzuat;
                break;

            case 3:
                drawable = R.drawable.cardback_hisse;
                break;

            case 4:
                drawable = R.drawable.cardback_viop;
                break;

            case 6:
                drawable = R.drawable.cardback_yurt_d;
                break;

            case 7:
                drawable = R.drawable.cardback_sgmk;
                break;

            case 8:
                drawable = R.drawable.cardback_pop_ler;
                break;

            case 10:
                drawable = R.drawable.cardback_di_er;
                break;
        }

        return drawable;
    }

    /**
     * maleDefault and femaleDefault point to the level-1 drawables, so there is no separate
     * maleLevel1 or femaleLevel1 key. body has no entry in the reverse map avatarNames.
     */
    public static final Map<String, Integer> avatarResIds =
            new HashMap<String, Integer>() {{
                this.put("maleDefault", R.drawable.male_level_1);
                this.put("maleLevel2", R.drawable.male_level_2);
                this.put("maleLevel3", R.drawable.male_level_3);
                this.put("maleLevel4", R.drawable.male_level_4);
                this.put("maleLevel5", R.drawable.male_level_5);
                this.put("maleLevel6", R.drawable.male_level_6);
                this.put("maleLevel7", R.drawable.male_level_7);
                this.put("maleLevel8", R.drawable.male_level_8);
                this.put("maleLevel9", R.drawable.male_level_9);
                this.put("maleLevel10", R.drawable.male_level_10);
                this.put("hairMale1", R.drawable.male_hair_1);
                this.put("hairMale2", R.drawable.male_hair_2);
                this.put("hairMale3", R.drawable.male_hair_3);
                this.put("hairMale4", R.drawable.male_hair_4);
                this.put("hairMale5", R.drawable.male_hair_5);
                this.put("hairMale6", R.drawable.male_hair_6);
                this.put("faceMale1", R.drawable.male_face_1);
                this.put("faceMale2", R.drawable.male_face_2);
                this.put("faceMale3", R.drawable.male_face_3);
                this.put("faceMale4", R.drawable.male_face_4);
                this.put("faceMale5", R.drawable.male_face_5);
                this.put("femaleDefault", R.drawable.female_level_1);
                this.put("femaleLevel2", R.drawable.female_level_2);
                this.put("femaleLevel3", R.drawable.female_level_3);
                this.put("femaleLevel4", R.drawable.female_level_4);
                this.put("femaleLevel5", R.drawable.female_level_5);
                this.put("femaleLevel6", R.drawable.female_level_6);
                this.put("femaleLevel7", R.drawable.female_level_7);
                this.put("femaleLevel8", R.drawable.female_level_8);
                this.put("femaleLevel9", R.drawable.female_level_9);
                this.put("femaleLevel10", R.drawable.female_level_10);
                this.put("hairFemale1", R.drawable.female_hair_1);
                this.put("hairFemale2", R.drawable.female_hair_2);
                this.put("hairFemale3", R.drawable.female_hair_3);
                this.put("hairFemale4", R.drawable.female_hair_4);
                this.put("hairFemale5", R.drawable.female_hair_5);
                this.put("hairFemale6", R.drawable.female_hair_6);
                this.put("faceFemale1", R.drawable.female_face_1);
                this.put("faceFemale2", R.drawable.female_face_2);
                this.put("faceFemale3", R.drawable.female_face_3);
                this.put("faceFemale4", R.drawable.female_face_4);
                this.put("faceFemale5", R.drawable.female_face_5);
                this.put("body", R.drawable.body);
            }};

    /**
     * This reverse lookup collapses every level drawable to its default name, so a name to id to
     * name round trip is not always the identity. For example, maleLevel3 gives
     * R.drawable.male_level_3, and looking that id up here gives maleDefault. The hair and face
     * entries do round-trip to their own names.
     */
    public static final Map<Integer, String> avatarNames =
            new HashMap<Integer, String>() {{
                this.put(R.drawable.male_level_1, "maleDefault");
                this.put(R.drawable.male_level_2, "maleDefault");
                this.put(R.drawable.male_level_3, "maleDefault");
                this.put(R.drawable.male_level_4, "maleDefault");
                this.put(R.drawable.male_level_5, "maleDefault");
                this.put(R.drawable.male_level_6, "maleDefault");
                this.put(R.drawable.male_level_7, "maleDefault");
                this.put(R.drawable.male_level_8, "maleDefault");
                this.put(R.drawable.male_level_9, "maleDefault");
                this.put(R.drawable.male_level_10, "maleDefault");
                this.put(R.drawable.male_hair_1, "hairMale1");
                this.put(R.drawable.male_hair_2, "hairMale2");
                this.put(R.drawable.male_hair_3, "hairMale3");
                this.put(R.drawable.male_hair_4, "hairMale4");
                this.put(R.drawable.male_hair_5, "hairMale5");
                this.put(R.drawable.male_hair_6, "hairMale6");
                this.put(R.drawable.male_face_1, "faceMale1");
                this.put(R.drawable.male_face_2, "faceMale2");
                this.put(R.drawable.male_face_3, "faceMale3");
                this.put(R.drawable.male_face_4, "faceMale4");
                this.put(R.drawable.male_face_5, "faceMale5");
                this.put(R.drawable.female_level_1, "femaleDefault");
                this.put(R.drawable.female_level_2, "femaleDefault");
                this.put(R.drawable.female_level_3, "femaleDefault");
                this.put(R.drawable.female_level_4, "femaleDefault");
                this.put(R.drawable.female_level_5, "femaleDefault");
                this.put(R.drawable.female_level_6, "femaleDefault");
                this.put(R.drawable.female_level_7, "femaleDefault");
                this.put(R.drawable.female_level_8, "femaleDefault");
                this.put(R.drawable.female_level_9, "femaleDefault");
                this.put(R.drawable.female_level_10, "femaleDefault");
                this.put(R.drawable.female_hair_1, "hairFemale1");
                this.put(R.drawable.female_hair_2, "hairFemale2");
                this.put(R.drawable.female_hair_3, "hairFemale3");
                this.put(R.drawable.female_hair_4, "hairFemale4");
                this.put(R.drawable.female_hair_5, "hairFemale5");
                this.put(R.drawable.female_hair_6, "hairFemale6");
                this.put(R.drawable.female_face_1, "faceFemale1");
                this.put(R.drawable.female_face_2, "faceFemale2");
                this.put(R.drawable.female_face_3, "faceFemale3");
                this.put(R.drawable.female_face_4, "faceFemale4");
                this.put(R.drawable.female_face_5, "faceFemale5");
            }};

    public static int getAvatarResId(String avatarName) {
        // HashMap accepts null keys, so a null name makes containsKey return false and the result
        // is -1 instead of an exception. Callers must check for -1 before using the result as a
        // resource id.
        return GameResources.avatarResIds.containsKey(avatarName)
                ? GameResources.avatarResIds.get(avatarName)
                : -1;
    }

    public static String getAvatarName(int resId) {
        // Returns null for any id not in avatarNames, such as the body drawable or the -1 returned
        // by getAvatarResId.
        return GameResources.avatarNames.get(resId);
    }

    public static void playSound(Context context, String name) {
        // The mute check comes first and && short-circuits, so a muted call returns without
        // casting. When not muted, the context must be an Activity, or the cast throws
        // ClassCastException. The isFinishing check keeps a sound from starting for an activity
        // that is already closing.
        if (!GameRepo.Companion.isMute(context) && !((Activity) context).isFinishing()) {
            // name must be one of the keys in soundResIds. Each call builds a new player, so
            // overlapping sounds each get their own instance and do not cut each other off.
            MediaPlayer mediaPlayer = MediaPlayer.create(context, GameResources.soundResIds.get(name));

            // The anonymous listeners use the captured local mediaPlayer, not the player argument.
            // That compiles because mediaPlayer is never reassigned, so it is effectively final.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // The player is stopped and then released when playback completes. Release
                    // frees the player's native resources, and no other code here holds a
                    // reference to this player.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            });
        }
    }
}
