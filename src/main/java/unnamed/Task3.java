/*
 * Single-method task that returns a value of type Return when run.
 */
package unnamed;

public interface Task3<Return> {

    Return run();
}
