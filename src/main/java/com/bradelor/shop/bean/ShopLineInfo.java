/*
 * Groups the area, channel, level and line option lists in one object.
 */
package com.bradelor.shop.bean;

import java.util.ArrayList;

public class ShopLineInfo {
    public ArrayList<ShopAreaBean> area;
    public ArrayList<NewChannelBean> channel;
    public ArrayList<ShopLevelBean> level;
    public ArrayList<LineBean> line;
}
