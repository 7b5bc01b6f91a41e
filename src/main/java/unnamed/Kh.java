package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A fragment pager adapter under its short member names: a() is getCount, c(int) getItem and
 * a(int) getPageTitle.
 */
public abstract class Kh extends FragmentPagerAdapter {

    public Kh(FragmentManager fm) {
        super(fm);
    }

    public abstract int a();

    public abstract Fragment c(int position);

    public CharSequence a(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public Fragment getItem(int position) {
        return c(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return a(position);
    }
}
