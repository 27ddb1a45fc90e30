/*
 * Draws a fixed 40 dp spinner: a dim ring, a dot in the scarlet colour at the centre, and a small
 * white dot on the ring. The whole view spins with an endless linear rotation from 0 to 360
 * degrees every 2.5 s. The spin starts after XML inflation and whenever the view becomes visible,
 * and stops when the view is hidden or detached.
 */
package com.mirovel.playall.playall.custom_widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.mirovel.android.playall.R;

public class LoadingAnimation extends View
{
    private Paint ringPaint;
    private Paint fillPaint;

    private ObjectAnimator rotationAnimator;

    private int whiteColor;
    private int scarletColor;
    private int dimWhiteColor;

    private float density;

    public LoadingAnimation(Context context)
    {
        super(context);
        initialize();
    }

    public LoadingAnimation(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    public LoadingAnimation(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public LoadingAnimation(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize()
    {
        density = getResources().getDisplayMetrics().density;

        whiteColor = getResources().getColor(R.color.white);
        scarletColor = getResources().getColor(R.color.scarlet);
        dimWhiteColor = getResources().getColor(R.color.white_30);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(dimWhiteColor);
        ringPaint.setStrokeWidth(density);

        // Animating the view's own rotation property turns everything onDraw paints around the
        // view's centre pivot, so the white dot circles the ring without a redraw.
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
        rotationAnimator.setDuration(2500);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    /**
     * Called only when the view is inflated from XML. Otherwise the spin begins on a visibility
     * change that reports VISIBLE.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        rotationAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        rotationAnimator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        fillPaint.setColor(scarletColor);
        // At density 2 the centre dot has radius 12 px, and the white dot has radius 6 px, 32 px
        // above centre on the 32 px ring. The white dot's far edge reaches 19 dp from centre,
        // inside the 20 dp half-size.
        canvas.drawCircle(centerX, centerY, 6 * density, fillPaint);

        fillPaint.setColor(whiteColor);
        canvas.drawCircle(centerX, centerY - (16 * density), 3 * density, fillPaint);

        canvas.drawCircle(centerX, centerY, 16 * density, ringPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Ignores the parent's measure specs and always asks for 40 dp by 40 dp, which is 80 by 80
        // px at density 2.
        setMeasuredDimension((int)(40 * density), (int)(40 * density));
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // The field is null until initialize runs after the super constructor, so the check covers
        // any earlier call. changedView may be this view or an ancestor, and visibility is its new
        // value.
        if (rotationAnimator != null)
        {
            if (visibility == View.GONE || visibility == View.INVISIBLE)
            {
                rotationAnimator.cancel();
            }
            if (visibility == View.VISIBLE)
            {
                rotationAnimator.start();
            }
        }
    }
}
