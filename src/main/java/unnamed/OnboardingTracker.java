/*
 * Each button has a fixed position, Skip 0, Register 1, Login 2 and OK, let's go 3, which
 * trackClick sends with the element name and the screen name. All events go through
 * TrackingManager's shared instance.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.garnolor.android.common.tracking.TrackingConstants;

/**
 * Tracks the onboarding screen: its view, and each of its buttons as a click on an element of
 * the onboarding (the skip button also as the skip event).
 */
public class OnboardingTracker {

    public static final String SCREEN_NAME = "Onboarding";

    public void trackScreenView(Activity activity) {
        TrackingManager.getInstance().trackScreenView(SCREEN_NAME, activity);
    }

    public void trackSkipClicked() {
        // The skip event goes first, then the generic click event, so one skip records two events.
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.SKIP_ONBOARDING);
        trackClick("Skip", 0);
    }

    public void trackRegisterClicked() {
        trackClick("Register", 1);
    }

    public void trackLoginClicked() {
        trackClick("Login", 2);
    }

    public void trackOkLetsGoClicked() {
        trackClick("OK, let's go", 3);
    }

    public final void trackClick(String elementName, int elementPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("elementClickName", elementName);
        // The position travels as text, so 3 becomes "3".
        bundle.putString("elementClickPosition", String.valueOf(elementPosition));
        bundle.putString("elementClickAdditionalInfo", SCREEN_NAME);
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
    }
}
