/*
 * Hides the tap-to-focus marker by giving the focus view an inactive, empty rectangle and forcing
 * a redraw.
 */
package com.privalia.tara.ui;

import android.graphics.Rect;

final class FocusResetRunnable implements Runnable {
    final FocusTouchListener owner;

    FocusResetRunnable(FocusTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.focusView.setFocusArea(false, new Rect(0, 0, 0, 0));
        owner.activity.focusView.invalidate();
    }
}
