/*
 * Draws a waveform as connected line segments across the given bounds, one segment per pair of
 * neighbouring samples, using the gray, 1px, anti-aliased paint that createDefault builds.
 */
package com.privalia.tara.record.visualizer.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.privalia.tara.record.visualizer.WaveformData;

/**
 * A simple class that draws waveform data received from a
 * {@link android.media.audiofx.Visualizer.OnDataCaptureListener#onWaveFormDataCapture
 * Visualizer.OnDataCaptureListener.onWaveFormDataCapture } callback
 *
 */
public final class LineRenderer extends Renderer {

    private Paint paint;

    private LineRenderer(final Paint paint) {
        this.paint = paint;
    }
    
    /**
     * Creates a renderer that draws the waveform data as gray lines.
     */
    public static LineRenderer createDefault() {
        final Paint p = new Paint();
        p.setStrokeWidth(1f);
        p.setAntiAlias(true);
        p.setColor(Color.argb(255, 0x7f, 0x7f, 0x7f));
        return new LineRenderer(p);
    }
    
    @Override
    public final void draw(Canvas canvas, WaveformData data, Rect bounds) {
        // Each segment writes four floats (x0, y0, x1, y1) into the inherited points buffer, which
        // render sizes before calling draw. With fewer than two samples the loop writes nothing.
        for (int i = 0; i < data.samples.length - 1; i++) {
            points[i * 4] = bounds.width() * i / (data.samples.length - 1);
            // The arithmetic is integer. With height 300, a sample of 0 becomes (byte)128 = -128,
            // so y = 150 + (-128*100)/128 = 50.
            points[i * 4 + 1] = bounds.height() / 2
                    + ((byte) (data.samples[i] + 128)) * (bounds.height() / 3) / 128;
            points[i * 4 + 2] = bounds.width() * (i + 1) / (data.samples.length - 1);
            points[i * 4 + 3] = bounds.height() / 2
                    + ((byte) (data.samples[i + 1] + 128)) * (bounds.height() / 3) / 128;
        }
        
        canvas.drawLines(points, paint);
    }

}
