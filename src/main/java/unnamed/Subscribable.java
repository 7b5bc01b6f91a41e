/*
 * Members-injector interface for InjectionTarget, with a nested listener type built on its
 * callback.
 */
package unnamed;

public interface Subscribable extends MembersInjector2<InjectionTarget> {

    interface Listener extends MembersInjector2.Callback2<InjectionTarget> {
    }
}
