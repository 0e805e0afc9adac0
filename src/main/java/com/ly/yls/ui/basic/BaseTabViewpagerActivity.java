/*
 * Builds a tabbed screen on the inherited binding, running its setup steps in a fixed order. The
 * steps are: the back title, then the subclass filling allFragment, then a pager adapter over that
 * list, then the tab strip bound to the pager, then the subclass init hook. setCanChangeTab locks
 * swiping and tab clicks together, and format caps badge counts for tab labels.
 */
package com.ly.yls.ui.basic;

import android.view.View;

import com.ly.yls.R;
import com.ly.yls.databinding.ActivityTabViewpagerLayoutBinding;
import com.ly.yls.ui.adapter.PagerItemAdapter;
import com.ly.yls.ui.adapter.ViewPagerFragmentAdapter;
import com.ly.yls.ui.view.PagerSlidingView;

public abstract class BaseTabViewpagerActivity
        extends BaseActivity<ActivityTabViewpagerLayoutBinding>
        implements PagerSlidingView.OnTabChangeListener{

    protected int currentPage = 1;
    protected int position = 0;
    protected PagerItemAdapter pagerItemAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_tab_viewpager_layout;
    }

    @Override
    protected void initView() {
        initTitleBack();
        // This must run before initViewPager, because that step builds its adapter and page limit
        // from allFragment.
        initFragments();
        initViewPager();
        initPagerView();
        init();
    }

    private void initViewPager(){
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(fragmentManager, allFragment);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count, so with n fragments every page stays retained while
        // switching tabs.
        binding.viewPager.setOffscreenPageLimit(allFragment.size());
        binding.viewPager.setCurrentItem(0);
    }

    private void initPagerView(){
        pagerItemAdapter = new PagerItemAdapter(this, getTabNameArray());
        binding.pagerView.setAdapter(pagerItemAdapter);
        binding.pagerView.setViewPager(binding.viewPager);
        binding.pagerView.setOnTabChangeListener(this);
    }

    @Override
    public void onTabChange(int position) {
    }



    protected abstract void initFragments();

    protected abstract String[] getTabNameArray();

    protected abstract void init();

    /**
     * Swipe and tab click are toggled together, so neither route can change the page on its own.
     */
    protected void setCanChangeTab(boolean canChange){
        binding.viewPager.setCanScroll(canChange);
        binding.pagerView.setCanClick(canChange);
    }

    protected void showBottomLayout(){
        binding.ivFuc.setVisibility(View.VISIBLE);
        binding.llBottomLayout.setVisibility(View.VISIBLE);
    }

    protected void hideBottomLayout(){
        binding.ivFuc.setVisibility(View.GONE);
        binding.llBottomLayout.setVisibility(View.GONE);
    }

    protected void setTabName(String tabName, int position) {
    }

    protected String format(int count){
        // Counts above 99 collapse to a fixed label: 7 gives "(7)", 120 gives "(99+)".
        return String.format("(%s)", count > 99 ? "99+" : String.valueOf(count));
    }

    protected int getCurrentPosition(){
        return binding.pagerView.getCurrentPosition();
    }
}
