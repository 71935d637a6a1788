/*
 * Passes Visualizer captures on to the view: FFT bytes go to updateFft and waveform bytes to
 * updateWaveform. Each capture is passed on only while the view's linkEnabled flag is set, and the
 * sampling rate is ignored.
 */
package com.privalia.tara.record.visualizer;

import android.media.audiofx.Visualizer;

final class VisualizerCaptureListener implements Visualizer.OnDataCaptureListener
{
    final VisualizerView view;

    VisualizerCaptureListener(final VisualizerView view) {
        this.view = view;
    }

    @Override
    public final void onFftDataCapture(Visualizer v, byte[] bytes,
            int samplingRate)
    {
        if (view.linkEnabled)
            view.updateFft(bytes);
    }
    
    @Override
    public final void onWaveFormDataCapture(Visualizer v, byte[] bytes,
            int samplingRate)
    {
        if (view.linkEnabled)
            view.updateWaveform(bytes);
    }
}
