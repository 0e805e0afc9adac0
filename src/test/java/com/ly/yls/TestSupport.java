package com.ly.yls;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.ly.yls.access.RequestFactory;
import com.ly.yls.access.user.IUserRequest;
import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.common.GlobalConstants;
import com.ly.yls.common.UserContext;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.http.error.OnError;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import com.ly.yls.manager.ActivityStack;

import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: one stand-in server per test sandbox, the app pointed at it, and waiting for
 * answers that arrive on the main looper.
 */
public final class TestSupport {
    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer();
                // Port 0 lets the system choose a free port.
                server.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call, not just the first, so each caller points the app back at this
        // server.
        GlobalConstants.Common.SERVER_URL = server.url();
        return server;
    }

    /** Logs the phone in through the request classes and keeps the session in UserContext, as a login does. */
    public static UserBean loginAs(String phone) {
        IUserRequest user = (IUserRequest) RequestFactory.create(RequestFactory.USER);
        // The code must be sent before lastCaptcha can return it.
        await(user.sendCaptcha(phone));
        Response<UserBean> answer = await(user.userLogin(phone, server().lastCaptcha(phone))).value;
        // A failed login leaves value null, so these lines throw instead of storing a half
        // session.
        UserContext.setToken(answer.getToken());
        UserContext.setUserInfoBean(answer.getData());
        UserContext.setUserId(answer.getData().getUid());
        return answer.getData();
    }

    /** Forgets the session and finishes the activities a previous test left on the stack. */
    public static void reset() {
        ActivityStack.finishStack();
        UserContext.setUserInfoBean(null);
        UserContext.setToken("");
        UserContext.setUserId("");
        // Points SERVER_URL back at the server after the session is cleared.
        server();
    }

    /** The text of the last toast (UIHelper shows them through TipsToast's layout). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown. Assumes the toast's view holds a tv_message
        // TextView.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline of 10,000 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs queued main-looper tasks. The sleep gives background threads time to post their
            // answers.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Flushes tasks queued by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a request ended with: its value or the ErrorInfo the app's OnError path made of its error. */
    public static final class Result<T> {
        public T value;
        public ErrorInfo error;
    }

    public static <T> Result<T> await(Observable<T> request) {
        Result<T> result = new Result<>();
        // The flag is set in callbacks and read by the waiting loop.
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        request.subscribe(v -> {
            result.value = v;
            done.set(true);
        }, (OnError) e -> {
            result.error = e;
            done.set(true);
        });
        waitFor(done::get);
        return result;
    }
}
