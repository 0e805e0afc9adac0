/*
 * Runs the user, course and home request objects from RequestFactory against the StubServer that
 * TestSupport provides. TestSupport.await turns each asynchronous call into a Result, which
 * carries either a value or an error. setUp calls TestSupport.reset before it fetches the server
 * and builds the request objects, so no test sees state left by another. Tests that need a
 * signed-in user call TestSupport.loginAs before their first request. Tests that need a failing
 * connection overwrite GlobalConstants.Common.SERVER_URL.
 */
package com.ly.yls.access;

import android.os.Handler;
import android.os.Looper;

import com.ly.yls.TestSupport;
import com.ly.yls.TestSupport.Result;
import com.ly.yls.access.course.ICourseRequest;
import com.ly.yls.access.home.IHomeRequest;
import com.ly.yls.access.user.IUserRequest;
import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.bean.home.OrderPayBean;
import com.ly.yls.bean.user.ApplyRecordBean;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.common.GlobalConstants;
import com.ly.yls.common.GlobalMessageType;
import com.ly.yls.http.upload.Progress;
import com.ly.yls.manager.MessageCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.ly.yls.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The request classes as the presenters get them from RequestFactory, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private StubServer server;
    private IUserRequest user;
    private ICourseRequest course;

    @Before
    public void setUp() {
        TestSupport.reset();
        server = TestSupport.server();
        user = (IUserRequest) RequestFactory.create(RequestFactory.USER);
        course = (ICourseRequest) RequestFactory.create(RequestFactory.COURSE);
    }

    @Test
    public void captchaLoginChecksTheCode() {
        String phone = "13800000000";
        assertEquals("1", await(user.sendCaptcha(phone)).value.getData().getIsRegistered());
        // Sends whichever of two six-digit codes differs from the one the server last issued, so
        // the login is wrong whatever code was generated. For example, if the server sent 000000,
        // the test submits 111111.
        Result<Response<UserBean>> wrong = await(user.userLogin(phone, "000000".equals(server.lastCaptcha(phone)) ? "111111" : "000000"));
        assertEquals("验证码错误", wrong.error.getErrorMsg());
        // A rejected code is an error the server reported, so isNetworkError must be false. That
        // is what separates it from the unreachable-server case below.
        assertFalse(wrong.error.isNetworkError());

        // The valid code is read back from the server, not from the sendCaptcha response, so the
        // test works whatever code the server picks.
        Response<UserBean> right = await(user.userLogin(phone, server.lastCaptcha(phone))).value;
        assertEquals("张小明", right.getData().getName());
        assertFalse(right.getToken().isEmpty());
    }

    @Test
    public void courseListPagesAndSearchesByTitle() {
        // With an empty keyword, page 1 holds all six courses and page 2 is empty, so a page here
        // holds at least six items. The keyword search then narrows the list to a single title.
        List<CourseBean> page1 = await(course.getCourseList("", 1)).value.getData();
        assertEquals(6, page1.size());
        assertTrue(await(course.getCourseList("", 2)).value.getData().isEmpty());
        List<CourseBean> found = await(course.getCourseList("数学", 1)).value.getData();
        assertEquals(1, found.size());
        assertEquals("趣味数学思维", found.get(0).getTitle());
    }

    @Test
    public void orderIsCreatedThenReadAndListed() {
        // applyCourse and getApplyRecordList act for the current user, so loginAs sets one before
        // the first call.
        TestSupport.loginAs("13900000101");
        OrderPayBean order = await(course.applyCourse("c1", GlobalConstants.PayWay.FREE)).value.getData();
        // getOrderInfo receives the new order's id for both of its arguments. The receipt must
        // show the course as owned.
        CourseBean receipt = await(course.getOrderInfo(order.getId(), order.getId())).value.getData();
        assertEquals("少儿美术启蒙", receipt.getTitle());
        assertEquals("1", receipt.getHasCourse());
        // The order just created is expected as the first record on page 1.
        List<ApplyRecordBean> records = await(user.getApplyRecordList(1)).value.getData();
        assertEquals(order.getId(), records.get(0).getOrderId());

        // An ALIPAY order must come back with non-empty Alipay parameters. Course c2 is full, so
        // applying for it fails with the server's own message.
        OrderPayBean alipay = await(course.applyCourse("c4", GlobalConstants.PayWay.ALIPAY)).value.getData();
        assertTrue(alipay.getAliPayParameters().length() > 0);
        assertEquals("报名人数已满", await(course.applyCourse("c2", GlobalConstants.PayWay.WECHAT)).error.getErrorMsg());
    }

    @Test
    public void callWithoutLoginPostsUserNotLogin() {
        List<Integer> posted = new ArrayList<>();
        // The handler runs on the main looper and records the what code of every message the
        // MessageCenter delivers to it.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> posted.add(msg.what));
        MessageCenter.getInstance().addHandler(handler);
        try {
            Result<Response<List<ApplyRecordBean>>> result = await(user.getApplyRecordList(1));
            assertNotNull(result.error);
            // The not-logged-in message reaches the handler through the main looper after the call
            // has already failed, so the test waits for it instead of checking at once.
            TestSupport.waitFor(() -> !posted.isEmpty());
            assertEquals(GlobalMessageType.MessageType.USER_NOT_LOGIN, (int) posted.get(0));
        } finally {
            // Removing the handler in finally stops it from collecting messages in later tests,
            // even when an assertion fails.
            MessageCenter.getInstance().removeHandler(handler);
        }
    }

    @Test
    public void unreachableServerIsANetworkError() {
        // Nothing listens on loopback port 1, so the connection is refused. The error must be
        // flagged as a network error and still carry a message.
        GlobalConstants.Common.SERVER_URL = "http://127.0.0.1:1/";
        Result<?> result = await(((IHomeRequest) RequestFactory.create(RequestFactory.HOME)).getInformationList(1));
        assertTrue(result.error.isNetworkError());
        assertFalse(result.error.getErrorMsg().isEmpty());
    }

    @Test
    public void uploadThenDownload() throws Exception {
        TestSupport.loginAs("13800000000");
        File file = File.createTempFile("note", ".txt");
        Files.write(file.toPath(), "课程笔记".getBytes(StandardCharsets.UTF_8));
        List<Progress> progress = new ArrayList<>();
        // uploadFile describes the upload and upload(...) starts it, passing each Progress to the
        // callback. The value is the URL the server returns for the stored file.
        String url = await(user.uploadFile(file, "avatar", "1").upload(progress::add)).value.getData();
        assertFalse(progress.isEmpty());

        // Downloading that URL must give back the same UTF-8 text in a file under the DOWNLOAD
        // directory. The empty callback ignores progress.
        String path = await(user.downloadFile(url, "note.txt").download(p -> { })).value;
        assertEquals("课程笔记", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        assertTrue(path.startsWith(GlobalConstants.AppDirConstants.DOWNLOAD));
    }
}
