/*
 * Bundles a child position, a parent position, a ScorePhotoAdapter, a RecyclerView and a
 * ShopScoreSunBean in one object, each readable and replaceable through its getter and setter.
 */
package com.bradelor.score.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.score.adapter.ScorePhotoAdapter;

public final class ScorePhotoEvent {

    private int position;
    private int parentPos;
    /**
     * The adapter and RecyclerView are held as live references, so an event kept after its view is
     * gone still keeps them reachable.
     */
    private ScorePhotoAdapter adapter;
    private RecyclerView rcv;
    private ShopScoreSunBean item;

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getParentPos() {
        return this.parentPos;
    }

    public final void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public final ScorePhotoAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(ScorePhotoAdapter adapter) {
        this.adapter = adapter;
    }

    public final RecyclerView getRcv() {
        return this.rcv;
    }

    public final void setRcv(RecyclerView rcv) {
        this.rcv = rcv;
    }

    public final ShopScoreSunBean getItem() {
        return this.item;
    }

    public final void setItem(ShopScoreSunBean item) {
        this.item = item;
    }

    /**
     * The child position comes before parentPos here, unlike AddSunEvent, so swapped arguments
     * compile but mix up the indices.
     */
    public ScorePhotoEvent(int pos, int parentPos, ScorePhotoAdapter adapter, RecyclerView rcv, ShopScoreSunBean shopScoreSunBean) {
        super();
        this.position = pos;
        this.parentPos = parentPos;
        this.adapter = adapter;
        this.rcv = rcv;
        this.item = shopScoreSunBean;
    }
}
