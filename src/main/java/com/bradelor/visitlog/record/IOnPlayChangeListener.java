/*
 * Callback pair reporting when playback starts and when it stops.
 */
package com.bradelor.visitlog.record;

public interface IOnPlayChangeListener {

    /**
     * 播放开始
     */
    void onPlayStart();

    /**
     * 播放结束
     */
    void onPlayStop();

}
