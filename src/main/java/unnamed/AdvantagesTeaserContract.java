/*
 * Marker contract that binds the advantages-teaser activity to the generic members-injection
 * interfaces, with a matching view-callback type.
 */
package unnamed;

import com.garnolor.android.myhrs.MyHrsAdvantagesTeaserActivity;

public interface AdvantagesTeaserContract extends MembersInjector2<MyHrsAdvantagesTeaserActivity> {
    interface ViewCallbacks extends MembersInjector2.Callback2<MyHrsAdvantagesTeaserActivity> {}
}
