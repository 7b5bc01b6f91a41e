// Stand-in for Play services' maps MarkerOptions: how a marker added to a map looks.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private Object icon;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Sets the icon: a bitmap or a bitmap descriptor. */
    public MarkerOptions icon(Object icon) {
        // Keeps any object unchecked; Play services' icon takes only a BitmapDescriptor.
        this.icon = icon;
        return this;
    }

    /** Sets the icon from a bitmap descriptor. */
    public MarkerOptions a(Object icon) {
        return icon(icon);
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
