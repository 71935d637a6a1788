/*
 * Opens the community detail screen for a feed item fetched after a tap on a community history
 * entry. It does nothing once the fragment is no longer attached to an activity.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.util.IntentFactory;

final class CommunityMoveCallback
  implements Callback
{
  final ProfileUserFragment fragment;

  CommunityMoveCallback(ProfileUserFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object result)
  {
    if (this.fragment.getActivity() == null) {
      return;
    }
    this.fragment.getActivity().startActivity(IntentFactory.createCommunityDetailIntent(this.fragment.getActivity(), null, (CommunityData)result, "move_timeline", 1));
  }
}
