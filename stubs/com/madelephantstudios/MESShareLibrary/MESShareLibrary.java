// Stand-in for MESShareLibrary: shares a file through Android's share chooser.
package com.madelephantstudios.MESShareLibrary;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class MESShareLibrary {
	/** Opens the chooser for an ACTION_SEND of the file at uri, of the given mime type. */
	public void sharebinary(BA ba, String uri, String mimeType, String title, String subject) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(mimeType);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		ba.context.startActivity(Intent.createChooser(intent, title));
	}
}
