/*
 * Handles the filter screen's two bar buttons. The left button asks the activity to show its
 * cancel dialog, and the right button starts a background save of the filtered image.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.honeyside.R;

final class FilterBarClickListener implements View.OnClickListener {

    final PhotoFilterActivity activity;

    FilterBarClickListener(PhotoFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnLeft) {
            activity.showCancelDialog();
        } else if (view.getId() == R.id.btnRight) {
            // A new task is made on each click because an AsyncTask can be executed only once. The
            // empty array passes no parameters.
            new SaveFilteredBitmapTask(activity).execute(new String[0]);
        }
    }
}
