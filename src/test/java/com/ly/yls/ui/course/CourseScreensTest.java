/*
 * Drives the course search, course details and teacher pages in Robolectric, opening each activity
 * directly with an intent and waiting on its views until the server's data has been applied. The
 * static helpers open, next, text, details and settle are also imported by EnrolmentTest. next
 * reads the application's started-activity queue, so it sees a start made by any activity. settle
 * moves the main looper's clock forward on each pass, for views that need layout frames or delayed
 * posts, such as LabelLinearLayout's tag rows and the refresh layout's state changes.
 */
package com.ly.yls.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.yls.R;
import com.ly.yls.TestSupport;
import com.ly.yls.access.RequestFactory;
import com.ly.yls.access.course.ICourseRequest;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.ui.activity.course.CourseDetailsActivity;
import com.ly.yls.ui.activity.course.OrderConfirmActivity;
import com.ly.yls.ui.activity.course.SearchCourseActivity;
import com.ly.yls.ui.activity.course.TeacherInfoActivity;
import com.ly.yls.ui.view.LabelLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course search, details and teacher screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume before the activity is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls, String key, String value) {
        // An explicit intent aimed at cls carrying one string extra, which is how the details page
        // receives the course id.
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value));
    }

    /** The next activity the app started; it must be of the given class. */
    static Intent next(Class<?> cls) {
        // Reading the application's shadow sees starts from any activity; the intent is consumed,
        // so each start can be taken once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Course details once the server answered. */
    static CourseDetailsActivity details(String id) {
        CourseDetailsActivity a = open(CourseDetailsActivity.class, "id", id);
        // A non-empty title marks that the details answer has been applied to the page.
        TestSupport.waitFor(() -> !text(a, R.id.tv_title).isEmpty());
        return a;
    }

    private static void search(SearchCourseActivity a, String key) {
        ((TextView) a.findViewById(R.id.et_search)).setText(key);
        // Searches through the button click rather than the keyboard action.
        a.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void searchFindsByTitleAndANewSearchStartsAgainAtPageOne() {
        SearchCourseActivity a = open(SearchCourseActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.rv_list);
        search(a, "少儿");
        // The search text matches two course titles.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);

        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when a load has begun; once the layout is back to None the
        // count is still two, so the later page added nothing.
        assertTrue(refresh.autoLoadMore());
        settle(() -> refresh.getState() == RefreshState.None);
        assertEquals(2, list.getAdapter().getItemCount());

        search(a, "数学");
        // A new term leaves only its single match, so the list was replaced and not appended to,
        // which means paging started over.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void searchWithNoResultShowsTheEmptyState() {
        SearchCourseActivity a = open(SearchCourseActivity.class, new Intent());
        // The refresh layout's parent holds the state views, and its second child is the empty
        // view.
        ViewGroup state = (ViewGroup) a.findViewById(R.id.refreshLayout).getParent();
        search(a, "天文");
        TestSupport.waitFor(() -> state.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void openCourseShowsItsDetailsAndLeadsToTheOrder() {
        CourseDetailsActivity a = details("c4");
        assertEquals("少儿编程入门", text(a, R.id.tv_title));
        assertEquals("￥399/期", text(a, R.id.tv_price));
        assertEquals("5/30人已报名", text(a, R.id.tv_apply_count));
        // Progress is the enrolled share as a whole percent: 5 of 30 gives 500 / 30 = 16.67, kept
        // as 16.
        assertEquals(16, ((ProgressBar) a.findViewById(R.id.pb_progress)).getProgress());
        assertEquals("王老师", text(a, R.id.tv_teacher_name));
        LabelLinearLayout tags = a.findViewById(R.id.ll_label_layout);
        // Three tags fit on one row, so the layout holds one row with three children.
        settle(() -> tags.getChildCount() == 1);
        assertEquals(3, ((ViewGroup) tags.getChildAt(0)).getChildCount());
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data.contains("图形化编程"));

        a.findViewById(R.id.tv_charges_details).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.popup_layout).getVisibility());
        RecyclerView fees = a.findViewById(R.id.popup_layout).findViewById(R.id.rv_list);
        // The charges popup lists three fee items.
        assertEquals(3, fees.getAdapter().getItemCount());

        TextView apply = a.findViewById(R.id.tv_apply_course);
        assertTrue(apply.isEnabled());
        apply.performClick();
        // The whole course bean travels to the order screen as the serializable extra "bean".
        CourseBean bean = (CourseBean) next(OrderConfirmActivity.class).getSerializableExtra("bean");
        assertEquals("c4", bean.getId());
    }

    @Test
    public void fullAndClosedCoursesCannotBeApplied() {
        TextView full = details("c2").findViewById(R.id.tv_apply_course);
        // A course that is full, and below one whose enrolment has closed, keep the apply button
        // disabled with matching text.
        assertFalse(full.isEnabled());
        assertEquals("报名人数已满", full.getText().toString());

        TextView closed = details("c3").findViewById(R.id.tv_apply_course);
        assertFalse(closed.isEnabled());
        assertEquals("报名已截止", closed.getText().toString());
    }

    @Test
    public void aLimitOfZeroOrNoneShowsNoProgress() {
        CourseDetailsActivity a = details("c4");
        ICourseRequest course = (ICourseRequest) RequestFactory.create(RequestFactory.COURSE);
        // Fetches the same bean straight from the server so its limit can be altered and fed back
        // to the page.
        CourseBean bean = TestSupport.await(course.getCourseDetails("c4")).value.getData();
        ProgressBar progress = a.findViewById(R.id.pb_progress);
        for (String limit : new String[]{"0", ""}) {
            bean.setEnrollmentLimit(limit);
            a.setCourseDetails(bean);
            // Both a zero limit and an empty one leave the progress at 0 without throwing.
            assertEquals(0, progress.getProgress());
        }
    }

    @Test
    public void teacherPageShowsTheTeacherAndFadesInTheTitleBar() {
        details("c4").findViewById(R.id.rl_teacher_layout).performClick();
        // The teacher page is built from the intent the details page started.
        TeacherInfoActivity a = open(TeacherInfoActivity.class, next(TeacherInfoActivity.class));
        TestSupport.waitFor(() -> !text(a, R.id.tv_name).isEmpty());
        assertEquals("王老师", text(a, R.id.tv_name));
        LabelLinearLayout tags = a.findViewById(R.id.ll_label_layout);
        settle(() -> tags.getChildCount() > 0);
        // three tags, two to a line
        assertEquals(2, tags.getChildCount());
        assertEquals(2, ((ViewGroup) tags.getChildAt(0)).getChildCount());
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data.contains("十五年"));

        View bar = a.findViewById(R.id.activity_layout);
        View scroll = a.findViewById(R.id.scrollView);
        scroll.scrollTo(0, 10);
        // Only ColorDrawable backgrounds work with this cast; at a 10 px scroll the title bar is
        // partly transparent.
        int alpha = ((ColorDrawable) bar.getBackground()).getAlpha();
        assertTrue(alpha > 0 && alpha < 255);
        scroll.scrollTo(0, 40);
        assertTrue(((ColorDrawable) bar.getBackground()).getAlpha() > alpha);
        scroll.scrollTo(0, 0);
        // The alpha rises with the scroll offset and returns to 0 at the top.
        assertEquals(0, ((ColorDrawable) bar.getBackground()).getAlpha());
    }

    /** Like waitFor, but lets the clock run so frames and delayed posts happen. */
    static void settle(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // idleFor runs every main-looper task due within the next 100 ms before each check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
