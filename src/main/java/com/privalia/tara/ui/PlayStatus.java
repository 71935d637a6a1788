package com.privalia.tara.ui;

/**
 * 플레이 스테이스 관리를 위한 enum
 */
enum PlayStatus
{
	/**
	 * States of the record button.
	 */
	NONE,
	RECORDING,
	RECOREDED,
	PLAYING,
	PLAY_RESUME,
	PLAY_STOP
}
