package unnamed;

import com.ad4screen.sdk.InApp;

/**
 * Implemented by callers that want each in-app message delivered through onInApp.
 */
public interface InAppListener {

	/**
	 * Callback receiving an {@link com.ad4screen.sdk.InApp}.
	 */
	default void onInApp(InApp pInApp) {
		onInApp(pInApp, false);
	}

	/**
	 * Callback receiving an {@link com.ad4screen.sdk.InApp} and whether it stopped; implementers
	 * write one of the two.
	 */
	default void onInApp(InApp pInApp, boolean stopped) {
		onInApp(pInApp);
	}

}
