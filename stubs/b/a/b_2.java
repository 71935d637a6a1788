// Stand-in for the raw-audio encoder (an outside library that no registry serves): writes the
// recorded PCM as a WAV file, a RIFF header followed by the samples.
package b.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class b_2 {
	private b_2() {
	}

	public static void a(d format, File raw, File wav) throws IOException {
		long length = raw.length();
		int blockAlign = format.channels * format.bitsPerSample / 8;
		ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
		header.put("RIFF".getBytes("US-ASCII")).putInt((int) (36 + length)).put("WAVE".getBytes("US-ASCII"));
		header.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) format.channels);
		header.putInt(format.sampleRate).putInt(format.sampleRate * blockAlign).putShort((short) blockAlign).putShort((short) format.bitsPerSample);
		header.put("data".getBytes("US-ASCII")).putInt((int) length);
		try (InputStream in = new FileInputStream(raw); OutputStream out = new FileOutputStream(wav)) {
			out.write(header.array());
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		}
	}
}
