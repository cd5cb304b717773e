/*
 * Filter values: a type, a user id, and start and end times kept as strings.
 */
package com.bradelor.print.bean;

public class CommissionSearchBean {

    public int type;
    public String userId;
    public String endTime;
    public String startTime;
}
