/*
 * Drives the transfer-check screen: it loads an allot order and flattens it into typed
 * MultipleItemEntity rows (1 order info, 2 goods header, 3 unit line, 4 total). For an order that
 * is pending review and opened for checking, it first fetches price bounds and writes them into
 * the unit lines, then hands the rows to the view through fillInfo. Checking sends the type-3 rows
 * back as JSON. Other calls cancel the order, map permission JSON to view flags, upload a
 * signature, upload photos to OSS before saving their URL, and open a payment link.
 */
package com.bradelor.transfer.present;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.activity.ApplyCarDepositActivity;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.ApiUserWork;
import com.bradelor.net.NetWork;
import com.bradelor.pay.DouPayBean;
import com.bradelor.transfer.activity.TransferCheckActivity;
import com.bradelor.transfer.bean.BillAllotDetailBean;
import com.bradelor.transfer.bean.TCSubmitBean;
import com.bradelor.yucunkuan.bean.CancelEvent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferCheckPresent extends XPresent<TransferCheckActivity> {
    /**
     * Only code 200 builds rows; any other code closes the dialog and leaves the screen unfilled.
     */
    public void billAllotInfo(int id, boolean isCheck) {
        getV().showLoadingDialog();
        NetWork.billAllotInfo(id, new ApiSubscriber<NetResult<BillAllotDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BillAllotDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    buildData(result.data, isCheck);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Each goods entry with a non-empty sub list gets one header and at most one unit line per
     * unit_type 1–3, all from the same goods_child_id. The first accepted sub fixes that child id.
     * Subs with a different child id or a repeated unit type are passed to addGoodsAndUnit, which
     * adds more headers. Example: subs [A/type1, A/type2, B/type1] give header A with lines A1 and
     * A2; B1 is left, so a second header B gets line B1. Goods with a null or empty sub list add
     * no rows and nothing to the total.
     */
    public final void buildData(BillAllotDetailBean bean, boolean isCheck) {
        if (isCheck)
            isCheck = bean.info.allot_status.equals("待审核");//待审核状态进行价格的初始化
        getV().initTitle(bean);

        List<MultipleItemEntity> data = new ArrayList<>();
        MultipleItemEntity piece = new MultipleItemEntityBuilder()
                .setItemType(1)
                .setField("item", bean.info)
                .build();
        data.add(piece);
        StringBuilder goodsIds = new StringBuilder();
        bean.showGoods = new ArrayList<>();
        // A running sum of total_price over every sub, including those shown later under extra
        // headers. BigDecimalUtil re-formats it after each addition.
        String allMoney = "0";
        for (BillAllotDetailBean.GoodsBean goods : bean.goods) {
            if (goods.sub != null && goods.sub.size() > 0) {
                // The header takes its child attributes and ids from the first sub, so the first
                // header always matches the first child group.
                goods.goods_child_attr = goods.sub.get(0).goods_child_attr;
                goods.goods_child_id = goods.sub.get(0).goods_child_id;
                goods.goods_id = goods.sub.get(0).goods_id;

                addGoods(data, goods, bean.showGoods);
                goodsIds.append(goods.sub.get(0).goods_id).append(",");

                boolean isRemain = false;
                int cld_flag = -1;
                int flag1 = 0;
                int flag2 = 0;
                int flag3 = 0;
                // Accepted subs are removed from this copy, not from goods.sub. getGoodsDbPrice
                // later matches on goods.sub.get(0). The copy holds the same SubBean references,
                // so price updates still reach the type-3 rows.
                ArrayList<BillAllotDetailBean.GoodsBean.SubBean> list = new ArrayList<>();
                list.addAll(goods.sub);
                Iterator<BillAllotDetailBean.GoodsBean.SubBean> iter = list.iterator();

                goods.units = new ArrayList<>();
                while (iter.hasNext()) {
                    BillAllotDetailBean.GoodsBean.SubBean item = iter.next();
                    int id = StringUtils.toInt(item.goods_child_id);
                    allMoney =  BigDecimalUtil.toFormatString(BigDecimalUtil.add(allMoney, item.total_price));

                    // cld_flag is -1 until a sub is accepted; after that only subs of the same
                    // child id can fill the free unit-type slots.
                    if (cld_flag == -1 || id == cld_flag) {
                        switch (item.unit_type) {
                            case 1:
                                if (flag1 == 0) {
                                    goods.units.add(item);
                                    addUnit(data, item, iter);
                                    cld_flag = id;
                                    flag1++;
                                } else
                                    isRemain = true;
                                break;
                            case 2:
                                if (flag2 == 0) {
                                    goods.units.add(item);
                                    addUnit(data, item, iter);
                                    cld_flag = id;
                                    flag2++;
                                } else
                                    isRemain = true;
                                break;
                            case 3:
                                if (flag3 == 0) {
                                    goods.units.add(item);
                                    addUnit(data, item, iter);
                                    cld_flag = id;
                                    flag3++;
                                } else
                                    isRemain = true;
                                break;
                        }
                    } else
                        isRemain = true;
                }
                if (isRemain)
                    addGoodsAndUnit(data, goods, list, bean.showGoods);
            }
        }
        //合计
        data.add(new MultipleItemEntityBuilder()
                .setItemType(4)
                .setField("item", allMoney)
                .setField("num", bean.apply_hj)
                .build());

        // Drops the trailing comma, turning "12,15," into "12,15". Prices are fetched only while
        // isCheck is still true, meaning the order is pending review; otherwise rows are shown at
        // once.
        if (goodsIds.length() > 0 && isCheck) {
            goodsIds.deleteCharAt(goodsIds.length() - 1);
            // fillInfo is then called from the price request's callback, whether that request
            // succeeds or fails.
            getGoodsDbPrice(goodsIds.toString(), bean.goods, data, bean.info.out_id, String.valueOf(bean.info.in_id));
        }else
            getV().fillInfo(data);
    }

    //重复商品计入
    public final void addGoodsAndUnit(List<MultipleItemEntity> data, BillAllotDetailBean.GoodsBean goods, ArrayList<BillAllotDetailBean.GoodsBean.SubBean> list, List<BillAllotDetailBean.GoodsBean> goods0) {
        // Each recursive call takes the first leftover sub's child id for a new header. It claims
        // at most one sub per unit type of that child and removes them from the shared list. It
        // calls itself again while anything was skipped. The list shrinks on every call that
        // accepts a sub, and an empty list ends the recursion.
        if (list.size() > 0) {
            BillAllotDetailBean.GoodsBean goods1 = new BillAllotDetailBean.GoodsBean();
            goods1.goods_name = goods.goods_name;
            goods1.goods_spec = goods.goods_spec;
            goods1.productionDate = goods.productionDate;
            goods1.units = new ArrayList<>();

            goods1.goods_child_id = list.get(0).goods_child_id;
            goods1.goods_child_attr = list.get(0).goods_child_attr;
            // The parent goods_id was already set from its first sub, so extra headers keep the
            // same goods id and get their own child id.
            goods1.goods_id = goods.goods_id;
            addGoods(data, goods1, goods0);

            boolean isRemain1 = false;
            int cld_flag1 = -1;
            int flag11 = 0;
            int flag21 = 0;
            int flag31 = 0;
            Iterator<BillAllotDetailBean.GoodsBean.SubBean> iter1 = list.iterator();
            while (iter1.hasNext()) {
                BillAllotDetailBean.GoodsBean.SubBean item = iter1.next();
                int id = StringUtils.toInt(item.goods_child_id);
                if (cld_flag1 == -1 || id == cld_flag1) {
                    switch (item.unit_type) {
                        case 1:
                            if (flag11 == 0) {
                                goods1.units.add(item);
                                addUnit(data, item, iter1);
                                cld_flag1 = id;
                                flag11++;
                            } else
                                isRemain1 = true;
                            break;
                        case 2:
                            if (flag21 == 0) {
                                goods1.units.add(item);
                                addUnit(data, item, iter1);
                                cld_flag1 = id;
                                flag21++;
                            } else
                                isRemain1 = true;
                            break;
                        case 3:
                            if (flag31 == 0) {
                                goods1.units.add(item);
                                addUnit(data, item, iter1);
                                cld_flag1 = id;
                                flag31++;
                            } else
                                isRemain1 = true;
                            break;
                    }
                } else
                    isRemain1 = true;
            }
            if (isRemain1)
                addGoodsAndUnit(data, goods, list, goods0);
        }
    }

    /**
     * The removal must go through the iterator that is currently walking the list. Removing
     * through the list itself would break that loop. The removal also shrinks the leftovers that
     * addGoodsAndUnit works through.
     */
    public final void addUnit(List<MultipleItemEntity> data, BillAllotDetailBean.GoodsBean.SubBean item, Iterator<BillAllotDetailBean.GoodsBean.SubBean> iter) {
        data.add(new MultipleItemEntityBuilder()
                .setItemType(3)
                .setField("item", item)
                .build());
        iter.remove();
    }

    /**
     * The spec is added to the label unless it is empty or the name already ends with it. Example:
     * name "Cola 500ml" with spec "500ml" stays "Cola 500ml". The local Goods record is looked up
     * by goods_id as a string. If it exists, its child is copied onto the header bean, and the
     * bean is then added to the shown-goods list.
     */
    public final void addGoods(List<MultipleItemEntity> data, BillAllotDetailBean.GoodsBean item, List<BillAllotDetailBean.GoodsBean> goods) {
        if (!TextUtils.isEmpty(item.goods_spec) && !item.goods_name.endsWith(item.goods_spec)) {
            data.add(new MultipleItemEntityBuilder()
                    .setItemType(2)
                    .setField("item", item.goods_name + " " + item.goods_spec)
                    .setField("info", item)
                    .build());
        } else
            data.add(new MultipleItemEntityBuilder()
                    .setItemType(2)
                    .setField("item", item.goods_name)
                    .setField("info", item)
                    .build());
        Goods item1 = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder().where(GoodsDao.Properties.Id.eq("" + item.goods_id)).unique();
        if (item1 != null)
            item.child = item1.child;
        goods.add(item);
    }

    /**
     * The payload comes from buildData(list) and is an empty string when there are no unit lines.
     * checkOk is called only for code 200. Every other result and every failure calls checkFail.
     */
    public void billAllotCheck(int id, List<MultipleItemEntity> list) {
        getV().showLoadingDialog();
        NetWork.billAllotCheck(id, buildData(list), new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().checkFail();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200)
                    getV().checkOk();
                else
                    getV().checkFail();
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Only type-3 rows are sent, in list order. Each SubBean becomes one TCSubmitBean carrying its
     * id, unit, child id, applied quantity and goods_price. An empty result returns "" rather than
     * a JSON array.
     */
    public final String buildData(List<MultipleItemEntity> list) {
        List<TCSubmitBean> data = new ArrayList<>();
        for (MultipleItemEntity entity : list) {
            if (entity.getItemType() == 3) {
                BillAllotDetailBean.GoodsBean.SubBean bean = entity.getField("item");
                data.add(new TCSubmitBean(bean.goods_id, bean.goods_name, bean.apply_goods_num
                        , bean.goods_price, bean.goods_spec, bean.goods_unit, bean.id, bean.unit_id
                        , bean.goods_child_id,bean.goods_type));
            }
        }
        if (data.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(data);
        } else
            return "";
    }

    /**
     * The cancel call sends only id. orderType 3 also opens the car-deposit application screen
     * before this screen finishes.
     */
    public void deleteOrder(int id,int orderType) {
        getV().showLoadingDialog();
        NetWork.cancelApplyOut(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                getV().getFailInfo(error);
                getV().deleteFail();
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ToastUtils.showToast(result.message);
                    if (orderType==3){
                        Router.newIntent(getV()).to(ApplyCarDepositActivity.class).launch();
                    }
                    // A sticky post keeps the last CancelEvent, so a subscriber that registers
                    // after this screen closes still receives it.
                    EventBus.getDefault().postSticky(new CancelEvent());
                    getV().finish();
                } else {
                    getV().deleteFail();
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * If several entries share a fun_id, the last one wins. The view is updated only when all
     * three fun_ids are present. For each, status 0 maps to 1 or true, and any other status maps
     * to -1 or false.
     */
    public void checkAuth(String authData) {
        if (TextUtils.isEmpty(authData))
            return;
        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> data = GsonFactory.getSingletonGson().fromJson(authData, type);
        AuthFunBean passBean = null;
        AuthFunBean modifyBean = null;
        AuthFunBean deleteBean = null;
        for (AuthFunBean funBean : data) {
            if (funBean.fun_id == 21)
                passBean = funBean;
            else if (funBean.fun_id == 28)
                modifyBean = funBean;
            else if (funBean.fun_id == 29)
                deleteBean = funBean;
        }
        if (passBean != null && modifyBean != null && deleteBean != null)
            getV().showAuth(passBean.status == 0 ? 1 : -1, modifyBean.status == 0, deleteBean.status == 0);
    }

    public final void getGoodsDbPrice(String ids, List<BillAllotDetailBean.GoodsBean> goods, List<MultipleItemEntity> entityList, int outId, String inId) {
        NetWork.getGoodsPrice(ids, outId, inId, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                getV().fillInfo(entityList);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                // Every stock entry is matched against every goods whose first sub has the same
                // goods_id, compared as ints. An error code or an empty list leaves prices unset,
                // but the rows are still shown.
                if (result.code == 200 && result.data != null && result.data.size() > 0) {
                    for (GoodsStock stock : result.data) {
                        for (BillAllotDetailBean.GoodsBean bean : goods) {
                            if (bean.sub == null || bean.sub.size() == 0)
                                continue;
                            if (bean.sub.get(0).goods_id == StringUtils.toInt(stock.goods_id)) {
                                initGoodsPrice(stock, bean);
                            }
                        }
                    }
                }
                getV().fillInfo(entityList);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * A stock unit matches a sub when its unit_id string equals the sub's unit_id written as text,
     * so "7" matches 7. A match copies the scheme max and min prices and resets price to
     * goods_price. Subs with no matching unit keep their existing values.
     */
    public final void initGoodsPrice(GoodsStock item, BillAllotDetailBean.GoodsBean bean) {
        if (item.unit != null && item.unit.size() > 0) {
            List<BillAllotDetailBean.GoodsBean.SubBean> subs = bean.sub;
            for (GoodsStock.UnitBean ub : item.unit) {
                for (BillAllotDetailBean.GoodsBean.SubBean sub : subs) {
                    if (ub.unit_id.equals("" + sub.unit_id)) {
                        sub.max_price = ub.scheme_max_price;
                        sub.min_price = ub.scheme_min_price;
                        sub.price = sub.goods_price;
                    }
                }
            }
        }
    }

    //保存签字
    public void uploadSign(String id, String name, File bitmap) {
        // Only id and name are sent here. The file is used only to delete the local copy once the
        // save succeeds.
        NetWork.uploadAllotSign(id, name, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                    getV().showSign(name, false);
                    //删除图片
                    ImageUtil.deleteFolderFile(bitmap.getPath(), true);
                } else ToastUtils.showToast("保存失败");
            }
        }, getV().bindToLifecycle());
    }

    /**
     * isSuccess is not checked. Any result with a jump_url opens it on the "bradelor" channel, and
     * any result without one shows its message.
     */
    public void gotoPay(String id) {
        getV().showLoadingDialog();
        NetWork.getPayInfo(id, "bradelor", new ApiSubscriber<NetResult<DouPayBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<DouPayBean> result) {
                getV().dismissLoadingDialog();
                DouPayBean beans = result.data;
                if (beans != null && !TextUtils.isEmpty(beans.jump_url)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(beans.jump_url));
                    getV().startActivity(intent);
                } else ToastUtils.showToast(result.message);
            }
        }, getV().bindToLifecycle());
    }

    public void uploadPhoto(File bitmap, String orderId, int loadType) {
        // type 0 means the local photo is deleted after the save succeeds.
        uploadPhoto(bitmap, orderId, loadType, 0);
    }

    /**
     * After a successful OSS upload, the returned URL is saved against the order. The file is
     * passed on for deletion only when type is 0, so other types keep the local photo.
     */
    public void uploadPhoto(File bitmap, String orderId, int loadType, int type) {
        if (bitmap == null) {
            ToastUtils.showToast("保存照片失败");
            return;
        }
        OssUtils ossUtils = OssUtils.initOss(getV().getApplicationContext(), new UIDisplayer(getV()));
        ossUtils.uploadFile(new OssUtils.UploadFileListener() {
            @Override
            public void uploadSuccess(String filename, String url) {
                savePhoto(orderId, url, loadType, type == 0 ? bitmap : null);
            }

            @Override
            public void uploadFailed(String msg) {
                getV().upPhotoFail(loadType);
                ToastUtils.showToast("保存照片失败");
            }
        }, bitmap.getPath());
    }

    public void savePhoto(String orderId, String url, int type, File bitmap) {
        // The view's loadType arrives here as type. It is sent with the fixed value 3 and also
        // passed back to showPhoto or upPhotoFail, so the view knows which slot to update.
        ApiUserWork.saveOrderPhoto(orderId, url, 3, type, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().upPhotoFail(type);
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                    getV().showPhoto(url, type);
                    if (bitmap != null) {
                        //删除图片
                        ImageUtil.deleteFolderFile(bitmap.getPath(), true);
                    }
                } else {
                    getV().upPhotoFail(type);
                    ToastUtils.showToast("保存失败");
                }
            }
        }, getV().bindToLifecycle());
    }

}
