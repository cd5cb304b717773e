/*
 * Drives a customer's shop stock screen: pages stock from the server, pushes edited stock back,
 * deletes entries and resolves scanned barcodes to goods stored locally. The buildGoods overloads
 * turn edits into a JSON array of UpShopStockBean (goods id, remark, unit ids and counts) using
 * the shared Gson singleton. An empty result stops the upload with a prompt. Each network call is
 * bound to the activity lifecycle, and results reach the view through callbacks such as
 * setShopStock, upDateOk and goodOnBar.
 */
package com.bradelor.shop.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.BarCodeBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsUnit;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.sale.bean.GoodsBean;
import com.bradelor.shop.activity.ShopStockClientActivity;
import com.bradelor.shop.bean.UpShopStockBean;

import java.util.ArrayList;
import java.util.List;

public class ShopStockClientPresent extends XPresent<ShopStockClientActivity> {
    /**
     * Pages hold 10 items and only page 1 shows the loading dialog, so later pages load without
     * blocking the screen; on failure fillError is called besides the generic failure info.
     */
    public void getShopStock(int mCustId, String keyword, int page) {
        if (page == 1) getV().showLoadingDialog();
        NetWork.getShopStock(mCustId, keyword, page, 10, new ApiSubscriber<NetResult<ArrayList<GoodsBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsBean>> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    getV().setShopStock(netResult.data);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * All given goods go in one request; the server message is shown, then upDateOk runs only when
     * the code is 200.
     */
    public void update(int id, List<GoodsBean> goods) {
        String upData = buildGoods(goods);
        // buildGoods returns null for an empty list, which TextUtils.isEmpty catches, so no
        // request is sent.
        if (TextUtils.isEmpty(upData)) {
            getV().showMsg("请添加商品");
            return;
        }
        getV().showLoadingDialog();
        NetWork.updateShopStock(id, upData, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult netResult) {
                getV().dismissLoadingDialog();
                getV().showMsg(netResult.message);
                if (netResult.code == 200) getV().upDateOk();
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Single-goods variant with the same payload shape as a one-element list; it shows the server
     * message but does not call upDateOk.
     */
    public void update(int id, GoodsBean mBean) {
        String upData = buildGoods(mBean);
        if (TextUtils.isEmpty(upData)) {
            getV().showMsg("请添加商品");
            return;
        }
        getV().showLoadingDialog();
        NetWork.updateShopStock(id, upData, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult netResult) {
                getV().dismissLoadingDialog();
                getV().showMsg(netResult.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * On code 200 it reuses upDateOk, as the list update does.
     */
    public void deleteShopStock(int mCustId, int mStockId) {
        getV().showLoadingDialog();
        NetWork.deleteShopStock(mCustId, mStockId, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult netResult) {
                getV().dismissLoadingDialog();
                getV().showMsg(netResult.message);
                if (netResult.code == 200) getV().upDateOk();
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Each GoodsBean adds exactly one element, so the result is null only when goods is empty; two
     * goods give a two-element JSON array.
     */
    public final String buildGoods(List<GoodsBean> goods) {
        ArrayList<UpShopStockBean> upData = new ArrayList<>();
        for (GoodsBean goodsBean : goods) {
            buildGoods(goodsBean, upData);
        }
        return upData.size() > 0 ? GsonFactory.getSingletonGson().toJson(upData) : null;
    }

    /**
     * Always yields a one-element array, since the three-argument overload adds one element per
     * call.
     */
    public final String buildGoods(GoodsBean goodsBean) {
        ArrayList<UpShopStockBean> upData = new ArrayList<>();
        buildGoods(goodsBean, upData);
        return upData.size() > 0 ? GsonFactory.getSingletonGson().toJson(upData) : null;
    }

    /**
     * Appends to the caller's list instead of returning one, so both wrappers share it; unit_list
     * must be non-null.
     */
    public final void buildGoods(GoodsBean goodsBean, ArrayList<UpShopStockBean> upData) {
        ArrayList<UpShopStockBean.Unit> unitList = new ArrayList<>();
        for (GoodsUnit unit : goodsBean.unit_list) {
            UpShopStockBean.Unit upUnit = new UpShopStockBean.Unit();
            upUnit.id = unit.id;
            // A blank unit count is sent as "0", e.g. a unit with num "" keeps its id and gets num
            // "0".
            upUnit.num = TextUtils.isEmpty(unit.num) ? "0" : unit.num;
            unitList.add(upUnit);
        }
        // A goods with no units still produces an element, carrying an empty unit list.
        upData.add(new UpShopStockBean(goodsBean.goods_id, goodsBean.remark, unitList));
    }

    /**
     * The server message is shown whatever the outcome; when data holds a goods id, the lookup
     * continues in the local database.
     */
    public void getGoodsIdBarCode(String barcode) {
        getV().showLoadingDialog();
        NetWork.getGoodsIdBarCode(barcode, new ApiSubscriber<NetResult<BarCodeBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BarCodeBean> netResult) {
                getV().dismissLoadingDialog();
                getV().showMsg(netResult.message);
                BarCodeBean data = netResult.data;
                if (data != null) {
                    findGood(data.goods_id);
                }
            }
        }, getV().bindToLifecycle());
    }

    public final void findGood(int goods_id) {//从本地查看是否存在
        // Matches the GoodsDao Id column against the scanned goods_id; goodOnBar runs only for a
        // non-empty result, so an unknown id leaves the view unchanged.
        List<Goods> list = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder()
                .where(GoodsDao.Properties.Id.eq(goods_id)).build().list();
        if (list.size() > 0) {
            getV().goodOnBar(list);
        }
    }
}
