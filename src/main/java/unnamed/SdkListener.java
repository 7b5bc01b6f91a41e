/*
 * Two callbacks: onResults with the array of records, or onError.
 */
package unnamed;

/**
 * The listener the app registers with the SDK's service for inbox results.
 */
public interface SdkListener {

    void onResults(com.ad4screen.sdk.t.c[] results);

    void onError();
}
