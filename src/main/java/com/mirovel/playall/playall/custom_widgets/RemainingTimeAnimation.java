/*
 * Shows a circular countdown timer: a background disc, a ring split into an elapsed arc and a
 * remaining arc, an inner filled disc, and the whole seconds left as centered text. start(seconds)
 * builds a PausableCountdown that ticks about every millisecond, writing the time left into
 * remainingSeconds and invalidating, and onDraw turns that value into the arc angle and the label.
 * When the countdown finishes the value drops to 0 and the optional TimeOutListener is told.
 * cancel and togglePause forward to the current countdown and do nothing before the first start.
 */
package com.mirovel.playall.playall.custom_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.mirovel.android.playall.R;

public class RemainingTimeAnimation extends View {
    private Rect innerRect;
    private Rect outerRect;
    private Rect ringRect;
    private Paint textPaint;
    private Paint fillPaint;
    private Paint ringPaint;
    private Paint backgroundPaint;
    private Paint progressPaint;
    private float density;
    private int strokeWidth;
    private int ringInset;
    private int textSize;
    private int textColor;

    private int backgroundColor;
    private int fillColor;
    private int ringColor;
    private int progressColor;
    /**
     * Replaced on each start; null until then, which cancel and togglePause check.
     */
    private PausableCountdown countdown;
    private boolean textVisible;
    private TimeOutListener timeOutListener;

    /**
     * Set by start and read with remainingSeconds to get the elapsed angle.
     */
    private int totalSeconds;

    public void setTimeOutListener(TimeOutListener timeOutListener) {
        this.timeOutListener = timeOutListener;
    }

    public interface TimeOutListener {
        void onTimeOut();
    }

    /**
     * Seconds left as a fraction: start sets it to totalSeconds, each tick lowers it, and finish
     * sets it to 0.
     */
    private float remainingSeconds;

    public RemainingTimeAnimation(Context context) {
        super(context);
        applyAttributes(null);
    }

    public RemainingTimeAnimation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public RemainingTimeAnimation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public RemainingTimeAnimation(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        density = getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = getContext().getTheme().
                    obtainStyledAttributes(attrs,
                            R.styleable.RemainingTimeAnimation, 0, 0);

            try {
                backgroundColor =
                        a.getColor(R.styleable.RemainingTimeAnimation_rtBackgroundColor,
                                Color.GRAY);
                fillColor = a.getColor(R.styleable.RemainingTimeAnimation_rtFillColor,
                        Color.BLUE);
                progressColor =
                        a.getColor(R.styleable.RemainingTimeAnimation_rtCountdownColor,
                                Color.BLACK);
                ringColor = a.getColor(R.styleable.RemainingTimeAnimation_rtBorderColor,
                        Color.WHITE);
                strokeWidth = a.getDimensionPixelSize(
                        R.styleable.RemainingTimeAnimation_rtBorderWidth,
                        (int) (density * 5));

                ringInset =
                        a.getDimensionPixelSize(R.styleable.RemainingTimeAnimation_rtTimerInset,
                                0);

                textSize = a.getDimensionPixelSize(
                        R.styleable.RemainingTimeAnimation_rtTextSize,
                        (int) (density * 12));
                textColor = a.getColor(R.styleable.RemainingTimeAnimation_rtTextColor,
                        Color.WHITE);
            } finally {
                a.recycle();
            }
        } else {
            strokeWidth = (int) (density * 5);
            ringInset = (int) (density * 0);
            textSize = (int) (density * 12);
            textColor = Color.WHITE;

            backgroundColor = Color.GRAY;
            ringColor = Color.WHITE;
            fillColor = Color.BLUE;
            progressColor = Color.BLACK;
        }

        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.HINTING_ON | Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(ringColor);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        textVisible = true;
    }

    /**
     * Three nested boxes: outer is the padded area, the ring box is inset from it by ringInset,
     * and the inner disc box by another ringInset plus strokeWidth. E.g. 100x100 with no padding,
     * inset 0 and stroke 10: outer and ring span 0..100, inner 10..90.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        outerRect = new Rect(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(),
                h - getPaddingBottom());
        ringRect = new Rect(outerRect.left + ringInset, outerRect.top + ringInset,
                outerRect.right - ringInset, outerRect.bottom - ringInset);
        innerRect = new Rect(ringRect.left + ringInset + strokeWidth,
                ringRect.top + ringInset + strokeWidth, ringRect.right - ringInset - strokeWidth,
                ringRect.bottom - ringInset - strokeWidth);
    }

    /**
     * Relies on the rects built in onSizeChanged. Each circle uses its rect's width as the
     * diameter, so a non-square area gives circles sized by width.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw background
        canvas.drawCircle(outerRect.centerX(), outerRect.centerY(), outerRect.width() / 2,
                backgroundPaint);
        // draw background progress
        float progressAngle = getProgressAngle();
        // The stroke is centered on the oval's edge, so the oval is pulled in by half a stroke to
        // keep the ring inside ringRect. This arc is the part not yet elapsed: it starts where the
        // elapsed arc ends and covers the rest of the circle.
        canvas.drawArc(ringRect.left + strokeWidth / 2, ringRect.top + strokeWidth / 2,
                ringRect.right - strokeWidth / 2, ringRect.bottom - strokeWidth / 2,
                progressAngle + 270, 360 - progressAngle, false, ringPaint);

        // Elapsed arc, from 270 degrees (the top) clockwise. E.g. total 10, remaining 7.5: angle
        // 90, so this arc runs from the top to 3 o'clock and the other arc covers the remaining
        // 270.
        canvas.drawArc(ringRect.left + strokeWidth / 2, ringRect.top + strokeWidth / 2,
                ringRect.right - strokeWidth / 2, ringRect.bottom - strokeWidth / 2, 270,
                progressAngle, false, progressPaint);

        canvas.drawCircle(innerRect.centerX(), innerRect.centerY(), innerRect.width() / 2, fillPaint);

        if (textVisible) {
            // Ceiling keeps the label on the current whole second, so 7.5 shows 8 and 0.2 shows 1;
            // 0 appears only after finish. The baseline offset (height - descent - ascent) / 2
            // centers the font's ascent-to-descent box in innerRect, ascent being negative.
            canvas.drawText("" + (int) Math.ceil(remainingSeconds), innerRect.left + innerRect.width() / 2, innerRect.top + (innerRect.height() - textPaint.descent()
                    - textPaint.ascent()) / 2, textPaint);
        }
    }

    /**
     * Float math: with totalSeconds 0, as before any start, this yields NaN rather than throwing.
     */
    private float getProgressAngle() {
        return (((totalSeconds - remainingSeconds) * 360f) / totalSeconds);
    }

    /**
     * Milliseconds are seconds * 1000 in int arithmetic. The 1 ms interval with auto start makes
     * the countdown run and tick at once; 0 or fewer seconds makes PausableCountdown call onFinish
     * right inside start, so the listener fires before countdown is assigned.
     */
    public void start(int seconds) {
        // A countdown still running is stopped first, so only the new one ticks and times out.
        cancel();
        totalSeconds = seconds;
        remainingSeconds = totalSeconds;
        invalidate();

        countdown = new PausableCountdown(totalSeconds * 1000, 1, true) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps the fraction, e.g. 7450 ms becomes 7.45, so the arc moves between whole
                // seconds.
                remainingSeconds = millisUntilFinished / 1000f;
                invalidate();
            }

            @Override
            public void onFinish() {
                remainingSeconds = 0;
                invalidate();
                if (timeOutListener != null) {
                    timeOutListener.onTimeOut();
                }
            }
        }.start();
    }

    /**
     * Stops further ticks and the finish call; remainingSeconds keeps its last value and the
     * listener is not told.
     */
    public void cancel() {
        if (countdown != null) {
            countdown.cancel();
        }
    }

    /**
     * Pausing stores the time left and stops ticks, so the drawing freezes; resuming sets a new
     * end time from that stored value. Once time has run out, pause does nothing.
     */
    public void togglePause() {
        if (countdown != null) {
            if (countdown.isPaused()) {
                countdown.resume();
            } else {
                countdown.pause();
            }
        }
    }


}
