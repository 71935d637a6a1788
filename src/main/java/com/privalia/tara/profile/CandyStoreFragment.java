/*
 * Shows the user's candy balance and four buy buttons, and starts a purchase through an in-app
 * billing helper. onCreateView builds a fresh IabHelper and registers BillingSetupListener.
 * onActivityCreated then wires the views, the network API and the logged-in member, and a tap on a
 * buy layout runs launchPurchase with a product id. The static consumePurchase, grantPurchase and
 * handleRequestError take the fragment explicitly and read its member and paymentManager fields,
 * so they can only work after onActivityCreated has set them.
 */
package com.privalia.tara.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.a.a.a_2;
import com.android.trivialdrivesample.util.IabHelper;
import com.android.trivialdrivesample.util.i;
import com.android.trivialdrivesample.util.k;
import com.android.trivialdrivesample.util.m;
import com.android.trivialdrivesample.util.IabResult;
import com.android.trivialdrivesample.util.Purchase;
import com.privalia.honeyside.R;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.util.AppPreferences;

public final class CandyStoreFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code used when the buy intent is launched, so the returned result carries 10001.
     */
    private static int purchaseRequestCode = 10001;

    private RelativeLayout candyLayout1,
            candyLayout2,
            candyLayout3,
            candyLayout4;

    private TextView totalCandyText;

    private ImageView useInfoImage;
    private TextView useInfoText;

    /**
     * Page position from the "pos" argument; -1 means no argument was given, and onCreateView then
     * falls back to the saved "mPos" value.
     */
    private int position = -1;
    /**
     * Replaced on every onCreateView and set to null in onDestroy; launchPurchase and
     * onActivityResult both dereference it, so they need a created view and a fragment that has
     * not been destroyed.
     */
    IabHelper iabHelper;

    /**
     * Logged-in member loaded in onActivityCreated; refreshPoints and consumePurchase read it, so
     * both require that method to have run first.
     */
    Member member;
    AlarmStoreApi paymentManager;
    /**
     * Gates logDebug only; the Log.d call at the top of onActivityResult ignores it.
     */
    private boolean logEnabled = true;

    /**
     * These listeners are built during field initialisation with a reference to this fragment,
     * before any lifecycle method runs; purchaseListener is the one handed to launchPurchase and
     * to every failure result there.
     */
    k purchaseListener = new PurchaseFinishedListener(this);
    public a_2 billingConnection;

    i consumeListener = new ConsumeFinishedListener(this);
    m setupListener = new InventoryQueryListener(this);
    /**
     * Its dialog is created in onActivityCreated before AlarmStoreApi is given this helper.
     */
    ProgressDialogHelper billingService = new ProgressDialogHelper(this);

    /**
     * The position goes into the arguments bundle under "pos", so onCreate can read it back even
     * after the system recreates the fragment.
     */
    public static CandyStoreFragment newInstance(int pos) {
        CandyStoreFragment f = new CandyStoreFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        f.setArguments(bundle);

        return f;
    }

    /**
     * Android recreates fragments through this no-argument constructor, so any state has to travel
     * in the arguments bundle and not in constructor parameters.
     */
    public CandyStoreFragment() {
    }

    /**
     * 보유개수 갱신
     */
    final void refreshPoints() {
        // Appending "" makes the argument text; totalCandyText and member are both set in
        // onActivityCreated, so this must not run earlier.
        totalCandyText.setText(member.getPoint() + "");
    }

    /**
     * Sends the completed purchase to the server so the bought candies are credited.
     */
    static void consumePurchase(CandyStoreFragment fragment, Purchase purchase) {
        String orderId = purchase.b;
        String productId = purchase.k;
        String code = purchase.h;
        // Product ids map to candy amounts, ignoring case. For example "CANDY600" gives 600, while
        // an unknown id such as "candy1500" leaves 0 and the request is still sent.
        int candyCount = 0;
        if (productId.equalsIgnoreCase("candy300")) {
            candyCount = 300;
        } else if (productId.equalsIgnoreCase("candy600")) {
            candyCount = 600;
        } else if (productId.equalsIgnoreCase("candy900")) {
            candyCount = 900;
        } else if (productId.equalsIgnoreCase("candy1200")) {
            candyCount = 1200;
        }
        // member_seq goes in params, and the three Purchase fields go in body as code, product_id
        // and order_id, with the locale language added.
        Bundle params = new Bundle();
        params.putLong("member_seq", fragment.member.getMemberSeq());
        Bundle body = new Bundle();
        body.putString("lang", AppPreferences.getLocaleLanguage());
        body.putString("code", code);
        body.putString("product_id", productId);
        body.putString("order_id", orderId);
        // The success callback and the error listener each receive the fragment and the purchase,
        // so whichever outcome arrives has both at hand.
        fragment.paymentManager.purchaseGooglePoint(candyCount, params, body,
                new MemberPointCallback(fragment, purchase), new RequestErrorListener(fragment, purchase));
    }

    /**
     * Asks the candyshop_has_incomplte_payment question. The Yes listener receives the purchase,
     * and the No listener receives only the fragment.
     */
    static void grantPurchase(CandyStoreFragment fragment, Purchase purchase) {
        // Nothing is shown while the fragment is detached, because the dialog needs an activity
        // context.
        if (fragment.getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setMessage(R.string.candyshop_has_incomplte_payment)
                    .setPositiveButton(fragment.getString(R.string.yes), new ConsumePurchaseDialogListener(fragment, purchase))
                    .setNegativeButton(fragment.getString(R.string.no), new DismissDialogListener2(fragment));
            builder.create().show();
        }
    }

    static void handleRequestError(CandyStoreFragment fragment, Purchase purchase) {
        // This builds the dialog without checking getActivity(), unlike grantPurchase, so it must
        // only be called while the fragment is attached; the purchase goes to the Yes listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setMessage(R.string.candyshop_fail_payment)
                .setPositiveButton(fragment.getString(R.string.yes), new DeleteConfirmListener3(fragment, purchase))
                .setNegativeButton(fragment.getString(R.string.no), new DismissDialogListener3(fragment));
        builder.create().show();
    }

    final void logDebug(String s) {
        if (logEnabled) {
            Log.d("CandyStoreFragment", s);
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // createDialog runs before billingService is passed to AlarmStoreApi, so the API object
        // receives a helper whose dialog already exists.
        billingService.createDialog();
        paymentManager = new AlarmStoreApi(getActivity(), billingService);

        member = AppPreferences.getLoginMember((Context) getActivity());

        // Views are looked up on the activity, not on this fragment's root view, so they exist
        // only once the layout inflated in onCreateView is attached; this code must stay after
        // onCreateView.
        candyLayout1 = (RelativeLayout)getActivity().findViewById(R.id.layout_buy_candy_1);
        candyLayout2 = (RelativeLayout)getActivity().findViewById(R.id.layout_buy_candy_2);
        candyLayout3 = (RelativeLayout)getActivity().findViewById(R.id.layout_buy_candy_3);
        candyLayout4 = (RelativeLayout)getActivity().findViewById(R.id.layout_buy_candy_4);

        totalCandyText = (TextView)getActivity().findViewById(R.id.my_total_candy);

        useInfoText = (TextView)getActivity().findViewById(R.id.txt_candy_use_info);
        useInfoImage = (ImageView)getActivity().findViewById(R.id.candy_use_info);

        candyLayout1.setOnClickListener(this);
        candyLayout2.setOnClickListener(this);
        candyLayout3.setOnClickListener(this);
        candyLayout4.setOnClickListener(this);
        useInfoText.setOnClickListener(this);
        useInfoImage.setOnClickListener(this);

        // The balance shown comes from the member object loaded just above.
        refreshPoints();

        // Makes the activity rebuild its options menu, which runs onCreateOptionsMenu below and
        // clears it.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("CandyStoreFragment", "onActivity Result");
        // Pass on the activity result to the helper for handling
        if (!iabHelper.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            logDebug("====== onActivityResult  handled by IABUtil");
        }
    }

    @Override
    public final void onClick(View v) {
        // Both info views open the same popup. The four buy layouts send product ids that
        // consumePurchase later maps back to candy counts, so the ids here and there must stay in
        // step.
        switch (v.getId()) {
            case R.id.txt_candy_use_info:
                showMessageDialog(getResources().getString(R.string.candyshop_use_info_popup));
                break;
            case R.id.candy_use_info:
                showMessageDialog(getResources().getString(R.string.candyshop_use_info_popup));
                break;
            case R.id.layout_buy_candy_1:
                launchPurchase("candy300");
                break;
            case R.id.layout_buy_candy_2:
                launchPurchase("candy600");
                break;
            case R.id.layout_buy_candy_3:
                launchPurchase("candy900");
                break;
            case R.id.layout_buy_candy_4:
                launchPurchase("candy1200");
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position becomes -1, which onCreateView treats as unset.
        position = getArguments() != null ? getArguments().getInt("pos") : -1;
    }


    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item already in the menu passed in, so this screen shows no options.
        menu.clear();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The saved "mPos" is used only when no argument supplied a position; an argument of 2
        // wins over a saved 5.
        if (position == -1) {
            // If you want to store your current page position and return to it when
            // re-creating this fragment.
            if (savedInstanceState != null) {
                position = savedInstanceState.getInt("mPos");
            }
        }
        View rootView;

        // Without this call, onCreateOptionsMenu is never invoked for this fragment, and the menu
        // is not cleared.
        setHasOptionsMenu(true);

        if (toolbarHost != null) {
            toolbarHost.setTitle(getString(R.string.candy_store));
        }

        // A helper left from an earlier view creation has b called on it and is dropped before the
        // new one is made, so each onCreateView leaves exactly one helper.
        if (iabHelper != null) {
            iabHelper.b();
            iabHelper = null;
        }

        // The helper is built from the activity and the google_inapp_key string resource; a() is
        // called before BillingSetupListener is registered.
        iabHelper = new IabHelper(getActivity(), getString(R.string.google_inapp_key));
        iabHelper.a();

        iabHelper.a(new BillingSetupListener(this));
        // Inflating with a null parent means the root layout parameters of candyshop_main are not
        // resolved against any container.
        rootView = inflater.inflate(R.layout.candyshop_main, null);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaves iabHelper null; onActivityResult and launchPurchase must not reach it after this.
        if (iabHelper != null) {
            iabHelper.b();
            iabHelper = null;
        }
    }


    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under "mPos", the key onCreateView reads back when no argument set a position.
        outState.putInt("mPos", position);
    }

    /**
     * 구매하기
     */
    private void launchPurchase(String itemsku) {

        // Returns quietly when detached, because the buy intent is started from the activity.
        if (getActivity() == null) {
            return;
        }

        if (iabHelper != null) {
            iabHelper.d();
        }

        // helper is used below without a null check, so a purchase requires onCreateView to have
        // created iabHelper.
        IabHelper helper = iabHelper;
        Activity activity = getActivity();
        int requestCode = purchaseRequestCode;
        k listener = purchaseListener;
        helper.c();
        helper.a("launchPurchaseFlow");
        helper.b("launchPurchaseFlow");
        if ("inapp".equals("subs") && !helper.e) {
            IabResult result = new IabResult(-1009, "Subscriptions are not available.");
            helper.d();
            if (listener != null) {
                listener.a(result, null);
            }
        } else {
            try {
                helper.c("Constructing buy intent for " + itemsku + ", item type: inapp");
                // helper.i is asked for a buy bundle for this sku as an "inapp" item, passing the
                // package name from helper.h.
                Bundle buyIntentBundle = helper.i.a(3, helper.h.getPackageName(), itemsku, "inapp", "test payload");
                // Any response other than 0 is reported to the listener as an IabResult carrying
                // that code, with null as the second argument, and no buy screen opens.
                int response = helper.a(buyIntentBundle);
                if (response != 0) {
                    helper.d("Unable to buy item, Error response: " + IabHelper.a(response));
                    helper.d();
                    IabResult result = new IabResult(response, "Unable to buy item");
                    if (listener != null) {
                        listener.a(result, null);
                    }
                } else {
                    // On 0 the bundle is read for the PendingIntent stored under "BUY_INTENT".
                    PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
                    helper.c("Launching buy intent for " + itemsku + ". Request code: " + requestCode);
                    // Request code, listener and item type are stored on the helper before the
                    // intent is sent.
                    helper.k = requestCode;
                    helper.n = listener;
                    helper.l = "inapp";
                    // The activity, not the fragment, starts the intent, so the result is
                    // delivered to the activity's onActivityResult; this fragment's
                    // onActivityResult sees it only if the activity passes it on.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException e) {
                helper.d("SendIntentException while launching purchase flow for sku " + itemsku);
                e.printStackTrace();
                helper.d();
                IabResult result = new IabResult(-1004, "Failed to send intent.");
                if (listener != null) {
                    listener.a(result, null);
                }
            } catch (RemoteException e) {
                helper.d("RemoteException while launching purchase flow for sku " + itemsku);
                e.printStackTrace();
                helper.d();
                IabResult result = new IabResult(-1001, "Remote exception while starting purchase flow");
                if (listener != null) {
                    listener.a(result, null);
                }
            }
        }
    }

    /**
     * 알림 메시지 팝업.
     */
    private void showMessageDialog(final String message) {
        // Needs an attached activity; the single confirm button is handled by CloseDialogListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message).setPositiveButton(getString(R.string.confirm), new CloseDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
