/*
 * Implemented by the screen that owns the comment rows; the hide, delete and LoveU events carry
 * the row position, so the screen can change that one row alone.
 */
package com.privalia.tara.ui;

import com.privalia.tara.data.Member;

/**
 * What a comment row reports to its screen: open the replies, LoveU, hide or delete, the author
 * and the attached image.
 */
public interface FeedActionListener {
	void onPageSelected(int position);

	void onLoveUToggled(int commentSeq, boolean loved, int position);

	void onCommentPosted(long memberSeq, int commentSeq, boolean hide, int position);

	void onMemberSelected(Member member);

	void onTextSubmitted(String imageUrl);
}
