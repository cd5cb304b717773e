/*
 * Commission scheme summary row that renders as its title.
 */
package com.bradelor.setting.bean;

public class CommissionNorListBean {
    /**
     * "comm_id": "1",
     * "title": "28-28",
     * "user_count": "1"
     */
    public int comm_id;
    public String title;
    public int user_count;
    public int status;

    /**
     * Text rendering of the row is just the title.
     */
    @Override
    public String toString() {
        return title;
    }
}
