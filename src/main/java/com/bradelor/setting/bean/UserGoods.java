/*
 * Serializable goods entry holding an id, name, specs, its brand id and an is_rel flag.
 */
package com.bradelor.setting.bean;

import java.io.Serializable;

public class UserGoods implements Serializable {
    public String goods_id;
    public String goods_name;
    public String specs;
    public String brand_id;
    public int is_rel;
}
