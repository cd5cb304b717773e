/*
 * A page of brand results: a total count kept as text, plus the rows.
 */
package com.bradelor.goods.bean;

import java.util.ArrayList;

public class BrandBean {

    public String total;

    public ArrayList<GoodsBrand> rows;
}
