/*
 * Receives the host's member list and makes the first member the recipient. With two or more
 * members it also builds a recipient picker: an adapter over the same list, a visible toolbar
 * arrow, a "To." title, and handlers that toggle the dropdown from the toolbar, hide it when the
 * dropdown layout is tapped, and switch recipient from a row tap.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.HostSpinnerAdapter;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.HostMember;

import java.util.ArrayList;

final class HostMemberListCallback implements ListCallback<HostMember> {
    final TimelineExportMessageActivity activity;

    HostMemberListCallback(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(ArrayList<HostMember> members) {
        if(members != null) {
            this.activity.hostMembers = members;
            // The list must hold at least one member, since get(0) runs unconditionally; that
            // member's memberSeq becomes the default timelineSeq.
            this.activity.timelineSeq = ((HostMember)this.activity.hostMembers.get(0)).getMemberSeq();
            // With a single member none of the picker views, title or handlers are set up here.
            if(this.activity.hostMembers.size() > 1) {
                this.activity.memberAdapter = new HostSpinnerAdapter(this.activity.getApplicationContext(), this.activity.hostMembers);
                this.activity.memberListView.setAdapter(this.activity.memberAdapter);
                ((ImageView)this.activity.toolbar.findViewById(R.id.imgArrow)).setVisibility(View.VISIBLE);
                this.activity.titleView.setText("To. " + ((HostMember)this.activity.hostMembers.get(0)).getName());
                View.OnClickListener listener = new RecipientPopupToggleListener(this);
                ((RelativeLayout)this.activity.toolbar.findViewById(R.id.layoutActionbar)).setOnClickListener(listener);
                listener = new RecipientPopupHideListener(this);
                this.activity.dropDownLayout.setOnClickListener(listener);
                AdapterView.OnItemClickListener itemClickListener = new RecipientItemClickListener(this);
                this.activity.memberListView.setOnItemClickListener(itemClickListener);
            }
        }

    }
}
