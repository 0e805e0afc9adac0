/*
 * Draws a vertical index strip of the letters A to Z plus "#" and reports the letter under the
 * finger while the strip is touched. onDraw splits the height into 27 equal rows and centers each
 * letter in its row; dispatchTouchEvent maps the touch Y to the same row index, shows a highlight
 * background while touching and passes that letter to the registered OnSiderBarListener.
 */
package com.ly.yls.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ly.yls.R;

public class SiderBarView extends View {

    /**
     * Order and count here drive both drawing and touch mapping: 27 entries, so row i of the strip
     * shows siderBar[i].
     */
    private final String[] siderBar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private Paint paint = new Paint();
    int choose;
    private Context mContext;
    private OnSiderBarListener siderBarListener;

    public void setSiderBarListener(OnSiderBarListener siderBarListener) {
        this.siderBarListener = siderBarListener;
    }

    public SiderBarView(Context context) {
        super(context);
        init(context);
    }

    public SiderBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public SiderBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        paint.setColor(Color.GRAY);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(30);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Integer division: a 540 px tall view gives 20 px rows, so "A" has its baseline at 20 and
        // "#" at 540.
        int singleHeight = height / siderBar.length;
        for (int i = 0; i < siderBar.length; i++) {
            float xPos = width / 2 - paint.measureText(siderBar[i]) / 2;
            int yPos = singleHeight * (i + 1);
            canvas.drawText(siderBar[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Uses the same proportion as onDraw: y 55 of 540 gives 55/540*27 = 2.75, floored to 2,
        // which is "C". A drag above or below the view gives an index outside 0..26, which the
        // check below ignores.
        int index = (int) Math.floor(event.getY() / getHeight() * siderBar.length);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundResource(android.R.color.transparent);
            invalidate();
        }
        else {
            setBackgroundResource(R.drawable.siderbar_bg_shape);

            if (index >= 0 && index < siderBar.length) {
                if (siderBarListener != null) {
                    // Fires on every down and move inside a row, so one letter may be reported
                    // many times during a single drag.
                    siderBarListener.siderBar(siderBar[index]);
                }
                choose = index;
                invalidate();
            }
        }
        invalidate();
        // Consuming every event keeps the rest of the gesture, through its up or cancel, coming to
        // this view.
        return true;
    }

    public interface OnSiderBarListener {
        void siderBar(String str);
    }
}
