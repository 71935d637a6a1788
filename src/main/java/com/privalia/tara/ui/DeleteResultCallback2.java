/*
 * Handles the loader's answer to a delete request. A true result removes the row at the confirm
 * listener's index and redraws the list. When that empties the list, the more footer is swapped
 * for an empty-state footer sized to the space below the header.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.util.AppPreferences;

final class DeleteResultCallback2  implements Callback {
  final DeleteConfirmListener5 confirmListener;
  DeleteResultCallback2(DeleteConfirmListener5 confirmListener) {
    this.confirmListener = confirmListener;
  }

  @Override
  public final void onResult(Object result) {
    // result must be a Boolean; false leaves the list untouched.
    if(((Boolean)result).booleanValue()) {
      this.confirmListener.parent.activity.timelineItems.remove(this.confirmListener.index);
      this.confirmListener.parent.activity.adapter.notifyDataSetChanged();
      if(this.confirmListener.parent.activity.timelineItems.size() == 0) {
        int minHeight;
        this.confirmListener.parent.activity.listView.removeFooterView(this.confirmListener.parent.activity.moreView);
        // The empty footer is added only when no footer remains, so it is never added twice.
        if(this.confirmListener.parent.activity.listView.getFooterViewsCount() == 0) {
          // Footer height is the list height minus the header, or 180dp when that gap is 180dp or
          // less. E.g. list 1000px, header 900px, 180dp = 540px: 900 >= 460, so height becomes
          // 540.
          minHeight = this.confirmListener.parent.activity.listView.getHeight() - this.confirmListener.parent.activity.headerView.getHeight();
          if(this.confirmListener.parent.activity.headerView.getHeight() >= this.confirmListener.parent.activity.listView.getHeight() - AppPreferences.dpToPx(this.confirmListener.parent.activity, 180)) {
            minHeight = AppPreferences.dpToPx(this.confirmListener.parent.activity, 180);
          }

          this.confirmListener.parent.activity.emptyFooter.setMinimumHeight(minHeight);
          this.confirmListener.parent.activity.listView.addFooterView(this.confirmListener.parent.activity.emptyFooter);
        }
      }

    }
  }
}
