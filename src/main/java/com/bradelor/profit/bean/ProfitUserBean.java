/*
 * Reuses the customer report header and bill rows as a flat, non-expandable bill list.
 */
package com.bradelor.profit.bean;

import java.io.Serializable;
import java.util.List;

public class ProfitUserBean implements Serializable
{

    public ProfitCustBean.InfoBean info;

    public List<ProfitCustBean.ListBean.SubListBean> list;

}
