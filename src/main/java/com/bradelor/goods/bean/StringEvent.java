/*
 * Carries one string as an event payload, set in the constructor.
 */
package com.bradelor.goods.bean;

public class StringEvent {
    public String content;

    public StringEvent(String content) {
        this.content = content;
    }
}
