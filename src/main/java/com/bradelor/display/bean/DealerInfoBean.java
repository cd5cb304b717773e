/*
 * Identifies a dealer by id and name for records that reference one.
 */
package com.bradelor.display.bean;

public class DealerInfoBean {
    /**
     * id : 102
     */

    public int id;
    public String name;
}
