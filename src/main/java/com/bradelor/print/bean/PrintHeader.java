/*
 * Generic print data. goods, head and footer each come in a default and an _80 variant.
 * detail_array holds a section of type T chosen by the class that uses it, as SummaryByOrder does
 * with DetailArrayBean.
 */
package com.bradelor.print.bean;

import java.util.List;

public class PrintHeader<T> {

    public List<PrintGoods> goods_80;
    public List<PrintGoods> goods;
    public List<String> footer_80;
    public List<String> footer;
    public List<String> head_80;
    public List<String> head;
    public String bottom;
    public String company;
    public String auth;
    public String url;
    public T detail_array;
    public String sign_url;
}
