/*
 * Navigates through the router inherited from RouterHolder. Two methods show dialogs built with
 * the stored Context, and showPage moves to a given page id or, when given null, to the default
 * page.
 */
package unnamed;

import android.content.Context;

public final class NavigationController extends RouterHolder {
    public final Context context;

    public NavigationController(Context context) {
        super();
        Preconditions2.checkNotNull(context, "context");
        this.context = context;
    }

    /**
     * Default-argument helper: when bit 0 of i is set, num counts as omitted and becomes null. For
     * example, i = 1 leads to navigateToDefault.
     */
    public static void showPage$default(NavigationController navigationController, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        navigationController.showPage(num);
    }

    public final void showSearchPage() {
        getRouter().show(new EditAccountDialog(this.context));
    }

    public final void showSecondaryPage() {
        getRouter().show(new ReloginDialogController(context, MyHrsPasswordDialogFragment.TAG));
    }

    public final void showPage(Integer num) {
        if (num != null) {
            getRouter().navigate(num.intValue());
        } else {
            getRouter().navigateToDefault();
        }
    }
}
