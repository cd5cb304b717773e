/*
 * Holds one visit log entry, either text or audio, plus a local playing flag.
 */
package com.bradelor.visitlog.bean;

public class VisitLogBean {

    public int type; // 1 文字， 2 音频
    public String id;
    public String text;
    public String audio_time;
    public String user_id;
    public String user_name;
    public String create_at;
    public boolean isPlaying = false;
}
