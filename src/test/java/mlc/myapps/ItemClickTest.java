/*
 * Checks what a click on a list row does for each kind of row. Each test launches with ToolsTest's
 * sample apps, fills the list with a tool, then clicks a row. Any dialog that the click shows is
 * answered by a click posted beforehand through App.answer. Started activities are read from the
 * shadow activity's queue.
 */
package mlc.myapps;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemClickTest {
	@Before
	public void installAndLaunch() throws Exception {
		ToolsTest.installAndLaunch();
	}

	static void click(int position) {
		ListView lv = main.mostCurrent._lv.getObject();
		// A null view still reaches the list's item click listener, with the position passed as
		// both position and id.
		lv.performItemClick(null, position, position);
	}

	static Intent started() {
		// Each call takes the next started activity off the queue, so null means that nothing new
		// was started since the last call.
		return shadowOf(main.mostCurrent).getNextStartedActivity();
	}

	@Test
	public void appRowShowsVersionAndOpensAppOrStorePage() {
		ToolsTest.run(2, "notes");
		// On the row's info dialog, POSITIVE opens the app, NEUTRAL only closes the dialog, and
		// NEGATIVE opens the app's store page.
		App.answer(BUTTON_POSITIVE);
		click(0);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Notes", dialog.getTitle().toString());
		assertEquals("Version Code: 7\n\nVersion Name: 1.Notes", dialog.getMessage().toString());
		assertEquals("com.example.notes/com.example.notes.Main", started().getComponent().flattenToString());
		App.answer(BUTTON_NEUTRAL);
		click(0);
		assertNull(started());
		App.answer(BUTTON_NEGATIVE);
		click(0);
		Intent store = started();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.notes", store.getDataString());
	}

	@Test
	public void uninstalledAppShowsTheErrorAndPackageWithoutLauncherOpensNothing() throws Exception {
		ToolsTest.run(4, "example");
		// The package is deleted after it has been listed, so the click cannot find it, and the
		// test expects a toast that shows just the package name.
		shadowOf(App.pm()).deletePackage("com.example.notes");
		click(0);
		assertEquals("com.example.notes", ShadowToast.getTextOfLatestToast());
		// Camera stays installed but loses its launcher activity; the posted POSITIVE answers row
		// 1's dialog, and no activity is started.
		shadowOf(App.pm()).removeActivity(new android.content.ComponentName("com.example.camera", "com.example.camera.Main"));
		App.answer(BUTTON_POSITIVE);
		click(1);
		assertNull(started());
	}

	@Test
	public void mimeRowListsTheAppsForIt() {
		ToolsTest.run(5, "");
		// Row 0 of tool 5's list is text/plain. Clicking it is expected to switch _tipoconsulta to
		// 7, put the type in the search field, and list Notes, the only app that opens text/plain.
		click(0);
		assertEquals(7, main._tipoconsulta);
		assertEquals("text/plain", main.mostCurrent._txtsearch.getText());
		assertEquals(Arrays.asList(ToolsTest.NOTES), App.rows());
		ToolsTest.run(6, "");
		// The test expects row 24 of tool 6's list to be JPEG image. Its click switches
		// _tipoconsulta to 9 and lists Camera with the type appended.
		click(24);
		assertEquals(9, main._tipoconsulta);
		assertEquals("JPEG image", main.mostCurrent._txtsearch.getText());
		assertEquals(Arrays.asList(ToolsTest.CAMERA + " - image/jpeg"), App.rows());
	}
}
