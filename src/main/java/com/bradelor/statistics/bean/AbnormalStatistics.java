package com.bradelor.statistics.bean;

/**
 * All fields are text, even counts; month arrives zero-padded, as in "01".
 */
public class AbnormalStatistics {

    /**
     * id : 2
     * month : 01
     * user_name : 司机
     * attend : 12
     * visit : 4
     * photo : 3
     * user_id : 2827827
     */

    public String id;
    public String month;
    public String user_name;
    public String mobile;
    public String attend;
    public String visit;
    public String photo;
    public String user_id;
}
