/*
 * Decides whether a non-admin member may send a whisper once the cool-time check returns. Cool
 * time left shows a not-now toast, and points below the cost show an earn-points toast. Otherwise
 * a sound plays and TimelineExportMessageActivity opens for result with request code 1, receiving
 * the cost. The checks run in that order, so remaining cool time wins when both apply.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.config.SoundPlayer;
import com.privalia.tara.data.CoolTimeData;
import com.privalia.tara.ui.TimelineExportMessageActivity;

final class WhisperCoolTimeCallback implements Callback {
	final WhisperClickListener parent;
	WhisperCoolTimeCallback(WhisperClickListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onResult(Object result) {
		// Results that arrive after the fragment has lost its activity are ignored.
		if (parent.fragment.getActivity() == null) {
			return;
		}
		CoolTimeData cooltimeData = (CoolTimeData)result;
		if(cooltimeData == null) {
			Log.e("TimelineFragment", "cooltimeData is Null");
		} else if (cooltimeData.getCoolTime() > 0L) {
			Toast.makeText(parent.fragment.getActivity(), parent.fragment.getResources().getString(R.string.cooltime_not_now), Toast.LENGTH_SHORT).show();
		} else if (cooltimeData.getPoint() < cooltimeData.getCost()) {
			Toast.makeText(parent.fragment.getActivity(), parent.fragment.getResources().getString(R.string.cooltime_earn_point), Toast.LENGTH_SHORT).show();
		} else {
			SoundPlayer.play(parent.fragment.getActivity(), R.raw.honey_whisper);
			Intent localIntent = new Intent(parent.fragment.getActivity(), TimelineExportMessageActivity.class);
			localIntent.putExtra("move_type", "move_timeline");
			localIntent.putExtra("cost", cooltimeData.getCost());
			// Same flags and request code as the admin path in WhisperClickListener.
			localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			parent.fragment.getActivity().startActivityForResult(localIntent, 1);
		}
	}
}
