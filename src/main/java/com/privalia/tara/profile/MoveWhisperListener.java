/*
 * Opens the detail screen when a whisper in the list is tapped.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.adapter.WhisperSelectListener;
import com.privalia.tara.util.IntentFactory;

// 메시지를 클릭한 경우
final class MoveWhisperListener implements WhisperSelectListener {
    final WhisperFragment fragment;

    MoveWhisperListener(WhisperFragment whisperFragment) {
        this.fragment = whisperFragment;
    }

    @Override
    public final void onWhisperSelected(long whisperSeq, String whisperType) {
        // Built with the move_whisper tag. Request code 1 is the one
        // WhisperFragment.onActivityResult checks before reloading the list on RESULT_OK.
        Intent intent = IntentFactory.createWhisperDetailIntent(fragment.getActivity(),
                whisperType,
                whisperSeq,
                "move_whisper", null);
        fragment.getActivity().startActivityForResult(intent, 1);
    }
}
