/*
 * A Checkable that always answers unchecked and keeps no state.
 */
package unnamed;

/**
 * The channel used when the move to the consumer app is off (it is installed already, or the
 * China variant runs): nobody is asked to move.
 */
public class MovementChannel implements Checkable {

    @Override
    public boolean isChecked() {
        return false;
    }
}
