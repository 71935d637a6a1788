/*
 * Folder click handler for the admin grid. It opens the folder screen for the clicked folder, then
 * marks that folder as read in the local list so the grid redraws without a reload.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.adapter.WhisperHoneyListAdapter;
import com.privalia.tara.adapter.WhisperHoneySelectListener;
import com.privalia.tara.data.WhisperHoneyListData;
import com.privalia.tara.ui.WhisperFolderListActivity;

// 폴더 클릭한 경우
final class HoneyFolderClickListener implements WhisperHoneySelectListener {
    final WhisperFragment fragment;
    final WhisperHoneyListAdapter adapter;

    HoneyFolderClickListener(WhisperFragment whisperFragment, WhisperHoneyListAdapter whisperHoneyListAdapter) {
        this.fragment = whisperFragment;
        this.adapter = whisperHoneyListAdapter;
    }

    @Override
    public final void onFolderSelected(int position, long whisperFolderSeq, String folderDate, int unreadCount) {
        Intent intent = new Intent(fragment.getActivity(), WhisperFolderListActivity.class);
        // The extras carry the folder seq, the recipient currently selected in the drop-down, the
        // folder date and the unread count; the count goes under the key folder_total_count.
        intent.putExtra("whisper_folder_seq", whisperFolderSeq);
        intent.putExtra("to_member_seq", fragment.toMemberSeq);

        intent.putExtra("folder_date", folderDate);
        intent.putExtra("folder_total_count", unreadCount);

        // With CLEAR_TOP and SINGLE_TOP, an existing folder screen is brought forward and reused
        // rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The screen is started first. Then the row at position in honeyList gets unread count 0
        // and view flag Y, and the adapter is told to redraw.
        fragment.startActivity(intent);

        ((WhisperHoneyListData) fragment.honeyList.get(position)).setWhisperUnreadCount(0);
        ((WhisperHoneyListData) fragment.honeyList.get(position)).setViewFlag("Y");
        adapter.notifyDataSetChanged();
    }
}
