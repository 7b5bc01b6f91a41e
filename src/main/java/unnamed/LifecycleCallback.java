package unnamed;

/**
 * Open and close each receive a listener supplied by the caller.
 */
public interface LifecycleCallback {

   void onOpen(BooleanListener listener);

   void onClose(BooleanListener listener);

}
