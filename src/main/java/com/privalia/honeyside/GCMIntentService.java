/*
 * Receives push-messaging callbacks and turns them into app broadcasts and notifications.
 * Registration stores the device token through AppPreferences. Messages are routed by keywords in
 * their "url" extra. Timeline and position messages play a sound, then either fetch the timeline
 * entry when SplashActivity.isActive is set (TimelineCallback then shows the notification) or
 * notify at once. Whisper messages open SlideMainActivity. Each callback also sends its text
 * through MessageBroadcaster so other components can react.
 */
package com.privalia.honeyside;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.privalia.tara.SplashActivity;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.config.SoundPlayer;
import com.privalia.tara.data.Member;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.MessageBroadcaster;

import java.sql.Timestamp;

/**
 * Service class responsible to get event from GCM server.
 * 
 */
public class GCMIntentService extends com.google.android.gcm.GCMBaseIntentService {

    public GCMIntentService() {
        // The sender ID string is passed to the base class, which uses it when registering the
        // device.
        super("YOUR_GCM_SENDER_ID");
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
    	// Save device token.
        AppPreferences.setDeviceToken(context, registrationId);        
        // Notify to other components.
        MessageBroadcaster.broadcastMessage(context, getString(R.string.gcm_registered));
    }

    @Override
    protected final void a(Context context) {
    	try {
			MessageBroadcaster.broadcastMessage(context, getString(R.string.gcm_unregistered));
			
			final SharedPreferences prefs = context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	        
	        final boolean flag = prefs.getBoolean("onServer", false);
	        Log.v("GCMRegistrar", "Is registered on server: " + flag);
	        if (flag) {
	            // A missing key yields -1, so any current time is later and the flag is logged as
	            // expired.
	            long expirationTime =
	                    prefs.getLong("onServerExpirationTime", -1);
	            if (System.currentTimeMillis() > expirationTime) {
	                Log.v("GCMRegistrar", "flag expired on: " + new Timestamp(expirationTime));
	            }
	        }
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        // Only the receive action is handled, and getAction must be non-null here.
        if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
        if (intent.getExtras() != null) {
        	String msg = intent.getExtras().getString("msg");
        	String url = intent.getExtras().getString("url"); 
        	
        	// Without a url there is nothing to route, so the message is dropped.
        	if (intent == null || url == null) {
        		return;
        	}
        	                
        	// num is the value getSecondField takes from url; the branches below require it to be
        	// non-empty before using it as a sequence.
        	String num = AppPreferences.getSecondField(url);
        	// Keywords are tested in this order, so a url containing both "timeline" and "whisper"
        	// takes the timeline branch; a url with none of the three keywords is ignored.
        	if (url.contains("timeline")) {
        		SoundPlayer.play(this, R.raw.honey_noti_feed);
        		
        		// With the splash active and a sequence known, the notification waits until the
        		// timeline entry arrives in TimelineCallback; otherwise a plain notification with
        		// sequence "0" is shown now.
        		if (SplashActivity.isActive && num != null && num.length() > 0) {
	        		MessageBroadcaster.broadcastMessage(context, msg);
	        		requestTimeline(context, msg, num);
	        	}
	        	else {
	                MessageBroadcaster.broadcastMessage(context, msg);
	                AppPreferences.showNotification(context, null, msg, "0");
	        	}
            }
        	else if (url.contains("position")) {
        		SoundPlayer.play(this, R.raw.honey_noti_lbs);
        		
    			// Same handling as the timeline branch, differing only in the sound played.
    			if (SplashActivity.isActive && num != null && num.length() > 0) {
	        		MessageBroadcaster.broadcastMessage(context, msg);
	        		requestTimeline(context, msg, num);
	        	}
	        	else {
	                MessageBroadcaster.broadcastMessage(context, msg);
	                AppPreferences.showNotification(context, null, msg, "0");
	        	}
            }
        	else if (url.contains("whisper")) {
	        	// Whisper messages play no sound and are dropped entirely when no sequence is
	        	// found.
	        	if (num != null && num.length() > 0) {
	        		MessageBroadcaster.broadcastMessage(context, msg);
	        		
	                Intent notificationIntent = new Intent(context, SlideMainActivity.class);
	                notificationIntent.putExtra("whisperSeq", num);
		    		// SINGLE_TOP with CLEAR_TOP brings an existing SlideMainActivity to the front
		    		// and delivers whisperSeq to it instead of stacking a new instance.
		    		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		            
		    		AppPreferences.showNotification(context, notificationIntent, msg, num);
	        	}
	        }
            }        	
        }
    }
    
    /**
     * Fetches the timeline entry for the logged-in member asynchronously. num must parse as a
     * long, or parseLong throws NumberFormatException. The result goes to TimelineCallback, which
     * carries msg and num on to the notification.
     */
    private static void requestTimeline(Context context, String msg, String num) {
        TimelineApi timelineApi = new TimelineApi(context);
        final Member member = AppPreferences.getLoginMember(context);
    	long memberSeq = member.getMemberSeq();
    	
    	long timelineSeq = Long.parseLong(num);
    	
    	timelineApi.getTimeline(memberSeq, timelineSeq, new TimelineCallback(context, msg, num));
    }
    
    @Override
    protected void onDeletedMessages(Context context, int total) {    	
    	// total is the count of messages the server dropped, inserted into the gcm_deleted format
    	// string.
    	String msg = getString(R.string.gcm_deleted, total);
        MessageBroadcaster.broadcastMessage(context, msg);
        
        AppPreferences.showNotification(context, null, msg, "0");
    }

    @Override
    public void onError(Context context, String errorId) {
        MessageBroadcaster.broadcastMessage(context, getString(R.string.gcm_error, errorId));
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        MessageBroadcaster.broadcastMessage(context, 
                getString(R.string.gcm_recoverable_error, errorId));
        // After announcing the error, the base class's return value decides whether registration
        // is retried.
        return super.onRecoverableError(context, errorId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A null intent is not forwarded, so the base class only processes real start requests.
        if (intent != null) {
            super.onStart(intent, startId);
        }
    }
}
