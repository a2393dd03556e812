/*
 * Checks the six tools on main's tool row, each a way to fill the list from the search text.
 * installAndLaunch sets up a fixed device: Notes and Camera as user apps, Settings as a system
 * app, Notes opening text/plain and Camera opening image/jpeg, and then launches. run types the
 * text, presses a tool and reads back the rows. Tool 1 lists apps by a dialog choice, tools 2 to 4
 * search by label, file extension and package name, and tools 5 and 6 list mime types or the apps
 * that open them.
 */
package mlc.myapps;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	/**
	 * Each constant is a row as App.rows renders it: the package name, then the label.
	 */
	static final String NOTES = "com.example.notes | Notes", CAMERA = "com.example.camera | Camera", SETTINGS = "com.android.settings | Settings";

	@Before
	public void setUp() throws Exception {
		installAndLaunch();
	}

	static ActivityController<main> installAndLaunch() throws Exception {
		App.install("com.example.notes", "Notes", false);
		App.install("com.example.camera", "Camera", false);
		App.install("com.android.settings", "Settings", true);
		App.opens("com.example.notes", "text/plain");
		App.opens("com.example.camera", "image/jpeg");
		return App.launch();
	}

	static List<String> run(int tool, String text) {
		// The text is set before the click because the tool reads the search field when it is
		// pressed.
		main.mostCurrent._txtsearch.setText(text);
		App.tool(tool).performClick();
		return App.rows();
	}

	@Test
	public void allAsksWhichAppsThenListsUserSystemOrAll() {
		main.mostCurrent._txtsearch.setText("zz");
		// POSITIVE picks Installed by user: Notes and Camera are listed, Settings is not, and save
		// stays enabled.
		App.answer(BUTTON_POSITIVE);
		List<String> rows = run(1, "zz");
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("List Apps", dialog.getTitle().toString());
		assertEquals("Choose option", dialog.getMessage().toString());
		assertEquals("Installed by user|Others |All", ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).getText() + "|"
				+ ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEUTRAL).getText() + "|" + ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).getText());
		// Tool 1 is expected to clear the search text it was given.
		assertEquals("", main.mostCurrent._txtsearch.getText());
		assertTrue(rows.containsAll(Arrays.asList(NOTES, CAMERA)));
		assertFalse(rows.contains(SETTINGS));
		assertTrue(main.mostCurrent._btguardar.getObject().isEnabled());
		// NEUTRAL (Others) lists only system apps and disables save.
		App.answer(BUTTON_NEUTRAL);
		rows = run(1, "");
		assertTrue(rows.contains(SETTINGS));
		assertFalse(rows.contains(NOTES));
		assertFalse(main.mostCurrent._btguardar.getObject().isEnabled());
		// NEGATIVE (All) lists both kinds of app.
		App.answer(BUTTON_NEGATIVE);
		assertTrue(run(1, "").containsAll(Arrays.asList(NOTES, CAMERA, SETTINGS)));
	}

	@Test
	public void labelExtensionAndPackageFindTheApps() {
		// Matching ignores case: oTe finds Notes, and EXAMPLE.cam finds com.example.camera.
		assertEquals(Arrays.asList(NOTES), run(2, "oTe"));
		// An extension leads through its mime type to the apps that open that type: txt gives
		// text/plain and then Notes, and jpg gives image/jpeg and then Camera.
		assertEquals(Arrays.asList(NOTES), run(3, "txt"));
		assertEquals(Arrays.asList(CAMERA), run(3, "jpg"));
		assertEquals(Arrays.asList(CAMERA), run(4, "EXAMPLE.cam"));
	}

	@Test
	public void rowsShowTheirOwnIconAndWithoutOneStillTheirLines() {
		// Only Notes gets an icon. Camera has none in this package manager, so its row must still
		// show both lines, with no left drawable.
		shadowOf(App.pm()).setApplicationIcon("com.example.notes", new BitmapDrawable(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		ListView lv = main.mostCurrent._lv.getObject();
		assertEquals(Arrays.asList(NOTES, CAMERA), run(4, "example"));
		// Index 0 of getCompoundDrawables is the left drawable.
		assertNotNull(((TextView) lv.getAdapter().getView(0, null, lv)).getCompoundDrawables()[0]);
		assertNull(((TextView) lv.getAdapter().getView(1, null, lv)).getCompoundDrawables()[0]);
	}

	@Test
	public void mimeToolsListTypesOrTheirApps() {
		List<String> rows = run(5, "");
		// With empty text, both type tools list 41 types; tool 5 puts the type first, while tool 6
		// puts the description first.
		assertEquals(41, rows.size());
		assertEquals("text/plain | Plain text", rows.get(0));
		// With text, tool 5 matches types and lists the apps that open them, and Camera is the
		// only app here that opens an image type.
		assertEquals(Arrays.asList(CAMERA), run(5, "image"));
		rows = run(6, "");
		assertEquals(41, rows.size());
		assertEquals("Text | text/plain", rows.get(0));
		// Tool 6 appends the matched type to each app's row.
		assertEquals(Arrays.asList(CAMERA + " - image/jpeg"), run(6, "jpeg"));
	}

	@Test
	public void pressedToolIsHighlightedAndOthersGetTheirGrey() {
		run(4, "x");
		for (int tag = 1; tag <= 6; tag++) {
			// Each row has its own grey, 180 - 10 * tag, so tag 1 is 170 and tag 6 is 120; the
			// pressed tool's row is 145,181,255 instead.
			int grey = 180 - 10 * tag;
			assertEquals(tag == 4 ? Color.rgb(145, 181, 255) : Color.rgb(grey, grey, grey), color(tag));
		}
	}

	static int color(int tag) {
		// The row's background must be a plain ColorDrawable, or the cast fails.
		return ((ColorDrawable) App.row(tag).getBackground()).getColor();
	}

	@Test
	public void emptyTextOrNoMatchLeavesTheListEmpty() {
		for (int tool = 2; tool <= 4; tool++) {
			// Tool 5 runs first, so every case starts from a filled list, and an empty result
			// shows that the list was cleared.
			run(5, "");
			// For tools 2 to 4, empty text lists nothing rather than everything.
			assertEquals(0, run(tool, "").size());
			assertEquals(0, run(tool, "zzz").size());
		}
		assertEquals(0, run(5, "zzz").size());
		assertEquals(0, run(6, "zzz").size());
	}
}
