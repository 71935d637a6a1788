/*
 * onAudioData receives MonitorThread's processed buffers; onRecordingFinished receives the
 * recorder's bestBuffer.
 */
package com.privalia.tara.record;

public interface RecordDataListener {
  void onAudioData(byte[] data);
  void onRecordingFinished(byte[] data);
}
