package com.privalia.tara.profile;

import android.content.DialogInterface;

import com.privalia.tara.data.WhisperListData;

import java.util.Iterator;

/**
 * Negative button of the delete confirmation: leaves delete mode without deleting anything.
 */
final class DeleteCancelListener implements DialogInterface.OnClickListener {
    final WhisperFragment fragment;

    DeleteCancelListener(WhisperFragment whisperFragment) {
        this.fragment = whisperFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Clears every check mark, so no item starts selected the next time delete mode opens.
        Iterator<WhisperListData> it = fragment.whisperList.iterator();
        while (it.hasNext()) {
            WhisperListData data = (WhisperListData) it.next();
            data.setCheckState(false);
        }
        fragment.setListMode(0);
        // Rebuilding the menu makes onCreateOptionsMenu show the delete button again, since mode
        // is now 0.
        fragment.getActivity().supportInvalidateOptionsMenu();
    }
}
