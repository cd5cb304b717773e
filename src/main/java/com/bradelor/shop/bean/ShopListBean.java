/*
 * A list of shop rows together with a total count.
 */
package com.bradelor.shop.bean;

import java.util.ArrayList;

public class ShopListBean {

    /**
     * total : 0
     * rows : []
     */

    public int total;
    public ArrayList<ShopBean> rows;
}
