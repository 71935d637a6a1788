/*
 * Click handler that SuggestionDetailAdapter attaches to each image row it loads. It keeps the
 * adapter and that row's SuggestionDetailData, and its click body runs only while the adapter's
 * callback is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.SuggestionDetailData;

final class SuggestionClickListener implements android.view.View.OnClickListener {
    final SuggestionDetailAdapter adapter;
    final SuggestionDetailData item;

    SuggestionClickListener(SuggestionDetailAdapter suggestiondetailadapter, SuggestionDetailData suggestiondetaildata) {
        adapter = suggestiondetailadapter;
        item = suggestiondetaildata;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.callback != null) {
            SuggestionDetailCallback callback = adapter.callback;
            item.getImgUrl();
        }
    }
}
