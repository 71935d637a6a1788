/*
 * Static helpers in a class that is never instantiated. Every stored setting goes through one
 * private preferences file. Reads use a default per type ("" for strings, -1 for longs, false for
 * booleans, 0 for ints) unless a getter passes its own, and writes go through apply. Typed
 * accessors wrap these under fixed "key." names, and the member and host caches are kept as JSON
 * text, with "" standing for none. The rest are stateless utilities for screen metrics,
 * formatting, bitmap sampling, files, the clipboard, map choice and notifications.
 */
package com.privalia.tara.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.tara.data.Member;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's preference reads and writes, and its small helpers.
 */
public final class AppPreferences {

	/** A comment or feed hidden this many times or more is dropped from its list. */
	public static final int maxItems = 3;
	/** Turns on the debug-only loops over history. */
	public static final boolean debugEnabled = false;
	/** Entries the debug loops walk through. */
	public static final List<String> history = new ArrayList<String>();

	/**
	 * Every accessor uses this one file, so all keys share a namespace; renaming it makes every
	 * setting read as its default.
	 */
	private static final String PREFERENCES = "honeyside";
	/**
	 * One instance both writes and reads the stored member, so names match; this policy stores a
	 * field like memberSeq as "member_seq".
	 */
	private static final Gson GSON = new GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

	/**
	 * Private, so the class holds only static members.
	 */
	private AppPreferences() {
	}

	private static SharedPreferences preferences(Context context) {
		// MODE_PRIVATE keeps the file to this app; the framework hands back one cached instance
		// per name, so all callers see each other's edits.
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static String getStringPreference(Context context, String key) {
		// A key never written reads as "".
		return preferences(context).getString(key, "");
	}

	public static void putStringPreference(Context context, String key, String value) {
		// apply updates memory at once and writes to disk in the background, so a read right after
		// already sees the value.
		preferences(context).edit().putString(key, value).apply();
	}

	public static long getLongPreference(Context context, String key) {
		// A missing key reads as -1; getHostMemberSaveTime passes its own 0 instead.
		return preferences(context).getLong(key, -1L);
	}

	public static void putLongPreference(Context context, String key, long value) {
		preferences(context).edit().putLong(key, value).apply();
	}

	public static boolean getBooleanPreference(Context context, String key) {
		// Defaults to false; the alarm, sound and location getters below read their keys directly
		// so that they default to true.
		return preferences(context).getBoolean(key, false);
	}

	public static void putBooleanPreference(Context context, String key, boolean value) {
		preferences(context).edit().putBoolean(key, value).apply();
	}

	private static int getInt(Context context, String key) {
		// A missing key reads as 0, which is what the window size and texture size getters return
		// before they are set.
		return preferences(context).getInt(key, 0);
	}

	private static void putInt(Context context, String key, int value) {
		preferences(context).edit().putInt(key, value).apply();
	}

	// The logged-in member and the account

	/** The logged-in member, or null when nobody is logged in. */
	public static Member getLoginMember(Context context) {
		String json = getStringPreference(context, "key.login_member");
		// Nothing stored gives null; otherwise Gson rebuilds the Member with the underscore
		// naming, and text that is not valid JSON makes fromJson throw.
		return json.length() == 0 ? null : GSON.fromJson(json, Member.class);
	}

	/** Stores the logged-in member; null logs out. */
	public static void saveLoginMember(Context context, Member member) {
		// Null is stored as "", which getLoginMember turns back into null.
		putStringPreference(context, "key.login_member", member == null ? "" : GSON.toJson(member));
	}

	public static String getLoginToken(Context context) {
		return getStringPreference(context, "key.login_token");
	}

	public static void setLoginToken(Context context, String token) {
		putStringPreference(context, "key.login_token", token);
	}

	public static void setLoginType(Context context, String type) {
		// Same key as setSnsType, so getSnsType returns whichever of the two wrote last.
		putStringPreference(context, "key.sns_type", type);
	}

	public static void setLoggedIn(Context context, boolean loggedIn) {
		putBooleanPreference(context, "key.logged_in", loggedIn);
	}

	public static boolean isAutoLogin(Context context) {
		return getBooleanPreference(context, "key.auto_login");
	}

	public static void setAutoLogin(Context context, boolean autoLogin) {
		putBooleanPreference(context, "key.auto_login", autoLogin);
	}

	public static void setJoinCompleted(Context context, boolean completed) {
		putBooleanPreference(context, "key.join_completed", completed);
	}

	public static String getEmail(Context context) {
		// Reads "key.user_id", the key setUserId writes.
		return getStringPreference(context, "key.user_id");
	}

	public static void setUserId(Context context, String email) {
		putStringPreference(context, "key.user_id", email);
	}

	public static String getPassword(Context context) {
		return getStringPreference(context, "key.user_pw");
	}

	public static void setUserPw(Context context, String password) {
		putStringPreference(context, "key.user_pw", password);
	}

	public static String getDeviceToken(Context context) {
		return getStringPreference(context, "key.device_token");
	}

	public static void setDeviceToken(Context context, String token) {
		putStringPreference(context, "key.device_token", token);
	}

	// SNS connections

	public static String getSnsType(Context context) {
		return getStringPreference(context, "key.sns_type");
	}

	public static void setSnsType(Context context, String type) {
		putStringPreference(context, "key.sns_type", type);
	}

	public static void setSnsUserId(Context context, String id) {
		putStringPreference(context, "key.sns_user_id", id);
	}

	public static boolean isFacebookConnect(Context context) {
		return getBooleanPreference(context, "key.facebook_connect");
	}

	public static void setFacebookConnect(Context context, boolean connected) {
		putBooleanPreference(context, "key.facebook_connect", connected);
	}

	public static void setFacebookShare(Context context, boolean share) {
		putBooleanPreference(context, "key.facebook_share", share);
	}

	public static String getFacebookId(Context context) {
		return getStringPreference(context, "key.facebook_user_id");
	}

	public static void setFacebookUserId(Context context, String id) {
		putStringPreference(context, "key.facebook_user_id", id);
	}

	public static boolean isTwitterConnect(Context context) {
		return getBooleanPreference(context, "key.twitter_connect");
	}

	public static void setTwitterConnect(Context context, boolean connected) {
		putBooleanPreference(context, "key.twitter_connect", connected);
	}

	public static String getTwitterId(Context context) {
		return getStringPreference(context, "key.twitter_user_id");
	}

	public static void setTwitterUserId(Context context, String id) {
		putStringPreference(context, "key.twitter_user_id", id);
	}

	public static String getTwitterAccessToken(Context context) {
		return getStringPreference(context, "key.twitter_access_token");
	}

	public static void setTwitterAccessToken(Context context, String token) {
		putStringPreference(context, "key.twitter_access_token", token);
	}

	public static void setTwitterSecret(Context context, String secret) {
		putStringPreference(context, "key.twitter_secret", secret);
	}

	public static void setTwitterScreenName(Context context, String name) {
		putStringPreference(context, "key.twitter_screen_name", name);
	}

	public static boolean isWeiboConnect(Context context) {
		return getBooleanPreference(context, "key.weibo_connect");
	}

	public static void setWeiboConnect(Context context, boolean connected) {
		putBooleanPreference(context, "key.weibo_connect", connected);
	}

	public static String getWeiboId(Context context) {
		return getStringPreference(context, "key.weibo_user_id");
	}

	public static void setWeiboUserId(Context context, String id) {
		putStringPreference(context, "key.weibo_user_id", id);
	}

	public static String getWeiboAccessToken(Context context) {
		return getStringPreference(context, "key.weibo_access_token");
	}

	public static void setWeiboAccessToken(Context context, String token) {
		putStringPreference(context, "key.weibo_access_token", token);
	}

	public static boolean isQqConnect(Context context) {
		return getBooleanPreference(context, "key.qq_connect");
	}

	public static void setQqConnect(Context context, boolean connected) {
		putBooleanPreference(context, "key.qq_connect", connected);
	}

	// Host member cache

	/** The cached host list, or null when none is stored. */
	public static JSONObject getHostMember(Context context) throws JSONException {
		String json = getStringPreference(context, "key.host_member");
		// Stored text that is not valid JSON makes the JSONObject constructor throw JSONException.
		return json.length() == 0 ? null : new JSONObject(json);
	}

	public static void saveHostMember(Context context, JSONObject hostMember) {
		// Null clears the cache to "", which reads back as null.
		putStringPreference(context, "key.host_member", hostMember == null ? "" : hostMember.toString());
	}

	public static long getHostMemberSaveTime(Context context) {
		// Defaults to 0 rather than -1, so a cache never saved reads as time 0.
		return preferences(context).getLong("key.host_member_time", 0L);
	}

	public static void setHostMemberSaveTime(Context context, long time) {
		putLongPreference(context, "key.host_member_time", time);
	}

	// Alarms, notices and sound

	public static boolean isAlarmNotice(Context context) {
		// Defaults to true when never written, like the other alarm, sound and location switches
		// below, so they start on for a new install.
		return preferences(context).getBoolean("key.alarm_notice", true);
	}

	public static void setAlarmNotice(Context context, boolean on) {
		putBooleanPreference(context, "key.alarm_notice", on);
	}

	public static boolean isAlarmNew(Context context) {
		return preferences(context).getBoolean("key.alarm_new", true);
	}

	public static void setAlarmNew(Context context, boolean on) {
		putBooleanPreference(context, "key.alarm_new", on);
	}

	public static boolean isAlarmLocation(Context context) {
		return preferences(context).getBoolean("key.alarm_location", true);
	}

	public static void setAlarmLocation(Context context, boolean on) {
		putBooleanPreference(context, "key.alarm_location", on);
	}

	/** Whether the user was already asked about alarms. */
	public static boolean isAlarmAsked(Context context) {
		// False until markAlarmAsked runs; clearAlarmAsked resets it.
		return getBooleanPreference(context, "key.alarm_asked");
	}

	public static void markAlarmAsked(Context context) {
		putBooleanPreference(context, "key.alarm_asked", true);
	}

	public static void clearAlarmAsked(Context context) {
		putBooleanPreference(context, "key.alarm_asked", false);
	}

	public static boolean isSoundOn(Context context) {
		return preferences(context).getBoolean("key.sound_on", true);
	}

	public static void setSoundOn(Context context, boolean on) {
		putBooleanPreference(context, "key.sound_on", on);
	}

	/** Whether the user lets the app use the device location. */
	public static boolean isLocationEnabled(Context context) {
		return preferences(context).getBoolean("key.location_enabled", true);
	}

	public static String getLegalNotice(Context context) {
		return getStringPreference(context, "key.legal_notice");
	}

	public static void setLegalNotice(Context context, String notice) {
		putStringPreference(context, "key.legal_notice", notice);
	}

	public static String getShippingNotice(Context context) {
		return getStringPreference(context, "key.shipping_notice");
	}

	public static void setShippingNotice(Context context, String notice) {
		putStringPreference(context, "key.shipping_notice", notice);
	}

	// Device and screen

	public static String getCurrentAppVer(Context context) {
		return getStringPreference(context, "key.app_version");
	}

	public static void setCurrentAppVer(Context context, String version) {
		putStringPreference(context, "key.app_version", version);
	}

	public static int getMaxTextureSize(Context context) {
		return getInt(context, "key.max_texture_size");
	}

	public static void setMaxTextureSize(Context context, int size) {
		putInt(context, "key.max_texture_size", size);
	}

	public static int getWindowWidth(Context context) {
		return getInt(context, "key.window_width");
	}

	public static void setWindowWidth(Context context, int width) {
		putInt(context, "key.window_width", width);
	}

	public static int getWindowHeight(Context context) {
		return getInt(context, "key.window_height");
	}

	public static void setWindowHeight(Context context, int height) {
		putInt(context, "key.window_height", height);
	}

	public static Point getScreenSize(Context context) {
		// getSize fills the point with the default display's width and height in pixels.
		Point size = new Point();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
		return size;
	}

	public static int getScreenWidth(Context context) {
		return getScreenSize(context).x;
	}

	public static int dpToPx(Context context, float dp) {
		// Rounds to the nearest pixel: at density 1.5, 3 dp is 4.5 and gives 5.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/** The device language, such as "en" or "ko". */
	public static String getLocaleLanguage() {
		return Locale.getDefault().getLanguage();
	}

	// Formatting

	/** For example 1234567 gives "1,234,567". */
	public static String formatWithThousands(long number) {
		// Locale.US fixes comma grouping whatever the device locale; -1234 gives "-1,234".
		return NumberFormat.getIntegerInstance(Locale.US).format(number);
	}

	/** Milliseconds as minutes and seconds; for example 83000 gives "01:23". */
	public static String formatDuration(long millis) {
		// Integer division drops partial seconds, so 1999 gives "00:01"; minutes are not wrapped
		// into hours, so an hour gives "60:00".
		long seconds = millis / 1000;
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/** The second "/"-separated field, or "" when there is none; "timeline/12" gives "12". */
	public static String getSecondField(String url) {
		// split drops trailing empty fields, so "timeline/" gives ""; a leading slash adds an
		// empty first field, so "/timeline/12" gives "timeline".
		String[] fields = url.split("/");
		return fields.length > 1 ? fields[1] : "";
	}

	/** Breaks text into lines no wider than width in the given paint. */
	public static List<String> splitTextToWidth(String text, float width, Paint paint) {
		List<String> lines = new ArrayList<String>();
		int start = 0;
		while (start < text.length()) {
			// breakText counts how many characters from start fit in width; Math.max gives a
			// character wider than width its own line, so the loop always advances.
			int count = Math.max(1, paint.breakText(text, start, text.length(), true, width, null));
			// If four characters fit, "abcdef" becomes "abcd" and then "ef".
			lines.add(text.substring(start, start + count));
			start += count;
		}
		// Empty text still yields one empty line.
		if (lines.isEmpty()) {
			lines.add("");
		}
		return lines;
	}

	// Images

	public static Bitmap decodeSampledResource(Resources resources, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size into options, without allocating pixels; the second
		// pass decodes with the sample size computed from it.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, resId, options);
		options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(resources, resId, options);
	}

	public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Decodes a stream that supports mark and reset, halving the size while both sides stay at
	 * least the requested ones; for example, 1000x800 asked as 240x200 decodes at 250x200.
	 */
	public static Bitmap decodeSampledStream(InputStream in, int reqWidth, int reqHeight) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Marks the start so reset can rewind after the bounds pass reads the header; a stream
		// without mark support throws IOException on reset, as InputStream's default does.
		in.mark(Integer.MAX_VALUE);
		BitmapFactory.decodeStream(in, null, options);
		in.reset();
		options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeStream(in, null, options);
	}

	private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int sampleSize = 1;
		// Doubles while both halved sides still reach the request: 4000x3000 asked as 1000x1000
		// stops at 2, since 4000/4 is 1000 but 3000/4 is 750, so it decodes at 2000x1500.
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		// Always a power of two, at least 1.
		return sampleSize;
	}

	/** Shows the flag of a country, from the drawable "flag_" and the lower-case code; none hides it. */
	public static void loadProfileImage(Context context, ImageView imageView, String countryCode) {
		// Lower-casing with Locale.US keeps a code like "IT" as "flag_it" under a Turkish locale
		// too; getIdentifier returns 0 when no such drawable exists.
		int resId = countryCode == null ? 0 : context.getResources().getIdentifier(
				"flag_" + countryCode.toLowerCase(Locale.US), "drawable", context.getPackageName());
		imageView.setImageResource(resId);
		// Id 0 clears the image and hides the view, both for a null code and for an unknown one.
		imageView.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
	}

	public static View getRootView(Activity activity) {
		// android.R.id.content is the frame that holds the layout passed to setContentView.
		return activity.findViewById(android.R.id.content);
	}

	/** Lets go of the drawables of a view and of all views below it. */
	public static void unbindDrawables(View view) {
		if (view == null) {
			return;
		}
		if (view.getBackground() != null) {
			// Detaching the callback stops the drawable from referring back to the view; only
			// backgrounds are detached.
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Depth-first over every descendant.
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
		}
	}

	// Other helpers

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces the current primary clip with plain text labelled "text".
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	/** Deletes a file or a folder with all it holds. */
	public static void deleteDirectory(String path) {
		deleteRecursively(new File(path));
	}

	private static void deleteRecursively(File file) {
		// listFiles gives null for a plain file or a missing path, which ends the recursion there.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		// Deleted after its children, since a folder must be empty before delete can remove it.
		file.delete();
	}

	/** The map screen: Google's map where Play services answers, OpenStreetMap otherwise. */
	public static Intent getMapIntent(Context context) {
		// Any status other than SUCCESS, such as absent or out-of-date Play services, picks the
		// OpenStreetMap screen.
		boolean google = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
		// The classes are named by string within the context's package, so renaming either class
		// means changing this line.
		return new Intent().setClassName(context, google
				? "com.privalia.tara.ui.GoogleMapActivity" : "com.privalia.tara.ui.OsmMapActivity");
	}

	/** Shows a notification whose id is num; a null intent opens the app. */
	public static void showNotification(Context context, Intent intent, String msg, String num) {
		if (intent == null) {
			// getLaunchIntentForPackage gives the app's launcher entry.
			intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		}
		int id = 0;
		try {
			// "42" gives id 42, and a later notification with "42" replaces this one.
			id = Integer.parseInt(num);
		} catch (NumberFormatException e) {
			// a sequence that is not a number shares id 0
		}
		// The id doubles as the request code, so each notification keeps its own pending intent;
		// FLAG_UPDATE_CURRENT refreshes the extras of a matching one, and FLAG_IMMUTABLE stops
		// receivers from changing it.
		PendingIntent pending = PendingIntent.getActivity(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// The title is the app's label and the small icon is the app's icon; auto-cancel removes
		// the notification once it is tapped.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(msg)
				.setContentIntent(pending)
				.setAutoCancel(true);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
	}
}
