/*
 * Reacts to an IabResult on behalf of CandyStoreFragment. When iabresult.a() is false it logs
 * "Problem setting up in-app billing" with the result through the fragment's logDebug. Otherwise
 * it builds a list of five fixed product identifiers and passes it, with the fragment's
 * setupListener, to the fragment's iabHelper.
 */
package com.privalia.tara.profile;

import java.util.ArrayList;

final class BillingSetupListener implements com.android.trivialdrivesample.util.l {

    private final CandyStoreFragment fragment;

    BillingSetupListener(CandyStoreFragment candystorefragment) {
        super();
        fragment = candystorefragment;
    }

    @Override
    public final void a(com.android.trivialdrivesample.util.IabResult iabresult) {
        if(!iabresult.a()) {
            fragment.logDebug((new StringBuilder()).append("Problem setting up in-app billing: ").append(iabresult).toString());
        } else {
            // The identifiers are hard-coded here, so a product reaches iabHelper.a only if it is
            // added to this list.
            ArrayList<String> arraylist = new ArrayList<>();
            arraylist.add("candy300");
            arraylist.add("candy600");
            arraylist.add("candy900");
            arraylist.add("candy1200");
            arraylist.add("nolimit30");
            // An IllegalStateException from iabHelper.a only has its stack trace printed and is
            // not rethrown.
            try {
                fragment.iabHelper.a(arraylist, fragment.setupListener);
            } catch (IllegalStateException illegalstateexception) {
                illegalstateexception.printStackTrace();
            }
        }
    }
}
