package com.privalia.tara.profile;

/**
 * Implemented by the host activity to receive the chosen host's sequence number.
 */
public interface FanHostListener {

	public abstract void onHostSelected(long hostSeq);
}
