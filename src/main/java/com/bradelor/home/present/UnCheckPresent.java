/*
 * Builds the fixed list of categories awaiting review and fills in their counts from one server
 * call. Each row is matched to a response field by a keyword in its name, and rows whose count
 * comes back negative are removed from the list.
 */
package com.bradelor.home.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.activity.UnCheckActivity;
import com.bradelor.home.bean.UnCheckBean;
import com.bradelor.home.bean.UnCheckResult;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UnCheckPresent extends XPresent<UnCheckActivity> {

    /**
     * Returns seven rows, all with a count of 0. Their names must contain the keywords that
     * getInfo tests, or their counts stay 0.
     */
    public List<UnCheckBean> buildData(){
        List<UnCheckBean> data = new ArrayList<>();
        data.add(new UnCheckBean("调拨单",0));
        data.add(new UnCheckBean("预订单",0));
        data.add(new UnCheckBean("预存款协议",0));
        data.add(new UnCheckBean("预存货协议",0));
        data.add(new UnCheckBean("付费陈列协议",0));
        data.add(new UnCheckBean("费用",0));
        data.add(new UnCheckBean("请假",0));

        return data;
    }

    public void getInfo(List<UnCheckBean> data){
        getV().showLoadingDialog();
        NetWork.getUnCheckInfo(new ApiSubscriber<NetResult<UnCheckResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<UnCheckResult> result) {
                if (result.isSuccess()){
                    UnCheckResult array = result.data;
                    for (Iterator<UnCheckBean> it = data.iterator(); it
                            .hasNext();) {
                        UnCheckBean bean = it.next();
                        String name = bean.name;
                        // Resets the count first, so a row whose name matches no keyword shows 0
                        // instead of an old value.
                        bean.num = 0;
                        if (name.contains("调拨")){
                            bean.num = array.allot_check;
                        }else if (name.contains("预订")){
                            bean.num = array.order_send;
                        }else if (name.contains("预存款")){
                            bean.num = array.deposit_check;
                        }else if (name.contains("预存货")){
                            bean.num = array.goods_check;
                        }else if (name.contains("陈列")){
                            bean.num = array.paid_check;
                        }else if (name.contains("费用")){
                            bean.num = array.fee_check;
                        }else if (name.contains("请假")){
                            bean.num = array.attend_check;
                        }

                        // Removing through the iterator avoids ConcurrentModificationException.
                        // This changes the caller's own list, so a later call to getInfo with the
                        // same list no longer sees the removed rows.
                        if (bean.num < 0){
                            it.remove();
                        }
                    }

                    getV().showCount(data);
                } else {
                    // A failed result is reported with a null error.
                    getV().getFailInfo(null);
                }
            }
        },getV().bindToLifecycle());
    }
}
