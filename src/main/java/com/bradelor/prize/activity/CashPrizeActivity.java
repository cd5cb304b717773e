/*
 * Drives a prize-redemption screen where the user picks prize categories and enters how many
 * vouchers are handed in. The result is a list of redeemed categories that is passed to
 * CashPrizeCarActivity. The presenter loads data and calls back into initSaleStatus, initCash,
 * initCashInfo, initStocks and initDrivers. Every quantity edit, row deletion or goods replacement
 * recomputes one redemption multiple, scales each prize row and the gift cash by it, and writes
 * the totals into the current CashInfo. Confirmed categories collect in addList, and the badge and
 * grand total are summed from that list. The car-stock and pre-sale check boxes choose the depot
 * whose stock numbers the presenter fetches, and sticky EventBus events carry the lists to and
 * from the follow-up screens.
 */
package com.bradelor.prize.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.ui.NoScrollLinearManager;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.prize.adapter.CashPrizeGoodsAdapter;
import com.bradelor.prize.adapter.PrizeGoodsAdapter;
import com.bradelor.prize.bean.AddEvent;
import com.bradelor.prize.bean.AddResultEvent;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.prize.bean.CashBean;
import com.bradelor.prize.bean.CashInfo;
import com.bradelor.prize.bean.CashPrizeBean;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.prize.present.CashPrizePresent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

/**
 * Most fields are shared between the click handlers and the presenter callbacks, so each callback
 * reads whatever state the earlier ones left behind.
 */
public class CashPrizeActivity extends XActivity<CashPrizePresent> {
    @BindView(R.id.rcv_goods_class)
    public RecyclerView rcvGoodsClass;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.tv_user_stock)
    public TextView tvUserStock;
    @BindView(R.id.tv_out_stock)
    public TextView tvOutStock;
    @BindView(R.id.tv_driver)
    public TextView tvDriver;
    @BindView(R.id.cb_car_check)
    public CheckBox cbCarCheck;
    @BindView(R.id.cb_pre_sale)
    public CheckBox cbPreSale;
    @BindView(R.id.ll_pre)
    public View llPre;
    @BindView(R.id.ll_sale)
    public View llSale;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    /**
     * Looked up in the footer inflated in initData, not bound by ButterKnife, so it is null until
     * initData has run.
     */
    public TextView tvAddGoods;
    public TextView tvChildName;
    @BindView(R.id.tv_goods_num)
    public TextView tvGoodsNum;//选中的商品的数量
    /**
     * Bound from the activity layout, while tvAllMoney below uses the same id but is looked up in
     * the footer view, so the two never refer to the same widget.
     */
    @BindView(R.id.tv_all_money)
    public TextView tvTotalMoney;//商品的总金额
    public TextView tvAllMoney;//当前类目的总金额，随兑换数量改变
    @BindView(R.id.line_view)
    public View lineView;
    @BindView(R.id.bottom_view)
    public View bottomView;//底部布局

    @BindView(R.id.llInfo)
    public View llInfo;
    @BindView(R.id.tv_goods_unit)
    public TextView tvGoodsUnit;
    @BindView(R.id.etReturnNum)
    public EditText etReturnNum;
    /**
     * Both gift views sit in the footer and are hidden when the current category's prize_money is
     * zero.
     */
    public TextView tvGiftT;
    public TextView tvGiftMoney;
    @BindView(R.id.tvCashContent)
    public TextView tvCashContent;
    @BindView(R.id.llEmpty)
    public View llEmpty;

    /**
     * Read from preferences, then forced to 1 when the "is_minus" preference is "0"; isLimit is
     * derived from it.
     */
    public int flagCarDeport;
    public int shopId;
    public String shopName;

    /**
     * Index 0 is always the placeholder entry with id "0" that initDrivers inserts, so popup
     * positions match this list directly.
     */
    public ArrayList<DriverBean> drivers;
    public ArrayList<StockBean> stocks;//可选的出货仓库
    public CashInfo mCashInfo;//单个分类的所有信息
    /**
     * Holds the same CashInfo objects that were shown as mCashInfo, so contains() finds the
     * current category when it was added before.
     */
    public List<CashInfo> addList;//确定添加后的所有数据
    public CashPrizeGoodsAdapter leftAdapter;
    public PrizeGoodsAdapter mAdapter;
    public CashPrizeBean currGoods;//正在选择的某个商品
    /**
     * Next page to request; initCash sets it to the loaded page plus one.
     */
    public int mPage = 1;
    public List<CashPrizeBean> cashPrizeGoods;//兑奖的商品newData
    /**
     * Snapshot of the prize rows taken when a category is shown, and the baseline that checkChange
     * compares against.
     */
    public List<CashPrizeBean> mOldList;//兑奖的商品oldData
    public String prizeGoodsMoney;//兑奖商品总金额
    /**
     * True when the current category is already in addList; the quantity and goods handlers only
     * refresh the grand total while it is set.
     */
    public boolean hadAdd = false;
    public SpinerPopWindow popWindow;
    public SpinerPopWindow childPop;
    /**
     * True when the "is_minus" preference is "0", which also forces stock limiting on.
     */
    public boolean isMinus;
    public int clickType;//1是出货仓库 2是司机

    public boolean mShowCarNum = true;//是否显示车存数量
    public boolean mShowDepotNum = true;//是否显示库存数量
    /**
     * A text change while the quantity field lacks focus only sets this flag, and a recalculation
     * runs only for focused edits once it is true.
     */
    public boolean isEditNum = false;

    public String mStockId;
    public String mDriverId;
    public String mDriverName;
    /**
     * Set when a row is deleted or goods are added; without it checkChange reports no change.
     */
    public boolean isChange = false;//是否改变的兑奖商品
    /**
     * When 2, the driver comes from the depot itself and the driver picker refuses to open.
     */
    public int stockType; //2是车
    public StockBean mSelStock;
    /**
     * Stocks are requested once; later categories only refresh stock numbers through
     * setGoodsStock.
     */
    public boolean isGetStock = false;
    /**
     * Passed to AddGoodsActivity as "limit" and updated whenever the stock source changes.
     */
    public boolean isLimit = false;//是否受库存限制

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_prize;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sets up the toolbar, reads the shop from the intent extras, derives the limit flags from
     * preferences, wires both lists and the footer, and then requests the first page of
     * categories.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar_title.setText("兑奖");
        toolbar_left.setImageResource(R.mipmap.actionbar_cancel);
        tvRight.setText("记录");
        tvRight.setVisibility(View.VISIBLE);

        // The auth_fun preference string is handed to the presenter as is; initSaleStatus receives
        // the car-sale and pre-sale flags.
        getP().getSale(SharedPref.getInstance(context).getString("auth_fun", ""));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getInt("shop_id");
            shopName = bundle.getString("shop_name");
        }
        flagCarDeport = SharedPref.getInstance(context).getInt("flag_car_deport", 0);
        // Example: is_minus "0" gives isMinus true, flagCarDeport 1 and isLimit true; any other
        // value keeps the stored flag_car_deport.
        isMinus = SharedPref.getInstance(context).getString("is_minus", "0").equals("0");
        if (isMinus) {
            flagCarDeport = 1;
        }
        isLimit = flagCarDeport == 1;
        leftAdapter = new CashPrizeGoodsAdapter();
        rcvGoodsClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsClass.setAdapter(leftAdapter);

        mAdapter = new PrizeGoodsAdapter();
        rcvGoods.setLayoutManager(new NoScrollLinearManager(context));
        rcvGoods.setAdapter(mAdapter);
        // The footer is inflated without a parent and attached to the prize list below, so its add
        // button and money labels scroll with the rows.
        View view = LayoutInflater.from(context).inflate(R.layout.footer_cash_purchase, null);
        tvAddGoods = view.findViewById(R.id.tv_add_goods);
        tvGiftT = view.findViewById(R.id.tv_gift_t);
        tvGiftMoney = view.findViewById(R.id.tv_gift_money);
        tvAllMoney = view.findViewById(R.id.tv_all_money);

        // The "add" button confirms the current category into addList, or just refreshes the
        // totals when it is already there.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            hadAdd = true;
            // Runs before anything changes so that it compares the snapshot with the rows as the
            // user left them.
            int change = checkChange();
            // A category added without any quantity edit has no computed totals, so the server
            // defaults are copied in; total_goods_money then holds only the prize goods money,
            // without the gift cash.
            if (TextUtils.isEmpty(mCashInfo.info.total_goods_money)) {
                mCashInfo.info.total_cash_money = mCashInfo.info.prize_money;
                mCashInfo.info.total_goods_money = mCashInfo.info.prize_goods_money;
            }
            // A category once flagged stays flagged: reopened, its snapshot is retaken from the
            // already edited rows, so checkChange no longer sees the earlier edits.
            mCashInfo.isChange = Math.max(mCashInfo.isChange, change);
            // First add: the list is created and the category stored with the adapter's current
            // rows, so deletions and replacements travel with it.
            if (addList == null) {
                addList = new ArrayList<>();
                mCashInfo.cash_prize = mAdapter.getData();
                addList.add(mCashInfo);

                int currPosition = leftAdapter.getCurrPosition();
                leftAdapter.getItem(currPosition).isAdd = true;
                ListUtils.notifyItemChanged(rcvGoodsClass, leftAdapter, currPosition);
                getTotalMoney();
            } else if (!addList.contains(mCashInfo)) {
                mCashInfo.cash_prize = mAdapter.getData();
                addList.add(mCashInfo);

                int currPosition = leftAdapter.getCurrPosition();
                leftAdapter.getItem(currPosition).isAdd = true;
                ListUtils.notifyItemChanged(rcvGoodsClass, leftAdapter, currPosition);
                getTotalMoney();
            } else {
                getTotalMoney();
            }
        });

        tvAddGoods.setText("更换商品");

        mAdapter.addFooterView(view);

        // The first page's result arrives in initCash, which selects item 0 and loads its details.
        getP().getCashPrizeList(1);
    }

    /**
     * Adds up total_goods_money over every added category and shows that sum plus a count badge;
     * for example, 12.5 and 7.5 show 20 with a badge of 2, and an empty list hides the badge.
     */
    public final void getTotalMoney() {
        BigDecimal allBig = BigDecimal.ZERO;
        // This can run before any add, for example from getAddList, so a missing list is replaced
        // with an empty one.
        if (addList == null) {
            addList = new ArrayList<>();
        }
        for (CashInfo cashInfo : addList) {
            allBig = BigDecimalUtil.add(allBig, cashInfo.info.total_goods_money);
        }
        int size = addList.size();
        if (size == 0) {
            tvGoodsNum.setVisibility(View.GONE);
        } else {
            tvGoodsNum.setText(size + "");
            tvGoodsNum.setVisibility(View.VISIBLE);
        }
        tvTotalMoney.setText(BigDecimalUtil.toString(allBig));
    }

    /**
     * tvAddGoods is assigned in initData, so this relies on that having run first.
     */
    @Override
    public void initListener() {
        tvAddGoods.setOnClickListener(v -> goAddGoods());
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the already selected category does nothing; switching resets the edit state
            // before the presenter loads the new category with addList passed along.
            if (leftAdapter.getCurrPosition() != position) {
                leftAdapter.setCurrPosition(position);
                clear();
                CashBean cashBean = leftAdapter.getItem(position);
                getP().getCashInfo(cashBean.cash_id, addList);
            }
        });
        // Load-more uses mPage, which initCash advances after each page.
        leftAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().getCashPrizeList(mPage));


        // Row deletion: it removes the row and then recomputes every money figure of the category
        // from the entered quantity.
        mAdapter.setClickListener((bean, type, position) -> {
            if (mCashInfo == null || mCashInfo.info == null) {
                return;
            }

            isChange = true;
            mAdapter.removeAt(position);
            int num = 0;
            // An empty quantity field counts as 0, which zeroes every prize row.
            if (!TextUtils.isEmpty(etReturnNum.getText())) {
                BigDecimal number = new BigDecimal(etReturnNum.getText().toString());
                num = number.intValue();
            }
            // Whole redemption sets, rounded down; for example, 7 entered with jiezhi_num 3 gives
            // multiple 2.
            int multiple = (int) Math.floor(num / mCashInfo.info.jiezhi_num);
            BigDecimal big = BigDecimal.ZERO;
            // Each prize row's goods_num becomes the multiple times its per-set num, kept to 4
            // decimals, and its money is that times goods_price; for example, num 1.5, price 4 and
            // multiple 2 give 3 units and 12.
            for (CashPrizeBean goodsBean : cashPrizeGoods) {
                BigDecimal mul = BigDecimalUtil.mul(multiple + "", goodsBean.num);
                goodsBean.goods_num = BigDecimalUtil.toString(mul, 4);
                BigDecimal orderNow = BigDecimalUtil.mul(goodsBean.goods_num, goodsBean.goods_price);
                big = BigDecimalUtil.add(big, orderNow);
            }
            mCashInfo.info.prize_goods_money = BigDecimalUtil.toString(big);
            // Gift cash is added only when prize_money is nonzero; for example, prize_money 5 and
            // multiple 2 add 10 to the total.
            if (!BigDecimalUtil.isZero(mCashInfo.info.prize_money)) {
                BigDecimal giftBig = BigDecimalUtil.mul(mCashInfo.info.prize_money, multiple + "");
                big = BigDecimalUtil.add(big, giftBig);
                String giftString = BigDecimalUtil.toString(giftBig);
                mCashInfo.info.total_cash_money = giftString;
                tvGiftMoney.setText(giftString);
            }

            String allString = BigDecimalUtil.toString(big);
            mCashInfo.info.total_goods_money = allString;
            tvAllMoney.setText(allString);

            // The grand total is refreshed only when this category already sits in addList.
            if (addList != null && addList.contains(mCashInfo)) {
                getTotalMoney();
            }
        });
        // Remembers the tapped row and its name label so the variant popup can update them.
        mAdapter.setChoseGoodsListener((bean, tvName, view) -> {
            tvChildName = tvName;
            currGoods = bean;
            showChildPop(view);
        });

        // Recomputes the category on each focused quantity edit, using the same formula as the
        // delete handler.
        etReturnNum.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Programmatic setText calls while unfocused fall into the else branch and only
                // arm isEditNum.
                if (etReturnNum.hasFocus() && isEditNum) {
                    if (mCashInfo != null && mCashInfo.info != null) {

                        int num = StringUtils.toInt(s.toString());

                        // The raw text is stored on cash_jiezhi so the entered voucher count stays
                        // with the CashInfo when it is added or reopened.
                        mCashInfo.cash_jiezhi.goods_num = s.toString();
                        int multiple = (int) Math.floor(num / mCashInfo.info.jiezhi_num);
                        BigDecimal big = BigDecimal.ZERO;
                        for (CashPrizeBean goodsBean : cashPrizeGoods) {
                            BigDecimal mul = BigDecimalUtil.mul(multiple + "", goodsBean.num);
                            goodsBean.goods_num = BigDecimalUtil.toString(mul, 4);
                            BigDecimal orderNow = BigDecimalUtil.mul(goodsBean.goods_num, goodsBean.goods_price);
                            big = BigDecimalUtil.add(big, orderNow);
                        }
                        // The rows' goods_num values changed in place, so the list is redrawn.
                        notifyAdapter();
                        if (!BigDecimalUtil.isZero(mCashInfo.info.prize_money)) {
                            BigDecimal giftBig = BigDecimalUtil.mul(mCashInfo.info.prize_money, multiple + "");
                            big = BigDecimalUtil.add(big, giftBig);
                            String giftString = BigDecimalUtil.toString(giftBig);
                            tvGiftMoney.setText(giftString);
                            mCashInfo.info.total_cash_money = giftString;
                        }

                        String allString = BigDecimalUtil.toString(big);
                        tvAllMoney.setText(allString);
                        mCashInfo.info.total_goods_money = allString;
                        // Unlike the delete handler, this checks hadAdd rather than searching
                        // addList.
                        if (hadAdd) {
                            getTotalMoney();
                        }
                    }
                } else {
                    isEditNum = true;
                }

            }
        });

    }

    /**
     * Resets per-category edit state before another category is loaded.
     */
    public final void clear() {
        isEditNum = false;
        isChange = false;
        etReturnNum.clearFocus();
        // This fires the watcher while unfocused, which sets isEditNum back to true.
        etReturnNum.setText("");
        if (mOldList != null) {
            // Dropping the snapshot makes initCashInfo build a new one for the next category.
            mOldList.clear();
            mOldList = null;
        }
    }

    @Override
    public CashPrizePresent newP() {
        return new CashPrizePresent();
    }

    /**
     * One handler for the toolbar, the stock and driver pickers, the history link, the two
     * stock-source check boxes and the checkout buttons.
     */
    @OnClick({R.id.toolbar_left, R.id.tv_out_stock, R.id.tv_driver, R.id.tv_right, R.id.tv_go_cart, R.id.cb_car_check, R.id.cb_pre_sale, R.id.tv_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two check boxes act as a radio pair: tapping a checked box re-checks it, and
            // checking one unchecks the other.
            case R.id.cb_car_check:
                //选中车存商品
                isLimit = flagCarDeport == 1;
                if (cbCarCheck.isChecked()) {
                    cbPreSale.setChecked(false);
                } else {
                    cbCarCheck.setChecked(true);
                }
                // Stock numbers are re-fetched only when the car stock id differs from the current
                // mStockId.
                String carStockId = SharedPref.getInstance(context).getString("car_stock_id", "");
                readCarNum();
                if (mStockId == null || !mStockId.equals(carStockId)) {
                    mStockId = carStockId;
                    getP().getStockNum(mAdapter.getData(), shopId, mStockId, mAdapter.isShowDepot());
                }
                break;
            case R.id.cb_pre_sale:

                // Before initStocks has set a depot, the toggle is reverted and nothing else
                // happens.
                if (mSelStock == null) {
                    //未加载到仓库就别点了
                    cbPreSale.setChecked(!cbPreSale.isChecked());
                    return;
                }
                // Under pre-sale, limiting follows the selected depot: is_minus 0 means limited.
                isLimit = mSelStock.is_minus == 0;
                //选中预售出货
                if (cbPreSale.isChecked()) {
                    cbCarCheck.setChecked(false);
                } else {
                    cbPreSale.setChecked(true);
                }
                readCarNum();
                // The fetch happens only when the depot differs from the current mStockId or no
                // stock id has been set yet.
                if (mStockId != null && mSelStock != null && !mStockId.equals(mSelStock.depot_id + "")) {
                    mStockId = mSelStock.depot_id + "";
                    XLog.e("MSG", "选择访销-" + mStockId);
                    getP().getStockNum(mAdapter.getData(), shopId, mSelStock.depot_id + "", mAdapter.isShowDepot());

                } else if (mStockId == null && mSelStock != null) {
                    mStockId = mSelStock.depot_id + "";
                    getP().getStockNum(mAdapter.getData(), shopId, mSelStock.depot_id + "", mAdapter.isShowDepot());
                }
                break;
            case R.id.tv_empty:
            case R.id.tv_go_cart:
                // Checkout needs at least one added category, and under pre-sale it also needs a
                // depot.
                if (addList == null || addList.size() == 0) {
                    ToastUtils.showToast("还未添加商品");
                    return;
                }
                // This check happens before the AddEvent is posted, so a rejected checkout leaves
                // no sticky event behind.
                if (cbPreSale.isChecked() && mSelStock == null) {
                    ToastUtils.showToast("请先选择仓库");
                    return;
                }
                // The added categories travel to the next screen as a sticky AddEvent, which is
                // still available when that screen subscribes.
                AddEvent event = new AddEvent();
                event.addList = addList;
                EventBus.getDefault().postSticky(event);
                // Pre-sale sends the selected depot and driver with sale_type 2; otherwise the car
                // stock and the logged-in user from preferences are sent with sale_type 1.
                if (cbPreSale.isChecked()) {
                    Router.newIntent(context)
                            .to(CashPrizeCarActivity.class)
                            .putString("stock_name", mSelStock.depot_name)
                            .putString("driver_name", mDriverName)
                            .putString("stock_id", mStockId)
                            .putString("driver_id", mDriverId)
                            .putInt("shop_id", shopId)
                            .putInt("sale_type", 2)   //1是车销 2是访销
                            .launch();
                } else {
                    SharedPref sharedPref = SharedPref.getInstance(context);
                    String stockName = sharedPref.getString("car_stock_name", "");
                    String stockId = sharedPref.getString("car_stock_id", "");
                    String name = sharedPref.getString("user_name", "");
                    String id = sharedPref.getString(ShareKey.USER_ID, "");
                    Router.newIntent(context)
                            .to(CashPrizeCarActivity.class)
                            .putString("stock_name", stockName)
                            .putString("driver_name", name)
                            .putString("stock_id", stockId)
                            .putString("driver_id", id)
                            .putInt("shop_id", shopId)
                            .putInt("sale_type", 1)   //1是车销 2是访销
                            .launch();
                }

                break;
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_right:
                Router.newIntent(context)
                        .to(CashPrizeHistoryActivity.class)
                        .putInt("shop_id", shopId)
                        .putString("shop_name", shopName)
                        .launch();
                break;
            case R.id.tv_out_stock:
                clickType = 1;
                showPop();
                break;
            // The driver picker needs a stock id that converts to a nonzero number, and a car-type
            // depot fixes its driver.
            case R.id.tv_driver:
                if (StringUtils.toInt(mStockId) == 0) {
                    ToastUtils.showToast("请先选择仓库");
                    return;
                }
                if (stockType == 2) {
                    ToastUtils.showToast("选择的仓库类型是车，不能修改司机");
                    return;
                }
                clickType = 2;
                showPop();
                break;
        }
    }

    /**
     * Returns 1 when the current prize rows differ from the snapshot and 0 otherwise; the caller
     * keeps the larger of this and the stored flag.
     */
    public final int checkChange() {
        if (!isChange
                || mOldList == null) {
            return 0;
        }
        int old = mOldList.size();
        int now = mAdapter.getData().size();
        XLog.e(">>>" + old + " == " + now);
        // A different row count is an immediate change.
        if (old != now) {
            return 1;
        }
        boolean isDiff = false;
        int num = 0;
        // Rows are matched by goods_id only; for each match, the snapshot's price and goods_num
        // are compared with the current row's price and num, and num counts every match.
        for (CashPrizeBean cashPrizeBean : mOldList) {
            for (CashPrizeBean bean : mAdapter.getData()) {
                if (cashPrizeBean.goods_id.equals(bean.goods_id)) {
                    num++;
                    if (BigDecimalUtil.compare(cashPrizeBean.goods_price, bean.goods_price) != 0
                            || BigDecimalUtil.compare(cashPrizeBean.goods_num, bean.num) != 0
                    ) {
                        isDiff = true;
                        break;
                    }
                }
            }
        }
        if (isDiff) {
            return 1;
        }
        // Example: snapshot rows A and B against current rows A and C give one match, and 1
        // differs from 2, so a change is reported.
        if (num != now) {
            return 1;
        }
        return 0;
    }

    /**
     * Shows one popup for both depots and drivers, with clickType choosing the list and the anchor
     * view; the size is set only when it is first created.
     */
    public final void showPop() {
        if (popWindow == null) {
            // The selection listener reads clickType when an item is picked, so it follows
            // whichever list was last shown.
            popWindow = new SpinerPopWindow<>(context, null, (parent, view, position, id) -> {
                switch (clickType) {
                    case 1:
                        mSelStock = stocks.get(position);
                        // Picking the depot already shown changes nothing; the check compares
                        // depot names.
                        if (!tvOutStock.getText().toString().equals(mSelStock.depot_name)) {

                            // The depot becomes the stock source only under pre-sale; with car
                            // stock checked, only the label, driver and stock numbers change.
                            if (cbPreSale.isChecked()) {
                                isLimit = mSelStock.is_minus == 0;
                                mStockId = mSelStock.depot_id + "";
                            }

                            tvOutStock.setText(mSelStock.depot_name);
                            stockType = mSelStock.depot_type;
                            // A car-type depot supplies its own driver; any other type loads the
                            // driver list, whose result arrives in initDrivers.
                            if (stockType == 2) {
                                tvDriver.setText(mSelStock.driver_name);
                                mDriverId = mSelStock.driver_id;
                                mDriverName = mSelStock.driver_name;
                            } else {
                                getP().getDriverList(mSelStock.depot_id);
                            }
                            readCarNum();
                            // The depot display flag is passed only when pre-sale is checked.
                            getP().getStockNum(mAdapter.getData(), shopId
                                    , mSelStock.depot_id + ""
                                    , cbPreSale.isChecked() && mAdapter.isShowDepot());
                        }
                        break;
                    case 2:
                        // Position 0 is the placeholder with id "0", so choosing it clears the
                        // driver selection to that id.
                        DriverBean driver = drivers.get(position);
                        if (!tvDriver.getText().toString().equals(driver.user_name)) {
                            tvDriver.setText(driver.user_name);
                            mDriverId = driver.id;
                            mDriverName = driver.user_name;
                        }
                        break;
                }
                popWindow.dismiss();
            });
            popWindow.setHeight(getWindow().getDecorView().getHeight(), 0);
            popWindow.setWidth(tvOutStock.getWidth());
        }
        // The list is reset on each show because the same popup serves both lists.
        switch (clickType) {
            case 1:
                popWindow.setList(stocks);
                popWindow.show(tvOutStock);
                break;
            case 2:
                popWindow.setList(drivers);
                popWindow.show(tvDriver);
                break;
        }
    }


    /**
     * Presenter callback with one category's details; hadAdd says whether the category is already
     * in addList, and if so the stored change flag is restored into isChange.
     */
    public void initCashInfo(CashInfo cashInfo, boolean hadAdd) {
        this.hadAdd = hadAdd;
        mCashInfo = cashInfo;
        // This reads cashInfo before the null check below, so it relies on hadAdd being false
        // whenever cashInfo is null.
        if (hadAdd) {
            isChange = cashInfo.isChange == 1;
        }
        // A missing category or missing info shows the empty view and hides the info, line and
        // bottom bar.
        if (cashInfo == null) {
            llEmpty.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        } else if (cashInfo.info == null) {
            llEmpty.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            CashPrizeBean cashPrizeBean = cashInfo.cash_jiezhi;
            tvGoodsUnit.setText(cashPrizeBean.goods_unit);
            List<CashPrizeBean> cashPrizeList = cashInfo.cash_prize;
            if (cashPrizeList != null && cashPrizeList.size() > 0) {
                AbstractDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
                for (CashPrizeBean prizeBean : cashPrizeList) {
                    // num is the per-set quantity that the money formula multiplies; when it is
                    // missing, the row's goods_num is taken as the set size.
                    if (TextUtils.isEmpty(prizeBean.num)) {
                        prizeBean.num = prizeBean.goods_num;
                    }
                    // Each prize row is looked up in the local greenDAO goods table; rows whose
                    // goods are not found keep their own fields.
                    Goods goods = (Goods) goodsDao.queryBuilder().where(GoodsDao.Properties.Id.eq(prizeBean.goods_id)).unique();
                    if (goods != null) {
                        prizeBean.showProduct = goods.must_choose_date == 1;
                        // Variants are attached unless is_child_Indep is "2", and the first
                        // variant is preselected when none is chosen.
                        if (!goods.is_child_Indep.equals("2")) {
                            List<MoreTasteBean> child = goods.child;
                            if (child != null && child.size() > 0) {
                                prizeBean.child = goods.child;
                                // A variant that is already chosen, such as one on a reopened
                                // added category, is kept.
                                if (TextUtils.isEmpty(prizeBean.goods_child_attr)) {
                                    prizeBean.goods_child_attr = prizeBean.child.get(0).attr;
                                    prizeBean.goods_child_id = prizeBean.child.get(0).id;
                                }
                            }
                        }
                    }
                }
            }

            // Every later money recalculation loops over this list.
            cashPrizeGoods = cashPrizeList;

            prizeGoodsMoney = cashInfo.info.prize_goods_money;
            // flag_edit_prize "1" enables both changing goods and deleting rows.
            if (cashInfo.info.flag_edit_prize.equals("1")) {
                tvAddGoods.setVisibility(View.VISIBLE);
                mAdapter.setIsDelete(true);
            } else {
                tvAddGoods.setVisibility(View.GONE);
                mAdapter.setIsDelete(false);
            }

            readCarNum();
            mAdapter.setNewInstance(cashPrizeList);
            // Stocks are fetched only for the first category; afterwards the stock numbers are
            // requested directly.
            if (!isGetStock) {
                getP().getStocks();
            } else {
                setGoodsStock();
            }
            // The snapshot is taken after the rows are handed to the adapter, so it holds the rows
            // as they are displayed.
            if (mOldList == null) {
                mOldList = new ArrayList<>();
            }
            mOldList.addAll(mAdapter.getData());

            String cashRemarkT = "兑奖规则：" + cashInfo.info.jiezhi_num + "个<font color='#FF3841'>" + cashInfo.info.jiezhi_name + "</font>兑换一份奖品";
            tvCashContent.setText(Html.fromHtml(cashRemarkT));
            // Normalises the voucher count, for example "6.000" to "6"; text that cannot be parsed
            // becomes "0".
            try {
                cashPrizeBean.goods_num = new BigDecimal(cashPrizeBean.goods_num).stripTrailingZeros().toPlainString();
            } catch (Exception e) {
                cashPrizeBean.goods_num = "0";
            }
            // This runs while the field is unfocused, so it triggers no recalculation.
            etReturnNum.setText(cashPrizeBean.goods_num);

            // The gift labels show the stored total_cash_money when present, otherwise the per-set
            // prize_money, and are hidden when prize_money is zero.
            if (BigDecimalUtil.isZero(cashInfo.info.prize_money)) {
                tvGiftT.setVisibility(View.GONE);
                tvGiftMoney.setVisibility(View.GONE);
                tvGiftMoney.setText("0");
            } else {
                tvGiftT.setVisibility(View.VISIBLE);
                tvGiftMoney.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(cashInfo.info.total_cash_money)) {
                    tvGiftMoney.setText(cashInfo.info.prize_money);
                } else {

                    tvGiftMoney.setText(cashInfo.info.total_cash_money);
                }
            }
            // Stored totals from an earlier edit take priority over the server's
            // prize_goods_money.
            if (TextUtils.isEmpty(cashInfo.info.total_goods_money)) {
                tvAllMoney.setText(prizeGoodsMoney);
            } else {
                tvAllMoney.setText(cashInfo.info.total_goods_money);
            }
        }
    }

    /**
     * Requests stock numbers for the current rows: the car stock id when car stock is checked,
     * otherwise the selected depot; with neither, nothing is requested.
     */
    public final void setGoodsStock() {
        readCarNum();
        // Under car stock, mStockId holds the car stock id set in initSaleStatus or by the check
        // box.
        if (cbCarCheck.isChecked()) {
            getP().getStockNum(mAdapter.getData(), shopId, mStockId, mAdapter.isShowDepot());
        } else if (mSelStock != null) {
            mStockId = mSelStock.depot_id + "";
            XLog.e("MSG", "setgoodstock-" + mStockId);
            getP().getStockNum(mAdapter.getData(), shopId, mSelStock.depot_id + "", mAdapter.isShowDepot());
        }
    }

    /**
     * Presenter callback for a page of categories.
     */
    public void initCash(int page, BaseBean<CashBean> bean) {
        // Example: loading page 1 sets mPage to 2 for the next load-more.
        mPage = page + 1;
        if (page == 1) {
            if (bean == null || bean.rows == null || bean.rows.size() <= 0) {
                llEmpty.setVisibility(View.VISIBLE);
                llInfo.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                llInfo.setVisibility(View.VISIBLE);
                leftAdapter.setNewInstance(bean.rows);
                leftAdapter.setCurrPosition(0);
                getP().getCashInfo(bean.rows.get(0).cash_id, addList);
            }
        } else {
            // An empty later page ends load-more; a non-empty one is appended.
            if (bean == null || bean.rows == null || bean.rows.size() <= 0) {
                leftAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                leftAdapter.addData(bean.rows);
                leftAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * Presenter callback with the depots: it picks the one marked is_default, else the first, and
     * then refreshes stock numbers.
     */
    public void initStocks(ArrayList<StockBean> stocks) {
        isGetStock = true;
        this.stocks = stocks;
        if (stocks != null && stocks.size() > 0) {
            boolean isSetStock = false;
            // Stops at the first default, so only the first depot with is_default 1 is used.
            for (StockBean stock : stocks) {
                if (stock.is_default == 1) {
                    isSetStock = true;
                    mSelStock = stock;
                    break;
                }
            }
            // An empty or null list leaves mSelStock as it was, and setGoodsStock still runs.
            if (!isSetStock) {
                mSelStock = stocks.get(0);
            }
            stockType = mSelStock.depot_type;
            if (stockType == 2) {
                tvDriver.setText(mSelStock.driver_name);
                mDriverId = mSelStock.driver_id;
                mDriverName = mSelStock.driver_name;
            } else {
                getP().getDriverList(mSelStock.depot_id);
            }
            tvOutStock.setText(mSelStock.depot_name);
            if (cbPreSale.isChecked()) {
                mStockId = mSelStock.depot_id + "";
                XLog.e("MSG", "initstock-" + mStockId);
            }
        }
        // Runs after mSelStock is set so that a pre-sale request uses the chosen depot.
        setGoodsStock();
    }

    /**
     * Presenter callback with a depot's drivers.
     */
    public void initDrivers(ArrayList<DriverBean> drivers) {
        if (drivers == null) {
            drivers = new ArrayList<>();
        }
        DriverBean bean = new DriverBean();
        bean.user_name = "请选择";
        bean.id = "0";
        // The placeholder is prepended, so the list is never empty and popup position 0 always
        // means "no driver".
        drivers.add(0, bean);
        this.drivers = drivers;
        if (drivers.size() > 0) {
            boolean isDefaultDriver = false;
            // There is no break, so when several drivers have is_default 1, the last one ends up
            // shown.
            for (DriverBean driver : drivers) {
                if (driver.is_default == 1) {
                    isDefaultDriver = true;
                    tvDriver.setText(driver.user_name);
                    mDriverId = driver.id;
                    mDriverName = driver.user_name;
                }
            }
            if (!isDefaultDriver) {
                tvDriver.setText(drivers.get(0).user_name);
                mDriverId = drivers.get(0).id;
                mDriverName = drivers.get(0).user_name;
            }
        }
    }

    //---------------------更换商品逻辑-----------

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddList(AddResultEvent event) {
        // Receives the edited addList back as a sticky event, refreshes the totals and re-marks
        // every left-hand category whose cash_id appears in it.
        if (event != null) {
            this.addList = event.addList;
            getTotalMoney();
            // Each flag is recomputed, so categories removed on the other screen lose their mark.
            for (CashBean leftBean : leftAdapter.getData()) {
                boolean isAdd = false;
                for (CashInfo added : addList) {
                    if (added.info.cash_id.equals(leftBean.cash_id)) {
                        isAdd = true;
                        leftBean.isAdd = true;
                        break;
                    }
                }
                leftBean.isAdd = isAdd;
            }
            ListUtils.notifyDataSetChanged(rcvGoodsClass, leftAdapter);
        }
        // Every sticky event is cleared, including the AddEvent this screen posted, so it is not
        // delivered again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Opens the goods picker in mode 4 with the shop, the limit flag and the current depot id; the
     * picked goods come back in getAddGoods.
     */
    private void goAddGoods() {
        Router.newIntent(context)
                .to(AddGoodsActivity.class)
                .putInt("type", 4)//兑奖 换商品
                .putInt("shop_id", shopId)
                .putBoolean("limit", isLimit)
                .putInt("depotId", StringUtils.toInt(mStockId))
                .launch();

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddGoods(GoodsListEvent event) {
        // Turns the picked goods into prize rows, one for each unit with a nonzero quantity,
        // appends them and recomputes the category totals.
        if (event != null) {
            List<Goods> goodsList = event.list;
            List<CashPrizeBean> prizeList = new ArrayList<>();
            if (goodsList != null) {
                for (int i = 0; i < goodsList.size(); i++) {
                    Goods goods = goodsList.get(i);
                    if (goods != null && goods.unit != null) {
                        for (UnitBean unitBean : goods.unit) {
                            // That unit quantity becomes the per-set num, so the money formula
                            // scales it by the multiple.
                            if (!BigDecimalUtil.isZero(unitBean.num)) {
                                CashPrizeBean cashPrizeBean = new CashPrizeBean();
                                cashPrizeBean.num = unitBean.num;
                                // goods_num starts equal to num and is overwritten by the
                                // recalculation below.
                                cashPrizeBean.goods_num = cashPrizeBean.num;
                                cashPrizeBean.goods_unit = unitBean.unit_name;
                                cashPrizeBean.goods_name = goods.goods_name;
                                cashPrizeBean.goods_price = unitBean.price;
                                cashPrizeBean.goods_id = goods.id;
                                cashPrizeBean.goods_spec = goods.getSpecs();
                                cashPrizeBean.unit_id = unitBean.id;
                                cashPrizeBean.unit_name = unitBean.unit_name;
                                cashPrizeBean.goods_child_attr = goods.goods_child_attr;
                                cashPrizeBean.goods_child_id = goods.goods_child_id;
                                cashPrizeBean.child = goods.child;
                                cashPrizeBean.depot_stock_num = goods.min_stock;
                                cashPrizeBean.depot_stock_num_text = goods.left_num;
                                cashPrizeBean.goods_production_date = goods.createDate;
                                cashPrizeBean.showProduct = goods.must_choose_date == 1;
                                prizeList.add(cashPrizeBean);
                            }
                        }
                    }
                }
            }
            // Marks the category as changed so that checkChange treats the replacement as an edit.
            isChange = true;
            mAdapter.addData(prizeList);
            if (mCashInfo != null && mCashInfo.info != null) {
                int num = 0;
                if (!TextUtils.isEmpty(etReturnNum.getText())) {
                    BigDecimal number = new BigDecimal(etReturnNum.getText().toString());
                    num = number.intValue();
                }
                // Same whole-set rounding as the other handlers; for example, 7 with jiezhi_num 3
                // gives 2.
                int multiple = (int) Math.floor(num / mCashInfo.info.jiezhi_num);
                BigDecimal big = BigDecimal.ZERO;
                for (CashPrizeBean goodsBean : cashPrizeGoods) {
                    BigDecimal mul = BigDecimalUtil.mul(multiple + "", goodsBean.num);
                    goodsBean.goods_num = BigDecimalUtil.toString(mul, 4);
                    BigDecimal orderNow = BigDecimalUtil.mul(goodsBean.goods_num, goodsBean.goods_price);
                    big = BigDecimalUtil.add(big, orderNow);
                }
                // Here the gift is added without the zero check; a zero prize_money adds nothing.
                BigDecimal giftBig = BigDecimalUtil.mul(mCashInfo.info.prize_money, multiple + "");
                big = BigDecimalUtil.add(big, giftBig);
                String allString = BigDecimalUtil.toString(big);
                tvAllMoney.setText(allString);
                mCashInfo.info.total_goods_money = allString;
                if (hadAdd) {
                    getTotalMoney();
                }
            }
        }
        // Clears every sticky event after handling, as getAddList does.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The passed list is not used; the rows were updated in place and only need redrawing.
     */
    public void refreshList(List<CashPrizeBean> data) {
        notifyAdapter();
    }

    /**
     * Redraws the prize list, deferring the call when the RecyclerView is in layout, because
     * notifying during a layout pass throws IllegalStateException.
     */
    public final void notifyAdapter() {
        if (rcvGoods.isComputingLayout()) {
            rcvGoods.post(() -> mAdapter.notifyDataSetChanged());
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the variant list of the tapped row under its view, reusing one popup whose listener
     * reads currGoods when an item is picked.
     */
    public final void showChildPop(View view) {
        if (childPop == null) {
            childPop = new SpinerPopWindow<MoreTasteBean>(context, null, (parent, itemView, position, id) -> {
                MoreTasteBean moreTasteBean = currGoods.child.get(position);
                // The name label changes only when a different variant id is picked.
                if (!currGoods.goods_child_id.equals(moreTasteBean.id)) {
                    currGoods.goods_child_id = moreTasteBean.id;
                    currGoods.goods_child_attr = moreTasteBean.attr;
                    tvChildName.setText(currGoods.goods_name + moreTasteBean.attr);
                }
                childPop.dismiss();
            });
        }
        // Width and list are reset on every show because the tapped row can change between shows.
        childPop.setWidth(tvChildName.getWidth());
        childPop.setList(currGoods.child);
        childPop.show(view);
    }


    /**
     * Presenter callback with the allowed sale modes; it hides the disallowed options and selects
     * the starting stock source.
     */
    public void initSaleStatus(boolean car_sale, boolean pre_sale) {
        // With neither mode allowed, pre-sale is forced on so at least one option stays visible.
        if (!car_sale && !pre_sale) {
            pre_sale = true;
        }
        if (!car_sale) {
            llSale.setVisibility(View.GONE);
        }
        if (!pre_sale) {
            llPre.setVisibility(View.GONE);
        }
        SharedPref sharedPref = SharedPref.getInstance(getApplicationContext());
        String car_stock_name = sharedPref.getString("car_stock_name", "");
        // Car stock starts selected only when car sale is visible and a car stock name is stored;
        // otherwise the car box becomes unclickable and pre-sale is checked.
        if (!TextUtils.isEmpty(car_stock_name) && llSale.getVisibility() != View.GONE) {
            cbCarCheck.setChecked(true);
            tvUserStock.setText(car_stock_name);
            mStockId = SharedPref.getInstance(context).getString("car_stock_id", "");
            XLog.d("MSG", "司机库存：" + mStockId);
        } else {
            // Unclickable rather than hidden, so the car-stock row may still be visible.
            cbCarCheck.setClickable(false);
            cbPreSale.setChecked(true);
            cbCarCheck.setChecked(false);
        }
    }

    /**
     * Reads the hide flags from preferences, where "1" means show, and passes them to the adapter
     * together with the car-stock check state.
     */
    public final void readCarNum() {
        //车存
        String car_show = SharedPref.getInstance(context).getString("flag_hide_carnum", "1");
        mShowCarNum = car_show.equals("1");
        //库存
        String allStock = SharedPref.getInstance(context).getString("flag_hide_depotnum", "1");
        mShowDepotNum = allStock.equals("1");
        XLog.d("CashPrizeActivity", "是否车存：" + cbCarCheck.isChecked() + " 车存：" + car_show + ",库存：" + allStock);
        // Callers run this before each stock-number request so the adapter displays the counts
        // that match the active stock source.
        mAdapter.setShowDepot(cbCarCheck.isChecked(), mShowDepotNum, mShowCarNum);
    }
}
