/*
 * Holds filter choices. Each id starts at -1, the id the presenters give their prepended "all"
 * entries, and each position starts at 0, the index where those entries are inserted.
 */
package com.bradelor.warning.bean;

public class LShopScreenBean {
    public int salesmanId=-1;
    public int lineId=-1;
    public int channelId=-1;
    public int levelId=-1;
    public int pos_sale_man=0;
    public int pos_line=0;
    public int pos_channel=0;
    public int pos_level=0;
}
