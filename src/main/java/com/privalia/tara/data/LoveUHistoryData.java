/*
 * Records one like on a community feed post: the history key and the member who sent it. It is not
 * Parcelable. getDefaultProfileResId picks the sender's placeholder avatar from the member's
 * gender code.
 */
package com.privalia.tara.data;

import com.privalia.honeyside.R;

public class LoveUHistoryData {

    /**
     * community feed loveu 기록 고유키
     */
    private int communityFeedLoveuHistorySeq;
    /**
     * 좋아요 보낸 회원 정보
     */
    private Member member;

    public int getCommunityFeedLoveuHistorySeq() {
        return communityFeedLoveuHistorySeq;
    }

    /**
     * 성별에 따른 기본 이미지 셋팅
     */
    public int getDefaultProfileResId() {
        // member must be set before this call. Its gender is compared case-insensitively, so null
        // or unknown codes give the neutral icon.
        if ("m".equalsIgnoreCase(member.getGender())) {
            return R.drawable.icon_profile_default_male;
        } else if ("f".equalsIgnoreCase(member.getGender())) {
            return R.drawable.icon_profile_default_female;
        } else {
            return R.drawable.icon_profile_default;
        }
    }

    public Member getMember() {
        return member;
    }

    public void setCommunityFeedLoveuHistorySeq(int communityFeedLoveuHistorySeq) {
        this.communityFeedLoveuHistorySeq = communityFeedLoveuHistorySeq;
    }

    public void setMember(Member member) {
        this.member = member;
    }

}
