/*
 * Inventory callback for the candy store. On a usable result it grants at most one product through
 * CandyStoreFragment.grantPurchase.
 */
package com.privalia.tara.profile;

import com.android.trivialdrivesample.util.m;
import com.android.trivialdrivesample.util.IabResult;
import com.android.trivialdrivesample.util.o;

// Called when the inventory query has finished
final class InventoryQueryListener implements m {
    final CandyStoreFragment owner;

    InventoryQueryListener(CandyStoreFragment candyFragment) {
        this.owner = candyFragment;
    }

    @Override
    public void a(IabResult result, o inventory) {
        // A null inventory, or result.b() returning true, logs the failure and ends here before
        // the helper is touched.
        if (inventory == null || result.b()) {
            owner.logDebug("Failed to query inventory: " + result);
            return;
        }

        // d() is called only when the helper still exists.
        if (owner.iabHelper != null)
            owner.iabHelper.d();

        // Product ids are checked in fixed order, from candy300 to nolimit30. The first id for
        // which inventory.b returns true has inventory.a of that id passed to grantPurchase, and
        // the rest are skipped in this call.
        if (inventory.b("candy300")) {
            CandyStoreFragment.grantPurchase(owner, inventory.a("candy300"));
        } else if (inventory.b("candy600")) {
            CandyStoreFragment.grantPurchase(owner, inventory.a("candy600"));
        } else if (inventory.b("candy900")) {
            CandyStoreFragment.grantPurchase(owner, inventory.a("candy900"));
        } else if (inventory.b("candy1200")) {
            CandyStoreFragment.grantPurchase(owner, inventory.a("candy1200"));
        } else if (inventory.b("nolimit30")) {
            CandyStoreFragment.grantPurchase(owner, inventory.a("nolimit30"));
        }
    }
}
