package com.bradelor.carstorage.bean;

import java.util.List;

/**
 * Wraps a car stock flow response: a count held as a string and a list of CarLoadingBean entries,
 * each with bill number, type, status and depot ids.
 */
public class CarLoadingResult {


    /**
     * pay_count : 2
     * list : [{"id":3466,"bill_no":"ckd201902150001","type":2,"create_at":"2019-02-15 20:45:17","status":1,"status_text":"已完成","type_text":"车销出库单","out_id":698,"in_id":690},{"id":3465,"bill_no":"gzrkd201902150001","type":30,"create_at":"2019-02-15 20:47:20","status":1,"status_text":"已完成","type_text":"退货单","out_id":690,"in_id":708}]
     */
    /**
     * 车流水
     */

    public String pay_count;
    public List<CarLoadingBean> list;

}
