/*
 * Declares an injector for HotelDetailsFragment and a nested factory interface for that type.
 */
package unnamed;

public interface DbMembersInjector extends ComponentInjector<HotelDetailsFragment> {

    public interface DbMembersInjectorSub extends ComponentInjector.Factory<HotelDetailsFragment> {
    }
}
