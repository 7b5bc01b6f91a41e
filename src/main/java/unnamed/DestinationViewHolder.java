/*
 * Looks up a row's icon and two text views once, by the platform ids icon, text1 and text2, and
 * stores itself as the row's tag for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one destination row (layout autocompletion_row_element): the icon of its kind, the
 * title and the subtitle. The holder tags its row, so a recycled row finds it again.
 */
public class DestinationViewHolder {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public DestinationViewHolder(View view) {
        // findViewById returns null if the layout lacks an id, and the cast keeps that null, so a
        // getter can return null.
        iconView = (ImageView) view.findViewById(android.R.id.icon);
        titleView = (TextView) view.findViewById(android.R.id.text1);
        subtitleView = (TextView) view.findViewById(android.R.id.text2);
        view.setTag(this);
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }
}
