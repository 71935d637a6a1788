/*
 * Keeps a member's settings as flag strings and turns seven of them into booleans. Each boolean
 * getter returns true only when its stored string equals "Y" exactly. A null value, "N", a
 * lowercase "y" or any other string all give false. The setters store the raw strings unchanged,
 * and the class does no parceling of its own.
 */
package com.privalia.tara.data;

///////////////////////////////////////////////
//		타라 설정값 정보 관리 Data
///////////////////////////////////////////////
public class SettingData {
	private int memberSeq;
	private String facebookFlag;
	private String twitterFlag;
	private String weiboFlag;
	private String qqFlag;
	private String noticeFlag;
	private String timelineFlag;
	private String timelinePosFlag;
	
	private String facebookShareFlag;
	private String twitterShareFlag;
	private String autologinflag;
	private String searchFlag;
	
	/**
	 * Reads facebookFlag, the value stored by setFacebookFlag.
	 */
	public boolean getFacabookFlag(){
		// Calling equals on the literal makes a null field give false instead of throwing.
		if( "Y".equals(facebookFlag) ){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean getNoticeFlag(){
		if( "Y".equals(noticeFlag) ){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean getQqFlag(){
		if( "Y".equals(qqFlag) ){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean getTimelineFlag(){
		if( "Y".equals(timelineFlag) ){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean getTimelinePosFlag(){
		if( "Y".equals(timelinePosFlag) ){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean getTwitterFlag(){
		if( "Y".equals(twitterFlag) ){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean getWeiboFlag(){
		if( "Y".equals(weiboFlag) ){
			return true;
		}else{
			return false;
		}
	}
	
	public void setFacebookFlag(String facebook_flag) {
		this.facebookFlag = facebook_flag;
	}
	
	public void setNoticeFlag(String notice_flag) {
		this.noticeFlag = notice_flag;
	}
	
	public void setQqFlag(String qq_flag) {
		this.qqFlag = qq_flag;
	}
	
	public void setTimelineFlag(String timeline_flag) {
		this.timelineFlag = timeline_flag;
	}
	
	public void setTimelinePosFlag(String timeline_pos_flag) {
		this.timelinePosFlag = timeline_pos_flag;
	}
	
	public void setTwitterFlag(String twitter_flag) {
		this.twitterFlag = twitter_flag;
	}
	
	public void setWeiboFlag(String weibo_flag) {
		this.weiboFlag = weibo_flag;
	}
}
