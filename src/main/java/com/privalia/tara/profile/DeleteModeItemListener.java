/*
 * Item listener that WhisperFragment.setListMode(1) attaches to the delete-mode adapter; it only
 * keeps a reference to the fragment.
 */
package com.privalia.tara.profile;

import com.privalia.tara.adapter.WhisperItemListener;

final class DeleteModeItemListener implements WhisperItemListener {
    final WhisperFragment fragment;

    DeleteModeItemListener(WhisperFragment whisperFragment) {
        this.fragment = whisperFragment;
    }
}
