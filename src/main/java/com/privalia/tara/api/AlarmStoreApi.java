/*
 * Wraps the alarm store and points endpoints behind one requester. Each public method cancels what
 * this instance still has queued, builds an ApiJsonRequest for a fixed path through
 * RequestFactory, and adds it to the queue. Replies go to small listener classes that parse the
 * JSON into a Callback or ListCallback, or straight to a caller's Response.Listener. Errors go to
 * one of three places: defaultErrorListener, a caller's listener, or a retry listener. A retry
 * listener calls the same method again after a pause and counts attempts in the retryCount field
 * that all such listeners share.
 */
package com.privalia.tara.api;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.ui.BaseActivity;

import org.json.JSONObject;

public final class AlarmStoreApi extends BaseCommentRequester {
	
	/**
	 * Optional and left null by the first constructor. List methods call onResult(true) before
	 * sending. MemberResponseListener and SleepSoundListListener call onResult(false) once a reply
	 * arrives.
	 */
	BooleanCallback progressListener;
	
	/**
	 * Initialised after the superclass constructor and before either constructor body, so it
	 * exists for every request. It is the final stop for calls without their own error handling
	 * and for retry listeners that give up.
	 */
	protected Response.ErrorListener defaultErrorListener = new CommunityErrorListener(this);
    
    /**
     * Leaves progressListener null, so the list methods skip their progress notifications.
     */
    public AlarmStoreApi(Context context, ProgressDialogHelper progressDialogHelper) {
     	super(context, progressDialogHelper);
    }
    
    /**
     * The only constructor that sets progressListener. Passing a null listener behaves like the
     * other constructor.
     */
    public AlarmStoreApi(Context context, BaseActivity activity, BooleanCallback listener) {
     	super(context, activity);
     	
     	progressListener = listener;
    }
    
    public final void getAlarmPoints(Bundle params, Callback<Integer> callback) {
    	// Volley's cancelAll(tag) cancels every queued or running request tagged with this
    	// instance and does not deliver a cancelled request's reply. A new call from this object
    	// therefore silently supersedes any earlier one still in flight.
    	requestQueue.cancelAll(this);

    	PointCountResponseListener responseListener = new PointCountResponseListener(this, callback);
    	
    	// showLoading runs before queuing. AlarmPhotoResponseListener, MemberResponseListener and
    	// the sleep sound listeners call hideLoading first thing.
    	showLoading();
    	// No retry listener here, so a single failure goes straight to defaultErrorListener.
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "candy/function/alarm/point.json", params, null, responseListener, defaultErrorListener, this);
        requestQueue.add(request);
    }
    
    public final void getAlarmMembers(Bundle params, Callback<Member> callback) {
    	requestQueue.cancelAll(this);

    	MemberResponseListener3 responseListener = new MemberResponseListener3(this, callback);
    	
    	showLoading();
    	// Same single-attempt flow as getAlarmPoints, with MemberResponseListener3 parsing the
    	// reply.
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "candy/function/alarm.json", params, null, responseListener, defaultErrorListener, this);
        requestQueue.add(request);
    }
    
    /**
     * Sends without showLoading. Errors go to a RetryContextErrorListener that holds the same
     * context, params and callback.
     */
    public final void getWeather(Context context, Bundle params, Callback<String> callback) {
    	requestQueue.cancelAll(this);

    	AlarmWeatherResponseListener responseListener = new AlarmWeatherResponseListener(this, context, callback);
    	
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/weather.json", params, null, responseListener, new RetryContextErrorListener(this, context, params, callback), this);
        requestQueue.add(request);
    }
    
    /**
     * Notifies progressListener and calls showLoading, then picks the endpoint from type.
     */
    public final void getAlarmPhotos(int type, Bundle params, Bundle reqParams, ListCallback<AlarmPhoto> callback) {
    	requestQueue.cancelAll(this);

    	if ( progressListener != null ) {
    		progressListener.onResult(true);
    	}
    	// type 2 lists purchased photos, every other type the full photo list
    	String path = "store/alarm/list/photo.json";
    	if ( type == 1 ) {
    		path = "store/alarm/list/photo.json";
    	}
    	else if ( type == 2 ) {
    		path = "store/alarm/purchase/list/photo.json";
    	}
    	else if ( type == 3 ) {
    		path = "store/alarm/list/photo.json";
    	}
    	AlarmPhotosResponseListener responseListener = new AlarmPhotosResponseListener(this, callback);
    	
    	showLoading();
    	// The chosen type is handed to BundleRetryListener along with both bundles and the
    	// callback.
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, path, params, reqParams, responseListener, new BundleRetryListener(this, type, params, reqParams, callback), this);
        requestQueue.add(request);
    }
    
    /**
     * Passes null as the error listener and never calls showLoading, so nothing in this class
     * reacts when the request fails.
     */
    public final void getTomorrowWeather(Context context, Bundle params, Callback<String> callback) {
    	requestQueue.cancelAll(this);

    	SleepWeatherResponseListener responseListener = new SleepWeatherResponseListener(this, context, callback);
    	
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/tomorrow/weather.json", params, null, responseListener, null, this);
        requestQueue.add(request);
    }
    
    public final void getAlarmSoundList(Bundle params, Bundle reqParams, ListCallback<AlarmSound> callback) {
    	requestQueue.cancelAll(this);

    	if ( progressListener != null ) {
    		progressListener.onResult(true);
    	}
    	AlarmSoundsResponseListener responseListener = new AlarmSoundsResponseListener(this, callback);
    	
    	showLoading();
    	// Errors go to RetryBundlesErrorListener, which receives both bundles and the callback.
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/list/sound.json", params, reqParams, responseListener, new RetryBundlesErrorListener(this, params, reqParams, callback), this);
        requestQueue.add(request);
    }
    
    /**
     * Same single-attempt flow as getAlarmPoints against the sleep points endpoint, with
     * PointTotalResponseListener reading the reply.
     */
    public final void getSleepPoints(Bundle params, Callback<Integer> callback) {
    	requestQueue.cancelAll(this);

    	PointTotalResponseListener responseListener = new PointTotalResponseListener(this, callback);
    	
    	showLoading();
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "candy/function/sleep/point.json", params, null, responseListener, defaultErrorListener, this);
        requestQueue.add(request);
    }
    
    /**
     * Same flow as getAlarmMembers for the sleep endpoint. There is no retry; failures go to
     * defaultErrorListener.
     */
    public final void getSleepMembers(Bundle params, Callback<Member> callback) {
    	requestQueue.cancelAll(this);

    	MemberInfoResponseListener responseListener = new MemberInfoResponseListener(this, callback);
    	
    	showLoading();
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "candy/function/sleep.json", params, null, responseListener, defaultErrorListener, this);
        requestQueue.add(request);
    }
    
    /**
     * Fetches the sleep sound list with no retry, so one failure goes to defaultErrorListener.
     * getSleepSoundListAlt hits the same path with a retrying error listener and
     * SleepSoundListListener instead.
     */
    public final void getSleepSoundList(Bundle params, Bundle reqParams, ListCallback<SleepSound> callback) {
    	requestQueue.cancelAll(this);

    	if ( progressListener != null ) {
    		progressListener.onResult(true);
    	}
    	SleepSoundsResponseListener responseListener = new SleepSoundsResponseListener(this, callback);
    	
    	showLoading();
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/list/sleep_sound.json", params, reqParams, responseListener, defaultErrorListener, this);
        requestQueue.add(request);
    }
    
    public final void getAlarmPhotoList(Bundle params, Bundle reqParams, ListCallback<AlarmPhoto> callback) {
    	requestQueue.cancelAll(this);

    	if ( progressListener != null ) {
    		progressListener.onResult(true);
    	}
    	PhotoListResponseListener responseListener = new PhotoListResponseListener(this, callback);

    	showLoading();
    	// Errors go to RetryListListener, which carries both bundles and the callback.
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/list/photo.json", params, reqParams, responseListener, new RetryListListener(this, params, reqParams, callback), this);
        requestQueue.add(request);
    }
    
    /**
     * Variant for callers that parse the JSON themselves, with no showLoading or progress notice.
     * The caller's listener gets the raw reply. Failures are retried by AlarmPhotoErrorRetry,
     * which calls this method again and hands the fourth consecutive failure to the caller's
     * errorListener.
     */
    public final void getAlarmPhotosJson(Bundle params, Bundle reqParams, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    	requestQueue.cancelAll(this);

    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/list/photo.json", params, reqParams, listener, new AlarmPhotoErrorRetry(this, errorListener, params, reqParams, listener), this);
        requestQueue.add(request);
    }
    
    /**
     * Same endpoint and response listener as getAlarmPhotoList. It skips the progressListener
     * notice and sends errors to RetryBundlesErrorListener2.
     */
    public final void getAlarmPhotoListAlt(Bundle params, Bundle reqParams, ListCallback<AlarmPhoto> callback) {
    	requestQueue.cancelAll(this);

    	PhotoListResponseListener responseListener = new PhotoListResponseListener(this, callback);
    	
    	showLoading();
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/list/photo.json", params, reqParams, responseListener, new RetryBundlesErrorListener2(this, params, reqParams, callback), this);
        requestQueue.add(request);
    }
    
    /**
     * SleepSoundErrorListener re-enters this method on each retry, so
     * progressListener.onResult(true) and showLoading run again for every attempt. After the
     * fourth consecutive failure the error goes to defaultErrorListener.
     */
    public final void getSleepSoundListAlt(Bundle params, Bundle reqParams, ListCallback<SleepSound> callback) {
    	requestQueue.cancelAll(this);

    	if ( progressListener != null ) {
    		progressListener.onResult(true);
    	}
    	SleepSoundListListener responseListener = new SleepSoundListListener(this, callback);
    	
    	showLoading();
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/list/sleep_sound.json", params, reqParams, responseListener, new SleepSoundErrorListener(this, params, reqParams, callback), this);
        requestQueue.add(request);
    }
    
    public final void getAllAlarms(Bundle params, Bundle reqParams, Response.Listener<JSONObject> response) {
    	requestQueue.cancelAll(this);

    	// PassThroughResponseListener2 wraps the caller's listener. The error listener keeps the
    	// raw listener plus both bundles.
    	PassThroughResponseListener2 listener = new PassThroughResponseListener2(this, response);
    	
    	showLoading();
    	Request request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/list/all.json", params, reqParams, listener, new RetryBundlesListenerErrorListener(this, params, reqParams, response), this);
    	// Replaces the request's retry policy: a 10000 ms first timeout, up to 3 Volley retries,
    	// and a multiplier of 1.0. Since Volley adds timeout times multiplier on each retry, the
    	// attempts wait 10, 20, 40 and 80 seconds before a timeout reaches the error listener.
    	request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
        requestQueue.add(request);
    }
    
    /**
     * No loading state. The caller's listener gets the raw reply, and AlarmListErrorRetry calls
     * this method again on failure, ending at defaultErrorListener after the fourth failure in a
     * row.
     */
    public final void getAllPurchasedAlarms(Bundle params, Bundle reqParams, Response.Listener<JSONObject> response) {
    	requestQueue.cancelAll(this);

    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/purchase/list/all.json", params, reqParams, response, new AlarmListErrorRetry(this, params, reqParams, response), this);
        requestQueue.add(request);
    }
    
    /**
     * RetryRequestListener holds the caller's errorListener along with the bundles and listener.
     * getPurchasedSounds and getPurchasedSleepSounds follow the same pattern with
     * RetryRequestListener2 and RetryRequestListener3.
     */
    public final void getPurchasedPhotos(Bundle params, Bundle reqParams, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    	requestQueue.cancelAll(this);

    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/purchase/list/photo.json", params, reqParams, listener, new RetryRequestListener(this, errorListener, params, reqParams, listener), this);
        requestQueue.add(request);
    }
    
    public final void getPurchasedSounds(Bundle params, Bundle reqParams, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    	requestQueue.cancelAll(this);

    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/purchase/list/sound.json", params, reqParams, listener, new RetryRequestListener2(this, errorListener, params, reqParams, listener), this);
        requestQueue.add(request);
    }
    
    public final void getPurchasedSleepSounds(Bundle params, Bundle reqParams, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    	requestQueue.cancelAll(this);

    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, "store/alarm/purchase/list/sleep_sound.json", params, reqParams, listener, new RetryRequestListener3(this, errorListener, params, reqParams, listener), this);
        requestQueue.add(request);
    }
    
    public final void purchaseAlarmSound(int streamIndex, Bundle params, Callback<AlarmPhoto> callback) {
    	requestQueue.cancelAll(this);

    	// %d fills in the item index; for example, streamIndex 12 gives
    	// store/alarm/sound/purchase/12.json.
    	String path = String.format("store/alarm/sound/purchase/%d.json", streamIndex );
        AlarmPhotoResponseListener2 responseListener = new AlarmPhotoResponseListener2(this, callback);
		showLoading();
		// Purchases are sent once with no retry listener, so a failure goes to
		// defaultErrorListener.
		ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, path, params, null, responseListener, defaultErrorListener, this);
		requestQueue.add(request);
    }
    
    public final void purchaseSleepSound(int streamIndex, Bundle params, Callback<SleepSound> callback) {
    	requestQueue.cancelAll(this);

    	String path = String.format("store/alarm/sleep_sound/purchase/%d.json", streamIndex );
        // SleepSoundResponseListener reads the bought item from the reply's sleep_sound field.
        SleepSoundResponseListener responseListener = new SleepSoundResponseListener(this, callback);
        showLoading();
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, path, params, null, responseListener, defaultErrorListener, this);
        requestQueue.add(request);
    }
    
    public final void purchasePhoto(int streamIndex, Bundle params, Callback<AlarmPhoto> callback) {
    	requestQueue.cancelAll(this);

    	String path = String.format("store/alarm/photo/purchase/%d.json", streamIndex );
        // AlarmPhotoResponseListener reads the bought photo from the reply's photo field.
        AlarmPhotoResponseListener responseListener = new AlarmPhotoResponseListener(this, callback);
        showLoading();
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, path, params, null, responseListener, defaultErrorListener, this);
        requestQueue.add(request);
    }
    
    /**
     * Unlike the other purchases, the caller's errorListener handles failures directly, without
     * retry. The reply is parsed by MemberResponseListener, which also sends
     * progressListener.onResult(false).
     */
    public final void purchaseGooglePoint(int streamIndex, Bundle params, Bundle reqParams, Callback<Member> callback, Response.ErrorListener errorListener) {
    	requestQueue.cancelAll(this);

    	String path = String.format("candy/purchase/google/point/%d.json", streamIndex );
        MemberResponseListener responseListener = new MemberResponseListener(this, callback);
        
		showLoading();
    	ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null, 0, path, params, reqParams, responseListener, errorListener, this);
        requestQueue.add(request);
    }
    
}
