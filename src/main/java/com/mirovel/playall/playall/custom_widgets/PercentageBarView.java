/*
 * Draws a horizontal progress bar: a rounded track filling the padded area, a rounded fill inset
 * by barInset whose length is the stored fraction of the track, and optionally a "%N" label at the
 * left end. Styled attributes, or fixed defaults when there are none, set colors, inset, text size
 * and label visibility once at construction, and the paints built from them are reused on every
 * draw. onSizeChanged derives barWidth and barHeight from the view size minus padding, onDraw
 * reads them, and onMeasure picks a height from the label's text bounds when the label is shown.
 * The setters store a value or color and invalidate to redraw.
 */
package com.mirovel.playall.playall.custom_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.mirovel.android.playall.R;

public class PercentageBarView extends View {
    private int outerBarColor;
    private int innerBarColor;
    private int textColor;
    private float density;
    private int textSize;
    private boolean showText;
    private Paint textPaint;
    private Paint innerBarPaint;
    private Paint outerBarPaint;
    /**
     * Fraction of the track to fill, expected from 0 to 1: drawing multiplies it by the fill width
     * and the label by 100, and nothing clamps it.
     */
    private float percentage;
    private int barWidth;
    private int barHeight;
    /**
     * Pixel gap between the track edge and the fill on every side; it shrinks both the fill's
     * length and its height.
     */
    private int barInset;

    public PercentageBarView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public PercentageBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public PercentageBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public PercentageBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        density = getResources().getDisplayMetrics().density;

        if (attrs != null) {
            TypedArray a = getContext().getTheme().
                    obtainStyledAttributes(attrs, R.styleable.PercentageBarView, 0, 0);

            try {
                outerBarColor = a.getColor(R.styleable.PercentageBarView_pbOuterBarColor, Color.GRAY);
                innerBarColor = a.getColor(R.styleable.PercentageBarView_pbInnerBarColor, Color.BLUE);
                textColor = a.getColor(R.styleable.PercentageBarView_pbTextColor, Color.WHITE);
                showText = a.getBoolean(R.styleable.PercentageBarView_pbDrawText, false);
                barInset = a.getDimensionPixelOffset(R.styleable.PercentageBarView_pbInnerBarInset, 0);
                // The default is 12 dp: 18 px at density 1.5.
                textSize = a.getDimensionPixelSize(R.styleable.PercentageBarView_pbTextSize, (int) (density * 12));
            } finally {
                a.recycle();
            }
        } else {
            outerBarColor = Color.GRAY;
            innerBarColor = Color.BLUE;
            textColor = Color.WHITE;
            showText = false;
            barInset = 0;
            textSize = (int) (density * 12);
        }

        outerBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerBarPaint.setColor(outerBarColor);
        outerBarPaint.setStyle(Paint.Style.FILL);

        innerBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerBarPaint.setColor(innerBarColor);
        innerBarPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.HINTING_ON | Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // In the layout editor the bar is shown half full instead of empty.
        percentage = 0f;

        if (isInEditMode()) {
            percentage = 0.5f;
        }

    }

    /**
     * The fill starts barInset in from the track's left edge, spans percentage of the track width
     * less both insets, and is barHeight - 2 * barInset tall on the same center line; e.g.
     * barWidth 200, inset 4 and 0.5 give a fill 96 px long.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // barWidth and barHeight are 0 until onSizeChanged runs.
        drawTrack(getPaddingLeft(), getPaddingLeft() + barWidth,
                getPaddingTop() + (barHeight / 2), barHeight, canvas, outerBarPaint);

        // draw inner bar
        drawBar(getPaddingLeft() + barInset, getPaddingLeft() + barInset + (int) (percentage * (barWidth - (barInset * 2))),
                getPaddingTop() + (barHeight / 2),
                barHeight - (barInset * 2), getPaddingLeft() + barWidth, canvas, innerBarPaint);


        // The label starts half a bar height from the left, less the inset, and shows the
        // truncated percent, so 0.456 reads "%45".
        if (showText) {
            drawLabel(getPaddingLeft() + (barHeight / 2) - barInset, getPaddingTop() + (barHeight / 2),
                    "%" + (int) (percentage * 100), canvas, textPaint);
        }
    }


    /**
     * A rounded rectangle gives both ends round caps, then a plain rectangle from half a height
     * past the left end up to the right end squares off the right cap. With height 20, left 0 and
     * maxLength 200: right 100 gives a square end at 100; right 196 stops the rectangle at 190, so
     * the round cap shows near full length; with right under 10 the rectangle has zero width.
     */
    private void drawBar(int left, int right, int centerY, int barHeight, int maxLength, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(left, centerY - (barHeight / 2), right, centerY + (barHeight / 2), barHeight / 2, barHeight / 2, paint);
        canvas.drawRect(Math.min(left + barHeight / 2, right), centerY - (barHeight / 2),
                Math.min(right, maxLength - (barHeight / 2)), centerY + barHeight / 2, paint);


    }

    private void drawTrack(int left, int right, int centerY, int barHeight, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(left, centerY - (barHeight / 2), right, centerY + (barHeight / 2), barHeight / 2, barHeight / 2, paint);
    }

    /**
     * The baseline goes half the text's measured bound height below centerY, which centers the
     * glyphs by their actual bounds rather than by font metrics.
     */
    private void drawLabel(int left, int centerY, String text, Canvas canvas, Paint textPaint) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textHeight = bounds.height();
        canvas.drawText(text, left, centerY + (textHeight / 2), textPaint);
    }

    /**
     * Bar size is the view size minus padding, e.g. 300 wide with 10 px left and right padding
     * gives barWidth 280.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        barHeight = h - getPaddingBottom() - getPaddingTop();
        barWidth = w - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Width always takes the spec size, whatever its mode. For height, EXACTLY uses the spec;
     * otherwise a shown label asks for the "%100" text height plus both insets plus 4 dp above and
     * below (capped by the spec under AT_MOST), and without a label the height is a fixed 10 dp in
     * both modes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight;

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int textHeight = Integer.MAX_VALUE;

        if (showText) {
            Rect bounds = new Rect();
            textPaint.getTextBounds("%100", 0, 4, bounds);
            // E.g. at density 2, with text bounds 20 px high and an inset of 3: 20 + 6 + 2 * 8 =
            // 42 px.
            textHeight = bounds.height() + (barInset * 2) + 2 * (int) (4 * density);
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            desiredHeight = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            if (showText) {
                desiredHeight = Math.min(textHeight, heightSpecSize);
            } else {
                desiredHeight = (int) (10 * density);
            }
        } else {
            if (showText) {
                desiredHeight = (textHeight != Integer.MAX_VALUE) ? textHeight : 0;
            } else {
                desiredHeight = (int) (10 * density);
            }
        }

        setMeasuredDimension(widthSpecSize, desiredHeight);

    }

    /**
     * Float division, so 3 of 4 gives 0.75; a zero divisor yields infinity or NaN instead of
     * throwing, and the result is not clamped.
     */
    public void setFraction(int dividend, int divisor) {
        this.percentage = ((float) dividend / (float) divisor);
        invalidate();
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    /**
     * Both the field and the live paint change, since onDraw reads only the paint.
     */
    public void setInnerBarColor(int innerBarColor) {
        this.innerBarColor = innerBarColor;
        innerBarPaint.setColor(innerBarColor);
        invalidate();
    }

    public void setOuterBarColor(int outerBarColor) {
        this.outerBarColor = outerBarColor;
        outerBarPaint.setColor(outerBarColor);
        invalidate();
    }
}
