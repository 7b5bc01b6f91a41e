/*
 * Injector contract for CompanyLocationsActivity, with a Builder typed to the same activity.
 */
package unnamed;

import com.garnolor.android.search.companylocations.CompanyLocationsActivity;

public interface CompanyLocationsInjector extends MembersInjector2<CompanyLocationsActivity> {

    interface Builder extends MembersInjector2.Callback2<CompanyLocationsActivity> {
    }

}
