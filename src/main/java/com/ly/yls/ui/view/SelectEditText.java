/*
 * Turns a TextView into a drop-down picker whose right compound drawable acts as the toggle. init
 * reads an optional expanded-state icon, keeps the existing right drawable as the collapsed icon
 * and builds a ListView for the popup. A touch released near the right edge opens or closes a
 * PopupWindow, swapping the icon. Picking an item sets the text, shortened when a format length is
 * set, records its position and notifies ChangeRectangerListener. Only the constructors that take
 * attributes call init, and init stops early when there is no right drawable, in which case no
 * popup list is built.
 */
package com.ly.yls.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ly.yls.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class SelectEditText extends TextView {
    private Drawable mSelectUpDrawable;/**收起时的右侧图标*/
    private Drawable mSelectDownDrawable;/**展开时的右侧图标*/
    private PopupWindow mPopuWindow;
    private View mPopuView;
    private ListView mListView;
    private BaseAdapter adapter;
    /**
     * -1 means no truncation. Any other value is the number of characters kept before "..." is
     * added.
     */
    private int formatLength = -1;
    private Context mContext;

    /**
     * 选中item的回调
     */
    private ChangeRectangerListener changeRectangerListener;
    /**
     * 当前选中的item
     */
    private int currentPosition = -1;

    public SelectEditText(Context context) {
        super(context);
        this.mContext = context;
    }

    public SelectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init(attrs);
    }

    public SelectEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        init(attrs);
    }

    public void setChangeRectangerListener(ChangeRectangerListener changeRectangerListener) {
        this.changeRectangerListener = changeRectangerListener;
    }

    public interface ChangeRectangerListener {
        void currentItem(View textView, String item, int position);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectEditText);

        // Reads the selectDownDrawable attribute, which is used as the expanded-state icon.
        int drawableId = typedArray.getResourceId(R.styleable.SelectEditText_selectDownDrawable, 0);

        typedArray.recycle();
        /**展开时的图标; a layout without the attribute gives id 0 and keeps the collapsed icon*/
        mSelectDownDrawable = drawableId == 0 ? null : mContext.getResources().getDrawable(drawableId);
        if (mSelectDownDrawable != null)
            mSelectDownDrawable.setBounds(0, 0, mSelectDownDrawable.getIntrinsicWidth(), mSelectDownDrawable.getIntrinsicHeight());

        /**收起时的图标*/
        mSelectUpDrawable = getCompoundDrawables()[2];
        // Without a right drawable there is no toggle. The touch handler also checks for that
        // drawable, so the popup can never be reached.
        if (mSelectUpDrawable == null)
            return;
        mSelectUpDrawable.setBounds(0, 0, mSelectUpDrawable.getIntrinsicWidth(), mSelectUpDrawable.getIntrinsicHeight());
        // If no expanded icon is configured, both states share the collapsed icon.
        if (mSelectDownDrawable == null)
            mSelectDownDrawable = mSelectUpDrawable;
        setSelectIconVisible(true);
        initPopuWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (getCompoundDrawables()[2] != null) {

                // The hit band runs from width minus ten times the total right padding up to width
                // minus the plain right padding. For example, with width 600, total right padding
                // 40 and right padding 10, a release at x between 200 and 590 counts.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()*10) && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable && isEnabled()){
                    this.handleDrawableClick();
                    return false;
                }
            }
        }

        // Every other event is consumed here without calling super, so TextView's own touch
        // handling never runs for this view.
        return true;
    }

    /**
     * 设置右侧图标是否显示
     */
    protected void setSelectIconVisible(boolean visible) {
        Drawable right = visible ? mSelectUpDrawable : null;
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    private void initPopuWindow() {
        mPopuView = LayoutInflater.from(mContext).inflate(R.layout.listview_combobox, null);
        mListView = mPopuView.findViewById(R.id.id_listview);
        // A built-in empty ListViewAdapter is used only when no adapter has been set yet.
        if(adapter == null) {
            adapter = new ListViewAdapter(mContext);
            mListView.setAdapter(adapter);
        }
        mListView.setClickable(true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first triggers the dismiss listener, which restores the collapsed
                // icon before the text changes.
                mPopuWindow.dismiss();
                if(adapter.getCount() >= position) {
                    currentPosition = position;
                    // String.valueOf lets any adapter item type be shown, and it prints "null" for
                    // a null item.
                    String str = String.valueOf(adapter.getItem(position));
                    setEditText(str);
                    if (changeRectangerListener != null) {
                        changeRectangerListener.currentItem(SelectEditText.this, str, position);
                    }
                }
            }
        });
    }

    /**
     * 下拉框
     */
    private void handleDrawableClick() {
        // A null adapter, for example after setAdapter(null), disables the popup entirely.
        if (adapter == null) {
            return;
        }

        /**
         *创建PopupWindow组件
         */
        if (mPopuWindow == null) {
            // The popup is created lazily on the first tap and matches the view's width at that
            // moment.
            mPopuWindow = new PopupWindow(mPopuView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The background is set together with outside-touchable, so a touch outside the popup
            // dismisses it and the icon is restored.
            mPopuWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopuWindow.setFocusable(true);
            mPopuWindow.setOutsideTouchable(true);
            mPopuWindow.showAsDropDown(this, 0, 1);
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mSelectDownDrawable, getCompoundDrawables()[3]);
            /**
             * 关闭PopupWindow时恢复右侧图标
             */
            mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mSelectUpDrawable, getCompoundDrawables()[3]);
                }
            });
        } else if (mPopuWindow.isShowing()) {
            mPopuWindow.dismiss();
        } else {
            // Reopening reuses the popup built on the first tap, including that tap's width.
            mPopuWindow.showAsDropDown(this, 0, 1);
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mSelectDownDrawable, getCompoundDrawables()[3]);
        }
    }

    /**
     * 获取当前选中的Item
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 设置选中的Item
     */
    public void setEditText(String str){
        // For example, with a format length of 5, "abcdefgh" is shown as "abcde...".
        if(formatLength != -1){
            str = formatLength(str, formatLength);
        }
        setText(str);
    }

    /***
     * 设置格式化的长度，不设置不格式化
     */
    public void setFormatLength(int formatLength){
        this.formatLength=formatLength;
    }

    /***
     * 按照长度格式显示
     */
    public static String formatLength(String str, int formatLength) {
        // A null or empty string is returned unchanged. A string no longer than formatLength is
        // also returned unchanged.
        if(TextUtils.isEmpty(str)){
            return str;
        }else{
            return str.length() > formatLength ? str.substring(0, formatLength) + "..." : str;
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // The list exists only if init reached initPopuWindow. Otherwise the adapter is stored and
        // used only by the null check in handleDrawableClick.
        if(mListView != null){
            mListView.setAdapter(adapter);
            if(adapter!=null){
                adapter.getCount();
            }
        }
    }

    /**
     * Default adapter backing a plain list of strings that starts empty. getCount treats a null
     * list as having no items.
     */
    class ListViewAdapter extends BaseAdapter {

        private List<String> mData = new ArrayList<String>();
        private LayoutInflater mInflater;

        public ListViewAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public String getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView showText;
            // A new row stores its TextView as the tag, so a recycled row skips findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_address, null);
                showText = convertView.findViewById(R.id.id_txt);
                convertView.setTag(showText);
            } else {
                showText = (TextView) convertView.getTag();
            }

            if(mData != null) {
                if(mData.size() >= position) {
                    showText.setText(mData.get(position));
                }
            }
            return convertView;
        }
    }
}
