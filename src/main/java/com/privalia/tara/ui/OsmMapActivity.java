/*
 * Sets up an osmdroid MapView centred on the "x_pos" and "y_pos" extras, which are read as
 * latitude and longitude, with a my-location overlay, a tap overlay and zoom controls. The zoom
 * buttons and the seek bar all follow the same zoomProgress counter. The zoom helpers are static
 * and take the activity so the package's listeners can call them. The save button returns the
 * map's centre through onClick, and the item gesture callbacks decline every item.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.privalia.honeyside.R;
import com.privalia.tara.view.CustomAlphaPushButton;

import java.io.IOException;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * A place on OpenStreetMap, for devices without Play services: the same "move_type" as
 * GoogleMapActivity ("basic_location" shows "x_pos", "y_pos"; "write_location" hands the map's
 * centre back with its address).
 */
public class OsmMapActivity extends BaseActivity implements View.OnClickListener, ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    /** The place the map was opened on. */
    static LatLng targetPoint = new LatLng(0, 0);

    MapView mapView;
    MyLocationNewOverlay myLocationOverlay;
    ItemizedIconOverlay.OnItemGestureListener<OverlayItem> itemGestureListener = this;
    ImageView myLocationButton;
    CustomAlphaPushButton zoomInButton;
    CustomAlphaPushButton zoomOutButton;
    /** Zoom steps above the starting zoom, 0 to 9, as the seek bar shows them. */
    int zoomProgress = 0;
    private SeekBar zoomSeekBar;
    private String locationMode;

    static void zoomIn(OsmMapActivity activity) {
        // Guarded twice: the counter stops at 9, and a step counts only if the controller's zoomIn
        // returns true, so a refused zoom leaves the counter, bar and buttons untouched. From 8,
        // one tap reaches 9, sets the bar to 9, enables zoom-out and disables zoom-in.
        if (activity.zoomProgress < 9 && activity.mapView.getController().zoomIn()) {
            activity.zoomProgress++;
            activity.zoomSeekBar.setProgress(activity.zoomProgress);
            activity.zoomOutButton.setEnabled(true);
            activity.zoomInButton.setEnabled(activity.zoomProgress < 9);
            activity.delayButtonClick(activity.zoomInButton);
        }
    }

    static void zoomOut(OsmMapActivity activity) {
        // Mirrors zoomIn with a lower bound of 0: from 1, a step reaches 0, disables zoom-out and
        // enables zoom-in again.
        if (activity.zoomProgress > 0 && activity.mapView.getController().zoomOut()) {
            activity.zoomProgress--;
            activity.zoomSeekBar.setProgress(activity.zoomProgress);
            activity.zoomInButton.setEnabled(true);
            activity.zoomOutButton.setEnabled(activity.zoomProgress > 0);
            activity.delayButtonClick(activity.zoomOutButton);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_osm_map);
        locationMode = getIntent().getStringExtra("move_type");
        // Both extras default to 0.0, so without them the map opens at latitude 0, longitude 0;
        // the static field is overwritten each time this screen is created.
        targetPoint = new LatLng(getIntent().getDoubleExtra("x_pos", 0.0), getIntent().getDoubleExtra("y_pos", 0.0));
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.setMultiTouchControls(true);
        myLocationOverlay = new MyLocationNewOverlay(this, mapView);
        mapView.getOverlays().add(myLocationOverlay);
        mapView.getOverlays().add(new MapTapOverlay(this, this));
        // The centre point goes to a global-layout listener rather than being set here, so it is
        // applied only once the view has been laid out.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new MapCenterOnLayoutListener(this, new GeoPoint(targetPoint.latitude, targetPoint.longitude)));
        myLocationButton = (ImageView) findViewById(R.id.imageViewMyLocation);
        myLocationButton.setOnClickListener(new MapMyLocationClickListener(this));
        zoomInButton = (CustomAlphaPushButton) findViewById(R.id.buttonZoomIn);
        zoomOutButton = (CustomAlphaPushButton) findViewById(R.id.buttonZoomOut);
        View.OnClickListener zoom = new MapZoomClickListener(this);
        zoomInButton.setOnClickListener(zoom);
        zoomOutButton.setOnClickListener(zoom);
        // Progress starts at 0, the lowest value the counter allows, so zoom-out begins disabled.
        zoomOutButton.setEnabled(false);
        zoomSeekBar = (SeekBar) findViewById(R.id.seekBarZoom);
        // The range of 0 to 9 matches the bounds checked in zoomIn and zoomOut.
        zoomSeekBar.setMax(9);
        zoomSeekBar.setOnSeekBarChangeListener(new MapZoomSeekBarListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new MapCloseClickListener2(this));
        findViewById(R.id.btnSave).setOnClickListener(this);
        // Only "write_location" shows the save button; any other mode, or none, hides it, and
        // since onClick is attached only to that button, the result is returned only in that mode.
        findViewById(R.id.btnSave).setVisibility("write_location".equals(locationMode) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.textViewAddress)).setText(getIntent().getStringExtra("address"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates run only between onResume and onPause, so they stop while the screen is
        // not in front.
        myLocationOverlay.enableMyLocation();
    }

    @Override
    protected void onPause() {
        myLocationOverlay.disableMyLocation();
        super.onPause();
    }

    /** A zoom button rests a moment after a tap so that taps do not pile up. */
    void delayButtonClick(CustomAlphaPushButton button) {
        button.setClickable(false);
        button.postDelayed(new MapButtonEnableRunnable(this, button), 300L);
    }

    /** Hands back the place at the map's centre, with its address where the geocoder knows it. */
    @Override
    public void onClick(View view) {
        IGeoPoint centre = mapView.getMapCenter();
        // Latitude and longitude are always put in the result, even when the address lookup fails.
        Intent place = new Intent().putExtra("lat", centre.getLatitude()).putExtra("lon", centre.getLongitude());
        try {
            // At most one result is asked for. The lookup can throw IOException, for example with
            // no network, and the exception is then only logged.
            List<Address> found = new Geocoder(this).getFromLocation(centre.getLatitude(), centre.getLongitude(), 1);
            // A null or empty list leaves out "address" and "country_code", so the caller must
            // handle their absence.
            if (found != null && !found.isEmpty()) {
                place.putExtra("address", found.get(0).getAddressLine(0)).putExtra("country_code", found.get(0).getCountryCode());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK, place);
        finish();
    }

    @Override
    public boolean onItemSingleTapUp(int index, OverlayItem item) {
        return false;
    }

    @Override
    public boolean onItemLongPress(int index, OverlayItem item) {
        return false;
    }
}
