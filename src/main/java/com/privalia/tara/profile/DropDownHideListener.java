package com.privalia.tara.profile;

import android.view.View;

/**
 * Click handler that HostMemberListCallback sets on the recipient drop-down's container. A click
 * there hides the drop-down if it is showing and does nothing otherwise.
 */
final class DropDownHideListener implements View.OnClickListener {
    final HostMemberListCallback memberCallback;

    DropDownHideListener(HostMemberListCallback memberListCallback) {
        this.memberCallback = memberListCallback;
    }

    @Override
    public final void onClick(View v) {
        if(memberCallback.fragment.memberDropDown.getVisibility() == View.VISIBLE) {
            memberCallback.fragment.memberDropDown.setVisibility(View.GONE);
        }
    }
}
