/*
 * Completion callback for a whisper deletion that sets RESULT_OK (-1) on the detail activity and
 * finishes it, whatever result object arrives.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class SubmitResultCallback
    implements Callback
{
    final WhisperSubmitClickListener owner;

    SubmitResultCallback(WhisperSubmitClickListener whispersubmitclicklistener)
    {
        owner = whispersubmitclicklistener;
    }

    @Override
    public final void onResult(Object obj)
    {
        owner.owner.setResult(-1);
        owner.owner.finish();
    }
}
