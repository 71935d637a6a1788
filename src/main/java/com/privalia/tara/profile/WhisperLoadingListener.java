/*
 * Handed to WhisperApi; it copies the API's loading state into the fragment's loading flag, which
 * InfiniteScrollListener checks.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.BooleanCallback3;

final class WhisperLoadingListener implements BooleanCallback3 {
    final WhisperFragment fragment;

    WhisperLoadingListener(WhisperFragment whisperFragment) {
        this.fragment = whisperFragment;
    }

    @Override
    public final void setLoading(boolean loading) {
        fragment.loading = loading;
    }
}
