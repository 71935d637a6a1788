/*
 * Reacts to the server reply of a love-you toggle on a reply, adjusting that reply's choice and
 * count only when the server reports false.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.ReCommentData;

final class LoveuToggleCallback implements Callback {
    final ReCommentActivity activity;
    final int position;
    final boolean wasLoveuChosen;

    LoveuToggleCallback(ReCommentActivity activity, int position, boolean wasLoveuChosen) {
        this.activity = activity;
        this.position = position;
        this.wasLoveuChosen = wasLoveuChosen;
    }

    @Override
    public final void onResult(Object result) {
        // Result must be a non-null Boolean. On false, wasLoveuChosen true with count 5 becomes
        // unchosen with 4; false with 5 becomes chosen with 6. True changes nothing.
        if (!((Boolean) result).booleanValue()) {
            activity.replies.get(this.position).setLoveuChoose(!this.wasLoveuChosen);
            if (this.wasLoveuChosen) {
                activity.replies.get(this.position).setLoveuCount(activity.replies.get(this.position)
                        .getLoveuCount() - 1);
            } else {
                activity.replies.get(this.position).setLoveuCount(activity.replies.get(this.position)
                        .getLoveuCount() + 1);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
