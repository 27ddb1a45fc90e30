/*
 * Draws a book-like shape, a front page and a left page either side of a spine line, which turn
 * together in 3D about a vertical line at the left padding, with a column of icons along the spine
 * showing through round cut-outs in both pages. initPaints loads paints and bitmaps, including a
 * logo rendered from an inflated layout, and sets up a Camera; onSizeChanged places the icons and
 * builds the page outlines with semicircle notches around each icon. animateFlip rotates the
 * camera step by step and stores flipAngle, and onDraw maps that angle to the page alpha, draws
 * both pages through the camera matrix with the unrotated icons between them, and draws the front
 * logos only while the front page faces forward.
 */
package com.mirovel.playall.playall.custom_widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mirovel.android.playall.R;

import java.util.ArrayList;
import java.util.List;

public class TravelBookView extends View {
    private Paint pagePaint;
    private Paint strokePaint;
    private Paint iconPaint;
    private Paint whitePaint;
    /**
     * Size of the icon bitmap; it sets the icon spacing, the spine position and the cut-out size.
     */
    private int iconHeight;
    private int iconWidth;
    private float density;
    private Bitmap telBitmap;
    private Camera camera;
    private Matrix cameraMatrix;
    /**
     * Degrees the pages are turned; animateFlip keeps the camera's accumulated Y rotation equal to
     * it.
     */
    private float flipAngle;
    private Bitmap logoViewBitmap;
    private Bitmap bookLogoBitmap;
    private int pageMargin;
    private int iconGap;
    private int cornerRadius;

    /**
     * Top y of each icon, top to bottom, rebuilt on each size change.
     */
    private List<Integer> iconYs;
    private int iconX;

    private Path frontPath;
    private Path spinePath;
    private Path backPath;
    private Path leftPagePath;

    private int viewWidth;
    private int viewHeight;
    private int spineLeft;
    private int pivotX;
    private int innerHeight;
    private int pageRight;
    private int pageTop;
    private int pageBottom;
    private ValueAnimator flipAnimator;

    public TravelBookView(Context context) {
        super(context);
        initPaints(null, context);
    }

    public TravelBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs, context);
    }

    public TravelBookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(attrs, context);

    }

    public TravelBookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(attrs, context);
    }

    private void initPaints(AttributeSet attrs, Context context) {
        density = getResources().getDisplayMetrics().density;

        pagePaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        pagePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pagePaint.setStrokeWidth(density * 0.5f);
        pagePaint.setColor(getResources().getColor(R.color.slate));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(getResources().getColor(R.color.slate));

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(getResources().getColor(R.color.white));

        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // If no inflater is available, a drawable is decoded instead of rendering the layout.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.kvk_book_logo, null);
            logoViewBitmap = viewToBitmap(view);
        } else {
            logoViewBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_played_big);
        }

        bookLogoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_book);
        telBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tel);

        iconHeight = telBitmap.getHeight();
        iconWidth = telBitmap.getWidth();

        cameraMatrix = new Matrix();
        camera = new Camera();
        flipAngle = 0f;
        camera.setLocation(0, 0, 20 * density);

        iconYs = new ArrayList<>();
        pageMargin = (int) (15 * density);
        iconGap = (int) (3 * density);
        cornerRadius = (int) (20 * density);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * Measures the view unconstrained so it takes its natural size, lays it out at the origin and
     * draws it into an ARGB_8888 bitmap of that size. A view that measures to zero width or height
     * makes Bitmap.createBitmap throw.
     */
    public Bitmap viewToBitmap(View view) {
        LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(wrapParams);

        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;


        pageTop = getPaddingTop();
        pageBottom = viewHeight - getPaddingBottom();
        pageRight = viewWidth - getPaddingRight();

        // Icons are centered on the left padding edge (iconX), the spine line sits at spineX, and
        // the left page extends half an icon height plus a corner radius left of the spine.
        spineLeft = getPaddingLeft() + (iconWidth / 2) - iconHeight - cornerRadius;
        iconX = getPaddingLeft() - (iconWidth / 2);
        pivotX = getPaddingLeft();

        innerHeight = pageBottom - pageTop;
        // Icons sit on slots three icon heights tall. One slot is held back at the top, the rest
        // of the height sets the icon count, and half the leftover goes above the first icon. E.g.
        // inner height 500, icon 30: slot 90, gap 410, 4 icons, leftover 50, so icons start at
        // pageTop + 115 and repeat every 90. Under two slots of height the count is 0 or negative
        // and no icons are placed.
        int totalGap = innerHeight - (iconHeight * 3);
        int gapRemains = totalGap % (iconHeight * 3);
        int iconCount = totalGap / (iconHeight * 3);

        // positions are recomputed for the new size
        iconYs.clear();
        int iconY = pageTop + (iconHeight * 3) + (gapRemains / 2);
        for (int i = 0; i < iconCount; i++) {
            iconYs.add(iconY);
            iconY += (iconHeight * 3);
        }

        // Each cut-out is a circle iconGap larger than the icon on every side, vertically centered
        // on it.
        int circleSize = iconHeight + iconGap * 2;

        int spineX = getPaddingLeft() + (iconWidth / 2) - (iconHeight / 2);


        // initialize front page path
        frontPath = new Path();
        // Front page: from the spine along the top, round the two right corners, back to the spine
        // at the bottom; filling closes the open side.
        frontPath.moveTo(spineX, pageTop);
        frontPath.lineTo(pageRight - cornerRadius, pageTop);
        frontPath.arcTo(pageRight - cornerRadius * 2, pageTop,
                pageRight, pageTop + cornerRadius * 2, 270, 90, false);

        frontPath.lineTo(pageRight, pageBottom - cornerRadius);
        frontPath.arcTo(pageRight - cornerRadius * 2, pageBottom - cornerRadius * 2,
                pageRight, pageBottom, 0, 90, false);

        frontPath.lineTo(spineX, pageBottom);

        // initialize back page path
        leftPagePath = new Path();
        // Left page: the mirror outline, from the spine at the bottom round the two left corners
        // back to the spine at the top.
        leftPagePath.moveTo(spineX, pageBottom);
        leftPagePath.lineTo(spineLeft + cornerRadius, pageBottom);
        leftPagePath.arcTo(spineLeft, pageBottom - cornerRadius * 2,
                spineLeft + cornerRadius * 2, pageBottom, 90, 90, false);

        leftPagePath.lineTo(spineLeft, pageTop + cornerRadius);
        leftPagePath.arcTo(spineLeft, pageTop,
                spineLeft + cornerRadius * 2, pageTop + cornerRadius * 2, 180, 90, false);
        leftPagePath.lineTo(spineX, pageTop);

        // initialize spine path
        spinePath = new Path();
        backPath = new Path();

        // The two spine contours follow spineX in opposite directions: spinePath climbs from the
        // bottom, so it takes icons last to first and bulges right around each; backPath descends,
        // takes icons in order and bulges left. Each runs against its page outline, so under
        // Path's default winding fill the half-discs stay unfilled and together leave a round hole
        // at every icon.
        spinePath.moveTo(spineX, pageBottom);
        backPath.moveTo(spineX, pageTop);

        int iconPathIndex = iconYs.size() - 1;
        for (int i = 0; i < iconYs.size(); i++) {
            // The line ends at the bottom of the circle, exactly where an arc starting at 90
            // degrees begins, so the arc adds no extra segment.
            spinePath.lineTo(spineX, iconYs.get(iconPathIndex - i) + iconGap + iconHeight);
            spinePath.arcTo(spineX - circleSize / 2, iconYs.get(iconPathIndex - i) - iconGap,
                    spineX + circleSize / 2, iconYs.get(iconPathIndex - i) + circleSize - iconGap,
                    90, -180, false);

            backPath.lineTo(spineX, iconYs.get(i) - iconGap);
            backPath.arcTo(spineX - circleSize / 2, iconYs.get(i) - iconGap,
                    spineX + circleSize / 2, iconYs.get(i) + circleSize - iconGap,
                    270, -180, false);
        }
        spinePath.lineTo(spineX, pageTop);
        backPath.lineTo(spineX, pageBottom);

        // Joined as extra contours, so each page fills in a single drawPath call.
        leftPagePath.addPath(backPath);
        frontPath.addPath(spinePath);


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateCameraMatrix();

        // Pages are opaque up to 90 degrees, then fade linearly to clear at 180: at 135 the alpha
        // is 45 * 255 / 90 = 127.
        float alpha = flipAngle <= 90 ? 90 : 180 - flipAngle;
        pagePaint.setAlpha((int) alpha * 255 / 90);
        // Order matters: left page first, then the icons drawn without the camera so they stay
        // still, then the front page on top.
        drawBackPage(canvas);
        drawIcons(canvas);
        drawFrontPage(canvas);
    }

    private void updateCameraMatrix() {
        camera.getMatrix(cameraMatrix);
        // Translating to the pivot before and back after makes the camera rotate about x = pivotX
        // at half the page height, measured from the view's top, instead of about the origin.
        cameraMatrix.preTranslate(-pivotX, -((pageBottom - pageTop) / 2));
        cameraMatrix.postTranslate(pivotX, (pageBottom - pageTop) / 2);
    }

    private void drawFrontPage(Canvas canvas) {
        canvas.save();
        canvas.concat(cameraMatrix);
        canvas.drawPath(frontPath, pagePaint);

        // Logos turn with the front page and are hidden once it has turned edge-on.
        if (flipAngle < 90) {
            drawLogos(canvas);
        }
        canvas.restore();
    }

    private void drawBackPage(Canvas canvas) {
        canvas.save();
        canvas.concat(cameraMatrix);
        canvas.drawPath(leftPagePath, pagePaint);
        canvas.restore();
    }

    private void drawIcons(Canvas canvas) {
        for (int i = 0; i < iconYs.size(); i++) {
            canvas.drawBitmap(telBitmap, iconX, iconYs.get(i), iconPaint);
        }
    }

    private void drawLogos(Canvas canvas) {
        // Both logos are centered between the left page edge and the right page edge; the upper
        // one starts a quarter of its height below the top, the lower one ends one of its heights
        // above the bottom.
        canvas.drawBitmap(logoViewBitmap, (spineLeft + pageRight) / 2 - logoViewBitmap.getWidth() / 2,
                pageTop + logoViewBitmap.getHeight() / 4, iconPaint);
        canvas.drawBitmap(bookLogoBitmap, (spineLeft + pageRight) / 2 - bookLogoBitmap.getWidth() / 2,
                pageBottom - bookLogoBitmap.getHeight() * 2, iconPaint);
    }

    /**
     * An animation in progress is cancelled first; ValueAnimator.cancel notifies its listeners of
     * cancel and end, then they are dropped so later flips do not call them.
     */
    public void animateFlip(Animator.AnimatorListener listener, int targetAngle) {
        if (flipAnimator != null && flipAnimator.isRunning()) {
            flipAnimator.cancel();
            flipAnimator.removeAllListeners();
        }

        // Starts from the current angle, so an interrupted flip continues from where it stopped.
        // Duration is 1500 ms per 180 degrees: 0 to 90 takes 750 ms, 45 to 180 takes 1125 ms.
        flipAnimator = ValueAnimator.ofFloat(flipAngle, targetAngle);
        flipAnimator.setDuration((long) (1500 * (Math.abs(targetAngle - flipAngle) / (float) 180)));
        flipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Camera rotations accumulate, so only the change since the last frame is applied,
                // keeping the camera at flipAngle.
                camera.rotateY((float) animation.getAnimatedValue() - flipAngle);
                flipAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        flipAnimator.addListener(listener);
        flipAnimator.start();
    }
}
