package unnamed;

/**
 * The App Center crash listener of the app, as the content provider gets it injected: the adapter
 * that hands the crash callbacks to its host.
 */
public class CrashListener extends CrashListenerAdapter {
    public CrashListener(CrashHost host) {
        super(host);
    }
}
