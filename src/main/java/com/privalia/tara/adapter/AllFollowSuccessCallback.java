/*
 * List callback given to unfollowAll when the "all" row's check icon is tapped. When the member
 * list arrives it hides the tapped row's progress bar, reached through the parent listener's
 * holder, without reading the items.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

final class AllFollowSuccessCallback implements ListCallback<Member> {
    final AllFollowClickListener parent;

    AllFollowSuccessCallback(AllFollowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoaded(ArrayList<Member> items) {
        parent.holder.progressBar.setVisibility(View.GONE);
    }
}
