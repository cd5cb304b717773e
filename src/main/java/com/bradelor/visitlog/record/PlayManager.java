/*
 * Plays one recorded audio file at a time through a shared MediaPlayer and reports start and stop
 * to one listener. getInstance keeps a process-wide instance built with the first Context passed.
 * playRecording creates or reuses the player and starts it. stopPlayback and natural completion
 * both end in onStop, which notifies the listener and releases the player, so the next
 * playRecording builds a fresh one.
 */
package com.bradelor.visitlog.record;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

public class PlayManager implements MediaPlayer.OnCompletionListener {

    public IOnPlayChangeListener onPlayChangeListener;
    public MediaPlayer mediaPlayer;
    public Context context;

    public PlayManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking reads this field outside the lock, so volatile is what makes a fully
     * built instance visible to other threads.
     */
    public static volatile PlayManager playManager;

    /**
     * Only the first call's context is kept; later calls ignore their argument and return the
     * existing instance.
     */
    public static PlayManager getInstance(Context context) {
        if (playManager == null) {
            synchronized (PlayManager.class) {
                if (playManager == null) {
                    playManager = new PlayManager(context);
                }
            }
        }
        return playManager;
    }

    public void setOnPlayChangeListener(IOnPlayChangeListener onPlayChangeListener) {
        this.onPlayChangeListener = onPlayChangeListener;
    }

    /**
     * 播放文件
     */
    public void playRecording(String path) {
        if (TextUtils.isEmpty(path)) return;
        // An existing player is stopped and reset rather than recreated, so a new call cuts off
        // whatever is playing.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        // Switches audio to normal mode with the loudspeaker on before playback starts.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            // The completion listener is attached on each play, so a finished file always ends in
            // onStop and releases the player.
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            if (onPlayChangeListener != null) {
                onPlayChangeListener.onPlayStart();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (onPlayChangeListener != null) {
                onPlayChangeListener.onPlayStop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            onStop();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onStop();
    }

    /**
     * Expects mediaPlayer to be non-null: stopPlayback checks it first, and onCompletion is only
     * called by a live player.
     */
    public final void onStop() {
        if (onPlayChangeListener != null) {
            onPlayChangeListener.onPlayStop();
        }
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
