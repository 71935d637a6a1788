/*
 * Holds the base addresses the app builds request, image, file and web links from. The fields are
 * public and not final, so code can repoint them at runtime. Each secondary value currently
 * matches its primary.
 */
package com.privalia.tara.config;

public final class ServerUrls {


    public static String apiBaseUrl = "http://api.service.example/app/";
    public static String apiBaseUrlSecondary = "http://api.service.example/app/";
    public static String imageBaseUrl = "http://images.service.example:8080/app_img/";
    public static String imageBaseUrlSecondary = "http://images.service.example:8080/app_img/";
    public static String fileBaseUrl = "http://files.vendor.example/file/app/";
    public static String addAudioJsonUrl = "http://files.vendor.example/file/app/timeline/audio/add.json";
    public static String storeBaseUrl = "http://store-api.vendor.example/store/";
    
    public static String siteUrl = "http://www.service.example";
    public static String siteUrlSecondary = "http://www.service.example";
    
    public static String webBaseUrl = "http://www.service.example/";

    /**
     * UrlFormats copies commentUrl and siteUrlSecondary into its constants when that interface is
     * first initialised, so later changes here do not reach those constants.
     */
    public static String commentUrl = "http://www.service.example/timeline/comment.php";
    
    public static String appPrefix = "honey";
    /** Google's time zone service, asked by the map screen for the time zone of a place. */
    public static String timeZoneUrl = "https://maps.googleapis.com/maps/api/timezone/json";
}
