/*
 * Reports a server error. It hides the controller, stops a running pull-to-refresh spinner and
 * shows a long toast with the server_error text. Because it changes views and shows a Toast, it
 * has to run on the UI thread.
 */
package com.privalia.tara.profile;

import android.widget.Toast;

import com.privalia.honeyside.R;

final class ServerErrorRunnable implements Runnable {
    final ErrorUiListener owner;

    ServerErrorRunnable(ErrorUiListener serverErrorUiListener) {
        this.owner = serverErrorUiListener;
    }

    @Override
    public final void run() {
        owner.fragment.controller.hide();

        // refreshLayout may be null, so it is checked before use.
        if (owner.fragment.refreshLayout != null && owner.fragment.refreshLayout.isRefreshing()) {
            owner.fragment.refreshLayout.setRefreshing(false);
        }

        Toast.makeText(owner.fragment.getActivity(),
                owner.fragment.getString(R.string.server_error),
                Toast.LENGTH_LONG).show();
    }
}
