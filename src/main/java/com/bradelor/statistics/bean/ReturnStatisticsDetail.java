package com.bradelor.statistics.bean;

import java.util.List;

/**
 * In the sample, total_money -6.00 is the refund types -5.00 + -1.00.
 */
public class ReturnStatisticsDetail {

    /**
     * total_money : -6.00(合计金额)
     * user_name : 联想业务员（业务员名称）
     * refund_type : [{"name":"现金","money":"-5.00","type":"1"},{"name":"微信","money":"-1.00","type":"2"}]
     */


    public String total_money;//合计金额
    public String mobile;//业务员电话
    public String user_name;//业务员名称

    public List<ReturnStatisticCust> cust_list;
    public List<RefundTypeBean> refund_type;

}
