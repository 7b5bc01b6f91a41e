/*
 * Specializes MembersInjector2 and its Callback2 to MyHrsLoginActivity without adding members.
 */
package unnamed;

import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

public interface LoginActivityMembersInjector extends MembersInjector2<MyHrsLoginActivity> {
    public interface Callback2 extends MembersInjector2.Callback2<MyHrsLoginActivity> {
    }
}
