// Stand-in for the AdMob library's AdViewWrapper. The ad service is not rebuilt: this is a plain view that
// holds the banner's place and loads nothing.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final Object SIZE_IAB_BANNER = "IAB_BANNER";
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

	/**
	 * adUnitId and adSize are ignored here; the AdMob library uses them to build its ad view.
	 */
	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		TextView view = new TextView(ba.context);
		view.setText("Ad");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(Color.rgb(255, 230, 150));
		setObject(view);
		Initialize(ba, eventName);
	}

	/** There is no ad service: nothing is loaded. */
	public void LoadAd() {
	}
}
