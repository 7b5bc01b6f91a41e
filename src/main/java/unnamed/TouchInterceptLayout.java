/*
 * RelativeLayout that lets a TouchHandler see each touch as it passes down to the children,
 * without consuming any touch itself.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.common.util.VisibleForTesting;

@Keep2
@VisibleForTesting
public final class TouchInterceptLayout extends RelativeLayout {

    @VisibleForTesting
    public boolean interceptDisabled;

    @VisibleForTesting
    public TouchHandler touchHandler;

    public TouchInterceptLayout(Context context, String X, String Y) {
        super(context);
        this.touchHandler = new TouchHandler(context, X);
        this.touchHandler.setValue(Y);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While interceptDisabled is set the handler sees nothing. In either case false is
        // returned, so the layout never takes a gesture away from its children.
        if (!this.interceptDisabled) {
            touchHandler.handleTouchEvent(event);
        }
        return false;
    }
}
