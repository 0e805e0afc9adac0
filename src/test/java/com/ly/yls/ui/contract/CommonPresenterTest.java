/*
 * Exercises CommonPresenter's upload, download and patch-info calls through a recording view that
 * implements both view interfaces and logs each callback as a string. Each test waits on the
 * view's last(), which blocks until the log ends in a result or an error rather than in progress.
 * It then checks the returned URL, the saved file's path and content, the version info, or that
 * only an error arrived.
 */
package com.ly.yls.ui.contract;

import com.ly.yls.TestSupport;
import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.user.VersionInfo;
import com.ly.yls.common.GlobalConstants;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.http.upload.Progress;
import com.ly.yls.ui.contract.common.CommonContract;
import com.ly.yls.ui.contract.common.CommonPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** CommonPresenter's file and patch calls against the stand-in server, seen through the view callbacks. */
@RunWith(RobolectricTestRunner.class)
public class CommonPresenterTest {

    /** Records the callbacks in order: "progress", "uploaded <url>", "saved <path>", "version <name>", "error <msg>". */
    static class View implements CommonContract.UpLoadView, CommonContract.DownLoadView {
        /**
         * Shared by every callback, so the order of uploads, saves, versions and errors stays
         * visible in one list.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Set only by setVersionInfo; it stays null when the patch call fails.
         */
        VersionInfo version;

        public void upLoadSucceed(Response<String> response) { events.add("uploaded " + response.getData()); }
        public void upLoadError(ErrorInfo errorInfo) { events.add("error " + errorInfo.getErrorMsg()); }
        public void progress(Progress progress) {
            // Progress is recorded at most once, however many times it is reported, so the tests
            // can expect it at index 0.
            if (!events.contains("progress")) events.add("progress");
        }
        public void downloadSucceed(String path) { events.add("saved " + path); }
        public void downloadError(ErrorInfo errorInfo) { events.add("error " + errorInfo.getErrorMsg()); }
        public void setVersionInfo(VersionInfo versionInfo) { version = versionInfo; events.add("version"); }
        public void loadError(ErrorInfo errorInfo) { events.add("error " + errorInfo.getErrorMsg()); }

        String last() {
            // Waits until at least one event exists and the newest one is not "progress", meaning
            // a result or an error has arrived.
            TestSupport.waitFor(() -> events.size() > 0 && !"progress".equals(events.get(events.size() - 1)));
            return events.get(events.size() - 1);
        }
    }

    private final View view = new View();
    private CommonPresenter presenter;

    @Before
    public void setUp() {
        TestSupport.reset();
        // A new presenter for each test, created after the reset and bound to this test's
        // recording view.
        presenter = new CommonPresenter(view);
    }

    @Test
    public void uploadThenDownloadReportProgressThenTheResult() throws Exception {
        File file = File.createTempFile("homework", ".txt");
        // Known UTF-8 text, so the download can later be compared with the upload byte for byte.
        Files.write(file.toPath(), "作业：口算20题".getBytes(StandardCharsets.UTF_8));
        presenter.uploadFile(file, "homework", "1");
        String url = view.last().substring("uploaded ".length());
        // The server hands back a URL under its files path that keeps the .txt extension; the URL
        // is also the failure message.
        assertTrue(url, url.startsWith(TestSupport.server().url() + "files/") && url.endsWith(".txt"));
        assertEquals("progress", view.events.get(0));

        view.events.clear();
        presenter.downloadFile(url, "homework-copy.txt");
        String path = view.last().substring("saved ".length());
        // The presenter saves under GlobalConstants.AppDirConstants.DOWNLOAD with the file name it
        // was given.
        assertEquals(new File(GlobalConstants.AppDirConstants.DOWNLOAD, "homework-copy.txt").getAbsolutePath(), path);
        assertEquals("作业：口算20题", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        // Cleared before the download, so this checks the download's own progress callback, not
        // the upload's.
        assertEquals("progress", view.events.get(0));
    }

    @Test
    public void patchInfoReachesTheView() {
        presenter.getPatchInfo();
        assertEquals("version", view.last());
        // Version code 6 and the patch archive's URL come from the server's patch answer.
        assertEquals(6, view.version.getVersionCode());
        assertEquals(TestSupport.server().url() + "files/patch-1.0.5.zip", view.version.getDownloadUrl());
    }

    @Test
    public void failuresGoToTheErrorCallbacks() {
        presenter.downloadFile(TestSupport.server().url() + "files/missing.zip", "missing.zip");
        // A missing file yields an error callback and never a saved path.
        assertTrue(view.last().startsWith("error "));
        assertTrue(view.events.stream().noneMatch(e -> e.startsWith("saved")));

        view.events.clear();
        // Changed before a new presenter is constructed for the patch call; the test expects a
        // request to this address to fail.
        GlobalConstants.Common.SERVER_URL = "http://127.0.0.1:1/";
        new CommonPresenter(view).getPatchInfo();
        assertTrue(view.last().startsWith("error "));
        assertNull(view.version);
    }
}
