/*
 * Robolectric run that starts the app from its launcher entry and prints the visible text of each
 * screen. It launches SplashActivity, prints the latest dialog and confirms it, then lets three
 * seconds of main-looper time pass so the splash can move on. Every activity started after that is
 * built, set up and printed, in the order the application recorded the starts, until none remain.
 */
package com.ly.yls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ly.yls.ui.activity.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from the launcher, under Robolectric against the stand-in server, accepts the agreement,
 * lets the splash pass and prints each screen it reaches. Not a test (surefire runs only *Test):
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Calling TestSupport.server first also points SERVER_URL at the test server, before the
        // splash can send any request.
        System.out.println("stand-in server: " + TestSupport.server().url());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        show(Robolectric.buildActivity(SplashActivity.class, intent).setup().get());
        // The agreement is taken to be the most recent dialog once the splash's setup finishes.
        Dialog agreement = ShadowDialog.getLatestDialog();
        show("AgreementDialog", agreement.getWindow().getDecorView());
        System.out.println("-> 同意");
        agreement.findViewById(R.id.tv_confirm).performClick();
        // idleFor advances the paused main looper's clock and runs every post due within those
        // three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity pops one recorded start per call. Activities built inside the
        // loop may record more, so the loop ends only when the queue is empty.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // The activity class comes from the intent's component name.
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            show(Robolectric.buildActivity(next, intent).setup().get());
        }
    }

    private static void show(Activity activity) {
        show(activity.getClass().getName(), activity.getWindow().getDecorView());
    }

    private static void show(String title, View root) {
        System.out.println("== " + title);
        print(root);
    }

    /** Visible texts, an empty field as its [hint]. */
    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText is a TextView, so it is handled in this branch. Non-empty text prints as
            // is, an empty EditText prints its hint, and other empty TextViews print nothing.
            if (text.length() > 0) System.out.println("   " + text.getText());
            else if (view instanceof EditText && text.getHint() != null) System.out.println("   [" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            // Children are visited depth first in child order, so output follows the layout's
            // drawing order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
