// Stand-in for Play services' GoogleMap (play-services-maps), which needs Play services to run
// (see SupportMapFragment here). It draws no map: each added marker is a label with its title,
// placed in the frame by its latitude and longitude among the other markers', and a tap on it
// goes to the marker click listener. Called members only. No part of the app.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** A map that only places its markers' labels. */
public class GoogleMap {

    /** Called when a marker is tapped; true when the tap was handled. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final FrameLayout view;
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    GoogleMap(Context context) {
        view = new FrameLayout(context) {
            /** Like a map view, it takes all the room it is given. */
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
            }

            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                placeMarkers(right - left, bottom - top);
            }
        };
        view.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
    }

    public Marker addMarker(MarkerOptions options) {
        TextView label = new TextView(view.getContext());
        label.setText(options.getTitle());
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(0xEA, 0x43, 0x35));
        label.setTextColor(Color.WHITE);
        label.setPadding(12, 6, 12, 6);
        Marker marker = new Marker(options.getPosition(), options.getTitle(), label);
        label.setOnClickListener(v -> {
            // When the listener is unset or returns false, Play services' map shows the info
            // window and also moves the camera to the marker. This stub only calls showInfoWindow.
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
            }
        });
        markers.add(marker);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Keeps the markers out of the given edges, which the app's own views cover. */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        view.requestLayout();
    }

    /** Places each label in the frame's unpadded part, the markers' bounds filling 10-90 % of it. */
    private void placeMarkers(int frameWidth, int frameHeight) {
        int width = frameWidth - paddingLeft - paddingRight;
        int height = frameHeight - paddingTop - paddingBottom;
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (Marker marker : markers) {
            LatLng p = marker.getPosition();
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        for (Marker marker : markers) {
            LatLng p = marker.getPosition();
            double x = maxLng > minLng ? (p.longitude - minLng) / (maxLng - minLng) : 0.5;
            double y = maxLat > minLat ? (maxLat - p.latitude) / (maxLat - minLat) : 0.5;
            View label = marker.label;
            int cx = paddingLeft + (int) (width * (0.1 + 0.8 * x));
            int cy = paddingTop + (int) (height * (0.1 + 0.8 * y));
            int l = Math.max(0, Math.min(frameWidth - label.getMeasuredWidth(), cx - label.getMeasuredWidth() / 2));
            int t = Math.max(0, Math.min(frameHeight - label.getMeasuredHeight(), cy - label.getMeasuredHeight() / 2));
            label.layout(l, t, l + label.getMeasuredWidth(), t + label.getMeasuredHeight());
        }
    }
}
