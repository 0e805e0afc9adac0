/*
 * Builds a search bar from an inflated layout holding a hint label, a ClearEditText, a cancel
 * button and a background container, and switches between a view state and an edit state. Touching
 * the background calls inSearch, which enters edit state, or only reshows the keyboard if the bar
 * is already editing. Cancel returns to view state when isHide is set. Text changes, clear clicks
 * and cancel clicks are all forwarded to one OnSearchListener. Whether the bar is editing is read
 * from the cancel button's visibility, so setSearchBarState is the one place that keeps that flag
 * and the shown views in step.
 */
package com.ly.yls.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.yls.R;

public class SearchBarWidget extends LinearLayout {

	public static final int LAYOUT_STATE_VIEW = 1;//查看状态
	public static final int LAYOUT_STATE_EDIT = 2;//编辑状态
	
	private OnSearchListener onSearchListener;
	private InputMethodManager imm;

	private TextView searchHint = null;
	private TextView btnSearchCancel;
	private ClearEditText editTextSearch;
	private LinearLayout llSearchBg;
	private Context mContext;
	
	/**
	 * When false, cancel still notifies the listener but the bar stays in edit state.
	 */
	boolean isHide=true;
	
	public SearchBarWidget(Context context) {
		super(context);
		onSearchListener = null;
		mContext=context;
		// viewInit must run before logicInit, because logicInit attaches listeners to the children
		// that viewInit looks up.
		viewInit(context);
		logicInit();
	}
	
	public SearchBarWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		onSearchListener = null;
		mContext=context;
		viewInit(context);
		logicInit();
	}
	
	/**
	 * 控件初始化
	 * @param context	上下文
	 */
	private void viewInit(Context context) {
		inflate(context, R.layout.search_bar_layout, this);
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		btnSearchCancel = findViewById(R.id.search_cancel_button);
		editTextSearch = findViewById(R.id.search_text);
		searchHint = findViewById(R.id.tv_search);
		llSearchBg = findViewById(R.id.ll_search_bg);
	}

	/**
	 * 逻辑初始化
	 */
	private void logicInit() {
		if(btnSearchCancel != null) {
			btnSearchCancel.setOnClickListener(mSearchCancelClickListener);
			btnSearchCancel.setVisibility(View.GONE);
		}

		if(editTextSearch != null) {
			editTextSearch.addTextChangedListener(mSearchTextWatcher);
			editTextSearch.setOnEditClearListener(mClearListener);
		}
		//点击搜索
		if(llSearchBg != null){
			llSearchBg.setOnTouchListener(mSearchEditTextOnClickListener);
		}
		
		// Starts unfocused with the keyboard hidden. Unlike the checks above, this call uses
		// editTextSearch and imm without a null test, so the layout must contain the search text
		// view.
		setTextEditable(false);
	}

	/**
	 * 点击取消时是否退出编辑状态
	 * @param isHide
	 */
	public void setIsHide(boolean isHide){
		this.isHide=isHide;
	}
	
	/***
	 * 进入搜索
	 */
	public void inSearch() {
		// A cancel button that is not visible means view state. In edit state, only the keyboard
		// is requested again.
		if (btnSearchCancel != null && btnSearchCancel.getVisibility() != View.VISIBLE) {
			setSearchBarState(LAYOUT_STATE_EDIT);
		} else {
			imm.showSoftInput(editTextSearch, InputMethodManager.SHOW_FORCED);
		}
	}
	
	/**
	 * 设置文本框是否可以编辑
	 * @param editable
	 */
	private void setTextEditable(boolean editable) {
		// Focusable-in-touch-mode has to be set before requestFocus, otherwise the focus request
		// is refused in touch mode.
		if (editable) {
			editTextSearch.setFocusableInTouchMode(true);
			editTextSearch.setFocusable(true);
			editTextSearch.requestFocus();
			editTextSearch.setCursorVisible(true);
			imm.showSoftInput(editTextSearch, InputMethodManager.SHOW_FORCED);
		} else {
			editTextSearch.clearFocus();
			editTextSearch.setFocusable(false);
			editTextSearch.setCursorVisible(false);
			// Hiding uses the edit text's window token, so it only works while the view is
			// attached.
			imm.hideSoftInputFromWindow(editTextSearch.getWindowToken(), 0);
		}
	}
	
	/**
	 * 设置搜索框状态
	 * @param state	搜索框状态
	 */
	public void setSearchBarState(int state) {
		switch (state) {
		case LAYOUT_STATE_VIEW:
			searchHint.setVisibility(View.VISIBLE);
			editTextSearch.setVisibility(View.GONE);
			setTextEditable(false);
			// Clearing the text fires mSearchTextWatcher, so the listener receives onSearchChange
			// with an empty string on every return to view state.
			editTextSearch.setText("");
			btnSearchCancel.setVisibility(View.GONE);
			// The slide-out runs on a button already set to GONE. A left padding of 2000 is set
			// when leaving edit state and reset to 0 on entering it.
			Animation btnAnimationVIEW = getButtonTranslateAnimation(false, 80);
			btnSearchCancel.startAnimation(btnAnimationVIEW);
			btnSearchCancel.setPadding(2000, 0, 0, 0);
			break;
		case LAYOUT_STATE_EDIT:
			searchHint.setVisibility(View.GONE);
			editTextSearch.setVisibility(View.VISIBLE);
			btnSearchCancel.setVisibility(View.VISIBLE);
			setTextEditable(true);
			// Slides the button from 80 px to the right back to its place. fillAfter keeps the
			// final offset.
			Animation btnAnimation = getButtonTranslateAnimation(true, 80);
			btnSearchCancel.startAnimation(btnAnimation);
			btnSearchCancel.setPadding(0, 0, 0, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * 滑动动画参数设置
	 * @param translateIn	滑动方向	true：进入, false：退出
	 * @param distance		滑动距离
	 * @return				动画
	 */
	private TranslateAnimation getButtonTranslateAnimation(boolean translateIn, int distance) {
		// With distance 80, translateIn true moves x from 80 to 0 and false moves it from 0 to 80,
		// in 50 ms.
		TranslateAnimation translateAnimation;
		if(translateIn){
			translateAnimation = new TranslateAnimation(distance, 0, 0, 0);
		}else{
			translateAnimation = new TranslateAnimation(0, distance, 0, 0);
		}
        translateAnimation.setDuration(50);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
	}


	private TranslateAnimation getImageTranslateAnimation(boolean translateIn, int distance) {
		TranslateAnimation translateAnimation;
		if(translateIn){
			translateAnimation = new TranslateAnimation(0, -distance, 0, 0);
		}else{
			translateAnimation = new TranslateAnimation(-distance, 0, 0, 0);
		}
        translateAnimation.setDuration(50);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
	}
	
	/**
	 * 搜索取消按钮点击事件监听器
	 */
	private View.OnClickListener mSearchCancelClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// setSearchBarState runs before the callback, so when isHide is true the listener
			// receives an empty string, because view state has already cleared the text.
			if(btnSearchCancel != null && btnSearchCancel.getVisibility() == View.VISIBLE) {
				if(isHide)
				setSearchBarState(LAYOUT_STATE_VIEW);
				if(onSearchListener != null) {
					onSearchListener.onSearchCancel(v, editTextSearch.getText().toString());
				}
			}
		}
	};
	/**
	 * 清除内容事件监听器
	 */
	private ClearEditText.OnEditClearListener mClearListener = new ClearEditText.OnEditClearListener() {
		@Override
		public void onClearEditText() {
		}

		@Override
		public void onClearClick() {
			if(onSearchListener != null) {
				onSearchListener.onSearchClear();
			}
		}
	};

	/**
	 * 文本点击事件监听器：进入搜索
	 */
	private View.OnTouchListener mSearchEditTextOnClickListener = new View.OnTouchListener() {
		// An OnTouchListener fires for every touch event, not only clicks. The first event
		// switches to edit state and later ones only reshow the keyboard. Returning false leaves
		// the event to the background view.
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			inSearch();
			return false;
		}
	};

	/**
	 * 搜索框编辑框内容改变监听器
	 */
	private TextWatcher mSearchTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (onSearchListener != null) {
				onSearchListener.onSearchChange(s.toString());
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after){	}
		@Override
		public void afterTextChanged(Editable s) {	}
	};
	
	/**
	 * 设置搜索监听器
	 * @param onSearchListener	搜索监听器
	 */
	public void setOnSearchListener(OnSearchListener onSearchListener) {
		// A null argument is ignored, so a listener, once set, cannot be removed this way.
		if(onSearchListener != null) {
			this.onSearchListener = onSearchListener;
		}
	}
	
	/**
	 * 设置搜索取消按钮文本
	 * @param resourceString	设置搜索取消文本
	 */
	public void setSearchCancelText(String resourceString) {
		if(btnSearchCancel != null) {
			btnSearchCancel.setText(resourceString);
		}
	}
	
	/**
	 * 设置搜索框标题
	 * @param resourceString	设置搜索标题
	 */
	public void setSearchTitle(String resourceString) {
		if(searchHint != null) {
			searchHint.setText(resourceString);
		}
	}
	
	/**
	 * 设置搜索框标题
	 * @param resourceString	设置搜索框标题
	 */
	public void setSearchTitle(int resourceString) {
		// Resolves the string resource through the stored context and then reuses the String
		// overload.
		setSearchTitle(mContext.getString(resourceString));
	}
	
	/**
	 * 设置搜索编辑框提示语
	 * @param resourceString	设置搜索框提示语
	 */
	public void setSearchHint(String resourceString) {
		if(editTextSearch != null) {
			editTextSearch.setHint(resourceString);
		}
	}
	
	/**
	 * 设置搜索编辑框提示语
	 * @param resourceString	设置搜索框提示语
	 */
	public void setSearchHint(int resourceString) {
		setSearchHint(mContext.getString(resourceString));
	}
	
	/**
	 * 设置搜索编辑框显示内容
	 * @param content	设置搜索框显示内容
	 */
	public void setSearchEditText(String content) {
		// Setting the text fires the watcher. The whole new content is then selected, so content
		// must not be null, since its length sets the selection end.
		if(editTextSearch != null) {
			editTextSearch.setText(content);
			editTextSearch.setSelection(0, content.length());
		}
	}
	
	public interface OnSearchListener {

		/**
		 * 搜索取消按钮点击事件
		 * @param editTextString	编辑框内容
		 */
		void onSearchCancel(View v, String editTextString);
		/**
		 * 内容改变事件
		 * @param editTextString	编辑框内容
		 */
		void onSearchChange(String editTextString);

		/**
		 * 搜索清除内容事件
		 */
		void onSearchClear();

	}

	/**
	 * 获取文本编辑框
	 * @return	文本编辑框
     */
	public ClearEditText getEditTextSearch() {
		return editTextSearch;
	}
}
