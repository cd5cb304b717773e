/*
 * Pairs a position with a ShopScoreSunBean, both set by the constructor and replaceable through
 * setters.
 */
package com.bradelor.score.bean;

public final class ScoreChangeEvent {

    private int position;
    private ShopScoreSunBean item;

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final ShopScoreSunBean getItem() {
        return this.item;
    }

    public final void setItem(ShopScoreSunBean item) {
        this.item = item;
    }

    /**
     * Stores the bean reference itself, so later edits to that bean show through getItem.
     */
    public ScoreChangeEvent(int pos, ShopScoreSunBean shopScoreSunBean) {
        super();
        this.position = pos;
        this.item = shopScoreSunBean;
    }
}
