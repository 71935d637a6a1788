/*
 * Receives the host-member list, chooses the first recipient, starts the first whisper load and
 * wires the recipient drop-down. A null list does nothing. With one member, or with none for an
 * admin, whispers load with seq -1 and no drop-down is set up. Otherwise hostMembers is rebuilt,
 * its first entry becomes toMemberSeq, and the toolbar title and the drop-down listeners are set.
 */
package com.privalia.tara.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.HostSpinnerAdapter;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.HostMember;

import java.util.ArrayList;

final class HostMemberListCallback implements ListCallback<HostMember> {
    final WhisperFragment fragment;

    HostMemberListCallback(WhisperFragment whisperFragment) {
        this.fragment = whisperFragment;
    }

    @Override
    @SuppressWarnings({"unchecked",})
    public final void onLoaded(ArrayList<HostMember> memberArrayList) {
        if (memberArrayList != null) {
            // The size checks below run on this shallow copy; the admin branch later clears and
            // refills it.
            fragment.hostMembers = (ArrayList<HostMember>)memberArrayList.clone();
            // With exactly one member there is no dropdown, and whispers load with seq -1. An
            // empty list for an admin is handled the same way.
            if(fragment.hostMembers.size() == 1 || (fragment.hostMembers.isEmpty() && fragment.member.isAdmin())){
                fragment.toMemberSeq = -1;
                fragment.loadWhispers(fragment.toMemberSeq);
            }else{
                if(fragment.member.isAdmin()){
                    // Admin: own entry first, followed by the first other member
                    fragment.hostMembers.clear();
                    // When the first member is not the admin, the admin's own entry is moved to
                    // the front and removed from memberArrayList, then the new first entry of
                    // memberArrayList follows, so hostMembers ends with at most two entries.
                    // Example: seqs 5, 7, 9 with own seq 7 give [7, 5]; if the own seq is absent,
                    // the result is only [5].
                    if(memberArrayList.get(0).getMemberSeq() != fragment.member.getMemberSeq()){
                        for(HostMember memberData : memberArrayList){
                            if(memberData.getMemberSeq() == fragment.member.getMemberSeq()){
                                fragment.hostMembers.add(0, memberData);
                                // Removing inside the for-each is followed at once by break, so
                                // the iterator is never advanced after the change.
                                memberArrayList.remove(memberData);
                                break;
                            }
                        }
                        if(memberArrayList.size() > 0){
                            fragment.hostMembers.add(memberArrayList.get(0));
                        }
                    }else{
                        // When the admin is already first, the whole list is kept in its order.
                        fragment.hostMembers.addAll(memberArrayList);
                    }
                }else{
                    // Non-admins get an extra entry from HostMember.HostMemberAll placed before
                    // all members, and its seq becomes the first recipient. A non-admin with an
                    // empty list ends up with only this entry.
                    fragment.hostMembers.add(0, HostMember.HostMemberAll(fragment.getActivity()));
                }
                // loadWhispers reads member.isAdmin(), so member must already be set;
                // onActivityCreated sets it before calling loadMembers.
                fragment.toMemberSeq = fragment.hostMembers.get(0).getMemberSeq();
                fragment.loadWhispers(fragment.toMemberSeq);

                // A new adapter is needed because hostMembers now refers to the cloned list, not
                // the list the old adapter was built on.
                fragment.memberAdapter = new HostSpinnerAdapter(fragment.getActivity(), fragment.hostMembers);
                fragment.memberListView.setAdapter(fragment.memberAdapter);

                // The toolbar arrow, title and toggle handler are set only when the host listener
                // and its toolbar exist. WhisperFragment.onDestroyView hides the arrow and removes
                // the handler.
                if (fragment.listener != null && fragment.listener.getToolbar() != null) {
                    ImageView arrow = (ImageView) fragment.listener.getToolbar().findViewById(R.id.imgArrow);
                    arrow.setVisibility(View.VISIBLE);

                    if(fragment.listener != null)
                        fragment.listener.setTitle2("To. " + fragment.hostMembers.get(0).getName());

                    RelativeLayout actionBarLayout = (RelativeLayout) fragment.listener.getToolbar().findViewById(R.id.layoutActionbar);
                    actionBarLayout.setOnClickListener(new DropDownToggleListener(this));
                }

                // These handlers hold this callback only to reach the fragment.
                fragment.memberDropDown.setOnClickListener(new DropDownHideListener(this));
                fragment.memberListView.setOnItemClickListener(new MemberDropDownItemClickListener(this));
            }
        }
    }
}
