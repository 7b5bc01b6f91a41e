/*
 * Injector that stores the supplied CorporateProfileManager in a ClosedShopAuthorizationFragment's
 * shopController field.
 */
package unnamed;

public final class ClosedShopAuthorizationFragmentInjector implements MembersInjector<ClosedShopAuthorizationFragment> {
    public static void injectShopController(ClosedShopAuthorizationFragment instance, CorporateProfileManager shopController) {
        instance.shopController = shopController;
    }
}
