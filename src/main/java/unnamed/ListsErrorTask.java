/*
 * Adds nothing to ErrorDispatchRunnable and passes the stub, code and message straight up.
 */
package unnamed;

/**
 * Hands an error of a lists request to the request's callback.
 */
public class ListsErrorTask extends ErrorDispatchRunnable {
    public ListsErrorTask(ListCallbackStub stub, int code, String message) {
        super(stub, code, message);
    }
}
