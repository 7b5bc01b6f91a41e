/*
 * A vertical LinearLayout built in code from four children: the title, a ViewPager with an inner
 * adapter, a text page indicator and a button for the expanded state. setViewPagerViewType shows
 * either the first three or only the button. The pages come from the shared deals list and, when
 * hasTeaserPage holds, one MyHrsTeaserView placed in front of them. Every setter that changes
 * which pages exist calls refreshPages, which rebuilds all pages and the "n/total" indicator. The
 * deal and expanded-button listeners are read from fields at tap time, while the teaser listener
 * is read only when the teaser page is created.
 */
package com.garnolor.android.hrsdeals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnolor.android.R;
import com.garnolor.android.common.model.Deal;
import com.garnolor.android.hrsdeals.teaser.MyHrsTeaserView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DealsPagerClickListener;
import unnamed.ReservationNavigator;
import unnamed.RotationGestureController;
import unnamed.TeaserCallbacks;
import unnamed.TeaserData;
import unnamed.TeaserView;

/**
 * The deals as pages to swipe through, under a title and over a page indicator; the myHRS teaser
 * comes first when there is one. A tap on the title opens the expanded view, which leads to all
 * deals. View type 0 starts collapsed, 1 expanded. At Christmas the title rings like a bell.
 */
public class DealsPager extends LinearLayout {

    public final TextView titleView;
    public final ViewPager pager;
    public final TextView indicatorView;
    public final Button expandedView;
    /**
     * The pager's own copy of the deals, final so the adapter always reads the same list; setDeals
     * replaces its contents.
     */
    public final List<Deal> deals = new ArrayList<>();
    public TeaserCallbacks dealSelectListener;
    public TeaserView furtherDealsListener;
    public RotationGestureController.SettleListener bellListener;
    public TeaserData teaserData;
    public MyHrsTeaserListener teaserListener;
    public ReservationNavigator reservationNavigator;
    /**
     * Read by the pager's touch listener on every event.
     */
    public boolean touchEnabled = true;
    public boolean christmas;

    public DealsPager(Context context) {
        this(context, null);
    }

    public DealsPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setText(R.string.HRS_Deals_Header);
        titleView.setOnClickListener(new DealsPagerClickListener(this));
        addView(titleView);
        pager = new ViewPager(context);
        pager.setAdapter(new DealsPagerAdapter());
        // The listener returns true, marking the event handled, exactly while touchEnabled is
        // false.
        pager.setOnTouchListener((view, event) -> !touchEnabled);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the "n/total" text in step whenever a new page becomes the current one.
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Height 0 with weight 1 gives the pager whatever height the title, indicator and button
        // leave.
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        indicatorView = new TextView(context);
        addView(indicatorView);
        expandedView = new Button(context);
        expandedView.setText(R.string.HRS_Deals_Header);
        expandedView.setOnClickListener(view -> {
            // The listener is read at click time, so it may be set after construction.
            if (furtherDealsListener != null) {
                furtherDealsListener.openDealActivity();
            }
        });
        addView(expandedView);
        // Every instance starts collapsed.
        setViewPagerViewType(0);
    }

    public static View getContentView(DealsPager dealsPager) {
        return dealsPager.pager;
    }

    public static View getTitleView(DealsPager dealsPager) {
        return dealsPager.titleView;
    }

    public static View getIndicatorView(DealsPager dealsPager) {
        return dealsPager.indicatorView;
    }

    public static View getExpandedView(DealsPager dealsPager) {
        return dealsPager.expandedView;
    }

    public ViewPager getPager() {
        return pager;
    }

    /**
     * 0 shows the title, the pages and the indicator; 1 only the way to all deals.
     */
    public void setViewPagerViewType(int viewType) {
        // Only the value 1 means expanded; 0 and any other value show the collapsed layout.
        boolean expanded = viewType == 1;
        titleView.setVisibility(expanded ? GONE : VISIBLE);
        pager.setVisibility(expanded ? GONE : VISIBLE);
        indicatorView.setVisibility(expanded ? GONE : VISIBLE);
        expandedView.setVisibility(expanded ? VISIBLE : GONE);
    }

    public void setDeals(List<Deal> deals) {
        this.deals.clear();
        // A null list leaves the pager with no deal pages rather than failing.
        if (deals != null) {
            this.deals.addAll(deals);
        }
        refreshPages();
    }

    public void setDealSelectListener(TeaserCallbacks listener) {
        this.dealSelectListener = listener;
    }

    public void setFurtherDealsButtonClicked(TeaserView listener) {
        this.furtherDealsListener = listener;
    }

    /**
     * While false, swipes do not turn the pages.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setBellRotateAnimationListener(RotationGestureController.SettleListener listener) {
        this.bellListener = listener;
    }

    /**
     * At Christmas the title can be swung like a bell; when it settles the listener rings it.
     */
    public void setChristmas(boolean christmas) {
        this.christmas = christmas;
        // The controller is given the bell listener held at this moment, so
        // setBellRotateAnimationListener must be called first; setting it later does not reach a
        // controller already made. Passing false only stores the flag.
        if (christmas) {
            RotationGestureController controller = new RotationGestureController(titleView);
            controller.setEndListener(bellListener);
        }
    }

    public void setMyHrsTeaserData(TeaserData data) {
        this.teaserData = data;
        // The teaser page needs both the data and the reservation navigator, so whichever of the
        // two setters comes last makes the page appear.
        refreshPages();
    }

    public void setMyHrsTeaserListener(MyHrsTeaserListener listener) {
        // This setter does not rebuild the pages, so the listener only reaches a teaser page
        // created after it is set.
        this.teaserListener = listener;
    }

    public void setMyHrsReservationClickHandler(ReservationNavigator navigator) {
        this.reservationNavigator = navigator;
        refreshPages();
    }

    public final boolean hasTeaserPage() {
        // The teaser needs non-null data that reports itself complete and a navigator; if any of
        // the three is missing, the pages are deals only.
        return teaserData != null && teaserData.isComplete() && reservationNavigator != null;
    }

    public final void refreshPages() {
        // Together with getItemPosition returning POSITION_NONE, this drops and recreates every
        // page, not just the changed ones.
        pager.getAdapter().notifyDataSetChanged();
        updateIndicator();
    }

    public final void updateIndicator() {
        int count = pager.getAdapter().getCount();
        // For the first of four pages the text is "1/4"; with no pages it is empty rather than
        // "1/0".
        indicatorView.setText(count == 0 ? "" : (pager.getCurrentItem() + 1) + "/" + count);
    }

    public final View createDealPage(Deal deal) {
        TextView page = new TextView(getContext());
        // Two lines: the hotel name, then the discount formatted into R.string.Deal_Discount.
        page.setText(deal.getHotelName() + "\n" + getContext().getString(R.string.Deal_Discount, deal.getDiscount()));
        page.setOnClickListener(view -> {
            if (dealSelectListener != null) {
                dealSelectListener.onDealClicked(deal);
            }
        });
        page.setOnLongClickListener(view -> {
            if (dealSelectListener != null) {
                dealSelectListener.onDealOpened(deal);
            }
            // Returning true consumes the long press, so a long press never also fires
            // onDealClicked.
            return true;
        });
        return page;
    }

    public final View createTeaserPage() {
        MyHrsTeaserView teaser = new MyHrsTeaserView(getContext(), teaserData, reservationNavigator);
        // One object serves as both the login and the favorite listener of the teaser; with no
        // listener set, the teaser's taps reach nothing.
        if (teaserListener != null) {
            teaser.setOnMyHrsLoginClickListener(teaserListener);
            teaser.setOnFavoriteClickListener(teaserListener);
        }
        return teaser;
    }

    public class DealsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The teaser counts as one extra page: three deals with a teaser give 4.
            return deals.size() + (hasTeaserPage() ? 1 : 0);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With a teaser every deal shifts one place right: position 0 gives index -1, which is
            // the teaser, and position 2 gives deals.get(1).
            int dealIndex = hasTeaserPage() ? position - 1 : position;
            View page = dealIndex < 0 ? createTeaserPage() : createDealPage(deals.get(dealIndex));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page object is the View itself, as instantiateItem returns it, so the cast
            // holds and isViewFromObject is a plain identity check.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // the pages change with the deals and the teaser, so all are made again
            return POSITION_NONE;
        }
    }

    /**
     * Gets the clicks of the myHRS teaser page.
     */
    public interface MyHrsTeaserListener extends MyHrsTeaserView.OnLoginClickListener, MyHrsTeaserView.OnFavoriteClickListener {
    }
}
