// Stand-in for Google Play services' maps (not served): a change of camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
	interface Move {
		CameraPosition apply(CameraPosition current);
	}

	final Move move;

	CameraUpdate(Move move) {
		this.move = move;
	}
}
