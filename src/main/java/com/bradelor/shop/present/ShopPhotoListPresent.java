/*
 * Loads photos for the shop display fragment. getPhotoList picks one of three request methods by
 * type. Each method reports results and failures through its own pair of view callbacks, and all
 * but the title photos carry the page number. getDisplay separately loads the attend-display list
 * for the shop and ignores failures.
 */
package com.bradelor.shop.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.display.bean.AttendDisplay;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.shop.bean.DisplayPhoto;
import com.bradelor.shop.bean.VisitShopPhoto;
import com.bradelor.shop.fragment.ShopDisplayPhotoFragment;

import java.util.ArrayList;

public class ShopPhotoListPresent extends XPresent<ShopDisplayPhotoFragment> {
    // 1:拜访记录 2:陈列照片 3:门头照
    public void getPhotoList(int page, int shopId, int type, String name, String start, String end, String userId) {
        // A type other than 1, 2 or 3 sends no request. For type 2, name is passed as
        // getDisplayPhotos' visitTime, so an empty name sends no request at all.
        switch (type) {
            case 1:
                getVisitShopPhotos(page,shopId,start,end,userId);
                break;
            case 2:
                getDisplayPhotos(page,shopId,name,start,end,userId);
                break;
            case 3:
                // Title photos are not paged, so page is dropped here.
                getShopTitlePhotos(shopId, start, end, userId);
                break;
        }
    }
    public void getShopTitlePhotos(int shopId, String startTime, String endTime, String user) {
        NetWork.getShopTitlePhotos(shopId, startTime, endTime, user, new ApiSubscriber<NetResult<ArrayList<DisplayPhoto>>>() {
            @Override
            public void onNext(NetResult<ArrayList<DisplayPhoto>> t) {
                if (t.code == 200) {
                    getV().initTitlePhotos(t.data);
                } else {
                    // A non-200 response reports null, while a transport failure reports a fixed
                    // message, so the argument differs between the two cases.
                    getV().getTitlePhotosFail(null);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getTitlePhotosFail("获取图片失败");
            }
        }, getV().bindToLifecycle());
    }
    public void getDisplayPhotos(int page, int shopId,String visitTime, String startTime, String endTime, String user) {
        // Returns before any request when visitTime is null or empty, so neither setDisplayPhotos
        // nor getDisplayPhotosFail is called.
        if (TextUtils.isEmpty(visitTime)) return;
        NetWork.getShopDisplayPhotos(page, shopId, visitTime, startTime, endTime, user, new ApiSubscriber<NetResult<BaseBean<DisplayPhoto>>>() {
            @Override
            public void onNext(NetResult<BaseBean<DisplayPhoto>> t) {
                if (t.code == 200) {
                    BaseBean<DisplayPhoto> data = t.data;
                    getV().setDisplayPhotos(page, data);
                } else {
                    getV().getDisplayPhotosFail(page, t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getDisplayPhotosFail(page, error.getLocalizedMessage());
            }
        }, getV().bindToLifecycle());
    }

    public void getVisitShopPhotos(int page,int shopId,String startTime,String endTime,String userId){
        NetWork.getVisitShopPhotos(page, shopId, startTime, endTime, userId, new ApiSubscriber<NetResult<BaseBean<VisitShopPhoto>>>() {
            @Override
            public void onNext(NetResult<BaseBean<VisitShopPhoto>> t) {
                if (t.code == 200) {
                    BaseBean<VisitShopPhoto> data = t.data;
                    // Each row gets setSub before the view sees the page; a null page or empty
                    // rows skip this step but are still passed on.
                    initVisitPhoto(data);
                    getV().setVisitPhotos(page,data);
                } else {
                    getV().getVisitPhotoFail(page, t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getVisitPhotoFail(page, error.getLocalizedMessage());
            }
        },getV().bindToLifecycle());
    }

    public final void initVisitPhoto(BaseBean<VisitShopPhoto> data) {
        if (data == null || data.rows == null || data.rows.size() <= 0) return;
        for (VisitShopPhoto photo : data.rows) {
            photo.setSub();
        }
    }

    public void getDisplay(int shopId) {
        // Only a code 200 response updates the view; other codes and transport failures are
        // dropped.
        NetWork.getAttendDisplayList(-1, shopId, 0, null, null, new ApiSubscriber<NetResult<BaseBean<AttendDisplay>>>() {
            @Override
            public void onNext(NetResult<BaseBean<AttendDisplay>> t) {
                if (t.code == 200) {
                    getV().setDisplayList(t.data);
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }
}
