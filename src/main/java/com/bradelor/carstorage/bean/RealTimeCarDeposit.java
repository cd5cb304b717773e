/*
 * Holds a real-time car stock response: depot info, the total count and amount as strings, and a
 * list of CarDeposit lines.
 */
package com.bradelor.carstorage.bean;

import java.util.List;

public class RealTimeCarDeposit {

    /**
     * depot_info : {"depot_id":"2","depot_address":"二级区域五：中小学","parent_id":"87","street":"由言","depot_type":"2","depot_carno":"滩"}
     * list : [{"goods_id":"106","goods_name":"实时迪奥","goods_type":"1","specs":"2582ml|8421g主","goods_unit":"第四|第六","cv":"1.0000|3633.0000","empty_num":"0","sell_price":"0.00|0.00"},{"goods_id":"130","goods_name":"实时功夫茶","goods_type":"1","specs":"7419ml","goods_unit":"第四","cv":"1.0000","empty_num":"12","sell_price":"0.00"}]
     * total_count : 12
     * total_amount : 0.00
     */

    public DepotInfo depot_info;
    public String total_count;
    public String total_amount;
    public List<CarDeposit> list;


    /**
     * Only depot_name, depot_type and depot_carno are mapped here. Other keys in the sample, such
     * as depot_id or street, have no field to receive them.
     */
    public static class DepotInfo {
        /**
         * depot_id : 2
         * depot_address : 二级区域五：中小学
         * parent_id : 87
         * street : 由言
         * depot_type : 2
         * depot_carno : 滩
         */

        public String depot_name;
        public int depot_type;
        public String depot_carno;

    }
}
