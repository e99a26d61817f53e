/*
 * Shows one place on a map with a marker. open packs a GeoLocation and a theme into an intent.
 * onCreate finishes unless the extra is a GeoLocation, then picks title, address and image by its
 * concrete type, binds them with the user's last location, and requests the map asynchronously.
 * onMapReady enables the location layer when a location permission is held, adds a custom marker
 * at the point, and zooms the camera to it.
 */
package com.solranex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.databinding.ActMapViewBinding;
import com.solranex.model.About;
import com.solranex.model.GeoLocation;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Renders & displays Google MapFragment with a pointer for geo location
 */
public class MapViewActivity extends AppCompatActivity implements OnMapReadyCallback {

    public static final String EXTRA_MODULE = "module";
    public static final String EXTRA_THEME  = "theme";

    /**
     * The GeoLocation is cast to Parcelable, so the object passed in must also implement
     * Parcelable.
     */
    public static void open(Activity activity, GeoLocation geoLocation, @StyleRes int theme) {
        Intent intent = new Intent(activity, MapViewActivity.class);
        intent.putExtra(EXTRA_MODULE, (Parcelable) geoLocation);
        intent.putExtra(EXTRA_THEME, theme);
        Util.startThirdLevelActivity(activity, intent);
    }

    /**
     * The same extra is kept twice: as Parcelable for the type checks and marker icon, and as
     * GeoLocation for coordinates and marker title.
     */
    private Parcelable    mModule;
    private GeoLocation   mGeoLocation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        int theme = getIntent().getIntExtra(EXTRA_THEME, -1);
        if (-1 != theme) {
            setTheme(theme);
        }

        super.onCreate(savedInstanceState);
        ActMapViewBinding binding = DataBindingUtil.setContentView(this, R.layout.act_map_view);

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        assert null != actionBar;
        actionBar.setDisplayHomeAsUpEnabled(true);

        mModule = getIntent().getParcelableExtra(EXTRA_MODULE);
        if (! (mModule instanceof GeoLocation)) {
            // Non-GeoLocation extras end the screen before the map is requested, so onMapReady
            // never sees a null mGeoLocation.
            finish();
        } else {
            mGeoLocation = (GeoLocation) mModule;

            String title;
            String address;
            String imageUrl;

            if (mModule instanceof Listing) {
                title = ((Listing) mModule).getTitle();
                address = ((Listing) mModule).getAddress();
                imageUrl = ((Listing) mModule).getImageUrl();

            } else if (mModule instanceof Classified) {
                title = ((Classified) mModule).getTitle();
                address = ((Classified) mModule).getAddress();
                imageUrl = ((Classified) mModule).getImageUrl();

            } else if (mModule instanceof Event) {
                title = ((Event) mModule).getTitle();
                address = ((Event) mModule).getAddress();
                imageUrl = ((Event) mModule).getImageUrl();

            } else if (mModule instanceof Deal) {
                title = ((Deal) mModule).getTitle();
                // A deal's address comes from its listing rather than from the deal itself.
                address = ((Deal) mModule).getListing().getAddress();
                imageUrl = ((Deal) mModule).getImageUrl();

            } else {
                title = getString(R.string.app_name);
                address = ((About) mModule).getAddress();
                imageUrl = ((About) mModule).getCover();
            }

            setTitle(title);
            binding.setAddress(address);
            binding.setImageUrl(imageUrl);
            binding.setGeo(mGeoLocation.getGeo());
            binding.setUserLocation(DirectoryApp.getInstance().getLastLocation());

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            // onMapReady is called later, once the map is available.
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Either fine or coarse permission enables the location layer; no permission is requested
        // here.
        if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            googleMap.setMyLocationEnabled(true);
        }

        // The marker title comes from the GeoLocation, not from the title chosen in onCreate.
        LatLng latLng = mGeoLocation.getGeo().getLatLng();
        Marker marker = googleMap.addMarker(new MarkerOptions()
            .icon(Util.createCustomMarker(this, mModule))
            .position(latLng)
            .title(mGeoLocation.getTitle()));
        marker.showInfoWindow();

        // Centers on the point at zoom level 15.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        final int height = getResources().getDimensionPixelSize(R.dimen.result_image_height);
        // Reserves bottom padding of result_image_height pixels so map controls are laid out above
        // that strip.
        googleMap.setPadding(0, 0, 0, height);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish path, including the early finish in onCreate.
        overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_right );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up button behaves exactly like back.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
