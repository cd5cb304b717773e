/*
 * One labelled value of a commission period, such as key 周期 with value "2019-03 - 2019-03".
 */
package com.bradelor.statistics.bean;

public class CommissionNumBean {
    /**
     * phase_id : 1
     * key : 周期
     * value : 2019-03 - 2019-03
     */

    public String phase_id;
    public String key;
    public String value;

    /**
     * Any view that shows items through toString shows only value, so a list of these displays
     * "2019-03 - 2019-03" rather than the key; a null value gives null.
     */
    @Override
    public String toString() {
        return value;
    }
}
