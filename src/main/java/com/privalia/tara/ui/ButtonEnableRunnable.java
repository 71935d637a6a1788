/*
 * Runnable that makes the map screen's push button clickable again when run; the stored activity
 * is not read here.
 */
package com.privalia.tara.ui;

import com.privalia.tara.view.CustomAlphaPushButton;

final class ButtonEnableRunnable implements Runnable {
    final CustomAlphaPushButton button;
    final GoogleMapActivity activity;

    ButtonEnableRunnable(GoogleMapActivity activity, CustomAlphaPushButton button) {
        this.activity = activity;
        this.button = button;
    }

    public final void run() {
        button.setClickable(true);
    }
}
