/*
 * One-shot layout callback for the type B text detail screen. It scrolls to the top, unregisters
 * itself and clears the interaction footer's padding. It then fills in the timeline's contents and
 * sets the text view's bottom padding according to the platform version.
 */
package com.privalia.tara.ui;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.privalia.honeyside.R;

final class TimelineDetailTextScrollLayoutListener implements OnGlobalLayoutListener {
	final TimelineDetailTextTypeBActivity activity;
	
	TimelineDetailTextScrollLayoutListener(TimelineDetailTextTypeBActivity activity) {
		this.activity = activity;
	}

	public final void onGlobalLayout() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
		
		// The listener is removed before the text and padding are changed. Those changes cause
		// another layout pass, which would otherwise call this again.
		final ViewTreeObserver vto = activity.scrollView.getViewTreeObserver();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			vto.removeOnGlobalLayoutListener(this);
		} else {
			vto.removeGlobalOnLayoutListener(this);
		}
		
		((LinearLayout) activity.query.id(R.id.interactionFooter).getView()).setPadding(0, 0, 0, 0);
		activity.contentTextView.setText(activity.timeline.getContents());
		// Above KitKat both line-count branches use the dp_11 dimension, so the bottom padding
		// does not depend on the line count there. KitKat and earlier use dp_8. getDimension
		// returns pixels, which the int cast truncates.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			if(activity.contentTextView.getLineCount() > 1) {
				int padding_14 = (int) activity.getApplicationContext().getResources().getDimension(R.dimen.dp_11);
				activity.contentTextView.setPadding(activity.contentTextView.getPaddingLeft(), activity.contentTextView.getPaddingTop(), activity.contentTextView.getPaddingRight(), padding_14);
			}
			else {
				int padding_14 = (int) activity.getApplicationContext().getResources().getDimension(R.dimen.dp_11);
				activity.contentTextView.setPadding(activity.contentTextView.getPaddingLeft(), activity.contentTextView.getPaddingTop(), activity.contentTextView.getPaddingRight(), padding_14);
			}
		} else {
			// KITKAT and earlier
			activity.contentTextView.getLineCount();
			int padding_14 = (int) activity.getApplicationContext().getResources().getDimension(R.dimen.dp_8);
			activity.contentTextView.setPadding(activity.contentTextView.getPaddingLeft(), activity.contentTextView.getPaddingTop(), activity.contentTextView.getPaddingRight(), padding_14);
		}
	}

}
