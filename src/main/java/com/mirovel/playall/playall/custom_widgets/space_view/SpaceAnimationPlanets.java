package com.mirovel.playall.playall.custom_widgets.space_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.util.GameResources;

import java.util.Random;

/**
 * Shows one random planet that grows from a small faded point and drifts past the view's edges. It
 * then restarts with a new planet and direction for as long as it is enabled.
 */
public class SpaceAnimationPlanets extends ConstraintLayout {

    private static Random random = new Random();

    private int viewWidth, viewHeight;
    private int planetWidth, planetHeight;
    private int centerX,centerY;

    private int horizontalRadius;
    private int topOrbitRadius,bottomOrbitRadius;

    private int planetLeft, planetTop;
    private int targetX, targetY;

    private ImageView planetImage;
    private AnimatorSet animator;

    private boolean enabled;
    private boolean hasStarted = false;

    public SpaceAnimationPlanets(Context context) {
        super(context);
        initView();
    }

    public SpaceAnimationPlanets(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpaceAnimationPlanets(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.space_anim_planet_view, this, true);

        planetImage = (ImageView) findViewById(R.id.iv_planet_image);

        pickRandomPlanet();
        enabled = true;

        // Sizes and positions are known only after layout; viewWidth and viewHeight come from
        // onSizeChanged, which runs before this fires. The listener removes itself, so the orbit
        // is computed once and reused by later cycles. Orbit, target, then animators, since each
        // step reads fields the previous one set.
        planetImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                planetImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                planetWidth = planetImage.getWidth();
                planetHeight = planetImage.getHeight();

                //Get left and top coordinates of planet image
                planetLeft = planetImage.getLeft();
                planetTop = planetImage.getTop();

                //Compute orbit controls
                computeOrbit();

                //Pick target position
                pickTargetPosition();
                createAnimations();
                if (enabled) animator.start();
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    private void pickRandomPlanet() {
        int planet = GameResources.getPlanetImage(random.nextInt(11));
        planetImage.setImageDrawable(ContextCompat.getDrawable(getContext(), planet));
    }

    /**
     * One cycle: alpha goes 0.5→1 in 1 s and scale 0.2→1 in 3 s, while the planet moves from its
     * laid-out centre to the target in 4.5 s. With the 8 s start delay, a cycle lasts 12.5 s.
     */
    private void createAnimations() {

        //Create alpha animator
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(planetImage, "alpha", 0.5f, 1.0f);

        //Create scale animator X
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(planetImage, "scaleX", 0.2f, 1.0f);

        //Create scale animator Y
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(planetImage, "scaleY", 0.2f, 1.0f);

        alphaAnim.setDuration(1000);
        scaleXAnim.setDuration(3000);
        scaleYAnim.setDuration(3000);

        //Put all alpha, scalex and scaleY to Animator Set
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim);

        //Create translation x animator
        // Translation is relative to the laid-out position, so the offset is the target minus the
        // centre.
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(planetImage, "translationX", 0f, targetX - centerX);

        //Create translation y animator
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(planetImage, "translationY", 0f, targetY - centerY);

        translationXAnim.setDuration(4500);
        translationYAnim.setDuration(4500);

        //Put translation x and y to animator set
        AnimatorSet translationSet = new AnimatorSet();
        translationSet.playTogether(translationXAnim, translationYAnim);

        //Put all scale and translation to animator set
        animator = new AnimatorSet();
        animator.playTogether(scaleSet, translationSet);

        animator.setStartDelay(8000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The first start leaves visibility as laid out; later starts undo the INVISIBLE
                // set when the previous cycle ended.
                if (!hasStarted) {
                    hasStarted = true;
                } else {
                    planetImage.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden so the planet does not stay at its target during the next start delay.
                planetImage.setVisibility(INVISIBLE);
                // Does nothing once pause() has cleared enabled, so the planet then stays hidden.
                restartAnimation();
            }

            @Override
            public void onAnimationResume(Animator animation) {

            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                planetImage.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });

    }

    /**
     * Path extents measured from the planet centre. Example: a 1080×1920 view with a 200 px planet
     * gives horizontalRadius 740, topOrbitRadius 968 (768 + 200) and bottomOrbitRadius 1352 (1152
     * + 200). For a horizontally centred planet, side targets land past the edges (540 + 740 =
     * 1280).
     */
    private void computeOrbit() {

        //Compute planet translation controls
        centerX = planetLeft + planetWidth / 2;
        centerY = planetTop + planetHeight / 2;

        //Compute planet horizontal line
        horizontalRadius = (viewWidth / 2) + planetWidth;

        //Compute planet top circle arc
        topOrbitRadius = (int) (viewHeight * 0.4f + planetHeight);

        //Compute planet bottom circle arc
        bottomOrbitRadius = (int) (viewHeight * 0.6f + planetHeight);
    }

    /**
     * theta is uniform in [0, 2π), so the last branch always catches what the others miss. ratio
     * is |tan theta|, with 0.1 used in place of a zero cosine. Screen y grows downward, so the
     * upper quadrants subtract from centerY. A ratio above the orbit's height-to-width ratio puts
     * the target on the top or bottom edge, at an x offset of that height divided by the ratio.
     */
    private void pickTargetPosition() {

        double theta = 2 * Math.PI * random.nextFloat();
        double ratio = Math.sin(theta) / (Math.cos(theta) == 0 ? 0.1 : Math.cos(theta));
        ratio = Math.abs(ratio);

        //Pick a random point
        if (theta <= Math.PI / 2) {
            //Sağ üst kadran

            if (ratio > (double) topOrbitRadius / horizontalRadius) {
                targetY = centerY - topOrbitRadius;
                targetX = (int) (centerX + topOrbitRadius / ratio);
            } else {
                targetY = (int) (centerY - ratio * horizontalRadius);
                targetX = centerX + horizontalRadius;
            }

        } else if (theta <= Math.PI) {
            //Sol üst kadran
            if (ratio > (double) topOrbitRadius / horizontalRadius) {
                targetY = centerY - topOrbitRadius;
                targetX = (int) (centerX - topOrbitRadius / ratio);
            } else {
                targetY = (int) (centerY - ratio * horizontalRadius);
                targetX = centerX - horizontalRadius;
            }

        } else if (theta <= 3 * Math.PI / 2) {
            //Sol alt kadran
            if (ratio > (double) bottomOrbitRadius / horizontalRadius) {
                targetY = centerY + bottomOrbitRadius;
                targetX = (int) (centerX - bottomOrbitRadius / ratio);
            } else {
                targetY = (int) (centerY + ratio * horizontalRadius);
                targetX = centerX - horizontalRadius;
            }

        } else if (theta <= 2 * Math.PI) {
            //Sağ alt kadran
            if (ratio > (double) bottomOrbitRadius / horizontalRadius) {
                targetY = centerY + bottomOrbitRadius;
                targetX = (int) (centerX + bottomOrbitRadius / ratio);
            } else {
                targetY = (int) (centerY + ratio * horizontalRadius);
                targetX = centerX + horizontalRadius;
            }

        }

    }
    private void restartAnimation() {

        if (enabled) {
            pickRandomPlanet();
            pickTargetPosition();
            createAnimations();
            animator.start();
        }
    }

    /**
     * Acts only after pause(). It picks a new planet and target but keeps the orbit from the first
     * layout.
     */
    public void resume() {
        if (!enabled) {
            enabled = true;
            // A cycle still running goes on by itself when it ends; only a stopped one is restarted.
            if (animator != null && !animator.isStarted()) restartAnimation();
        }
    }

    /**
     * The running cycle is not stopped; it finishes normally and no new one starts.
     */
    public void pause() {
        enabled = false;
    }
}
