package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Click listener for the buttons of an {@link AlertController}: sends the message
 * registered for the clicked button, if any, and then message 1 to the controller's handler.
 */
public class AlertDialogClickListener implements View.OnClickListener {
  public final AlertController alertController;

  public AlertDialogClickListener(AlertController controller) {
    alertController = controller;
  }

  @Override
  public void onClick(View v) {
    Message m = null;
    if (v == alertController.o && alertController.q != null) {
      // Message.obtain copies the stored message, so the stored one stays available for later
      // clicks.
      m = Message.obtain (alertController.q);
    } else if (v == alertController.s && alertController.u != null) {
      m = Message.obtain (alertController.u);
    } else if (v == alertController.w && alertController.y != null) {
      m = Message.obtain (alertController.y);
    }
    // At most one of the three button messages is sent per click. Message 1 to the controller's
    // handler follows in every case, even if none was sent.
    if (m != null) {
      m.sendToTarget ();
    }
    // Notify the controller's handler with message 1 and the dialog
    alertController.R_2.obtainMessage (1,
                                        alertController.b)
                           .sendToTarget ();
  }
}
