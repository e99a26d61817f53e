/*
 * Shows the app's About screen. The presenter reads an About object and hands it back through
 * setAbout, which binds it to the layout. Meanwhile the map fragment loads asynchronously and
 * reports through onMapReady. Both callbacks funnel into setupMap, which needs both the map and
 * the bound About before it can place a marker and camera, or hide the map when there is no
 * location. Tapping the map opens a full map view for the same About, and the bound Handlers turn
 * taps on phone, email, website, address and legal notices into outgoing intents.
 */
package com.solranex.ui.about;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.ActAboutBinding;
import com.solranex.model.About;
import com.solranex.model.Geo;
import com.solranex.ui.LegalNoticesActivity;
import com.solranex.ui.MapViewActivity;
import com.solranex.util.IntentUtil;
import com.solranex.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class AboutActivity extends AppCompatActivity implements AboutContract.View, OnMapReadyCallback
{
    private ActAboutBinding binding;
    private AboutContract.UserActionListener userActionListener;
    private GoogleMap mGoogleMap;
    private SupportMapFragment mSupportMapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_about);
        // The layout's click bindings call into this Handlers object, so it is set before the user
        // can tap anything.
        binding.setHandlers(new Handlers());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter keeps this activity as its view; it has to exist before the getAbout call
        // at the end of onCreate, which goes through this field.
        userActionListener = new AboutPresenter(this);

        // Size the image view to the screen width, keeping a fixed aspect ratio
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        // Height follows width by a fixed factor, rounded up: on a 1080-pixel-wide screen, 1080 ×
        // 0.74418604 ≈ 803.72, so the image becomes 1080 × 804.
        layoutParams.height = (int) Math.ceil(displayMetrics.widthPixels * 0.74418604f);
        binding.image.setLayoutParams(layoutParams);

        // Set title
        CharSequence title = getIntent().getCharSequenceExtra("title");
        // A missing or empty "title" extra leaves the activity's default title in place.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // Map
        mSupportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_about);
        // The map arrives later through onMapReady; until then mGoogleMap stays null and setupMap
        // does nothing.
        mSupportMapFragment.getMapAsync(this);

        // The presenter calls setAbout before this returns, so the binding already holds the About
        // when onCreate ends.
        userActionListener.getAbout();
    }

    @Override
    public void setAbout(About about)
    {
        binding.setAbout(about);
        setupMap();
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mGoogleMap = googleMap;
        setupMap();
    }

    private void setupMap()
    {
        // The About is read back from the binding, which is the only place this activity keeps it.
        About about = binding.getAbout();
        // Whichever of setAbout or onMapReady comes second sets up the map; the first call finds
        // the map missing and does nothing. With the map ready, a missing location hides it.
        if (mGoogleMap != null) {
            Geo geo = about.getGeo();
            if (geo != null) {
                LatLng latLng = geo.getLatLng();
                // Each call that finds the map ready adds one more marker; nothing here removes
                // earlier ones.
                mGoogleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(Util.createCustomMarker(this, new Geo())));
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
            else {
                // This hides the whole fragment view, but the click listener below is still
                // registered on the hidden map.
                mSupportMapFragment.getView().setVisibility(View.GONE);
            }

            // The About captured here is passed to MapViewActivity on every tap, together with the
            // listing overlay theme.
            mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener()
            {
                @Override
                public void onMapClick(LatLng latLng)
                {
                    MapViewActivity.open(AboutActivity.this, about, R.style.AppThemeOverlay_Listing);
                }
            });
        }
    }

    /**
     * Each handler takes the clicked view and the bound value and asks IntentUtil for an intent.
     * It starts the activity only when that intent comes back non-null; otherwise the tap does
     * nothing.
     */
    public class Handlers
    {
        public void onClickCall(View v, String phone)
        {
            Intent dial = IntentUtil.dial(v.getContext(), phone);
            if (dial != null) {
                startActivity(dial);
            }
        }

        public void onClickEmail(View v, String email)
        {
            Intent emailIntent = IntentUtil.sendEmail(v.getContext(), email);

            if (emailIntent != null) {
                // The email intent is wrapped in a chooser titled with the send_email string, so
                // the user picks the mail app each time.
                startActivity(Intent.createChooser(emailIntent,
                        AboutActivity.this.getResources().getString(R.string.send_email)));
            }
        }

        public void onClickWebsite(View v, String url)
        {
            Intent websiteIntent = IntentUtil.visitWebsite(v.getContext(), url);

            if (websiteIntent != null) {
                startActivity(websiteIntent);
            }
        }

        public void onClickLegalNotices(View v)
        {
            Intent intent = new Intent(v.getContext(), LegalNoticesActivity.class);
            intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.legal_notices));

            // Legal notices open only if some activity resolves the intent; otherwise the tap does
            // nothing.
            if (IntentUtil.hasApplicationToHandleIntent(v.getContext(), intent)) {
                startActivity(intent);
            }
        }

        public void onClickAddress(View v, Geo geo)
        {
            // geo must be non-null here, since its latitude and longitude are read separately.
            Intent getDirections = IntentUtil.getDirections(v.getContext(), geo.getLat(), geo.getLng());
            if (getDirections != null) {
                startActivity(getDirections);
            }
        }
    }
}
