// Stand-in for the B4A runtime's Msgbox: shows a dialog and runs the message loop until it is answered,
// so that Msgbox and Msgbox2 block as the generated code expects.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visibleDialog;
	private static Integer result;
	private static Method next, recycleUnchecked;

	/**
	 * Shows the dialog with the buttons that have text and waits: returns DialogInterface.BUTTON_POSITIVE,
	 * BUTTON_NEUTRAL (the cancel button, or the dialog cancelled) or BUTTON_NEGATIVE, and 0 (no button)
	 * when the activity pauses and dismisses the dialog.
	 */
	public static int showAndWait(Context context, String message, String title, String positive, String cancel, String negative) {
		DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result = which;
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, onClick);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, onClick);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, onClick);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				result = DialogInterface.BUTTON_NEUTRAL;
			}
		});
		result = null;
		AlertDialog dialog = builder.show();
		visibleDialog = dialog;
		while (result == null)
			runOneMessage();
		visibleDialog = null;
		dialog.dismiss();
		return result;
	}

	/** Closes the dialog that is waiting without an answer, so the code behind it goes on and runs no choice. */
	public static void dismiss(boolean closeDialog) {
		if (visibleDialog != null && closeDialog) {
			visibleDialog.dismiss();
			result = 0;
		}
	}

	/** Runs the messages that are due now. */
	public static void runDueMessages() {
		while (!Looper.myQueue().isIdle())
			runOneMessage();
	}

	/** One turn of Looper.loop(): waits for the next message and dispatches it. */
	static void runOneMessage() {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
				recycleUnchecked = Message.class.getDeclaredMethod("recycleUnchecked");
				recycleUnchecked.setAccessible(true);
			}
			Message msg = (Message) next.invoke(Looper.myQueue());
			msg.getTarget().dispatchMessage(msg);
			recycleUnchecked.invoke(msg);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
