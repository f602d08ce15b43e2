/*
 * Lets the user pick a point by panning an osmdroid MapView; the chosen point is whatever lies at
 * the map centre when confirm is pressed. onCreate centres the map on the caller's point, or on
 * the default point when there is none. The GPS button recentres the map on the device's newest
 * last known fix, asking for location permission first if needed. onResume and onPause are
 * forwarded to the MapView.
 */
package com.brareza.aec297;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brareza.aec297.customclasses.GC;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

/**
 * Map picker for PropertyForm. It opens on mapLocation ("lat,lon"), the user moves the map under
 * the centre pin, and confirm returns the centre as mapLocation in the same form.
 */
public class Map extends AppCompatActivity {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the location permission
     * request.
     */
    private static final int REQ_CODE_LOCATION = 1;
    /** Centre when the caller has no point yet. */
    private static final GeoPoint DEFAULT_POINT = new GeoPoint(35.6892, 51.3890);

    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // osmdroid asks for a user agent of its own before any map is made.
        Configuration.getInstance().setUserAgentValue(getPackageName());
        setContentView(R.layout.activity_map);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        View appBarView = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        ((TextView) appBarView.findViewById(R.id.title)).setText(getString(R.string.set_on_map));
        actionBar.setCustomView(appBarView);

        mapView = (MapView) findViewById(R.id.mapView);
        mapView.setMultiTouchControls(true);
        // The start zoom is applied before the centre is set. The GPS button changes only the
        // centre, so it keeps whatever zoom the user has chosen.
        mapView.getController().setZoom(16.0);

        GeoPoint startPoint = DEFAULT_POINT;
        String mapLocation = getIntent().getStringExtra("mapLocation");
        // Only text containing a comma is parsed, with the first part as latitude and the second
        // as longitude, each trimmed. Example: " 12.5 , 40.25" gives (12.5, 40.25). Text that is
        // not a number keeps the default point and is logged.
        if (mapLocation != null && mapLocation.contains(",")) {
            String[] latLon = mapLocation.split(",");
            try {
                startPoint = new GeoPoint(Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim()));
            } catch (NumberFormatException e) {
                GC.monitorLog("mapLocation: " + mapLocation);
            }
        }
        mapView.getController().setCenter(startPoint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.gps_btn:
                // With the permission already granted the map recentres at once. Otherwise the
                // request's outcome arrives in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    showLastLocation();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_CODE_LOCATION);
                }
                break;
            case R.id.confirm_btn:
                IGeoPoint center = mapView.getMapCenter();
                Intent data = new Intent();
                // Latitude and longitude joined by a comma, the same form that onCreate parses, so
                // the result can be passed back in as mapLocation.
                data.putExtra("mapLocation", center.getLatitude() + "," + center.getLongitude());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Recentres only on a grant for this request. A denial, or an empty result from a
        // cancelled request, leaves the map where it is.
        if (requestCode == REQ_CODE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showLastLocation();
        }
    }

    /**
     * Centres the map on the newest last known fix of the enabled providers.
     */
    @SuppressWarnings("MissingPermission")
    private void showLastLocation() {
        // Runs only after the permission check in manageClicks or a grant in
        // onRequestPermissionsResult. It reads the stored fix of each enabled provider, skips
        // providers that have none, and keeps the fix with the latest time. No new fix is
        // requested, so a device with no stored fix gets the not_available toast.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime()))
                best = location;
        }
        if (best != null)
            mapView.getController().setCenter(new GeoPoint(best.getLatitude(), best.getLongitude()));
        else
            GC.makeToast(this, getString(R.string.not_available));
    }
}
