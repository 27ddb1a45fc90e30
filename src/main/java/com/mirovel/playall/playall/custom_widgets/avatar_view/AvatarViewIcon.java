/*
 * Renders a saved avatar as a stack of image layers plus one Lottie layer, and can bob the idle
 * layers up and down. setAvatar sorts the avatar's accessories by index and pulls out the first
 * lottie one. It builds an ImageView child for each of the rest through bindAccessory, then puts
 * the Lottie view back at the lottie entry's position, so draw order follows index. bindAccessory
 * collects idle layers into animatedViews, and rebuildAnimations turns them into one AnimatorSet
 * whose bob height comes from the heightUnit set in onMeasure. When the animated attribute is set,
 * a TimeAnimator replays that set, and attach and detach restart and cancel it.
 */
package com.mirovel.playall.playall.custom_widgets.avatar_view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovel.android.playall.R;
import com.mirovel.playall.model.configuration.Avatar;
import com.mirovel.playall.model.configuration.AvatarItemAccessory;
import com.mirovel.playall.playall.util.GameResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AvatarViewIcon extends FrameLayout {

    private ImageView hairView;
    private ImageView faceView;
    private ImageView dressView;
    private ImageView neckView;
    private LottieAnimationView lottieView;
    /**
     * Pixels per dp, read once in init; it multiplies heightUnit to give the bob height in pixels.
     */
    private float density;
    private int heightUnit=0;
    private AnimatorSet idleAnimators;
    private boolean animated=false;

    /**
     * Created anew by each animated setAvatar call and null until then, which is why the attach
     * and detach hooks check for null.
     */
    private TimeAnimator timeAnimator;

    /**
     * Views to bob: bindAccessory adds the idle image layers and setAvatar adds the Lottie view;
     * setAvatar clears the list before rebinding.
     */
    private List<View> animatedViews;


    public AvatarViewIcon(Context context) {
        super(context);
        init(null);
    }

    public AvatarViewIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AvatarViewIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public AvatarViewIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout;
        // setAvatar later removes them all and keeps only the lottieView reference in use.
        LayoutInflater.from(getContext()).inflate(R.layout.avatar_view_icon_layout, this, true);
        hairView = (ImageView)findViewById(R.id.iv_avatar_hair);
        faceView = (ImageView)findViewById(R.id.iv_avatar_face);
        dressView = (ImageView)findViewById(R.id.iv_avatar_dress);
        neckView = (ImageView)findViewById(R.id.iv_avatar_neck);
        lottieView = (LottieAnimationView)findViewById(R.id.lottie_avatar_comp);

        animatedViews = new ArrayList<>();

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.AvatarViewIcon,
                    0, 0);

            try {

                // The animated attribute decides whether any animation runs. If it is
                // absent, it defaults to false.
                animated = a.getBoolean(R.styleable.AvatarViewIcon_animated, false);

            } finally {
                a.recycle();
            }
        }

        density = getResources().getDisplayMetrics().density;
        if (!isInEditMode() && animated) {
            // A hardware layer is requested for the Lottie view only when it will animate, and not
            // in the layout editor.
            lottieView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division, so a 270 px tall view gives 3 and anything under 90 px gives 0. The
        // bob offset is read from this value when the animators are built, which the timer does
        // before each bob, so a bob after the first measure moves.
        heightUnit = getMeasuredHeight()/90;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The timer stopped by onDetachedFromWindow runs again once the view is back.
        if (timeAnimator != null && !timeAnimator.isStarted()) {
            timeAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timeAnimator != null) {
            // Cancelling stops ticks while detached; onAttachedToWindow starts the same animator
            // again, so totalTime restarts at 0 and a bob plays right after reattaching.
            timeAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Cancels the running set before building a new one. With no idle views it returns early and
     * keeps the previous set, which stays null if there was none. The set is never started here;
     * the timer in setAvatar rebuilds and starts it.
     */
    private void rebuildAnimations() {
        Log.d("Init amin","animator");
        if (idleAnimators != null && idleAnimators.isRunning()) {
            Log.d("Clear amin","animator");
            idleAnimators.cancel();
        }

        if (animatedViews.size() == 0 ) {
            return;
        }

        List<Animator> animatorList = new ArrayList<Animator>();

        for (View view : animatedViews) {
            animatorList.add(createBobAnimator(view));
        }

        idleAnimators = new AnimatorSet();
        idleAnimators.playTogether(animatorList);
    }

    private ObjectAnimator createBobAnimator(View view) {

        // Moves the view up by heightUnit dp and back over 2000 ms at constant speed (negative
        // translationY is upward): a 270 px view gives heightUnit 3, and at density 2 the peak is
        // -6 px.
        ObjectAnimator bobAnim = ObjectAnimator.ofFloat(view, "translationY", 0f, -1*heightUnit*density, 0f);
        bobAnim.setDuration(2000);
        bobAnim.setInterpolator(new LinearInterpolator());
        bobAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Log.d("on Object ANim start","");
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                    Log.d("cancel anim","object animator");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Log.d("on repeat ANim start","");
            }
        });
        return bobAnim;
    }



    public void setAvatar(Avatar avatar) {
        // Cancelling the old timer before a new one is created below keeps a single timer ticking;
        // otherwise the previous TimeAnimator would go on starting bobs.
        if (timeAnimator != null && animated)
            timeAnimator.cancel();
        // removeAllViews also detaches the Lottie view and the inflated image views, so every
        // image child built below is a fresh ImageView.
        removeAllViews();
        animatedViews.clear();
        // Sorting in place by ascending index reorders the caller's list; since FrameLayout draws
        // later children on top, a higher index is drawn above a lower one.
        Collections.sort(avatar.getAccessories(), new Comparator<AvatarItemAccessory>() {
            public int compare(AvatarItemAccessory acc1, AvatarItemAccessory acc2) {
                return acc1.getIndex() - acc2.getIndex();
            }
        });
        // Take the lottie layer out so the remaining accessories map onto image children
        AvatarItemAccessory lottieAcc = null;
        int lottieIndex = -1;
        for (int i = 0; i < avatar.getAccessories().size(); i++) {
            if (avatar.getAccessories().get(i).getAssetType().equals("lottie")) {
                lottieAcc = avatar.getAccessories().get(i);
                // The loop breaks right after the removal, so only the first lottie accessory is
                // taken out; any later one stays in the list and is bound as an image.
                avatar.getAccessories().remove(i);
                lottieIndex = i;
                break;
            }
        }
        removeView(lottieView);
        // With the layout emptied above, diff equals the number of image accessories, so one
        // WRAP_CONTENT ImageView is appended per accessory and child j matches accessory j.
        int diff = avatar.getAccessories().size() - getChildCount();
        if (diff > 0) {
            for (int i = 0; i < diff; i++) {
                addView(new ImageView(getContext()), getChildCount(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        } else if (diff < 0) {
            for (int i = 0; i < -diff; i++) {
                removeViewAt(0);
            }
        }
        for (int j = 0; j < avatar.getAccessories().size(); j++) {
            ImageView iv = (ImageView) getChildAt(j);
            bindAccessory(avatar.getAccessories().get(j), iv);
        }

        if(lottieAcc != null) {
            lottieView.setAnimation(lottieAcc.getAssetName() + ".json");
            // lottieIndex counts the image accessories sorted before it, so it never exceeds the
            // child count: for indices 1 to 5 with lottie fourth, lottieIndex is 3, the Lottie
            // view goes in as child 3 and the hair image moves to child 4, drawn over it.
            addView(lottieView, lottieIndex);
            animatedViews.add(lottieView);
            // The lottie accessory goes back at the end of the caller's list, not at its sorted
            // position; the next call sorts again.
            avatar.getAccessories().add(lottieAcc);
        }


        if (animated) {
            rebuildAnimations();
            lottieView.playAnimation();

            // Replays the idle bob roughly every 8 seconds
            timeAnimator = new TimeAnimator();
            timeAnimator.setTimeListener(new TimeAnimator.TimeListener() {
                @Override
                public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                    Log.d("TIMER TICK", "");
                    // totalTime is 0 on the first tick, so a bob starts at once; after that one
                    // fires when a frame lands within 16 ms after a multiple of 8000 ms, such as
                    // 8010, and a cycle whose frames land at 7990 and 8020 gets no bob.
                    if (totalTime % 8000 <= 16) {
                        rebuildAnimations();
                        if (idleAnimators != null) idleAnimators.start();
                    }
                }
            });
            timeAnimator.start();
        }

    }

    public void setAvatarStatic(Avatar avatar) {
        // Lottie accessories are not separated out here, so every accessory gets an image child;
        // the Lottie view is then appended last, above every image, and no animation is set or
        // played on it here.
        removeAllViews();

        Collections.sort(avatar.getAccessories(), new Comparator<AvatarItemAccessory>() {
            public int compare(AvatarItemAccessory acc1, AvatarItemAccessory acc2) {
                return acc1.getIndex() - acc2.getIndex();
            }
        });
        removeView(lottieView);
        int diff = avatar.getAccessories().size() - getChildCount();
        if (diff > 0) {
            for (int i = 0; i < diff; i++) {
                addView(new ImageView(getContext()), getChildCount(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        } else if (diff < 0) {
            for (int i = 0; i < -diff; i++) {
                removeViewAt(0);
            }
        }
        for (int j = 0; j < avatar.getAccessories().size(); j++) {
            ImageView iv = (ImageView) getChildAt(j);
            bindAccessory(avatar.getAccessories().get(j), iv);
        }
        addView(lottieView);
    }

    public void bindAccessory(AvatarItemAccessory accessory, ImageView imageView) {
        // A resource id of -1 leaves the image view blank, untinted and out of animatedViews.
        if (GameResources.getAvatarResId(accessory.getAssetName()) == -1) {
            return;
        }
        imageView.setImageDrawable(getResources().getDrawable(GameResources.getAvatarResId(accessory.getAssetName())));

        if(accessory.getColor() != null && !accessory.getColor().equals(""))
            imageView.setColorFilter(Color.parseColor(accessory.getColor()));

        if(accessory.isIdle()) {
            // Only affects the bob when rebuildAnimations later builds animators from this list.
            animatedViews.add(imageView);
        }
    }


}
