/*
 * Keeps hash tag selection in step with typed text. After each edit it finds tokens made of '#'
 * followed by characters up to a space or newline. It deselects the post's original tags that no
 * longer appear, and selects any known tag that now appears. When hasHashTagChanges is set, it
 * skips one pass and clears the flag instead.
 */
package com.privalia.tara.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.privalia.tara.data.HashTagData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HashTagTextWatcher implements TextWatcher {
	final CommunityExportMessageActivity activity;

	HashTagTextWatcher(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.hasHashTagChanges) {
			activity.hasHashTagChanges = false;
		} else {
			Matcher matcher;
			boolean isRemove;
			String message = s.toString();

			if (activity.contentsHashTags != null
					&& activity.contentsHashTags.size() > 0) {
				for (String originalTag : activity.contentsHashTags) {
					isRemove = true;
					// Matching ignores case, and the token includes its '#', so "#Sun" matches a
					// tag named "#sun". Any match anywhere in the text clears isRemove, so the tag
					// stays selected.
					matcher = Pattern.compile("(#[^ \\n]+)").matcher(message);
					while (matcher.find()) {
						if (!matcher.group().equalsIgnoreCase(originalTag)) {
							continue;
						} else
							isRemove = false;
					}

					if (isRemove) {
						int position = activity.getHashTagPositionFromName(originalTag);
						if (position >= 0 && activity.hashTags.get(position).isSelected()) {
							activity.onSelectHashTag(false, position);
						}
					}
				}
			}

			// Any known tag found in the text gets selected, even one that is not among the
			// original tags. One match is enough, so the scan breaks early.
			if (activity.hashTags != null && activity.hashTags.size() > 0) {
				for (HashTagData tag : activity.hashTags) {
					isRemove = false;
					matcher = Pattern.compile("(#[^ \\n]+)").matcher(message);
					while (matcher.find()) {
						if (matcher.group().equalsIgnoreCase(tag.getName())) {
							isRemove = true;
							break;
						}
					}

					if (isRemove) {
						int position = activity.getHashTagPositionFromName(tag.getName());
						if (position >= 0) {
							if (!activity.hashTags.get(position).isSelected())
								activity.onSelectHashTag(true, position);
						}
					}
				}
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
	                              int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
