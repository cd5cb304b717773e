/*
 * Extends Display with its photo list, goods and cash phases. The modelcashphase entries are
 * expandable nodes whose rows come from ModelcashphaseBean.setSub, which also points each
 * DisplayGoods in a phase back at its phase. The dealer field is separate from the inherited
 * dealer_info, although both use the top-level DealerInfoBean.
 */
package com.bradelor.display.bean;

import com.bradelor.commen.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DisplayInfo extends Display {
    /**
     * id : 78
     * name : 约翰斯顿撒地方
     * content : 说的撒地方
     * start_time : 2019-04-23
     * end_time : 2019-04-26
     * type : 1
     * cash_phase_num : 5
     * status : 1
     * modelphoto :
     * modelgoods : [{"id":23,"goods_id":2,"goods_name":"怕电梯","specs":"","display_type_text":"","steemStr":""},{"id":24,"goods_id":4,"goods_name":"冻70货","specs":"","display_type_text":"","steemStr":""},{"id":25,"goods_id":7,"goods_name":"啊地方","specs":"","display_type_text":"","steemStr":""}]
     * modelcashphase : [{"id":"1","title":"约翰斯顿恢复后","total_amount":"23","time_text":"","remark":"柔苏","arr_display_date":[]},{"id":"2","title":"的法国空前绝后","total_amount":"235","time_text":"4~27号","remark":"得知犯法","arr_display_date":[3,4,5,6,9,10,11,12,13,16,17,18,19,20,23,24,25,26,27]},{"id":"3","title":"的解放后","total_amount":"236647","time_text":"11~27号","remark":"的发送到达","arr_display_date":[11,12,13,16,17,18,19,20,23,24,25,26,27]}]
     * show_day : 2
     * cash_type : 0
     * cash_type_text : 无
     * ok_cust_num : 0
     * cust_limit : 0
     * dealer_id : 28
     * status_text : 生效中
     * type_text : 开放赠品
     */


    public ArrayList<BaseBean> arr_display_type;//不陈列标识 数量或者其他
    public List<ModelphotoBean> modelphoto;
    public List<DisplayGoods> modelgoods;
    public List<ModelcashphaseBean> modelcashphase;
    public DealerInfoBean dealer;
    public List<BaseBean> arr_unit_id;


    /**
     * Nested here, so it is a different type from DisplayBean.ModelphotoBean; info is an Object,
     * so its content must be type-checked before use.
     */
    public static class ModelphotoBean {
        /**
         * id : 65
         */

        public int id;
        public String title;
        public int model_id;
        public Object info;

    }




}
