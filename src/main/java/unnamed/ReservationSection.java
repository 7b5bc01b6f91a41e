/*
 * Builds a padded vertical LinearLayout in code and inserts it into the screen's content column,
 * directly after an anchor child. It is then filled with TextViews: a bold title, then label and
 * value lines. Empty values add nothing, so a section can end up with its title alone. clear
 * empties the section for refilling, and setVisible hides it without removing it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;

/**
 * A white section of the reservation screen, placed in its content column right after a given
 * view, with a title and lines of text.
 */
public class ReservationSection {

    public final LinearLayout layout;

    /**
     * @param root the screen's root view
     * @param afterId the view of the content column the section follows
     */
    public ReservationSection(View root, int afterId) {
        Context context = root.getContext();
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.white);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.large);
        layout.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.small);
        // The root must contain the content column; the anchor view given by afterId is optional.
        ViewGroup content = (ViewGroup) root.findViewById(R.id.reservation_information_content);
        View after = root.findViewById(afterId);
        // The section is inserted at the index after the anchor, and without an anchor it goes to
        // the end. For example, an anchor at index 2 puts the section at index 3 and shifts later
        // children down. indexOfChild gives -1 for a view that isn't a direct child of the column,
        // which puts the section first.
        content.addView(layout, after != null ? content.indexOfChild(after) + 1 : content.getChildCount(), params);
    }

    public final void clear() {
        layout.removeAllViews();
    }

    public final void addTitle(String title) {
        addText(layout, title, true);
    }

    /**
     * An empty text adds no line.
     */
    public final void addLine(String label, String text) {
        if (!TextUtils.isEmpty(text)) {
            // A label adds a "label: " prefix, and without one the text stands alone. For example,
            // label "City" with text "Paris" gives "City: Paris".
            addText(layout, TextUtils.isEmpty(label) ? text : label + ": " + text, false);
        }
    }

    /**
     * Adds a line of text to a group of the reservation screen, a title in bold; an empty text
     * adds none.
     */
    public static void addText(ViewGroup group, String text, boolean title) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(group.getContext());
        if (title) {
            // Lines that aren't titles keep the TextView's default appearance.
            TextStyler.setTextAppearance(view, R.style.Jolo_TextAp_Dyn_Small_Bold_DarkGrey);
        }
        view.setText(text);
        group.addView(view);
    }

    /**
     * The non-empty parts, separated by a space.
     */
    public static String join(String first, String second) {
        // For example, ("A", "") gives "A", ("", "B") gives "B" and ("A", "B") gives "A B". When
        // both are empty, the second argument is returned as it is, null included.
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        return TextUtils.isEmpty(second) ? first : first + " " + second;
    }

    public final void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden section takes no room in the column.
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
