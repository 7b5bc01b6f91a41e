package unnamed;

/**
 * Receives an array of commands.
 */
public interface BatchResultListener {
    /**
     * Receives all commands of one batch in a single call.
     */
    void onBatchReady(Command[] commands);
}
