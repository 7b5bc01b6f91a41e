/*
 * Binds MembersInjector2 and its Callback2 to HotelServicesFragment under two member-less names.
 */
package unnamed;

public interface ClientCallbacks extends MembersInjector2<HotelServicesFragment>
{
    interface ClientCallbacksListener extends MembersInjector2.Callback2<HotelServicesFragment>
    {
    }
}
