/*
 * Draws hotel map items and clusters as bitmap markers. A single item shows its price and
 * currency; a cluster shows its size above a fixed label. Three icon generators are built in the
 * constructor: default and active ones for items and one for clusters. Selecting a marker swaps
 * the previous marker back to the default icon and gives the new one the active icon, and
 * selectedMarker records which marker is active. Cluster icons are cached by cluster size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;
import com.garnolor.android.R;

public class HotelClusterRenderer extends ClusterRendererBase<HotelMapItem> implements MapMarkerCallbacks {
    public final int largeFontSize;
    public final int smallFontSize;
    public final MarkerRenderer<HotelMapItem> markerRenderer;
    public MarkerWrapper selectedMarker;
    public MarkerForegroundHelper clusterer;
    public PriceDisplay mapsProvider;
    public MarkerIconGenerator hotelMarkerDefault;
    public MarkerIconGenerator hotelMarkerActive;
    public MarkerIconGenerator clusterMarker;
    public final String hotelsLabel;
    public HotelClusterListener listener;
    /**
     * Keyed by cluster size, so every cluster of the same size reuses one bitmap; 30 is the
     * capacity passed to MemoryCache.
     */
    public final MemoryCache<Integer, ValueHolder> iconCache = new MemoryCache<>(30);

    public HotelClusterRenderer(MapDelegate map, MarkerRenderer<HotelMapItem> renderer, ClusterManager<HotelMapItem> clusterManager, MarkerForegroundHelper clusterer2, PriceDisplay mapsProvider2, Context context) {
        super(context, map, clusterManager);
        this.clusterer = clusterer2;
        this.markerRenderer = renderer;
        this.mapsProvider = mapsProvider2;
        // The same padding goes on all four sides of both item marker styles, so default and
        // active icons of the same text have the same size.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.map_padding);
        this.hotelMarkerDefault = new MarkerIconGenerator(context);
        this.hotelMarkerDefault.setContentPadding(padding, padding, padding, padding);
        this.hotelMarkerDefault.setBackground(ColorResolver.getDrawable(context, R.drawable.map_hotel_marker));
        this.hotelMarkerDefault.setTextAppearance(R.style.Jolo_TextAp_Dyn_Small_Bold_DarkGrey);
        this.hotelMarkerActive = new MarkerIconGenerator(context);
        this.hotelMarkerActive.setContentPadding(padding, padding, padding, padding);
        this.hotelMarkerActive.setBackground(ColorResolver.getDrawable(context, R.drawable.map_hotel_marker_active));
        this.hotelMarkerActive.setTextAppearance(R.style.Jolo_TextAp_Dyn_Small_Bold_White);
        View clusterMarkerView = LayoutInflater.from(context).inflate(R.layout.map_cluster_layout, null);
        this.clusterMarker = new MarkerIconGenerator(context);
        this.clusterMarker.setContentView(clusterMarkerView);
        this.clusterMarker.setBackground(ColorResolver.getDrawable(context, R.drawable.map_cluster_marker));
        this.largeFontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_medium);
        this.smallFontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_micro);
        // The label is read once here, so the cached cluster icons always carry the text loaded at
        // construction.
        this.hotelsLabel = context.getResources().getString(R.string.Result_Map_Hotels);
    }

    @Override
    public void resetSelectedIcon() {
        MarkerWrapper selected = this.selectedMarker;
        // Redraws the selected marker with the inactive icon but leaves selectedMarker set; if no
        // item is found, createMarkerIcon returns null and applyIcon leaves the marker unchanged.
        applyIcon(selected, createMarkerIcon(this.markerItems.getItem(selected), false));
    }

    @Override
    public void notifyListener() {
        if (this.listener != null) {
            this.listener.onSelectionChanged();
        }
    }

    public void setListener(HotelClusterListener listener2) {
        this.listener = listener2;
    }

    @Override
    public void onBeforeItemRendered(HotelMapItem item, MarkerOptions markerOptions) {
        markerOptions.a(createMarkerIcon(item, false));
    }

    /**
     * Builds the marker text as price, a space, then currency, so price 89 with currency "EUR"
     * gives "89 EUR", and renders it with the active or default generator. A null item gives null,
     * which applyIcon ignores.
     */
    public final ValueHolder createMarkerIcon(HotelMapItem item, boolean active) {
        if (item == null) {
            return null;
        }
        String markerText = item.getPrice(this.mapsProvider) + " " + item.getCurrency();
        if (active) {
            return ValueHolderFactory.fromBitmap(this.hotelMarkerActive.makeIcon(markerText));
        }
        return ValueHolderFactory.fromBitmap(this.hotelMarkerDefault.makeIcon(markerText));
    }

    @Override
    public void onBeforeClusterRendered(Cluster<HotelMapItem> cluster, MarkerOptions markerOptions) {
        int sizeOfCluster = cluster.getSize();
        // A cache hit skips building the spannable and rendering the bitmap.
        ValueHolder result = this.iconCache.get(sizeOfCluster);
        if (result == null) {
            String iconNumber = String.valueOf(cluster.getSize());
            // For a cluster of 12 the text is "12\nHotels" when the label is "Hotels"; the number
            // and the label are styled separately below.
            SpannableString sb = new SpannableString(iconNumber + "\n" + this.hotelsLabel);
            // Characters 0 up to the number's length, so "12" covers positions 0 to 1, get the
            // large size and bold style; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            sb.setSpan(new AbsoluteSizeSpan(this.largeFontSize), 0, iconNumber.length(), 33);
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, iconNumber.length(), 33);
            // The small size covers everything from the newline to the end, so it applies to the
            // label.
            sb.setSpan(new AbsoluteSizeSpan(this.smallFontSize), iconNumber.length(), sb.length(), 33);
            result = ValueHolderFactory.fromBitmap(this.clusterMarker.makeIcon(sb));
            this.iconCache.put(sizeOfCluster, result);
        }
        markerOptions.a(result);
    }

    @Override
    public boolean shouldRenderAsCluster(Cluster<HotelMapItem> cluster, float zoom) {
        // A group needs at least two items and a zoom below 16 to show as a cluster; from zoom 16
        // upward, every item is drawn as its own marker.
        return cluster.getSize() >= 2 && zoom < 16.0f;
    }

    @Override
    public void onItemRendered(HotelMapItem item, MarkerWrapper marker) {
        // The base class handles the marker first, and only then is the item renderer told about
        // it.
        super.onItemRendered(item, marker);
        this.markerRenderer.onMarkerRendered(marker, item);
    }

    @Override
    public void onMarkerSelected(MarkerWrapper marker) {
        // The previous marker is reset only if it differs from the new one; reselecting the same
        // marker keeps its active icon without a reset step.
        if (this.selectedMarker != null && this.selectedMarker != marker) {
            applyIcon(this.selectedMarker, createMarkerIcon(this.markerItems.getItem(this.selectedMarker), false));
        }
        applyIcon(marker, createMarkerIcon(this.markerItems.getItem(marker), true));
        // Brings the active marker to the front so that it sits above overlapping markers.
        this.clusterer.bringToFront(this.map, marker);
        this.selectedMarker = marker;
    }

    public final void applyIcon(MarkerWrapper marker, ValueHolder icon) {
        // Either argument may be null here, and then nothing is changed.
        if (marker != null && icon != null) {
            marker.setIcon(icon);
        }
    }

    public interface HotelClusterListener {
        void onSelectionChanged();
    }
}
