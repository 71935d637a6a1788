/*
 * Dialog button listener that closes its dialog when pressed and has no other effect on the
 * timeline.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class DismissListener2 implements DialogInterface.OnClickListener {
	final TimelineFragment fragment;
	DismissListener2(TimelineFragment fragment) {
		this.fragment = fragment;		
	}
	@Override
	public final void onClick(DialogInterface paramDialogInterface,	int paramInt) {
		paramDialogInterface.dismiss();
	}
}
