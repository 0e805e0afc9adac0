/*
 * Wraps an existing view so a list screen can show an empty-data or network-error panel over it.
 * wrap takes the target's slot in its parent and keeps the target underneath at full size. The
 * empty and error panels are stacked above it in that order. show toggles the two panels, and the
 * content is what remains visible when both are gone.
 */
package com.ly.yls.ui.view.empty;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.yls.R;

/**
 * 列表状态容器：内容 / 空数据 / 网络异常。
 * The content stays in place under the state views, which take no touches, so a wrapped refresh
 * layout can still be pulled to reload.
 */
public class StateView extends FrameLayout {

    private final LinearLayout emptyView;
    private final ImageView emptyImage;
    private final TextView emptyText;
    private final LinearLayout netErrorView;

    /**
     * The constructor only builds the panels. wrap is the sole place they are added to the frame.
     */
    private StateView(Context context) {
        super(context);
        emptyView = stateLayout(context);
        emptyImage = new ImageView(context);
        emptyText = stateText(context);
        emptyView.addView(emptyImage);
        emptyView.addView(emptyText);

        // The error panel is opaque white, but the empty panel has no background, so the content
        // shows through it.
        netErrorView = stateLayout(context);
        // 盖住旧数据
        netErrorView.setBackgroundResource(R.color.white);
        ImageView errorImage = new ImageView(context);
        errorImage.setImageResource(R.mipmap.default_error);
        TextView errorText = stateText(context);
        errorText.setText(R.string.net_error_tip);
        netErrorView.addView(errorImage);
        netErrorView.addView(errorText);
    }

    /**
     * 用状态容器替换 target 在父布局中的位置（保留下标和 LayoutParams）
     */
    public static StateView wrap(View target) {
        // target must already sit in a ViewGroup parent.
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The target is removed before being added to the StateView, since a view can have only
        // one parent.
        parent.removeViewAt(index);

        StateView stateView = new StateView(target.getContext());
        // The target fills the frame, and the later children draw above it.
        stateView.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateView.addView(stateView.emptyView);
        stateView.addView(stateView.netErrorView);
        // Reinserted at the old index with the target's old LayoutParams, so sibling order and
        // sizing in the parent stay unchanged.
        parent.addView(stateView, index, params);
        // Both panels start hidden.
        stateView.showContent();
        return stateView;
    }

    public void setEmptyImgResource(int resId) {
        emptyImage.setImageResource(resId);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    public void showNetError() {
        show(netErrorView);
    }

    /**
     * null hides both panels. Passing a panel makes exactly that one visible.
     */
    private void show(View stateView) {
        emptyView.setVisibility(stateView == emptyView ? VISIBLE : GONE);
        netErrorView.setVisibility(stateView == netErrorView ? VISIBLE : GONE);
    }

    private static LinearLayout stateLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    private static TextView stateText(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(context.getResources().getColor(R.color.color_999999));
        // 12dp of top padding separates the text from the image above it.
        textView.setPadding(0, (int) (12 * context.getResources().getDisplayMetrics().density), 0, 0);
        return textView;
    }
}
