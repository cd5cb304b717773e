/*
 * Pairs one amount-and-gift edit event with one goods-limit edit event. Neither argument is
 * checked, so either field may hold null.
 */
package com.bradelor.yucunkuan.bean;

public class PreDepositChangeEvent {
    public PreDepositOrderUpEvent upEvent;
    public PreDepositOrderUpLimitEvent limitEvent;

    public PreDepositChangeEvent(PreDepositOrderUpEvent upEvent, PreDepositOrderUpLimitEvent limitEvent) {
        this.upEvent = upEvent;
        this.limitEvent = limitEvent;
    }
}
