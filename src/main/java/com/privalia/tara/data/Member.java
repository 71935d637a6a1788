/*
 * Holds one member's profile for the app: identity numbers, name and contact data, social account
 * IDs, birth date, positions, counters, rankings, feature flags and a nested main-host member.
 * Nearly every accessor reads or writes one field unchanged; getGender, isAdmin and
 * getDefaultProfileResId derive their results from the stored strings. Instances cross Android
 * process or component boundaries as a Parcelable: writeToParcel flattens every field in a fixed
 * order, CREATOR hands the Parcel to the Parcel constructor, and that constructor reads the same
 * fields back in the same order. The nested mainHostMember goes through the same path recursively.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.privalia.honeyside.R;

/**
 * 회원정보 데이터를 저장하는 클래스
 */
@SuppressWarnings("unused")
public class Member implements Parcelable {
	
	
	
	/** 회원정보 (unique key) */
	private long memberSeq;
	
	/** Group Member 정보 (unique key) */
	private long groupMemberSeq;
	
	/** 회원명 */
	private String name;
	
	/** 회원Email */
	private String email;
	
	/** 회원성별 */
	private String gender;
	
	/** 회원대표이미지명 */
	private String profileImageUrl;
	
	/** 국가코드 */
	private String countryCode;
	
	/** 응원합니다 개수 */
	private String fightingStrCount; 
	
	/** 멋집니다 개수 */
	private String coolStrCount;
	
	/** 사랑합니다 개수 */
	private String loveStrCount;
	
	/** 오빠파워(best star) 개수 */
	private String oppaStrCount;
	
	/** 사랑의 별 개수 */
	private int point;
	
	/** 최종접근시간 */
	private String lastAccessDate;
	
	/** 페이스북Id */
	private String facebookId;
	
	/** 트위터Id */
	private String twitterId;
	
	/** 웨이보ID */
	private String weiboId;
	
	/** QQId */
	private String qqId;
	
	/** 회원생일(년) */
	private String birthYear;
	
	/** 회원생일(월) */
	private String birthMonth;
	
	/** 회원생일(일) */
	private String birthDay;
	
	/** 회원x좌표 */
	private String xPos;
	
	/** 회원y좌표 */
	private String yPos;
	
	/** 이용차단여부(Y/N) */
	private String blockFlag;
	
	/** 비밀번호 초기화 여부(Y/N) */
	private String passwdResetFlag;
	
	/** 최종공지번호 */
	private String noticeMaxSeq;
	
	/** 최종타임라인번호 */
	private String timelineMaxSeq;
	
	/** 공시관리자여부(Y/N) */
	private String writeFlag;
	
	/** Level */
	private int level;
	
	/** 회원생성일자 */
	private String regDate;
	
	/** 쪽지UNREAD수 */
	private int noticeUnreadCount;
	
	/** 담벼락읽지않은수 */
	private int timelineUnreadCount;
	
	/** 알람UNREAD수 */
	private int alramUnreadCount;
	
	/** 속삭이기UNREAD수 */
	private int whisperUnreadCount;
	
	/** Honey대표이미지명 */
	private String honeyProfileImageUrl;
	
	/** Honey회원x좌표 */
	private String honeyXPos;
	
	/** Honey회원y좌표 */
	private String honeyYPos;
	
	/** Honey국가코드 */
	private String honeyCountryCode;
	
	/** HoneyTimezone */
	private String honeyTimezone;
	
	/** Honey회원명 */
	private String honeyName;
	
	/** Honey회원정보 (unique key) */
	private long honeyMemberSeq;
	
	/** 최종알람번호 */
	private String alramMaxSeq;
	
	/** timezone */
	private String timezone;
	
	/** 무제한 어부바 사용여부 */
	private boolean isNolimit;
	
	/** 무제한 어부바 시작날짜 */
	private String  nolimitStartDate;
	
	/** 무제한 어부바 종료날짜 */
	private String nolimitEndDate;
	
	/** 알람설정여부 */
	private boolean isAlarmEnabled;
	
	/** 수면시간 설정여부 */
	private boolean isSleepEnabled;
	
	/** 알람 포인트 */
	private int alarmPoint;
	
	/** 주간 랭크 */
	private int weeklyRank;
	
	/** 월간 랭크 */
	private int monthlyRank;
	
	/** 일일 랭크 */
	private int dailyRank;
	
	/** 주간 */
	private boolean hasWeeklyRank;
	
	/** 월간 */
	private boolean hasMonthlyRank;
	
	/** 일일 */
	private boolean hasDailyRank;
	
	/** following */
	private boolean following;
	
	/** 큐레이션 페이스북 가능 여부 */
	private boolean curationFb;
	
	/** 큐레이션 트위터 가능 여부 */
	private boolean curationTw;
	
	/** 큐레이션 웨이보 가능 여부 */
	private boolean curationWb;
	
	/** 큐레이션 INSTA 여부 */
	private boolean curationInsta;
	
	/** CS Admin 여부 */
	private boolean isCsadmin;
	
	/* 팬 카운트 */
	private int fanCount;
	
	/** 메인 주인 변경 여부 */
	private boolean isMainhostSetted;
	
	/** 메인 주인 삭제 여부 */
	private boolean isMainhostDeleted;
	
	/** 탑 멤버 여부 */
	private boolean topHost;
	
	/** 그룹 호스트 여부 */
	private boolean isGroupHost;
	
	/** 대표가 되는 멤버의 타임라인용 프로필정보가 있어야 한다. */
	private Member mainHostMember;
	

	/**
	 * Leaves every field at its Java default: strings and mainHostMember null, numbers 0 and flags
	 * false. Callers fill the object through the setters.
	 */
	public Member() {
		super();
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the flattened form holds no file descriptors. Only primitives,
		// strings and a nested Member are written.
		return 0;
	}

	public int getAlarmPoint() {
		return alarmPoint;
	}

	public String getAlramMaxSeq() {
		return alramMaxSeq;
	}

	public int getAlramUnreadCount() {
		return alramUnreadCount;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public String getBirthMonth() {
		return birthMonth;
	}

	public String getBirthYear() {
		return birthYear;
	}

	public String getBlockFlag() {
		return blockFlag;
	}

	public String getCoolStrCount() {
		return coolStrCount;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public int getDailyRank() {
		return dailyRank;
	}

	/**
	 * Picks a drawable resource from the raw gender field, not from getGender, and compares
	 * case-insensitively. "M" or "m" gives the male icon and "F" or "f" the female icon. Anything
	 * else gives the generic icon, including null, an empty string or a padded value such as " m
	 * ", since equalsIgnoreCase("m") on " m " is false. Calling equalsIgnoreCase on the literal
	 * means a null gender never throws.
	 */
	public int getDefaultProfileResId() {
		return "m".equalsIgnoreCase(gender) ? R.drawable.icon_profile_default_male : "f"
				.equalsIgnoreCase(gender) ? R.drawable.icon_profile_default_female
				: R.drawable.icon_profile_default;

	}

	public String getEmail() {
		return email;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public int getFanCount() {
		return fanCount;
	}

	/**
	 * Like the other reaction counts, this one is stored and returned as a String, so any
	 * arithmetic is left to the caller.
	 */
	public String getFightingStrCount() {
		return fightingStrCount;
	}

	public String getGender() {
		// Strips surrounding whitespace on each read, so " f " comes back as "f". The stored value
		// stays unchanged, and null passes through as null.
		return gender != null ? gender.trim() : gender;
	}

	public long getGroupMemberSeq() {
		return groupMemberSeq;
	}

	public String getHoneyCountryCode() {
		return honeyCountryCode;
	}

	public long getHoneyMemberSeq() {
		return honeyMemberSeq;
	}

	public String getHoneyName() {
		return honeyName;
	}

	public String getHoneyProfileImageUrl() {
		return honeyProfileImageUrl;
	}

	public String getHoneyTimezone() {
		return honeyTimezone;
	}

	public String getHoneyXPos() {
		return honeyXPos;
	}

	public String getHoneyYPos() {
		return honeyYPos;
	}

	public String getLastAccessDate() {
		return lastAccessDate;
	}

	public int getLevel() {
		return level;
	}

	public String getLoveStrCount() {
		return loveStrCount;
	}

	/**
	 * Returns the stored reference itself, so changes made through it show up in this member as
	 * well.
	 */
	public Member getMainHostMember() {
		return mainHostMember;
	}

	public long getMemberSeq() {
		return memberSeq;
	}

	public int getMonthlyRank() {
		return monthlyRank;
	}

	public String getName() {
		return name;
	}

	public String getNolimitEndDate() {
		return nolimitEndDate;
	}

	public String getNolimitStartDate() {
		return nolimitStartDate;
	}

	public String getNoticeMaxSeq() {
		return noticeMaxSeq;
	}

	public int getNoticeUnreadCount() {
		return noticeUnreadCount;
	}

	public String getOppaStrCount() {
		return oppaStrCount;
	}

	public String getPasswdResetFlag() {
		return passwdResetFlag;
	}

	public int getPoint() {
		return point;
	}

	public String getProfileImageUrl() {
		return profileImageUrl;
	}

	public String getQqId() {
		return qqId;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getTimelineMaxSeq() {
		return timelineMaxSeq;
	}

	public int getTimelineUnreadCount() {
		return timelineUnreadCount;
	}

	public String getTimezone() {
		return timezone;
	}

	public String getTwitterId() {
		return twitterId;
	}

	public int getWeeklyRank() {
		return weeklyRank;
	}

	public String getWeiboId() {
		return weiboId;
	}

	public int getWhisperUnreadCount() {
		return whisperUnreadCount;
	}

	public String getWriteFlag() {
		return writeFlag;
	}

	public String getxPos() {
		return xPos;
	}

	public String getyPos() {
		return yPos;
	}

	/**
	 * True only when writeFlag equals "Y" in either case; null, "N", an empty string or a padded "
	 * Y" all give false. The null check comes first because calling equalsIgnoreCase on a null
	 * writeFlag would throw.
	 */
	public boolean isAdmin() {
		return writeFlag != null ? writeFlag.equalsIgnoreCase("Y") : false;
	}

	public boolean isAlarmEnabled() {
		return isAlarmEnabled;
	}

	public boolean isCsadmin() {
		return isCsadmin;
	}

	public boolean isCurationFb() {
		return curationFb;
	}

	public boolean isCurationInsta() {
		return curationInsta;
	}

	public boolean isCurationTw() {
		return curationTw;
	}

	public boolean isCurationWb() {
		return curationWb;
	}

	public boolean isFollowing() {
		return following;
	}

	public boolean isGroupHost() {
		return isGroupHost;
	}

	public boolean isHasDailyRank() {
		return hasDailyRank;
	}

	public boolean isHasMonthlyRank() {
		return hasMonthlyRank;
	}

	public boolean isHasWeeklyRank() {
		return hasWeeklyRank;
	}

	public boolean isMainhostDeleted() {
		return isMainhostDeleted;
	}

	public boolean isMainhostSetted() {
		return isMainhostSetted;
	}

	public boolean isNolimit() {
		return isNolimit;
	}

	public boolean isSleepEnabled() {
		return isSleepEnabled;
	}

	public boolean isTopHost() {
		return topHost;
	}

	public void setAlarmEnabled(boolean isAlarmEnabled) {
		this.isAlarmEnabled = isAlarmEnabled;
	}

	public void setAlarmPoint(int alarmPoint) {
		this.alarmPoint = alarmPoint;
	}

	public void setAlramMaxSeq(String alramMaxSeq) {
		this.alramMaxSeq = alramMaxSeq;
	}

	public void setAlramUnreadCount(int alramUnreadCount) {
		this.alramUnreadCount = alramUnreadCount;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public void setBirthMonth(String birthMonth) {
		this.birthMonth = birthMonth;
	}

	public void setBirthYear(String birthYear) {
		this.birthYear = birthYear;
	}

	public void setBlockFlag(String blockFlag) {
		this.blockFlag = blockFlag;
	}

	public void setCoolStrCount(String coolStrCount) {
		this.coolStrCount = coolStrCount;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCurationFb(boolean curationFb) {
		this.curationFb = curationFb;
	}

	public void setCurationInsta(boolean curationInsta) {
		this.curationInsta = curationInsta;
	}

	public void setCurationTw(boolean curationTw) {
		this.curationTw = curationTw;
	}

	public void setCurationWb(boolean curationWb) {
		this.curationWb = curationWb;
	}

	public void setDailyRank(int dailyRank) {
		this.dailyRank = dailyRank;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	public void setFanCount(int fanCount) {
		this.fanCount = fanCount;
	}

	public void setFightingStrCount(String fightingStrCount) {
		this.fightingStrCount = fightingStrCount;
	}

	public void setFollowing(boolean following) {
		this.following = following;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGroupMemberSeq(long groupMemberSeq) {
		this.groupMemberSeq = groupMemberSeq;
	}

	public void setHasDailyRank(boolean hasDailyRank) {
		this.hasDailyRank = hasDailyRank;
	}

	public void setHasMonthlyRank(boolean hasMonthlyRank) {
		this.hasMonthlyRank = hasMonthlyRank;
	}

	public void setHasWeeklyRank(boolean hasWeeklyRank) {
		this.hasWeeklyRank = hasWeeklyRank;
	}

	public void setHoneyCountryCode(String honeyCountryCode) {
		this.honeyCountryCode = honeyCountryCode;
	}

	public void setHoneyMemberSeq(long honeyMemberSeq) {
		this.honeyMemberSeq = honeyMemberSeq;
	}

	public void setHoneyName(String honeyName) {
		this.honeyName = honeyName;
	}

	public void setHoneyProfileImageUrl(String honeyProfileImageUrl) {
		this.honeyProfileImageUrl = honeyProfileImageUrl;
	}

	public void setHoneyTimezone(String honeyTimezone) {
		this.honeyTimezone = honeyTimezone;
	}

	public void setHoneyXPos(String honeyXPos) {
		this.honeyXPos = honeyXPos;
	}

	public void setHoneyYPos(String honeyYPos) {
		this.honeyYPos = honeyYPos;
	}

	public void setIsGroupHost(boolean isGroupHost) {
		this.isGroupHost = isGroupHost;
	}

	public void setIsMainhostDeleted(boolean isMainhostDeleted) {
		this.isMainhostDeleted = isMainhostDeleted;
	}

	public void setIsMainhostSetted(boolean isMainhostSetted) {
		this.isMainhostSetted = isMainhostSetted;
	}

	public void setLastAccessDate(String lastAccessDate) {
		this.lastAccessDate = lastAccessDate;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLoveStrCount(String loveStrCount) {
		this.loveStrCount = loveStrCount;
	}

	/**
	 * Stores the reference without copying. writeToParcel nests this member inside the parcel, and
	 * its own main host in turn, so the chain is written as deep as it goes.
	 */
	public void setMainHostMember(Member mainHostMember) {
		this.mainHostMember = mainHostMember;
	}

	public void setMemberSeq(long memberSeq) {
		this.memberSeq = memberSeq;
	}

	public void setMonthlyRank(int monthlyRank) {
		this.monthlyRank = monthlyRank;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNolimit(boolean isNolimit) {
		this.isNolimit = isNolimit;
	}

	public void setNolimitEndDate(String nolimitEndDate) {
		this.nolimitEndDate = nolimitEndDate;
	}

	public void setNolimitStartDate(String nolimitStartDate) {
		this.nolimitStartDate = nolimitStartDate;
	}

	public void setNoticeMaxSeq(String noticeMaxSeq) {
		this.noticeMaxSeq = noticeMaxSeq;
	}

	public void setNoticeUnreadCount(int noticeUnreadCount) {
		this.noticeUnreadCount = noticeUnreadCount;
	}

	public void setOppaStrCount(String oppaStrCount) {
		this.oppaStrCount = oppaStrCount;
	}

	public void setPasswdResetFlag(String passwdResetFlag) {
		this.passwdResetFlag = passwdResetFlag;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	public void setQqId(String qqId) {
		this.qqId = qqId;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setSleepEnabled(boolean isSleepEnabled) {
		this.isSleepEnabled = isSleepEnabled;
	}

	public void setTimelineMaxSeq(String timelineMaxSeq) {
		this.timelineMaxSeq = timelineMaxSeq;
	}

	public void setTimelineUnreadCount(int timelineUnreadCount) {
		this.timelineUnreadCount = timelineUnreadCount;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public void setTopHost(boolean topHost) {
		this.topHost = topHost;
	}

	public void setTwitterId(String twitterId) {
		this.twitterId = twitterId;
	}

	public void setWeeklyRank(int weeklyRank) {
		this.weeklyRank = weeklyRank;
	}

	public void setWeiboId(String weiboId) {
		this.weiboId = weiboId;
	}

	public void setWhisperUnreadCount(int whisperUnreadCount) {
		this.whisperUnreadCount = whisperUnreadCount;
	}

	public void setWriteFlag(String writeFlag) {
		this.writeFlag = writeFlag;
	}

	public void setxPos(String xPos) {
		this.xPos = xPos;
	}

	public void setyPos(String yPos) {
		this.yPos = yPos;
	}

	@Override
	public String toString() {
		// Shows only the sequence number, name, country code, profile image URL and writeFlag,
		// e.g. "[Member-42] Kim,countryCode = KR, profile = a.jpg, writeFlag = N"; every other
		// field is left out. Null fields print as "null".
		return "[Member-" + memberSeq + "] " + name + ",countryCode = " + countryCode
				+ ", profile = " + profileImageUrl + ", writeFlag = " + writeFlag;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The two longs come first because the Parcel constructor starts with two readLong calls;
		// a long takes eight bytes in the parcel, and reading it as an int would shift the rest.
		dest.writeLong(memberSeq);
		dest.writeLong(groupMemberSeq);
		// writeString also carries null, and readString returns it as null, so unset strings come
		// back unchanged.
		dest.writeString(name);
		dest.writeString(email);
		dest.writeString(gender);
		dest.writeString(profileImageUrl);
		dest.writeString(countryCode);
		dest.writeString(fightingStrCount);
		dest.writeString(coolStrCount);
		dest.writeString(loveStrCount);
		dest.writeString(oppaStrCount);
		dest.writeInt(point);
		dest.writeString(lastAccessDate);
		dest.writeString(facebookId);
		dest.writeString(twitterId);
		dest.writeString(weiboId);
		dest.writeString(qqId);
		dest.writeString(birthYear);
		dest.writeString(birthMonth);
		dest.writeString(birthDay);
		dest.writeString(xPos);
		dest.writeString(yPos);
		dest.writeString(blockFlag);
		dest.writeString(passwdResetFlag);
		dest.writeString(noticeMaxSeq);
		dest.writeString(timelineMaxSeq);
		dest.writeString(writeFlag);
		dest.writeInt(level);
		dest.writeString(regDate);
		dest.writeInt(noticeUnreadCount);
		dest.writeInt(timelineUnreadCount);
		dest.writeInt(alramUnreadCount);
		dest.writeInt(whisperUnreadCount);
		dest.writeString(honeyProfileImageUrl);
		dest.writeString(honeyXPos);
		dest.writeString(honeyYPos);
		dest.writeString(honeyCountryCode);
		dest.writeString(honeyTimezone);
		dest.writeString(honeyName);
		dest.writeLong(honeyMemberSeq);
		dest.writeString(alramMaxSeq);
		dest.writeString(timezone);
		// Flags are written as ints, 1 for true and 0 for false, and the constructor turns only 1
		// back into true.
		dest.writeInt(isNolimit ? 1 : 0);
		dest.writeString(nolimitStartDate);
		dest.writeString(nolimitEndDate);
		dest.writeInt(isAlarmEnabled ? 1 : 0);
		dest.writeInt(isSleepEnabled ? 1 : 0);
		dest.writeInt(alarmPoint);
		dest.writeInt(weeklyRank);
		dest.writeInt(monthlyRank);
		dest.writeInt(dailyRank);
		dest.writeInt(hasWeeklyRank ? 1 : 0);
		dest.writeInt(hasMonthlyRank ? 1 : 0);
		dest.writeInt(hasDailyRank ? 1 : 0);
		dest.writeInt(following ? 1 : 0);
		dest.writeInt(curationFb ? 1 : 0);
		dest.writeInt(curationTw ? 1 : 0);
		dest.writeInt(curationWb ? 1 : 0);
		dest.writeInt(curationInsta ? 1 : 0);
		dest.writeInt(isCsadmin ? 1 : 0);
		dest.writeInt(fanCount);
		dest.writeInt(isMainhostSetted ? 1 : 0);
		dest.writeInt(isMainhostDeleted ? 1 : 0);
		dest.writeInt(topHost ? 1 : 0);
		dest.writeInt(isGroupHost ? 1 : 0);
		// Writes the nested member's class name followed by its own writeToParcel output; a null
		// main host is written as a null marker. Flag 0 passes no special write options.
		dest.writeParcelable(mainHostMember, 0);
	}

	/**
	 * Android finds this static field by the exact name CREATOR when rebuilding a Member from a
	 * Parcel, for example from Intent extras or a Bundle.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public Member createFromParcel(Parcel in) {
			// Hands the Parcel to the Member(Parcel) constructor, which reads the fields in
			// writeToParcel's order.
			return new Member(in);
		}

		@Override
		public Member[] newArray(int size) {
			// Lets Android create a typed Member array when it unparcels an array of members. The
			// slots start null.
			return new Member[size];
		}
	};

	/**
	 * Rebuilds a member from a Parcel whose read position sits at the first byte written by
	 * writeToParcel. Each read moves that position forward, so the statements below must keep the
	 * writer's order and types. After the last read the position rests just past this member's
	 * data.
	 */
	public Member(Parcel in) {
		memberSeq = in.readLong();
		groupMemberSeq = in.readLong();
		name = in.readString();
		email = in.readString();
		gender = in.readString();
		profileImageUrl = in.readString();
		countryCode = in.readString();
		fightingStrCount = in.readString();
		coolStrCount = in.readString();
		loveStrCount = in.readString();
		oppaStrCount = in.readString();
		point = in.readInt();
		lastAccessDate = in.readString();
		facebookId = in.readString();
		twitterId = in.readString();
		weiboId = in.readString();
		qqId = in.readString();
		birthYear = in.readString();
		birthMonth = in.readString();
		birthDay = in.readString();
		xPos = in.readString();
		yPos = in.readString();
		blockFlag = in.readString();
		passwdResetFlag = in.readString();
		noticeMaxSeq = in.readString();
		timelineMaxSeq = in.readString();
		writeFlag = in.readString();
		level = in.readInt();
		regDate = in.readString();
		noticeUnreadCount = in.readInt();
		timelineUnreadCount = in.readInt();
		alramUnreadCount = in.readInt();
		whisperUnreadCount = in.readInt();
		honeyProfileImageUrl = in.readString();
		honeyXPos = in.readString();
		honeyYPos = in.readString();
		honeyCountryCode = in.readString();
		honeyTimezone = in.readString();
		honeyName = in.readString();
		honeyMemberSeq = in.readLong();
		alramMaxSeq = in.readString();
		timezone = in.readString();
		// Only an int of exactly 1 becomes true; 0 or any other value becomes false. The later
		// flags use the shorter == 1 form with the same result.
		isNolimit = (in.readInt() == 1) ? true : false;
		nolimitStartDate = in.readString();
		nolimitEndDate = in.readString();
		isAlarmEnabled = (in.readInt() == 1) ? true : false;
		isSleepEnabled = (in.readInt() == 1) ? true : false;
		alarmPoint = in.readInt();
		weeklyRank = in.readInt();
		monthlyRank = in.readInt();
		dailyRank = in.readInt();
		hasWeeklyRank = in.readInt() == 1;
		hasMonthlyRank = in.readInt() == 1;
		hasDailyRank = in.readInt() == 1;
		following = in.readInt() == 1;
		curationFb = in.readInt() == 1;
		curationTw = in.readInt() == 1;
		curationWb = in.readInt() == 1;
		curationInsta = in.readInt() == 1;
		isCsadmin = in.readInt() == 1;
		fanCount = in.readInt();
		isMainhostSetted = in.readInt() == 1;
		isMainhostDeleted = in.readInt() == 1;
		topHost = in.readInt() == 1;
		isGroupHost = in.readInt() == 1;
		// Uses Member's own class loader so the nested class name resolves to this class. When the
		// writer stored a null main host, this returns null. Otherwise it builds the nested member
		// through CREATOR, and that member reads its own main host the same way.
		mainHostMember = (Member) in.readParcelable(Member.class.getClassLoader());
	}
	
}
