/*
 * Hands reflow data to the first TextView among the shared elements during an activity transition.
 * At the start it tags that view with the reflow data carried in the intent extra. At the end it
 * tags the view with new data captured from its current state, using a fixed font family and flag.
 */
package unnamed;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.widget.transition.ReflowTextTransition;

import java.util.List;

public class ReflowSharedElementCallback extends SharedElementCallback {
    public Intent intent;

    public ReflowSharedElementCallback(Intent intent) {
        this.intent = intent;
    }

    /**
     * Returns the first TextView in list order, or null when there is none, in which case both
     * callbacks do nothing.
     */
    public final TextView findTextView(List<View> views) {
        for (View view : views) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
        }
        return null;
    }

    @Override
    public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
        TextView textView = findTextView(sharedElements);
        if (textView != null) {
            ReflowTextTransition.ReflowableTextView reflowable = new ReflowTextTransition.ReflowableTextView(textView);
            reflowable.getView().setTag(R.id.tag_reflow_data, new ReflowTextTransition.ReflowData(reflowable, "sans-serif-light", false));
        }
    }

    @Override
    public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
        TextView textView = findTextView(sharedElements);
        if (textView != null) {
            // When the extra is missing, getParcelableExtra returns null and the tag is set to
            // null.
            textView.setTag(R.id.tag_reflow_data, this.intent.getParcelableExtra("extra_reflow_data"));
        }
    }
}
