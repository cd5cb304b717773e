/*
 * Holds the filter state for four report tabs, each with its own date range kept both as display
 * text and as a Date. Suffix 0 is for visits, 1 for missed shops, 2 for orders and 3 for
 * receivables. init converts one pair of millisecond timestamps once and passes the same values to
 * all four setters, after which each tab can be changed on its own through its setter. Visits,
 * orders and receivables also keep a selected id, a position and an option list.
 */
package com.bradelor.jobbrief.bean;

import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JobFilterBean {
    //拜访
    public int visitId = -1;
    public int visit_pos = 0;
    public String startTime0;
    public String endTime0;
    public Date start0, end0;
    public List<BaseBean> mVisitList;
    //漏店
    public String startTime1;
    public String endTime1;
    public Date start1, end1;
    //订单
    public String startTime2;
    public String endTime2;
    public Date start2, end2;
    public int orderId = -1;
    public int order_pos = 0;
    public List<BaseBean> mOrderList;
    //回款
    public String startTime3;
    public String endTime3;
    public Date start3, end3;
    public int receiveId = -1;
    public int receive_pos = 0;
    public List<BaseBean> mMoneyList;

    /**
     * start and end are epoch milliseconds truncated to long by the cast; for example 1.9 becomes
     * 1. All four tabs receive the same two Date instances, so changing one Date in place changes
     * it for every tab.
     */
    public void init(double start, double end) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis((long) start);
        Date start_l = startDate.getTime();
        String start_s = TimeUtils.getTime(startDate.getTime());
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis((long) end);
        Date end_l = endDate.getTime();
        String end_s = TimeUtils.getTime(endDate.getTime());
        setVisit(start_s, end_s, start_l, end_l);
        setLeakage(start_s, end_s, start_l, end_l);
        setOrder(start_s, end_s, start_l, end_l);
        setReceive(start_s, end_s, start_l, end_l);
    }

    public void setVisit(String start_s, String end_s, Date start_d, Date end_d) {
        startTime0 = start_s;
        endTime0 = end_s;
        start0 = start_d;
        end0 = end_d;
    }

    public void setLeakage(String start_s, String end_s, Date start_d, Date end_d) {
        startTime1 = start_s;
        endTime1 = end_s;
        start1 = start_d;
        end1 = end_d;
    }

    public void setOrder(String start_s, String end_s, Date start_d, Date end_d) {
        startTime2 = start_s;
        endTime2 = end_s;
        start2 = start_d;
        end2 = end_d;
    }

    public void setReceive(String start_s, String end_s, Date start_d, Date end_d) {
        startTime3 = start_s;
        endTime3 = end_s;
        start3 = start_d;
        end3 = end_d;
    }
}
