/*
 * Builds the device state that the tests run against and reads back what main shows. install and
 * opens register packages and activities with Robolectric's package manager. launch resets main's
 * process statics and starts the activity that the launcher intent names. rows, tool and row read
 * the current activity's list and tool panel through main.mostCurrent. Everything runs on the main
 * looper, so posted work and dialogs only move on when the looper runs, through idle or the click
 * that answer posts.
 */
package mlc.myapps;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: the device's installed apps, the app's start as a fresh process, and what the screen shows. */
final class App {
	static PackageManager pm() {
		return RuntimeEnvironment.getApplication().getPackageManager();
	}

	/** Installs a package with a launcher activity and versionCode 7, versionName "1.<label>". */
	static void install(String pkg, String label, boolean system) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		// ItemClickTest expects these values in the app's info dialog; for example, the label
		// Notes gives Version Code: 7 and Version Name: 1.Notes.
		info.versionCode = 7;
		info.versionName = "1." + label;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		// This flag decides which side of tool 1's user/others choice the app falls on: Settings
		// is a system app, while Notes and Camera are not.
		info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
		shadowOf(pm()).installPackage(info);
		ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
		// The launcher filter lets getLaunchIntentForPackage find pkg.Main; without it, the app's
		// row could not open the app.
		shadowOf(pm()).addActivityIfNotPresent(launcher);
		shadowOf(pm()).addIntentFilterForActivity(launcher, filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
	}

	/** Gives the package an activity that opens file:// VIEWs of the mime type. */
	static void opens(String pkg, String mime) throws Exception {
		// The mime's hashCode gives each type its own activity name, so one package can open
		// several types without addActivityIfNotPresent skipping the second one.
		ComponentName viewer = new ComponentName(pkg, pkg + ".View" + mime.hashCode());
		IntentFilter filter = filter(Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("file");
		filter.addDataType(mime);
		shadowOf(pm()).addActivityIfNotPresent(viewer);
		shadowOf(pm()).addIntentFilterForActivity(viewer, filter);
	}

	private static IntentFilter filter(String action, String category) {
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		return filter;
	}

	/** Starts the app as a new process would: the launcher activity of its manifest, after its first layout. */
	static ActivityController<main> launch() throws Exception {
		// Resetting these statics makes the launch behave like a fresh process: isFirst is true,
		// there is no earlier activity, and the process globals run again. Without the reset, a
		// launch in the same JVM could start from the last test's state.
		main.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		// processGlobalsRun is private, so it is cleared through reflection.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		// Going through the launch intent checks that the manifest names main as the launcher
		// activity, instead of building main directly.
		Intent intent = pm().getLaunchIntentForPackage("mlc.myapps");
		@SuppressWarnings("unchecked")
		Class<main> activity = (Class<main>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start, postCreate, resume and visible, so the first layout is done
		// when it returns.
		ActivityController<main> controller = Robolectric.buildActivity(activity, intent).setup();
		// Lets messages posted during start-up run before the test reads the screen.
		idle();
		return controller;
	}

	static void idle() {
		// Moves the main looper's clock on by 100 ms and runs every message due by then; anything
		// due later stays queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Presses the button of the dialog that the next action shows (the dialog waits in a message loop). */
	static void answer(final int button) {
		// The click must be posted before the action that shows the dialog, because that action
		// does not return until the dialog is answered. The latest dialog is looked up when the
		// post runs, not now, so the click lands on the new dialog.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	/** The list's rows, each as its two lines. */
	static List<String> rows() {
		// This reads main.mostCurrent, so after a recreate it follows the newest activity.
		ListView lv = main.mostCurrent._lv.getObject();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			rows.add(((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString().replace("\n", " | "));
		return rows;
	}

	/** The tool row's button with this tag (1-6). */
	static View tool(int tag) {
		return find(tag, true);
	}

	/** The tool row's background panel with this tag (1-6). */
	static View row(int tag) {
		return find(tag, false);
	}

	private static View find(int tag, boolean button) {
		// Buttons and background panels share the tags 1 to 6 on the scroll view's panel, so the
		// view's type tells them apart.
		ViewGroup panel = main.mostCurrent._scv.getPanel().getObject();
		for (int i = 0; i < panel.getChildCount(); i++) {
			View v = panel.getChildAt(i);
			// The tag is compared as an Integer, so a tag stored as any other type never matches.
			if (v instanceof android.widget.Button == button && Integer.valueOf(tag).equals(v.getTag()))
				return v;
		}
		// null means that no child has the tag, for example tag 7; callers that use the result
		// then fail with a NullPointerException.
		return null;
	}
}
