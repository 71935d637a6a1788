/*
 * Ranking screen for one period kind, given by the title argument: daily, weekly or monthly. The
 * host activity, cast to RankingFragmentListener in onAttach, does the loading. The fragment asks
 * it for pages through the load-more callback and the date arrows, and the host returns results
 * through showRankings for a fresh list and appendRankings for further pages. page holds the next
 * page to request and is shared with DateNavClickListener and LoadMoreHandler2. Two header views,
 * a date bar for weekly and monthly and an own-rank card, are inflated in onCreateView, added and
 * bound in onActivityCreated, and filled by showRankings.
 */
package com.privalia.tara.profile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.RankingAdapter;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.RankMember;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.privalia.tara.view.LoadMoreCallback;
import com.privalia.tara.view.LoadMoreListView;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;


import java.util.ArrayList;

public final class RankingFragment extends BaseFanFragment implements UrlFormats {

    /**
     * Backs the adapter: showRankings replaces it and appendRankings adds to it, so an append
     * needs an earlier non-empty showRankings.
     */
    private ArrayList<RankMember> rankings;
    /**
     * The member's own rank entry from the latest showRankings, read by bindMyRankHeader.
     */
    private RankMember myRank;
    /**
     * Inflated in onCreateView and kept invisible until bindMyRankHeader shows it; it is added to
     * the list only for the member kind chosen in onActivityCreated.
     */
    private View myRankHeader = null;
    /**
     * Date bar, added only for weekly and monthly and made visible by showRankings.
     */
    private View dateHeader = null;
    private boolean hasNextPage;
    private boolean hasPrevPage;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView dateText;
    private ImageView crownImage;
    private TextView rankText;
    private TextView diffText;
    private ImageView diffImage;
    /**
     * The host activity set in onAttach; the adapter and the helper listener classes all call
     * through it.
     */
    RankingFragmentListener listener4;
    private RankingAdapter adapter;
    /**
     * The next page number to request: 1 at start and after a date change, and advanced after each
     * non-empty result.
     */
    int page;
    LoadMoreListView listView;
    /**
     * The period kind read from the arguments; every check compares it without regard to case.
     */
    String title;
    /**
     * The logged-in member read in onActivityCreated; its admin flag and curation flags decide
     * what the own-rank card shows.
     */
    Member member;
    /**
     * Kept as single instances so showRankings can attach the same listener again after removing
     * it from a disabled arrow.
     */
    private final View.OnClickListener navClickListener = new DateNavClickListener(this);
    private final LoadMoreCallback loadMoreListener = new LoadMoreHandler2(this);

    /**
     * Create the fragment through this method, because onActivityCreated reads title from the
     * arguments and needs them set.
     */
    public static RankingFragment newInstance(String title) {
        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the own-rank card with the member's name and photo and caches the rank, crown and
     * difference views for bindMyRankHeader, so it must run before that method. In host ranking
     * mode the name is kept to one line and each connected-network icon follows the matching
     * curation flag; otherwise the network row is hidden and the name may take two lines.
     */
    private void bindProfileHeader() {
        ImageView imageView = (ImageView) myRankHeader.findViewById(R.id.imgProfile);
        TextView txtName = (TextView) myRankHeader.findViewById(R.id.txtName);
        crownImage = (ImageView) myRankHeader.findViewById(R.id.imgCrown);
        rankText = (TextView) myRankHeader.findViewById(R.id.txtRank);

        diffText = (TextView) myRankHeader.findViewById(R.id.txtDiff);
        diffImage = (ImageView) myRankHeader.findViewById(R.id.imgDiff);

        LinearLayout layoutConnectedSNS = (LinearLayout) myRankHeader.findViewById(R.id.layoutConnectedSNS);
        ImageView imgConnectedFb = (ImageView) myRankHeader.findViewById(R.id.imgConnectedFb);
        ImageView imgConnectedInsta = (ImageView) myRankHeader.findViewById(R.id.imgConnectedInsta);
        ImageView imgConnectedTw = (ImageView) myRankHeader.findViewById(R.id.imgConnectedTw);
        ImageView imgConnectedWb = (ImageView) myRankHeader.findViewById(R.id.imgConnectedWb);

        if (AppConfig.rankingType == "params_ranking_type_host") {
            layoutConnectedSNS.setVisibility(View.VISIBLE);
            txtName.setLines(1);
            txtName.setSingleLine(true);

            if (member.isCurationFb()) {
                imgConnectedFb.setVisibility(View.VISIBLE);
            } else {
                imgConnectedFb.setVisibility(View.GONE);
            }

            if (member.isCurationInsta()) {
                imgConnectedInsta.setVisibility(View.VISIBLE);
            } else {
                imgConnectedInsta.setVisibility(View.GONE);
            }

            if (member.isCurationTw()) {
                imgConnectedTw.setVisibility(View.VISIBLE);
            } else {
                imgConnectedTw.setVisibility(View.GONE);
            }

            if (member.isCurationWb()) {
                imgConnectedWb.setVisibility(View.VISIBLE);
            } else {
                imgConnectedWb.setVisibility(View.GONE);
            }
        } else {
            layoutConnectedSNS.setVisibility(View.GONE);
            txtName.setLines(2);
            txtName.setSingleLine(false);
        }

        // The default avatar is cut to a circle inside the profile frame and used as the
        // placeholder while loading, for an empty URI and on failure.
        Bitmap iconFrame = BitmapFactory.decodeResource(getResources(), R.drawable.frame_timeline_profile);
        Bitmap profileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_profile_default);
        // The pixel size of 1 dp, passed to toCircle and used as the border width below.
        int density = AppPreferences.dpToPx(getActivity(), 1);
        profileBitmap = BitmapUtils.toCircle(profileBitmap, iconFrame, density);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), profileBitmap);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(bitmapDrawable);
        builder.showImageForEmptyUri(bitmapDrawable);
        builder.showImageOnFail(bitmapDrawable);
        builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        // The old picture is cleared before the new one loads, and both caches keep the photo for
        // later headers.
        builder.resetViewBeforeLoading(true);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.displayer(new BorderBitmapDisplayer(AppPreferences.dpToPx(getActivity(), 1), -1973791));
        builder.considerExifParams(true);
        DisplayImageOptions options = builder.build();

        String imgUrl = member.getProfileImageUrl();
        // The URL comes from BitmapUtils.getThumbnailUrl applied to the profile image URL. A null
        // or empty result falls back to a bundled drawable chosen by gender.
        String profileUrl = BitmapUtils.getThumbnailUrl(imgUrl, 2);

        // Gender m and gender f each get their own drawable, and a missing or empty gender gets a
        // third. Any other gender leaves the empty URL, so the loader shows the
        // showImageForEmptyUri placeholder.
        if (profileUrl == null || profileUrl.equalsIgnoreCase("")) {
            if (member != null && member.getGender() != null && member.getGender().length() > 0) {
                if (member.getGender().equalsIgnoreCase("m")) {
                    profileUrl = "drawable://2130838081";
                } else if (member.getGender().equalsIgnoreCase("f")) {
                    profileUrl = "drawable://2130838080";
                }
            } else {
                profileUrl = "drawable://2130838079";
            }
        }

        // ProfileImageLoadListener fades the photo in only the first time its URI is shown.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(profileUrl, imageView, options, new ProfileImageLoadListener(this));
        imageView.setOnClickListener(new ProfileClickListener2(this));
        txtName.setText(member.getName());
    }

    /**
     * Relies on bindProfileHeader having cached the views and on showRankings having set myRank,
     * and only called when the card was added.
     */
    private void bindMyRankHeader() {
        if (myRank.isHasRank()) {
            rankText.setText(AppPreferences.formatWithThousands(myRank.getRank()));

            // A rank of 3 or below gets the top-3 crown and colour, and 4 to 10 gets the top-10
            // crown; for example, rank 7 shows the top-10 crown. Above 10, INVISIBLE hides the
            // crown but keeps its space.
            if (myRank.getRank() <= 3) {
                crownImage.setVisibility(View.VISIBLE);
                crownImage.setImageResource(R.drawable.icon_ranking_profile_top3);
                rankText.setTextColor(getResources().getColor(R.color.color_f45125));
            } else if (myRank.getRank() <= 10) {
                crownImage.setVisibility(View.VISIBLE);
                crownImage.setImageResource(R.drawable.icon_ranking_profile_top10);
                rankText.setTextColor(getResources().getColor(R.color.color_3485d7));
            } else {
                crownImage.setVisibility(View.INVISIBLE);
                rankText.setTextColor(getResources().getColor(R.color.typo_body_13_5));
            }

            // A positive diff shows the up arrow with the number, for example 1200 through
            // formatWithThousands. A negative diff shows the down arrow with its absolute value,
            // so -5 shows 5. Zero hides the arrow and shows "-".
            if (myRank.getDiff() > 0) {
                diffImage.setVisibility(View.VISIBLE);
                diffImage.setImageResource(R.drawable.icon_ranking_list_up);
                diffText.setText(AppPreferences.formatWithThousands(myRank.getDiff()));
            } else if (myRank.getDiff() < 0) {
                diffImage.setVisibility(View.VISIBLE);
                diffImage.setImageResource(R.drawable.icon_ranking_list_down);
                diffText.setText(AppPreferences.formatWithThousands(Math.abs(myRank.getDiff())));
            } else {
                diffImage.setVisibility(View.GONE);
                diffText.setText("-");
            }
        } else {
            // Without a rank, both texts show "-" and neither icon is shown.
            diffImage.setVisibility(View.GONE);
            crownImage.setVisibility(View.INVISIBLE);
            rankText.setText("-");
            diffText.setText("-");
        }

        // Only now does the card become visible, so it never appears empty before the first
        // result.
        myRankHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Caches the arrows and the date text for showRankings and attaches the shared
     * navClickListener; showRankings later detaches it from an arrow that has no page to move to.
     */
    private void bindDateHeader() {
        leftButton = (ImageView) dateHeader.findViewById(R.id.imgLeft);
        rightButton = (ImageView) dateHeader.findViewById(R.id.imgRight);
        dateText = (TextView) dateHeader.findViewById(R.id.txtDate);
        leftButton.setOnClickListener(navClickListener);
        rightButton.setOnClickListener(navClickListener);
    }

    /**
     * Acts only while the list is shown; after requestLayout, the jump to row 0 is posted 50 ms
     * later through ScrollToTopRunnable2 instead of being done at once.
     */
    public final void scrollToTop() {
        if (listView != null && listView.getVisibility() == View.VISIBLE) {
            listView.requestLayout();
            listView.postDelayed(new ScrollToTopRunnable2(this), 50);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both headers are inflated here with no parent and hidden, because onActivityCreated adds
        // them to the list, which does not exist until the fragment layout is created.
        myRankHeader = getActivity().getLayoutInflater().inflate(R.layout.ranking_header_my_rank, null, false);
        dateHeader = getActivity().getLayoutInflater().inflate(R.layout.ranking_header_date, null, false);
        myRankHeader.setVisibility(View.INVISIBLE);
        dateHeader.setVisibility(View.INVISIBLE);
        return inflater.inflate(R.layout.fragment_ranking, null);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paging starts at page 1 each time the fragment's activity is created.
        page = 1;
        Bundle args = getArguments();
        title = args.getString("title");
        member = AppPreferences.getLoginMember(getActivity());
        listView = (LoadMoreListView) getView().findViewById(R.id.listView);
        // The adapter receives listener4, so onAttach must already have run.
        adapter = new RankingAdapter(getActivity(), listener4);

        // Weekly and monthly get the date bar; daily gets no date header.
        if (title.equalsIgnoreCase("weekly")) {
            listView.addHeaderView(dateHeader);
            bindDateHeader();
        } else if (title.equalsIgnoreCase("monthly")) {
            listView.addHeaderView(dateHeader);
            bindDateHeader();
        }

        // Host rankings show the own-rank header to admins only, fan rankings to non-admins only.
        if (AppConfig.rankingType == "params_ranking_type_host") {
            if (member.isAdmin()) {
                listView.addHeaderView(myRankHeader);
                // bindProfileHeader runs only when the card is added, and showRankings checks the
                // same condition before calling bindMyRankHeader.
                bindProfileHeader();
            }
        } else {
            if (!member.isAdmin()) {
                listView.addHeaderView(myRankHeader);
                bindProfileHeader();
            }
        }

        // The headers are added before setAdapter, which older ListView versions require.
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * The host must implement RankingFragmentListener; otherwise the cast failure is rethrown as a
     * ClassCastException that names the activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener4 = (RankingFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnArticleSelectedListener");
        }
    }

    /**
     * A null or empty result hides the list and returns without changing page, the headers or the
     * adapter. Otherwise the new list replaces the adapter's data and the headers are refreshed.
     */
    public final void showRankings(RankMember myRankMember, ArrayList<RankMember> rankMembers, String dateStr, boolean pre, boolean next) {
        if (rankMembers == null || rankMembers.size() == 0) {
            listView.setVisibility(View.GONE);
            return;
        }

        if (listView.getVisibility() != View.VISIBLE) {
            listView.setVisibility(View.VISIBLE);
        }

        myRank = myRankMember;

        rankings = rankMembers;
        adapter.members = rankings;
        adapter.notifyDataSetChanged();

        hasPrevPage = pre;
        hasNextPage = next;

        // The daily screen has no date bar, so the arrows and date text are left alone. An arrow
        // with a page in its direction is fully opaque at 255 and keeps the listener. Without one,
        // it drops to 102 of 255, which is 40 percent, and loses its listener, so taps do nothing.
        if (!title.equalsIgnoreCase("daily")) {
            if (hasPrevPage) {
                leftButton.setAlpha(255);
                leftButton.setOnClickListener(navClickListener);
            } else {
                leftButton.setAlpha(102);
                leftButton.setOnClickListener(null);
            }

            if (hasNextPage) {
                rightButton.setAlpha(255);
                rightButton.setOnClickListener(navClickListener);
            } else {
                rightButton.setAlpha(102);
                rightButton.setOnClickListener(null);
            }

            dateText.setText(dateStr);
            dateHeader.setVisibility(View.VISIBLE);
        }

        // The same host or fan and admin rule as in onActivityCreated, so the card is bound only
        // when it was added.
        if (AppConfig.rankingType == "params_ranking_type_host") {
            if (member.isAdmin()) {
                bindMyRankHeader();
            }
        } else {
            if (!member.isAdmin()) {
                bindMyRankHeader();
            }
        }

        // For example, after the first page page goes from 1 to 2, so the next load-more asks for
        // page 2.
        page++;
    }

    /**
     * Clears the loading flag first so the list can ask for more again. An empty result removes
     * the load-more callback, which only onActivityCreated sets again in this class, so paging
     * stops for this list. A non-empty result extends the list, and page advances, for example
     * from 2 to 3.
     */
    public final void appendRankings(ArrayList<RankMember> rankMembers) {
        listView.isLoading = false;

        if (rankMembers.size() <= 0) {
            listView.setOnLoadMoreListener(null);
            return;
        }

        rankings.addAll(rankMembers);
        adapter.notifyDataSetChanged();
        page++;
        listView.isLoading = false;
    }
}
