/*
 * Answers only reads: openFile hands out a read-only descriptor for a file in the app's external
 * files folder, and getType calls every file text/plain, while query, insert, delete and update
 * change nothing and return null or 0.
 */
package mlc.myapps;

/**
 * Serves the files of the folder where the list is saved (modcam's _mipath) as content:// addresses.
 * Share hands the saved list on through it: Android refuses a file:// address from an app that targets
 * SDK 24 or later, and other apps cannot read the app's folder themselves. Share's intent grants the
 * receiving app read access to the one address it sends.
 */
public class fileprovider extends android.content.ContentProvider {
public static final String _authority = "mlc.myapps.fileprovider";
@Override
public boolean onCreate() {
// Nothing needs setting up, because each openFile call looks up the folder again through
// getContext().
return true;
}
@Override
public android.os.ParcelFileDescriptor openFile(android.net.Uri _uri,String _mode) throws java.io.FileNotFoundException{
// Only the address's file name is used, so nothing outside the folder is served.
java.io.File _file = new java.io.File(getContext().getExternalFilesDir(null),new java.io.File(_uri.getPath()).getName());
// The requested _mode is ignored and the file always opens read-only. For example, the path
// /MyAppsList.txt gives MyAppsList.txt inside getExternalFilesDir(null). A file that is not there
// makes open throw FileNotFoundException back to the caller.
return android.os.ParcelFileDescriptor.open(_file,android.os.ParcelFileDescriptor.MODE_READ_ONLY);
}
@Override
public String getType(android.net.Uri _uri) {
// This matches the text/plain type that Share puts on its SEND intent.
return "text/plain";
}
@Override
public android.database.Cursor query(android.net.Uri _uri,String[] _projection,String _selection,String[] _selectionargs,String _sortorder) {
return null;
}
@Override
public android.net.Uri insert(android.net.Uri _uri,android.content.ContentValues _values) {
return null;
}
@Override
public int delete(android.net.Uri _uri,String _selection,String[] _selectionargs) {
return 0;
}
@Override
public int update(android.net.Uri _uri,android.content.ContentValues _values,String _selection,String[] _selectionargs) {
return 0;
}
}
