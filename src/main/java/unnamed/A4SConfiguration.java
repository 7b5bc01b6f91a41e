package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.ad4screen.sdk.IA4SService;
import com.ad4screen.sdk.InApp;

/**
 * The client side of the SDK: its context and main-thread handler, what it hands the service on
 * each connection (init parameters, client callback), and its queue of calls to the service.
 */
public class A4SConfiguration {

    /** Holds the callback the service calls back on. */
    public static final class CallbackHolder {
        public IInterface callback;

        public IInterface getCallback() {
            return callback;
        }
    }

    /** The inbox state last synchronised with the service. */
    private static MessageSyncState messageSyncState = new MessageSyncState(new com.ad4screen.sdk.t.c[0]);

    public final Context context;
    public final Handler handler;
    public final Bundle initParameters;
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public final ServiceCallTasks<IA4SService> dispatcher;
    public String action;
    public Object trackingHelper;

    public A4SConfiguration(Context context, Bundle initParameters, ServiceCallTasks<IA4SService> dispatcher) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.initParameters = initParameters;
        this.dispatcher = dispatcher;
    }

    public static Bundle getInitParameters(A4SConfiguration configuration) {
        return configuration.initParameters;
    }

    public static Bundle getInitData(A4SConfiguration configuration) {
        return configuration.initParameters;
    }

    public static CallbackHolder getCallbackHolder(A4SConfiguration configuration) {
        return configuration.callbackHolder;
    }

    public static CallbackHolder getClientCallbackHolder(A4SConfiguration configuration) {
        return configuration.callbackHolder;
    }

    public static Context getContext(A4SConfiguration configuration) {
        return configuration.context;
    }

    public static Handler getHandler(A4SConfiguration configuration) {
        return configuration.handler;
    }

    public static Handler getHandler(MessageSyncManager manager) {
        return MessageSyncManager.getHandler(manager.configuration);
    }

    public static ServiceCallTasks<IA4SService> getDispatcher(A4SConfiguration configuration) {
        return configuration.dispatcher;
    }

    public static String getAction(A4SConfiguration configuration) {
        return configuration.action;
    }

    public static Object getTrackingHelper(A4SConfiguration configuration) {
        return configuration.trackingHelper;
    }

    public static synchronized MessageSyncState getMessageSyncState() {
        return messageSyncState;
    }

    static synchronized void setMessageSyncState(MessageSyncState state) {
        messageSyncState = state;
    }

    /** Hands the in-app message to the listeners registered for it. */
    public static void dispatchInApp(A4SConfiguration configuration, InApp inApp) {
        Callback2.getInstance().post(new InAppApplier(inApp));
    }

    /** Hands the in-app message to the listeners registered for it, telling whether it stopped. */
    public static void dispatchInApp(A4SConfiguration configuration, InApp inApp, boolean stopped) {
        Callback2.getInstance().post(new InAppDispatcher(inApp, stopped));
        Callback2.getInstance().post(new InAppBinder(inApp));
    }
}
