/*
 * Only a namespace for the abstract Stub; the private constructor prevents instances.
 */
package unnamed;

/**
 * The binder callback that gets the status of static lists from the service.
 */
public final class ListsCallback {

    private ListsCallback() {
    }

    public abstract static class Stub extends ListsStatusCallback.Stub {
        /** The request this callback answers. */
        public ListsLoader request;
    }
}
