/*
 * Callback taking one boolean, the new on or off state.
 */
package unnamed;

public interface BooleanListener {
    void onChanged(boolean isOn);
}
