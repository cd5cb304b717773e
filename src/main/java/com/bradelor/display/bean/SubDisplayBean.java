package com.bradelor.display.bean;

/**
 * One cash phase of a display order as submitted (sent as JSON). An empty one is posted sticky to
 * tell the display list to reload.
 */
public class SubDisplayBean {
    public String phase_id;
    public String title;
    public String time;
    public String remark;
    public String total_amount;
}
