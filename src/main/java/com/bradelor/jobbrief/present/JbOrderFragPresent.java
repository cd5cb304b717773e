/*
 * Loads a page of order records for a user, date range and order_type, then adds icon drawables to
 * each list item before passing sum and list to JbOrderFragment. userWorkOrder drives the request,
 * and buildDrawableList runs on each item inside onNext, so the drawables are set before fillData
 * is called. Page 1 shows the loading dialog and later pages do not. Failures and non-200 codes
 * call fillDataFail.
 */
package com.bradelor.jobbrief.present;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.jobbrief.bean.JbOrderBean;
import com.bradelor.jobbrief.fragment.JbOrderFragment;
import com.bradelor.net.ApiUserWork;
import com.bradelor.sale.SaleUtils;

import java.util.ArrayList;
import java.util.List;

public class JbOrderFragPresent extends XPresent<JbOrderFragment> {
    public void userWorkOrder(int page, String userId, String start_date, String end_date, int order_type) {
        if (page == 1) {
            getV().showLoadingDialog();
        }

        ApiUserWork.userWorkOrder(userId, start_date, end_date, page, 10, order_type, new ApiSubscriber<NetResult<JbOrderBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillDataFail();
            }

            @Override
            public void onNext(NetResult<JbOrderBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200){
                    JbOrderBean data = result.data;

                    if (data != null) {
                        List<JbOrderBean.ListBean> list = data.list;

                        // Items are changed in place, so fillData receives the same list objects,
                        // now carrying drawableList.
                        if (list != null) {
                            for (JbOrderBean.ListBean listBean : list) {
                                buildDrawableList(listBean);
                            }
                        }

                        getV().fillData(data.sum, data.list);
                    }
                }else {
                    getV().showMsg(result.message);
                    getV().fillDataFail();
                }
            }

        }, getV().bindToLifecycle());
    }

    //构建左图标
    public final void buildDrawableList(JbOrderBean.ListBean bean) {

        // Sale types are parsed with StringUtils.toInt and passed to SaleUtils.getDrawable
        // together with drawableList, and blank entries are skipped.
        List<String> saleTypeList = bean.sale_type;
        List<Drawable> drawableList = new ArrayList<>();

        if (saleTypeList != null && saleTypeList.size() > 0) {
            for (String type : saleTypeList) {
                if (!TextUtils.isEmpty(type)) {
                    SaleUtils.getDrawable(getV().getContext(), StringUtils.toInt(type), drawableList);
                }
            }
        }

        // Abnormal types go to the String overload of getDrawable with the same list, after the
        // sale types.
        List<String> abnormalTypeList = bean.is_abnormal_type;

        if (abnormalTypeList != null && abnormalTypeList.size() > 0) {

            for (String type : abnormalTypeList) {
                if (!TextUtils.isEmpty(type)){
                    SaleUtils.getDrawable(getV().getContext(), type, drawableList);
                }
            }

        }

        // With no icons, the bean's drawableList is left as it was rather than set to an empty
        // list.
        if (drawableList.size() > 0) {
            bean.drawableList = drawableList;
        }
    }

}
