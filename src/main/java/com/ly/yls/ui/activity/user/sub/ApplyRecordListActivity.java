/*
 * Lists the user's course sign-up records page by page. Pull-to-refresh resets currentPage to 1
 * and load-more raises it by one, and both then call loadData. The result reaches
 * setApplyRecordList or loadError. These hand the adapter and refresh layout over to the base
 * class's loadComplete or loadFail.
 */
package com.ly.yls.ui.activity.user.sub;

import com.ly.yls.R;
import com.ly.yls.bean.user.ApplyRecordBean;
import com.ly.yls.databinding.ActivityApplyListBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.adapter.ApplyListAdapter;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.user.UserContract;
import com.ly.yls.ui.contract.user.UserPresenter;
import com.ly.yls.ui.view.empty.StateView;

import java.util.List;

public class ApplyRecordListActivity extends BaseActivity<ActivityApplyListBinding> implements UserContract.ApplyRecordView {
    private ApplyListAdapter applyListAdapter;
    private UserPresenter userPresenter;

    @Override
    protected int initLayout() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected void initView() {
        setTitleName("报名记录");
        initTitleBack();
        initAdapter();
        userPresenter = new UserPresenter(this);
        // Wraps the refresh layout in a state view and gives it the picture and text used for an
        // empty list.
        mStateView = StateView.wrap(binding.refreshLayout);
        mStateView.setEmptyImgResource(R.mipmap.ic_empty_no_course);
        mStateView.setEmptyText("没有报名的课程哦");
        loadData();
    }

    private void initAdapter() {
        applyListAdapter = new ApplyListAdapter(mContext);
        binding.rvList.setAdapter(applyListAdapter);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts from page 1 so the list is rebuilt from the first page.
            currentPage = 1;
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; loadFail lowers it again if it fails.
            currentPage++;
            loadData();
        });
    }

    private void loadData() {
        userPresenter.getApplyRecordList(currentPage);
    }

    @Override
    public void setApplyRecordList(List<ApplyRecordBean> list) {
        // The adapter receives currentPage together with the list, and loadComplete then ends the
        // refresh or load-more on the layout.
        applyListAdapter.addAllData(list, currentPage);
        loadComplete(binding.refreshLayout, list);
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
        loadFail(binding.refreshLayout, errorInfo);
    }

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }
}
