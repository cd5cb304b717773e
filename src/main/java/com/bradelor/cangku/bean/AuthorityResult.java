/*
 * Pairs a depot name with the list of staff permission records returned for it.
 */
package com.bradelor.cangku.bean;

import java.util.List;

public class AuthorityResult {

    public String depot_name;
    public List<AuthorityBean> list;
}
