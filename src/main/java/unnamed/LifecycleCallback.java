/*
 * Declares open and close hooks for a boolean listener; addListener and register forward to
 * onOpen, removeListener and unregister to onClose.
 */
package unnamed;

public interface LifecycleCallback {

   void onOpen(BooleanListener listener);

   void onClose(BooleanListener listener);

   default void addListener(BooleanListener listener) {
      onOpen(listener);
   }

   default void removeListener(BooleanListener listener) {
      onClose(listener);
   }

   default void register(BooleanListener listener) {
      onOpen(listener);
   }

   default void unregister(BooleanListener listener) {
      onClose(listener);
   }

}
