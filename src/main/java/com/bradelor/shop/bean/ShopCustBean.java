/*
 * Carries a list of staff IDs with their joined display names.
 */
package com.bradelor.shop.bean;

import java.util.List;

public class ShopCustBean {

    /**
     * staff_id : [1,2,3]
     * staff_name : 张三/李四/王五
     */

    public List<String> staff_id;
    public String staff_name;
}
