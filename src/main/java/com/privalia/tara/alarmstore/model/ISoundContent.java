package com.privalia.tara.alarmstore.model;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * <pre>
 * 
 * 사운드 재생에 필요한 데이터.
 * </pre>
 */
public interface ISoundContent {

    /**
     * content-seq를 반환
     *
     * @return
     */
    public int getSeq();

    /**
     * 재생 대상의 설명.
     *
     * @return
     */
    public String getDescription();

    /**
     * 재생 대상의 이름.
     *
     * @return
     */
    public String getName();

    /**
     * 포인트 반환
     *
     * @return
     */
    public int getPoint();

    /**
     * preview를 위한 Url 반환.
     *
     * @return
     */
    public String getPreviewUrl();

    /**
     * 재생 대상의 url.
     *
     * @return
     */
    public String getUrl();

    /**
     * 새로 등록된 리소스인지 확인
     *
     * @return 새롭게 추가된 리소스인 경우 true
     */
    public boolean isNew();

    /**
     * 기본사운드 인지 확인
     *
     * @return
     */
    public boolean isPreDownloaded();

    /**
     * 구매 여부 반환.
     *
     * @return 구매가 된 경우 true
     */
    public boolean isPurchased();

    /**
     * preview 목적으로 재생 대상의 사운드를 mediaPlayer에 준비한다.
     *
     * @param context
     * @param mediaPlayer
     */
    public void prepareSound(Context context, MediaPlayer mediaPlayer);

    /**
     * 재생 대상의 사운드를 안드로이드 플랫폼에서 재생 가능한 mediaplayer에 적용.
     *
     * @param context
     * @param isPreview preview 사운드를 사용하는 경우 true
     * @param mediaPlayer 재생기
     */
    public void prepareSound(Context context, MediaPlayer mediaPlayer, boolean isPreview);

}
