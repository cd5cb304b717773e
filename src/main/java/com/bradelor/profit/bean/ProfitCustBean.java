/*
 * Holds a profit report per customer: a header (InfoBean) and a list of customer rows, each
 * carrying its bills in sub_list. Customer rows are expandable BaseExpandNode entries for the
 * adapter library. setChild copies sub_list into the child list that getChildNode returns, so the
 * adapter shows the bills under their customer. Bill rows are BaseNode leaves with no children of
 * their own.
 */
package com.bradelor.profit.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProfitCustBean implements Serializable
{


    public InfoBean info;
    public List<ListBean> list;

    public static class InfoBean implements Serializable
    {
        public String staff_name;
        public String gross_profit_amount;
        public String rate;
        public String start_time;
        public String end_time;

    }

    public static class ListBean extends BaseExpandNode implements Serializable
    {
        public int no;
        public String cust_name;
        public String create_at;
        public String gross_profit_amount;
        public String rate;
        public String cust_id;
        public String total_amount;
        public List<SubListBean> sub_list;

        //展开并用sub_list重建子节点
        public void setChild()
        {
            setExpanded(true);

            // The same list is reused and cleared first, so calling setChild again does not
            // duplicate bills. A null or empty sub_list leaves child as an empty list, never null.
            if (child == null) child = new ArrayList<>();
            child.clear();
            if (sub_list != null && sub_list.size() > 0)
                child.addAll(sub_list);
        }

        /**
         * Typed as a BaseNode list so it can hold SubListBean entries, which extend BaseNode, and
         * be returned as the node's children.
         */
        public List<BaseNode> child;

        @Override
        public List<BaseNode> getChildNode()
        {
            return child;
        }

        public static class SubListBean extends BaseNode implements Serializable
        {
            /**
             * id : 241
             * bill_code : XSD-20201113-046
             * cust_id : 46
             * create_at : 2020-11-13
             * total_amount : 7.00
             * gross_profit_amount : 7.00
             * rate : 100
             * sale_type_txt : ["含退货","赠品"]
             * sale_type : 5
             */


            public String id;
            public String bill_code;
            public String create_at;
            public String total_amount;
            public String gross_profit_amount;
            public String rate;
            public List<String> sale_type_txt;
            public String sale_type;
            public String cust_id;

            /**
             * Returning null makes each bill row a leaf, with nothing for the adapter to expand
             * under it.
             */
            @Override
            public List<BaseNode> getChildNode()
            {
                return null;
            }
        }
    }
}
