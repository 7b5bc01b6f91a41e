/*
 * Holds nine public parts, each an interface that bundles the few callbacks one runnable or task
 * of the service needs, such as a push handler with a bundle handler, or a list target with a tag
 * handler. A runnable takes the holder and calls a static getter such as getController or getHost,
 * then the getter of the callback it wants. No constructor sets anything, so a part that no
 * builder assigned comes back null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.DeviceTag;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The SDK side that the small runnables and tasks of the service act on: each static getter hands
 * out the part of it that one of them needs. The parts are set by whoever builds it.
 */
public class ActionHandler2 {

    /** The service as the runnables see it. */
    public interface Service extends A4SService.a {
        /**
         * One service object gives the runnables its profile manager, push provider and dispatcher
         * through these getters.
         */
        ProfileManager getProfileManager();

        Provider getProvider();

        Dispatcher getDispatcher();
    }

    /** A push provider; local notifications are shown by a PushProvider only. */
    public interface Provider {
        void handleLocalNotification(String notificationId);
    }

    public interface ProfileManager {
        void sendDeviceInformation(DeviceInformation deviceInformation);
    }

    public interface Dispatcher {
        void dispatch();
    }

    public interface Delegate {
        PushHandler getPushHandler();

        BundleHandler getListener();

        IndexCallback getCallback();
    }

    public interface PushHandler {
        void closedPush(Bundle bundle);
    }

    public interface BundleHandler {
        void handleBundle(Bundle bundle);
    }

    public interface IndexCallback {
        void onIndexSelected(int index);
    }

    public interface Instance {
        Executor getExecutor();
    }

    public interface Controller {
        /**
         * A part can carry several callbacks at once. Controller gives a list target, a string
         * receiver, a message handler, a tag handler and an items callback together.
         */
        ListTarget getListTarget();

        StringReceiver getReceiver();

        MessageHandler getMessageHandler();

        TagHandler getTagHandler();

        ItemsCallback getCallback();
    }

    public interface ListTarget {
        void submit(List list);
    }

    public interface StringReceiver {
        void handle(String value);
    }

    public interface MessageHandler {
        void handleMessage(Bundle bundle, MessageCallback callback);
    }

    public interface TagHandler {
        void updateTag(DeviceTag tag);
    }

    public interface ItemsCallback {
        void onItems(List items);
    }

    public interface Host {
        Context getContext();

        BundleReceiver getBundleListener();

        KeyValueHandler getHandler();
    }

    public interface BundleReceiver {
        void onBundle(Bundle bundle);
    }

    public interface KeyValueHandler {
        void handle(String key, int value);
    }

    public interface Client {
        A4S getA4S();
    }

    public interface Owner {
        KeyHandler getHandler();

        StatusListener getListener();
    }

    public interface KeyHandler {
        void handleKey(String key);

        void handle(String argument);
    }

    public interface StatusListener {
        void onStatusChanged(ListsStatusCallback event);
    }

    public interface Handler {
        Sink getSink();

        Session getSession();
    }

    public interface Sink {
        void process(long timestamp, String[] names);
    }

    public interface Session {
        void handle(Bundle bundle);
    }

    public interface EventDispatcher {
        EventHandler getEventHandler();
    }

    public interface EventHandler {
        void handle(String name, String value);
    }

    /**
     * The parts are mutable and unchecked. One can be replaced at any time, and the getters return
     * whatever is stored at the moment of the call.
     */
    public Service service;
    public Delegate delegate;
    public Instance instance;
    public Controller controller;
    public Host host;
    public Client client;
    public Owner owner;
    public Handler handler;
    public EventDispatcher dispatcher;

    /**
     * Returns the same field as getService.
     */
    public static Service a(ActionHandler2 handler) {
        return handler.service;
    }

    public static Service getService(ActionHandler2 handler) {
        return handler.service;
    }

    /** The service, which also creates and deletes the geolocation based modules. */
    public static A4SService.a getModuleRepository(ActionHandler2 handler) {
        // Service extends A4SService.a, so this returns the same object as getService, seen only
        // through the wider interface.
        return handler.service;
    }

    public static Delegate getDelegate(ActionHandler2 handler) {
        return handler.delegate;
    }

    public static Instance getInstance(ActionHandler2 handler) {
        return handler.instance;
    }

    public static Controller getController(ActionHandler2 handler) {
        return handler.controller;
    }

    public static Host getHost(ActionHandler2 handler) {
        return handler.host;
    }

    public static Client getClient(ActionHandler2 handler) {
        return handler.client;
    }

    public static Owner getOwner(ActionHandler2 handler) {
        return handler.owner;
    }

    /**
     * Returns the part whose sink and session a runnable uses, not a platform Handler; the nested
     * interface shadows that name here.
     */
    public static Handler getHandler(ActionHandler2 handler) {
        return handler.handler;
    }

    public static EventDispatcher getDispatcher(ActionHandler2 handler) {
        return handler.dispatcher;
    }
}
