/*
 * Shows support contact details and acts on taps: copying the chat account to the clipboard,
 * dialing one of two numbers, or saving the bundled QR code picture. The save runs on an RxJava
 * chain. The bitmap is written to a file on an IO thread, and the result is reported on the main
 * thread, where the loading dialog is closed. The subscription is registered with
 * DisposableManager.
 */
package com.ly.yls.ui.activity.user.sub;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.ly.yls.R;
import com.ly.yls.databinding.ActivityContactCustomerBinding;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.DisposableManager;
import com.ly.yls.utils.FileUtils;
import com.ly.yls.utils.UIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ContactCustomerActivity extends BaseActivity<ActivityContactCustomerBinding> implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.activity_contact_customer;
    }

    @Override
    protected void initView() {
        setTitleName("联系客服");
        initTitleBack();
        binding.setClick(this);
        binding.tvCopyWx.setText(String.format("微信号：%s", "support_account01"));
        binding.tvPhone1.setText("130-0000-0001");
        binding.tvPhone2.setText("130-0000-0002");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy_wx) {
            showToast("复制成功", false);
            ActivityUtil.copyTextToBoard(mContext, "support_account01");
        } else if (v.getId() == R.id.tv_phone_1) {
            UIHelper.callPhone(mContext, "130-0000-0001");
        } else if (v.getId() == R.id.tv_phone_2) {
            UIHelper.callPhone(mContext, "130-0000-0002");
        } else if (v.getId() == R.id.tv_save_img) {
            showLoadingDialog("正在保存");
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_qr_code);
            // The cast requires the QR resource to load as a bitmap drawable. Any other drawable
            // type would throw ClassCastException here.
            BitmapDrawable bd = (BitmapDrawable) drawable;
            DisposableManager.add(Observable.just(bd.getBitmap())
                    .subscribeOn(Schedulers.io())
                    .map(bm -> {
                        File file = FileUtils.saveBitmap(bm, FileUtils.CAMERA, "support_account01");
                        // RxJava 2 does not allow null items, so a failed save is mapped to an
                        // empty path, which the subscriber treats as failure.
                        return file != null ? file.getAbsolutePath() : "";
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(filePath -> {
                        // Only a saved file is handed to the gallery.
                        showToast(TextUtils.isEmpty(filePath) ? "图片保存失败" : "图片已保存", false);
                        if (!TextUtils.isEmpty(filePath)) UIHelper.saveImageToGallery(mContext, filePath);
                        // The dialog is closed whether or not the save worked, because both
                        // outcomes reach this subscriber.
                        dismissDialog();
                    }));
        }
    }

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }
}
