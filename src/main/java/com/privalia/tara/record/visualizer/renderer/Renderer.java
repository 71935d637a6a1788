package com.privalia.tara.record.visualizer.renderer;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.privalia.tara.record.visualizer.WaveformData;

/**
 * A base class for rendering waveform data.
 *
 */
public abstract class Renderer {

    /**
     * This buffer is reused across frames. It grows to four floats per sample and never shrinks.
     */
    protected float[] points;

    /**
     * Must be subclassed to handle custom rendering using waveform data
     *
     * @param canvas - Canvas to render into
     * @param data - Waveform data to use
     * @param bounds - Bounds of the canvas
     */
    public abstract void draw(final Canvas canvas, 
    		final WaveformData data,
            final Rect bounds);

    /**
     * Handle rendering
     *
     * @param canvas - Canvas to render into
     * @param data - Waveform data to use
     * @param bounds - Bounds of the canvas
     */
    public final void render(final Canvas canvas, 
    		final WaveformData data, final Rect bounds) {
        // The buffer is reallocated only when the sample count grows, so steady frames allocate
        // nothing.
        if (points == null || points.length < data.samples.length * 4) {
            points = new float[data.samples.length * 4];
        }
        draw(canvas, data, bounds);
    }
}
