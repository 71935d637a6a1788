package com.privalia.tara.adapter;

import com.privalia.tara.data.SuggestionData;

/**
 * 건의 click listener
 */
public interface OnSuggestionClickListener {

    /**
     * 건의 click call-back 함수
     *
     * @param data 건의 정보
     */
    void onSuggestionClick(SuggestionData data);

}
