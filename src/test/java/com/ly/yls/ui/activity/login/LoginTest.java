/*
 * Robolectric tests of captcha login in LoginActivity against the server returned by
 * TestSupport.server(), whose lastCaptcha gives the code it issued for a phone. sendCaptcha()
 * enters the phone, taps send and waits for the code panel; type() taps keypad keys by their
 * on-screen position; boxes() renders the code boxes as text. waitForStart() polls for the next
 * started activity and keeps its intent in started, so a test can build that activity from the
 * same intent. A phone with an existing user ends on MainActivity, the others first pass through
 * SettingUserInfoActivity.
 */
package com.ly.yls.ui.activity.login;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ly.yls.R;
import com.ly.yls.TestSupport;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.common.UserContext;
import com.ly.yls.ui.MainActivity;
import com.ly.yls.ui.activity.user.SettingUserInfoActivity;
import com.ly.yls.utils.keyboardutil.EnterCodeHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Captcha login on LoginActivity: phone, send, the code typed on the keypad, then home or profile setup. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;
    private LoginActivity login;
    /**
     * Written inside waitForStart's polling lambda, holding the last intent it took.
     */
    private Intent started;

    @Before
    public void setUp() {
        TestSupport.reset();
        server = TestSupport.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void sendCaptcha(String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_send_code).performClick();
        TestSupport.waitFor(() -> login.findViewById(R.id.input_code).getVisibility() == View.VISIBLE);
    }

    /** Taps the keys of the code keypad as a finger would. */
    private void type(String digits) {
        KeyboardView keypad = login.findViewById(R.id.keyboardview);
        for (char c : digits.toCharArray()) {
            for (Keyboard.Key key : keypad.getKeyboard().getKeys()) {
                // A key matches when its first code equals the character's code, so the digit keys
                // carry the character codes of '0' to '9'.
                if (key.codes[0] != c) continue;
                // Key bounds are relative to the keyboard's drawing area, so the view padding is
                // added; the point is the key's centre.
                float x = key.x + key.width / 2f + keypad.getPaddingLeft();
                float y = key.y + key.height / 2f + keypad.getPaddingTop();
                long now = SystemClock.uptimeMillis();
                keypad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // Same downTime on both events with the UP 50 ms later makes a short tap.
                keypad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private String boxes() {
        ViewGroup row = login.findViewById(R.id.ll_input_code);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Each box becomes "[text]", an empty box "[]".
            sb.append('[').append(((TextView) row.getChildAt(i)).getText()).append(']');
        }
        return sb.toString();
    }

    private String waitForStart() {
        // getNextStartedActivity removes what it returns, so the intent is kept in started the
        // moment it appears.
        TestSupport.waitFor(() -> (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started.getComponent().getClassName();
    }

    @Test
    public void registeredPhoneLogsInToHome() {
        sendCaptcha("13800000000");
        assertEquals("验证码已发送至 13800000000", ((TextView) login.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.keyboardview).getVisibility());
        String code = server.lastCaptcha("13800000000");
        type(code.substring(0, 5));
        // split("") yields single digits; for 12345 the join gives 1][2][3][4][5, wrapped as
        // [1][2][3][4][5] plus [] for the sixth, still empty box.
        assertEquals("[" + String.join("][", code.substring(0, 5).split("")) + "][]", boxes());
        // The sixth digit completes the code, which submits without any further tap.
        type(code.substring(5));
        assertEquals(MainActivity.class.getName(), waitForStart());
        assertEquals("张小明", UserContext.getUserInfoBean().getName());
        assertFalse(UserContext.getToken().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void newPhoneGoesThroughProfileSetup() {
        sendCaptcha("13900000401");
        type(server.lastCaptcha("13900000401"));
        assertEquals(SettingUserInfoActivity.class.getName(), waitForStart());
        // The user is already logged in while profile setup is open.
        assertTrue(UserContext.isLogin());

        SettingUserInfoActivity setting = Robolectric.buildActivity(SettingUserInfoActivity.class, started).setup().get();
        ((EditText) setting.findViewById(R.id.et_user_name)).setText("李小华");
        ((EditText) setting.findViewById(R.id.et_school_code)).setText("100001");
        setting.findViewById(R.id.et_school_grade).performClick();
        // Each picker is accepted with its default choice; the grade default is 一年级.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        setting.findViewById(R.id.et_school_class).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(setting.findViewById(R.id.tv_submit).isEnabled());
        setting.findViewById(R.id.tv_submit).performClick();
        assertEquals(MainActivity.class.getName(), waitForStart());
        assertEquals("一年级", UserContext.getUserInfoBean().getGradeName());

        // Logging in again reads back what was saved, including the school name found for code
        // 100001.
        UserBean saved = TestSupport.loginAs("13900000401");
        assertEquals("李小华", saved.getName());
        assertEquals("阳光实验小学", saved.getSchool());
        assertEquals("1班", saved.getSchoolClass());
    }

    @Test
    public void aWrongSchoolCodeEndsTheSubmitUntilItIsTappedAgain() {
        sendCaptcha("13900000403");
        type(server.lastCaptcha("13900000403"));
        assertEquals(SettingUserInfoActivity.class.getName(), waitForStart());
        SettingUserInfoActivity setting = Robolectric.buildActivity(SettingUserInfoActivity.class, started).setup().get();
        EditText code = setting.findViewById(R.id.et_school_code);
        ((EditText) setting.findViewById(R.id.et_user_name)).setText("赵小明");
        // Code 999999 is expected to be rejected only once submit is tapped, shown through
        // tv_code_err.
        code.setText("999999");
        setting.findViewById(R.id.et_school_class).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        setting.findViewById(R.id.et_school_grade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        setting.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(() -> setting.findViewById(R.id.tv_code_err).getVisibility() == View.VISIBLE);

        // the code is put right and the grade picker opened: the lookup only shows the school
        code.requestFocus();
        code.setText("100001");
        setting.findViewById(R.id.et_school_grade).performClick();
        TestSupport.waitFor(() -> setting.findViewById(R.id.tv_school_name).getVisibility() == View.VISIBLE);
        // Opening the grade picker makes the lookup show the school name without starting any
        // activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        setting.findViewById(R.id.tv_submit).performClick();
        assertEquals(MainActivity.class.getName(), waitForStart());
    }

    @Test
    public void hiddenBoxesStillDeliverTheTypedCode() {
        sendCaptcha("13900000404");
        List<String> finished = new ArrayList<>();
        // A second helper is attached to the same code panel with its own listener.
        new EnterCodeHelper(login, login.findViewById(R.id.input_code), new EnterCodeHelper.OnInputFinishListener() {
            public void onInputFinish(String input) { finished.add(input); }
            public void onPaySucceed() { }
        });
        type("246810");
        // Six taps give a single finish callback with the whole code, and the boxes still show
        // each digit.
        assertEquals("[246810]", finished.toString());
        assertEquals("[2][4][6][8][1][0]", boxes());
    }

    @Test
    public void wrongCodeShowsTheMessageAndClearsTheBoxes() {
        sendCaptcha("13900000402");
        String code = server.lastCaptcha("13900000402");
        // Picks a code that cannot equal the one issued.
        type("000000".equals(code) ? "111111" : "000000");
        TestSupport.waitFor(() -> "验证码错误".equals(TestSupport.lastToast()));
        assertEquals("[][][][][][]", boxes());
        // After the error the boxes are emptied and focus goes back to the first box, so typing
        // the right code can start again at once.
        assertTrue(((ViewGroup) login.findViewById(R.id.ll_input_code)).getChildAt(0).hasFocus());
        assertFalse(UserContext.isLogin());

        type(code);
        assertEquals(SettingUserInfoActivity.class.getName(), waitForStart());
    }

    @Test
    public void emptyPhoneIsCaught() {
        login.findViewById(R.id.tv_send_code).performClick();
        // With no phone entered only the toast appears and the code panel stays hidden.
        assertEquals("请输入手机号", TestSupport.lastToast());
        assertEquals(View.GONE, login.findViewById(R.id.input_code).getVisibility());
    }
}
