/*
 * Stateless static helpers over Android resources and system services. Screens use them for
 * sizing, keyboard, clipboard, vibration and installer calls. They also create the app's folders
 * and turn server paths into absolute URLs. Each method reads what it needs at call time.
 */
package com.ly.yls.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.ly.yls.common.GlobalConstants;
import com.ly.yls.common.GlobalConstants.AppDirConstants;

import java.io.File;

/**
 * Screen sizes, app directories and small system services.
 */
public class ActivityUtil {

    /**
     * Uses the system resources' density, so it needs no Context. The result is rounded to
     * nearest: 5dp at density 2.75 gives 13.75, which becomes 14.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * applyDimension also applies the user's font scale: 14sp at density 3 with scale 1.15 gives
     * 48.3, which becomes 48.
     */
    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the framework's status_bar_height dimension by name. The result is 0 when no id
        // is found.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 创建本地文件夹
     */
    public static void initAppDir() {
        String[] dirs = {AppDirConstants.ROOT, AppDirConstants.LOG, AppDirConstants.TEMP,
                AppDirConstants.CACHE, AppDirConstants.DOWNLOAD, AppDirConstants.UPGRADE};
        for (String dir : dirs) {
            // mkdirs creates missing parents too. Its result is not checked, so a folder that
            // already exists or cannot be made is passed over silently.
            new File(dir).mkdirs();
        }
    }

    public static void hideKeyboard(Activity activity) {
        // With nothing focused, the decor view's token still identifies the window for
        // hideSoftInputFromWindow.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void copyTextToBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void installAPK(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context, such as the application, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7, file URIs cannot leave the app. The file is therefore shared as a
        // FileProvider content URI under the authority packageName + ".provider", and read
        // permission is granted. Older versions take a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * A relative server path ("files/a.png" or "/files/a.png") made absolute against SERVER_URL;
     * http(s) URLs come back unchanged.
     */
    public static String jointUrl(String url) {
        if (url == null || StringUtils.isHttp(url)) return url;
        String base = GlobalConstants.Common.SERVER_URL;
        // Trimming one trailing slash makes exactly one slash join the parts: base "srv/" with
        // either "files/a.png" or "/files/a.png" gives "srv/files/a.png".
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return url.startsWith("/") ? base + url : base + "/" + url;
    }

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        // Android 8+ vibrates through a one-shot VibrationEffect at default amplitude. Older
        // versions use the millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
