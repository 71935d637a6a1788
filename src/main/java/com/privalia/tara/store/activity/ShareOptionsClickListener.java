/*
 * Opens the share menu for the media viewer: a cancelable list dialog whose choice
 * ShareOptionSelectListener handles. Touching outside the dialog also closes it.
 */
package com.privalia.tara.store.activity;

import android.app.AlertDialog;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.AppConfig;

import java.util.ArrayList;

final class ShareOptionsClickListener implements View.OnClickListener {
	final StoreProductMediaActivity activity;

	ShareOptionsClickListener(StoreProductMediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ArrayList list = new ArrayList();
		list.add(this.activity.getString(R.string.save_photo));
		list.add(this.activity.getString(R.string.share_to_facebook));
		// Weibo is listed only when AppConfig enables it, giving four or five entries.
		if (AppConfig.weiboEnabled) {
			list.add(this.activity.getString(R.string.share_to_weibo));
		}
		list.add(this.activity.getString(R.string.share_to_twitter));
		list.add(this.activity.getString(R.string.share_to_instagram));
		String[] options = new String[list.size()];
		list.toArray(options);
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setCancelable(true).setItems(options, new ShareOptionSelectListener(this, options));
		AlertDialog dialog = builder.create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog window wraps its list in both
		// directions.
		dialog.getWindow().setLayout(-2, -2);
	}
}
