/*
 * Implemented by the screen that owns the translation rows; the hide and LoveU events carry the
 * row position, so that row alone can change.
 */
package com.privalia.tara.ui;

import com.privalia.tara.data.Member;

/**
 * What a translation row reports to its screen: hide or delete, LoveU and the writer.
 */
public interface MemberActionListener {
	void onWhisperReply(long memberSeq, int translateSeq, boolean hide, int position);

	void onMemberWhisperEvent(long translateSeq, boolean loved, int position);

	void onMemberSelected(Member member);
}
