/*
 * A page of class results: a total count kept as text, plus the rows.
 */
package com.bradelor.goods.bean;

import java.util.ArrayList;

public class ClassBean {

    public String total;

    public ArrayList<GoodsClass> rows;
}
