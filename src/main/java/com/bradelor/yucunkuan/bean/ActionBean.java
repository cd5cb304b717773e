package com.bradelor.yucunkuan.bean;

/**
 * A pre-deposit campaign of the campaign list (preDepositInfoList).
 */
public class ActionBean {
    private int id;
    private String name;
    private String join_end_at;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJoin_end_at() {
        return join_end_at;
    }
}
