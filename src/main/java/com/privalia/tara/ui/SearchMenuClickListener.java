/*
 * Handles the map screen's search menu views by id. The close icon hides the search menu and
 * results, restores the delete button and shows the my-location button, then hides the keyboard.
 * The search title field runs an address search.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.honeyside.R;

final class SearchMenuClickListener implements android.view.View.OnClickListener {
    final GoogleMapActivity activity;

    SearchMenuClickListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case R.id.img_close_search_menu: 
            activity.searchMenuLayout.setVisibility(View.GONE);
            activity.searchResultLayout.setVisibility(View.GONE);
            // Only an INVISIBLE delete button is restored; one made GONE elsewhere stays gone.
            if (activity.searchPointDeleteButton.getVisibility() == View.INVISIBLE) {
                activity.searchPointDeleteButton.setVisibility(View.VISIBLE);
            }
            activity.myLocationButton.setVisibility(View.VISIBLE);
            // The keyboard is hidden using the search field's window token, so it closes even if
            // another view has focus.
            activity.inputMethodManager.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
            return;

        case R.id.edit_search_title: 
            if (activity.searchEditText.getText().toString().length() == 0) {
                activity.searchEditText.setText("");
            }
            activity.searchAddress();
            break;
        }
    }
}
