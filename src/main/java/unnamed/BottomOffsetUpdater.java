/*
 * Runnable that sizes the scroll view's bottom offset to the height of the login-details screen's
 * save-button container. This lets the scroll view's bottom offset match the space that container
 * occupies.
 */
package unnamed;

import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.widget.NestedScrollViewWithResizableOffset;
import com.garnolor.android.myhrs.account.logindetails.LoginDetailsActivity;

public final class BottomOffsetUpdater implements Runnable {
    public final LoginDetailsActivity activity;
    public final NestedScrollViewWithResizableOffset scrollView;
    @Override
    public final void run() {
        NestedScrollViewWithResizableOffset scrollView = this.scrollView;
        View view = this.activity.findViewById(R.id.saveButtonContainer);
        Preconditions2.checkValueNotNull(view, "findViewById<View>(R.id.saveButtonContainer)");
        // View.getHeight returns 0 until the view has been laid out, so this must run after layout
        // to give a real offset.
        scrollView.setBottomOffset(view.getHeight());
    }

    public BottomOffsetUpdater(
            LoginDetailsActivity activity,
            NestedScrollViewWithResizableOffset scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }
}
