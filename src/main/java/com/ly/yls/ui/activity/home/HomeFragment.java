/*
 * Home screen with a paged information list and a banner, both filled by HomePresenter calling
 * back through HomeContract.HomeView. Refresh and load-more only change currentPage and then ask
 * the presenter for that page. The list callback passes the same currentPage to the adapter, and
 * the outcome goes to the base class's loadComplete or loadFail helpers. So currentPage must still
 * hold the requested page when the answer arrives.
 */
package com.ly.yls.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.home.InformationBean;
import com.ly.yls.databinding.FragmentHomeBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.adapter.HomeHolderView;
import com.ly.yls.ui.adapter.InformationListAdapter;
import com.ly.yls.ui.basic.BaseFragment;
import com.ly.yls.ui.contract.home.HomeContract;
import com.ly.yls.ui.contract.home.HomePresenter;
import com.ly.yls.ui.view.empty.StateView;
import com.ly.yls.utils.BeanUtils;
import com.ly.yls.utils.UIHelper;

import java.util.List;

/**
 * 首页：轮播图（第一页带回）和分页的资讯列表；下拉刷新回到第一页，上拉加载下一页。
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements HomeContract.HomeView {
    private InformationListAdapter informationListAdapter;
    private HomePresenter homePresenter;

    @Override
    protected int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        setStatusBarHeight(binding.llRootLayout);
        homePresenter = new HomePresenter(this);

        informationListAdapter = new InformationListAdapter(mContext);
        binding.rvList.setAdapter(informationListAdapter);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The page is reset to 1 before the request, so the answer is handled as the first
            // page.
            currentPage = 1;
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is incremented before the request; its answer arrives in setInformationList
            // or in loadError.
            currentPage++;
            loadData();
        });

        // The state view wraps the refresh layout and is given the empty image and text used when
        // there is no information to show.
        mStateView = StateView.wrap(binding.refreshLayout);
        mStateView.setEmptyImgResource(R.mipmap.ic_empty_no_course);
        mStateView.setEmptyText("暂无资讯");
        loadData();
    }

    private void loadData() {
        homePresenter.getInformationList(currentPage);
    }

    @Override
    public void setBanner(List<InformationBean> banner) {
        // When BeanUtils reports the list empty, the banner is hidden and set up no further.
        // Otherwise pages are built with HomeHolderView, the indicator dots show only for two or
        // more items, and pages turn every 3000 ms.
        binding.banner.setVisibility(BeanUtils.isEmpty(banner) ? View.GONE : View.VISIBLE);
        if (BeanUtils.isEmpty(banner)) return;
        binding.banner.setPages(HomeHolderView::new, banner)
                .setPageIndicator(new int[]{R.drawable.circle_popu_point_none, R.drawable.circle_popu_point_on})
                .setPointViewVisible(banner.size() > 1)
                .setOnItemClickListener(position -> {
                    // A click opens the details screen with that item's id under the key "id",
                    // which InformationDetailsActivity reads.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", banner.get(position).getId());
                    UIHelper.forwardStartActivity(mContext, InformationDetailsActivity.class, bundle, false);
                })
                .startTurning(3000);
    }

    @Override
    public void setInformationList(List<InformationBean> list) {
        // currentPage tells the adapter which page this list belongs to, so a first page and a
        // later page can be told apart.
        informationListAdapter.addAllData(list, currentPage);
        loadComplete(binding.refreshLayout, list);
    }

    @Override
    public void setInformationDetails(InformationBean data) {
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
        loadFail(binding.refreshLayout, errorInfo);
    }
}
