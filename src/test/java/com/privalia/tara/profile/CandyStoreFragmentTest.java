/*
 * Tests candy purchases in the main screen's candy store against the test backend for member 100,
 * whose balance starts at 500. IabHelper.ownedForTest holds the purchases the billing helper
 * reports as owned. When the store opens, an owned purchase not yet credited is offered in a
 * dialog; once confirmed, it is verified and credited by the backend and then taken off the owned
 * list.
 */
package com.privalia.tara.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.trivialdrivesample.util.IabHelper;
import com.android.trivialdrivesample.util.Purchase;
import com.privalia.honeyside.R;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SlideMainActivityTest;
import com.privalia.tara.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AlarmsData;
import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class CandyStoreFragmentTest {

	private BackendServer server;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		// The timeline, the main screen's first page, would otherwise ask for the bought alarms first.
		AppPreferences.markAlarmAsked(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopBackend() {
		// ownedForTest is static, so clearing it keeps one test's owned purchase out of the next.
		IabHelper.ownedForTest.clear();
		TestBackend.stop(server);
	}

	private SlideMainActivity openCandyStore() {
		SlideMainActivity activity = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		activity.onMenuSelected(0, activity.getResources().getInteger(R.integer.menu_key_candy_store));
		// Runs the fragment transaction now so the store's views exist before they are clicked.
		activity.getSupportFragmentManager().executePendingTransactions();
		return activity;
	}

	@Test
	public void anUnpaidPurchaseAddsNoCandy() throws Exception {
		SlideMainActivity activity = openCandyStore();
		activity.findViewById(R.id.layout_buy_candy_1).performClick();
		// Nothing is owned, so after half a second of background work the shown and stored
		// balances both stay at 500.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("500", ((TextView) activity.findViewById(R.id.my_total_candy)).getText().toString());
		assertEquals(500, AlarmsData.candies(server, 100));
	}

	@Test
	public void aPurchaseTheStoreOwnsIsVerifiedAndCredited() throws Exception {
		IabHelper.ownedForTest.add(new Purchase("order-1", "candy300", "token-1"));
		// Tells the backend about order-1, the order id of the owned purchase.
		TestBackend.buyCandies(server, "order-1");
		SlideMainActivity activity = openCandyStore();

		// Opening the store finds the uncredited purchase and asks about it. Accepting starts the
		// verification.
		AlertDialog incomplete = ShadowAlertDialog.getLatestAlertDialog();
		incomplete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The owned list empties at the end of the crediting flow, so its emptiness is what the
		// test waits on.
		TestBackend.await(() -> IabHelper.ownedForTest.isEmpty() ? true : null);

		// 500 plus the 300 of candy300 gives 800, which must show in the view, the saved member
		// and the backend alike.
		assertEquals("800", ((TextView) activity.findViewById(R.id.my_total_candy)).getText().toString());
		assertEquals(800, AppPreferences.getLoginMember(activity).getPoint());
		assertEquals(800, AlarmsData.candies(server, 100));

		// the side menu opened after the credit shows the new count
		activity.findViewById(R.id.layoutHome).performClick();
		RecyclerView menu = (RecyclerView) activity.findViewById(R.id.menuList);
		// The menu is measured and laid out by hand so the header at position 0 gets a view
		// holder.
		menu.measure(0, 0);
		menu.layout(0, 0, 600, 4000);
		View header = menu.findViewHolderForAdapterPosition(0).itemView;
		// The header shows the credited count as well.
		assertEquals("800 Candy", ((TextView) header.findViewById(R.id.txtPoint)).getText().toString());
		assertEquals("Join date : 2026-06-14 20:15:00", ((TextView) header.findViewById(R.id.txtJoinDate)).getText().toString());
	}
}
