/*
 * Handles the server reply to a whisper delete started by DeleteConfirmListener2.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;

final class DeleteResultCallback2 implements Callback {
    final DeleteConfirmListener2 deleteListener;

    DeleteResultCallback2(DeleteConfirmListener2 deleteConfirmListener) {
        this.deleteListener = deleteConfirmListener;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a Boolean. True reloads from page 1 for the recipient currently
        // selected; false leaves the screen unchanged.
        if (((Boolean) result).booleanValue())
            deleteListener.fragment.loadWhispers(deleteListener.fragment.toMemberSeq);
    }
}
