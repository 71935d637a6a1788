// Stand-in for Google Play services' maps (not served).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	/**
	 * No maps set-up is needed here; Play services throws before initialisation.
	 */
	public static CameraUpdate newCameraPosition(final CameraPosition position) {
		return new CameraUpdate(current -> position);
	}

	public static CameraUpdate newLatLng(final LatLng target) {
		return new CameraUpdate(current -> new CameraPosition(target, current.zoom));
	}

	public static CameraUpdate zoomTo(final float zoom) {
		return new CameraUpdate(current -> new CameraPosition(current.target, zoom));
	}
}
