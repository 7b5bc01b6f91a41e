/*
 * Members-injector type for WishesFragment, with a nested factory interface for the same target.
 */
package unnamed;

import com.garnolor.android.myhrs.myprofiles.editprofiles.wishes.WishesFragment;

public interface WishesFragmentInjector extends MembersInjector2<WishesFragment> {

    interface WishesFragmentInjectorFactory extends MembersInjector2.Callback2<WishesFragment> {
    }
}
