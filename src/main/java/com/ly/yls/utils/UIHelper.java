/*
 * Static Android helpers for starting activities and outside intents, showing toasts, posting
 * handler messages, checking the network, building text spans and formatting values, and
 * converting lists. The main path is setInfoContent, which parses a JSON array of entries into
 * text, zoomable image and video views inside a LinearLayout. Images are fetched on an IO thread
 * and then sized on the main thread. It then calls setVideoPic, which fills in missing video
 * posters on a background thread through getVideoUrlBitmap. Two static maps link these steps:
 * videoPic caches decoded frames by URL, and videoImgViews holds poster views that are still
 * waiting for a frame. Many helpers catch and print exceptions instead of rethrowing them.
 */
package com.ly.yls.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ly.yls.R;
import com.ly.yls.bean.user.CityBean;
import com.ly.yls.ui.activity.login.PrivacyPolicyActivity;
import com.ly.yls.ui.activity.login.ServiceAgreementActivity;
import com.ly.yls.ui.view.ClearEditText;
import com.ly.yls.ui.view.Clickable;
import com.ly.yls.ui.view.TipsToast;
import com.ly.yls.ui.view.video.VideoUiView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, so the two maps below are shared by all callers
 * in the process.
 */
public class UIHelper {
    protected static String TAG = "UIHelper";

    /**
     * Caches the first video frame by video URL. getVideoUrlBitmap writes it from background
     * threads, and the UI thread reads it in setVideoPic.
     */
    public static Map<String, Bitmap> videoPic = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    /**
     * Maps a video URL to the poster ImageView waiting for that URL's first frame. Each
     * setInfoContent call clears it, and a repeated URL keeps only the last view registered.
     */
    private static Map<String, ImageView> videoImgViews = new HashMap<>();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start the
     * screen. Finishing happens only when the context really is an Activity. Launch failures, for
     * example no matching activity, are printed and swallowed.
     */
    public static void forwardStartActivity(Context context, Class<?> clazz, Bundle bundle, boolean isFinish) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (bundle != null)
                intent.putExtras(bundle);
            context.startActivity(intent);
            if (isFinish && context instanceof Activity)
                ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts the context to Activity to get a result callback. A non-Activity context throws a
     * ClassCastException here, which is caught, so nothing is started.
     */
    public static void forwardStartResultActivity(Context context, Class<?> clazz, Bundle bundle, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, clazz);
            if (bundle != null)
                intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task before starting the target, so it
     * becomes the only screen in that task.
     */
    public static void forwardStartClearActivity(Context context, Class<?> clazz, Bundle bundle, boolean isFinish) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (bundle != null)
                intent.putExtras(bundle);
            context.startActivity(intent);
            if (isFinish && context instanceof Activity)
                ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开文件
     *
     * @param path
     */
    public static void toOpenFile(Context cxt, String path) {
        try {
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) //判读版本是否在7.0以上
                uri = FileProvider.getUriForFile(cxt, cxt.getApplicationContext().getPackageName() + ".provider", file);
            else
                uri = Uri.fromFile(file);
            // The MIME type comes from the path, so the system offers only apps that handle that
            // file type.
            intent.setDataAndType(uri, FileUtils.getMimeType(path));
            cxt.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 前往浏览器打开网页
     *
     * @param cxt
     * @param path
     */
    public static void toWeb(Context cxt, String path) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(completionHttp(path));
            intent.setData(content_url);
            cxt.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context is silently ignored. Any exception thrown while showing the tip is printed
     * and dropped.
     */
    public static void showToast(Context ctx, String text, boolean longTime) {
        if (ctx != null) {
            try {
                TipsToast.showTips(ctx, text, longTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showToast(Context ctx, String text) {
        // The overloads without a duration flag default to the long display time.
        showToast(ctx, text, true);
    }

    public static void showToast(Context ctx, int resId, boolean longTime) {
        if (ctx != null)
            showToast(ctx, ctx.getString(resId), longTime);
    }

    public static void showToast(Context ctx, int resId) {
        if (ctx != null)
            showToast(ctx, ctx.getString(resId));
    }

    /**
     * 发送消息
     *
     * @param handler
     * @param what
     * @param obj
     */
    public static void sendMessage(Handler handler, int what, Object obj) {
        // The handler must be non-null. The message carries only what and obj; arg1 and arg2 stay
        // 0.
        Message message = new Message();
        message.obj = obj;
        message.what = what;
        handler.sendMessage(message);
    }

    /**
     * 发送消息
     *
     * @param handler
     * @param what
     * @param arg1
     * @param obj
     */
    public static void sendMessage(Handler handler, int what, int arg1, Object obj) {
        Message message = new Message();
        message.obj = obj;
        message.what = what;
        message.arg1 = arg1;
        handler.sendMessage(message);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 检测程序是否安装
     *
     * @param packageName
     * @return true 为已安装
     */
    public static boolean checkApk(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that path ends in false. Otherwise the result depends on the returned package name
            // being non-empty.
            String mPackageName = context.getPackageManager().getPackageInfo(packageName, 0).packageName;
            if (!BeanUtils.isEmpty(mPackageName)) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        // NotificationChannel exists only from API 26, so callers must check the SDK level before
        // calling this.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * 调用系统浏览器打开网页
     *
     * @param context 上下文
     * @param url     地址
     */
    public static void openExternalBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
        // Wrapping the intent in a chooser makes the user pick the app each time, even if a
        // default browser is set.
        context.startActivity(Intent.createChooser(intent, "选择打开的应用"));
    }

    /**
     * 判断url开头是否是http(不区分大小写)
     *
     * @param url
     * @return
     */
    public static boolean isHttpHead(String url) {
        if (!TextUtils.isEmpty(url)
                && (url.toLowerCase().startsWith("http://") || url
                .toLowerCase().startsWith("https://"))) {
            return true;
        }
        return false;
    }

    public static String completionHttp(String url) {
        if (!TextUtils.isEmpty(url)
                && (!url.toLowerCase().startsWith("http://") && !url
                .toLowerCase().startsWith("https://")))
            return "http://" + url;
        return url;
    }

    /**
     * 使状态栏透明
     * 兼容到4.4
     *
     * @param activity
     */
    public static void SystemBarTranscation(Activity activity) {
        int version = Build.VERSION.SDK_INT;
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // The flag is set only when it is missing, so repeated calls do not push unchanged window
        // attributes again.
        if (version >= Build.VERSION_CODES.KITKAT
                && (winParams.flags & bits) == 0) {
            winParams.flags |= bits;
            win.setAttributes(winParams);
        }
    }

    /**
     * 判断网络是否可以使用
     *
     * @param context
     * @return 0 不可用 1 wifi可以用 2 连接可以用
     */
    public static int isConnect(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接管理的对象
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A null active network and a network that is not connected both show the "no network"
        // toast and return 0.
        if (info != null && info.isConnected()) {
            // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, also returns
            // 0, but with no toast.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                Logger.e("tag", "当前WiFi连接可用11111111" + " ");
                return 1;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                Logger.e("tag", "当前移动网络连接可用111111" + " ");
                return 2;
            }
        } else {
            Toast.makeText(context, "无网络可用", Toast.LENGTH_SHORT).show();
        }
        return 0;
    }

    public static int getViewWidth(View v) {
        // The value comes from getWidth, which reflects the last layout pass; the measure call
        // does not change it. Before the first layout this is zero or less, which is why callers
        // use it inside post().
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Horizontal padding is removed, so the result is the content width. With a 1080 px view
        // and 16 px padding on each side, this gives 1048.
        return v.getWidth() - v.getPaddingRight() - v.getPaddingLeft();
    }

    public static int getViewHeight(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Like getViewWidth, this reads the laid-out height less the top and bottom padding.
        return v.getHeight() - v.getPaddingTop() - v.getPaddingBottom();
    }

    public static void setInfoContent(Context mContext, LinearLayout ll_content, String info) {
        // A text colour of 0 keeps the layout's own colour, -1 items shows every entry, and a type
        // of -1 adds no extra text padding.
        setInfoContent(mContext, ll_content, 0, info, -1, -1);
    }

    public static void setInfoContent(Context mContext, LinearLayout ll_content, int textColor, String info) {
        setInfoContent(mContext, ll_content, textColor, info, -1, -1);
    }

    public static void setInfoContent(Context mContext, LinearLayout ll_content, String info, int type) {
        setInfoContent(mContext, ll_content, 0, info, -1, type);
    }

    /**
     * Decodes the whole file just to read its size; a path that fails to decode gives 1.
     */
    public static float getInitImageScale(Context mContext, View view, String path) {
        // The scale is based on width only. Each branch that returns inside the if-chain gives
        // view width / image width. For example, a 540 px wide image in a 1080 px wide view gives
        // 2.0.
        Bitmap scaledBitmap = BitmapFactory.decodeFile(path);
        if (scaledBitmap == null) return 1.0f;
        ((Activity) mContext).getWindowManager();
        int width = UIHelper.getViewWidth(view);
        int height = UIHelper.getViewHeight(view);
        Logger.d("AppUtils", "width: " + width);
        Logger.d("AppUtils", "height: " + height);

        int dw = scaledBitmap.getWidth();
        int dh = scaledBitmap.getHeight();
        Logger.d("AppUtils", "dw: " + dw);
        Logger.d("AppUtils", "dh: " + dh);

        // The result falls through to 1 only when the image fits on both axes and matches one of
        // them exactly. In that case width / dw is 1 anyway whenever the widths are equal.
        if ((dw > width) && (dh > height)) {
            return (float) width * 1.0f / (float) dw;
        } else if ((dw < width) && (dh < height)) {
            return (float) width * 1.0f / (float) dw;
        } else if ((dw <= width) && (dh > height)) {
            return (float) width * 1.0f / (float) dw;
        } else if ((dw > width) && (dh <= height)) {
            return (float) width * 1.0f / (float) dw;
        }
        return 1.0f;
    }

    /**
     * @param mContext
     * @param ll_content
     * @param textColor
     * @param info
     * @param maxItems   最多显示的条目数，-1 显示全部
     * @param type       排版类型
     */
    public static void setInfoContent(Context mContext, LinearLayout ll_content, int textColor, String info, int maxItems, int type) {
        // Both the old child views and the shared poster map are reset first, so posters from
        // earlier content cannot receive frames meant for this content.
        ll_content.removeAllViews();
        videoImgViews.clear();
        if (!TextUtils.isEmpty(info)) {
            try {
                JSONArray content = new JSONArray(info);
                // maxItems caps how many entries are shown; a cap above the array length is cut
                // down to the length, and -1 means all. With 5 entries, maxItems 8 becomes 5, and
                // -1 also becomes 5. Any other negative value shows nothing, because the loop
                // never runs.
                if (maxItems > content.length()) {
                    maxItems = content.length();
                }
                if (maxItems == -1) {
                    maxItems = content.length();
                }
                // An exception on any entry, such as a missing "type" or "value" key, ends the
                // loop in the catch below. Views already added stay in place, and setVideoPic
                // still runs.
                for (int i = 0; i < maxItems; i++) {
                    JSONObject json = content.getJSONObject(i);
                    int itemType = json.getInt("type");
                    // Entry type 2 is an image, 3 is a video with an optional "pic" poster URL,
                    // and any other type is plain text taken from "value".
                    if (itemType == 2) {
                        View imageView = View.inflate(mContext, R.layout.item_article_image, null);
                        SubsamplingScaleImageView articleImage = imageView.findViewById(R.id.article_image);
                        String url = json.getString("value");
                        // The custom scale type with zoom turned off keeps the image at the scale
                        // computed later, instead of a scale the view picks itself.
                        articleImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                        articleImage.setZoomEnabled(false);
                        // Glide's submit().get() blocks until the file is downloaded or cached, so
                        // the lookup runs on the IO scheduler. A missing file becomes an empty
                        // path.
                        Observable.just(url).subscribeOn(Schedulers.io()).map((String path) -> {
                            File result = Glide.with(mContext)
                                    .asFile()
                                    .load(path)
                                    .submit()
                                    .get();
                            if (result != null && result.exists()) {
                                path = result.getAbsolutePath();
                            } else {
                                path = "";
                            }
                            return path;
                        }).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(resource -> {
                                    File imageFile = new File(resource);
                                    // Sizing is posted to ll_content so its width is laid out
                                    // before getInitImageScale reads it. An empty path fails to
                                    // decode there, which gives a scale of 1.
                                    ll_content.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            float scale = getInitImageScale(mContext, ll_content, imageFile.getAbsolutePath());
                                            articleImage.setMaxScale(scale);
                                            Logger.d("AppUtils", "" + scale);
                                            // The initial state uses the computed scale, anchored
                                            // at the top-left corner. Setting it as the max scale
                                            // as well keeps the image from growing beyond the view
                                            // width.
                                            articleImage.setImage(ImageSource.uri(Uri.fromFile(imageFile)), new ImageViewState(scale, new PointF(0, 0), 0));
                                            ll_content.requestLayout();
                                        }
                                    });
                                }, e -> {
                                    // An image that cannot be fetched leaves its place empty.
                                });

                        // The image view is added right away, in list order, while its picture
                        // arrives later, so entry order is kept whatever order the downloads
                        // finish in.
                        ll_content.addView(imageView);
                    } else if (itemType == 3) {
                        View videoView = View.inflate(mContext, R.layout.item_article_video, null);
                        final VideoUiView videoUiView = videoView.findViewById(R.id.article_video_player);
                        final String url = json.getString("value");
                        final String imgUrl = json.getString("pic");
                        videoUiView.setVideoSource(url);
                        videoUiView.setOnPlayingStateListener(new VideoUiView.OnPlayingStateListener() {
                            @Override
                            public void onPlaying() {

                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                        // The width is read after layout, inside post(), because getViewWidth is
                        // zero before then.
                        ll_content.post(new Runnable() {
                            @Override
                            public void run() {
                                // 按 16:9 计算视频高度
                                int height = (int) Math.ceil(UIHelper.getViewWidth(ll_content) / 1.7777777777777777);
                                Logger.e("height", "height-->" + height);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoUiView.getLayoutParams();
                                layoutParams.height = height + 3;
                                videoUiView.setLayoutParams(layoutParams);
                                ll_content.requestLayout();
                            }
                        });
                        videoUiView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Without a poster URL, the poster view is registered by video URL, so
                        // setVideoPic can later fill it with the decoded first frame. Otherwise
                        // the poster is loaded from its URL with an error placeholder.
                        if (TextUtils.isEmpty(imgUrl)) {
                            videoImgViews.put(url, videoUiView.posterImageView);
                        } else {
                            ImageLoadUtils.imageLoad(mContext, videoUiView.posterImageView, imgUrl, R.mipmap.default_error);
                        }
                        ll_content.addView(videoView);
                    } else {
                        View view = View.inflate(mContext, R.layout.item_article_content, null);
                        TextView content_tv = view.findViewById(R.id.article_content);
                        // Layout type 2 adds 10 dp of padding on both sides of the text, type 4
                        // adds 12 dp on the left only, and any other type keeps the layout's
                        // padding.
                        if (type == 2) {
                            content_tv.setPadding(ActivityUtil.dpToPx(mContext, 10), 0, ActivityUtil.dpToPx(mContext, 10), 0);
                        } else if (type == 4) {
                            content_tv.setPadding(ActivityUtil.dpToPx(mContext, 12), 0, 0, 0);
                        }
                        if (textColor != 0) {
                            content_tv.setTextColor(textColor);
                        }
                        content_tv.setText(json.getString("value"));
                        ll_content.addView(view);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This always casts the context to Activity, so the method requires an Activity context
        // even when info is empty.
        setVideoPic((Activity) mContext, info);
    }

    /**
     * 异步加载视频第一帧的bitmap
     *
     * @param activity
     * @param info
     */
    private static void setVideoPic(final Activity activity, final String info) {
        // The JSON is parsed a second time off the main thread, since decoding frames can mean a
        // blocking network read.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONArray content = new JSONArray(info);
                    for (int i = 0; i < content.length(); i++) {
                        JSONObject json = content.getJSONObject(i);
                        if (json.getInt("type") == 3) {
                            final String url = json.getString("value");
                            String imgUrl = json.getString("pic");
                            if (TextUtils.isEmpty(imgUrl)) {
                                // This blocks the worker thread until the frame is decoded or
                                // fails. The result goes into videoPic, which the UI task below
                                // reads.
                                getVideoUrlBitmap(url);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The lookup runs on the UI thread. If setInfoContent has
                                        // been called again since, the map has been cleared, and
                                        // the stale frame is not applied. If decoding failed,
                                        // videoPic has no entry and the view is given a null
                                        // bitmap.
                                        ImageView imageView = videoImgViews.get(url);
                                        if (imageView != null) {
                                            imageView.setImageBitmap(videoPic.get(url));
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取视频第一帧的bitmap
     *
     * @param url
     * @return
     */
    public static Bitmap getVideoUrlBitmap(String url) {
        // Frames are cached by URL in a static map that is never cleared, so each video is decoded
        // at most once per process. The map is synchronized, as background threads write it.
        Bitmap bitmap = videoPic.get(url);
        if (bitmap == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Network URLs use the overload that takes request headers, here an empty map;
                // anything else is treated as a local file path.
                if (isHttpHead(url)) {//网络视频
                    retriever.setDataSource(url, new HashMap<String, String>());
                } else {//本地视频文件
                    retriever.setDataSource(url);
                }
                Bitmap img = retriever.getFrameAtTime();
                // The frame is kept only when width × 300 / height, in integer math, is non-zero.
                // For example, 1920 × 300 / 1080 gives 533. Missing metadata makes parseInt throw,
                // which the catch handles, and the method then returns null.
                int width_height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) * 300
                        / Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                // The retriever is released in finally, on this early return and on any exception too.
                if (width_height == 0)
                    return null;
                // A copy of the frame is what gets cached and returned.
                bitmap = Bitmap.createBitmap(img);
                videoPic.put(url, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public static Bitmap convertViewToBitmap(View view) {
        // The view must already be laid out. A zero width or height makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view
                .getHeight(), Bitmap.Config.ARGB_8888); //创建一个相同大小的bitmap
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 获取铃声的时长
     *
     * @param ringUrl
     * @return
     */
    public static int getRingDuring(String ringUrl) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // prepare() loads the source synchronously, so a remote URL blocks the calling thread.
            // The duration is in milliseconds.
            mediaPlayer.setDataSource(ringUrl);
            mediaPlayer.prepare();
            return mediaPlayer.getDuration();
        } catch (Exception e) {
            // Any failure gives 0. The finally block still releases the player, even after a
            // successful return.
            return 0;
        } finally {
            mediaPlayer.release();
        }
    }

    /**
     * Copies by Java serialization round trip, so the list and every element must be Serializable.
     * On any failure, a new empty list is returned, not src.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        List<E> dest = new ArrayList<>();
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out;
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            dest = (List<E>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }

    public static void dispose(Disposable disposable) {
        // Null-safe, and it skips disposables that are already disposed, so it can be called more
        // than once on the same reference.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void saveImageToGallery(Context context, String bmp) {  //图片的绝对路径
        if (TextUtils.isEmpty(bmp))
            return;
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.parse("file://" + bmp)));
    }


    public static boolean isForeground(Context mContext) {//判断应用是否在前台
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        // This is true only if a process named exactly as the package has foreground importance.
        // Secondary processes with other names are not matched.
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.processName.equals(mContext.getPackageName()) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                return true;
        }
        return false;
    }


    public static int[] getDrawableArray(Context context, int drawableId) {
        TypedArray ids = context.getResources().obtainTypedArray(drawableId);
        int[] drawable = new int[ids.length()];
        for (int i = 0; i < drawable.length; i++) {
            // A slot that is not a resource reference becomes 0. The TypedArray is recycled before
            // returning, as the API requires.
            drawable[i] = ids.getResourceId(i, 0);
        }
        ids.recycle();
        return drawable;
    }

    /**
     * 方法描述：按条目宽度计算 recyclerView 一行可显示的列数
     *
     * @param widthDp dp
     */
    public static int calculateNoOfColumns(Context context, float widthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Example: 1080 px at a density of 3 is 360 dp. With items 100 dp wide, 360 / 100 + 0.5 is
        // 4.1, which gives 4 columns, so the count is rounded to the nearest whole number.
        float screenWidthDp = ((float) displayMetrics.widthPixels) / density;
        return (int) (screenWidthDp / widthDp + 0.5);
    }

    /**
     * 判断 recyclerView 是否已经滑到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // The list counts as at the bottom once the visible extent plus the scroll offset reaches
        // the total scroll range. A list too short to scroll therefore reports true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    /**
     * 方法描述：生成首行缩进为 textView 当前文字宽度的文本
     */
    public static SpannableString getSpannableString(TextView textView, String copyStr) {
        // A fresh Paint with the same text size measures the text view's current text. The
        // typeface is not copied, so the width follows the default font.
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        float width = paint.measureText(textView.getText().toString());
        SpannableString spannableString = new SpannableString(copyStr);
        // The first line of copyStr is indented by that width, and later lines get no margin. The
        // text then seems to continue after the existing text.
        LeadingMarginSpan.Standard charSpan = new LeadingMarginSpan.Standard((int) width, 0);
        spannableString.setSpan(charSpan, 0, copyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 方法描述：输入框字长度显示监听
     *
     * @param latestTV    当前字数
     * @param maxInputInt 字数最大限制
     */
    public static void setTextChanged(Context context, EditText editText, TextView latestTV, int maxInputInt) {
        /** 监听输入框回调 */
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This counts UTF-16 chars of the whole text after every edit. It only changes the
                // counter's colour once the length reaches maxInputInt and does not stop further
                // input.
                int editLength = s.toString().length();
                latestTV.setTextColor(editLength >= maxInputInt ? context.getResources().getColor(R.color.color_FF4949) : context.getResources().getColor(R.color.color_999999));
                latestTV.setText(String.valueOf(editLength));
            }
        });
    }

    public static <T> List<String> listToStringList(List<T> list) {
        List<String> arrays = new ArrayList<>();
        // Null or empty input gives a new empty list. Otherwise each element maps to its
        // toString(), in order.
        if (list == null || list.size() == 0) {
            return arrays;
        }

        for (int i = 0; i < list.size(); i++) {
            arrays.add(list.get(i).toString());
        }

        return arrays;
    }

    public static <T> String[] listToArray(List<T> list) {
        String[] arrays = new String[0];
        // Null or empty input gives a zero-length array instead of null.
        if (list == null || list.size() == 0)
            return arrays;
        arrays = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arrays[i] = list.get(i).toString();
        }
        return arrays;
    }

    public static <T> String[] listToArray(List<T> list, String agsName) {
        String[] arrays = new String[0];
        if (list == null || list.size() == 0)
            return arrays;
        arrays = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Each slot holds the string returned by the getter for agsName, or "" when it cannot
            // be found or called.
            arrays[i] = getAgs(list.get(i), agsName);
        }
        return arrays;
    }

    public static <T> String getAgs(T t, String name) {
        try {
            Class clzz = t.getClass();
            // Only fields declared on the object's own runtime class are searched, so a field
            // inherited from a superclass gives "".
            Field[] fields = clzz.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                String fieldName = field.getName();
                if (name.equals(fieldName)) {
                    // The getter name is "get" followed by the field name with its first letter in
                    // upper case, so "name" becomes getName(). The getter must be public and
                    // return a String, or the cast and the call end in the catch.
                    Method getMethod = clzz.getMethod("get" + (fieldName.replaceFirst(fieldName.substring(0, 1), fieldName.substring(0, 1).toUpperCase())));
                    return (String) getMethod.invoke(t);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    //标题栏渐变
    public static void toolBarScrollGradual(Context ctx, ViewGroup head, ViewGroup bar, TextView barName, int scrollY) {
        int headHeight = (int) head.getY();
        // barHeight is the header's y position minus the bar's top padding, and it sets how far
        // the scroll must go before the bar turns fully opaque.
        int barHeight = headHeight - bar.getPaddingTop();
        if (scrollY <= 0) {   //设置标题的背景颜色
            bar.setBackgroundColor(Color.argb(0, 0xf7, 0xd2, 0x47));
        } else if (scrollY <= barHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            // Alpha rises in proportion to the scroll. For example, with a barHeight of 400 and
            // scrollY of 100, the scale is 0.25 and alpha is 63 after truncation.
            float scale = (float) scrollY / barHeight;
            float alpha = (255 * scale);
            bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            if (barName != null)
                barName.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.mipmap.ic_button_black_back), null, null, null);
        } else {    //滑动到banner下面设置普通颜色
            bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            if (barName != null)
                barName.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.mipmap.ic_button_back), null, null, null);
        }
    }

    //增加添加动画
    public static void adapterAnimate(Map<Integer, Boolean> checkList, int pos, boolean isShow, boolean isInit, CheckBox cbSelect, CardView cardLayout) {
        if (isShow) {
            cbSelect.setVisibility(View.VISIBLE);
            // isInit skips the animation and jumps straight to the 30 dp offset, so rebound rows
            // appear in place instead of sliding each time.
            if (!isInit) {
                cardLayout.animate().translationXBy(0).translationX(ActivityUtil.dpToPx(30)).setDuration(300).start();
            } else {
                cardLayout.setTranslationX(ActivityUtil.dpToPx(30));
            }
            // A position with no entry is recorded as unchecked, so after this call checkList
            // holds an entry for every position shown in selection mode.
            if (checkList.containsKey(pos) && checkList.get(pos)) {
                cbSelect.setChecked(true);
                cardLayout.setCardElevation(ActivityUtil.dpToPx(10));
            } else {
                checkList.put(pos, false);
                cbSelect.setChecked(false);
                cardLayout.setCardElevation(0);
            }
        } else {
            cbSelect.setVisibility(View.GONE);
            cardLayout.setCardElevation(0);
            cardLayout.animate().translationXBy(ActivityUtil.dpToPx(30)).translationX(0).setDuration(300).start();
        }
    }

    public static void setSubText(Context ctx, TextView tView, String text, int size) {
        setSubText(ctx, tView, text, "", size);
    }

    public static void setSubText(Context ctx, TextView tView, String text, String suffix, int size) {
        // The new text is appended to the view's current text, so calling this twice appends
        // twice. For example, "Price" with "20" and "yuan" gives "Price   20 yuan".
        SpannableString ss = new SpannableString(tView.getText() + "   " + text + " " + suffix);
        if (size != 0)
            ss.setSpan(new AbsoluteSizeSpan(ActivityUtil.spToPx(ctx, size)), tView.getText().length(), ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The orange colour covers the added spaces and text up to the suffix. A non-empty suffix
        // is then coloured grey on its own.
        ss.setSpan(new ForegroundColorSpan(0xFFFF701A), tView.getText().length(), ss.length() - suffix.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (suffix.length() > 0) {
            ss.setSpan(new ForegroundColorSpan(0xFF999999), ss.length() - suffix.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tView.setText(ss);
    }

    public static String getCity(List<CityBean> list) {
        if (BeanUtils.isEmpty(list)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Names are joined with "-" in list order, so three entries give "A-B-C".
        for (CityBean bean : list) {
            if (builder.length() > 0) {
                builder.append("-");
            }
            builder.append(bean.getName());
        }
        return builder.toString();
    }

    public static String getPayType(String type) {
        String typeStr = "";
        // Only "1" and "2" have labels; any other code gives an empty string.
        switch (type) {
            case "1":
                typeStr = "微信支付";
                break;
            case "2":
                typeStr = "支付宝支付";
                break;
            default:
                break;
        }
        return typeStr;
    }

    public static String getFormatPrice(String text) {
        return getFormatPrice(text, "免费");
    }

    /**
     * 获取格式化后的价格，大于0显示¥加价格，小于等于0显示tips
     *
     * @param text
     * @param tips
     * @return
     */
    public static String getFormatPrice(String text, String tips) {
        // The price is rounded to two decimals and shown with both, so 5 shows as "¥5.00" and 0.5
        // as "¥0.50".
        String formatted = StringUtils.formatDouble(text, "#0.00");
        // The check uses the rounded value, so an input such as 0.004 becomes 0.00 and shows the
        // tips text instead of a price.
        double price = StringUtils.parseDouble(formatted);
        if (price <= 0) {
            return tips;
        }
        return String.format("¥%s", formatted);
    }

    public static String getLastNum(String text) {
        try {
            // Returns the last four characters, so "123456" gives "3456". Text shorter than four
            // characters, or null, throws inside the try and gives "".
            return text.substring(text.length() - 4);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean checkInput(Context ctx, ClearEditText... ets) {
        // Fields are checked in the order given, and the first empty one stops the scan. It is
        // shaken and focused, and if it has a tag, that tag is shown as a short toast. With no
        // fields, the result is true.
        for (int i = 0; i < ets.length; i++) {
            if (TextUtils.isEmpty(ets[i].getText())) {
                ets[i].setShakeAnimation();
                ets[i].requestFocus();
                if (ets[i].getTag() != null) {
                    showToast(ctx, ets[i].getTag().toString(), false);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 设置部分文字高亮以及点击事件
     *
     * @param text     源文字
     * @param textView TextView
     * @param spanText 需要显示高亮文字们
     */
    public static void setHighTextSpan(Context mContext, TextView textView, String text, String... spanText) {
        if (spanText == null || spanText.length == 0) {
            return;
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // Setting a LinkMovementMethod is what lets the clickable spans in the TextView receive
        // taps.
        textView.setMovementMethod(new LinkMovementMethod());
        for (int i = 0; i < spanText.length; i++) {
            String str = spanText[i];
            // Only the first match is styled, and each entry must occur in text, because a -1
            // start from indexOf makes setSpan throw.
            int start = text.indexOf(str);
            int end = start + str.length();
            int color = mContext.getResources().getColor(R.color.color_FCB70F);
            //设置高亮
            ForegroundColorSpan highSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(highSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置点击事件
            int index = i;
            Clickable clickable = new Clickable(color, view -> {
                // The click target depends on position only: the first entry opens
                // ServiceAgreementActivity, and every later entry opens PrivacyPolicyActivity.
                if (index == 0) {
                    forwardStartActivity(mContext, ServiceAgreementActivity.class, null, false);
                } else {
                    forwardStartActivity(mContext, PrivacyPolicyActivity.class, null, false);
                }
            });
            spannableString.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }

    /**
     * 获取班级列表（1班，2班，3班，4班...）
     *
     * @param count
     * @return
     */
    public static String[] getClassList(int count) {
        // A count of 3 gives "1班", "2班", "3班". A negative count throws from this allocation,
        // before the try block.
        String[] classList = new String[count];
        try {
            for (int i = 0; i < count; i++) {
                classList[i] = String.format("%s班", i + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return classList;
    }
}
