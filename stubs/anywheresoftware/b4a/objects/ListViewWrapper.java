// Stand-in for the B4A runtime's ListViewWrapper: a list of two-line rows, each with the value of its
// first line, that raises eventName_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> rows = new ArrayList<Object[]>();
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return rows.size();
		}

		public Object getItem(int position) {
			return rows.get(position)[0];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] row = rows.get(position);
			TextView tv = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
			// Both lines share one TextView, joined by a newline; the B4A ListView shows them in
			// two separate labels styled through TwoLinesLayout.
			tv.setText(row[0] + "\n" + row[1]);
			tv.setCompoundDrawablesWithIntrinsicBounds(row[2] == null ? null : new BitmapDrawable(parent.getResources(), (Bitmap) row[2]), null, null, null);
			return tv;
		}
	};

	@Override
	protected ListView createView(Context context) {
		return new ListView(context);
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), ListViewWrapper.this.eventName + "_itemclick", position, GetItem(position));
			}
		});
	}

	public void AddTwoLines(CharSequence text1, CharSequence text2) {
		AddTwoLinesAndBitmap(text1, text2, null);
	}

	public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
		rows.add(new Object[] {text1.toString(), text2.toString(), bitmap});
		adapter.notifyDataSetChanged();
	}

	public Object GetItem(int index) {
		return rows.get(index)[0];
	}

	public int getSize() {
		return rows.size();
	}

	public void Clear() {
		rows.clear();
		adapter.notifyDataSetChanged();
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}
}
