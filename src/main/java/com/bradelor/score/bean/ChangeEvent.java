/*
 * Carries no fields; only its type tells a receiver that something changed.
 */
package com.bradelor.score.bean;

public final class ChangeEvent {

    public ChangeEvent() {
        super();
    }
}
