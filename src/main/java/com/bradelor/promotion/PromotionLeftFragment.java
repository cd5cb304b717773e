/*
 * Shows one customer's accumulated-purchase prize phase and submits a redemption order for it.
 * initData reads preferences and requests the detail with the customer and action ids from the
 * arguments. fillInfo applies that detail: it fills the header, builds the gift adapter, totals
 * gift value and loads stock. When the phase has no order yet, it also unlocks editing and the
 * depot, driver and stock-source pickers. getDepotList, getDiverList and initSaleStatus apply
 * picker data, gifts arrive as a sticky GoodsListEvent, and submit sends the order from car stock
 * or depot stock; accumOk then opens the result screen and closes this one.
 */
package com.bradelor.promotion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.recycler.ui.NoScrollLinearManager;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.prize.bean.OrderResult;
import com.bradelor.promotion.adapter.PromotionGiftAdapter;
import com.bradelor.promotion.bean.AtDetailInfo;
import com.bradelor.promotion.bean.AtDetailInfo.DabiaoDataBean;
import com.bradelor.promotion.present.PromotionLeftPresent;
import com.bradelor.sale.activity.OrderResultActivity;
import com.bradelor.yucunkuan.bean.RefreshEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionLeftFragment extends XLazyFragment<PromotionLeftPresent> {

    @BindView(R.id.ll_top)
    public View llTop;
    @BindView(R.id.ll_nodata)
    public View llNodata;
    @BindView(R.id.tv_prize_title)
    public TextView tvPrizeTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_depot)
    public TextView mTvDepot;
    @BindView(R.id.tv_driver)
    public TextView mTvDriver;
    @BindView(R.id.car_view)
    public View mCarView;
    @BindView(R.id.visit_view)
    public View mVisitView;
    @BindView(R.id.sum_view)
    public View mSumView;
    @BindView(R.id.good_view)
    public View mGoodView;
    @BindView(R.id.view_btn)
    public View mBtnView;
    @BindView(R.id.add_gift_view)
    public View mAddGiftView;
    @BindView(R.id.view_car)
    public TextView mTvCar;

    @BindView(R.id.check_car)
    public CheckBox mCheckCar;
    @BindView(R.id.check_visit)
    public CheckBox mCheckVisit;

    @BindView(R.id.rview_gift)
    public RecyclerView mRViewGift;
    @BindView(R.id.et_gift)
    public EditText mEtGift;
    @BindView(R.id.btn)
    public Button mBtn;
    @BindView(R.id.tv_add_gift)
    public TextView mTvAddGift;

    @BindView(R.id.ll_goods_sum)
    public View llGoodsSum;//累计金额的
    @BindView(R.id.ll_goods_info)
    public View llGoodsInfo;
    @BindView(R.id.tv_goods_sum_name)
    public TextView tvGoodsSumName;
    @BindView(R.id.tv_goods_sum_num)
    public TextView tvGoodsSumNum;
    @BindView(R.id.tv_goods_money)
    public TextView tvGoodsMoney;

    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_num)
    public TextView tvGoodsNum;
    @BindView(R.id.tv_goods_sum)
    public TextView mTvSum;
    @BindView(R.id.tv_goods)
    public TextView mTvGoods;


    /**
     * Detail last passed to fillInfo; submit reads dabiao_data, accum_id and phase from it. The
     * submit button stays hidden until fillInfo runs initAdapter, so submit is not reachable
     * before this is set.
     */
    public AtDetailInfo mData;

    /**
     * Selected depot; null until getDepotList picks the first entry or the user picks one from the
     * popup. Depot-stock submits refuse to proceed while it is null.
     */
    public StockBean mDepotBean;
    /**
     * For a depot of type 2 this is built locally from the depot's own driver fields; otherwise it
     * is cleared on depot change and refilled from the driver list.
     */
    public DriverBean mDriverBean;
    public PromotionGiftAdapter mGiftAdapter;

    /**
     * Car stock id from the "car_stock_id" preference, used for stock queries when the car source
     * is checked and for the first stock load in fillInfo.
     */
    public String mCarId;//仓库id
    public ArrayList<StockBean> mDepotList;
    public ArrayList<DriverBean> mDriverList;
    public SpinerPopWindow mPopWindow;
    /**
     * Set by showPop just before the shared popup opens, so the popup's single listener knows
     * whether a clicked position indexes mDepotList or mDriverList.
     */
    public int mPopType = 0; // 0 仓库  1 司机
    public int mCustId;
    public SpinerPopWindow childPop;
    public int mActionId;
    /**
     * Stock-hiding flag passed to the adapter and to stock queries; it is re-read from
     * "flag_hide_carnum" or "flag_hide_depotnum" depending on which stock source the user checks.
     */
    public String hide = "1"; //默认隐藏


    /**
     * The "id" and "actionId" keys written here are the ones initData reads back.
     */
    public static PromotionLeftFragment newInstance(int custId, int actionId) {

        Bundle args = new Bundle();
        args.putInt("id", custId);
        args.putInt("actionId", actionId);

        PromotionLeftFragment fragment = new PromotionLeftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_left;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPref sharedPref = SharedPref.getInstance(getContext());
        // The car-stock key is read first because fillInfo's first stock load uses the car stock
        // id.
        hide = sharedPref.getString("flag_hide_carnum", "1");
        mCarId = sharedPref.getString("car_stock_id", "");

        mBtn.setText("兑奖");
        mBtnView.setVisibility(View.GONE);
        mTvAddGift.setVisibility(View.GONE);
        // One list instance is created before the detail request and the same instance is later
        // passed to accumAddOrder in submit.
        prizeGoodsId = new ArrayList<>();

        Bundle arguments = getArguments();
        // Without arguments no detail is requested and the fragment keeps its initial layout.
        if (arguments != null) {
            mCustId = arguments.getInt("id");
            mActionId = arguments.getInt("actionId");

            getP().accumDetail(mActionId, mCustId, prizeGoodsId);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public PromotionLeftPresent newP() {
        return new PromotionLeftPresent();
    }

    /**
     * Only called from fillInfo when the phase has no order yet; reveals the stock-source, gift
     * and button views, then requests the depot list.
     */
    public final void initAdapter() {
        mAddGiftView.setVisibility(View.VISIBLE);
        mCarView.setVisibility(View.VISIBLE);
        mVisitView.setVisibility(View.VISIBLE);
        mBtnView.setVisibility(View.VISIBLE);
        mTvAddGift.setVisibility(View.VISIBLE);

        // mPopWindow has to exist before showPop runs, since showPop dereferences it.
        initPop();  //初始化 下拉

        getP().cangKuList();
    }

    public final void initPop() {
        // Depot clicks only act when nothing was selected or the depot_id differs, so re-picking
        // the same depot keeps the current driver. A type-2 depot carries its own driver, so the
        // driver is taken from the depot and the driver picker is locked; any other type clears
        // the driver and requests that depot's driver list. Stock is reloaded only if the depot
        // source is the checked one.
        mPopWindow = new SpinerPopWindow(getActivity(), null, (parent, view, position, id) -> {
            if (mPopType == 0) {
                if (mDepotBean == null || mDepotBean.depot_id != mDepotList.get(position).depot_id) {
                    mDepotBean = mDepotList.get(position);
                    mTvDepot.setText(mDepotBean.depot_name);

                    mTvDriver.setText(mDepotBean.driver_name);
                    stockType = mDepotBean.depot_type;

                    if (mDepotBean.depot_type == 2) {
                        mDriverBean = new DriverBean();
                        mTvDriver.setText(mDepotBean.driver_name);
                        mDriverBean.id = mDepotBean.driver_id;
                        mDriverBean.user_name = mDepotBean.driver_name;
                    } else {
                        mDriverBean = null;
                        getP().getDiver(mDepotBean.depot_id);
                    }
                    if (mCheckVisit.isChecked()) {
                        getP().getGoodsStock(mCustId, mDepotBean.depot_id + "", mGiftAdapter, hide);
                    }
                }
            } else {
                // Driver branch: the position indexes mDriverList, which getDiverList filled for
                // the current depot.
                mDriverBean = mDriverList.get(position);
                mTvDriver.setText(mDriverBean.user_name);
            }
            // Dismissed in both branches, including when the same depot was picked again.
            mPopWindow.dismiss();
        });
    }

    @OnClick({R.id.tv_depot, R.id.tv_driver, R.id.tv_add_gift, R.id.check_car, R.id.check_visit, R.id.btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_depot:
                showPop(0, mDepotList, mTvDepot);
                break;
            case R.id.tv_driver:
                // A driver can only be chosen after a depot with a non-zero id is selected, and
                // never for a type-2 depot whose driver is fixed.
                if (mDepotBean == null || mDepotBean.depot_id == 0) {
                    ToastUtils.showToast("请先选择仓库");
                    return;
                }
                if (mDepotBean != null && mDepotBean.depot_type == 2) {
                    ToastUtils.showToast("选择的仓库类型是车，不能修改司机");
                    return;
                }
                showPop(1, mDriverList, mTvDriver);
                break;
            case R.id.tv_add_gift:
                //添加商品
                Router.newIntent(context).to(AddGoodsActivity.class).launch();
                break;
            // The two stock checkboxes act as a pair: checking one unchecks the other, re-reads
            // the matching hide flag and reloads stock from that source.
            case R.id.check_car:
                SharedPref sharedPref = SharedPref.getInstance(getContext());
                hide = sharedPref.getString("flag_hide_carnum", "1");
                mGiftAdapter.setHide(hide);
                getP().getGoodsStock(mCustId, mCarId, mGiftAdapter, hide);
                mCheckVisit.setChecked(false);
                break;
            case R.id.check_visit:
                SharedPref sharedPref2 = SharedPref.getInstance(getContext());
                hide = sharedPref2.getString("flag_hide_depotnum", "1");
                mGiftAdapter.setHide(hide);
                // No depot yet means no depot stock to load; the checkbox still switches.
                if (mDepotBean != null) {
                    getP().getGoodsStock(mCustId, mDepotBean.depot_id + "", mGiftAdapter, hide);
                }
                mCheckCar.setChecked(false);
                break;

            case R.id.btn:
                submit();
                break;
        }
    }

    /**
     * The popup is sized to the anchor's width and shown with a negative vertical offset of its
     * own height, which places it above the anchor.
     */
    public final void showPop(int popType, List list, TextView tvType) {
        mPopType = popType;
        mPopWindow.setList(list);
        mPopWindow.setWidth(tvType.getWidth());
        mPopWindow.showTop(tvType, 0, -mPopWindow.getHeight());
    }

    public int stockType = 1;

    /**
     * Returns without touching the views when dabiao_data is null, so the no-data view stays.
     * has_order 0 means the phase is still editable: sale status and depots are requested and
     * picker views revealed. Otherwise the car view is hidden and the gift amount locked.
     */
    public void fillInfo(AtDetailInfo data) {
        mData = data;
        DabiaoDataBean dabiao_data = data.dabiao_data;
        if (dabiao_data == null) {
            return;
        }
        if (dabiao_data.has_order == 0) { //可修改
            SharedPref sharedPref = SharedPref.getInstance(getContext());
            String auth_fun = sharedPref.getString("auth_fun", "");
            getP().getSale(auth_fun);

            initAdapter();
        } else {
            mCarView.setVisibility(View.GONE);
            mEtGift.setEnabled(false);
        }
        mRViewGift.setLayoutManager(new NoScrollLinearManager(getContext()));
        llNodata.setVisibility(View.GONE);
        llTop.setVisibility(View.VISIBLE);
        DabiaoDataBean.PhaseInfoBean phaseInfoBean = dabiao_data.phase_info;
        tvPrizeTitle.setText("兑奖：" + "承兑货值" + phaseInfoBean.goods_amount_money + "  奖金" + phaseInfoBean.gift_money);
        tvName.setText("累计方案" + dabiao_data.phase);
        // Prefilled with the phase's prize money; submit sends whatever trimmed text is here.
        mEtGift.setText(phaseInfoBean.gift_money);

        // acc_type 1 fills the sum and goods rows; any other value shows two text blocks instead.
        if (phaseInfoBean.acc_type == 1) { //1累计金额
            mSumView.setVisibility(View.VISIBLE);
            mGoodView.setVisibility(View.VISIBLE);

            llGoodsInfo.setVisibility(View.VISIBLE);
            llGoodsSum.setVisibility(View.VISIBLE);
            tvGoodsName.setText(phaseInfoBean.main_name);
            tvGoodsSumName.setText(phaseInfoBean.main_name);
            tvGoodsNum.setText(phaseInfoBean.main_num);
            tvGoodsSumNum.setText(phaseInfoBean.cur_buy);
        } else {//2限定品牌
            mSumView.setVisibility(View.GONE);
            mGoodView.setVisibility(View.GONE);

            mTvSum.setVisibility(View.VISIBLE);
            mTvGoods.setVisibility(View.VISIBLE);
            mTvGoods.setText("限定品牌：" + phaseInfoBean.main_name + "\n累计金额：" + phaseInfoBean.main_num);
            mTvSum.setText("销售金额：" + phaseInfoBean.cur_buy);
        }

        // The edit flags reach the adapter only while the phase is editable; once an order exists
        // both are replaced by "-1".
        mGiftAdapter = new PromotionGiftAdapter(getActivity(), dabiao_data.has_order == 0 ? data.flag_edit_prize : "-1"
                , dabiao_data.has_order == 0 ? data.flag_edit_excess : "-1") {
            @Override
            public void choseChild(DabiaoDataBean.PrizeGoodsBean goods, TextView tvChild, View view) {
                currGoods = goods;
                tvChildName = tvChild;
                showChildPop(view);
            }

            @Override
            public void editNum() {
                List<DabiaoDataBean.PrizeGoodsBean> data = mGiftAdapter.getData();
                BigDecimal total = BigDecimal.ZERO;
                for (DabiaoDataBean.PrizeGoodsBean prize_good : data) {
                    for (DabiaoDataBean.PrizeGoodsBean.UnitListBean unitListBean : prize_good.unit_list) {
                        if (!BigDecimalUtil.isZero(unitListBean.goods_num)) {
                            total = BigDecimalUtil.add(total, BigDecimalUtil.mul(unitListBean.goods_num, unitListBean.goods_price));
                        }
                    }
                }
                tvGoodsMoney.setText(BigDecimalUtil.toString(total));
            }
        };

        // Besides hiding the button, this visibility is what submit sends as the gift flag, so a
        // non-"1" flag_edit_prize sends 0.
        if (!data.flag_edit_prize.equals("1")) {
            mTvAddGift.setVisibility(View.GONE);
        }

        mRViewGift.setAdapter(mGiftAdapter);

        // Initial total uses the same formula as editNum so the shown value matches before any
        // edit.
        BigDecimal total = BigDecimal.ZERO;
        List<DabiaoDataBean.PrizeGoodsBean> prize_goods = dabiao_data.prize_goods;

        if (prize_goods != null && prize_goods.size() > 0) {
            GoodsDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
            for (DabiaoDataBean.PrizeGoodsBean goods : prize_goods) {
                for (DabiaoDataBean.PrizeGoodsBean.UnitListBean unit : goods.unit_list) {
                    if (!BigDecimalUtil.isZero(unit.goods_num)) {
                        total = BigDecimalUtil.add(total, BigDecimalUtil.mul(unit.goods_num, unit.goods_price));
                    }
                }

                // When prizes are editable, each goods id is looked up in the local goods table.
                // If found with is_child_Indep not "2" and a non-empty child list, the row gets
                // those options and defaults to the first child.
                if (data.flag_edit_prize.equals("1")) {
                    Goods goods1 = goodsDao.queryBuilder().where(GoodsDao.Properties.Id.eq(goods.goods_id)).unique();
                    if (goods1 != null && !goods1.is_child_Indep.equals("2")) {
                        ArrayList<MoreTasteBean> childs = goods1.child;
                        if (childs != null && childs.size() > 0) {
                            goods.child = childs;
                            goods.goods_child_attr = childs.get(0).attr;
                            goods.goods_child_id = childs.get(0).id;
                        }
                    }
                }
            }
        }

        tvGoodsMoney.setText(BigDecimalUtil.toString(total));//兑奖金额；

        mGiftAdapter.setList(prize_goods);

        // The first stock load always uses the car stock id and car hide flag, whichever checkbox
        // initSaleStatus later checks.
        getP().getGoodsStock(mCustId, mCarId, mGiftAdapter, hide);//获取库存
    }

    //仓库列表
    public void getDepotList(ArrayList<StockBean> list) {
        mDepotList = list;
        if (mDepotList != null && mDepotList.size() > 0) {
            mDepotBean = mDepotList.get(0);

            getP().getDiver(mDepotBean.depot_id); //获取司机列表
            mTvDepot.setText(mDepotBean.depot_name);
        }
    }

    //司机列表
    public void getDiverList(ArrayList<DriverBean> list) {
        mDriverList = list;
        if (mDriverList != null && mDriverList.size() > 0) {
            mDriverBean = mDriverList.get(0);
            mTvDriver.setText(mDriverBean.user_name);
        }
    }


    /**
     * Row and label currently targeted by the child-option popup, set by choseChild.
     */
    public DabiaoDataBean.PrizeGoodsBean currGoods;
    public TextView tvChildName;

    public ArrayList<Integer> prizeGoodsId;

    /**
     * 提交订单
     */

    public final void submit() {
        if (mCheckCar.isChecked() || mCheckVisit.isChecked()) {
            int stockType = mCheckCar.isChecked() ? 1 : 2;

            String giftMoney = mEtGift.getText().toString().trim();

            if (stockType == 2) {
                if (mDepotBean == null) {
                    showMsg("请选择仓库");
                    return;
                }
                if (mDriverBean == null) {
                    showMsg("请选择司机");
                    return;
                }
                getP().accumAddOrder(mData.dabiao_data, mData.accum_id + "", mCustId,
                        mTvAddGift.getVisibility() == View.GONE ? 0 : 1,//是否打赠品
                        mGiftAdapter.getData(), giftMoney, mDepotBean.depot_id + "", mDriverBean.id, stockType
                        , mData.dabiao_data.phase + "", prizeGoodsId);

            } else {
                // Read fresh from preferences here rather than from mCarId.
                SharedPref sharedPref = SharedPref.getInstance(context);
                String carStockId = sharedPref.getString("car_stock_id", "");

                getP().accumAddOrder(mData.dabiao_data, mData.accum_id + "", mCustId,
                        mTvAddGift.getVisibility() == View.GONE ? 0 : 1,
                        mGiftAdapter.getData(), giftMoney, carStockId, "", stockType
                        , mData.dabiao_data.phase + "", prizeGoodsId);
            }
        }
    }

    /**
     * order_type is 1 for car stock and 0 otherwise. The result screen is launched before the host
     * activity finishes. The refresh event and the sticky result are posted afterwards, so a
     * screen that registers later can still receive the result.
     */
    public void accumOk(OrderResult result) {
        Router.newIntent(getActivity()).to(OrderResultActivity.class)
                .putInt("order_type", mCheckCar.isChecked() ? 1 : 0).putInt("from", 6).launch();
        getActivity().finish();
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().postSticky(result);
    }

    /**
     * Required for backGoods to receive events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sticky, so a goods list posted before this fragment registers is still delivered. Afterwards
     * every sticky event of any type is removed, which keeps the same list from being appended
     * again on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void backGoods(GoodsListEvent event) {
        if (event != null) {
            addGoodList(event.list);
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Each picked Goods becomes a new prize row with its fields copied and each UnitBean turned
     * into a unit entry carrying its number and price. The rows are appended to the adapter's
     * existing ones.
     */
    public final void addGoodList(List<Goods> list) {
        if (list != null && list.size() > 0) {
            List<DabiaoDataBean.PrizeGoodsBean> adds = new ArrayList<>();
            for (Goods goods : list) {
                DabiaoDataBean.PrizeGoodsBean gift = new DabiaoDataBean.PrizeGoodsBean();

                gift.remark = goods.goods_remark;
                gift.goods_cv = goods.goods_convert;

                gift.goods_name = goods.goods_name;
                gift.goods_spec = goods.specs;
                gift.goods_id = StringUtils.toInt(goods.id);

                gift.goods_money = goods.goods_money;
                gift.goods_num = goods.goods_num;
                gift.stock_num_text = goods.left_num;
                gift.stock_num = goods.goods_left_min_num;

                gift.goods_child_attr = goods.goods_child_attr;
                gift.goods_child_id = goods.goods_child_id;

                gift.goods_convert = GoodConvertUtils.format(goods.goods_convert, goods.unit);//兑奖数量的换算关系
                gift.child = goods.child;

                List<DabiaoDataBean.PrizeGoodsBean.UnitListBean> unitList = new ArrayList<>();
                for (UnitBean unitBean : goods.unit) {
                    DabiaoDataBean.PrizeGoodsBean.UnitListBean unit = new DabiaoDataBean.PrizeGoodsBean.UnitListBean();
                    unit.goods_num = unitBean.num;
                    unit.unit_name = unitBean.unit_name;
                    unit.unit_type = unitBean.unit_type;
                    unit.unit_id = unitBean.id;
                    unit.goods_price = unitBean.price;

                    unitList.add(unit);
                }
                gift.unit_list = unitList;
                adds.add(gift);
            }
            mGiftAdapter.addData(adds);
        }
    }

    /**
     * One popup is created lazily and reused. Its listener reads currGoods and tvChildName at
     * click time, so it always applies to the row from the latest choseChild call. A pick changes
     * the row only when its id differs, and the label shows the goods name followed by the option
     * attribute.
     */
    public final void showChildPop(View view) {
        if (childPop == null) {
            childPop = new SpinerPopWindow(context, null, (parent, itemView, position, id) -> {
                MoreTasteBean bean = currGoods.child.get(position);

                if (!currGoods.goods_child_id.equals(bean.id)) {

                    currGoods.goods_child_id = bean.id;
                    currGoods.goods_child_attr = bean.attr;

                    tvChildName.setText(currGoods.goods_name + bean.attr);
                }
                childPop.dismiss();
            });
        }
        childPop.setWidth(tvChildName.getWidth());
        childPop.setList(currGoods.child);
        childPop.show(view);
    }

    /**
     * When neither car nor depot stock is allowed, depot stock is forced on. The car source is
     * preselected only if a car name is stored and the car view is still visible. Otherwise the
     * car box is unchecked and made unclickable, and the depot box is checked.
     */
    public void initSaleStatus(boolean hasCar, boolean hasCheck) {
        if (!hasCar && !hasCheck) {
            hasCheck = true;
        }
        if (!hasCar) {
            mCarView.setVisibility(View.GONE);
        }
        if (!hasCheck) {
            mVisitView.setVisibility(View.GONE);
        }

        SharedPref sharedPref = SharedPref.getInstance(context);
        String car = sharedPref.getString("car_stock_name", "");

        if (!TextUtils.isEmpty(car) && mCarView.getVisibility() != View.GONE) {
            mCheckCar.setChecked(true);
            mTvCar.setText(car);
        } else {
            mCheckCar.setClickable(false);
            mCheckCar.setChecked(false);
            mCheckVisit.setChecked(true);
        }
    }
}
