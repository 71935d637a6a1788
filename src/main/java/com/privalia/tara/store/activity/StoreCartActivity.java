/*
 * Loads the cart on create and lists it by company through CartListAdapter, which shares the
 * companies list. Deletions go through a confirm dialog whose listeners get this activity and the
 * cart or company. Ordering asks the server for a company's order, with a callback that holds that
 * company.
 */
package com.privalia.tara.store.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreCart;
import com.privalia.tara.store.model.StoreCompany;
import com.privalia.tara.ui.BaseActivity;

import java.util.ArrayList;

/**
 * The member's cart, by company: a cart or a whole company can be removed, and each company's
 * carts are ordered together.
 */
public class StoreCartActivity extends BaseActivity implements ListCallback<StoreCompany> {
    final ArrayList<StoreCompany> companies = new ArrayList<StoreCompany>();
    CartListAdapter adapter;
    StoreCommunicator communicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsstore_cart);
        adapter = new CartListAdapter(this, companies);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        // The activity itself fills the communicator's second argument, the place where
        // ProductListFragment passes a ProgressDialogHelper.
        communicator = new StoreCommunicator(this, this);
        communicator.loadCart(this);
    }

    @Override
    public void onLoaded(ArrayList<StoreCompany> loaded) {
        // Contents are replaced in place so the adapter, which holds this same list, sees them.
        companies.clear();
        companies.addAll(loaded);
        // An empty answer shows the empty text; showEmptyCart also refreshes the adapter so old
        // rows disappear.
        if (companies.isEmpty()) {
            showEmptyCart();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    void confirmDeleteCart(StoreCart cart) {
        new AlertDialog.Builder(this).setMessage(getString(R.string.goods_confirm_delete))
                .setPositiveButton(getString(R.string.confirm), new CartDeleteDialogListener(this, cart))
                .setNegativeButton(getString(R.string.cancel), new CartCancelListener(this)).show();
    }

    void confirmDeleteCompany(StoreCompany company) {
        // Same message and confirm step as for a cart, but cancel goes to CartDismissListener
        // rather than CartCancelListener.
        new AlertDialog.Builder(this).setMessage(getString(R.string.goods_confirm_delete))
                .setPositiveButton(getString(R.string.confirm), new CompanyDeleteDialogListener(this, company))
                .setNegativeButton(getString(R.string.cancel), new CartDismissListener(this)).show();
    }

    void showEmptyCart() {
        adapter.notifyDataSetChanged();
        findViewById(R.id.textViewEmpty).setVisibility(View.VISIBLE);
    }

    void orderCompany(StoreCompany company) {
        communicator.loadCompanyOrder(company.getCompanySeq(), new CompanyOrderCallback(this, company));
    }
}
