/*
 * One person's task target and result: counts and amounts as text, a rate and the task kind
 * (task_id).
 */
package com.bradelor.statistics.bean;

public class PerformanceTask {
    public String user_name;
    public String rate;
    public String user_id;
    /**
     * target_count : 2
     */

    public String target_count;
    public String target_amount;
    public String result_count;

    //1:销售额,2:毛利 3进货额
    public String task_id;
    /**
     * Paired with target_amount, as result_count is paired with target_count.
     */
    public String result_amount;
}
