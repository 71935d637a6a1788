/*
 * String.format templates built from ServerUrls. For example, pageUrlFormat with ("notice", 7)
 * gives siteUrlSecondary + "/notice/7".
 */
package com.privalia.tara.config;

public interface UrlFormats {
	
	/**
	 * Takes the language code first, then the timeline sequence number.
	 */
	public String timelineCommentUrlFormat = ServerUrls.commentUrl + "?lang=%s" + "&timeline_seq=%d";
	
	public String pageUrlFormat = ServerUrls.siteUrlSecondary + "/%s/%d";
}
