package com.privalia.tara.record.visualizer;

/**
 * Class to hold waveform data captured by the Visualizer.
 *
 */
public final class WaveformData {

    /**
     * The array is the capture buffer passed in; it is not copied.
     */
    public byte[] samples;

    public WaveformData(final byte[] samples) {
        this.samples = samples;
    }
}
