/*
 * Drives the goods-store screens under Robolectric against a local test backend that is started
 * before each test and stopped after it, with a fan logged in. Tests move from screen to screen by
 * taking the intent an activity started (next) and building the target activity from it (open).
 * Each step therefore sees the same extras a real launch would carry. Asynchronous loads are
 * polled with TestBackend.await until a condition holds, and server state is read directly with
 * serverCall using the login token. The tests cover the product list and detail, the cart, order
 * creation with two payment choices, and the order history with cancellation.
 */
package com.privalia.tara.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.profile.ProfileTestSupport;
import com.privalia.tara.store.activity.history.StoreHistoryActivity;
import com.privalia.tara.store.activity.history.StoreHistoryListActivity;
import com.privalia.tara.store.activity.order.StoreOrderChoosePaymentActivity;
import com.privalia.tara.store.activity.order.StoreOrderConfirmActivity;
import com.privalia.tara.store.activity.order.StoreOrderCompleteFragment;
import com.privalia.tara.store.activity.order.StoreOrderFormActivity;
import com.privalia.tara.store.activity.order.StoreOrderKoreaPaymentActivity;
import com.privalia.tara.store.activity.order.StorePaypalPaymentActivity;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.Product;
import com.privalia.tara.store.model.StoreHistory;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SlideMainActivityTest;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class GoodsStoreTest {

    /**
     * Backend for one test, started in logIn and stopped in stopBackend, so each test begins with
     * fresh server data.
     */
    private BackendServer server;
    /**
     * Login token from SlideMainActivityTest.logIn; serverCall sends it with every direct call to
     * the backend.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        // Started before logging in, because the login request goes to this backend.
        server = TestBackend.start();
        token = SlideMainActivityTest.logIn("fan@example.com", "honey1234");
    }

    @After
    public void stopBackend() {
        TestBackend.stop(server);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are inflated and
     * filled when it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Polls until the activity has started another one and returns that intent;
     * getNextStartedActivity removes it from the queue, so each started intent can be taken only
     * once.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        return TestBackend.await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** The view of that id that has a click listener (the order screens repeat their ids). */
    private static View clickable(View root, int id) {
        // A view matches only when both the id and a click listener fit. The search is depth first
        // in child order, the first match wins, and null comes back when nothing matches.
        if (root.getId() == id && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Loads the product through StoreCommunicator with no activity attached and waits for the
     * callback to fill the reference. It then opens the product screen with the product as its
     * "product" extra, as the list does.
     */
    private StoreProductViewActivity productView(int productSeq) throws InterruptedException {
        AtomicReference<Product> product = new AtomicReference<Product>();
        new StoreCommunicator(RuntimeEnvironment.getApplication(), (BaseActivity) null).loadProduct(productSeq, product::set);
        return open(StoreProductViewActivity.class, new Intent().putExtra("product", TestBackend.await(product::get)));
    }

    /**
     * member_seq=100 is appended with "?", so the path passed in must not carry a query string of
     * its own; the body is null.
     */
    private JSONObject serverCall(String path) throws Exception {
        return ProfileTestSupport.call(server, path + "?member_seq=100", null, token);
    }

    @Test
    public void theStoreListsItsProductsAndATappedProductOpensWithItsMedia() throws Exception {
        // Opens the store through the main screen's menu; idling the main looper lets the fragment
        // transaction and posted work run before the list is looked up.
        SlideMainActivity main = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
        main.onMenuSelected(0, main.getResources().getInteger(R.integer.menu_key_goods_store));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = (ListView) main.findViewById(R.id.listView);
        // Waits until the adapter holds the three products; returning null keeps await polling.
        TestBackend.await(() -> list.getAdapter().getCount() == 3 ? true : null);

        // Clicking position 0 starts the product view with the first product as a parcelable
        // extra.
        list.performItemClick(null, 0, 0);
        Intent view = next(main);
        assertEquals("Tour T-shirt", ((Product) view.getParcelableExtra("product")).getName());
        StoreProductViewActivity product = open(StoreProductViewActivity.class, view);
        // The detail image urls arrive after the screen opens, so the test waits for them before
        // it reads the price.
        TestBackend.await(() -> product.product.getDetailImgUrls());
        assertEquals("$25.00", ((TextView) product.findViewById(R.id.textViewPrice)).getText().toString());
        // Tapping the product image starts a media viewer, which gets this product's two medias.
        product.findViewById(R.id.imgProduct).performClick();
        assertEquals(2, next(product).getParcelableArrayListExtra("medias").size());
    }

    @Test
    public void aProductPutInTheCartIsListedByCompanyAndCanBeRemoved() throws Exception {
        StoreProductViewActivity product = productView(31);
        // The cart button adds the product and starts the cart screen.
        product.findViewById(R.id.btnCart).performClick();
        StoreCartActivity cart = open(StoreCartActivity.class, next(product));
        // The cart loads its companies asynchronously; the test waits until the list is no longer
        // empty.
        TestBackend.await(() -> cart.companies.isEmpty() ? null : true);
        assertEquals("Star Goods", cart.companies.get(0).getName());
        assertEquals("M", cart.companies.get(0).getCarts().get(0).getOption1Name());

        // Deletion first asks for confirmation; only the positive button of the latest dialog
        // removes the item.
        cart.confirmDeleteCart(cart.companies.get(0).getCarts().get(0));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> cart.companies.isEmpty() ? true : null);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.textViewEmpty).getVisibility());
        // The server's cart list is checked too, so the test proves the removal was not only on
        // screen.
        assertEquals(0, serverCall("api/honey/cart/list.json").getJSONArray("companies").length());
    }

    @Test
    public void anOrderIsCreatedWithTheFormsValuesAndStaysUnpaid() throws Exception {
        StoreProductViewActivity product = productView(32);
        product.findViewById(R.id.btnBuy).performClick();
        StoreOrderFormActivity form = open(StoreOrderFormActivity.class, next(product));
        // The submit button is found by clickable, because findViewById could return another view
        // that has the btnRight id but no listener.
        View submit = clickable(form.getWindow().getDecorView(), R.id.btnRight);
        // With every field empty, the form answers with a dialog whose message is
        // please_write_name.
        submit.performClick();
        AlertDialog message = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(form.getString(R.string.please_write_name), shadowOf(message).getMessage().toString());

        // Fields and values are paired by index, so the two arrays must stay the same length.
        int[] fields = {R.id.editTxtName, R.id.editTextRegion, R.id.editTextCity, R.id.editTextAddress, R.id.editTxtPostcode, R.id.editTxtEmail, R.id.editTxtPhone};
        String[] values = {"Test Fan", "CA", "Springfield", "1 Main St", "90210", "fan@example.com", "555-0100"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        submit.performClick();
        // A valid form leads to the confirm screen, which carries the created order as its "order"
        // extra.
        Intent confirm = next(form);
        assertEquals(StoreOrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        StoreOrder order = confirm.getParcelableExtra("order");
        // Float total compared with a 0.001 tolerance.
        assertEquals(17.0f, order.getTotalPrice(), 0.001f);

        // The payment chooser is built from the confirm intent itself, so it reads the same
        // "order" extra.
        StoreOrderChoosePaymentActivity payment = open(StoreOrderChoosePaymentActivity.class, confirm);
        payment.findViewById(R.id.layoutPaypal).performClick();
        Intent paypal = next(payment);
        assertEquals(StorePaypalPaymentActivity.class.getName(), paypal.getComponent().getClassName());
        // The PayPal screen gets a payment url that points at the local backend.
        assertTrue(((StoreOrder) paypal.getParcelableExtra("order")).getPaymentUrl().startsWith(server.baseUrl()));
        // the payment service never confirms it: the order is no purchase yet
        assertEquals(0, serverCall("api/honey/order/history/list.json").getJSONArray("orders").length());

        // a bank transfer is registered and waits for its deposit; the main screen says the order is done
        payment.findViewById(R.id.layoutKoreaPayment).performClick();
        StoreOrderKoreaPaymentActivity bank = open(StoreOrderKoreaPaymentActivity.class, next(payment));
        ListView rows = (ListView) bank.findViewById(R.id.order_form_list);
        // Rows are indexed from the end of the adapter: the bank footer is third from last and the
        // submit button row is last.
        int footers = rows.getAdapter().getCount();
        View bankFooter = rows.getAdapter().getView(footers - 3, null, rows);
        assertEquals("₩22,100", ((TextView) bankFooter.findViewById(R.id.totalPriceTextView)).getText().toString());
        // The deposit deadline shows today's date plus three days followed by a fixed suffix, so
        // the assertion depends on the date not changing during the run.
        assertEquals(java.time.LocalDate.now().plusDays(3) + "까지", ((TextView) bankFooter.findViewById(R.id.textViewAccountTerm)).getText().toString());
        ((EditText) bankFooter.findViewById(R.id.editTextAccountName)).setText("Test Fan");
        // Submitting the bank transfer starts the main screen, whose intent is then opened.
        rows.getAdapter().getView(footers - 1, null, rows).findViewById(R.id.btnRight).performClick();
        Intent complete = next(bank);
        SlideMainActivity main = open(SlideMainActivity.class, complete);
        // Idling commits the fragment transaction before the content frame is inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof StoreOrderCompleteFragment);
        // The server now lists the order first, with status "PW".
        assertEquals("PW", serverCall("api/honey/order/history/list.json").getJSONArray("orders").getJSONObject(0).getString("status"));
    }

    @Test
    public void aPaidOrderIsInTheHistoryAndCancellingItChangesItsState() throws Exception {
        // The order is created straight on the server with quantity 2, bypassing the form screens.
        JSONObject created = ProfileTestSupport.call(server, "api/honey/v2/order/direct/create.json", "member_seq=100&product_seq=32&quantity=2"
                + "&country_code=US&name=Fan&email=f%40example.com&phone=1&postcode=2&region=CA&extra_addr=3&city=LA", token);
        // The order is paid on the backend before the history is loaded, so the list holds a paid
        // order.
        TestBackend.payOrder(server, created.getLong("order_seq"));
        AtomicReference<ArrayList<StoreHistory>> histories = new AtomicReference<ArrayList<StoreHistory>>();
        // History is loaded without an activity and then handed to the list screen as its
        // "histories" extra.
        new StoreCommunicator(RuntimeEnvironment.getApplication(), (BaseActivity) null).loadOrderHistory(histories::set);

        StoreHistoryListActivity list = open(StoreHistoryListActivity.class, new Intent().putParcelableArrayListExtra("histories", TestBackend.await(histories::get)));
        ListView orders = (ListView) list.findViewById(R.id.order_form_list);
        String bought = ((TextView) orders.getAdapter().getView(0, null, orders).findViewById(R.id.textViewPurchase)).getText().toString();
        // The purchase text is passed as the failure message; it must contain today's date with a
        // space on each side.
        assertTrue(bought, bought.contains("date " + java.time.LocalDate.now() + " "));
        orders.performItemClick(null, 0, 0);
        StoreHistoryActivity detail = open(StoreHistoryActivity.class, next(list));
        ListView rows = (ListView) detail.findViewById(R.id.order_form_list);
        // The cancel button (btnLeft) sits in the detail's last row; the positive button of the
        // dialog it opens sends the cancellation.
        rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).findViewById(R.id.btnLeft).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The detail finishes once the cancellation is done, and only then is the server's status
        // read.
        TestBackend.await(() -> detail.isFinishing() ? true : null);
        // The cancelled order is still listed first, now with status "Q".
        assertEquals("Q", serverCall("api/honey/order/history/list.json").getJSONArray("orders").getJSONObject(0).getString("status"));
    }
}
