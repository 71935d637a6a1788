// Stand-in for Google Play services' maps (not served): the map's controls, kept as set.
package com.google.android.gms.maps;

public final class UiSettings {
	public boolean firstControl;
	public boolean secondControl;

	/** Switches the first control off. */
	public void a() {
		firstControl = false;
	}

	public void a(boolean enabled) {
		firstControl = enabled;
	}

	/** Switches the second control off. */
	public void b() {
		secondControl = false;
	}

	public void b(boolean enabled) {
		secondControl = enabled;
	}
}
