/*
 * Seek bar listener for the Google Maps position screen that, when the user lets go, zooms the
 * camera by the gap between the bar and the stored zoomLevel and updates the zoom buttons.
 */
package com.privalia.tara.ui;

import android.widget.SeekBar;

import com.google.android.gms.maps.CameraUpdateFactory;

final class ZoomSeekBarListener2
    implements android.widget.SeekBar.OnSeekBarChangeListener {
    final WhisperDetailPositionActivity activity;

    ZoomSeekBarListener2(WhisperDetailPositionActivity whisperdetailpositionactivity)
    {
        activity = whisperdetailpositionactivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        // If the bar equals zoomLevel, neither branch runs and nothing changes.
        int i = seekbar.getProgress();
        // Zoom levels on the bar run from 0 to 9
        if(activity.zoomLevel > i && activity.zoomLevel > 0)
        {
            // Zooming out: with zoomLevel 5 and the bar at 2, the camera zoom drops by 3, and the
            // out button is disabled once level 0 is reached.
            int j = activity.zoomLevel - i;
            activity.zoomLevel = i;
            activity.zoomInButton.setEnabled(true);
            activity.googleMap.animateCamera(CameraUpdateFactory.zoomTo((float)((double)activity.googleMap.getCameraPosition().zoom - (double)j)));
            if(activity.zoomLevel <= 0)
                activity.zoomOutButton.setEnabled(false);
            activity.disableButtonBriefly(activity.zoomInButton);
        } else
        if(activity.zoomLevel < i && activity.zoomLevel < 9)
        {
            int k = i - activity.zoomLevel;
            int l;
            // Zooming in: the stored level is capped at 9 while the camera still moves by the full
            // difference k; for example, going from level 4 to a bar value of 7 adds 3.
            if(activity.zoomLevel + k > 9)
                l = 9;
            else
                l = i;
            activity.zoomLevel = l;
            activity.zoomOutButton.setEnabled(true);
            activity.googleMap.animateCamera(CameraUpdateFactory.zoomTo((float)((double)activity.googleMap.getCameraPosition().zoom + (double)k)));
            if(activity.zoomLevel >= 9)
                activity.zoomInButton.setEnabled(false);
            activity.disableButtonBriefly(activity.zoomOutButton);
            return;
        }
    }
}
