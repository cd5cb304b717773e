package com.bradelor.completethedelivery.bean;

public class DriverDoor {
    /**
     * This has three states, not a boolean: 0 means self pickup, not "no".
     */
    public int dliver_door; // 1是 -1否 0 自提
}
