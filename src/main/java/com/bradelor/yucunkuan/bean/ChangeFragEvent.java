/*
 * Carries a single int position, given at construction and left publicly writable.
 */
package com.bradelor.yucunkuan.bean;

public class ChangeFragEvent {
    public ChangeFragEvent(int position) {
        this.position = position;
    }

    public int position;
}
