/*
 * Robolectric tests that drive the app's custom views, dialogs and media grid inside a bare
 * Activity, feeding hand-made touch events and asserting on view state and listener callbacks.
 * Each test starts from TestSupport.reset() and a fresh activity. show() mounts one view at a
 * fixed size and runs the main looper so the view is laid out before touch points are computed
 * from its width. idle() advances the paused main looper, which is how animations, posted
 * runnables and popups get to run. Tests that load from the test server poll with
 * TestSupport.waitFor instead of idling a fixed time.
 */
package com.ly.yls.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cmcy.medialib.PhotoPreviewActivity;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ly.yls.R;
import com.ly.yls.TestSupport;
import com.ly.yls.bean.home.MediaPickBean;
import com.ly.yls.bean.home.ProvinceItem;
import com.ly.yls.ui.adapter.MediaPickAdapter;
import com.ly.yls.ui.view.ClearEditText;
import com.ly.yls.ui.view.HorizontalView;
import com.ly.yls.ui.view.ScaleFrameLayout;
import com.ly.yls.ui.view.SearchBarWidget;
import com.ly.yls.ui.view.SelectEditText;
import com.ly.yls.ui.view.SiderBarView;
import com.ly.yls.ui.view.SpannableTextView;
import com.ly.yls.ui.view.UnscrollableGridView;
import com.ly.yls.ui.view.UnscrollableListView;
import com.ly.yls.ui.view.dialog.CitySelectDialog;
import com.ly.yls.ui.view.dialog.PicturePreViewDialog;
import com.ly.yls.ui.view.dialog.TipsDialog;
import com.ly.yls.ui.view.dialog.UploadProgressDialog;
import com.ly.yls.utils.TitleAnimation;
import com.ly.yls.utils.keyboardutil.AndroidKeyboard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Rebuilt before every test; every view, popup and dialog shown here is attached to it, and
     * its record of started intents is what the media grid tests read.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // Shared test state is reset before the activity is built, so each test starts from the
        // same TestSupport state.
        TestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due; idle(0) runs
     * only what is already due, such as a pending layout pass or a runnable just posted.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void pick(ListView list, int position) {
        // Row views are built first so that the shadow has a row at the position to click.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
        // The 100 ms idle lets work posted by the click handler run before the caller asserts,
        // such as a tab switch or a popup closing.
        idle(100);
    }

    /**
     * One single-pointer event in view-local coordinates with downTime and eventTime 0, dispatched
     * straight to the view; a gesture is built from several calls, one per action.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Replaces the activity's whole content with a new FrameLayout holding only this view at width
     * by height, so views from earlier calls are detached; idle(0) runs the layout so getWidth()
     * is valid on return.
     */
    private <V extends View> V show(V view, int width, int height) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(width, height));
        activity.setContentView(root);
        idle(0);
        return view;
    }

    @Test
    public void searchBarEditsClearsAndCancels() {
        SearchBarWidget bar = show(new SearchBarWidget(activity), 300, 60);
        List<String> events = new ArrayList<>();
        bar.setOnSearchListener(new SearchBarWidget.OnSearchListener() {
            public void onSearchCancel(View v, String text) { events.add("cancel:" + text); }
            public void onSearchChange(String text) { events.add(text); }
            public void onSearchClear() { events.add("clear"); }
        });
        // A DOWN on the search background is expected to move focus into the edit text.
        touch(bar.findViewById(R.id.ll_search_bg), MotionEvent.ACTION_DOWN, 10, 10);
        ClearEditText edit = bar.getEditTextSearch();
        assertTrue(edit.hasFocus());
        edit.setText("数学");
        idle(0);
        // The UP lands 2 px inside the right padding edge, where the trailing icon sits; the
        // assertion expects it to empty the field.
        touch(edit, MotionEvent.ACTION_UP, edit.getWidth() - edit.getPaddingRight() - 2, 5);
        assertEquals("", edit.getText().toString());
        edit.setText("英语");
        bar.findViewById(R.id.search_cancel_button).performClick();
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.tv_search).getVisibility());
        // Expected trace: setting 数学 reports a change, the icon tap reports an empty change and
        // then clear, 英语 reports a change, and cancel reports an empty change before
        // onSearchCancel, so cancel receives "" as its text.
        assertEquals("[数学, , clear, 英语, , cancel:]", events.toString());
    }

    @Test
    public void selectEditTextPicksFromItsList() {
        // drawableRight gives the collapsed icon and selectDownDrawable the expanded one; up holds
        // the collapsed drawable so its swap and restore can be checked by identity.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.selectDownDrawable, "@drawable/ic_check")
                .addAttribute(android.R.attr.drawableRight, "@drawable/ic_close").build();
        SelectEditText select = show(new SelectEditText(activity, attrs), 300, 60);
        Drawable up = select.getCompoundDrawables()[2];
        select.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"一年级", "二年级"}));
        List<String> picked = new ArrayList<>();
        // The item text has its position appended, so picking row 1 records "二年级1".
        select.setChangeRectangerListener((v, item, position) -> picked.add(item + position));
        // A tap on the right-edge icon is expected to open the list in a PopupWindow, found as the
        // application's latest popup, and to swap the icon.
        touch(select, MotionEvent.ACTION_UP, select.getWidth() - select.getPaddingRight() - 2, 10);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNotSame(up, select.getCompoundDrawables()[2]);
        // Lets the popup's content lay out before its list is populated and clicked.
        idle(0);
        // Picking row 1 must fill the text, call the listener once, close the popup and put back
        // the very same collapsed drawable.
        pick(popup.getContentView().findViewById(R.id.id_listview), 1);
        assertEquals("二年级", select.getText().toString());
        assertEquals("[二年级1]", picked.toString());
        assertFalse(popup.isShowing());
        assertSame(up, select.getCompoundDrawables()[2]);

        // without the expanded icon attribute the list still opens, under the one icon
        SelectEditText plain = show(new SelectEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.drawableRight, "@drawable/ic_close").build()), 300, 60);
        plain.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"一班"}));
        touch(plain, MotionEvent.ACTION_UP, plain.getWidth() - plain.getPaddingRight() - 2, 10);
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        // With no expanded icon given, the right drawable must still be there while the list is
        // open.
        assertNotNull(plain.getCompoundDrawables()[2]);
    }

    @Test
    public void siderBarReportsTheLetterUnderTheFinger() {
        // A 30 x 270 px bar; touch positions are in these coordinates.
        SiderBarView bar = show(new SiderBarView(activity), 30, 270);
        List<String> letters = new ArrayList<>();
        bar.setSiderBarListener(letters::add);
        touch(bar, MotionEvent.ACTION_DOWN, 10, 55);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 265);
        assertNotNull(bar.getBackground());
        touch(bar, MotionEvent.ACTION_UP, 10, 265);
        // Three events give two letters: DOWN reports F, the MOVE to the bottom reports #, and the
        // UP at that same spot adds nothing.
        assertEquals("[F, #]", letters.toString());
    }

    @Test
    public void horizontalViewKeepsItemsInStepAndReportsScrollState() {
        List<String> items = new ArrayList<>(Arrays.asList("语文", "数学", "英语"));
        // Every item is a 200 x 40 TextView, so three items already overflow the 300 px wide
        // strip.
        HorizontalView.Adapter<HorizontalView.ViewHolder> adapter = new HorizontalView.Adapter<HorizontalView.ViewHolder>() {
            public HorizontalView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(activity);
                text.setLayoutParams(new ViewGroup.LayoutParams(200, 40));
                return new HorizontalView.ViewHolder(text) { };
            }
            public void onBindViewHolder(HorizontalView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }
            public int getItemCount() {
                return items.size();
            }
        };
        HorizontalView strip = show(new HorizontalView(activity, null), 300, 40);
        strip.setAdapter(adapter);
        // The strip's first child is the row holding one child per adapter position, read directly
        // to check what was bound.
        ViewGroup row = (ViewGroup) strip.getChildAt(0);
        items.set(1, "奥数");
        items.add("美术");
        // Only position 1 is rebound: its text becomes 奥数, while the added 美术 does not appear
        // until notifyDataSetChanged brings the row to 4 children.
        adapter.notifyItemChanged(1);
        assertEquals("奥数", ((TextView) row.getChildAt(1)).getText().toString());
        adapter.notifyDataSetChanged();
        assertEquals(4, row.getChildCount());
        items.add("书法");
        // Position 4 is one past the 4 existing children, yet the change is expected to create and
        // bind that child.
        adapter.notifyItemChanged(4);
        assertEquals("书法", ((TextView) row.getChildAt(4)).getText().toString());
        idle(0);
        List<Integer> states = new ArrayList<>();
        strip.setOnScrollListener(states::add);
        // Finger drags 100 px left from x 250 to 150; scrollTo moves the content as a fling would,
        // so the UP finds the strip scrolled and reports settling before idle.
        touch(strip, MotionEvent.ACTION_DOWN, 250, 10);
        touch(strip, MotionEvent.ACTION_MOVE, 150, 10);
        strip.scrollTo(100, 0);
        touch(strip, MotionEvent.ACTION_UP, 150, 10);
        idle(100);
        assertEquals(Arrays.asList(HorizontalView.SCROLL_STATE_DRAGGING, HorizontalView.SCROLL_STATE_SETTLING,
                HorizontalView.SCROLL_STATE_IDLE), states);
        // a drag that ends where it began settles at once
        states.clear();
        touch(strip, MotionEvent.ACTION_DOWN, 150, 10);
        touch(strip, MotionEvent.ACTION_MOVE, 150, 10);
        touch(strip, MotionEvent.ACTION_UP, 150, 10);
        idle(100);
        // With no finger movement and no scroll there is no settling state between dragging and
        // idle.
        assertEquals(Arrays.asList(HorizontalView.SCROLL_STATE_DRAGGING, HorizontalView.SCROLL_STATE_IDLE), states);

        // The one-argument constructor takes the same adapter, by now holding five items, and
        // builds all five children.
        HorizontalView plain = show(new HorizontalView(activity), 300, 40);
        plain.setAdapter(adapter);
        assertEquals(5, ((ViewGroup) plain.getChildAt(0)).getChildCount());
    }

    /** A 200 px wide SpannableTextView holding label + intro, cut to maxLines with "... 查看全部&". */
    private SpannableTextView cutText(int maxLines, String intro, String label) {
        // WRAP_CONTENT height lets the view grow to its line count; the idle runs the layout on
        // which the cut depends.
        SpannableTextView text = show(new SpannableTextView(activity), 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        text.setMaxLines(maxLines);
        text.setSpanLabelText(intro, label);
        idle(0);
        String cut = text.getText().toString();
        // The cut text is the failure message, so a mismatch shows what was produced.
        assertTrue(cut, cut.endsWith("... 查看全部&"));
        return text;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void spannableTextCutsToMaxLinesAndExpandsOnTap() {
        String intro = "本课程通过有趣的游戏和故事带领孩子认识数字、图形与规律，培养观察力和逻辑思维，每节课都有动手练习和小组讨论。";
        SpannableTextView text = cutText(2, intro, "【数学】");
        String cut = text.getText().toString();
        Layout layout = text.getLayout();
        // One character into 查看全部, so the tap falls inside the link text rather than on its first
        // edge.
        int at = cut.indexOf("查看全部") + 1;
        // Layout positions are relative to the text area, so the total left padding is added, plus
        // 2 px into the character.
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at) + 2;
        // 4 px above the baseline of that character's line keeps the tap inside the glyphs of the
        // same line.
        float y = text.getTotalPaddingTop() + layout.getLineBaseline(layout.getLineForOffset(at)) - 4;
        touch(text, MotionEvent.ACTION_DOWN, x, y);
        touch(text, MotionEvent.ACTION_UP, x, y);
        assertEquals("【数学】" + intro, text.getText().toString());
        // Expanding lifts the line limit to Integer.MAX_VALUE along with restoring the full label
        // plus intro.
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void spannableTextKeepsTheLinesBeforeTheCutAndTakesAnEmptyLabel() {
        String intro = "周末书法课从握笔姿势和基本笔画讲起，逐步练习偏旁部首与间架结构，每位同学都有老师一对一点评，学期末举办作品展览。";
        SpannableTextView text = cutText(3, intro, "【书法】");
        String cut = text.getText().toString();
        // Everything before "..." must be a verbatim prefix of label plus intro, so the kept lines
        // are not altered.
        assertTrue(cut, ("【书法】" + intro).startsWith(cut.substring(0, cut.indexOf("..."))));

        // A short intro with an empty label fits, so the text is exactly the intro with no suffix.
        text.setSpanLabelText("短文", "");
        idle(0);
        assertEquals("短文", text.getText().toString());
    }

    @Test
    public void titleAnimationEndsOncePerShow() {
        View box = show(new View(activity), 10, 10);
        TitleAnimation animation = new TitleAnimation(box);
        // A 100 ms fade from 0 to 1; each 300 ms idle gives it time to finish.
        animation.setAnimationAlpha(100, 0f, 1f);
        List<String> ends = new ArrayList<>();
        animation.setOnAnimatorListener(() -> ends.add("end"));
        animation.onShowing();
        idle(300);
        animation.onShowing();
        idle(300);
        // Two shows must give exactly two ends, one each: the listener is neither lost after the
        // first run nor called twice.
        assertEquals("[end, end]", ends.toString());
    }

    @Test
    public void scaleFrameShrinksWhilePressed() {
        ScaleFrameLayout frame = show(new ScaleFrameLayout(activity), 100, 100);
        List<String> clicks = new ArrayList<>();
        frame.setOnClickListener(v -> clicks.add("click"));
        // Pressing and holding for 300 ms is expected to settle the scale at 0.9.
        touch(frame, MotionEvent.ACTION_DOWN, 50, 50);
        idle(300);
        assertEquals(0.9f, frame.getScaleX(), 0.001f);
        touch(frame, MotionEvent.ACTION_UP, 50, 50);
        idle(300);
        assertEquals(1f, frame.getScaleY(), 0.001f);
        // After the UP the scale returns to 1 and the frame's click listener runs once.
        assertEquals("[click]", clicks.toString());
    }

    @Test
    public void unscrollableListsLayOutEveryRow() {
        // Thirty rows in a 200 px tall ScrollView are far more than fit on screen.
        String[] rows = new String[30];
        Arrays.fill(rows, "行");
        UnscrollableListView list = new UnscrollableListView(activity);
        UnscrollableGridView grid = new UnscrollableGridView(activity);
        grid.setNumColumns(3);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        for (AbsListView view : new AbsListView[]{list, grid}) {
            view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
            column.addView(view);
        }
        ScrollView scroll = show(new ScrollView(activity), 300, 200);
        scroll.addView(column);
        idle(0);
        // Both views are expected to create a child for every one of the 30 items, the grid across
        // 3 columns, instead of only the visible ones.
        assertEquals(30, list.getChildCount());
        assertEquals(30, grid.getChildCount());
    }

    @Test
    public void keyboardObserverHearsOpenAndClose() {
        // A one-element array is the mutable value the anonymous FrameLayout reads; 0 means the
        // full root height is visible, any other value is the visible bottom edge.
        int[] visibleBottom = {0};
        FrameLayout content = new FrameLayout(activity) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect r) {
                // The test controls the visible display frame here, which is what a shrinking
                // window under an open keyboard would change.
                r.set(0, 0, getWidth(), visibleBottom[0] == 0 ? getRootView().getHeight() : visibleBottom[0]);
            }
        };
        activity.setContentView(content);
        idle(0);
        AndroidKeyboard keyboard = new AndroidKeyboard(activity, true, true);
        List<Boolean> shown = new ArrayList<>();
        keyboard.addKeyboardObserver((height, isShow) -> shown.add(isShow));
        int rootHeight = content.getRootView().getHeight();
        // Half the root height visible stands for an open keyboard; requestLayout with an idle
        // gives a layout pass in which the keyboard helper can see the change.
        visibleBottom[0] = rootHeight / 2;
        content.requestLayout();
        idle(0);
        // While open the content's height is set below the root height; after closing it goes back
        // to MATCH_PARENT, and the observer hears true then false.
        assertTrue(content.getLayoutParams().height < rootHeight);
        visibleBottom[0] = 0;
        content.requestLayout();
        idle(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getLayoutParams().height);
        assertEquals("[true, false]", shown.toString());
    }

    @Test
    public void citySelectWalksProvinceCityArea() {
        // Two provinces, each with one city holding one area, with names under p, n and s and a
        // code at each level.
        List<ProvinceItem> tree = JSON.parseArray("[{p:'浙江省',code:'33',c:[{n:'杭州市',code:'3301',a:[{s:'西湖区',code:'330106'}]}]},"
                + "{p:'北京',code:'11',c:[{n:'北京市',code:'1101',a:[{s:'朝阳区',code:'110105'}]}]}]", ProvinceItem.class);
        List<String> picked = new ArrayList<>();
        for (int province = 0; province < 2; province++) {
            // selectType 1 ends at the area and closes; 0 stays open for the street tab
            CitySelectDialog dialog = new CitySelectDialog(activity, tree, 1 - province);
            // The listener's codes arrive province, city, area, concatenated here: 33 + 3301 +
            // 330106 gives 333301330106.
            dialog.setOnSelectedListener((address, p, c, a) -> picked.add(address + " " + p + c + a));
            dialog.show();
            idle(0);
            ListView list = dialog.findViewById(R.id.ll_data);
            // Row 0 is 浙江省, row 1 is 北京; each pick is expected to move the dialog to the next tab
            // with the list reloaded.
            pick(list, province);
            assertTrue(((RadioButton) dialog.findViewById(R.id.rb_tab_city)).isChecked());
            pick(list, 0);
            assertTrue(((RadioButton) dialog.findViewById(R.id.rb_tab_area)).isChecked());
            pick(list, 0);
            // Only the selectType 0 dialog, on the second pass, is still showing after the area
            // pick.
            assertEquals(province == 1, dialog.isShowing());
        }
        // The second address starts at 北京市, without the province name that the first one carries.
        assertEquals("[浙江省/杭州市/西湖区 333301330106, 北京市/朝阳区 111101110105]", picked.toString());
    }

    @Test
    public void tipsDialogButtons() {
        TipsDialog tips = new TipsDialog(activity);
        // The <b> tags are read as markup, so the content view shows the plain sentence.
        tips.setText("确定<b>退出</b>吗？");
        List<String> clicks = new ArrayList<>();
        tips.setRightOnClickListener("退出", v -> clicks.add("right"));
        tips.show();
        assertEquals("确定退出吗？", ((TextView) tips.findViewById(R.id.tv_content)).getText().toString());
        tips.findViewById(R.id.tv_click_right).performClick();
        assertEquals("[right]", clicks.toString());
        // The right button runs its listener and leaves the dialog open; the left button closes
        // it.
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.tv_click_left).performClick();
        assertFalse(tips.isShowing());
    }

    @Test
    public void picturePreviewShowsAServerPictureOrSaysItFailed() {
        PicturePreViewDialog preview = new PicturePreViewDialog(activity);
        preview.show();
        SubsamplingScaleImageView photo = preview.findViewById(R.id.photo_image);
        preview.setData(TestSupport.server().url() + "files/info1.png");
        // A source width above 0 means the server picture was decoded into the view.
        TestSupport.waitFor(() -> photo.getSWidth() > 0);
        assertEquals(View.GONE, preview.findViewById(R.id.photo_image_loading).getVisibility());
        preview.setData(TestSupport.server().url() + "files/none.png");
        // A missing file is reported with a toast instead of a picture.
        TestSupport.waitFor(() -> "图片加载失败".equals(TestSupport.lastToast()));
    }

    /** What the medialib preview shows for the intent the grid sent. */
    private static View preview(Intent open) {
        // Builds the preview activity from the intent the grid sent; the view it shows is the
        // first child of the first child of the content frame.
        PhotoPreviewActivity shown = Robolectric.buildActivity(PhotoPreviewActivity.class, open).setup().get();
        return ((ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void mediaGridShowsItemsAndTheAddCell() throws Exception {
        // A real 8 x 8 PNG on disk gives each item a decodable local image.
        File pic = File.createTempFile("pick", ".png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(pic));
        List<Integer> adds = new ArrayList<>();
        MediaPickAdapter adapter = new MediaPickAdapter(activity, 1, adds::add);
        RecyclerView grid = show(new RecyclerView(activity), 300, 300);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(adapter);
        List<MediaPickBean> beans = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MediaPickBean bean = new MediaPickBean();
            bean.setUri(pic.getPath());
            beans.add(bean);
        }
        adapter.addAll(beans);
        idle(0);
        // Two items plus the add cell make three children, the add cell last.
        assertEquals(3, grid.getChildCount());
        View add = grid.getChildAt(2);
        assertEquals("2", ((TextView) add.findViewById(R.id.tv_count)).getText().toString());
        add.performClick();
        // The add cell shows the item count and passes 2 to the add callback.
        assertEquals("[2]", adds.toString());
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // Tapping an item image starts the preview with the item's local path in the "url" extra.
        assertEquals(pic.getPath(), open.getStringExtra("url"));
        ImageView image = (ImageView) preview(open);
        TestSupport.waitFor(() -> image.getDrawable() != null);
        grid.getChildAt(1).findViewById(R.id.img_del).performClick();
        idle(0);
        // Deleting the second item leaves one item and the add cell.
        assertEquals(2, grid.getChildCount());

        // a picture given back by its uploaded URL alone shows that picture
        MediaPickBean uploaded = new MediaPickBean();
        uploaded.setUrl(TestSupport.server().url() + "files/info1.png");
        adapter.addAll(Arrays.asList(uploaded));
        idle(0);
        ImageView shown = grid.getChildAt(0).findViewById(R.id.image);
        // The intrinsic width of the loading picture tells the placeholder apart from the
        // downloaded image.
        int placeholder = activity.getDrawable(R.mipmap.ic_loading_picture).getIntrinsicWidth();
        TestSupport.waitFor(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() != placeholder);
    }

    @Test
    public void mediaGridPlaysAPickedVideo() {
        List<Integer> adds = new ArrayList<>();
        MediaPickAdapter adapter = new MediaPickAdapter(activity, 2, adds::add);
        RecyclerView grid = show(new RecyclerView(activity), 300, 300);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(adapter);
        MediaPickBean video = new MediaPickBean();
        video.setUrl(TestSupport.server().url() + "files/demo.mp4");
        // A video given only by its server URL goes first, so the add cell is child 1.
        adapter.addItem(video, true);
        idle(0);
        grid.getChildAt(1).performClick();
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        VideoView player = (VideoView) preview(shadowOf(activity).getNextStartedActivity());
        assertEquals(video.getUrl(), shadowOf(player).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        // With this adapter the add callback receives 3, where the picture grid gave 2.
        assertEquals("[3]", adds.toString());
    }

    @Test
    public void uploadProgressShowsPercentFromAnyThread() throws Exception {
        UploadProgressDialog dialog = new UploadProgressDialog(activity);
        // showProgress runs on another thread; after join, idle(0) runs whatever it posted to the
        // main looper before the dialog is checked.
        Thread worker = new Thread(() -> dialog.showProgress(40));
        worker.start();
        worker.join();
        idle(0);
        assertTrue(dialog.isShowing());
        assertEquals("40%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
    }
}
