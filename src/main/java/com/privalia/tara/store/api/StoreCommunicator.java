/*
 * Sends the store's API requests through a Volley queue and routes each reply to a response
 * listener, which parses it and calls the caller's callback. Every public request method runs the
 * same steps: cancel earlier requests tagged with this communicator, show progress, build a form
 * bundle with the locale language and usually the logged-in member, then queue a request with a
 * retry policy, the shared error listener and this communicator as its tag. A newer call therefore
 * cancels an older one, and the older reply is never delivered. The response and error listeners
 * hide the progress shown here and read the gson, context and queue fields directly.
 */
package com.privalia.tara.store.api;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.store.model.Product;
import com.privalia.tara.store.model.StoreCompany;
import com.privalia.tara.store.model.StoreHistory;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

public final class StoreCommunicator
    implements UrlFormats
{

    /**
     * For screens that show progress with a dialog helper; loadingView stays null, so showProgress
     * and hideProgress use only the helper.
     */
    public StoreCommunicator(Context context1, ProgressDialogHelper progressdialoghelper)
    {
        // With snake_case naming, a JSON key such as order_seq fills a field named orderSeq.
        gson = (new GsonBuilder()).setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // One error listener serves every request of this communicator.
        errorListener = new CommunicatorErrorListener(this);
        context = context1;
        listener = progressdialoghelper;
        requestQueue = AppContext.getVolleyRequestQueue();
    }

    /**
     * For screens that show progress through BaseActivity's loading view; the dialog helper stays
     * null.
     */
    public StoreCommunicator(Context context1, BaseActivity baseactivity)
    {
        gson = (new GsonBuilder()).setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        errorListener = new CommunicatorErrorListener(this);
        context = context1;
        loadingView = baseactivity;
        requestQueue = AppContext.getVolleyRequestQueue();
    }

    // Hides whichever progress indicator this communicator was created with.
    static void hideProgress(StoreCommunicator communicator)
    {
        // Both are null-checked because each constructor sets only one of them.
        if(communicator.listener != null)
            communicator.listener.hide();
        if(communicator.loadingView != null)
            communicator.loadingView.hideLoading();
    }

    public final void showProgress()
    {
        // Shows the same indicator hideProgress hides. The request methods call this after
        // cancelAll and before queueing.
        if(listener != null)
            listener.show();
        if(loadingView != null)
            loadingView.showLoading();
    }

    public final void loadProductList(int i, ListCallback<Product> listcallback)
    {
        // Drops any request still pending from this communicator, so only this page's reply
        // reaches its listener.
        requestQueue.cancelAll(this);
        showProgress();
        ProductsWithNoticeListener productswithnoticelistener = new ProductsWithNoticeListener(this, listcallback);
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putInt("page", i);
        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(String.format("api/%s/product/list.json",
            ServerUrls.appPrefix
        ), bundle, productswithnoticelistener, errorListener);
        // Volley timeout of 10 s, 3 retries and backoff multiplier 1.0. Each retry doubles the
        // timeout, giving 10, 20, 40 and then 80 s over up to 4 attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
        // The tag is what lets the next cancelAll(this) find this request.
        request.setTag(this);
        requestQueue.add(request);
    }

    public final void loadProduct(int i, Callback<Product> callback)
    {
        requestQueue.cancelAll(this);
        showProgress();
        ProductListener productlistener = new ProductListener(this, callback);
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        RequestFactory.getInstance();
        // Example: product 42 gives "api/product/42.json"; unlike the other paths, this one has no
        // app prefix.
        Request request = RequestFactory.newRequest(String.format("api/product/%d.json",
            Integer.valueOf(i)
        ), bundle, productlistener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
        request.setTag(this);
        requestQueue.add(request);
    }

    public final void loadCart(ListCallback<StoreCompany> listcallback)
    {
        requestQueue.cancelAll(this);
        showProgress();
        CompanyListListener companylistlistener = new CompanyListListener(this, listcallback);
        // Needs a logged-in member; its number tells the server whose cart to list.
        Member member = AppPreferences.getLoginMember(context);
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putLong("member_seq", member.getMemberSeq());
        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(String.format("api/%s/cart/list.json",
            ServerUrls.appPrefix
        ), bundle, companylistlistener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
        request.setTag(this);
        requestQueue.add(request);
    }

    public final void loadOrderHistory(ListCallback<StoreHistory> listcallback)
    {
        requestQueue.cancelAll(this);
        showProgress();
        // Besides the list, this listener saves the legal and shipping notices from the reply into
        // preferences.
        OrderHistoryListener orderhistorylistener = new OrderHistoryListener(this, listcallback);
        Member member = AppPreferences.getLoginMember(context);
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putLong("member_seq", member.getMemberSeq());
        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(String.format("api/%s/order/history/list.json",
            ServerUrls.appPrefix
        ), bundle, orderhistorylistener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
        request.setTag(this);
        requestQueue.add(request);
    }

    /**
     * Puts the product, with its options and quantity, in the logged-in member's cart.
     */
    public final void addCart(int productSeq, int option1Seq, int option2Seq, int quantity, Callback<Boolean> callback)
    {
        // Cancels and shows progress in the same order as the load methods; send adds the retry
        // policy and the tag.
        requestQueue.cancelAll(this);
        showProgress();
        send(String.format("api/%s/cart/add.json", ServerUrls.appPrefix), productBundle(productSeq, option1Seq, option2Seq, quantity),
            new BooleanResultListener2(this, callback));
    }

    /**
     * The order of the company's carts as it would be placed, with the member's last address.
     */
    public final void loadCompanyOrder(int companySeq, Callback<StoreOrder> callback)
    {
        requestQueue.cancelAll(this);
        showProgress();
        // Example: company 7 gives "api/<prefix>/v2/order/7/ready.json". AddressOrderListener
        // copies the country, postcode and city from the reply's address into the order.
        send(String.format("api/%s/v2/order/%d/ready.json", ServerUrls.appPrefix, Integer.valueOf(companySeq)), memberBundle(),
            new AddressOrderListener(this, callback));
    }

    /**
     * The order of one product bought at once, as it would be placed.
     */
    public final void loadDirectOrder(int productSeq, int option1Seq, int option2Seq, int quantity, Callback<StoreOrder> callback)
    {
        requestQueue.cancelAll(this);
        showProgress();
        // Sends the same product fields as addCart, but to the direct order endpoint.
        send(String.format("api/%s/v2/order/direct/ready.json", ServerUrls.appPrefix), productBundle(productSeq, option1Seq, option2Seq, quantity),
            new OrderListener(this, callback));
    }

    /** The member's bundle with a product, its options and its quantity. */
    private Bundle productBundle(int productSeq, int option1Seq, int option2Seq, int quantity)
    {
        // Starts from the member bundle so the language and member number are always present. For
        // example, productBundle(12, 3, 0, 2) adds product_seq 12, option1_seq 3, option2_seq 0
        // and quantity 2.
        Bundle bundle = memberBundle();
        bundle.putInt("product_seq", productSeq);
        bundle.putInt("option1_seq", option1Seq);
        bundle.putInt("option2_seq", option2Seq);
        bundle.putInt("quantity", quantity);
        return bundle;
    }

    private Bundle memberBundle()
    {
        // Reads the language and the logged-in member on every call, so a change of login or
        // locale applies to the next request.
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putLong("member_seq", AppPreferences.getLoginMember(context).getMemberSeq());
        return bundle;
    }

    private void send(String path, Bundle bundle, Response.Listener<JSONObject> listener)
    {
        // Shared final step of the newer request methods, with the same retry policy, error
        // listener and tag as the load methods. Its callers have already cancelled earlier
        // requests and shown progress.
        Request request = RequestFactory.newRequest(path, bundle, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
        request.setTag(this);
        requestQueue.add(request);
    }

    /**
     * The response listeners use it to parse replies with snake_case naming.
     */
    Gson gson;
    public Response.ErrorListener errorListener;
    public Context context;
    /**
     * Dialog progress helper; null when built with a BaseActivity.
     */
    ProgressDialogHelper listener;
    /**
     * Obtained from AppContext; cancelAll(this) affects only requests tagged with this
     * communicator.
     */
    public RequestQueue requestQueue;
    /**
     * Activity whose loading view shows progress; null when built with a dialog helper.
     */
    BaseActivity loadingView;
}
