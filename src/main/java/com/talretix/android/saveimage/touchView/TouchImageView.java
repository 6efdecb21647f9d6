/*
 * Lets a user pinch, double tap and drag to zoom an image. The shown matrix is always fit followed
 * by zoom: fit maps the image into the view, zoom scales and moves it in view pixels, and
 * zoomLevel records the scale that zoom holds. A new image or a new view size refits the image and
 * drops any zoom.
 */
package com.talretix.android.saveimage.touchView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its image to the view and zooms it through the image matrix: pinch to zoom between 1x
 * and 4x, double tap to zoom to 2x at the tap (or back to 1x), drag to move a zoomed image.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix fit = new Matrix();
    private final Matrix zoom = new Matrix();
    private float zoomLevel = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with the image matrix set in applyMatrix, which other scale
        // types would replace.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so the new level stays between 1 and 4. At level 3, a
                // pinch factor of 1.5 becomes 4/3 and the level becomes 4. At level 1.2, a factor
                // of 0.5 becomes 1/1.2, which resets the zoom.
                float factor = Math.max(1f / zoomLevel, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoomLevel));
                zoomTo(zoomLevel * factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 returns to the fitted view, and at 1 the image doubles around
                // the tap.
                zoomTo(zoomLevel > 1f ? 1f : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoomLevel > 1f) {
                    // The scroll distance is the previous position minus the current one, so the
                    // negated values move the image with the finger.
                    zoom.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }
        });
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true claims the touch from its down event, so both detectors keep receiving
        // the rest of the gesture.
        return true;
    }

    private void zoomTo(float level, float focusX, float focusY) {
        // Dropping to 1 resets zoom entirely, translation included, so the image returns to its
        // fitted place.
        if (level <= 1f) {
            zoom.reset();
            zoomLevel = 1f;
        } else {
            // zoom already holds the current scale, so only the ratio is applied: going from 2 to
            // 3 scales by 1.5 around the focus.
            float factor = level / zoomLevel;
            zoom.postScale(factor, factor, focusX, focusY);
            zoomLevel = level;
        }
        applyMatrix();
    }

    /** Fits the image to the view, centred, unzoomed. The super constructor may set an image before the fields exist. */
    private void fitImage() {
        if (gestureDetector == null) return;
        Drawable drawable = getDrawable();
        fit.reset();
        // Before layout the width is 0, so fit stays the identity until onSizeChanged calls this
        // again.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && getWidth() > 0) {
            fit.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        zoom.reset();
        zoomLevel = 1f;
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix matrix = new Matrix(fit);
        matrix.postConcat(zoom);
        setImageMatrix(matrix);
    }
}
