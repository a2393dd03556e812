/*
 * Supplies the ad banner's height in pixels; _process_globals has no globals to reset.
 */
package mlc.myapps;

import anywheresoftware.b4a.BA;

public class modad {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The banner is 50 dip high (100 px at density 2). main keeps that strip free at the bottom for the ad.
 */
public static int  _activar_publicidad(anywheresoftware.b4a.BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
}
}
