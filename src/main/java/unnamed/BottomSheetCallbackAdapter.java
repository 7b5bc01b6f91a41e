/*
 * Wraps a BottomSheetBehavior as a drag callback, reading and writing its fields to decide drag
 * handling. tryCaptureView decides whether a touched child may be grabbed, the clamp methods bound
 * vertical motion and pin the horizontal position, and onViewReleased picks a settle position and
 * a targetState code from the release velocity and position. The callback holds no state of its
 * own beyond the behavior.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

public class BottomSheetCallbackAdapter extends ViewDragHelper.Callback {
   public final BottomSheetBehavior bottomSheet;

   public BottomSheetCallbackAdapter(BottomSheetBehavior bottomSheet) {
      super();
      this.bottomSheet = bottomSheet;
   }

   @Override
   public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
      // Each position change reports only the new top to the behavior.
      this.bottomSheet.a(top);
   }

   @Override
   public boolean tryCaptureView(View child, int pointerId) {
      if (this.bottomSheet.l == 1) {
         return false;
      } else if (this.bottomSheet.x) {
         return false;
      } else {
         // When the first two checks pass, the child is still refused if the view held in s can
         // scroll further up, but only when l is 3 and pointerId matches v.
         if (this.bottomSheet.l == 3 && this.bottomSheet.v == pointerId) {
            View nestedScrollingChild = (View)this.bottomSheet.s.get();
            if (nestedScrollingChild != null && nestedScrollingChild.canScrollVertically(-1)) {
               return false;
            }
         }

         WeakReference viewRef = this.bottomSheet.r;
         // Only the child held by the behavior's weak reference r can be captured, so other
         // children and a cleared reference are refused.
         return viewRef != null && viewRef.get() == child;
      }
   }

   @Override
   public void onViewDragStateChanged(int state) {
      if (state == 1) {
         this.bottomSheet.d(1);
      }

   }

   @Override
   public void onViewReleased(View releasedChild, float xvel, float yvel) {
      int top;
      int targetState;
      int settleTop;
      // A negative yvel is an upward fling. The later branches handle a hide check, releases with
      // no vertical speed or more horizontal than vertical speed, and finally a downward fling,
      // which settles at i with targetState 4.
      if (yvel < 0.0F) {
         if (BottomSheetBehavior.a(this.bottomSheet)) {
            settleTop = this.bottomSheet.g;
            targetState = 3;
         } else {
            top = releasedChild.getTop();
            targetState = this.bottomSheet.h;
            if (top > targetState) {
               settleTop = targetState;
               targetState = 6;
            } else {
               settleTop = 0;
               targetState = 3;
            }
         }
      } else if (this.bottomSheet.j && this.bottomSheet.a(releasedChild, yvel) && (releasedChild.getTop() > this.bottomSheet.i || Math.abs(xvel) < Math.abs(yvel))) {
         settleTop = this.bottomSheet.q;
         targetState = 5;
      } else if (yvel == 0.0F || Math.abs(xvel) > Math.abs(yvel)) {
         // Picks whichever candidate top is nearer. For example, with a(bottomSheet) false, top
         // 500, h 400 and i 800, top is at least h and 100 < 300, so it settles at h with
         // targetState 6.
         top = releasedChild.getTop();
         if (BottomSheetBehavior.a(this.bottomSheet)) {
            if (Math.abs(top - this.bottomSheet.g) < Math.abs(top - this.bottomSheet.i)) {
               settleTop = this.bottomSheet.g;
               targetState = 3;
            } else {
               settleTop = this.bottomSheet.i;
               targetState = 4;
            }
         } else if (top >= this.bottomSheet.h) {
            if (Math.abs(top - this.bottomSheet.h) < Math.abs(top - this.bottomSheet.i)) {
               settleTop = this.bottomSheet.h;
               targetState = 6;
            } else {
               settleTop = this.bottomSheet.i;
               targetState = 4;
            }
         } else if (top >= Math.abs(top - this.bottomSheet.i)) {
            settleTop = this.bottomSheet.h;
            targetState = 6;
         } else {
            settleTop = 0;
            targetState = 3;
         }
      } else {
         settleTop = this.bottomSheet.i;
         targetState = 4;
      }

      // If settling starts, d(2) is called and a runnable carrying targetState is posted for the
      // next animation frame. Otherwise d(targetState) is called at once.
      if (this.bottomSheet.m.settleCapturedViewAt(releasedChild.getLeft(), settleTop)) {
         this.bottomSheet.d(2);
         ViewCompat.postOnAnimation(releasedChild, this.bottomSheet.new b(releasedChild, targetState));
      } else {
         this.bottomSheet.d(targetState);
      }

   }

   @Override
   public int clampViewPositionVertical(View child, int top, int dy) {
      int min = BottomSheetBehavior.b(this.bottomSheet);
      // The upper bound is the same value getViewVerticalDragRange returns, q when j is true and i
      // otherwise.
      int max = this.bottomSheet.j ? this.bottomSheet.q : this.bottomSheet.i;
      return MathUtils.clamp(top, min, max);
   }

   @Override
   public int getViewVerticalDragRange(View child) {
      return this.bottomSheet.j ? this.bottomSheet.q : this.bottomSheet.i;
   }

   @Override
   public int clampViewPositionHorizontal(View child, int left, int dx) {
      // Returning the current left means a drag never moves the sheet sideways.
      return child.getLeft();
   }
}
