package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamite.DynamiteModule;

import javax.annotation.concurrent.GuardedBy;

@Keep2
/**
 * Gating class for calls to the dynamite component used for OMID loading. This class will make
 * sure:
 * a) The dynamite RemoteOmid is used only if a feature flag is enabled.
 * b) We only try to load the dynamite component once.
 * c) We only call into dynamite if initializeOmid is previously called
 */
public final class RemoteOmidLoader {

  /**
   * Static, so every instance shares this lock and both flags below, while remoteOmid belongs to
   * each instance.
   */
  public static final Object LOCK = new Object();

  @VisibleForTesting
  @GuardedBy("sLock")
  public static boolean remoteAvailable = false;

  @VisibleForTesting
  @GuardedBy("sLock")
  public static boolean loadAttempted = false;

  /**
   * Returns the Omid Version as a String.
   *
   * @param context the context to use for loading the dynamite RemoteOmid.
   * @return The omid version string prefixed with "a.", or null if it is not available.
   */
  public String getVersionString(Context context) {
    // No lock is taken here and remoteAvailable is not checked. If loading failed, remoteOmid is
    // null and the resulting NullPointerException is logged and turned into null.
    if (!AdConfig.getFlags().get(AdFlags.REMOTE_OMID)) {
      return null;
    }
    try {
      loadRemote(context);
      String versionString = String.valueOf(remoteOmid.getVersion());
      // For example, version 1.3 gives "a.1.3" and an empty version gives "a.".
      return versionString.length() != 0 ? "a.".concat(versionString) : new String("a.");
    } catch (RemoteException | NullPointerException e) {
      AdLog.error("#007 Could not call remote method.", e);
      return null;
    }
  }

  @VisibleForTesting
  public OmidService remoteOmid;

  /**
   * Creates a session through the dynamite RemoteOmid.
   *
   * @param view The web view that is wrapped and passed to the remote service.
   * @return The created session, or null if the RemoteOmid is unavailable or the call failed.
   */
  public AdSession createSession(
      String omidJsServiceContent,
      WebView view,
      String customReferenceData,
      String contentSessionId,
      String customReferenceIdentifier) {
    // The flag and availability checks run under the lock, but the remote call below runs outside
    // it, so a slow remote call does not block other callers.
    synchronized (LOCK) {
      if (!AdConfig.getFlags().get(AdFlags.REMOTE_OMID)) {
        return null;
      }
      // remoteAvailable only becomes true after a successful initializeOmid, so no session call
      // reaches the remote service before that.
      if (!remoteAvailable) {
        return null;
      }
    }

    try {
      return remoteOmid.createSession(
          omidJsServiceContent,
          ObjectWrapper.wrap(view),
          customReferenceData,
          contentSessionId,
          customReferenceIdentifier);
    } catch (RemoteException | NullPointerException e) {
      AdLog.error("#007 Could not call remote method.", e);
      return null;
    }
  }

  /**
   * Starts the processing of an AdSession.
   *
   * @param adSession The session instance to be started.
   */
  public void startSession(AdSession adSession) {
    synchronized (LOCK) {
      if (!AdConfig.getFlags().get(AdFlags.REMOTE_OMID)) {
        return;
      }
      if (!remoteAvailable) {
        return;
      }
    }
    try {
      remoteOmid.startSession(adSession);
    } catch (RemoteException | NullPointerException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
  }

  /**
   * Registers an ad view for the given session.
   *
   * @param adSession The session to register.
   * @param view The view to register.
   */
  public void registerAdView(AdSession adSession, View view) {
    synchronized (LOCK) {
      if (!AdConfig.getFlags().get(AdFlags.REMOTE_OMID)) {
        return;
      }
      if (!remoteAvailable) {
        return;
      }
    }

    try {
      remoteOmid.registerAdView(adSession, ObjectWrapper.wrap(view));
    } catch (RemoteException | NullPointerException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
  }

  /**
   * Stops the processing of an AdSession.
   *
   * @param adSession The session instance to be stopped.
   */
  public void finishSession(AdSession adSession) {
    synchronized (LOCK) {
      if (!AdConfig.getFlags().get(AdFlags.REMOTE_OMID)) {
        return;
      }
      if (!remoteAvailable) {
        return;
      }
    }
    try {
      remoteOmid.finishSession(adSession);
    } catch (RemoteException | NullPointerException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
  }

  /**
   * Initialize the dynamite RemoteOmid.
   *
   * @param context The context to use for loading the dynamite RemoteOmid.
   * @return Returns true if the dynamite RemoteOmid was loaded and initialized successfully.
   */
  public boolean initializeOmid(Context context) {
    // Initialization runs entirely under the lock, so concurrent callers cannot initialize twice.
    // After success, later calls return true without another remote call. If initialize returns
    // false, a later call retries initialize but not the module load.
    synchronized (LOCK) {
      if (!AdConfig.getFlags().get(AdFlags.REMOTE_OMID)) {
        return false;
      }
      if (remoteAvailable) {
        return true;
      }
      try {
        loadRemote(context);
        remoteAvailable = remoteOmid.initialize(ObjectWrapper.wrap(context));
        return remoteAvailable;
      } catch (RemoteException | NullPointerException e) {
        AdLog.error("#007 Could not call remote method.", e);
        return false;
      }
    }
  }

  @VisibleForTesting
  public void loadRemote(Context context) {
    synchronized (LOCK) {
      // With the flag off, loadAttempted stays false, so a load can still happen if the flag is
      // turned on later.
      if (!AdConfig.getFlags().get(AdFlags.REMOTE_OMID)) {
        return;
      }

      if (!loadAttempted) {
        try {
          // Set before loading, so a failed load is never retried. After a LoadingException
          // remoteOmid stays null, and callers catch the NullPointerException as a failure.
          loadAttempted = true;
          DynamiteModule module =
              DynamiteModule.load(context, DynamiteModule.h, "com.google.android.gms.ads.dynamite");
          IBinder binder = module.instantiate("com.google.android.gms.ads.omid.DynamiteOmid");
          remoteOmid = RemoteOmidFactory.create(binder);
        } catch (DynamiteModule.LoadingException e) {
          AdLog.error("#007 Could not call remote method.", e);
        }
      }
    }
  }
}
