// Stand-in for the push/marketing SDK's service binder interface com.ad4screen.sdk.IA4SService; its in-process service keeps calls in memory and sends nothing.
package com.ad4screen.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ad4screen.sdk.analytics.Lead;
import com.ad4screen.sdk.analytics.Purchase;
import com.ad4screen.sdk.service.b.j.q.e;
import com.ad4screen.sdk.t.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IA4SService extends IInterface {

    void init(Bundle parameters) throws RemoteException;

    void setClientCallback(IInterface callback) throws RemoteException;

    void clientStarted() throws RemoteException;

    void setNotificationClientCreator(String className) throws RemoteException;

    void doAction(String action) throws RemoteException;

    void startActivity(String name, String data, Bundle extras) throws RemoteException;

    void setView(String viewName) throws RemoteException;

    void putState(String key, String value) throws RemoteException;

    void trackEvent(long eventId, String[] values) throws RemoteException;

    void trackLead(Lead lead) throws RemoteException;

    void trackPurchase(Purchase purchase) throws RemoteException;

    void trackReferrer(String referrer) throws RemoteException;

    void updateUserPreferences(Bundle preferences) throws RemoteException;

    void deleteDeviceTag(DeviceTag tag) throws RemoteException;

    void sendOptinData(OptinType optin, String origin) throws RemoteException;

    void sendOptinGeoloc(OptinType optin, String origin) throws RemoteException;

    void deleteGeolocationBasedModules() throws RemoteException;

    void setPushEnabled(boolean enabled) throws RemoteException;

    void updatePushRegistration(Bundle registration) throws RemoteException;

    void refreshPushToken() throws RemoteException;

    void getPushToken(IInterface callback) throws RemoteException;

    void handlePushMessage(Bundle message) throws RemoteException;

    void openedPushWithExtras(Bundle extras, long time) throws RemoteException;

    void handleGeofencingMessage(Bundle message) throws RemoteException;

    void triggerBeacons(Bundle beacons) throws RemoteException;

    void setMonitoredRegionCount(int count) throws RemoteException;

    void getMonitoredRegionCount(IInterface callback) throws RemoteException;

    void getSubscriptionStatusForLists(List<e> lists, IInterface callback) throws RemoteException;

    void getMessagesList(IInterface callback) throws RemoteException;

    void updateMessages(c[] messages, IInterface callback) throws RemoteException;

    void trackInboxClick(String messageId) throws RemoteException;

    void trackInboxButtonClick(String messageId, String buttonId) throws RemoteException;

    void onInAppClicked(String id, String tag, String clickZone) throws RemoteException;

    void onInAppClosed(String id, boolean closedByUser) throws RemoteException;

    boolean isInAppDisplayLocked() throws RemoteException;

    void setInAppDisplayLocked(boolean locked) throws RemoteException;

    /**
     * Unlike a generated AIDL Stub, onTransact is not overridden, so calls coming over the binder
     * from another process reach none of these methods.
     */
    abstract class Stub extends Binder implements IA4SService {

        static final String DESCRIPTOR = "com.ad4screen.sdk.IA4SService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service behind the binder when it lives in this process. There is no remote service
         * to reach: any other binder gives null.
         */
        public static IA4SService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A generated AIDL Stub wraps a remote binder in a proxy at this point instead of
            // giving null.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IA4SService ? (IA4SService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * The service side: takes every call and keeps what it was given in memory; nothing goes over
     * the network. Answers go back to the caller's callback binders.
     */
    class InMemory extends Stub {

        private static final String REGION_COUNT_CALLBACK = "com.ad4screen.sdk.IGetGeofenceRegionCountCallback";
        private static final String LISTS_CALLBACK = "com.ad4screen.sdk.ListsStatusCallback";

        private final Map<String, String> states = new HashMap<>();
        private final List<Object> tracked = new ArrayList<>();
        private final List<Bundle> pushMessages = new ArrayList<>();
        private final List<DeviceTag> deletedTags = new ArrayList<>();
        private Bundle initParameters;
        private IInterface clientCallback;
        private boolean clientStarted;
        private String clientCreator;
        private String view;
        private OptinType optinData;
        private OptinType optinGeoloc;
        private boolean pushEnabled = true;
        private Bundle pushRegistration;
        private int monitoredRegionCount;
        private boolean inAppDisplayLocked;

        @Override
        public synchronized void init(Bundle parameters) {
            initParameters = parameters;
        }

        @Override
        public synchronized void setClientCallback(IInterface callback) {
            clientCallback = callback;
        }

        @Override
        public synchronized void clientStarted() {
            clientStarted = true;
        }

        @Override
        public synchronized void setNotificationClientCreator(String className) {
            clientCreator = className;
        }

        @Override
        public synchronized void doAction(String action) {
            tracked.add(new Object[]{"action", action});
        }

        @Override
        public synchronized void startActivity(String name, String data, Bundle extras) {
            view = name;
            tracked.add(new Object[]{"activity", name, data, extras});
        }

        @Override
        public synchronized void setView(String viewName) {
            view = viewName;
        }

        @Override
        public synchronized void putState(String key, String value) {
            states.put(key, value);
        }

        @Override
        public synchronized void trackEvent(long eventId, String[] values) {
            tracked.add(new Object[]{"event", eventId, values});
        }

        @Override
        public synchronized void trackLead(Lead lead) {
            tracked.add(lead);
        }

        @Override
        public synchronized void trackPurchase(Purchase purchase) {
            tracked.add(purchase);
        }

        @Override
        public synchronized void trackReferrer(String referrer) {
            tracked.add(new Object[]{"referrer", referrer});
        }

        @Override
        public synchronized void updateUserPreferences(Bundle preferences) {
            tracked.add(new Object[]{"preferences", preferences});
        }

        @Override
        public synchronized void deleteDeviceTag(DeviceTag tag) {
            deletedTags.add(tag);
        }

        @Override
        public synchronized void sendOptinData(OptinType optin, String origin) {
            optinData = optin;
        }

        @Override
        public synchronized void sendOptinGeoloc(OptinType optin, String origin) {
            optinGeoloc = optin;
        }

        @Override
        public synchronized void deleteGeolocationBasedModules() {
            monitoredRegionCount = 0;
        }

        @Override
        public synchronized void setPushEnabled(boolean enabled) {
            pushEnabled = enabled;
        }

        @Override
        public synchronized void updatePushRegistration(Bundle registration) {
            pushRegistration = registration;
        }

        @Override
        public synchronized void refreshPushToken() {
            pushRegistration = null;
        }

        /** No push service registers this device, so there is no token to hand back. */
        @Override
        public void getPushToken(IInterface callback) {
        }

        @Override
        public synchronized void handlePushMessage(Bundle message) {
            pushMessages.add(message);
        }

        @Override
        public synchronized void openedPushWithExtras(Bundle extras, long time) {
            tracked.add(new Object[]{"openedPush", extras, time});
        }

        @Override
        public synchronized void handleGeofencingMessage(Bundle message) {
            tracked.add(new Object[]{"geofencing", message});
        }

        @Override
        public synchronized void triggerBeacons(Bundle beacons) {
            tracked.add(new Object[]{"beacons", beacons});
        }

        @Override
        public synchronized void setMonitoredRegionCount(int count) {
            monitoredRegionCount = count;
        }

        @Override
        public void getMonitoredRegionCount(IInterface callback) throws RemoteException {
            int count;
            synchronized (this) {
                count = monitoredRegionCount;
            }
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(REGION_COUNT_CALLBACK);
                data.writeInt(count);
                callback.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        }

        /** The lists come back as asked: the device is subscribed to none of them. */
        @Override
        public void getSubscriptionStatusForLists(List<e> lists, IInterface callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(LISTS_CALLBACK);
                data.writeTypedList(lists);
                callback.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        }

        /** The inbox holds no messages: nothing to hand back. */
        @Override
        public void getMessagesList(IInterface callback) {
        }

        @Override
        public synchronized void updateMessages(c[] messages, IInterface callback) {
            if (messages != null) {
                for (c message : messages) {
                    message.p = false;
                }
            }
        }

        @Override
        public synchronized void trackInboxClick(String messageId) {
            tracked.add(new Object[]{"inboxClick", messageId});
        }

        @Override
        public synchronized void trackInboxButtonClick(String messageId, String buttonId) {
            tracked.add(new Object[]{"inboxButtonClick", messageId, buttonId});
        }

        @Override
        public synchronized void onInAppClicked(String id, String tag, String clickZone) {
            tracked.add(new Object[]{"inAppClicked", id, tag, clickZone});
        }

        @Override
        public synchronized void onInAppClosed(String id, boolean closedByUser) {
            tracked.add(new Object[]{"inAppClosed", id, closedByUser});
        }

        @Override
        public synchronized boolean isInAppDisplayLocked() {
            return inAppDisplayLocked;
        }

        @Override
        public synchronized void setInAppDisplayLocked(boolean locked) {
            inAppDisplayLocked = locked;
        }
    }
}
