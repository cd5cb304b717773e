/*
 * Serializable set of integer counts, one for each check category named by a field, such as
 * deposit, fee, goods or attendance.
 */
package com.bradelor.home.bean;

import java.io.Serializable;

public class UnCheckResult implements Serializable {
    public int deposit_check;
    public int fee_check;
    public int paid_check;
    public int goods_check;
    public int allot_check;
    public int order_send;
    public int attend_check;
}
