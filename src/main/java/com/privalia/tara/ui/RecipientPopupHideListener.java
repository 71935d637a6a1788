/*
 * Closes the recipient dropdown when its layout is tapped; a tap while it is already hidden
 * changes nothing.
 */
package com.privalia.tara.ui;

import android.view.View;

final class RecipientPopupHideListener implements View.OnClickListener {
    final HostMemberListCallback owner;

    RecipientPopupHideListener(HostMemberListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if(this.owner.activity.dropDownLayout.getVisibility() == View.VISIBLE) {
            this.owner.activity.dropDownLayout.setVisibility(View.GONE);
        }

    }
}
