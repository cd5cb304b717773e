/*
 * Plain string holder for one request's start and end date and time, status text and day.
 */
package com.bradelor.home.bean;

public class SignAskBean {
    public String end_date;
    public String start_time;
    public String start_date;
    public String end_time;
    public String status_text;
    public String day;
}
