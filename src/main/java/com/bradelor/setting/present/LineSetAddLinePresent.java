/*
 * Checks the new line's name, serialises the chosen shops' ids and sends both to create the line,
 * reporting the outcome to LineSetAddLineActivity.
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.LineSetAddLineActivity;
import com.bradelor.shop.bean.ShopBean;

import java.util.ArrayList;
import java.util.List;

public class LineSetAddLinePresent extends XPresent<LineSetAddLineActivity> {

    public void submit(String lineName, List<ShopBean> shopBeans) {
        // An empty name stops here before the dialog is shown, so no dismiss is needed.
        if (TextUtils.isEmpty(lineName)) {
            getV().showMsg("请输入线路名称");
            return;
        }
        String ids = buildIds(shopBeans);
        getV().showLoadingDialog();
        NetWork.lineAdd(lineName, ids, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                // The server message is shown for every reply, and addOk runs only on code 200.
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code==200){
                    getV().addOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    public final String buildIds(List<ShopBean> shopBeans) {
        // shopBeans must not be null. For example, shops 5 and 9 give "[5,9]", and an empty list
        // gives "".
        List<Integer> ids = new ArrayList<>();
        for (ShopBean bean : shopBeans) {
            ids.add(bean.id);
        }
        if (ids.size()<=0) return "";
        return GsonFactory.getSingletonGson().toJson(ids);
    }
}
