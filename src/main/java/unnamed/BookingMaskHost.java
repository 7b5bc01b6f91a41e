/*
 * The mask reports its state through these calls. showError's listener is the retry, and
 * displayIndicator chooses whether a message shows progress.
 */
package unnamed;

import android.view.View;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

/**
 * The activity around the booking mask: it shows the mask, a message with or without progress, or
 * an error with an optional retry, and is busy (back blocked) while a request of the mask runs.
 */
public interface BookingMaskHost {
    void markBusy();

    void markIdle();

    void showMessage(String message, boolean displayIndicator);

    void showError(HRSException e, View.OnClickListener retryListener);

    void showContent();
}
