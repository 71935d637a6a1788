/*
 * Handles a reply that carries a member record. It hides the loading state and tells the owner's
 * progress listener the wait is over. When result is not 1 it toasts the server's msg; otherwise
 * it parses the "member" field into a Member with the owner's Gson and passes it to the callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;

import org.json.JSONObject;

final class MemberResponseListener implements Response.Listener<JSONObject> {
	final AlarmStoreApi owner;
	final com.privalia.tara.api.callback.Callback callback;
	
	MemberResponseListener(AlarmStoreApi owner, com.privalia.tara.api.callback.Callback callback)
	{
	  this.owner = owner;
	  this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		JSONObject jsonObj = response;
		this.owner.hideLoading();
		try
		{
			// Runs before result is read, so the progress notice is sent for failed replies too.
			// An exception from the progress listener itself falls into the catch.
			if (this.owner.progressListener != null) {
				this.owner.progressListener.onResult(false);
			}
			// A missing or non-integer result, a missing msg or member key, or an exception from
			// the callback all end in the generic server_error toast.
			if (jsonObj.getInt("result") != 1) {
				String msgStr = jsonObj.getString("msg");
				if (msgStr == null) {
					msgStr = this.owner.context.getString(R.string.server_error);
				}
				Toast.makeText(this.owner.context, msgStr, Toast.LENGTH_LONG).show();
				if ((this.owner.refreshLayout != null) && (this.owner.refreshLayout.isRefreshing())) {
					this.owner.refreshLayout.setRefreshing(false);
				}
			} else {
				Member result = (Member)this.owner.gson.fromJson(
						jsonObj.getString("member"), Member.class);
				this.callback.onResult(result);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
		}
	}
}
