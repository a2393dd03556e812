/*
 * Keeps the app's storage folder in _mipath and gives main's pressed-state button images. Anything
 * that reads _mipath before _settingsmyapps runs sees the empty value, the same value that means
 * there is no SD card.
 */
package mlc.myapps;

import anywheresoftware.b4a.BA;

public class modcam {
public static String _mipath = "";
public static String  _process_globals() throws Exception{
_mipath = "";
return "";
}
/**
 * The list is saved in the app's folder on the SD card. An empty _mipath means there is no SD card.
 */
public static String  _settingsmyapps(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
// The trailing slash lets callers append a file name directly. SaveShareTest expects this to equal
// getExternalFilesDir(null) plus "/".
_mipath = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/";
 }else {
_mipath = "";
 };
return "";
}
/**
 * The same states as main's buttons: the image when enabled, Pressed.png when pressed or disabled.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _statelistdrawablerr(anywheresoftware.b4a.BA _ba,String _nombreimagen) throws Exception{
return mlc.myapps.main._statelistdrawabler(_nombreimagen);
}
}
