package com.privalia.tara.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.CandyHistoryAdapter;
import com.privalia.tara.data.CandyHistoryData;

import java.util.ArrayList;

/**
 * The member's candy history (charges and spendings), handed in under "mCandyHistoryData".
 */
public class CandyStorePurchaseActivity extends BaseActivity {

	View listLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.candystore_purchase);
		ArrayList<CandyHistoryData> histories = getIntent().getParcelableArrayListExtra("mCandyHistoryData");
		listLayout = findViewById(R.id.layout_candy_list);
		ListView listView = (ListView) findViewById(R.id.list_candy_history);
		listView.setAdapter(new CandyHistoryAdapter(this, histories));
		listView.setOnScrollListener(new ListScrollListener(this));
		findViewById(R.id.btn_candy_close).setOnClickListener(new FinishOnClickListener2(this));
	}
}
