// Stand-in for Google Maps' GoogleMap (play-services-maps, served only built on androidx). A map is
// a renderer, not rebuilt here: this map draws no tiles or markers. It keeps the markers, camera,
// padding, settings and listeners the app gives it; a tap on its view goes to the marker under it
// (or its shown info window) or else to the map click listener, as on a drawn map.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /**
     * A fixed cap here, whereas the highest zoom in Google Maps depends on the map type and the
     * place shown.
     */
    private static final float MAX_ZOOM = 21f;
    /** Half the size of a marker's touch area, in dp. Its info window is above it. */
    private static final float MARKER_TOUCH_DP = 24f;

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final Marker[] infoWindowMarker = new Marker[1];
    private final UiSettings uiSettings = new UiSettings();
    private int nextMarkerId;
    private LatLng target = new LatLng(0, 0);
    private float zoom;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap(View view) {
        this.view = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && v.isClickable()
                        && Math.hypot(event.getX() - downX, event.getY() - downY)
                        < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    onTap(event.getX(), event.getY());
                }
                return false;
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker("m" + nextMarkerId++, options, infoWindowMarker);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker[0] = null;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            fitBounds(update.bounds, update.padding);
        } else {
            target = update.target;
            if (!Float.isNaN(update.zoom)) {
                zoom = Math.max(0, Math.min(MAX_ZOOM, update.zoom));
            }
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    /**
     * The stand-in moves at once.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(target, worldSize(zoom), paddingLeft, paddingTop,
                getWidth() - paddingRight, getHeight() - paddingBottom);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag: no my-location dot or button appears and no permission is checked,
        // whereas Google Maps throws a SecurityException when location permission is missing.
        myLocationEnabled = enabled;
    }

    /**
     * The map counts as loaded once its view has been laid out.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void snapshot(final SnapshotReadyCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                // The bitmap holds only what the view itself draws, not map tiles or markers as a
                // Google Maps snapshot would.
                final Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    private void onTap(float x, float y) {
        final Projection projection = getProjection();
        final float reach = MARKER_TOUCH_DP * view.getResources().getDisplayMetrics().density;
        final Marker shown = infoWindowMarker[0];
        if (shown != null) {
            final PointF point = projection.toScreenLocation(shown.getPosition());
            // The info window's hit area is assumed rather than measured from a drawn window: six
            // touch radii wide, centred on the marker, and two radii tall, just above the marker's
            // own area.
            if (Math.abs(x - point.x) <= 3 * reach && y < point.y - 2 * reach && y >= point.y - 4 * reach) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(shown);
                }
                return;
            }
        }
        // The topmost marker, the last added, wins. A marker stands above its point.
        for (int i = markers.size() - 1; i >= 0; i--) {
            final Marker marker = markers.get(i);
            final PointF point = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(x - point.x, y - (point.y - reach)) <= reach) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                    moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
        infoWindowMarker[0] = null;
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(x, y));
        }
    }

    private void fitBounds(LatLngBounds bounds, int padding) {
        final double west = Projection.worldX(bounds.southwest);
        final double east = Projection.worldX(bounds.northeast);
        final double north = Projection.worldY(bounds.northeast);
        final double south = Projection.worldY(bounds.southwest);
        target = Projection.fromWorld((west + east) / 2, (north + south) / 2);
        final int width = Math.max(1, getWidth() - paddingLeft - paddingRight - 2 * padding);
        final int height = Math.max(1, getHeight() - paddingTop - paddingBottom - 2 * padding);
        // The largest world size in which the box still fits.
        final double neededSize = Math.min(width / Math.max(east - west, 1e-12), height / Math.max(south - north, 1e-12));
        zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.log(neededSize / worldSize(0)) / Math.log(2)));
    }

    private double worldSize(float zoom) {
        return Projection.TILE_SIZE * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    /**
     * Before the view is laid out, the map is taken to fill the screen.
     */
    private int getWidth() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int getHeight() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }
}
