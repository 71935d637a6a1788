// Stand-in for the in-app billing helper (not served): the outcome of a billing call.
package com.android.trivialdrivesample.util;

public final class IabResult {
	public final int response;
	public final String message;

	public IabResult(int response, String message) {
		this.response = response;
		// Kept as given; the TrivialDrive result appends the response's description.
		this.message = message;
	}

	/** Whether the call succeeded. */
	public boolean a() {
		return response == 0;
	}

	/** Whether the call failed. */
	public boolean b() {
		return !a();
	}
}
