/*
 * Robolectric tests of the launcher start in SplashActivity. launch() builds the activity from a
 * launcher intent, next() takes the next started intent from the application, and pass() moves the
 * main looper clock so the delayed navigation can fire. Whether the agreement was accepted lives
 * in the AGREEMENT_KEY preference, "1" once accepted and "0" when unset. Each test begins from
 * TestSupport.reset().
 */
package com.ly.yls.ui.activity.guide;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import com.ly.yls.R;
import com.ly.yls.TestSupport;
import com.ly.yls.common.UserContext;
import com.ly.yls.ui.MainActivity;
import com.ly.yls.ui.activity.login.LoginActivity;
import com.ly.yls.ui.activity.login.PrivacyPolicyActivity;
import com.ly.yls.ui.activity.login.ServiceAgreementActivity;
import com.ly.yls.ui.view.Clickable;
import com.ly.yls.ui.view.dialog.AgreementDialog;
import com.ly.yls.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app started from the launcher: the agreement on first start, then login or home after three seconds. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Package visible and static so other tests in this package can launch the same way.
     */
    static SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Each call removes the intent it returns, so a second call sees only later starts, or null.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String agreement() {
        // "0" when the key was never written.
        return new PreferencesUtil(app).getSettingParam("AGREEMENT_KEY", "0");
    }

    @Test
    public void firstStartAcceptedGoesToLoginAfterThreeSeconds() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("1", agreement());
        assertFalse(dialog.isShowing());
        pass(2999);
        // The navigation fires at the 3000 ms mark and not a millisecond earlier.
        assertNull(next());
        pass(1);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartRefusedEndsTheApp() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Refusing finishes the splash, starts nothing later and leaves the preference at "0".
        assertTrue(splash.isFinishing());
        pass(3000);
        assertNull(next());
        assertEquals("0", agreement());
    }

    @Test
    public void agreementTitlesOpenTheirPages() {
        launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The agreement text carries exactly two Clickable spans, service agreement first and
        // privacy policy second.
        Clickable[] titles = ((Spanned) content.getText()).getSpans(0, content.length(), Clickable.class);
        assertEquals(2, titles.length);
        Class<?>[] pages = {ServiceAgreementActivity.class, PrivacyPolicyActivity.class};
        String[] names = {"服务协议", "隐私政策"};
        int[] texts = {R.string.service_agreement_content, R.string.privacy_policy_content};
        for (int i = 0; i < 2; i++) {
            titles[i].onClick(content);
            Intent intent = next();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            // Each page is built from the intent the span started, then its title, content and
            // back button are checked.
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class), intent).setup().get();
            assertEquals(names[i], ((TextView) page.findViewById(R.id.activity_title_text)).getText().toString());
            assertEquals(app.getString(texts[i]), ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
            page.findViewById(R.id.button_back).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void storedSessionGoesHome() {
        TestSupport.loginAs("13800000000");
        // This first start only stores a session and captures its token; next() consumes its home
        // intent so the later check sees only the splash's start.
        UserContext.toHome(app);
        String token = UserContext.getToken();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        TestSupport.reset();
        // With the agreement stored, the relaunch shows no dialog.
        new PreferencesUtil(app).setSettingParam("AGREEMENT_KEY", "1");

        launch();
        assertNull(ShadowDialog.getLatestDialog());
        pass(3000);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Token and user read after the relaunch must match those stored before the reset.
        assertEquals(token, UserContext.getToken());
        assertEquals("张小明", UserContext.getUserInfoBean().getName());
    }
}
