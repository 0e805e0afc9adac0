/*
 * Walks from course details through OrderConfirmActivity to payment and the ApplySucceedActivity
 * receipt, and through the enrolment record list, reusing CourseScreensTest's helpers. The Alipay
 * outcome is steered with PayTask.setTestResultStatus, which is cleared after each test so a
 * status set in one test cannot leak into the next. The tests check results through the
 * application's started-activity queue, peeked by started and consumed by next, together with
 * toasts, finishing state and the receipt's fields. Each paying test logs in a different account,
 * so orders from one test do not show up in another.
 */
package com.ly.yls.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.ly.yls.R;
import com.ly.yls.TestSupport;
import com.ly.yls.access.RequestFactory;
import com.ly.yls.access.course.ICourseRequest;
import com.ly.yls.open.pay.AliPayV2;
import com.ly.yls.open.pay.OnPayListener;
import com.ly.yls.ui.activity.course.ApplySucceedActivity;
import com.ly.yls.ui.activity.course.CourseDetailsActivity;
import com.ly.yls.ui.activity.course.OrderConfirmActivity;
import com.ly.yls.ui.activity.user.sub.ApplyRecordListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.ly.yls.ui.course.CourseScreensTest.details;
import static com.ly.yls.ui.course.CourseScreensTest.next;
import static com.ly.yls.ui.course.CourseScreensTest.open;
import static com.ly.yls.ui.course.CourseScreensTest.settle;
import static com.ly.yls.ui.course.CourseScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order, payment, receipt and enrolment records against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        // Clears any status a test set, so later tests start from the unpaid Alipay path.
        PayTask.setTestResultStatus(null);
    }

    /** The order screen for a course, reached from its details, with the agreement ticked. */
    private static OrderConfirmActivity order(String courseId) {
        details(courseId).findViewById(R.id.tv_apply_course).performClick();
        OrderConfirmActivity a = open(OrderConfirmActivity.class, next(OrderConfirmActivity.class));
        // The pay button stays disabled until the agreement is ticked, as the free-enrolment test
        // shows.
        a.findViewById(R.id.cb_agreement).performClick();
        return a;
    }

    private static boolean started() {
        // Peeks without consuming, so a later next still finds the same intent.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** The receipt the intent opens, once the server answered. */
    private static ApplySucceedActivity receipt(Intent intent) {
        ApplySucceedActivity a = open(ApplySucceedActivity.class, intent);
        // The order number is filled only after the receipt's request answers.
        TestSupport.waitFor(() -> !text(a, R.id.tv_order_no).isEmpty());
        return a;
    }

    @Test
    public void freeEnrolmentGoesToTheReceiptAndDetailsThenSayEnrolled() {
        TestSupport.loginAs("13900000601");
        // The controller is kept so the same details page can be cycled through its lifecycle
        // later.
        ActivityController<CourseDetailsActivity> details = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra("id", "c1")).setup();
        TestSupport.waitFor(() -> !text(details.get(), R.id.tv_title).isEmpty());
        assertEquals("￥0", text(details.get(), R.id.tv_price));
        details.get().findViewById(R.id.tv_apply_course).performClick();

        OrderConfirmActivity order = open(OrderConfirmActivity.class, next(OrderConfirmActivity.class));
        View pay = order.findViewById(R.id.tv_pay);
        assertFalse(pay.isEnabled());
        order.findViewById(R.id.cb_agreement).performClick();
        assertTrue(pay.isEnabled());
        pay.performClick();
        // Waits for any started activity; for this free course the default payment succeeds
        // without any Alipay status being set.
        TestSupport.waitFor(EnrolmentTest::started);
        assertEquals("支付成功", TestSupport.lastToast());
        assertTrue(order.isFinishing());

        Intent paid = next(ApplySucceedActivity.class);
        ApplySucceedActivity receipt = receipt(paid);
        // The receipt shows the order id that the order screen passed on as "orderId".
        assertEquals(paid.getStringExtra("orderId"), text(receipt, R.id.tv_order_no));
        assertEquals("少儿美术启蒙", text(receipt, R.id.tv_title));
        assertEquals("13900000601", text(receipt, R.id.tv_phone));
        assertEquals("￥0", text(receipt, R.id.tv_pay_price));

        // back on the details page, it reloads and opens the receipt instead of a new order
        details.pause().stop().restart().start().resume();
        TextView apply = details.get().findViewById(R.id.tv_apply_course);
        TestSupport.waitFor(() -> "报名凭证".equals(apply.getText().toString()));
        apply.performClick();
        // For an enrolled course the details page opens the receipt using the "id" extra instead
        // of opening a new order.
        assertEquals(paid.getStringExtra("orderId"), next(ApplySucceedActivity.class).getStringExtra("id"));
    }

    @Test
    public void alipayUnpaidStaysAndPaidGoesToTheReceipt() {
        TestSupport.loginAs("13900000602");
        OrderConfirmActivity a = order("c4");
        a.findViewById(R.id.rb_pay_alipay).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        // With no Alipay status set, paying ends in the cancel toast, the screen stays, and
        // nothing is started.
        TestSupport.waitFor(() -> "支付取消".equals(TestSupport.lastToast()));
        assertFalse(a.isFinishing());
        assertFalse(started());

        PayTask.setTestResultStatus("9000");
        // With the status set, the same button now completes the payment and moves to the receipt.
        a.findViewById(R.id.tv_pay).performClick();
        TestSupport.waitFor(EnrolmentTest::started);
        assertTrue(a.isFinishing());
        ApplySucceedActivity receipt = receipt(next(ApplySucceedActivity.class));
        assertEquals("支付宝支付", text(receipt, R.id.tv_pay_type));
        // The receipt records Alipay as the payment type and the course's 399 price.
        assertEquals("￥399", text(receipt, R.id.tv_pay_price));
    }

    @Test
    public void plainAlipayCallAnswersItsListener() {
        List<String> answers = new ArrayList<>();
        AliPayV2.get().setPayListener(new OnPayListener() {
            public void payOk() { answers.add("ok"); }
            public void payError(String err) { answers.add("error"); }
            public void payCancel() { answers.add("cancel"); }
        });
        // Calls the singleton directly, outside any order screen; the listener set just above
        // receives exactly one answer, an error.
        AliPayV2.get().pay1(Robolectric.buildActivity(Activity.class).setup().get(), "biz_content=c4");
        TestSupport.waitFor(() -> !answers.isEmpty());
        assertEquals("[error]", answers.toString());
    }

    @Test
    public void wechatWithoutTheClientSaysSo() {
        TestSupport.loginAs("13900000603");
        OrderConfirmActivity a = order("c5");
        // Paying with no method picked gives the toast saying the WeChat client is unavailable,
        // and the screen stays open.
        a.findViewById(R.id.tv_pay).performClick();
        TestSupport.waitFor(() -> a.getString(R.string.wechat_client_inavailable).equals(TestSupport.lastToast()));
        assertFalse(a.isFinishing());
        assertFalse(started());
    }

    @Test
    public void recordsListShowsTheCallersOrdersAndOpensTheReceipt() {
        TestSupport.loginAs("13900000604");
        ApplyRecordListActivity a = open(ApplyRecordListActivity.class, new Intent());
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        ViewGroup state = (ViewGroup) refresh.getParent();
        // A fresh account has no records yet, so the empty view appears first.
        settle(() -> state.getChildAt(1).getVisibility() == View.VISIBLE);

        ICourseRequest course = (ICourseRequest) RequestFactory.create(RequestFactory.COURSE);
        // Enrols straight through the course request, bypassing the order screen, then autoRefresh
        // reloads the list to show the new order.
        String orderId = TestSupport.await(course.applyCourse("c1", 0)).value.getData().getId();
        RecyclerView list = a.findViewById(R.id.rv_list);
        assertTrue(refresh.autoRefresh());
        settle(() -> list.getChildCount() == 1);
        // Once a row exists, the empty view is hidden again.
        assertEquals(View.GONE, state.getChildAt(1).getVisibility());

        list.getChildAt(0).performClick();
        ApplySucceedActivity receipt = receipt(next(ApplySucceedActivity.class));
        // Tapping the row opens the receipt for that same order.
        assertEquals(orderId, text(receipt, R.id.tv_order_no));
    }
}
