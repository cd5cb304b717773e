/*
 * Serializable pairing of a scheme id with an Integer list whose elements are boxed and may be
 * null.
 */
package com.bradelor.sale.bean;

import java.io.Serializable;
import java.util.List;

public class SchemeBean implements Serializable {
    public int scheme_id;
    public List<Integer> goods;
}
