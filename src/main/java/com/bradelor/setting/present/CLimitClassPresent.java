/*
 * Presenter for the category restriction of a commission scheme in CLimitClassFragment. It fetches
 * the category rows and marks those already in the scheme before passing them to the view.
 */
package com.bradelor.setting.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.CategorySetListBean;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.setting.fragment.CLimitClassFragment;

import java.util.ArrayList;
import java.util.List;

public class CLimitClassPresent extends XPresent<CLimitClassFragment> {
    /**
     * 获取全部品类，并勾选已选中的品类
     */
    public void getCategoryList(ArrayList<CommissionSchemeBean.ClassListBean>list) {
        getV().showLoadingDialog();
        NetWork.getCategoryList(-1, -1, 0, new ApiSubscriber<NetResult<CategorySetListBean>>() {
            @Override
            public void onNext(NetResult<CategorySetListBean> t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    CategorySetListBean data = t.data;
                    // A null body returns without filling the view or showing a message.
                    if (data == null) return;
                    List<CategorySetListBean.RowsBean> rows = data.rows;
                    if(rows!=null&&rows.size()>0) {
                        if (list != null) {
                            // Each selected class_id is compared with the id of every returned
                            // row, and a match sets isCheck. A duplicate entry in list has no
                            // extra effect.
                            for (CommissionSchemeBean.ClassListBean bean : list) {
                                for (CategorySetListBean.RowsBean item : rows) {
                                    if (bean.class_id == item.id) {
                                        item.isCheck = true;
                                    }
                                }
                            }
                        }
                    }
                    // fillList is still called when rows is null or empty, so the view receives
                    // null or an empty list in those cases.
                    getV().fillList(rows);

                }else{
                    getV().showMsg(t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }
}
