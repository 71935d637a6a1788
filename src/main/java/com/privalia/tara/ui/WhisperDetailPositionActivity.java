/*
 * Shows one whisper's location on a map, using Google Maps when Play services report SUCCESS and
 * an osmdroid MapView otherwise. onCreate binds the header views and starts loading the whisper.
 * onDataLoaded then finds the map controls, picks the map type and calls setupMap, which places
 * the whisper pin and shapes the zoom controls by admin status. onClick handles the my-location
 * and zoom buttons, keeping zoomLevel, the seek bar progress and the button states in step, and
 * onDestroy removes the map fragment and location updates.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.view.CustomAlphaPushButton;
import com.privalia.tara.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.MyLocationOverlay;
import org.osmdroid.views.overlay.OverlayItem;

public class WhisperDetailPositionActivity extends WhisperDetailActivity implements View.OnClickListener, UrlFormats {

	private final String logTag = "WhisperDetailPositionActivity";

	/**
	 * Camera zoom used when the Google map is first centred on the whisper pin.
	 */
	private final float defaultZoom = 13.0f;
	private final int minZoomLevel = 4;
	/**
	 * Bounds for zoomLevel: reaching seekBarMax disables zoom-in, and reaching seekBarMin disables
	 * zoom-out.
	 */
	private final int seekBarMin = 0;
	private final int seekBarMax = 9;
	/**
	 * Registered with every enabled provider when the my-location button finds no last known fix,
	 * and removed in onDestroy. The same instance must be passed to removeUpdates for the removal
	 * to match.
	 */
	private LocationListener locationListener = new MyLocationListener2(this);
	private VerticalSeekBar zoomSeekBar;

	ImageView myLocationButton;
	CustomAlphaPushButton zoomInButton;
	CustomAlphaPushButton zoomOutButton;
	MyLocationOverlay myLocationOverlay;

	LatLng myLatLng;
	MapView mapView;
	GoogleMap googleMap;
	/**
	 * Moves one step per zoom button press. It starts at 4, and onDataLoaded uses it to seed the
	 * seek bar's progress.
	 */
	int zoomLevel = 4;
	private boolean useGoogleMap;

	/**
	 * Makes the button unclickable and posts EnableClickRunnable with it 400 ms later, so taps
	 * made during that window are not delivered.
	 */
	void disableButtonBriefly(CustomAlphaPushButton btn) {
		btn.setClickable(false);
		new Handler().postDelayed(new EnableClickRunnable(this, btn), 400);
		
	}

	/**
	 * Needs useGoogleMap to be set, the control views to be found and, for Google, a non-null
	 * googleMap; onDataLoaded provides all of these before calling it. Admins lose the custom zoom
	 * buttons and seek bar, and the my-location button moves to the bottom of its parent.
	 */
	private void setupMap() {
		if(useGoogleMap) {
			((RelativeLayout) findViewById(R.id.layoutGoogleMap)).setVisibility(View.VISIBLE);

			googleMap.c();

			googleMap.getUiSettings().a();

			googleMap.getUiSettings().a(true);

			RelativeLayout zoomLayout = (RelativeLayout)findViewById(R.id.layoutZoomController);
			if(currentMember.isAdmin()) {
				zoomInButton.setVisibility(View.GONE);
				zoomOutButton.setVisibility(View.GONE);
				zoomLayout.setVisibility(View.GONE);

				LayoutParams params = (LayoutParams)myLocationButton.getLayoutParams();
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

				googleMap.getUiSettings().b(true);
			} else {
				zoomInButton.setVisibility(View.VISIBLE);
				zoomOutButton.setVisibility(View.VISIBLE);
				zoomLayout.setVisibility(View.VISIBLE);

				googleMap.getUiSettings().b(false);
			}

			googleMap.setOnCameraChangeListener(new MapCameraChangeListener(this));

		} else {
			// On OSM the non-admin view is locked at zoom 12 because min and max are both 12. For
			// admins this is widened below to 4 through 16, with multi-touch zoom enabled.
			mapView = (MapView)findViewById(R.id.osmMap);
			mapView.setVisibility(View.VISIBLE);
			mapView.setTileSource(TileSourceFactory.MAPNIK);
			mapView.setBuiltInZoomControls(false);
			mapView.setHorizontalScrollBarEnabled(false);
			mapView.setVerticalScrollBarEnabled(false);
			mapView.setMaxZoomLevel(12);
			mapView.setMinZoomLevel(12);
			myLocationOverlay = new MyLocationOverlay(this, mapView);
			// Inserted at index 0 so it is drawn first, beneath any overlays added later.
			mapView.getOverlays().add(0, myLocationOverlay);
			myLocationOverlay.enableMyLocation();			
			mapView.getOverlays().add(new LocationOverlay(this, mapView.getContext()));

			RelativeLayout zoomLayout = (RelativeLayout)findViewById(R.id.layoutZoomController);
			if(currentMember.isAdmin()) {
				zoomInButton.setVisibility(View.GONE);
				zoomOutButton.setVisibility(View.GONE);
				zoomLayout.setVisibility(View.GONE);

				LayoutParams params = (LayoutParams)myLocationButton.getLayoutParams();
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

				mapView.setMaxZoomLevel(16);
				mapView.setMinZoomLevel(4);
				mapView.setMultiTouchControls(true);
			} else {
				zoomInButton.setVisibility(View.VISIBLE);
				zoomOutButton.setVisibility(View.VISIBLE);
				zoomLayout.setVisibility(View.VISIBLE);

				mapView.setMultiTouchControls(false);
			}
		}
		myLocationButton.setVisibility(View.VISIBLE);

		// On either map the whisper pin is placed with xPos as latitude and yPos as longitude.
		if(useGoogleMap) {
			// 글 위치 설정
			final LatLng geoPoint = new LatLng(whisperData.getxPos(), whisperData.getyPos());
			MarkerOptions markerOptions = new MarkerOptions().a(1f);
			markerOptions.position = geoPoint;
			markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pin);
			googleMap.addMarker(markerOptions);
			CameraPosition.Builder cb = new CameraPosition.Builder();
			cb.target = geoPoint;
			cb.zoom = defaultZoom;
			CameraPosition cp = cb.build();
			// Jumps to the pin at zoom 13 without animation.
			googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
		} else {
			GeoPoint geoPoint = new GeoPoint(whisperData.getxPos(), whisperData.getyPos());
			ArrayList<OverlayItem> whisperOverlay = new ArrayList<OverlayItem>();
			Drawable mPin = getResources().getDrawable(R.drawable.icon_timeline_pin);
			OverlayItem titleMarker = new OverlayItem("", "", geoPoint);
			whisperOverlay.add(titleMarker);
			DefaultResourceProxyImpl resourceProxy = new DefaultResourceProxyImpl(getApplicationContext());
			ItemizedIconOverlay<OverlayItem> whisperPin = new ItemizedIconOverlay<OverlayItem>(whisperOverlay, mPin,
					null, resourceProxy);
			mapView.getOverlays().add(whisperPin);

			// The centre point is handed to a global layout listener instead of being applied now,
			// so the work waits until the view tree reports a layout.
			mapView.getViewTreeObserver().addOnGlobalLayoutListener(new MapCenterLayoutListener(this, geoPoint));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call, and toolbar must be assigned before
		// setupActionBar runs.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whisper_detail_position);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();

		// 액션바 세팅
		if ( toolbar != null) {
			((TextView) toolbar.findViewById(R.id.txtTitle)).setText("");
			((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new PositionCloseClickListener(this));
		}

		// These inherited header fields are filled before the fetch starts.
		titleView = (TextView) findViewById(R.id.whisper_detail_txt);
		dateView = (TextView) findViewById(R.id.txt_whisper_date);
		nameView = (TextView) findViewById(R.id.txt_whisper_name);
		headerLayout = (RelativeLayout) findViewById(R.id.whisper_location_layout);
		locationIcon = (ImageView) findViewById(R.id.img_whisper_location);

		// 조회
		if(currentMember.isAdmin()) {
			// Admins load through requestWhisperUpdate and everyone else through
			// fetchWhisperDetail. Either way, the map is built later in onDataLoaded.
			requestWhisperUpdate();
		} else {
			fetchWhisperDetail();			
		}

		if(currentMember.isAdmin()) {
			nameView.setOnClickListener(memberClickListener);
		}
	}

	@Override
	protected void onDestroy() {
		hideLoading();
		// The map fragment is removed only if it is still resumed, and googleMap is cleared either
		// way.
		if(googleMap != null) {
			SupportMapFragment smf = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.googleMap);
			if(smf.isResumed()) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.remove(smf);
				ft.commit();
			}
			googleMap = null;
		}
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Stops the updates requested by the my-location button. This runs on every destroy,
		// whether or not any updates were requested.
		locationManager.removeUpdates(locationListener);
		super.onDestroy();
	}

	@Override
	public final void onDataLoaded() {
		super.onDataLoaded();
		bindWhisperInfo();
		setupAudio();

		// Control views are looked up here rather than in onCreate, so onClick and setupMap depend
		// on this method having run.
		myLocationButton = (ImageView)findViewById(R.id.imageViewMyLocation);
		zoomInButton = (CustomAlphaPushButton)findViewById(R.id.buttonZoomIn);
		zoomOutButton = (CustomAlphaPushButton)findViewById(R.id.buttonZoomOut);
		zoomSeekBar = (VerticalSeekBar) findViewById(R.id.seekbar);

		// Google Play 서비스가 있으면 구글 지도, 없으면 OSM 지도
		useGoogleMap = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS;
		// Any Play services status other than SUCCESS falls back to osmdroid.
		if(useGoogleMap) {
			if(googleMap == null){
				// If getMap returns null, setupMap is skipped and no pin is shown. A map kept from
				// an earlier call also skips setup.
				googleMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.googleMap)).getMap();
				if(googleMap != null){
					setupMap();
				}
			}
		} else {
			setupMap();
		}

		// UI 이벤트
		myLocationButton.setOnClickListener(this);
		zoomInButton.setOnClickListener(this);
		zoomOutButton.setOnClickListener(this);
		zoomSeekBar.setProgress(zoomLevel);
		zoomSeekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener2(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.imageViewMyLocation:
			myLocationButton.setImageResource(R.drawable.btn_map_location_push);
			if(useGoogleMap) {

				LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				// Takes the first enabled provider that has a last known fix. If none has one,
				// loading is shown and every enabled provider is asked for updates at 500 ms and
				// 15 m intervals.
				List<String> providers = locationManager.getProviders(true);
				Location loc = null;
				for (String prov : providers) {
					loc = locationManager.getLastKnownLocation(prov);
					if (loc != null)
						break;
				}
				if (loc != null) {
					myLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
					// A new user marker is added on each tap, and the camera moves to it while
					// keeping the current zoom.
					MarkerOptions markerOptions = new MarkerOptions().a(0.5f);
					markerOptions.position = myLatLng;
					markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_pointer);
					googleMap.addMarker(markerOptions);

					CameraPosition.Builder cb = new CameraPosition.Builder();
					cb.target = myLatLng;
					cb.zoom = googleMap.getCameraPosition().zoom;
					CameraPosition cp = cb.build();
					googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
				} else {
					showLoading();
					for (String prov : providers) {
						locationManager.requestLocationUpdates(prov, 500, 15, locationListener);
					}

				}
			} else {
				DefaultResourceProxyImpl resourceProxy = new DefaultResourceProxyImpl(getApplicationContext());

				ArrayList<OverlayItem> markerList = new ArrayList<OverlayItem>();
				Drawable mPin = getResources().getDrawable(R.drawable.icon_user_pointer);
				// On OSM the user marker is placed at the overlay's current location and inserted
				// at index 0, then a layout listener is registered.
				OverlayItem titleMarker = new OverlayItem("", "", myLocationOverlay.getMyLocation());
				markerList.add(titleMarker);
				ItemizedIconOverlay<OverlayItem> marker = new ItemizedIconOverlay<OverlayItem>(markerList, mPin,
						null, resourceProxy);
				mapView.getOverlays().add(0, marker);
				mapView.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this));
			}
			break;
		case R.id.buttonZoomIn: {
			if(useGoogleMap) {
				zoomOutButton.setEnabled(true);
				// The current zoom is truncated before one is added, so at 13.7 the target is 14,
				// not 14.7. The zoom buttons act only on the Google map.
				googleMap.animateCamera(CameraUpdateFactory.zoomTo((int) googleMap.getCameraPosition().zoom + 1f));
				zoomLevel++;
				zoomSeekBar.setProgress(zoomSeekBar.getProgress()+1);
				// Starting from 4, five presses reach 9 and disable zoom-in. Each zoom-out press
				// enables it again.
				if(zoomLevel >= seekBarMax)
					zoomInButton.setEnabled(false);
				disableButtonBriefly(zoomInButton);
			}
			break;
		}
		case R.id.buttonZoomOut: {
			if(useGoogleMap) {
				zoomInButton.setEnabled(true);
				googleMap.animateCamera(CameraUpdateFactory.zoomTo((int) googleMap.getCameraPosition().zoom - 1f));
				zoomLevel--;
				zoomSeekBar.setProgress(zoomSeekBar.getProgress()-1);
				// Starting from 4, four presses reach 0 and disable zoom-out.
				if(zoomLevel <= seekBarMin)
					zoomOutButton.setEnabled(false);
				disableButtonBriefly(zoomOutButton);
			}
			break;
		}
		}
	}
}
