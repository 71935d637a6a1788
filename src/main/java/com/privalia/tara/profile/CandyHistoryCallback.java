/*
 * Receives the candy purchase history loaded for the profile screen. It opens the purchase history
 * screen with that list, or shows a short no-purchases toast when the list is empty.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.CandyHistoryData;
import com.privalia.tara.ui.CandyStorePurchaseActivity;

import java.util.ArrayList;

final class CandyHistoryCallback implements ListCallback<CandyHistoryData> {

    final ProfileClickListener parentListener;

    CandyHistoryCallback(final ProfileClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onLoaded(final ArrayList<CandyHistoryData> results) {
        // results must not be null, because size() is called on it before any other check; an
        // empty list gives the toast and no navigation.
        if (results.size() <= 0) {
            Toast.makeText(parentListener.profileFragment.getActivity(), parentListener.profileFragment.getActivity().getString(R.string.goods_no_purchase_list), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(parentListener.profileFragment.getActivity(), CandyStorePurchaseActivity.class);
            // SINGLE_TOP with CLEAR_TOP reuses a purchase screen already on the back stack instead
            // of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The receiving screen must read the list under the same "mCandyHistoryData" key;
            // CandyHistoryData must be Parcelable for this call to compile.
            intent.putParcelableArrayListExtra("mCandyHistoryData", results);
            parentListener.profileFragment.getActivity().startActivity(intent);
        }
    }
}
