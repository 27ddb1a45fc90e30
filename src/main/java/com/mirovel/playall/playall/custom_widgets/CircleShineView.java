/*
 * Draws a turning starburst: 250 lines run from the view's centre out to random angles and
 * lengths, under a soft filled glow disc. Each line is stroked with a radial gradient that fades
 * from the set colour to transparent. A TimeAnimator, started on attach and cancelled on detach,
 * moves every line's angle on each tick and invalidates the view. onSizeChanged fixes the centre
 * and radii, builds the shaders and creates the particles, so tick work waits for layout. setColor
 * rebuilds the gradients in place.
 */
package com.mirovel.playall.playall.custom_widgets;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class CircleShineView extends View
{
    private Paint ringPaint;
    private Paint innerRingPaint;
    private Paint glowPaint;

    private TimeAnimator animator;

    private int color;
    private int centerX;
    private int centerY;

    private float density;

    private int innerRingRadius;
    private int innerRingRadiusStart;
    private int ringRadius;
    private int ringRadiusLimit;
    private int glowRadius;
    private int particleCount;
    private int particleMinRadius;
    private int outerRadius;
    private int particleRadiusRange;

    private Particle[] particles;

    /**
     * Shared by every instance and replaced by each init, so particles are placed using the newest
     * instance's Random.
     */
    private static Random random;

    /**
     * A line rotating around the center, given by its angle and distance.
     */
    public class Particle
    {
        private double angle;
        private int distance;

        /**
         * -1 if clockwise is set, 1 otherwise.
         */
        private int direction;

        // style 3 for outer lines, 4 for inner lines
        private int style;

        private float strokeWidth;

        public Particle(double angle, int distance, boolean clockwise)
        {
            this.angle = angle;
            this.distance = distance;
            this.direction = clockwise ? -1 : 1;
            // A line is inner, style 4, when it is shorter than outerRadius minus half the range.
            // At density 1 that threshold is 180 - 65 = 115 px, so a 100 px line is inner and a
            // 150 px line is outer.
            this.style = distance < outerRadius - particleRadiusRange / 2 ? 4 : 3;
            // Stroke widths fall between 3 dp and just under 8 dp.
            this.strokeWidth = (density * 3) + random.nextFloat() * (density * 5);
        }

        public double getAngle()
        {
            return angle;
        }

        public int getDistance()
        {
            return distance;
        }

        /**
         * factor is in radians. The angle grows or shrinks without wrapping, which cos and sin in
         * drawParticle handle.
         */
        public void advance(double factor)
        {
            angle += direction * factor;
        }
    }

    public CircleShineView(Context context)
    {
        super(context);
        init();
    }

    public CircleShineView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CircleShineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleShineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init()
    {
        color = Color.GREEN;

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(color);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        innerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerRingPaint.setStyle(Paint.Style.STROKE);
        innerRingPaint.setColor(color);
        innerRingPaint.setStrokeCap(Paint.Cap.ROUND);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(color);

        particleCount = 250;
        particles = new Particle[particleCount];

        density = getResources().getDisplayMetrics().density;
        // At density 1 these come to 50 px for the glow, 40 px for the minimum, 180 px for the
        // outer radius and 130 px for the range. Particle's constructor reads outerRadius,
        // particleRadiusRange and density, so these must be set before createParticles runs from
        // onSizeChanged.
        glowRadius = (int) (50 * density);
        particleMinRadius = glowRadius - (int) (10 * density);
        outerRadius = (int) (180 * density);
        particleRadiusRange = outerRadius - glowRadius;

        random = new Random();

        createAnimator();

        setLayerType(LAYER_TYPE_NONE, null);
    }

    private void createAnimator()
    {
        animator = new TimeAnimator();
        animator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator timeAnimator, long totalTime, long deltaTime)
            {

                // The particles array holds only nulls until onSizeChanged fills it, so ticks that
                // arrive before layout are skipped instead of reaching moveParticles.
                if (!isLaidOut())
                {
                    return;
                }

                // growRing runs only in the second half of each 5000 ms cycle, and only on ticks
                // in the first 20 ms of each 40 ms slot. For example, totalTime 3010 qualifies
                // (3010 % 40 = 10) but 3030 does not (30).
                if (totalTime % 5000 > 2500 && totalTime % 40 < 20)
                {
                    growRing();
                }

                moveParticles();

                invalidate();
            }
        });
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        centerX = width / 2;
        centerY = height / 2;

        // At density 1 the ring limit is 180 - 40 = 140 px and the inner gradient radius is 180 -
        // 80 = 100 px. ringRadius starts at the limit.
        ringRadiusLimit = outerRadius - particleMinRadius;
        innerRingRadius = outerRadius - (particleMinRadius * 2);

        ringRadius = ringRadiusLimit;
        innerRingRadiusStart = innerRingRadius;

        updateShaders();

        createParticles();
    }

    private void updateShaders()
    {
        // Each gradient runs from the colour at the centre to transparent (0) at its radius, and
        // CLAMP keeps the edge colour beyond that. A line therefore fades along its length, and
        // any part past the radius is fully transparent.
        RadialGradient ringShader = new RadialGradient(centerX, centerY, ringRadius, color, 0, Shader.TileMode.CLAMP);
        ringPaint.setShader(ringShader);

        RadialGradient innerRingShader = new RadialGradient(centerX, centerY, innerRingRadius, color, 0, Shader.TileMode.CLAMP);
        innerRingPaint.setShader(innerRingShader);

        //gradyant

        RadialGradient glowShader = new RadialGradient(centerX, centerY, glowRadius, new int[] {color,
                color,
                ColorUtils.setAlphaComponent(color, 0x00000000)}, new float[] {0, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
        // The glow keeps the full colour out to 80% of glowRadius and fades to transparent between
        // there and the edge.
        glowPaint.setShader(glowShader);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Stopped while detached; onAttachedToWindow starts it again.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    private void growRing()
    {
        // Once ringRadius reaches the limit, later calls return without building a new shader.
        if (ringRadius == ringRadiusLimit)
        {
            return;
        }

        // Each step adds a twentieth of the range, 6 px at density 1 after integer division (130 /
        // 20). The next line clamps the result to the limit.
        ringRadius = ringRadius + (particleRadiusRange / 20);
        ringRadius = ringRadiusLimit < ringRadius ? ringRadiusLimit : ringRadius;

        ringPaint.setShader(new RadialGradient(centerX, centerY, ringRadius, color, 0, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        for (int i = 0; i < particleCount; i++)
        {
            drawParticle(canvas, particles[i]);
        }

        // The glow disc is drawn last, so it covers the start of every line at the centre.
        canvas.drawCircle(centerX, centerY, glowRadius, glowPaint);
    }

    private void drawParticle(Canvas canvas, Particle particle)
    {
        // Converts polar position to screen coordinates around the centre, and the casts cut
        // toward zero. For example, distance 100 at angle 0 gives x = centerX + 100 and y =
        // centerY.
        int x = ((int) (particle.getDistance() * Math.cos(particle.getAngle()))) + centerX;
        int y = ((int) (particle.getDistance() * Math.sin(particle.getAngle()))) + centerY;

        // Both paints are shared by many lines, so each line's stroke width is set just before
        // that line is drawn.
        if (particle.style == 3)
        {
            // outer particles
            ringPaint.setStrokeWidth(particle.strokeWidth);
            canvas.drawLine(centerX, centerY, x, y, ringPaint);
        }
        else if (particle.style == 4)
        {
            // inner particles
            innerRingPaint.setStrokeWidth(particle.strokeWidth);
            canvas.drawLine(centerX, centerY, x, y, innerRingPaint);
        }
    }

    private void createParticles()
    {
        int minRadius = glowRadius + particleMinRadius;
        for (int i = 0; i < particleCount; i++)
        {
            double angle = random.nextFloat() * 2 * Math.PI;
            // Distances fall in [90, 180) px at density 1: a random part of 130 - 40 = 90 px added
            // to 50 + 40 = 90 px, which reaches out to outerRadius.
            int distance = (int) (random.nextFloat() * (particleRadiusRange - particleMinRadius)) + minRadius;
            boolean clockWise = random.nextBoolean();

            particles[i] = new Particle(angle, distance, clockWise);
        }
    }

    private void moveParticles()
    {
        for (int i = 0; i < particleCount; i++)
        {
            // Adds half a degree in radians per tick rather than per elapsed time, so speed
            // follows the frame rate. At 60 ticks a second, a line turns 30 degrees a second.
            particles[i].advance(0.5 * Math.PI / 180);
        }
    }

    public void pauseAnimation()
    {
        // Only a running animator is paused. resumeAnimation calls resume without a check, which
        // does nothing on an animator that is not paused.
        if (animator != null && animator.isRunning())
        {
            animator.pause();
        }
    }

    public void resumeAnimation()
    {
        if (animator != null)
        {
            animator.resume();
        }
    }

    public void setColor(int color)
    {
        // The paint colours change right away, but each gradient carries its own colours, so the
        // shaders must be rebuilt. Before layout that waits for onSizeChanged, which builds them
        // from the updated field.
        this.color = color;
        ringPaint.setColor(this.color);
        innerRingPaint.setColor(this.color);
        glowPaint.setColor(this.color);

        if (isLaidOut())
        {
            updateShaders();
        }
    }
}
