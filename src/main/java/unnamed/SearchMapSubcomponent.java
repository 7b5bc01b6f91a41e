/*
 * The builder's createSubcomponent narrows the inherited return type, so it returns a
 * SearchMapSubcomponent for the given instance.
 */
package unnamed;

/**
 * Injector of the map fragment inside the search result screen.
 */
public interface SearchMapSubcomponent extends MembersInjector2<Object> {
    interface SearchMapSubcomponentBuilder extends MembersInjector2.Callback2<Object> {
        @Override
        SearchMapSubcomponent createSubcomponent(Object instance);
    }
}
