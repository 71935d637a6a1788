/*
 * Plain holder for one whisper folder summary: its sequence number, creation date, read flag, and
 * the total and unread whisper counts. It has no logic; the counts are stored as given, and
 * nothing here keeps the unread count at or below the total.
 */
package com.privalia.tara.data;

public class WhisperHoneyListData {
    

    /**
     * The fields are package-private, so classes in this package can read or change them without
     * going through the setters.
     */
    String viewFlag;                // 확인여부
    long whisperFolderSeq;          // 귓속말 폴더 순번
    int whisperTotalCount;          // 전체 귓속말 카운트
    int whisperUnreadCount;         // 미열람 귓속말 카운트
    String folderDate;                  // 폴더생성일시

    public WhisperHoneyListData() {

    }

    /**
     * Every field is copied from its argument without checks; null strings stay null.
     */
    public WhisperHoneyListData(String viewFlag, long whisperFolderSeq, int whisperTotalCount, int whisperUnreadCount, String folderDate) {
        this.viewFlag = viewFlag;
        this.whisperFolderSeq = whisperFolderSeq;
        this.whisperTotalCount = whisperTotalCount;
        this.whisperUnreadCount = whisperUnreadCount;
        this.folderDate = folderDate;
    }

    public String getFolderDate() {
        return folderDate;
    }
    public String getViewFlag() {
        return viewFlag;
    }
    public long getWhisperFolderSeq() {
        return whisperFolderSeq;
    }

    public int getWhisperTotalCount() {
        return whisperTotalCount;
    }
    public int getWhisperUnreadCount() {
        return whisperUnreadCount;
    }

    public void setFolderDate(String folderDate) {
        this.folderDate = folderDate;
    }
    
    public void setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
    }

    public void setWhisperFolderSeq(long whisperFolderSeq) {
        this.whisperFolderSeq = whisperFolderSeq;
    }
    
    public void setWhisperTotalCount(int whisperTotalCount) {
        this.whisperTotalCount = whisperTotalCount;
    }

    public void setWhisperUnreadCount(int whisperUnreadCount) {
        this.whisperUnreadCount = whisperUnreadCount;
    }









}
