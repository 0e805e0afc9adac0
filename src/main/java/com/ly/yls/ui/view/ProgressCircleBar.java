/*
 * Ring progress view. setPercentage stores the value and redraws. onDraw draws the full background
 * ring, then the progress arc over it, both with a round-capped stroke 4 dp wide.
 */
package com.ly.yls.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ly.yls.R;

/**
 * 圆环进度条：灰色底环上从顶部顺时针画出进度弧（0..100）
 */
public class ProgressCircleBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mStrokeWidth;
    private int mPercentage;

    public ProgressCircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 4 dp in pixels; for example, density 3 gives a 12 px stroke.
        mStrokeWidth = 4 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercentage(int percentage) {
        mPercentage = percentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting the oval by half the stroke keeps the
        // whole ring inside the padding.
        float half = mStrokeWidth / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setColor(getResources().getColor(R.color.color_E1E1E1));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.color_FCB70F));
        // The sweep is 3.6 degrees per percent. For example, 25 sweeps 90 degrees from the top
        // (-90) to the right-hand side.
        canvas.drawArc(mRect, -90, 360f * mPercentage / 100, false, mPaint);
    }
}
