/*
 * Receives a tapped whisper's sequence number and type string.
 */
package com.privalia.tara.adapter;

public interface WhisperSelectListener {
	void onWhisperSelected(long whisperSeq, String whisperType);
}
