package com.bradelor.shop.bean;

/**
 * One visit photo as listed in an upload's files_list: its photo type and the image.
 */
public class ShopTakeBean {
    public String type_id;
    public String img;

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
