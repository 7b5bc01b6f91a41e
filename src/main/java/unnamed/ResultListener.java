/*
 * Receives acceptance or rejection of a task for a given pnr, plus token visibility results.
 */
package unnamed;

public interface ResultListener {

    void onAccepted(BaseTask task, String pnr);

    void onRejected(BaseTask task, String pnr);

    void onResult(Token token, boolean visible);
}
