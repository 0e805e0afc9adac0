/*
 * Shows a paged course list with pull-to-refresh and load-more, plus a search entry that opens the
 * search screen. Both swipe gestures and onResume set the inherited currentPage, then call
 * loadData. The presenter answers through setCourseList or loadError, which pass the list, or the
 * error, to the adapter and the refresh layout.
 */
package com.ly.yls.ui.activity.course;

import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.databinding.FragmentCourseBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.adapter.CourseListAdapter;
import com.ly.yls.ui.basic.BaseFragment;
import com.ly.yls.ui.contract.course.CourseContract;
import com.ly.yls.ui.contract.course.CoursePresenter;
import com.ly.yls.utils.UIHelper;

import java.util.List;

public class CourseFragment extends BaseFragment<FragmentCourseBinding> implements View.OnClickListener,
        CourseContract.CourseListView {
    private CourseListAdapter courseListAdapter;
    private CoursePresenter coursePresenter;

    @Override
    protected int initLayout() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initView(View view) {
        setStatusBarHeight(binding.llRootLayout);
        binding.setClick(this);
        coursePresenter = new CoursePresenter(this);

        initAdapter();

        loadData();
    }

    private void initAdapter() {
        courseListAdapter = new CourseListAdapter(mContext);
        binding.rvList.setAdapter(courseListAdapter);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts at page 1 before loading.
            currentPage = 1;
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so setCourseList sees the new number when
            // it hands the list to the adapter.
            currentPage++;
            loadData();
        });
    }

    private void loadData() {
        //查询课程信息
        coursePresenter.getCourseList("", currentPage);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_search_layout) {
            //搜索课程信息
            UIHelper.forwardStartActivity(mContext, SearchCourseActivity.class, null, false);
        }
    }

    @Override
    public void setCourseList(List<CourseBean> list) {
        // The adapter gets the page number with the list, and loadComplete gets the list to settle
        // the refresh layout.
        courseListAdapter.addAllData(list, currentPage);
        loadComplete(binding.refreshLayout, list);
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
        loadFail(binding.refreshLayout, errorInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 only while this fragment is visible, so hidden tabs don't query on
        // resume.
        if (!isHidden()) {
            currentPage = 1;
            loadData();
        }
    }
}
