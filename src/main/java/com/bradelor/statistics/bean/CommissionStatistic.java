package com.bradelor.statistics.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * An expandable department node (depart_name_all) with the department's totals, whose children are
 * the users in user_list. setSub copies user_list into sub, which getChildNode returns, so
 * children appear only after setSub has run.
 */
public class CommissionStatistic extends BaseExpandNode {

    /**
     * depart_name_all : 联想经销商-福建一地区
     * user_list : [{"role":"联想业务员-孙悟空","id":2,"depart_id":2,"depart_id":1,"end_time":1577158009,"comm_id":2,"user_id":5,"start_time":1577071609}]
     */

    public String depart_name_all;
    /**
     * Department totals held as text, in the same four money kinds as each user, plus total_money.
     */
    public String sale_money;
    public String collection_money;
    public String back_money;
    public String deliver_money;
    public String total_money;

    public List<UserListBean> user_list;

    public List<BaseNode> sub;

    /**
     * One user row under the department; a leaf node with its own four amounts.
     */
    public static class UserListBean extends BaseNode {
        /**
         * role : 联想业务员-孙悟空
         * id : 2
         * depart_id : 2
         * depart_id : 1
         * end_time : 1577158009
         * comm_id : 2
         * user_id : 5
         * start_time : 1577071609
         */

        public String role;
        /**
         * 角色
         */
        public String user_type_text;
        public int id;
        public int depart_id;
        public int dealer_id;
        /**
         * start_time and end_time are int values, so the response must give numbers for them.
         */
        public int end_time;
        public int comm_id;
        public String user_name;

        /**
         * 销售额
         */
        public String sale_money;
        /**
         * 回款
         */
        public String collection_money;
        /**
         * 退货
         */
        public String back_money;
        /**
         * 配送
         */
        public String deliver_money;
        public String user_id;
        public int start_time;


        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

    /**
     * sub is created on first use and never cleared, so each call appends user_list again. A null
     * or empty user_list leaves sub empty, not null.
     */
    public void setSub() {
        if (sub == null) sub = new ArrayList<>();
        if (user_list != null && user_list.size() > 0) {
            sub.addAll(user_list);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }
}
