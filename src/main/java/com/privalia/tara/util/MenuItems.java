/*
 * Creates the navigation menu entries once, in a static initializer, as public static MenuItem2
 * fields. Each entry is built from a string resource, two drawable resources and an integer key
 * resource. The initializer runs when the class is first used, so AppConfig.menuLayoutType must be
 * set and non-null by then, and later changes to it do not alter the timeline icons.
 */
package com.privalia.tara.util;

import com.privalia.honeyside.R;
import com.privalia.tara.config.AppConfig;

public final class MenuItems {

  /**
   * The fields are not final, so other code can replace an entry after initialization.
   */
  public static MenuItem2 menuApplication;
  public static MenuItem2 menuTimeline;
  public static MenuItem2 menuTimelineTv;
  public static MenuItem2 menuTimelinePhoto;
  public static MenuItem2 menuSendWhisper;
  public static MenuItem2 menuGetWhisper;
  public static MenuItem2 menuCommunity;
  public static MenuItem2 menuAlarm;
  public static MenuItem2 menuCandyStore;
  public static MenuItem2 menuGoodsStore;
  public static MenuItem2 menuSetting;
  public static MenuItem2 menuNotice;
  public static MenuItem2 menuSuggestion;

  static {
    // Passes the same icon drawable in both drawable slots.
    menuApplication = new MenuItem2(R.string.application_name, R.drawable.icon, R.drawable.icon,
        R.integer.menu_key_development);

    // The timeline entry is the only one whose drawables depend on configuration. A layout type
    // equal to params_menu_layout_type_a, ignoring case, picks the type A selector and the clock
    // icon; any other value picks the type B selector and the timeline icon.
    menuTimeline = new MenuItem2(R.string.timeline, AppConfig.menuLayoutType
        .equalsIgnoreCase("params_menu_layout_type_a") ? R.drawable.icon_timeline_selector
        : R.drawable.icon_timeline_type_b_selector,
        AppConfig.menuLayoutType.equalsIgnoreCase("params_menu_layout_type_a")
            ? R.drawable.icon_menu_clock_push : R.drawable.icon_menu_timeline_push,
        R.integer.menu_key_timeline_all);

    menuTimelineTv = new MenuItem2(R.string.timeline_tv, R.drawable.icon_timeline_tv_selector,
        R.drawable.icon_menu_video_push_type_b, R.integer.menu_key_timeline_tv);

    menuTimelinePhoto = new MenuItem2(R.string.timeline_photo,
        R.drawable.icon_timeline_photo_selector, R.drawable.icon_menu_photo_push,
        R.integer.menu_key_timeline_photo);

    // Send and get whisper share the same drawables and the menu_key_whisper key, so only their
    // titles tell them apart.
    menuSendWhisper = new MenuItem2(R.string.send_whisper, R.drawable.icon_message_selector,
        R.drawable.icon_menu_whisper_push, R.integer.menu_key_whisper);
    menuGetWhisper = new MenuItem2(R.string.get_whisper, R.drawable.icon_message_selector,
        R.drawable.icon_menu_whisper_push, R.integer.menu_key_whisper);

    menuCommunity = new MenuItem2(R.string.community, R.drawable.icon_community_selector,
        R.drawable.icon_menu_community_push, R.integer.menu_key_community);
    menuAlarm = new MenuItem2(R.string.menu_alarm, R.drawable.icon_alarm_selector,
        R.drawable.icon_menu_alarm_push, R.integer.menu_key_alarm);
    menuCandyStore = new MenuItem2(R.string.candy_store, R.drawable.icon_candyshop_selector,
        R.drawable.icon_menu_candy_store_push, R.integer.menu_key_candy_store);
    menuGoodsStore = new MenuItem2(R.string.goods_store, R.drawable.icon_goods_selector,
        R.drawable.icon_menu_goods_store_push, R.integer.menu_key_goods_store);
    menuSetting = new MenuItem2(R.string.setting, R.drawable.icon_setting_selector,
        R.drawable.icon_menu_setting_push, R.integer.menu_key_setting);
    menuNotice = new MenuItem2(R.string.notice, R.drawable.icon_notice_selector,
        R.drawable.icon_menu_notice_push, R.integer.menu_key_notice);
    menuSuggestion = new MenuItem2(R.string.suggestion, R.drawable.icon_suggestion_selector,
        R.drawable.icon_menu_suggestion_push, R.integer.menu_key_suggestion);

  }

}
