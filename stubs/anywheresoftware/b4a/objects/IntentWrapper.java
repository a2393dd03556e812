// Stand-in for the B4A runtime's IntentWrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An intent for the action, with the uri as its data unless the uri is empty. */
	public void Initialize(String action, String uri) {
		setObject(new Intent(action));
		if (uri.length() > 0)
			getObject().setData(Uri.parse(uri));
	}

	/** Sets the mime type and keeps the data (Intent.setType alone would clear it). */
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}
}
