/*
 * Makes the held map button clickable again when it runs. Any disabling and scheduling happen in
 * the caller, and the activity reference is not read here.
 */
package com.privalia.tara.ui;

import com.privalia.tara.view.CustomAlphaPushButton;

final class MapButtonEnableRunnable implements Runnable {
    final OsmMapActivity activity;
    final CustomAlphaPushButton button;

    MapButtonEnableRunnable(OsmMapActivity activity, CustomAlphaPushButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void run() {
        this.button.setClickable(true);
    }
}
