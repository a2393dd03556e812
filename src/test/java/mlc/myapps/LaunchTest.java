/*
 * Checks main's portrait layout at xhdpi against exact pixel positions, and checks that a launch
 * creates main once as a first start. The figures here (10 px gap, 120 px text panel, 100 px ad)
 * are the landscape test's 5, 60 and 50 doubled for density 2.
 */
package mlc.myapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LaunchTest {
	private static void assertAt(View v, int left, int top, int width, int height) {
		// Comparing one string shows all four values at once when the check fails.
		assertEquals(left + "," + top + " " + width + "x" + height, v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
	}

	@Test
	public void launchShowsPanelToolsListAndAdInPortrait() throws Exception {
		App.launch();
		main m = main.mostCurrent;
		int w = m.layout.getWidth(), h = m.layout.getHeight();
		assertTrue(h > w);
		assertEquals(100, main._altopublicidad);
		assertAt(m._paneltext.getObject(), 0, 0, w, 120);
		assertAt(m._btguardar.getObject(), 10, 10, 100, 100);
		assertAt(m._btshare.getObject(), 120, 10, 100, 100);
		EditText search = m._txtsearch.getObject();
		assertEquals("Text to search", search.getHint().toString());
		assertAt(search, 230, 0, w - 240, 120);
		// The tool list gets half of what the text panel, gap and ad leave. On a 1280 px high
		// screen this is (1280 - 100 - 10 - 120) / 2 = 525.
		int tools = (h - 100 - 10 - 120) / 2;
		assertAt(m._scv.getObject(), 0, 130, w, tools);
		for (int tag = 1; tag <= 6; tag++)
			assertAt(App.tool(tag), 0, (tag - 1) * 130, w, 120);
		assertAt(m._lv.getObject(), 0, 130 + tools, w, h - 130 - tools - 100);
		assertAt(m._adview1.getObject(), 0, h - 100, w, 100);
		// Counting the Create log lines catches a second create, such as one caused by a recreate
		// during start-up.
		long creates = ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("** Activity (main) Create")).count();
		assertEquals(1, creates);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("** Activity (main) Create, isFirst = true **")));
	}
}
