/*
 * Passes each ad listener callback unchanged to the kfa delegate. The impression callback is the
 * exception: when the feature check passes, it first either posts a shared delayed task after a
 * random delay taken from two config flags, or triggers the ad services at once. Only then does it
 * forward the impression.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Random;

/**
 * Forwards ad listener callbacks to a delegate.
 */

public final class AdEventProxy extends lfa {

    public final kfa delegate;

    public AdEventProxy(kfa delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onAdEventCode(int errorCode) throws RemoteException {
        this.delegate.onAdEventCode(errorCode);
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        this.delegate.onAdOpened();
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        this.delegate.onAdClosed();
    }

    @Override
    public final void onAdLeftApplication() throws RemoteException {
        this.delegate.onAdLeftApplication();
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        this.delegate.onAdLoaded();
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        if (AdFeatures.isEnabled()) {
            ConfigFlag<Integer> minSetting = AdFlags.fullscreenInventoryDelayMin;
            int delayMin = AdConfig.getFlags().getValue(minSetting).intValue();
            ConfigFlag<Integer> maxSetting = AdFlags.fullscreenInventoryDelayMax;
            int delayMax = AdConfig.getFlags().getValue(maxSetting).intValue();

            // run the task after a random delay within the configured range, or right away
            if (delayMin > 0 && delayMax >= 0) {
                Random rand = new Random();
                // delayMax is at least 0 here, so the bound given to nextInt is at least 1, which
                // nextInt requires; the increment also makes delayMax itself a possible draw. For
                // example, min 200 and max 300 give a delay from 200 to 500.
                delayMax++;
                long delayRandom = delayMin + rand.nextInt(delayMax);
                ErrorLogger.handler.postDelayed(DelayedAdTask.INSTANCE, delayRandom);

            } else {
                AdServices.getInstance().trigger();
            }
        }

        // The delegate gets the impression whether or not the feature is enabled.
        this.delegate.onAdImpression();
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        this.delegate.onAdClicked();
    }

}
