/*
 * Positive button of the delete confirmation: sends the checked whisper seqs to the server and
 * keeps the unchecked items as the fragment's list.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

import java.util.ArrayList;

final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    final WhisperFragment fragment;
    final ArrayList selected;
    final String seqs;

    DeleteConfirmListener2(WhisperFragment whisperFragment, ArrayList remainingList, String whisperSeqs) {
        this.fragment = whisperFragment;
        this.selected = remainingList;
        this.seqs = whisperSeqs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The remainder list, built by onOptionsItemSelected from the unchecked items, replaces
        // the list before the server answers.
        fragment.whisperList = this.selected;
        // seqs is the pipe-joined string, such as 12|34; DeleteResultCallback2 reloads the list if
        // the server reports success.
        fragment.whisperLoader.deleteWhisperBySeq(this.seqs, new DeleteResultCallback2(this));
    }
}
