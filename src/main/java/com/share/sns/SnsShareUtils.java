/*
 * Builds the text for a shared post, and hands an image file to the Instagram app with an
 * ACTION_SEND intent fixed to its package.
 */
package com.share.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.privalia.honeyside.R;

import java.io.File;

/**
 * Text and Instagram helpers of the share screens: the message a post is shared with, and the
 * hand-over of a downloaded image to the Instagram app.
 */
public final class SnsShareUtils {

	static final String INSTAGRAM_PACKAGE = "com.instagram.android";

	private SnsShareUtils() {
	}

	/**
	 * The post's text; a post without text is shared under the app's name, and a member's share
	 * (not a host's own post) names the app it comes from on a line of its own.
	 */
	public static String buildShareMessage(Context context, boolean isAdmin, String timelineType, String contents) {
		String appName = context.getString(R.string.application_name);
		// Null counts as empty, and leading and trailing whitespace are dropped.
		String text = contents == null ? "" : contents.trim();
		if (text.length() == 0) {
			return appName;
		}
		// " Hi " shared by a host gives "Hi"; shared by a member it gives "Hi", a newline and the
		// application name.
		return isAdmin ? text : text + "\n" + appName;
	}

	public static boolean isInstagramInstalled(Context context) {
		// The app counts as installed when it has a launcher entry.
		return context.getPackageManager().getLaunchIntentForPackage(INSTAGRAM_PACKAGE) != null;
	}

	/** Hands the image file at path and its caption to the Instagram app. */
	public static void shareToInstagram(Activity activity, String path, String caption) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		// Fixing the package skips the chooser. Check isInstagramInstalled first, since
		// startActivity throws ActivityNotFoundException when nothing takes the intent.
		intent.setPackage(INSTAGRAM_PACKAGE);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		intent.putExtra(Intent.EXTRA_TEXT, caption);
		activity.startActivity(intent);
	}
}
