/*
 * Searches courses by the typed keyword and shows the paged results in a pull-to-refresh list. A
 * search starts from the search button or from the keyboard's search action. Both hide the
 * keyboard and call loadData(true). Pull-down and pull-up gestures set currentPage themselves and
 * then call loadData(false). Results and errors come back from the presenter through the
 * CourseListView callbacks. setCourseList passes the same currentPage used for the request on to
 * the adapter.
 */
package com.ly.yls.ui.activity.course;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ly.yls.R;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.databinding.ActivitySearchCourseBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.adapter.CourseListAdapter;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.course.CourseContract;
import com.ly.yls.ui.contract.course.CoursePresenter;
import com.ly.yls.ui.view.empty.StateView;
import com.ly.yls.utils.ActivityUtil;

import java.util.List;

/**
 * 搜索课程
 */
public class SearchCourseActivity extends BaseActivity<ActivitySearchCourseBinding> implements View.OnClickListener, CourseContract.CourseListView {

    private CoursePresenter coursePresenter;
    private CourseListAdapter courseListAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_search_course;
    }


    @Override
    protected void initView() {
        initTitleBack();
        binding.setClick(this);
        coursePresenter = new CoursePresenter(this);
        // The state view is given a no-search image and text for its empty state.
        mStateView = StateView.wrap(binding.refreshLayout);
        mStateView.setEmptyImgResource(R.mipmap.ic_empty_no_search);
        mStateView.setEmptyText("没有相关的课程");
        // The search box gets focus as soon as the screen opens.
        binding.etSearch.requestFocus();
        initAdapter();
    }

    private void initAdapter() {
        //课程列表
        courseListAdapter = new CourseListAdapter(mContext);
        binding.rvList.setAdapter(courseListAdapter);
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-down starts again from page 1 without the blocking dialog.
            currentPage = 1;
            loadData(false);
        });
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request. The keyword is read from the box
            // again, so if the text changed after the last search, the next page is fetched for
            // the new text.
            currentPage++;
            loadData(false);
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed. Returning false leaves other editor actions to
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.etSearch.clearFocus();
                ActivityUtil.hideKeyboard(SearchCourseActivity.this);
                loadData(true);
                return true;
            }
            return false;
        });
    }

    /**
     * isLoading marks a new search: it shows the blocking dialog and starts again at page 1; pull
     * gestures pass false because the refresh layout already shows progress.
     */
    private void loadData(boolean isLoading) {
        if (isLoading){
            showLoadingDialog(R.string.dialog_search_tips);
            currentPage = 1;
        }
        // For example, after a search and two pull-ups, this sends the current box text with page
        // 3.
        coursePresenter.getCourseList(binding.etSearch.getText().toString(),currentPage);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search) {
            // Only the button checks for empty text. The keyboard search action sends whatever is
            // typed, including nothing.
            if (TextUtils.isEmpty(binding.etSearch.getText().toString())) return;
            binding.etSearch.clearFocus();
            ActivityUtil.hideKeyboard(SearchCourseActivity.this);
            loadData(true);
        }
    }

    @Override
    public void setCourseList(List<CourseBean> courseList) {
        // The page number goes with the results so the adapter knows which page they belong to.
        courseListAdapter.addAllData(courseList,currentPage);
        loadComplete(binding.refreshLayout,courseList);
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
        // After the toast, the refresh layout and the error go to the shared failure handling.
        loadFail(binding.refreshLayout,errorInfo);
    }

    @Override
    protected int getStatusColor() {
        return R.color.theme_color;
    }

}
