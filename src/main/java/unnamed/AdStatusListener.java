/*
 * Receives either success or a failure with an int error code.
 */
package unnamed;

/**
 * Told whether initialising a mediation adapter succeeded.
 */
public interface AdStatusListener {
    void onSuccess();

    void onFailure(int errorCode);
}
