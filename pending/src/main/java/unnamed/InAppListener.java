package unnamed;

import com.ad4screen.sdk.InApp;

/**
 * Implemented by callers that want each in-app message delivered through onInApp.
 */
public interface InAppListener {

	/**
	 * Callback receiving an {@link com.ad4screen.sdk.InApp}.
	 */
	void onInApp(InApp pInApp);

}
