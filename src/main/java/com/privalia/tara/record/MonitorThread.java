/*
 * Every 50 ms, until it is interrupted and while the recorder has a listener, copies the
 * recorder's shared buffer and rewrites it pair by pair. It averages the absolute byte values and
 * passes the copy to onAudioData. It also writes the lowest nonzero average, with its buffer, back
 * into the recorder.
 */
package com.privalia.tara.record;

public final class MonitorThread extends Thread {

  final AudioRecorderThread recorder;
  public MonitorThread(final AudioRecorderThread recorder) {
    this.recorder = recorder;
  }

  @Override
  public void run() {
    byte[] processedBuffer;

    try {
      while (!Thread.currentThread().isInterrupted()) {

        if (recorder.listener != null) {

          processedBuffer = recorder.buffer.clone();

          // The first byte of each pair takes the second byte's value, then 127 is subtracted from
          // both with byte wrap-around. For example, the pair (5, 10) becomes (-117, -117).
          for (int i = 0; i < processedBuffer.length; i += 2) {
            processedBuffer[i] = processedBuffer[i + 1];
            processedBuffer[i] -= 127;
            processedBuffer[i + 1] -= 127;
          }

          int sum = 0;

          for (int i = 0; i < processedBuffer.length; i++) {
            sum += Math.abs(processedBuffer[i]);
          }

          // This is integer division, so the average is truncated before it becomes a float.
          float amplitude = sum / processedBuffer.length;

          if (recorder.minAmplitude > amplitude && amplitude > 0f) {
            recorder.minAmplitude = amplitude;
            recorder.bestBuffer = processedBuffer.clone();
          }

          if (amplitude > 80) {
            recorder.listener.onAudioData(processedBuffer);

            if (processedBuffer[0] != -127 && processedBuffer[0] != -128) {
            }
          } else {
            // At 80 or below, every even-index byte is forced to -128 before sending.
            for (int i = 0; i < processedBuffer.length; i += 2) {
              processedBuffer[i] = (byte) -128;
            }
            recorder.listener.onAudioData(processedBuffer);
          }
        }
        Thread.sleep(50);
      }
    } catch (InterruptedException e) {

    }
  }
}
