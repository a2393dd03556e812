/*
 * Drives a screen that lists and searches the apps installed on the device. It has a top panel
 * with save and share buttons and a search field, a scrolling column of six tool buttons, a result
 * list and an ad banner at the bottom. The lifecycle code creates the process BA once and waits
 * for the first layout, then raises activity_create and activity_resume, which build the views and
 * rerun the last query. Each tool button sets _tipoconsulta and calls _consulta, which fills the
 * list from installed packages or from comma-separated asset lists. A list tap then opens an app,
 * opens its store page, or chains a further query, and the static fields carry the screen state
 * from one instance to the next.
 */
package mlc.myapps;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.madelephantstudios.MESShareLibrary.MESShareLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static fields hold state shared by every instance of this activity when Android recreates
 * it. The instance fields belong to one instance only.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The generated handlers below reach
	 * every view through it, so they can only run while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true once WaitForLayout has seen a non-zero
	 * width, which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout completes. It selects the process-wide setup in
	 * onCreate and is passed to activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of this class and both modules are
     * created once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance so only one stays alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached results of the subExists lookups. They are null until the first key event, so each
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// On the first creation in the process, the BA that owns the event subs is built and the
		// display density is passed to BALayout. Later creations reuse processBA.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "mlc.myapps", "mlc.myapps.main");
			processBA.loadHtSubs(this.getClass());
			// Density is the dip-to-pixel factor. At 2.0, DipToCurrent(60) later gives 120 px.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Only a different instance that is still reachable is finished, because the weak
			// reference may already be cleared.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // This must come before setContentView below, because Android rejects window features
        // requested after content has been set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        mostCurrent = this;
        // Cleared so nothing reaches an older instance's activity BA until afterFirstLayout stores
        // a weak reference to this one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Views can only be sized once the layout has a width, so creation continues in
		// WaitForLayout. The first poll is posted here only when startFromActivity returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a width. It then pins the
	 * layout params to the measured size and continues creation in afterFirstLayout. It stops
	 * early when layout has already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params so the root keeps exactly
			// those dimensions from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation: it builds the activity BA and wrapper, creates the globals, raises
	 * activity_create and then activity_resume, and refreshes the options menu. It returns at once
	 * when another instance has become current, so a stale instance raises no events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mlc.myapps", "mlc.myapps.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "mlc.myapps.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the per-instance globals, so _activity_create finds both the
        // static lists and fresh view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst turns false only after activity_create has received the old value. The
		// mostCurrent check is repeated so activity_resume is not raised for an instance that is
		// no longer current.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only from Honeycomb on, so
        // onCreateOptionsMenu runs again and can pick up items that activity_create added.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Items are only collected here; they become menu entries when onCreateOptionsMenu runs.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
    	super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. onOptionsItemSelected then routes android.R.id.home to that sub.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and none of the collected items are
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		
        // With no collected items it returns false, so no menu is shown.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each entry raises the lower-cased eventName plus _click, with the item title as
			// sender. For example, eventName Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    // Always true, so the menu is shown whether or not the hook changed it.
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a sub for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The order is: a hook may consume the key first; then activity_keypress, if it exists,
        // decides; otherwise Android's default handling runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From Jelly Bean MR2 on, the back key is consumed at once and the event is raised
            // from a posted runnable, so the sub runs after onKeyDown has returned. Other keys are
            // raised synchronously.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. A false result on the
         * back key finishes the activity here, because on the posted path the key has already been
         * consumed. Any other key with a false result goes to the default handling.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Uses the same caching and result rule as onKeyDown, without the back-key case: null or
		// true consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls return the newest intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported when creation never reached afterFirstLayout, since _activity is
        // still null then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as its UserClosed flag.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes a pending ResumeMessage do nothing. An instance that is not
        // finishing is remembered so the next onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activity_resume is posted to the main handler rather than raised directly, and only for
        // an instance that has completed creation.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the main handler, but only if the instance it was made for
     * is still current. A pause between posting and running leaves mostCurrent null, so the
     * message does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA handles the result first. The hook receives the two codes but not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event. _globals below creates the per-instance view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        Object[] res;
        // Only the first permission is reported, and empty arrays report "" and false.
        if (permissions.length > 0)
            res = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        else
            res = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
            
    }

/**
 * True from onCreate or onResume until onPause.
 */
public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}
	
/**
 * _packages holds the installed package names, refreshed on every resume and read by queries 2, 3
 * and 5. _mimes holds the rows of mime.txt, read on the first create and split at commas by
 * queries 4, 7, 8 and 9.
 */
public static anywheresoftware.b4a.objects.collections.List _packages = null;
public static anywheresoftware.b4a.objects.collections.List _mimes = null;
/**
 * The last text typed in the search field. _text_textchanged keeps it current, and
 * _activity_resume writes it back.
 */
public static String _tsearch = "";
/**
 * Selects the query _consulta runs, 0 to 9. It is -1 on a fresh start until the user picks a tool.
 * It also decides which tool row is highlighted and what a list tap does.
 */
public static int _tipoconsulta = 0;
/**
 * Saved in _activity_pause from the tool column and restored in _activity_resume.
 */
public static int _scrollposition = 0;
/**
 * _alto is the height of every tool row, _ancho is the width of the tool column, and
 * _altopublicidad is the ad height reported by modad.
 */
public static int _alto = 0;
public static int _ancho = 0;
public static int _altopublicidad = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltext = null;
public anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btguardar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btshare = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public mlc.myapps.modcam _modcam = null;
public mlc.myapps.modad _modad = null;
/**
 * Builds the screen in order: the top panel with save, share and search field, then the tool
 * column and list through _herramientas, then the ad at the bottom. Each step reads sizes set by
 * the one before it. For example, _ladobtn reads the panel height given by AddView, and
 * _herramientas places the tools below that panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
_mimes = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mime.txt");
// -1 marks that no query has run yet. _activity_resume then skips rerunning a query and opens the
// keyboard instead.
_tipoconsulta = (int) (-1);
mostCurrent._modcam._settingsmyapps(mostCurrent.activityBA);
 };
// Taken before any view is placed so the tool column and list can leave room for the ad.
_altopublicidad = mostCurrent._modad._activar_publicidad(mostCurrent.activityBA);
mostCurrent._paneltext.Initialize(mostCurrent.activityBA,"");
// in landscape the tool column only takes half of the width
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
// For example, 1920 x 1080 px in landscape gives _ancho = 960.
_ancho = (int) ((mostCurrent._activity.getWidth()/(double)2));
 }else {
_ancho = mostCurrent._activity.getWidth();
 };
// Every tool row is this tall, for example 120 px at density 2.
_alto = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
// In portrait the top panel spans the full width; in landscape it spans only the tool column width
// _ancho.
if (mostCurrent._activity.getWidth()<mostCurrent._activity.getHeight()) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._paneltext.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._paneltext.getObject()),(int) (0),(int) (0),_ancho,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 };
mostCurrent._btguardar.Initialize(mostCurrent.activityBA,"BtGuardar");
mostCurrent._btshare.Initialize(mostCurrent.activityBA,"BtShare");
mostCurrent._paneltext.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (120),(int) (120),(int) (120)));
// _ladobtn, the side of the two square buttons, is the panel height minus 10 dip, with a 5 dip margin. For
// a 120 px panel at density 2 that is 120 - 20 = 100 px.
int _ladobtn = (int) (mostCurrent._paneltext.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._paneltext.AddView((android.view.View)(mostCurrent._btguardar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_ladobtn,_ladobtn);
mostCurrent._paneltext.AddView((android.view.View)(mostCurrent._btshare.getObject()),_ladobtn+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_ladobtn,_ladobtn);
mostCurrent._btguardar.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modcam._statelistdrawablerr(mostCurrent.activityBA,"guardar.png").getObject()));
// Save starts disabled unless _tipoconsulta is 0, the only query after which _consulta enables it
// again.
if (_tipoconsulta!=0) { 
mostCurrent._btguardar.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._btshare.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modcam._statelistdrawablerr(mostCurrent.activityBA,"Share.png").getObject()));
mostCurrent._txtsearch.Initialize(mostCurrent.activityBA,"Text");
// The text field starts 5 dip after the second button. It ends 5 dip before the panel's right
// edge, since 2 * _ladobtn + 15 dip + (width - 2 * _ladobtn - 20 dip) = width - 5 dip.
mostCurrent._paneltext.AddView((android.view.View)(mostCurrent._txtsearch.getObject()),_ladobtn*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),mostCurrent._paneltext.getWidth()-_ladobtn*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),mostCurrent._paneltext.getHeight());
mostCurrent._txtsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtsearch.setTextSize((float) (27));
mostCurrent._txtsearch.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
mostCurrent._txtsearch.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._txtsearch.setHint("Text to search");
mostCurrent._txtsearch.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._txtsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._txtsearch.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lv.Initialize(mostCurrent.activityBA,"lv");
_herramientas();
mostCurrent._txtsearch.RequestFocus();
// medium sized screens in landscape get the IAB banner
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()>6 && anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<9 && anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) {
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",mostCurrent._adview1.SIZE_IAB_BANNER);
 }else {
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",mostCurrent._adview1.SIZE_SMART_BANNER);
 };
// The ad sits flush with the bottom edge: its top is the activity height minus _altopublicidad,
// and it spans the full width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._activity.getHeight()-_altopublicidad,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_altopublicidad);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.LoadAd();
return "";
}
/**
 * Only the tool column's scroll position is kept; the list is rebuilt on resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_scrollposition = mostCurrent._scv.getScrollPosition();
return "";
}
/**
 * Runs on every resume, including right after activity_create. It refreshes _packages, restores
 * the search text and reruns the last query, so the list reflects the current set of installed
 * packages.
 */
public static String  _activity_resume() throws Exception{
_packages = mostCurrent._pm.GetInstalledPackages();
mostCurrent._txtsearch.setText((Object)(_tsearch));
// The keyboard is toggled open only on a fresh start with nothing typed.
if (mostCurrent._txtsearch.getText().length()==0 && _tipoconsulta==-1) { 
mostCurrent._txtsearch.RequestFocus();
_keyboard();
 };
// reload the last query
if (_tipoconsulta>-1) { 
_consulta();
 };
// the scroll position is applied twice, once may not be enough
try {
// DoEvents between the two calls lets pending messages run before the position is applied again.
// Any error is logged rather than raised.
mostCurrent._scv.setScrollPosition(_scrollposition);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scv.setScrollPosition(_scrollposition);
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Handles all six tool buttons, with the sender's tag (1 to 6) picking the tool. It first
 * recolours the background panels so the tapped row is highlighted and the others get their usual
 * grey. It then clears the list, hides the keyboard, sets _tipoconsulta and runs _consulta.
 */
public static String  _btfuncion_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
int _result = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = mostCurrent._scv.getPanel();
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group = _pnl.GetAllViewsRecursive();
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_cv.setObject((android.view.View)(group.Get(index)));
// only the background panels are recoloured
if (_cv.getObjectOrNull() instanceof android.view.ViewGroup) { 
if ((_cv.getTag()).equals(_b.getTag())) { 
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (145),(int) (181),(int) (255)));
 }else {
// switchObjectToInt returns the index of the first later argument that equals its first argument,
// here the first true test. Tag 1 gives case 0 and tag 6 gives case 5. A tag that matches none
// runs no case, so that panel keeps its colour. The greys, 170 down to 120, match those
// _herramientas gives each row.
switch (BA.switchObjectToInt(true,(_cv.getTag()).equals((Object)(1)),(_cv.getTag()).equals((Object)(2)),(_cv.getTag()).equals((Object)(3)),(_cv.getTag()).equals((Object)(4)),(_cv.getTag()).equals((Object)(5)),(_cv.getTag()).equals((Object)(6)))) {
case 0: {
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (170),(int) (170),(int) (170)));
 break; }
case 1: {
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (160),(int) (160)));
 break; }
case 2: {
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (150),(int) (150)));
 break; }
case 3: {
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (140),(int) (140)));
 break; }
case 4: {
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (130),(int) (130),(int) (130)));
 break; }
case 5: {
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (120),(int) (120),(int) (120)));
 break; }
}
;
 };
 };
 }
};
mostCurrent._lv.Clear();
mostCurrent._p.HideKeyboard(mostCurrent._activity);
// Tool 1 clears the search text and asks which listing to run: positive gives 0 (installed by
// user), the cancel button gives 1 and negative gives 2. Any other dialog result runs nothing.
// Tools 5 and 6 choose between a listing (6, 8) and a search (7, 9) by whether the search field is
// empty.
switch (BA.switchObjectToInt(true,(_b.getTag()).equals((Object)(1)),(_b.getTag()).equals((Object)(2)),(_b.getTag()).equals((Object)(3)),(_b.getTag()).equals((Object)(4)),(_b.getTag()).equals((Object)(5)),(_b.getTag()).equals((Object)(6)))) {
case 0: {
mostCurrent._txtsearch.setText((Object)(""));
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Choose option","List Apps","Installed by user","Others ","All",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(true,_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL,_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0: {
_tipoconsulta = (int) (0);
_consulta();
 break; }
case 1: {
_tipoconsulta = (int) (1);
_consulta();
 break; }
case 2: {
_tipoconsulta = (int) (2);
_consulta();
 break; }
}
;
 break; }
case 1: {
_tipoconsulta = (int) (3);
_consulta();
 break; }
case 2: {
_tipoconsulta = (int) (4);
_consulta();
 break; }
case 3: {
_tipoconsulta = (int) (5);
_consulta();
 break; }
case 4: {
if (mostCurrent._txtsearch.getText().length()==0) { 
_tipoconsulta = (int) (6);
_consulta();
 }else {
_tipoconsulta = (int) (7);
_consulta();
 };
 break; }
case 5: {
if (mostCurrent._txtsearch.getText().length()==0) { 
_tipoconsulta = (int) (8);
_consulta();
 }else {
_tipoconsulta = (int) (9);
_consulta();
 };
 break; }
}
;
return "";
}
/**
 * Writes the list as MyAppsList.txt in _mipath. Each row writes the app label, a market details
 * link, then "\n" plus WriteLine's own line end. An existing file is deleted first, so the
 * append-mode open starts empty. A row whose label cannot be read is logged and skipped, an empty
 * list writes no file, and an empty _mipath is reported as no SD card.
 */
public static String  _btguardar_click() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out = null;
if (mostCurrent._modcam._mipath.length()>0) { 
if (mostCurrent._lv.getSize()>0) { 
_out = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._modcam._mipath,"MyAppsList.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modcam._mipath,"MyAppsList.txt");
 };
_out.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._modcam._mipath,"MyAppsList.txt",anywheresoftware.b4a.keywords.Common.True).getObject());
{
final int step = 1;
final int limit = (int) (mostCurrent._lv.getSize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
try {
final String _instalado = BA.ObjectToString(mostCurrent._lv.GetItem(_i));
_out.WriteLine(mostCurrent._pm.GetApplicationLabel(BA.ObjectToString(mostCurrent._lv.GetItem(_i))));
_out.WriteLine("market://details?id="+_instalado);
_out.WriteLine("\n");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 }
};
_out.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Saved as : "+mostCurrent._modcam._mipath+"MyAppsList.txt",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Sd card not detected","Myapps",mostCurrent.activityBA);
 };
return "";
}
/**
 * Shares only a file that _btguardar_click has already written. The content URI names
 * fileprovider's _authority with the file at its root.
 */
public static String  _btshare_click() throws Exception{
MESShareLibrary _share = null;
if (mostCurrent._modcam._mipath.length()>0) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._modcam._mipath,"MyAppsList.txt")) { 
_share = new MESShareLibrary();
// The list goes out through the app's file provider: Android refuses a file:// address.
_share.sharebinary(mostCurrent.activityBA,"content://"+mlc.myapps.fileprovider._authority+"/MyAppsList.txt","text/plain","MyApps","MyAppsList");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("File does not exist, first save it",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Sd card not detected","Myapps",mostCurrent.activityBA);
 };
return "";
}
/**
 * Fills the list for the current _tipoconsulta, clearing it and disabling Save first. Queries 0
 * and 1 read the packages by reflection on the Android PackageManager and split them by
 * FLAG_SYSTEM. Queries 2, 3 and 5 use _packages. Queries 4, 7 and 9 list the packages whose
 * activities resolve a VIEW intent for a mime type. Queries 6 and 8 list rows of asset files.
 * Package rows show the name first and the label second.
 */
public static String  _consulta() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
Reflection _appmanager = null;
Reflection _packageinfo = null;
Reflection _appinfo = null;
String _mime = "";
String _texto = "";
String[] _words = null;
String[] _pathpackage = null;
String _auxruta = "";
anywheresoftware.b4a.objects.IntentWrapper _sendintent = null;
anywheresoftware.b4a.objects.collections.List _sourcemime = null;
mostCurrent._lv.Clear();
mostCurrent._btguardar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(true,_tipoconsulta==0,_tipoconsulta==1,_tipoconsulta==2,_tipoconsulta==3,_tipoconsulta==4,_tipoconsulta==5,_tipoconsulta==6,_tipoconsulta==7,_tipoconsulta==8,_tipoconsulta==9)) {
case 0: {
// apps installed by the user (FLAG_SYSTEM not set)
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_appmanager = new Reflection();
_packageinfo = new Reflection();
_appinfo = new Reflection();
_appmanager.Target = (Object)(_appmanager.GetContext(processBA));
_appmanager.Target = _appmanager.RunMethod("getPackageManager");
// getInstalledPackages is called by name with the int argument 0. The resulting Java List is then
// walked through its size and get methods.
_appmanager.Target = (Object)(_appmanager.RunMethod2("getInstalledPackages",BA.NumberToString(0),"java.lang.int"));
{
final int step = 1;
final int limit = (int) ((double)(BA.ObjectToNumber(_appmanager.RunMethod("size")))-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
_packageinfo.Target = (Object)(_appmanager.RunMethod2("get",BA.NumberToString(_i),"java.lang.int"));
final String _packagename = BA.ObjectToString(_packageinfo.GetField("packageName"));
_appinfo.Target = _packageinfo.GetField("applicationInfo");
final int _flags = (int) (BA.ObjectToNumber(_appinfo.GetField("flags")));
// The And is non-zero for apps with the system bit set, so those apps are skipped here and kept by
// query 1.
if (anywheresoftware.b4a.keywords.Common.Bit.And(_flags,android.content.pm.ApplicationInfo.FLAG_SYSTEM)==0) { 
// A new drawable for each row, so a row whose icon can't be read shows none rather than the
// previous row's. The other cases do the same.
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
try {
// The icon is cast to BitmapDrawable. A failure is logged, and the second try below falls back to
// a row without a bitmap when adding with the bitmap throws.
_d.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._pm.GetApplicationIcon(_packagename)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
try {
mostCurrent._lv.AddTwoLinesAndBitmap(_packagename,mostCurrent._pm.GetApplicationLabel(_packagename),(android.graphics.Bitmap)(_d.getBitmap()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._lv.AddTwoLines(_packagename,mostCurrent._pm.GetApplicationLabel(_packagename));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 };
 }
};
// Only this query enables Save again.
mostCurrent._btguardar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
// system apps (FLAG_SYSTEM set)
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_appmanager = new Reflection();
_packageinfo = new Reflection();
_appinfo = new Reflection();
_appmanager.Target = (Object)(_appmanager.GetContext(processBA));
_appmanager.Target = _appmanager.RunMethod("getPackageManager");
_appmanager.Target = (Object)(_appmanager.RunMethod2("getInstalledPackages",BA.NumberToString(0),"java.lang.int"));
{
final int step = 1;
final int limit = (int) ((double)(BA.ObjectToNumber(_appmanager.RunMethod("size")))-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
_packageinfo.Target = (Object)(_appmanager.RunMethod2("get",BA.NumberToString(_i),"java.lang.int"));
final String _packagename = BA.ObjectToString(_packageinfo.GetField("packageName"));
_appinfo.Target = _packageinfo.GetField("applicationInfo");
final int _flags = (int) (BA.ObjectToNumber(_appinfo.GetField("flags")));
if (anywheresoftware.b4a.keywords.Common.Bit.And(_flags,android.content.pm.ApplicationInfo.FLAG_SYSTEM)==android.content.pm.ApplicationInfo.FLAG_SYSTEM) { 
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
try {
_d.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._pm.GetApplicationIcon(_packagename)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
try {
mostCurrent._lv.AddTwoLinesAndBitmap(_packagename,mostCurrent._pm.GetApplicationLabel(_packagename),(android.graphics.Bitmap)(_d.getBitmap()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._lv.AddTwoLines(_packagename,mostCurrent._pm.GetApplicationLabel(_packagename));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 };
 }
};
 break; }
case 2: {
// all installed packages
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
{
final int step = 1;
// With an empty _packages the limit is -1 and the loop body never runs.
final int limit = (int) (_packages.getSize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
try {
_d.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._pm.GetApplicationIcon(BA.ObjectToString(_packages.Get(_i)))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
try {
mostCurrent._lv.AddTwoLinesAndBitmap(BA.ObjectToString(_packages.Get(_i)),mostCurrent._pm.GetApplicationLabel(BA.ObjectToString(_packages.Get(_i))),(android.graphics.Bitmap)(_d.getBitmap()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._lv.AddTwoLines(BA.ObjectToString(_packages.Get(_i)),mostCurrent._pm.GetApplicationLabel(BA.ObjectToString(_packages.Get(_i))));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 }
};
 break; }
case 3: {
// search by application label
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if (mostCurrent._txtsearch.getText().length()==0) { 
return "";};
{
final int step = 1;
final int limit = (int) (_packages.getSize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
// Matching ignores case because both the label and the search text are upper-cased, so "cam" finds
// "Camera".
_texto = mostCurrent._txtsearch.getText().toUpperCase();
if (mostCurrent._pm.GetApplicationLabel(BA.ObjectToString(_packages.Get(_i))).toUpperCase().contains(_texto)) { 
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
try {
_d.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._pm.GetApplicationIcon(BA.ObjectToString(_packages.Get(_i)))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
try {
mostCurrent._lv.AddTwoLinesAndBitmap(BA.ObjectToString(_packages.Get(_i)),mostCurrent._pm.GetApplicationLabel(BA.ObjectToString(_packages.Get(_i))),(android.graphics.Bitmap)(_d.getBitmap()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._lv.AddTwoLines(BA.ObjectToString(_packages.Get(_i)),mostCurrent._pm.GetApplicationLabel(BA.ObjectToString(_packages.Get(_i))));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 };
 }
};
 break; }
case 4: {
// apps that open files with the searched extension
if (mostCurrent._txtsearch.getText().length()==0) { 
return "";};
_mime = "";
{
final int step = 1;
final int limit = (int) (_mimes.getSize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
_words = new String[(int) (0)];
java.util.Arrays.fill(_words,"");
// Each mime.txt row is split at commas. The first row whose third field contains the search text,
// compared as typed, supplies the mime type from its second field, and the search stops there.
_words = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_mimes.Get(_i)));
if (_words[(int) (2)].contains(mostCurrent._txtsearch.getText())==anywheresoftware.b4a.keywords.Common.False) { 
 }else {
_mime = _words[(int) (1)];
break;
 };
 }
};
_sendintent = new anywheresoftware.b4a.objects.IntentWrapper();
// The intent is never started; it serves only as the query for QueryIntentActivities.
_sendintent.Initialize("android.intent.action.VIEW","file://");
_sendintent.SetType(_mime);
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
{
final anywheresoftware.b4a.BA.IterableList group = mostCurrent._pm.QueryIntentActivities((android.content.Intent)(_sendintent.getObject()));
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_auxruta = BA.ObjectToString(group.Get(index));
// the entry is "package/activity"
_pathpackage = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_auxruta);
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
try {
_d.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._pm.GetApplicationIcon(_pathpackage[(int) (0)])));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
try {
mostCurrent._lv.AddTwoLinesAndBitmap(_pathpackage[(int) (0)],mostCurrent._pm.GetApplicationLabel(_pathpackage[(int) (0)]),(android.graphics.Bitmap)(_d.getBitmap()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._lv.AddTwoLines(_pathpackage[(int) (0)],mostCurrent._pm.GetApplicationLabel(_pathpackage[(int) (0)]));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 }
};
 break; }
case 5: {
// search by package name
if (mostCurrent._txtsearch.getText().length()==0) { 
return "";};
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
{
final int step = 1;
final int limit = (int) (_packages.getSize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
_texto = mostCurrent._txtsearch.getText().toUpperCase();
if (BA.ObjectToString(_packages.Get(_i)).toUpperCase().contains(_texto)) { 
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
try {
_d.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._pm.GetApplicationIcon(BA.ObjectToString(_packages.Get(_i)))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
try {
mostCurrent._lv.AddTwoLinesAndBitmap(BA.ObjectToString(_packages.Get(_i)),mostCurrent._pm.GetApplicationLabel(BA.ObjectToString(_packages.Get(_i))),(android.graphics.Bitmap)(_d.getBitmap()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._lv.AddTwoLines(BA.ObjectToString(_packages.Get(_i)),mostCurrent._pm.GetApplicationLabel(BA.ObjectToString(_packages.Get(_i))));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 };
 }
};
 break; }
case 6: {
// list of mime types from the assets
_sourcemime = new anywheresoftware.b4a.objects.collections.List();
_sourcemime.Initialize();
// mimetype.txt is read from the assets each time this query runs, and each row shows its first two
// comma-separated fields.
_sourcemime = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mimetype.txt");
{
final int step = 1;
final int limit = (int) (_sourcemime.getSize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
_words = new String[(int) (0)];
java.util.Arrays.fill(_words,"");
_words = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_sourcemime.Get(_i)));
mostCurrent._lv.AddTwoLines(_words[(int) (0)],_words[(int) (1)]);
 }
};
 break; }
case 7: {
// apps for every mime type matching the search
{
final int step = 1;
final int limit = (int) (_mimes.getSize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
_words = new String[(int) (0)];
java.util.Arrays.fill(_words,"");
_words = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_mimes.Get(_i)));
// Every row whose second field contains the text, ignoring case, adds its own set of apps. An app
// that opens several matching types therefore appears once per type.
if (_words[(int) (1)].toUpperCase().contains(mostCurrent._txtsearch.getText().toUpperCase())) { 
_mime = _words[(int) (1)];
_sendintent = new anywheresoftware.b4a.objects.IntentWrapper();
_sendintent.Initialize("android.intent.action.VIEW","file://");
_sendintent.SetType(_mime);
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
{
final anywheresoftware.b4a.BA.IterableList group = mostCurrent._pm.QueryIntentActivities((android.content.Intent)(_sendintent.getObject()));
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_auxruta = BA.ObjectToString(group.Get(index));
_pathpackage = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_auxruta);
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
try {
_d.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._pm.GetApplicationIcon(_pathpackage[(int) (0)])));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
try {
mostCurrent._lv.AddTwoLinesAndBitmap(_pathpackage[(int) (0)],mostCurrent._pm.GetApplicationLabel(_pathpackage[(int) (0)]),(android.graphics.Bitmap)(_d.getBitmap()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._lv.AddTwoLines(_pathpackage[(int) (0)],mostCurrent._pm.GetApplicationLabel(_pathpackage[(int) (0)]));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 }
};
 };
 }
};
 break; }
case 8: {
// list of mime type names
{
final int step = 1;
final int limit = (int) (_mimes.getSize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
_words = new String[(int) (0)];
java.util.Arrays.fill(_words,"");
_words = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_mimes.Get(_i)));
mostCurrent._lv.AddTwoLines(_words[(int) (0)],_words[(int) (1)]);
 }
};
 break; }
case 9: {
// apps for every mime type whose name matches the search
{
final int step = 1;
final int limit = (int) (_mimes.getSize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
_words = new String[(int) (0)];
java.util.Arrays.fill(_words,"");
_words = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_mimes.Get(_i)));
// Matches on the first field. The label gets " - " plus the mime type so rows from different types
// can be told apart.
if (_words[(int) (0)].toUpperCase().contains(mostCurrent._txtsearch.getText().toUpperCase())) { 
_mime = _words[(int) (1)];
_sendintent = new anywheresoftware.b4a.objects.IntentWrapper();
_sendintent.Initialize("android.intent.action.VIEW","file://");
_sendintent.SetType(_mime);
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
{
final anywheresoftware.b4a.BA.IterableList group = mostCurrent._pm.QueryIntentActivities((android.content.Intent)(_sendintent.getObject()));
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_auxruta = BA.ObjectToString(group.Get(index));
_pathpackage = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_auxruta);
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
try {
_d.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._pm.GetApplicationIcon(_pathpackage[(int) (0)])));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
try {
mostCurrent._lv.AddTwoLinesAndBitmap(_pathpackage[(int) (0)],mostCurrent._pm.GetApplicationLabel(_pathpackage[(int) (0)])+" - "+_mime,(android.graphics.Bitmap)(_d.getBitmap()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._lv.AddTwoLines(_pathpackage[(int) (0)],mostCurrent._pm.GetApplicationLabel(_pathpackage[(int) (0)])+" - "+_mime);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 }
};
 };
 }
};
 break; }
}
;
return "";
}
/**
 * Creates new wrappers for this instance's views. It runs through initializeGlobals before
 * activity_create, which initializes and places them. _alto, _ancho and _altopublicidad are reset
 * here and set again in activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._paneltext = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
mostCurrent._scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
_alto = 0;
_ancho = 0;
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
mostCurrent._btguardar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btshare = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_altopublicidad = 0;
return "";
}
/**
 * Builds the tool column. It removes any earlier scroll view, places the scroll view and the list
 * for the current orientation, and stacks six rows. Each row is a background panel with a button
 * on top, both tagged 1 to 6, and the row matching _tipoconsulta is coloured highlight blue.
 * Errors are logged rather than raised.
 */
public static String  _herramientas() throws Exception{
int _j = 0;
anywheresoftware.b4a.objects.PanelWrapper _back = null;
anywheresoftware.b4a.objects.ButtonWrapper _b_funcion = null;
anywheresoftware.b4a.objects.PanelWrapper _back3 = null;
anywheresoftware.b4a.objects.PanelWrapper _back4 = null;
anywheresoftware.b4a.objects.PanelWrapper _back5 = null;
anywheresoftware.b4a.objects.PanelWrapper _back6 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
try {
// Removing the earlier scroll view first keeps a second call from leaving two of them in the
// activity.
if (mostCurrent._scv.IsInitialized()) { 
mostCurrent._scv.RemoveView();};
mostCurrent._scv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._scv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// portrait: tools above the list; landscape: tools left of the list
if (mostCurrent._activity.getWidth()<mostCurrent._activity.getHeight()) { 
// In portrait the tools take half of the height left below the top panel and above the ad, and the
// list takes the rest. For example, height 1920, ad 100, panel 120 and 5 dip = 10 px give a tool
// column of (1920 - 100 - 10 - 120) / 2 = 845, and a list at y 975 that is 845 tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),(int) (mostCurrent._paneltext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mostCurrent._activity.getWidth(),(int) ((mostCurrent._activity.getHeight()-_altopublicidad-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))-mostCurrent._paneltext.getHeight())/(double)2));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),(int) (mostCurrent._scv.getTop()+mostCurrent._scv.getHeight()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (mostCurrent._activity.getHeight()-mostCurrent._paneltext.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))-mostCurrent._scv.getHeight()-_altopublicidad));
 }else {
// In landscape the column is _ancho wide and runs from below the top panel to above the ad, while
// the list fills the rest of the width at full height above the ad. For example, width 1920 and
// _ancho 960 give a 960 px list at x 960.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),(int) (mostCurrent._paneltext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_ancho,(int) (mostCurrent._activity.getHeight()-_altopublicidad-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))-mostCurrent._paneltext.getHeight()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),_ancho,(int) (0),(int) (mostCurrent._activity.getWidth()-_ancho),(int) (mostCurrent._activity.getHeight()-_altopublicidad));
 };
mostCurrent._lv.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = mostCurrent._scv.getPanel();
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_j = (int) (0);
{
final int step = 1;
final int limit = (int) (6);
for (int _i = (int) (1); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
_pnl.setWidth(mostCurrent._scv.getWidth());
switch (BA.switchObjectToInt(true,_i==1,_i==2,_i==3,_i==4,_i==5,_i==6)) {
case 0: {
_back = new anywheresoftware.b4a.objects.PanelWrapper();
_back.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(_back.getObject()),(int) (0),_j,mostCurrent._scv.getWidth(),_alto);
if (_tipoconsulta==0 || _tipoconsulta==1 || _tipoconsulta==2) { 
_back.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (145),(int) (181),(int) (255)));
 }else {
_back.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (170),(int) (170),(int) (170)));
 };
// the tag identifies the tool in btfuncion_click
_back.setTag((Object)(_i));
_b_funcion = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_funcion.Initialize(mostCurrent.activityBA,"btfuncion");
// x is the back width / 2 minus _ancho / 2. The back is as wide as scv, which is _ancho wide in
// both orientations, so x is 0.
_pnl.AddView((android.view.View)(_b_funcion.getObject()),(int) (_back.getWidth()/(double)2-_ancho/(double)2),_j,_ancho,_alto);
_b_funcion.setTag((Object)(_i));
_b_funcion.setBackground((android.graphics.drawable.Drawable)(_statelistdrawabler("byall.png").getObject()));
// _j moves down by the row height plus 5 dip. At density 2 each row adds 120 + 10 = 130 px.
_j = (int) (_j+_b_funcion.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 break; }
case 1: {
_back = new anywheresoftware.b4a.objects.PanelWrapper();
_back.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(_back.getObject()),(int) (0),_j,mostCurrent._scv.getWidth(),_alto);
if (_tipoconsulta==3) { 
_back.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (145),(int) (181),(int) (255)));
 }else {
_back.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (160),(int) (160)));
 };
_back.setTag((Object)(_i));
_b_funcion = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_funcion.Initialize(mostCurrent.activityBA,"btfuncion");
_pnl.AddView((android.view.View)(_b_funcion.getObject()),(int) (_back.getWidth()/(double)2-_ancho/(double)2),_j,_ancho,_alto);
_b_funcion.setTag((Object)(_i));
_b_funcion.setBackground((android.graphics.drawable.Drawable)(_statelistdrawabler("bylabel.png").getObject()));
_j = (int) (_j+_back.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 break; }
case 2: {
_back3 = new anywheresoftware.b4a.objects.PanelWrapper();
_back3.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(_back3.getObject()),(int) (0),_j,mostCurrent._scv.getWidth(),_alto);
if (_tipoconsulta==4) { 
_back3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (145),(int) (181),(int) (255)));
 }else {
_back3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (150),(int) (150)));
 };
_back3.setTag((Object)(_i));
_b_funcion = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_funcion.Initialize(mostCurrent.activityBA,"btfuncion");
_pnl.AddView((android.view.View)(_b_funcion.getObject()),(int) (_back3.getWidth()/(double)2-_ancho/(double)2),_j,_ancho,_alto);
_b_funcion.setTag((Object)(_i));
_b_funcion.setBackground((android.graphics.drawable.Drawable)(_statelistdrawabler("byfileextension.png").getObject()));
_j = (int) (_j+_back3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 break; }
case 3: {
_back4 = new anywheresoftware.b4a.objects.PanelWrapper();
_back4.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(_back4.getObject()),(int) (0),_j,mostCurrent._scv.getWidth(),_alto);
if (_tipoconsulta==5) { 
_back4.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (145),(int) (181),(int) (255)));
 }else {
_back4.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (140),(int) (140)));
 };
_back4.setTag((Object)(_i));
_b_funcion = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_funcion.Initialize(mostCurrent.activityBA,"btfuncion");
_pnl.AddView((android.view.View)(_b_funcion.getObject()),(int) (_back4.getWidth()/(double)2-_ancho/(double)2),_j,_ancho,_alto);
_b_funcion.setTag((Object)(_i));
_b_funcion.setBackground((android.graphics.drawable.Drawable)(_statelistdrawabler("bypackage.png").getObject()));
_j = (int) (_j+_back4.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 break; }
case 4: {
_back5 = new anywheresoftware.b4a.objects.PanelWrapper();
_back5.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(_back5.getObject()),(int) (0),_j,mostCurrent._scv.getWidth(),_alto);
if (_tipoconsulta==6 || _tipoconsulta==7) { 
_back5.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (145),(int) (181),(int) (255)));
 }else {
_back5.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (130),(int) (130),(int) (130)));
 };
_back5.setTag((Object)(_i));
_b_funcion = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_funcion.Initialize(mostCurrent.activityBA,"btfuncion");
_pnl.AddView((android.view.View)(_b_funcion.getObject()),(int) (_back5.getWidth()/(double)2-_ancho/(double)2),_j,_ancho,_alto);
_b_funcion.setTag((Object)(_i));
_b_funcion.setBackground((android.graphics.drawable.Drawable)(_statelistdrawabler("bymimetype.png").getObject()));
_j = (int) (_j+_back5.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 break; }
case 5: {
_back6 = new anywheresoftware.b4a.objects.PanelWrapper();
_back6.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(_back6.getObject()),(int) (0),_j,mostCurrent._scv.getWidth(),_alto);
if (_tipoconsulta==8 || _tipoconsulta==9) { 
_back6.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (145),(int) (181),(int) (255)));
 }else {
_back6.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (120),(int) (120),(int) (120)));
 };
_back6.setTag((Object)(_i));
_b_funcion = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_funcion.Initialize(mostCurrent.activityBA,"btfuncion");
_pnl.AddView((android.view.View)(_b_funcion.getObject()),(int) (_back6.getWidth()/(double)2-_ancho/(double)2),_j,_ancho,_alto);
_b_funcion.setTag((Object)(_i));
_b_funcion.setBackground((android.graphics.drawable.Drawable)(_statelistdrawabler("bymimetypename.png").getObject()));
_j = (int) (_j+_back6.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 break; }
}
;
// Updated on each pass so the scroll range covers every row placed so far; after six rows at
// density 2 it is 780 px.
_pnl.setHeight(_j);
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * toggleSoftInput(0, 0) shows the keyboard when it is hidden and hides it when it is shown. Its
 * one caller uses it on a fresh start with an empty field.
 */
public static String  _keyboard() throws Exception{
Reflection _inputmethod = null;
// toggles the soft keyboard through the InputMethodManager
_inputmethod = new Reflection();
_inputmethod.Target = (Object)(_inputmethod.GetContext(processBA));
_inputmethod.Target = _inputmethod.RunMethod2("getSystemService","input_method","java.lang.String");
_inputmethod.RunMethod3("toggleSoftInput",BA.NumberToString(0),"java.lang.int",BA.NumberToString(0),"java.lang.int");
return "";
}
/**
 * What a tap does depends on _tipoconsulta. For package rows a dialog shows the version code and
 * name, with buttons to open the app, cancel, or open its store page. For the mime-type listings
 * the tap moves on to the matching search.
 */
public static String  _lv_itemclick(int _position,Object _value) throws Exception{
String _instalado = "";
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.objects.IntentWrapper _sendintent = null;
int _result = 0;
// The tests are not in numeric order: indices 0 to 5 are queries 0 to 5, index 6 is query 7, 7 is
// query 9, 8 is query 6 and 9 is query 8.
switch (BA.switchObjectToInt(true,_tipoconsulta==0,_tipoconsulta==1,_tipoconsulta==2,_tipoconsulta==3,_tipoconsulta==4,_tipoconsulta==5,_tipoconsulta==7,_tipoconsulta==9,_tipoconsulta==6,_tipoconsulta==8)) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7: {
// the item is an application package
try {
// GetItem returns the row's value, which is read here as a package name.
_instalado = BA.ObjectToString(mostCurrent._lv.GetItem(_position));
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Version Code: "+BA.NumberToString(mostCurrent._pm.GetVersionCode(BA.ObjectToString(mostCurrent._lv.GetItem(_position))))+"\n\nVersion Name: "+mostCurrent._pm.GetVersionName(BA.ObjectToString(mostCurrent._lv.GetItem(_position))),mostCurrent._pm.GetApplicationLabel(BA.ObjectToString(mostCurrent._lv.GetItem(_position))),"Open App","Cancel ","Google.Play",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(true,_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL,_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0: {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent = mostCurrent._pm.GetApplicationIntent(_instalado);
if (_intent.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));};
 break; }
case 1: {
 break; }
case 2: {
_sendintent = new anywheresoftware.b4a.objects.IntentWrapper();
_sendintent.Initialize("android.intent.action.VIEW","market://details?id="+_instalado);
if (_sendintent.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_sendintent.getObject()));};
 break; }
}
;
 } 
       catch (Exception e) {
			// Any failure while reading the package or starting an activity is shown as a toast
			// instead of being raised.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 8:
case 9: {
// the item is a mime type: search the apps that handle it
_tipoconsulta = (int) (_tipoconsulta+1);
mostCurrent._txtsearch.setText(mostCurrent._lv.GetItem(_position));
_consulta();
 break; }
}
;
return "";
}
/**
 * The flag is set before the calls, so a failure is rethrown as an unchecked exception and never
 * retried.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
mlc.myapps.modcam._process_globals();
mlc.myapps.modad._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * _tipoconsulta starts at 0 here, but activity_create sets it to -1 on the first run.
 */
public static String  _process_globals() throws Exception{
_packages = new anywheresoftware.b4a.objects.collections.List();
_mimes = new anywheresoftware.b4a.objects.collections.List();
_tsearch = "";
_tipoconsulta = (int) (0);
_scrollposition = (int) (0);
return "";
}
/**
 * Builds a button background from the named asset plus Pressed.png. States are matched in the
 * order they are added, so the first entry needs enabled and not pressed, pressed comes next, and
 * disabled comes last. The pressed and disabled states use the same Pressed.png image.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _statelistdrawabler(String _nombreimagen) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _background_normal = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _background_pressed = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _background_disabled = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
_background_normal = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_background_normal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nombreimagen).getObject()));
_background_normal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_background_pressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_background_pressed.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Pressed.png").getObject()));
_background_pressed.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_background_disabled = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_background_disabled.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Pressed.png").getObject()));
_background_disabled.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_states.Initialize();
// enabled and not pressed
_states.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_background_normal.getObject()));
_states.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_background_pressed.getObject()));
_states.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_background_disabled.getObject()));
return _states;
}
/**
 * Keeps _tsearch equal to the field's text on every edit, so _activity_resume can restore it in a
 * recreated instance.
 */
public static String  _text_textchanged(String _old,String _new) throws Exception{
_tsearch = mostCurrent._txtsearch.getText();
return "";
}
}
