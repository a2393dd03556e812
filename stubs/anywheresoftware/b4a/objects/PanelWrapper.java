// Stand-in for the B4A runtime's PanelWrapper: a panel that places its views at absolute positions.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/** All the views inside the panel, depth first. */
	public BA.IterableList GetAllViewsRecursive() {
		anywheresoftware.b4a.objects.collections.List all = new anywheresoftware.b4a.objects.collections.List();
		all.Initialize();
		addAll(getObject(), all);
		return all;
	}

	private static void addAll(ViewGroup group, anywheresoftware.b4a.objects.collections.List all) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			all.Add(child);
			if (child instanceof ViewGroup)
				addAll((ViewGroup) child, all);
		}
	}
}
