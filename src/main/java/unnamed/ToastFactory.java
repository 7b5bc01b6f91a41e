/*
 * Builds a restyled text toast without showing it, so callers must call show() on the result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garnolor.android.common_ui.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToastFactory {
    public static final Companion Companion = new Companion(null);

    @SuppressLint({"ShowToast"})
    public final Toast makeToast(Context context, int text, int duration) {
        Preconditions2.checkNotNullParameter(context, "context");
        Toast toast = Toast.makeText(context, text, duration);
        Preconditions2.checkNotNullExpressionValue(toast, "toast");
        // The message TextView is found inside the toast's view by the platform id
        // android.R.id.message.
        View view = toast.getView();
        TextView textView = (TextView) view.findViewById(android.R.id.message);
        toast.getView().setBackgroundResource(android.R.drawable.toast_frame);
        // Color 0 is fully transparent and replaces the frame set just above, so the outer view
        // has no visible background.
        toast.getView().setBackgroundColor(0);
        textView.setTextColor(ColorResolver.getColor(context, R.color.white));
        Preconditions2.checkNotNullExpressionValue(textView, "text");
        // The visible toast shape comes from this drawable on the text view, not from the outer
        // view.
        textView.setBackground(ColorResolver.getDrawable(context, R.drawable.custom_toast));
        return toast;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
