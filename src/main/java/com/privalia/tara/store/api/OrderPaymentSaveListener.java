/*
 * Response handler that applies a saved order reply to the caller's StoreOrder and passes that
 * same object on. The order number, fees, total and Korean payment flag come from top-level keys.
 * The due date, status, KRW amounts, address summary and carts come from the nested "order"
 * object. Unlike the company save handler, it copies the carts directly and builds no company
 * summary.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrder;

import org.json.JSONObject;

public final class OrderPaymentSaveListener
    implements Response.Listener
{

    public OrderPaymentSaveListener(StoreCommunicator storecommunicator, StoreOrder storeorder, Callback callback)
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
                // Gson parses the nested order only as a source of values; the callback gets the
                // constructor's order.
                StoreOrder storeorder = communicator.gson.fromJson(jsonobject.getString("order"), StoreOrder.class);
                int i = jsonobject.getInt("order_seq");
                // Each price is narrowed from double to float, keeping about seven significant
                // digits.
                float f = (float)jsonobject.getDouble("shipping_fee");
                float f1 = (float)jsonobject.getDouble("product_price");
                float f2 = (float)jsonobject.getDouble("total_price");
                boolean flag = jsonobject.getBoolean("korean_payment_enabled");
                // The top-level keys are all read before any setter runs, so a missing one leaves
                // the order unchanged and shows the server error toast.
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
                // The carts list from the parsed reply replaces the order's carts.
                order.setCarts(storeorder.getCarts());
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
