/*
 * Chooses where the app keeps downloaded images and fetches them over HTTP. getImageDirectory
 * picks the app's external files folder when storage is mounted and the internal one otherwise.
 * downloadFile and saveImageToGallery create their folder and pass the file to download, which
 * writes the body that downloadBytes reads from a GET. They delete the file again when any of that
 * throws.
 */
package com.privalia.tara.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Folders of the app's files, and downloads into them.
 */
public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * Only the fully mounted state counts, so storage mounted read-only is treated as absent.
	 */
	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The folder for subPath under the app's files, on external storage when there is some; the
	 * path ends with a separator, so a file name can follow it.
	 */
	public static String getImageDirectory(Context context, String subPath) {
		// getExternalFilesDir can still give null, so the internal folder is the fallback in both
		// cases.
		File base = isExternalStorageAvailable() ? context.getExternalFilesDir(null) : null;
		if (base == null) {
			base = context.getFilesDir();
		}
		File dir = new File(base, subPath);
		// The folder is not created here; for subPath "intro" the result is the base path followed
		// by "/intro/".
		return dir.getAbsolutePath() + File.separator;
	}

	/** Downloads url into subPath as name + ".jpg"; false when the download failed. */
	public static boolean downloadFile(Context context, String url, String subPath, String name) {
		File dir = new File(getImageDirectory(context, subPath));
		if (!dir.exists() && !dir.mkdirs()) {
			return false;
		}
		// An existing file of the same name is overwritten, since FileOutputStream truncates it.
		File file = new File(dir, name + ".jpg");
		try {
			download(url, file);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
			return false;
		}
	}

	/** Downloads an image into the device's pictures and tells the gallery; false when it failed. */
	public static boolean saveImageToGallery(Context context, String url) {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!dir.exists() && !dir.mkdirs()) {
			return false;
		}
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		try {
			download(url, file);
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
			return false;
		}
		// The scan request goes out only after a complete download, so the gallery is told only of
		// a finished file.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		return true;
	}

	/** Downloads url into file. */
	public static void download(String url, File file) throws IOException {
		// The file is opened before the request is made, so a failed request leaves an empty file
		// for the caller to delete.
		OutputStream out = new FileOutputStream(file);
		try {
			// The whole body is held in memory first and then written in one call.
			out.write(downloadBytes(url));
		} finally {
			out.close();
		}
	}

	/** The body of a GET of url; an answer other than 200 OK is an IOException. */
	public static byte[] downloadBytes(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Any status but 200 fails the download, so the body of a 204 or 206 answer is not
			// written.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, read);
			}
			in.close();
			return bytes.toByteArray();
		} finally {
			// disconnect runs even when reading throws, which releases the connection.
			connection.disconnect();
		}
	}
}
