package com.bradelor.carstorage.bean;

import java.util.ArrayList;

/**
 * Wraps a list of CarDeposit items so they can be passed as a single event object.
 */
public class CarDepositEvent {
    public ArrayList<CarDeposit> goods;

    public CarDepositEvent(ArrayList<CarDeposit> goods) {
        this.goods = goods;
    }

    public CarDepositEvent() {
    }
}
