/*
 * Pairs an integer event code with a message string; DownLoadService posts these on EventBus.
 */
package com.bradelor.commen.update;

public class DownEvent {
    public int what;
    public String msg;

    public DownEvent(int what, String msg) {
        this.what = what;
        this.msg = msg;
    }
}
