/*
 * Represents a node in an expandable brand tree for the adapter library. getChildNode returns
 * sub1, which stays null until setSub fills it from child or, when child is null, from sub.
 * Equality and hashing use brand_id only, so brand_id must be set. copy builds a detached node
 * whose sub entries are copied recursively, and it clears the selection flag on both the copy and
 * the source.
 */
package com.bradelor.goods.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

//商品品牌管理的子菜单和父菜单
public class GoodsBrand extends BaseExpandNode {

    /**
     * brand_name : 德玛西亚丶之力
     * goods_count : 26
     * id : 4
     * is_close : 1
     * is_close_txt : 启用
     * pid : 1
     * sort : 999
     * type_id : 2
     * brand_id : 4
     * ids : 1_2_4
     * sub : []
     */

    public String brand_name;
    public String goods_count;
    public String id;
    public int is_close;
    public String is_close_txt;
    public int pid;
    public int sort;
    public int type_id;
    public String brand_id;
    public String ids;

    //自定义
    public ArrayList<GoodsBrand> sub;
    /**
     * The child list actually handed to the tree; it is null until setSub runs.
     */
    public ArrayList<BaseNode> sub1;

    public int num;
    public GoodsBrand parent;
    public int level;
    public boolean isChosed;

    public ArrayList<GoodsBrand> child;  //设置数据之后 要调用 setSub方法 这个才是用于子类的


    /**
     * child takes precedence over sub when both are set; if both are null, sub1 keeps whatever it
     * held before.
     */
    public void setSub() {
        if (child != null) {
            sub1 = new ArrayList<>();
            sub1.addAll(child);   //子类的适配器 所有子类都要有child属性
        } else if (sub != null) {
            sub1 = new ArrayList<>();
            sub1.addAll(sub);
        }


    }

    @Override
    public List<BaseNode> getChildNode() {
        return sub1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GoodsBrand that = (GoodsBrand) o;
        // This object's brand_id must be non-null; a null brand_id on the other object just gives
        // false.
        return brand_id.equals(that.brand_id);
    }

    @Override
    public int hashCode() {
        return brand_id.hashCode();
    }

    public GoodsBrand copy() {

        GoodsBrand brand = new GoodsBrand();

        brand.brand_name = this.brand_name;
        brand.goods_count = this.goods_count;
        brand.id = this.id;
        brand.is_close = this.is_close;
        brand.is_close_txt = this.is_close_txt;
        brand.pid = this.pid;
        brand.sort = this.sort;
        brand.type_id = this.type_id;
        brand.brand_id = this.brand_id;
        brand.ids = this.ids;
        brand.num = this.num;
        // parent is shared, not copied, so the copy still points at the source's parent node.
        brand.parent = this.parent;
        brand.level = this.level;
        brand.isChosed = false;
        this.isChosed = false;

        // Only sub is copied, and child is made to reference the new list so setSub builds sub1
        // from the copies; a null or empty sub leaves sub, child and sub1 null on the copy even if
        // the source had child entries.
        if (sub != null && sub.size() > 0) {
            ArrayList<GoodsBrand> list = new ArrayList<>();
            for (GoodsBrand subBrand : sub) {

                list.add(subBrand.copy());
            }
            brand.sub = list;
            brand.child = brand.sub;
            brand.setSub();

        }

        return brand;

    }
}
