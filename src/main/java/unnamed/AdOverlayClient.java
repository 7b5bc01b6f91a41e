/*
 * The constructor builds a Host that holds a Manager, which holds the given Context, so code with
 * a client reaches the context through host.manager.context; all three links are final and set
 * once.
 */
package unnamed;

import android.content.Context;

/**
 * What shows an ad overlay: its host, whose manager has the context to open it in.
 */
public class AdOverlayClient {
    public final Host host;

    public AdOverlayClient(Context context) {
        this.host = new Host(new Manager(context));
    }

    /** The host of an overlay. */
    public static final class Host {
        public final Manager manager;

        public Host(Manager manager) {
            this.manager = manager;
        }
    }

    /** The manager of an ad, with its context. */
    public static final class Manager {
        public final Context context;

        public Manager(Context context) {
            this.context = context;
        }
    }
}
