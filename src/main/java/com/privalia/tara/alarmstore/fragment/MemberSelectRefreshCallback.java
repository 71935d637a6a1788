/*
 * Sleep-purchase counterpart of MemberSelectCallback: it saves the returned member and toggles the
 * options menu to rebuild it. It also notifies the pager adapter, so the pages redraw for the new
 * member.
 */
package com.privalia.tara.alarmstore.fragment;

import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

final class MemberSelectRefreshCallback implements com.privalia.tara.api.callback.Callback
{
  MemberSelectRefreshCallback(final AlarmMainFragment owner)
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
    owner.adapter.notifyDataSetChanged();
  }

  private final AlarmMainFragment owner;
}
