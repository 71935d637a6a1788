/*
 * Finishes the owning CandyStorePurchaseActivity whenever the attached view is clicked, with no
 * checks and no result set.
 */
package com.privalia.tara.ui;

import android.view.View;

final class FinishOnClickListener2 implements android.view.View.OnClickListener {
    final CandyStorePurchaseActivity activity;

    FinishOnClickListener2(CandyStorePurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
