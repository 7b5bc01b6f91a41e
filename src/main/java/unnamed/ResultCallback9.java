package unnamed;

/**
 * Callback that receives results and a notification when they are finished.
 */
public interface ResultCallback9 {

    /**
     * Called with the results.
     *
     * @param status the results
     */
    void onResults(com.ad4screen.sdk.t.c[] status);

    /**
     * Called when there are no more results.
     */
    void onFinished();

}
