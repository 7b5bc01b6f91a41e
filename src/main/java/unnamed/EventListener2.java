/*
 * A listener interface whose single method takes each delivered event.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(Event event);
}
