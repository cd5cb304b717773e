/*
 * Shows the bundle-and-gift promotions for one customer's sale order: a list of promotions fetched
 * from the server, and the chosen promotion's main goods, gifts and a set-count stepper. Each
 * TieInGiftBean keeps its own goods_info list. In it, a placeholder row with no id sits at index
 * start, the first gift's position, and shows the main-goods total, so start has to move with
 * every insert or delete above it. Typing a count runs changeNum, which rescales unit quantities
 * from give_num and totals them through changeSum. Goods picked in AddGoodsActivity come back as a
 * sticky GoodsListEvent. addToSql writes the list to the local CarGoods table, and getHadGoods
 * reads it back the first time a promotion is shown.
 */
package com.bradelor.sale.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.OnSoftKeyBoardChangeListener;
import com.bradelor.commen.view.SoftKeyBoardListener;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.adapter.TieInGiftBrandAdapter;
import com.bradelor.sale.adapter.TieInGiftGoodsListAdapter;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.TieInGiftBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also handles clicks on the footer buttons; it receives picked goods through getAddGoods, since
 * useEventBus returns true.
 */
public class TieInGiftFragment extends XLazyFragment implements View.OnClickListener {
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.rcv_goods_class)
    public RecyclerView rcvGoodsClass;
    public TextView tvMainMoney;
    public TextView tvGiftAllMoney;
    public TieInGiftBrandAdapter goodsBrandAdapter;
    public TieInGiftGoodsListAdapter goodsListAdapter;
    public EditText etGoodsNum;
    public TextView tvAddGiftGoods;
    public TextView tvAddToGoodsCar;
    public View footer;
    public int isImageType = 1;//商品列表是图片形式
    public int showBarCode;//商品列表是否显示条形码
    public ArrayList<TieInGiftBean> classBeans = new ArrayList<>();

    /**
     * The promotion now on screen. It is set by initTieGoodsView, and changeNum, changeSum, the
     * click handlers and addToSql all work on it.
     */
    public TieInGiftBean currentBean;
    public CustomDialogFragment deleteDialog;
    public Gson mGson;
    public int orderType;
    /**
     * Warehouse id used for every order type except 0 and 10; it comes from setStockId1.
     */
    public int stockId1;
    /**
     * Warehouse id used for order types 0 and 10. It is loaded in initData and kept as a string
     * because the fallback preference is a string.
     */
    public String stockId;
    /**
     * Read back in getAddGoods to decide the give_type of the returned goods and where in
     * goods_info they go.
     */
    public int clickPos;//1 - 添加主商品 2 - 添加赠品

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        goodsBrandAdapter = new TieInGiftBrandAdapter(classBeans);
        rcvGoodsClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setAdapter(goodsBrandAdapter);

        // The adapter's second argument to edit is passed on as changeSum's type, so it is
        // compared against give_type (1 main, 2 gift).
        goodsListAdapter = new TieInGiftGoodsListAdapter(isImageType, orderType) {
            @Override
            public void edit(Goods goods, int pos) {//修改下面金额
                changeSum(goods, pos);
            }

            @Override
            public void addGoods(int pos) {//添加商品
                clickPos = 1;
                // Order types 0 and 10 count as sales: they send the parsed stockId as depotId,
                // and every other type sends stockId1.
                Router.newIntent(context)
                        .to(AddGoodsActivity.class)
                        .putBoolean("is_sale", orderType == 0 || orderType == 10)
                        .putInt("shop_id", shopId)//客户id
                        .putInt("depotId", ((orderType == 0 || orderType == 10) ? StringUtils.toInt(stockId) : stockId1))//仓库
                        .putInt("type", 7)
                        .launch();
            }
        };
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(goodsListAdapter);
        rcvGoods.setHasFixedSize(true);
        goodsListAdapter.setEmptyView(R.layout.layout_null_query);
        goodsListAdapter.setUseEmpty(false);
        goodsListAdapter.setShowBarCode(showBarCode);

        // The key joins shop and order type, for example shopId 12 and orderType 0 give
        // "sale_stock_id12_0". A result of -1 means nothing was saved, so the vehicle stock id
        // string is used instead, which also defaults to "-1".
        int stockId = SharedPref.getInstance(context).getInt("sale_stock_id" + shopId + "_" + orderType, -1);
        if (stockId == -1) {
            this.stockId = SharedPref.getInstance(context).getString("car_stock_id", "-1");
        } else {
            this.stockId = "" + stockId;
        }

        // Must run before getTieInGiftInfo, because the response handler and initTieGoodsView
        // write to the footer's views.
        initFooter();

        getTieInGiftInfo();
    }

    public void getTieInGiftInfo() {
        // Sales orders send the string warehouse id with stock_type 2; other orders send stockId1
        // with stock_type 1.
        String mKey = (orderType == 0 || orderType == 10) ? stockId : (stockId1 + "");//stock_type=2时传仓库id
        int stockType = (orderType == 0 || orderType == 10) ? 2 : 1;
        NetWork.getGiftGoods(mKey, stockType, null, shopId, new ApiSubscriber<NetResult<ArrayList<TieInGiftBean>>>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
                // On failure the empty view is turned on and the footer and promotion list are
                // hidden, so only the empty layout shows.
                goodsListAdapter.setUseEmpty(true);
                goodsListAdapter.removeAllFooterView();
                rcvGoodsClass.setVisibility(View.GONE);
            }

            @Override
            public void onNext(NetResult<ArrayList<TieInGiftBean>> result) {
                goodsListAdapter.setUseEmpty(true);
                if (result.code == 200) {
                    ArrayList<TieInGiftBean> data = result.data;
                    if (data != null) {
                        for (TieInGiftBean bean : data) {
                            ArrayList<Goods> goods_info = bean.goods_info;
                            if (goods_info != null) {
                                StringBuilder builder = new StringBuilder();
                                ArrayList<String> brandIds = new ArrayList<>();

                                // An explicit iterator is used so that give_type 3 rows can be
                                // removed while looping. Those rows only feed bean.ids and
                                // bean.brandIds, which later limit the gift picker.
                                for (Iterator<Goods> iterator = goods_info.iterator(); iterator.hasNext(); ) {
                                    Goods goods = iterator.next();
                                    if (goods.give_type == 3) {
                                        builder.append(goods.getId()).append(",");
                                        // Brand ids are kept without duplicates; product ids are
                                        // not deduplicated.
                                        if (!brandIds.contains(goods.brand_id)) {
                                            brandIds.add(goods.brand_id);
                                        }
                                        iterator.remove();
                                        continue;
                                    }

                                    // For goods whose specs are independent, the first child spec
                                    // becomes the selected one, and its unit codes replace the
                                    // unit codes by unit_type (1 small, 2 middle, 3 big). A code
                                    // is replaced only when the child's code is non-empty.
                                    if (goods.is_child_Indep.equals("1")) {
                                        ArrayList<MoreTasteBean> child = goods.child;
                                        if (child != null && child.size() > 0) {
                                            MoreTasteBean tasteBean = goods.child.get(0);//默认第一个属性
                                            goods.goods_child_id = tasteBean.id;
                                            goods.goods_child_attr = tasteBean.attr;

                                            //选择商品规格时，需要修改商品单位code，避免等于默认显示的规格错误
                                            ArrayList<UnitBean> unit = goods.unit;
                                            if (unit != null) {
                                                for (UnitBean unitBean : unit) {
                                                    switch (unitBean.unit_type) {
                                                        case 1:
                                                            if (!TextUtils.isEmpty(tasteBean.small_unit_code))
                                                                unitBean.unit_code = tasteBean.small_unit_code;
                                                            break;
                                                        case 2:
                                                            if (!TextUtils.isEmpty(tasteBean.middle_unit_code))
                                                                unitBean.unit_code = tasteBean.middle_unit_code;
                                                            break;
                                                        case 3:
                                                            if (!TextUtils.isEmpty(tasteBean.big_unit_code))
                                                                unitBean.unit_code = tasteBean.big_unit_code;
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Every remaining unit gets a price from getPrice, which
                                    // changes nothing when the unit already has a non-zero price.
                                    for (UnitBean unit : goods.unit) {
                                        getPrice(bean, unit, goods.give_type);
                                    }
                                }
                                // Drops the trailing comma, so ids 5 and 9 become "5,9". With no
                                // give_type 3 rows the string stays empty.
                                if (builder.length() > 0) builder.deleteCharAt(builder.length() - 1);
                                bean.ids = builder.toString();
                                bean.brandIds = brandIds;
                            }
                        }
                    }

                    goodsBrandAdapter.setNewInstance(data);
                    if (data != null && data.size() > 0) {
                        // A new header is added on each successful non-empty load, and the footer
                        // built in initFooter is attached below the list.
                        initHeader();
                        goodsListAdapter.addFooterView(footer);

                        // The first promotion is marked chosen and shown by default.
                        TieInGiftBean tieInGiftBean = data.get(0);
                        tieInGiftBean.isChosed = true;
                        goodsBrandAdapter.setBrand(tieInGiftBean);

                        initTieGoodsView(tieInGiftBean);
                    } else {
                        goodsListAdapter.removeAllFooterView();
                        goodsListAdapter.removeAllHeaderView();
                        rcvGoodsClass.setVisibility(View.GONE);
                    }
                } else {
                    showMsg(result.message);
                    goodsListAdapter.removeAllHeaderView();
                    goodsListAdapter.removeAllFooterView();
                    rcvGoodsClass.setVisibility(View.GONE);
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Does two jobs. For a non-null goods it recomputes that row's goods_money as the sum of num ×
     * price over its units; for example units (2, 3.5) and (1, 10) give 17. It then recomputes the
     * total of every currentBean row whose give_type equals type.
     */
    public final void changeSum(Goods goods, int type) {//type: 1 - 主品 2 - 赠品
        if (goods != null) {
            ArrayList<UnitBean> unit = goods.unit;
            BigDecimal total = BigDecimal.ZERO;
            if (unit != null) {
                for (UnitBean bean : unit) {
                    total = BigDecimalUtil.add(total, BigDecimalUtil.mul(bean.num, bean.price));
                }
            }
            goods.goods_money = BigDecimalUtil.toString2(total);
        }

        if (currentBean != null) {
            ArrayList<Goods> goods_info = currentBean.goods_info;
            BigDecimal total = BigDecimal.ZERO;

            // goods_info still contains the placeholder row that has no units, so the null check
            // on units is what lets the loop pass over it.
            for (Goods item : goods_info) {
                if (item.give_type == type) {
                    ArrayList<UnitBean> units = item.unit;
                    if (units != null)
                        for (UnitBean bean : units) {
                            total = BigDecimalUtil.add(total, BigDecimalUtil.mul(bean.num, bean.price));
                        }
                }
            }

            String totalStr = BigDecimalUtil.toFormatString(total);

            // The main total is written into the placeholder's specs at index start. The adapter
            // position is start + 1 because the header view takes position 0.
            if (type == 1) {
                currentBean.add_goods_count_price = totalStr;
                goods_info.get(currentBean.start).specs = totalStr;//更新主品总计的金额
                ListUtils.notifyItemChanged(rcvGoods, goodsListAdapter, currentBean.start + 1);
            } else {
                // The gift total goes only to the footer label and add_gift_count_price; no list
                // row shows it.
                tvGiftAllMoney.setText("赠品总值：" + totalStr);
                currentBean.add_gift_count_price = totalStr;
            }
        }
    }

    /**
     * Each call inflates a fresh header and points tvMainMoney at it, so later text updates go to
     * the newest header.
     */
    public final void initHeader() {
        View headView = LayoutInflater.from(context).inflate(R.layout.activity_tiein_gift_header, null);
        tvMainMoney = headView.findViewById(R.id.tv_money);
        goodsListAdapter.addHeaderView(headView);
    }

    /**
     * The footer is inflated once and reused across reloads; its view references and listeners are
     * bound again on every call.
     */
    public final void initFooter() {
        if (footer == null)
            footer = LayoutInflater.from(context).inflate(R.layout.activity_tiein_gift_footer, null);
        etGoodsNum = footer.findViewById(R.id.et_goods_num);
        tvAddGiftGoods = footer.findViewById(R.id.tv_add_gift_goods);
        tvAddToGoodsCar = footer.findViewById(R.id.tv_add_to_goods_car);
        tvGiftAllMoney = footer.findViewById(R.id.tv_gift_all_money);

        tvAddGiftGoods.setOnClickListener(this);
        tvAddToGoodsCar.setOnClickListener(this);
        footer.findViewById(R.id.tv_add_num).setOnClickListener(this);
        footer.findViewById(R.id.tv_reduce_num).setOnClickListener(this);

        // Fires on any change to the text, including the setText calls from the stepper buttons
        // and initTieGoodsView, so every count change goes through changeNum.
        etGoodsNum.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                changeNum();
            }
        });
    }

    /**
     * Rescales quantities to the set count only for sides the user has not edited. A side is left
     * as it is when is_change flag is 1 and its changed flag is set.
     */
    public final void changeNum() {
        String num = etGoodsNum.getText().toString().trim();
        if (currentBean.is_change_goods != 1 || (currentBean.is_change_goods == 1 && !currentBean.isChanged)) {//没有改变过主品
            for (Goods goods : currentBean.goods_info) {
                if (goods.give_type == 1) {
                    ArrayList<UnitBean> unit = goods.unit;
                    if (unit != null) {
                        BigDecimal total = BigDecimal.ZERO;
                        for (UnitBean bean : unit) {
                            // Each unit quantity is give_num × count, kept to 4 decimals. For
                            // example give_num 2 and a count of 3 give num 6, and goods_money is
                            // then recomputed from the new quantities.
                            bean.num = BigDecimalUtil.toString(BigDecimalUtil.mul(bean.give_num, num), 4);
                            total = BigDecimalUtil.add(total, BigDecimalUtil.mul(bean.num, bean.price));
                        }
                        goods.goods_money = BigDecimalUtil.toString2(total);
                    }
                }
            }
            changeSum(null, 1);
        }
        currentBean.num = StringUtils.toInt(num);
        // Minimum main amount is count × goods_price_total; for example a count of 3 and 50 show
        // "金额需 >= 150".
        tvMainMoney.setText("金额需 >= " + BigDecimalUtil.toString(BigDecimalUtil.mul(num, currentBean.goods_price_total)));

        if (currentBean.is_change_gift != 1 || (currentBean.is_change_gift == 1 && !currentBean.isGiftChanged)) {//没有改变过赠品
            for (Goods goods : currentBean.goods_info) {
                if (goods.give_type == 2) {
                    ArrayList<UnitBean> unit = goods.unit;
                    if (unit != null) {
                        BigDecimal total = BigDecimal.ZERO;
                        for (UnitBean bean : unit) {
                            bean.num = BigDecimalUtil.toString(BigDecimalUtil.mul(bean.give_num, num), 4);
                            total = BigDecimalUtil.add(total, BigDecimalUtil.mul(bean.num, bean.price));
                        }
                        goods.goods_money = BigDecimalUtil.toString2(total);
                    }
                }
            }
            changeSum(null, 2);
        }

        // Many rows may have changed, so the whole range is refreshed rather than single items.
        ListUtils.notifyItemRangeChanged(rcvGoods, goodsListAdapter);
    }

    @Override
    public void initListener() {
        // Switching promotions keeps each bean's edits in memory: the bean's hadSet flag stops
        // initTieGoodsView from rebuilding its list when it is chosen again.
        goodsBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            TieInGiftBean clickBean = goodsBrandAdapter.getItem(position);
            TieInGiftBean brand = goodsBrandAdapter.getBrand();
            if (!clickBean.id.equals(brand.id)) {
                goodsBrandAdapter.getBrand().isChosed = false;
                clickBean.isChosed = true;
                goodsBrandAdapter.setBrand(clickBean);
                initTieGoodsView(clickBean);
            }
        });

        goodsListAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            Goods goods = goodsListAdapter.getItem(position);
            int give_type = goods.give_type;
            // A row can be deleted only when the promotion lets its side be added to. The click
            // that opens the dialog is not marked as consumed.
            if ((give_type == 1 && currentBean.is_change_goods == 1) || (give_type == 2 && currentBean.is_change_gift == 1)) {//只有主品，可以添加，则可以删除，赠品同理
                deleteDialog = CustomDialogFragment.create(getChildFragmentManager())
                        .setTitle("温馨提示！")
                        .setContent("确认删除该商品吗?")
                        .setOkListener(v -> {
                            goodsListAdapter.removeAt(position);
                            // Removing a row above the placeholder shifts it and every gift up
                            // one index, so start has to follow. A main listed after a gift sits
                            // below it and leaves start as it is.
                            if (position < currentBean.start) currentBean.start--;//主品减少了，new商品就往前推
                            // Uses give_type captured before the removal to re-total only the side
                            // that lost a row.
                            changeSum(null, give_type);
                            deleteDialog.dismiss();
                        })
                        .setCancelContent("取消")
                        .setCancelListener(v -> deleteDialog.dismiss());
                deleteDialog.show();
            }
            return false;
        });

        SoftKeyBoardListener.setListener(context, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
            }

            // When the soft keyboard closes, the focused view in the window loses focus, which
            // ends editing in list and footer fields.
            @Override
            public void keyBoardHide() {
                View view = context.getWindow().getDecorView().findFocus();
                if (view != null) view.clearFocus();
            }
        });
    }

    /**
     * orderType and shopId go straight into fields and must be set before initData, which reads
     * both.
     */
    public static TieInGiftFragment newInstance(int order, int shopId, boolean isEdit) {
        TieInGiftFragment tieInGiftFragment = new TieInGiftFragment();
        tieInGiftFragment.setOrderType(order);
        tieInGiftFragment.setShopId(shopId);
        tieInGiftFragment.setEditOrder(isEdit);
        return tieInGiftFragment;
    }

    public void setEditOrder(boolean editOrder) {

    }

    public int shopId;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * Fills only a zero price. With is_price 1 it takes the first non-zero of scheme, before,
     * channel, then sell price; for example scheme 0, before 0, channel 8.5 gives 8.5. Otherwise
     * it takes give_price without checking it.
     */
    public final void getPrice(TieInGiftBean tieInGiftBean, UnitBean unitBean, int type) {
        if (BigDecimalUtil.isZero(unitBean.price)) {
            if (tieInGiftBean.is_price == 1) {//按默认价格的优先级取价
                if (!BigDecimalUtil.isZero(unitBean.scheme_price)) {//只要有方案价格,就不考虑其他价格
                    unitBean.price = unitBean.scheme_price;
                } else {
                    if (!BigDecimalUtil.isZero(unitBean.before_price)) {
                        unitBean.price = unitBean.before_price;
                    } else {
                        if (!BigDecimalUtil.isZero(unitBean.channel_price)) {
                            unitBean.price = unitBean.channel_price;
                        } else {
                            unitBean.price = unitBean.sell_price;
                        }
                    }
                }
            } else {
                unitBean.price = unitBean.give_price;
            }
        }
    }

    public void setGoodsRemarks(List<GoodsRemark> goodsRemark, List<GoodsRemark> brandRemark) {

    }

    /**
     * Builds a promotion's list only on its first display. On later displays the stored
     * goods_info, start and counts are shown again as they are.
     */
    public void initTieGoodsView(TieInGiftBean tieInGiftBean) {
        currentBean = tieInGiftBean;

        if (!tieInGiftBean.hadSet) {
            ArrayList<Goods> goods_info = tieInGiftBean.goods_info;

            // getHadGoods sets currentBean fields, which is why currentBean is assigned first.
            // When saved rows exist it replaces goods_info in place with them.
            boolean isEdit = getHadGoods(goods_info, 4);//查询数据库判断是否编辑过,没有编辑过，获取完数据库,也是false
            if (!isEdit) tieInGiftBean.num = 1;

            tieInGiftBean.hadSet = true;
            boolean hasGift = false;
            for (int i = 0; i < goods_info.size(); i++) {
                Goods goods = goods_info.get(i);
                // start is set only for the first gift, so it becomes the index of the first
                // gift. If no gift exists it becomes the size of the list.
                if (goods.give_type == 2 && !hasGift) {
                    hasGift = true;
                    tieInGiftBean.start = i;
                    XLog.d("TieInGiftFragment", "start =" + tieInGiftBean.start);
                }

                // Server rows start at their base quantities (num = give_num), and the server's
                // own totals become the running totals.
                if (!isEdit) {
                    ArrayList<UnitBean> unit = goods.unit;
                    if (unit != null && unit.size() > 0) {
                        BigDecimal total = BigDecimal.ZERO;
                        for (UnitBean bean : unit) {
                            bean.num = bean.give_num;
                            total = BigDecimalUtil.add(total, BigDecimalUtil.mul(bean.num, bean.price));
                        }
                        goods.goods_money = BigDecimalUtil.toString2(total);
                    }

                    tieInGiftBean.add_gift_count_price = tieInGiftBean.gift_count_price;
                    tieInGiftBean.add_goods_count_price = tieInGiftBean.goods_count_price;
                }
            }

            if (!hasGift) tieInGiftBean.start = goods_info.size();
            //插入主商品金额
            Goods placeholder = new Goods();
            placeholder.specs = tieInGiftBean.add_goods_count_price;
            goods_info.add(tieInGiftBean.start, placeholder);//插入在新增赠品的start处
        }

        // The adapter shares the bean's goods_info list, so later changes to goods_info followed
        // by notify calls show directly.
        goodsListAdapter.setUseEmpty(true);
        goodsListAdapter.setCurrentBean(currentBean);
        goodsListAdapter.setNewInstance(tieInGiftBean.goods_info);

        tvGiftAllMoney.setText("赠品总值：" + tieInGiftBean.add_gift_count_price);

        // Keeps a count restored by getHadGoods or set earlier, falling back to 1. The setText at
        // the end then triggers changeNum with that count.
        if (currentBean.num < 1) currentBean.num = 1;
        if (tieInGiftBean.is_change_gift == 1) {//可以新增赠品
            tvAddGiftGoods.setVisibility(View.VISIBLE);
        } else {
            tvAddGiftGoods.setVisibility(View.GONE);
        }

        if (tieInGiftBean.is_change_goods == 1) {
            tvMainMoney.setVisibility(View.VISIBLE);
            tvMainMoney.setText("金额需 >= " + BigDecimalUtil.toString(BigDecimalUtil.mul("" + currentBean.num, currentBean.goods_price_total)));
        } else {
            tvMainMoney.setVisibility(View.GONE);
        }

        // This setText runs changeNum. Restored rows set both changed flags, so their saved
        // quantities are not rescaled.
        etGoodsNum.setText("" + currentBean.num);
    }

    /**
     * Only a real change is passed on, and the adapter is skipped when initData has not created it
     * yet.
     */
    public void changeGoodlistType(int type) {
        if (isImageType != type) {
            isImageType = type;

            if (goodsListAdapter != null)
                goodsListAdapter.setLayoutType(type);
        }
    }

    public void changeGoodShowBarCode(int type) {
        if (showBarCode != type) {
            showBarCode = type;

            if (goodsListAdapter != null)
                goodsListAdapter.setShowBarCode(type);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The only_ids and brand_ids filters are sent only when the promotion had give_type 3
            // rows.
            case R.id.tv_add_gift_goods: {//添加赠品
                clickPos = 2;
                Router router = Router.newIntent(context)
                        .to(AddGoodsActivity.class)
                        .putInt("shop_id", shopId)//客户id
                        .putInt("depotId", ((orderType == 0 || orderType == 10) ? StringUtils.toInt(stockId) : stockId1))//仓库
                        .putBoolean("is_sale", orderType == 0 || orderType == 10)
                        .putInt("type", 7);
                if (!TextUtils.isEmpty(currentBean.ids)) {
                    router.putString("only_ids", currentBean.ids);
                    router.putStringArrayList("brand_ids", currentBean.brandIds);
                }
                router.launch();
                break;
            }
            // Both stepper buttons update the count through setText so that the watcher recomputes
            // quantities; the minus button stops at 1.
            case R.id.tv_add_num:
                currentBean.num = currentBean.num + 1;
                etGoodsNum.setText("" + currentBean.num);
                break;
            case R.id.tv_reduce_num:
                if (currentBean.num > 1) {
                    currentBean.num = currentBean.num - 1;
                    etGoodsNum.setText("" + currentBean.num);
                }
                break;
            case R.id.tv_add_to_goods_car:
                addGoodsToCar();
                break;
        }
    }

    public final void addGoodsToCar() {
        // A blank or unparsable count gives 0 and stops here with a prompt.
        int num = StringUtils.toInt(etGoodsNum.getText().toString(), 0);
        if (num <= 0) {
            showMsg("请先添加数量");
            return;
        }

        // The edit_price setting defaults to 1, so the price range check runs unless it is set to
        // another value.
        boolean isPriceEdit = SharedPref.getInstance(ToastUtils.getApp()).getInt("edit_price", 1) == 1;

        if (isPriceEdit) {//出库区间提示
            for (Goods item : currentBean.goods_info) {
                // Checks only non-gift rows whose sell_price_change is 2, and units with zero
                // quantity are skipped.
                if (item.sell_price_change == 2 && item.give_type != 2) {//不是赠品
                    ArrayList<UnitBean> units = item.unit;
                    if (units != null && units.size() > 0) {
                        for (UnitBean unit : units) {
                            if (BigDecimalUtil.isZero(unit.num)) {//过滤数量0
                                continue;
                            }

                            BigDecimal minPrice;
                            BigDecimal maxPrice;
                            // Uses the scheme price range when a scheme price exists and the sell
                            // price range otherwise. A missing or zero bound counts as no bound.
                            if (TextUtils.isEmpty(unit.scheme_price)) {//没有方案价时用销售价区间
                                maxPrice = new BigDecimal(TextUtils.isEmpty(unit.max_sell_price) ? "0" : unit.max_sell_price);
                                minPrice = new BigDecimal(TextUtils.isEmpty(unit.min_sell_price) ? "0" : unit.min_sell_price);
                            } else {
                                maxPrice = new BigDecimal(TextUtils.isEmpty(unit.scheme_max_price) ? "0" : unit.scheme_max_price);
                                minPrice = new BigDecimal(TextUtils.isEmpty(unit.scheme_min_price) ? "0" : unit.scheme_min_price);
                            }

                            if (BigDecimalUtil.isNumeric(unit.price)) {
                                BigDecimal inputPrice = new BigDecimal(unit.price);
                                boolean isMinPrice = minPrice.compareTo(BigDecimal.ZERO) > 0 && inputPrice.compareTo(minPrice) < 0;
                                // For example min 5 and max 12: a price of 4 shows "价格应该高于5", and
                                // a price of 13 shows the 5~12 range message.
                                if ((maxPrice.compareTo(BigDecimal.ZERO) > 0 && inputPrice.compareTo(maxPrice) > 0) || isMinPrice) {
                                    if (isMinPrice) {
                                        ToastUtils.showToast(item.goods_name + "价格应该高于" + minPrice.toString());
                                    } else {
                                        ToastUtils.showToast(item.goods_name + "价格应该在" + minPrice.toString() + "~" + maxPrice.toString() + "范围内");
                                    }
                                }
                            } else {
                                ToastUtils.showToast(item.goods_name + "请输入价格");
                            }
                        }
                    }
                }
            }
        }

        // Once main goods have been edited, their total must reach count × goods_price_total. For
        // example a count of 2 with 50 needs at least 100, so a main total of 90 is refused.
        if (currentBean.is_change_goods == 1 && currentBean.isChanged) {//改变过，比底数大
            if (BigDecimalUtil.compare(BigDecimalUtil.mul("" + num, currentBean.goods_price_total), currentBean.add_goods_count_price) > 0) {
                showMsg("主品金额过低，请修改");
                return;
            }
        }
        // Edited gifts must not exceed count × gift_price_total unless is_gift_more is non-zero.
        // For example a count of 2 with 30 allows at most 60, so 70 is refused.
        if (currentBean.is_change_gift == 1 && currentBean.isGiftChanged && currentBean.is_gift_more == 0) {//改变过，比底数小
            if (BigDecimalUtil.compare(BigDecimalUtil.mul("" + num, currentBean.gift_price_total), currentBean.add_gift_count_price) < 0) {
                showMsg("赠品金额过高，请修改");
                return;
            }
        }

        addToSql();
    }

    /**
     * Sticky, so a list posted while AddGoodsActivity is in front still reaches this method once
     * the fragment is subscribed again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddGoods(GoodsListEvent event) {
        if (event != null) {
            List<Goods> list = event.list;
            List<Goods> goodsList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof Goods) {
                    Goods goods = list.get(i);
                    goods.is_activity = true;
                    // Picked goods take their side from clickPos and are flagged as activity goods
                    // before being inserted.
                    goods.give_type = clickPos;
                    goodsList.add(goods);
                }
            }
            if (clickPos == 1) {//插入主品
                if (currentBean != null) currentBean.isChanged = true;
                // Main goods go in at start, which pushes the placeholder and every gift down, so
                // start moves by the number added. For example start 2 plus 3 goods gives start 5.
                currentBean.goods_info.addAll(currentBean.start, goodsList);
                currentBean.start = currentBean.start + goodsList.size();

                ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
                changeSum(null, clickPos);
            } else {//赠品
                if (currentBean != null) currentBean.isGiftChanged = true;
                // Gifts are appended after the existing gifts, so start does not move.
                currentBean.goods_info.addAll(goodsList);

                ListUtils.notifyDataSetChanged(rcvGoods, goodsListAdapter);
                changeSum(null, clickPos);
            }
        }
        // Clears every sticky event on the bus, not only this one, so a stale list is not
        // delivered again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Saves the shown promotion as cart rows with billtype 4, first removing rows saved earlier
     * for the same promotion, shop, bill and order type.
     */
    public void addToSql() {
        List<Goods> goods = goodsListAdapter.getData();
        List<CarGoods> carGoodsList = new ArrayList<>();

        String addNum = etGoodsNum.getText().toString();

        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }

        String giveId = goodsBrandAdapter.getBrand().give_id;
        String billId = "";
        if (context instanceof SaleActivity) {
            billId = ((SaleActivity) context).getBillId();
        }

        for (Goods goodsBean : goods) {
            // The placeholder row has no id, so it is never saved.
            if (!TextUtils.isEmpty(goodsBean.id)) {//跳过没有id的主品金额行
                CarGoods mCarGoodsBean = new CarGoods();
                WeakReference<CarGoods> weakReference = new WeakReference<>(mCarGoodsBean);

                mCarGoodsBean.billtype = 4;//区别普通商品和新增商品
                mCarGoodsBean.activity_count = addNum;//活动总数量
                mCarGoodsBean.order_id = giveId;
                mCarGoodsBean.id = goodsBean.id;// 商品id
                mCarGoodsBean.sort = goodsBean.sort;
                mCarGoodsBean.brand_sort = goodsBean.brand_sort;
                mCarGoodsBean.order_type = orderType;//订单类型
                mCarGoodsBean.gift_id = giveId;
                mCarGoodsBean.dealer_id = goodsBean.dealer_id;// 厂家分配的经销商id
                mCarGoodsBean.goods_name = goodsBean.goods_name;// 商品名称
                mCarGoodsBean.goods_pinyin = goodsBean.goods_pinyin;// 商品拼音简码
                mCarGoodsBean.goods_convert = goodsBean.goods_convert;// 单位换算说明
                mCarGoodsBean.brand_id = goodsBean.brand_id;// 品牌id
                mCarGoodsBean.goods_remark = goodsBean.goods_remark;
                mCarGoodsBean.easy_code = goodsBean.easy_code;
                mCarGoodsBean.price_switch = goodsBean.price_switch;
                mCarGoodsBean.min_stock_unit_type = goodsBean.min_stock_unit_type;
                mCarGoodsBean.min_stock = goodsBean.min_stock;
                mCarGoodsBean.max_stock_unit_type = goodsBean.max_stock_unit_type;
                mCarGoodsBean.max_stock = goodsBean.max_stock;
                mCarGoodsBean.suggest_price = goodsBean.suggest_price;
                mCarGoodsBean.is_child_Indep = goodsBean.is_child_Indep;
                mCarGoodsBean.expire_day = goodsBean.expire_day;
                mCarGoodsBean.expire_day_stock = goodsBean.expire_day_stock;
                mCarGoodsBean.sell_price_change = goodsBean.sell_price_change;
                mCarGoodsBean.return_price_change = goodsBean.return_price_change;
                mCarGoodsBean.must_choose_date = goodsBean.must_choose_date;
                mCarGoodsBean.brand_name = goodsBean.brand_name;// 商品品牌
                mCarGoodsBean.class_name = goodsBean.class_name;
                mCarGoodsBean.class_id = goodsBean.class_id;// 所属分类id
                mCarGoodsBean.specs = goodsBean.getSpecs();// 商品规格名称
                mCarGoodsBean.origin_place = goodsBean.origin_place;
                mCarGoodsBean.goods_left_min_num = goodsBean.goods_left_min_num;
                mCarGoodsBean.give_type = goodsBean.give_type;//1 - 主商品，2 - 赠品
                mCarGoodsBean.is_activity = goodsBean.is_activity;
                mCarGoodsBean.imgs = goodsBean.imgs;
                mCarGoodsBean.order_id = goodsBean.order_id;
                mCarGoodsBean.goods_money = goodsBean.goods_money;//商品单位总金额（可编辑）
                mCarGoodsBean.shopId = shopId;//客户id

                mCarGoodsBean.goods_production_date = goodsBean.createDate;
                mCarGoodsBean.child = goodsBean.child;
                mCarGoodsBean.goods_child_id = goodsBean.goods_child_id;
                mCarGoodsBean.goods_child_attr = goodsBean.goods_child_attr;

                mCarGoodsBean.billId = billId;
                ArrayList<UnitBean> units = goodsBean.unit;

                if (units != null) {
                    // Units with no remark are labelled with the promotion's name before saving.
                    for (UnitBean unitBean : units) {
                        if (TextUtils.isEmpty(unitBean.remark))
                            unitBean.remark = goodsBrandAdapter.getBrand().give_name;
                    }
                }
                mCarGoodsBean.unit = units;

                carGoodsList.add(weakReference.get());
            }
        }

        CarGoodsDao carGoodsDao = DaoManager.getInstance().getDaoSession().getCarGoodsDao();
        // The delete filter uses the same five keys as the getHadGoods query, so saving again
        // replaces the previous set instead of adding to it.
        carGoodsDao.deleteInTx(carGoodsDao.queryBuilder().where(CarGoodsDao.Properties.Billtype.eq(4),
                CarGoodsDao.Properties.Gift_id.eq(giveId),
                CarGoodsDao.Properties.ShopId.eq(shopId),
                CarGoodsDao.Properties.BillId.eq(billId),
                CarGoodsDao.Properties.Order_type.eq(orderType)).list());//清空相同活动的商品

        carGoodsDao.insertInTx(carGoodsList);

        // Lets the sale screen refresh its goods count after the insert.
        if (context instanceof SaleActivity)
            ((SaleActivity) context).updateGoodsNum();
    }

    /**
     * @param goods 当前商品列表
     * @param type  4 - 正常搭赠
     * @return 是否存在
     */
    public boolean getHadGoods(List<Goods> goods, int type) {
        String billId = "";
        if (context instanceof SaleActivity) billId = ((SaleActivity) context).getBillId();

        List<CarGoods> carGoods = DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder()
                .where(CarGoodsDao.Properties.Billtype.eq(type),
                        CarGoodsDao.Properties.Gift_id.eq(currentBean.give_id),
                        CarGoodsDao.Properties.ShopId.eq(shopId),
                        CarGoodsDao.Properties.BillId.eq(billId),
                        CarGoodsDao.Properties.Order_type.eq(orderType))
                .orderRaw(" case when give_type =1 then 1 else 2 end ")
                .list();

        if (goods == null) {
            goods = new ArrayList<>();
        }

        if (carGoods != null && carGoods.size() > 0) {
            goods.clear();
            // Every saved row carries the same activity_count, so the first row's value restores
            // the set count.
            currentBean.num = StringUtils.toInt(carGoods.get(0).activity_count);
            // Both flags are set so that changeNum keeps the saved quantities instead of rescaling
            // them from give_num.
            currentBean.isChanged = true;
            currentBean.isGiftChanged = true;

            BigDecimal add_goods = BigDecimal.ZERO;
            BigDecimal add_gift = BigDecimal.ZERO;

            for (CarGoods carGood : carGoods) {
                goods.add(GoodUnitUtil.CarGoodsToGoods(carGood));
                if (carGood.give_type == 1) {
                    // Totals are summed per side; any give_type other than 1 counts toward the
                    // gift total.
                    add_goods = BigDecimalUtil.add(add_goods, carGood.goods_money);
                } else {
                    add_gift = BigDecimalUtil.add(add_gift, carGood.goods_money);
                }
            }

            currentBean.add_goods_count_price = BigDecimalUtil.toString2(add_goods);
            currentBean.add_gift_count_price = BigDecimalUtil.toString2(add_gift);
            return true;
        }
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tie_in_gift;
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Sets the warehouse used for order types other than 0 and 10; it must be called before
     * initData runs the first request.
     */
    public void setStockId1(int stockId) {
        this.stockId1 = stockId;
    }
}
