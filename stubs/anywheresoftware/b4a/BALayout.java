// Stand-in for the B4A runtime's BALayout: a ViewGroup that places each child at the absolute
// position and size that its LayoutParams give.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float deviceScale) {
		anywheresoftware.b4a.keywords.Common.Density = deviceScale;
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(size(widthMeasureSpec, true), size(heightMeasureSpec, false));
	}

	/** A panel inside a scroll view is measured unbounded: it then takes the size its own params set. */
	private int size(int spec, boolean width) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		int own = lp == null ? -1 : width ? lp.width : lp.height;
		if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED && own >= 0)
			return own;
		return MeasureSpec.getSize(spec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
		}
	}
}
