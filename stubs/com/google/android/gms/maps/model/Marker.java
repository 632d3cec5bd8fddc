// Stand-in for Play services' Marker (play-services-maps), the marker of the GoogleMap stand-in
// here: a label on the map frame. Called members only. No part of the app.
package com.google.android.gms.maps.model;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/** A marker placed on the stand-in map; its info window shown is its label highlighted. */
public final class Marker {
    private final LatLng position;
    private final String title;
    private Object tag;
    private boolean infoWindowShown;
    /** The marker's label on the map. */
    public final TextView label;

    public Marker(LatLng position, String title, TextView label) {
        this.position = position;
        this.title = title;
        this.label = label;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        label.setBackgroundColor(Color.rgb(0x1A, 0x73, 0xE8));
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        label.setBackgroundColor(Color.rgb(0xEA, 0x43, 0x35));
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        if (label.getParent() instanceof ViewGroup) {
            ((ViewGroup) label.getParent()).removeView(label);
        }
    }
}
