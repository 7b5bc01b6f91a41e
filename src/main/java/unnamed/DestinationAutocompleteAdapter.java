/*
 * Shows destination suggestions in a dropdown list. For each row, getView reuses or inflates the
 * row layout, finds or creates its view holder, and then binds subtitle, title and icon in that
 * order. All three come from the item through the shared formatter, which decides the displayed
 * texts and the destination type; bindIcon turns that type into an icon and a content description.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garnolor.android.R;
import com.garnolor.android.common.model.autocompletion.DestinationItem;
import com.garnolor.android.common.model.autocompletion.DestinationType;

import java.util.List;

/**
 * Adapter for shown destinations options in a dropdown box.
 */
public class DestinationAutocompleteAdapter<T extends DestinationItem> extends ArrayAdapter<T> {
    /**
     * Single source for the title, short name and destination type of every item; the bind methods
     * read nothing from the item directly.
     */
    public final DestinationTextFormatter mappingHelper;

    public DestinationAutocompleteAdapter(final Context context, final List<? extends T> destinations, final DestinationTextFormatter destinationMappingHelper) {
        // Resource id 0 is passed because getView inflates its own row layout. The list is cast
        // unchecked so a list of any subtype can back the adapter.
        super(context, 0, (List<T>) destinations);
        this.mappingHelper = destinationMappingHelper;
    }

    public final DestinationTextFormatter getMappingHelper() {
        return mappingHelper;
    }

    public void bindTitle(final T destinationItem, final DestinationViewHolder holder) {
        String title = mappingHelper.formatDestination(destinationItem);
        // A blank title hides the title view; setting it visible again on the other branch matters
        // because a recycled row may have been hidden before.
        if (StringUtils.isBlank(title)) {
            holder.getTitleView().setVisibility(View.GONE);
        } else {
            holder.getTitleView().setVisibility(View.VISIBLE);
            holder.getTitleView().setText(title);
        }
    }

    public void bindSubtitle(final T destinationItem, final DestinationViewHolder holder) {
        // Unlike the title, the subtitle view's visibility is never changed here, whatever short
        // name is returned.
        String subtitle = mappingHelper.getShortName(destinationItem);
        holder.getSubtitleView().setText(subtitle);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Only a null convertView inflates a new row; false leaves attaching the row to the list
        // itself.
        View view = convertView == null ? LayoutInflater.from(getContext()).inflate(R.layout.autocompletion_row_element, parent, false) : convertView;

        Object tag = view.getTag();

        // A missing or foreign tag yields a fresh holder built from the view.
        DestinationViewHolder holder = tag instanceof DestinationViewHolder ? (DestinationViewHolder) tag : null;

        if (holder == null) {
            holder = new DestinationViewHolder(view);
        }
        T destinationItem = getItem(position);
        // When the position has no item, nothing is bound and the row keeps whatever it showed
        // before.
        if (destinationItem != null) {
            bindSubtitle(destinationItem, holder);
            bindTitle(destinationItem, holder);
            bindIcon(destinationItem, holder);
        }


        return view;
    }

    public final void bindIcon(final T destinationItem, final DestinationViewHolder holder) {
        DestinationType destinationType = mappingHelper.getDestinationType(destinationItem);

        // Several types share icons: CITY and DISTRICT use the city icon, TRAIN_STATION and
        // PUBLIC_TRANSPORT the train station icon, and REGION and any unlisted type the city
        // center icon described as district. A null type throws NullPointerException at this
        // switch.
        switch (destinationType) {
            case CITY:
            case DISTRICT:
                holder.getIconView().setImageResource(R.drawable.icon_city);
                holder.getIconView().setContentDescription("city");
                break;
            case POI:
                holder.getIconView().setImageResource(R.drawable.icon_poi);
                holder.getIconView().setContentDescription("poi");
                break;
            case REGION:
                holder.getIconView().setImageResource(R.drawable.icon_city_center);
                holder.getIconView().setContentDescription("district");
                break;
            case AIRPORT:
                holder.getIconView().setImageResource(R.drawable.icon_airport);
                holder.getIconView().setContentDescription("airport");
                break;
            case HOTEL:
                holder.getIconView().setImageResource(R.drawable.icon_bed);
                holder.getIconView().setContentDescription("HOT");
                break;
            case TRADE_FAIR:
                holder.getIconView().setImageResource(R.drawable.icon_trade_fair);
                holder.getIconView().setContentDescription("fair");
                break;
            case HIGHWAY:
                holder.getIconView().setImageResource(R.drawable.icon_highway);
                holder.getIconView().setContentDescription("highway");
                break;
            case TRAIN_STATION:
            case PUBLIC_TRANSPORT:
                holder.getIconView().setImageResource(R.drawable.icon_trainstation);
                holder.getIconView().setContentDescription("trainStation");
                break;
            case COMPANY_LOCATION:
                holder.getIconView().setImageResource(R.drawable.icon_corporate);
                holder.getIconView().setContentDescription("companyLocation");
                break;
            default:
                holder.getIconView().setImageResource(R.drawable.icon_city_center);
                holder.getIconView().setContentDescription("district");
                break;

        }
    }
}
