/*
 * Static helpers that change an Activity window's status bar. One makes it transparent with the
 * content laid out beneath it, and the other paints it a solid colour.
 */
package com.ly.yls.utils.statusbarutil;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look; call before setContentView.
 */
public class StatusBarUtil {

    /**
     * Transparent status bar with the layout drawn beneath it; darkIcons gives dark status-bar
     * icons (Android 6+) for light backgrounds.
     */
    public static void setImmersiveStatusBar(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because it draws the system scrim and overrides
        // setStatusBarColor. DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN extends content under the status bar. LAYOUT_STABLE keeps the insets
        // steady as bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces every system UI flag set earlier on the decor view, not only the ones listed
        // here.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
