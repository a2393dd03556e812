/*
 * Checks main across lifecycle changes: focus and the keyboard on first start, what a recreate
 * keeps, what pause and resume keep or reload, what happens to a dialog left open when the
 * activity pauses, and the landscape layout. The tests drive the lifecycle through the
 * ActivityController, then idle the main looper so posted work runs before they read
 * main.mostCurrent and the static fields.
 */
package mlc.myapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StateTest {
	@Test
	public void firstStartFocusesTheFieldAndRecreationKeepsTextAndQuery() throws Exception {
		ActivityController<main> controller = ToolsTest.installAndLaunch();
		main first = main.mostCurrent;
		assertTrue(first._txtsearch.getObject().hasFocus());
		InputMethodManager imm = (InputMethodManager) first.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard is expected to be open on first start and closed once a tool runs.
		assertTrue(shadowOf(imm).isSoftInputVisible());
		first._txtsearch.getObject().setText("NOTES");
		App.tool(2).performClick();
		assertFalse(shadowOf(imm).isSoftInputVisible());
		// recreate builds a new activity instance, and main.mostCurrent must then point to it. The
		// search text, the query's rows and tool 2's highlight must all come back. Tag 1 returns
		// to its grey, 180 - 10 * 1 = 170.
		controller.recreate();
		App.idle();
		assertNotSame(first, main.mostCurrent);
		assertEquals("NOTES", main.mostCurrent._txtsearch.getText());
		assertEquals(Arrays.asList(ToolsTest.NOTES), App.rows());
		assertEquals(Color.rgb(145, 181, 255), ToolsTest.color(2));
		assertEquals(Color.rgb(170, 170, 170), ToolsTest.color(1));
	}

	@Test
	public void resumeReloadsAppsAndKeepsScrollAndNothingRunsWhilePaused() throws Exception {
		ActivityController<main> controller = ToolsTest.installAndLaunch();
		ToolsTest.run(4, "example");
		main.mostCurrent._scv.getObject().scrollTo(0, 40);
		controller.pause();
		// The scroll position is kept in the static _scrollposition when the activity pauses.
		assertEquals(40, main._scrollposition);
		App.install("com.example.maps", "Maps", false);
		controller.get()._scv.getObject().scrollTo(0, 0);
		controller.get()._txtsearch.getObject().setText("notes");
		// Text typed while the activity is paused must not start a search, so _tsearch is still
		// example.
		assertEquals("example", main._tsearch);
		controller.resume();
		App.idle();
		// Resume reloads the installed apps, so Maps, installed while the activity was paused, now
		// appears, and the scroll position of 40 comes back.
		assertEquals(Arrays.asList(ToolsTest.NOTES, ToolsTest.CAMERA, "com.example.maps | Maps"), App.rows());
		assertEquals(40, main.mostCurrent._scv.getScrollPosition());
	}

	@Test
	public void pausingWhileTheDialogWaitsClosesItAndRunsNoChoice() throws Exception {
		final ActivityController<main> controller = ToolsTest.installAndLaunch();
		ToolsTest.run(5, "");
		// The pause is posted so that it runs inside the message loop that tool 1's dialog starts.
		// The dialog must then close without applying any choice, and _tipoconsulta is expected to
		// be 6.
		new Handler(Looper.getMainLooper()).post(() -> controller.pause());
		App.tool(1).performClick();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(6, main._tipoconsulta);
		controller.resume();
		App.idle();
		// 41 rows is the size of a type list with empty text.
		assertEquals(41, App.rows().size());
	}

	@Test
	public void landscapeHasToolsLeftAndListRight() throws Exception {
		// +land turns the default screen sideways. With no density qualifier, 1 px equals 1 dip
		// here: the ad is 50, the gap 5 and the text panel 60.
		RuntimeEnvironment.setQualifiers("+land");
		ToolsTest.installAndLaunch();
		main m = main.mostCurrent;
		int w = m.layout.getWidth(), h = m.layout.getHeight(), half = w / 2;
		assertTrue(w > h);
		assertEquals(half, m._paneltext.getObject().getWidth());
		View scv = m._scv.getObject(), lv = m._lv.getObject();
		// The tools take the left half, from below the text panel (60 + 5 = 65) down to the ad;
		// the list takes the right half from the top.
		assertEquals("0,65 " + half + "x" + (h - 50 - 5 - 60), scv.getLeft() + "," + scv.getTop() + " " + scv.getWidth() + "x" + scv.getHeight());
		assertEquals(half + ",0 " + (w - half) + "x" + (h - 50), lv.getLeft() + "," + lv.getTop() + " " + lv.getWidth() + "x" + lv.getHeight());
		assertEquals(h - 50, m._adview1.getObject().getTop());
	}
}
