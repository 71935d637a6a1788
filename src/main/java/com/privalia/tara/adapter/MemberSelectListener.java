/*
 * Callback given the member sequence of the row a user taps.
 */
package com.privalia.tara.adapter;

public interface MemberSelectListener {
	public abstract void onMemberSelected(long memberSeq);
}
