// Stand-in for Google Play services' maps (not served): what a marker shows and where.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	public LatLng position;
	public BitmapDescriptor icon;
	public float anchor;

	/** Sets the anchor, as a fraction of the icon, and returns these options. */
	public MarkerOptions a(float anchor) {
		this.anchor = anchor;
		return this;
	}
}
