/*
 * Receives a tapped folder's list position, folder sequence, date text and total whisper count.
 */
package com.privalia.tara.adapter;

public interface WhisperHoneySelectListener {
	void onFolderSelected(int position, long folderSeq, String folderDate, int totalCount);
}
