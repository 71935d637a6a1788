/*
 * List callback given to unfollowAll when the "all" row itself is tapped. When the result arrives
 * it hides that row's progress bar and does not read the returned members.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

final class AllRowSuccessCallback implements ListCallback<Member> {
    final AllRowClickListener2 parent;

    AllRowSuccessCallback(AllRowClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onLoaded(ArrayList<Member> items) {
        parent.holder.progressBar.setVisibility(View.GONE);
    }
}
