/*
 * Dispatcher of Task values, with its listener type narrowed to Task.
 */
package unnamed;

public interface Dispatcher2 extends MembersInjector2<Task> {
    interface DispatchListener extends MembersInjector2.Callback2<Task> {}
}
