/*
 * Application subclass that, when the process starts, builds the shared services other classes
 * reach through static getters: a Volley request queue, and an image loader backed by a disk
 * bitmap cache. It also sets up the AlarmFileManager, the AlarmStore, the Universal Image Loader
 * singleton, Google Analytics and the Facebook SDK. onCreate must run before the getters are used:
 * getHolicAlarmManager and getVolleyImgLoader return null until then. The lazy getters build from
 * appContext, which is also assigned there, and AlarmItemData only draws identifiers once the
 * AlarmStore exists.
 */
package com.privalia.tara.data;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.android.volley.toolbox.ImageLoader;
import com.facebook.FacebookSdk;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.privalia.honeyside.R;
import com.privalia.tara.util.AlarmFileManager;
import com.privalia.tara.util.AlarmStore;
import com.privalia.tara.util.DiskBitmapCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AppContext extends MultiDexApplication {

	private static com.android.volley.RequestQueue mRequestQueue = null;

	private static AlarmFileManager contentManger = null;
	private static AlarmStore holicAlarmManager = null;
	private static ImageLoader imgLoader;
	/**
	 * Wrapped in synchronizedList so single calls from several threads do not corrupt the list.
	 */
	public static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

	// context
	private static AppContext appContext;

	public static GoogleAnalytics analytics;
	public static Tracker tracker;

	private static boolean ACRA_ENABLED = false;

	/**
	 * Lazy creation is a fallback for use before onCreate; it is not synchronized and depends on
	 * appContext already being set.
	 */
	public static AlarmFileManager getContentManger() {
		if (contentManger == null) {
			contentManger = new AlarmFileManager(appContext);
		}

		return contentManger;
	}

	public static AlarmStore getHolicAlarmManager() {
		return holicAlarmManager;
	}

	public static ImageLoader getVolleyImgLoader() {
		return imgLoader;
	}

	public static com.android.volley.RequestQueue getVolleyRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(appContext);
		}

		return mRequestQueue;
	}

	/**
	 * Configures the global Universal Image Loader with a 52428800-byte (50 MB) disk cache and
	 * MD5-hashed file names. LIFO order loads the most recently requested images first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(3);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheSize(52428800);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);

		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());
	}

	/**
	 * Synchronized so concurrent callers share a single tracker; it needs analytics, which
	 * onCreate assigns.
	 */
	public synchronized Tracker getTracker() {
		if (tracker == null) {
			tracker = analytics.newTracker(getString(R.string.analytics_key));
			tracker.enableExceptionReporting(false);
			tracker.enableAdvertisingIdCollection(false);
			tracker.enableAutoActivityTracking(false);
		}

		return tracker;
	}

	/**
	 * appContext is assigned before the queue and managers that take it, and the queue and disk
	 * cache exist before the ImageLoader that wraps them. The AlarmStore is created here, so
	 * default AlarmItemData objects built afterwards receive identifiers.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		analytics = GoogleAnalytics.getInstance(this);
		analytics.dispatchLocalHits();

		appContext = this;
		mRequestQueue = Volley.newRequestQueue(appContext);
		contentManger = new AlarmFileManager(appContext);

		DiskBitmapCache cache = new DiskBitmapCache(this, "timeline", Bitmap.CompressFormat.JPEG);
		imgLoader = new ImageLoader(mRequestQueue, cache);
		holicAlarmManager = new AlarmStore(appContext);

		initImageLoader(getApplicationContext());
		FacebookSdk.sdkInitialize(getApplicationContext());
	}
}
