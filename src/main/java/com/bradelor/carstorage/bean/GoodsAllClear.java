/*
 * Serializable holder for all_clear and the goods, goods class and brand is-all flags, all stored
 * as plain ints.
 */
package com.bradelor.carstorage.bean;

import java.io.Serializable;

public class GoodsAllClear implements Serializable {

    /**
     * all_clear : 1
     * goods_is_all : 1
     * goods_class_is_all : 1
     * brand_is_all : 1
     */

    public int all_clear;
    public int goods_is_all;
    public int goods_class_is_all;
    public int brand_is_all;
}
