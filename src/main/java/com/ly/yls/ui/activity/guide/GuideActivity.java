/*
 * Shows three swipeable guide pages built from the same inflated layout. The background image is
 * swapped from imageBgs by the selected page. A row of dot indicators is built with one dot per
 * page. GuidePageChangeListener highlights the current dot, and on the last page it hides the dots
 * and shows the go button. The "type" extra decides what the go button does. With 0, the default,
 * it marks first launch as done and opens MainActivity. Any other value only finishes with a slide
 * animation. The skip button always takes the first-launch path.
 */
package com.ly.yls.ui.activity.guide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ly.yls.R;
import com.ly.yls.databinding.ActivityGuideBinding;
import com.ly.yls.ui.MainActivity;
import com.ly.yls.ui.adapter.ViewPagerAdapter;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.PreferencesUtil;
import com.ly.yls.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
public class GuideActivity extends BaseActivity<ActivityGuideBinding> implements View.OnClickListener {

    private ImageView[] groupViews;
    /**
     * The length of this array sets the page count, and it is also indexed by page position.
     */
    private int[] imageBgs = {R.mipmap.ic_guide_bg_1, R.mipmap.ic_guide_bg_2, R.mipmap.ic_guide_bg_3};
    /**
     * This stays 0 when the intent carries no "type" extra.
     */
    private int type = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        binding.setClick(this);
        type = getIntent().getIntExtra("type", 0);
        List<View> list = new ArrayList<>();

        // Every page is the same layout. Pages differ only through the ivBg background swapped on
        // selection.
        for (int i = 0; i < imageBgs.length; i++) {
            View layoutItemView = View.inflate(mContext, R.layout.layout_guide_view, null);
            list.add(layoutItemView);
        }
        binding.vpGuide.setAdapter(new ViewPagerAdapter(list));
        binding.vpGuide.addOnPageChangeListener(new GuidePageChangeListener());

        groupViews = new ImageView[list.size()];
        // The container is emptied first so it holds exactly one dot per page.
        binding.llGuideGroup.removeAllViews();
        for (int i = 0; i < groupViews.length; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 19dp right margin spaces the dots apart.
            params.setMargins(0, 0, ActivityUtil.dpToPx(19), 0);
            imageView.setLayoutParams(params);
            if (i == 0) {
                // 初始化第一个的时候，加载选择图标，否则加载未选择图标
                imageView.setImageResource(R.drawable.circle_blue_shape);
            } else {
                imageView.setImageResource(R.drawable.circle_blue_t30_shape);
            }
            groupViews[i] = imageView;
            binding.llGuideGroup.addView(groupViews[i]);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_skip) {
            formStart();
        } else if (id == R.id.btn_go) {
            // Only the default type 0 records that the guide was seen and moves on to the main
            // screen.
            if (type == 0) {
                formStart();
            } else {
                finish();
                overridePendingTransition(R.anim.anim_startactivity_left_in, R.anim.anim_startactivity_left_out);
            }
        }
    }

    private void formStart() {
        // Setting isFirstIn to false comes before the main screen is opened.
        new PreferencesUtil(mContext).setSettingParam("isFirstIn", false);
        UIHelper.forwardStartActivity(mContext, MainActivity.class, null, true);
        overridePendingTransition(R.anim.anim_startactivity_left_in, R.anim.anim_startactivity_left_out);
    }

    @Override
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected int getStatusColor() {
        return R.color.transparent;
    }


    /**
     * 图片页卡切换监听
     */
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // 设置当前显示的页卡背景
            for (int i = 0; i < groupViews.length; i++) {
                // For example, with position 1 of three pages, dot 1 gets the full shape and dots
                // 0 and 2 get the faded one.
                groupViews[i].setImageResource((i == position) ? R.drawable.circle_blue_shape : R.drawable.circle_blue_t30_shape);
            }
            // imageBgs and the page list have the same length, so position is always a valid index.
            binding.ivBg.setImageResource(imageBgs[position]);
            // With three pages, this is true only at position 2. The dots are then replaced by the
            // go button.
            if (position == (groupViews.length - 1)) {
                binding.llGuideGroup.setVisibility(View.GONE);
                binding.btnGo.setVisibility(View.VISIBLE);
            } else {
                binding.llGuideGroup.setVisibility(View.VISIBLE);
                binding.btnGo.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

}
