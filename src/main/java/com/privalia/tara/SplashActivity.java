/*
 * Splash screen that records the user's country and time zone, then moves on after a minimum
 * display time. onCreate posts SplashInitRunner to start the setup. The time zone comes from the
 * last known location through the Google Maps time zone service. When location is off or unknown,
 * the network country and device time zone are used instead. Both paths end in
 * saveCountryAndProceed, which waits out the rest of two seconds from startTime before running
 * SplashTimerTask.
 */
package com.privalia.tara;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.crashlytics.android.d;
import com.privalia.honeyside.R;
import com.privalia.tara.api.MemberApi;
import com.privalia.tara.data.IntroImgMediaData;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

public class SplashActivity extends BaseActivity {
    
    /**
     * Set true in onCreate and read by GCMIntentService to decide whether to fetch timeline
     * entries.
     */
    public static boolean isActive = false;
    
    private TelephonyManager telephonyManager;
    /**
     * Taken in onCreate and used to measure how long the splash has been visible.
     */
    private long startTime;	

	CountDownTimer countDownTimer;
	MemberApi jsonRequester;
	
    ArrayList<IntroImgMediaData> introImageList;
    IntroImgDownloadTask connectivityReceiver;
    BroadcastReceiver receiver = null;

    /**
     * The network country, upper-cased, overrides the locale's country when non-empty; the time
     * zone is the device's default.
     */
    final void detectCountry() {
    	final Calendar cal = Calendar.getInstance();
		final TimeZone tz = cal.getTimeZone();
		
    	String countryCode = Locale.getDefault().getCountry();
    	if (telephonyManager.getNetworkCountryIso() != null && telephonyManager.getNetworkCountryIso().length() > 0)  {
    		countryCode = telephonyManager.getNetworkCountryIso();
    		countryCode = countryCode.toUpperCase();
    	}
    	
    	saveCountryAndProceed(countryCode, tz.getID());
    }

    // Falls back to the network country and device time zone when no location is known.
    static void requestTimezone(SplashActivity activity) {
        Location location = null;
        // Providers are tried in the order getProviders returns, and the first non-null last-known
        // fix is used.
        if (AppPreferences.isLocationEnabled(activity)) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : locationManager.getProviders(true)) {
                location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    break;
                }
            }
            if (location == null) {
                activity.detectCountry();
                return;
            }
            // Coordinates are stored before the request, so they are kept even if it fails.
            AppPreferences.putStringPreference(activity, "key.last_latitude", String.valueOf(location.getLatitude()));
            AppPreferences.putStringPreference(activity, "key.last_longitude", String.valueOf(location.getLongitude()));
            LocationTimezoneCallback listener = new LocationTimezoneCallback(activity, location);
            SplashFailListener errorListener = new SplashFailListener(activity);
            // The answer goes to LocationTimezoneCallback and failures go to SplashFailListener.
            activity.jsonRequester.requestPath("https://maps.googleapis.com/maps/api/timezone/json?location="
                    + location.getLatitude() + "," + location.getLongitude()
                    + "&timestamp=1331161200&sensor=false", listener, errorListener);
            return;
        }
        activity.detectCountry();
    }
    
    public final void saveCountryAndProceed(String countryCode, String timezoneId) {
		hideLoading();
		AppPreferences.putStringPreference(this, "key.country_code", countryCode.toUpperCase());
		AppPreferences.putStringPreference(this, "key.timezoneId", timezoneId);
    	    
		// For example, 500 ms after startTime the timer waits 1500 ms; after 2500 ms the max
		// clamps the wait to 0.
		long remain = Math.max(0L, 2000 - (System.currentTimeMillis() - startTime));
		
		hideLoading();
		SplashTimerTask task = new SplashTimerTask(this); 
		new Timer().schedule(task, remain);
    }
	
	
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	// Killing the process after finishing ends any background work along with the splash.
    	android.os.Process.killProcess(android.os.Process.myPid());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        d.a(this);
        
        setContentView(R.layout.splash);
        LinearLayout ll = (LinearLayout) findViewById(R.id.layoutTemp);
        final GLSurfaceView glView = new GLSurfaceView(this);
        ll.addView(glView);
        glView.setRenderer(new SplashGlRenderer(this));

        jsonRequester = new MemberApi(getApplicationContext(), this);
        
        // Recorded before the asynchronous setup, so the two-second minimum counts from activity
        // creation.
        startTime = System.currentTimeMillis();
        
        introImageList = new ArrayList<IntroImgMediaData>();        

        connectivityReceiver = new IntroImgDownloadTask(this, (byte) 0);	

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
        	actionBar.hide();
        }
        
        // Set before the init runner is posted, so push handling sees the splash as active from
        // here on.
        isActive = true;
        
        showLoading();
        ((RelativeLayout)findViewById(R.id.splashScreen)).post(new SplashInitRunner(this));
    }

	@Override
	protected void onPause() {
		super.onPause();
		
		// Leaving the splash in any way finishes it, so it is not returned to later.
		SplashActivity.this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// receiver is assigned elsewhere; the null check skips unregistering when it was never
		// set.
		if(receiver != null) {			
			unregisterReceiver(receiver);
		}
	}
	
}
