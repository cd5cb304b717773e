/*
 * Presenter for the PreGiftSaleActivity view. getGoodsList fetches gift goods from the server when
 * online, or queries the local Goods table when offline. Both paths run initGoods, so goods
 * already picked, which getHadGoods loads from the CarGoods cart table, replace their fetched
 * counterparts before the list reaches the view.
 */
package com.bradelor.sale.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.sale.activity.PreGiftSaleActivity;
import com.bradelor.sale.bean.CarGoods;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PreSaleGiftPresent extends XPresent<PreGiftSaleActivity> {

    /**
     * 获取商品列表
     */
    public void getGoodsList(boolean isOffLine, int page, int order_type, String bill_id, String brand_id, String class_id, String name, List<Goods> mLocalHadGoodsBeans) {

        if (!isOffLine) {
            // Online, brand_id and class_id are not sent and the first argument is fixed at 2.
            // Both failures and non-200 replies pass null to the view for this page.
            NetWork.getGiftBrandGoods(2 ,order_type, name, bill_id, page, false, new ApiSubscriber<NetResult<ArrayList<Goods>>>() {
                @Override
                public void onFail(NetError error) {
                    getV().setGoodsList(null, page);
                }

                @Override
                public void onNext(NetResult<ArrayList<Goods>> data) {
                    if (data.code == 200) {
                        List<Goods> list = data.data;
                        initGoods(list, mLocalHadGoodsBeans);
                        getV().setGoodsList(list, page);
                    } else {
                        getV().setGoodsList(null, page);

                    }

                }
            }, getV().bindToLifecycle());

        } else {

            // Offline, page is ignored: every matching row comes back in one list.
            QueryBuilder<Goods> queryBuilder = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder()
                    .where(GoodsDao.Properties.Brand_id.eq(brand_id));
            // class_id counts only when it parses to a positive number, so "0" or an empty value
            // means all classes.
            if (StringUtils.toInt(class_id)>0) {
                queryBuilder.where(GoodsDao.Properties.Class_id.eq(class_id));
            }
            if (!TextUtils.isEmpty(name)) {
                String _like = "%" + name + "%";
                // The second pattern matches the child JSON text where a key ending in _unit_code
                // has a value containing name; e.g. name "69" matches any child unit code
                // containing 69. The OR group is combined with the brand and class filters by AND.
                String _like1 = "%_unit_code\":\"%" + name + "%";
                queryBuilder.whereOr(GoodsDao.Properties.Goods_name.like(_like), GoodsDao.Properties.Goods_pinyin.like(_like), GoodsDao.Properties.Easy_code.like(_like),
                        GoodsDao.Properties.Frist_code.like(_like), GoodsDao.Properties.Snd_code.like(_like), GoodsDao.Properties.Sml_code.like(_like),
                        GoodsDao.Properties.Child.like(_like1));
            }
            // Sorted by sort, then by pinyin, then by highest id first.
            queryBuilder.orderRaw(" sort asc,goods_pinyin asc,id desc");
            List<Goods> goodsList = queryBuilder.list();
            initGoods(goodsList, mLocalHadGoodsBeans);
            getV().setGoodsList(goodsList, page);
        }

    }

    public final void initGoods(List<Goods> list, List<Goods> mLocalHadGoodsBeans) {
        // Matches by id only and does not stop at the first hit, so with duplicate ids the last
        // local goods wins.
        if (list != null && list.size() > 0 && mLocalHadGoodsBeans != null && mLocalHadGoodsBeans.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Goods bean = list.get(i);
                for (Goods goods : mLocalHadGoodsBeans) {
                    if (goods.id.equals(bean.id)) {
                        list.set(i, goods);
                    }
                }

            }
        }
    }

    /**
     * 取出gs
     *
     * @param mLocalHadGoodsBeans
     */
    public void getHadGoods(List<Goods> mLocalHadGoodsBeans, int billtype, String goods_id, int order_type, String bill_id, int order_id) {
        QueryBuilder<CarGoods> carGoodsQueryBuilder = DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder();
        // Only give_type 3 rows are read. Arguments pair with columns as written: goods_id filters
        // Order_id, order_type filters ShopId, and order_id filters Order_type.
        carGoodsQueryBuilder.where(
                CarGoodsDao.Properties.Billtype.eq(billtype),
                CarGoodsDao.Properties.Give_type.eq(3),
                CarGoodsDao.Properties.Order_id.eq(goods_id),
                CarGoodsDao.Properties.ShopId.eq(order_type),
                CarGoodsDao.Properties.BillId.eq(bill_id),
                CarGoodsDao.Properties.Order_type.eq(order_id));
        List<CarGoods> dbList = carGoodsQueryBuilder.list();

        // Rows are appended without clearing, and since nothing is returned, only a non-null
        // argument receives them.
        if (mLocalHadGoodsBeans == null) {
            mLocalHadGoodsBeans = new ArrayList<>();
        }
        if (dbList != null && dbList.size() > 0) {

            for (CarGoods bean : dbList) {
                mLocalHadGoodsBeans.add(GoodUnitUtil.CarGoodsToGoods(bean));
            }
        }
    }

}
