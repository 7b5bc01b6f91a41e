/*
 * An injector contract for EditProfileActivity, with a nested builder type bound to the same
 * activity.
 */
package unnamed;

import com.garnolor.android.myhrs.myprofiles.EditProfileActivity;

public interface EditProfileMembersInjector extends MembersInjector2<EditProfileActivity> {
    interface Builder extends MembersInjector2.Callback2<EditProfileActivity> {
    }
}
