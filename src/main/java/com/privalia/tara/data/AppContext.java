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
import com.nostra13.universalimageloader.a.a.b.b_2;
import com.nostra13.universalimageloader.b.g;
import com.nostra13.universalimageloader.core.a_2;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.e_2;
import com.nostra13.universalimageloader.core.f;
import com.nostra13.universalimageloader.core.i;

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
	private static m imgLoader;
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

	public static m getVolleyImgLoader() {
		return imgLoader;
	}

	public static com.android.volley.RequestQueue getVolleyRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(appContext);
		}

		return mRequestQueue;
	}

	public static void initImageLoader(Context context) {
		i config = new i(context);
		// Each warning checks whether an explicit executor would override the thread and queue
		// settings set next.
		if (config.c != null || config.d != null) {
			com.nostra13.universalimageloader.b.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
		}
		config.h = 3;
		config.i = true;
		com.nostra13.universalimageloader.a.a.b.c fileNameGenerator = new com.nostra13.universalimageloader.a.a.b.c();
		if (config.o != null) {
			com.nostra13.universalimageloader.b.e.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
		}
		config.p = fileNameGenerator;
		if (config.o != null) {
			com.nostra13.universalimageloader.b.e.c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
		}
		// Disk cache limit of 52428800 bytes, i.e. 50 * 1024 * 1024.
		config.l = 52428800L;
		// LIFO loads the most recently requested images first.
		QueueProcessingType type = QueueProcessingType.LIFO;
		if (config.c != null || config.d != null) {
			com.nostra13.universalimageloader.b.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
		}
		config.j = type;

		// fill in defaults for every part of the configuration that is still unset
		if (config.c == null) {
			config.c = a_2.a(config.g, config.h, config.j);
		} else {
			config.e = true;
		}
		if (config.d == null) {
			config.d = a_2.a(config.g, config.h, config.j);
		} else {
			config.f = true;
		}
		if (config.o == null) {
			if (config.p == null) {
				config.p = new b_2();
			}
			config.o = a_2.a(config.b, config.p, config.l, config.m);
		}
		if (config.n == null) {
			Context builderContext = config.b;
			int memoryCacheSize = config.k;
			if (memoryCacheSize == 0) {
				// one eighth of the memory class, the large one when the app asks for a large heap
				ActivityManager systemService = (ActivityManager) builderContext.getSystemService("activity");
				int memoryClass = systemService.getMemoryClass();
				// 0x100000 is the largeHeap application flag, checked only from API 11.
				boolean largeHeap = Build.VERSION.SDK_INT >= 11
						&& (builderContext.getApplicationInfo().flags & 0x100000) != 0;
				// A 64 MB memory class gives 64 * 1048576 / 8 = 8388608 bytes of cache.
				memoryCacheSize = (largeHeap ? systemService.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
			}
			config.n = new com.nostra13.universalimageloader.a.b.a.b_2(memoryCacheSize);
		}
		// Set to true above, so the memory cache is always wrapped by this decorator.
		if (config.i) {
			config.n = new com.nostra13.universalimageloader.a.b.a.a_2(config.n, new g());
		}
		if (config.q == null) {
			Context downloaderContext = config.b;
			config.q = new com.nostra13.universalimageloader.core.download.a_2(downloaderContext);
		}
		if (config.r == null) {
			boolean decoderOption = config.t;
			config.r = new com.nostra13.universalimageloader.core.a.a_2(decoderOption);
		}
		if (config.s == null) {
			config.s = new e_2().a();
		}
		com.nostra13.universalimageloader.core.g configuration = new com.nostra13.universalimageloader.core.g(config, (byte) 0);

		f.a().a(configuration);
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
