/*
 * Commits the pending country selection: copies it to the form's country index and, when one was
 * picked, writes that country's code into the order and shows its name.
 */
package com.privalia.tara.store.activity.order;

import android.content.DialogInterface;

import com.privalia.tara.store.model.StoreShippingCountry;

final class CountryPickListener implements android.content.DialogInterface.OnClickListener {
    final StoreOrderFormActivity activity;

    CountryPickListener(StoreOrderFormActivity storeorderformactivity) {
        activity = storeorderformactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.countryIndex = activity.pendingIndex;
        // -1 means no pending pick; then nothing is written to the order and the dialog just
        // closes.
        if(activity.countryIndex == -1)
        {
            dialoginterface.dismiss();
        } else
        {
            // countryIndex must be a valid position in order.getCountries(), as set by the list
            // click handler.
            activity.order.setCountryCode(((StoreShippingCountry)activity.order.getCountries().get(activity.countryIndex)).getCountryCode());
            // Reads the name back from the order so the label matches the code just set.
            activity.countryText.setText(activity.order.getCurrentCountryName());
        }
    }
}
