/*
 * Injects a ScreenNavigator into a RouterHolder by assigning its router field.
 */
package unnamed;

public final class RouterHolderMembersInjector implements MembersInjector<RouterHolder> {
    public static void injectRouter(RouterHolder instance, ScreenNavigator screenNavigator) {
        instance.router = screenNavigator;
    }
}
