package com.bradelor.money.bean;

/**
 * A sale-fee subject (or sale type) of the fee lists; app_display 1 shows it in the app.
 */
public class FeesTypeBean {
    public int id;
    public String name;
    public int sort_order;
    public int app_display;

    public FeesTypeBean() {
    }

    public FeesTypeBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /** The name, as the pickers (SpinerPopWindow) show it. */
    @Override
    public String toString() {
        return name;
    }
}
