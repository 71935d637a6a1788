package com.privalia.tara.data;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.h;
import com.google.android.gms.analytics.j;
import com.google.android.gms.analytics.p;
import com.google.android.gms.analytics.r;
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

/**
 * Application subclass holding process-wide singletons, created in onCreate.
 */
public class AppContext extends MultiDexApplication {

	private static com.android.volley.RequestQueue mRequestQueue = null;

	private static AlarmFileManager contentManger = null;
	private static AlarmStore holicAlarmManager = null;
	private static ImageLoader imgLoader;
	/**
	 * Synchronized because image callbacks may touch it from several threads.
	 */
	public static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

	// context
	private static AppContext appContext;

	public static h analytics;
	public static p tracker;

	private static boolean ACRA_ENABLED = false;

	/**
	 * Lazily created as a fallback, but appContext is null until onCreate has run.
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

	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(3);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// Disk cache limit of 52428800 bytes, i.e. 50 * 1024 * 1024.
		config.diskCacheSize(52428800);
		// LIFO loads the most recently requested images first.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);

		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());
	}

	/**
	 * Synchronized so concurrent first calls build a single tracker.
	 */
	public synchronized p getTracker() {
		if (tracker == null) {
			p analyticsTracker = analytics.a(getString(R.string.analytics_key));
			tracker = analyticsTracker;

			synchronized (analyticsTracker) {
				if (analyticsTracker.e != null) {
					Thread.setDefaultUncaughtExceptionHandler(analyticsTracker.e.a);
					analyticsTracker.b("Uncaught exceptions will not be reported to Google Analytics");
				}
			}
			tracker.a = false;
			r activityTracker = tracker.d;
			activityTracker.a = false;
			// With a negative session value and automatic tracking off, the activity tracker is
			// unregistered; otherwise it is registered.
			if (activityTracker.b < 0L && !activityTracker.a) {
				h analyticsInstance = activityTracker.i.d();
				r registeredTracker = activityTracker.c.d;
				analyticsInstance.c.remove(registeredTracker);
			} else {
				h analyticsInstance = activityTracker.i.d();
				r registeredTracker = activityTracker.c.d;
				analyticsInstance.c.add(registeredTracker);
				Context analyticsContext = analyticsInstance.g.a;
				if (analyticsContext instanceof Application) {
					Application application = (Application) analyticsContext;
					// Lifecycle callbacks exist from API 14; the flag keeps them from being
					// registered twice.
					if (Build.VERSION.SDK_INT >= 14 && !analyticsInstance.d) {
						application.registerActivityLifecycleCallbacks(new j(analyticsInstance));
						analyticsInstance.d = true;
					}
				}
			}
		}

		return tracker;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		analytics = h.a(this);
		analytics.g.c().b();

		// Must be set before anything below that reads appContext, including the lazy getters.
		appContext = this;
		mRequestQueue = Volley.newRequestQueue(appContext);
		contentManger = new AlarmFileManager(appContext);

		DiskBitmapCache cache = new DiskBitmapCache(this, "timeline", Bitmap.CompressFormat.JPEG);
		imgLoader = new ImageLoader(mRequestQueue, cache);
		holicAlarmManager = new AlarmStore(appContext);

		initImageLoader(getApplicationContext());
	}
}
