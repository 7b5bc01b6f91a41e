package unnamed;

import com.ad4screen.sdk.A4S;

/**
 * Initializes the A4S SDK automatically.
 */
public final class SdkStartTask implements Runnable {
    @Override
    public void run() {
        // The calls run innermost first: c() runs, then each result is passed to the next A4S
        // call.
        A4S.a(A4S.a(A4S.c()));
    }
}
