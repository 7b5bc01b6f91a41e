/*
 * Specializes MembersInjector2 for GdprDetailsActivity and nests a builder type that specializes
 * MembersInjector2.Callback2 for it.
 */
package unnamed;

import com.garnolor.android.settings.gdpr.GdprDetailsActivity;

public interface GdprDetailsMembersInjector extends MembersInjector2<GdprDetailsActivity> {

    interface GdprDetailsBuilder extends MembersInjector2.Callback2<GdprDetailsActivity> {

    }

}
