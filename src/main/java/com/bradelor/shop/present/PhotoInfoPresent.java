/*
 * Fetches one page of a shop's photo records, filtered by photo type, keyword, name and date
 * range. The result goes to setPhotoInfo on the activity while the activity's lifecycle is active.
 */
package com.bradelor.shop.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.shop.activity.ShopPhotoInfoActivity;
import com.bradelor.shop.bean.PhotoBeanItem;

public class PhotoInfoPresent extends XPresent<ShopPhotoInfoActivity> {
    public void getPhotoInfo(int photoType, String customerID, int pg, int pageSize, String key, String name, String startTime, String endTime) {
        NetWork.getShopPhotoInfo(customerID, photoType, pg, pageSize, key, name, startTime, endTime, new ApiSubscriber<NetResult<PhotoBeanItem>>() {
            // Failures are dropped, and only a code 200 reply updates the view, so a failed page
            // leaves the current photos in place.
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<PhotoBeanItem> o) {
                if (o.code == 200) {
                    getV().setPhotoInfo(o.data);
                }
            }
        }, getV().bindToLifecycle());
    }


}
