/*
 * Feeds the side menu's RecyclerView one list made of optional header rows, a profile block and a
 * menu/following tab bar gated by AppConfig, followed by either menu entries or followed members,
 * chosen by viewMode. getItemCount, getItemViewType and each body branch of onBindViewHolder must
 * agree on how many header rows come first, because binding subtracts that count from the adapter
 * position to index menuItems or members. Listeners created while binding keep this adapter and
 * read or write its public listener, allFollowing and selectedMenuKey fields. Pictures go through
 * the shared ImageLoader with options built once in the constructor.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privalia.honeyside.R;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.Member;
import com.privalia.tara.ui.MenuActionListener;
import com.privalia.tara.ui.MenuChoice;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * Stores the lists and user it is given as references; a change to members, user, viewMode or the
 * flags shows only after the RecyclerView rebinds the affected rows.
 */
public final class SideMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives menu, member and follow actions; it may be null, and the row and follow click
     * listeners check it first and then do nothing.
     */
    public MenuActionListener listener;

    /**
     * Used for resources and strings during binding, and by MemberRowClickListener2 to look up the
     * timeline-all key.
     */
    Context context;
    /**
     * Member list shown when viewMode is not 0; assigned from outside and treated as empty by
     * getItemCount when null. Body index 0 renders as the "all" row, so the slot of members.get(0)
     * is taken by it and rows from index 1 show members.get(position).
     */
    public ArrayList<Member> members;
    /**
     * Menu entries for viewMode 0, set only by the constructor; getItemCount counts a null list as
     * empty.
     */
    private ArrayList<MenuChoice> menuItems;
    // 0: menu list, otherwise: following member list
    public int viewMode;

    /**
     * Drives the "all" row's check icon and which bulk request its listeners send: true sends
     * unfollowAll, false sends followAll. Nothing in this adapter changes it after a request.
     */
    public boolean allFollowing = true;

    /**
     * Menu key of the highlighted entry; menu rows whose menuKey equals it get a white background
     * and their selected icon. The constructor replaces this 0 with the timeline-all key.
     */
    public int selectedMenuKey = 0;

    /**
     * Left paddings for member rows, read once from dimension resources: the small one for the
     * "all" row and for members whose group sequence equals their own, the large one for all other
     * members.
     */
    private int indentSmall;
    private int indentLarge;

    private boolean hasHeader = false;

    /**
     * Options for the user's and members' pictures; the border colour depends on
     * AppConfig.useFollowingTab.
     */
    private DisplayImageOptions defaultOptions;
    /**
     * Options for the main host's picture in the profile header, with a thicker border than
     * defaultOptions.
     */
    private DisplayImageOptions roundedOptions;

    /**
     * Signed-in member shown in the header rows and read for badge counts. Binding calls its
     * getters without a null check, so it must be set before any header or menu row binds.
     */
    public Member user = null;

    /**
     * Starts in menu mode with the timeline-all entry selected, then resolves the indents and
     * builds every image option once, so binding only reuses them.
     */
    public SideMenuAdapter(Context context, Member user, ArrayList<MenuChoice> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
        this.user = user;

        this.selectedMenuKey = context.getResources().getInteger(R.integer.menu_key_timeline_all);
        this.viewMode = 0;

        indentSmall = (int) context.getResources().getDimension(R.dimen.dp_15);
        indentLarge = (int) context.getResources().getDimension(R.dimen.dp_50);

        // The frame bitmap serves as the mask for BitmapUtils.toCircle. The resulting circular
        // default picture is shared by all three option sets as their loading, empty-URI and
        // failure image.
        Bitmap mask = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_profile);
        Bitmap defaultBitmap = BitmapUtils.toCircle(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_timeline_profile_default), mask, 5.0f);
        BitmapDrawable defaultImage = new BitmapDrawable(context.getResources(), defaultBitmap);

        // The two branches differ only in the border colour given to BorderBitmapDisplayer;
        // stretching, memory and disk caching, EXIF handling and the placeholders are the same.
        if(AppConfig.useFollowingTab) {
            defaultOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultImage) // resource or drawable
                    .showImageForEmptyUri(defaultImage) // resource or drawable
                    .showImageOnFail(defaultImage) // resource or drawable
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .displayer(new BorderBitmapDisplayer(2.0f, 0xFFE1E1E1))
                    .build();
        } else {
            defaultOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultImage) // resource or drawable
                    .showImageForEmptyUri(defaultImage) // resource or drawable
                    .showImageOnFail(defaultImage) // resource or drawable
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .displayer(new BorderBitmapDisplayer(2.0f, 0xFFffffff))
                    .build();
        }

        // Built once, independent of the tab setting; the host picture uses it in the big profile
        // header.
        roundedOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImage) // resource or drawable
                .showImageForEmptyUri(defaultImage) // resource or drawable
                .showImageOnFail(defaultImage) // resource or drawable
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new BorderBitmapDisplayer(3.0f, 0xFFE1E1E1))
                .build();
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // A profile row is counted unless the profile type is the gone setting.
        if (AppConfig.useMenuHeader && AppConfig.menuProfileType != "params_menu_profile_type_gone") {
            count++;
        }

        // The tab bar row is counted only when the header itself is enabled.
        if (AppConfig.useMenuHeader && AppConfig.useFollowingTab) {
            //팔로잉 버튼 존재
            count++;
        }

            // A null body list adds nothing, so the count is the header rows alone.
            if (viewMode == 0) {
                if(menuItems != null)
                    count = count + menuItems.size();
            } else {
                if (members != null)
                    count = count + members.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = -1;
        if (AppConfig.useMenuHeader && position == 0 && AppConfig.menuProfileType == "params_menu_profile_type_big") {
            type = 0;
        } else if (AppConfig.useMenuHeader && position == 0 && AppConfig.menuProfileType == "params_menu_profile_type_small") {
            type = 1;
        } else if(AppConfig.useMenuHeader && ((position == 1 && AppConfig.menuProfileType != "params_menu_profile_type_gone" && AppConfig.useFollowingTab) || (position == 0 && AppConfig.useFollowingTab))) {
            type = 2;
        } else if (AppConfig.menuLayoutType == "params_menu_layout_type_a") {
            if (viewMode == 0) {
                type = 3;
            } else {
                type = 5;
            }
        } else if (AppConfig.menuLayoutType == "params_menu_layout_type_b") {
            if (viewMode == 0) {
                type = 4;
            } else {
                type = 5;
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu_profile_type_a, parent, false);
            holder = new ProfileViewHolder(this, view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu_profile_type_b, parent, false);
            holder = new ProfileSettingViewHolder(this, view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu_tab, parent, false);
            holder = new FollowButtonViewHolder(this, view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leftmenu_list_row, parent, false);
            holder = new MenuBadgeViewHolder(this, view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item_type_b, parent, false);
            holder = new MenuSectionViewHolder(this, view);
        } else if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_item, parent, false);
            holder = new MenuItemViewHolder(this, view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ProfileViewHolder) {

            ProfileViewHolder profileHolder = (ProfileViewHolder)holder;

            if(AppConfig.useFollowingTab) {
                profileHolder.profileLayout.setBackgroundResource(R.color.white);
            } else {
                profileHolder.profileLayout.setBackgroundResource(R.color.transparent);
            }

            // Host area: hidden when host profiles are off. For an admin, the fan-host slot shows
            // the fixed best-host icon only if the user is a top host, and the join date is
            // hidden. For anyone else, the main host's picture and top-host badge appear when a
            // main host exists, and the join date shows as its label plus getRegDate().
            if (!AppConfig.showHostProfile) {
                profileHolder.fanHostImage.setVisibility(View.GONE);
                profileHolder.topHostImage.setVisibility(View.GONE);
            } else if (user.isAdmin()) {
                profileHolder.topHostImage.setVisibility(View.GONE);
                profileHolder.fanHostImage.setImageResource(R.drawable.ico_host_profile_best_host) ;
                if (user.isTopHost()) {
                    profileHolder.fanHostImage.setVisibility(View.VISIBLE);
                } else {
                    profileHolder.fanHostImage.setVisibility(View.GONE);
                }
                profileHolder.joinDateText.setVisibility(View.GONE);
            } else {
                if (user.getMainHostMember() == null) {
                    profileHolder.fanHostImage.setVisibility(View.GONE);
                    profileHolder.topHostImage.setVisibility(View.GONE);
                } else {
                    if (user.getMainHostMember().isTopHost()) {
                        profileHolder.topHostImage.setVisibility(View.VISIBLE);
                    } else {
                        profileHolder.topHostImage.setVisibility(View.GONE);
                    }

                    String imageUrl = user.getMainHostMember().getProfileImageUrl();
                    ImageLoader.getInstance().displayImage(imageUrl, profileHolder.fanHostImage, roundedOptions, new HostImageListener(this));
                }
                profileHolder.joinDateText.setVisibility(View.VISIBLE);
                profileHolder.joinDateText.setText(context.getString(R.string.join_date) + " : " + user.getRegDate());
            }

            // Name, alarm, email, points, gender and picture below apply to every big-profile
            // bind, whatever the host branch chose.
            profileHolder.profileNameText.setText(user.getName());

            // The alarm icon switches to its new-state selector when either the timeline or the
            // notice unread count is above 0.
            if ((user.getTimelineUnreadCount() > 0) || user.getNoticeUnreadCount() > 0) {
                profileHolder.alarmImage.setImageResource(R.drawable.btn_alram_new_selector);
            } else {
                profileHolder.alarmImage.setImageResource(R.drawable.btn_alram_normal_selector);
            }

            long point = user.getPoint();

            // A null or empty email hides the email field instead of showing a blank line.
            if (user.getEmail() != null && !user.getEmail().equals("")) {
                profileHolder.profileEmailText.setText(user.getEmail());
            } else {
                profileHolder.profileEmailText.setVisibility(View.GONE);
            }

            // Admins never see points; other users see them only when AppConfig.showPoint is set,
            // as the count followed by the R.string.candy text.
            if (user.isAdmin()) {
                profileHolder.pointText.setVisibility(View.GONE);
            } else {
                if (AppConfig.showPoint) {
                    profileHolder.pointText.setVisibility(View.VISIBLE);
                    profileHolder.pointText.setText(Long.toString(point) + " " + context.getResources().getString(R.string.candy));
                }
            }

            // Gender "m" or "f" picks its icon; null, empty or any other value gets the default
            // icon.
            if ((user.getGender() != null) && (user.getGender().length() != 0) && user.getGender().equals("m")) {
                profileHolder.genderImage.setImageResource(R.drawable.icon_gender_male);
            } else if ((user.getGender() != null) && (user.getGender().length() != 0) && user.getGender().equals("f")) {
                profileHolder.genderImage.setImageResource(R.drawable.icon_gender_female);
            } else {
                profileHolder.genderImage.setImageResource(R.drawable.icon_gender_my_default);
            }

            String imageUrl = BitmapUtils.getThumbnailUrl(user.getProfileImageUrl(), 2);
            if ((imageUrl == null || imageUrl.equalsIgnoreCase(""))) {
                if ((user == null) || (user.getGender() == null) || (user.getGender().equalsIgnoreCase(""))) {
                    imageUrl = "drawable://2130838079";
                } else if (user.getGender().equalsIgnoreCase("m")) {
                    imageUrl = "drawable://2130838081";
                } else if (user.getGender().equalsIgnoreCase("f")) {
                    imageUrl = "drawable://2130838080";
                }
            }

            ImageLoader.getInstance().displayImage(imageUrl, profileHolder.profileImage, defaultOptions, new ProfileFadeInImageListener(this));

            // The country code comes from the user, falling back to the stored key.country_code
            // preference when the user has none; AppPreferences.loadProfileImage then fills
            // countryImage with it.
            String countryCodeStr = null;
            String countryCodeTemp = user.getCountryCode();

            if (countryCodeTemp == null || countryCodeTemp.length() == 0) {
                countryCodeTemp = AppPreferences.getStringPreference(context.getApplicationContext(), "key.country_code");
            }

            countryCodeStr = countryCodeTemp;
            AppPreferences.loadProfileImage(context.getApplicationContext(), profileHolder.countryImage, countryCodeStr);

            // New listeners are made on every bind, replacing those left by the row this holder
            // showed before.
            profileHolder.alarmImage.setOnClickListener(new MenuCloseClickListener(this));
            profileHolder.profileImage.setOnClickListener(new MenuItemClickListener(this, position));

        } else if (holder instanceof ProfileSettingViewHolder) {

            ProfileSettingViewHolder profileSettingHolder = (ProfileSettingViewHolder)holder;

            // The small profile uses the same name, email and picture rules as the big one, but
            // without host, points, gender or country.
            profileSettingHolder.profileNameText.setText(user.getName());

            if (user.getEmail() != null && !user.getEmail().equals("")) {
                profileSettingHolder.profileEmailText.setText(user.getEmail());
            } else {
                profileSettingHolder.profileEmailText.setVisibility(View.GONE);
            }

            String imageUrl = BitmapUtils.getThumbnailUrl(user.getProfileImageUrl(), 2);
            if ((imageUrl == null || imageUrl.equalsIgnoreCase(""))) {
                if ((user == null) || (user.getGender() == null) || (user.getGender().equalsIgnoreCase(""))) {
                    imageUrl = "drawable://2130838079";
                } else if (user.getGender().equalsIgnoreCase("m")) {
                    imageUrl = "drawable://2130838081";
                } else if (user.getGender().equalsIgnoreCase("f")) {
                    imageUrl = "drawable://2130838080";
                }
            }

            ImageLoader.getInstance().displayImage(imageUrl, profileSettingHolder.profileImage, defaultOptions, new ProfileFadeInImageListener(this));
            profileSettingHolder.settingButton.setOnClickListener(new MenuProfileClickListener(this));

        } else if (holder instanceof FollowButtonViewHolder) {

            FollowButtonViewHolder followButtonHolder = (FollowButtonViewHolder)holder;

            // The tab states follow viewMode, so after the mode changes the bar shows it on its
            // next bind.
            if (viewMode == 0) {
                followButtonHolder.menuButton.setSelected(true);
                followButtonHolder.followingButton.setSelected(false);
            } else {
                followButtonHolder.menuButton.setSelected(false);
                followButtonHolder.followingButton.setSelected(true);
            }

            followButtonHolder.menuButton.setOnClickListener(new FirstTabClickListener(this));
            followButtonHolder.followingButton.setOnClickListener(new SecondTabClickListener(this));

        } else if (holder instanceof MenuBadgeViewHolder) {

            MenuBadgeViewHolder badgeHolder = (MenuBadgeViewHolder)holder;

            // Removing the header rows turns position into an index in menuItems; that index, not
            // the adapter position, goes to PopupItemClickListener.
            if (AppConfig.useMenuHeader && AppConfig.menuProfileType != "params_menu_profile_type_gone") {
                position--;
            }

            if (AppConfig.useMenuHeader && AppConfig.useFollowingTab) {
                position--;
            }
            MenuChoice item = menuItems.get(position);

            // Only the last entry shows its bottomView.
            if (position == menuItems.size() - 1) {
                badgeHolder.bottomView.setVisibility(View.VISIBLE);
            } else {
                badgeHolder.bottomView.setVisibility(View.GONE);
            }

            badgeHolder.menuNameText.setText(context.getString(item.titleResId));
            badgeHolder.menuIconImage.setImageResource(item.iconResId);

            // The selected entry gets a white background and selectedIconResId; others get the row
            // selector and the plain icon, which also undoes an earlier selection on a recycled
            // holder.
            if (selectedMenuKey == item.menuKey) {
                badgeHolder.menuItemLayout.setBackgroundResource(R.color.white);
                badgeHolder.menuIconImage.setImageResource(item.selectedIconResId);
            } else {
                badgeHolder.menuItemLayout.setBackgroundResource(R.drawable.row_selector);
                badgeHolder.menuIconImage.setImageResource(item.iconResId);
            }

            // Badge rules, first match wins: timeline-all shows the timeline unread count for
            // non-admins, whisper shows the whisper count for admins, and notice shows the notice
            // count for anyone. A count of 0 hides the badge. Example: a non-admin with 3 unread
            // timeline items sees "3" on the timeline-all row.
            if ((item.menuKey == context.getResources().getInteger(R.integer.menu_key_timeline_all)) && !user.isAdmin() && user.getTimelineUnreadCount() > 0 ) {
                badgeHolder.badgeLayout.setVisibility(View.VISIBLE);
                badgeHolder.badgeCountText.setText(String.valueOf(user.getTimelineUnreadCount()));
            } else if ((item.menuKey == context.getResources().getInteger(R.integer.menu_key_whisper)) && user.isAdmin() && user.getWhisperUnreadCount() > 0 ) {
                badgeHolder.badgeLayout.setVisibility(View.VISIBLE);
                badgeHolder.badgeCountText.setText(String.valueOf(user.getWhisperUnreadCount()));
            } else if ( (item.menuKey == context.getResources().getInteger(R.integer.menu_key_notice)) && user.getNoticeUnreadCount() > 0 ) {
                badgeHolder.badgeLayout.setVisibility(View.VISIBLE);
                badgeHolder.badgeCountText.setText(String.valueOf(user.getNoticeUnreadCount()));
            } else {
                badgeHolder.badgeLayout.setVisibility(View.GONE);
            }
            badgeHolder.menuItemLayout.setOnClickListener(new PopupItemClickListener(this, item, position));
        } else if (holder instanceof MenuSectionViewHolder) {

            MenuSectionViewHolder sectionHolder = (MenuSectionViewHolder)holder;

            // Same header offset as getItemCount, so position becomes the index in menuItems.
            if (AppConfig.useMenuHeader && AppConfig.menuProfileType != "params_menu_profile_type_gone") {
                position--;
            }

            if (AppConfig.useMenuHeader && AppConfig.useFollowingTab) {
                position--;
            }

            MenuChoice item = menuItems.get(position);

            // The first entry shows topView and the last shows bottomView; a one-entry list shows
            // both.
            if (position == 0) {
                sectionHolder.topView.setVisibility(View.VISIBLE);
            } else {
                sectionHolder.topView.setVisibility(View.GONE);
            }

            if (position == menuItems.size() - 1) {
                sectionHolder.bottomView.setVisibility(View.VISIBLE);
            } else {
                sectionHolder.bottomView.setVisibility(View.GONE);
            }

            sectionHolder.menuNameText.setText(context.getString(item.titleResId));

            if (selectedMenuKey == item.menuKey) {
                sectionHolder.menuItemLayout.setBackgroundResource(R.color.white);
                sectionHolder.menuIconImage.setImageResource(item.selectedIconResId);
            } else {
                sectionHolder.menuItemLayout.setBackgroundResource(R.drawable.row_selector);
                sectionHolder.menuIconImage.setImageResource(item.iconResId);
            }

            // Same badges as layout a except that there is no whisper badge, so that count never
            // shows in this layout.
            if ((item.menuKey == context.getResources().getInteger(R.integer.menu_key_timeline_all)) && !user.isAdmin() && user.getTimelineUnreadCount() > 0 ) {
                sectionHolder.badgeLayout.setVisibility(View.VISIBLE);
                sectionHolder.badgeCountText.setText(String.valueOf(user.getTimelineUnreadCount()));
            } else if ( (item.menuKey == context.getResources().getInteger(R.integer.menu_key_notice)) && user.getNoticeUnreadCount() > 0 ) {
                sectionHolder.badgeLayout.setVisibility(View.VISIBLE);
                sectionHolder.badgeCountText.setText(String.valueOf(user.getNoticeUnreadCount()));
            } else {
                sectionHolder.badgeLayout.setVisibility(View.GONE);
            }

            // MenuRowClickListener receives the index inside menuItems, not the adapter position.
            sectionHolder.menuItemLayout.setOnClickListener(new MenuRowClickListener(this, item, position));

        } else if (holder instanceof MenuItemViewHolder) {
            Member member;

            // Same header offset as the menu branches, so position becomes the body index.
            if (AppConfig.useMenuHeader && AppConfig.menuProfileType != "params_menu_profile_type_gone") {
                position--;
            }

            if (AppConfig.useMenuHeader && AppConfig.useFollowingTab) {
                position--;
            }

            MenuItemViewHolder itemHolder = (MenuItemViewHolder)holder;

            // bottomView marks the last index of members.
            if (position == members.size() - 1) {
                itemHolder.bottomView.setVisibility(View.VISIBLE);
            } else {
                itemHolder.bottomView.setVisibility(View.GONE);
            }

            // Index 0 is the "all" row: it hides the top-host badge and network icons, uses the
            // small indent and a bundled picture, and both its check icon and the row send the
            // bulk request chosen by allFollowing.
            if (position == 0) {
                itemHolder.topView.setVisibility(View.VISIBLE);
                itemHolder.topHostImage.setVisibility(View.GONE);
                itemHolder.snsLayout.setVisibility(View.GONE);

                itemHolder.nameText.setText(R.string.member_all);
                itemHolder.menuItemLayout.setPadding(indentSmall, itemHolder.menuItemLayout.getPaddingTop(), itemHolder.menuItemLayout.getPaddingRight(), itemHolder.menuItemLayout.getPaddingBottom());
                ImageLoader.getInstance().displayImage("drawable://2130838036", itemHolder.profileImage, defaultOptions, new AllRowImageListener2(this));

                if (allFollowing) {
                    itemHolder.checkImage.setImageResource(R.drawable.ico_following_type_b);
                } else {
                    itemHolder.checkImage.setImageResource(R.drawable.ico_unfollow_type_b);
                }

                itemHolder.checkImage.setOnClickListener(new AllFollowClickListener(this, itemHolder));
                itemHolder.menuItemLayout.setOnClickListener(new AllRowClickListener2(this, itemHolder));
            } else {
                itemHolder.topView.setVisibility(View.GONE);
                itemHolder.snsLayout.setVisibility(View.VISIBLE);

                // Other indices read members.get(position) directly, so index 0 of members is
                // covered by the "all" row.
                member = members.get(position);
                // A member whose group sequence equals its own sequence gets the small indent; any
                // other member gets the large one and so appears nested.
                if (member.getGroupMemberSeq() == member.getMemberSeq()) {
                    itemHolder.menuItemLayout.setPadding(indentSmall, itemHolder.menuItemLayout.getPaddingTop(), itemHolder.menuItemLayout.getPaddingRight(), itemHolder.menuItemLayout.getPaddingBottom());
                } else {
                    itemHolder.menuItemLayout.setPadding(indentLarge, itemHolder.menuItemLayout.getPaddingTop(), itemHolder.menuItemLayout.getPaddingRight(), itemHolder.menuItemLayout.getPaddingBottom());
                }

                if (member.isTopHost()) {
                    itemHolder.topHostImage.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.topHostImage.setVisibility(View.GONE);
                }

                itemHolder.nameText.setText(member.getName());

                String imageUrl = BitmapUtils.getThumbnailUrl(member.getProfileImageUrl(), 2);

                if ((imageUrl == null) || (imageUrl.equalsIgnoreCase(""))) {
                    imageUrl = "drawable://" + member.getDefaultProfileResId();
                }

                ImageLoader.getInstance().displayImage(imageUrl, itemHolder.profileImage, defaultOptions, new MemberImageListener(this));

                // The check icon reflects this member's own following flag, independent of
                // allFollowing.
                if (member.isFollowing()) {
                    itemHolder.checkImage.setImageResource(R.drawable.ico_following_type_b);
                } else {
                    itemHolder.checkImage.setImageResource(R.drawable.ico_unfollow_type_b);
                }

                // The four network icons follow the member's curation flags, each set both ways
                // for recycled holders.
                if (member.isCurationFb()) {
                    itemHolder.facebookImage.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.facebookImage.setVisibility(View.GONE);
                }

                if (member.isCurationInsta()) {
                    itemHolder.instagramImage.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.instagramImage.setVisibility(View.GONE);
                }

                if (member.isCurationTw()) {
                    itemHolder.twitterImage.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.twitterImage.setVisibility(View.GONE);
                }

                if (member.isCurationWb()) {
                    itemHolder.weiboImage.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.weiboImage.setVisibility(View.GONE);
                }
                // A row tap reports the member to the listener; a check tap toggles following for
                // this member only.
                itemHolder.menuItemLayout.setOnClickListener(new MemberRowClickListener2(this, member));
                itemHolder.checkImage.setOnClickListener(new MemberFollowClickListener(this, itemHolder, position, member));
            }

        }
    }
}
