/*
 * Applies a zoom change when the user lets go of the zoom seek bar. It compares the new progress
 * with the activity's stored zoomProgress, shifts the map zoom by the difference, updates the zoom
 * buttons' enabled states and passes the matching button to the activity's delayed-click helper.
 * Releasing at the stored value changes nothing.
 */
package com.privalia.tara.ui;

import android.widget.SeekBar;

final class MapZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final OsmMapActivity activity;

    MapZoomSeekBarListener(OsmMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // nothing to do
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // nothing to do
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Zoom out happens only when the stored progress is above both the new progress and 0. For
        // example, a stored 5 released at 2 lowers the zoom by 3 and stores 2.
        if (activity.zoomProgress > progress && activity.zoomProgress > 0) {
            int minusProgress = activity.zoomProgress - progress;
            activity.zoomProgress = progress;
            activity.zoomOutButton.setEnabled(true);
            // The listener is added before setZoom, so the same level is applied again after the
            // next layout of the map view.
            activity.mapView.getViewTreeObserver().addOnGlobalLayoutListener(new MapZoomAfterLayoutListener(this, activity.mapView.getZoomLevel() - minusProgress));
            activity.mapView.getController().setZoom(activity.mapView.getZoomLevel() - minusProgress);
            if (activity.zoomProgress <= 0) {
                activity.zoomInButton.setEnabled(false);
            }
            activity.delayButtonClick(activity.zoomOutButton);
        } else if (activity.zoomProgress < progress && activity.zoomProgress < 9) {
            int newProgress = progress;
            int plusProgress = newProgress - activity.zoomProgress;
            // The stored progress is capped at 9, but plusProgress keeps its computed value. For
            // example, a stored 7 released at 11 stores 9 and raises the zoom by 4.
            if (activity.zoomProgress + plusProgress > 9) {
                newProgress = 9;
            }
            activity.zoomProgress = newProgress;
            activity.zoomInButton.setEnabled(true);
            activity.mapView.getController().setZoom(activity.mapView.getZoomLevel() + plusProgress);
            if (activity.zoomProgress >= 9) {
                activity.zoomOutButton.setEnabled(false);
            }
            activity.delayButtonClick(activity.zoomInButton);
        }
    }
}
