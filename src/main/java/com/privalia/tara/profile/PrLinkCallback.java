/*
 * Opens a PR item fetched through TimelineActionListener.onPRClick. A non-empty link opens with an
 * ACTION_VIEW intent on the parsed URI; otherwise PRDetailImageActivity receives the PR data under
 * "params_content_data".
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.net.Uri;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.PRData;
import com.privalia.tara.ui.PRDetailImageActivity;

final class PrLinkCallback implements Callback {
	final TimelineActionListener parent;
	PrLinkCallback(TimelineActionListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onResult(Object result) {
		// Results that arrive after the fragment has lost its activity are ignored.
		if (parent.fragment.getActivity() == null) {
			return;
		}
		PRData prData = (PRData) result;
		// Null and empty links both fall through to the detail image screen.
		if ((prData.getLink() != null) && (prData.getLink().length() > 0)) {
			Uri uri = Uri.parse(prData.getLink());
			Intent brightIntent = new Intent("android.intent.action.VIEW", uri);
			parent.fragment.getActivity().startActivity(brightIntent);
		} else {
			Intent warmIntent = new Intent(parent.fragment.getActivity(), PRDetailImageActivity.class);
			warmIntent.putExtra("params_content_data", prData);
			parent.fragment.getActivity().startActivity(warmIntent);
		}
	}
}
