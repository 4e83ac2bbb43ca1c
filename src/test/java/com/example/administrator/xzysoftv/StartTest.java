/*
 * Checks that the launcher opens IndexActivity and that its entries lead to each job. The
 * carousel's front page opens the fate screen with that constellation's number, and the test and
 * pair entries open their own screens. pickAndCheck moves the carousel, clicks the front page,
 * checks the constellationID extra, and then starts the fate screen with next. That takes the
 * started intent off the queue, so each later check sees only its own intent.
 */
package com.example.administrator.xzysoftv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.ImageViewPagerAdapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.example.administrator.xzysoftv.Activity.FateSecondActivity;
import com.example.administrator.xzysoftv.Activity.IndexActivity;
import com.example.administrator.xzysoftv.Activity.PairActivity;
import com.example.administrator.xzysoftv.Activity.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void launcherShowsIndexWhoseEntriesOpenTheThreeJobs() throws Exception {
        Activity index = launch();
        assertTrue(index instanceof IndexActivity);
        ViewPager pager = (ViewPager) index.findViewById(R.id.index_pager);
        // The carousel position modulo 12 gives the constellation, with 0 for 白羊座.
        assertEquals("starts at 白羊座", 0, pager.getCurrentItem() % 12);

        // Forward to 狮子座, then back past 白羊座 to 双鱼座.
        pickAndCheck(index, pager, pager.getCurrentItem() + 4, 5);
        // From offset 4 (狮子座), five pages back is offset -1, which wraps to 11, 双鱼座, number 12.
        pickAndCheck(index, pager, pager.getCurrentItem() - 5, 12);

        index.findViewById(R.id.index_test).performClick();
        next(index, TestActivity.class);
        index.findViewById(R.id.index_pair).performClick();
        next(index, PairActivity.class);
    }

    private static void pickAndCheck(Activity index, ViewPager pager, int page, int constellationID) {
        pager.setCurrentItem(page);
        // One looper pass lets the front page become the primary item.
        waitFor(() -> true);
        ((ImageViewPagerAdapter) pager.getAdapter()).getPrimaryItem().performClick();
        // peek leaves the intent queued, so next can still take it below.
        assertEquals(constellationID, shadowOf(index).peekNextStartedActivity().getIntExtra("constellationID", 0));
        next(index, FateSecondActivity.class);
    }
}
