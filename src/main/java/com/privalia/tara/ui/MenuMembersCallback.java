/*
 * Acts as both the success and the error listener for one members request. On success it first
 * updates the menu through SlideMainActivity.showMembers, then forwards the same list to whichever
 * callbacks are set. On error it only shows a short server-error toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

/**
 * Shows the following members that a follow request answers in the side menu, then tells the
 * menu row that asked (either callback may be null).
 */
final class MenuMembersCallback implements ListCallback<Member>, Response.ErrorListener {
	final SlideMainActivity activity;
	final ListCallback<Member> listCallback;
	final Callback callback;

	MenuMembersCallback(SlideMainActivity activity, ListCallback<Member> listCallback, Callback callback) {
		this.activity = activity;
		this.listCallback = listCallback;
		this.callback = callback;
	}

	@Override
	public final void onLoaded(ArrayList<Member> members) {
		activity.showMembers(members);
		if (listCallback != null)
			listCallback.onLoaded(members);
		if (callback != null)
			callback.onResult(members);
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
	}
}
