package com.bradelor.goods.bean;

/**
 * Search filter. String filters left null and int flags left 0 are how an unset filter looks.
 */
public class SearchGoodsBean {
    public String keyword;  // 搜索关键字
    public String class_id; // 分类编号
    public String brand_id; // 品牌编号
    public String unit_code; // 单位编号
    public int is_img; // 是否有图片
    public int is_close; // 1 筛选已下架商品
}
