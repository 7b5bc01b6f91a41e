/*
 * Injector type for LoginDetailsActivity, with an empty nested Builder interface.
 */
package unnamed;

import com.garnolor.android.myhrs.account.logindetails.LoginDetailsActivity;

public interface LoginDetailsMembersInjector extends MembersInjector2<LoginDetailsActivity> {

    public interface Builder extends Callback2<LoginDetailsActivity> {

    }
}
