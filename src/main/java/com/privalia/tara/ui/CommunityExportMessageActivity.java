/*
 * Builds a new community feed or edits an existing one, with the text box, a horizontal tag list
 * and a picture pager all sharing this activity's fields. hashTags backs the tag list: picking or
 * dropping a tag there edits the message through hashTagAddedByUser and hashTagRemovedByUser,
 * while typing is watched by HashTagTextWatcher. images backs the picture pager; submit hands it
 * to CommunityUploadTask, whose post ends in CommunityWriteCallback calling onWritten.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.HashTagAdapter;
import com.privalia.tara.adapter.ImagePagerAdapter;
import com.privalia.tara.api.CommunityApi;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.data.HashTagData;
import com.privalia.tara.util.HoneyViewPager;
import com.privalia.tara.view.BackPressEditText;
import com.privalia.tara.view.CommunityHorizontalListView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes a community feed: text with #tags (the tag list above the text follows what is typed),
 * and pictures picked in AlbumListActivity. "move_edit_contents" with "timeline_seq" edits a feed
 * already written. The feed list reloads when this screen closes.
 */
public class CommunityExportMessageActivity extends BaseActivity {

	/**
	 * Request code of the album picker's result; onActivityResult ignores results under any other
	 * code.
	 */
	private static final int IMAGE_REQUEST_CODE = 2;

	CommunityApi communityManager;
	CommunityData communityData;
	String moveType;
	/**
	 * Stays -1 until onCreate reads "timeline_seq"; only a value of 0 or more starts loading a
	 * feed to edit.
	 */
	long feedSeq = -1;
	BackPressEditText messageEdit;
	HoneyViewPager imagePager;
	ScrollView scrollView;
	/**
	 * Shared with imageAdapter and read by CommunityUploadTask, in the order the pictures are
	 * shown.
	 */
	ArrayList<FeedImageData> images = new ArrayList<FeedImageData>();
	ImagePagerAdapter imageAdapter;
	CommunityHorizontalListView hashTagListView;
	HashTagAdapter hashTagAdapter;
	/**
	 * The same list object is handed to hashTagAdapter, so a change to it needs only
	 * notifyDataSetChanged.
	 */
	ArrayList<HashTagData> hashTags = new ArrayList<HashTagData>();
	/** The tags that the text being edited held when it was loaded. */
	ArrayList<String> contentsHashTags = new ArrayList<String>();
	/** Set while the tag list itself changes the text, so HashTagTextWatcher skips that edit. */
	boolean hasHashTagChanges;
	/** How many lines of text fit in the message box. */
	int selectedCount;

	/** The position of the listed tag with this name (case aside), or -1. */
	final int getHashTagPositionFromName(String name) {
		// Returns the first match, so when names repeat a later entry is never found.
		for (int i = 0; i < hashTags.size(); i++) {
			if (hashTags.get(i).getName().equalsIgnoreCase(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Marks one listed tag as picked or not; position must be a valid index into hashTags.
	 */
	final void onSelectHashTag(boolean selected, int position) {
		hashTags.get(position).setSelected(selected);
		hashTagAdapter.notifyDataSetChanged();
	}

	/** A tag picked in the list is added at the end of the text. */
	final void hashTagAddedByUser(String name) {
		String text = messageEdit.getText().toString();
		// A space separates the tag unless the text is empty or already ends in a space or
		// newline: "hello" plus "#cat" gives "hello #cat".
		messageEdit.setText(text.length() == 0 || text.endsWith(" ") || text.endsWith("\n") ? text + name : text + " " + name);
		messageEdit.setSelection(messageEdit.getText().length());
	}

	/** A tag dropped in the list is taken out of the text wherever it stands. */
	final void hashTagRemovedByUser(String name) {
		// A tag is a # followed by any characters up to a space or newline, and the match includes
		// the #, so name must carry it too in order to be removed.
		Matcher matcher = Pattern.compile("(#[^ \\n]+)").matcher(messageEdit.getText().toString());
		StringBuffer text = new StringBuffer();
		while (matcher.find()) {
			// Other tags are put back through quoteReplacement, so a $ or backslash inside them is
			// not read as a group reference.
			matcher.appendReplacement(text, matcher.group().equalsIgnoreCase(name) ? "" : Matcher.quoteReplacement(matcher.group()));
		}
		matcher.appendTail(text);
		// Closes the gap a removed tag leaves: "hi #cat and #dog" without "#cat" becomes "hi  and
		// #dog", then "hi and #dog".
		messageEdit.setText(text.toString().replaceAll(" {2,}", " ").trim());
	}

	/** Shows the pictures of the feed being edited. */
	final void updateImages() {
		imageAdapter.setItems(images);
	}

	/** A feed without pictures is edited with an empty picture list. */
	final void handleNoImages() {
		images.clear();
		updateImages();
	}

	final void showCancelDialog() {
		// Cancel only closes the dialog; confirm goes to ExportDialogCloseListener.
		new AlertDialog.Builder(this).setMessage(getString(R.string.cancel_message))
				.setPositiveButton(getString(R.string.confirm), new ExportDialogCloseListener(this))
				.setNegativeButton(getString(R.string.cancel), null).show();
	}

	/** Refuses a feed with neither text nor pictures; otherwise uploads the pictures and posts it. */
	final void submit() {
		// Because of trim, text of only spaces or newlines counts as empty; either a picture or
		// some visible text lets the post go ahead.
		if (images.isEmpty() && messageEdit.getText().toString().trim().length() == 0) {
			Toast.makeText(getApplicationContext(), R.string.write_confirm_condition, Toast.LENGTH_SHORT).show();
			return;
		}
		new CommunityUploadTask(this).execute();
	}

	/** The feed is written: the list that opened this screen reloads. */
	final void onWritten() {
		// The opening intent itself is returned as the result data.
		setResult(RESULT_OK, getIntent());
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_export_message);
		moveType = getIntent().getStringExtra("move_type");
		communityManager = new CommunityApi(this, this, this);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		((TextView) findViewById(R.id.txtTitle)).setText(getString(R.string.write));
		findViewById(R.id.layoutHome).setOnClickListener(new ExportMessageButtonListener(this));

		scrollView = (ScrollView) findViewById(R.id.scrollView);
		imagePager = (HoneyViewPager) findViewById(R.id.layout_image);
		// Built on the images list; updateImages passes that same list again after it changes.
		imageAdapter = new ImagePagerAdapter(getApplicationContext(), images, new AlbumImageListener(this));
		imagePager.setAdapter(imageAdapter);

		hashTagListView = (CommunityHorizontalListView) findViewById(R.id.hashTagListView);
		hashTagAdapter = new HashTagAdapter(this);
		ArrayList<HashTagData> listed = getIntent().getParcelableArrayListExtra("hashTags");
		if (listed != null) {
			// The feed list's first entry is its "all" filter, not a tag to write.
			for (int i = 1; i < listed.size(); i++) {
				hashTags.add(new HashTagData(listed.get(i).getName(), false));
			}
		}
		hashTagAdapter.hashTags = hashTags;
		hashTagListView.setAdapter(hashTagAdapter);
		hashTagListView.setOnItemClickListener(new HashTagItemClickListener(this));

		messageEdit = (BackPressEditText) findViewById(R.id.editTextMessage);
		messageEdit.setOnClickListener(new ExportFocusClickListener(this));
		messageEdit.setOnLongClickListener(new ExportLongClickListener(this));
		messageEdit.setOnTouchListener(new ExportTouchListener(this));
		messageEdit.setOnBackPressListener(new KeyboardHideListener(this));
		messageEdit.addTextChangedListener(new LinkifyTextWatcher(this));
		messageEdit.addTextChangedListener(new HashTagTextWatcher(this));
		RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootView);
		// Measured against the root view and the picture pager's height as the layout sets it.
		messageEdit.getViewTreeObserver().addOnGlobalLayoutListener(
				new ExportTextLayoutListener(this, rootView, imagePager.getLayoutParams().height));
		findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});

		feedSeq = getIntent().getLongExtra("timeline_seq", -1);
		// Only edit mode with a real feed number fetches the feed; a new feed starts empty.
		if ("move_edit_contents".equals(moveType) && feedSeq >= 0) {
			communityManager.fetchFeed(feedSeq, new CommunityDataCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
			ArrayList<FeedImageData> picked = data.getParcelableArrayListExtra("image_list");
			// The picker's list replaces the current pictures entirely; a result without a list
			// leaves the feed with none.
			images.clear();
			if (picked != null) {
				images.addAll(picked);
			}
			updateImages();
			imagePager.setCurrentItem(images.size());
		}
	}

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly; the cancel dialog decides.
		showCancelDialog();
	}
}
