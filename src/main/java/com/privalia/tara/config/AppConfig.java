/*
 * Holds global switches and layout type names as plain public static fields, which other code
 * reads. Nothing in this class reads them. Any code can change them at run time, and every reader
 * in the process then sees the new value.
 */
package com.privalia.tara.config;

/**
 * The app's feature switches, each set so that its screens stay in the app.
 */
public final class AppConfig {

	/**
	 * The private constructor keeps the class from being instantiated, so only its static fields
	 * are used.
	 */
	private AppConfig() {
	}

	/** Fans choose a main host when they join. */
	public static boolean fanMode = true;
	public static boolean snsEnabled = true;
	public static boolean weiboEnabled = true;
	public static boolean candyEnabled = true;
	public static boolean showPoint = true;
	public static boolean audioEnabled = true;
	public static boolean locationEnabled = true;
	public static boolean locationAlarmEnabled = true;
	public static boolean newAlarmEnabled = true;
	public static boolean soundSettingEnabled = true;
	public static boolean timelineTextEnabled = true;
	public static boolean timelineTextTypeA = true;
	public static boolean adminWriteEnabled = true;
	public static boolean memberWriteEnabled = true;
	public static boolean fullEditMode = true;
	public static boolean extendedEditMode = true;
	public static boolean filterFollow = true;
	public static boolean checkMainHostDeleted = true;
	public static boolean showHostProfile = true;
	/**
	 * The hide and skip switches work the other way round from the rest: false keeps the notice,
	 * suggestion and terms screens.
	 */
	public static boolean hideNotice = false;
	public static boolean hideSuggestion = false;
	public static boolean skipTermsScreen = false;
	public static boolean skipTermsConfirm = false;
	public static boolean useMenuHeader = true;
	public static boolean useFollowingTab = true;

	/** "params_timeline_list_type_list" or "params_timeline_list_type_staggred_grid". */
	public static String timelineListType = "params_timeline_list_type_list";
	/** "params_menu_layout_type_a" or another layout type. */
	public static String menuLayoutType = "params_menu_layout_type_a";
	/** "params_menu_profile_type_big", "params_menu_profile_type_small" or "params_menu_profile_type_gone". */
	public static String menuProfileType = "params_menu_profile_type_big";
	/** "params_ranking_type_host" or another ranking type. */
	public static String rankingType = "params_ranking_type_host";
}
