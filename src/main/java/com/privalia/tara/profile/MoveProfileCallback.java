/*
 * Opens timeline detail for a post fetched after a tap on a reaction history entry. Before
 * opening, it replaces the post's author with a Member built from the profile's member.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.IntentFactory;

final class MoveProfileCallback
  implements Callback
{
  final ProfileUserFragment fragment;

  MoveProfileCallback(ProfileUserFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object result)
  {
    if (this.fragment.getActivity() == null) {
      return;
    }
    TimeLineData timeLineData = (TimeLineData)result;
    // The profile member supplies seq, image, country and name through its Honey-prefixed getters,
    // while gender and email are set to fixed values.
    Member member = new Member();
    member.setMemberSeq(this.fragment.member.getHoneyMemberSeq());
    member.setProfileImageUrl(this.fragment.member.getHoneyProfileImageUrl());
    member.setCountryCode(this.fragment.member.getHoneyCountryCode());
    member.setGender("m");
    member.setEmail("");
    member.setName(this.fragment.member.getHoneyName());
    timeLineData.setRegMember(member);
    // Type "P", matched in any case, opens with the basic_location tag. Every other type opens
    // with move_profile.
    if ("P".equalsIgnoreCase(timeLineData.getTimelineType()))
    {
      this.fragment.startActivity(IntentFactory.createTimelineDetailIntent(this.fragment.getActivity(), timeLineData, "basic_location"));
      return;
    }
    this.fragment.getActivity().startActivity(IntentFactory.createTimelineDetailIntent(this.fragment.getActivity(), timeLineData, "move_profile"));
  }
}
