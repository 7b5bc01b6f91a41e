/*
 * Same shape as the other injectors: any object is injected, and its builder narrows
 * createSubcomponent's return type.
 */
package unnamed;

/**
 * Injector of the fragments inside the hotel details screen.
 */
public interface HotelDetailsChildComponent extends MembersInjector2<Object> {
    interface Builder extends MembersInjector2.Callback2<Object> {
        @Override
        HotelDetailsChildComponent createSubcomponent(Object instance);
    }
}
