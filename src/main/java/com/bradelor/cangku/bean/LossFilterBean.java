/*
 * Holds loss-order filter criteria. The default range starts at the date from
 * TimeUtils.getThreeTime(3) and ends at the time the bean is created.
 */
package com.bradelor.cangku.bean;

import com.bradelor.commen.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class LossFilterBean {
    public String keyword; //报损单号
    public int status; //1:待报损; 2:待审批; 3:已同意; 4:已拒绝
    /**
     * -1 marks that no depot is chosen; stock_pos uses the same convention.
     */
    public int stockId = -1;
    /**
     * Field initialisers run in declaration order, so date must stay above startTime and start,
     * which read it.
     */
    private Date date = TimeUtils.getThreeTime(3).getTime();
    public String startTime = TimeUtils.getTime(date);
    public long start = date.getTime();
    public String endTime = TimeUtils.getDateTime();
    public long end = Calendar.getInstance().getTime().getTime();
    public int stock_pos = -1;
}
