/*
 * Response handler for placing a company's cart order: it updates the caller's StoreOrder in place
 * from the reply and passes that same object to the callback. The order number, prices and payment
 * flag come from top-level keys. Status, the Korean payment values, the address summary and the
 * quantity come from the nested "order" object parsed with Gson. It also builds a StoreCompany
 * summary from the first cart's company name, the company number, the total price and the nested
 * order's carts.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreCart;
import com.privalia.tara.store.model.StoreCompany;
import com.privalia.tara.store.model.StoreOrder;

import org.json.JSONObject;

public final class OrderCompanySaveListener
    implements Response.Listener
{

    public OrderCompanySaveListener(StoreCommunicator storecommunicator, StoreOrder storeorder, Callback callback)
    {
        communicator = storecommunicator;
        order = storeorder;
        listener = callback;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject jsonobject = (JSONObject)obj;
        try
        {
            StoreCommunicator.hideProgress(communicator);
            if(jsonobject.getString("result").equals("0"))
            {
                Toast.makeText(communicator.context, jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
            } else
            {
                // The nested order only supplies values; the callback does not get this object.
                StoreOrder storeorder = communicator.gson.fromJson(jsonobject.getString("order"), StoreOrder.class);
                int i = jsonobject.getInt("order_seq");
                // Prices are read as doubles and narrowed to float, which keeps about seven
                // significant digits: 1234567.89 is stored as 1234567.875.
                float f = (float)jsonobject.getDouble("shipping_fee");
                float f1 = (float)jsonobject.getDouble("product_price");
                float f2 = (float)jsonobject.getDouble("total_price");
                boolean flag = jsonobject.getBoolean("korean_payment_enabled");
                StoreCompany storecompany = new StoreCompany();
                // Needs at least one cart. An empty cart list throws IndexOutOfBoundsException,
                // and the outer catch turns it into the server error toast before the order is
                // changed.
                storecompany.setName(((StoreCart)storeorder.getCarts().get(0)).getCompanyName());
                storecompany.setCompanySeq(storeorder.getCompanySeq());
                // The company total is the reply's total_price, the same value set on the order
                // below.
                storecompany.setTotalOrderPrice(f2);
                storecompany.setCarts(storeorder.getCarts());
                order.setOrderSeq(i);
                order.setShippingFee(f);
                order.setProductPrice(f1);
                order.setTotalPrice(f2);
                order.setKoreanPaymentEnabled(flag);
                order.setKoreaPaymentDueDate(storeorder.getKoreaPaymentDueDate());
                order.setStatus(storeorder.getStatus());
                order.setShippingFeeInKrw(storeorder.getShippingFeeInKrw());
                order.setOrderPriceInKrw(storeorder.getOrderPriceInKrw());
                order.setAmountInKrw(storeorder.getAmountInKrw());
                order.setSimpleAddress(storeorder.getSimpleAddress());
                order.setTotalQuantity(storeorder.getTotalQuantity());
                order.setStoreCompany(storecompany);
                // The callback gets the instance passed to the constructor, so any other holder of
                // that order sees the changes too.
                listener.onResult(order);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Toast.makeText(communicator.context, communicator.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }

    final StoreCommunicator communicator;
    final Callback listener;
    final StoreOrder order;
}
