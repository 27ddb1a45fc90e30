/*
 * Draws a starfield of 120 stars, each a white-to-transparent radial gradient disc. Every star
 * starts at a point at half the width and 40% of the height, with a random direction. A
 * TimeAnimator started on attach passes the elapsed milliseconds, speedFactor and currentSpeed to
 * each star's update and then redraws the view. A star that reports it has finished is set up
 * again at the origin. The stars are created in onSizeChanged, and animateSpeedTo eases
 * currentSpeed to a new value over 1.5 s.
 */
package com.mirovel.playall.playall.custom_widgets.space_view;

import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

public class SpaceAnimationView extends View {
    /**
     * Kept as a float, yet cast to int for the array length and also used as the loop bound.
     */
    private final static float StarCount = 120;

    private ValueAnimator speedAnimator;

    private float currentSpeed;
    private float speedFactor;

    private Paint starPaint, fillPaint;
    private TimeAnimator timer;

    private Star[] stars = new Star[(int) StarCount];
    /**
     * The fixed seed 314 makes the random sequence start the same each time the view is created.
     */
    private Random random = new Random(314);
    private int viewWidth, viewHeight;
    private float starSize;
    private float density;

    public SpaceAnimationView(Context context) {
        super(context);
        initPaints(null);
    }

    public SpaceAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs);
    }

    public SpaceAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SpaceAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(attrs);
    }

    private void initPaints(AttributeSet attributeSet) {
        density = getResources().getDisplayMetrics().density;
        // Largest star diameter in pixels, 14 dp, so 28 px at density 2. It is passed to every
        // star as its maximum size.
        starSize = density * 14;

        starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        starPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        starPaint.setColor(Color.WHITE);
        starPaint.setStrokeWidth(density * 1);
        starPaint.setAlpha(200);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(Color.WHITE);

        speedFactor = 3.f;
        currentSpeed = 1.f;

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Every size change rebuilds all stars, so the origin follows the new size.
        createStars(w, h);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // No timer runs in the layout editor preview.
        if (!isInEditMode()) {
            timer = new TimeAnimator();
            timer.setTimeListener(new TimeAnimator.TimeListener() {
                @Override
                public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                    // Skips frames until the view has been laid out, by which point onSizeChanged
                    // has filled the stars array.
                    if (SpaceAnimationView.this.isLaidOut()) {
                        updateStars(deltaTime);
                        invalidate();
                    }
                }
            });
            timer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame callbacks when the view leaves the window. The next attach creates a new
        // timer.
        timer.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (Star star : stars) {
            // The radius is half of starSize times the star's scale. At density 2, scale 0.2 gives
            // 2.8 px and is drawn, while scale 0.1 gives 1.4 px and is skipped.
            float currentRadius = starSize * star.scale / 2;
            if (currentRadius <= 2) continue; // skip stars too small to draw

            // A new gradient is made for each star in every frame, centred on the star and fading
            // to transparent at currentRadius.
            RadialGradient radialGradient = new RadialGradient(star.x, star.y, currentRadius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.MIRROR);
            starPaint.setShader(radialGradient);
            canvas.drawOval(star.x - currentRadius, star.y - currentRadius, star.x + currentRadius, star.y + currentRadius, starPaint);
        }
    }

    private void createStars(int width, int height) {
        // make every star and initiate them
        for (int i = 0; i < StarCount; i++) {
            Star star = new Star();
            setupStar(star, width, height);
            initStar(star);
            stars[i] = star;
        }
    }

    private void initStar(Star star) {
        // nextLong() % 4000 can be anything from -3999 to 3999, sign included, and is passed with
        // speed and factor 1. Each new star therefore gets its own time offset.
        star.update(random.nextLong() % 4000L, 1, 1);
    }

    /**
     * Returns the star to the origin with zero offset, a 0.15 dp start size, speed 0.7 to 1.0,
     * maximum size starSize, a random direction and the view bounds.
     */
    private void setupStar(Star star, int viewWidth, int viewHeight) {
        float startSize = dpToPx(0.15f);

        star.setOriginX(viewWidth * 0.5f);
        star.setOriginY(viewHeight * 0.4f);

        star.setX(viewWidth * 0.5f);
        star.setY(viewHeight * 0.4f);

        star.setOffsetX(0);
        star.setOffsetY(0);

        star.setSize(startSize);
        star.setSpeed(0.7f + 0.3f * random.nextFloat());

        star.setMaxSize(starSize);
        star.setDirection(new Vector2(randomOffsetX(), randomOffsetY()));
        star.setBounds(viewWidth, viewHeight);
    }

    private float randomOffsetX() {
        // The x component has a magnitude of 0 to 20 dp, and its sign is picked with even odds.
        float offset = 20f * random.nextFloat() * density;
        return (random.nextFloat() > 0.5f ? 1 : -1) * offset;
    }

    private float randomOffsetY() {
        float offset = 20f * random.nextFloat() * density;
        // The y sign is positive when nextFloat exceeds 0.4, so positive y directions come up 60%
        // of the time.
        return (random.nextFloat() > 0.4f ? 1 : -1) * offset;
    }

    private void updateStars(long deltaTime) {

        for (Star star : stars) {
            // A finished star is recycled in place and not advanced in that frame.
            if (star.isFinished()) {
                setupStar(star, viewWidth, viewHeight);
            } else {
                star.update(deltaTime, speedFactor, currentSpeed);
            }
        }
    }

    public void stop() {
        // Nothing in this view restarts the timer except a new attach to the window.
        timer.cancel();
    }

    public void setSpeedFactor(float speedFactor) { this.speedFactor = speedFactor; }

    /**
     * Any earlier ramp is cancelled, and the new one starts from the present currentSpeed, so a
     * change mid-ramp continues smoothly.
     */
    public void animateSpeedTo(float speed) {
        if (speedAnimator != null) {
            speedAnimator.removeAllListeners();
            if (speedAnimator.isRunning()) {
                speedAnimator.cancel();
            }
        }
        speedAnimator = new ValueAnimator();
        speedAnimator.setFloatValues(currentSpeed, speed);
        speedAnimator.setDuration(1500);
        speedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentSpeed = (float) animation.getAnimatedValue();
            }
        });
        speedAnimator.start();
    }

    /**
     * For example, 0.15 dp at density 2 gives 0.3 px.
     */
    public float dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, displayMetrics);
        return px;
    }
}
