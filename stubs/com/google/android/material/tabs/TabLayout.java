// Stand-in for com.google.android.material.tabs.TabLayout (Material components): a row of tabs taken from a ViewPager's page titles; a tapped tab turns the pager to its page and the pager's page selects its tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    public final List<Tab> tabs = new ArrayList<>();
    public final e strip;
    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;
    public int selectedPosition = -1;

    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromAdapter();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new e(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        pagerAdapter = pager == null ? null : pager.getAdapter();
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        populateFromAdapter();
    }

    public final void populateFromAdapter() {
        tabs.clear();
        strip.removeAllViews();
        selectedPosition = -1;
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Tab tab = new Tab(i);
            tab.text = pagerAdapter.getPageTitle(i);
            tab.update();
            tabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (viewPager != null && !tabs.isEmpty()) {
            select(viewPager.getCurrentItem());
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public final void select(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(i == position);
        }
        View selected = tabs.get(position).view;
        strip.b(selected.getLeft(), selected.getRight());
        strip.requestLayout();
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    public class Tab {
        public final int position;
        public CharSequence text;
        public Drawable icon;
        public View customView;
        public final LinearLayout view;

        public Tab(int position) {
            this.position = position;
            view = new LinearLayout(getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setClickable(true);
            view.setOnClickListener(v -> select(this.position));
        }

        /** Shows the layout with this id in the tab instead of the plain text and icon. */
        public Tab setCustomView(int layoutResId) {
            customView = LayoutInflater.from(getContext()).inflate(layoutResId, view, false);
            update();
            return this;
        }

        public Tab setIcon(Drawable drawable) {
            icon = drawable;
            update();
            return this;
        }

        /** Fills the tab's view: the custom view's text1 and icon views, or a plain icon and text. */
        public final void update() {
            view.removeAllViews();
            TextView textView;
            ImageView iconView;
            if (customView != null) {
                view.addView(customView);
                textView = customView.findViewById(android.R.id.text1);
                iconView = customView.findViewById(android.R.id.icon);
            } else {
                iconView = new ImageView(getContext());
                textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setAllCaps(true);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                view.addView(iconView);
                view.addView(textView);
            }
            if (textView != null) {
                textView.setText(text);
                textView.setVisibility(text == null ? GONE : VISIBLE);
            }
            if (iconView != null) {
                iconView.setImageDrawable(icon);
                iconView.setVisibility(icon == null ? GONE : VISIBLE);
            }
        }
    }

    /** The strip holding the tabs' views; it draws the indicator under the selected one. */
    public class e extends LinearLayout {
        public int indicatorLeft = -1;
        public int indicatorRight = -1;
        public final Paint paint = new Paint();

        public e(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            TypedValue accent = new TypedValue();
            paint.setColor(context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT ? accent.data : 0xFF3F51B5);
        }

        /** Puts the indicator between these left and right edges. */
        public void b(int left, int right) {
            indicatorLeft = left;
            indicatorRight = right;
            postInvalidateOnAnimation();
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (selectedPosition >= 0 && selectedPosition < getChildCount()) {
                View selected = getChildAt(selectedPosition);
                indicatorLeft = selected.getLeft();
                indicatorRight = selected.getRight();
            }
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
                int height = (int) (2 * getResources().getDisplayMetrics().density);
                canvas.drawRect(indicatorLeft, getHeight() - height, indicatorRight, getHeight(), paint);
            }
        }
    }
}
