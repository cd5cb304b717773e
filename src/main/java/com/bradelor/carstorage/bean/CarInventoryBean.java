package com.bradelor.carstorage.bean;

import java.util.List;

/**
 * Holds a car stock-check list response: the check id, a status, the depot name and a list of
 * check records.
 */
public class CarInventoryBean {

    /**
     * data : [{"id":1,"create_at":"2019-12-05 10:29:32","status":1,"status_type":-1,"create_at_turn":"2019-12-05","verify_status":1,"verify_status_text":"通过"}]
     * check_id : 1
     * status : 0
     */

    public int check_id;
    public int status;
    public String depot_name;
    public List<DataBean> data;

    /**
     * One check record with its id, creation time, status codes and verification result.
     */
    public static class DataBean {
        /**
         * id : 1
         * create_at : 2019-12-05 10:29:32
         * status : 1
         * status_type : -1
         * create_at_turn : 2019-12-05
         * verify_status : 1
         * verify_status_text : 通过
         */

        public String check_name;
        public String create_at;
        public int id;
        public int status;
        public int status_type;
        public String create_at_turn;
        public String depot_name;
        public int verify_status;
        public String verify_status_text;

        /**
         * Returns only create_at_turn, so an adapter that shows items through toString lists each
         * record by that date string.
         */
        @Override
        public String toString() {
            return create_at_turn;
        }
    }
}
