/*
 * Dialog button listener that dismisses its dialog, whichever button index arrives in which.
 */
package com.privalia.tara.api;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final HostMemberApi api;

    DismissDialogListener(HostMemberApi hostMemberApi)
    {
        this.api = hostMemberApi;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
