/*
 * Presenter for the shop detail activity. initShopInfo works locally: it parses a JSON permission
 * list into entry codes and flags for showFunList. Each other method makes one lifecycle-bound
 * request and hands the reply to a view callback. The exception is dowmGoods, which writes the
 * downloaded goods into the local greenDAO table and stores the server timestamp under
 * down_goods_date_time.
 */
package com.bradelor.shop.present;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.home.bean.UserInfo;
import com.bradelor.net.NetWork;
import com.bradelor.shop.activity.ShopInfoActivity;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.ShopCustBean;
import com.bradelor.shop.bean.ShopSignBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ShopInfoPresent extends XPresent<ShopInfoActivity> {

    /**
     * fun_list is a JSON array of AuthFunBean items. Each fun_id either sets one of the values
     * passed to showFunList or, when its status is 0, adds an entry code to shopList.
     */
    public void initShopInfo(String fun_list) {
        ArrayList<Integer> shopList = new ArrayList<>();
        AuthFunBean contractFun = null;
        AuthFunBean createContractFun = null;
        AuthFunBean taskFun = null;
        AuthFunBean funBean2 = null;
        AuthFunBean funBean3 = null;
        int participateShare = 0;

        // With an empty or null fun_list, all nine codes (9 to 16, then 8) are added. Every int
        // flag then stays 0, and funBean2 and funBean3 stay null.
        if (TextUtils.isEmpty(fun_list)) {
            shopList.add(9);
            shopList.add(10);
            shopList.add(11);
            shopList.add(12);
            shopList.add(13);
            shopList.add(14);
            shopList.add(15);
            shopList.add(16);
            shopList.add(8);
        } else {
            // The TypeToken keeps the List<AuthFunBean> element type at runtime, so Gson builds
            // AuthFunBean objects rather than generic maps.
            List<AuthFunBean> jsonRight = GsonFactory.getSingletonGson().fromJson(fun_list, new TypeToken<List<AuthFunBean>>() {
            }.getType());

            for (AuthFunBean bean : jsonRight) {
                // For ids 1 to 8 the entry code is fun_id plus 8, and id 27 maps to 8; for
                // example, fun_id 3 with status 0 adds 11. A repeated fun_id can add its code
                // again and overwrites any saved bean.
                switch (bean.fun_id) {
                    case 14:
                        contractFun = bean;
                        break;
                    case 15:
                        createContractFun = bean;
                        break;
                    case 16:
                        taskFun = bean;
                        break;
                    case 27:
                        if (bean.status == 0)
                            shopList.add(8);
                        break;
                    case 9:
                        // Unlike the other ids, 9 stores the raw status instead of testing it.
                        participateShare = bean.status;
                        break;
                    case 1:
                        if (bean.status == 0)
                            shopList.add(9);
                        break;
                    case 2:
                        if (bean.status == 0)
                            shopList.add(10);
                        // The beans for ids 2 and 3 are kept whatever their status and passed
                        // whole to the view.
                        funBean2 = bean;
                        break;
                    case 3:
                        if (bean.status == 0)
                            shopList.add(11);
                        funBean3 = bean;
                        break;
                    case 4:
                        if (bean.status == 0)
                            shopList.add(12);
                        break;
                    case 5:
                        if (bean.status == 0)
                            shopList.add(13);
                        break;
                    case 6:
                        if (bean.status == 0)
                            shopList.add(14);
                        break;
                    case 7:
                        if (bean.status == 0)
                            shopList.add(15);
                        break;
                    case 8:
                        if (bean.status == 0)
                            shopList.add(16);
                        break;
                }
            }
        }

        // When the bean for id 14, 15 or 16 is absent, its flag defaults to 0, the same value a
        // present bean with status 0 gives.
        int contract = 0;
        if (contractFun != null) {
            contract = contractFun.status;
        }

        int createContract = 0;
        if (createContractFun != null) {
            createContract = createContractFun.status;
        }

        int task = 0;
        if (taskFun != null) {
            task = taskFun.status;
        }


        getV().showFunList(shopList, contract, createContract, task, participateShare, funBean2, funBean3);
    }

    //买家信息
    public void getCustomerInfo(int id) {
        getV().showLoadingDialog();
        NetWork.customerInfo(id, new ApiSubscriber<NetResult<CustomerInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<CustomerInfo> o) {
                // getSuccessInfo receives the whole NetResult, code included, with no code check
                // here.
                getV().getSuccessInfo(o);
            }
        }, getV().bindToLifecycle());
    }

    public void getShopCustInfo(int customerId) {
        NetWork.getShopCustInfo(customerId, new ApiSubscriber<NetResult<ShopCustBean>>() {

            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ShopCustBean> o) {
                // setShopCust is called only when isSuccess holds and data is non-null. Failures
                // are dropped.
                if (o.isSuccess() && o.data != null)
                    getV().setShopCust(o.data);
            }
        },getV().bindToLifecycle());
    }

    /**
     * Sends the shop id with the place name and coordinates. As in getCustomerInfo, the whole
     * reply goes to getSuccessInfo_outSign without a code check.
     */
    public void signOut(String shop_id, String location_name, double lng, double lat) {
        getV().showLoadingDialog();
        NetWork.outShopSign(shop_id, location_name, lng, lat, new ApiSubscriber<NetResult<ShopSignBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<ShopSignBean> o) {
                getV().getSuccessInfo_outSign(o);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * An empty date clears the whole goods table before saving, so the reply becomes the full
     * list. A non-empty date keeps the existing rows and merges the reply into them.
     */
    public void dowmGoods(String date) {
        NetWork.getGoodsList(date, new ApiSubscriber<NetResult<ArrayList<Goods>>>() {
            @Override
            public void onNext(NetResult<ArrayList<Goods>> o) {
                if (o.code == 200) {
                    AbstractDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();

                    //如果为空的话，清除原来的全部
                    if (TextUtils.isEmpty(date)) {
                        goodsDao.deleteAll();
                    }

                    ArrayList<Goods> list = o.data;
                    // An empty or null reply returns before the timestamp is saved, so the stored
                    // date does not advance. With an empty date, this also leaves the table empty.
                    if (list == null || list.size() == 0)
                        return;
                    // The view is cast to Context to reach SharedPref, and the server timestamp is
                    // saved before any rows are written.
                    SharedPref.getInstance((Context) getV()).putString("down_goods_date_time", o.timestamp);
                    // detachAll clears greenDAO's identity scope, so cached entity objects are not
                    // reused for the replaced rows.
                    goodsDao.detachAll();
                    GoodsUtils.initSaveGoods(list);
                    // All rows are written in one transaction. Afterwards the SQL below removes
                    // rows with is_close '1' or a non-zero delete_at, including rows just saved
                    // from this batch.
                    goodsDao.insertOrReplaceInTx(list);//不存在就插入，存在就替换

                    //下架处理
                    goodsDao.getDatabase().execSQL("delete from GOODS where is_close = '1' or delete_at != '0'");
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }

    /**
     * A failure is only logged, and a non-200 reply leaves the view untouched.
     */
    public void getUserInfos() {
        NetWork.getUserInfo(new ApiSubscriber<NetResult<UserInfo>>() {
            @Override
            public void onFail(NetError error) {
                XLog.e("MSG", error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<UserInfo> userBean) {
                if (userBean.code == 200)
                    getV().initUserInfo(userBean.data);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads the score list for one shop. Failures are dropped, and only code 200 reaches
     * initScoreInfo.
     */
    public void getScoreList(int shopId) {
        NetWork.getShopScoreList(shopId, new ApiSubscriber<NetResult<List<BaseBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<BaseBean>> o) {
                if (o.code == 200) {
                    getV().initScoreInfo(o.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
