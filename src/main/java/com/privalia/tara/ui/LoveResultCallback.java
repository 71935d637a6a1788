/*
 * Handles the server's answer to a love toggle. On a false result, it sets the row's choice flag
 * to the opposite of loved, moves its count by one and redraws the list. A true result changes
 * nothing.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TranslationData;

final class LoveResultCallback  implements Callback {
  final TranslationItemListener parent;
  final int position;
  final boolean loved;
  LoveResultCallback(TranslationItemListener parent, int position, boolean loved) {
    this.parent = parent;
    this.position = position;
    this.loved = loved;
  }

  @Override
  public final void onResult(Object result) {
    if(!((Boolean)result).booleanValue()) {
      ((TranslationData)this.parent.activity.timelineItems.get(this.position)).setLoveuChoose(!this.loved);
      // When loved was true the count drops by one, e.g. 5 becomes 4; otherwise it rises by one.
      if(this.loved) {
        ((TranslationData)this.parent.activity.timelineItems.get(this.position)).setLoveuCount(((TranslationData)this.parent.activity.timelineItems.get(this.position)).getLoveuCount() - 1);
      } else {
        ((TranslationData)this.parent.activity.timelineItems.get(this.position)).setLoveuCount(((TranslationData)this.parent.activity.timelineItems.get(this.position)).getLoveuCount() + 1);
      }

      this.parent.activity.adapter.notifyDataSetChanged();
    }
  }
}
