/*
 * Builds a themed Dialog whose content view, gravity, pixel size and window animation are all
 * applied in one step by the private init, which every view-taking constructor and every setWindow
 * overload ends up calling. Sizes are either fixed pixels or fractions of the default display's
 * width or height, read through getWidth and getHeight. setMaxHeight can later cap the height
 * against the screen. The two constructors without a view only set the theme, so a subclass using
 * them has to call a setWindow overload to get the same layout handling.
 */
package com.ly.yls.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ly.yls.R;
import com.ly.yls.utils.ActivityUtil;

public class CommonDialog extends Dialog {

	protected Context mContext;

	public CommonDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	public CommonDialog(Context context) {
		super(context, R.style.commonDialog);
		this.mContext = context;
	}

	public CommonDialog(Context context, View view) {
		this(context, R.style.commonDialog, view);
	}

	public CommonDialog(Context context, int theme, View view) {
		super(context, theme);
		this.mContext = context;
		// Width is 85% of the display width, truncated: a 1000 px wide display gives (int) (1000 *
		// 0.85) = 850 px, while the height wraps the content.
		init(view, Gravity.CENTER, (int) (getWidth() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT,
				R.style.dialog_anim_style);
	}

	public CommonDialog(Context context, int theme, double widthp, double heightp, View view) {
		super(context, theme);
		this.mContext = context;
		// Each fraction applies to its own axis and is truncated: widthp 0.5 and heightp 0.25 on a
		// 1080×1920 display give 540×480 px.
		int screenWidth = getWidth();
		int screenHeight = getHeight();
		init(view, Gravity.CENTER, (int) (screenWidth * widthp), (int) (screenHeight * heightp),
				R.style.dialog_anim_style);
	}

	public CommonDialog(Context context, int theme, View view, double widthp, int gravity, int animation) {
		super(context, theme);
		this.mContext = context;
		init(view, gravity, (int) (getWidth() * widthp), WindowManager.LayoutParams.WRAP_CONTENT,
				animation);
	}

	public CommonDialog(Context context, int layoutId, int pixWidth, int pixHeight) {
		this(context, View.inflate(context, layoutId, null), Gravity.CENTER,
				pixWidth, pixHeight);
	}

	public CommonDialog(Context context, int layoutId, int gravity, int pixWidth, int pixHeight) {
		this(context, View.inflate(context, layoutId, null), gravity,
				pixWidth, pixHeight);
	}

	public CommonDialog(Context context, View view, int pixWidth, int pixHeight) {
		this(context, view, Gravity.CENTER, pixWidth, pixHeight);
	}

	public CommonDialog(Context context, View view, int gravity, int pixWidth, int pixHeight) {
		this(context, view, gravity, pixWidth, pixHeight, R.style.dialog_anim_style);
	}

	/**
	 * Overloads without a theme fall back to R.style.commonDialog, and overloads without an
	 * animation fall back to R.style.dialog_anim_style.
	 */
	public CommonDialog(Context context, View view, int gravity, int pixWidth, int pixHeight, int animation) {
		this(context, R.style.commonDialog, view, gravity, pixWidth, pixHeight, animation);
	}

	public CommonDialog(Context context, int theme, View view, int gravity, int pixWidth, int pixHeight, int animation) {
		super(context, theme);
		mContext = context;
		init(view, gravity, pixWidth, pixHeight, animation);
	}

	/**
	 * Each call replaces the content view. It then edits the window's own LayoutParams and hands
	 * them back through setAttributes so the new gravity, size and animation take effect. pixWidth
	 * and pixHeight may also be the MATCH_PARENT or WRAP_CONTENT constants.
	 */
	private void init(View view, int gravity, int pixWidth, int pixHeight, int animation) {
		setContentView(view);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = gravity;
		lp.width = pixWidth;
		lp.height = pixHeight;
		dialogWindow.setWindowAnimations(animation);
		dialogWindow.setAttributes(lp);
	}

	public void setWindow(int layoutId) {
		setWindow(View.inflate(mContext, layoutId, null));
	}

	public void setWindow(View view) {
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int width = display.getWidth();
		setWindow(view, (int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
	}

	public void setWindow(View view, int pixWidth, int pixHeight) {
		setWindow(view, pixWidth, pixHeight, Gravity.CENTER);
	}

	public void setWindow(int layoutId, int pixWidth, int pixHeight, int gravity) {
		setWindow(View.inflate(mContext, layoutId, null), pixWidth, pixHeight, gravity);
	}

	public void setWindow(View view, int pixWidth, int pixHeight, int gravity) {
		setWindow(view, pixWidth, pixHeight, gravity, R.style.dialog_anim_style);
	}

	public void setWindow(View view, int pixWidth, int pixHeight, int gravity, int animation) {
		init(view, gravity, pixWidth, pixHeight, animation);
	}

	/**
	 * 判断高度是否超出屏幕的一定比例
	 */
	public void setMaxHeight(double outwidth, double ratio) {
		View view = getWindow().getDecorView();
		// UNSPECIFIED specs on both axes measure the content at its natural height, without any
		// limit from the current window size.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// Example: a screen height of 2000 and a ratio of 0.5 give maxHeight 1000. Content
		// measuring 1500 is capped at 1000, while content measuring 900 keeps WRAP_CONTENT.
		int maxHeight = (int) (ActivityUtil.getScreenHeight(mContext) * ratio);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// outwidth is truncated to whole pixels and replaces any width set earlier.
		lp.width = (int) outwidth;
		if (view.getMeasuredHeight() > maxHeight) {
			lp.height = maxHeight;
		} else {
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		}
		dialogWindow.setAttributes(lp);
	}

	/**
	 * Returns 0 when no WindowManager service is available, which makes every fraction-based size
	 * computed from it 0 as well.
	 */
	public int getWidth() {
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		if (null == windowManager) {
			return 0;
		} else {
			Display display = windowManager.getDefaultDisplay();
			return display.getWidth();

		}
	}

	public int getHeight() {
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		if (null == windowManager) {
			return 0;
		} else {
			Display display = windowManager.getDefaultDisplay();
			return display.getHeight();
		}
	}
}
