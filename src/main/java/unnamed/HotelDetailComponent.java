/*
 * Member injector for objects of any type, with a builder whose createSubcomponent returns this
 * component type.
 */
package unnamed;

/**
 * Injector of the hotel detail screens reached from the side menu screen.
 */
public interface HotelDetailComponent extends MembersInjector2<Object> {
    interface HotelDetailBuilder extends MembersInjector2.Callback2<Object> {
        @Override
        HotelDetailComponent createSubcomponent(Object instance);
    }
}
