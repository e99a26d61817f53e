/*
 * Gets the device's last known location through the Google Play services fused location API,
 * stores it on DirectoryApp and hands it to a Callback. The host must forward onStart, onStop and
 * onRequestPermissionResult. onStart connects the client, and onConnected runs obtainLastLocation.
 * If neither fine nor coarse location permission is granted, that method asks for coarse
 * permission; otherwise it reads the cached fix or, if there is none, registers for updates. A
 * non-null location from either path goes through onLocationChanged, which unregisters the updates
 * after the first fix. onStop unregisters and disconnects.
 */
package com.solranex.helper;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.solranex.DirectoryApp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/*
 * Description      : Save and fetch the user location
 */
public class LocationHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Request code sent with the permission request; onRequestPermissionResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 101;
    /**
     * Owned by this helper and built in its constructor, so onStart and onStop act on this
     * helper's own client.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code given to both the resolution activity and the Play services error dialog.
     */
    private static final int REQUEST_RESOLVE_ERROR = 500;
    private final Activity mActivity;
    private final Callback mCallback;
    private Location mLastLocation;
    /**
     * Set when onConnectionFailed starts a resolution or shows the error dialog; while it is true,
     * that method does nothing.
     */
    private boolean mResolvingError;
    private LocationRequest mLocationRequest;
    /**
     * True only while this helper is registered for updates, so unregistering is skipped when
     * nothing was registered.
     */
    private boolean mRegisterLocationUpdates;

    private Fragment mFragment;

    public LocationHelper(Fragment fragment, Callback callback) {
        // The activity is read from the fragment once, here, so the fragment must already be
        // attached. mFragment is set after the chained constructor, and from then on permission
        // requests go through the fragment.
        this(fragment.getActivity(), callback);
        mFragment = fragment;
    }

    public LocationHelper(Activity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
        // A request with default settings, used only when no cached location exists.
        mLocationRequest = new LocationRequest();
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                                              .addConnectionCallbacks(this)
                                              .addOnConnectionFailedListener(this)
                                              .addApi(LocationServices.API)
                                              .build();
    }

    /**
     * Called when Google client is connected.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Connecting starts the whole lookup. obtainLastLocation also calls connect itself when it
        // runs on a disconnected client, for example after a permission grant, and that call leads
        // back here.
        obtainLastLocation();
    }

    private void obtainLastLocation() {
        // Either permission is enough: this branch runs only when fine and coarse are both denied.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                .PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Only coarse location is checked for a rationale and requested.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requestPermissionRationale();
            } else {
                requestPermission();
            }
        } else if (!mGoogleApiClient.isConnected()) {
            // Connecting here comes back to this method through onConnected, which then reads the
            // location.
            mGoogleApiClient.connect();
        } else {
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            // getLastLocation returns null when no fix is cached; updates are then registered and
            // removed again on the first delivered location.
            if (location != null) {
                onLocationChanged(location);
            } else {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
                mRegisterLocationUpdates = true;
            }
        }
    }

    /** Called when the location is changed. */
    @Override
    public void onLocationChanged(Location location) {
        // Null locations are ignored, so any registered updates stay active until a real fix
        // arrives.
        if (location != null) {
            removeLocationUpdatesIfNeed();
            mLastLocation = location;
            // The fix is passed to DirectoryApp.setLastLocation before the callback runs.
            DirectoryApp.getInstance().setLastLocation(mLastLocation);
            if (mCallback != null) {
                mCallback.onLastLocation(mLastLocation);
            }
        }
    }

    /** Removes location updates if required. */
    private void removeLocationUpdatesIfNeed() {
        // Removal needs a connected client; if the client is already disconnected, the flag stays
        // true.
        if (mRegisterLocationUpdates && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mRegisterLocationUpdates = false;
        }
    }

    /** Requests the location permission. */
    private void requestPermission() {
        if (mFragment != null) {
            // A request made through the fragment returns its result to the fragment's
            // onRequestPermissionsResult rather than the activity's; either host must forward it
            // here.
            mFragment.requestPermissions(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        } else {
            ActivityCompat.requestPermissions(mActivity,
                                              new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                                              REQUEST_LOCATION_PERMISSION);
        }
    }

    /** Explains why the location permission is needed, then requests it. */
    private void requestPermissionRationale() {
        // Tapping OK makes the same request as requestPermission; closing the dialog any other way
        // requests nothing.
        new AlertDialog.Builder(mActivity).setMessage("We need the suggestionLocationV2 to provide you best results.")
                                          .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                              @Override
                                              public void onClick(DialogInterface dialog, int which) {
                                                  requestPermission();
                                              }
                                          }).show();
    }

    /** Called when the Google client connection is suspended. */
    @Override
    public void onConnectionSuspended(int i) {
        //do nothing
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        if (!mResolvingError) {
            if (result.hasResolution()) {
                try {
                    mResolvingError = true;
                    // Launches the Play services resolution activity, whose result comes back to
                    // the activity with request code REQUEST_RESOLVE_ERROR.
                    result.startResolutionForResult(mActivity, REQUEST_RESOLVE_ERROR);
                } catch (IntentSender.SendIntentException e) {
                    // There was an error with the resolution intent. Try again.
                    mGoogleApiClient.connect();
                }
            } else {
                // Show dialog using GooglePlayServicesUtil.showErrorDialogFragment()
                GooglePlayServicesUtil.showErrorDialogFragment(result.getErrorCode(), mActivity, null, REQUEST_RESOLVE_ERROR, null);
                mResolvingError = true;
            }
        }
    }

    /** Method needs to be invoked on onStart() method of activity. */
    public void onStart() {
        mGoogleApiClient.connect();
    }

    /** Method needs to be invoked on onStop() method of activity. */
    public void onStop() {
        removeLocationUpdatesIfNeed();
        // Updates are removed before disconnecting, because removal only happens on a connected
        // client.
        mGoogleApiClient.disconnect();
    }

    /**
     * Method needs to be invoked on onRequestPermissionResult() method of activity.
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Only the first result is checked, matching the single permission requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Permission granted, Now fetch the user last location.
                obtainLastLocation();
            }
        }
    }

    /**
     * The callback will receive the last location.
     */
    public interface Callback {
        /**
         * Last location.
         *
         * @param lastLocation the last known location
         */
        void onLastLocation(Location lastLocation);
    }

}
