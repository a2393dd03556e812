/*
 * Runs the app once under Robolectric to print what it shows, rather than to check it. It installs
 * three sample apps, one of them a system app, lets Notes open text/plain, launches main, then
 * prints the view tree and the list rows.
 */
package mlc.myapps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (not a test: run it with the README's start command). Robolectric stands in for the device:
 * a few sample apps are installed, the app is launched from its manifest and what its screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Sending the log to standard output before launch makes the lifecycle lines written
		// during start-up appear too.
		ShadowLog.stream = System.out;
		App.install("com.example.notes", "Notes", false);
		App.install("com.example.camera", "Camera", false);
		App.install("com.android.settings", "Settings", true);
		App.opens("com.example.notes", "text/plain");
		App.launch();
		System.out.println("Screen of " + main.mostCurrent.getClass().getName() + ":");
		// android.R.id.content holds the activity's own views, so the window decorations are left
		// out of the print.
		print(main.mostCurrent.getWindow().getDecorView().findViewById(android.R.id.content), "");
		System.out.println("List rows: " + App.rows());
	}

	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getSimpleName() + " at (" + view.getLeft() + "," + view.getTop() + ") "
				+ view.getWidth() + "x" + view.getHeight() + (view.getTag() == null ? "" : " tag " + view.getTag())
				+ (view instanceof EditText ? " hint \"" + ((EditText) view).getHint() + "\"" : ""));
		// A ListView's children are only the rows on screen, so the walk skips them, and App.rows
		// prints the rows from the adapter instead.
		if (view instanceof ViewGroup && !(view instanceof android.widget.ListView))
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
