/*
 * Checks the save and share buttons. The storage state is set before launch, so _mipath holds
 * either the app's external folder or the empty no-SD-card value. Save writes the listed apps to
 * MyAppsList.txt in _mipath, and share sends that file through fileprovider inside a chooser.
 * Before any tool has run, save writes nothing and share reports that the file is not there.
 */
package mlc.myapps;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
	static void launch(String storage) throws Exception {
		// The state is set before launching because the tests check _mipath right after the
		// launch.
		ShadowEnvironment.setExternalStorageState(storage);
		ToolsTest.installAndLaunch();
	}

	static void click(anywheresoftware.b4a.objects.ButtonWrapper button) {
		button.getObject().performClick();
	}

	@Test
	public void saveWritesTheUserAppsAndShareSendsTheFile() throws Exception {
		launch(Environment.MEDIA_MOUNTED);
		File file = new File(modcam._mipath, "MyAppsList.txt");
		assertEquals(main.mostCurrent.getExternalFilesDir(null).getPath() + "/", modcam._mipath);
		click(main.mostCurrent._btguardar);
		// No tool has run yet, so the list is empty and save writes no file.
		assertFalse(file.exists());
		click(main.mostCurrent._btshare);
		assertEquals("File does not exist, first save it", ShadowToast.getTextOfLatestToast());
		// Starting from an older file shows that save replaces the file rather than adding to it.
		Files.write(file.toPath(), "older list".getBytes(StandardCharsets.UTF_8));
		// Tool 1 asks which apps to list; the posted POSITIVE picks Installed by user, so Settings
		// is left out.
		App.answer(BUTTON_POSITIVE);
		ToolsTest.run(1, "");
		click(main.mostCurrent._btguardar);
		assertEquals("MyApps\nmarket://details?id=mlc.myapps\n\n\nNotes\nmarket://details?id=com.example.notes\n\n\n"
				+ "Camera\nmarket://details?id=com.example.camera\n\n\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		assertEquals("Saved as : " + modcam._mipath + "MyAppsList.txt", ShadowToast.getTextOfLatestToast());
		// as on a device, for an app that targets SDK 24 or later
		StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
		click(main.mostCurrent._btshare);
		Intent chooser = shadowOf(main.mostCurrent).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("MyApps", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND + " text/plain MyAppsList", send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_SUBJECT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://mlc.myapps.fileprovider/MyAppsList.txt", stream.toString());
		// The receiving app gets read access to the address only through this flag.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// Reading through the content resolver goes to fileprovider.openFile and must give back
		// exactly the saved file's bytes.
		try (InputStream in = main.mostCurrent.getContentResolver().openInputStream(stream)) {
			assertEquals(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void withoutExternalStorageSaveAndShareSayNoSdCard() throws Exception {
		launch(Environment.MEDIA_REMOVED);
		assertEquals("", modcam._mipath);
		for (anywheresoftware.b4a.objects.ButtonWrapper button : new anywheresoftware.b4a.objects.ButtonWrapper[] {main.mostCurrent._btguardar, main.mostCurrent._btshare}) {
			// The reset keeps getLatestAlertDialog from returning the previous button's dialog if
			// this click shows none.
			ShadowAlertDialog.reset();
			// The dialog waits for an answer, so the POSITIVE click is posted before the button is
			// pressed.
			App.answer(BUTTON_POSITIVE);
			click(button);
			ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals("Myapps: Sd card not detected", dialog.getTitle() + ": " + dialog.getMessage());
		}
	}
}
