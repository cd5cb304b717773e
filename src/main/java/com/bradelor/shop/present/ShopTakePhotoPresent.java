/*
 * Manages shop photos: fetches the photo types, restores photos already taken locally for the
 * shop, and uploads the taken ones while tracking each batch in the local photo_type table. A tag
 * column records each row's state: 0 marks unsent rows, 1 submitted ones, and 2 those whose upload
 * failed. Rows of a batch share a group_ timestamp and a shop id, which later updates and deletes
 * use to find them. initPhotoType stamps group_ on the fetched types, and uploadImg reads it back
 * from the first uploaded item.
 */
package com.bradelor.shop.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.greendao.DaoSession;
import com.bradelor.greendao.PhotoTypeDao;
import com.bradelor.net.NetWork;
import com.bradelor.shop.activity.ShopTakePhotoActivity;
import com.bradelor.shop.bean.PhotoType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ShopTakePhotoPresent extends XPresent<ShopTakePhotoActivity> {
    public void getPhotoType(int shopId, String shopName, String address) {
        getV().showLoadingDialog();
        NetWork.getPhotoType(new ApiSubscriber<NetResult<ArrayList<PhotoType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<PhotoType>> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    ArrayList<PhotoType> data = netResult.data;
                    // initPhotoType changes the same list objects before they reach the view, so
                    // the shown items already carry shop data and restored photos.
                    int lastIndex = initPhotoType(shopId, shopName, address, data);
                    getV().fillPhotoList(data, lastIndex);
                } else {
                    getV().getFailInfo(new NetError(netResult.message, 4));
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Returns 0 in every case. detachAll clears greenDAO's identity cache first, so the query
     * reads current rows rather than cached entities that raw SQL updates bypass.
     */
    public final int initPhotoType(int shopId, String shopName, String address, ArrayList<PhotoType> data) {
        if (data != null && data.size() > 0) {
            AbstractDao photoTypeDao = DaoManager.getInstance().getDaoSession().getPhotoTypeDao();
            photoTypeDao.detachAll();
            List<PhotoType> localData = photoTypeDao.queryBuilder()
                    .where(PhotoTypeDao.Properties.Tag.eq(0),
                            PhotoTypeDao.Properties.ShopId.eq(shopId))
                    .list();
            // One millisecond timestamp for the whole batch: every fetched type and every unsent
            // local row of the shop get the same group_.
            long time = System.currentTimeMillis();
            for (PhotoType type : data) {
                type.shopId = shopId;
                type.shopName = shopName;
                type.address = address;
                type.group_ = time;
                if (localData != null && localData.size() > 0) {
                    for (PhotoType ld : localData) {
                        // When a server type's id equals a local unsent row's id, that row's url
                        // and file name are copied over, so photos already taken reappear; local
                        // ids must be non-null.
                        if (ld.id.equals(type.id)) {
                            type.url = ld.url;
                            type.fileName = ld.fileName;
                        }
                    }
                }
            }
            // Local rows are updated only when some exist, giving them the group_ just stamped on
            // the fresh list.
            if (localData != null && localData.size() > 0) {
                DaoManager.getInstance().getDaoSession().getDatabase()
                        .execSQL(" update photo_type set group_ = " + time + " where tag = 0 and shop_Id = " + shopId);
            }
        }

        return 0;
    }

    /**
     * Every item gets the shop id, coordinates and remark, but only items with a non-empty url are
     * sent; e.g. 4 types with 2 photos send 2.
     */
    public void upLoadImg(List<PhotoType> photoList, int shopId, double longitude, double latitude, String remark) {
        ArrayList<PhotoType> dataList = new ArrayList<>();
        for (PhotoType photo : photoList) {
            photo.shopId = shopId;
            photo.longitude = longitude;
            photo.latitude = latitude;
            photo.remark = remark;
            if (!TextUtils.isEmpty(photo.url)) {
                dataList.add(photo);
            }
        }
        // With no photo taken, isClick on the view is set back to true before returning.
        if (dataList.size() <= 0) {
            getV().showMsg("至少拍摄一张照片");
            getV().isClick = true;
            return;
        }
        // The upload is not awaited: the message shows and the activity finishes right after.
        uploadImg(dataList, shopId, longitude, latitude, remark, null);
        getV().showMsg("拍照成功");
        getV().finish();
    }

    public final void uploadImg(final List<PhotoType> typeList, final int custId, final double longtitude, final double latitude, String remark, String tag) {
        // Seconds, unlike the millisecond group_; this time is written to every unsent row of the
        // shop as it is marked tag 1 before the request starts.
        final long time = System.currentTimeMillis() / 1000;

        // remark is user input, so it is bound as an argument
        DaoManager.getInstance().getDaoSession().getDatabase()
                .execSQL("update photo_type set tag = 1,time = " + time + ",remark=? where tag = 0 and shop_Id = " + custId, new Object[]{remark});
        NetWork.upLoadImgs(typeList, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                // The batch is found by the first item's group_, which works because upLoadImg
                // only calls with a non-empty list; failed rows get tag 2 with the coordinates
                // stored.
                long group_ = typeList.get(0).group_;
                DaoManager.getInstance().getDaoSession()
                        .getDatabase()
                        .execSQL("update photo_type set tag = 2,longitude = " + longtitude + ",latitude =" + latitude + " where group_ = " + group_ + " and shop_Id = " + custId);
            }

            @Override
            public void onNext(NetResult netResult) {
                long group_ = typeList.get(0).group_;
                // On success the batch's tag-1 rows are deleted and the cache detached so count
                // reads the table; when no photo rows remain, the cached bitmap files are removed.
                if (netResult.isSuccess()) {
                    DaoSession daoSession = DaoManager.getInstance().getDaoSession();
                    daoSession.getDatabase()
                            .execSQL("delete from photo_type where tag =1 and shop_Id = " + custId + " and group_ = " + group_);
                    daoSession.getPhotoTypeDao().detachAll();
                    if (daoSession
                            .getPhotoTypeDao()
                            .count() == 0) {
                        ImageUtil.deleteBitmapDiskFile(ToastUtils.getApp());
                    }
                } else {
                    // A non-success response marks the batch tag 2, like a network failure.
                    DaoManager.getInstance().getDaoSession()
                            .getDatabase()
                            .execSQL("update photo_type set tag = 2,longitude = " + longtitude + ",latitude =" + latitude + " where group_ = " + group_ + " and shop_Id = " + custId);

                }
            }
        }, null);
    }

    /**
     * Sends the position with no lifecycle binding; both callbacks are empty, so the outcome is
     * not acted on.
     */
    public void upPos(String position) {
        NetWork.saveUserLocation(position, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult netResult) {

            }
        }, null);
    }
}
