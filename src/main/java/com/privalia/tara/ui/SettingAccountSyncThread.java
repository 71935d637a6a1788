/*
 * A background thread whose only work is posting the account toggle refresh back onto the
 * activity's UI thread.
 */
package com.privalia.tara.ui;

final class SettingAccountSyncThread extends Thread {

	SettingAccountSyncThread(SettingAccountActivity activity) {
		this.activty = activity;
	}

	@Override
	final public void run() {
		activty.runOnUiThread(new SettingAccountRefreshRunnable(this));
	}

	final SettingAccountActivity activty;
}
