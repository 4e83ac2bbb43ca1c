/*
 * Walks the pairing job. The test goes from the index to PairActivity, picks constellations in
 * SpinnerDialog grids and confirms. It then compares the texts and RoundProgressbar scores on
 * PairSecondActivity with what ApiStandIn.pair builds for the same input. pick opens a field's
 * dialog, waits for all twelve cells, checks that only the current entry is checked, then clicks
 * another entry and expects the dialog to close. The other tests cover a failed request and the
 * mapping from names to API numbers.
 */
package com.example.administrator.xzysoftv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.RadioButton;

import com.example.administrator.xzysoftv.Activity.PairActivity;
import com.example.administrator.xzysoftv.Activity.PairSecondActivity;

import effect.RoundProgressbar;
import effect.SpinnerDialog;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiStandIn;
import utils.ConstellationToInt;

@RunWith(RobolectricTestRunner.class)
public class PairJobTest extends AppTestSupport {

    @Test
    public void pickTwoConstellationsAndSeeTheirPairing() throws Exception {
        Activity index = launch();
        index.findViewById(R.id.index_pair).performClick();
        // Built through a controller rather than next, so the activity can be paused and resumed
        // later.
        ActivityController<PairActivity> screen = Robolectric.buildActivity(PairActivity.class,
                shadowOf(index).getNextStartedActivity()).setup();
        PairActivity pair = screen.get();
        assertTrue(text(pair, R.id.man_constellation_et).startsWith("白羊座"));

        // Each pick states the index currently checked. The man goes from 0 to 4 (白羊座 to 狮子座), the
        // woman from 0 to 9 (摩羯座), and reopening the man's field then shows 4 checked.
        pick(pair, R.id.man_constellation_et, 0, 4);
        pick(pair, R.id.woman_constellation_et, 0, 9);
        pick(pair, R.id.man_constellation_et, 4, 4);
        assertEquals("狮子座（阳历07/23-08/22）", text(pair, R.id.man_constellation_et));
        assertEquals("摩羯座（阳历12/22-01/19）", text(pair, R.id.woman_constellation_et));

        pair.findViewById(R.id.confirm_btn).performClick();
        // The result screen starts only after the reply arrives, so the test waits for the started
        // intent.
        waitFor(() -> shadowOf(pair).peekNextStartedActivity() != null);
        PairSecondActivity result = next(pair, PairSecondActivity.class);
        assertEquals("狮子座（男）", text(result, R.id.pair_sc_man_tv));
        assertEquals("摩羯座（女）", text(result, R.id.pair_sc_woman_tv));
        // The first two arguments, 5 and 10, are the API numbers of 狮子座 and 摩羯座, i.e. index + 1 as
        // the last test checks. The reply built from them gives the expected text and scores.
        Map<?, ?> expected = ApiStandIn.pair(5, 10, 1, 0);
        Map<?, ?> scores = (Map<?, ?>) expected.get("exponent");
        assertEquals(((Map<?, ?>) expected.get("pair_doc")).get("love"), text(result, R.id.pair_sc_text1));
        int[] bars = {R.id.pair_sc_love, R.id.pair_sc_auo, R.id.pair_sc_wed, R.id.pair_sc_kinship};
        String[] names = {"love", "auo", "wed", "kinship"};
        Field progress = RoundProgressbar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        for (int i = 0; i < bars.length; i++) {
            // Scores arrive as strings. Each bar's private progress field must be ten times its
            // score, e.g. "8.5" gives 85.
            float score = Float.parseFloat((String) scores.get(names[i]));
            assertEquals(score * 10, progress.getFloat(result.findViewById(bars[i])), 0.001);
        }

        // Back from the result: each field and its picker still agree.
        result.finish();
        // Returning from the result puts the pairing screen through the pause-to-resume cycle.
        screen.pause().stop().restart().start().resume();
        assertEquals("狮子座（阳历07/23-08/22）", text(pair, R.id.man_constellation_et));
        pick(pair, R.id.man_constellation_et, 4, 4);
        assertEquals("摩羯座（阳历12/22-01/19）", text(pair, R.id.woman_constellation_et));
        pick(pair, R.id.woman_constellation_et, 9, 9);

        // A cell that showed the current entry, reused for another, shows that one unchecked.
        pair.findViewById(R.id.man_constellation_et).performClick();
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        waitFor(() -> grid.getChildCount() == 12);
        // Calling getView for position 1 with cell 4's view as convertView reproduces reuse. Cell
        // 4 showed the current 狮子座 as checked, but position 1 must come back unchecked.
        assertFalse(((RadioButton) grid.getAdapter().getView(1, grid.getChildAt(4), grid)).isChecked());
    }

    @Test
    public void afterAnErrorConfirmCanBePressedAgain() throws Exception {
        // With the server stopped before launch, the pairing request fails.
        standIn.stop();
        Activity index = launch();
        index.findViewById(R.id.index_pair).performClick();
        PairActivity pair = next(index, PairActivity.class);
        pair.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(pair.getString(R.string.toast_text3), ShadowToast.getTextOfLatestToast());
        // Confirm must be enabled again so the request can be retried.
        assertTrue(pair.findViewById(R.id.confirm_btn).isEnabled());
    }

    /** Opens a field's picker, checks which entry it shows as current, and picks another. */
    private static void pick(PairActivity pair, int field, int current, int choice) {
        pair.findViewById(field).performClick();
        SpinnerDialog dialog = (SpinnerDialog) ShadowDialog.getLatestDialog();
        // The grid's cells appear on a later looper pass, so the test waits until all twelve
        // exist.
        waitFor(() -> ((GridView) dialog.findViewById(R.id.gridView)).getChildCount() == 12);
        GridView grid = (GridView) dialog.findViewById(R.id.gridView);
        for (int i = 0; i < 12; i++) {
            assertEquals(i == current, ((RadioButton) grid.getChildAt(i)).isChecked());
        }
        grid.getChildAt(choice).performClick();
        // Picking an entry closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void constellationNamesMapToTheApiNumbers() throws Exception {
        // textStar is a private static array, read by reflection with a null receiver.
        Field textStar = PairActivity.class.getDeclaredField("textStar");
        textStar.setAccessible(true);
        String[] names = (String[]) textStar.get(null);
        for (int i = 0; i < 12; i++) {
            // substring(0, 3) keeps the three-character name. Entry i must map to API number i +
            // 1.
            assertEquals(names[i], i + 1, ConstellationToInt.getConstellationToInt(names[i].substring(0, 3)));
        }
    }
}
