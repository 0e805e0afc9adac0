/*
 * Drives the user tab and its sub-pages in Robolectric: profile editing, school info, contact,
 * about and update, and log-out. Each test starts from TestSupport.reset() and logs in through
 * TestSupport where it needs a session. A screen is reached by hosting UserFragment in a bare
 * FragmentActivity, by building the activity directly, or by taking the intent the previous screen
 * started and building that activity with it. Asynchronous answers are awaited with waitFor, and
 * results are read from view text, the toast TestSupport last recorded, shadow dialogs, the
 * clipboard, DownloadManager's shadow and started intents. The update tests move a download along
 * by setting its request status and sending completion broadcasts by hand.
 */
package com.ly.yls.ui.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ly.yls.R;
import com.ly.yls.TestSupport;
import com.ly.yls.access.RequestFactory;
import com.ly.yls.access.user.IUserRequest;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.common.UserContext;
import com.ly.yls.ui.activity.login.LoginActivity;
import com.ly.yls.ui.activity.user.sub.AboutActivity;
import com.ly.yls.ui.activity.user.sub.ContactCustomerActivity;
import com.ly.yls.ui.activity.user.sub.EditUserInfoActivity;
import com.ly.yls.ui.activity.user.sub.SchoolInfoActivity;
import com.ly.yls.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.ly.yls.TestSupport.await;
import static com.ly.yls.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab and its pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    /**
     * Application context used for the system-service lookups (clipboard, download manager,
     * package manager) and for the broadcasts the update tests send.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Created in setUp only after TestSupport.reset(), so each test gets a request object made
     * after the reset.
     */
    private IUserRequest user;

    @Before
    public void setUp() {
        // Runs before anything else, so sessions, toasts and saved profiles from an earlier test
        // cannot leak into this one.
        TestSupport.reset();
        user = (IUserRequest) RequestFactory.create(RequestFactory.USER);
    }

    /** Logs in and gives the account a profile, then logs in again so the session holds it. */
    private void loginWithProfile(String phone, String school) {
        TestSupport.loginAs(phone);
        // Arguments are name, school code, grade and class; grade "2" later shows on the tab as
        // the second grade's name, after the school's name.
        await(user.saveUserInfo("王小红", school, "2", "3班"));
        TestSupport.loginAs(phone);
    }

    /** The me tab in a plain host (MainActivity belongs to the main-screen issue). */
    private ActivityController<FragmentActivity> meTab() {
        // setup() takes the host through create, start and resume, so it is visible before the
        // fragment is added.
        ActivityController<FragmentActivity> tab = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its views exist by the time this
        // method returns.
        tab.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserFragment()).commitNow();
        // A condition that holds at once; the tests use this after each screen change or click, so
        // whatever waitFor does before checking happens once before views are read.
        waitFor(() -> true);
        return tab;
    }

    /**
     * getNextStartedActivity consumes the intent from the shadow's queue, so two calls follow two
     * separate starts; if nothing was started, the intent is null and the next line throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new activity is built from the same intent, so it receives whatever extras the
        // previous screen put in.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        return a;
    }

    /**
     * Works for the edit fields too, because EditText is a TextView; any other view type makes the
     * cast throw.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editedProfileIsSavedAndShownOnTheMeTab() {
        loginWithProfile("13900000701", "100002");
        ActivityController<FragmentActivity> tab = meTab();
        FragmentActivity host = tab.get();
        assertEquals("王小红", text(host, R.id.tv_name));
        assertEquals("育才第二小学 | 二年级 | 3班", text(host, R.id.tv_info));
        waitFor(() -> host.findViewById(R.id.iv_about).getVisibility() == View.VISIBLE);

        host.findViewById(R.id.fl_user_info).performClick();
        EditUserInfoActivity edit = next(host, EditUserInfoActivity.class);
        assertEquals("王小红", text(edit, R.id.et_user_name));
        assertEquals("二年级", text(edit, R.id.et_school_grade));
        assertEquals("3班", text(edit, R.id.et_school_class));

        ((TextView) edit.findViewById(R.id.et_user_name)).setText("王小丽");
        // The grade and class fields open a picker dialog, and confirming with tv_ok without
        // scrolling keeps the picker's first entry, which is why the tab later shows the first
        // grade and class 1.
        edit.findViewById(R.id.et_school_grade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        edit.findViewById(R.id.et_school_class).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        edit.findViewById(R.id.tv_submit).performClick();
        // Submitting closes the edit screen once the save succeeds, so the toast is checked only
        // after it is finishing.
        waitFor(edit::isFinishing);
        assertEquals("保存成功", TestSupport.lastToast());

        // The new values are asserted only after a pause and resume, which shows the tab refreshes
        // its display on resume.
        tab.pause().resume();
        assertEquals("王小丽", text(host, R.id.tv_name));
        assertEquals("育才第二小学 | 一年级 | 1班", text(host, R.id.tv_info));
        // Logging in again fetches the account from the server, proving the edit was stored there
        // and not only on the device.
        UserBean saved = TestSupport.loginAs("13900000701");
        assertEquals("王小丽 一年级 1班", saved.getName() + " " + saved.getGradeName() + " " + saved.getSchoolClass());
    }

    @Test
    public void schoolPageShowsOneImageAsPictureAndMoreInTheBanner() {
        // This account's school has three pictures, so the page uses the paging banner and hides
        // the single picture view.
        TestSupport.loginAs("13800000000");
        FragmentActivity host = meTab().get();
        host.findViewById(R.id.tv_school_info).performClick();
        SchoolInfoActivity many = next(host, SchoolInfoActivity.class);
        waitFor(() -> text(many, R.id.tv_school_name).length() > 0);
        assertEquals("阳光实验小学", text(many, R.id.tv_school_name));
        assertEquals("学校代码：100001", text(many, R.id.tv_school_code));
        assertEquals(View.GONE, many.findViewById(R.id.iv_banner).getVisibility());
        // The banner's first child is its ViewPager; three adapter pages match the school's three
        // pictures, and each page inflates its own iv_banner image.
        ViewPager pages = (ViewPager) ((ViewGroup) many.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertTrue(pages.getChildAt(0).findViewById(R.id.iv_banner) instanceof ImageView);

        // A second account whose school has a single picture: it goes into iv_banner and the
        // banner is hidden instead.
        loginWithProfile("13900000702", "100002");
        SchoolInfoActivity one = Robolectric.buildActivity(SchoolInfoActivity.class).setup().get();
        waitFor(() -> text(one, R.id.tv_school_name).length() > 0);
        assertEquals("育才第二小学", text(one, R.id.tv_school_name));
        ImageView picture = one.findViewById(R.id.iv_banner);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // Waits until the image loader has set a bitmap, not just until the view is shown.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, one.findViewById(R.id.banner).getVisibility());

        // This account has no saved profile and so no school; the page only reports that with a
        // toast.
        TestSupport.loginAs("13900000703");
        Robolectric.buildActivity(SchoolInfoActivity.class).setup();
        waitFor(() -> "未设置学校".equals(TestSupport.lastToast()));
    }

    @Test
    public void contactPageCopiesDialsAndSavesTheQrImage() {
        // Built with no login and no extras; none of its actions here need a session.
        ContactCustomerActivity a = Robolectric.buildActivity(ContactCustomerActivity.class).setup().get();
        a.findViewById(R.id.tv_copy_wx).performClick();
        ClipboardManager board = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the account text as the first item of the primary clip.
        assertEquals("support_account01", board.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", TestSupport.lastToast());

        a.findViewById(R.id.tv_phone_1).performClick();
        assertEquals("tel:130-0000-0001", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.tv_phone_2).performClick();
        // ACTION_DIAL only opens the dialer with the number filled in, so no CALL_PHONE permission
        // is needed.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:130-0000-0002", dial.getDataString());

        a.findViewById(R.id.tv_save_img).performClick();
        waitFor(() -> "图片已保存".equals(TestSupport.lastToast()));
        // The QR image is written as a JPEG named after the copied account under FileUtils.CAMERA;
        // a non-zero length shows bytes were written.
        assertTrue(new File(FileUtils.CAMERA, "support_account01.jpg").length() > 0);
    }

    @Test
    public void aboutMarksTheNewVersionAndItsDialogDownloadsThenInstalls() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.4", text(a, R.id.tv_version));
        // tv_new appears only once the version check has answered; its visibility is set
        // asynchronously.
        waitFor(() -> a.findViewById(R.id.tv_new).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.rl_about).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> true);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("新增课程搜索"));
        // The dialog's right button queues the download and shows the background-download toast.
        dialog.findViewById(R.id.tv_click_right).performClick();
        assertEquals("后台下载中...", TestSupport.lastToast());

        long id = downloadId();
        DownloadManager.Request request = shadowOf(downloads()).getRequest(id);
        assertEquals(TestSupport.server().url() + "files/app-1.0.5.apk", shadowOf(request).getUri().toString());
        File apk = new File(shadowOf(request).getDestination().getPath());
        // The APK goes to the app's own external Downloads directory under the name taken from the
        // server's file path.
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apk.getParentFile());
        // Robolectric's cursor answers getInt only for the status column, so the presenter's
        // byte counts read 0 and its progress branch cannot run here; the status poll ends on success.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // another download finishing is not this one
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        // A completion broadcast carrying another download's id must start nothing.
        waitFor(() -> true);
        assertNull(shadowOf(a).getNextStartedActivity());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitFor(() -> true);
        // Only the broadcast with the queued id leads to the install intent.
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.ly.yls.provider/download/" + apk.getName(), install.getDataString());
    }

    @Test
    public void aFailedUpdateDownloadIsNotInstalled() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.tv_new).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.rl_about).performClick();
        waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_click_right).performClick();
        long id = downloadId();
        // Same flow as the previous test, but the request is marked failed before the completion
        // broadcast with the matching id.
        shadowOf(shadowOf(downloads()).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitFor(() -> true);
        // Nothing is started, so a failed download never reaches the installer.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aboutSaysUpToDateWhenTheInstalledVersionIsNotOlder() {
        // As if this build were already the server's version 6.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(6);
        // With the installed version code at 6, the version check finds nothing newer.
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The click is repeated inside the loop until a dialog exists, so the test does not depend
        // on when the version check answers.
        waitFor(() -> {
            a.findViewById(R.id.rl_about).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        // tv_new stays hidden when the installed code is not lower than the server's.
        assertEquals(View.GONE, a.findViewById(R.id.tv_new).getVisibility());
        assertEquals("当前已是最新版本！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    private DownloadManager downloads() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** The id the app's single download was queued under. */
    private long downloadId() {
        // An unfiltered query returns every download; asserting a count of one makes the id below
        // unambiguous.
        Cursor c = downloads().query(new DownloadManager.Query());
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // getColumnIndex returns -1 for a missing column, which would make getLong throw.
        return c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
    }

    @Test
    public void logOutEndsTheSessionAndShowsLogin() {
        TestSupport.loginAs("13900000705");
        // Kept so that, after logging out, the test can prove the server no longer accepts this
        // token.
        String token = UserContext.getToken();
        FragmentActivity host = meTab().get();
        host.findViewById(R.id.tv_login_out).performClick();
        // The tab's button only opens a confirmation dialog; its own tv_login_out button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_login_out).performClick();
        waitFor(() -> !UserContext.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
        // Putting the old token back locally and calling the server gets the login-required
        // answer, so logging out ended the session on the server too.
        UserContext.setToken(token);
        assertEquals("请先登录", await(user.getApplyRecordList(1)).error.getErrorMsg());
    }

    @Test
    public void notLoggedInAnswerClearsTheLoginAndShowsLogin() {
        TestSupport.loginAs("13900000706");
        // Ends the session on the server only, leaving UserContext still logged in with a dead
        // token.
        await(user.logOut());
        SchoolInfoActivity a = Robolectric.buildActivity(SchoolInfoActivity.class).setup().get();
        // The page's first request gets the not-logged-in answer, which clears the local login,
        // shows a toast, opens LoginActivity and finishes the page.
        waitFor(a::isFinishing);
        assertFalse(UserContext.isLogin());
        assertEquals("您还未登录，请先登录", TestSupport.lastToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
