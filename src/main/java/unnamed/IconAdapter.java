/*
 * Feeds a fixed list of drawable names to a list-style view as 48dp square ImageViews. Each
 * drawable is looked up by its name when its view is bound, and one position, 0 at first, is
 * marked as selected.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The icons a home-screen shortcut can have, as a strip to pick from. Each icon is a drawable,
 * named by its resource name; the picked one is shown opaque, the others faded.
 */
public class IconAdapter extends BaseAdapter {
    public static final String[] ICONS = {
            "app_icon", "ic_hrs_logo", "ic_search", "ic_loaction", "ic_favourites", "ic_bookings", "ic_deals"};

    public final Context context;
    /**
     * Changing this redraws nothing by itself; a view shows the new choice only when getView runs
     * for it again.
     */
    public int selectedPosition;

    public IconAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ICONS.length;
    }

    @Override
    public String getItem(int position) {
        return ICONS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getIconResourceName(int position) {
        return ICONS[position];
    }

    public String getIconName(int position) {
        return getIconResourceName(position);
    }

    public int getSelected() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused; any other convertView is ignored and a new one is made.
        ImageView icon = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 48dp converted to pixels for this screen, e.g. 96 pixels at a density of 2.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        icon.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        icon.setImageResource(context.getResources().getIdentifier(ICONS[position], "drawable", context.getPackageName()));
        icon.setSelected(position == selectedPosition);
        // The picked icon is drawn fully opaque and every other one at 40%.
        icon.setAlpha(position == selectedPosition ? 1f : 0.4f);
        return icon;
    }
}
