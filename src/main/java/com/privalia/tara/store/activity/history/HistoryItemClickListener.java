/*
 * Opens the detail screen for the tapped order, started for a result so that the list can pick up
 * a changed status when the detail screen closes.
 */
package com.privalia.tara.store.activity.history;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.store.model.StoreHistory;
import com.privalia.tara.store.model.StoreOrderKoreaPayment;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final StoreHistoryListActivity activity;

    HistoryItemClickListener(StoreHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StoreOrderKoreaPayment storeOrderKoreaPayment=new StoreOrderKoreaPayment();
        // The account holder and number are read from the first order in the list, not from the
        // tapped one, so every detail screen gets the same account; the list must hold at least
        // one order.
        storeOrderKoreaPayment.setAccountHolder(activity.histories.get(0).getAccountHolder());
        storeOrderKoreaPayment.setAccountNumber(activity.histories.get(0).getAccountNumber());
        // The adapter item at the tapped position is used directly, with no header offset.
        StoreHistory history = (StoreHistory) activity.adapter.getItem(position);
        Intent intent = new Intent(this.activity, StoreHistoryActivity.class);
        intent.putExtra("history", history);
        intent.putExtra("order_korean_payment",storeOrderKoreaPayment);
        // Request code 0; the list reacts to the result code only.
        activity.startActivityForResult(intent, 0);
    }
}
