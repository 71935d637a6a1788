/*
 * Receives the loaded order history list and either opens the history list screen with the entries
 * passed as a parcelable extra, or shows a short toast when there is nothing to show.
 */
package com.privalia.tara.store.activity.order;

import android.content.Intent;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.store.activity.history.StoreHistoryListActivity;
import com.privalia.tara.store.model.StoreHistory;

import java.util.ArrayList;

final class BuyListResponseListener implements ListCallback<StoreHistory>{
    final BuyListClickListener listener;
    BuyListResponseListener(BuyListClickListener listener) {
    	this.listener = listener;
    }
    @Override
    public final void onLoaded(ArrayList<StoreHistory> storeHistories) {
        // Stops when the fragment is no longer attached, because both branches below need the host
        // activity.
        if (listener.fragment.getActivity() == null) return;
        boolean hasHistory = false;
        // A null list and an empty list are treated alike: both leave hasHistory false and lead to
        // the toast.
        if (storeHistories != null) {
            if (storeHistories.size() > 0) hasHistory = true;
        }
        if (hasHistory) {
            Intent intent = new Intent(listener.fragment.getActivity(), StoreHistoryListActivity.class);
            intent.putParcelableArrayListExtra("histories", storeHistories);
            listener.fragment.startActivity(intent);
        } else {
            // The application context is used for the toast; a detached fragment returns early
            // above when the response arrives.
            Toast toast = Toast.makeText(listener.fragment.getActivity().getApplicationContext(), R.string.goods_no_purchase_list, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
