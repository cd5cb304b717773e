/*
 * One goods image; GoodsListAdapter shows the first whose is_default is 1.
 */
package com.bradelor.goods.bean;

public class GoodsImage {

    /**
     * id : 128
     * is_default : 1
     */

    public int id;
    public String img_url;
    public int is_default;
}
