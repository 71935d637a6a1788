/*
 * Receives a tapped oppa entry's whisper sequence and display name.
 */
package com.privalia.tara.adapter;

public interface OppaSelectListener {

	void onDetailSelected(long whisperSeq, String name);
}
