/*
 * Fetches one customer's detail by cust_id and turns its two lists into a single flat list for
 * PreWarningDetailActivity. getData shows the dialog, dismisses it on any response, and hands a
 * 200 result to initData; other codes call getFailInfo with null. initData lays out each non-empty
 * group as a header row, then the server rows, then a footer row carrying the group's sum, with
 * the deposit group first.
 */
package com.bradelor.warning.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.warning.activity.PreWarningDetailActivity;
import com.bradelor.warning.bean.PreWarningDetail;

import java.util.ArrayList;
import java.util.List;

public class PreWarningDetailPresent extends XPresent<PreWarningDetailActivity> {

    public void getData(String cust_id) {
        getV().showLoadingDialog();
        NetWork.getPreWarningDetail(cust_id, new ApiSubscriber<NetResult<PreWarningDetail>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<PreWarningDetail> result) {
                getV().dismissLoadingDialog();

                if (result.code == 200) {
                    initData(result.data);
                } else {
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * A null detail leaves the view untouched, but a detail whose two lists are both null or empty
     * still calls setData with an empty list. For example, two deposit rows and no goods rows give
     * four rows: header, two items, footer.
     */
    public final void initData(PreWarningDetail detail) {
        if (detail != null) {
            //数据合并到一个列表，每组前加表头、后加合计行
            List<PreWarningDetail.ItemBean> beanList = new ArrayList<>();
            List<PreWarningDetail.ItemBean> deposit_list = detail.deposit_list;
            if (deposit_list != null && deposit_list.size() > 0) {
                // A new ItemBean has id 0, so setting bill_code is what makes isHeader() true for
                // this row.
                PreWarningDetail.ItemBean headBean = new PreWarningDetail.ItemBean();
                headBean.bill_code = "预存款协议";
                beanList.add(headBean);
                beanList.addAll(deposit_list);

                // The footer has no bill_code, so isHeader() is false and getMoney() returns this
                // credit_amount text.
                PreWarningDetail.ItemBean footBean = new PreWarningDetail.ItemBean();
                // String concatenation turns a null deposit_sum into the text "null".
                footBean.credit_amount = "合计：" + detail.deposit_sum;
                beanList.add(footBean);
            }
            List<PreWarningDetail.ItemBean> goods_list = detail.goods_list;
            if (goods_list != null && goods_list.size() > 0) {
                PreWarningDetail.ItemBean headBean = new PreWarningDetail.ItemBean();
                headBean.bill_code = "预存货协议";
                beanList.add(headBean);
                beanList.addAll(goods_list);

                PreWarningDetail.ItemBean footBean = new PreWarningDetail.ItemBean();
                footBean.credit_amount = "合计：" + detail.goods_sum;
                beanList.add(footBean);
            }

            getV().setData(beanList);
        }
    }

}
