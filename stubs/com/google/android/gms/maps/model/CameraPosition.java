// Stand-in for Google Play services' maps (not served): where the camera looks and how close.
package com.google.android.gms.maps.model;

public final class CameraPosition {
	public final LatLng target;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	public static final class Builder {
		public LatLng target;
		public float zoom;

		public CameraPosition build() {
			return new CameraPosition(target, zoom);
		}
	}
}
