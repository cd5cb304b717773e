package com.bradelor.yucunkuan.bean;

/**
 * A brand in a brand column (prepaid sale brands, return-to-depot brands). num is the count shown
 * on its red badge; isChosed marks the selected brand.
 */
public class Brand {
    public String brand_id;
    public String brand_name;
    public int num;
    public boolean isChosed;
}
