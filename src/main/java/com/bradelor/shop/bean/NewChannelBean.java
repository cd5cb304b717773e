/*
 * Channel choice like ChannelBean but without channel_id; its string form is channel_name.
 */
package com.bradelor.shop.bean;

public class NewChannelBean extends EmptyBaseBean {
    public int id;
    public String channel_name;
    public boolean isChosed;

    public NewChannelBean(String channel_name) {
        this.channel_name = channel_name;
    }

    @Override
    public String toString() {
        return channel_name;
    }
}
