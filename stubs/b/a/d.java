// Stand-in for the raw-audio encoder's format settings (an outside library that no registry
// serves): the PCM the app records, 44.1 kHz mono 16-bit little-endian.
package b.a;

public final class d {
	public final int sampleRate = 44100;
	public final int channels = 1;
	public final int bitsPerSample = 16;
}
