/*
 * Full-screen image preview that takes a local file path or an http address. A looping loading
 * animation plays while the image is prepared, and the image is then shown in a zoomable
 * SubsamplingScaleImageView. Remote addresses are downloaded to a file through Glide on an io
 * thread, and the result is shown on the main thread. A failure shows a toast and a fallback
 * image. The subscription is kept in observeOnDataChange and disposed on dismiss, so a late result
 * is not delivered after closing. Tapping either the image or the cancel button closes the dialog.
 */
package com.ly.yls.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cmcy.medialib.utils.Utils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ly.yls.R;
import com.ly.yls.utils.UIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 图片预览
 */
public class PicturePreViewDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView btn_Cancel;
    private SubsamplingScaleImageView photo_image;
    private ImageView image_loading;
    private AnimationDrawable animaDraw;
    private Disposable observeOnDataChange;

    public PicturePreViewDialog(Context context) {
        super(context, R.style.preview_dialog_style);
        mContext = context;
        setContentView(R.layout.dialog_picture_preview);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setWindowAnimations(R.style.dialog_anim_style);
        dialogWindow.setAttributes(lp);
        initView();
        initListener();
    }

    private void initView() {
        btn_Cancel = findViewById(R.id.btn_cancel);
        photo_image = findViewById(R.id.photo_image);
        image_loading = findViewById(R.id.photo_image_loading);
        image_loading.setBackgroundResource(R.drawable.anim_gray_loading);
        // The background has to be set before it is read back, and the cast needs
        // anim_gray_loading to be an animation-list drawable.
        animaDraw = (AnimationDrawable) image_loading.getBackground();
        photo_image.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        photo_image.setZoomEnabled(true);
    }

    private void initListener() {
        btn_Cancel.setOnClickListener(this);
        photo_image.setOnClickListener(v -> dismiss());
        setOnDismissListener(dialog -> {
            UIHelper.dispose(observeOnDataChange);
        });
    }

    public void setData(String path) {
        setImage(path);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        }
    }

    private void setImage(String imagePath) {
        image_loading.setVisibility(View.VISIBLE);
        animaDraw.start();
        // Concatenating with an empty string keeps the emitted item non-null, because
        // Observable.just does not accept null.
        observeOnDataChange = Observable.just("" + imagePath)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    if (Utils.isHttpHead(s)) {
                        // submit().get() blocks until Glide has the file; this stays off the main
                        // thread only because subscribeOn moved the map onto the io scheduler.
                        File dest = Glide.with(mContext).asFile().load(s).submit().get();//同步获取File
                        if (dest != null && dest.exists()) {
                            return dest.getAbsolutePath();
                        }
                        // A missing download yields an empty path, which the success branch then
                        // wraps in a File and passes to the image view.
                        return "";
                    } else {
                        return s;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    image_loading.setVisibility(View.GONE);
                    animaDraw.stop();
                    File imageFile = new File(s);
                    photo_image.setImage(ImageSource.uri(Uri.fromFile(imageFile)));
                }, e -> {
                    UIHelper.showToast(mContext, R.string.loading_picture_err, false);
                    photo_image.setImage(ImageSource.resource(R.mipmap.default_error));
                    image_loading.setVisibility(View.GONE);
                    animaDraw.stop();
                });
    }
}
