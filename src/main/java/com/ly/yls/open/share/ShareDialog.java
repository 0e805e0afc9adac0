/*
 * Shows a dialog anchored to the bottom with six share targets, all acting on the data kept in one
 * BaseShare.Builder. The constructor connects each target view to onClick, registers itself as the
 * dismiss listener, and creates the builder from the context, which must be an Activity. The
 * setters write the title, content, url, share-app flag and bitmaps into that builder. onClick
 * builds the matching BaseShare for the four social targets and calls share, or opens the url in a
 * browser or copies it to the clipboard, then always dismisses; on dismiss the main bitmap is
 * recycled and cleared.
 */
package com.ly.yls.open.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ly.yls.R;
import com.ly.yls.common.GlobalConstants;
import com.ly.yls.ui.view.dialog.CommonDialog;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.BeanUtils;
import com.ly.yls.utils.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ShareDialog extends CommonDialog implements View.OnClickListener,
        DialogInterface.OnDismissListener {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, well inside int range.
     */
    public static final int ONE_DAY = 24 * 60 * 60 * 1000;
    private BaseShare.Builder mBuilder;

    public ShareDialog(Context context) {
        super(context,R.style.transparentDialog,
                View.inflate(context, R.layout.dialog_share, null),
                Gravity.BOTTOM,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                R.style.popwindow_anim_style);

        findViewById(R.id.ll_share_wechat).setOnClickListener(this);
        findViewById(R.id.ll_share_moments).setOnClickListener(this);
        findViewById(R.id.ll_share_weibo).setOnClickListener(this);
        findViewById(R.id.ll_share_qq).setOnClickListener(this);
        findViewById(R.id.ll_share_browser).setOnClickListener(this);
        findViewById(R.id.ll_share_copy).setOnClickListener(this);
        setOnDismissListener(this);
        // Casting to Activity throws ClassCastException if the dialog is created from a context
        // that is not an Activity.
        init((Activity) context);
    }


    public void init(Activity context) {
        // The builder is created only once, so calling init again keeps the existing builder and
        // everything already set on it.
        if (mBuilder == null) {
            mBuilder = new BaseShare.Builder(context);
            mBuilder.resId = R.mipmap.ic_launcher;

        }
    }


    /**
     * Each setter returns this for chaining, and does nothing when no builder exists.
     */
    public ShareDialog setShareTitle(String title) {
        if(mBuilder != null) {
            mBuilder.title(title);
        }
        return this;
    }

    public ShareDialog setShareContent(String content) {
        if(mBuilder != null) {
            mBuilder.content(content);
        }
        return this;
    }

    public ShareDialog setShareUrl(String url) {
        if(mBuilder != null) {
            mBuilder.url(url);
        }
        return this;
    }

    public ShareDialog setShareApp(boolean shareApp) {
        if(mBuilder != null) {
            mBuilder.isShareApp(shareApp);
        }
        return this;
    }

    public void setBitmap(Bitmap bitmap) {
        if (mBuilder != null) {
            mBuilder.bitmap(bitmap);
        }
        clearShare();
    }

    public void setThumbBitmap(Bitmap bitmap) {
        if (mBuilder != null) {
            mBuilder.thumbBitmap(bitmap);
        }
        clearShare();
    }

    @Override
    public void onClick(View v) {
        if (mBuilder == null) {
            return;
        }
        BaseShare share = null;
        switch (v.getId()) {
            case R.id.ll_share_wechat:// 微信
                share = new WeChatShare(mBuilder);
                break;
            case R.id.ll_share_moments:// 朋友圈
                share = new MomentsShare(mBuilder);
                break;
            case R.id.ll_share_weibo://转发微博
                share = new SinaShare(mBuilder);
                break;
            case R.id.ll_share_qq:
                share = new TencentQQShare(mBuilder);
                break;
            case R.id.ll_share_browser://浏览器打开
                UIHelper.openExternalBrowser(getContext(), mBuilder.url);
                break;
            case R.id.ll_share_copy:
                ActivityUtil.copyTextToBoard(getContext(), mBuilder.url);
            default:
                break;
        }
        // share() runs before dismiss(), so a share target can still use the bitmap before
        // onDismiss recycles it.
        if (share != null) {
            share.share();
        }
        // Dismissal follows every click, including browser and copy, and every dismissal recycles
        // the main bitmap through onDismiss.
        dismiss();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a file named after the current millisecond
     * time, such as 1234.jpg, in baseapp/share under the public Pictures directory, then
     * broadcasts a media-scan intent for that file. Returns true on success and false after any
     * exception. Either way the finally block recycles the bitmap, so callers must not use it
     * afterwards.
     */
    private static boolean saveShare(Bitmap bitmap, Context context) {

        OutputStream os = null;
        try {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator +  "baseapp/share/";

            File dir = new File(path);
            if(!dir.exists()) {
                dir.mkdirs();
            }

            path = path + System.currentTimeMillis() + ".jpg";

            os = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            // 其次把文件插入到系统图库
            File file = new File(path);



            Uri localUri = null;

            localUri = Uri.fromFile(file);


            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            BeanUtils.close(os);
        }
        return false;
    }

    private static void clearShare() {
        try {
            String path = GlobalConstants.AppDirConstants.TEMP;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the main bitmap is released here; the thumbnail bitmap is left alone. Nulling the
        // reference after recycling keeps later code from drawing the recycled pixels.
        if (mBuilder != null && mBuilder.bitmap != null && !mBuilder.bitmap.isRecycled()) {
            mBuilder.bitmap.recycle();
            mBuilder.bitmap(null);
        }
    }
}
