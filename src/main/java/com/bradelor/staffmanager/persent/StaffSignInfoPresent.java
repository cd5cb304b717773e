/*
 * Loads one user's attendance detail for a search time and flattens it into a single typed list
 * for a multi-type recycler view. The list starts with one type-1 entry built from info. Each date
 * then adds a type-2 entry followed by type-3 entries for that date's children, all stored under
 * the key "item". The built list goes to fillList; otherwise showMsg shows the server message.
 */
package com.bradelor.staffmanager.persent;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.activity.StaffSignInfoActivity;
import com.bradelor.staffmanager.bean.AttendDetailBean;

import java.util.ArrayList;
import java.util.List;

public class StaffSignInfoPresent extends XPresent<StaffSignInfoActivity> {

    public void attendanceAttendDetail(int user_id, String search_time) {
        getV().showLoadingDialog();
        NetWork.attendanceAttendDetail(user_id, search_time, new ApiSubscriber<NetResult<AttendDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<AttendDetailBean> bean) {
                getV().dismissLoadingDialog();
                AttendDetailBean data = bean.data;
                // A null body is handled like a non-200 reply, so the flattening below always
                // works on non-null data.
                if (bean.code == 200 && data != null) {
                    List<MultipleItemEntity> list = new ArrayList<>();
                    MultipleItemEntity entity = new MultipleItemEntityBuilder()
                            .setItemType(1)
                            .setField("item", data.info)
                            .build();
                    list.add(entity);

                    // With no dates the list holds only the info entry; for example, info with an
                    // empty list gives a size of 1.
                    if (data.list != null && data.list.size() > 0) {
                        for (AttendDetailBean.ListBean dateBean : data.list) {
                            entity = new MultipleItemEntityBuilder()
                                    .setItemType(2)
                                    .setField("item", dateBean.date)
                                    .build();
                            list.add(entity);

                            // For example, two dates with 3 and 0 children give 1 + (1 + 3) + (1 +
                            // 0) = 6 entries. A date whose child list is null adds only its own
                            // date entry.
                            if (dateBean.child != null) {
                                for (AttendDetailBean.ListBean.ChildBean child : dateBean.child) {
                                    entity = new MultipleItemEntityBuilder()
                                            .setItemType(3)
                                            .setField("item", child)
                                            .build();
                                    list.add(entity);
                                }
                            }

                        }
                    }
                    getV().fillList(list);
                } else getV().showMsg(bean.message);
            }
        }, getV().bindToLifecycle());

    }
}
