// Stand-in for Play services' SupportMapFragment (play-services-maps). The served class loads
// under Robolectric, but with no Play services on the device it shows only "App won't run without
// Google Play services" and never delivers its map; this one's view is a plain frame on which the
// GoogleMap stand-in places the markers the app adds. Called members only. No part of the app.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A map fragment whose map is the {@link GoogleMap} stand-in, delivered once its view exists. */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
        return map.view;
    }

    /** Hands the map to [callback] on the main thread, once this fragment's view is made. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Unlike Play services, which throws IllegalStateException when getMapAsync is called off
        // the main thread, this stub accepts a call from any thread.
        if (map == null) {
            waiting.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        GoogleMap delivered = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(delivered));
    }
}
