/*
 * Holds one whisper row of a list (sequence, type, read flag and registration time) together with
 * a checkState flag kept alongside the row's data.
 */
package com.privalia.tara.data;

public class WhisperListData {

    long whisperSeq;    // 귓속말 순번
    String whisperType; // 귓속말 타입
    String viewFlag;    // 확인여부
    String regDate;    // 등록일시
    /**
     * A local mark, not part of the whisper itself. It is false after the no-argument constructor
     * and changes only through setCheckState or the full constructor.
     */
    boolean checkState;

    public WhisperListData() {

    }

    public WhisperListData(long whisperSeq, String whisperType, String viewFlag, String regDate, boolean checkState) {
        this.whisperSeq = whisperSeq;
        this.whisperType = whisperType;
        this.viewFlag = viewFlag;
        this.regDate = regDate;
        this.checkState = checkState;
    }
    public String getRegDate() {
        return regDate;
    }
    public String getViewFlag() {
        return viewFlag;
    }
    public long getWhisperSeq() {
        return whisperSeq;
    }
    public String getWhisperType() {
        return whisperType;
    }

    public boolean isCheckState() {
        return checkState;
    }
    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
    }
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
    }

    public void setWhisperSeq(long whisperSeq) {
        this.whisperSeq = whisperSeq;
    }

    public void setWhisperType(String whisperType) {
        this.whisperType = whisperType;
    }
}
