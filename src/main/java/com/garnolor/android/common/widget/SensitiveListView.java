/*
 * ListView that reports swipes and overscroll distances to optional listeners. The position comes
 * from outside through setTouchPosition, and a gesture's start is captured on ACTION_DOWN in
 * onInterceptTouchEvent. On ACTION_UP, onTouchEvent compares that start with the latest position
 * and the tracked velocity. Overscroll deltas add up per drag in overScrollBy. Every event still
 * reaches ListView's own handling.
 */
package com.garnolor.android.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.ListView;

import unnamed.VelocityTrackerHelper;

public class SensitiveListView extends ListView {

	/**
	 * Obtained lazily, cleared between gestures, and recycled and set to null on ACTION_CANCEL.
	 */
	public VelocityTracker velocityTracker = null;
	public float touchPosition = 0f;
	public float startPosition = 0f;

	public OnSensitiveViewPagerSwipeListener swipeListener = null;
	public OverScrollListener overScrollListener = null;
	public float overScrollDistance = 0f;

	public SensitiveListView(Context context) {
		super(context);
	}

	public SensitiveListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SensitiveListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTouchPosition(float pos) {
		this.touchPosition = pos;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Marks the gesture's start and restarts the overscroll sum for the new drag.
			startPosition = touchPosition;
			overScrollDistance = 0f;

			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(ev);
			} else {
				velocityTracker.clear();
			}

		}

		return super.onInterceptTouchEvent(ev);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Without a swipe listener, no velocity is tracked here.
		if (swipeListener != null) {
			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					if (velocityTracker == null) {
						velocityTracker = VelocityTracker.obtain();
					} else {
						velocityTracker.clear();
					}

					velocityTracker.addMovement(ev);

					break;
				case MotionEvent.ACTION_MOVE:
					if (velocityTracker != null) {
						velocityTracker.addMovement(ev);
					}
					break;
				case MotionEvent.ACTION_UP:
					// An ACTION_UP with no tracker only obtains one and reports no swipe.
					if (velocityTracker == null) {
						velocityTracker = VelocityTracker.obtain();
					} else {
						// Units of 1000 give pixels per second, capped at 1600 in either
						// direction.
						velocityTracker.computeCurrentVelocity(1000, 1600);
						final int pointerID = ev.getPointerId(ev.getActionIndex());
						final float velocity = VelocityTrackerHelper.getVelocity(velocityTracker, pointerID);

						// An unchanged position reports nothing. With zero velocity the direction
						// comes from the positions: a start of 2 and a current value of 1 give
						// onSwipeRight(1600).
						if (touchPosition != startPosition) {
							if (velocity > 0f) {
								swipeListener.onSwipeRight(velocity);
							} else if (velocity < 0f) {
								swipeListener.onSwipeLeft(velocity);
							} else if (touchPosition < startPosition) {
								swipeListener.onSwipeRight(1600f);
							} else {
								swipeListener.onSwipeLeft(-1600f);
							}
						}

						velocityTracker.clear();
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					if (velocityTracker != null) {
						velocityTracker.recycle();
						velocityTracker = null;
					}
					break;
			}
		}

		return super.onTouchEvent(ev);
	}

	public void setOnSensitiveViewPagerSwipeListener(OnSensitiveViewPagerSwipeListener swipeListener) {
		this.swipeListener = swipeListener;
	}

	/**
	 * Despite its name, this overload sets the overscroll listener.
	 */
	public void setOnSensitiveViewPagerSwipeListener(OverScrollListener overScrollListener) {
		this.overScrollListener = overScrollListener;
	}

	/**
	 * Reports the distance pulled past the top (negative) or bottom (positive) of the list during
	 * one drag.
	 */
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
								   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		if (overScrollListener != null && isTouchEvent && deltaY != 0) {
			// Deltas of -10 then -5 in one drag give onOverScrollTop(-10) and then
			// onOverScrollTop(-15).
			overScrollDistance += deltaY;
			if (overScrollDistance < 0f) {
				overScrollListener.onOverScrollTop(overScrollDistance);
			} else {
				overScrollListener.onOverScrollBottom(overScrollDistance);
			}
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	public interface OverScrollListener {
		void onOverScrollTop(float distance);

		void onOverScrollBottom(float distance);
	}

	public interface OnSensitiveViewPagerSwipeListener {
		/**
		 * Receives the tracked velocity, or 1600 / -1600 when that velocity was zero.
		 */
		void onSwipeRight(float pxY);

		void onSwipeLeft(float pxY);
	}

}
