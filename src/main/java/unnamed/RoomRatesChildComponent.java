/*
 * Injects members into any Object instance; its Builder's createSubcomponent narrows the returned
 * type to this component.
 */
package unnamed;

/**
 * Injector of the fragments inside the room rates screen.
 */
public interface RoomRatesChildComponent extends MembersInjector2<Object> {
    interface Builder extends MembersInjector2.Callback2<Object> {
        @Override
        RoomRatesChildComponent createSubcomponent(Object instance);
    }
}
