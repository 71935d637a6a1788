/*
 * Stores the member returned after an alarm purchase in preferences and in the fragment, then
 * toggles setHasOptionsMenu off and on so the menu is rebuilt for the new flags.
 */
package com.privalia.tara.alarmstore.fragment;

import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

final class MemberSelectCallback implements com.privalia.tara.api.callback.Callback
{
  MemberSelectCallback(final AlarmMainFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onResult(final Object result)
  {
    Member member = (Member)result;
    AppPreferences.saveLoginMember(owner.getActivity(), member);
    owner.member = member;
    owner.setHasOptionsMenu(false);
    owner.setHasOptionsMenu(true);
  }

  private final AlarmMainFragment owner;
}
