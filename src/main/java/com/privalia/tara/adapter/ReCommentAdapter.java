/*
 * Binds a list of replies to ListView rows. getView reuses or inflates a row, caches its child
 * views in a ViewHolder, then draws the reply by state. Rows whose hideCount reaches
 * AppPreferences.maxItems collapse entirely, and hidden replies show a notice with an undo link.
 * Visible replies get author tinting, a profile picture, text collapsed to three lines, an
 * attached image sized from known or file-name dimensions, and love-u counts. Each tap goes to a
 * small listener holding the adapter, reply and position; those listeners read items and callback
 * directly and report through the shared CommentActionCallback.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.ReCommentData;
import com.privalia.tara.ui.CommentActionCallback;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class ReCommentAdapter extends BaseAdapter {
    /**
     * Compared case-insensitively with "cses" in getView. That board hides the love-u controls
     * and, for other members' CS-admin replies, the delete icon.
     */
    private String boardType;

    private Activity activity;
    private int layoutRes;
    /**
     * getCount returns 0 for null, so no rows draw until this is set. The listeners read and
     * change its elements in place.
     */
    public ArrayList<ReCommentData> items;
    /**
     * Package-visible so the listeners can call it; each listener that uses it checks it for null
     * first.
     */
    CommentActionCallback callback;
    private LayoutInflater inflater;
    /**
     * Contents that wrap to this many lines or more are collapsed; shorter ones are marked
     * expanded.
     */
    private final int collapseLineCount = 3;
    /**
     * Read only when a row is inflated, so a later change affects only newly inflated rows;
     * recycled rows keep their link setting.
     */
    public boolean linksDisabled = false;
    /**
     * Used for profile pictures. It shows a circular default while loading and for empty or failed
     * URIs, stretches to the view and draws a border.
     */
    private DisplayImageOptions contentImageOptions;
    private DisplayImageOptions mediaImageOptions;
    /**
     * Bottom margin for the visible block on the cses board, where the love-u row is hidden.
     */
    private int collapsedBottomMargin;
    /**
     * Pixel width that the attached image's height is scaled against.
     */
    private double mediaMaxWidth;
    private int contentsBottomMargin;
    /**
     * Logged-in member, read once at construction. Replies by this member are tinted, and the
     * delete-icon rule compares against it.
     */
    private Member currentMember;

    /**
     * Builds both image option sets once so every row shares them. The default profile drawable is
     * cut to a circle inside the frame bitmap before being used as the placeholder.
     */
    public ReCommentAdapter(String boardType, Activity activity,
                            CommentActionCallback callback) {
        this.boardType = boardType;

        this.activity = activity;
        this.layoutRes = R.layout.recomment_list_item;
        this.callback = callback;

        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Bitmap frameBitmap = BitmapFactory.decodeResource(
                activity.getResources(), R.drawable.frame_timeline_profile);
        Bitmap src = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.icon_profile_default);
        src = BitmapUtils.toCircle(src, frameBitmap, 3.0F);

        BitmapDrawable drawable = new BitmapDrawable(
                activity.getResources(), src);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(drawable);
        builder.showImageForEmptyUri(drawable);
        builder.showImageOnFail(drawable);
        builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        builder.resetViewBeforeLoading(true);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        // The loaded picture is drawn by this displayer; the first-time fade comes from
        // FadeInImageListener2.
        builder.displayer(new BorderBitmapDisplayer(2.0F, -1973791));
        builder.considerExifParams(true);
        contentImageOptions = builder.build();

        DisplayImageOptions.Builder mediabuilder = new DisplayImageOptions.Builder();
        mediabuilder.resetViewBeforeLoading(true);
        mediabuilder.cacheInMemory(true);
        mediabuilder.cacheOnDisk(true);
        // NONE asks the loader not to subsample, so any reduction happens in
        // ContentsImageListener. RGB_565 uses two bytes per pixel instead of four.
        mediabuilder.imageScaleType(ImageScaleType.NONE);
        mediabuilder.considerExifParams(true);
        mediaImageOptions = mediabuilder.bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Read once, so a later login change is not seen by this adapter.
        currentMember = AppPreferences.getLoginMember(activity);
        // getDimension returns pixels as a float; the int casts truncate them.
        collapsedBottomMargin = (int) activity.getApplicationContext().getResources().getDimension(R.dimen.dp_20);
        mediaMaxWidth = activity.getResources().getDimension(R.dimen.dp_170);
        contentsBottomMargin = (int) activity.getResources().getDimension(R.dimen.dp_10);


    }


    @Override
    public int getCount() {
        // An adapter without data draws no rows.
        return (items != null ? items.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * Binds one row. Positions are written into view tags because ExpandClickListener reads them
     * back. Visibility is set on both sides of each branch, since recycled rows carry the previous
     * reply's state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;

        if (convertView != null) {
            // A recycled row already carries its ViewHolder as tag.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            holder = new ViewHolder(this);
            view = this.inflater.inflate(this.layoutRes, null);

            holder.rootLayout = (LinearLayout) view.findViewById(R.id.layoutRoot);
            holder.viewLayout = (RelativeLayout) view.findViewById(R.id.layoutView);
            holder.hideLayout = (RelativeLayout) view.findViewById(R.id.layoutHideView);
            holder.nonHideLayout = (RelativeLayout) view.findViewById(R.id.layoutNonHideView);
            holder.cancelHideText = (TextView) view.findViewById(R.id.btnCancelHide);
            holder.hideText = (TextView) view.findViewById(R.id.txtHide);
            holder.profileImage = (ImageView) view.findViewById(R.id.imageViewProfile);
            holder.deleteImage = (ImageView) view.findViewById(R.id.imgDelete);
            holder.writerText = (TextView) view.findViewById(R.id.textViewFeedWriter);
            holder.dateText = (TextView) view.findViewById(R.id.textViewFeedDate);
            holder.contentsText = (TextView) view.findViewById(R.id.txtContents);

            // With autolinking, URLs and e-mail addresses in the text become tappable. This is set
            // only here, at inflation.
            if (linksDisabled) {
                holder.contentsText.setLinksClickable(false);
                holder.contentsText.setAutoLinkMask(0);
            } else {
                holder.contentsText.setLinksClickable(true);
                holder.contentsText.setAutoLinkMask((Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES));
            }

            holder.loveuCountText = (TextView) view.findViewById(R.id.txtCountLoveU);
            holder.commentCountText = (TextView) view.findViewById(R.id.txtCountComment);
            holder.loveuButton = (ImageButton) view.findViewById(R.id.btnLoveU);
            holder.commentButton = (ImageButton) view.findViewById(R.id.btnComment);
            holder.hostImage = (ImageView) view.findViewById(R.id.imgHost);

            holder.topView = (View) view.findViewById(R.id.topView);
            holder.bottomView = (View) view.findViewById(R.id.bottomView);

            holder.contentsImage = (ImageView) view.findViewById(R.id.imgContents);

            view.setTag(holder);
        }
        // Reached only if a recycled view has no tag.
        if (holder == null) {
            return null;
        }

        // Refreshed on every bind because rows are reused at other positions, and the expand
        // listener parses these tags.
        holder.nonHideLayout.setTag(position);
        holder.contentsText.setTag(position);

        final ReCommentData comment = items.get(position);



        // Divider rules. The row before a fully collapsed one shows no dividers; the first row and
        // the row just after a collapsed one show both; others show only the bottom one. With
        // three items and item 1 collapsed, row 0 hides both because this test comes before the
        // position 0 test, and row 2 shows both.
        if ((items.size() >= 2 && position <= (items.size() - 2) && items.get(position + 1).getHideCount() >= AppPreferences.maxItems)) {
            holder.topView.setVisibility(View.GONE);
            holder.bottomView.setVisibility(View.GONE);
        } else if (position == 0 || (items.size() >= 2 && position > 0 && items.get(position - 1).getHideCount() >= AppPreferences.maxItems)) {
            holder.topView.setVisibility(View.VISIBLE);
            holder.bottomView.setVisibility(View.VISIBLE);
        } else {
            holder.topView.setVisibility(View.GONE);
            holder.bottomView.setVisibility(View.VISIBLE);
        }

        // The comment count and comment button are hidden on every bind and never shown by this
        // adapter.
        holder.commentCountText.setVisibility(View.GONE);
        holder.commentButton.setVisibility(View.GONE);

        // Once hideCount reaches AppPreferences.maxItems, both layouts are gone, leaving only the
        // dividers decided above.
        if (comment.getHideCount() >= AppPreferences.maxItems) {
            holder.hideLayout.setVisibility(View.GONE);
            holder.nonHideLayout.setVisibility(View.GONE);
        } else {
            // A hidden reply shows the deleted notice with the recomment word formatted in. Its
            // cancel text sends the toggle to unhide it.
            if (comment.isCommentHide()) {
                holder.hideLayout.setVisibility(View.VISIBLE);
                holder.hideText.setText(String.format(
                        activity.getResources().getString(
                                R.string.this_deleted), activity
                                .getResources().getString(R.string.recomment)));

                holder.nonHideLayout.setVisibility(View.GONE);

                holder.cancelHideText
                        .setOnClickListener(new HideToggleListener(this, comment, position));
            } else {
                holder.hideLayout.setVisibility(View.GONE);
                holder.nonHideLayout.setVisibility(View.VISIBLE);
                // The logged-in member's own replies get the tinted backgrounds. Both branches set
                // all five views, so a recycled visible row never keeps the other tint.
                if (comment.getMember().getMemberSeq() == currentMember
                        .getMemberSeq()) {
                    holder.rootLayout.setBackgroundResource(R.color.color_fff8ee);
                    holder.viewLayout.setBackgroundResource(R.color.color_fff8ee);
                    holder.nonHideLayout.setBackgroundResource(R.color.color_fff8ee);
                    holder.topView.setBackgroundResource(R.color.color_ffe8c7);
                    holder.bottomView.setBackgroundResource(R.color.color_ffe8c7);
                } else {
                    holder.rootLayout.setBackgroundResource(R.color.white);
                    holder.viewLayout.setBackgroundResource(R.color.white);
                    holder.nonHideLayout.setBackgroundResource(R.color.white);
                    holder.topView.setBackgroundResource(R.color.bg_e1e1e1e1);
                    holder.bottomView.setBackgroundResource(R.color.bg_e1e1e1e1);
                }


                // On the cses board, the delete icon is hidden for replies by a CS admin unless
                // the viewer wrote them; in every other case it shows.
                if (boardType.equalsIgnoreCase("cses")
                        && comment.getMember().isCsadmin()
                        && currentMember.getMemberSeq() != comment
                        .getMember().getMemberSeq()) {
                    holder.deleteImage.setVisibility(View.GONE);
                } else {
                    holder.deleteImage.setVisibility(View.VISIBLE);
                }


                // The params object is changed and set back so the new bottom margin applies. Rows
                // on cses have no love-u row, so they use collapsedBottomMargin instead of 0.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.nonHideLayout.getLayoutParams();

                if (boardType.equalsIgnoreCase("cses")) {
                    holder.loveuCountText.setVisibility(View.GONE);
                    holder.loveuButton.setVisibility(View.GONE);

                    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, collapsedBottomMargin);
                } else {
                    holder.loveuCountText.setVisibility(View.VISIBLE);
                    holder.loveuButton.setVisibility(View.VISIBLE);

                    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0);
                }

                holder.nonHideLayout.setLayoutParams(lp);

                String profileUrl = BitmapUtils.getThumbnailUrl(comment
                        .getMember().getProfileImageUrl(), 2);

                // With no picture URL, a built-in drawable is chosen by gender: one for m, one for
                // f, and a third when gender is missing or empty. Any other gender leaves
                // profileUrl as it was, so the loader's empty-URI placeholder shows.
                if (profileUrl == null || profileUrl.equalsIgnoreCase("")) {
                    if (comment.getMember() != null && comment.getMember().getGender() != null
                            && !comment.getMember().getGender().equalsIgnoreCase("")) {
                        if (comment.getMember().getGender().equalsIgnoreCase("m")) {
                            profileUrl = "drawable://2130838081";
                        } else if (comment.getMember().getGender().equalsIgnoreCase("f")) {
                            profileUrl = "drawable://2130838080";
                        }

                    } else {
                        profileUrl = "drawable://2130838079";
                    }
                }

                // The profile options stretch the picture into the view, and the listener fades it
                // in the first time its URI appears.
                ImageLoader.getInstance().displayImage(profileUrl, holder.profileImage, contentImageOptions,
                        new FadeInImageListener2(this));

                holder.writerText.setText(comment.getMember().getName());



                holder.dateText.setText(comment.getRegDate());


                // Long contents are cut to three lines ending in a bold "more" marker
                if (comment.isCheckContents() == false) {
                    // Runs once per reply. Each paragraph is wrapped to the window width minus
                    // 48dp, using the view's own text size and typeface, and the wrapped lines are
                    // counted.
                    int textLineCount = 0;
                    String[] line = comment.getContents().split("\n");
                    List<String> allSplits = new ArrayList<String>();

                    for (int i = 0; i < line.length; i++) {

                        String text = line[i];
                        Paint paint = new Paint();
                        paint.setTextSize(holder.contentsText.getTextSize());
                        paint.setTypeface(holder.contentsText.getTypeface());
                        List<String> split = AppPreferences.splitTextToWidth(
                                text, AppPreferences.getWindowWidth(activity)
                                        - AppPreferences.dpToPx(activity, 48),
                                paint);
                        textLineCount += split.size();
                        allSplits.addAll(split);
                    }

                    // Under three lines, the reply is simply marked expanded; for example, two
                    // short paragraphs count 2.
                    if (textLineCount < collapseLineCount) {
                        comment.setIsExpandContents(true);
                    } else {
                        Log.d("CommentAdapter", "allSplits =" + allSplits);
                        // For three or more lines, the first two lines are kept and the third is
                        // shortened by the marker's length before the marker is appended, so it
                        // stays about one line wide. With an 8-char marker, a 30-char third line
                        // keeps its first 22 chars.
                        String moreString = "  .."
                                + activity.getResources().getString(
                                R.string.more_view);

                        String collapsedContents = allSplits.get(0)
                                + "\n";
                        collapsedContents += allSplits.get(1) + "\n";
                        if (allSplits.get(2).length() > moreString.length()) {

                            collapsedContents += allSplits.get(2).substring(0,
                                    allSplits.get(2).length() - moreString.length())
                                    + moreString;
                        } else {
                            collapsedContents += allSplits.get(2) + moreString;
                        }


                        // Both spans cover only the trailing marker, making it black and bold. The
                        // result is cached on the item so later binds reuse it.
                        Spannable sp = new SpannableString(collapsedContents);
                        sp.setSpan(
                                new ForegroundColorSpan(Color.BLACK),
                                collapsedContents.length() - moreString.length(),
                                collapsedContents.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(
                                new StyleSpan(Typeface.BOLD),
                                collapsedContents.length() - moreString.length(),
                                collapsedContents.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        items.get(position).setSpannableCollapse(sp);
                    }

                    // comment is this same list item, so the split runs only on the first bind.
                    // Later content changes are not re-measured unless the flag is cleared.
                    items.get(position).setIsCheckContents(true);
                }
                // Only the first media entry is shown. The view is made invisible rather than
                // gone, so it keeps its computed height until ContentsImageListener shows the
                // bitmap.
                if (comment.getMedias() != null
                        && comment.getMedias().size() > 0) {
                    holder.contentsImage.setVisibility(View.INVISIBLE);

                    LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams) holder.contentsImage
                            .getLayoutParams();

                    int imgWidth = comment.getMedias().get(0).width;
                    int imgHeight = comment.getMedias().get(0).height;
                    // A missing width is recovered from the URL: for a name ending
                    // img_640_480.jpg, the last two '_' parts give 640 by 480. If parsing fails,
                    // the values stay as they were.
                    if (imgWidth <= 0) {
                        // Size is encoded in the file name as ..._width_height.ext
                        String tempString = comment.getMedias().get(0).url
                                .substring(
                                        0,
                                        comment.getMedias().get(0).url
                                                .lastIndexOf("."));
                        String[] tempArray = tempString.split("_");
                        try {
                            imgWidth = Integer
                                    .parseInt(tempArray[tempArray.length - 2]);
                            imgHeight = Integer
                                    .parseInt(tempArray[tempArray.length - 1]);
                        } catch (Exception ex) {
                        }
                    }

                    int maxSize = AppPreferences
                            .getMaxTextureSize(activity);
                    // The height is fitted to getMaxTextureSize while keeping the ratio. For
                    // example, 1000x4000 with maxSize 2048 gives a ratio of 0.512 and a size of
                    // 512x2048.
                    if (maxSize > 0 && imgHeight > maxSize) {
                        float ratio = maxSize * 1.0f / imgHeight;
                        imgWidth = (int) (imgWidth * ratio);
                        imgHeight = (int) (imgHeight * ratio);
                    }
                    // The view height follows the aspect ratio at mediaMaxWidth. With 340 and
                    // 512x2048, the height is 340/512*2048 = 1360; an unknown width falls back to
                    // WRAP_CONTENT.
                    if (imgWidth <= 0) {
                        imageLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        imageLp.height = (int) (mediaMaxWidth
                                / imgWidth * imgHeight);
                    }


                    // This possibly reduced size is the load target, and imgHeight becomes the
                    // height cap that ContentsImageListener scales to.
                    ImageSize mediaImageSize = new ImageSize(imgWidth,
                            imgHeight);

                    // A gap is left below the image only when text follows it.
                    if (comment.getContents() != null
                            && comment.getContents().trim().length() > 0) {
                        imageLp.bottomMargin = contentsBottomMargin;
                    } else {
                        imageLp.bottomMargin = 0;
                    }
                    holder.contentsImage.setLayoutParams(imageLp);


                    ImageLoader.getInstance().loadImage(comment.getMedias().get(0).url,
                            mediaImageSize, mediaImageOptions,
                            new ContentsImageListener(this, imgHeight, holder));
                } else {
                    holder.contentsImage.setVisibility(View.GONE);
                }



                // Text shows collapsed only when the reply is not expanded and the split has run.
                // Because the split marks short text expanded, a collapsed span exists only for
                // long replies.
                if (comment.getContents() != null
                        && comment.getContents().trim().length() > 0) {
                    holder.contentsText.setVisibility(View.VISIBLE);
                    if (!comment.isExpandContents()) {
                        if (comment.isCheckContents()) {
                            holder.contentsText
                                    .setText(comment.getSpannableCollapse());
                        } else {
                            holder.contentsText.setText(comment.getContents());
                        }
                    } else {
                        holder.contentsText.setText(comment.getContents());
                    }
                } else {
                    holder.contentsText.setVisibility(View.GONE);
                }


                // The chosen state swaps both the button icon and the count color.
                holder.loveuCountText.setText(AppPreferences
                        .formatWithThousands(comment.getLoveuCount()));
                if (comment.isLoveuChoose()) {
                    holder.loveuButton
                            .setImageResource(R.drawable.btn_comment_interaction_loveu_live);
                    holder.loveuCountText.setTextColor(activity
                            .getResources().getColor(
                                    R.color.typo_body_12_1));
                } else {
                    holder.loveuButton
                            .setImageResource(R.drawable.btn_comment_interaction_loveu_normal);
                    holder.loveuCountText.setTextColor(activity
                            .getResources().getColor(
                                    R.color.typo_body_12_2));
                }

                // Listeners are created fresh on each bind so they capture this reply and
                // position, replacing those of the row's previous reply.
                holder.contentsImage.setOnClickListener(new MediaClickListener(
                        this, comment));
                holder.loveuButton
                        .setOnClickListener(new LoveuIconClickListener(this,
                                comment, position));
                holder.loveuCountText
                        .setOnClickListener(new LoveuCountClickListener(this, comment, position));
                holder.deleteImage
                        .setOnClickListener(new CommentHideClickListener(this, comment,
                                position));

                holder.profileImage
                        .setOnClickListener(new ProfileClickListener(this, comment));

                // hostImage is the only view checked for null here.
                if (holder.hostImage != null) {
                    if (comment.getMember().isAdmin()) {
                        holder.hostImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.hostImage.setVisibility(View.GONE);
                    }
                }

                // The visible block and the text share one listener that expands the reply found
                // through their position tags.
                holder.nonHideLayout.setOnClickListener(itemClickListener);
                holder.contentsText.setOnClickListener(itemClickListener);
            }
        }
        return view;
    }

    /**
     * Set by a field initializer before the constructor body runs. It is shared by all rows
     * because it reads the position from the view instead of capturing it.
     */
    private View.OnClickListener itemClickListener = new ExpandClickListener(this);


}
