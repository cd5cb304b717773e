/*
 * Channel choice whose string form is its name; the constructor sets only channel_name, leaving
 * both ids at zero.
 */
package com.bradelor.shop.bean;

public class ChannelBean extends EmptyBaseBean {
    public int id;
    public int channel_id;
    public String channel_name;
    public boolean isChosed;

    public ChannelBean(String channel_name) {
        this.channel_name = channel_name;
    }

    @Override
    public String toString() {
        return channel_name;
    }
}
