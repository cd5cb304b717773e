/*
 * Loads a page of visit records for a user, date range and order_type, and flattens the
 * three-level response into one typed list for JbVisitFragment. onNext hands non-null data to
 * buildEntity, which walks rows, their children and each child's detail rows, emitting item types
 * 1 to 4 with the bean stored under the key "item". buildDrawableList adds icons to type-4 rows
 * only. Page size is 15, and only page 1 shows the loading dialog. Failures, non-200 codes and
 * null data all end in fillFail.
 */
package com.bradelor.jobbrief.present;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.jobbrief.bean.JbVisitBean;
import com.bradelor.jobbrief.fragment.JbVisitFragment;
import com.bradelor.net.ApiUserWork;
import com.bradelor.sale.SaleUtils;

import java.util.ArrayList;
import java.util.List;

public class JbVisitFragPresent extends XPresent<JbVisitFragment> {

    public void userWorkVisit(int page, String userId, String start_date, String end_date, int order_type) {
        if (page == 1) {
            getV().showLoadingDialog();
        }

        ApiUserWork.userWorkVisit(userId, start_date, end_date, page, 15, order_type, new ApiSubscriber<NetResult<JbVisitBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<JbVisitBean> result) {
                getV().dismissLoadingDialog();

                if (result.code == 200) {
                    JbVisitBean data = result.data;

                    if (data != null) {
                        buildEntity(data);
                    } else {
                        getV().fillFail();
                    }

                } else {
                    getV().showMsg(result.message);
                    getV().fillFail();
                }

            }

        }, getV().bindToLifecycle());
    }

    public final void buildEntity(JbVisitBean data) {

        List<MultipleItemEntity> dataList = new ArrayList<>();

        // Order is depth-first: each parent (type 1) is followed by its children (type 2), and
        // each child by its detail rows. Example: one parent with one child holding two details
        // gives types 1, then 2, then two items of type 3 or 4.
        for (JbVisitBean.VisitParent parent : data.rows) {

            dataList.add(new MultipleItemEntityBuilder().setItemType(1).setField("item", parent).build());

            List<JbVisitBean.SunBean> list = parent.list;

            if (list != null && list.size() > 0) {
                for (JbVisitBean.SunBean sunBean : list) {

                    dataList.add(new MultipleItemEntityBuilder().setItemType(2).setField("item", sunBean).build());


                    List<JbVisitBean.RowsBean> detail = sunBean.detail;

                    if (detail != null && detail.size() > 0) {
                        for (JbVisitBean.RowsBean rowsBean : detail) {

                            // Each detail row gets the child's cust_id copied as a string, so the
                            // row carries it once it is in the flat list.
                            rowsBean.cust_id = "" + sunBean.cust_id;

                            // An action_type of "1" or "14" makes a type-3 item and skips the icon
                            // step. Every other action_type gets icons and becomes type 4.
                            if (rowsBean.action_type.equals("1") || rowsBean.action_type.equals("14")) {

                                dataList.add(new MultipleItemEntityBuilder().setItemType(3).setField("item", rowsBean).build());

                                continue;
                            }

                            buildDrawableList(rowsBean);

                            dataList.add(new MultipleItemEntityBuilder().setItemType(4).setField("item", rowsBean).build());
                        }
                    }

                }
            }
        }

        // sum and total pass through unchanged alongside the built list.
        getV().fillList(dataList, data.sum, data.total);

    }

    //构建左图标
    public final void buildDrawableList(JbVisitBean.RowsBean bean) {

        // Same icon logic as the order presenter: parsed sale types first, then abnormal types,
        // and drawableList is set only when at least one drawable was added.
        List<String> saleTypeList = bean.sale_type;
        List<Drawable> drawableList = new ArrayList<>();

        if (saleTypeList != null && saleTypeList.size() > 0) {
            for (String type : saleTypeList) {
                if (!TextUtils.isEmpty(type)) {
                    SaleUtils.getDrawable(getV().getContext(), StringUtils.toInt(type), drawableList);
                }
            }
        }

        List<String> abnormalTypeList = bean.is_abnormal_type;

        if (abnormalTypeList != null && abnormalTypeList.size() > 0) {

            for (String type : abnormalTypeList) {
                if (!TextUtils.isEmpty(type)) {
                    SaleUtils.getDrawable(getV().getContext(), type, drawableList);
                }
            }

        }

        if (drawableList.size() > 0) {
            bean.drawableList = drawableList;
        }
    }

}
