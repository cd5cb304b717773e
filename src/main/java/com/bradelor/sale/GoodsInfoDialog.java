/*
 * A bottom dialog for entering quantities, prices and remarks of one goods item in up to three
 * unit rows (big "frist", middle "snd", small "sml") and handing the edited Goods back through
 * IAddGoodsCallBack. Callers chain the setters and then call show(); bindView wires the views,
 * applies the type-specific layout and cart match through initViewType and checkGoods, then starts
 * getGoodsInfo. That request fills stock and per-unit price data, after which initGoodsPrice
 * decides whether prices are editable and initView/initUnitView render each row with listeners
 * that write straight into the UnitBean objects of mGoods and recompute the total with getMoney.
 * Number and price fields take input from a custom KeyboardView whose onKey edits whichever field
 * mTargetEditText points at. Submit paths clear focus first, so focus-loss listeners commit
 * pending price and remark edits before the goods object is sent.
 */
package com.bradelor.sale;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.display.IAddGoodsCallBack;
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
 * Serves as its own click handler for the reset, submit and history-toggle views, and as the key
 * listener of the in-dialog numeric KeyboardView, so the system soft keyboard is not needed for
 * quantity and price fields.
 */
public class GoodsInfoDialog extends BaseDialogFragment implements View.OnClickListener, KeyboardView.OnKeyboardActionListener {

    /**
     * Selects behaviour across the dialog: 3 is the return flow (return price and the
     * sale/gift/taste radio group), 5 is the stock query with prices forced to zero and locked, 8
     * is the prepaid-deposit order flow, and 1, 6 and 8 load sale history.
     */
    public int type;
    /**
     * Preset remarks offered in the remark popup of each unit row; when null or empty, or when
     * type is 8, the remark picker icon is hidden.
     */
    public List<GoodsRemark> goodsRemarks;
    /**
     * Goods already in the cart; checkGoods, the taste handler and changeShowGoodsPrice search it
     * by id (plus child id, give type or order id) to show earlier entries instead of blank rows.
     */
    public List<Goods> goodsList;
    /**
     * Filled into every unit whose remark is still empty each time initView runs.
     */
    public String mDefaultRemark;
    public FragmentManager mFragmentManager;
    /**
     * Built once in bindView as a NumInputFilter with argument 4 and attached to the number and
     * price fields only when initView runs with isInit true.
     */
    public InputFilter[] numFilters;
    /**
     * Field that held focus when saveToSql cleared it; initView requests focus on it again after
     * re-rendering, unless a barcode first render chooses the default unit instead.
     */
    public EditText currEdit;


    public TextView tvRemark;
    public View llRemark;
    public TextView tvTitle;
    public TextView tvGoodsStock;
    public TextView tvCountMoney;
    public TextView tvHistory;
    public TextView tvFristUnit;
    public TextView tvGoodsPrices;
    public TextView tvGoodsUnit;
    public TextView tvShowNum;
    public TextView tvShowPrice;
    public TextView tvReset;
    public TextView tvSearch;
    public TextView tvSmlUnit;
    public TextView tvSndUnit;
    public EditText etFristNum, etFristPrice;
    public EditText etSmlNum, etSmlPrice;
    public EditText etSndNum, etSndPrice;
    public EditText etFristRemark, etSndRemark, etSmlRemark;
    public LinearLayout llFrist, llSml, llSnd;
    public LinearLayout llOpenOrder;
    public View viewOrderList;
    public ImageView ivFristSelectPrice, ivSndSelectPrice, ivSmlSelectPrice;
    public ImageView ivOpenOrder;
    public RecyclerView rcvOrderList;
    public ImageView ivFristRemark, ivSndRemark, ivSmlRemark;
    public LinearLayout llSaleType;
    public RadioGroup rgType;
    public RadioButton rbSale, rbGift, rbTaste;
    public TextView tvSale, tvGift;
    public View cutFrist, addFrist, cutSml, addSml, cutSnd, addSnd;
    public LinearLayout llGift;
    public LinearLayout llContent;//数量、该项是否展示

    /**
     * Popup listing the alternative prices of a unit; created anew on each picker click so its
     * item listener reads the list of that click.
     */
    public SpinerPopWindow<String> spinerPopWindow;
    public SpinerPopWindow<GoodsRemark> remarkPop;

    public SaleHistoryAdapter historyAdapter;
    public Goods mGoods;
    public IAddGoodsCallBack callBack;

    /**
     * Sale prices remembered per unit (big, small, middle) so changeShowGoodsPrice can restore
     * them when a return switches back from gift or taste; initView sets them only while give_type
     * is below 2, and getGoodsInfo sets them for gift/taste returns.
     */
    public String fristPrice;
    public String smlPrice;
    public String sndPrice;


    /**
     * The custom numeric keypad shared by all unit rows; it is shown when a number or price field
     * gains focus and hidden when a remark field gains focus or the -3 key is pressed.
     */
    public KeyboardView keyboardView;
    /**
     * The field that onKey edits; set by the focus listeners of number and price fields and by the
     * default unit during initUnitView.
     */
    public EditText mTargetEditText;

    /**
     * Raw depot stock value from the stock response; passed with mIsMinus and mIsLimitOrder to
     * SaleUtils.checkStockNum on every submit path that is not an order edit.
     */
    public String stockNum;
    /**
     * Used in cart matching (a set mOrderId only matches cart items with the same order_id), in
     * the type 8 price_list and history request, and to pick the deposit price whose activity_id
     * equals it.
     */
    public String mOrderId;//获取初始价格
    public String mPreId;//获取初始价格
    public int shopId;
    public int stockId;

    public RecyclerView rcvChild;
    public SaleGoodsChildAdapter childAdapter;

    /**
     * Also decides which shared-preference flag hides the stock label and whether the stock text
     * says vehicle stock or depot stock; with value 2 and type 8 the number fields accept signed
     * decimals.
     */
    public int mOrderType;//订单类型，0和10显示车存，其他显示库存

    /**
     * Both stay -1 until the stock response copies is_minus and is_limit_order into them, so a
     * stock check before the response sees -1.
     */
    public int mIsMinus = -1;// 是否允许负库存
    public int mIsLimitOrder = -1;// 是否限制超订单
    public boolean showGift;//是否显示赠品

    /**
     * These three are written in onSaveInstanceState and read back in onCreate, so they survive
     * recreation; the dim and height start from the base class getters at construction.
     */
    public boolean mIsCancelOutside = false;//点击弹窗外-是否允许弹窗关闭
    public float mDimAmount = super.getDimAmount();//背景灰色值
    public int mHeight = super.getHeight();//弹窗高度

    /**
     * hasGetPrices becomes true once the stock request finishes either way, and hasInitPrice once
     * initGoodsPrice has run; together they make initGoodsPrice render the prices at most once and
     * never before the request finishes. isEditPrice starts true and is recomputed there.
     */
    public boolean hasInitPrice, hasGetPrices, isEditPrice = true, isBarcode, isEditOrder;

    public GoodsInfoDialog() {
        super.getFragmentTag();
    }

    /**
     * Barcode mode makes the first render focus the default unit's number field, and the flag is
     * passed on to addGoodsCallBack.
     */
    public GoodsInfoDialog setBarcode(boolean barcode) {
        isBarcode = barcode;
        return this;
    }

    /**
     * Usual entry point; the manager is needed by show(), which reads its fragments.
     */
    public static GoodsInfoDialog create(FragmentManager manager) {
        GoodsInfoDialog dialog = new GoodsInfoDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    /**
     * Also applies a padding of 15 to the base dialog.
     */
    public GoodsInfoDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        setPadding(15);
        return this;
    }

    /**
     * Stored in preEditPrice rather than isEditPrice; initGoodsPrice reads it only for type 8,
     * where it becomes isEditPrice.
     */
    public GoodsInfoDialog setIsEditPrice(boolean isEditPrice) {
        this.preEditPrice = isEditPrice;
        return this;
    }

    /**
     * When true, submit and taste switching skip SaleUtils.checkStockNum and always pass the goods
     * to the callback.
     */
    public GoodsInfoDialog setIsEditOrder(boolean isEditOrder) {
        this.isEditOrder = isEditOrder;
        return this;
    }

    public GoodsInfoDialog setGoodsRemarks(List<GoodsRemark> goodsRemarks) {
        this.goodsRemarks = goodsRemarks;
        return this;
    }

    public GoodsInfoDialog setGoodsList(List<Goods> goods) {
        goodsList = goods;
        return this;
    }

    public GoodsInfoDialog setDefaultRemark(String defaultRemark) {
        mDefaultRemark = defaultRemark;
        return this;
    }

    public GoodsInfoDialog setOrderId(String orderId) {
        mOrderId = orderId;
        return this;
    }

    public GoodsInfoDialog setPreId(String preId) {
        mPreId = preId;
        return this;
    }

    /**
     * Before bindView, llSaleType is null, so only the field is stored and bindView applies the
     * layout later; after binding, the type layout is applied at once.
     */
    public GoodsInfoDialog setType(int type) {
        this.type = type;
        if (llSaleType != null) {
            initViewType();
        }
        return this;
    }

    /**
     * Stores a Gson round-trip copy, so edits made in the dialog change only this copy and not the
     * caller's Goods until the callback hands it back.
     */
    public GoodsInfoDialog setGoods(Goods goods) {
        mGoods = gson.fromJson(gson.toJson(goods), Goods.class);
        return this;
    }

    /**
     * The order type is stored together with the stock id because both feed the stock request and
     * the stock label.
     */
    public GoodsInfoDialog setStockId(int id, int orderType) {
        this.stockId = id;
        this.mOrderType = orderType;
        return this;
    }

    public GoodsInfoDialog setShopId(int id) {
        this.shopId = id;
        return this;
    }

    public GoodsInfoDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Position, width and back-key handling are set before super.onCreate so the base dialog
        // is created with them.
        setLocal(Local.BOTTOM);
        setFullWidth(true);
        stopKeyBack();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
        // When the "flag_change_price" preference is 1, changePrice recalculates the other units'
        // prices from an edited one; any other value or a missing key (default 0) turns this off.
        isAutoPrice = SharedPref.getInstance(getContext()).getInt("flag_change_price", 0) == 1;

    }


    @Override
    public void onResume() {
        // Gives focus back to the last number or price field when the dialog returns to the
        // foreground, so the keypad keeps editing the same field.
        super.onResume();
        if (mTargetEditText != null) {
            mTargetEditText.requestFocus();
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match those read in onCreate; keep both sides in step when renaming.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.goods_info_dialog;
    }

    /**
     * Order matters: listeners are wired and the radio listener registered before initViewType, so
     * its radio checks already reach changeShowGoodsPrice; getGoodsInfo starts the price request,
     * and the unit rows are rendered only after it finishes.
     */
    @Override
    public void bindView(View v) {
        tvRemark = v.findViewById(R.id.tv_remark);
        llRemark = v.findViewById(R.id.ll_remark);
        tvTitle = v.findViewById(R.id.tv_title);
        tvGoodsStock = v.findViewById(R.id.tv_goods_stock);
        tvCountMoney = v.findViewById(R.id.tv_count_money);
        tvHistory = v.findViewById(R.id.tv_history);
        tvFristUnit = v.findViewById(R.id.tv_frist_unit);
        tvGoodsPrices = v.findViewById(R.id.tv_goods_prices);

        tvGoodsUnit = v.findViewById(R.id.tv_goods_unit);

        tvShowNum = v.findViewById(R.id.tv_show_num);
        tvShowPrice = v.findViewById(R.id.tv_show_price);

        tvReset = v.findViewById(R.id.tv_reset);
        tvSearch = v.findViewById(R.id.tv_search);
        tvSmlUnit = v.findViewById(R.id.tv_sml_unit);
        tvSndUnit = v.findViewById(R.id.tv_snd_unit);


        etFristNum = v.findViewById(R.id.et_frist_num);
        etFristPrice = v.findViewById(R.id.et_frist_price);

        etSmlNum = v.findViewById(R.id.et_sml_num);
        etSmlPrice = v.findViewById(R.id.et_sml_price);

        etSndNum = v.findViewById(R.id.et_snd_num);
        etSndPrice = v.findViewById(R.id.et_snd_price);

        etFristRemark = v.findViewById(R.id.et_frist_remark);
        etSndRemark = v.findViewById(R.id.et_snd_remark);
        etSmlRemark = v.findViewById(R.id.et_sml_remark);

        llFrist = v.findViewById(R.id.ll_frist);
        llSml = v.findViewById(R.id.ll_sml);
        llSnd = v.findViewById(R.id.ll_snd);
        llOpenOrder = v.findViewById(R.id.ll_open_order);
        viewOrderList = v.findViewById(R.id.view_order_list);

        ivFristSelectPrice = v.findViewById(R.id.iv_frist_select_price);
        ivSndSelectPrice = v.findViewById(R.id.iv_snd_select_price);
        ivSmlSelectPrice = v.findViewById(R.id.iv_sml_select_price);

        ivOpenOrder = v.findViewById(R.id.iv_open_order);
        rcvOrderList = v.findViewById(R.id.rcv_order_list);

        ivFristRemark = v.findViewById(R.id.iv_frist_remark);
        ivSndRemark = v.findViewById(R.id.iv_snd_remark);
        ivSmlRemark = v.findViewById(R.id.iv_sml_remark);

        llSaleType = v.findViewById(R.id.ll_sale_type);
        rgType = v.findViewById(R.id.rg_type);
        rbSale = v.findViewById(R.id.rb_sale);
        rbGift = v.findViewById(R.id.rb_gift);
        rbTaste = v.findViewById(R.id.rb_taste);
        tvSale = v.findViewById(R.id.tv_sale);
        tvGift = v.findViewById(R.id.tv_gift);
        LinearLayout llLayout = v.findViewById(R.id.ll_layout);
        llGift = v.findViewById(R.id.ll_gift);
        llContent = v.findViewById(R.id.ll_content);
        rcvChild = v.findViewById(R.id.rcv_child);//口味子商品

        tvReset.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        cutFrist = v.findViewById(R.id.cut_frist);
        cutSnd = v.findViewById(R.id.cut_snd);
        cutSml = v.findViewById(R.id.cut_sml);

        addFrist = v.findViewById(R.id.add_frist);
        addSnd = v.findViewById(R.id.add_snd);
        addSml = v.findViewById(R.id.add_sml);


        EditText etGiftFristNum = v.findViewById(R.id.et_gift_frist_num);
        EditText etGiftSmlNum = v.findViewById(R.id.et_gift_sml_num);
        EditText etGiftSndNum = v.findViewById(R.id.et_gift_snd_num);

        TextView tvGiftFrist = v.findViewById(R.id.tv_gift_frist);
        TextView tvGiftSml = v.findViewById(R.id.tv_gift_sml);
        TextView tvGiftSnd = v.findViewById(R.id.tv_gift_snd);

        EditText etGiftFristRemark = v.findViewById(R.id.iv_gift_frist_remark);


        // 自定义数字键盘面板
        keyboardView = v.findViewById(R.id.keyboard_view);
        //关闭按键预览
        keyboardView.setPreviewEnabled(false);
        // The key layout comes from the goodsinfo XML resource; its key codes must match those
        // handled in onKey (-3, -4, -5, -6 and plain characters).
        Keyboard mKeyboard = new Keyboard(getContext(), R.xml.goodsinfo);
        //让App的软键盘面板使用这个Keyboard对象作为它的软键盘
        keyboardView.setKeyboard(mKeyboard);
        //设置App的按键点击事件
        keyboardView.setOnKeyboardActionListener(this);


        // Maps the return radio buttons to give types: sale 1 (prices editable), gift 2 and taste
        // 3 (prices locked).
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_sale:
                    changeShowGoodsPrice(1, false);
                    break;
                case R.id.rb_gift:
                    changeShowGoodsPrice(2, true);
                    break;
                case R.id.rb_taste:
                    changeShowGoodsPrice(3, true);
                    break;
            }
        });
        if (showGift) {
            llGift.setVisibility(View.VISIBLE);//默认隐藏赠品
        }

        // Only the type 8 flow with order type 2 switches the three number fields to signed
        // decimal input, allowing negative quantities.
        if (mOrderType == 2) {
            if (type == 8) {
                etFristNum.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                etSndNum.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                etSmlNum.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
            }
        }

        // Order types 0 and 10 read the vehicle-stock preference, others the depot-stock one; the
        // label is shown only when the stored value is "1", which is also the default when the key
        // is absent.
        final String isShowStock;
        if ((mOrderType == 0 || mOrderType == 10)) {//车存
            isShowStock = SharedPref.getInstance(getContext()).getString("flag_hide_carnum", "1");
        } else {
            isShowStock = SharedPref.getInstance(getContext()).getString("flag_hide_depotnum", "1");
        }
        if (isShowStock.equals("1")) {
            tvGoodsStock.setVisibility(View.VISIBLE);
        } else {
            tvGoodsStock.setVisibility(View.GONE);
        }

        // Runs before the network request so the type layout and any cart match appear at once; it
        // may replace mGoods with a cart copy, which the request then uses.
        initViewType();//优先加载UI-实现快速响应
        getGoodsInfo();

        // Kept across re-binds; only created when still null.
        if (numFilters == null) {
            numFilters = new InputFilter[]{new NumInputFilter(4)};
        }

        if (mGoods != null) {
            // Title is the goods name, followed by specs in parentheses when specs are present,
            // e.g. "Cola" with specs "330ml" shows "Cola(330ml)".
            String specs = mGoods.specs;
            if (TextUtils.isEmpty(specs)) {
                tvTitle.setText(mGoods.goods_name);
            } else {
                tvTitle.setText(mGoods.goods_name + "(" + specs + ")");
            }
            if (!TextUtils.isEmpty(mGoods.remark)) {
                llRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(mGoods.remark);
            } else {
                llRemark.setVisibility(View.GONE);
            }

            // Initial suggested price from the goods; getGoodsInfo replaces it with "price/unit
            // name" from the stock response.
            tvGoodsPrices.setText(mGoods.suggest_price);
            tvGoodsUnit.setText(mGoods.goods_convert);

            // In the type 8 flow, gift-type goods (give_type 2) also show how much gift quantity
            // is still available.
            if (type == 8) {
                if (mGoods.give_type == 2) {
                    TextView tv_gift_left = v.findViewById(R.id.tv_gift_left);
                    tv_gift_left.setText("可用：" + mGoods.gift_goods_left);
                    tv_gift_left.setVisibility(View.VISIBLE);
                }
            }

            // initGoodsPrice returns at once here while the price request is still pending; it
            // renders the rows later from the request callback.
            initChild();
            initGoodsPrice();
        }
    }


    /**
     * Shows a horizontal list of taste children unless is_child_Indep is "2"; the child whose id
     * equals goods_child_id starts selected, and picking another one saves the current state and
     * loads the other child's entry.
     */
    public final void initChild() {//初始化口味选择
        // is_child_Indep must be non-null here, and goods_child_id is compared with each child id
        // just below.
        if (!mGoods.is_child_Indep.equals("2")) {
            ArrayList<MoreTasteBean> list = mGoods.child;
            if (list != null && list.size() > 0) {
                // Exactly the children whose id equals the current goods_child_id are marked
                // chosen; all others are cleared.
                for (MoreTasteBean child : mGoods.child) {
                    if (mGoods.goods_child_id.equals(child.id)) {
                        child.isChosed = true;
                    } else {
                        child.isChosed = false;
                    }
                }
                rcvChild.setVisibility(View.VISIBLE);
                childAdapter = new SaleGoodsChildAdapter();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rcvChild.setLayoutManager(linearLayoutManager);
                rcvChild.setAdapter(childAdapter);
                childAdapter.setNewInstance(mGoods.child);

                //选中点击事件
                childAdapter.addChildClickViewIds(R.id.tv_child);
                // Taste switch sequence: ignore a click on the chosen taste, check stock, save the
                // current taste through the callback, then build the new taste's goods from the
                // cart or blank, re-render and update the selection marks.
                childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    MoreTasteBean tasteBean = childAdapter.getItem(position);
                    if (tasteBean.isChosed)
                        return;
                    // A failed stock check keeps the current taste, so its typed quantities stay.
                    if (!isEditOrder && !SaleUtils.checkStockNum(type, mGoods, stockNum, mIsMinus, mIsLimitOrder))
                        return;

                    // Sends the current taste's quantities to the callback before mGoods is
                    // changed to the new child, so switching taste does not lose what was typed.
                    saveToSql();

                    tasteBean.isChosed = true;

                    // Re-copies mGoods because the callback has just received this object; the
                    // copy keeps later child changes out of the object that was handed over.
                    mGoods = gson.fromJson(gson.toJson(this.mGoods), Goods.class);//父商品其他属性继承
                    mGoods.goods_child_id = tasteBean.id;
                    mGoods.goods_child_attr = tasteBean.attr;

                    //条码需要更新使用子商品的条码
                    initChildCode(tasteBean, mGoods.unit);

                    // Looks in the cart for the same goods id and child id; the first match
                    // replaces mGoods with a copy of that cart entry and marks the data as not
                    // new.
                    boolean isNewData = true;
                    if (goodsList != null && goodsList.size() > 0) {
                        //取商品列表匹配SKU
                        for (Goods cartGoods : this.goodsList) {
                            if (cartGoods.id.equals(mGoods.id)) {
                                if (cartGoods.goods_child_id.equals(mGoods.goods_child_id)) {//主商品ID相同，SKU相同
                                    // Returns match on the give type chosen in the radio group;
                                    // other flows match on the goods' own give_type and, below, on
                                    // the order id.
                                    if (type == 3) {
                                        if (cartGoods.give_type == mGiveType) {//有同类型商品数量，展示对应类型商品数值
                                            isNewData = false;
                                            mGoods = gson.fromJson(gson.toJson(cartGoods), Goods.class);
                                            break;
                                        }
                                    }
                                    if (mGoods.give_type == cartGoods.give_type) {
                                        // With an order id set, cart items from other orders are
                                        // skipped, so prepaid orders keep separate entries for the
                                        // same goods.
                                        if (mOrderId != null && (mOrderId != null && !mOrderId.equals(cartGoods.order_id))) {//预存款下单单独匹配
                                            continue;
                                        }
                                        isNewData = false;
                                        mGoods = gson.fromJson(gson.toJson(cartGoods), Goods.class);
                                        break;
                                    }
                                }

                            }
                        }
                    }
                    // No cart entry for this taste: quantities, remarks, key and total are cleared
                    // so the new taste starts blank, while unit prices and codes are kept.
                    if (isNewData) {//全新无历史数据，数量价格等数据清空
                        if (mGoods.unit != null) {
                            for (UnitBean unitBean : mGoods.unit) {
                                unitBean.num = null;
                                unitBean.remark = null;
                            }
                        }
                        mGoods.key = 0;
                        mGoods.goods_money = null;
                    }
                    // Re-renders with isInit false: the number filters are not re-applied, and
                    // focus returns to the field saved in currEdit.
                    initView(false);
                    // The clicked item was set chosen above; every other position is cleared here
                    // before the list is refreshed.
                    int size = childAdapter.getItemCount();
                    for (int i = 0; i < size; i++) {
                        if (i != position) {
                            childAdapter.getItem(i).isChosed = false;
                        }
                    }
                    ListUtils.notifyDataSetChanged(rcvChild, childAdapter);
                });

            }
        }

    }

    /**
     * For each unit, replaces the barcode with the child's code for the same size (1 small, 2
     * middle, 3 big) only when the child has one, so a child without its own codes keeps the
     * parent's.
     */
    public static void initChildCode(MoreTasteBean tasteBean, ArrayList<UnitBean> unit) {
        if (unit != null) {
            for (UnitBean unitBean : unit) {
                switch (unitBean.unit_type) {
                    case 1:
                        if (!TextUtils.isEmpty(tasteBean.small_unit_code)) {
                            unitBean.unit_code = tasteBean.small_unit_code;
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(tasteBean.middle_unit_code)) {
                            unitBean.unit_code = tasteBean.middle_unit_code;
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(tasteBean.big_unit_code)) {
                            unitBean.unit_code = tasteBean.big_unit_code;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Clearing focus first fires the focus-loss listeners, which commit a pending price or remark
     * into the UnitBean; the cleared field is kept in currEdit so initView can refocus it.
     */
    public final void saveToSql() {
        View view = getDialog().getWindow().getDecorView().findFocus();
        if (view != null && view instanceof EditText) {
            currEdit = (EditText) view;
            currEdit.clearFocus();
        }
        // Order edits always pass the goods on; other flows pass them only when
        // SaleUtils.checkStockNum accepts the quantity.
        if (isEditOrder) {
            if (callBack != null) {
                XLog.e("MSG", "添加商品-" + mGoods.goods_child_attr);
                callBack.addGoodsCallBack(false, mGoods, isBarcode);
            }
        } else {
            boolean checkStock = SaleUtils.checkStockNum(type, mGoods, stockNum, mIsMinus, mIsLimitOrder);
            if (checkStock) {
                if (callBack != null) {
                    XLog.e("MSG", "添加商品-" + mGoods.goods_child_attr);
                    callBack.addGoodsCallBack(false, mGoods, isBarcode);
                }
            }
        }
    }

    /**
     * Decides price editability once prices are known, then renders the rows: type 5 never edits,
     * type 6 always, type 8 uses preEditPrice, and other types need the "edit_price" preference
     * (default 1) plus the goods' change flag equal to 2.
     */
    public final void initGoodsPrice() {//价格拉取完成且未初始化时才展示初始值
        if (hasInitPrice || !hasGetPrices)
            return;

        if (type == 5) {//查库存
            isEditPrice = false;
        } else if (type == 6) {
            isEditPrice = true;
        } else if (type == 8) {
            isEditPrice = preEditPrice;
        } else {
            // Returns (type 3) read return_price_change and other types read sell_price_change;
            // e.g. preference 1 with sell_price_change 2 allows editing, while preference 0
            // forbids it whatever the goods flag.
            isEditPrice = SharedPref.getInstance(getContext()).getInt("edit_price", 1) == 1;//开关
            if (isEditPrice) {
                isEditPrice = type == 3 ? mGoods.return_price_change == 2 : mGoods.sell_price_change == 2;
            } else {
                isEditPrice = false;
            }
        }
        // Set before initView so a later call from another path returns immediately instead of
        // rendering the rows again.
        hasInitPrice = true;

        initView(true);
    }

    /**
     * Renders all units of mGoods into their rows (unit_type 3 in the frist row, 2 in snd, 1 in
     * sml), hides rows with no unit, shows the stored total and restores focus; called on first
     * render, on taste switch and when a cached return entry is shown.
     */
    public void initView(boolean isInit) {
        boolean showFrist = false, showSml = false, showSnd = false;
        int defType = 0;

        ArrayList<UnitBean> unit = mGoods.unit;
        if (unit != null && unit.size() > 0) {//unit_type 1-小 2-中 3-大
            for (UnitBean unitBean : unit) {
                // The last unit with is_default 2 decides which number field a barcode first
                // render focuses.
                if (unitBean.is_default == 2)
                    defType = unitBean.unit_type;
                // Default remark is applied only to units whose remark is still empty, so typed
                // remarks survive re-renders.
                if (!TextUtils.isEmpty(mDefaultRemark) && TextUtils.isEmpty(unitBean.remark)) {
                    unitBean.remark = mDefaultRemark;
                }
                switch (unitBean.unit_type) {
                    case 1:
                        // Sale prices are remembered only for non-gift, non-taste goods, so that
                        // switching back to sale in a return restores real prices.
                        if (mGoods.give_type < 2) {
                            smlPrice = unitBean.price;
                        }
                        showSml = true;
                        initUnitView(unitBean, tvSmlUnit, etSmlNum, etSmlPrice, etSmlRemark, ivSmlSelectPrice, ivSmlRemark, isInit, addSml, cutSml);
                        break;
                    case 2:
                        if (mGoods.give_type < 2) {
                            sndPrice = unitBean.price;
                        }
                        showSnd = true;
                        initUnitView(unitBean, tvSndUnit, etSndNum, etSndPrice, etSndRemark, ivSndSelectPrice, ivSndRemark, isInit, addSnd, cutSnd);
                        break;
                    case 3:
                        if (mGoods.give_type < 2) {
                            fristPrice = unitBean.price;
                        }
                        showFrist = true;
                        initUnitView(unitBean, tvFristUnit, etFristNum, etFristPrice, etFristRemark, ivFristSelectPrice, ivFristRemark, isInit, addFrist, cutFrist);
                        break;
                }
            }
        }

        // Shows the total stored on the goods; it is recalculated only when getMoney runs.
        tvCountMoney.setText(mGoods.goods_money);

        llFrist.setVisibility(showFrist ? View.VISIBLE : View.GONE);
        llSnd.setVisibility(showSnd ? View.VISIBLE : View.GONE);
        llSml.setVisibility(showSml ? View.VISIBLE : View.GONE);
        llContent.setVisibility(View.VISIBLE);

        // Barcode first render focuses the default unit, falling back to the small field when no
        // unit is marked default; otherwise the field saved by saveToSql gets focus again.
        if (isInit && isBarcode) {//条码添加时聚焦默认单位的数量框
            switch (defType) {
                case 1:
                default:
                    etSmlNum.requestFocus();
                    break;
                case 2:
                    etSndNum.requestFocus();
                    break;
                case 3:
                    etFristNum.requestFocus();
                    break;
            }
        } else if (currEdit != null) {
            currEdit.requestFocus();
        }

    }

    /**
     * Binds one unit row: fills unit name, remark, quantity and price, replaces the quantity
     * watcher, hooks keypad display to focus and touch, and sets up price bounds, the price picker
     * and the plus and minus buttons; every listener writes into this unitBean.
     */
    public final void initUnitView(UnitBean unitBean, TextView tvUnit, EditText et_num, EditText et_price, EditText etRemark, ImageView ivSelect, ImageView ivRemark, boolean isInit, View add, View cut) {
        // On API 21 and later the system soft keyboard is suppressed for number and price fields,
        // so only the custom keypad appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            et_num.setShowSoftInputOnFocus(false);
            et_price.setShowSoftInputOnFocus(false);
        }
        tvUnit.setText(unitBean.unit_name);
        etRemark.setText(unitBean.remark);
        // Filters are set only on the first render; re-renders keep the ones already attached.
        if (isInit) {
            et_num.setFilters(numFilters);
            et_price.setFilters(numFilters);
        }
        // The previous watcher is kept in the view tag and removed before setText; otherwise each
        // re-render would stack another watcher still bound to an old UnitBean.
        Object tag = et_num.getTag();
        if (tag != null && tag instanceof TextWatcher) {
            et_num.removeTextChangedListener((TextWatcher) tag);
        }
        et_num.setText(unitBean.num);
        et_price.setText(unitBean.price);
        // Writes the quantity only while the field has focus, so programmatic setText from
        // re-renders or the plus and minus buttons (which clear focus first) does not overwrite
        // unitBean.num.
        AddGoodsTextWatcher watcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (et_num.hasFocus()) {
                    unitBean.num = editable.toString();
                    getMoney();
                }
            }
        };
        et_num.addTextChangedListener(watcher);
        et_num.setTag(watcher);

        // Returns false so the EditText still handles the touch; a tap on an already focused field
        // brings back a hidden keypad.
        et_num.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (et_num.hasFocus()) {
                    keyboardView.setVisibility(View.VISIBLE);
                }
            }
            return false;
        });

        // Focus marks the field as selected and makes it the keypad target; losing focus only
        // clears the selection.
        et_num.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
                mTargetEditText = et_num;//当前编辑框
                keyboardView.setVisibility(View.VISIBLE);
            }
        });
        // The default unit takes focus and becomes the keypad target at render time; with several
        // defaults, the last one rendered wins.
        if (unitBean.is_default == 2) {//默认选中
            mTargetEditText = et_num;
            et_num.setSelected(true);
            et_num.requestFocus();
            keyboardView.setVisibility(View.VISIBLE);
        }

        // Remark fields use the system keyboard, so gaining focus hides the keypad, and losing
        // focus hides the soft input and stores the trimmed text.
        etRemark.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                SoftInputUtils.hideSoftInput(getContext(), etRemark);
                unitBean.remark = etRemark.getText().toString().trim();
            } else {
                keyboardView.setVisibility(View.GONE);
            }
        });
        // The remark picker is offered only outside type 8 and when preset remarks exist; choosing
        // one writes it to both the field and the unitBean.
        if (type != 8 && (goodsRemarks != null && goodsRemarks.size() != 0)) {
            ivRemark.setOnClickListener(view -> {
                remarkPop = new SpinerPopWindow<>(getActivity(), goodsRemarks, (parent, itemView, position, id) -> {
                    etRemark.setText(goodsRemarks.get(position).mark_content);
                    unitBean.remark = goodsRemarks.get(position).mark_content;
                    remarkPop.dismiss();
                });
                // Popup width is twice the remark field width; the height comes from getDiaHeight.
                remarkPop.setHeight(getDiaHeight(), 0);
                remarkPop.setWidth(etRemark.getWidth() * 2);
                remarkPop.showInDialog(etRemark);
            });
        } else {
            ivRemark.setVisibility(View.GONE);
        }

        // Alternative prices of this unit, filled from the stock response; only non-empty ones go
        // into the picker below.
        String schemePrice = unitBean.scheme_price;// 方案价
        String lastPrice = unitBean.before_price;// 前次售价
        String channelPrice = unitBean.channel_price;// 渠道价
        String sellPrice = unitBean.sell_price;// 销售价

        boolean isShowChoose = false;
        // Price handling is set up when prices are editable, or for type 1 when a scheme price
        // exists; otherwise the field is disabled and the picker hidden.
        if (isEditPrice || (!TextUtils.isEmpty(schemePrice) && type == 1)) {
            switch (type) {
                case 5://查库存类型不允许设置单价
                    et_price.setEnabled(false);
                    ivSelect.setVisibility(View.GONE);
                    break;
                default:
                    BigDecimal maxPrice, minPrice;
                    // Bounds come from the scheme limits for type 1 with a scheme price, none for
                    // types 2, 3 and 10, and the sell limits otherwise; an empty or zero bound
                    // means no limit.
                    if (!TextUtils.isEmpty(schemePrice) && type == 1) {//方案价
                        maxPrice = new BigDecimal(TextUtils.isEmpty(unitBean.scheme_max_price) ? "0" : unitBean.scheme_max_price);//最高单价 为0则不做限制
                        minPrice = new BigDecimal(TextUtils.isEmpty(unitBean.scheme_min_price) ? "0" : unitBean.scheme_min_price);//最低单价
                    } else {
                        if (type == 3 || type == 2 || type == 10) {
                            maxPrice = minPrice = BigDecimal.ZERO;//不受限制
                        } else {
                            maxPrice = new BigDecimal(TextUtils.isEmpty(unitBean.max_sell_price) ? "0" : unitBean.max_sell_price);//最高单价 为0则不做限制
                            minPrice = new BigDecimal(TextUtils.isEmpty(unitBean.min_sell_price) ? "0" : unitBean.min_sell_price);//最低单价
                        }
                    }

                    et_price.setOnTouchListener((view, motionEvent) -> {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            if (et_price.hasFocus()) {
                                keyboardView.setVisibility(View.VISIBLE);
                            }
                        }
                        return false;
                    });

                    // Validation runs on focus loss: non-numeric text only shows a prompt and
                    // returns, leaving the text and the stored price as they were; an out-of-range
                    // value reverts to the stored price; an accepted value is stored and may
                    // update the other units.
                    et_price.setOnFocusChangeListener((view, hasFocus) -> {
                        if (!hasFocus) {
                            et_price.setSelected(false);
                            if (!BigDecimalUtil.isNumeric(et_price.getText().toString())) {
                                ToastUtils.showToast("请输入价格");
                                return;
                            }
                            BigDecimal targetPrice = new BigDecimal(et_price.getText().toString());

                            // Example with min 5 and max 10: 4 is low and reverts with the "above
                            // 5" prompt, 12 exceeds max and reverts with the range prompt, 7 is
                            // stored; a low value also sets isMax so both cases share the revert
                            // branch.
                            boolean isLow = minPrice.compareTo(BigDecimal.ZERO) > 0 && targetPrice.compareTo(minPrice) < 0;
                            boolean isMax = (maxPrice.compareTo(BigDecimal.ZERO) > 0 && targetPrice.compareTo(maxPrice) > 0) || isLow;
                            if (isMax) {
                                if (isLow) {
                                    ToastUtils.showToast("价格应该高于" + minPrice.toString());
                                } else {
                                    ToastUtils.showToast("价格应该在" + minPrice.toString() + "~" + maxPrice.toString() + "范围内");
                                }
                                et_price.setText(unitBean.price);
                            } else {
                                unitBean.price = et_price.getText().toString();
                                changePrice(unitBean);
                            }
                            getMoney();
                        } else {
                            mTargetEditText = et_price;//当前编辑框
                            view.setSelected(true);
                            keyboardView.setVisibility(View.VISIBLE);

                        }
                    });

                    // Gift and taste returns (give_type above 1) keep the price locked and hide
                    // the picker; other cases follow isEditPrice.
                    if (type == 3 && mGoods.give_type > 1) {
                        et_price.setEnabled(false);
                        ivSelect.setVisibility(View.GONE);
                    } else {
                        et_price.setEnabled(isEditPrice);
                    }

                    // When isShowChoose ends true (no previous or channel price, or any scheme
                    // price) the picker is hidden; otherwise the row's flag is set so
                    // changeShowGoodsPrice can show it again later.
                    isShowChoose = (TextUtils.isEmpty(lastPrice) && TextUtils.isEmpty(channelPrice));
                    if (!TextUtils.isEmpty(schemePrice)) {
                        isShowChoose = true;
                    }
                    if (isShowChoose) {//方案价权重最高
                        ivSelect.setVisibility(View.GONE);
                    } else {
                        switch (unitBean.unit_type) {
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
                        if (type != 3 || mGoods.give_type <= 1) {// 退货赠品、口味不显示
                            ivSelect.setVisibility(View.VISIBLE);
                        }

                        // Entries are "label：price" with a full-width colon; returns always add
                        // the return price even if it is empty.
                        List<String> prices = new ArrayList<>();
                        if (!TextUtils.isEmpty(lastPrice)) {
                            prices.add("前次价：" + lastPrice);
                        }
                        if (!TextUtils.isEmpty(channelPrice)) {
                            prices.add("渠道价：" + channelPrice);
                        }
                        if (!TextUtils.isEmpty(sellPrice)) {
                            prices.add("销售价：" + sellPrice);
                        }
                        if (type == 3) {//退货显示退货价
                            prices.add("退货价：" + unitBean.return_price);
                        }
                        ivSelect.setOnClickListener(view -> {
                            spinerPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, itemView, position, id) -> {
                                // The part after the full-width colon becomes the price, e.g.
                                // "前次价：12.5" gives 12.5; this path skips the bound check done on
                                // focus loss.
                                et_price.setText(spinerPopWindow.getList().get(position).split("：")[1]);
                                unitBean.price = et_price.getText().toString();
                                getMoney();
                                spinerPopWindow.dismiss();
                            });
                            spinerPopWindow.setList(prices);
                            spinerPopWindow.setWidth(et_price.getWidth() * 2);
                            spinerPopWindow.showInDialog(et_price);
                        });
                    }
                    break;
            }
        } else {
            et_price.setEnabled(false);
            ivSelect.setVisibility(View.GONE);
        }

        // With a scheme price in type 1 the price field stays enabled even when isEditPrice is
        // false.
        if (!TextUtils.isEmpty(schemePrice) && type == 1) {
            et_price.setEnabled(true);//方案价格固定可改
        }

        // Clearing focus first makes any focused field commit its edit before the step; the new
        // quantity goes through BigDecimalUtil at scale 4, e.g. empty or 2 become 1 or 3.
        add.setOnClickListener(v -> {
            clearFocus();
            unitBean.num = BigDecimalUtil.toString(BigDecimalUtil.add(unitBean.num, "1"), 4);
            et_num.setText(unitBean.num);
            getMoney();
        });
        // Steps down only when BigDecimalUtil.compare of one against the current quantity is at
        // most zero, so a quantity of 3 becomes 2 while a smaller quantity such as 0.5 is left
        // unchanged.
        cut.setOnClickListener(v -> {
            clearFocus();
            String currNum = unitBean.num;
            if (BigDecimalUtil.compare(BigDecimal.ONE, currNum) <= 0) {
                unitBean.num = BigDecimalUtil.toString(BigDecimalUtil.sub(currNum, "1"), 4);
                et_num.setText(unitBean.num);
                getMoney();
            }
        });
    }

    /**
     * Read from preferences in onCreate; gates changePrice.
     */
    public boolean isAutoPrice;
    /**
     * Shared Gson used for the deep copies of Goods throughout the dialog.
     */
    public Gson gson = GsonFactory.getSingletonGson();

    /**
     * Derives the other units' prices from the edited one through each unit's goods_cv: editing
     * small multiplies, editing middle or big first divides by its own goods_cv to get a small
     * price and then multiplies for the remaining unit.
     */
    public final void changePrice(UnitBean currBean) {//根据当前单位价格自动计算其他单位
        if (!isAutoPrice)
            return;
        ArrayList<UnitBean> units = mGoods.unit;
        // A goods item with a single unit has nothing to derive.
        if (units.size() == 1)
            return;
        BigDecimal result = BigDecimal.ZERO;
        switch (currBean.unit_type) {
            // Example: small price 2.5, middle goods_cv 6 and big goods_cv 24 give middle 15 and
            // big 60; the loop writes non-middle results to the frist field.
            case 1://小-根据currBean改其他单位
                for (UnitBean unitBean : units) {
                    if (unitBean.unit_type != currBean.unit_type) {
                        unitBean.price = BigDecimalUtil.toString(BigDecimalUtil.mul(currBean.price, unitBean.goods_cv), 4);//其他单位价格=小单位价格*换算数
                        if (unitBean.unit_type == 2) {
                            etSndPrice.setText(unitBean.price);
                        } else {
                            etFristPrice.setText(unitBean.price);
                        }
                    }
                }
                break;
            // Example: big price 48 with goods_cv 24 gives small 2 (division at scale 4), then
            // middle with goods_cv 6 gives 12; if there is no small unit, result stays zero and
            // middle becomes 0.
            case 3://大-根据currBean改其他单位
                for (UnitBean unitBean : units) {
                    if (unitBean.unit_type == 1) {
                        result = BigDecimalUtil.div(currBean.price, currBean.goods_cv, 4);
                        unitBean.price = BigDecimalUtil.toString(result, 4);
                        etSmlPrice.setText(unitBean.price);
                        break;
                    }
                }
                for (UnitBean unitBean : units) {
                    if (unitBean.unit_type == 2) {
                        result = BigDecimalUtil.mul(result, unitBean.goods_cv);
                        unitBean.price = BigDecimalUtil.toString(result, 4);
                        etSndPrice.setText(unitBean.price);
                        break;
                    }
                }
                break;
            // Example: middle price 12 with goods_cv 6 gives small 2, then big with goods_cv 24
            // gives 48.
            case 2://中-根据currBean改其他单位

                for (UnitBean unitBean : units) {
                    if (unitBean.unit_type == 1) {
                        result = BigDecimalUtil.div(currBean.price, currBean.goods_cv, 4);
                        unitBean.price = BigDecimalUtil.toString(result, 4);
                        etSmlPrice.setText(unitBean.price);
                        break;
                    }
                }
                for (UnitBean unitBean : units) {
                    if (unitBean.unit_type == 3) {
                        result = BigDecimalUtil.mul(result, unitBean.goods_cv);
                        unitBean.price = BigDecimalUtil.toString(result, 4);
                        etFristPrice.setText(unitBean.price);
                        break;
                    }
                }
                break;
        }
    }


    /**
     * Applies the type layout: returns show the radio group and hide history, types 1, 6 and 8
     * load sale history and make the history row clickable, and all types match the goods against
     * the cart.
     */
    public final void initViewType() {

        switch (type) {
            case 3:
                tvShowPrice.setText("退货价");
                tvShowNum.setText("退货数量");
                rgType.setVisibility(View.VISIBLE);
                // A return goods with give_type 0 is treated as sale (1) and matched against the
                // cart once with that type.
                if (mGoods.give_type == 0) {//0没值情况
                    mGoods.give_type = 1;
                    mGiveType = 1;
                    checkGoods();//第一次进来给默认值
                }
                mGiveType = mGoods.give_type;
                // Checking a radio fires the listener registered in bindView when the check state
                // changes, which runs changeShowGoodsPrice for that give type; before bindView,
                // setType does not reach this code.
                switch (mGiveType) {
                    case 2:
                        rbGift.setChecked(true);
                        break;
                    case 3:
                        rbTaste.setChecked(true);
                        break;
                    case 1:
                        rbSale.setChecked(true);
                        break;
                }
                llSaleType.setVisibility(View.GONE);
                llOpenOrder.setVisibility(View.GONE);
                viewOrderList.setVisibility(View.GONE);
                break;
            // History rows stay visible for these types until getSaleHistory finds no records.
            case 1:
            case 6:
            case 8:
                llSaleType.setVisibility(View.GONE);
                llOpenOrder.setOnClickListener(this);
                checkGoods();
                getSaleHistory();
                break;
            default:
                checkGoods();
                llSaleType.setVisibility(View.GONE);
                llOpenOrder.setVisibility(View.GONE);
                viewOrderList.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Replaces mGoods with a copy of the first matching cart item and resets its key to 0; returns
     * match by mGiveType, others by give_type and, when mOrderId is set, the same order_id. No
     * match leaves mGoods as given.
     */
    public final void checkGoods() {
        if (goodsList != null && goodsList.size() > 0) {
            Gson gson = GsonFactory.getSingletonGson();
            for (Goods item : goodsList) {
                if (item.id.equals(mGoods.id)) {//id和give类型有一个不一样都当做新的商品清空
                    if (type == 3) {
                        if (item.give_type == mGiveType) {
                            mGoods = gson.fromJson(gson.toJson(item), Goods.class);
                            mGoods.key = 0;
                            return;
                        }
                    }
                    if (item.give_type == mGoods.give_type) {
                        // With mOrderId set, only cart items of the same order are taken; with it
                        // null, any item of the same give type matches.
                        if (mOrderId != null && (mOrderId == null || !mOrderId.equals(item.order_id))) {//预存款下单单独匹配
                            continue;
                        }
                        mGoods = gson.fromJson(gson.toJson(item), Goods.class);
                        mGoods.key = 0;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns without showing when the manager already holds any GoodsInfoDialog, so repeated taps
     * or scans do not stack dialogs.
     */
    public BaseDialogFragment show() {//已有弹窗时不再显示
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof GoodsInfoDialog) {
                    return this;
                }
            }
        }
        show(mFragmentManager);
        return this;
    }

    public GoodsInfoDialog setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    /**
     * Reset only closes the dialog without calling back; submit commits and closes; the history
     * row toggles the list and its arrow icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                dismissDialogFragment();

                break;
            case R.id.tv_search:
                // Focus is cleared first so pending price and remark edits are stored; for
                // non-edit orders a failed stock check keeps the dialog open.
                clearFocus();
                if (isEditOrder) {
                    if (callBack != null) {
                        callBack.addGoodsCallBack(false, mGoods, isBarcode);
                    }
                    dismissDialogFragment();
                } else {
                    boolean checkStock = SaleUtils.checkStockNum(type, mGoods, stockNum, mIsMinus, mIsLimitOrder);
                    if (checkStock) {
                        if (callBack != null) {
                            callBack.addGoodsCallBack(false, mGoods, isBarcode);
                        }
                    dismissDialogFragment();
                    }
                }
                break;
            // Toggles the history list, switching the arrow between up and down icons.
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
     * Clearing focus fires the focus-loss listener of the focused field, which commits a price or
     * remark.
     */
    public final void clearFocus() {
        View view = getDialog().getWindow().getDecorView().findFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    /**
     * Type 8 loads prepaid-deposit order records for mOrderId and changes the heading; other types
     * load ordinary sale history for this goods and shop.
     */
    public void getSaleHistory() {
        if (type == 8) {
            tvHistory.setText("预存款下单记录");
            NetWork.getPreMoneySaleHistory(mOrderId, mGoods.id, shopId, new ApiSubscriber<NetResult<ArrayList<HistoryGoods>>>() {
                @Override
                public void onNext(NetResult<ArrayList<HistoryGoods>> result) {
                    if (result.code == 200) {
                        if (result.data != null && result.data.size() > 0) {
                            initSaleHistory(result.data);
                        } else {
                            // No records hides both the toggle row and the list; a code other than
                            // 200 changes nothing.
                            llOpenOrder.setVisibility(View.GONE);
                            viewOrderList.setVisibility(View.GONE);
                        }
                    }
                }

                // Failure is ignored and the history row stays as it is.
                @Override
                public void onFail(NetError error) {

                }
            }, bindToLifecycle());
        } else {
            NetWork.getGoodsSaleHistory(mGoods.id, shopId, new ApiSubscriber<NetResult<ArrayList<HistoryGoods>>>() {
                @Override
                public void onNext(NetResult<ArrayList<HistoryGoods>> result) {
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
                public void onFail(NetError error) {

                }
            }, bindToLifecycle());
        }
    }

    /**
     * Creates the adapter and layout manager once and replaces the data on later calls.
     */
    public void initSaleHistory(ArrayList<HistoryGoods> result) {//记录
        if (historyAdapter == null) {
            historyAdapter = new SaleHistoryAdapter(null);
            rcvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvOrderList.setAdapter(historyAdapter);
        }
        historyAdapter.setNewInstance(result);
    }

    /**
     * Loads stock and per-unit prices for the goods; without goods the dialog shows a prompt and
     * closes.
     */
    public void getGoodsInfo() {
        if (mGoods == null) {
            ToastUtils.showToast("获取商品信息失败");
            dismissDialogFragment();
            return;
        }
        String price_list = null;
        int flag = 0;
        // Type 6 sends flag 7; type 8 sends a price_list JSON array with one entry holding the
        // goods id and an activity id list containing only mOrderId.
        if (type == 6) {
            flag = 7;
        } else if (type == 8) {
            List<PreGoodsPrice> priceList = new ArrayList<>();
            PreGoodsPrice preGoodsPrice = new PreGoodsPrice();
            preGoodsPrice.goods_id = mGoods.id;
            List<String> list = new ArrayList<>();
            list.add(mOrderId);
            preGoodsPrice.activity_id = list;
            priceList.add(preGoodsPrice);
            price_list = GsonFactory.getSingletonGson().toJson(priceList);
        }
        NetWork.getGoodsStockAndPrices(mPreId, mGoods.id, shopId, stockId, flag, price_list, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                // Set before the code check so that initGoodsPrice may render even when the
                // response carries an error code.
                hasGetPrices = true;
                if (result.code == 200) {
                    if (result.data != null && result.data.size() > 0) {
                        GoodsStock goodsStock = result.data.get(0);
                        // Only the first stock entry is used for stock rules, unit ids and prices.
                        mIsMinus = goodsStock.is_minus;
                        mIsLimitOrder = goodsStock.is_limit_order;
                        GoodUnitUtil.initUnitId(goodsStock, mGoods);
                        // Text names vehicle stock for order types 0 and 10 and depot stock
                        // otherwise, with a "none" text when the stock text is empty.
                        if (TextUtils.isEmpty(goodsStock.depot_stock_num_text)) {
                            tvGoodsStock.setText(mOrderType == 0 || mOrderType == 10 ? "(暂无车存)" : "(暂无库存)");
                        } else {
                            tvGoodsStock.setText(mOrderType == 0 || mOrderType == 10 ? "(车存：" + goodsStock.depot_stock_num_text + ")" : "(库存：" + goodsStock.depot_stock_num_text + ")");
                        }
                        tvGoodsPrices.setText(goodsStock.suggest_price + "/" + goodsStock.suggest_unit_name);//参考价
                        // Raw stock value kept for SaleUtils.checkStockNum on submit and taste
                        // switch.
                        stockNum = goodsStock.depot_stock_num;
                        // Stock queries set every unit price to "0".
                        if (type == 5) {//库存查询价格置0
                            for (UnitBean unitBean : mGoods.unit) {
                                unitBean.price = "0";
                            }
                        } else {
                            // Matches response units to goods units by id and copies all price
                            // sources; each goods unit takes the values of the response unit with
                            // the same id.
                            if (goodsStock.unit != null && goodsStock.unit.size() > 0) {
                                for (GoodsStock.UnitBean stockBean : goodsStock.unit) {
                                    for (UnitBean unitBean : mGoods.unit) {
                                        if (stockBean.unit_id.equals(unitBean.id)) {
                                            unitBean.sell_price = stockBean.sell_price;//填充unitBean的详细销售信息
                                            unitBean.scheme_price = stockBean.scheme_price;//方案价
                                            unitBean.channel_price = stockBean.channel_price;//渠道价
                                            unitBean.before_price = stockBean.last_price;

                                            unitBean.scheme_max_price = stockBean.scheme_max_price;//方案最高价
                                            unitBean.scheme_min_price = stockBean.scheme_min_price;//方案最低价
                                            unitBean.return_price = stockBean.return_price;//退货价




                                            // Only an empty price is filled, so prices restored
                                            // from a cart entry are kept.
                                            if (TextUtils.isEmpty(unitBean.price)) {
                                                unitBean.price = getPrice(stockBean);
                                            }

                                            // For gift or taste returns, the sale prices are
                                            // remembered separately so switching the radio back to
                                            // sale can restore them.
                                            if (mGoods.give_type > 1 && type == 3) {
                                                switch (stockBean.unit_type) {
                                                    case 1:
                                                        smlPrice = getPrice(stockBean);
                                                        break;

                                                    case 2:
                                                        sndPrice = getPrice(stockBean);
                                                        break;
                                                    case 3:
                                                        fristPrice = getPrice(stockBean);
                                                        break;
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                        }

                        // Called only for a 200 response with data; the failure path calls it too.
                        initGoodsPrice();
                    }
                }

            }

            @Override
            public void onFail(NetError error) {

                // Failure still marks prices as fetched so the rows render with the prices already
                // on the goods.
                hasGetPrices = true;
                ToastUtils.showToast("获取商品价格失败");
                initGoodsPrice();
            }
        }, bindToLifecycle());
    }

    /**
     * Price choice: returns use the return price; otherwise a deposit price whose activity_id
     * equals mOrderId wins; otherwise types 2, 9 and 10 use the sale price and the rest use the
     * general price.
     */
    public final String getPrice(GoodsStock.UnitBean stockBean) {
        if (type == 3) {
            return GoodUnitUtil.getReturnPrice(stockBean);
        }
        //关联预存款活动下单
        List<GoodsStock.DepositPrice> deposit_price = stockBean.deposit_price;
        // With mOrderId null, the deposit list is skipped and the type-based price is used.
        if (deposit_price != null && deposit_price.size() > 0) {
            for (GoodsStock.DepositPrice price : deposit_price) {//根据mOrderId匹配
                if (mOrderId != null && price.activity_id.equals(mOrderId)) {
                    return price.goods_price;
                }
            }
        }
        switch (type) {
            case 2:
            case 9:
            case 10:
                return GoodUnitUtil.getSalePrice(stockBean);
            default:
                return GoodUnitUtil.getPrice(stockBean);
        }

    }

    /**
     * Recomputes the total and stores it in goods_money: gift or taste returns and types 2 and 10
     * total 0, others sum quantity × price over all units.
     */
    public final void getMoney() {
        BigDecimal money_temp = new BigDecimal("0");
        if (type == 3) {
            if (rbGift.isChecked() || rbTaste.isChecked()) {//赠品口味退货钱为0
                tvCountMoney.setText(BigDecimalUtil.toString2(money_temp));
                mGoods.goods_money = tvCountMoney.getText().toString();
                return;
            }
        } else if (type == 2 || type == 10) {
            tvCountMoney.setText(BigDecimalUtil.toString2(money_temp));
            mGoods.goods_money = tvCountMoney.getText().toString();
            return;
        }

        // Example: big 2 × 30 plus small 3 × 1.5 gives 64.5, written through toString2 and stored
        // as displayed.
        ArrayList<UnitBean> unit = mGoods.unit;
        if (unit != null && unit.size() > 0) {
            for (UnitBean unitBean : unit) {
                money_temp = BigDecimalUtil.add(money_temp, BigDecimalUtil.mul(unitBean.num, unitBean.price));

            }
        }
        tvCountMoney.setText(BigDecimalUtil.toString2(money_temp));
        mGoods.goods_money = tvCountMoney.getText().toString();
    }

    /**
     * Give type chosen in the return radio group; checkGoods and the taste handler match cart
     * items on it for returns.
     */
    public int mGiveType = 0;
    /**
     * Set by setIsEditPrice; becomes isEditPrice only for type 8.
     */
    public boolean preEditPrice;
    /**
     * Set in initUnitView when a row gets a price picker, so changeShowGoodsPrice can show those
     * pickers again when switching back to sale.
     */
    public boolean isShowFirstSelect = false, isShowSndSelect = false, isShowSmlSelect = false;

    /**
     * Switches a return between sale, gift and taste: shows the cart entry of that give type and
     * taste if present, otherwise clears quantities and remarks and sets prices, then locks or
     * unlocks price editing and updates the total.
     */
    public final void changeShowGoodsPrice(int giveType, boolean isGiftOrTaste) {
        mGiveType = giveType;
        //匹配已添加的商品，有则回显
        boolean hasCacheGoods = false;
        // A cached entry needs the same goods id, give type and child id.
        if (goodsList != null && goodsList.size() > 0) {
            for (Goods cartGoods : this.goodsList) {
                if (cartGoods.id.equals(mGoods.id)) {
                    if (cartGoods.give_type == giveType) {
                        if (cartGoods.goods_child_id.equals(mGoods.goods_child_id)) {
                            hasCacheGoods = true;
                            mGoods = gson.fromJson(gson.toJson(cartGoods), Goods.class);
                            break;
                        }
                    }
                }
            }
        }

        // A cached entry is re-rendered from its units; otherwise the fields are refilled below
        // with cleared values.
        if (hasCacheGoods) {
            initView(false);
        } else {//全新无历史数据，数量价格等数据清空
            if (mGoods.unit != null) {
                for (UnitBean unitBean : mGoods.unit) {
                    unitBean.num = null;
                    unitBean.remark = null;
                }
            }
            mGoods.key = 0;
            mGoods.goods_money = null;
        }

        // Gift and taste lock all three price fields and hide pickers; sale restores editability
        // from isEditPrice and shows the pickers flagged earlier.
        if (isGiftOrTaste) {//赠品-口味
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
        // Taste prices become "0"; gift and sale take the remembered sale prices of each unit.
        boolean isTaste = giveType == 3;//口味价格为0
        ArrayList<UnitBean> unit = mGoods.unit;
        BigDecimal temp_money = new BigDecimal("0");
        if (unit != null && unit.size() > 0) {
            for (UnitBean item : unit) {
                if (hasCacheGoods) {
                    switch (item.unit_type) {
                        case 1:
                            etSmlPrice.setText(item.price);
                            etSmlNum.setText(item.num);
                            etSmlRemark.setText(item.remark);
                            break;
                        case 2:
                            etSndPrice.setText(item.price);
                            etSndNum.setText(item.num);
                            etSndRemark.setText(item.remark);
                            break;
                        case 3:
                            etFristPrice.setText(item.price);
                            etFristNum.setText(item.num);
                            etFristRemark.setText(item.remark);
                            break;
                    }
                } else {
                    // The new give type is written to the goods only on the non-cached path; a
                    // cached entry already has it.
                    mGoods.give_type = giveType;
                    switch (item.unit_type) {
                        case 1:
                            etSmlPrice.setText(isTaste ? "0" : smlPrice);
                            etSmlNum.setText("");
                            etSmlRemark.setText("");
                            item.price = isTaste ? "0" : smlPrice;
                            if (!isTaste && giveType != 2) {
                                temp_money = BigDecimalUtil.add(temp_money, BigDecimalUtil.mul(item.num, item.price));
                            }
                            break;

                        case 2:
                            etSndPrice.setText(isTaste ? "0" : sndPrice);
                            item.price = isTaste ? "0" : sndPrice;
                            etSndNum.setText("");
                            etSndRemark.setText("");
                            if (!isTaste && giveType != 2) {
                                temp_money = BigDecimalUtil.add(temp_money, BigDecimalUtil.mul(item.num, item.price));
                            }
                            break;
                        case 3:
                            etFristPrice.setText(isTaste ? "0" : fristPrice);
                            etFristNum.setText("");
                            etFristRemark.setText("");
                            item.price = isTaste ? "0" : fristPrice;
                            if (!isTaste && giveType != 2) {
                                temp_money = BigDecimalUtil.add(temp_money, BigDecimalUtil.mul(item.num, item.price));
                            }
                            break;
                    }
                }
            }
            // Cached entries show their stored total; new ones store the total computed above,
            // which sale alone adds to.
            if (hasCacheGoods) {
                tvCountMoney.setText(mGoods.goods_money);
            } else {
                tvCountMoney.setText(BigDecimalUtil.toString2(temp_money));
                mGoods.goods_money = tvCountMoney.getText().toString();
            }
        }
    }

    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    /**
     * Handles keypad keys: -3 hides the keypad, -4 submits like the submit button, -6 clears the
     * target field, -5 deletes, and any other code is inserted as a character at the cursor or
     * over the selection.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Hiding is the only effect; the target field and its text stay unchanged.
        if (primaryCode == -3) {
            keyboardView.setVisibility(View.GONE);
            return;
        } else if (primaryCode == -4) {
            // Focus is cleared before the check so pending price and remark edits are committed;
            // with isEditOrder the stock check is skipped.
            clearFocus();
            boolean checkStock = isEditOrder || SaleUtils.checkStockNum(type, mGoods, stockNum, mIsMinus, mIsLimitOrder);
            if (checkStock) {
                if (callBack != null) {
                    callBack.addGoodsCallBack(false, mGoods, isBarcode);
                }
                dismissDialogFragment();
            }
            return;
        }
        // Keys other than hide and confirm need a target field; without one they do nothing.
        if (mTargetEditText == null) {
            return;
        }
        // Focus is requested again so the quantity watcher, which records only while focused,
        // stores the change.
        if (mTargetEditText != null && !mTargetEditText.hasFocus()) {
            mTargetEditText.requestFocus();
        }
        final int DEL_KEY = -5;//<--
        final int DEL_ALL_KEY = -6;//清空
        Editable editable = mTargetEditText.getText();//获取当前对象中的文本
        int selectionEnd = mTargetEditText.getSelectionEnd();//获取光标结束的位置
        int selectionStart = mTargetEditText.getSelectionStart();//获取光标开始的位置
        XLog.e("MSG", "start = " + selectionStart + ",end = " + selectionEnd);
        // Clearing sets empty text; with focus held the watcher then stores an empty quantity.
        if (primaryCode == DEL_ALL_KEY) {//如果按了清除全部键，此处做清除全部的具体处理。
            mTargetEditText.setText("");
        } else if (primaryCode == DEL_KEY) {//如果按了退格键，此处做退格的具体处理。
            // A selection in either direction is deleted; otherwise the character before the
            // cursor is removed, e.g. "123" with the cursor at 3 becomes "12", and nothing happens
            // at position 0.
            if (editable != null && editable.length() > 0) {
                //两边如果相等表示只是输入的光标不是选择一段文字
                if (selectionStart != selectionEnd) {
                    if (selectionStart > selectionEnd) {
                        editable.delete(selectionEnd, selectionStart);
                    } else {
                        editable.delete(selectionStart, selectionEnd);

                    }
                    //此时删除的是光标左边的内容就是正常光标操作
                } else if (selectionStart > 0) {
                    editable.delete(selectionStart - 1, selectionStart);
                }
            }
        } else {//如果此时按了普通按键，这里做普通按键键值的具体处理。
            //再次判断光标都不相等，证明选择了文本。
            if (selectionStart != selectionEnd) {
                //判断选择方向
                if (selectionStart > selectionEnd) {
                    // Reverse selections are normalised before deleting; the character is then
                    // inserted at the smaller index, so selecting "23" in "123" and pressing 5
                    // gives "15".
                    editable.delete(selectionEnd, selectionStart);
                } else {
                    editable.delete(selectionStart, selectionEnd);
                }
            }
            //在选择区域起点（或光标处）插入
            editable.insert(Math.min(selectionStart, selectionEnd), Character.toString((char) primaryCode));
        }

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

    /**
     * Answers false to the base dialog's isCancel query.
     */
    @Override
    public boolean isCancel() {
        return false;
    }
}
