/*
 * Declares the callbacks a community feed screen implements to receive feed selections, actions,
 * hide toggles and member taps from the row click listeners.
 */
package com.privalia.tara.adapter;

import com.privalia.tara.data.CommunityData;

public abstract interface CommunityActionListener
{
  public abstract void onFeedAction(int paramInt1, long paramLong1, long paramLong2, boolean paramBoolean);

  public abstract void onFeedSelected(long paramLong);

  public abstract void onHiddenToggle(int paramInt, boolean paramBoolean);

  /**
   * The option click listeners pass 0 or 1 as the int.
   */
  public abstract void onItemAction(CommunityData paramCommunityData, int paramInt);

  public abstract void onItemSelected(CommunityData paramCommunityData);

  public abstract void onMemberSelected(long paramLong);
}
