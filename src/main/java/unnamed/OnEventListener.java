/*
 * Callback with a single method that receives each Event passed to it.
 */
package unnamed;

public interface OnEventListener {

  void onEvent(Event event);
}
