/*
 * Click handler that closes the translation screen by finishing its activity; it holds no state
 * besides that activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class CloseClickListener3  implements android.view.View.OnClickListener {
    final TranslationActivity activity;

    CloseClickListener3(TranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
