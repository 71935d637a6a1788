/*
 * Hosts a Google map whose behaviour onCreate picks from move_type, defaulting to basic_location,
 * which hides the save button and skips the location request. In the other modes a network
 * location listener and the camera listener feed the map, and the search, zoom and my-location
 * buttons move it. The save button reads the camera centre, resolves its address with the Geocoder
 * and asks the time zone service, whose answer goes to TimeZoneResponseListener. latitude,
 * longitude, address, countryCode and timeZoneId are the state those steps share; saveMyLocation
 * and keepMemberLocation write it to the preferences, the server and the stored member.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privalia.honeyside.R;
import com.privalia.tara.api.MemberApi;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.view.CustomAlphaPushButton;

import java.io.IOException;
import java.util.List;

/**
 * A place on Google's map ("x_pos", "y_pos", "address"), by "move_type": "basic_location" shows it,
 * "write_location" lets the user move to a place (my location, an address search, the zoom) and
 * hands the centre back with its address, country and time zone, "my_location" saves it as the
 * member's place.
 */
public class GoogleMapActivity extends BaseActivity implements View.OnClickListener {
    GoogleMap googleMap;
    String locationMode;
    double latitude;
    double longitude;
    String address = "";
    String countryCode;
    String timeZoneId;
    LatLng myLatLng;
    /**
     * Zoom used when the camera first moves to a given place; each zoom step then adds or removes
     * one level from the camera's current zoom.
     */
    float defaultZoom = 13.0F;
    /** Zoom steps above the starting zoom, 0 to 9, as the seek bar shows them. */
    int zoomStep = 0;
    ImageView myLocationButton;
    View searchPointDeleteButton;
    View searchMenuLayout;
    View searchResultLayout;
    EditText searchEditText;
    InputMethodManager inputMethodManager;
    CustomAlphaPushButton zoomInButton;
    CustomAlphaPushButton zoomOutButton;
    private SeekBar zoomSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);
        // The layout must hold the map fragment under R.id.map, because its map is used directly
        // below.
        googleMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        locationMode = getIntent().getStringExtra("move_type");
        if (locationMode == null) {
            locationMode = "basic_location";
        }
        // Both coordinates default to 0.0, and the pair (0, 0) is read below as no place given, so
        // no marker is added and the camera does not move.
        latitude = getIntent().getDoubleExtra("x_pos", 0.0);
        longitude = getIntent().getDoubleExtra("y_pos", 0.0);
        String given = getIntent().getStringExtra("address");
        // A missing address becomes an empty string, so the address view starts empty rather than
        // showing null.
        address = given != null ? given : "";
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        myLocationButton = (ImageView) findViewById(R.id.imageViewMyLocation);
        searchPointDeleteButton = findViewById(R.id.btn_delete_search_point);
        searchMenuLayout = findViewById(R.id.layoutSearchMenu);
        searchResultLayout = findViewById(R.id.layoutSearchResult);
        searchEditText = (EditText) findViewById(R.id.edit_search_title);
        zoomInButton = (CustomAlphaPushButton) findViewById(R.id.buttonZoomIn);
        zoomOutButton = (CustomAlphaPushButton) findViewById(R.id.buttonZoomOut);
        zoomSeekBar = (SeekBar) findViewById(R.id.seekBarZoom);
        // The seek bar spans 0 to 9, the same range as zoomStep; zoom out starts disabled because
        // zoomStep starts at 0.
        zoomSeekBar.setMax(9);
        zoomSeekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener(this));
        zoomOutButton.setEnabled(false);
        // One listener serves both zoom buttons, and another serves the search box and its close
        // icon.
        View.OnClickListener zoom = new ZoomButtonListener(this);
        zoomInButton.setOnClickListener(zoom);
        zoomOutButton.setOnClickListener(zoom);
        myLocationButton.setOnClickListener(new MyLocationButtonListener(this));
        searchPointDeleteButton.setOnClickListener(new SearchPointDeleteClickListener(this));
        View.OnClickListener search = new SearchMenuClickListener(this);
        findViewById(R.id.img_close_search_menu).setOnClickListener(search);
        searchEditText.setOnClickListener(search);
        findViewById(R.id.btnClose).setOnClickListener(new MapCloseClickListener(this));
        findViewById(R.id.btnSave).setOnClickListener(this);
        // basic_location only displays the place, so it gets no save button.
        findViewById(R.id.btnSave).setVisibility(locationMode.equals("basic_location") ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.textViewAddress)).setText(address);
        googleMap.setOnCameraChangeListener(new CameraChangeListener(this));
        if (latitude != 0.0 || longitude != 0.0) {
            LatLng place = new LatLng(latitude, longitude);
            MarkerOptions marker = new MarkerOptions().a(0.5F);
            marker.position = place;
            marker.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_pointer);
            googleMap.addMarker(marker);
            // Jumps to the place without animation, at defaultZoom (13).
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(place, defaultZoom)));
        }
        // Only the editing modes look for the device: with location enabled in the app's
        // preference they show loading and ask the network provider for updates with no minimum
        // time or distance; otherwise they show the turn-on-GPS dialog.
        if (!locationMode.equals("basic_location") && AppPreferences.isLocationEnabled(this)) {
            showLoading();
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, new MyLocationListener(this));
        } else if (!locationMode.equals("basic_location")) {
            new AlertDialog.Builder(this).setMessage(getString(R.string.gps_on)).setPositiveButton(getString(R.string.confirm), new DismissDialogListener(this)).show();
        }
    }

    /** Saves the place at the map's centre, once its time zone is known. */
    @Override
    public void onClick(View view) {
        // The saved place is the camera's centre, not the marker or the last search result, so
        // whatever the user panned to is what gets saved.
        LatLng centre = googleMap.getCameraPosition().target;
        latitude = centre.latitude;
        longitude = centre.longitude;
        // requestAddress blocks this thread on the geocoder before the time zone request is sent,
        // so address and countryCode are set, when found, before that answer can arrive.
        requestAddress();
        showLoading();
        // Example: a centre of 37.5, 127.0 sends location=37.5,127.0 with the current Unix time in
        // seconds as timestamp; a failure goes to TimeZoneErrorListener.
        AppContext.getVolleyRequestQueue().add(new JsonObjectRequest(ServerUrls.timeZoneUrl + "?location=" + latitude + "," + longitude
                + "&timestamp=" + System.currentTimeMillis() / 1000 + "&sensor=false", null, new TimeZoneResponseListener(this), new TimeZoneErrorListener(this)));
    }

    /** The address and country of the chosen place, where the geocoder knows them. */
    void requestAddress() {
        try {
            // Asks for at most one result; no result or an IOException leaves address and
            // countryCode as they were.
            List<Address> found = new Geocoder(this).getFromLocation(latitude, longitude, 1);
            if (found != null && !found.isEmpty()) {
                showAddress(found.get(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showAddress(Address found) {
        // Uses the first address line when the Address has any lines (max index 0 or more), or
        // else the locality, which may be null.
        address = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : found.getLocality();
        countryCode = found.getCountryCode();
        ((TextView) findViewById(R.id.textViewAddress)).setText(address);
    }

    /** Moves to the first place the search text names. */
    void searchAddress() {
        try {
            // Only the first match is used. With no match the map and fields stay untouched; with
            // a match the camera moves there, the result list and keyboard hide, and the delete
            // button for the search point appears.
            List<Address> found = new Geocoder(this).getFromLocationName(searchEditText.getText().toString(), 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            latitude = found.get(0).getLatitude();
            longitude = found.get(0).getLongitude();
            showAddress(found.get(0));
            searchResultLayout.setVisibility(View.GONE);
            searchPointDeleteButton.setVisibility(View.VISIBLE);
            inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** A zoom button rests a moment after a tap so that taps do not pile up. */
    void delayButtonClick(CustomAlphaPushButton button) {
        // Turns off clickability without disabling the button; ButtonEnableRunnable, posted on the
        // button, runs 300 ms later.
        button.setClickable(false);
        button.postDelayed(new ButtonEnableRunnable(this, button), 300L);
    }

    void zoomIn() {
        // zoomStep counts steps from the start and caps them at 9, so from zoom 13 with no other
        // zooming nine taps reach 22; the seek bar mirrors the step, and zoom in disables itself
        // at 9.
        if (zoomStep < 9) {
            zoomStep++;
            zoomSeekBar.setProgress(zoomStep);
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(googleMap.getCameraPosition().zoom + 1.0F));
            zoomOutButton.setEnabled(true);
            zoomInButton.setEnabled(zoomStep < 9);
            delayButtonClick(zoomInButton);
        }
    }

    void zoomOut() {
        // Mirror of zoomIn: it stops at step 0 and disables zoom out there.
        if (zoomStep > 0) {
            zoomStep--;
            zoomSeekBar.setProgress(zoomStep);
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(googleMap.getCameraPosition().zoom - 1.0F));
            zoomInButton.setEnabled(true);
            zoomOutButton.setEnabled(zoomStep > 0);
            delayButtonClick(zoomOutButton);
        }
    }

    /** Keeps the place as the member's and sends it to the server. */
    void saveMyLocation() {
        // Coordinates and address are stored as strings, and countryCode is upper-cased, so "kr"
        // becomes "KR"; country code and time zone are written only when found, and earlier values
        // stay otherwise.
        AppPreferences.putStringPreference(this, "key.last_latitude", String.valueOf(latitude));
        AppPreferences.putStringPreference(this, "key.last_longitude", String.valueOf(longitude));
        AppPreferences.putStringPreference(this, "key.last_address", address);
        if (countryCode != null) {
            AppPreferences.putStringPreference(this, "key.country_code", countryCode.toUpperCase());
        }
        if (timeZoneId != null) {
            AppPreferences.putStringPreference(this, "key.timezoneId", timeZoneId);
        }
        // A stored login member must exist here, because its seq is read directly.
        Member member = AppPreferences.getLoginMember(this);
        new MemberApi(this, this).updateMember(String.valueOf(member.getMemberSeq()), null, null, null, null, null, null, new MapSaveCallback(this));
    }

    /** The stored member takes the saved place. */
    void keepMemberLocation() {
        // Reads, changes and writes back the stored login member; the latitude goes to xPos and
        // the longitude to yPos, the same pairing as the x_pos and y_pos extras read in onCreate.
        Member member = AppPreferences.getLoginMember(this);
        member.setxPos(String.valueOf(latitude));
        member.setyPos(String.valueOf(longitude));
        if (timeZoneId != null) {
            member.setTimezone(timeZoneId);
        }
        AppPreferences.saveLoginMember(this, member);
    }
}
