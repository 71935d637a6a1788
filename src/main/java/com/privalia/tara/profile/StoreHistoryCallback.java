/*
 * Receives the store order history for the profile screen. It opens the history list with that
 * data, or shows a no-purchases toast when nothing came back.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.store.activity.history.StoreHistoryListActivity;
import com.privalia.tara.store.model.StoreHistory;

import java.util.ArrayList;

final class StoreHistoryCallback implements ListCallback<StoreHistory> {

    final ProfileClickListener parentListener;

    StoreHistoryCallback(final ProfileClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onLoaded(final ArrayList<StoreHistory> results) {
        // Nothing happens once the fragment is detached, since both the screen start and the toast
        // need its activity.
        if (parentListener.profileFragment.getActivity() != null) {
            // A null list is accepted here and treated like an empty one; the list is passed on
            // under the "histories" key.
            if (results != null && results.size() > 0) {
                final Intent intent = new Intent(parentListener.profileFragment.getActivity(), StoreHistoryListActivity.class);
                intent.putParcelableArrayListExtra("histories", results);
                parentListener.profileFragment.getActivity().startActivity(intent);
            } else {
                Toast.makeText(parentListener.profileFragment.getActivity(), parentListener.profileFragment.getString(R.string.goods_no_purchase_list), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
