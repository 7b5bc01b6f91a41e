/*
 * Injector for CostCenterDialogFragment, with a nested listener reusing the MembersInjector2
 * callback.
 */
package unnamed;

public interface SubscriptionSource
        extends MembersInjector2<CostCenterDialogFragment> {

    interface SubscriptionListener
            extends MembersInjector2.Callback2<CostCenterDialogFragment> {
    }
}
