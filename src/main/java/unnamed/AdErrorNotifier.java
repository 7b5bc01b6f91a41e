package unnamed;

import android.os.RemoteException;

import com.google.ads.AdRequest$ErrorCode;

public final class AdErrorNotifier implements Runnable {

  /** The adapter whose listener is notified. */
  public final MediationListenerAdapter adapter;

  /** The reported error code. */
  public final AdRequest$ErrorCode errorCode;

  /** Constructs an {@code AdErrorNotifier}. */
  public AdErrorNotifier(MediationListenerAdapter adapter, AdRequest$ErrorCode errorCode) {
    this.adapter = adapter;
    this.errorCode = errorCode;
  }

  /** Reports the error to the adapter's listener. */
  @Override
  public void run() {
    // A RemoteException from the listener is logged and swallowed, so run() never propagates it to
    // whichever thread executes this.
    try {
      MediationListenerAdapter.getListener(adapter).onAdFailedToLoad(ErrorCodeMapper.toErrorCode(errorCode));
    } catch (RemoteException e) {
      AdLog.d("#007 Could not call remote method.", e);
    }
  }
}
