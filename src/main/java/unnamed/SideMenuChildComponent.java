/*
 * Component injecting the side menu's children; its Builder makes one component per given
 * instance.
 */
package unnamed;

/**
 * Injector of the child fragments of the side menu screen.
 */
public interface SideMenuChildComponent extends MembersInjector2<Object> {
    interface Builder extends MembersInjector2.Callback2<Object> {
        @Override
        SideMenuChildComponent createSubcomponent(Object instance);
    }
}
