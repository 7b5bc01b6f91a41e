/*
 * Callers get the members injector from injector(); the interface declares nothing else.
 */
package unnamed;

/**
 * Holds the members injector that injects activities, services, receivers, providers and views.
 */
public interface InjectorHost {
    MembersInjector2<Object> injector();
}
