/*
 * Touch events go first to a ScaleGestureDetector, whose pinches scale zoomMatrix about the focus
 * point, and, when no pinch is under way, to a GestureDetector, whose scrolls translate the
 * matrix. After each change limitTranslation pulls the translation back into range and the view
 * redraws. zoomMatrix holds all of the zoom state and is read back through matrixValues.
 */
package com.weldadex.utils.zoom.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.GenericDraweeView;

/**
 * A drawee the user can pinch to zoom (from 1x up to MAX_SCALE) and drag to move around once
 * zoomed. The zoom is a Matrix applied to the canvas before the image is drawn; the image is
 * kept covering the view, so it cannot be dragged out of sight.
 */
public class ZoomableDraweeView extends GenericDraweeView {

    private static final float MAX_SCALE = 3f;

    private final Matrix zoomMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;

    public ZoomableDraweeView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // The new scale is clamped to [1, MAX_SCALE] and only the ratio is applied: at
                // scale 2.5 with a gesture factor of 1.5, the target 3.75 clamps to 3, so the
                // matrix is scaled by 3 / 2.5 = 1.2.
                float newScale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                float factor = newScale / scale;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                limitTranslation();
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                limitTranslation();
                invalidate();
                return true;
            }
        });
    }

    private float getScale() {
        // Only equal-factor scales and translations are ever applied, so MSCALE_X is the uniform
        // zoom level.
        zoomMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Keeps the scaled view's edges outside the view's bounds.
     */
    private void limitTranslation() {
        zoomMatrix.getValues(matrixValues);
        float scale = matrixValues[Matrix.MSCALE_X];
        // At scale 2 on a 100-wide view, minX is 100 - 200 = -100, so the x translation stays
        // within [-100, 0].
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        matrixValues[Matrix.MTRANS_X] = Math.min(0f, Math.max(minX, matrixValues[Matrix.MTRANS_X]));
        matrixValues[Matrix.MTRANS_Y] = Math.min(0f, Math.max(minY, matrixValues[Matrix.MTRANS_Y]));
        zoomMatrix.setValues(matrixValues);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        if (!scaleGestureDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // The method always returns true, so the view keeps receiving the rest of every gesture
        // after the down event.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(zoomMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
