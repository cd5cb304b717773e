/*
 * Holds one payment row with a numeric type, a display name, an amount and a remark.
 */
package com.bradelor.yucunkuan.bean;

import com.bradelor.commen.utils.StringUtils;

public class PayDataBean {
    public int pay_type;
    public String pay_name;
    public String money;
    public String remark;

    public PayDataBean() {

    }

    /**
     * Takes the type as text and converts it to the int field through StringUtils.toInt.
     */
    public PayDataBean(String payType, String pay_name) {
        pay_type = StringUtils.toInt(payType);
        this.pay_name = pay_name;
    }

    @Override
    public String toString() {
        // The remark field is left out of this text.
        return "PayDataBean{" +
                "pay_type=" + pay_type +
                ", pay_name='" + pay_name + '\'' +
                ", money=" + money +
                '}';
    }

}
