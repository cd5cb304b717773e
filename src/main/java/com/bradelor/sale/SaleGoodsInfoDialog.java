/*
 * A bottom dialog for entering one goods item's quantities, prices and remarks across up to three
 * units (unit_type 1, 2 and 3), optionally with a parallel gift line, and handing the edited
 * copies to an IAddGoodsCallBack. Builder setters configure it before show(). setGoods takes
 * detached Gson copies of the matching cart lines, or blank copies of the goods, and bindView
 * wires the views, reloads cart data for the mode and requests stock and prices. When the price
 * response arrives, initGoodsPrice decides whether prices are editable and builds the rows through
 * initView and initGiftView, whose watchers write typed values back into UnitBean objects and call
 * getMoney to refresh goods_money. Confirming with the search button or the keyboard's confirm key
 * clears focus so pending validation runs, checks stock unless an order is being edited, calls the
 * callback and dismisses.
 */
package com.bradelor.sale;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;
import com.bradelor.sale.adapter.SaleGoodsChildAdapter;
import com.bradelor.sale.adapter.SaleHistoryAdapter;
import com.bradelor.sale.bean.HistoryGoods;
import com.bradelor.sale.bean.PreGoodsPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides the per-field listeners installed in initUnitView, user actions arrive through two entry
 * points: onClick handles the reset, confirm and history-toggle views, and onKey receives every
 * code from the in-dialog KeyboardView.
 */
public class SaleGoodsInfoDialog extends BaseDialogFragment implements View.OnClickListener, KeyboardView.OnKeyboardActionListener {
    public TextView tvTitle, tvCountMoney, tvFristUnit, tvGoodsPrices, tvGoodsUnit, tvShowNum, tvShowPrice, tvReset, tvSearch, tvSmlUnit, tvSndUnit;
    public EditText etFristNum, etFristPrice, etSmlNum, etSmlPrice, etSndNum, etSndPrice, etFristRemark, etSndRemark, etSmlRemark;
    public LinearLayout llFrist, llSml, llSnd;
    public LinearLayout llOpenOrder;
    public View viewOrderList;
    public ImageView ivFristSelectPrice, ivSndSelectPrice, ivSmlSelectPrice;
    public ImageView ivOpenOrder;
    //订单历史
    public RecyclerView rcvOrderList;
    public SaleHistoryAdapter historyAdapter;
    public ImageView ivFristRemark, ivSndRemark, ivSmlRemark;    //备注
    public List<GoodsRemark> goodsRemarks;
    public View llRemark;
    public TextView tvRemark;  //商品备注
    public SpinerPopWindow<GoodsRemark> remarkPop; //备注
    public SpinerPopWindow<String> spinerPopWindow;

    //销售方式
    public LinearLayout llSaleType;
    public RadioGroup rgType;
    public RadioButton rbSale, rbGift, rbTaste;

    //赠品
    public LinearLayout llGift;
    public EditText etLeft, etMid, etRight, etGiftRemark;
    public TextView tvLeftUnit, tvMidUnit, tvRightUnit, tvGift, tvSale;
    public TextView tvGoodsStock;
    public LinearLayout llContent;

    public SaleGoodsChildAdapter childAdapter;//多口味
    public RecyclerView rcvChild;

    public KeyboardView keyboardView;
    /**
     * The field the custom keyboard edits. Focus listeners on the number and price fields set it,
     * and so does focusing the default unit. onKey types into it, and onResume gives it focus
     * again.
     */
    public EditText mTargetEditText;
    public View addFrist, addSnd, addSml;
    public View cutFrist, cutSnd, cutSml;
    /**
     * Remembers the edit text that had focus when saveToSql ran. After a taste switch rebuilds the
     * rows with init false, initView gives focus back to it, so the cursor stays on the same unit
     * row.
     */
    public EditText currEdit;
    /**
     * Result of the last saveToSql stock check. The taste click handler reads it right after
     * calling saveToSql and cancels the switch when it is false.
     */
    private boolean lastSaveDone = false;

    {
        super.getFragmentTag();
    }

    public boolean mIsCancelOutside = false;
    /**
     * These values start from the base class and are overwritten from the saved bundle in
     * onCreate. onSaveInstanceState writes them back under the same three keys, so they survive
     * recreation.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public FragmentManager mFragmentManager;
    /**
     * Last known prices for unit types 3, 2 and 1. initView records them only for lines with
     * give_type below 2. changeShowGoodsPrice writes them back into the rows when a return line is
     * switched to a give type that has no cart entry.
     */
    public String fristPrice, sndPrice, smlPrice;
    /**
     * hasGetPrices becomes true when the stock and price request finishes, whether it succeeds or
     * fails. hasInitPrice makes the body of initGoodsPrice run at most once, so the editability
     * decision and the initial build are not repeated.
     */
    public boolean hasInitPrice = false;
    public boolean hasGetPrices = false;
    /**
     * Mode of the dialog. The code branches on 1 (sales history), 2 (no money total), 3 (return
     * labels and give-type radios), 5 (prices forced to 0 and locked), 6 (editable, price type 7)
     * and 8 (activity pricing through mOrderId).
     */
    public int type;
    public boolean isEditPrice = true;//是否可以修改价格
    public boolean isBarcode = false;//是否是扫码销售
    /**
     * Working copies of the sale line (bill_type 1) and the gift line (bill_type 11). The callback
     * receives them on confirm, and the taste switch and radio changes replace them with new
     * copies.
     */
    public Goods mGoods, mGiftGoods;
    public boolean showGift;//是否展示赠品
    public boolean isEditOrder = false;
    /**
     * When non-empty, it fills any blank unit remark in initView and initGiftView.
     */
    public String mDefaultRemark;
    /**
     * Cart lines used only for lookups. Every match is copied through Gson before use, so nothing
     * in this class changes the entries themselves.
     */
    public List<Goods> goodsList;//已选的商品
    /**
     * Created once in bindView with NumInputFilter(4). It is applied to number and price fields
     * only when the rows are built with init true.
     */
    public InputFilter[] numFilters;
    public int stockId;
    /**
     * Depot stock quantity from the stock response. Every stock check receives it, and it stays
     * null until the response arrives.
     */
    public String stockNum;
    /**
     * Both stay -1 until the stock response sets them. They are passed to SaleUtils.checkStockNum
     * on every confirm path.
     */
    public int mIsMinus = -1;//是否可负库存销售
    public int mIsLimitOrder = -1;
    public String mPreId;
    /**
     * Price editability used only when type is 8. initGoodsPrice reads it instead of the
     * preference switch.
     */
    public boolean preEditPrice = false;
    /**
     * initUnitView sets these when a unit offers a previous or channel price list.
     * changeShowGoodsPrice reads them to show the picker icons again when prices are unlocked.
     */
    public boolean isShowFirstSelect = false;
    public boolean isShowSndSelect = false;
    public boolean isShowSmlSelect = false;
    /**
     * Give type chosen in return mode. The radio listener sets 1 for sale, 2 for gift and 3 for
     * taste, and checkGoods and the taste switch match cart lines by it when type is 3.
     */
    public int mGiveType = 0;
    /**
     * When non-null, a cart line matches only if its order_id equals this value. For type 8 it is
     * also sent as the activity id, and getPrice uses it to pick a deposit price.
     */
    public String mOrderId;
    public Gson gson = GsonFactory.getSingletonGson();
    /**
     * Read from the flag_change_price preference in onCreate. When true, changePrice derives the
     * other units' prices from the one just edited.
     */
    public boolean isAutoPrice = false;
    public int shopId;

    /**
     * Static factory. show() uses the stored manager both to look for an existing instance and to
     * show this one, so the manager has to be set before show().
     */
    public static SaleGoodsInfoDialog create(FragmentManager mFragmentManager) {
        final SaleGoodsInfoDialog dialog = new SaleGoodsInfoDialog();
        dialog.setFragmentManager(mFragmentManager);
        return dialog;
    }

    public SaleGoodsInfoDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public SaleGoodsInfoDialog setShowGift(boolean showGift) {
        this.showGift = showGift;
        return this;
    }

    public SaleGoodsInfoDialog setBarcode(boolean barcode) {
        isBarcode = barcode;
        return this;
    }

    public SaleGoodsInfoDialog setIsEditOrder(boolean isEditOrder) {
        this.isEditOrder = isEditOrder;
        return this;
    }

    public SaleGoodsInfoDialog setGoodsRemarks(List<GoodsRemark> goodsRemarks) {
        this.goodsRemarks = goodsRemarks;
        return this;
    }

    public SaleGoodsInfoDialog setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    public SaleGoodsInfoDialog setPreId(String preId) {
        mPreId = preId;
        return this;
    }

    /**
     * Before bindView, llSaleType is null and bindView applies the mode later. After binding,
     * initViewType runs right away so the labels and cart lookup follow the new type.
     */
    public SaleGoodsInfoDialog setType(int type) {
        this.type = type;
        if (llSaleType != null) {
            initViewType();
        }
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_goods;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * Writes the base class height field, not mHeight, which is the value saved in the bundle.
     */
    public SaleGoodsInfoDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Call setGoodsList first so existing cart lines are found. A cart line matches on id and
     * goods_child_id. Lines with bill_type 1 become mGoods and lines with bill_type 11 become
     * mGiftGoods, each as a Gson deep copy with key reset to 0. The loop does not break, so among
     * duplicate matches the last one wins.
     */
    public SaleGoodsInfoDialog setGoods(Goods goods) {
        //遍历获取购物车已选商品
        if (goodsList != null) {
            for (Goods cartGoods : goodsList) {
                if (cartGoods.id.equals(goods.id) && cartGoods.goods_child_id.equals(goods.goods_child_id)) {
                    if (cartGoods.bill_type == 1) {
                        // The Gson round trip detaches the copy from the cart entry. Typing in the
                        // dialog therefore changes only the copy until addGoodsCallBack hands it
                        // back.
                        mGoods = gson.fromJson(gson.toJson(cartGoods), Goods.class);
                        mGoods.key = 0;
                    } else if (cartGoods.bill_type == 11) {
                        mGiftGoods = gson.fromJson(gson.toJson(cartGoods), Goods.class);
                        mGiftGoods.key = 0;
                    }
                }
            }
        }

        // A new sale line gets give_type 1 and bill_type 1, the values that later cart matching
        // compares against. Unit price and num are cleared, so getGoodsInfo fills the prices from
        // the server, because it only writes a price that is empty.
        if (mGoods == null) {
            mGoods = gson.fromJson(gson.toJson(goods), Goods.class);
            mGoods.give_type = 1;
            mGoods.bill_type = 1;
            if (mGoods.unit != null) {
                for (UnitBean bean : mGoods.unit) {
                    bean.price = null;
                    bean.num = null;
                }
            }
            mGoods.goods_money = null;
        }
        // The gift copy is built even when showGift is false. getSaleHistory can still turn gifts
        // off later, and then the callback receives null instead of this copy.
        if (mGiftGoods == null) {
            mGiftGoods = gson.fromJson(gson.toJson(goods), Goods.class);
            mGiftGoods.bill_type = 11;
            mGiftGoods.give_type = 2;
            if (mGiftGoods.unit != null) {
                for (UnitBean bean : mGiftGoods.unit) {
                    bean.price = null;
                    bean.num = null;
                }
            }
            mGiftGoods.goods_money = null;
        }
        return this;
    }

    public int mOrderType;

    /**
     * An mOrderType of 0 or 10 selects the car-stock wording and the flag_hide_carnum preference.
     * Any other value uses the depot-stock wording and flag_hide_depotnum.
     */
    public SaleGoodsInfoDialog setStockId(int stockId, int mOrderType) {
        this.mOrderType = mOrderType;
        this.stockId = stockId;
        return this;
    }

    public SaleGoodsInfoDialog setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    /**
     * Position, full width and the back-key block are set before the base onCreate runs. A saved
     * bundle then restores the height, dim amount and outside-cancel values written by
     * onSaveInstanceState.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.BOTTOM);
        setFullWidth(true);
        stopKeyBack();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
        // The flag must equal 1, and the default is 0, so auto-derived unit prices are off unless
        // the preference is set.
        isAutoPrice = SharedPref.getInstance(getContext()).getInt("flag_change_price", 0) == 1;

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * On return to the dialog, focus goes back to the field the custom keyboard was typing into,
     * so keys land where they did before.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTargetEditText != null) {
            mTargetEditText.requestFocus();
        }
    }

    /**
     * Binds every view, then runs the mode setup, the price request and the title, remark and
     * child setup in that order. Price-dependent row building waits for the network response.
     */
    @Override
    public void bindView(View view) {
        tvRemark = view.findViewById(R.id.tv_remark);
        llRemark = view.findViewById(R.id.ll_remark);
        tvTitle = view.findViewById(R.id.tv_title);
        tvGoodsStock = view.findViewById(R.id.tv_goods_stock);
        tvCountMoney = view.findViewById(R.id.tv_count_money);
        tvFristUnit = view.findViewById(R.id.tv_frist_goods_unit);
        tvGoodsPrices = view.findViewById(R.id.tv_goods_price);
        tvGoodsUnit = view.findViewById(R.id.tv_goods_rate2);
        tvShowNum = view.findViewById(R.id.tv_show_num);
        tvShowPrice = view.findViewById(R.id.tv_show_price);
        tvReset = view.findViewById(R.id.tv_reset);
        tvSearch = view.findViewById(R.id.tv_search);
        tvSmlUnit = view.findViewById(R.id.tv_sml_goods_unit);
        tvSndUnit = view.findViewById(R.id.tv_snd_goods_unit);
        etFristNum = view.findViewById(R.id.et_frist_goods_num);
        etFristPrice = view.findViewById(R.id.et_frist_goods_price);
        etSmlNum = view.findViewById(R.id.et_sml_goods_num);
        etSmlPrice = view.findViewById(R.id.et_sml_goods_price);
        etSndNum = view.findViewById(R.id.et_snd_goods_num);
        etSndPrice = view.findViewById(R.id.et_snd_goods_price);

        etFristRemark = view.findViewById(R.id.et_frist_goods_remark);
        etSndRemark = view.findViewById(R.id.et_snd_goods_remark);
        etSmlRemark = view.findViewById(R.id.et_sml_goods_remark);

        llFrist = view.findViewById(R.id.ll_frist_goods_prices);
        llSml = view.findViewById(R.id.ll_sml_goods_prices);
        llSnd = view.findViewById(R.id.ll_snd_goods_prices);
        llOpenOrder = view.findViewById(R.id.ll_open_order);
        viewOrderList = view.findViewById(R.id.view_order_list);
        ivFristSelectPrice = view.findViewById(R.id.iv_frist_goods_select_price);
        ivSndSelectPrice = view.findViewById(R.id.iv_snd_goods_select_price);
        ivSmlSelectPrice = view.findViewById(R.id.iv_sml_goods_select_price);

        ivOpenOrder = view.findViewById(R.id.iv_open_order);
        rcvOrderList = view.findViewById(R.id.rcv_order_list);
        ivFristRemark = view.findViewById(R.id.iv_frist_goods_remark);
        ivSndRemark = view.findViewById(R.id.iv_snd_goods_remark);
        ivSmlRemark = view.findViewById(R.id.iv_sml_goods_remark);

        llSaleType = view.findViewById(R.id.ll_sale_type);
        rgType = view.findViewById(R.id.rg_type);
        rbSale = view.findViewById(R.id.rb_sale);
        rbGift = view.findViewById(R.id.rb_gift);
        rbTaste = view.findViewById(R.id.rb_taste);
        tvSale = view.findViewById(R.id.tv_sale);
        tvGift = view.findViewById(R.id.tv_gift);
        LinearLayout llFrist2 = view.findViewById(R.id.ll_frist2);

        llContent = view.findViewById(R.id.ll_content);
        rcvChild = view.findViewById(R.id.rcv_child);
        tvReset.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        cutFrist = view.findViewById(R.id.cut_frist_goods_num);
        cutSnd = view.findViewById(R.id.cut_snd_goods_num);
        cutSml = view.findViewById(R.id.cut_sml_goods_num);

        addFrist = view.findViewById(R.id.add_frist_goods_num);
        addSnd = view.findViewById(R.id.add_snd_goods_num);
        addSml = view.findViewById(R.id.add_sml_goods_num);

        //赠品
        llGift = view.findViewById(R.id.ll_gift);
        etLeft = view.findViewById(R.id.et_gift_left);
        etMid = view.findViewById(R.id.et_gift_mid);
        etRight = view.findViewById(R.id.et_gift_right);
        tvLeftUnit = view.findViewById(R.id.tv_gift_left);
        tvMidUnit = view.findViewById(R.id.tv_gift_mid);
        tvRightUnit = view.findViewById(R.id.tv_gift_right);
        etGiftRemark = view.findViewById(R.id.et_gift_remark);

        // The number and price fields turn off the system soft input, so this KeyboardView built
        // from keyboard_str is their input path. Preview popups are disabled and onKey receives
        // every code.
        keyboardView = view.findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        Keyboard mKeyboard = new Keyboard(getContext(), R.xml.keyboard_str);
        keyboardView.setKeyboard(mKeyboard);
        keyboardView.setOnKeyboardActionListener(this);

        // Maps the radios to give types. Sale (1) keeps price editing. Gift (2) and taste (3) lock
        // the price fields and hide the pickers.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_gift:
                    changeShowGoodsPrice(2, true);
                    break;
                case R.id.rb_sale:
                    changeShowGoodsPrice(1, false);
                    break;
                case R.id.rb_taste:
                    changeShowGoodsPrice(3, true);
                    break;
            }
        });

        // The stock label shows when the chosen flag equals "1", which is also the default when
        // the preference is missing. Car orders (0 or 10) read the car flag and all other orders
        // read the depot flag.
        String flagHideDepotnum = "1";
        if (mOrderType == 0 || mOrderType == 10) {
            flagHideDepotnum = SharedPref.getInstance(getContext()).getString("flag_hide_carnum", "1");
        } else {
            flagHideDepotnum = SharedPref.getInstance(getContext()).getString("flag_hide_depotnum", "1");
        }
        // Only when mOrderType is 2 and type is 8 do the three quantity fields get a signed
        // decimal input type.
        if (mOrderType == 2 && type == 8) {
            etFristNum.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_SIGNED | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            etSndNum.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_SIGNED | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            etSmlNum.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_SIGNED | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        }

        if (flagHideDepotnum.equals("1")) {
            tvGoodsStock.setVisibility(View.VISIBLE);
        } else {
            tvGoodsStock.setVisibility(View.GONE);
        }

        // Order matters here. initViewType may replace mGoods with a cart copy through checkGoods
        // before getGoodsInfo sends mGoods.id. getGoodsInfo closes the dialog with a toast when
        // mGoods is null.
        initViewType();
        getGoodsInfo();
        // Created before initGoodsPrice below. initGoodsPrice applies the filter through
        // initView(true), the first time the rows are built with init true.
        if (numFilters == null) {
            numFilters = new InputFilter[]{new NumInputFilter(4)};
        }
        if (mGoods != null) {
            String name = "";
            // Builds the title as name(specs). For example, name Cola with specs 500ml gives
            // Cola(500ml). Empty specs leave only the name.
            if (!TextUtils.isEmpty(mGoods.specs)) {
                name = mGoods.goods_name + "(" + mGoods.specs + ")";
            } else {
                name = mGoods.goods_name;
            }
            tvTitle.setText(name);

            if (TextUtils.isEmpty(mGoods.remark)) {
                llRemark.setVisibility(View.GONE);
            } else {
                llRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(mGoods.remark);
            }
            tvGoodsPrices.setText(mGoods.suggest_price);
            tvGoodsUnit.setText(mGoods.goods_convert);

            // In type 8, a gift line shows its remaining allowance gift_goods_left above the
            // fields.
            if (type == 8 && mGoods.give_type == 2) {
                TextView tvGiftDesc = view.findViewById(R.id.tv_send_desc);
                tvGiftDesc.setText("可用：" + mGoods.gift_goods_left);
                tvGiftDesc.setVisibility(View.VISIBLE);

            }
            // initGoodsPrice does nothing here unless the price request has already finished,
            // because only its callbacks set hasGetPrices. The onNext callback calls it again.
            initChild();
            initGoodsPrice();
        }
    }

    //多口味
    public final void initChild() {
        // Shows the child selector only when is_child_Indep is not "2" and the goods has at least
        // one child. The child whose id equals goods_child_id is marked chosen and all others are
        // unmarked.
        if (mGoods.is_child_Indep.equals("2")) {
            return;
        }
        if (mGoods.child == null || mGoods.child.size() <= 0) {
            return;
        }
        for (MoreTasteBean bean : mGoods.child) {
            if (mGoods.goods_child_id.equals(bean.id)) {
                bean.isChosed = true;
            } else {
                bean.isChosed = false;
            }
        }
        rcvChild.setVisibility(View.VISIBLE);
        childAdapter = new SaleGoodsChildAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvChild.setLayoutManager(layoutManager);
        rcvChild.setAdapter(childAdapter);
        childAdapter.setNewInstance(mGoods.child);

        childAdapter.addChildClickViewIds(R.id.tv_chid_name);
        // Switching to an unchosen child first hands the current child's lines to the callback
        // through saveToSql. The switch stops if that stock check fails. Otherwise both lines are
        // re-copied with the new child id, attribute and unit codes, then matched against the
        // cart, or stripped of quantities, remarks and money while keeping prices.
        childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MoreTasteBean bean = childAdapter.getItem(position);// 选中的规格

            if (!bean.isChosed) {
                saveToSql();
                if (!lastSaveDone) {
                    return;
                }
                bean.isChosed = true;

                // Re-copying leaves the object just passed to the callback unchanged, so edits for
                // the new child do not reach the line that was saved.
                mGoods = gson.fromJson(gson.toJson(mGoods), Goods.class);
                mGoods.goods_child_id = bean.id;
                mGoods.goods_child_attr = bean.attr;
                initChildCode(bean, mGoods.unit);

                if (showGift) {
                    mGiftGoods = gson.fromJson(gson.toJson(mGiftGoods), Goods.class);
                    mGiftGoods.goods_child_id = bean.id;
                    mGiftGoods.goods_child_attr = bean.attr;
                    initChildCode(bean, mGiftGoods.unit);
                }

                boolean hasSaleData = false, hasGiftData = false;
                // A cart line matches the sale line when id, bill_type and child id agree and
                // either its give_type equals mGiveType in return mode, or its give_type matches
                // and mOrderId is null or equal to its order_id. The first match wins, and
                // continue stops a line taken as the sale line from also being checked as the
                // gift.
                if (goodsList != null && goodsList.size() > 0) {
                    for (Goods goods : goodsList) {
                        if (!hasSaleData && goods.id.equals(mGoods.id)) {
                            if (goods.bill_type == mGoods.bill_type && goods.goods_child_id.equals(mGoods.goods_child_id)) {
                                if ((type == 3 && goods.give_type == mGiveType) || (mGoods.give_type == goods.give_type && (mOrderId == null || (mOrderId != null && mOrderId.equals(goods.order_id))))) {
                                    hasSaleData = true;
                                    mGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                                    continue;
                                }
                            }
                        }
                        // When gifts are hidden, the gift check is skipped for every line, so only
                        // the sale line can be reloaded.
                        if (mGiftGoods == null || !showGift) {
                            continue;
                        }
                        if (!hasGiftData && goods.id.equals(mGiftGoods.id)) {
                            if (goods.bill_type == mGiftGoods.bill_type && goods.goods_child_id.equals(mGiftGoods.goods_child_id)) {
                                if ((type == 3 && goods.give_type == mGiveType) || (mGiftGoods.give_type == goods.give_type && (mOrderId == null || (mOrderId != null && mOrderId.equals(goods.order_id))))) {
                                    hasGiftData = true;
                                    mGiftGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                                    continue;
                                }
                            }
                        }
                    }
                }
                // Without a cart match, quantities, remarks, key and total are cleared, but unit
                // prices carry over from the previous child.
                if (!hasSaleData) {
                    if (mGoods.unit != null) {
                        for (UnitBean unitBean : mGoods.unit) {
                            unitBean.num = null;
                            unitBean.remark = null;
                        }
                    }
                    mGoods.key = 0;
                    mGoods.goods_money = null;
                }
                if (!hasGiftData && showGift) {
                    if (mGiftGoods.unit != null) {
                        for (UnitBean unitBean : mGiftGoods.unit) {
                            unitBean.num = null;
                            unitBean.remark = null;
                        }
                    }
                    mGiftGoods.key = 0;
                    mGiftGoods.goods_money = null;
                }
                // Building with init false keeps the existing filters and skips the barcode
                // autofocus. initView gives focus back to currEdit instead.
                initView(false);
                initGiftView(false);
                // Other children are unmarked only after a successful save. A failed stock check
                // returns earlier and leaves the previous selection intact.
                int count = childAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    if (i != position) {
                        childAdapter.getItem(i).isChosed = false;
                    }
                }
                ListUtils.notifyDataSetChanged(rcvChild, childAdapter);

            }
        });
    }

    /**
     * Copies the child's unit codes onto the matching units: type 1 takes small_unit_code, type 2
     * takes middle_unit_code and type 3 takes big_unit_code. An empty child code, or any other
     * unit_type, keeps the unit's existing code. A null list is ignored.
     */
    public static void initChildCode(MoreTasteBean bean, ArrayList<UnitBean> unit) {
        if (unit != null) {
            for (UnitBean item : unit) {
                switch (item.unit_type) {
                    case 1:
                        if (!TextUtils.isEmpty(bean.small_unit_code)) {
                            item.unit_code = bean.small_unit_code;
                        }

                        break;
                    case 2:
                        if (!TextUtils.isEmpty(bean.middle_unit_code)) {
                            item.unit_code = bean.middle_unit_code;
                        }

                        break;
                    case 3:
                        if (!TextUtils.isEmpty(bean.big_unit_code)) {
                            item.unit_code = bean.big_unit_code;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Stores nothing itself. It clears focus from the focused EditText so the pending focus-loss
     * handlers (price validation, remark capture) run first, and remembers that field in currEdit.
     * It then runs the stock check and, if the check passes, hands both lines to the callback
     * without dismissing.
     */
    public final void saveToSql() {
        View mView = getDialog().getWindow().getDecorView().findFocus();
        if (mView != null) {
            if (mView instanceof EditText) {
                currEdit = (EditText) mView;
                currEdit.clearFocus();
            }
        }

        // When an existing order is being edited, the stock check is skipped and the save always
        // proceeds.
        lastSaveDone = isEditOrder || SaleUtils.checkStockNum(type, mGoods, showGift ? mGiftGoods : null, stockNum, mIsMinus, mIsLimitOrder);
        if (lastSaveDone) {
            if (callBack != null) {
                XLog.e("MSG", "添加商品-" + mGoods.goods_child_attr);
                callBack.addGoodsCallBack(false, mGoods, isBarcode, showGift ? mGiftGoods : null);
            }
        }
    }

    /**
     * Runs once, after prices are fetched. Type 5 never allows price edits, type 6 always does,
     * and type 8 uses preEditPrice. Otherwise the edit_price preference (default 1) must equal 1
     * and the goods' return_price_change (type 3) or sell_price_change must equal 2. Both line
     * views are then built with init true.
     */
    public final void initGoodsPrice() {
        if (!hasInitPrice && hasGetPrices) {
            if (type == 5) {
                isEditPrice = false;
            } else if (type == 6) {
                isEditPrice = true;
            } else if (type == 8) {
                isEditPrice = preEditPrice;
            } else {
                isEditPrice = SharedPref.getInstance(getContext()).getInt("edit_price", 1) == 1;
                if (isEditPrice) {//总开关打开
                    isEditPrice = type == 3 ? mGoods.return_price_change == 2 : mGoods.sell_price_change == 2;
                } else {
                    isEditPrice = false;
                }
            }
            hasInitPrice = true;
            initView(true);
            initGiftView(true);
        }
    }

    /**
     * Binds each unit of mGoods to its row: unit_type 1 to the small row, 2 to the second row and
     * 3 to the first row. Rows with no unit are hidden. Blank remarks take mDefaultRemark. If
     * several units have is_default 2, the last one decides the default type used for barcode
     * focus.
     */
    public void initView(boolean init) {
        boolean hasFrist = false;
        boolean hasSnd = false;
        boolean hasSml = false;
        int defaultUnitType = 0;//默认单位类型

        if (mGoods.unit != null && mGoods.unit.size() > 0) {
            for (UnitBean bean : mGoods.unit) {
                if (bean.is_default == 2) {
                    defaultUnitType = bean.unit_type;
                }
                if (!TextUtils.isEmpty(mDefaultRemark) && TextUtils.isEmpty(bean.remark)) {
                    bean.remark = mDefaultRemark;
                }
                switch (bean.unit_type) {
                    case 1:
                        hasSml = true;
                        if (mGoods.give_type < 2) {
                            smlPrice = bean.price;
                        }
                        initUnitView(bean, tvSmlUnit, etSmlNum, etSmlPrice, etSmlRemark, ivSmlSelectPrice, ivSmlRemark, init, addSml, cutSml);
                        break;
                    case 2:
                        hasSnd = true;
                        if (mGoods.give_type < 2) {
                            sndPrice = bean.price;
                        }
                        initUnitView(bean, tvSndUnit, etSndNum, etSndPrice, etSndRemark, ivSndSelectPrice, ivSndRemark, init, addSnd, cutSnd);
                        break;
                    case 3:
                        hasFrist = true;
                        if (mGoods.give_type < 2) {
                            fristPrice = bean.price;
                        }
                        initUnitView(bean, tvFristUnit, etFristNum, etFristPrice, etFristRemark, ivFristSelectPrice, ivFristRemark, init, addFrist, cutFrist);
                        break;
                }
            }
        }

        // Shows the stored total without recomputing it. Only getMoney, triggered by an edit,
        // recomputes the total.
        String countMoney = mGoods.goods_money;
        tvCountMoney.setText(countMoney);

        llFrist.setVisibility(hasFrist ? View.VISIBLE : View.GONE);
        llSml.setVisibility(hasSml ? View.VISIBLE : View.GONE);
        llSnd.setVisibility(hasSnd ? View.VISIBLE : View.GONE);
        llContent.setVisibility(View.VISIBLE);
        // On the first build of a barcode sale, focus goes to the default unit's quantity field,
        // or to the small row when no unit is marked. For example, default unit_type 3 focuses
        // etFristNum.
        if (init && isBarcode) {
            EditText et;
            switch (defaultUnitType) {
                case 1:
                    et = etSmlNum;
                    break;
                case 2:
                    et = etSndNum;
                    break;
                case 3:
                    et = etFristNum;
                    break;
                default:
                    et = etSmlNum;
                    break;
            }
            et.requestFocus();
        } else {
            if (currEdit != null) {
                currEdit.requestFocus();
            }
        }
    }

    /**
     * Gift units map to three inline fields: type 3 to left, type 2 to mid and type 1 to right.
     * The listener on the single gift remark field, on focus loss, writes the same trimmed remark
     * to every gift unit.
     */
    public void initGiftView(boolean init) {
        boolean hasLeft = false;
        boolean hasMid = false;
        boolean hasRight = false;
        if (mGiftGoods == null || !showGift) {
            return;
        }
        if (mGiftGoods.unit != null && mGiftGoods.unit.size() > 0) {
            for (UnitBean bean : mGiftGoods.unit) {
                boolean isDef = bean.is_default == 2;
                if (!TextUtils.isEmpty(mDefaultRemark) && TextUtils.isEmpty(bean.remark)) {
                    bean.remark = mDefaultRemark;
                }
                // setText runs once per unit, so the remark of the last unit iterated is the one
                // left on display.
                etGiftRemark.setText(bean.remark);
                switch (bean.unit_type) {
                    case 1:
                        hasRight = true;
                        initUnitView(bean, tvRightUnit, etRight, init);
                        break;
                    case 2:
                        hasMid = true;
                        initUnitView(bean, tvMidUnit, etMid, init);
                        break;
                    case 3:
                        hasLeft = true;
                        initUnitView(bean, tvLeftUnit, etLeft, init);
                        break;
                }
            }
        }
        tvLeftUnit.setVisibility(hasLeft ? View.VISIBLE : View.GONE);
        etLeft.setVisibility(hasLeft ? View.VISIBLE : View.GONE);
        tvMidUnit.setVisibility(hasMid ? View.VISIBLE : View.GONE);
        etMid.setVisibility(hasMid ? View.VISIBLE : View.GONE);
        tvRightUnit.setVisibility(hasRight ? View.VISIBLE : View.GONE);
        etRight.setVisibility(hasRight ? View.VISIBLE : View.GONE);
        etGiftRemark.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                SoftInputUtils.hideSoftInput(getContext(), etGiftRemark);
                String remark = etGiftRemark.getText().toString().trim();
                for (UnitBean bean : mGiftGoods.unit) {
                    bean.remark = remark;
                }
            } else {
                keyboardView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds one gift quantity field. It removes the previous TextWatcher stored in the view tag so
     * rebuilds do not stack watchers. The text is set before the new watcher is attached, so the
     * programmatic set does not write back into the model.
     */
    public final void initUnitView(final UnitBean unit, TextView tvUnit, EditText etNum, boolean init) {
        tvUnit.setText(unit.unit_name);
        if (init) {
            etNum.setFilters(numFilters);
        }
        Object tag = etNum.getTag();
        if (tag != null && (tag instanceof TextWatcher)) {
            etNum.removeTextChangedListener((TextWatcher) tag);
        }
        etNum.setText(unit.num);
        TextWatcher textWatcher = new AddGoodsTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while the field is focused update unit.num. getMoney totals only
                // mGoods units, so gift quantities never change the displayed money.
                if (etNum.hasFocus()) {
                    unit.num = s.toString();
                    getMoney();
                }
            }
        };
        etNum.addTextChangedListener(textWatcher);
        etNum.setTag(textWatcher);

        if (Build.VERSION.SDK_INT >= 21) {
            etNum.setShowSoftInputOnFocus(false);
        }
        etNum.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (etNum.hasFocus()) {
                    keyboardView.setVisibility(View.VISIBLE);
                }
            }
            return false;
        });
        // Focus makes this field the target of onKey and shows the custom keyboard, and the
        // selected state follows focus.
        etNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
                mTargetEditText = etNum;
                keyboardView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds one sale unit row: unit name, remark, quantity and price fields, remark presets, price
     * bounds and price picker, plus the +1 and -1 buttons. It runs on every initView. The setOn...
     * listeners replace the earlier ones, so only the quantity TextWatcher, which would
     * accumulate, needs explicit removal through the view tag.
     */
    public final void initUnitView(final UnitBean unit, TextView tvUnit, EditText etNum, final EditText etPrice, EditText etRemark, ImageView ivSelectPrice, ImageView ivRemark, boolean init, View addNum, View cutNum) {
        if (Build.VERSION.SDK_INT >= 21) {
            etNum.setShowSoftInputOnFocus(false);//使用自定义软键盘
            etPrice.setShowSoftInputOnFocus(false);
        }
        tvUnit.setText(unit.unit_name);
        etRemark.setText(unit.remark);
        if (init) {
            etNum.setFilters(numFilters);
            etPrice.setFilters(numFilters);
        }
        Object tag = etNum.getTag();
        if (tag != null && (tag instanceof TextWatcher)) {
            etNum.removeTextChangedListener((TextWatcher) tag);
        }
        // Both texts are set while the quantity field has no watcher, and the price field has no
        // watcher at all, so filling the row does not change the model or the total.
        etNum.setText(unit.num);
        etPrice.setText(unit.price);
        TextWatcher textWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etNum.hasFocus()) {
                    unit.num = s.toString();
                    getMoney();
                }
            }
        };
        etNum.addTextChangedListener(textWatcher);
        etNum.setTag(textWatcher);

        etNum.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (etNum.hasFocus()) {
                    keyboardView.setVisibility(View.VISIBLE);
                }
            }
            return false;
        });
        etNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
                mTargetEditText = etNum;
                keyboardView.setVisibility(View.VISIBLE);
            }
        });
        // A default unit (is_default 2) takes focus and becomes the keyboard target. When several
        // units are defaults, the last one bound keeps focus.
        if (unit.is_default == 2) {
            mTargetEditText = etNum;
            etNum.setSelected(true);
            etNum.requestFocus();

            keyboardView.setVisibility(View.VISIBLE);
        }

        // Remarks use the system keyboard, so focus hides the custom one. The trimmed text reaches
        // unit.remark only on focus loss, which is why every confirm path clears focus first.
        etRemark.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                SoftInputUtils.hideSoftInput(getContext(), etRemark);
                unit.remark = etRemark.getText().toString().trim();
            } else {
                keyboardView.setVisibility(View.GONE);
            }
        });

        // Remark presets are offered only outside type 8 and only when the preset list is
        // non-empty. Otherwise the preset icon is hidden.
        if (type != 8 && goodsRemarks != null && goodsRemarks.size() != 0) {
            ivRemark.setOnClickListener(v -> {
                remarkPop = new SpinerPopWindow<>(getActivity(), goodsRemarks, (parent, view, position, id) -> {
                    etRemark.setText(goodsRemarks.get(position).mark_content);
                    unit.remark = goodsRemarks.get(position).mark_content;
                    remarkPop.dismiss();
                });
                remarkPop.setHeight(getDiaHeight(), 0);
                remarkPop.setWidth(etRemark.getWidth() * 2);
                remarkPop.showInDialog(etRemark);
            });
        } else {
            ivRemark.setVisibility(View.GONE);
        }

        final String scheme_price = unit.scheme_price;
        final String before_price = unit.before_price;
        final String channel_price = unit.channel_price;
        final String sell_price = unit.sell_price;
        // A promotion price counts only in type 1. It enters the branch below even when
        // isEditPrice is false, and the price field is enabled after all the branches.
        final boolean hasScheme = !TextUtils.isEmpty(scheme_price) && type == 1;

        if (isEditPrice || hasScheme) {//可修改价格 或有促销价
            if (type != 5) {
                // Bounds: type 2 keeps 0 and 0, type 3 uses zero bounds, type 1 with a promotion
                // price uses scheme_min_price and scheme_max_price, and every other type uses
                // min_sell_price and max_sell_price. An empty value becomes 0, and a bound of 0
                // disables that side of the check.
                BigDecimal max1, min1;
                BigDecimal max = BigDecimal.ZERO;
                BigDecimal min = BigDecimal.ZERO;
                if (type != 2) {
                    if (!TextUtils.isEmpty(scheme_price) && type == 1) {
                        max1 = new BigDecimal(TextUtils.isEmpty(unit.scheme_max_price) ? "0" : unit.scheme_max_price);
                        min1 = new BigDecimal(TextUtils.isEmpty(unit.scheme_min_price) ? "0" : unit.scheme_min_price);
                    } else {
                        if (type == 3) {
                            min1 = max1 = BigDecimal.ZERO;
                        } else {
                            max1 = new BigDecimal(TextUtils.isEmpty(unit.max_sell_price) ? "0" : unit.max_sell_price);
                            min1 = new BigDecimal(TextUtils.isEmpty(unit.min_sell_price) ? "0" : unit.min_sell_price);
                        }
                    }
                    max = max1;
                    min = min1;
                }
                BigDecimal finalMin = min;
                BigDecimal finalMax = max;
                etPrice.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (etPrice.hasFocus()) {
                            keyboardView.setVisibility(View.VISIBLE);
                        }
                    }
                    return false;
                });
                // Validation runs on focus loss. A price below a positive minimum or above a
                // positive maximum restores the last accepted unit.price. Otherwise the value is
                // stored and changePrice may derive the other units. For example, with min 2.5 and
                // max 3, typing 3.2 shows the range toast and resets the field, while 2.8 is
                // accepted. Non-numeric text only shows a toast.
                etPrice.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {//失去焦点
                        etPrice.setSelected(false);
                        boolean flag = false;
                        if (BigDecimalUtil.isNumeric(etPrice.getText().toString())) {
                            BigDecimal price = new BigDecimal(etPrice.getText().toString());
                            if (finalMin.compareTo(BigDecimal.ZERO) > 0 && price.compareTo(finalMin) < 0) {
                                flag = true;
                            }
                            // The below-minimum message takes priority. For example, with min 5
                            // and max 4, a price of 3 reports only that it should be above 5.
                            if ((finalMax.compareTo(BigDecimal.ZERO) > 0 && (price.compareTo(finalMax) > 0)) || (flag)) {
                                if (flag) {
                                    ToastUtils.showToast("价格应该高于" + finalMin.toString());
                                } else {
                                    ToastUtils.showToast("价格应该在" + finalMin.toString() + "~" + finalMax.toString() + "范围内");
                                }
                                etPrice.setText(unit.price);
                            } else {
                                unit.price = etPrice.getText().toString();
                                changePrice(unit);
                            }
                            // The total is recomputed after every numeric exit, accepted or
                            // restored, so it always reflects unit.price.
                            getMoney();
                        } else {
                            ToastUtils.showToast("请输入价格");
                        }
                    } else {
                        mTargetEditText = etPrice;
                        v.setSelected(true);
                        keyboardView.setVisibility(View.VISIBLE);
                    }
                });

                // Return-mode gift and taste lines (give_type above 1) lock the price and hide the
                // picker, whatever isEditPrice says.
                if (type == 3 && mGoods.give_type > 1) {
                    etPrice.setEnabled(false);
                    ivSelectPrice.setVisibility(View.GONE);
                } else {
                    etPrice.setEnabled(isEditPrice);

                }

                // The picker appears only without a promotion price and when a previous or channel
                // price exists. It lists the previous, channel and sale prices that are present,
                // plus the return price in type 3. Choosing an entry writes unit.price directly,
                // without the bound check or changePrice.
                if (TextUtils.isEmpty(scheme_price)) {//没有促销价
                    if (!TextUtils.isEmpty(before_price) || !TextUtils.isEmpty(channel_price)) {

                        switch (unit.unit_type) {
                            case 1:
                                isShowSmlSelect = true;
                                break;
                            case 2:
                                isShowSndSelect = true;
                                break;
                            case 3:
                                isShowFirstSelect = true;
                                break;
                        }
                        if (!(type == 3 && mGoods.give_type > 1)) {
                            ivSelectPrice.setVisibility(View.VISIBLE);

                        }
                        List<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(before_price)) {
                            list.add("前次价：" + before_price);
                        }
                        if (!TextUtils.isEmpty(channel_price)) {
                            list.add("渠道价：" + channel_price);
                        }
                        if (!TextUtils.isEmpty(sell_price)) {
                            list.add("销售价：" + sell_price);
                        }
                        if (type == 3) {
                            list.add("退货价：" + unit.return_price);
                        }
                        ivSelectPrice.setOnClickListener(v -> {
                            spinerPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, view, position, id) -> {
                                // Each entry is label and value joined by a full-width colon, so
                                // splitting on it and taking index 1 gives the bare price. For
                                // example, 渠道价：12.5 yields 12.5.
                                String[] split = spinerPopWindow.getList().get(position).split("：");
                                etPrice.setText(split[1]);
                                unit.price = etPrice.getText().toString();
                                getMoney();
                                spinerPopWindow.dismiss();
                            });

                            spinerPopWindow.setList(list);
                            spinerPopWindow.setWidth(etPrice.getWidth() * 2);
                            spinerPopWindow.showInDialog(etPrice);
                        });
                    } else {//没有前次价和渠道价
                        ivSelectPrice.setVisibility(View.GONE);
                    }
                } else {//有促销价
                    ivSelectPrice.setVisibility(View.GONE);
                }

            } else {
                etPrice.setEnabled(false);
                ivSelectPrice.setVisibility(View.GONE);
            }
        } else {//不可修改价格
            etPrice.setEnabled(false);
            ivSelectPrice.setVisibility(View.GONE);
        }

        // Applied after the branches above, so a promotion price in type 1 re-enables the price
        // field even when it was disabled there.
        if (hasScheme) {
            etPrice.setEnabled(true);
        }
        // Clears focus first so any pending price or remark edit is committed. It then adds 1 to
        // unit.num and formats the result to 4 decimals, for example 2.5 becomes 3.5. unit.num is
        // set directly because the unfocused field's watcher ignores setText.
        addNum.setOnClickListener(v -> {
            clearFocus();
            String num = unit.num;
            BigDecimal addNum1 = BigDecimalUtil.add(num, "1");
            String addNum2 = BigDecimalUtil.toString(addNum1, 4);
            unit.num = addNum2;
            etNum.setText(addNum2);
            getMoney();
        });
        // Decrement is refused when 1 is greater than the current quantity, so values below 1 stay
        // as they are. A quantity of 1 becomes 0, and 3.5 becomes 2.5.
        cutNum.setOnClickListener(v -> {
            clearFocus();
            String num = unit.num;
            if (BigDecimalUtil.compare(BigDecimal.ONE, num) > 0) {
                return;
            }
            BigDecimal subNum1 = BigDecimalUtil.sub(num, "1");
            String subNum2 = BigDecimalUtil.toString(subNum1, 4);
            unit.num = subNum2;
            etNum.setText(subNum2);

            getMoney();
        });
    }

    /**
     * Runs only when isAutoPrice is on and the goods has more than one unit. goods_cv acts as a
     * count of small units per unit. Editing type 1 multiplies by each other unit's goods_cv.
     * Editing type 2 or 3 first divides by its own goods_cv to get the small price, then
     * multiplies for the remaining type.
     */
    public final void changePrice(UnitBean unit) {
        if (isAutoPrice) {
            ArrayList<UnitBean> list = mGoods.unit;
            if (list.size() == 1) {
                return;
            }
            // For example, setting the small price to 2 with a box goods_cv of 12 gives a box
            // price of 24. Setting the box to 24 with goods_cv 12 gives a small price of 2, and
            // then a middle unit with goods_cv 6 gets 12. All results are formatted to 4 decimals.
            switch (unit.unit_type) {
                case 1:
                    for (UnitBean bean : list) {
                        if (bean.unit_type != unit.unit_type) {
                            BigDecimal sub = BigDecimalUtil.mul(unit.price, bean.goods_cv);
                            bean.price = BigDecimalUtil.toString(sub, 4);
                            if (bean.unit_type == 2) {
                                etSndPrice.setText(bean.price);
                            } else {
                                etFristPrice.setText(bean.price);
                            }
                        }
                    }
                    break;
                case 2:
                    // The local smlPrice shadows the field of the same name, so auto-derived
                    // prices leave the remembered sale price unchanged.
                    BigDecimal smlPrice = BigDecimal.ZERO;
                    for (UnitBean bean : list) {
                        if (bean.unit_type == 1) {
                            smlPrice = BigDecimalUtil.div(unit.price, unit.goods_cv, 4);
                            bean.price = BigDecimalUtil.toString(smlPrice, 4);
                            etSmlPrice.setText(bean.price);
                            break;
                        }
                    }
                    for (UnitBean bean : list) {
                        if (bean.unit_type == 3) {
                            BigDecimal sub = BigDecimalUtil.mul(smlPrice, bean.goods_cv);
                            bean.price = BigDecimalUtil.toString(sub, 4);
                            etFristPrice.setText(bean.price);
                            break;
                        }
                    }
                    break;
                case 3:
                    BigDecimal smlPrice2 = BigDecimal.ZERO;
                    for (UnitBean bean : list) {
                        if (bean.unit_type == 1) {
                            smlPrice2 = BigDecimalUtil.div(unit.price, unit.goods_cv, 4);
                            bean.price = BigDecimalUtil.toString(smlPrice2, 4);
                            etSmlPrice.setText(bean.price);
                            break;
                        }
                    }
                    for (UnitBean bean : list) {
                        if (bean.unit_type == 2) {
                            BigDecimal sub = BigDecimalUtil.mul(smlPrice2, bean.goods_cv);
                            bean.price = BigDecimalUtil.toString(sub, 4);
                            etSndPrice.setText(bean.price);
                            break;
                        }
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Type 1 hides the sale-type row, wires the history toggle, reloads the line from the cart and
     * requests sales history, then returns early so the history views stay visible. Type 3 sets
     * the return labels, turns a give_type of 0 into 1 and reloads, then checks the radio for
     * mGiveType. Every other type only reloads. All types except 1 then hide the sale-type row,
     * the history toggle and the list.
     */
    public final void initViewType() {
        switch (type) {
            case 1:
                llSaleType.setVisibility(View.GONE);
                llOpenOrder.setOnClickListener(this);
                checkGoods();
                getSaleHistory();
                return;
            case 3:
                tvShowPrice.setText("退货价");
                tvShowNum.setText("退货数量");
                rgType.setVisibility(View.VISIBLE);
                if (mGoods.give_type == 0) {
                    mGoods.give_type = 1;
                    mGiveType = 1;
                    checkGoods();
                }
                mGiveType = mGoods.give_type;

                // Checking a radio fires the listener registered earlier in bindView, which runs
                // changeShowGoodsPrice for that give type.
                switch (mGiveType) {
                    case 1:
                        rbSale.setChecked(true);
                        break;
                    case 2:
                        rbGift.setChecked(true);
                        break;
                    case 3:
                        rbTaste.setChecked(true);
                        break;
                }
                break;
            default:
                checkGoods();
                break;
        }
        llSaleType.setVisibility(View.GONE);
        llOpenOrder.setVisibility(View.GONE);
        viewOrderList.setVisibility(View.GONE);
    }

    /**
     * Replaces mGoods with a copy of the first cart line that has the same id and matches: in
     * return mode by give_type equal to mGiveType, otherwise by give_type, bill_type and, when
     * mOrderId is set, order_id. Unlike the taste switch, it does not compare the child id.
     */
    public final void checkGoods() {
        if (goodsList != null && goodsList.size() > 0) {
            Gson gson = GsonFactory.getSingletonGson();
            for (Goods goods : goodsList) {
                if (goods.id.equals(mGoods.id)) {
                    if ((type == 3 && goods.give_type == mGiveType) || (goods.give_type == mGoods.give_type && goods.bill_type == mGoods.bill_type && (mOrderId == null || (mOrderId != null && mOrderId.equals(goods.order_id))))) {
                        mGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                        mGoods.key = 0;
                        break;
                    }
                }
            }
        }
    }

    /**
     * If the manager already holds any SaleGoodsInfoDialog, this returns without showing, so a
     * repeated trigger opens only one dialog.
     */
    public BaseDialogFragment show() {
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof SaleGoodsInfoDialog) {
                    return this;
                }
            }
        }
        show(mFragmentManager);
        return this;
    }

    public IAddGoodsCallBack callBack;

    public SaleGoodsInfoDialog setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    /**
     * Reset dismisses without calling the callback. Search goes through the same stock check,
     * callback and dismiss as the keyboard's confirm key. The history row toggles the list and its
     * arrow icon. The sale and gift text views only swap their selected states.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                dismissDialogFragment();
                break;
            case R.id.tv_search:
                clearFocus();
                if (isEditOrder || SaleUtils.checkStockNum(type, mGoods, showGift ? mGiftGoods : null, stockNum, mIsMinus, mIsLimitOrder)) {
                    if (callBack != null) {
                        callBack.addGoodsCallBack(false, mGoods, isBarcode, showGift ? mGiftGoods : null);
                    }
                    dismissDialogFragment();
                }
                break;
            case R.id.ll_open_order:
                if (viewOrderList.getVisibility() == View.GONE) {
                    viewOrderList.setVisibility(View.VISIBLE);
                    ivOpenOrder.setImageResource(R.mipmap.icon_up);
                } else {
                    viewOrderList.setVisibility(View.GONE);
                    ivOpenOrder.setImageResource(R.mipmap.icon_down);
                }
                break;
            case R.id.tv_sale:
                if (!tvSale.isSelected()) {
                    tvSale.setSelected(true);
                    tvGift.setSelected(false);
                }
                break;
            case R.id.tv_gift:
                if (!tvGift.isSelected()) {
                    tvSale.setSelected(false);
                    tvGift.setSelected(true);
                }
                break;
        }
    }

    /**
     * Clearing focus fires the focus-loss listeners, which validate the price and store remarks
     * before any line is read or handed to the callback.
     */
    public final void clearFocus() {
        View mView = getDialog().getWindow().getDecorView().findFocus();
        if (mView != null) {
            mView.clearFocus();
        }
    }

    /**
     * Requests the goods' sales history for the current shop. The response's message field also
     * acts as the gift switch, and the history list fills only on code 200. Failures are ignored,
     * so the history views stay as they were.
     */
    public void getSaleHistory() {
        NetWork.getGoodsSaleHistory(mGoods.id, shopId, new ApiSubscriber<NetResult<ArrayList<HistoryGoods>>>() {
            @Override
            public void onNext(NetResult<ArrayList<HistoryGoods>> result) {
                // The gift area is shown only if the message parses to 1 and gifts were already
                // allowed. For example, message 0 turns gifts off for good, and every later
                // callback receives a null gift. This runs even when the code is not 200.
                showGift = StringUtils.toInt(result.message) == 1 && showGift;
                if (showGift) {
                    llGift.setVisibility(View.VISIBLE);
                } else {
                    llGift.setVisibility(View.GONE);
                }
                if (result.code == 200) {
                    if (result.data != null && result.data.size() > 0) {
                        initSaleHistory(result.data);
                    } else {
                        llOpenOrder.setVisibility(View.GONE);
                        viewOrderList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(NetError e) {

            }
        }, bindToLifecycle());

    }

    /**
     * The adapter and layout manager are created on the first call only. Later calls just replace
     * the adapter's data.
     */
    public void initSaleHistory(ArrayList<HistoryGoods> data) {
        if (historyAdapter == null) {
            historyAdapter = new SaleHistoryAdapter(null);
            rcvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvOrderList.setAdapter(historyAdapter);
        }
        historyAdapter.setNewInstance(data);
    }

    /**
     * Closes the dialog when there is no goods. The price type is 7 for type 6 and 0 otherwise.
     * Type 8 sends a JSON array with one PreGoodsPrice whose goods_id is mGoods.id and whose
     * activity_id list holds mOrderId. The response fills stock, unit ids and per-unit prices,
     * then triggers the first row build.
     */
    public void getGoodsInfo() {
        if (mGoods == null) {
            ToastUtils.showToast("获取商品信息失败");
            dismissDialogFragment();
            return;
        }

        String priceParam = null;
        int priceType = 0;
        if (type == 6) {
            priceType = 7;
        } else if (type == 8) {
            List<PreGoodsPrice> list = new ArrayList<>();
            PreGoodsPrice preGoods = new PreGoodsPrice();
            preGoods.goods_id = mGoods.id;
            List<String> strings = new ArrayList<>();
            strings.add(mOrderId);
            preGoods.activity_id = strings;
            list.add(preGoods);
            String json = GsonFactory.getSingletonGson().toJson(list);
            priceParam = json;
        }
        NetWork.getGoodsStockAndPrices(mPreId, mGoods.id, shopId, stockId, priceType, priceParam, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            // A failed request only marks prices as fetched. initGoodsPrice is not called on this
            // path, so the unit rows are not built here.
            @Override
            public void onFail(NetError e) {
                hasGetPrices = true;
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                hasGetPrices = true;
                if (result.code == 200 && result.data != null && result.data.size() > 0) {
                    // Only the first stock entry is used. It supplies the negative-stock and limit
                    // flags, the stock text, the suggested price and the unit ids, which both
                    // lines receive through GoodUnitUtil.initUnitId.
                    GoodsStock goodsStock = result.data.get(0);
                    mIsMinus = goodsStock.is_minus;
                    mIsLimitOrder = goodsStock.is_limit_order;
                    GoodUnitUtil.initUnitId(goodsStock, mGoods);
                    if (showGift) {
                        GoodUnitUtil.initUnitId(goodsStock, mGiftGoods);
                    }

                    if (TextUtils.isEmpty(goodsStock.depot_stock_num_text)) {
                        tvGoodsStock.setText((mOrderType == 0 || mOrderType == 10) ? "(暂无车存)" : "(暂无库存)");
                    } else {
                        tvGoodsStock.setText((mOrderType == 0 || mOrderType == 10) ? "(车存：" + goodsStock.depot_stock_num_text + ")" : "(库存：" + goodsStock.depot_stock_num_text + ")");
                    }
                    tvGoodsPrices.setText(goodsStock.suggest_price + "/" + goodsStock.suggest_unit_name);
                    stockNum = goodsStock.depot_stock_num;

                    // Type 5 forces every sale unit price to "0" and skips copying server prices.
                    // The gift units get no prices on this path.
                    if (type == 5) {
                        for (UnitBean unitBean : mGoods.unit) {
                            unitBean.price = "0";
                        }
                    } else {
                        List<GoodsStock.UnitBean> unit = goodsStock.unit;
                        if (unit != null && unit.size() > 0) {
                            // Server units are matched to local units by unit_id equal to
                            // UnitBean.id. The price fields are copied, but an existing
                            // unit.price, such as one taken from the cart, is kept. Only an empty
                            // price gets a value from getPrice.
                            for (GoodsStock.UnitBean bean : unit) {

                                for (UnitBean unitBean : mGoods.unit) {
                                    if (bean.unit_id.equals(unitBean.id)) {
                                        unitBean.sell_price = bean.sell_price;
                                        unitBean.scheme_price = bean.scheme_price;
                                        unitBean.channel_price = bean.channel_price;
                                        unitBean.before_price = bean.last_price;
                                        unitBean.scheme_max_price = bean.scheme_max_price;
                                        unitBean.scheme_min_price = bean.scheme_min_price;
                                        unitBean.return_price = bean.return_price;
                                        if (TextUtils.isEmpty(unitBean.price)) {
                                            unitBean.price = getPrice(bean);
                                        }
                                        // initView records prices only for give_type below 2. Here
                                        // return-mode gift and taste lines store the real price,
                                        // so switching the radio back to sale can restore it.
                                        if (mGoods.give_type > 1 && type == 3) {//退货赠品，无价格
                                            switch (bean.unit_type) {
                                                case 1:
                                                    smlPrice = getPrice(bean);
                                                    break;
                                                case 2:
                                                    sndPrice = getPrice(bean);
                                                    break;
                                                case 3:
                                                    fristPrice = getPrice(bean);
                                                    break;
                                            }
                                        }
                                    }
                                }

                                if (showGift) {
                                    for (UnitBean unitBean : mGiftGoods.unit) {
                                        if (!bean.unit_id.equals(unitBean.id)) {
                                            continue;
                                        }
                                        unitBean.sell_price = bean.sell_price;
                                        unitBean.scheme_price = bean.scheme_price;
                                        unitBean.channel_price = bean.channel_price;
                                        unitBean.before_price = bean.last_price;
                                        unitBean.scheme_max_price = bean.scheme_max_price;
                                        unitBean.scheme_min_price = bean.scheme_min_price;
                                        unitBean.return_price = bean.return_price;
                                        if (TextUtils.isEmpty(unitBean.price)) {
                                            unitBean.price = getPrice(bean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs only after a successful response with data. This first call with
                    // hasGetPrices true decides editability and builds both lines.
                    initGoodsPrice();
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Type 3 uses the return price. Otherwise a deposit price whose activity_id equals mOrderId
     * wins, and without a match, or when mOrderId is null, the sale price from GoodUnitUtil is
     * used.
     */
    public final String getPrice(GoodsStock.UnitBean bean) {
        if (type == 3) {
            return GoodUnitUtil.getReturnPrice(bean);
        }
        if (bean.deposit_price != null && bean.deposit_price.size() > 0) {
            for (GoodsStock.DepositPrice depositPrice : bean.deposit_price) {
                if (mOrderId != null && depositPrice.activity_id.equals(mOrderId)) {
                    return depositPrice.goods_price;
                }
            }
        }
        return GoodUnitUtil.getSalePrice(bean);
    }

    /**
     * Sums num times price over the mGoods units. For example, 2 at 3.5 plus 1 at 40 gives 47
     * before formatting. The total is 0 for type 2 and for return mode with gift or taste checked.
     * goods_money is copied from the displayed text so the two always agree.
     */
    public final void getMoney() {
        BigDecimal count = new BigDecimal("0");
        //退货赠品和试吃不需要价格
        if ((type == 3 && (rbGift.isChecked() || rbTaste.isChecked())) || type == 2) {
        } else {
            ArrayList<UnitBean> list = mGoods.unit;
            if (list != null && list.size() > 0) {
                for (UnitBean unit : list) {
                    String num = unit.num;
                    String price = unit.price;
                    BigDecimal unitMoney = BigDecimalUtil.mul(num, price);
                    count = BigDecimalUtil.add(count, unitMoney);
                }
            }

        }
        tvCountMoney.setText(BigDecimalUtil.toString2(count));
        mGoods.goods_money = tvCountMoney.getText().toString();
    }

    /**
     * The parameter type is the give type (1 sale, 2 gift, 3 taste) and shadows the field, so
     * hasTaste and the type 2 checks below refer to the give type. A cart line matches on id, give
     * type, bill_type and child id. A match reloads the rows, and no match clears quantities,
     * remarks, key and total.
     */
    public final void changeShowGoodsPrice(int type, boolean lockPrice) {
        mGiveType = type;
        boolean hasData = false;
        if (goodsList != null && goodsList.size() > 0) {
            for (Goods goods : goodsList) {
                if (goods.id.equals(mGoods.id)) {
                    if (goods.give_type == type && goods.bill_type == mGoods.bill_type && goods.goods_child_id.equals(mGoods.goods_child_id)) {
                        hasData = true;
                        mGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                        initView(false);
                        initGiftView(false);
                        break;
                    }
                }
            }
        }

        if (!hasData) {
            if (mGoods.unit != null) {
                for (UnitBean unitBean : mGoods.unit) {
                    unitBean.num = null;
                    unitBean.remark = null;
                }
            }
            mGoods.key = 0;
            mGoods.goods_money = null;
        }

        // Locking disables all three price fields and hides the pickers. Unlocking applies
        // isEditPrice and shows only the pickers that initUnitView marked as available.
        if (lockPrice) {
            etSmlPrice.setEnabled(false);
            etSndPrice.setEnabled(false);
            etFristPrice.setEnabled(false);

            ivSmlSelectPrice.setVisibility(View.GONE);
            ivSndSelectPrice.setVisibility(View.GONE);
            ivFristSelectPrice.setVisibility(View.GONE);
        } else {
            etSmlPrice.setEnabled(isEditPrice);
            etSndPrice.setEnabled(isEditPrice);
            etFristPrice.setEnabled(isEditPrice);
            if (isShowSmlSelect) {
                ivSmlSelectPrice.setVisibility(View.VISIBLE);

            }
            if (isShowSndSelect) {
                ivSndSelectPrice.setVisibility(View.VISIBLE);
            }
            if (isShowFirstSelect) {
                ivFristSelectPrice.setVisibility(View.VISIBLE);

            }
        }

        boolean hasTaste = type == 3;
        ArrayList<UnitBean> list = mGoods.unit;

        BigDecimal count = new BigDecimal("0");
        if (list == null || list.size() <= 0) {
            return;
        }
        // Without cart data, every row is reset: taste lines get price "0", other give types get
        // the remembered unit price, and the number and remark fields are emptied. Gift (2) and
        // taste (3) add nothing to the total.
        for (UnitBean bean : list) {
            if (!hasData) {
                mGoods.give_type = type;
                switch (bean.unit_type) {
                    case 3:
                        etFristPrice.setText(hasTaste ? "0" : fristPrice);
                        etFristNum.setText("");
                        etFristRemark.setText("");
                        bean.price = hasTaste ? "0" : fristPrice;
                        if (!hasTaste && type != 2) {
                            count = BigDecimalUtil.add(count, BigDecimalUtil.mul(bean.num, bean.price));
                        }
                        break;
                    case 2:
                        etSndPrice.setText(hasTaste ? "0" : sndPrice);
                        bean.price = hasTaste ? "0" : sndPrice;
                        etSndNum.setText("");
                        etSndRemark.setText("");
                        if (!hasTaste && type != 2) {
                            count = BigDecimalUtil.add(count, BigDecimalUtil.mul(bean.num, bean.price));
                        }
                        break;
                    case 1:
                        etSmlPrice.setText(hasTaste ? "0" : smlPrice);
                        etSmlNum.setText("");
                        etSmlRemark.setText("");
                        bean.price = hasTaste ? "0" : smlPrice;
                        if (!hasTaste && type != 2) {
                            count = BigDecimalUtil.add(count, BigDecimalUtil.mul(bean.num, bean.price));
                        }
                        break;
                }
            } else {
                switch (bean.unit_type) {
                    case 3:
                        etFristPrice.setText(bean.price);
                        etFristNum.setText(bean.num);
                        etFristRemark.setText(bean.remark);
                        break;
                    case 2:
                        etSndPrice.setText(bean.price);
                        etSndNum.setText(bean.num);
                        etSndRemark.setText(bean.remark);
                        break;
                    case 1:
                        etSmlPrice.setText(bean.price);
                        etSmlNum.setText(bean.num);
                        etSmlRemark.setText(bean.remark);
                        break;
                }
            }
        }
        // A matched cart line keeps its stored total. Otherwise the computed total is displayed
        // and saved to goods_money.
        if (hasData) {
            tvCountMoney.setText(mGoods.goods_money);
        } else {
            tvCountMoney.setText(BigDecimalUtil.toString2(count));
            mGoods.goods_money = tvCountMoney.getText().toString();
        }
    }

    /**
     * This class always passes false for isNew. gift is null whenever gifts are hidden.
     */
    public interface IAddGoodsCallBack {
        void addGoodsCallBack(boolean isNew, Goods goods, boolean isBarcode, Goods gift);
    }

    //键盘相关
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Code -3 hides the keyboard. Code -4 confirms the same way the search button does. Code
        // -6 clears the field. Code -5 deletes one character before the cursor, or the whole
        // selection. Any other code is inserted as a character, replacing the selection.
        if (primaryCode == -3) {//隐藏键盘
            keyboardView.setVisibility(View.GONE);
            return;
        }

        if (primaryCode == -4) {//确认添加
            clearFocus();

            if (isEditOrder || SaleUtils.checkStockNum(type, mGoods, showGift ? mGiftGoods : null, stockNum, mIsMinus, mIsLimitOrder)) {
                if (callBack != null) {
                    callBack.addGoodsCallBack(false, mGoods, isBarcode, showGift ? mGiftGoods : null);
                }
                dismissDialogFragment();
            }
            return;
        }

        if (mTargetEditText == null) {
            return;
        }
        // Focus is requested back if the target lost it, for example after clearFocus. The
        // quantity watcher only writes unit.num while its field is focused, so this lets the typed
        // keys reach the model.
        if (mTargetEditText != null && !mTargetEditText.hasFocus()) {
            mTargetEditText.requestFocus();
        }
        Editable editable = mTargetEditText.getText();
        int end = mTargetEditText.getSelectionEnd();
        int start = mTargetEditText.getSelectionStart();

        XLog.e("MSG", "start = " + start + ",end = " + end);
        if (primaryCode == -6) {//clear
            mTargetEditText.setText("");
        } else if (primaryCode == -5) {//delete
            if (editable != null && editable.length() > 0) {
                // A selection can run backward, so the smaller index is used as the start. For
                // example, with 12.5 and the cursor at 2, delete removes the 2 and leaves 1.5.
                // Typing 0 at the end of 12.5 gives 12.50.
                if (start == end) {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                } else {
                    if (start > end) {
                        editable.delete(end, start);
                    } else {
                        editable.delete(start, end);
                    }
                }
            }
        } else {
            if (start != end) {
                if (start > end) {
                    editable.delete(end, start);
                } else {
                    editable.delete(start, end);
                }
            }
            editable.insert(Math.min(start, end), Character.toString((char) primaryCode));
        }
    }

    /**
     * The remaining keyboard callbacks belong to the listener interface and have no behavior here.
     */
    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }
}
