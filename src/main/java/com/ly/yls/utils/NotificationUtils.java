/*
 * Registers the app's default notification channel, with id yls_default, the app_name string as
 * its name and default importance. Below Android 8, which has no channels, the call is skipped.
 */
package com.ly.yls.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ly.yls.R;

/**
 * Notification channel of the app (Android 8+), named after the app.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "yls_default";

    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            UIHelper.createNotificationChannel(context, CHANNEL_ID, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
        }
    }
}
