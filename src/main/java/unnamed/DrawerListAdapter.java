/*
 * Renders a list of DrawerItem into navigation drawer rows, reusing convert views. Each row gets a
 * title (with an optional count), a text colour, a background, an optional icon, an optional
 * subtitle and a bottom divider. setItems swaps the list and refreshes the rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.garnolor.android.R;

import java.util.ArrayList;
import java.util.Locale;

public class DrawerListAdapter extends BaseAdapter {
    public ArrayList<DrawerItem> items;
    public final LayoutInflater inflater;
    public final Context context;

    /**
     * Stores the caller's list without copying it.
     */
    public DrawerListAdapter(Context context, ArrayList<DrawerItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setItems(ArrayList<DrawerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DrawerItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order, not items.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final DrawerItem item = this.getItem(position);

        // A recycled row is reused, so every field below is set on each call to clear values left
        // from the row's earlier item.
        if (view == null) {
            view = inflater.inflate(R.layout.drawer_list_item, parent, false);
        }

        TextView txtItem = (TextView) view.findViewById(R.id.drawer_list_item_textview);
        TextView txtSubtitle = (TextView) view.findViewById(R.id.drawer_list_item_subtitle);
        ImageView resIcon = (ImageView) view.findViewById(R.id.drawer_icon);
        View bottomDivider = view.findViewById(R.id.drawer_list_item_bottomDivider);

        String text = context.getString(item.getTitleRes());

        // 需要时在标题后显示数量
        if (item.showsCount()) {
            // A title with a count of 3 is shown as the title followed by " (3)".
            text = String.format("%s (%s)", text, item.getCount());
        }

        txtItem.setText(text);
        txtItem.setTextColor(ContextCompat.getColor(context, item.getTextColorRes()));
        view.setBackgroundResource(item.getBackgroundRes());

        // Icon resource 0 means no icon, and the image view is then removed from the layout with
        // GONE.
        if (item.getIconRes() != 0) {
            resIcon.setVisibility(View.VISIBLE);
            resIcon.setImageResource(item.getIconRes());
        } else {
            resIcon.setVisibility(View.GONE);
        }

        // An empty subtitle hides the subtitle view.
        if (!CommonUtils.isEmptyText((CharSequence) item.getSubtitle())) {
            txtSubtitle.setText(item.getSubtitle());
            txtSubtitle.setVisibility(View.VISIBLE);
        } else {
            txtSubtitle.setVisibility(View.GONE);
        }

        // store the navigation drawer position/res name as content description
        if (DebugUtils.isDebug()) {
            view.setContentDescription(String.format(Locale.getDefault(),
                    "ndPos:%d|txtRes:%s", position, context.getResources().getResourceEntryName(item.getTitleRes())));
        }

        ViewUtils.setVisibleOrInvisible(bottomDivider, item.showsBottomDivider());

        return view;
    }
}
