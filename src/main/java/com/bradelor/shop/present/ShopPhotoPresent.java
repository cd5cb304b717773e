/*
 * Loads the shop photo screen: a paged list of shop photos filtered by area, channel, keyword and
 * staff, plus the filter choices themselves. getShopSaleArea builds the area and channel lists
 * from one route request, and getUserList builds the photographer list. Each filter list gets an
 * extra "all" entry at its head before it reaches ShopPhotoActivity.
 */
package com.bradelor.shop.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.shop.activity.ShopPhotoActivity;
import com.bradelor.shop.bean.PhotoList;
import com.bradelor.shop.bean.PhotoUserBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

public class ShopPhotoPresent extends XPresent<ShopPhotoActivity> {
    /**
     * Code 200 passes the page data to setPhtos, and anything else goes to getPhotoFail; both
     * carry the page number back to the view.
     */
    public void getShopPhotos(int page,String areaId,String channelId,String keyword,String staffId){
        NetWork.getShopPhotos(page, areaId, channelId,keyword, staffId, new ApiSubscriber<NetResult<BaseBean<PhotoList>>>() {
            @Override
            public void onNext(NetResult<BaseBean<PhotoList>> t) {
                if(t.code == 200){
                    BaseBean<PhotoList> list = t.data;
                    getV().setPhtos(page,list);
                }else {
                    getV().getPhotoFail(page, t.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getPhotoFail(page,error.getLocalizedMessage());
            }
        },getV().bindToLifecycle());
    }

    public void getShopSaleArea() {
        NetWork.getCustomerRoute(new ApiSubscriber<NetResult<CustomerRouteBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CustomerRouteBean> t) {
                getV().dismissLoadingDialog();
                if(t.code == 200){
                    CustomerRouteBean customerRouteBean = t.data;
                    // A null response body or a null area list both fall back to an empty list, so
                    // the "all" area entry is always present.
                    List<ShopAreaBean> list = customerRouteBean != null ? customerRouteBean.area : null;
                    if(list == null)list = new ArrayList<ShopAreaBean>();
                    ShopAreaBean shopAreaBean = new ShopAreaBean();
                    shopAreaBean.area_grade = "0";
                    shopAreaBean.area_name = "全部";
                    // The prepended area has id "-1" and grade "0", matching the -1 id given to
                    // the prepended channel below.
                    shopAreaBean.id = "-1";
                    list.add(0,shopAreaBean);
                    // initArea runs after the insert, so the prepended entry gets setSub like the
                    // server's entries.
                    initArea(list);
                    List<CustomerRouteBean.ChannelBean> channel = customerRouteBean != null ? customerRouteBean.channel : null;
                    if (channel == null) channel = new ArrayList<>();
                    CustomerRouteBean.ChannelBean bean = new CustomerRouteBean.ChannelBean();
                    bean.id = -1;
                    bean.channel_name = "全部";
                    channel.add(0,bean);
                    getV().fillRouteList(channel,list);
                }else {
                    getV().showMsg(t.message);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * Walks the area tree depth first, calling setSub on each node and then recursing into its
     * child list; a null or empty list ends a branch, so the recursion goes as deep as the tree.
     */
    public final void initArea(List<ShopAreaBean> list) {
        if(list!=null && list.size()>0){
            int size = list.size();
            for (int i=0;i<size;i++){
                list.get(i).setSub();
                initArea(list.get(i).child);
            }
        }
    }
    public void getUserList() {
        NetWork.customerPhotoUser(new ApiSubscriber<NetResult<List<PhotoUserBean>>>() {
            @Override
            public void onNext(NetResult<List<PhotoUserBean>> t) {
                // Same as ShopPhotoAlbumPresent.getUserList: a null list becomes empty, and an
                // entry with an empty mobile is inserted at index 0.
                if (t.code == 200) {
                    List<PhotoUserBean> data = t.data;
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
