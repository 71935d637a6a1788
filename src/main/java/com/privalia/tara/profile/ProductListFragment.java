/*
 * Shows the store's products in a list and opens the product or cart screen. onCreateView wires
 * the list to the shared products list, then starts the load. onLoaded replaces the list's
 * contents when the server answers, and taps read from that same list by position.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.store.activity.StoreCartActivity;
import com.privalia.tara.store.activity.StoreProductViewActivity;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.Product;

import java.util.ArrayList;

/**
 * The goods store's main screen: the products of the store, a tap opens one; the cart button
 * opens the member's cart.
 */
public class ProductListFragment extends BaseFanFragment implements ListCallback<Product>, AdapterView.OnItemClickListener, View.OnClickListener {
    DisplayImageOptions displayOptions;
    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned.
     */
    final ArrayList<Product> products = new ArrayList<Product>();
    private ProductListAdapter adapter;
    private StoreCommunicator communicator;

    public static ProductListFragment newInstance() {
        return new ProductListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener may be absent, in which case the title is left as it is.
        if (listener != null) {
            listener.setTitle2(getString(R.string.goods_store));
        }
        View view = inflater.inflate(R.layout.goodsstore_product_list, container, false);
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        adapter = new ProductListAdapter(this, getActivity(), products);
        ListView list = (ListView) view.findViewById(R.id.listView);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        view.findViewById(R.id.btnCart).setOnClickListener(this);
        // The dialog is created and hidden at once, before the communicator that receives this
        // helper starts loading.
        controller = new ProgressDialogHelper(this);
        controller.createDialog();
        controller.hide();
        communicator = new StoreCommunicator(getActivity(), controller);
        communicator.loadProductList(1, this);
        return view;
    }

    @Override
    public void onLoaded(ArrayList<Product> loaded) {
        // Clearing before adding replaces the old rows instead of appending, so a second load does
        // not duplicate products.
        products.clear();
        products.addAll(loaded);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes products directly, which holds while the list has no header
        // rows; the chosen Product goes along as the "product" extra.
        startActivity(new Intent(getActivity(), StoreProductViewActivity.class).putExtra("product", products.get(position)));
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(getActivity(), StoreCartActivity.class));
    }
}
