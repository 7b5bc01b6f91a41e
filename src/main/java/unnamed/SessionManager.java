/*
 * Process-wide holder of the current tracking session, created lazily by getInstance. init must
 * run before createSession, because each new Session takes the dispatcher set by the latest init.
 * Every init makes a new token, and onStatus ignores reports that carry an older one. onTimeout
 * and clear both drop the session, and clear also resets the scheduled flag. The static accessors
 * give other classes the fields of a given manager.
 */
package unnamed;

import android.content.Context;
import java.util.Map;

/**
 * The one tracking session of the process: created on first use, ended by a timeout or clear.
 * Hits of a session go out through the MessageDispatcher given to init.
 */
public class SessionManager {

    /**
     * One fixed object for the whole process, handed out by getTimeoutToken.
     */
    private static final Object TIMEOUT_TOKEN = new Object();

    private static SessionManager instance;

    public Context context;
    public MessageDispatcher dispatcher;
    public Session session;
    public Callback callback;
    /** Whether a stop (SessionStopTask) is scheduled. */
    public boolean scheduled;
    /** Whether hits can go out now (the last status reported with the current token). */
    public boolean online = true;
    /** Changes with each init, so a status reported for an earlier init is ignored. */
    public Object token = new Object();

    /**
     * Locked on the class so that concurrent first calls create only one instance.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public static Object getTimeoutToken() {
        return TIMEOUT_TOKEN;
    }

    public static Callback getCallback(SessionManager manager) {
        return manager.callback;
    }

    public static Session getSessionState(SessionManager manager) {
        return manager.session;
    }

    public static Object getToken(SessionManager manager) {
        return manager.token;
    }

    public static boolean isSessionActive(SessionManager manager) {
        return manager.session != null;
    }

    public static void setScheduled(SessionManager manager, boolean scheduled) {
        manager.scheduled = scheduled;
    }

    public synchronized void init(Context context, MessageDispatcher dispatcher) {
        // Keeps the application context rather than the caller's; a null context is stored as
        // null.
        this.context = context == null ? null : context.getApplicationContext();
        this.dispatcher = dispatcher;
        // A new token here makes status reports tied to an earlier init stale.
        this.token = new Object();
    }

    public synchronized Session createSession() {
        // Replaces any current session; its dispatcher is the one from the latest init, or null if
        // init never ran.
        session = new Session(dispatcher);
        return session;
    }

    public synchronized void onStatus(boolean online, Object token) {
        // Compares by identity, so only the exact token object of the latest init updates the
        // online flag.
        if (token == this.token) {
            this.online = online;
        }
    }

    /** The session timed out: the next hit starts a new one. */
    public synchronized void onTimeout() {
        session = null;
    }

    public synchronized void clear() {
        session = null;
        scheduled = false;
    }

    public interface Callback {
        void onStop();
    }

    /** Sends the hits of one session. */
    public static class Session {
        public final MessageDispatcher dispatcher;
        public long lastHitMillis;

        public Session(MessageDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        /** An event without a category goes out under its name. */
        @SuppressWarnings("unchecked")
        public void send(long timestamp, String eventName, String category, String action, Map params, String label) {
            // Records the hit time before sending.
            lastHitMillis = timestamp;
            // With a null category the event name takes its place; eventName "open" with a null
            // category goes out under "open". params is cast to a String-to-String map unchecked.
            dispatcher.send(category != null ? category : eventName, action, label, (Map<String, String>) params, null);
        }
    }
}
