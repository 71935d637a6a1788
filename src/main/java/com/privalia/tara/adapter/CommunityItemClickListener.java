/*
 * Turns a click on a feed row control into onFeedAction, using the clicked view's tag as the row
 * index into the adapter's items.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommunityData;

final class CommunityItemClickListener implements View.OnClickListener {
  final CommunityAdapter adapter;

  CommunityItemClickListener(CommunityAdapter paramCommunityAdapter) {
    this.adapter = paramCommunityAdapter;
  }

  @Override
  public void onClick(View paramView) {
    int i = Integer.parseInt(paramView.getTag().toString());
    if ((i >= 0) && (this.adapter.items != null) && (i < this.adapter.items.size())) {
      CommunityData localCommunityData = (CommunityData)this.adapter.items.get(i);
      // The last argument is the inverse of isHidden, so a visible row sends true; the row's
      // member must be non-null for its sequence to be read.
      if ((localCommunityData != null) && (this.adapter.communityActionListener != null))
        this.adapter.communityActionListener.onFeedAction(i, localCommunityData.getCommunityFeedSeq(), localCommunityData.getMember().getMemberSeq(), !localCommunityData.isHidden());
    }
  }
}
