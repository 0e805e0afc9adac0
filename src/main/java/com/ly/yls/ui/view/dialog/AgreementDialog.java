/*
 * Shows a bottom dialog that cannot be cancelled and asks the user to accept the service agreement
 * and the privacy policy, with both titles highlighted in its body text. The cancel button
 * dismisses the dialog and calls ActivityStack.finishStack. The confirm button does nothing until
 * the caller supplies a listener through setOnBtnClickListener.
 */
package com.ly.yls.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ly.yls.R;
import com.ly.yls.manager.ActivityStack;
import com.ly.yls.utils.UIHelper;

/**
 * 同意协议弹框
 */
public class AgreementDialog extends CommonDialog implements View.OnClickListener {

    private TextView tv_confirm;

    public AgreementDialog(Context context) {
        super(context, R.style.transparentDialog,
                View.inflate(context, R.layout.dialog_agreement, null), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.popwindow_anim_style);
        // Back presses and touches outside cannot close it, so the user must pick one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        TextView tv_content = findViewById(R.id.tv_content);
        tv_confirm = findViewById(R.id.tv_confirm);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(this);

        UIHelper.setHighTextSpan(mContext, tv_content, tv_content.getText().toString(), "《晨星服务协议》", "《晨星隐私政策》");
    }

    /**
     * The confirm button gets the caller's listener instead of this class's onClick, so the dialog
     * is not dismissed on confirm unless that listener does it.
     */
    public void setOnBtnClickListener(View.OnClickListener onClickListener) {
        tv_confirm.setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens first for every click routed here, before the id check decides whether
        // to finish the stack.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            ActivityStack.finishStack();
        }
    }
}
