/*
 * Drives GuideActivity's three-page pager with its go and skip buttons, and the tab strip behind
 * BaseTabViewpagerActivity, under Robolectric. The guide tests check that the last page swaps the
 * dot group for the go button, and that what go does depends on a "type" extra in the starting
 * intent. The tab tests use the minimal Tabs subclass, to check that tab clicks and pager moves
 * keep each other and onTabChange in step. They also use a PagerSlidingView hosted alone, to check
 * that a full-width strip gives each tab equal weight and draws its indicator.
 */
package com.ly.yls.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ly.yls.R;
import com.ly.yls.TestSupport;
import com.ly.yls.ui.activity.guide.GuideActivity;
import com.ly.yls.ui.adapter.PagerItemAdapter;
import com.ly.yls.ui.basic.BaseTabViewpagerActivity;
import com.ly.yls.ui.view.CustomViewPager;
import com.ly.yls.ui.view.PagerSlidingView;
import com.ly.yls.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideAndTabsTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void guideGoesThroughThreePagesThenStartsTheApp() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        View dots = guide.findViewById(R.id.ll_guide_group), go = guide.findViewById(R.id.btn_go);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps straight to the last page (index 2) without smooth scrolling.
        pager.setCurrentItem(2, false);
        assertEquals(View.GONE, dots.getVisibility());
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The default of true means the assertion fails unless go actually stored isFirstIn as
        // false.
        assertFalse(new PreferencesUtil(guide).getSettingParam("isFirstIn", true));
    }

    @Test
    public void skipStartsTheAppButGoFromInsideOnlyCloses() {
        // With type 1 in the intent, go only finishes the guide, while skip still starts
        // MainActivity.
        Intent fromInside = new Intent().putExtra("type", 1);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, fromInside).setup().get();
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2, false);
        guide.findViewById(R.id.btn_go).performClick();
        assertTrue(guide.isFinishing());
        // null means go started no activity at all.
        assertNull(shadowOf(guide).getNextStartedActivity());

        guide = Robolectric.buildActivity(GuideActivity.class, fromInside).setup().get();
        guide.findViewById(R.id.btn_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /** The smallest screen on BaseTabViewpagerActivity: two empty fragments under two tabs. */
    public static class Tabs extends BaseTabViewpagerActivity {
        /**
         * Each position passed to onTabChange, in call order.
         */
        final List<Integer> changes = new ArrayList<>();

        @Override
        protected void initFragments() {
            // One empty fragment for each of the two tab names returned below.
            allFragment.add(new Fragment());
            allFragment.add(new Fragment());
        }

        @Override
        protected String[] getTabNameArray() {
            return new String[]{"进行中", "已结束"};
        }

        @Override
        protected void init() {
        }

        @Override
        public void onTabChange(int position) {
            changes.add(position);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsTurnFullLaterAndTheIndicatorFollowsNewTabs() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PagerSlidingView strip = new PagerSlidingView(host);
        // The strip is the whole content view at a fixed 600 by 48 pixels, so the pixel checks
        // below have known coordinates.
        host.setContentView(strip, new ViewGroup.LayoutParams(600, 48));
        strip.setIndicatorColor(Color.RED);
        // Idling the main looper runs the pending layout pass before the first snapshot is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap before = Bitmap.createBitmap(600, 48, Bitmap.Config.ARGB_8888);
        // This snapshot is taken before any adapter is set, so the strip has no tabs yet.
        strip.draw(new Canvas(before));

        // setTabFull is called before setAdapter, so the tabs are created with weight 1 and the
        // two share the 600 pixels: 300 each.
        strip.setTabFull(true);
        strip.setAdapter(new PagerItemAdapter(host, new String[]{"进行中", "已结束"}));
        shadowOf(Looper.getMainLooper()).idle();
        View first = strip.getTabsContainer().getChildAt(0);
        assertEquals(1f, ((LinearLayout.LayoutParams) first.getLayoutParams()).weight, 0f);
        assertEquals(300, first.getWidth());
        Bitmap after = Bitmap.createBitmap(600, 48, Bitmap.Config.ARGB_8888);
        strip.draw(new Canvas(after));
        // Pixel (295, 47) lies in the bottom row, inside the first tab (x from 0 to 299). It is
        // red only after the adapter gives the indicator a tab to sit under.
        assertTrue(before.getPixel(295, 47) != Color.RED);
        assertEquals(Color.RED, after.getPixel(295, 47));
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        Tabs tabs = Robolectric.buildActivity(Tabs.class).setup().get();
        PagerSlidingView strip = tabs.findViewById(R.id.pagerView);
        CustomViewPager pager = tabs.findViewById(R.id.viewPager);
        assertEquals(2, strip.getTabCount());
        TextView second = (TextView) strip.getTabsContainer().getChildAt(1);
        assertEquals("已结束", second.getText().toString());
        // Clicking the second tab moves the pager to page 1 and selects that tab. Setting the
        // pager back to 0 moves the selection to the first tab. changes then reads [1, 0]: one
        // callback for each move, whichever side started it.
        second.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(second.isSelected());
        pager.setCurrentItem(0);
        assertTrue(((TextView) strip.getTabsContainer().getChildAt(0)).isSelected());
        assertFalse(second.isSelected());
        assertEquals("[1, 0]", tabs.changes.toString());
    }
}
