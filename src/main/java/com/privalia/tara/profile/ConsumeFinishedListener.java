/*
 * Consumption callback for the candy store that only writes a debug line through the owning
 * fragment; it changes no state and grants nothing.
 */
package com.privalia.tara.profile;

import com.android.trivialdrivesample.util.i;
import com.android.trivialdrivesample.util.IabResult;

// Called when consumption is complete
final class ConsumeFinishedListener implements i {
    final CandyStoreFragment owner;

    ConsumeFinishedListener(CandyStoreFragment cafeFragment) {
        this.owner = cafeFragment;
    }

    @Override
    public void a(IabResult result) {
        // The value of result.a() picks the message: true logs the result as finished, false logs
        // it as an error.
        if (result.a()) {
            owner.logDebug("============== mConsumeFinishedListener : " + result);
        } else {
            owner.logDebug("Error while consuming: " + result);
        }
    }
}
