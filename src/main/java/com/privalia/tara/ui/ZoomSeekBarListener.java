/*
 * Applies zoom seek bar moves to the map once the user releases the bar. The activity's zoomStep,
 * capped at 9 here, records the bar position, and the difference from it is added to the camera
 * zoom. The zoom buttons are enabled or disabled at the ends, and the button on the opposite side
 * is passed to delayButtonClick.
 */
package com.privalia.tara.ui;

import android.widget.SeekBar;

import com.google.android.gms.maps.CameraUpdateFactory;

final class ZoomSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final GoogleMapActivity activity;

    ZoomSeekBarListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Changes while dragging are ignored; only the release position counts.
     */
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = seekBar.getProgress();
        int j;
        int k;
        // Moving down from step 5 to 2 zooms out by 3 levels; zoom out is disabled only on
        // reaching step 0.
        if (activity.zoomStep > i && activity.zoomStep > 0) {
            j = activity.zoomStep - i;
            activity.zoomStep = i;
            activity.zoomInButton.setEnabled(true);
            activity.googleMap.animateCamera(CameraUpdateFactory.zoomTo(activity.googleMap.getCameraPosition().zoom - j));
            if (activity.zoomStep <= 0) {
                activity.zoomOutButton.setEnabled(false);
            }
            activity.delayButtonClick(activity.zoomInButton);
            return;
        }
        // Moving up from 4 to 7 zooms in by 3. zoomStep is capped at 9, but the camera still moves
        // by the full step.
        if (activity.zoomStep < i && activity.zoomStep < 9) {
            int step = i - activity.zoomStep;
            k = activity.zoomStep + step;
            j = i;
            if (k > 9) {
                j = 9;
            }
            activity.zoomStep = j;
            activity.zoomOutButton.setEnabled(true);
            activity.googleMap.animateCamera(CameraUpdateFactory.zoomTo(activity.googleMap.getCameraPosition().zoom + step));
            if (activity.zoomStep >= 9) {
                activity.zoomInButton.setEnabled(false);
            }
            activity.delayButtonClick(activity.zoomOutButton);
        }
    }
}
