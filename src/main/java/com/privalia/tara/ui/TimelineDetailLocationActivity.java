/*
 * Shows a timeline item's position on a map and lets the user zoom and jump to their own location.
 * It uses Google Maps when Play services report success and an osmdroid tile view otherwise.
 * onCreate makes that choice before initMap places the item's pin and centres the view on it.
 * onClick and the seek bar keep zoomProgress, the seek bar and the two zoom buttons in step with
 * the map zoom, each moving one step per click. The my-location button reads a cached fix or
 * registers locationListener, which onDestroy unregisters along with removing the map fragment.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.privalia.tara.util.AppPreferences;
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

public class TimelineDetailLocationActivity extends BaseDetailActivity implements View.OnClickListener {
	
	private final String TAG = TimelineDetailLocationActivity.class.getSimpleName();
	
	GoogleMap googleMap;
	MapView mapView;
	boolean useGoogleMap;
	
	LatLng currentLatLng;
	
	/**
	 * osmdroid zoom is bounded to 4..13 and progress to 0..9, and both start at the top. From zoom
	 * 13 and progress 9, nine zoom-out clicks reach zoom 4 and progress 0 together.
	 */
	private final float maxZoom = 13;
	private final int minProgress = 0;
	private final int maxProgress = 9;
	private final int defaultProgress = maxProgress;
	private final int minZoom = 4;
	
	ImageView myLocationButton;
	CustomAlphaPushButton zoomInButton;
	CustomAlphaPushButton zoomOutButton;
	
	MyLocationOverlay myLocationOverlay;
	
	/**
	 * Step counter mirrored into zoomSeekBar and used to enable or disable the zoom buttons at the
	 * ends of the 0..9 range.
	 */
	int zoomProgress = defaultProgress;
	private VerticalSeekBar zoomSeekBar;
	
	/**
	 * One shared instance, so the removeUpdates call in onDestroy unregisters the same object that
	 * onClick registers.
	 */
	private LocationListener locationListener = new TimelineDetailLocationLocationListener(this);
	
	/**
	 * When useGoogleMap is set, googleMap must already be non-null. In the osmdroid branch this
	 * method is where mapView and myLocationOverlay get assigned, and onClick reads both.
	 */
	private void initMap() {
		if (useGoogleMap) {
			((RelativeLayout)findViewById(R.id.layoutGoogleMap)).setVisibility(View.VISIBLE);
			googleMap.c();
			googleMap.getUiSettings().a();
			googleMap.getUiSettings().a(true);
			googleMap.getUiSettings().b(false);
			googleMap.getUiSettings().b();
			googleMap.setOnCameraChangeListener(new TimelineDetailLocationCameraChangeListener(this));
		} else {
			mapView = (MapView)findViewById(R.id.osmMap);
			mapView.setVisibility(View.VISIBLE);
			mapView.setTileSource(TileSourceFactory.MAPNIK);
			mapView.setBuiltInZoomControls(false);
			mapView.setMultiTouchControls(false);
			mapView.setMaxZoomLevel((int)maxZoom);
			mapView.setMinZoomLevel(minZoom);
			// The location overlay goes first in the overlay list, ahead of the pin overlay added
			// below. enableMyLocation starts the tracking that getMyLocation in onClick depends
			// on.
			myLocationOverlay = new MyLocationOverlay(this, mapView);
			mapView.getOverlays().add(0, myLocationOverlay);
			myLocationOverlay.enableMyLocation();
			mapView.getOverlays().add(new TimelineDetailLocationOverlay(this, mapView.getContext()));
		}
		
		// place a pin on the timeline's position and center the map on it
		if (useGoogleMap) {
			// getXpos is passed as latitude and getYpos as longitude, here and in the osmdroid
			// branch.
			LatLng latLng = new LatLng(timeline.getXpos(), timeline.getYpos());
			MarkerOptions markerOptions = new MarkerOptions().a(1.0f);
			markerOptions.position = latLng;
			markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pin);
			googleMap.addMarker(markerOptions);
			CameraPosition.Builder cameraPosition_builder = new CameraPosition.Builder();
			cameraPosition_builder.target = latLng;
			// The camera opens at maxZoom (13), which matches zoomProgress starting at maxProgress
			// (9).
			cameraPosition_builder.zoom = maxZoom;
			CameraPosition cameraPosition = cameraPosition_builder.build();
			googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		} else {
			GeoPoint geoPoint = new GeoPoint(timeline.getXpos(), timeline.getYpos());
			ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
			Drawable icon = getResources().getDrawable(R.drawable.icon_timeline_pin);
			items.add(new OverlayItem("", "", geoPoint));
			DefaultResourceProxyImpl defaultResourceProxyImpl = new DefaultResourceProxyImpl(this.getApplicationContext());
			ItemizedIconOverlay<OverlayItem> overlay = new ItemizedIconOverlay<OverlayItem>(items, icon, null, defaultResourceProxyImpl);
			mapView.getOverlays().add(overlay);
			// Centring on the pin is handed to a layout listener given the same point, rather than
			// being done directly here.
			mapView.getViewTreeObserver().addOnGlobalLayoutListener(new TimelineDetailLocationCenterOnLayoutListener(this, geoPoint));
		}
	}
	
	/**
	 * Makes the button unclickable and queues a task holding the same button to run 400 ms later
	 * on this thread's looper. Each zoom click calls this.
	 */
	void disableButtonTemporarily(CustomAlphaPushButton button) {
		button.setClickable(false);
		Handler handler = new Handler();
		handler.postDelayed(new TimelineDetailLocationEnableButtonTask(this, button), 400);
	}
	
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.imageViewMyLocation:
				myLocationButton.setImageResource(R.drawable.btn_map_location_push);
				if (useGoogleMap) {
					LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
					Location location = null;
					// getProviders(true) returns only enabled providers. The loop keeps the first
					// non-null last-known fix in list order. If the list is empty, location stays
					// null.
					List<String> matchingProviders = locationManager.getProviders(true);	
					for (String provider : matchingProviders) {
						location = locationManager.getLastKnownLocation(provider);
						if (location != null) {
							break;
						}
					}
					if (location != null) {
						currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
						MarkerOptions markerOptions = new MarkerOptions().a(0.5f);
						markerOptions.position = currentLatLng;
						markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_pointer);
						googleMap.addMarker(markerOptions);
						CameraPosition.Builder cameraPosition_builder = new CameraPosition.Builder();
						cameraPosition_builder.target = currentLatLng;
						// The current zoom is copied so the camera recentres without changing the
						// zoom level that the seek bar tracks.
						cameraPosition_builder.zoom = googleMap.getCameraPosition().zoom;
						CameraPosition cameraPosition = cameraPosition_builder.build();
						googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
					} else {
						// no cached fix: wait for updates from every enabled provider
						showLoading();
						for (String provider : matchingProviders) {
							// Requests updates at most every 500 ms and only after 15 m of
							// movement, from every enabled provider.
							locationManager.requestLocationUpdates(provider, 500, 15, locationListener);
						}
					}
				} else {
					// This is the fix tracked by the overlay enabled in initMap. While it is null,
					// the press only changes the button image.
					GeoPoint myLocation = myLocationOverlay.getMyLocation();
					if (myLocation != null) {
						DefaultResourceProxyImpl defaultResourceProxyImpl = new DefaultResourceProxyImpl(this.getApplicationContext());
						ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
						Drawable icon = getResources().getDrawable(R.drawable.icon_user_pointer);
						items.add(new OverlayItem("", "", myLocation));
						ItemizedIconOverlay<OverlayItem> overlay = new ItemizedIconOverlay<OverlayItem>(items, icon, null, defaultResourceProxyImpl);
						mapView.getOverlays().add(0, overlay);
						mapView.getViewTreeObserver().addOnGlobalLayoutListener(new TimelineDetailLocationCenterOnLayoutListener(this, myLocation));
					}
				}
				break;
			case R.id.buttonZoomIn:
				if (useGoogleMap) {
					// The current zoom is truncated before adding one; for example, 12.6 becomes
					// 12 and the target is 13.
					googleMap.animateCamera(CameraUpdateFactory.zoomTo((int)googleMap.getCameraPosition().zoom+1));				
				} else {
					mapView.getController().setZoom(mapView.getZoomLevel()+1);
				}
				// One step in means a step out is possible again. zoomProgress and the seek bar
				// are incremented separately, and reaching 9 disables zoom in; for example, going
				// from 8 to 9 greys it out.
				zoomOutButton.setEnabled(true);
				zoomProgress++;
				zoomSeekBar.setProgress(zoomSeekBar.getProgress()+1);
				if (zoomProgress >= maxProgress) {
					zoomInButton.setEnabled(false);
				}
				disableButtonTemporarily(zoomInButton);
				break;
			case R.id.buttonZoomOut:
				if (useGoogleMap) {					
					googleMap.animateCamera(CameraUpdateFactory.zoomTo((int)googleMap.getCameraPosition().zoom-1));				
				} else {
					mapView.getController().setZoom(mapView.getZoomLevel()-1);
				}
				// Mirror of zoom in: going from 1 to 0 disables zoom out.
				zoomInButton.setEnabled(true);
				zoomProgress--;
				zoomSeekBar.setProgress(zoomSeekBar.getProgress()-1);
				if (zoomProgress <= minProgress) { 
					zoomOutButton.setEnabled(false);
				}
				disableButtonTemporarily(zoomOutButton);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timeline_detail_location);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();

        if (toolbar!=null){
            TextView txtTitle = ((TextView) toolbar.findViewById(R.id.txtTitle));
			txtTitle.setText(getString(R.string.map));
            RelativeLayout layoutHome = ((RelativeLayout) toolbar.findViewById(R.id.layoutHome));
            layoutHome.setOnClickListener(new TimelineDetailLocationCloseClickListener(this));
        }
		
		bindLocationView();
		bindTimelineViews();
		bindClickListeners();
		initAudioPlayer();
		
		// Google Maps when Play services are available, otherwise osmdroid
		useGoogleMap = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS;
		
		if (useGoogleMap) {
			if (googleMap == null) {
				// getMap can return null. In that case initMap is skipped, and the map gets no pin
				// and no camera setup.
				googleMap = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.googleMap)).getMap();
				if (googleMap != null) {
					initMap();
				}
			}
		} else {
			initMap();
		}
		
		myLocationButton = (ImageView)findViewById(R.id.imageViewMyLocation);
		zoomInButton = (CustomAlphaPushButton)findViewById(R.id.buttonZoomIn);
		zoomOutButton = (CustomAlphaPushButton)findViewById(R.id.buttonZoomOut);
		
		zoomSeekBar = (VerticalSeekBar)findViewById(R.id.seekbar);
		
		myLocationButton.setOnClickListener(this);
		zoomInButton.setOnClickListener(this);
		zoomOutButton.setOnClickListener(this);
		// The initial progress of 9 is set before the listener is attached, so the listener is not
		// sent this first value.
		zoomSeekBar.setProgress(zoomProgress);
		zoomSeekBar.setOnSeekBarChangeListener(new TimelineDetailLocationSeekBarListener(this));
	}
	
	@Override
	protected void onDestroy() {
		// Hides any loading indicator left by the my-location branch of onClick. removeUpdates
		// runs whether or not updates were ever requested.
		hideLoading();
		if (googleMap != null) {
			SupportMapFragment mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.googleMap);
			// The fragment is removed only while it is resumed.
			if (mapFragment.isResumed()) {
				getSupportFragmentManager().beginTransaction().remove(mapFragment).commit();
			}
			googleMap = null;
		}
		LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		locationManager.removeUpdates(locationListener);
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Hides the my-location button whenever the location preference is off. Nothing here makes
		// it visible again.
		if (!AppPreferences.isLocationEnabled(this)) {
			myLocationButton.setVisibility(View.INVISIBLE);
		}
	}
}
