// Stand-in for the push/marketing SDK's entry point com.ad4screen.sdk.A4S: calls are kept in memory, nothing is sent.
package com.ad4screen.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;

import java.util.UUID;

public class A4S {

    public interface Callback<T> {
        void onResult(T result);

        void onError(int errorCode, String errorMessage);
    }

    public interface SimpleCallback<T> {
        void onResult(T result);
    }

    public interface MessageCallback {
        void onResult(Message message, int index);

        void onError(int errorCode, String errorMessage);
    }

    private static A4S instance;

    private final Context context;
    private final Bundle deviceInfo = new Bundle();
    private OptinType optinData;
    private String idfv;
    private int pushTokenRefreshes;
    private boolean started;

    protected A4S(Context context) {
        this.context = context;
    }

    public static synchronized A4S get(Context context) {
        if (instance == null) {
            instance = new A4S(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * The SDK instance made by {@link #get(Context)}, or null before the first call.
     */
    public static synchronized A4S c() {
        return instance;
    }

    /**
     * Starts the given SDK instance and hands it on; null stays null.
     */
    public static A4S a(A4S sdk) {
        if (sdk != null) {
            synchronized (sdk) {
                sdk.started = true;
            }
        }
        return sdk;
    }

    /**
     * True when the current process is the one the SDK's service is declared to run in. When the
     * service is not declared with its own process, the app runs in its own process.
     */
    public static boolean isInAccengageProcess(Context context) {
        ServiceInfo info;
        try {
            info = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, "com.ad4screen.sdk.A4SService"), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (info.processName == null || info.processName.equals(context.getApplicationInfo().processName)) {
            return false;
        }
        String current = Build.VERSION.SDK_INT >= 28 ? android.app.Application.getProcessName() : null;
        return info.processName.equals(current);
    }

    public synchronized void updateDeviceInfo(Bundle bundle) {
        if (bundle != null) {
            deviceInfo.putAll(bundle);
        }
    }

    public synchronized void setOptinData(Context context, OptinType optin) {
        optinData = optin;
        com.ad4screen.sdk.w.b.e(context).j(true);
    }

    public void getIDFV(Callback<String> callback) {
        String id;
        synchronized (this) {
            if (idfv == null) {
                idfv = UUID.randomUUID().toString();
            }
            id = idfv;
        }
        if (callback != null) {
            callback.onResult(id);
        }
    }

    public synchronized void refreshPushToken() {
        pushTokenRefreshes++;
    }

    /** Whether in-app messages may be shown now; the app locks them while it is in the background. */
    public boolean inAppDisplayLocked;

    public synchronized void setInAppDisplayLocked(boolean locked) {
        inAppDisplayLocked = locked;
    }
}
