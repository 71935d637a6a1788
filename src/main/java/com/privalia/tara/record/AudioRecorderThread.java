/*
 * Records 16-bit mono PCM at 44100 Hz from the voice-recognition source into a raw file beside the
 * output path, until stopRecording clears the running flag. It then passes the raw file and the
 * output file to b.a.b_2.a. The read buffer is shared with a MonitorThread, which is started on
 * the first read that returns data and interrupted when the loop ends. That thread sends level
 * data to the listener and keeps the quietest nonzero buffer in bestBuffer, which goes to
 * onRecordingFinished only after the b.a.b_2.a call returns without an IOException.
 */
package com.privalia.tara.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AudioRecorderThread extends Thread {

  private boolean running = true;
  private int bufferSize;
  private String outputPath;
  private String rawPath;
  byte[] buffer;
  RecordDataListener listener = null;
  byte[] bestBuffer;
  /**
   * Starts at 128; MonitorThread lowers it each time it sees a smaller nonzero amplitude.
   */
  float minAmplitude = 128;
  private Thread monitorThread;

  public AudioRecorderThread(final String output, final RecordDataListener recordDataListener) {
    outputPath = output;
    File outputFile = new File(output);
    String parentPath = outputFile.getParent();
    if (parentPath == null) parentPath = "";
    // For example, an output of /sdcard/rec/a.wav gives /sdcard/rec/audiorecordtest.raw.
    rawPath = String.format("%s/%s", parentPath, "audiorecordtest.raw");
    listener = recordDataListener;
    bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    buffer = new byte[bufferSize];
    monitorThread = new MonitorThread(this);
  }

  private FileOutputStream createOutputStream() {
    FileOutputStream outputStream = null;
    File file = new File(rawPath);
    // A raw file left from an earlier run is deleted first, so the append-mode stream starts from
    // an empty file.
    if (file.exists()) file.delete();
    try {
      outputStream = new FileOutputStream(rawPath, true);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    return outputStream;
  }
  public synchronized void stopRecording() {
    running = false;
  }
  public void run() {
    FileOutputStream outputStream = createOutputStream();
    // If the stream could not be opened, the thread ends without recording or calling the
    // listener.
    if (outputStream == null) return;
    int readCount;
    AudioRecord audioRecorder = new AudioRecord(
      MediaRecorder.AudioSource.VOICE_RECOGNITION,
      44100,
      AudioFormat.CHANNEL_IN_MONO,
      AudioFormat.ENCODING_PCM_16BIT,
      bufferSize
    );

    try {
      audioRecorder.startRecording();
    } catch (IllegalStateException e) {
      e.printStackTrace();
      audioRecorder.release();
      try {
        outputStream.close();
      } catch (IOException closeError) {
        closeError.printStackTrace();
      }
      return;
    }

    while (running) {
      readCount = audioRecorder.read(buffer, 0, bufferSize);

      // A read error skips the chunk and reads again; a read of 0 bytes writes nothing.
      if (readCount == AudioRecord.ERROR_BAD_VALUE || readCount == AudioRecord.ERROR_INVALID_OPERATION) {
        continue;
      } else if (readCount > 0) {
        if (!monitorThread.isAlive()) {
          monitorThread.start();
        }
        try {
          outputStream.write(buffer);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    // Interrupting wakes MonitorThread from its sleep and ends its loop.
    monitorThread.interrupt();
    audioRecorder.stop();
    audioRecorder.release();

    try {
      outputStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }

    File rawFile = new File(rawPath);
    if (rawFile.exists()) {
      File outputFile = new File(outputPath);
      if (outputFile.exists()) outputFile.delete();
      try {
        // On IOException the raw file is kept and the listener is not told that recording
        // finished.
        b.a.b_2.a(new b.a.d(), rawFile, outputFile);
        rawFile.delete();
        if (listener != null) {
          listener.onRecordingFinished(bestBuffer);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
