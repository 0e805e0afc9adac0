/*
 * Opens InformationDetailsActivity for information ids the StubServer serves and checks how it
 * renders the returned content: title and date, text blocks, a video block, and image blocks that
 * cannot be shown. It also checks the share dialog's copy and browser actions on the item's URL,
 * and the server's message for an unknown id. HtmlUtils.parse is tested directly on small
 * rich-text strings. Content loads asynchronously, so each test waits with TestSupport.waitFor on
 * the view state it needs before asserting.
 */
package com.ly.yls.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.yls.R;
import com.ly.yls.TestSupport;
import com.ly.yls.open.share.ShareDialog;
import com.ly.yls.ui.activity.home.InformationDetailsActivity;
import com.ly.yls.ui.view.video.VideoUiView;
import com.ly.yls.utils.HtmlUtils;
import com.ly.yls.utils.UIHelper;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The information detail page against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InformationDetailsTest {
    private String serverUrl;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Kept because both the share link and the image URLs in the tests are built from the
        // server's base URL.
        serverUrl = TestSupport.server().url();
    }

    private Activity open(String id) {
        // The activity reads which information item to load from the "id" extra.
        Intent intent = new Intent().putExtra("id", id);
        return Robolectric.buildActivity(InformationDetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTextBlocksAndSharesItsUrl() {
        Activity activity = open("1");
        TestSupport.waitFor(() -> !text(activity, R.id.tv_title).isEmpty());
        assertEquals("春季课程报名开始啦", text(activity, R.id.tv_title));
        // Only the shape of the date is checked: four, two and two digits joined by hyphens.
        assertTrue(text(activity, R.id.tv_time).matches("\\d{4}-\\d{2}-\\d{2}"));
        LinearLayout content = activity.findViewById(R.id.ll_content);
        // Item 1 renders three child blocks. The first and last are checked by their text.
        assertEquals(3, content.getChildCount());
        assertEquals("春季课程现已开放报名，名额有限，先到先得。",
                ((TextView) content.getChildAt(0).findViewById(R.id.article_content)).getText().toString());
        assertEquals("报名成功后可在“我的-报名记录”中查看。",
                ((TextView) content.getChildAt(2).findViewById(R.id.article_content)).getText().toString());

        // The expected share link is the server base URL, then a fixed path, then the item id 1.
        String url = serverUrl + "m/ExpertsBBS/BBSInfo/1";
        activity.findViewById(R.id.activity_title_image_right).performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        // The copy action must put exactly the share link on the clipboard as the primary clip.
        dialog.findViewById(R.id.ll_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.activity_title_image_right).performClick();
        dialog.findViewById(R.id.ll_share_browser).performClick();
        // The browser action starts a chooser. Its EXTRA_INTENT is a view intent whose data is the
        // same share link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, view.getDataString());
    }

    @Test
    public void rendersVideoBlock() {
        Activity activity = open("2");
        LinearLayout content = activity.findViewById(R.id.ll_content);
        // Item 2 renders two blocks, and the second holds a VideoUiView.
        TestSupport.waitFor(() -> content.getChildCount() == 2);
        assertTrue(content.getChildAt(1).findViewById(R.id.article_video_player) instanceof VideoUiView);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesThatCannotBeFetchedOrReadLeaveTheirPlace() {
        List<Throwable> unhandled = new ArrayList<>();
        // RxJava sends errors that no subscriber handles to RxJavaPlugins' error handler.
        // Collecting them lets the test assert that none occurred. RxJavaPlugins.reset in finally
        // restores the default handler for later tests.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            Activity activity = open("3");
            LinearLayout content = activity.findViewById(R.id.ll_content);
            TestSupport.waitFor(() -> content.getChildCount() == 1);
            // Adds three blocks to the same container: an image URL with no file behind it, a URL
            // whose file exists but is not a picture, and a closing text block.
            UIHelper.setInfoContent(activity, content, "[{type:2,value:'" + serverUrl + "files/none.png'},"
                    + "{type:2,value:'" + serverUrl + "files/app-1.0.5.apk'},{type:1,value:'完'}]");
            SubsamplingScaleImageView notAPicture = content.getChildAt(1).findViewById(R.id.article_image);
            // Waits until the image view at index 1 reports an image. It then lets one more second
            // of real time pass, so a late failure from the other fetch can reach the error
            // handler before the list is checked.
            TestSupport.waitFor(notAPicture::hasImage);
            long end = System.currentTimeMillis() + 1000;
            TestSupport.waitFor(() -> System.currentTimeMillis() > end);
            assertEquals("[]", unhandled.toString());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void richTextImagesNeedNoTitle() {
        // Text and img tags become content and image entries in document order. An img with no
        // title is still an image entry.
        assertEquals("[{content=文字}, {image=a.png}, {content=尾}]",
                HtmlUtils.parse("文字<img src=\"a.png\"/>尾").toString());
        // A wrapping p with a class, and a title on one img, leave the output as two plain image
        // entries.
        assertEquals("[{image=b.png}, {image=c.png}]",
                HtmlUtils.parse("<p class=\"x\"><img src=\"b.png\"/><img src=\"c.png\" title=\"c\"/></p>").toString());
    }

    @Test
    public void unknownItemShowsTheServerMessage() {
        Activity activity = open("999");
        // Id 999 is unknown to the server, so its message appears as a toast and the share button
        // stays hidden.
        TestSupport.waitFor(() -> "资讯不存在".equals(TestSupport.lastToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.activity_title_image_right).getVisibility());
    }
}
