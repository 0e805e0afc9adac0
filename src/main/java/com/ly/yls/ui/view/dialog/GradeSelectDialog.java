/*
 * Shows a bottom-anchored, full-width sheet with a non-cyclic wheel listing the given grade
 * strings. The wheel's onItemSelected callback keeps the current index in position. Tapping OK
 * passes that index and its string to the registered OnGradeSelectedListener and then dismisses;
 * Cancel only dismisses.
 */
package com.ly.yls.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.ly.yls.R;

import java.util.Arrays;

public class GradeSelectDialog extends CommonDialog implements View.OnClickListener,
        OnItemSelectedListener {

    public Context context;
    private OnGradeSelectedListener onGradeSelectedListener;
    String[] gradeList;
    /**
     * Starts at 0, so tapping OK without scrolling reports the first entry; gradeList must
     * therefore hold at least one item when OK is tapped.
     */
    private int position = 0;
    private WheelView wheelView;

    public GradeSelectDialog(Context context, String[] gradeList) {
        super(context, R.style.transparentDialog, View.inflate(context, R.layout.dialog_grade, null),
                Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.popwindow_anim_style);
        this.context = context;
        this.gradeList = gradeList;
        bindView();
    }

    private void bindView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        // Runs after the superclass constructor has set the inflated layout as content, so
        // findViewById searches that layout.
        wheelView = findViewById(R.id.wheelView);

        initWheel();
    }


    private void initWheel() {

        wheelView.setCyclic(false);
        wheelView.setTextSize(18);
        wheelView.setTextColorCenter(context.getResources().getColor(R.color.color_1F2123));
        wheelView.setDividerColor(context.getResources().getColor(R.color.color_D3D9E0));
        wheelView.setLineSpacingMultiplier(1.9f);
        // Arrays.asList gives a list view backed by gradeList, so the indexes the wheel reports
        // line up with gradeList in onClick.
        wheelView.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(gradeList)));
        wheelView.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(int i) {
        position = i;
    }

    public void setOnGradeSelectedListener(OnGradeSelectedListener onGradeSelectedListener) {
        this.onGradeSelectedListener = onGradeSelectedListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            // With no listener registered, OK simply closes the dialog.
            if (null != onGradeSelectedListener) {
                onGradeSelectedListener.gradeSelected(position, gradeList[position]);
            }
        }
        dismiss();
    }

    public interface OnGradeSelectedListener {

        void gradeSelected(int index, String grade);
    }
}
