/*
 * Adapts incoming ad callbacks to four optional listeners. Ad lifecycle events go to delegate,
 * success and failure go to adListener, session start and failure go to sessionListener, and saved
 * state goes to saveStateListener. Each callback forwards only if its listener is currently set,
 * so events for an unset listener are dropped. The fields are volatile, so listeners set on one
 * thread are seen by callbacks running on another.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaig;

@Keep2
public final class LifecycleCallbacksAdapter extends AdCallbackStub {
  /**
   * delegate is the only listener set by the constructor. The others stay null until their setters
   * are called.
   */
  public volatile AdEventListener delegate;
  public volatile AdStatusListener adListener;
  public volatile SaveStateListener saveStateListener;
  public volatile SessionListener sessionListener;

  public LifecycleCallbacksAdapter(AdEventListener adEventListener) {
    delegate = adEventListener;
  }

  public final void setSaveStateListener(SaveStateListener listener) {
    saveStateListener = listener;
  }

  @Override
  public final void onFailure(IObjectWrapper wrapper, int errorCode) {
    if (adListener != null) {
      adListener.onFailure(errorCode);
    }

  }

  @Override
  public final void onAdEvent(IObjectWrapper wrapper, zzaig event) {
    if (delegate != null) {
      delegate.onAdEvent(event);
    }

  }

  public final void setAdListener(AdStatusListener p) {
    adListener = p;
  }

  public final void setSessionListener(SessionListener p) {
    sessionListener = p;
  }

  @Override
  public final void onSessionFailed(IObjectWrapper wrapper, int errorCode) {
    if (sessionListener != null) {
      sessionListener.onSessionFailed(ObjectWrapper.unwrap(wrapper).getClass().getName(), errorCode);
    }

  }

  @Override
  public final void onSaveState(Bundle bundle) {
    if (saveStateListener != null) {
      saveStateListener.onSaveState(bundle);
    }

  }

  @Override
  public final void onSuccess(IObjectWrapper wrapper) {
    if (adListener != null) {
      adListener.onSuccess();
    }

  }

  @Override
  public final void onAdLoaded(IObjectWrapper wrapper) {
    if (delegate != null) {
      delegate.onAdLoaded();
    }

  }

  @Override
  public final void onSessionStarted(IObjectWrapper wrapper) {
    if (sessionListener != null) {
      sessionListener.onSessionStarted(ObjectWrapper.unwrap(wrapper).getClass().getName());
    }

  }

  @Override
  public final void onAdOpened(IObjectWrapper wrapper) {
    if (delegate != null) {
      delegate.onAdOpened();
    }

  }

  @Override
  public final void onAdClicked(IObjectWrapper wrapper) {
    if (delegate != null) {
      delegate.onAdClicked();
    }

  }

  @Override
  public final void onAdClosed(IObjectWrapper wrapper) {
    if (delegate != null) {
      delegate.onAdClosed();
    }

  }

  @Override
  public final void onAdFailed(IObjectWrapper wrapper) {
    if (delegate != null) {
      delegate.onAdFailed();
    }

  }

  @Override
  public final void onAdImpression(IObjectWrapper wrapper) {
    if (delegate != null) {
      delegate.onAdImpression();
    }

  }
}
