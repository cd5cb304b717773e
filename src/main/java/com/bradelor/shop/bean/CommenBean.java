package com.bradelor.shop.bean;

/**
 * A row of a simple list: a line (line_id, line_name, isSelect "0"/"1"), a channel (id,
 * channel_name), a level (class_id, class_name) or a local choice (name with zqid or pid). Pickers show toString(), the label that
 * is set.
 */
public class CommenBean {
    public String id;
    public String name;
    public String zqid;
    public String pid;
    public String channel_name;
    public String line_id;
    public String line_name;
    public String isSelect = "0";
    public String class_id;
    public String class_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZqid() {
        return zqid;
    }

    public void setZqid(String zqid) {
        this.zqid = zqid;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getLine_name() {
        return line_name;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    @Override
    public String toString() {
        if (name != null) return name;
        if (class_name != null) return class_name;
        return channel_name != null ? channel_name : line_name;
    }
}
