/*
 * Broadcast receiver that adds a newly saved intro image to the intro pager. The intent carries
 * only a file name under "image_name"; it is joined to the intro image directory, and if that file
 * exists its path is appended to the adapter's list, the adapter's useDefault flag is cleared, the
 * adapter is refreshed and pager swiping is enabled.
 */
package com.privalia.tara;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privalia.tara.util.FileUtils;
import com.privalia.tara.util.IntroImagePaths;

import java.io.File;
import java.util.ArrayList;

final class IntroImageReceiver extends BroadcastReceiver {
	final IntroActivity introActivity;

	IntroImageReceiver(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		if (paramIntent != null) {
			String str = paramIntent.getStringExtra("image_name");
			try {
				// A missing "image_name" extra makes str null, which string concatenation turns
				// into the text "null", so exists() is simply false for that name.
				File localFile = new File(
						FileUtils.getImageDirectory(
								introActivity.getApplicationContext(),
								IntroImagePaths.introImagePath)
								+ str);
				boolean bool = localFile.exists();
				if (bool) {
					IntroPagerAdapter localIntroPagerAdapter = introActivity.introPages;
					String localStr = localFile.getPath();
					// The list is created on the first received image; each broadcast appends, so
					// the same file received twice is listed twice.
					if (localIntroPagerAdapter.imagePaths == null) {
						localIntroPagerAdapter.imagePaths = new ArrayList<>();
					}
					localIntroPagerAdapter.useDefault = false;
					localIntroPagerAdapter.imagePaths.add(localStr);
					localIntroPagerAdapter.notifyDataSetChanged();
					localIntroPagerAdapter.activity.introPager.setEnabledSwipe(true);
				}
			} catch (Exception localException) {
				// Any exception is printed and swallowed, and the receiver returns normally.
				localException.printStackTrace();
			}
		}
	}
}
