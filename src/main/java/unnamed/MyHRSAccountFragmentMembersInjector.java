/*
 * Member injector for MyHRSAccountFragment, with a nested Factory typed to that fragment.
 */
package unnamed;

import com.garnolor.android.myhrs.account.MyHRSAccountFragment;

public interface MyHRSAccountFragmentMembersInjector extends MembersInjector2<MyHRSAccountFragment> {

    interface Factory extends MembersInjector2.Callback2<MyHRSAccountFragment> {

    }
}
