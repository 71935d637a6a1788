package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.NoticeData;
import com.privalia.tara.ui.NoticeDetailActivity;

/**
 * Opens the detail screen with the fetched notice passed as the "notice_data" extra.
 */
final class NoticeSelectCallback implements Callback {

    final NoticeListFragment fragment;

    NoticeSelectCallback(NoticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object data) {
        // The cast assumes the repository sends back a NoticeData, and a wrong type throws
        // ClassCastException.
        NoticeData notice = (NoticeData) data;
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), NoticeDetailActivity.class);

        // NoticeData 를 전달한다.
        intent.putExtra("notice_data", notice);

        // A late result after the fragment detaches is dropped by the getActivity() check above.
        fragment.getActivity().startActivity(intent);
    }

}
