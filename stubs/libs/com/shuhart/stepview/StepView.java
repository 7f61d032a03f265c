// Stand-in for the StepView library (com.shuhart.stepview), which no registry here serves: a row of
// numbered step circles with a label under each. Steps before the current one are drawn as done,
// the current one in a distinct colour, later ones as pending; done(true) marks every step done.
// Changes are drawn at once (the animate flag is accepted but nothing is animated).
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {

    private static final int DONE_COLOR = Color.parseColor("#1A237E");
    private static final int CURRENT_COLOR = Color.parseColor("#FF8F00");
    private static final int PENDING_COLOR = Color.parseColor("#BDBDBD");
    private static final int LABEL_COLOR = Color.parseColor("#616161");

    private int stepsNumber;
    private List<String> steps = new ArrayList<>();
    private int currentStep;
    private boolean done;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint numberPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float labelGap;

    /**
     * This stub ignores attrs, so every colour and size is fixed. The library instead reads its
     * circle, line and text colours and sizes from the view's XML attributes.
     */
    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        radius = 14 * density;
        labelGap = 6 * density;
        linePaint.setStrokeWidth(2 * density);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(14 * scaledDensity);
        labelPaint.setColor(LABEL_COLOR);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * scaledDensity);
    }

    public void setStepsNumber(int stepsNumber) {
        this.stepsNumber = stepsNumber;
        invalidate();
    }

    public void setSteps(List<String> steps) {
        this.steps = new ArrayList<>(steps);
        this.stepsNumber = steps.size();
        requestLayout();
        invalidate();
    }

    public int getStepCount() {
        return stepsNumber;
    }

    public void go(int step, boolean animate) {
        currentStep = step;
        done = false;
        invalidate();
    }

    public void done(boolean done) {
        this.done = done;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        int desiredHeight = (int) Math.ceil(getPaddingTop() + 2 * radius + labelGap
                + (fm.descent - fm.ascent) + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepsNumber <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) stepsNumber;
        float cy = getPaddingTop() + radius;

        // Lines between neighbouring circles: done up to the current step, pending after it.
        for (int i = 0; i < stepsNumber - 1; i++) {
            float x1 = left + cellWidth * (i + 0.5f) + radius;
            float x2 = left + cellWidth * (i + 1.5f) - radius;
            linePaint.setColor(done || i < currentStep ? DONE_COLOR : PENDING_COLOR);
            if (x2 > x1) {
                canvas.drawLine(x1, cy, x2, cy, linePaint);
            }
        }

        Paint.FontMetrics numberFm = numberPaint.getFontMetrics();
        float numberBaseline = cy - (numberFm.ascent + numberFm.descent) / 2;
        float labelBaseline = cy + radius + labelGap - labelPaint.getFontMetrics().ascent;
        for (int i = 0; i < stepsNumber; i++) {
            float cx = left + cellWidth * (i + 0.5f);
            int color;
            if (done || i < currentStep) {
                color = DONE_COLOR;
            } else if (i == currentStep) {
                color = CURRENT_COLOR;
            } else {
                color = PENDING_COLOR;
            }
            circlePaint.setColor(color);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            canvas.drawText(String.valueOf(i + 1), cx, numberBaseline, numberPaint);

            if (i < steps.size() && steps.get(i) != null) {
                labelPaint.setFakeBoldText(!done && i == currentStep);
                CharSequence label = TextUtils.ellipsize(steps.get(i), labelPaint, cellWidth,
                        TextUtils.TruncateAt.END);
                canvas.drawText(label, 0, label.length(), cx, labelBaseline, labelPaint);
            }
        }
    }
}
