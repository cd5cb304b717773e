/*
 * Driver record with depot details; string conversion shows only the name.
 */
package com.bradelor.shop.bean;

import androidx.annotation.NonNull;

public class Driver {
    public String id;
    public String name;
    public String mobile;
    public String depot_id;
    public String depot_name;
    public String depot_carno;

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
