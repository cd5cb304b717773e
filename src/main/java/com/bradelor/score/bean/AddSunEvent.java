/*
 * Holds a parent index and a child index, both set by the constructor and replaceable through
 * setters.
 */
package com.bradelor.score.bean;

public final class AddSunEvent {

    private int parentPos;
    private int position;

    public final int getParentPos() {
        return this.parentPos;
    }

    public final void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * The parent index comes first, the reverse of ScorePhotoEvent's constructor.
     */
    public AddSunEvent(int parentpos, int pos) {
        super();
        this.parentPos = parentpos;
        this.position = pos;
    }
}
