/*
 * ListView adapter for translation rows. The constructor builds three image-loader option sets,
 * each with a round framed default picture, and reads the logged-in member. getView reuses or
 * inflates a row, caches its views in a TranslationViewHolder, and decides what shows from the
 * row's hide count, its hide flag and its neighbours' hide counts. Visible rows get a gender-based
 * profile image, their texts and love-you state, and per-row click listeners. Those listeners read
 * the public translations list and report to the MemberActionListener callback.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.TranslationData;
import com.privalia.tara.ui.MemberActionListener;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;


import java.util.ArrayList;

public final class TranslationAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private int layoutRes;

    private DisplayImageOptions defaultOptions;
    private DisplayImageOptions femaleOptions;
    private DisplayImageOptions maleOptions;

    /**
     * Package-visible so the row click listeners can reach it. They do nothing while it is null.
     */
    MemberActionListener callback;

    /**
     * Assigned directly by the owner. getCount returns 0 for null, but binding a row needs a
     * non-null list.
     */
    public ArrayList<TranslationData> translations;
    /**
     * When true, the date line shows only the registration date, without the language name.
     */
    public boolean showRegDateOnly = false;
    /**
     * Read only when a row view is first inflated. Changing it later affects newly inflated rows,
     * not recycled ones.
     */
    public boolean linksDisabled = false;

    /**
     * Read once in the constructor. Rows whose member sequence equals this member's sequence get
     * the highlight colours.
     */
    private Member currentMember;

    public TranslationAdapter(final Activity activity, final MemberActionListener cb) {
        this.activity = activity;
        layoutRes = R.layout.comment_list_item;

        callback = cb;

        inflater = (LayoutInflater)this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The frame bitmap is decoded once and reused for all three default pictures.
        final Bitmap frameBitmap = BitmapFactory.decodeResource(
                activity.getResources(), R.drawable.frame_timeline_profile);

        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.icon_profile_default);
        // Turns the plain default icon into a round framed picture through BitmapUtils.toCircle.
        bitmap = BitmapUtils.toCircle(bitmap, frameBitmap, 3.0f);
        final BitmapDrawable normalProfileDraw = new BitmapDrawable(
                activity.getResources(), bitmap);

        // The three builders differ only in the placeholder drawable. Each shows it while loading,
        // for an empty URI and on failure, stretches the image to the view, clears the view before
        // loading, caches in memory and on disk, honours EXIF orientation, and draws through
        // BorderBitmapDisplayer.
        final DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
        b.showImageOnLoading(normalProfileDraw);
        b.showImageForEmptyUri(normalProfileDraw);
        b.showImageOnFail(normalProfileDraw);
        b.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        b.resetViewBeforeLoading(true);
        b.cacheInMemory(true);
        b.cacheOnDisk(true);
        b.displayer(new BorderBitmapDisplayer(2.0f, -1973791));
        b.considerExifParams(true);

        // Used when the member's gender is neither "m" nor "f", ignoring case.
        defaultOptions = b.build();

        final Bitmap bitmap2 = BitmapFactory.decodeResource(
                activity.getResources(), R.drawable.icon_profile_default_female);
        final BitmapDrawable femaleProfileDraw = new BitmapDrawable(
                activity.getResources(), BitmapUtils.toCircle(bitmap2,
                        frameBitmap, 3.0f));

        final DisplayImageOptions.Builder b2 = new DisplayImageOptions.Builder();
        b2.showImageOnLoading(femaleProfileDraw);
        b2.showImageForEmptyUri(femaleProfileDraw);
        b2.showImageOnFail(femaleProfileDraw);
        b2.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        b2.resetViewBeforeLoading(true);
        b2.cacheInMemory(true);
        b2.cacheOnDisk(true);
        b2.displayer(new BorderBitmapDisplayer(2.0f, -1973791));
        b2.considerExifParams(true);

        femaleOptions = b2.build();

        final Bitmap bitmap3 = BitmapFactory.decodeResource(
                activity.getResources(), R.drawable.icon_profile_default_male);
        final BitmapDrawable maleProfileDraw = new BitmapDrawable(
                activity.getResources(), BitmapUtils.toCircle(bitmap3,
                        frameBitmap, 3.0f));

        final DisplayImageOptions.Builder b3 = new DisplayImageOptions.Builder();
        b3.showImageOnLoading(maleProfileDraw);
        b3.showImageForEmptyUri(maleProfileDraw);
        b3.showImageOnFail(maleProfileDraw);
        b3.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        b3.resetViewBeforeLoading(true);
        b3.cacheInMemory(true);
        b3.cacheOnDisk(true);
        b3.displayer(new BorderBitmapDisplayer(2.0f, -1973791));
        b3.considerExifParams(true);

        maleOptions = b3.build();

        // getView reads this member's sequence for every visible, unhidden row, so a logged-in
        // member has to be stored.
        currentMember = AppPreferences.getLoginMember(this.activity);
    }

    public int getCount() {
        // A null list reads as an empty adapter.
        return (translations != null) ? translations.size() : 0;
    }

    public Object getItem(final int pos) {
        // No null check here, unlike getCount.
        return translations.get(pos);
    }

    public long getItemId(final int pos) {
        return pos;
    }

    public View getView(final int pos, View view, final ViewGroup parent) {
        TranslationViewHolder holder;

        // A recycled view carries its holder in its tag, which is set when the view is first
        // inflated.
        if (view != null) {
            holder = (TranslationViewHolder)view.getTag();
        } else {
            holder = new TranslationViewHolder(this);
            view = inflater.inflate(layoutRes, null);

            holder.layout = (RelativeLayout)view
                    .findViewById(R.id.layoutView);
            holder.hideLayout = (RelativeLayout)view
                    .findViewById(R.id.layoutHideView);
            holder.nonHideLayout = (RelativeLayout)view
                    .findViewById(R.id.layoutNonHideView);
            holder.cancelHideButton = (TextView)view
                    .findViewById(R.id.btnCancelHide);
            holder.hideText = (TextView)view.findViewById(R.id.txtHide);


            holder.profileImage = (ImageView)view
                    .findViewById(R.id.imageViewProfile);
            holder.deleteImage = (ImageView)view
                    .findViewById(R.id.imgDelete);
            holder.writerText = (TextView)view
                    .findViewById(R.id.textViewFeedWriter);
            holder.dateText = (TextView)view
                    .findViewById(R.id.textViewFeedDate);
            holder.contentsText = (TextView)view
                    .findViewById(R.id.txtContents);

            // Link handling is set only at inflation. Recycled rows keep whatever setting was in
            // force when they were created.
            if (linksDisabled) {
                holder.contentsText.setLinksClickable(false);
                holder.contentsText.setAutoLinkMask(0);
            } else {
                holder.contentsText.setLinksClickable(true);
                // Web URLs and email addresses in the contents become tappable.
                holder.contentsText.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
            }

            holder.loveuCountText = (TextView)view
                    .findViewById(R.id.txtCountLoveU);
            holder.hostImage = (ImageView)view
                    .findViewById(R.id.imgHost);
            holder.loveuButton = (ImageButton)view
                    .findViewById(R.id.btnLoveU);
            holder.commentCountText = (TextView)view
                    .findViewById(R.id.txtCountComment);
            holder.commentButton = (ImageButton)view
                    .findViewById(R.id.btnComment);
            holder.topView = view
                    .findViewById(R.id.topView);
            holder.bottomView = view
                    .findViewById(R.id.bottomView);
            holder.bottomViewParent = (RelativeLayout)view
                    .findViewById(R.id.bottomViewParent);

            view.setTag(holder);
        }

        // A reused view whose tag holds no holder yields null.
        if (holder == null) {
            return null;
        }

        // Positions go into tags for later lookup. The comment count and comment button are hidden
        // on every row.
        holder.nonHideLayout.setTag(pos);
        holder.contentsText.setTag(pos);
        holder.commentCountText.setVisibility(View.GONE);
        holder.commentButton.setVisibility(View.GONE);

        final TranslationData item = translations.get(pos);

        if (pos >= 0 && translations != null && pos < translations.size()) {
            // Separators depend on the neighbours' hide counts against AppPreferences.maxItems. If
            // the next row reaches it, both the top view and the bottom area hide; otherwise, if
            // the previous row reaches it, only the top view hides. Example with a limit of 3 and
            // hide counts [0, 3, 0]: row 0 hides both, row 1 keeps both, and row 2 hides only its
            // top view.
            if (translations.size() >= 2 && pos <= translations.size() - 2 && translations.get(pos + 1).getHideCount() >= AppPreferences.maxItems) {
                holder.topView.setVisibility(View.GONE);
                holder.bottomViewParent.setVisibility(View.GONE);
            } else if (translations.size() >= 2 && pos > 0 && translations.get(pos - 1).getHideCount() >= AppPreferences.maxItems) {
                holder.topView.setVisibility(View.GONE);
                holder.bottomViewParent.setVisibility(View.VISIBLE);
            } else {
                holder.topView.setVisibility(View.VISIBLE);
                holder.bottomViewParent.setVisibility(View.VISIBLE);
            }

            // A row whose own hide count reaches the limit shows neither layout. A row the user
            // chose to hide shows a notice with a cancel button. Any other row shows its content.
            if (item.getHideCount() >= AppPreferences.maxItems) {
                holder.hideLayout.setVisibility(View.GONE);
                holder.nonHideLayout.setVisibility(View.GONE);
            } else if (item.isHideChoose()) {
                holder.hideLayout.setVisibility(View.VISIBLE);
                // Fills the this_deleted format string with the translation label.
                holder.hideText.setText(String.format(activity
                                .getResources().getString(R.string.this_deleted),
                        activity.getResources().getString(R.string.translation)));
                holder.nonHideLayout.setVisibility(View.GONE);
                holder.cancelHideButton
                        .setOnClickListener(new HideCancelClickListener(this, pos, item));
            } else {
                holder.hideLayout.setVisibility(View.GONE);
                holder.nonHideLayout.setVisibility(View.VISIBLE);

                // Both branches set every background because recycled views keep the colours of
                // earlier rows. The logged-in member's own rows use the color_fff8ee and
                // color_ffe8c7 pair; others use white and bg_e1e1e1e1.
                if (item.getMember().getMemberSeq() == currentMember.getMemberSeq()) {
                    holder.layout.setBackgroundResource(R.color.color_fff8ee);
                    holder.nonHideLayout.setBackgroundResource(R.color.color_fff8ee);
                    holder.topView.setBackgroundResource(R.color.color_ffe8c7);
                    holder.bottomView.setBackgroundResource(R.color.color_ffe8c7);
                } else {
                    holder.layout.setBackgroundResource(R.color.white);
                    holder.nonHideLayout.setBackgroundResource(R.color.white);
                    holder.topView.setBackgroundResource(R.color.bg_e1e1e1e1);
                    holder.bottomView.setBackgroundResource(R.color.bg_e1e1e1e1);
                }

                final String thumbSrc = BitmapUtils.getThumbnailUrl(item.getMember().getProfileImageUrl(), 2);
                // The placeholder set is chosen by gender, ignoring case: "m" picks the male set,
                // "f" the female set, anything else the default. A null gender throws here.
                DisplayImageOptions dos = defaultOptions;
                if (item.getMember().getGender().equalsIgnoreCase("m")) {
                    dos = maleOptions;
                } else if (item.getMember().getGender().equalsIgnoreCase("f")) {
                    dos = femaleOptions;
                }

                // A new load listener on each bind fades the picture in the first time its URI is
                // shown.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(thumbSrc, holder.profileImage,
                        dos, new ProfileImageLoadListener(this));

                holder.writerText.setText(item.getMember().getName());
                if (showRegDateOnly) {
                    holder.dateText.setText(item.getRegDate());
                } else {
                    // Otherwise the language's display name, a comma and the registration date are
                    // joined.
                    holder.dateText.setText(item.getLang().getDisplayName() + ", " +
                            item.getRegDate());
                }
                holder.contentsText.setText(item.getContents());
                // The count is shown with thousands grouping by
                // AppPreferences.formatWithThousands.
                holder.loveuCountText.setText(AppPreferences
                        .formatWithThousands(item.getLoveuCount()));
                // The chosen state sets both the button image and the count colour, so recycled
                // rows never keep the other state's look.
                if (item.isLoveuChoose()) {
                    holder.loveuButton
                            .setImageResource(R.drawable.btn_comment_interaction_loveu_live);
                    holder.loveuCountText.setTextColor(activity.getResources()
                            .getColor(R.color.typo_body_12_1));
                } else {
                    holder.loveuButton
                            .setImageResource(R.drawable.btn_comment_interaction_loveu_normal);
                    holder.loveuCountText.setTextColor(activity.getResources()
                            .getColor(R.color.typo_body_12_2));
                }

                // New listeners are attached on every bind so each one captures this row's
                // position and item. Both the button and the count text toggle the love-you state.
                holder.loveuButton.setOnClickListener(new LoveuButtonClickListener(this, pos, item));
                holder.loveuCountText.setOnClickListener(new LoveuCountClickListener2(this, pos, item));
                // The delete image sends the hide-flag toggle to the callback.
                holder.deleteImage.setOnClickListener(new HideToggleClickListener(this, pos, item));
                holder.profileImage.setOnClickListener(new ProfileClickListener2(this, pos, item));
            }
        }

        return view;
    }
}
