/*
 * Holds four option lists, areas as ShopAreaBean tree nodes and lines, channels and levels as
 * CommenBean, each behind a plain getter and setter.
 */
package com.bradelor.shop.bean;

import java.util.List;

public class RouteBean {
    private List<ShopAreaBean> area;
    private List<CommenBean> line;
    private List<CommenBean> channel;
    private List<CommenBean> level;

    /**
     * Returns the stored list itself, so callers that change it change this bean's data; it is
     * null until set.
     */
    public List<ShopAreaBean> getArea() {
        return area;
    }

    public void setArea(List<ShopAreaBean> area) {
        this.area = area;
    }

    public List<CommenBean> getLine() {
        return line;
    }

    public void setLine(List<CommenBean> line) {
        this.line = line;
    }

    public List<CommenBean> getChannel() {
        return channel;
    }

    public void setChannel(List<CommenBean> channel) {
        this.channel = channel;
    }

    public List<CommenBean> getLevel() {
        return level;
    }

    public void setLevel(List<CommenBean> level) {
        this.level = level;
    }
}
