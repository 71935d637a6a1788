/*
 * Lets the user write a timeline post from message text, picked pictures, an optional recorded
 * voice clip and an optional map location, then sends it for upload. onCreate reads the launch
 * extras and builds the views. It picks a Google map or an osmdroid map from Play services
 * availability, and the same choice steers every later map call. For an admin in edit mode it asks
 * TimelineApi for the stored post and returns early; otherwise it looks up the current position.
 * Results from the recorder, picture picker, map picker and location settings return through
 * onActivityResult, which fills the shared timeline object and the audio and location fields.
 * submitMessage checks those fields, then uploads directly or after a cost confirmation.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privalia.honeyside.R;
import com.privalia.tara.adapter.HostSpinnerAdapter;
import com.privalia.tara.adapter.ImagePagerAdapter;
import com.privalia.tara.adapter.PhotoActionListener;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.data.HostMember;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.HoneyViewPager;
import com.privalia.tara.view.BackPressEditText;
import com.privalia.tara.view.CustomAlphaPushButton;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.MyLocationOverlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.util.constants.MapViewConstants;

/**
 * One onClick serves the map buttons, the delete buttons, the recording area, the GPS prompt and
 * the submit button, dispatching on the view id. MapViewConstants is the osmdroid constants
 * interface.
 */
public class TimelineExportMessageActivity extends BasePictureActivity implements MapViewConstants, View.OnClickListener {

    private final String logTag = "TimelineExportMessageActivity";
    /**
     * Request codes route onActivityResult, so the values must stay distinct. Audio, image and
     * location are handled only on RESULT_OK; gps and settings are handled only on any other
     * result.
     */
    private final int audioRequestCode = 1;
    private final int imageRequestCode = 2;
    private final int locationRequestCode = 3;
    private final int gpsRequestCode = 4;
    private final int settingsRequestCode = 5;

    /**
     * Built once in onCreate and shared by every audio thumbnail load on this screen.
     */
    DisplayImageOptions displayOptions;

    /**
     * Login member read in onCreate. isAdmin decides the title, whether the host member list
     * loads, whether a cost is read, and which upload path submitMessage takes.
     */
    Member member;

    /**
     * The post being composed. Xpos holds the latitude and Ypos the longitude, as onActivityResult
     * stores the "lat" extra into Xpos and "lon" into Ypos.
     */
    TimeLineData timeline;
    TimeLineData draftTimeline;
    /**
     * Used only in admin edit mode, to fetch the stored post by member seq and timeline seq.
     */
    TimelineApi timelinePresenter;
    /**
     * While this is visible, the back key closes it instead of asking to leave the screen.
     */
    RelativeLayout dropDownLayout;
    ListView memberListView;
    TextView titleView;
    HostSpinnerAdapter memberAdapter;
    /**
     * Backing list for memberAdapter; setupMemberDropDown creates it empty before the asynchronous
     * host member load starts.
     */
    ArrayList<HostMember> hostMembers;

    /**
     * Replaced in onCreate by the "move_type" launch extra; the value "move_edit_contents"
     * switches the screen into editing an existing post.
     */
    String moveType = "";
    /**
     * Map 관련
     */
    private final float defaultZoom = 13.0f;
    /**
     * Filled from the map picker's "country_code" extra or as a side effect of resolveAddress, and
     * written to preferences by saveLastLocation.
     */
    String countryCode;
    /**
     * Comes only from the map picker's "timezone" extra and may be null.
     */
    String timezone;
    /**
     * Last position moved to on the Google map, by either showLocationOnMap or
     * requestCurrentLocation.
     */
    LatLng currentLatLng;
    private View googleMapButton;
    private View osmMapButton;
    MapView osmMapView;
    MyLocationOverlay myLocationOverlay;
    com.google.android.gms.maps.GoogleMap googleMap;
    /**
     * Decided once in onCreate. Every map method branches on it, so exactly one of the Google and
     * osmdroid view sets is ever used.
     */
    boolean googleMapAvailable;
    /**
     * Assigned in setupMap, so updateLocationViews needs setupMap to have run first.
     */
    private CustomAlphaPushButton deleteMapButton;

    ImageView audioThumbnailView;
    private CustomAlphaPushButton deleteAudioButton;
    private Button submitButton;

    BackPressEditText messageEditText;
    HoneyViewPager imagePager;
    /**
     * Replaced wholesale by each picker result rather than appended to.
     */
    ArrayList<FeedImageData> imageList;
    int screenWidth;
    ImagePagerAdapter imageAdapter;
    /** The height kept for the pictures above the message box, and how many lines fit in the box. */
    int reservedHeight;
    int maxLineCount;
    int spacing;
    /**
     * Overwritten from the "cost" extra for non-admins. A value of 0 skips the confirmation
     * dialog, and any other value is formatted into the deduce_point message.
     */
    private long cost = 1;
    long timelineSeq = -1;
    /**
     * 위치
     */
    boolean hasLocation = false;

    /**
     * 녹음
     */
    String audioUrl = "";
    String audioThumbUrl = "";
    long audioDuration = 0;
    /**
     * The same instance is registered in requestCurrentLocation and removed in showLocationOnMap
     * and onPause, so each removal matches the registration.
     */
    private LocationListener locationListener = new TimelineExportMessageLocationListener(this);

    /**
     * Given to ImagePagerAdapter so that actions on a pager item reach this activity.
     */
    private PhotoActionListener imageItemListener = new ImageListActionCallback(this);

    /** Drops the recorded clip; nothing plays on this screen while writing. */
    void stopAllAudio() {
        // After this reset, submitMessage counts audio as present only if the timeline itself
        // still carries an audio url.
        audioUrl = "";
        audioThumbUrl = "";
        audioDuration = 0;
    }

    /** Copies a picture before it is turned upright, so that the picked file stays as it is. */
    static void copyFile(java.io.File source, java.io.File target) throws IOException {
        // REPLACE_EXISTING lets the copy overwrite an existing target; without it Files.copy
        // throws FileAlreadyExistsException.
        java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    // 선택한 위치를 마지막 위치로 저장하고 로그인 회원 정보에 반영
    void saveLastLocation() {
        // A pair of exactly (0, 0) means no location and nothing is saved. Because the test uses
        // OR, (0, 12.5) still counts as a location and is stored.
        double xPos = timeline.getXpos();
        double yPos = timeline.getYpos();
        if (xPos != 0.0 || yPos != 0.0) {
            AppPreferences.putStringPreference(this, "key.last_latitude", String.valueOf(xPos));
            AppPreferences.putStringPreference(this, "key.last_longitude", String.valueOf(yPos));
            AppPreferences.putStringPreference(this, "key.last_address", timeline.getAddress());
            // countryCode is filled by resolveAddress or the map result; if neither has set it,
            // an empty code is saved.
            AppPreferences.putStringPreference(this, "key.country_code", countryCode != null ? countryCode.toUpperCase() : "");
            // Only the login member whose seq is 1 also gets the Honey position, country code and
            // timezone fields.
            Member loginMember = AppPreferences.getLoginMember(this);
            if (loginMember.getMemberSeq() == 1L) {
                loginMember.setHoneyXPos(String.valueOf(xPos));
                loginMember.setHoneyYPos(String.valueOf(yPos));
                loginMember.setHoneyCountryCode(countryCode);
                loginMember.setHoneyTimezone(timezone);
            }
            // Every member gets the new position and country code. The member is written back so
            // that later reads of the login member see the change.
            loginMember.setxPos(String.valueOf(xPos));
            loginMember.setyPos(String.valueOf(yPos));
            loginMember.setCountryCode(countryCode);
            AppPreferences.saveLoginMember(this, loginMember);
        }
    }

    /**
     * Reverse-geocodes one coordinate pair into "admin subAdmin locality thoroughfare, country",
     * skipping null parts. For example admin "A", no sub-admin, locality "L", thoroughfare "T" and
     * country "C" give "A L T, C". It also sets countryCode as a side effect, which
     * onActivityResult relies on when the map picker sends no country code.
     */
    private String resolveAddress(double latitude, double longitude) {
        StringBuffer sb = new StringBuffer();
        String result = null;
        try {
            // With maxResults 1 the loop runs at most once, so the country and country code come
            // from that single address.
            List<Address> list = new Geocoder(getApplicationContext(), Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            for (Address ad : list) {
                result = ad.getCountryName();
                countryCode = ad.getCountryCode();
                if (ad.getAdminArea() != null) {
                    sb.append(ad.getAdminArea()).append(" ");
                }
                if (ad.getSubAdminArea() != null) {
                    sb.append(ad.getSubAdminArea()).append(" ");
                }
                if (ad.getLocality() != null) {
                    sb.append(ad.getLocality()).append(" ");
                }
                if (ad.getThoroughfare() != null) {
                    sb.append(ad.getThoroughfare());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        result = sb.toString() + ", " + result;
        return result;
    }

    private void showConfirmDialog(int type) {
        // 0. 발송하시겠습니까? 1. 메시지를 입력하세요. 2. 필수 정보 연결 안내 3. 화면을 닫으시겠습니까?
        if (type == 0) {
            // The cost is inserted into the deduce_point text with String.format. Confirming
            // starts the same TimelineUploadTask2 that submitMessage runs directly when the cost
            // is 0.
            new AlertDialog.Builder(this).setMessage(String.format(getResources().getString(R.string.deduce_point), cost)).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    new TimelineUploadTask2(TimelineExportMessageActivity.this, (byte) 0).execute();
                }
            }).setNegativeButton(getResources().getString(R.string.cancel), null).show();
        } else if (type == 1) {
            new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.write_message)).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // onCreate cleared the focus and hid the cursor, so both are switched back on
                    // before requestFocus puts the user into the message box.
                    messageEditText.setFocusable(true);
                    messageEditText.setFocusableInTouchMode(true);
                    messageEditText.setCursorVisible(true);

                    messageEditText.requestFocus();
                }
            }).show();
        } else if (type == 2) {
            new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.connect_required_info)).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Sends the user to RegisterPhoneInfoActivity and leaves this screen open
                    // underneath.
                    Intent intent = new Intent(getApplicationContext(), RegisterPhoneInfoActivity.class);
                    startActivity(intent);
                }
            }).show();
        } else if (type == 3) {
            new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.cancel_message)).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Leaving hands back the launching intent with RESULT_OK. Both the back key
                    // and the toolbar home item reach this branch.
                    Intent returnIntent = getIntent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }).setNegativeButton(getResources().getString(R.string.cancel), null).show();
        }
    }

    /**
     * Loads a thumbnail from the given URL with displayOptions and shows the formatted duration;
     * it does nothing when the URL is null or empty. The parameter hides the audioDuration field,
     * so the field is left unchanged.
     */
    void setAudioViewByServer(String audioThumbnail, long audioDuration) {
        Log.d("setAdudioViewByServer", "audioThumbnail : " + audioThumbnail + ", audioDuration : " + audioDuration);
        if (audioThumbnail != null && audioThumbnail.length() > 0) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(audioThumbnail, displayOptions,
                    new PhotoBitmapLoadListener(this));
            ((TextView) findViewById(R.id.textViewAudioDuration)).setText(AppPreferences.formatDuration(audioDuration));
        }
    }

    /**
     * The delete-audio button is found only when audio is enabled, so it is wired only then.
     * onCreate calls this last, after the early return taken for admin edits.
     */
    final void setupClickListeners() {
        if (AppConfig.audioEnabled) {
            deleteAudioButton.setOnClickListener(this);
        }
        submitButton.setOnClickListener(this);

    }

    /**
     * Does nothing while device location is off. The Google branch clears the map, adds one marker
     * and moves the camera to zoom 14. The osmdroid branch swaps in a one-marker overlay and
     * centres at zoom 8.
     */
    void showLocationOnMap(double latitude, double longitude) {
        if (AppPreferences.isLocationEnabled(getApplicationContext())) {
            if (googleMapAvailable) {
                googleMap.clear();
                currentLatLng = new LatLng(latitude, longitude);
                MarkerOptions markerOptions = new MarkerOptions().a(0.5f);
                markerOptions.position = currentLatLng;
                markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_pointer);
                googleMap.addMarker(markerOptions);
                CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
                cameraBuilder.target = currentLatLng;
                cameraBuilder.zoom = 14.0f;
                CameraPosition cameraPosition = cameraBuilder.build();
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
                // Stops further updates to locationListener once a given point is on the map.
                if (locationListener != null) {
                    LocationManager lm = (LocationManager) getSystemService(this.LOCATION_SERVICE);
                    lm.removeUpdates(locationListener);
                }
            } else {
                GeoPoint point = new GeoPoint(latitude, longitude);
                ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
                final Drawable marker = getResources().getDrawable(R.drawable.icon_user_pointer);
                items.add(new OverlayItem("", "", point));
                DefaultResourceProxyImpl rp = new DefaultResourceProxyImpl(getApplicationContext());
                ItemizedIconOverlay<OverlayItem> currentLocationOverlay = new ItemizedIconOverlay<OverlayItem>(items, marker, null, rp);
                // Clearing the overlays first keeps exactly one location marker on the osmdroid
                // map.
                osmMapView.getOverlays().clear();
                osmMapView.getOverlays().add(currentLocationOverlay);
                final IMapController controller = osmMapView.getController();
                controller.setZoom(8);
                controller.setCenter(point);
            }
        }
    }

    /**
     * A non-empty url shows the thumbnail, duration, audio icon and delete button and hides the
     * record button and its description; a null or empty url does the reverse.
     */
    void updateAudioView(String url) {
        if (url != null && url.length() > 0) {
            audioThumbnailView.setVisibility(View.VISIBLE);
            findViewById(R.id.textViewAudioDuration).setVisibility(View.VISIBLE);
            findViewById(R.id.imageViewAudio).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonDeleteAudio).setVisibility(View.VISIBLE);

            findViewById(R.id.buttonVoice).setVisibility(View.GONE);
            findViewById(R.id.textViewRecordDescription).setVisibility(View.GONE);
        } else {
            audioThumbnailView.setVisibility(View.GONE);
            findViewById(R.id.textViewAudioDuration).setVisibility(View.GONE);
            findViewById(R.id.imageViewAudio).setVisibility(View.GONE);
            findViewById(R.id.buttonDeleteAudio).setVisibility(View.GONE);

            findViewById(R.id.buttonVoice).setVisibility(View.VISIBLE);
            findViewById(R.id.textViewRecordDescription).setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a location, the active map button becomes transparent and the delete button shows.
     * Without one, it gets the white70alpha background and the delete button is hidden. Only the
     * button of the active map type is touched.
     */
    void updateLocationViews(boolean hasLocation) {
        int bg = android.R.color.transparent;
        int visible = View.VISIBLE;
        if (!hasLocation) {
            bg = R.color.white70alpha;
            visible = View.GONE;
        }
        if (googleMapAvailable) {
            googleMapButton.setBackgroundResource(bg);
        } else {
            osmMapButton.setBackgroundResource(bg);
        }
        deleteMapButton.setVisibility(visible);
    }

    /**
     * The post is refused only when all four parts are empty: no pictures, blank text, no location
     * (or location disabled in AppConfig) and no audio (or audio disabled). For example,
     * whitespace-only text with one picture passes, because the picture list is not empty.
     */
    private void submitMessage() {
        String inputMessage = (messageEditText.getText() == null) ? "" : messageEditText.getText().toString();
        timeline.setContents(inputMessage);

        // 이미지 checking
        // 텍스트, x_pos, y_pos 체크
        if (imageList.size() <= 0 &&
                timeline.getContents().trim().length() <= 0 &&
                (!com.privalia.tara.config.AppConfig.locationEnabled || (!hasLocation &&
                (timeline.getXpos() == 0.0 && timeline.getYpos() == 0.0))) &&
                (!com.privalia.tara.config.AppConfig.audioEnabled ||
                ((audioUrl == null || audioUrl.length() <= 0) && timeline.getAudioUrl().length() <= 0))) {
            Toast.makeText(getApplicationContext(), R.string.write_confirm_condition, Toast.LENGTH_SHORT).show();
        } else {
            // Admins go straight to TimelineUploadTask with no dialog. Other members upload at
            // once when the cost is 0 and otherwise confirm through showConfirmDialog(0).
            if (member.isAdmin()) {
                new TimelineUploadTask(this).execute();
            } else {
                // confirm
                if (cost == 0) {
                    new TimelineUploadTask2(this, (byte) 0).execute();
                } else {
                    showConfirmDialog(0);
                }
            }
        }
    }

    /**
     * Makes the map area square, using the screen width as its height, so a 1080 px wide screen
     * gives a 1080 px tall map. With device location on, it shows the active map type; otherwise
     * it shows the GPS prompt at the same size. Called from onCreate and again from
     * loadLocationState.
     */
    private void setupMapLayout() {
        LinearLayout gpsLayout = (LinearLayout) findViewById(R.id.layoutActiveGps);
        RelativeLayout mapLayout = (RelativeLayout) findViewById(R.id.layoutMap);
        if (!AppConfig.locationEnabled) {
            gpsLayout.setVisibility(View.GONE);
            mapLayout.setVisibility(View.GONE);
        } else {
            RelativeLayout googleMapLayout = (RelativeLayout) findViewById(R.id.layoutGoogleMap);
            RelativeLayout osmMapLayout = (RelativeLayout) findViewById(R.id.layoutOsmMap);
            // This local value hides the screenWidth field but is read from the same screen size.
            int screenWidth = AppPreferences.getScreenSize(this).x;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
            mapLayout.setLayoutParams(params);

            if (AppPreferences.isLocationEnabled(getApplicationContext())) {

                gpsLayout.setVisibility(View.GONE);
                mapLayout.setVisibility(View.VISIBLE);
                if (googleMapAvailable) {
                    googleMapLayout.setVisibility(View.VISIBLE);
                    osmMapLayout.setVisibility(View.GONE);

                    if (googleMap == null) {
                        // The Google map is fetched once from the SupportMapFragment, and setupMap
                        // runs only when a map was returned.
                        googleMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView)).getMap();
                        if (googleMap != null) {
                            setupMap();
                        }
                    }
                    googleMapButton.setOnClickListener(this);
                } else {
                    googleMapLayout.setVisibility(View.GONE);
                    osmMapLayout.setVisibility(View.VISIBLE);
                    // The osmdroid path calls setupMap on every layout pass, so the map view is
                    // looked up and its tile source set again each time.
                    setupMap();
                    osmMapButton.setOnClickListener(this);
                }
            } else {
                gpsLayout.setVisibility(View.VISIBLE);
                mapLayout.setVisibility(View.GONE);
                googleMapLayout.setVisibility(View.GONE);
                osmMapLayout.setVisibility(View.GONE);
                gpsLayout.setLayoutParams(params);
                // Tapping the prompt reaches the layoutActiveGps case in onClick, which opens the
                // system location settings.
                gpsLayout.setOnClickListener(this);
            }
        }
    }

    /**
     * Rebuilds the map layout, then shows the stored point only in edit mode when both coordinates
     * are non-NaN and non-zero. Otherwise it resets the location views and looks up the current
     * position. Because this test uses AND, an edit post at (0, 12.5) counts as having no location
     * here, although saveLastLocation would store it.
     */
    final void loadLocationState() {
        setupMapLayout();
        if (moveType.equals("move_edit_contents") &&
                !Double.isNaN(timeline.getXpos()) && !Double.isNaN(timeline.getYpos()) &&
                timeline.getXpos() != 0.0 && timeline.getYpos() != 0.0) {
            showLocationOnMap(timeline.getXpos(), timeline.getYpos());
            updateLocationViews(true);
        } else {
            updateLocationViews(false);
            requestCurrentLocation();
        }
    }

    /**
     * A focused view is needed for its window token; with no focus, nothing is done.
     */
    final void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * deleteMapButton is found here on both branches, which is why updateLocationViews depends on
     * this method. The Google branch adjusts the map's UI settings.
     */
    private void setupMap() {
        deleteMapButton = (CustomAlphaPushButton) findViewById(R.id.buttonDeleteMap);
        if (googleMapAvailable) {
            googleMap.c();
            googleMap.getUiSettings().a();

            googleMap.getUiSettings().a(false);
            googleMap.getUiSettings().b(false);
        } else {
            osmMapView = (MapView) findViewById(R.id.osm_mapview);
            osmMapView.setTileSource(TileSourceFactory.MAPNIK);
            osmMapView.setBuiltInZoomControls(false);
            osmMapView.setHorizontalScrollBarEnabled(false);
            osmMapView.setVerticalScrollBarEnabled(false);
            // Equal minimum and maximum levels fix the osmdroid zoom at 12.
            osmMapView.setMaxZoomLevel(12);
            osmMapView.setMinZoomLevel(12);
        }

        deleteMapButton.setOnClickListener(this);
    }

    /**
     * Runs only when location is enabled both in AppConfig and on the device. On the Google map,
     * the first enabled provider with a last-known fix wins and the camera moves there at zoom 14
     * without a marker. If no provider has a fix, locationListener is registered on every enabled
     * provider and the method returns.
     */
    final void requestCurrentLocation() {
        if (AppConfig.locationEnabled && AppPreferences.isLocationEnabled(getApplicationContext())) {
            if (googleMapAvailable) {
                LocationManager lm = (LocationManager) getSystemService(this.LOCATION_SERVICE);
                Location location = null;
                List<String> providers = lm.getProviders(true);
                for (String provider : providers) {
                    location = lm.getLastKnownLocation(provider);
                    if (location != null) {
                        break;
                    }
                }
                if (location == null) {
                    for (String provider : providers) {
                        // Updates arrive at most every 500 ms and only after a move of at least 15
                        // metres.
                        lm.requestLocationUpdates(provider, 500, 15, locationListener);
                    }
                    return;
                }
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
                cameraBuilder.target = currentLatLng;
                cameraBuilder.zoom = 14.0f;
                CameraPosition cameraPosition = cameraBuilder.build();
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
            } else {
                // The previous overlay is disabled before it is replaced, so it stops receiving
                // location updates.
                if (myLocationOverlay != null) {
                    myLocationOverlay.disableMyLocation();
                    myLocationOverlay.disableFollowLocation();
                }
                myLocationOverlay = new MyLocationOverlay(this, osmMapView);
                myLocationOverlay.enableMyLocation();

                myLocationOverlay.enableFollowLocation();
                osmMapView.invalidate();

                myLocationOverlay.enableMyLocation();
                myLocationOverlay.enableFollowLocation();
            }
        }
    }

    /**
     * Admins get a "modify" or "write" title and no member list. Other members get the whisper_to
     * title and an empty adapter set on the list view, and then an asynchronous host member load
     * reports to HostMemberListCallback.
     */
    private void setupMemberDropDown() {
        final HostMemberApi hostMemberApi = new HostMemberApi(this, this);
        if (member.isAdmin()) {
            if (titleView != null) {
                if (moveType.equals("move_edit_contents")) {
                    titleView.setText(getString(R.string.modify));
                } else {
                    titleView.setText(getString(R.string.write));
                }
            }
        } else {
            if (titleView != null) {
                titleView.setText(getString(R.string.whisper_to));
            }
            hostMembers = new ArrayList<HostMember>();
            memberAdapter = new HostSpinnerAdapter(getApplicationContext(), hostMembers);
            memberListView.setAdapter(memberAdapter);
            hostMemberApi.loadHostMembers(new HostMemberListCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        if (resultCode == RESULT_OK) {
            if (requestCode == audioRequestCode) {
                // The recorder's extras replace all three audio fields; a missing duration becomes
                // 0.
                audioUrl = resultIntent.getStringExtra("audio_url");
                audioThumbUrl = resultIntent.getStringExtra("audio_thumb_url");
                audioDuration = resultIntent.getLongExtra("audio_duration", 0);
                updateAudioView(audioUrl);

                if (audioUrl != null && audioUrl.length() > 0) {
                    // The thumbnail is a local path, so the file scheme is added before loading.
                    String url = "file://" + audioThumbUrl;
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url, displayOptions,
                            new ActivityBitmapLoadListener(this));
                    ((TextView) findViewById(R.id.textViewAudioDuration)).setText(AppPreferences.formatDuration(audioDuration));
                }
            } else if (requestCode == imageRequestCode) {
                // The old list is cleared and then replaced by the list from the picker. The
                // adapter gets the new list and the pager jumps to the last page, for example
                // index 2 for three pictures.
                imageList.clear();
                imageList = resultIntent.getParcelableArrayListExtra("image_list");

                imageAdapter.setItems(imageList);
                imagePager.setCurrentItem(imageList.size() - 1);

            } else if (requestCode == locationRequestCode) {
                // Missing extras default to 0.0. A NaN in either value means the location was
                // removed, and the timeline is reset to (0, 0) with an empty address.
                double xPos = resultIntent.getDoubleExtra("lat", 0.0);
                double yPos = resultIntent.getDoubleExtra("lon", 0.0);
                String address = resultIntent.getStringExtra("address");
                if (Double.isNaN(xPos) || Double.isNaN(yPos)) {
                    timeline.setXpos(0.0);
                    timeline.setYpos(0.0);
                    timeline.setAddress("");
                    hasLocation = false;
                    updateLocationViews(false);
                } else {
                    // Without an address from the picker, the geocoder builds one and sets
                    // countryCode along the way.
                    if (address == null || address.length() <= 0) {
                        address = resolveAddress(xPos, yPos);
                    }
                    hasLocation = true;
                    updateLocationViews(true);
                    timeline.setXpos(xPos);
                    timeline.setYpos(yPos);
                    timeline.setAddress(address);
                    // The picker's country code overrides the one resolveAddress may have set.
                    // When the extra is absent, resolveAddress runs again only for its countryCode
                    // side effect.
                    countryCode = resultIntent.getStringExtra("country_code");
                    if (countryCode == null) {
                        resolveAddress(xPos, yPos);
                    }
                    timezone = resultIntent.getStringExtra("timezone");
                    showLocationOnMap(xPos, yPos);
                }
            }
        } else {
            // Back from the system location settings with location on: if the network provider is
            // off, accuracy tips are shown with setting and cancel listeners; otherwise the
            // location state is reloaded.
            if (requestCode == gpsRequestCode) {
                if (AppPreferences.isLocationEnabled(getApplicationContext())) {
                    LocationManager mgr = (LocationManager) getSystemService(this.LOCATION_SERVICE);
                    if (!mgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.location_accuracy_tips)).setMessage(getResources().getString(R.string.location_accuracy_tips_content) + "\n - " + getResources().getString(R.string.high_accuracy)).setPositiveButton(getResources().getString(R.string.setting), new TimelineExportMessageSettingClickListener(this))
                                .setNegativeButton(getResources().getString(R.string.cancel), new TimelineExportMessageOkClickListener(this)).show();
                    } else {
                        loadLocationState();
                    }
                }
            } else if (requestCode == settingsRequestCode) {
                if (AppPreferences.isLocationEnabled(getApplicationContext())) {
                    loadLocationState();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open member dropdown is closed first; only a further back press asks to leave the
        // screen.
        if (dropDownLayout != null && dropDownLayout.getVisibility() == View.VISIBLE) {
            dropDownLayout.setVisibility(View.GONE);
        } else {
            showConfirmDialog(3);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewGoogleMap:
            case R.id.imageViewOsmMap: {
                // getMapIntent may return null, and then nothing starts. The picker receives the
                // current coordinates, address and move type "write_location", and its result
                // arrives under locationRequestCode.
                Intent intent = AppPreferences.getMapIntent(this);
                if (intent != null) {
                    intent.putExtra("move_type", "write_location");
                    intent.putExtra("x_pos", timeline.getXpos());
                    intent.putExtra("y_pos", timeline.getYpos());
                    intent.putExtra("address", timeline.getAddress());
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, locationRequestCode);
                }
                break;
            }
            case R.id.buttonDeleteMap: {
                // The reset itself runs only when the user confirms, inside
                // TimelineExportMessageResetClickListener.
                new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.question_delete_location))
                        .setPositiveButton(getResources().getString(R.string.confirm), new TimelineExportMessageResetClickListener(this))
                        .setNegativeButton(getResources().getString(R.string.cancel), null).show();
                break;
            }
            case R.id.layoutActiveGps: {
                // The result returns under gpsRequestCode, and onActivityResult then checks again
                // whether location is on.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(intent, gpsRequestCode);
                break;
            }
            case R.id.layout_record: {
                Intent intent = new Intent(getApplicationContext(), com.privalia.tara.ui.RecordActivity.class);
                // A newly recorded clip takes priority; otherwise the post's stored audio url is
                // passed, so the recorder opens with the audio currently attached.
                if (audioUrl != null && audioUrl.length() > 0) {
                    intent.putExtra("audio_url", audioUrl);
                } else {
                    intent.putExtra("audio_url", timeline.getAudioUrl());
                }
                intent.putExtra("move_type", moveType);

                startActivityForResult(intent, audioRequestCode);
                break;
            }
            case R.id.buttonDeleteAudio: {
                // The audio is removed only after confirmation, by
                // TimelineExportMessageClearAudioClickListener.
                new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.question_delete_voice))
                        .setPositiveButton(getResources().getString(R.string.confirm), new TimelineExportMessageClearAudioClickListener(this))
                        .setNegativeButton(getResources().getString(R.string.cancel), null).show();
                break;
            }
            case R.id.button:
                submitMessage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The launch extras must exist, since they are read without a null
        // check. googleMapAvailable and the two map buttons must be set before setupMapLayout. The
        // picture list must exist before its adapter is made.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_message);

        screenWidth = AppPreferences.getScreenSize(this).x;

        Bundle b = getIntent().getExtras();
        moveType = b.getString("move_type");

        // Displayer Option
        final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.resetViewBeforeLoading(true);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        // EXIF orientation is applied when images load, and EXACTLY scales them to the target view
        // size.
        builder.considerExifParams(true);
        displayOptions = builder.build();

        member = AppPreferences.getLoginMember(this);

        timeline = new TimeLineData();

        timelinePresenter = new TimelineApi(this, this);

        // The toolbar is assigned before setupActionBar is called, and its title view and home
        // layout are looked up only when it exists.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();
        dropDownLayout = (RelativeLayout) findViewById(R.id.layoutDropDownMember);
        memberListView = (ListView) findViewById(R.id.listViewDropDownMember);

        if (toolbar != null) {
            titleView = (TextView) toolbar.findViewById(R.id.txtTitle);
            ((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new ExportClickListener(this));

            this.setupMemberDropDown();
        }

        imagePager = (HoneyViewPager) findViewById(R.id.layout_image);
        messageEditText = (BackPressEditText) findViewById(R.id.editTextMessage);

        // 0: Google Play 서비스 사용 가능
        googleMapAvailable = (com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == 0);
        googleMapButton = findViewById(R.id.imageViewGoogleMap);
        osmMapButton = findViewById(R.id.imageViewOsmMap);

        setupMapLayout();

        RelativeLayout recordLayout = (RelativeLayout) findViewById(R.id.layout_record);
        if (AppConfig.audioEnabled) {
            recordLayout.setVisibility(View.VISIBLE);
            audioThumbnailView = (ImageView) findViewById(R.id.imageViewAudioThumbnail);
            deleteAudioButton = (CustomAlphaPushButton) findViewById(R.id.buttonDeleteAudio);
            // The recording area is square like the pictures, with a dp_5 margin above and below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    screenWidth);
            int bottomMargin = (int) getApplicationContext().getResources().getDimension(R.dimen.dp_5);
            params.setMargins(0, bottomMargin, 0, bottomMargin);
            recordLayout.setLayoutParams(params);
            recordLayout.setOnClickListener(this);

            updateAudioView(audioUrl);
        } else {
            recordLayout.setVisibility(View.GONE);
        }


        submitButton = (Button) findViewById(R.id.button);
        submitButton.setText(getString(R.string.do_feed));

        setupMemberDropDown();

        // The picture pager is square too, and reservedHeight records that height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
        imagePager.setLayoutParams(params);
        reservedHeight = screenWidth;
        imagePager.setOffscreenPageLimit(2);
        // From Ice Cream Sandwich on, the pager is padded on both sides and given a negative page
        // margin, and clipChildren is turned off so that neighbouring pages can draw into the
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            imagePager.setClipChildren(false);
            int spacing = (int) getApplicationContext().getResources().getDimension(R.dimen.dp_8);
            int pageSpacing = (int) getApplicationContext().getResources().getDimension(R.dimen.dp_4);
            imagePager.setPadding(spacing, 0, spacing, 0);
            imagePager.setPageMargin(-pageSpacing);
        }
        imageList = new ArrayList<FeedImageData>();
        imageAdapter = new ImagePagerAdapter(getApplicationContext(), imageList, imageItemListener);
        imagePager.setAdapter(imageAdapter);

        // The keyboard helpers are used only when both audio and location are disabled. When
        // either is enabled, no layout or touch listener is attached.
        boolean needKeyboard = false;
        if (com.privalia.tara.config.AppConfig.audioEnabled || com.privalia.tara.config.AppConfig.locationEnabled) {
            needKeyboard = false;
        } else {
            needKeyboard = true;
        }
        // Clearing focus and hiding the cursor keep the keyboard closed when the screen opens;
        // tapping the box or confirming dialog type 1 brings it back.
        messageEditText.clearFocus();
        messageEditText.setCursorVisible(false);
        messageEditText.setOnClickListener(new ScrollFocusClickListener(this, needKeyboard));

        messageEditText.setOnLongClickListener(new EditLongClickListener(this));
        messageEditText.setOnBackPressListener(new EditFocusClearCallback(this));
        if (needKeyboard) {
            RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootView);
            final ViewTreeObserver vto = messageEditText.getViewTreeObserver();
            if (vto != null) {
                vto.addOnGlobalLayoutListener(new LineCountLayoutListener(this, rootView));
            }
            messageEditText.setOnTouchListener(new EditTouchListener(this));
        }
        messageEditText.setMovementMethod(LinkMovementMethod.getInstance());
        messageEditText.addTextChangedListener(new MessageTextWatcher(this, needKeyboard));
        // Non-admins read the "cost" extra, which is 0 when missing. For admin edits, the stored
        // post is requested only for a seq of 0 or more, and the early return skips both the
        // location lookup and setupClickListeners.
        if (!member.isAdmin()) {
            cost = b.getLong("cost");
        } else if (moveType.equals("move_edit_contents")) {
            long seq = b.getLong("timeline_seq", -1);
            if (seq >= 0) {
                // setup edit
                this.timelinePresenter
                        .getTimeline(member.getMemberSeq(), seq, new TimelineLoadCallback(this));
            }
            return;
        }
        requestCurrentLocation();
        setupClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The done item from this menu is handled in onOptionsItemSelected, which submits the
        // post.
        getMenuInflater().inflate(R.menu.actionbar_menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        hideKeyboard();
        AppPreferences.unbindDrawables(AppPreferences.getRootView(this));
        // The map fragment is removed only while it is resumed, and the Google map reference is
        // then cleared.
        if (googleMap != null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
            if (mapFragment.isResumed()) {
                getSupportFragmentManager().beginTransaction().remove(mapFragment).commit();
            }
            googleMap = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Done submits the post, home asks before leaving, and any other item goes to the base
        // class.
        if (item.getItemId() == R.id.btn_done) {
            submitMessage();
            handled = true;
        } else if (item.getItemId() == android.R.id.home) {
            showConfirmDialog(3);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns back on the osmdroid location tracking that onPause switched off.
        if (myLocationOverlay != null) {
            myLocationOverlay.enableMyLocation();
            myLocationOverlay.enableFollowLocation();
        }
    }

    @Override
    protected void onPause() {

        // Updates are removed only when AppConfig enables location, which is the only case in
        // which requestCurrentLocation registers them.
        if (locationListener != null) {
            if (AppConfig.locationEnabled) {
                LocationManager lm = (LocationManager) getSystemService(this.LOCATION_SERVICE);
                lm.removeUpdates(locationListener);
            }
        }
        if (myLocationOverlay != null) {
            myLocationOverlay.disableMyLocation();
            myLocationOverlay.disableFollowLocation();
        }
        hideKeyboard();
        super.onPause();
    }
}
