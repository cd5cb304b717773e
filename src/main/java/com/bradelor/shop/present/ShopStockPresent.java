/*
 * Loads a customer's stock records page by page from the server and searches locally stored shops
 * by keyword. goodsCustomerStock sends results to showList or turns a non-200 code into a NetError
 * for getFailInfo. getShopList queries the greenDAO shop table through an Rx observable and
 * delivers matches to showShopList on the Android main thread.
 */
package com.bradelor.shop.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.net.NetWork;
import com.bradelor.shop.activity.ShopStockActivity;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.shop.bean.ShopStockListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class ShopStockPresent extends XPresent<ShopStockActivity> {
    /**
     * Pages hold 10 items; only page 1 shows the loading dialog.
     */
    public void goodsCustomerStock(int page, int mCustId) {
        if (page == 1)
            getV().showLoadingDialog();
        NetWork.goodsCustomerStock(page, 10, mCustId, new ApiSubscriber<NetResult<List<ShopStockListBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ShopStockListBean>> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    getV().showList(netResult.data);
                } else {
                    // A non-200 response goes through the same failure path as a network error,
                    // wrapped with the server message and code 4.
                    getV().getFailInfo(new NetError(netResult.message, 4));
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getShopList(String keyword) {
        // A null or empty keyword clears the list at once without querying.
        if (TextUtils.isEmpty(keyword)) {
            getV().showShopList(new ArrayList<ShopBean>());
        } else {
            AbstractDao shopBeanDao = DaoManager.getInstance().getDaoSession().getShopBeanDao();

            // Wrapping in % makes LIKE match substrings, e.g. "123" matches a mobile
            // "13912345678".
            String likeKeyword = "%" + keyword + "%";
            // A shop matches when is_closed is 0 and any of name, mobile, code, boss or pinyin
            // contains the keyword, or its id equals the keyword.
            shopBeanDao.queryBuilder()
                    .where(ShopBeanDao.Properties.Is_closed.eq(0))
                    .whereOr(
                            ShopBeanDao.Properties.Cust_name.like(likeKeyword),
                            ShopBeanDao.Properties.Mobile.like(likeKeyword),
                            ShopBeanDao.Properties.Id.eq(keyword),
                            ShopBeanDao.Properties.Cust_code.like(likeKeyword),
                            ShopBeanDao.Properties.Boss.like(likeKeyword),
                            ShopBeanDao.Properties.Cust_pinyin.like(likeKeyword)
                    )
                    .rx()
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
                            // A null result is treated the same as no matches.
                            if (shopBeans == null) {
                                getV().showShopList(new ArrayList<ShopBean>());
                            } else {
                                getV().showShopList(shopBeans);
                            }
                        }

                    });
        }
    }
}
