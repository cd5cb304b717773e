/*
 * Holds list filter choices and a time range.
 */
package com.bradelor.buyer.bean;

import com.bradelor.commen.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class BoFilterBean {
    /**
     * Ids and positions use -1 for no selection; payStateId starts at -2.
     */
    public int supplierId = -1;
    public String suppName = "";
    public int peopleId = -1;
    public int stockId = -1;
    public int payStateId = -2;
    public String startTime;
    public String endTime;

    /**
     * Epoch milliseconds for the same range as startTime and endTime.
     */
    public long start;
    public long end;
    /**
     * List positions of the current choices, kept next to the matching ids.
     */
    public int supp_pos = -1;
    public int people_pos = -1;
    public int stock_pos = -1;
    public int pay_pos = -1;
    public int inState = -1;//入库状态
    public int inPos = -1;

    {
        // Runs for every new instance before any constructor body. It starts the range at the date
        // TimeUtils.getThreeTime(3) returns and ends it now.
        Date date = TimeUtils.getThreeTime(3).getTime();
        startTime = TimeUtils.getTime(date);
        start = date.getTime();
        endTime = TimeUtils.getDateTime();
        end = Calendar.getInstance().getTime().getTime();
    }
}
