/*
 * Backs LineSetAddClientActivity. It loads area and channel choices and customer levels from the
 * server, then searches the shops stored in the local greenDAO database. getLines adds a leading
 * all-channels entry whose id -1 is the value getShopList treats as no channel filter. getAreaIds
 * turns chosen area nodes into the comma-separated id string that getShopList splits. getShopList
 * applies the area, channel, class and keyword conditions in the query, then a staff filter in
 * memory.
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.LineSetAddClientActivity;
import com.bradelor.setting.bean.GradeBean;
import com.bradelor.shop.bean.NewChannelBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.shop.bean.ShopLineInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class LineSetAddClientPresent extends XPresent<LineSetAddClientActivity> {

    public void getLines() {
        NetWork.getLines(new ApiSubscriber<NetResult<ShopLineInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ShopLineInfo> result) {
                if (result.code == 200) {
                    ShopLineInfo linesList = result.data;
                    ArrayList<NewChannelBean> channel = linesList != null ? linesList.channel : new ArrayList<>();
                    // The synthetic entry is inserted at index 0 with id -1. When the reply has no
                    // data, the channel list holds only this entry and area is null, which
                    // initArea accepts.
                    NewChannelBean newChannelBean = new NewChannelBean("全部渠道");
                    newChannelBean.id = -1;
                    channel.add(0, newChannelBean);
                    ArrayList<ShopAreaBean> area = linesList != null ? linesList.area : null;
                    initArea(area);
                    getV().fillList(area, channel);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public final void initArea(ArrayList<ShopAreaBean> list) {
        // Calls setSub on each area and recurses into its child list, so the whole tree is
        // prepared. A null or empty list ends the recursion.
        if (list == null || list.size() <= 0) return;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ShopAreaBean shopAreaBean = list.get(i);
            shopAreaBean.setSub();
            initArea(list.get(i).child);
        }

    }

    public void getShopList(String area_ids, int channel_id, String keyword,int class_id,int staff_id) {
        QueryBuilder<ShopBean> builder =
                DaoManager.getInstance().getDaoSession().getShopBeanDao().queryBuilder();
        // Each where call adds a condition combined with AND. The keyword block forms one OR
        // group, so a shop must match at least one keyword field and also every other chosen
        // filter.
        if (!TextUtils.isEmpty(area_ids)) {
            // area_ids is a comma-separated list such as "3,7", matched with IN against Area_id.
            String[] ids = area_ids.split(",");
            builder = builder.where(ShopBeanDao.Properties.Area_id.in(ids));
        }
        // channel_id -1 and class_id 0 each mean no filter on that column.
        if (channel_id != -1) {
            builder = builder.where(ShopBeanDao.Properties.Channel_id.eq(channel_id));
        }
        if (class_id != 0){
            builder = builder.where(ShopBeanDao.Properties.Class_id.eq(class_id));
        }
        if (!TextUtils.isEmpty(keyword)) {
            // The keyword is wrapped in % for a substring LIKE on the name, pinyin, code, boss,
            // mobile, address and short pinyin fields. Id, by contrast, must equal the keyword
            // exactly.
            String likeKeyword = "%" + keyword + "%";
            builder = builder.whereOr(
                    ShopBeanDao.Properties.Cust_name.like(likeKeyword),
                    ShopBeanDao.Properties.Cust_pinyin.like(likeKeyword),
                    ShopBeanDao.Properties.Id.eq(keyword),
                    ShopBeanDao.Properties.Cust_code.like(likeKeyword),
                    ShopBeanDao.Properties.Boss.like(likeKeyword),
                    ShopBeanDao.Properties.Mobile.like(likeKeyword),
                    ShopBeanDao.Properties.Address.like(likeKeyword),
                    ShopBeanDao.Properties.Cust_pinyin_short.like(likeKeyword));
        }
        // Results are moved onto the main thread with observeOn before they touch the view.
        builder.rx()
                .list()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ShopBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<ShopBean> shopBeans) {
                        // With a non-zero staff_id, a shop is removed unless its staff_id text
                        // contains staff_id's decimal digits, and a null staff_id string also
                        // drops the shop. Removal goes through the iterator so the list can shrink
                        // while it is walked.
                        if (staff_id!=0&&shopBeans!=null&&shopBeans.size()>0){
                            Iterator<ShopBean> iterator = shopBeans.iterator();
                            while (iterator.hasNext()){
                                ShopBean shopBean = iterator.next();
                                if (shopBean.staff_id==null||!shopBean.staff_id.contains(""+staff_id)){
                                    iterator.remove();
                                }
                            }
                        }
                        getV().showConsumerList(shopBeans);
                    }
                });
    }

    public void getAreaIds(List<BaseNode> list) {
        StringBuilder nameSb = new StringBuilder();
        StringBuilder idSb = new StringBuilder();
        // Every node is cast to ShopAreaBean, so the list must hold only area nodes. Chosen ids
        // and names are each appended with a leading comma, which substring(1) then drops; for
        // example, chosen areas 3 and 7 give "3,7". With nothing chosen, both strings are empty.
        for (BaseNode shopAreaBean : list) {
            ShopAreaBean shopArea = (ShopAreaBean) shopAreaBean;
            if (shopArea.isChosed) {
                idSb.append(",").append(shopArea.id);
                nameSb.append(",").append(shopArea.area_name);
            }
        }
        if (idSb.length() == 0) {
            getV().showAreaIds("", "");
            return;
        }
        getV().showAreaIds(idSb.toString().substring(1), nameSb.toString().substring(1));
    }

    public void customerClassIndex() {
        // On code 200 the grade list goes to fillCustomerLevel. A refused reply or a failure does
        // nothing.
        ApiBaseSetWork.customerClassIndex(1, -1, 0, new ApiSubscriber<NetResult<List<GradeBean>>>() {
            @Override
            public void onNext(NetResult<List<GradeBean>> result) {
                if (result.code==200){
                    getV().fillCustomerLevel(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        },getV().bindToLifecycle());
    }
}
