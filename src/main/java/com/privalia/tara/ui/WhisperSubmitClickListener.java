/*
 * Dialog button handler that asks the loader to delete the shown whisper, sending language, member
 * seq and whisper seq, and lets SubmitResultCallback close the screen when it completes.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.privalia.tara.util.AppPreferences;

final class WhisperSubmitClickListener implements DialogInterface.OnClickListener {
    final WhisperDetailActivity owner;

    WhisperSubmitClickListener(WhisperDetailActivity whisperdetailactivity)
    {
        owner = whisperdetailactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        owner.invalidateOptionsMenu();
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putLong("member_seq", owner.currentMember.getMemberSeq());
        // whisper_seq is sent as a decimal string, while member_seq is sent as a long.
        bundle.putString("whisper_seq", Long.toString(((WhisperDetailActivity) (owner)).whisperSeq));
        owner.loader.deleteWhisper(bundle, new SubmitResultCallback(this));
    }
}
