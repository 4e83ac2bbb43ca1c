/*
 * Drives the fate screen (FateSecondActivity) against ApiStandIn. Each test opens the screen
 * either from the index carousel or directly with a constellationID extra, then runs the main
 * looper until the pager becomes visible. It then checks the texts, tab counts and colours, and
 * how many get_astro_luck calls the server counted. For each period button, PAGES and TABS list
 * the expected page headings and tab labels in the same order, so the same index in both refers to
 * the same pager item. waitFor(() -> true) only idles the main looper once, which lets a pager
 * change settle.
 */
package com.example.administrator.xzysoftv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adapter.FateRecycleViewAdapter;
import adapter.ImageViewPagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.xzysoftv.Activity.FateSecondActivity;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FateJobTest extends AppTestSupport {

    /**
     * BUTTONS[type - 1] is the button for period type 1 to 5, and the loops below pair it with row
     * type - 1 of PAGES and TABS.
     */
    private static final int[] BUTTONS = {R.id.fate_sc_btn1, R.id.fate_sc_btn2, R.id.fate_sc_btn3,
            R.id.fate_sc_btn4, R.id.fate_sc_btn5};
    /** A text of each period's pages, in the order of its tabs, as the stand-in words them. */
    private static final String[][] PAGES = {
            {"今日整体运势", "今日爱情运势", "今日事业运势", "今日财运"},
            {"明日整体运势", "明日爱情运势", "明日事业运势", "明日财运"},
            {"本周整体运势", "本周爱情运势", "本周欢爱运势", "本周事业运势", "本周财运", "本周健康运势"},
            {"本月整体运势", "本月单身爱情", "本月上班族运势", "本月财运"},
            {"今年整体运势", "今年爱情运势", "今年事业运势", "今年财运", "今年健康运势", "今年好运方法"}};
    /** Each period's tabs, in the order of its pages above. */
    private static final String[][] TABS = {
            {"整体运", "爱情运", "事业运", "财运"},
            {"整体运", "爱情运", "事业运", "财运"},
            {"整体运", "爱情运", "欢爱运", "事业运", "财运", "健康旅游运"},
            {"整体运", "爱情运", "事业运", "财运"},
            {"整体运", "爱情运", "事业运", "财运", "健康旅游运", "好运方法"}};

    @Test
    public void pickedConstellationShowsTodaysPagesFromTheApi() throws Exception {
        Activity index = launch();
        ViewPager carousel = (ViewPager) index.findViewById(R.id.index_pager);
        // The carousel starts on 白羊座 (StartTest checks this). Four pages forward is 狮子座, the fifth
        // constellation, which matches the Leo texts asserted below.
        carousel.setCurrentItem(carousel.getCurrentItem() + 4);
        // Without this looper pass, getPrimaryItem could still return the page the carousel
        // started on.
        waitFor(() -> true);
        ((ImageViewPagerAdapter) carousel.getAdapter()).getPrimaryItem().performClick();
        FateSecondActivity fate = next(index, FateSecondActivity.class);
        ViewPager pager = (ViewPager) fate.findViewById(R.id.fate_sc_right_bottom);
        waitFor(() -> pager.getVisibility() == View.VISIBLE);

        assertEquals("Leo", text(fate, R.id.fate_sc_text1));
        assertEquals("狮子座 (7.23-8.22)", text(fate, R.id.fate_sc_text3));
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1. On March 5 the expected text is "3月5日运势".
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日运势",
                text(fate, R.id.fate_sc_text2));
        assertTrue(texts(pager).contains("狮子座今日整体运势："));
        // Today's period has four tabs, matching the four entries in PAGES[0].
        assertEquals(4, ((RecyclerView) fate.findViewById(R.id.fate_sc_recycle)).getChildCount());
        assertEquals(1, standIn.calls("get_astro_luck"));
    }

    @Test
    public void everyPeriodBuildsEachOfItsPagesUnderItsTabsAndIsLoadedOnce() {
        // Constellation 3 is 双子座, whose name prefixes every page text checked below.
        FateSecondActivity fate = open(3);
        ViewPager pager = (ViewPager) fate.findViewById(R.id.fate_sc_right_bottom);
        RecyclerView tabs = (RecyclerView) fate.findViewById(R.id.fate_sc_recycle);
        for (int type = 1; type <= 5; type++) {
            fate.findViewById(BUTTONS[type - 1]).performClick();
            // Besides the pager being visible, the first period button must be enabled again
            // before the loop goes on to check the new period.
            waitFor(() -> pager.getVisibility() == View.VISIBLE && fate.findViewById(R.id.fate_sc_btn1).isEnabled());
            assertEquals(PAGES[type - 1].length, pager.getAdapter().getCount());
            assertEquals(PAGES[type - 1].length, tabs.getAdapter().getItemCount());
            for (int page = 0; page < PAGES[type - 1].length; page++) {
                // With false the pager jumps without a smooth scroll, so a single looper pass
                // settles the page.
                pager.setCurrentItem(page, false);
                waitFor(() -> true);
                // The message names the failing period and page, e.g. "3/2" for 本周欢爱运势.
                assertTrue(type + "/" + page, texts(currentPage(pager)).contains("双子座" + PAGES[type - 1][page] + "："));
                assertEquals(TABS[type - 1][page], ((TextView) fate.getRecycleItem(page)).getText().toString());
            }
        }
        // Five periods were loaded, one request each.
        assertEquals(5, standIn.calls("get_astro_luck"));
        // A period already loaded is shown again without a request.
        fate.findViewById(R.id.fate_sc_btn3).performClick();
        waitFor(() -> true);
        assertTrue(texts(currentPage(pager)).contains("双子座本周整体运势："));
        assertEquals(5, standIn.calls("get_astro_luck"));
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        // The activity is built through a controller so the test can drive its lifecycle later.
        // Constellation 1 is 白羊座.
        ActivityController<FateSecondActivity> screen = Robolectric.buildActivity(FateSecondActivity.class,
                new Intent().putExtra("constellationID", 1)).setup();
        FateSecondActivity fate = screen.get();
        ViewPager pager = (ViewPager) fate.findViewById(R.id.fate_sc_right_bottom);
        RecyclerView tabs = (RecyclerView) fate.findViewById(R.id.fate_sc_recycle);
        waitFor(() -> pager.getVisibility() == View.VISIBLE);
        // Left and shown again, the screen still moves the tabs with the pager.
        screen.pause().stop().restart().start().resume();
        // Waits until today's four tabs are laid out again.
        waitFor(() -> tabs.getChildCount() == 4);

        fate.getRecycleItem(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // D-pad right moves the tabs while focus is on the period buttons.
        fate.findViewById(R.id.fate_sc_btn1).requestFocus();
        // Starting from tab 2, left must move the pager to 1 and right back to 2, so both
        // directions are checked.
        fate.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(1, pager.getCurrentItem());
        fate.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        waitFor(() -> true);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Only the tab of the current page, index 3, may carry the checked colour.
            assertEquals(i == 3 ? R.color.tab_checked : R.color.tab_normal, tabColor(fate, i));
        }
        // The first tab's view, bound again for a later tab as when scrolled out, shows it unchecked.
        FateRecycleViewAdapter adapter = (FateRecycleViewAdapter) tabs.getAdapter();
        FateRecycleViewAdapter.MyViewHolder first = (FateRecycleViewAdapter.MyViewHolder) tabs.getChildViewHolder(tabs.getChildAt(0));
        // The same holder is bound to position 0 and then to 2, as recycling would do. Neither is
        // the current page 3, so the view must show the normal colour.
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(first, 2);
        assertEquals(R.color.tab_normal, tabColor(fate, 0));
    }

    /** After a failed period, one loaded earlier shows its pages again. */
    @Test
    public void errorShowsItsToastAndGivesTheButtonsBack() throws Exception {
        // Constellation 8 is 天蝎座, as the text check at the end shows.
        FateSecondActivity fate = open(8);
        ViewPager pager = (ViewPager) fate.findViewById(R.id.fate_sc_right_bottom);
        waitFor(() -> pager.getVisibility() == View.VISIBLE);
        standIn.stop();
        // startStandIn also points the proxy port at the new server, so the next request reaches a
        // server whose key differs from the app's, and that request fails.
        standIn = startStandIn("another key");
        fate.findViewById(R.id.fate_sc_btn2).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(fate.getString(R.string.toast_text2), ShadowToast.getTextOfLatestToast());
        for (int id : BUTTONS) {
            assertTrue(fate.findViewById(id).isEnabled());
        }
        // The failed period leaves the pager hidden.
        assertEquals(View.INVISIBLE, pager.getVisibility());
        // Today's period was loaded before the failure, so it shows again without a reply from the
        // new server.
        fate.findViewById(R.id.fate_sc_btn1).performClick();
        waitFor(() -> true);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertTrue(texts(currentPage(pager)).contains("天蝎座今日整体运势："));
    }

    /** The week's text against a calendar, for every day of years with month, year and leap day ends. */
    @Test
    public void weekRangeFollowsTheCalendar() throws Exception {
        FateSecondActivity fate = open(1);
        // checkDate is private, so it is called by reflection with the year, the month, and the
        // week's first and last day of the month. Those days can fall below 1 or past the month's
        // length.
        Method checkDate = FateSecondActivity.class.getDeclaredMethod("checkDate", int.class, int.class, int.class, int.class);
        checkDate.setAccessible(true);
        // The years 2099 to 2101 cover every month end and two year ends. They also include 2100,
        // which is not a leap year in the Gregorian calendar.
        for (Calendar day = new GregorianCalendar(2099, Calendar.JANUARY, 1); day.get(Calendar.YEAR) < 2102;
             day.add(Calendar.DAY_OF_MONTH, 1)) {
            int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK is 1 on Sunday, so firstDay is the Sunday that starts the week. For a
            // Wednesday the 2nd (DAY_OF_WEEK 4) it is 2 - 3 = -1, a day of the previous month.
            int firstDay = dayOfMonth - (day.get(Calendar.DAY_OF_WEEK) - 1);
            checkDate.invoke(fate, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, firstDay, firstDay + 6);
            // The expected range comes from real calendar arithmetic, which carries over month and
            // year bounds.
            Calendar first = (Calendar) day.clone();
            first.add(Calendar.DAY_OF_MONTH, firstDay - dayOfMonth);
            Calendar last = (Calendar) first.clone();
            last.add(Calendar.DAY_OF_MONTH, 6);
            // The failure message is the date being checked.
            assertEquals(day.getTime().toString(), (first.get(Calendar.MONTH) + 1) + "/" + first.get(Calendar.DAY_OF_MONTH)
                    + "-" + (last.get(Calendar.MONTH) + 1) + "/" + last.get(Calendar.DAY_OF_MONTH) + "运势",
                    text(fate, R.id.fate_sc_text2));
        }
    }

    /**
     * Opens the fate screen directly, with the same extra the index sends.
     */
    private static FateSecondActivity open(int constellationID) {
        Intent intent = new Intent().putExtra("constellationID", constellationID);
        return Robolectric.buildActivity(FateSecondActivity.class, intent).setup().get();
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one on screen. The
            // other children are neighbouring pages the pager keeps off screen.
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        // Reached if no child lines up with the scroll offset, e.g. while a move has not settled.
        throw new AssertionError("no page at " + pager.getCurrentItem());
    }

    private static int tabColor(FateSecondActivity fate, int i) {
        TextView tab = (TextView) fate.getRecycleItem(i);
        // The tab background's colour is mapped back to a resource id so the asserts can compare
        // ids. Any colour other than tab_checked counts as tab_normal.
        int color = ((android.graphics.drawable.GradientDrawable) tab.getBackground()).getColor().getDefaultColor();
        return color == fate.getResources().getColor(R.color.tab_checked) ? R.color.tab_checked : R.color.tab_normal;
    }
}
