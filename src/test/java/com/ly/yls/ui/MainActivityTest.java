/*
 * Starts MainActivity as a logged-in user against the StubServer and exercises its three
 * fragments: tab switching with the matching overlay backgrounds, the update dialog, the home
 * feed's banner, paging and refresh, the course list's end of paging, and the user tab's menu
 * targets. Helpers find a fragment by its container id and the views inside it. settle advances
 * the main looper in 100 ms steps until a SmartRefreshLayout is back in RefreshState.None, and the
 * tests call it before starting the next load or refresh. Further tests cover a failed load-more
 * on a separate server, removal from ActivityStack when the system destroys the activity, the
 * network-error state view, and the back button.
 */
package com.ly.yls.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ly.yls.R;
import com.ly.yls.TestSupport;
import com.ly.yls.common.GlobalConstants;
import com.ly.yls.manager.ActivityStack;
import com.ly.yls.manager.Setting;
import com.ly.yls.ui.activity.home.HomeFragment;
import com.ly.yls.ui.activity.home.InformationDetailsActivity;
import com.ly.yls.ui.view.dialog.UpdateDialog;
import com.ly.yls.utils.PreferencesUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen with a logged-in user: tabs, the information feed, the course and me tabs, back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Every test in this class runs as this signed-in user unless it overrides state itself.
        TestSupport.loginAs("13800000000");
    }

    private void start() {
        // setup drives the activity through create, start and resume, so its fragments and views
        // exist when the test looks them up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment fragment(int id) {
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    private <T extends View> T view(int fragmentId, int viewId) {
        return fragment(fragmentId).getView().findViewById(viewId);
    }

    private int count(int fragmentId) {
        RecyclerView list = view(fragmentId, R.id.rv_list);
        return list.getAdapter().getItemCount();
    }

    private void tab(int radioId, int fragmentId) {
        activity.findViewById(radioId).performClick();
        // The fragment switch completes asynchronously, so the helper waits until the target
        // fragment is no longer hidden.
        TestSupport.waitFor(() -> !fragment(fragmentId).isHidden());
    }

    /** Runs the clock until the refresh layout's finishing animation is over. */
    private static void settle(SmartRefreshLayout refresh) {
        TestSupport.waitFor(() -> {
            // Each step moves the clock 100 ms before checking the state, so the refresh layout's
            // finishing animation can actually run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
    }

    @Test
    public void tabsSwitchWithTheirOverlays() {
        start();
        // The course fragment is hidden only once startup has switched fragments, so the test
        // waits for that before checking the other two.
        TestSupport.waitFor(() -> fragment(R.id.fragment_course).isHidden());
        assertFalse(fragment(R.id.fragment_home).isHidden());
        assertTrue(fragment(R.id.fragment_user).isHidden());
        tab(R.id.rb_course_layout, R.id.fragment_course);
        assertTrue(fragment(R.id.fragment_home).isHidden());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_course_checked_bg).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.fl_home_bg).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.fl_home_checked_bg).getVisibility());
        tab(R.id.rb_user_layout, R.id.fragment_user);
        assertTrue(fragment(R.id.fragment_course).isHidden());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_user_bg).getVisibility());
    }

    @Test
    public void silentUpdateCheckOffersTheNewVersion() {
        start();
        // No user action is needed: the update dialog appears on its own after start and must be
        // showing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeShowsBannerPageOneThenPageTwo() {
        start();
        // Page 1 of the feed holds 10 items. Load-more raises the count to 12, so page 2 adds 2,
        // and refresh brings it back to 10, so refreshing replaces the list with page 1.
        TestSupport.waitFor(() -> count(R.id.fragment_home) == 10);
        ViewGroup banner = view(R.id.fragment_home, R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // the banner's pager holds the three slides; a tap on the first opens its item
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Tapping the first slide must open InformationDetailsActivity with id "1".
        pager.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));

        SmartRefreshLayout refresh = view(R.id.fragment_home, R.id.refreshLayout);
        refresh.autoLoadMore();
        TestSupport.waitFor(() -> count(R.id.fragment_home) == 12);
        // The load-more animation must finish before autoRefresh is called.
        settle(refresh);
        refresh.autoRefresh();
        TestSupport.waitFor(() -> count(R.id.fragment_home) == 10);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // the feed on a server of its own, which goes away for one load-more
        StubServer own = new StubServer();
        // Port 0 lets the server take any free port. The port is then remembered so the server can
        // come back on the same one, since SERVER_URL still points there.
        own.start(0);
        GlobalConstants.Common.SERVER_URL = own.url();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so home.getView() is available on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = home.getView().findViewById(R.id.rv_list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.refreshLayout);
        int port = URI.create(own.url()).getPort();
        // With the server stopped, the first load-more must still start (autoLoadMore returns
        // true) but fail. settle then waits for the layout to come back to rest.
        own.stop();
        assertTrue(refresh.autoLoadMore());
        settle(refresh);
        // After the restart, a second load-more is accepted and the list reaches 12 items, so the
        // second page arrives after the failed attempt.
        own.start(port);
        try {
            assertTrue(refresh.autoLoadMore());
            TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            own.stop();
        }
    }

    @Test
    public void aPageTheSystemDestroysLeavesTheStack() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ActivityStack.isExistsStack(MainActivity.class));
        // Destroying without finish() is how the system tears down an activity, as isFinishing
        // being false confirms. MainActivity must still leave ActivityStack.
        main.pause().stop().destroy();
        assertFalse(main.get().isFinishing());
        assertFalse(ActivityStack.isExistsStack(MainActivity.class));
    }

    @Test
    public void homeShowsNetworkErrorState() {
        // Nothing listens on loopback port 1, so the first feed request fails with a network
        // error.
        GlobalConstants.Common.SERVER_URL = "http://127.0.0.1:1/";
        start();
        SmartRefreshLayout refresh = view(R.id.fragment_home, R.id.refreshLayout);
        // StateView wraps the refresh layout: content, empty view, net-error view
        ViewGroup state = (ViewGroup) refresh.getParent();
        // The third child, the network-error view, becomes visible, while the second, the empty
        // view, stays gone.
        TestSupport.waitFor(() -> state.getChildAt(2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, state.getChildAt(1).getVisibility());
    }

    @Test
    public void courseTabPages() {
        start();
        tab(R.id.rb_course_layout, R.id.fragment_course);
        // The course list's first page holds 6 items.
        TestSupport.waitFor(() -> count(R.id.fragment_course) == 6);
        SmartRefreshLayout refresh = view(R.id.fragment_course, R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        settle(refresh);
        // page 2 is empty: the list stays and paging ends
        assertEquals(6, count(R.id.fragment_course));
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void meTabShowsUserAndOpensEachMenuTarget() throws Exception {
        start();
        tab(R.id.rb_user_layout, R.id.fragment_user);
        assertEquals("张小明", ((TextView) view(R.id.fragment_user, R.id.tv_name)).getText().toString());
        assertEquals("阳光实验小学 | 三年级 | 2班", ((TextView) view(R.id.fragment_user, R.id.tv_info)).getText().toString());
        // Each menu entry starts an activity when clicked. That activity is then built with the
        // same intent, and it must not finish immediately, so the intent carried what it needs.
        for (int id : new int[]{R.id.fl_user_info, R.id.rl_about, R.id.tv_school_info, R.id.tv_apply_record, R.id.tv_contact_customer}) {
            view(R.id.fragment_user, id).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            Activity target = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            assertFalse(target.isFinishing());
        }
    }

    @Test
    public void backOnceHintsThenTwiceExits() throws Exception {
        start();
        // The first press only shows the hint toast and leaves the activity running.
        activity.onBackPressed();
        assertEquals("再按一次退出", TestSupport.lastToast());
        assertFalse(activity.isFinishing());
        // the second press must fall in a later millisecond (MainActivity treats 0 ms like a first press)
        Thread.sleep(20);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithBackgroundRunGoesHome() {
        // With BACKGROUND_RUN stored as true before start, back must not finish the activity.
        // Instead it starts an intent with the home category, which sends the app to the home
        // screen.
        new PreferencesUtil(RuntimeEnvironment.getApplication()).setSettingParam(Setting.BACKGROUND_RUN.name(), true);
        start();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
