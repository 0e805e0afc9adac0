/*
 * Shows one information item. The id from the launching intent goes to HomePresenter, and the
 * answer fills the title, the formatted time and the content blocks, then sets up a share button.
 * Of the shared home view contract, only setInformationDetails and loadError do anything here; the
 * banner and list callbacks are empty. Video playback is released when the screen pauses, and the
 * back key first lets the video player leave full screen.
 */
package com.ly.yls.ui.activity.home;

import com.ly.yls.R;
import com.ly.yls.bean.home.InformationBean;
import com.ly.yls.common.GlobalConstants;
import com.ly.yls.databinding.ActivityInformationDetailsBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.open.share.ShareDialog;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.home.HomeContract;
import com.ly.yls.ui.contract.home.HomePresenter;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.DateUtil;
import com.ly.yls.utils.UIHelper;

import java.util.List;

import cn.jzvd.Jzvd;

/**
 * 资讯详情（extra "id"）：标题、时间和内容块；加载后标题栏右侧可分享。
 */
public class InformationDetailsActivity extends BaseActivity<ActivityInformationDetailsBinding> implements HomeContract.HomeView {

    @Override
    protected int initLayout() {
        return R.layout.activity_information_details;
    }

    @Override
    protected void initView() {
        setTitleName("资讯详情");
        initTitleBack();
        showLoadingDialog();
        // getStringExtra returns null when the launcher did not put an "id" extra.
        new HomePresenter(this).getInformationDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public void setInformationDetails(InformationBean data) {
        binding.tvTitle.setText(data.getTitle());
        binding.tvTime.setText(DateUtil.simpleDate(data.getAddTime(), ""));
        UIHelper.setInfoContent(mContext, binding.llContent, data.getContent());

        // 分享地址：SHARE_URL 填入资讯 id，基于 SERVER_URL
        ShareDialog shareDialog = new ShareDialog(mContext)
                .setShareTitle(data.getTitle())
                .setShareUrl(ActivityUtil.jointUrl(String.format(GlobalConstants.Common.SHARE_URL, data.getId())));
        // The share button is added only after the details load, so a failed load leaves the title
        // bar without it.
        setTitleRightImage(R.mipmap.ic_share, v -> shareDialog.show());
    }

    @Override
    public void setBanner(List<InformationBean> banner) {
    }

    @Override
    public void setInformationList(List<InformationBean> list) {
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
    }

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }

    @Override
    public void onBackPressed() {
        // 全屏播放时先退出全屏
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos in onPause stops playback when another screen covers this one or
        // the app goes to the background.
        Jzvd.releaseAllVideos();
    }
}
