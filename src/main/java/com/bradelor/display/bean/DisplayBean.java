/*
 * Holds one customer's display record and the list trees built from it. modelphoto feeds
 * DisplayPhotoGridViewAdapter, and each CustomercashphaseBean is an expandable node whose children
 * come from setSub: the phase's goods, then a summary row, then a button row while the phase is
 * open and isCheck is neither 1 nor 2. The summary and button rows reuse GoodsInfoBean and carry
 * phase amounts in fields named for goods data, so a renderer must read GoodsInfoBean.type to tell
 * which kind of row it has.
 */
package com.bradelor.display.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class DisplayBean {
    /**
     * no : 08012582344
     * staff_id : 3
     * display_name : 撒地方恢复
     * expected : 恢复违法的恢复代替发生发生
     * display_content : sedfsdfsdf
     * start_time : 2019-03-01
     * end_time : 2019-04-10
     * step_status : 1
     * step_status_text : 审核中
     * step : 1
     * step_text : 提交
     * status : 1
     * status_text : 生效中
     * create_at : 2019-03-31 0:00:00
     * show_day : 0
     * d_cust_id :
     * staff_info : {"id":3}
     * model_id : 46
     * cash_phase_num : 3
     * dealer_id : 28
     * check_time :
     * cust_info : null
     * dealer_info : {"id":28}
     * modelphoto : [{"id":4,"title":"分外分","info":"","d_phote_id":2,"num":2},{"id":5,"title":"婆婆","info":"","d_phote_id":2,"num":2},{"id":6,"title":"方法","info":"","d_phote_id":2,"num":1}]
     * modelgoods : [{"id":2,"goods_id":110,"specs":"","display_date_text":"","goods_name":"发送发送","arr_imgs":[],"min_unit_number":"","arr_d_goods_id":[]},{"id":3,"goods_id":113,"specs":"","display_date_text":"","goods_name":"的撒大方由","arr_imgs":[],"min_unit_number":"由于任务","arr_d_goods_id":[1,61,62,63]}]
     * customercashphase : [{"d_phase_id":1,"title":"第1期","total":"10","replace_amount":"10","is_end":1,"time_text":"2019-03-31","arr_goods":[{"goods_id":110,"specs":"","goods_name":"发送发送","disable":1,"min_unit_number":0,"goods_value":"直送老庙","panName":"中越合作","convert_unit":"","is_end":0,"arr_convert_unit":[]},{"goods_id":113,"specs":"","goods_name":"的撒大方由","disable":1,"min_unit_number":0,"goods_value":"得撒大范德萨撒地方","panName":"中越合作","convert_unit":"","is_end":0,"arr_convert_unit":[]}]}]
     */

    public String no;
    public int staff_id;
    public String display_name;
    public String expected;
    public String display_content;
    public String start_time;
    public String end_time;
    public int step_status;
    public String step_status_text;
    public int step;
    public String step_text;
    public int status;
    public String status_text;
    public String create_at;
    public int show_day;// 0-全陈列，1-27号法则，2-其他陈列
    public int d_cust_id;
    public int cust_id;
    public StaffInfoBean staff_info;
    public int model_id;
    public String cash_phase_num;//total phase num 第多少期
    public int dealer_id;
    public String check_time;
    public String expect;
    /**
     * cust_info can be null, as in the sample, so it must be checked before id or cust_name are
     * read.
     */
    public CustInfo cust_info;
    /**
     * Inside DisplayBean the nested DealerInfoBean shadows the top-level class, so this field has
     * the type DisplayBean.DealerInfoBean.
     */
    public DealerInfoBean dealer_info;
    public List<ModelphotoBean> modelphoto;
    public List<ModelgoodsBean> modelgoods;
    public List<CustomercashphaseBean> customercashphase;



    public static class CustInfo {
        /**
         * id : 4
         */

        public int id;
        public String cust_name;
    }

    public static class StaffInfoBean {
        /**
         * id : 3
         */

        public int id;
        public String mobile;
        public String user_name;
    }

    public static class DealerInfoBean {
        /**
         * id : 28
         */

        public int id;
        public String name;
    }


    /**
     * One required photo; DisplayPhotoGridViewAdapter shows its title with num and upload_num and
     * loads url into the grid cell.
     */
    public static class ModelphotoBean {
        /**
         * id : 4
         * title : 分外分
         * info :
         * d_phote_id : 2
         * num : 2
         */

        public String id;
        public String title;
        public int num;
        public String info;
        public String photo_id;
        /**
         * upload_num 0 selects the plain title(num) label in the grid; any other value gives
         * title(upload_num/num).
         */
        public int upload_num;
        public String url;

        @Override
        public String toString() {
            return title;
        }
    }

    // 产品类型为实过，最低单位换算和商品编号数组备用
    public static class ModelgoodsBean {
        /**
         * id : 3
         * goods_id : 113
         * specs :
         * display_date_text :
         * goods_name : 的撒大方由
         * arr_imgs : []
         * min_unit_number : 由于任务
         * arr_d_goods_id : [1,61,62,63]
         */

        public int goods_id;
        public String goods_name;
        public String display_type_text;
        public String specs;
        public String min_unit_number;//最低单位换算
        public List<String> goods_imgs;
        public List<Integer> arr_d_goods_id;
        public String str_unit;
    }

    /**
     * An expandable phase node; getChildNode returns sub, which stays null until setSub runs, so
     * the phase has no children before then.
     */
    public static class CustomercashphaseBean extends BaseExpandNode {

        public int d_phase_id;
        public String title;
        public String total;
        public String replace_amount;
        public int is_end;// 0-新增的期数（还可以编辑），1-已完成；0-进行中（还可以编辑）；结算单-审批通过（1-2=-1）为结束期

        /**
         * step_status 1 keeps setSub from adding the button row even when the phase has not ended.
         */
        public int step_status;
        public String is_end_text;
        public String time_text;
        public String remark;
        public String expect_total;// 期初总额
        public List<GoodsInfoBean> goods_info;
        public List<BaseNode> sub; // 默认列表//能编辑的显示陈列记录按钮，只读不显示按钮，审核显示明细图标
        /**
         * Builds sub from goods_info and returns it; with a null goods_info nothing changes and
         * the previous sub, possibly null, is returned. The extra rows are appended to goods_info
         * itself, so a second call adds another summary row and possibly another button row, and
         * the method is to be called once per phase. Example: two goods with is_end 0, step_status
         * 0 and isCheck 0 give four children (goods, goods, summary, button); with isCheck 1 they
         * give three.
         */
        public List<BaseNode> setSub(int isCheck) {//1,审核(不要陈列记录)，2定时器
            if (goods_info != null) {
                sub = new ArrayList<>();

                if (goods_info != null) {
                    // type 4 marks the summary row, whose amounts sit in fields that normally hold
                    // goods data.
                    GoodsInfoBean bean = new GoodsInfoBean();
                    bean.goods_value = replace_amount;
                    bean.str_unit = total;
                    bean.specs = expect_total;
                    bean.type = 4;

                    goods_info.add(bean);
                    if (is_end != 1&&step_status!=1&&isCheck != 1&&isCheck!=2) {//陈列中才能显示陈列明细按钮
                        GoodsInfoBean buttonRow = new GoodsInfoBean();
                        // goods_id holds the phase id here, so the button row identifies which
                        // phase it belongs to.
                        buttonRow.goods_id = d_phase_id;
                        buttonRow.goods_value = replace_amount;
                        buttonRow.str_unit = total;
                        buttonRow.specs = expect_total;
                        buttonRow.type = 2;
                        buttonRow.is_end = is_end;
                        goods_info.add(buttonRow);
                    }
                }
                // The summary and button rows were appended to goods_info first, so in sub they
                // come after all goods.
                sub.addAll(goods_info);
            }

            return sub;
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return sub;
        }

        //当前期替换：replace_amount，期初总额：expect_total，期末总额：total
        public static class GoodsInfoBean extends BaseNode {

            /**
             * A leaf row of a phase whose getChildNode returns null. Rows built by setSub have
             * type 4 (summary) or 2 (button), while the other goods rows come from goods_info
             * itself.
             */
            public int goods_id;
            public String goods_name;
            public String specs;

            /**
             * goods_convert : 1箱1条
             * goods_value : 15箱25条
             */
            public String goods_value;

            public int total_min_convert_number;
            public String str_convert_unit;
            public String str_unit;
            public List<String> goods_imgs;

            public String total_min_number; // 赠送充足的话可以替换850条 0c


            public int type;// 0-其他，2-陈列记录（没有商品名称规格等，只显示一个按钮），>1 显示总值
            public int is_end;


            @Nullable
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
