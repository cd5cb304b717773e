/*
 * Loads the filter data and the result pages for a shop-rate screen hosted in a fragment.
 * getUserList and getCustomerRoute fill the filter pickers, and each puts a "全部" entry with id
 * "-1" at the head of the returned list before passing it on, so the first choice stands apart
 * from real entries. saleMarketForm fetches ranked results ten per page. findGoodList searches the
 * local goods table synchronously through greenDAO. The three network calls are bound to the
 * view's lifecycle and report failures through getFailInfo.
 */
package com.bradelor.statistics.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.bean.Goods;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.statistics.bean.RateShopBean;
import com.bradelor.statistics.fragment.RateGoodsFragment;
import com.bradelor.transfer.bean.User;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class RateShopPresent extends XPresent<RateGoodsFragment> {


    public void getUserList() {
        getV().showLoadingDialog();
        NetWork.getPsUserList(new ApiSubscriber<NetResult<ArrayList<User>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<User>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    if (result.data != null) {
                        ArrayList<User> users = result.data;
                        if (users == null)
                            users = new ArrayList<>();

                        // The placeholder user is inserted at index 0 of the server's own list, so
                        // the picker's first entry is this one, with id "-1" and an empty account.
                        User user = new User();
                        user.id = "-1";
                        user.user_name = "全部";
                        user.account = "";
                        users.add(0, user);
                        getV().initUsers(users);
                    }
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    public void getCustomerRoute() {
        getV().showLoadingDialog();
        NetWork.getCustomerRoute(new ApiSubscriber<NetResult<CustomerRouteBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CustomerRouteBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    // A missing response body or a missing area list becomes an empty list, so the
                    // view still gets at least the "全部" entry.
                    List<ShopAreaBean> list = result.data != null ? result.data.area : null;

                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    ShopAreaBean area = new ShopAreaBean();
                    area.area_grade = "0";
                    area.area_name = "全部";
                    area.id = "-1";
                    list.add(0, area);

                    // The placeholder is inserted before initArea runs, so it is walked along with
                    // the real areas.
                    initArea(list);
                    getV().fillRouteList(list);
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    //标志子属性
    public final void initArea(List<ShopAreaBean> list) {
        // Walks the area tree depth-first, calling setSub on each node before descending into its
        // child list. Null or empty lists end the recursion, so leaves need no special case.
        if (list != null && list.size() > 0) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                list.get(i).setSub();
                initArea(list.get(i).child);
            }
        }
    }

    /**
     * Only page 1 shows the loading dialog; later pages load without it. The page size is fixed at
     * 10, and isAsc maps to "asc" or "desc".
     */
    public void saleMarketForm(final int page, int idX, int userId, int GoodsId, String start_time, String end_time, boolean isAsc) {
        if (page == 1)
            getV().showLoadingDialog();

        NetWork.saleMarketForm(page, 10, idX, userId, GoodsId, start_time, end_time, isAsc ? "asc" : "desc", new ApiSubscriber<NetResult<List<RateShopBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // A network failure gives the view both the error and fillInfoFail, while a
                // non-200 reply calls only fillInfoFail, so its message is not shown.
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<List<RateShopBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillListInfo(result.data);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Runs on the calling thread. A null or empty text returns every goods row; otherwise a row
     * matches if any of six text columns contains the text or its Child column matches the
     * unit-code pattern.
     */
    public void findGoodList(String text) {
        QueryBuilder<Goods> all = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder();
        if (!TextUtils.isEmpty(text)) {
            String value = "%" + text + "%";
            // In SQL LIKE the leading _ matches any single character, and the % after the quote
            // allows other text between the key and the search term; for text 69 the pattern is
            // %_unit_code":"%69%.
            String childValue = "%" + "_unit_code\":\"%" + text + "%";
            all.whereOr(GoodsDao.Properties.Goods_name.like(value),
                    GoodsDao.Properties.Goods_pinyin.like(value),
                    GoodsDao.Properties.Easy_code.like(value),
                    GoodsDao.Properties.Frist_code.like(value),
                    GoodsDao.Properties.Snd_code.like(value),
                    GoodsDao.Properties.Sml_code.like(value),
                    GoodsDao.Properties.Child.like(childValue));
        }
        // Rows sort by sort ascending, then by pinyin ascending, and ties after that put the
        // higher id first.
        all.orderRaw(" sort asc,goods_pinyin asc,id desc");
        List<Goods> list = all.list();

        getV().showGoodList(list);
    }
}
