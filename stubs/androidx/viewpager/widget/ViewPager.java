// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX viewpager): shows its adapter's current page, keeps the pages beside it made, switches pages on request or on a swipe and tells its listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    public PagerAdapter adapter;
    public int currentItem;
    public int offscreenPageLimit = 1;
    public final List<ItemInfo> items = new ArrayList<>();
    public final List<OnPageChangeListener> listeners = new ArrayList<>();
    public int scrolledDispatched = -1;
    public float downX;
    public boolean dragging;
    public final int touchSlop;

    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public static class ItemInfo {
        public Object object;
        public int position;
    }

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PageTransformer pageTransformer;

    /** Transforms each page as it is laid out, with its position relative to the current page. */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // reverseDrawingOrder is ignored here, while the library uses it to order child drawing.
        // The library also passes fractional scroll positions, while onLayout here passes whole
        // page offsets.
        pageTransformer = transformer;
        requestLayout();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            adapter.startUpdate(this);
            for (ItemInfo item : items) {
                adapter.destroyItem(this, item.position, item.object);
            }
            adapter.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        currentItem = 0;
        scrolledDispatched = -1;
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(observer);
            populate();
        }
        requestLayout();
    }

    /** The adapter, as the type the caller takes it for. */
    @SuppressWarnings("unchecked")
    public <A extends PagerAdapter> A getAdapter() {
        return (A) adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored, so the page always jumps at once, while the library can animate the
     * scroll.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem && !items.isEmpty()) {
            return;
        }
        currentItem = item;
        populate();
        requestLayout();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /** Removes every page change listener. */
    public void clearOnPageChangeListeners() {
        listeners.clear();
    }

    public final void dataSetChanged() {
        int count = adapter.getCount();
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo item = items.get(i);
            int position = adapter.getItemPosition(item.object);
            if (position == PagerAdapter.POSITION_NONE || item.position >= count) {
                items.remove(i);
                adapter.destroyItem(this, item.position, item.object);
            } else if (position >= 0) {
                item.position = position;
            }
        }
        adapter.finishUpdate(this);
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        populate();
        requestLayout();
    }

    /** Makes the pages within the offscreen limit of the current one and drops the others. */
    public final void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(count - 1, currentItem + offscreenPageLimit);
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo item = items.get(i);
            if (item.position < first || item.position > last) {
                items.remove(i);
                adapter.destroyItem(this, item.position, item.object);
            }
        }
        for (int position = first; position <= last; position++) {
            if (infoForPosition(position) == null) {
                ItemInfo item = new ItemInfo();
                item.position = position;
                item.object = adapter.instantiateItem(this, position);
                items.add(item);
            }
        }
        ItemInfo current = infoForPosition(currentItem);
        adapter.setPrimaryItem(this, currentItem, current == null ? null : current.object);
        adapter.finishUpdate(this);
    }

    public final ItemInfo infoForPosition(int position) {
        for (ItemInfo item : items) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    public final ItemInfo infoForChild(View child) {
        for (ItemInfo item : items) {
            if (adapter.isViewFromObject(child, item.object)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo item = adapter == null ? null : infoForChild(child);
            int offset = item == null ? 0 : item.position - currentItem;
            int left = getPaddingLeft() + offset * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            if (pageTransformer != null) {
                pageTransformer.transformPage(child, offset);
            }
        }
        // onPageScrolled fires once per new current page with a zero offset here, while the
        // library reports it continuously as pages scroll. onPageScrollStateChanged is never
        // called in this stub.
        if (adapter != null && adapter.getCount() > 0 && scrolledDispatched != currentItem) {
            scrolledDispatched = currentItem;
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageScrolled(currentItem, 0f, 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            // Only horizontal travel is tested here, while the library also compares it with
            // vertical travel and lets scrollable children keep the gesture.
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                // Nothing moves while dragging and the page is chosen only on release, while the
                // library lets pages follow the finger and also weighs fling velocity.
                float dx = event.getX() - downX;
                dragging = false;
                // A swipe over a quarter of the page width turns to the page beside.
                if (Math.abs(dx) > getWidth() / 4f) {
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
                }
                return true;
            default:
                return true;
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    /** Page change listener; its methods default to doing nothing, so a listener takes the events it needs. */
    public interface OnPageChangeListener {
        /** The page at this position was scrolled to this offset. */
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /** The page at this position became the current one. */
        default void onPageSelected(int position) {
        }

        /** The scroll state changed. */
        default void onPageScrollStateChanged(int state) {
        }
    }
}
