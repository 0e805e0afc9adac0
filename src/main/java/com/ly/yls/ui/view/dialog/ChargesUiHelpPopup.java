/*
 * Drives a charges explanation panel that lives inside an existing view hierarchy, not a separate
 * window. The constructor sets both the cancel icon and the mask to close the panel, loads the
 * show and hide animations, and attaches a ChargesListAdapter to the list. setChargesList fills
 * the list with the course's price lines and appends a total row. Visibility is tracked by
 * mIsShowing. show sets it at once, while dismiss only starts the hide animation. The flag clears,
 * and the root view goes GONE, only when that animation ends.
 */
package com.ly.yls.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.yls.R;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.bean.course.PriceDetailBean;
import com.ly.yls.ui.adapter.ChargesListAdapter;

import java.util.List;

/**
 * desc   : 收费详情解释
 */
public class ChargesUiHelpPopup implements View.OnClickListener {

    private View rootView;

    private RecyclerView rv_list;

    private Animation animHide;
    private Animation animShow;
    private LinearLayout ll_popup_layout;

    private ChargesListAdapter adapter;
    private Context mContext;
    /**
     * Set to true by show and cleared only by the hide animation's end callback, so it stays true
     * while the panel slides out.
     */
    private boolean mIsShowing;


    public ChargesUiHelpPopup(Context context, View view) {
        this.mContext = context;
        initView(view);
    }

    private void initView(View rootView) {
        this.rootView = rootView;

        ll_popup_layout = rootView.findViewById(R.id.ll_popup_layout);
        rv_list = rootView.findViewById(R.id.rv_list);
        rootView.findViewById(R.id.iv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.view_mask).setOnClickListener(this);

        //动画
        animShow = AnimationUtils.loadAnimation(mContext, R.anim.menushow);
        animHide = AnimationUtils.loadAnimation(mContext, R.anim.menuhide);
        animHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the root only after the animation keeps the slide-out visible; GONE also
                // stops the mask from taking further touches.
                ChargesUiHelpPopup.this.rootView.setVisibility(View.GONE);
                mIsShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        adapter = new ChargesListAdapter(mContext);
        rv_list.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setChargesList(CourseBean courseBean) {
        // The total row is added to the list returned by getPriceDetail before that list is handed
        // to the adapter.
        List<PriceDetailBean> dataList = courseBean.getPriceDetail();
        PriceDetailBean priceDetailBean = new PriceDetailBean();
        priceDetailBean.setTitle("总计");

        // Example: price 99 with an empty unit gives "99元", and with unit "h" gives "99元/h".
        if (TextUtils.isEmpty(courseBean.getPriceUnit())) {
            priceDetailBean.setPrice(String.format("%s元", courseBean.getPrice()));
        } else {
            priceDetailBean.setPrice(String.format("%s元/%s", courseBean.getPrice(),
                    courseBean.getPriceUnit()));
        }

        priceDetailBean.setTotalPrice(courseBean.getPrice());
        priceDetailBean.setPriceUnit(courseBean.getPriceUnit());
        dataList.add(priceDetailBean);
        adapter.addAllData(dataList);
    }

    public void show() {
        // The guard keeps repeated calls from restarting the show animation.
        if (!isShowing()) {
            mIsShowing = true;
            rootView.setVisibility(View.VISIBLE);
            ll_popup_layout.startAnimation(animShow);
        }
    }

    public void dismiss() {
        // Nothing is hidden here directly; the animation listener finishes the job.
        if (isShowing()) {
            ll_popup_layout.startAnimation(animHide);
        }
    }

    public void showChange() {
        // Because mIsShowing stays true during the hide animation, a toggle in that window takes
        // the dismiss path again.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShowing() {
        return mIsShowing;
    }
}
