// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical scroll view around one inner panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	/** A new scroll view whose inner panel is innerHeight high. */
	public void Initialize(BA ba, int innerHeight) {
		setObject(new ScrollView(ba.context));
		super.Initialize(ba, "");
		getObject().addView(new BALayout(ba.context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
	}

	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((ViewGroup) getObject().getChildAt(0));
		return panel;
	}

	public int getScrollPosition() {
		return getObject().getScrollY();
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}
}
