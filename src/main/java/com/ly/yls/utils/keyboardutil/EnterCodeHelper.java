/*
 * Turns the EditText boxes inside R.id.ll_input_code into a single code entry driven by
 * CustomCodeKeyboard. initView collects the boxes in child order, blocks the system keyboard on
 * each one, creates the custom keyboard bound back to this helper and shows it. The keyboard calls
 * insert and delete, which act on the focused box and move focus forward or back; once every box
 * holds text, the listener receives the joined code. Clicks on the input row show the keyboard,
 * and clicks on other registered views hide it.
 */
package com.ly.yls.utils.keyboardutil;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ly.yls.R;
import com.ly.yls.utils.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EnterCodeHelper implements View.OnClickListener{

	/*---------- View ----------*/
	private List<EditText> codeList = new ArrayList<>();
	private ViewGroup rootLayout;
    /*---------- CustomCodeKeyboard ----------*/
	private CustomCodeKeyboard mCustomKeyboard;
	/**
	 * Read when a character is inserted, so changing it affects only characters entered
	 * afterwards.
	 */
	private boolean isHideText = true;
	private Context mActivity;
	/*---------- 完成输入 ----------*/
	private OnInputFinishListener inputFinishListener;
	public interface OnInputFinishListener {
		void onInputFinish(String input);
        /**
         * 支付完成
         */
        void onPaySucceed();
	}


    public EnterCodeHelper(Context activity,ViewGroup layout,OnInputFinishListener finishListener) {
        this.mActivity = activity;
        this.rootLayout = layout;
        this.inputFinishListener = finishListener;
        initView();
    }





	private void initView() {
		ViewGroup editLayout = rootLayout.findViewById(R.id.ll_input_code);
		for (int i = 0; i < editLayout.getChildCount(); i++) {
			View child = editLayout.getChildAt(i);
			if (child instanceof EditText) {
				codeList.add((EditText) child);
				disableShowInput((EditText) child);
				// Returning false lets the box still handle the touch and take focus; the lambda
				// reads mCustomKeyboard only on a touch, which comes after initView has assigned
				// it.
				child.setOnTouchListener((View v, MotionEvent event) ->{
                    mCustomKeyboard.showCustomKeyboard();
                    return false;
                });
			}
		}
		editLayout.setOnClickListener(this);
		rootLayout.setOnClickListener(this);
        // 初始化键盘
		mCustomKeyboard = new CustomCodeKeyboard(mActivity,rootLayout, R.id.keyboardview ,R.xml.hexkbd);
		mCustomKeyboard.registerUIHelper(this);
		mCustomKeyboard.showCustomKeyboard();
    }

    /**
     * 设置EditText 不显示默认的键盘
     */
	public void disableShowInput(EditText editText){
        // Each reflective call stands alone: a failed lookup or call is logged, and the other
        // method name is still tried.
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText,false);
        }catch (Exception e){
            Logger.d(e.getMessage());
        }
        try {
            Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText,false);
        }catch (Exception e){
            Logger.d(e.getMessage());
        }
    }

	/*
	 * 删除 
	 */
	public void delete(){
		int index = getFocusableInputIndex();
		// Focus waits on the box after the last digit, so an empty focused box means that digit is
		// in the box before it. That box is cleared and takes focus for the next digit.
		if (index > 0 && codeList.get(index).length() == 0) {
			index--;
		}
		// Example with six boxes all filled: focus stays on the last box, which is not empty, so
		// that box itself is cleared.
		codeList.get(index).setText("");
		focusable(codeList.get(index));
	}
	
	/*
	 * 添加
	 */
	public void insert(CharSequence key){
		// Input is ignored once the joined text is as long as the number of boxes.
		if (getCode().length()!=codeList.size()) {
			int index = getFocusableInputIndex();
			int nextFocus = index+1;
			// The box keeps the digit itself; hidden text only masks how it is shown.
			if (isHideText) {
				codeList.get(index).setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			codeList.get(index).setText(key);
			// After the last box is filled, focus stays on it, which lets delete clear it next.
			if (nextFocus<codeList.size()) {
				focusable(codeList.get(nextFocus));
			}
			String code = getCode();
			// Example with six boxes: filling the sixth gives a six-character code, and
			// onInputFinish receives it.
			if (code.length()==codeList.size() && inputFinishListener!=null) {
				inputFinishListener.onInputFinish(code);
			}
		}
	}
	
	private int getFocusableInputIndex(){
		for (int i = 0; i < codeList.size(); i++) {
			if (codeList.get(i).hasFocus()) {
				return i;
			}
		}
		// With no box focused, input and deletion go to the first box.
		return 0;
	}

	/*
	 * 清空密码
	 */
	public void clear(){
		for (int i = 0; i < codeList.size(); i++) {
			codeList.get(i).setText("");
		}
		// Needs at least one box, since it focuses the first.
		focusable(codeList.get(0));
	}

	/*
	 * 获取密码 
	 */
	public String getCode(){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < codeList.size(); i++) {
			String input = codeList.get(i).getText().toString();
			// Empty boxes are skipped, so the length counts filled boxes, not positions.
			if (!TextUtils.isEmpty(input)) {
				sb.append(input);
			}
		}
		return sb.toString();
	}

	private void focusable(EditText input){
		input.setFocusableInTouchMode(true);
		input.setFocusable(true);
		// Focus must actually land on the box, because getFocusableInputIndex finds the target box
		// by hasFocus.
		input.requestFocus();
	}

    @Override
	public void onClick(View v) {
		if ( v.getId() == R.id.ll_input_code){
			mCustomKeyboard.showCustomKeyboard();
		}else{
			// Any click source other than the input row, such as the root layout, hides the
			// keyboard.
			mCustomKeyboard.hideCustomKeyboard();
		}
    }

    /**********
     * 是否隐藏文本
     **********/
    public void setHideText(boolean hideText){
        this.isHideText = hideText;
    }

    /**********
     * 隐藏自定键盘
     **********/
    public void hide(){
        mCustomKeyboard.hideCustomKeyboard();
   }
}
