/*
 * Runs a fresh SaveImageTask for the intro activity on every click, with a zero byte and an empty
 * string array.
 */
package com.privalia.tara;

import android.view.View;

final class IntroLoginClickListener implements View.OnClickListener {
    final IntroActivity activity;

    IntroLoginClickListener(IntroActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void onClick(View paramView) {
        new SaveImageTask(this.activity, (byte) 0).execute(new String[0]);
    }
}
