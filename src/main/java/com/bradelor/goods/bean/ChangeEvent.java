package com.bradelor.goods.bean;

//编辑商品的页面 修改了图片的排序数字 规格 促销政策的修改
public class ChangeEvent {
}
