/*
 * Bridges the list view's load-more event to the fragment's loadHistory, which requests whatever
 * page the fragment currently holds.
 */
package com.privalia.tara.profile;

import com.privalia.tara.view.LoadMoreCallback;

final class LoadMoreHandler
  implements LoadMoreCallback
{
  final ProfileUserFragment fragment;

  LoadMoreHandler(ProfileUserFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onLoadMore()
  {
    this.fragment.loadHistory();
  }
}
