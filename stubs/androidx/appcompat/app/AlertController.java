// Stand-in for androidx.appcompat.app.AlertController (AndroidX appcompat): the buttons of an alert dialog,
// the messages their clicks send and the handler that runs them. Field names are the short ones the bundled
// code reads.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

public class AlertController {
    static final int MSG_DISMISS_DIALOG = 1;

    /** The dialog. */
    public final DialogInterface b;
    /** The positive button and its click message. */
    public Button o;
    public Message q;
    /** The negative button and its click message. */
    public Button s;
    public Message u;
    /** The neutral button and its click message. */
    public Button w;
    public Message y;
    /** Runs button clicks (what = the button, obj = its listener) and dismisses (what = 1). */
    public final Handler R_2;

    public AlertController(DialogInterface dialog) {
        this.b = dialog;
        this.R_2 = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DISMISS_DIALOG) {
                    ((DialogInterface) msg.obj).dismiss();
                } else if (msg.obj instanceof DialogInterface.OnClickListener) {
                    ((DialogInterface.OnClickListener) msg.obj).onClick(b, msg.what);
                }
            }
        };
    }

    public void setButton(int whichButton, Button button, DialogInterface.OnClickListener listener) {
        // Nothing is hooked to the button here, so clicking it neither sends this message nor
        // dismisses the dialog. In AppCompat, a button click sends a copy of its message and then
        // the dismiss message.
        Message message = listener != null ? R_2.obtainMessage(whichButton, listener) : null;
        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            o = button;
            q = message;
        } else if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
            s = button;
            u = message;
        } else if (whichButton == DialogInterface.BUTTON_NEUTRAL) {
            w = button;
            y = message;
        }
    }
}
