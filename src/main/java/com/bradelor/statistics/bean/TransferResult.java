/*
 * Transfer list results: the unchecked and overall totals as text, plus the TransferListBean rows
 * in list. The sample sends status as text such as "1", while TransferListBean holds it as int.
 */
package com.bradelor.statistics.bean;

import java.io.Serializable;
import java.util.List;

public class TransferResult implements Serializable {


    /**
     * total_uncheck : -10.00
     * total_amount : 100.00
     * list : [{"money":"-10.00","id":"3","create_at":"2019-08-21 18:23","title":"手续费","status":"1"},{"money":"-20.00","id":"2","create_at":"2019-08-21 18:15","title":"1111","status":"1"},{"money":"100.00","id":"1","create_at":"2019-08-21 17:42","title":"2222","status":"2"}]
     */

    public String total_uncheck;
    public String total_amount;
    public List<TransferListBean> list;

}
