/*
 * Works through the psychology test job. The list (TestActivity) pages through the tests served by
 * ApiStandIn, and a test screen (TestSecondActivity) shows its question and option pictures. An
 * option screen (TestTriActivity) shows the result and links either to the next test or back to
 * the index. title rebuilds the server's titles from a list index; the option checks use test ids
 * of 1000 plus that index. openList, openTest and firstOption each start the next screen and wait
 * for its data. answer replaces the HTTP proxy with a small server that returns a fixed result, to
 * try replies the usual server does not give.
 */
package com.example.administrator.xzysoftv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adapter.TestMidViewPagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.xzysoftv.Activity.TestActivity;
import com.example.administrator.xzysoftv.Activity.TestSecondActivity;
import com.example.administrator.xzysoftv.Activity.TestTriActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** In native graphics, as on a device, a window is visible and its pictures load. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestJobTest extends AppTestSupport {

    /**
     * The eight themes cycle through the titles, so index 8 gets 性格 again.
     */
    private static final String[] THEMES = {"性格", "爱情", "友情", "事业", "财富", "心态", "潜能", "运气"};

    /** The stand-in's title of the test at this index of the list. */
    private static String title(int index) {
        // The number shown is one more than the index, e.g. title(2) is "测测你的友情（3）".
        return "测测你的" + THEMES[index % 8] + "（" + (index + 1) + "）";
    }

    @Test
    public void listTestOptionAndNextTest() throws Exception {
        TestActivity list = openList();
        ViewPager pager = (ViewPager) list.findViewById(R.id.mid_pager);
        // Page p shows tests 5p to 5p + 5, the sixth shared with the next page. With 41 tests that
        // makes eight pages, the last ending on index 40.
        assertEquals(8, pager.getAdapter().getCount());
        View page = page(pager);
        SimpleDraweeView picture = (SimpleDraweeView) page.findViewById(R.id.test_image1);
        // Pictures load in the background, and the drawee has an image only once one arrives.
        waitFor(() -> picture.getHierarchy().hasImage());
        assertEquals(title(0), ((android.widget.TextView) page.findViewById(R.id.test_text1)).getText().toString());
        // test_text10 holds the page's sixth entry, which is index 5 on the first page.
        assertEquals(title(5), ((android.widget.TextView) page.findViewById(R.id.test_text10)).getText().toString());

        // test_text4 opens the page's third test, title(2).
        page.findViewById(R.id.test_text4).performClick();
        TestSecondActivity test = openTest(list, title(2));
        assertTrue(text(test, R.id.test_introduce).contains("凭第一感觉"));
        assertEquals(2, ((RecyclerView) test.findViewById(R.id.test_images)).getAdapter().getItemCount());

        test.getRecycleItem(1).performClick();
        TestTriActivity option = next(test, TestTriActivity.class);
        assertEquals(title(2), text(option, R.id.test_tri_tittle));
        // B is the second option, so the theme is THEMES[(1002 + 1) % 8] = THEMES[3], 事业.
        assertEquals("B、" + THEMES[(1002 + 1) % 8] + "之选", text(option, R.id.test_tri_name));
        assertTrue(text(option, R.id.test_tri_content).startsWith("选B的你"));
        assertEquals("下一个测试：" + title(3), text(option, R.id.test_tri_next));

        option.findViewById(R.id.test_tri_next).performClick();
        TestSecondActivity following = openTest(option, title(3));
        // Going on to the next test finishes both the option screen and the previous test screen.
        assertTrue(option.isFinishing() && test.isFinishing());
        following.getRecycleItem(0).performClick();
        option = next(following, TestTriActivity.class);
        option.findViewById(R.id.test_tri_go_index).performClick();
        // Going to the index finishes the whole chain, the list included.
        assertTrue(option.isFinishing() && following.isFinishing() && list.isFinishing());
    }

    @Test
    public void arrowsTurnThePagesBothWaysAndStopAtTheEnds() throws Exception {
        TestActivity list = openList();
        ViewPager pager = (ViewPager) list.findViewById(R.id.mid_pager);
        list.findViewById(R.id.right_iv).performClick();
        assertEquals(1, pager.getCurrentItem());
        list.findViewById(R.id.left_iv).performClick();
        assertEquals(0, pager.getCurrentItem());
        // On page 0, left stays put and shows the first_pager toast.
        list.findViewById(R.id.left_iv).performClick();
        assertEquals(list.getString(R.string.first_pager), ShadowToast.getTextOfLatestToast());
        // With false the jump is immediate, so the last page is current right away.
        pager.setCurrentItem(7, false);
        list.findViewById(R.id.right_iv).performClick();
        assertEquals(7, pager.getCurrentItem());
        assertEquals(list.getString(R.string.last_pager), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A page's sixth entry is the next page's first; from it, next goes on to the one after. Next
     * from the list's last test leaves one list.
     */
    @Test
    public void sixthEntryKeepsItsTitleAndNextTest() throws Exception {
        TestActivity list = openList();
        ViewPager pager = (ViewPager) list.findViewById(R.id.mid_pager);
        // Page 3 spans tests 15 to 20, and its sixth entry, index 20, is also the first entry of
        // page 4.
        pager.setCurrentItem(3, false);
        waitFor(() -> true);
        page(pager).findViewById(R.id.test_text10).performClick();
        TestTriActivity option = firstOption(openTest(list, title(20)));
        assertEquals(title(20), text(option, R.id.test_tri_tittle));
        // The next test after index 20 is 21, not the test after page 3's own range.
        assertEquals("下一个测试：" + title(21), text(option, R.id.test_tri_next));
        option.findViewById(R.id.test_tri_next).performClick();
        openTest(option, title(21));

        // The last page's sixth entry is the list's last test.
        pager.setCurrentItem(7, false);
        waitFor(() -> true);
        page(pager).findViewById(R.id.test_text10).performClick();
        option = firstOption(openTest(list, title(40)));
        assertEquals(title(40), text(option, R.id.test_tri_tittle));
        // Without a next test, the link shows not_next_test. Clicking it starts a fresh
        // TestActivity, and the old list finishes.
        assertEquals(option.getString(R.string.not_next_test), text(option, R.id.test_tri_next));
        option.findViewById(R.id.test_tri_next).performClick();
        next(option, TestActivity.class);
        assertTrue(list.isFinishing());
    }

    /** Test 1001's options start at key 5 (3 and 4 are skipped) and are seven, of which six show. */
    @Test
    public void optionsSkipMissingLeadingKeysAndStopAtSix() throws Exception {
        TestActivity list = openList();
        page((ViewPager) list.findViewById(R.id.mid_pager)).findViewById(R.id.test_text2).performClick();
        TestSecondActivity test = openTest(list, title(1));
        // The test has seven options, but the adapter holds only six.
        assertEquals(6, ((RecyclerView) test.findViewById(R.id.test_images)).getAdapter().getItemCount());
        test.getRecycleItem(5).performClick();
        TestTriActivity option = next(test, TestTriActivity.class);
        // The sixth shown option is F, so the theme is THEMES[(1001 + 5) % 8] = THEMES[6], 潜能.
        assertEquals("F、" + THEMES[(1001 + 5) % 8] + "之选", text(option, R.id.test_tri_name));
        assertTrue(text(option, R.id.test_tri_content).startsWith("选F的你"));
    }

    /** Options with no numbered entry leave a test with none to pick; a reply that is no JSON, a toast. */
    @Test
    public void optionsWithoutEntriesOrNoJsonLeaveTheScreenUsable() throws Exception {
        // ApiStandIn is stopped so that only the server from answer replies through the proxy.
        standIn.stop();
        // Options hold a single entry, "a", with no numbered keys.
        HttpServer server = answer("{\"content\":\"题\",\"question\":\"问\",\"options\":{\"a\":{}}}");
        // Opened directly with tid 1000, skipping the list.
        TestSecondActivity test = Robolectric.buildActivity(TestSecondActivity.class,
                new Intent().putExtra("tid", 1000)).setup().get();
        // The title appearing shows the reply was read despite the empty options.
        waitFor(() -> text(test, R.id.test_tittle).equals("题"));
        assertEquals(0, ((RecyclerView) test.findViewById(R.id.test_images)).getAdapter().getItemCount());
        server.stop(0);

        // A result that is not JSON must end in the toast_text2 message.
        server = answer("no JSON");
        TestSecondActivity broken = Robolectric.buildActivity(TestSecondActivity.class,
                new Intent().putExtra("tid", 1000)).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(broken.getString(R.string.toast_text2), ShadowToast.getTextOfLatestToast());
        server.stop(0);
    }

    /** A proxy that answers every request with the API's success reply holding this result. */
    private static HttpServer answer(String result) throws Exception {
        // The body is built once and reused for every request. result sits in it as a string
        // value, e.g. "no JSON".
        byte[] body = new Gson().toJson(Map.of("code", 0, "msg", "ok", "result", result)).getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The length is the byte count of the UTF-8 body, which is longer than the character
            // count for the Chinese texts.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Only the port changes. proxyHost stays at the loopback address that startStandIn set.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private TestActivity openList() throws Exception {
        Activity index = launch();
        index.findViewById(R.id.index_test).performClick();
        TestActivity list = next(index, TestActivity.class);
        ViewPager pager = (ViewPager) list.findViewById(R.id.mid_pager);
        // The adapter is set once the list reply arrives, and the primary page exists only after
        // that.
        waitFor(() -> pager.getAdapter() != null && page(pager) != null);
        return list;
    }

    private static View page(ViewPager pager) {
        return ((TestMidViewPagerAdapter) pager.getAdapter()).getPrimaryItem();
    }

    private static TestSecondActivity openTest(Activity from, String title) {
        TestSecondActivity test = next(from, TestSecondActivity.class);
        // Waits for both the title and the first option, so a click on item 0 has a view to act
        // on.
        waitFor(() -> text(test, R.id.test_tittle).equals(title) && test.getRecycleItem(0) != null);
        return test;
    }

    private static TestTriActivity firstOption(TestSecondActivity test) {
        // Picks the first option and returns the result screen it starts.
        test.getRecycleItem(0).performClick();
        return next(test, TestTriActivity.class);
    }
}
