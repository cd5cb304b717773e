/*
 * Stock movements of one goods item in one depot. rows holds a running sum (heji), the depot and
 * goods header (info) and the movement records (list). Every nested class implements Serializable,
 * which is needed because serializing the outer object writes every object it references; a field
 * of a non-serializable type would throw NotSerializableException.
 */
package com.bradelor.statistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * total is the record count as text, "40" in the sample.
 */
public class EmployStockBean implements Serializable {


    /**
     * total : 40
     * rows : {"heji":"0","info":{"depot_name":"隆海二小组","goods_name":"乐事果冻橙","goods_convert":"0C6","goods_spec":"50克"},"list":[{"depot_id":"2","delete_at":null,"status":"2","new_num":"2.1-","dealer_id":"1","goods_id":"173","type_text":null,"type":"2","status_text":"已转出","update_at":"2020-01-17 10:43","create_at":"2020-01-17 10:43","id":"4","goods_num":"3","bill_id":2,"bill_code":"TSN20200117104356","occ_no":"336","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"1.2","dealer_id":"1","goods_id":"258","type_text":null,"type":"1","status_text":"已转出","update_at":"2020-01-17 10:43","create_at":"2020-01-17 10:38","id":"2","goods_num":"2","bill_id":1,"bill_code":"TSN20200117103848","occ_no":"335","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"96.6","dealer_id":"1","goods_id":"258","type_text":null,"type":"1","status_text":"已转出","update_at":"2020-01-17 10:42","create_at":"2020-01-17 10:38","id":"1","goods_num":"100","bill_id":1,"bill_code":"TSN20200117103848","occ_no":"335","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"2","dealer_id":"1","goods_id":"173","type_text":null,"type":"1","status_text":"未下单","update_at":"2020-01-17 10:38","create_at":"2020-01-17 10:37","id":"10221855","goods_num":"5","bill_id":10221855,"bill_code":"TPB20200117103729","occ_no":"337","bill_type":2},{"depot_id":"2","delete_at":null,"status":"2","new_num":"3","dealer_id":"1","goods_id":"173","type_text":null,"type":"3","status_text":"已转出","update_at":"2020-01-17 10:38","create_at":"2020-01-17 10:30","id":"10221854","goods_num":"1","bill_id":10221854,"bill_code":"RK20200117103036","occ_no":"332","bill_type":1},{"depot_id":"2","delete_at":null,"status":"1","new_num":"96.6","dealer_id":"1","goods_id":"258","type_text":null,"type":"3","status_text":"已转出","update_at":"2020-01-17 10:32","create_at":"2020-01-17 10:30","id":"10221853","goods_num":"2","bill_id":10221853,"bill_code":"RK20200117103000","occ_no":"333","bill_type":1},{"depot_id":"2","delete_at":null,"status":"2","new_num":"0","dealer_id":"1","goods_id":"173","type_text":null,"type":"1","status_text":"已转出","update_at":"2020-01-14 15:41","create_at":"2020-01-13 18:56","id":"3","goods_num":"2","bill_id":3,"bill_code":"TSN20200114154122","occ_no":"301","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"1","dealer_id":"1","goods_id":"258","type_text":null,"type":"2","status_text":"已转出","update_at":"2020-01-10 17:54","create_at":"2020-01-10 17:54","id":"3","goods_num":"1","bill_id":3,"bill_code":"TSN20200110175437","occ_no":"269","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"96.8","dealer_id":"1","goods_id":"258","type_text":null,"type":"2","status_text":"已转出","update_at":"2020-01-08 18:33","create_at":"2020-01-08 18:32","id":"2","goods_num":"20","bill_id":2,"bill_code":"TSN20200108183250","occ_no":"254","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"100","dealer_id":"1","goods_id":"258","type_text":null,"type":"1","status_text":"已转出","update_at":"2020-01-08 18:32","create_at":"2020-01-08 18:30","id":"1","goods_num":"3","bill_id":1,"bill_code":"TSN20200108183031","occ_no":"253","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"97","dealer_id":"1","goods_id":"384","type_text":null,"type":"2","status_text":"已转出","update_at":"2020-01-07 18:40","create_at":"2020-01-07 18:40","id":"1","goods_num":"3","bill_id":1,"bill_code":"TSN20200107184040","occ_no":"213","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"999","dealer_id":"1","goods_id":"173","type_text":null,"type":"1","status_text":"已转出","update_at":"2020-01-07 15:08","create_at":"2020-01-07 15:08","id":"1","goods_num":"1","bill_id":1,"bill_code":"TSN20200107150815","occ_no":"206","bill_type":3},{"depot_id":"2","delete_at":null,"status":"2","new_num":"0","dealer_id":"1","goods_id":"113","type_text":null,"type":"1","status_text":"已转出","update_at":"2019-12-30 15:38","create_at":"2019-12-30 15:38","id":"2","goods_num":"2","bill_id":2,"bill_code":"TSN20191230153829","occ_no":"42","bill_type":3}]}
     */

    public String total;
    /**
     * A single object, not a list, despite its name.
     */
    public RowsBean rows;

    /**
     * Holds the running sum as text ("0" in the sample), the header and the records.
     */
    public static class RowsBean implements Serializable {
        /**
         * heji : 0
         * info : {"depot_name":"隆海二小组","goods_name":"乐事果冻橙","goods_convert":"0C6","goods_spec":"50克"}
         * list : [{"depot_id":"2","delete_at":null,"status":"2","new_num":"2.1-","dealer_id":"1","goods_id":"173","type_text":null,"type":"2","status_text":"已转出","update_at":"2020-01-17 10:43","create_at":"2020-01-17 10:43","id":"4","goods_num":"3","bill_id":2,"bill_code":"TSN20200117104356","occ_no":"336","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"1.2","dealer_id":"1","goods_id":"258","type_text":null,"type":"1","status_text":"已转出","update_at":"2020-01-17 10:43","create_at":"2020-01-17 10:38","id":"2","goods_num":"2","bill_id":1,"bill_code":"TSN20200117103848","occ_no":"335","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"96.6","dealer_id":"1","goods_id":"258","type_text":null,"type":"1","status_text":"已转出","update_at":"2020-01-17 10:42","create_at":"2020-01-17 10:38","id":"1","goods_num":"100","bill_id":1,"bill_code":"TSN20200117103848","occ_no":"335","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"2","dealer_id":"1","goods_id":"173","type_text":null,"type":"1","status_text":"未下单","update_at":"2020-01-17 10:38","create_at":"2020-01-17 10:37","id":"10221855","goods_num":"5","bill_id":10221855,"bill_code":"TPB20200117103729","occ_no":"337","bill_type":2},{"depot_id":"2","delete_at":null,"status":"2","new_num":"3","dealer_id":"1","goods_id":"173","type_text":null,"type":"3","status_text":"已转出","update_at":"2020-01-17 10:38","create_at":"2020-01-17 10:30","id":"10221854","goods_num":"1","bill_id":10221854,"bill_code":"RK20200117103036","occ_no":"332","bill_type":1},{"depot_id":"2","delete_at":null,"status":"1","new_num":"96.6","dealer_id":"1","goods_id":"258","type_text":null,"type":"3","status_text":"已转出","update_at":"2020-01-17 10:32","create_at":"2020-01-17 10:30","id":"10221853","goods_num":"2","bill_id":10221853,"bill_code":"RK20200117103000","occ_no":"333","bill_type":1},{"depot_id":"2","delete_at":null,"status":"2","new_num":"0","dealer_id":"1","goods_id":"173","type_text":null,"type":"1","status_text":"已转出","update_at":"2020-01-14 15:41","create_at":"2020-01-13 18:56","id":"3","goods_num":"2","bill_id":3,"bill_code":"TSN20200114154122","occ_no":"301","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"1","dealer_id":"1","goods_id":"258","type_text":null,"type":"2","status_text":"已转出","update_at":"2020-01-10 17:54","create_at":"2020-01-10 17:54","id":"3","goods_num":"1","bill_id":3,"bill_code":"TSN20200110175437","occ_no":"269","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"96.8","dealer_id":"1","goods_id":"258","type_text":null,"type":"2","status_text":"已转出","update_at":"2020-01-08 18:33","create_at":"2020-01-08 18:32","id":"2","goods_num":"20","bill_id":2,"bill_code":"TSN20200108183250","occ_no":"254","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"100","dealer_id":"1","goods_id":"258","type_text":null,"type":"1","status_text":"已转出","update_at":"2020-01-08 18:32","create_at":"2020-01-08 18:30","id":"1","goods_num":"3","bill_id":1,"bill_code":"TSN20200108183031","occ_no":"253","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"97","dealer_id":"1","goods_id":"384","type_text":null,"type":"2","status_text":"已转出","update_at":"2020-01-07 18:40","create_at":"2020-01-07 18:40","id":"1","goods_num":"3","bill_id":1,"bill_code":"TSN20200107184040","occ_no":"213","bill_type":3},{"depot_id":"2","delete_at":null,"status":"1","new_num":"999","dealer_id":"1","goods_id":"173","type_text":null,"type":"1","status_text":"已转出","update_at":"2020-01-07 15:08","create_at":"2020-01-07 15:08","id":"1","goods_num":"1","bill_id":1,"bill_code":"TSN20200107150815","occ_no":"206","bill_type":3},{"depot_id":"2","delete_at":null,"status":"2","new_num":"0","dealer_id":"1","goods_id":"113","type_text":null,"type":"1","status_text":"已转出","update_at":"2019-12-30 15:38","create_at":"2019-12-30 15:38","id":"2","goods_num":"2","bill_id":2,"bill_code":"TSN20191230153829","occ_no":"42","bill_type":3}]
         */


        public String heji;
        public InfoBean info;
        /**
         * The sample is ordered by create_at, newest first.
         */
        public List<OrderBean> list;

    }

    /**
     * Display text only: depot name, goods name, unit text (goods_convert) and spec, such as
     * "50克".
     */
    public static class InfoBean implements Serializable {
        /**
         * depot_name : 隆海二小组
         * goods_name : 乐事果冻橙
         * goods_convert : 0C6
         * goods_spec : 50克
         */

        public String depot_name;
        public String goods_name;
        public String goods_convert;
        public String goods_spec;
    }

    /**
     * One stock movement. Most values are text; only bill_id and bill_type are int. In the sample,
     * bill_code prefixes go with bill_type: TSN with 3, TPB with 2 and RK with 1.
     */
    public static class OrderBean implements Serializable {
        /**
         * depot_id : 2
         * delete_at : null
         * new_num : 2.1-
         * dealer_id : 1
         * goods_id : 173
         * type_text : null
         * type : 2
         * status_text : 已转出
         * update_at : 2020-01-17 10:43
         * create_at : 2020-01-17 10:43
         * id : 4
         * goods_num : 3
         * bill_id : 2
         * bill_code : TSN20200117104356
         * occ_no : 336
         * bill_type : 3
         */

        public String depot_id;
        /**
         * Not always a plain number; the sample includes "2.1-", so Double.parseDouble on it would
         * throw NumberFormatException.
         */
        public String new_num;
        public String dealer_id;
        public String goods_id;
        /**
         * type is text ("1", "2" or "3" in the sample), separate from the status text. The
         * sample's status key has no field here.
         */
        public String type;
        /**
         * Display text; the sample shows 已转出 and 未下单.
         */
        public String status_text;
        public String update_at;
        public String create_at;
        /**
         * id is text, while the sample gives the same value as a number in bill_id.
         */
        public String id;
        public String goods_num;
        public int bill_id;
        public String bill_code;
        public String occ_no;
        public int bill_type;
        /**
         * delete_at and type_text are null in the sample, so callers must allow null.
         */
        public String delete_at;
        public String type_text;
    }
}
