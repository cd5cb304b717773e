/*
 * Loads data for the shop photo album screen: a paged photo list plus two filter lists, photo
 * types and photographers. Each request is tied to the view's lifecycle. Photos get setSub before
 * the view sees them. Each filter list gets an extra first entry with an empty key, which offers
 * an unfiltered choice.
 */
package com.bradelor.shop.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.shop.activity.ShopPhotoAlbumActivity;
import com.bradelor.shop.bean.PhotoBean;
import com.bradelor.shop.bean.PhotoTypeBean;
import com.bradelor.shop.bean.PhotoUserBean;

import java.util.ArrayList;
import java.util.List;

public class ShopPhotoAlbumPresent extends XPresent<ShopPhotoAlbumActivity> {
    public void getPhotoList(int page, String typeId, String photoUser, String keyword, String startTime, String type){
        NetWork.getShopPhotoList(page, typeId, photoUser,keyword, startTime, type, new ApiSubscriber<NetResult<ArrayList<PhotoBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<PhotoBean>> t) {
                // Only code 200 counts as success; the page number goes back to both setPhotoList
                // and getPhotoListFail, so each result is tied to the page that was asked for.
                if(t.code == 200){
                    ArrayList<PhotoBean> list = t.data;
                    init(list);
                    getV().setPhotoList(page, list);

                }else {
                    getV().getPhotoListFail(page, t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getPhotoListFail(page,error.getLocalizedMessage());
            }
        },getV().bindToLifecycle());
    }

    /**
     * Calls setSub on every bean in place before display; a null or empty list is left as is, so
     * setPhotoList can still receive null.
     */
    public final void init(ArrayList<PhotoBean> list) {
        if (list == null || list.size() <= 0) return;
        for (PhotoBean bean : list) {
            bean.setSub();
        }
    }

    public void getTypes() {
        NetWork.customerPhotoType(new ApiSubscriber<NetResult<List<PhotoTypeBean>>>() {
            @Override
            public void onNext(NetResult<List<PhotoTypeBean>> t) {
                if (t.code == 200) {
                    List<PhotoTypeBean> data = t.data;
                    // A missing list becomes an empty one, so the view always gets at least the
                    // entry inserted at index 0, whose id is empty.
                    if (data == null) data = new ArrayList<>();
                    PhotoTypeBean bean = new PhotoTypeBean();
                    bean.id = "";
                    bean.type_name = "全部类型";
                    data.add(0,bean);
                    getV().setTypes(data);
                } else {
                    getV().showMsg(t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().showMsg(error.getMessage());
            }
        }, getV().bindToLifecycle());
    }
    public void getUserList() {
        NetWork.customerPhotoUser(new ApiSubscriber<NetResult<List<PhotoUserBean>>>() {
            @Override
            public void onNext(NetResult<List<PhotoUserBean>> t) {
                if (t.code == 200) {
                    List<PhotoUserBean> data = t.data;
                    // Mirrors getTypes, except that the prepended entry has an empty mobile
                    // instead of an empty id.
                    if (data == null) data = new ArrayList<>();
                    PhotoUserBean bean = new PhotoUserBean();
                    bean.mobile = "";
                    bean.user_name = "全部拍摄人";
                    data.add(0,bean);
                    getV().setUserList(data);
                } else {
                    getV().showMsg(t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().showMsg(error.getMessage());
            }
        }, getV().bindToLifecycle());
    }
}
