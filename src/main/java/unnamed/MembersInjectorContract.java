/*
 * Members-injector type for InjectionTarget, with a nested factory interface for the same target.
 */
package unnamed;

public interface MembersInjectorContract extends MembersInjector2<InjectionTarget> {

    interface MembersInjectorContractFactory extends MembersInjector2.Callback2<InjectionTarget> {
    }
}
