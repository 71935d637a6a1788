/*
 * Sends option 0 for the clicked feed row to onItemAction, with the row index read from the
 * clicked view's tag.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommunityData;

final class CommunityOptionZeroClickListener implements View.OnClickListener {
  final CommunityAdapter adapter;

  CommunityOptionZeroClickListener(CommunityAdapter paramCommunityAdapter) {
    this.adapter = paramCommunityAdapter;
  }

  @Override
  public void onClick(View paramView) {
    int i = Integer.parseInt(paramView.getTag().toString());
    // An index outside 0 to size-1, a null list, a null row or a missing listener makes the click
    // do nothing.
    if ((i >= 0) && (this.adapter.items != null) && (i < this.adapter.items.size())) {
      CommunityData localCommunityData = (CommunityData)this.adapter.items.get(i);
      if ((localCommunityData != null) && (this.adapter.communityActionListener != null))
        this.adapter.communityActionListener.onItemAction(localCommunityData, 0);
    }
  }
}
