/*
 * Serializable holder for four integer flags from a response, each stored as a plain int with no
 * parsing or checks.
 */
package com.bradelor.carstorage.bean;

import java.io.Serializable;

public class AllClear implements Serializable {

    /**
     * all_clear : 1
     * area_is_all : 1
     * channel_is_all : 1
     * customer_class_is_all : 1
     */

    public int all_clear;
    public int area_is_all;
    public int channel_is_all;
    public int customer_class_is_all;
}
