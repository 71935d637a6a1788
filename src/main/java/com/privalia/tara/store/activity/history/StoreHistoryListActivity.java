/*
 * Lists the member's orders passed in the launching intent and opens a detail screen for the
 * tapped one. When a detail screen returns result code 0 with an order, the list finds the entry
 * with the same order sequence, copies its status over and redraws, so a cancel shows without a
 * reload.
 */
package com.privalia.tara.store.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.store.adapter.StoreHistoryAdapter;
import com.privalia.tara.store.model.StoreHistory;
import com.privalia.tara.ui.BaseToolbarActivity;

import java.util.ArrayList;

public class StoreHistoryListActivity extends BaseToolbarActivity {

    /**
     * Shared with HistoryItemClickListener, which reads the tapped order from it.
     */
    StoreHistoryAdapter adapter;

    /**
     * HistoryItemClickListener also reads the payment account from the first entry.
     */
    ArrayList<StoreHistory> histories;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0 is handled, and the request code is not checked.
        switch (resultCode) {
            case 0:
                if (data != null) {
                    StoreHistory history = data.getParcelableExtra("history");
                    if (history != null) {
                        // Entries are matched by order sequence; only the first match takes the
                        // new status.
                        for (StoreHistory store : histories) {
                            if (store.getOrderSeq() == history.getOrderSeq()) {
                                store.setStatus(history.getStatus());
                                break;
                            }
                        }
                        // The redraw runs even when no entry matched.
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.goodsstore_history_list_layout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        if (toolbar != null) {
            TextView titleView = (TextView) toolbar.findViewById(R.id.txtTitle);
            titleView.setText(getString(R.string.order_list));
            ((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new ListBackClickListener(this));
        }

        // The orders must arrive as a parcelable array list under histories. The adapter is built
        // on this same list, so status changes made in onActivityResult show after the notify
        // call.
        histories = getIntent().getExtras().getParcelableArrayList("histories");
        ListView list = (ListView) findViewById(R.id.order_form_list);
        adapter = new StoreHistoryAdapter(this, histories);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
