/*
 * Shows a short message in a toast built from a custom layout, centered on screen unless asked
 * otherwise. Each overload fills in defaults, LENGTH_SHORT and centered where not given, and ends
 * at the four-argument showTips, which builds, shows and returns the toast.
 */
package com.ly.yls.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ly.yls.R;

public class TipsToast extends Toast {


    public TipsToast(Context context) {
        super(context);
    }

    /**
     * Creates a plain Toast rather than a TipsToast, shows it at once and returns it so the caller
     * can cancel it; gravity true centers it, false keeps the system position.
     */
    public static Toast showTips(Context context, String tips, int duration, boolean gravity) {
        Toast toast = new Toast(context);
        if (gravity) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_tips_toast, null);
        TextView textView = layout.findViewById(R.id.tv_message);
        toast.setView(layout);
        textView.setText(tips);
        toast.setDuration(duration);
        toast.show();

        return toast;
    }


    public static Toast showTips(Context context, String tips, boolean gravity) {
        return showTips(context, tips, Toast.LENGTH_SHORT, gravity);
    }
    public static Toast showTips(Context context, String tips) {
        return showTips(context, tips, Toast.LENGTH_SHORT, true);
    }

    public static Toast showTips(Context context, String tips, int duration) {
        return showTips(context, tips, duration, true);
    }

    /**
     * tips is a string resource id, resolved through the context before display.
     */
    public static Toast showTips(Context context, int tips) {
        return showTips(context, context.getString(tips), Toast.LENGTH_SHORT, true);
    }
    public static Toast showTips(Context context, int tips, int duration) {
        return showTips(context, context.getString(tips), duration, true);
    }


}
