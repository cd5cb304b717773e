/*
 * Photo type option with a local check flag; its string form is type_name.
 */
package com.bradelor.shop.bean;

import androidx.annotation.NonNull;

public class PhotoTypeBean {
    public String id;
    public String type_name;
    public boolean isCheck;

    @NonNull
    @Override
    public String toString() {
        return type_name;
    }
}
