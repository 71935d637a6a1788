/*
 * Shows one timeline post in a list header and, below it, a paged list of translations of that
 * post, fetched through TranslationApi by timeline seq, optional target language, page number and
 * a page size of 20. onCreate reads the post and the optional language from intent extras. If
 * move_type, timeline_seq or timeline.data is absent it returns before any API, adapter or
 * listener is set up. A chosen language shows an input box for writing a translation into it; with
 * no language, a Google translate link and a participation entry are shown instead. Loading,
 * hiding and language callbacks are each given this activity and work on its package-visible
 * fields such as page, langs, selectedIndex, timelineItems and adapter.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.TranslationAdapter;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.api.TranslationApi;
import com.privalia.tara.data.LangData;
import com.privalia.tara.data.TranslationData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BackPressEditText;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;


import java.util.ArrayList;
import java.util.Locale;

public class TranslationActivity extends BaseToolbarActivity {

    private final int mode = 1;
    /**
     * Index into langs of the language checked in the picker, or -1 for none; showLangDialog sets
     * it and savedIndex only when a language matches, so with no match both keep their earlier
     * values.
     */
    int selectedIndex = -1;
    int savedIndex = -1;
    /**
     * 1-based page number sent with each fetch; reload, onSelectedLangChanged and the result for
     * request code 1 all set it back to 1.
     */
    long page = 1;
    View moreView = null;
    View emptyFooter = null;
    HostMemberApi hostMemberApi;
    TranslationApi translationLoader;
    TranslationAdapter adapter;
    ListView listView;
    ArrayList<TranslationData> timelineItems;
    View headerView;
    TextView contentsView;
    private LinearLayout inputLayout;
    private TextView googleTransView;
    BackPressEditText inputEdit;
    TextView participationView;
    /**
     * Post id from the intent; -1 when the extra is missing, which makes onCreate stop early.
     */
    long timelineSeq;
    TranslationData timelineData;
    ArrayList<LangData> langs;
    LangData selectedLang;
    String moveType;
    boolean loading = false;
    SwipeRefreshLayout refreshLayout = null;
    AlertDialog optionsDialog;
    String selectedText;
    ArrayList<String> langCodes = new ArrayList<>();
    private InputMethodManager inputMethodManager;

    /**
     * The hide request carries both the post seq and the translation's own seq; the callback
     * receives the contents, list position, edit flag and seq.
     */
    final void requestHide(int seq, String contents, boolean edit, int position) {
        translationLoader.hideTranslation(timelineSeq, seq, contents, edit,
                new HideCountCallback(this, contents, position, edit, seq));
    }

    final boolean hasSelectedLang() {
        return selectedLang != null;
    }

    /** Loads the first page again. */
    final void reload() {
        page = 1;
        loadComments();
    }

    /** Another language was chosen: its rows replace the list from the first page. */
    final void onSelectedLangChanged() {
        page = 1;
    }

    final void loadComments() {
        // A null target language asks for translations in all languages rather than one.
        String targetLang = hasSelectedLang() ? selectedLang.getLang() : null;
        // Requests the current page, 20 rows at a time.
        translationLoader.fetchTranslations(timelineSeq, targetLang, page, 20, new TranslationListCallback(this));
    }

    // Single-choice dialog over the available languages, preselecting the current one
    final void showLangDialog() {
        // Nothing is shown until the language list has arrived from fetchLanguages and holds at
        // least one entry.
        if (langs != null && langs.size() > 0) {
            // With no language chosen, the app locale's language is preselected instead.
            String currentLang = hasSelectedLang() ? selectedLang.getLang() : AppPreferences.getLocaleLanguage();
            ArrayList<String> langNames = new ArrayList<>();
            for (LangData data : langs) {
                langNames.add(data.getDisplayName());
                // Matching ignores case, so "EN" matches "en"; if several entries match, the last
                // one wins.
                if (data.getLang().equalsIgnoreCase(currentLang)) {
                    selectedIndex = langs.indexOf(data);
                    savedIndex = selectedIndex;
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.lang))
                    .setSingleChoiceItems(langNames.toArray(new String[langNames.size()]), selectedIndex,
                            new LangChoiceListener(this))
                    .setPositiveButton(getString(R.string.confirm), new LangSelectListener(this))
                    .setNegativeButton(getString(R.string.cancel), new CancelDialogListener(this));

            AlertDialog dialog = builder.create();
            dialog.show();
            // Width wraps the content while the height is fixed by a dimension resource, so a long
            // language list scrolls inside the dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) getResources().getDimension(R.dimen.dialog_height));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        if (toolbar != null) {
            TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
            txtTitle.setText(getString(R.string.translation));

            RelativeLayout layoutHome = (RelativeLayout) toolbar.findViewById(R.id.layoutHome);
            layoutHome.setOnClickListener(new CloseClickListener3(this));
        }

        // A separate copy of the shared history list, so changes to langCodes do not reach
        // AppPreferences.history.
        langCodes = new ArrayList<>(AppPreferences.history);

        moveType = getIntent().getStringExtra("move_type");
        // Defaults to -1 so a missing extra fails the check below.
        timelineSeq = getIntent().getLongExtra("timeline_seq", -1);
        timelineData = getIntent().getParcelableExtra("timeline.data");

        selectedLang = getIntent().getParcelableExtra("translate_lang");

        // Leaving here means hostMemberApi, translationLoader, refreshLayout, adapter and the
        // listeners all stay unset.
        if (moveType == null || timelineSeq < 0 || timelineData == null) {
            return;
        }

        hostMemberApi = new HostMemberApi(this, this);
        translationLoader = new TranslationApi(this, this, moveType);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.color_ee5b33, R.color.color_00acdd, R.color.color_febc0b, R.color.color_fb5c5c, R.color.color_FF9000);

        // The loader is given the swipe layout so that it can work with the refresh indicator
        // around its requests.
        translationLoader.setRefreshLayout(refreshLayout);

        inputLayout = (LinearLayout) findViewById(R.id.layoutInput);
        inputEdit = (BackPressEditText) findViewById(R.id.editInput);

        TextView txtEditShadow = (TextView) findViewById(R.id.txtEditShadow);

        final ImageButton btnInput = (ImageButton) findViewById(R.id.btnInput);

        listView = (ListView) findViewById(R.id.listView);

        timelineItems = new ArrayList<TranslationData>();

        adapter = new TranslationAdapter(this, adapterListener);
        // The adapter and this activity share one list instance, so rows added to timelineItems
        // become the adapter's rows.
        adapter.translations = timelineItems;
        // Rows show only their registration date when a single language is being viewed.
        adapter.showRegDateOnly = hasSelectedLang();

        headerView = getLayoutInflater().inflate(R.layout.header_translation_origin, null, false);
        moreView = getLayoutInflater().inflate(R.layout.footer_more_view_comment, null, false);

        moreView.setOnClickListener(new ActionClickListener(this));

        emptyFooter = getLayoutInflater().inflate(R.layout.footer_empty, null, false);

        // The header is added before setAdapter, which older ListView versions require; it sits at
        // position 0, so list positions run one ahead of timelineItems indices.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        ImageView imgHost = (ImageView) headerView.findViewById(R.id.imgHost);
        imgHost.setVisibility(View.GONE);

        ImageView imageViewProfile = (ImageView) headerView.findViewById(R.id.imageViewProfile);
        TextView nameView = (TextView) headerView.findViewById(R.id.textViewFeedWriter);
        TextView textViewFeedDate = (TextView) headerView.findViewById(R.id.textViewFeedDate);
        contentsView = (TextView) headerView.findViewById(R.id.txtContents);

        googleTransView = (TextView) headerView.findViewById(R.id.txtGoogleTrans);
        participationView = (TextView) headerView.findViewById(R.id.txtParticipation);

        nameView.setText(timelineData.getMember().getName());
        textViewFeedDate.setText(timelineData.getRegDate());

        contentsView.setText(timelineData.getContents());
        contentsView.setLinksClickable(true);
        contentsView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        contentsView.setOnTouchListener(new TouchUpListener(this));
        contentsView.setOnLongClickListener(new ContentLongClickListener(this));

        Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.frame_timeline_profile);
        Bitmap profile = BitmapFactory.decodeResource(getResources(), R.drawable.icon_profile_default);

        // Gender "m" or "f", in any case, picks a gendered default icon; null or any other value
        // keeps the neutral one.
        if (timelineData.getMember().getGender() != null && timelineData.getMember().getGender().equalsIgnoreCase("m")) {
            profile = BitmapFactory.decodeResource(getResources(), R.drawable.icon_profile_default_male);
        } else if (timelineData.getMember().getGender() != null && timelineData.getMember().getGender().equalsIgnoreCase("f")) {
            profile = BitmapFactory.decodeResource(getResources(), R.drawable.icon_profile_default_female);
        }

        // The chosen default is cut to a circle inside the frame bitmap and then used for the
        // loading, empty-URL and failed states.
        profile = BitmapUtils.toCircle(profile, frame, 3.0F);

        BitmapDrawable drawable = new BitmapDrawable(getResources(), profile);

        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(drawable);
        optionsBuilder.showImageForEmptyUri(drawable);
        optionsBuilder.showImageOnFail(drawable);
        optionsBuilder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        optionsBuilder.resetViewBeforeLoading(true);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        // Draws a 2.0F border in opaque light grey (ARGB 0xFFE1E1E1) around the loaded photo.
        optionsBuilder.displayer(new BorderBitmapDisplayer(2.0F, 0xFFE1E1E1));
        optionsBuilder.considerExifParams(true);
        final DisplayImageOptions optionsSource = optionsBuilder.build();

        String img = timelineData.getMember().getProfileImageUrl();
        img = BitmapUtils.getThumbnailUrl(img, 2);

        // The image is cached in memory and on disk; an empty or failed URL leaves the circular
        // default in place.
        ImageLoader.getInstance().displayImage(img, imageViewProfile, optionsSource, new DisplayedImageListener3(this));

        imageViewProfile.setOnClickListener(new MemberClickListener2(this));

        if(optionsDialog !=null){
            optionsDialog.setOnDismissListener(new DialogDismissListener2(this));
        }

        listView.setOnItemLongClickListener(new TranslationItemLongClickListener(this));

        // A chosen language enables direct entry: the edit box is shown with a hint naming the
        // language, and the button sends through whisperClick.
        if (hasSelectedLang()) {
            googleTransView.setVisibility(View.GONE);

            String participation = getString(R.string.translation_participation) + " : " + selectedLang.getDisplayName();

            participationView.setText(participation);

            // Locale.US keeps the format from being altered by the device locale.
            String localize = String.format(Locale.US, getString(R.string.translated_into_what), selectedLang.getDisplayName());

            inputEdit.setHint(localize);

            btnInput.setOnClickListener(whisperClick);

            inputEdit.setVisibility(View.VISIBLE);
            txtEditShadow.setVisibility(View.GONE);
        } else {
            googleTransView.setVisibility(View.VISIBLE);
            googleTransView.setOnClickListener(googleTransClick);

            participationView.setText(getString(R.string.translation_participation));

            inputEdit.setHint(getString(R.string.translation_participation));
            inputEdit.setVisibility(View.GONE);
            txtEditShadow.setVisibility(View.VISIBLE);

            btnInput.setOnClickListener(sendClick);

            txtEditShadow.setOnClickListener(sendClick);
        }

        // Languages arrive asynchronously; until then showLangDialog does nothing.
        translationLoader.fetchLanguages(new LangListCallback(this));

        moreView.setOnClickListener(new ActionClickListener(this));

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The edit box starts unfocused with its cursor hidden; focus comes back through its click
        // listener or dispatchTouchEvent.
        inputEdit.clearFocus();
        inputEdit.setCursorVisible(false);
        inputEdit.setOnClickListener(new SearchFocusClickListener(this));
        inputEdit.setOnBackPressListener(new FocusClearCallback(this));

        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        participationView.setOnClickListener(sendClick);

        // One copy dialog is built here and reused by showCopyDialog for every long press.
        String[] copyItems = new String[]{getString(R.string.copy)};

        AlertDialog.Builder copyBuilder = new AlertDialog.Builder(this);
        copyBuilder.setCancelable(true).setItems(copyItems, new ClearDialogClickListener(this));

        optionsDialog = copyBuilder.create();
        optionsDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected final void showCopyDialog(String text) {
        // The text is stored before showing, so the item listener reads the text of the row that
        // was pressed.
        selectedText = text;
        if (optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }
        optionsDialog.show();
    }

    /**
     * These listener fields are set when the object is constructed, so they already exist when
     * onCreate, which runs later, attaches them.
     */
    private View.OnClickListener googleTransClick = new GoogleTranslateClickListener(this);

    private View.OnClickListener sendClick = new ParticipationClickListener(this);

    MemberActionListener adapterListener = new TranslationItemListener(this);

    private View.OnClickListener whisperClick = new SendClickListener(this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press outside the input area while an EditText has focus hides the keyboard and clears
        // focus and cursor; a press inside makes the box focusable with a visible cursor.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (v instanceof EditText) {
                Rect outRect = new Rect();
                inputLayout.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    inputEdit.clearFocus();
                    inputEdit.setCursorVisible(false);
                } else {
                    inputEdit.setFocusable(true);
                    inputEdit.setFocusableInTouchMode(true);
                    inputEdit.setCursorVisible(true);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 drops the chosen language and reloads the all-language list from page
            // 1; other codes are ignored.
            case 1:
                page = 1;
                selectedLang = null;
                loadComments();
                break;
        }
    }

    private View.OnClickListener hideDialogClick = new HideDialogClickListener(this);
}
