/*
 * Presenter for a quick-category screen. It fetches the list of quick categories and passes it to
 * the bound activity. It then posts the checked entries back as one comma-joined id string. Both
 * requests are bound to the activity lifecycle. Failures are ignored, so the view gets no callback
 * when either call fails.
 */
package com.bradelor.setting.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.CategoryQuickActivity;
import com.bradelor.setting.bean.CategoryQuickListBean;

import java.util.List;

public class CategoryQuickPresent extends XPresent<CategoryQuickActivity> {

    public void getCategoryQuickList() {
        NetWork.getCategoryQuickList(new ApiSubscriber<NetResult<List<CategoryQuickListBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<CategoryQuickListBean>> result) {
                // Only a 200 code reaches the view; any other code is dropped with no message.
                if (result.code == 200) {
                    getV().setQuickList(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void createQuick(List<CategoryQuickListBean> list) {
        StringBuilder idBuilder = new StringBuilder();
        for (CategoryQuickListBean bean : list) {
            if (bean.isCheck) {
                idBuilder.append(bean.id).append(",");
            }
        }
        // For checked ids 3 and 7 the builder holds "3,7," and the trim below gives "3,7". A
        // single id 5 gives "5," and then "5". With nothing checked the string stays empty and is
        // sent as it is.
        String id = idBuilder.toString();
        // strip the trailing comma
        if (id.length() > 1) {
            id = id.substring(0, id.length() - 1);
        }

        NetWork.createQuick(id, new ApiSubscriber<NetResult<List<Boolean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<Boolean>> result) {
                // createResult runs only when the server returns a non-empty boolean list; the
                // boolean values themselves are not inspected.
                if (result.code == 200 && result.data != null && result.data.size() > 0) {
                    getV().createResult();
                }
            }
        }, getV().bindToLifecycle());
    }
}
