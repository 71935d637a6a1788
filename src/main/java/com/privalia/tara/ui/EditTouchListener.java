/*
 * While a finger is down on the message editor, stops its ancestor views from intercepting the
 * touch stream, and lets them intercept again when the finger lifts.
 */
package com.privalia.tara.ui;

import android.view.MotionEvent;
import android.view.View;

import com.privalia.honeyside.R;

final class EditTouchListener implements View.OnTouchListener {
    final TimelineExportMessageActivity activity;

    EditTouchListener(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if(view.getId() == R.id.editTextMessage) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with 255 keeps only the action code; case 1 is ACTION_UP.
            switch(event.getAction() & 255) {
                case 1:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        // False leaves the event to the editor's own touch handling.
        return false;
    }
}
