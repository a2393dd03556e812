// Stand-in for the B4A Phone library's PackageManagerWrapper: the installed packages, by package name.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	private static PackageManager pm() {
		return BA.applicationContext.getPackageManager();
	}

	/** The package names of the installed packages. */
	public List GetInstalledPackages() {
		List list = new List();
		list.Initialize();
		for (PackageInfo info : pm().getInstalledPackages(0))
			list.Add(info.packageName);
		return list;
	}

	public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
		return pm().getApplicationLabel(pm().getApplicationInfo(packageName, 0)).toString();
	}

	public Drawable GetApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
		return pm().getApplicationIcon(packageName);
	}

	public int GetVersionCode(String packageName) throws PackageManager.NameNotFoundException {
		return pm().getPackageInfo(packageName, 0).versionCode;
	}

	public String GetVersionName(String packageName) throws PackageManager.NameNotFoundException {
		return pm().getPackageInfo(packageName, 0).versionName;
	}

	/** The package's launch intent; not initialized when it has none. */
	public IntentWrapper GetApplicationIntent(String packageName) {
		IntentWrapper intent = new IntentWrapper();
		intent.setObject(pm().getLaunchIntentForPackage(packageName));
		return intent;
	}

	/** The activities that handle the intent, each as "package/activity". */
	public List QueryIntentActivities(Intent intent) {
		List list = new List();
		list.Initialize();
		for (ResolveInfo info : pm().queryIntentActivities(intent, 0))
			list.Add(info.activityInfo.packageName + "/" + info.activityInfo.name);
		return list;
	}
}
