/*
 * Contract for comment interactions (member taps, image taps, love-you toggles, long presses);
 * CommentActionHandler routes each to ReCommentActivity.
 */
package com.privalia.tara.ui;

import com.privalia.tara.data.Member;

public interface CommentActionCallback {
    void onMemberClick(Member member);

    void onImageClick(String url);

    void toggleLoveu(int position, boolean isLoveuChosen, int type);

    void onCommentLongClick(long memberSeq, int position, boolean isProfile, int type);
}
