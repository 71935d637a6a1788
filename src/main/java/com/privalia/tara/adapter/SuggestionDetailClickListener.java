/*
 * Click handler that the detail adapter puts on image rows. It keeps the adapter and the bound
 * item, and on click it checks the adapter's clickListener field.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.SuggestionDetailData;

final class SuggestionDetailClickListener implements View.OnClickListener {

    final SuggestionDetailAdapter2 adapter;
    final SuggestionDetailData data;

        SuggestionDetailClickListener(SuggestionDetailAdapter2 adapter, SuggestionDetailData data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            if (adapter.clickListener != null) {
                DetailListener listener = adapter.clickListener;
                data.getImgUrl();
            }
        }
    }
