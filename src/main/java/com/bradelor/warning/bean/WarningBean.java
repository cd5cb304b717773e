/*
 * Holds per-category warning values as strings, plus a long time value.
 */
package com.bradelor.warning.bean;

public class WarningBean {
    public long time;
    public String overstock;
    public String scarce;
    public String cycle;//客户拜访周期
    public String deposit;
    public String owed;//欠款
    public String loss;//客户流失
    public String cashing;//回款预警

}
