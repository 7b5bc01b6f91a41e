/*
 * Class with no state, only a no-argument constructor.
 */
package unnamed;

public class EmptyHolder {

    public EmptyHolder() {
        super();
    }
}
