package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter under its short member names: a() is getCount, a(View, Object)
 * isViewFromObject, a(ViewGroup, int) instantiateItem and a(ViewGroup, int, Object) destroyItem.
 */
public abstract class On extends PagerAdapter {

    public abstract int a();

    public abstract boolean a(View view, Object object);

    public Object a(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method a(ViewGroup, int) was not overridden");
    }

    public void a(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method a(ViewGroup, int, Object) was not overridden");
    }

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }
}
