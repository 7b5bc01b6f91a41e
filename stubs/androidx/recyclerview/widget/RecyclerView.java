// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX recyclerview): binds its adapter's items into child views through its layout manager and rebinds them on the adapter's notifications.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public Adapter adapter;
    public LayoutManager layout;
    public final Recycler recycler = new Recycler();
    public final State state = new State();
    public final List<ItemDecoration> decorations = new ArrayList<>();
    public final List<OnScrollListener> scrollListeners = new ArrayList<>();
    /** The item animator; its pending animations run after each layout pass. */
    public ItemAnimator W;
    /** Set while a run of the item animator's pending animations is posted. */
    public boolean xa;
    public boolean hasFixedSize;
    public boolean inLayout;
    public float lastTouchY;
    public boolean dragging;
    public final int touchSlop;

    /** Any change of the adapter's items rebinds every shown item at the next layout. */
    public final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            markAllInvalid();
            requestLayout();
        }

        // Range changes, insertions, removals and moves all count as a full data-set change here,
        // unlike RecyclerView, which updates just the affected items and can animate them.
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter newAdapter) {
        Adapter old = adapter;
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
            old.onDetachedFromRecyclerView(this);
        }
        if (layout != null) {
            layout.removeAllViews();
        } else {
            removeAllViews();
        }
        recycler.clear();
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(observer);
            newAdapter.onAttachedToRecyclerView(this);
        }
        if (layout != null) {
            layout.onAdapterChanged(old, newAdapter);
        }
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * A layout manager that another recycler view already uses is simply taken over here, unlike
     * RecyclerView, which throws IllegalArgumentException.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        if (layout != null) {
            layout.removeAllViews();
            layout.rv = null;
        }
        recycler.clear();
        layout = layoutManager;
        if (layoutManager != null) {
            layoutManager.rv = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /**
     * The flag is only stored, and every adapter change still requests a layout, unlike
     * RecyclerView, which with a fixed size skips that request for item updates.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    /**
     * W starts null here, so nothing animates until one is set, unlike RecyclerView, which starts
     * with a DefaultItemAnimator.
     */
    public void setItemAnimator(ItemAnimator animator) {
        W = animator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    /** Scrolls so that the item at this position is the first one shown. */
    public void scrollToPosition(int position) {
        if (layout != null) {
            layout.scrollToPosition(position);
            requestLayout();
        }
    }

    /** The holder of the item shown at this adapter position, or null when it has no view. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = holderOf(getChildAt(i));
            if (holder != null && holder.position == position && !holder.invalid) {
                return holder;
            }
        }
        return null;
    }

    /** The adapter position of this child view, or -1. */
    public int getChildAdapterPosition(View child) {
        ViewHolder holder = holderOf(child);
        return holder == null ? -1 : holder.position;
    }

    public static ViewHolder holderOf(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    public final void markAllInvalid() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = holderOf(getChildAt(i));
            if (holder != null) {
                holder.invalid = true;
            }
        }
        for (ViewHolder holder : recycler.scrap) {
            holder.invalid = true;
        }
    }

    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        if (layout == null || adapter == null || (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY)) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        // Wrapping sizes: lay the items out within the room given and measure what they take.
        int boundWidth = widthMode == MeasureSpec.UNSPECIFIED ? 1 << 20 : width;
        int boundHeight = heightMode == MeasureSpec.UNSPECIFIED ? 1 << 20 : height;
        layoutItems(boundWidth, boundHeight);
        int right = 0;
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            right = Math.max(right, layout.getDecoratedRight(child));
            bottom = Math.max(bottom, layout.getDecoratedBottom(child));
        }
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? width : Math.min(boundWidth, right + getPaddingRight());
        int measuredHeight = heightMode == MeasureSpec.EXACTLY ? height : Math.min(boundHeight, bottom + getPaddingBottom());
        setMeasuredDimension(Math.max(measuredWidth, getSuggestedMinimumWidth()), Math.max(measuredHeight, getSuggestedMinimumHeight()));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems(r - l, b - t);
        if (W != null && !xa) {
            xa = true;
            post(() -> {
                if (W != null) {
                    W.runPendingAnimations();
                }
                xa = false;
            });
        }
    }

    public final void layoutItems(int width, int height) {
        if (layout == null) {
            return;
        }
        inLayout = true;
        try {
            layout.width = width;
            layout.height = height;
            state.itemCount = adapter == null ? 0 : adapter.getItemCount();
            if (adapter == null) {
                layout.removeAllViews();
            } else {
                layout.onLayoutChildren(recycler, state);
            }
            recycler.recycleScrap();
        } finally {
            inLayout = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, state);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // Horizontal scrolling never happens here: x is ignored and onScrolled always gets dx 0,
        // unlike RecyclerView, which also scrolls sideways when its layout manager can.
        if (layout == null || adapter == null) {
            return;
        }
        inLayout = true;
        int consumed;
        try {
            state.itemCount = adapter.getItemCount();
            consumed = layout.canScrollVertically() ? layout.scrollVerticallyBy(y, recycler, state) : 0;
            recycler.recycleScrap();
        } finally {
            inLayout = false;
        }
        invalidate();
        if (consumed != 0) {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, 0, consumed);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastTouchY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastTouchY - event.getY());
                if (dragging || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    scrollBy(0, dy);
                    lastTouchY = event.getY();
                }
                return true;
            // Lifting the finger only ends the drag here, with no fling and no
            // onScrollStateChanged calls, unlike RecyclerView, which flings by the touch velocity
            // and reports each scroll state.
            default:
                dragging = false;
                return true;
        }
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Without a layout manager this gives wrap-content params, unlike RecyclerView, which
        // throws IllegalStateException.
        return layout != null ? layout.generateDefaultLayoutParams() : new LayoutParams(-2, -2);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    // Child handling for the layout manager: attaching and detaching during layout asks for no new layout.

    public final void addChild(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        ViewHolder holder = holderOf(child);
        if (holder != null && holder.detached) {
            holder.detached = false;
            attachViewToParent(child, index, params);
        } else if (child.getParent() != this) {
            addViewInLayout(child, index, params, true);
        }
    }

    public final void detachChild(View child) {
        ViewHolder holder = holderOf(child);
        if (holder != null && !holder.detached && child.getParent() == this) {
            holder.detached = true;
            detachViewFromParent(child);
        }
    }

    /** Takes a child out of this view, whether it is attached or detached. */
    public final void removeChild(View child) {
        ViewHolder holder = holderOf(child);
        if (holder != null && holder.detached) {
            holder.detached = false;
            removeDetachedView(child, false);
        } else if (child.getParent() == this) {
            removeViewInLayout(child);
        }
    }

    public final Rect insetsOf(View child) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        params.insets.set(0, 0, 0, 0);
        Rect rect = new Rect();
        for (ItemDecoration decoration : decorations) {
            rect.set(0, 0, 0, 0);
            decoration.getItemOffsets(rect, child, this, state);
            params.insets.left += rect.left;
            params.insets.top += rect.top;
            params.insets.right += rect.right;
            params.insets.bottom += rect.bottom;
        }
        return params.insets;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public ViewHolder holder;
        public final Rect insets = new Rect();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
        }
    }

    /** The state of a layout pass: how many items the adapter holds. */
    public static class State {
        public int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;
        public int itemViewType;
        public long itemId = -1;
        public boolean invalid;
        public boolean detached;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The position the holder was last bound at. */
        public final int getAdapterPosition() {
            // Returns the last bound position even when the holder is invalid, and -1 once it is
            // pooled, unlike RecyclerView, which gives -1 whenever data changes leave the position
            // unknown.
            return position;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final List<AdapterDataObserver> observers = new ArrayList<>();
        public boolean stableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        /**
         * Nothing is checked here, unlike RecyclerView.Adapter, which throws IllegalStateException
         * when this is called while observers are registered.
         */
        public void setHasStableIds(boolean hasStableIds) {
            stableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return stableIds;
        }

        /** Called when a recycler view starts to use this adapter. */
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        /** Called when a recycler view stops using this adapter. */
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        /** Called when a holder's view leaves the list. */
        public void c(VH holder) {
        }

        /** Whether a view that still has transient state may be reused anyway. */
        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    /** Hands out the views of items, reusing those that left the list. */
    public final class Recycler {
        public final List<ViewHolder> scrap = new ArrayList<>();
        public final SparseArray<List<ViewHolder>> pool = new SparseArray<>();

        /** The view of the item at this position, bound to it. */
        @SuppressWarnings("unchecked")
        public View getViewForPosition(int position) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = null;
            for (int i = 0; i < scrap.size(); i++) {
                ViewHolder candidate = scrap.get(i);
                if (candidate.position == position && !candidate.invalid && candidate.itemViewType == type) {
                    scrap.remove(i);
                    return candidate.itemView;
                }
            }
            for (int i = 0; i < scrap.size() && holder == null; i++) {
                if (scrap.get(i).itemViewType == type && (scrap.get(i).invalid || scrap.get(i).position >= state.itemCount)) {
                    holder = scrap.remove(i);
                }
            }
            List<ViewHolder> pooled = pool.get(type);
            if (holder == null && pooled != null && !pooled.isEmpty()) {
                holder = pooled.remove(pooled.size() - 1);
            }
            if (holder == null) {
                holder = adapter.onCreateViewHolder(RecyclerView.this, type);
                holder.itemViewType = type;
            }
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            LayoutParams rvParams;
            if (params == null) {
                rvParams = (LayoutParams) generateDefaultLayoutParams();
            } else if (params instanceof LayoutParams) {
                rvParams = (LayoutParams) params;
            } else {
                rvParams = new LayoutParams(params);
            }
            rvParams.holder = holder;
            holder.itemView.setLayoutParams(rvParams);
            holder.position = position;
            holder.itemId = adapter.hasStableIds() ? adapter.getItemId(position) : -1;
            holder.invalid = false;
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }

        /** Takes the view out of the list and keeps its holder for reuse. */
        public void recycleView(View view) {
            removeChild(view);
            ViewHolder holder = holderOf(view);
            if (holder != null) {
                scrap.remove(holder);
                pool(holder);
            }
        }

        @SuppressWarnings("unchecked")
        public final void pool(ViewHolder holder) {
            if (adapter == null) {
                return;
            }
            adapter.c(holder);
            if (holder.itemView.hasTransientState() && !adapter.onFailedToRecycleView(holder)) {
                return;
            }
            List<ViewHolder> list = pool.get(holder.itemViewType);
            if (list == null) {
                list = new ArrayList<>();
                pool.put(holder.itemViewType, list);
            }
            holder.position = -1;
            // Each view type's list grows without limit here, unlike RecyclerView's pool, which by
            // default keeps at most five holders per type and drops the rest.
            list.add(holder);
        }

        public final void recycleScrap() {
            for (ViewHolder holder : scrap) {
                removeChild(holder.itemView);
                pool(holder);
            }
            scrap.clear();
        }

        public final void clear() {
            scrap.clear();
            pool.clear();
        }
    }

    /** Places the item views of a recycler view. */
    public abstract static class LayoutManager {
        public RecyclerView rv;
        public int width;
        public int height;

        /** The layout params of a new item view. */
        public abstract LayoutParams generateDefaultLayoutParams();

        /** Lays out the items from scratch. */
        public void onLayoutChildren(Recycler recycler, State state) {
        }

        /** Whether the items scroll vertically. */
        public boolean canScrollVertically() {
            return false;
        }

        /** Scrolls the items by dy pixels as far as they go; returns how far they moved. */
        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        /** Makes the item at this position the first one shown at the next layout. */
        public void scrollToPosition(int position) {
        }

        public void onAdapterChanged(Adapter oldAdapter, Adapter newAdapter) {
        }

        /**
         * This stub's RecyclerView never calls this or onRestoreInstanceState, unlike
         * RecyclerView, which saves the layout manager's state along with its own and restores it.
         */
        public Parcelable onSaveInstanceState() {
            return null;
        }

        public void onRestoreInstanceState(Parcelable state) {
        }

        public void requestLayout() {
            if (rv != null) {
                rv.requestLayout();
            }
        }

        /** The shown view of the item at this position, or null. */
        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewHolder holder = holderOf(child);
                if (holder != null && holder.position == position && !holder.invalid) {
                    return child;
                }
            }
            return null;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getPaddingLeft() {
            return rv == null ? 0 : rv.getPaddingLeft();
        }

        public int getPaddingRight() {
            return rv == null ? 0 : rv.getPaddingRight();
        }

        public int getPaddingTop() {
            return rv == null ? 0 : rv.getPaddingTop();
        }

        public int getPaddingBottom() {
            return rv == null ? 0 : rv.getPaddingBottom();
        }

        /** Whether the recycler view clips its children to its padding. */
        public boolean getClipToPadding() {
            return rv == null || rv.getClipToPadding();
        }

        /** The adapter's item count. */
        public int getItemCount() {
            return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount();
        }

        public int getChildCount() {
            return rv == null ? 0 : rv.getChildCount();
        }

        public View getChildAt(int index) {
            return rv == null ? null : rv.getChildAt(index);
        }

        /** Removes every item view, keeping their holders for reuse. */
        public void removeAllViews() {
            // Recycles each view into the pool here, unlike RecyclerView's
            // LayoutManager.removeAllViews, which only removes the views and leaves recycling to
            // removeAndRecycleAllViews.
            if (rv == null) {
                return;
            }
            for (int i = rv.getChildCount() - 1; i >= 0; i--) {
                rv.recycler.recycleView(rv.getChildAt(i));
            }
        }

        /** Detaches every item view into the scrap, from where the next fill takes them back. */
        public void detachAndScrapAttachedViews(Recycler recycler) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                rv.detachChild(child);
                ViewHolder holder = holderOf(child);
                if (holder != null) {
                    recycler.scrap.add(holder);
                }
            }
        }

        public void addView(View child) {
            rv.addChild(child, -1);
        }

        public void addView(View child, int index) {
            rv.addChild(child, index);
        }

        public void detachView(View child) {
            rv.detachChild(child);
        }

        public void attachView(View child) {
            rv.addChild(child, -1);
        }

        /** Measures a child with its margins and the decorations' insets, given the room already used. */
        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            Rect insets = rv.insetsOf(child);
            int horizontal = getPaddingLeft() + getPaddingRight() + params.leftMargin + params.rightMargin + insets.left + insets.right + widthUsed;
            int vertical = getPaddingTop() + getPaddingBottom() + params.topMargin + params.bottomMargin + insets.top + insets.bottom + heightUsed;
            child.measure(childSpec(width, horizontal, params.width, false), childSpec(height, vertical, params.height, canScrollVertically()));
        }

        public static int childSpec(int parentSize, int used, int childSize, boolean scrolls) {
            int room = Math.max(0, parentSize - used);
            if (childSize >= 0) {
                return MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
            }
            if (scrolls) {
                return childSize == ViewGroup.LayoutParams.MATCH_PARENT
                        ? MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            return MeasureSpec.makeMeasureSpec(room, childSize == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }

        /** Lays a child out in the given bounds, which include its decorations' insets and margins. */
        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            Rect insets = params.insets;
            child.layout(left + insets.left + params.leftMargin, top + insets.top + params.topMargin,
                    right - insets.right - params.rightMargin, bottom - insets.bottom - params.bottomMargin);
        }

        public int getDecoratedMeasuredWidth(View child) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            return child.getMeasuredWidth() + params.insets.left + params.insets.right + params.leftMargin + params.rightMargin;
        }

        public int getDecoratedMeasuredHeight(View child) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            return child.getMeasuredHeight() + params.insets.top + params.insets.bottom + params.topMargin + params.bottomMargin;
        }

        /** The top of a child including its decoration and margin. */
        public int getDecoratedTop(View child) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            return child.getTop() - params.insets.top - params.topMargin;
        }

        /** The bottom of a child including its decoration and margin. */
        public int getDecoratedBottom(View child) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            return child.getBottom() + params.insets.bottom + params.bottomMargin;
        }

        public int getDecoratedRight(View child) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            return child.getRight() + params.insets.right + params.rightMargin;
        }

        /** Moves every child by dy pixels. */
        public void offsetChildrenVertical(int dy) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(dy);
            }
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Item animator: runPendingAnimations runs the animations pending since the last layout. */
    public abstract static class ItemAnimator {
        public abstract void runPendingAnimations();
    }
}
