/*
 * Presents a bottom dialog, 60% of the screen tall, for picking an address level by level from a
 * province list whose items nest lower levels through getC and getA. Radio tabs show the names
 * picked so far, and a cursor image is resized and slid under the active tab. Picking a row at
 * level 0 or 1 records its code, builds an ItemAdapter for the next level and shows it. After a
 * 100 ms delay, the next tab is checked. Picking at level 2 builds the address string and reports
 * it with the three codes to OnSelectedListener. currentType holds the active level and is shared
 * by the row click handler, tab switching and onShow.
 */
package com.ly.yls.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ly.yls.R;
import com.ly.yls.bean.home.ProvinceItem;
import com.ly.yls.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 城市选择
 */
public class CitySelectDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, DialogInterface.OnShowListener {

    private RadioGroup rg_tab_group;
    private RadioButton rb_tab_province;
    private RadioButton rb_tab_city;
    private RadioButton rb_tab_area;
    private RadioButton rb_tab_street;


    //下划线光标
    private ImageView iv_tab_cursor;
    //当前地址对应的x轴地址
    private float mCurrX = 0;

    /**
     * Kept to build adapters and load animations after construction.
     */
    protected Context mContext;
    //选择的省市区街道位置
    private int currentType = 0;
    /**
     * Shows one level at a time; its adapter is swapped whenever the level changes.
     */
    private ListView ll_data;
    //数据
    private List<ProvinceItem> mProvince;

    /**
     * Only provinceAdapter exists after construction; cityAdapter and areaAdapter are each
     * replaced by a new adapter every time a row is picked one level above.
     */
    private ItemAdapter provinceAdapter;
    private ItemAdapter cityAdapter;
    private ItemAdapter areaAdapter;

    //选中后回调当前选择的值
    private OnSelectedListener onSelectedListener;
    //选择类型，0：省市区街道，1 :省市区
    private int selectType = 0;

    /**
     * Codes of the rows last picked at each level, passed to the listener together. Picking a new
     * province does not clear cityCode or countyCode.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public CitySelectDialog(Context context, List<ProvinceItem> provinces) {
        this(context, provinces, 0);
    }

    /**
     * Order matters: the content view must be set before initView looks up views, and initView
     * must run before initListener and initAdapter use them.
     */
    public CitySelectDialog(Context context, List<ProvinceItem> provinces, int selectType) {
        super(context, R.style.myDialog);
        this.selectType = selectType;
        this.mContext = context;
        this.mProvince = provinces;
        this.setContentView(R.layout.dialog_city_select);
        this.setOnShowListener(this);
        initDialog();
        initView();
        initListener();
        initAdapter();

    }

    private void initView() {
        rg_tab_group = findViewById(R.id.rg_tab_group);
        rb_tab_province = findViewById(R.id.rb_tab_province);
        rb_tab_city = findViewById(R.id.rb_tab_city);
        rb_tab_area = findViewById(R.id.rb_tab_area);
        rb_tab_street = findViewById(R.id.rb_tab_street);
        iv_tab_cursor = findViewById(R.id.iv_tab_cursor);
        ll_data = findViewById(R.id.ll_data);
        ll_data.setOnItemClickListener(itemClickListener);
        // Sizes the cursor to the province tab; mCurrX is read here in the constructor, before the
        // dialog has been laid out, and is the start point of the first cursor move.
        changeImageViewWidth(rb_tab_province);
        mCurrX = rb_tab_province.getX();
    }

    private void initAdapter() {
        provinceAdapter = new ItemAdapter(mContext, mProvince, 0);
        ll_data.setAdapter(provinceAdapter);

    }

    /**
     * @param title 更改选中标题
     */
    private void changeItem(String title) {
        // Reads currentType before it changes: it labels the current tab with the picked name,
        // resets and reveals the next tab, and hides deeper tabs.
        switch (currentType) {
            case 0:
                rb_tab_province.setText(title);
                rb_tab_city.setText("请选择");
                rb_tab_city.setVisibility(View.VISIBLE);
                rb_tab_area.setVisibility(View.INVISIBLE);
                rb_tab_street.setVisibility(View.INVISIBLE);
                rb_tab_city.requestLayout();
                // The next tab is checked 100 ms later, after requestLayout has been posted;
                // checking it fires onCheckedChanged, which swaps in the adapter and moves the
                // cursor.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        rb_tab_city.setChecked(true);

                    }
                }, 100);
                break;
            case 1:
                rb_tab_city.setText(title);
                rb_tab_area.setText("请选择");
                rb_tab_area.setVisibility(View.VISIBLE);
                rb_tab_street.setVisibility(View.INVISIBLE);
                rb_tab_area.requestLayout();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        rb_tab_area.setChecked(true);

                    }
                }, 100);
                break;
            case 2:
                rb_tab_area.setText(title);
                // With selectType 1 the area is the last level, so no street tab appears and only
                // the cursor is resized to the new area text.
                if (selectType != 1) {
                    rb_tab_street.setText("请选择");
                    rb_tab_street.setVisibility(View.VISIBLE);
                    rb_tab_street.requestLayout();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            rb_tab_street.setChecked(true);

                        }
                    }, 100);
                } else {
                    changeImageViewWidth(rb_tab_area);
                }
                break;
        }
    }

    private void initListener() {
        rg_tab_group.setOnCheckedChangeListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    // 设置当前Dialog显示Gravity ,Style
    private void initDialog() {
        final Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // 设置显示位置
        params.gravity = Gravity.BOTTOM;
        // Example: a display 1920 px tall gives a dialog 1152 px high, full width, anchored at the
        // bottom.
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int height = manager.getDefaultDisplay().getHeight();

        // 设置显示位置和宽高
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (height * 0.6);

        window.setWindowAnimations(R.style.popwindow_anim_style);
        window.setAttributes(params);
    }

    /**
     * 监听单选按钮
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 means no row has been picked on that level, and the list then keeps its default
        // scroll position.
        int checkedPosition = -1;
        // Only the province, city and area tabs are handled; checking the street tab falls to
        // default, so the list and currentType stay as they were.
        switch (checkedId) {
            case R.id.rb_tab_province:
                ll_data.setAdapter(provinceAdapter);
                checkedPosition = provinceAdapter.getSelectedPosition();
                switchTabCursor(rb_tab_province, 0);
                break;
            case R.id.rb_tab_city:
                ll_data.setAdapter(cityAdapter);
                checkedPosition = cityAdapter.getSelectedPosition();
                switchTabCursor(rb_tab_city, 1);
                break;
            case R.id.rb_tab_area:
                ll_data.setAdapter(areaAdapter);
                checkedPosition = areaAdapter.getSelectedPosition();
                switchTabCursor(rb_tab_area, 2);
                break;

            default:
                break;
        }

        if (checkedPosition != -1) {
            // Scrolls so the row picked earlier is visible when the user returns to a level.
            ll_data.setSelection(checkedPosition);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }

    }

    /**
     * 移动光标
     *
     * @param view
     * @param index
     */
    private void switchTabCursor(View view, int index) {
        // currentType follows the tab, so after going back to an earlier tab the next row click
        // picks at that level.
        currentType = index;

        changeImageViewWidth(view);
        changeCursorlocation(view);

    }

    private void changeCursorlocation(View view) {
        // Animates from the last stored x to the target tab's x. fillAfter keeps the cursor at the
        // end point, and mCurrX is updated so the next move starts there.
        TranslateAnimation cursorAnim = new TranslateAnimation(mCurrX, view.getX(), 0, 0);
        cursorAnim.setFillAfter(true);
        cursorAnim.setDuration(200);

        iv_tab_cursor.startAnimation(cursorAnim);
        mCurrX = view.getX();
    }

    private void changeImageViewWidth(View view) {
        // Measuring with UNSPECIFIED gives the tab's natural width for its current text, whatever
        // the parent's size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);

        int measuredWidth = view.getMeasuredWidth();
        // The cursor becomes 5 px high and as wide as the tab.
        iv_tab_cursor.setLayoutParams(new LinearLayout.LayoutParams(measuredWidth, 5));
        // getWidth still reports the width from the last layout pass, so the image is centred
        // against that. Example: tab 120 and old width 80 give an offset of 20.
        int offset = (measuredWidth - iv_tab_cursor.getWidth()) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        iv_tab_cursor.setImageMatrix(matrix);

    }

    /**
     * 显示时把光标移到当前选项
     */
    @Override
    public void onShow(DialogInterface dialog) {
        // Moves the cursor to the tab of the current level each time the dialog is shown; any
        // value outside 0 to 3 leaves it at the province tab.
        RadioButton rb = rb_tab_province;
        switch (currentType) {
            case 0:
                rb = rb_tab_province;
                break;
            case 1:
                rb = rb_tab_city;
                break;
            case 2:
                rb = rb_tab_area;
                break;
            case 3:
                rb = rb_tab_street;
                break;

        }
        changeCursorlocation(rb);

    }

    /**
     * Each row position maps to a picked state in checkMap, and positions never touched have no
     * entry. After changeRadio, exactly one entry is true. mType picks which name getter labels
     * the rows.
     */
    class ItemAdapter extends BaseAdapter {

        private Map<Integer, Boolean> checkMap = new HashMap<Integer, Boolean>();
        private int mType;
        private Context mContext;
        private List<ProvinceItem> mDatas;

        public ItemAdapter(Context context, List<ProvinceItem> datas, int type) {
            this.mContext = context;
            this.mDatas = datas;
            this.mType = type;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public ProvinceItem getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns the inverse of the picked state: true for unpicked rows, including untouched
         * ones, and false only for the picked row.
         */
        public boolean isCheck(int position) {
            if (checkMap.containsKey(position)) {
                return !checkMap.get(position);
            }
            return true;
        }

        /**
         * 获得当前选择的位置
         *
         * @return
         */
        public int getSelectedPosition() {
            // Returns the key whose value is true, or -1 when no row has been picked on this
            // level.
            int position = -1;
            for (Integer index : checkMap.keySet()) {
                if (checkMap.get(index)) {
                    position = index.intValue();
                }

            }
            return position;
        }

        /**
         * 选中Item
         *
         * @param index
         */
        public void changeRadio(int index) {

            // Clearing every entry first keeps a single picked row per adapter.
            for (Integer key : checkMap.keySet()) {
                checkMap.put(key, false);
            }

            // All entries were just cleared, so this toggle always yields true; picking the same
            // row again keeps it picked.
            if (checkMap.containsKey(index)) {
                checkMap.put(index, !checkMap.get(index));
            } else {
                checkMap.put(index, true);
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            Holder holder = null;

            // New rows inflate the item layout and cache their two views in a Holder tag; recycled
            // rows reuse that tag.
            if (view == null) {
                holder = new Holder();
                view = LayoutInflater.from(mContext).inflate(R.layout.list_item_city, null);
                holder.tv_item_name = view.findViewById(R.id.tv_item_name);
                holder.tv_item_check = view.findViewById(R.id.tv_item_check);
                view.setTag(holder);

            } else {
                holder = (Holder) view.getTag();

            }
            ProvinceItem item = mDatas.get(position);
            // Labels use getP for type 0, getN for type 1 and getS for type 2.
            if (mType == 0) {
                holder.tv_item_name.setText(item.getP());

            } else if (mType == 1) {
                holder.tv_item_name.setText(item.getN());

            } else if (mType == 2) {
                holder.tv_item_name.setText(item.getS());

            }
            // Every branch sets both views, because a recycled row may still show the check state
            // of another position.
            if (checkMap.containsKey(position)) {
                if (!checkMap.get(position)) {
                    holder.tv_item_check.setVisibility(View.INVISIBLE);
                    holder.tv_item_name.setSelected(false);
                } else {
                    holder.tv_item_check.setVisibility(View.VISIBLE);
                    holder.tv_item_name.setSelected(true);

                }
            } else {
                holder.tv_item_check.setVisibility(View.INVISIBLE);
                holder.tv_item_name.setSelected(false);
            }

            return view;
        }

        class Holder {
            TextView tv_item_name;
            ImageView tv_item_check;
        }

    }

    /**
     * Each click is read against currentType. At levels 0 and 1 the next list appears at once,
     * while the tab switch follows 100 ms later through changeItem.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            switch (currentType) {
                case 0:
                    changeItem(provinceAdapter.getItem(position).getP());
                    provinceAdapter.changeRadio(position);
                    // Codes are kept from each clicked row so that all three reach the listener at
                    // the end.
                    provinceCode = provinceAdapter.getItem(position).getCode();
                    cityAdapter = new ItemAdapter(mContext, provinceAdapter.getItem(position).getC(), 1);
                    ll_data.setAdapter(cityAdapter);
                    break;
                case 1:
                    changeItem(cityAdapter.getItem(position).getN());
                    cityAdapter.changeRadio(position);
                    cityCode = cityAdapter.getItem(position).getCode();
                    areaAdapter = new ItemAdapter(mContext, cityAdapter.getItem(position).getA(), 2);
                    ll_data.setAdapter(areaAdapter);
                    break;
                case 2:
                    changeItem(areaAdapter.getItem(position).getS());
                    areaAdapter.changeRadio(position);
                    countyCode = areaAdapter.getItem(position).getCode();

                    // The address is built from the tab labels, which changeItem has just updated;
                    // for example, province A, city B and area C give "A/B/C".
                    ProvinceItem provinceItem = areaAdapter.getItem(position);
                    String provinceName = rb_tab_province.getText().toString();
                    String cityName = rb_tab_city.getText().toString();
                    String areaName = provinceItem.getS();
                    if (onSelectedListener != null) {
                        String address = "";
                        // When StringUtils.isCity accepts the province name, the city label is
                        // left out and 市 is appended; for example, X with area Y gives "X市/Y".
                        if (StringUtils.isCity(provinceName)) {
                            address = provinceName + "市" + "/" + areaName;
                        } else {
                            address = provinceName + "/" + cityName + "/" + areaName;
                        }

                        // Only the three-level mode closes the dialog; in mode 0 it stays open
                        // with the street tab shown.
                        if (selectType == 1) {
                            dismiss();
                        }

                        // Reached only when a listener is set; without one, a level-2 click still
                        // relabels the tab and marks the row, but reports nothing and, in mode 1,
                        // does not dismiss.
                        onSelectedListener.selected(address, provinceCode, cityCode,countyCode);
                    }
                    break;
            }
        }

    };

    /**
     * 选中后的回调
     */
    public interface OnSelectedListener {
        /**
         * address is the slash-joined label text, and the codes are those of the rows last picked
         * at each level.
         */
        void selected(String address, String provinceCode, String cityCode, String countyCode);
    }
}
