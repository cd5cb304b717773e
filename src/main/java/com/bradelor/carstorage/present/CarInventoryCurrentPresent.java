/*
 * Drives the screen where stock is counted for a check. It creates the check, pages the check's
 * goods from the server, resolves scanned codes against the local goods table and submits the
 * quantities entered. Each request goes through NetWork with a subscriber bound to the view's
 * lifecycle and reports back through view callbacks. The caller keeps the quantities already typed
 * in a separate list: initList copies them onto each newly loaded page before the adapter gets it,
 * and buildGoods turns a goods list into the JSON that depotCheckGoods posts.
 */
package com.bradelor.carstorage.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.CarInventoryCurrentAdapter;
import com.bradelor.carstorage.activity.CarInventoryCurrentActivity;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.carstorage.bean.CreateCheckResult;
import com.bradelor.carstorage.bean.GoodSubmit;
import com.bradelor.commen.bean.BarCodeBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarInventoryCurrentPresent extends XPresent<CarInventoryCurrentActivity> {
    /**
     * Fetches the brand tree for the brand dialog. On code 200 the rows are given levels by
     * initBrands, and an entry with brand_id "-1" is put at index 0 so the first choice matches no
     * real brand. When data is null the dialog still receives a list holding just that entry. Any
     * other code shows the server message both as a toast and through the view.
     */
    public void getGoodsBrands() {
        getV().showLoadingDialog();
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                XLog.e(error.getMessage());
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<BrandBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ArrayList<GoodsBrand> list = new ArrayList<>();
                    if (result.data != null) {
                        list = result.data.rows;
                        initBrands(list, 0);
                    }
                    GoodsBrand goodsBrand = new GoodsBrand();
                    goodsBrand.brand_id = "-1";
                    goodsBrand.brand_name = "选择品牌";
                    list.add(0, goodsBrand);
                    getV().fillDialogBrand(list);
                } else {
                    ToastUtils.showToast(result.message);
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    //给品牌及子品牌设置层级
    public final void initBrands(ArrayList<GoodsBrand> brandList, int level) {
        // Walks the tree depth first: each brand copies id into brand_id and takes the current
        // depth, and its sub list gets depth plus one. A top brand gets 0, its sub-brand 1 and
        // that sub-brand's child 2. A null list ends the recursion.
        if (brandList == null) return;

        for (GoodsBrand brand : brandList) {
            brand.brand_id = brand.id;
            brand.level = level;
            brand.setSub();

            if (brand.sub != null) {
                initBrands(brand.sub, level + 1);
            }
        }
    }

    /**
     * Opens a new check for the stock and hands the returned check_id to the view. A non-200 reply
     * shows the message and finishes the screen, since no check_id exists to count against.
     */
    public void depotCheckCreate(int stock_id, int type, int count_type) {
        getV().showLoadingDialog();
        NetWork.depotCheckCreate(stock_id, type, count_type, new ApiSubscriber<NetResult<CreateCheckResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CreateCheckResult> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().createCheckOk(result.data.check_id);
                } else {
                    getV().showMsg(result.message);
                    getV().finish();
                }
            }
        }, getV().bindToLifecycle());
    }


    /**
     * Loads one page of ten goods, filtered by keyword, brands and type. The loading dialog is
     * shown only for page 1, so later pages don't block the list. A failed request and a non-200
     * reply both call showDetailFail.
     */
    public void depotCheckDetail(int check_id, String keyword, int brands, int page, int type) {
        if (page == 1)
            getV().showLoadingDialog();

        NetWork.depotCheckDetail(check_id
                , keyword
                , brands
                , -1
                , page
                , 10
                , type
                , new ApiSubscriber<NetResult<CarInventoryDetailBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                        getV().showDetailFail();
                    }

                    @Override
                    public void onNext(NetResult<CarInventoryDetailBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            getV().showDetail(result.data);
                        } else {
                            getV().showDetailFail();
                            getV().showMsg(result.message);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * The server maps the code to a goods_id. Its message is shown whatever the outcome, and the
     * local lookup runs only when data is present.
     */
    public void getGoodsIdBarCode(String code) {
        getV().showLoadingDialog();
        NetWork.getGoodsIdBarCode(code, new ApiSubscriber<NetResult<BarCodeBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BarCodeBean> result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.data != null)
                    findGood(result.data.goods_id);
            }
        }, getV().bindToLifecycle());
    }

    public final void findGood(int goodsId) {
        List<Goods> list = DaoManager.getInstance()
                .getDaoSession()
                .getGoodsDao()
                .queryBuilder()
                .where(GoodsDao.Properties.Id.eq(goodsId))
                .build()
                .list();

        // When the id is not in the local goods table the list is empty, and goodOnBar is never
        // called.
        if (list.size() > 0)
            getV().goodOnBar(list);
    }

    public void depotCheckGoods(int checked_id, List<CarInventoryDetailBean.GoodsListBean> list) {
        String data = buildGoods(list);
        // buildGoods returns the empty string only for an empty input list, so nothing is sent and
        // the user is prompted instead.
        if (TextUtils.isEmpty(data)) {
            getV().showMsg("请添加商品");
            return;
        }

        getV().showLoadingDialog();
        NetWork.depotCheckGoods(false, checked_id, data, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200)
                    getV().saveOk();
            }
        }, getV().bindToLifecycle());
    }

    public void depotCheckGoods(int checked_id) {
        getV().showLoadingDialog();
        // Same request as the overload above, but with the first argument true and no goods data.
        // Success reaches saveOk in the same way.
        NetWork.depotCheckGoods(true, checked_id, null, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200)
                    getV().saveOk();
            }
        }, getV().bindToLifecycle());
    }

    //把各商品的规格数量转成提交用的json
    public final String buildGoods(List<CarInventoryDetailBean.GoodsListBean> list) {

        // Each goods becomes one GoodSubmit with one entry per unit, zero quantities included. A
        // goods with units "1" and "2" holding 4 and 0 gives a single GoodSubmit with two unit
        // entries. A goods with an empty unit_list still adds a GoodSubmit, with empty unit_data.
        List<GoodSubmit> submitList = new ArrayList<>();

        for (CarInventoryDetailBean.GoodsListBean goods : list) {
            GoodSubmit goodSubmit = new GoodSubmit();
            goodSubmit.goods_id = goods.goods_id;

            List<GoodSubmit.UnitDataBean> unitDataList = new ArrayList<>();
            for (CarInventoryDetailBean.GoodsListBean.UnitListBean unit : goods.unit_list) {

                GoodSubmit.UnitDataBean unitData = new GoodSubmit.UnitDataBean();
                unitData.goods_num = unit.num;
                // unit_id is held as a string but submitted as an int. A value that is not a
                // decimal integer makes parseInt throw NumberFormatException, which ends the whole
                // build.
                unitData.unit_id = Integer.parseInt(unit.unit_id);
                unitDataList.add(unitData);
            }
            goodSubmit.unit_data = unitDataList;

            submitList.add(goodSubmit);
        }

        if (submitList.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(submitList);
        } else
            return "";
    }


    public void deleteCheck(int id, CustomDialogFragment dialogFragment) {
        getV().showLoadingDialog();
        NetWork.deleteStockCheck(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                // Dismissing the dialog here rather than in onNext means it closes after the
                // result is handled, on a normal finish.
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult result) {
                // On success the confirm dialog closes, an empty CarInventoryBean is posted on the
                // default EventBus for subscribers of that type, and the screen finishes.
                if (result.isSuccess()) {
                    getV().showMsg("操作成功");
                    dialogFragment.dismissDialogFragment();
                    EventBus.getDefault().post(new CarInventoryBean());
                    getV().finish();
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    public void addData(List<CarInventoryDetailBean.GoodsListBean> data
            , ArrayList<CarInventoryDetailBean.GoodsListBean> list
            , CarInventoryCurrentAdapter adapter) {

        // Entered quantities are copied onto the new rows before they reach the adapter. setList
        // below differs only in calling the adapter's setList.
        initList(data, list);
        adapter.addData(data);
    }

    public void setList(List<CarInventoryDetailBean.GoodsListBean> data
            , ArrayList<CarInventoryDetailBean.GoodsListBean> list
            , CarInventoryCurrentAdapter adapter) {
        initList(data, list);

        adapter.setList(data);
    }

    //把已填写的同商品同规格数量复制到新加载的数据上
    public final void initList(List<CarInventoryDetailBean.GoodsListBean> data
            , ArrayList<CarInventoryDetailBean.GoodsListBean> list) {
        // Nothing is changed unless both lists are non-empty. Goods match on goods_id and units on
        // equal unit_id strings. For example, a loaded goods 7 with unit "3" at num 0, against an
        // entered goods 7 with unit "3" at num 12, ends at 12. Units with no entered match keep
        // the server's num. If one goods appears twice in the entered list, the later entry wins.
        if (list != null && list.size() > 0 && data != null && data.size() > 0) {
            for (CarInventoryDetailBean.GoodsListBean loadedGoods : data) {
                for (CarInventoryDetailBean.GoodsListBean addedGoods : list) {

                    if (loadedGoods.goods_id == addedGoods.goods_id) {
                        List<CarInventoryDetailBean.GoodsListBean.UnitListBean> loadedUnits = loadedGoods.unit_list;
                        List<CarInventoryDetailBean.GoodsListBean.UnitListBean> addedUnits = addedGoods.unit_list;

                        for (CarInventoryDetailBean.GoodsListBean.UnitListBean loadedUnit : loadedUnits) {
                            for (CarInventoryDetailBean.GoodsListBean.UnitListBean addedUnit : addedUnits) {
                                if (loadedUnit.unit_id.equals(addedUnit.unit_id)) {
                                    loadedUnit.num = addedUnit.num;
                                }
                            }
                        }
                    }

                }

            }
        }
    }
}
