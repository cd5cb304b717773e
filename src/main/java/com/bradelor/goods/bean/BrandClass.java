/*
 * Pairs a brand_ids string with a list of data of any type.
 */
package com.bradelor.goods.bean;

import java.util.ArrayList;

public class BrandClass<T> {

    public String brand_ids;
    public ArrayList<T> data;

}
