/*
 * One-shot layout listener that sizes the message editor to the space left in the given layout. It
 * also works out how many text lines fit there and stores that count in selectedCount.
 */
package com.privalia.tara.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;

final class ExportTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final CommunityExportMessageActivity activity;
	final RelativeLayout layout;
	final int offset;

	ExportTextLayoutListener(CommunityExportMessageActivity activity, RelativeLayout layout, int offset) {
		this.activity = activity;
		this.layout = layout;
		this.offset = offset;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		int buttonsHeight = (int) activity.getApplicationContext().getResources().getDimension(R.dimen.dp_48);

		int layoutHeight = layout.getMeasuredHeight();
		int layoutWidth = (int) activity.getApplicationContext().getResources().getDimension(R.dimen.dp_50);
		// The space taken away is offset plus the dp_65 and dp_48 dimensions. When the hash tag
		// list is not GONE, the dp_50 dimension is taken away as well.
		if (activity.hashTagListView.getVisibility() == View.GONE) {
			layoutHeight = layoutHeight -
					(offset + (int) activity.getApplicationContext().getResources().getDimension(R.dimen.dp_65)
							+ buttonsHeight);
		} else {
			layoutHeight = layoutHeight -
					(layoutWidth + offset + (int) activity.getApplicationContext().getResources().getDimension(R.dimen.dp_65)
							+ buttonsHeight);
		}

		activity.messageEdit.setHeight(layoutHeight);
		int percent = (int) activity.getApplicationContext().getResources().getDimension(R.dimen.dp_18);
		// Lines that fit = (height minus dp_18 padding twice) / line height, plus one. For
		// example, 600 px with 36 px padding per side and 40 px lines gives 528/40 = 13, then 14.
		activity.selectedCount = (layoutHeight - percent * 2)
				/ activity.messageEdit.getLineHeight();
		activity.selectedCount++;

		// Removes itself from the editor's tree observer so the sizing runs once. The deprecated
		// method name is used before API 16.
		ViewTreeObserver obs = activity.messageEdit.getViewTreeObserver();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			obs.removeOnGlobalLayoutListener(this);
		} else {
			obs.removeGlobalOnLayoutListener(this);
		}
	}
}
