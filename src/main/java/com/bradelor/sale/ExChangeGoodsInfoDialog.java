/*
 * Shows a bottom dialog for one exchange line. The user enters per-unit quantities and prices for
 * the goods taken in (mGoods, matched against bill_type 6 entries of the order list) and for the
 * goods given out (mOutGoods, bill_type 7, optionally chosen from linked goods), and the dialog
 * shows the out money minus the in money. Builder setters supply the order list, the goods pair
 * and the ids before show(). bindView then restores existing entries, requests stock and prices
 * for both goods, and fills the unit rows when the answers arrive. Each row edits a shared
 * UnitBean through watchers, focus listeners and +/- buttons. Input comes from an in-dialog
 * KeyboardView, and submitting hands both goods to IAddGoodsCallBack after a stock check.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.sale.adapter.SaleGoodsChildAdapter;
import com.bradelor.sale.bean.PreGoodsPrice;
import com.bradelor.sale.fragment.ExchangeFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for close, confirm and the two out-goods pickers, and as the listener
 * for the in-dialog keyboard. All quantity and price fields share that one keyboard through
 * mTargetEditText.
 */
public class ExChangeGoodsInfoDialog extends BaseDialogFragment implements View.OnClickListener, KeyboardView.OnKeyboardActionListener {
    public TextView tvSearch;
    public TextView tvReset;
    public SpinerPopWindow<String> spinerPopWindow;
    public EditText etFristNum;
    public EditText etFristPrice;
    public EditText etSmlNum;
    public EditText etSmlPrice;
    public EditText etSndNum;
    public EditText etSndPrice;
    public ImageView ivFristSelectPrice;
    public ImageView ivSmlSelectPrice;
    public ImageView ivSndSelectPrice;
    public TextView tvOutName;
    public TextView tvOutChildName;
    /**
     * Edit field that had focus when saveToSql ran. initView focuses it again after a child switch
     * redraws the rows, except on a first barcode open, which picks its own field.
     */
    public EditText currEdit;
    public TextView tvTitle;
    public TextView tvGoodsUnit;
    public TextView tvGoodsStock;
    public TextView tvFirstMoney;
    public TextView tvSmlMoney;
    public TextView tvCountMoney;
    public TextView tvSndMoney;
    public TextView tvGoodsPrices;
    /**
     * Ids of in goods whose rows are locked: initView disables every quantity field, price field,
     * step button and price picker when mGoods.id is in this list.
     */
    public List<String> unBackGoodsIdList;
    /**
     * Ids of out goods whose rows are locked the same way by initOutView when mOutGoods.id is
     * listed.
     */
    public List<String> unSaleGoodsIdList;
    public KeyboardView keyboardView;
    public IAddGoodsCallBack callBack;
    /**
     * On the first initView, true moves focus to the default unit's quantity field; the value is
     * also passed back unchanged through the callback.
     */
    public boolean isBarcode = false;
    public boolean isEditOrder = false;
    /**
     * Candidates for the out goods, built by setGoods from rel_gid and listed by the out-goods
     * picker. Entries found in goodsList are that list's own objects; the others are rows loaded
     * from the database.
     */
    public List<Goods> linkGoodsList;
    public SaleGoodsChildAdapter childAdapter;
    public RecyclerView rcvChild;
    public View addFrist, addSnd, addSml, cutFrist, cutSnd, cutSml;
    public TextView tvFristUnit, tvSmlUnit, tvSndUnit;
    public String fristPrice, smlPrice, sndPrice;
    public LinearLayout llFrist, llSml, llSnd;
    /**
     * True when setGoods found at least one linked goods. It decides whether the out goods follows
     * the in goods' child choice in changeChild or is matched through link_id and link_child_id.
     */
    public boolean hasLink = false;
    /**
     * Lines already on the order. An entry with the in goods' id and bill_type 6 holds in
     * quantities, and one with bill_type 7 holds out quantities; they are deep-copied before being
     * edited here.
     */
    public List<Goods> goodsList;
    public View addFristOut, addSndOut, addSmlOut, cutFristOut, cutSndOut, cutSmlOut;
    public LinearLayout llFristOut, llSmlOut, llSndOut;
    public TextView tvFristUnitOut, tvSmlUnitOut, tvSndUnitOut;
    public TextView tvFirstMoneyOut, tvSmlMoneyOut, tvSndMoneyOut;
    public EditText etFristNumOut, etFristPriceOut, etSmlNumOut, etSmlPriceOut, etSndNumOut, etSndPriceOut;
    public String fristPriceOut, smlPriceOut, sndPriceOut;
    public ImageView ivFristSelectPriceOut, ivSmlSelectPriceOut, ivSndSelectPriceOut;
    /**
     * Whether out-side prices may be typed; set by initOutGoodsPrice from the edit_price
     * preference and the out goods' sell_price_change.
     */
    public boolean isEditPriceOut = true;
    /**
     * Set when the out-goods request finishes, whether it succeeded or failed. After that
     * getGoodsInfo stops writing the stock label and stockNum, so the out goods' stock is the one
     * shown and checked.
     */
    public boolean hasGetPricesOut;
    public View llOutChildName, llOutName;
    public View llOutGoodsName;
    public SpinerPopWindow<Goods> spOutGoods;
    public TextView tvRemark;
    public View llRemark;
    /**
     * Working copy of the goods given out; its units back the "Out" rows and its goods_money is
     * the minuend of the displayed difference.
     */
    public Goods mOutGoods;
    /**
     * Depot stock figure passed with mOutGoods to SaleUtils.checkStockNum before anything is sent.
     */
    public String stockNum;
    public SpinerPopWindow<MoreTasteBean> spOutGoodsChild;
    /**
     * Shared Gson used for deep copies by JSON round trip, so edits made here do not touch the
     * caller's objects or goodsList entries until the callback hands them over.
     */
    public Gson gson;
    /**
     * Order type from setStockId. Values 0 and 10 pick the flag_hide_carnum preference and the
     * car-stock label wording, other values the depot ones; value 2 together with type 8 allows
     * signed quantities.
     */
    public int mOrderType;

    /**
     * Copies the base class's dim amount and height into the fields that onSaveInstanceState
     * stores. It also takes the singleton Gson that every deep copy here uses.
     */
    public ExChangeGoodsInfoDialog() {
        getFragmentTag();
        mDimAmount = getDimAmount();
        mHeight = getHeight();
        gson = GsonFactory.getSingletonGson();
    }

    /**
     * Receives the edited in and out goods; every call in this dialog passes false for
     * isBatchSale.
     */
    public interface IAddGoodsCallBack {
        void addGoodsCallBack(boolean isBatchSale, Goods mGoods, boolean isBarcode, Goods mOutGoods);
    }

    public FragmentManager mFragmentManager;
    /**
     * Working copy of the goods taken in; its units back the in rows, and its goods_money is
     * subtracted from the out money.
     */
    public Goods mGoods;
    public int shopId;
    public int stockId;
    /**
     * Dialog mode. Types 5, 6 and 8 fix how price editing is decided, type 3 switches to the
     * return-price flag, type 6 requests bill type 7 prices, and type 8 sends activity prices.
     */
    public int type;
    /**
     * Lets initGoodsPrice run its body only once, and only after hasGetPrices reports that the
     * in-goods request has finished.
     */
    public boolean hasInitPrice = false;
    public boolean hasGetPrices = false;

    /**
     * Whether in-side prices may be typed; decided by initGoodsPrice and passed to initUnitView
     * for the in rows.
     */
    public boolean isEditPrice = true;

    public String mPreId, mOrderId;
    /**
     * Stock flags taken from the out-goods response, -1 until it arrives, and passed to
     * checkStockNum along with stockNum.
     */
    public int mIsMinus = -1, mIsLimitOrder = -1;
    /**
     * Price editability that initGoodsPrice uses as-is when type is 8.
     */
    public boolean preEditPrice = false;

    public static ExChangeGoodsInfoDialog create(FragmentManager fragmentManager) {
        ExChangeGoodsInfoDialog goodInfoDialog = new ExChangeGoodsInfoDialog();
        goodInfoDialog.setFragmentManager(fragmentManager);
        return goodInfoDialog;
    }

    /**
     * Keeps the manager that show() checks and attaches to, and sets the base dialog padding to
     * 15.
     */
    public ExChangeGoodsInfoDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        setPadding(15);
        return this;
    }


    public ExChangeGoodsInfoDialog setBarcode(boolean barcode) {
        isBarcode = barcode;
        return this;
    }

    public ExChangeGoodsInfoDialog setIsEditOrder(boolean order) {
        isEditOrder = order;
        return this;
    }

    /**
     * Must be set before setGoods and setType: setGoods searches this list for linked out entries,
     * and setType restores entries from it.
     */
    public ExChangeGoodsInfoDialog setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    public ExChangeGoodsInfoDialog setUnGoodsList(List<String> goodsIdList) {
        this.unSaleGoodsIdList = goodsIdList;
        return this;
    }

    public ExChangeGoodsInfoDialog setUnBackGoodsList(List<String> backGoodsList) {
        this.unBackGoodsIdList = backGoodsList;
        return this;
    }

    public ExChangeGoodsInfoDialog setPreId(String preId) {
        this.mPreId = preId;
        return this;
    }

    /**
     * Runs checkGoods at once. So when goodsList is non-empty, setGoods must already have been
     * called, because the loop reads mGoods.id and mOutGoods.id.
     */
    public ExChangeGoodsInfoDialog setType(int type) {
        this.type = type;
        initViewType();
        return this;
    }

    /**
     * The first argument becomes mGoods, the in goods. The out goods comes either from the linked
     * ids in rel_gid or, when there are none, from the second argument.
     */
    public ExChangeGoodsInfoDialog setGoods(Goods outGoods, Goods mOutGoods) {
        mGoods = gson.fromJson(gson.toJson(outGoods), Goods.class);
        //有关联商品 找到 要出的货
        if (mGoods.rel_gid != null && mGoods.rel_gid.size() > 0) {
            linkGoodsList = new ArrayList<>();
            GoodsDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
            boolean find;
            // Each linked id is first looked up among the order's out lines (bill_type 7) that are
            // tied to this in goods and its child. When several ids match, the last one found
            // becomes mOutGoods.
            for (String gid : mGoods.rel_gid) {
                find = false;
                for (Goods goods : goodsList) {
                    // A match needs the same id, an out line, a link_id equal to the in goods' id
                    // and the same child id. Then that line's quantities are reused.
                    if (goods.id.equals(gid) && goods.bill_type == 7 && goods.link_id.equals(outGoods.id)
                            && goods.goods_child_id.equals(outGoods.goods_child_id)) {
                        this.mOutGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                        linkGoodsList.add(goods);
                        find = true;
                        break;
                    }
                }
                // Without an order line, the goods is loaded from the local database and tied to
                // the in goods through link_id and link_child_id. An id with no database row is
                // skipped.
                if (!find) {
                    Goods goods = goodsDao.queryBuilder().where(GoodsDao.Properties.Id.eq(gid)).unique();
                    if (goods != null) {
                        goods.link_id = outGoods.id;
                        goods.link_child_id = outGoods.goods_child_id;
                        linkGoodsList.add(goods);
                    }
                }
            }

            // If no linked goods was already on the order, the first linked candidate becomes the
            // out goods.
            if (this.mOutGoods == null && linkGoodsList.size() > 0) {
                this.mOutGoods = gson.fromJson(gson.toJson(linkGoodsList.get(0)), Goods.class);
            }

            if (linkGoodsList.size() > 0) {
                hasLink = true;
            }
        } else {
            // Without links, the second argument is copied as the out goods, and its link_id ties
            // it to the in goods.
            this.mOutGoods = gson.fromJson(gson.toJson(mOutGoods), Goods.class);
            this.mOutGoods.link_id = outGoods.id;
        }

        return this;
    }


    /**
     * The stock id goes into both price requests. The order type must be set before bindView reads
     * it for the stock label and input types.
     */
    public ExChangeGoodsInfoDialog setStockId(int stockId, int orderType) {
        this.stockId = stockId;
        mOrderType = orderType;
        return this;
    }

    public ExChangeGoodsInfoDialog setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public int mHeight;
    public float mDimAmount;
    public boolean mIsCancelOutside = false;

    /**
     * Writes the base class's height field; mHeight, which is what the saved state holds, is not
     * changed.
     */
    public ExChangeGoodsInfoDialog setHeight(int height) {
        this.height = height;
        return this;
    }


    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_exchange_goods_info;
    }

    /**
     * Position, width and back-key options are set before super.onCreate so the base class applies
     * them. On recreation the saved height, dim and outside-cancel values replace the
     * constructor's.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.BOTTOM);
        setFullWidth(true);
        stopKeyBack();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }

        // Automatic price conversion between units is on only when flag_change_price is 1;
        // changePrice returns early otherwise.
        isAutoPrice = SharedPref.getInstance(getContext()).getInt("flag_change_price", 0) == 1;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The focused field's id is stored only while the keyboard is showing, so a restore
        // reopens the keyboard only in that case.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        //存放焦点输入框
        if (mTargetEditText != null && keyboardView.getVisibility() == View.VISIBLE) {
            outState.putInt("view_id", mTargetEditText.getId());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores focus to the last field the keyboard typed into, so keys keep landing in the same
     * field after a pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTargetEditText != null) {
            mTargetEditText.requestFocus();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        //恢复焦点输入框
        if (savedInstanceState != null) {
            // getInt returns 0 when no id was saved, which means there is no field to restore and
            // the keyboard stays as it was.
            int id = savedInstanceState.getInt("view_id");
            if (id != 0) {
                mTargetEditText = getView().findViewById(id);
                mTargetEditText.requestFocus();
                mTargetEditText.setSelected(true);
                keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds every view, then drives the data flow: checkGoods restores or clears both goods, both
     * network requests start, and the rows are drawn from whatever data is present. The rows are
     * drawn again when the responses arrive.
     */
    @Override
    public void bindView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvGoodsStock = (TextView) view.findViewById(R.id.tv_goods_stock);
        tvRemark = (TextView) view.findViewById(R.id.tv_remark);
        llRemark = view.findViewById(R.id.ll_remark);
        tvCountMoney = (TextView) view.findViewById(R.id.tv_count_money);
        tvOutName = view.findViewById(R.id.tv_out_name);
        tvOutChildName = view.findViewById(R.id.tv_out_child_name);
        llOutName = view.findViewById(R.id.ll_out_name);
        tvGoodsPrices = (TextView) view.findViewById(R.id.tv_goods_prices);
        tvGoodsUnit = (TextView) view.findViewById(R.id.tv_goods_unit);
        TextView tvF = view.findViewById(R.id.tv_f);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        tvReset = view.findViewById(R.id.tv_reset);
        tvSearch = view.findViewById(R.id.tv_search);
        tvFristUnit = view.findViewById(R.id.tv_frist_unit);
        tvSmlUnit = view.findViewById(R.id.tv_sml_unit);
        tvSndUnit = view.findViewById(R.id.tv_snd_unit);

        tvFirstMoney = view.findViewById(R.id.tv_first_money);
        tvSndMoney = view.findViewById(R.id.tv_snd_money);
        tvSmlMoney = view.findViewById(R.id.tv_sml_money);

        tvFirstMoneyOut = view.findViewById(R.id.tv_first_money_out);
        tvSndMoneyOut = view.findViewById(R.id.tv_snd_money_out);
        tvSmlMoneyOut = view.findViewById(R.id.tv_sml_money_out);

        etFristNum = view.findViewById(R.id.et_frist_num);
        etFristPrice = view.findViewById(R.id.et_frist_price);
        etSmlNum = view.findViewById(R.id.et_sml_num);
        etSmlPrice = view.findViewById(R.id.et_sml_price);
        etSndNum = view.findViewById(R.id.et_snd_num);
        etSndPrice = view.findViewById(R.id.et_snd_price);
        llFrist = view.findViewById(R.id.ll_frist);
        llSml = view.findViewById(R.id.ll_sml);
        llSnd = view.findViewById(R.id.ll_snd);
        llOutChildName = view.findViewById(R.id.ll_out_child_name);
        llOutGoodsName = view.findViewById(R.id.ll_out_goods_name);
        ivFristSelectPrice = view.findViewById(R.id.iv_frist_select_price);
        ivSndSelectPrice = view.findViewById(R.id.iv_snd_select_price);
        ivSmlSelectPrice = view.findViewById(R.id.iv_sml_select_price);

        tvFristUnitOut = view.findViewById(R.id.tv_frist_unit_out);
        tvSmlUnitOut = view.findViewById(R.id.tv_sml_unit_out);
        tvSndUnitOut = view.findViewById(R.id.tv_snd_unit_out);
        etFristNumOut = view.findViewById(R.id.et_frist_num_out);
        etFristPriceOut = view.findViewById(R.id.et_frist_price_out);
        etSmlNumOut = view.findViewById(R.id.et_sml_num_out);
        etSmlPriceOut = view.findViewById(R.id.et_sml_price_out);
        etSndNumOut = view.findViewById(R.id.et_snd_num_out);
        etSndPriceOut = view.findViewById(R.id.et_snd_price_out);
        llFristOut = view.findViewById(R.id.ll_frist_out);
        llSmlOut = view.findViewById(R.id.ll_sml_out);
        llSndOut = view.findViewById(R.id.ll_snd_out);
        ivFristSelectPriceOut = view.findViewById(R.id.iv_frist_select_price_out);
        ivSndSelectPriceOut = view.findViewById(R.id.iv_snd_select_price_out);
        ivSmlSelectPriceOut = view.findViewById(R.id.iv_sml_select_price_out);

        rcvChild = view.findViewById(R.id.rcv_child);
        tvReset.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        llOutGoodsName.setOnClickListener(this);
        llOutChildName.setOnClickListener(this);

        cutFrist = view.findViewById(R.id.cut_frist);
        cutSnd = view.findViewById(R.id.cut_snd);
        cutSml = view.findViewById(R.id.cut_sml);
        addFrist = view.findViewById(R.id.add_frist);
        addSnd = view.findViewById(R.id.add_snd);
        addSml = view.findViewById(R.id.add_sml);

        cutFristOut = view.findViewById(R.id.cut_frist_out);
        cutSndOut = view.findViewById(R.id.cut_snd_out);
        cutSmlOut = view.findViewById(R.id.cut_sml_out);
        addFristOut = view.findViewById(R.id.add_frist_out);
        addSndOut = view.findViewById(R.id.add_snd_out);
        addSmlOut = view.findViewById(R.id.add_sml_out);


        // Key previews are off. The layout comes from keyboard_shop2, and every key press goes to
        // onKey.
        keyboardView = view.findViewById(R.id.keyboardView);
        keyboardView.setPreviewEnabled(false);
        Keyboard keyboard = new Keyboard(getContext(), R.xml.keyboard_shop2);
        keyboardView.setKeyboard(keyboard);
        // 设置软键盘的按键事件
        keyboardView.setOnKeyboardActionListener(this);
        String flag;
        // The order type decides which preference controls the stock text: the car-number flag for
        // types 0 and 10, the depot flag otherwise. Both default to "1", which shows it.
        if (mOrderType == 0 || mOrderType == 10) {
            flag = SharedPref.getInstance(getContext()).getString("flag_hide_carnum", "1");
        } else {
            if (mOrderType == 2 && type == 8) {
                // Lets all six quantity fields accept a sign and a decimal point for this order
                // and dialog type pair.
                etFristNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                etSndNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                etSmlNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                etFristNumOut.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                etSndNumOut.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                etSmlNumOut.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            flag = SharedPref.getInstance(getContext()).getString("flag_hide_depotnum", "1");
        }
        // Any value other than "1" hides the stock text but keeps its space, because INVISIBLE is
        // used instead of GONE.
        if (flag.equals("1")) {
            tvGoodsStock.setVisibility(View.VISIBLE);
        } else {
            tvGoodsStock.setVisibility(View.INVISIBLE);
        }


        // checkGoods runs before the requests. The responses fill only empty prices, so prices
        // restored from an order line survive, while cleared goods get server prices.
        initViewType();
        getGoodsInfo();
        getOutGoodsInfo();

        // The filters must exist before any initUnitView call with first set to true, because that
        // call installs them on each quantity and price field.
        if (numFilters == null) {
            numFilters = new InputFilter[]{new NumInputFilter(4)};
        }
        if (mGoods != null) {
            String desc = mGoods.specs;
            // Title is the goods name, followed by the specs in parentheses when specs are
            // present, for example "Cola(500ml)".
            if (TextUtils.isEmpty(desc))
                tvTitle.setText(mGoods.goods_name);
            else
                tvTitle.setText(mGoods.goods_name + "(" + desc + ")");

            if (TextUtils.isEmpty(mGoods.remark)) {
                llRemark.setVisibility(View.GONE);
            } else {
                llRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(mGoods.remark);
            }
            tvGoodsPrices.setText(mGoods.suggest_price);
            tvGoodsUnit.setText(mGoods.goods_convert);

            // In type 8, goods with give_type 2 also show how many gift units are still available.
            if (type == 8 && mGoods.give_type == 2) {
                TextView gift = view.findViewById(R.id.tv_gift_left);
                gift.setText("可用：" + mGoods.gift_goods_left);
                gift.setVisibility(View.VISIBLE);
            }

            // initGoodsPrice does nothing here until the in-goods request has finished. The
            // response handler calls it again, and only then are the in rows drawn.
            initChild();
            initGoodsPrice();
        }

        // The out name row and child picker appear only when linked goods exist. initOutGoodsPrice
        // draws the out rows now and again after getOutGoodsInfo answers.
        if (mOutGoods != null) {
            if (linkGoodsList != null && linkGoodsList.size() > 0) {
                llOutName.setVisibility(View.VISIBLE);
                tvOutName.setText(mOutGoods.goods_name);
                initOutChild();
            }
            initOutGoodsPrice();
        }

    }

    /*
     * 选择多味，滚动框
     * */
    public final void initChild() {
        // When is_child_Indep is "2", no child list is shown and the goods keeps its current
        // child.
        if (!mGoods.is_child_Indep.equals("2")) {

            //有多味
            if (mGoods.child != null && mGoods.child.size() > 0) {
                // Marks the goods' current child as chosen. changeChild is called with -1 so the
                // out goods is synced to it without clearing the in quantities.
                for (MoreTasteBean bean : mGoods.child) {
                    if (mGoods.goods_child_id.equals(bean.id)) {
                        bean.isChosed = true;
                        changeChild(-1, bean);
                    } else {
                        bean.isChosed = false;
                    }
                }

                // Children are shown as a horizontal list; tapping a child's name is what
                // switches.
                rcvChild.setVisibility(View.VISIBLE);
                childAdapter = new SaleGoodsChildAdapter();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rcvChild.setLayoutManager(layoutManager);
                rcvChild.setAdapter(childAdapter);
                childAdapter.setNewInstance(mGoods.child);
                childAdapter.addChildClickViewIds(R.id.iv_child_name);
                // Tapping the chosen child does nothing. Tapping another child commits the current
                // child's quantities through saveToSql first, then moves mGoods to the new child.
                childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    MoreTasteBean bean = childAdapter.getItem(position);
                    if (!bean.isChosed) {
                        // Sends the quantities of the child being left to the callback. The dialog
                        // stays open, but only if the stock check passes or an order is being
                        // edited.
                        saveToSql();

                        bean.isChosed = true;
                        // A fresh copy is made so the object just handed to the callback is not
                        // changed by the switch.
                        mGoods = gson.fromJson(gson.toJson(mGoods), Goods.class);
                        mGoods.goods_child_id = bean.id;
                        mGoods.goods_child_attr = bean.attr;
                        initChildCode(bean, mGoods.unit);

                        // The out goods is copied for the same reason before changeChild retargets
                        // it.
                        mOutGoods = gson.fromJson(gson.toJson(mOutGoods), Goods.class);
                        changeChild(position, bean);
                    }
                });
            }
        }
    }

    //切换多味
    public final void changeChild(int currPosition, MoreTasteBean bean) {
        //修改关联的多味id
        mOutGoods.link_child_id = bean.id;

        //没有关联商品，按主推的多味走
        if (!hasLink) {
            // Without links, the out goods takes the same child as the in goods, including that
            // child's unit codes.
            mOutGoods.goods_child_id = bean.id;
            mOutGoods.goods_child_attr = bean.attr;
            initChildCode(bean, mOutGoods.unit);
        }

        // Looks for order lines that already hold quantities for the new child. Switch example:
        // choosing a child that has a bill_type 6 line with 3 units shows 3 in that row instead of
        // an empty field.
        boolean hasSelChild = false;
        boolean outSel = false;
        if (goodsList != null && goodsList.size() > 0) {
            for (Goods goods : goodsList) {
                if (goods.id.equals(mGoods.id)) {
                    //选择多味之前有数量
                    if (currPosition != -1 && goods.bill_type == 6 && goods.goods_child_id.equals(mGoods.goods_child_id)) {
                        // Only a user switch (position not -1) reloads the in goods, so the
                        // initial sync keeps whatever checkGoods restored.
                        mGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                        hasSelChild = true;
                    }
                    // Without links, the out line is the same goods with the same child.
                    if (!hasLink && goods.bill_type == 7 && goods.goods_child_id.equals(mGoods.goods_child_id)) {
                        mOutGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                        outSel = true;
                    }
                }
                // With links, the out line is any bill_type 7 entry tied to this in goods and its
                // new child, whatever its own id.
                if (hasLink && goods.bill_type == 7 && goods.link_child_id.equals(mGoods.goods_child_id) && goods.link_id.equals(mGoods.id)) {
                    mOutGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                    outSel = true;
                }
            }
        }

        // A switched-to child with no order line starts empty: quantities and money are cleared
        // and key is zeroed.
        if (currPosition != -1 && !hasSelChild) {
            if (mGoods.unit != null) {
                for (UnitBean unitBean : mGoods.unit) {
                    unitBean.num = null;
                }
            }
            mGoods.key = 0L;
            mGoods.goods_money = null;
        }
        // The out goods is cleared the same way when no out line matched, even on the initial
        // sync.
        if (!outSel) {
            if (mOutGoods.unit != null) {
                for (UnitBean unitBean : mOutGoods.unit) {
                    unitBean.num = null;
                }
            }
            mOutGoods.key = 0L;
            mOutGoods.goods_money = null;
        }

        // Only user switches redraw both sides and deselect the other children; the initial call
        // from initChild runs before the adapter exists.
        if (currPosition > -1) {
            initView(false);
            initOutView(false);

            for (int i = 0, size = childAdapter.getItemCount(); i < size; i++) {
                if (i != currPosition) {
                    childAdapter.getItem(i).isChosed = false;
                }
            }
            ListUtils.notifyDataSetChanged(rcvChild, childAdapter);
        }
    }

    /**
     * Overwrites each unit's unit_code with the child's code for that unit type, where the child
     * has one. An empty child code keeps the current value, other unit types are untouched, and a
     * null list does nothing.
     */
    public static void initChildCode(MoreTasteBean bean, ArrayList<UnitBean> unit_list) {
        if (unit_list != null)
            for (UnitBean unitBean : unit_list) {
                switch (unitBean.unit_type) {
                    case 1:
                        //小单位
                        if (!TextUtils.isEmpty(bean.small_unit_code)) {
                            unitBean.unit_code = bean.small_unit_code;
                        }
                        break;
                    case 2:
                        //中单位
                        if (!TextUtils.isEmpty(bean.middle_unit_code)) {
                            unitBean.unit_code = bean.middle_unit_code;
                        }
                        break;
                    case 3:
                        //大单位
                        if (!TextUtils.isEmpty(bean.big_unit_code)) {
                            unitBean.unit_code = bean.big_unit_code;
                        }
                        break;
                }
            }
    }

    /*
     * 搬货多味
     * */
    public final void initOutChild() {
        // The child popup is dropped so the next tap rebuilds it from the current out goods' child
        // list.
        spOutGoodsChild = null;
        if (!mOutGoods.is_child_Indep.equals("2")) {

            //有多味
            if (mOutGoods.child != null && mOutGoods.child.size() > 0) {
                llOutChildName.setVisibility(View.VISIBLE);
                for (MoreTasteBean bean : mOutGoods.child) {
                    // Stops at the out goods' current child, so a valid existing choice is kept
                    // as-is.
                    if (mOutGoods.goods_child_id.equals(bean.id)) {
                        bean.isChosed = true;
                        tvOutChildName.setText(bean.attr);
                        return;
                    } else
                        bean.isChosed = false;
                }

                // If the current child id is not among the children, the first child becomes the
                // out goods' child and its unit codes are applied.
                MoreTasteBean bean = mOutGoods.child.get(0);
                mOutGoods.goods_child_id = bean.id;
                mOutGoods.goods_child_attr = bean.attr;
                initChildCode(bean, mOutGoods.unit);
                tvOutChildName.setText(bean.attr);
            } else
                llOutChildName.setVisibility(View.GONE);
        } else {
            llOutChildName.setVisibility(View.GONE);
        }
    }

    public final void saveToSql() {
        // Clearing focus from the edited field first fires its focus-lost listener, so a typed
        // price is validated and stored before the goods are sent.
        View currentFocus = getDialog().getWindow().getDecorView().findFocus();
        if (currentFocus != null && currentFocus instanceof EditText) {
            currEdit = (EditText) currentFocus;
            currEdit.clearFocus();
        }

        // The stock check runs on the out goods. When it fails and no order is being edited,
        // nothing is sent.
        if (!isEditOrder && !SaleUtils.checkStockNum(type, mOutGoods, stockNum, mIsMinus, mIsLimitOrder))
            return;

        if (callBack != null) {
            XLog.e("MSG", "添加商品-" + mGoods.goods_child_attr, new Object[0]);
            callBack.addGoodsCallBack(false, mGoods, isBarcode, mOutGoods);
        }
    }


    /**
     * The body runs once, after the in-goods request finishes. Example: type 3 with the edit_price
     * preference at 1 and return_price_change 2 gives editable prices. The same type with the
     * preference at 0 gives read-only prices.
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
                if (isEditPrice) {
                    if (type == 3) {
                        isEditPrice = mGoods.return_price_change == 2;
                    } else {
                        isEditPrice = mGoods.sell_price_change == 2;
                    }
                } else {
                    isEditPrice = false;
                }
            }
            hasInitPrice = true;
            initView(true);
        }
    }

    /**
     * Unlike the in side this is not guarded and runs every time it is called. It redraws the out
     * rows with first set to true and recomputes the out goods' money and the difference.
     */
    public final void initOutGoodsPrice() {
        isEditPriceOut = SharedPref.getInstance(getContext()).getInt("edit_price", 1) == 1;
        if (isEditPriceOut) {
            isEditPriceOut = mOutGoods.sell_price_change == 2;
        } else {
            isEditPriceOut = false;
        }
        initOutView(true);
        getMoney(mOutGoods);
    }

    /**
     * Field that onKey types into. It is updated by the focus listeners and by initUnitView for
     * the in goods' default unit.
     */
    public EditText mTargetEditText;

    /**
     * Draws the in rows from mGoods.unit. A row is shown only for unit types the goods has: 3
     * fills the first row, 2 the second and 1 the small row. All in rows use dType 3.
     */
    public void initView(boolean first) {
        int unitNum = 0;
        boolean hasFrist = false, hasSml = false, hasSnd = false;

        boolean unBackIdBool = false;
        if (unBackGoodsIdList != null && unBackGoodsIdList.size() > 0) {
            if (unBackGoodsIdList.contains(mGoods.id)) {
                unBackIdBool = true;
            }
        }

        if (mGoods.unit != null && mGoods.unit.size() > 0) {

            // When several units are flagged default (is_default 2), the last one decides which
            // field a barcode open focuses.
            for (UnitBean unit : mGoods.unit) {
                if (unit.is_default == 2) {
                    unitNum = unit.unit_type;
                }
                switch (unit.unit_type) {
                    case 3://大
                        hasFrist = true;
                        initUnitView(unit, tvFristUnit, etFristNum, etFristPrice, ivFristSelectPrice, first, addFrist, cutFrist, mGoods, tvFirstMoney, isEditPrice, 3);
                        break;
                    case 2://中
                        hasSnd = true;
                        initUnitView(unit, tvSndUnit, etSndNum, etSndPrice, ivSndSelectPrice, first, addSnd, cutSnd, mGoods, tvSndMoney, isEditPrice, 3);
                        break;
                    case 1://小
                        hasSml = true;
                        initUnitView(unit, tvSmlUnit, etSmlNum, etSmlPrice, ivSmlSelectPrice, first, addSml, cutSml, mGoods, tvSmlMoney, isEditPrice, 3);
                        break;

                }
            }
        }
        // The total shown is the out goods' money minus the in goods' money; getMoney keeps it
        // current after each edit.
        tvCountMoney.setText(BigDecimalUtil.sub(mOutGoods.goods_money, mGoods.goods_money).toString());
        llFrist.setVisibility(hasFrist ? View.VISIBLE : View.GONE);
        llSnd.setVisibility(hasSnd ? View.VISIBLE : View.GONE);
        llSml.setVisibility(hasSml ? View.VISIBLE : View.GONE);

        // On the first draw of a barcode open, focus goes to the default unit's quantity field, or
        // to the small-unit field when no default is found.
        if (first && isBarcode) {
            EditText editText = etSmlNum;
            switch (unitNum) {
                case 3://大
                    editText = etFristNum;

                    break;
                case 2://中
                    editText = etSndNum;

                    break;
                case 1://小
                    editText = etSmlNum;

                    break;
                default:
                    editText = etSmlNum;

            }
            editText.requestFocus();
        } else {
            if (currEdit != null) {
                currEdit.requestFocus();
            }
        }

        // A listed in goods gets every input disabled. Otherwise only the step buttons and price
        // pickers are re-enabled here, since price field state comes from initUnitView.
        if (unBackIdBool) {
            etFristNum.setEnabled(false);
            etSndNum.setEnabled(false);
            etSmlNum.setEnabled(false);

            etFristPrice.setEnabled(false);
            etSmlPrice.setEnabled(false);
            etSndPrice.setEnabled(false);

            addFrist.setEnabled(false);
            addSnd.setEnabled(false);
            addSml.setEnabled(false);

            cutFrist.setEnabled(false);
            cutSnd.setEnabled(false);
            cutSml.setEnabled(false);

            ivFristSelectPrice.setEnabled(false);
            ivSndSelectPrice.setEnabled(false);
            ivSmlSelectPrice.setEnabled(false);
        } else {
            addFrist.setEnabled(true);
            addSnd.setEnabled(true);
            addSml.setEnabled(true);
            cutFrist.setEnabled(true);
            cutSnd.setEnabled(true);
            cutSml.setEnabled(true);
            ivFristSelectPrice.setEnabled(true);
            ivSndSelectPrice.setEnabled(true);
            ivSmlSelectPrice.setEnabled(true);
        }


    }

    /**
     * Draws the out rows from mOutGoods.unit with dType 0. It does not move focus or update the
     * total; getMoney does that.
     */
    public final void initOutView(boolean first) {
        boolean hasFrist = false, hasSml = false, hasSnd = false;

        boolean unSaleIdBool = false;
        if (unSaleGoodsIdList != null && unSaleGoodsIdList.size() > 0) {
            if (unSaleGoodsIdList.contains(mOutGoods.id)) {
                unSaleIdBool = true;
            }
        }

        if (mOutGoods.unit != null && mOutGoods.unit.size() > 0) {
            for (UnitBean unit : mOutGoods.unit) {
                switch (unit.unit_type) {
                    case 3://大
                        hasFrist = true;
                        initUnitView(unit, tvFristUnitOut, etFristNumOut, etFristPriceOut, ivFristSelectPriceOut, first, addFristOut, cutFristOut, mOutGoods, tvFirstMoneyOut, isEditPriceOut, 0);
                        break;
                    case 2://中
                        hasSnd = true;
                        initUnitView(unit, tvSndUnitOut, etSndNumOut, etSndPriceOut, ivSndSelectPriceOut, first, addSndOut, cutSndOut, mOutGoods, tvSndMoneyOut, isEditPriceOut, 0);
                        break;
                    case 1://小
                        hasSml = true;
                        initUnitView(unit, tvSmlUnitOut, etSmlNumOut, etSmlPriceOut, ivSmlSelectPriceOut, first, addSmlOut, cutSmlOut, mOutGoods, tvSmlMoneyOut, isEditPriceOut, 0);
                        break;

                }
            }
        }

        llFristOut.setVisibility(hasFrist ? View.VISIBLE : View.GONE);
        llSndOut.setVisibility(hasSnd ? View.VISIBLE : View.GONE);
        llSmlOut.setVisibility(hasSml ? View.VISIBLE : View.GONE);

        if (unSaleIdBool) {
            etFristNumOut.setEnabled(false);
            etSndNumOut.setEnabled(false);
            etSmlNumOut.setEnabled(false);

            etFristPriceOut.setEnabled(false);
            etSmlPriceOut.setEnabled(false);
            etSndPriceOut.setEnabled(false);

            addFristOut.setEnabled(false);
            addSndOut.setEnabled(false);
            addSmlOut.setEnabled(false);

            cutFristOut.setEnabled(false);
            cutSndOut.setEnabled(false);
            cutSmlOut.setEnabled(false);

            ivFristSelectPriceOut.setEnabled(false);
            ivSndSelectPriceOut.setEnabled(false);
            ivSmlSelectPriceOut.setEnabled(false);
        } else {
            etFristNumOut.setEnabled(true);
            etSndNumOut.setEnabled(true);
            etSmlNumOut.setEnabled(true);
            addFristOut.setEnabled(true);
            addSndOut.setEnabled(true);
            addSmlOut.setEnabled(true);
            cutFristOut.setEnabled(true);
            cutSndOut.setEnabled(true);
            cutSmlOut.setEnabled(true);
            ivFristSelectPriceOut.setEnabled(true);
            ivSndSelectPriceOut.setEnabled(true);
            ivSmlSelectPriceOut.setEnabled(true);
        }
    }

    /**
     * Built once in bindView from NumInputFilter(4) and shared by every quantity and price field.
     */
    public InputFilter[] numFilters;

    /**
     * Binds one unit row to its UnitBean: quantity text, price text, row money, the steppers and
     * the price picker. It is rerun whenever a row is redrawn, so listeners are replaced rather
     * than added, and the old text watcher is removed through the view tag.
     */
    public final void initUnitView(UnitBean unit, TextView unitName, EditText etNum, EditText etPrice, ImageView ivSelect, boolean first, View addView, View cutView, Goods goods, TextView tvMoney, boolean isEditPrice2, int dType) {
        if (first) {
            etNum.setFilters(numFilters);
            etPrice.setFilters(numFilters);
        }
        // The system keyboard is suppressed on API 21 and above so that only the in-dialog
        // KeyboardView types into these fields.
        if (Build.VERSION.SDK_INT >= 21) {
            etPrice.setShowSoftInputOnFocus(false);
            etNum.setShowSoftInputOnFocus(false);
        }
        // Only the in side (dType 3) grabs focus and opens the keyboard on its default unit's
        // quantity field.
        if (dType == 3 && unit.is_default == 2) {
            etNum.setSelected(true);
            mTargetEditText = etNum;
            etNum.requestFocus();
            keyboardView.setVisibility(View.VISIBLE);
        }

        unitName.setText(unit.unit_name);

        // The previous watcher is removed before setText, so redrawing does not stack watchers or
        // write the new text through an old watcher into a stale UnitBean.
        Object tag = etNum.getTag();
        if (tag != null && tag instanceof TextWatcher) {
            etNum.removeTextChangedListener(((TextWatcher) tag));
        }
        etNum.setText(unit.num);

        etPrice.setText(unit.price);

        // Row money is quantity times price. For example, quantity "2" at price "3.5" shows 7; a
        // zero or empty quantity shows nothing.
        if (!BigDecimalUtil.isZero(unit.num)) {
            tvMoney.setText(BigDecimalUtil.toString(BigDecimalUtil.mul(unit.num, unit.price)));
        } else {
            tvMoney.setText("");
        }

        // Updates the UnitBean only while the field has focus. Text set by code, such as from the
        // steppers after clearFocus or during a redraw, is ignored, because those paths update the
        // bean themselves.
        AddGoodsTextWatcher textWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etNum.hasFocus()) {
                    unit.num = s.toString();
                    tvMoney.setText(BigDecimalUtil.toString(BigDecimalUtil.mul(unit.num, unit.price)));
                    getMoney(goods);
                }
            }
        };
        etNum.addTextChangedListener(textWatcher);

        etNum.setTag(textWatcher);
        // Tapping an already focused field reopens the keyboard after it was closed with the close
        // key. Returning false keeps normal touch handling such as moving the cursor.
        etNum.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && etNum.hasFocus()) {
                keyboardView.setVisibility(View.VISIBLE);
            }
            return false;
        });

        // Gaining focus makes this field the keyboard's target and shows the keyboard; the
        // selected state drives the field's highlight.
        etNum.setOnFocusChangeListener((v, hasFocus) -> {
            XLog.e("MSG", "etSmlNum hasfocus=" + hasFocus, new Object[0]);
            if (!hasFocus) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
                mTargetEditText = etNum;
                keyboardView.setVisibility(View.VISIBLE);
            }
        });


        // Captured as locals so the picker and listeners use the prices present when the row was
        // drawn.
        final String schemePrice = unit.scheme_price;
        final String sellPrice = unit.sell_price;
        final String beforePrice = unit.before_price;
        final String returnPrice = unit.return_price;
        final String channelPrice = unit.channel_price;

        // The price field is read-only when editing is off and no scheme price applies, or for
        // dType 5; the bound checks and picker are set up only otherwise.
        boolean hasScheme = !TextUtils.isEmpty(schemePrice) && dType == 1;
        if (!isEditPrice2 && !hasScheme || dType == 5) {
            etPrice.setEnabled(false);
            ivSelect.setVisibility(View.GONE);
        } else {

            // Zero means no bound. dType 2 and 3 have none, dType 1 with a scheme price uses the
            // scheme limits, and other types use the min and max sell price. An empty limit string
            // becomes 0, which turns that side off.
            BigDecimal tempPriceMax;
            BigDecimal tempPriceMin;
            if (dType == 2) {
                tempPriceMax = BigDecimal.ZERO;
                tempPriceMin = BigDecimal.ZERO;
            } else {
                if (!TextUtils.isEmpty(schemePrice) && dType == 1) {
                    tempPriceMax = new BigDecimal(TextUtils.isEmpty(unit.scheme_max_price) ? "0" : unit.scheme_max_price);
                    tempPriceMin = new BigDecimal(TextUtils.isEmpty(unit.scheme_min_price) ? "0" : unit.scheme_min_price);
                } else if (dType == 3) {
                    tempPriceMax = BigDecimal.ZERO;
                    tempPriceMin = BigDecimal.ZERO;
                } else {
                    tempPriceMax = new BigDecimal(TextUtils.isEmpty(unit.max_sell_price) ? "0" : unit.max_sell_price);
                    tempPriceMin = new BigDecimal(TextUtils.isEmpty(unit.min_sell_price) ? "0" : unit.min_sell_price);
                }
            }

            final BigDecimal priceMax = tempPriceMax, priceMin = tempPriceMin;

            etPrice.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP && etPrice.hasFocus()) {
                    keyboardView.setVisibility(View.VISIBLE);
                }
                return false;
            });

            // Price input is validated when the field loses focus, which is why the steppers,
            // confirm and the child switch clear focus first.
            etPrice.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    v.setSelected(false);
                    if (BigDecimalUtil.isNumeric(etPrice.getText().toString())) {
                        BigDecimal bigDecimal = new BigDecimal(etPrice.getText().toString());
                        // Example with min 5 and max 10: typing 4 shows the "above 5" message,
                        // typing 12 shows the "5~10" range message, and typing 7 is accepted.
                        boolean min = priceMin.compareTo(BigDecimal.ZERO) > 0 && bigDecimal.compareTo(priceMin) < 0;
                        boolean max = priceMax.compareTo(BigDecimal.ZERO) > 0 && bigDecimal.compareTo(priceMax) > 0;
                        if (min || max) {
                            if (min) {
                                ToastUtils.showToast("价格应该高于" + priceMin.toString());
                            } else {
                                ToastUtils.showToast("价格应该在" + priceMin.toString() + "~" + priceMax.toString() + "范围内");
                            }
                            // A rejected price puts back the last accepted price, so the row money
                            // keeps using the old value.
                            etPrice.setText(unit.price);
                        } else {
                            // An accepted price is stored and, with automatic conversion on,
                            // spread to the goods' other units.
                            unit.price = etPrice.getText().toString();
                            changePrice(unit, dType);
                        }

                        tvMoney.setText(BigDecimalUtil.toString(BigDecimalUtil.mul(unit.num, unit.price)));
                        getMoney(goods);

                    } else {
                        // Non-numeric text, including an empty field, keeps the old price in the
                        // bean while the field keeps the text.
                        ToastUtils.showToast("请输入价格");
                    }
                } else {
                    v.setSelected(true);
                    mTargetEditText = etPrice;
                    keyboardView.setVisibility(View.VISIBLE);
                }
            });


            // In goods with give_type above 1 always have a fixed price and no picker.
            if (dType == 3 && mGoods.give_type > 1) {
                etPrice.setEnabled(false);
                ivSelect.setVisibility(View.GONE);
            } else {
                etPrice.setEnabled(isEditPrice2);
            }

            // The picker is offered only without a scheme price and when a previous or channel
            // price exists. The sale price is added when present, and the in side always adds the
            // return price.
            if (TextUtils.isEmpty(schemePrice)) {
                if (TextUtils.isEmpty(beforePrice) &&
                        TextUtils.isEmpty(channelPrice)) {
                    ivSelect.setVisibility(View.GONE);
                } else {
                    if (!(dType == 3 && mGoods.give_type > 1)) {
                        ivSelect.setVisibility(View.VISIBLE);
                    }
                    List<String> stringList = new ArrayList<>();
                    if (!TextUtils.isEmpty(beforePrice)) {
                        stringList.add("前次价：" + beforePrice);
                    }

                    if (!TextUtils.isEmpty(channelPrice)) {
                        stringList.add("渠道价：" + channelPrice);
                    }
                    if (!TextUtils.isEmpty(sellPrice)) {
                        stringList.add("销售价：" + sellPrice);
                    }
                    if (dType == 3) {
                        stringList.add("退货价：" + returnPrice);
                    }
                    // The list is built when the row is drawn, but the popup is made on each tap.
                    // A picked price is applied directly, without the min/max check or changePrice
                    // that the focus-lost path runs.
                    ivSelect.setOnClickListener(v -> {
                        spinerPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, view, position, id) -> {
                            // Each popup entry is "label：value" with a full-width colon, so the
                            // part after it is the price. The sale price entry is added only when
                            // it is not empty, and the return price entry only for dType 3.
                            final String price = spinerPopWindow.getList().get(position).split("：")[1];
                            etPrice.setText(price);
                            unit.price = etPrice.getText().toString();
                            tvMoney.setText(BigDecimalUtil.toString(BigDecimalUtil.mul(unit.num, unit.price)));
                            getMoney(goods);

                            spinerPopWindow.dismiss();
                        });
                        spinerPopWindow.setList(stringList);
                        // The popup is twice as wide as the price field so the labelled prices
                        // fit.
                        spinerPopWindow.setWidth(etPrice.getWidth() * 2);
                        spinerPopWindow.showInDialog(etPrice);

                    });
                }
            } else {
                ivSelect.setVisibility(View.GONE);
            }
        }

        // A scheme price always leaves the field enabled, whatever the editing flags decided
        // above.
        if (hasScheme) {
            etPrice.setEnabled(true);
        }

        // Clearing focus first commits any typed price and makes the watcher ignore the setText
        // below. The count rises by 1 at 4 decimal places, for example "2.5" becomes "3.5".
        addView.setOnClickListener(v -> {
            clearFocus();
            unit.num = BigDecimalUtil.toString(BigDecimalUtil.add(unit.num, "1"), 4);
            etNum.setText(unit.num);
            tvMoney.setText(BigDecimalUtil.toString(BigDecimalUtil.mul(unit.num, unit.price)));
            getMoney(goods);
        });

        // Subtracts 1 only when the count is at least 1, so it cannot go negative. For example
        // "1.5" becomes "0.5", and "0.5" stays as it is.
        cutView.setOnClickListener(v -> {
            clearFocus();
            String currNum = unit.num;

            //大于等于1
            if (BigDecimalUtil.compare(BigDecimal.ONE, currNum) <= 0) {

                unit.num = BigDecimalUtil.toString(BigDecimalUtil.sub(currNum, "1"), 4);
                etNum.setText(unit.num);
                tvMoney.setText(BigDecimalUtil.toString(BigDecimalUtil.mul(unit.num, unit.price)));
                getMoney(goods);
            }
        });


    }

    /**
     * Loaded in onCreate from flag_change_price; when false, a changed price touches only its own
     * unit.
     */
    public boolean isAutoPrice = false;//修改价格自动计算

    /**
     * Recomputes the other units' prices from one changed unit, using goods_cv as each unit's
     * conversion factor. dType 0 works on the out goods and its out fields; any other dType works
     * on the in goods and its in fields.
     */
    public final void changePrice(UnitBean mUnit, int dType) {
        if (!isAutoPrice)
            return;
        ArrayList<UnitBean> unit = mGoods.unit;
        if (dType == 0) {
            unit = mOutGoods.unit;
        }

        // A goods with one unit has nothing to convert.
        if (unit.size() == 1) return;

        // From the small unit, every other unit is the small price times its own factor. For
        // example, small 2 with a middle factor of 6 and a big factor of 24 gives 12 and 48.
        switch (mUnit.unit_type) {
            case 1://小单位
                for (UnitBean bean : unit) {
                    if (bean.unit_type != mUnit.unit_type) {
                        bean.price = BigDecimalUtil.toString(BigDecimalUtil.mul(mUnit.price, bean.goods_cv), 4);
                        if (dType == 3) {
                            if (bean.unit_type == 2) {
                                etSndPrice.setText(bean.price);
                            } else {
                                etFristPrice.setText(bean.price);
                            }
                        } else {
                            if (bean.unit_type == 2) {
                                etSndPriceOut.setText(bean.price);
                            } else {
                                etFristPriceOut.setText(bean.price);
                            }
                        }
                    }
                }
                break;
            case 2://中单位
                // From the middle unit, the small price is the middle price divided by the middle
                // factor, and the big price is that result times the big factor. For example, 12
                // with factor 6 gives small 2, and with a big factor of 24 the big price is 48.
                // Without a small unit the quotient stays 0, so the big price becomes 0.
                BigDecimal divPrice = BigDecimal.ZERO;// mUnit.price/中换算

                for (UnitBean bean : unit) {
                    if (bean.unit_type == 1) {
                        divPrice = BigDecimalUtil.div(mUnit.price, mUnit.goods_cv, 4);
                        bean.price = BigDecimalUtil.toString(divPrice, 4);
                        if (dType == 3) {
                            etSmlPrice.setText(bean.price);
                        } else {
                            etSmlPriceOut.setText(bean.price);
                        }
                        break;
                    }
                }
                for (UnitBean bean : unit) {
                    if (bean.unit_type == 3) {
                        bean.price = BigDecimalUtil.toString(BigDecimalUtil.mul(divPrice, bean.goods_cv), 4);
                        if (dType == 3) {
                            etFristPrice.setText(bean.price);
                        } else {
                            etFristPriceOut.setText(bean.price);
                        }
                        break;
                    }
                }
                break;
            case 3://大单位
                // From the big unit the same two steps run, with the middle unit taking the small
                // price times its factor.
                divPrice = BigDecimal.ZERO;// mUnit.price/大换算

                for (UnitBean bean : unit) {
                    if (bean.unit_type == 1) {
                        divPrice = BigDecimalUtil.div(mUnit.price, mUnit.goods_cv, 4);
                        bean.price = BigDecimalUtil.toString(divPrice, 4);
                        if (dType == 3) {
                            etSmlPrice.setText(bean.price);
                        } else {
                            etSmlPriceOut.setText(bean.price);
                        }
                        break;
                    }
                }
                for (UnitBean bean : unit) {
                    if (bean.unit_type == 2) {
                        bean.price = BigDecimalUtil.toString(BigDecimalUtil.mul(divPrice, bean.goods_cv), 4);
                        if (dType == 3) {
                            etSndPrice.setText(bean.price);
                        } else {
                            etSndPriceOut.setText(bean.price);
                        }
                        break;
                    }
                }
                break;
        }


    }

    public final void initViewType() {
        // The only work done when the type changes is restoring or clearing both goods from the
        // order list.
        checkGoods();
    }

    /**
     * Restores the in line (same id, bill_type 6) and the out line (same id, bill_type 7) from
     * goodsList, ignoring child ids, so the last match wins. A goods not found has its prices,
     * quantities and money cleared, so the network responses refill the prices.
     */
    public final void checkGoods() {
        boolean hasIn = false, hasOut = false;
        if (goodsList != null && goodsList.size() > 0) {
            Gson gson = GsonFactory.getSingletonGson();

            for (Goods goods : goodsList) {
                if (goods.id.equals(mGoods.id) && goods.bill_type == 6) {
                    mGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                    // The copies get key 0; changeChild zeroes key the same way when a child has
                    // no order line.
                    mGoods.key = 0L;
                    hasIn = true;
                }
                if (goods.id.equals(mOutGoods.id) && goods.bill_type == 7) {
                    mOutGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                    mOutGoods.key = 0L;
                    hasOut = true;
                }
            }


        }

        if (!hasIn && mGoods != null) {
            if (mGoods.unit != null) {
                for (UnitBean bean : mGoods.unit) {
                    bean.price = null;
                    bean.num = null;
                }
            }
            mGoods.goods_money = null;
        }

        if (!hasOut && mOutGoods != null) {
            if (mOutGoods.unit != null) {
                for (UnitBean bean : mOutGoods.unit) {
                    bean.price = null;
                    bean.num = null;
                }
            }
            mOutGoods.goods_money = null;
        }
    }

    /**
     * Does nothing if any ExChangeGoodsInfoDialog is already among the manager's fragments, so
     * this path attaches at most one.
     */
    public BaseDialogFragment show() {
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ExChangeGoodsInfoDialog) {
                    return this;
                }
            }
        }
        show(mFragmentManager);
        return this;
    }


    /**
     * The fragment is stored as the IAddGoodsCallBack that saveToSql, confirm and the keyboard's
     * submit key call.
     */
    public ExChangeGoodsInfoDialog setCallBack(ExchangeFragment callBack) {
        this.callBack = callBack;
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // Close dismisses without calling back, so edits made in the dialog are dropped.
        switch (v.getId()) {
            case R.id.tv_reset:
                dismissDialogFragment();
                break;
            // Confirm commits any focused price, then runs the same stock check as saveToSql. The
            // dialog is dismissed only when the goods are sent, and on a failed check it stays
            // open.
            case R.id.tv_search:
                clearFocus();
                if (isEditOrder || SaleUtils.checkStockNum(type, mOutGoods, stockNum, mIsMinus, mIsLimitOrder)) {
                    if (callBack != null)
                        callBack.addGoodsCallBack(false, mGoods, isBarcode, mOutGoods);
                    dismissDialogFragment();
                }
                break;
            // The out-goods popup is built once over linkGoodsList. Picking a different goods
            // copies it, resets its child picker and requests its stock and prices, which redraws
            // the out rows.
            case R.id.ll_out_goods_name:
                if (spOutGoods == null) {
                    spOutGoods = new SpinerPopWindow<>(getActivity(), linkGoodsList, (parent, view, position, id) -> {
                        final Goods goods = linkGoodsList.get(position);
                        if (!goods.id.equals(mOutGoods.id)) {
                            mOutGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                            tvOutName.setText(mOutGoods.goods_name);
                            spOutGoods.dismiss();
                            initOutChild();
                            getOutGoodsInfo();
                        } else {
                            spOutGoods.dismiss();
                        }
                    }, true);
                }
                spOutGoods.setWidth(llOutGoodsName.getWidth());
                spOutGoods.showAsDropDown(tvOutName);
                break;
            // The child popup is built lazily and discarded by initOutChild whenever the out goods
            // changes.
            case R.id.ll_out_child_name:
                if (spOutGoodsChild == null) {
                    spOutGoodsChild = new SpinerPopWindow<>(getActivity(), mOutGoods.child, (parent, view, position, id) -> {
                        final MoreTasteBean bean = mOutGoods.child.get(position);
                        if (!mOutGoods.goods_child_id.equals(bean.id)) {
                            tvOutChildName.setText(bean.attr);
                            mOutGoods.goods_child_id = bean.id;
                            mOutGoods.goods_child_attr = bean.attr;
                            initChildCode(bean, mOutGoods.unit);

                            // After a child change, an existing out line for that child replaces
                            // the out goods and the rows are redrawn. Otherwise the quantities
                            // entered for the previous child stay in place.
                            boolean hasSel = false;
                            if (goodsList != null && goodsList.size() > 0) {
                                for (Goods goods : goodsList) {
                                    if (goods.id.equals(mOutGoods.id) && goods.goods_child_id.equals(mOutGoods.goods_child_id) && goods.bill_type == 7) {
                                        hasSel = true;
                                        mOutGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                                    }
                                }
                            }

                            if (hasSel)
                                initOutView(false);
                        }
                        spOutGoodsChild.dismiss();

                    }, true);
                }
                spOutGoodsChild.setWidth(llOutChildName.getWidth());
                spOutGoodsChild.showAsDropDown(tvOutChildName);

                break;
        }
    }

    /**
     * Clearing focus fires the focused field's focus-lost listener, which validates and stores a
     * typed price.
     */
    public final void clearFocus() {
        View currentFocus = getDialog().getWindow().getDecorView().findFocus();
        if (currentFocus != null)
            currentFocus.clearFocus();
    }

    /**
     * Asks for stock and prices of the in goods. With no in goods it shows a failure message and
     * closes the dialog instead.
     */
    public void getGoodsInfo() {
        if (mGoods == null) {
            ToastUtils.showToast("获取商品信息失败");
            dismissDialogFragment();
            return;
        }
        int billType = 0;
        String activity_priceStr = null;
        // Type 6 asks for bill type 7 prices; all other types send 0.
        if (type == 6) {
            billType = 7;
        } else if (type == 8) {
            List<PreGoodsPrice> activity_price = new ArrayList<>();
            PreGoodsPrice preGoodsPrice = new PreGoodsPrice();
            preGoodsPrice.goods_id = mGoods.id;
            List<String> orders = new ArrayList<>();
            orders.add(mOrderId);
            preGoodsPrice.activity_id = orders;
            activity_price.add(preGoodsPrice);
            activity_priceStr = GsonFactory.getSingletonGson().toJson(activity_price);
        }


        // The request is bound to the dialog's lifecycle. Both outcomes set hasGetPrices, but only
        // a successful response with data calls initGoodsPrice.
        NetWork.getGoodsStockAndPrices(mPreId, mGoods.id, shopId, stockId, billType, activity_priceStr, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                hasGetPrices = true;
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                hasGetPrices = true;
                if (result.code == 200) {
                    if (result.data != null && result.data.size() > 0) {
                        GoodsStock bean = result.data.get(0);
                        // Only the first stock entry is used; GoodUnitUtil.initUnitId aligns its
                        // unit ids with the goods' units before matching.
                        GoodUnitUtil.initUnitId(bean, mGoods);
                        //有库存
                        if (!hasGetPricesOut) {
                            // The in goods writes the stock label only if the out answer has not
                            // arrived, so the out goods' stock wins whichever request finishes
                            // last.
                            if (!TextUtils.isEmpty(bean.depot_stock_num_text)) {
                                tvGoodsStock.setText((mOrderType == 0 || mOrderType == 10 ? "(车存：" : "(库存：") + bean.depot_stock_num_text + ")");
                            } else {
                                tvGoodsStock.setText((mOrderType == 0 || mOrderType == 10 ? "(暂无车存)" : "(暂无库存)"));
                            }
                        }
                        tvGoodsPrices.setText(bean.suggest_price + "/" + bean.suggest_unit_name);
                        // stockNum follows the same rule, because the stock check is made on the
                        // out goods.
                        if (!hasGetPricesOut) {
                            stockNum = bean.depot_stock_num;
                        }
                        if (bean.unit != null && bean.unit.size() > 0) {
                            // Server units are matched to goods units by unit id. Each price kind
                            // is copied, and the server's last price is stored as before_price for
                            // the picker.
                            for (GoodsStock.UnitBean unit : bean.unit) {
                                for (UnitBean goodsUnit : mGoods.unit) {
                                    if (unit.unit_id.equals(goodsUnit.id)) {
                                        goodsUnit.sell_price = unit.sell_price;
                                        goodsUnit.scheme_price = unit.scheme_price;
                                        goodsUnit.channel_price = unit.channel_price;
                                        goodsUnit.before_price = unit.last_price;
                                        goodsUnit.scheme_max_price = unit.scheme_max_price;
                                        goodsUnit.scheme_min_price = unit.scheme_min_price;
                                        goodsUnit.return_price = unit.return_price;
                                        // The return price fills a unit price only when it is
                                        // empty, so a price restored from an order line is kept.
                                        if (TextUtils.isEmpty(goodsUnit.price)) {
                                            goodsUnit.price = getPrice(unit, 3);
                                        }
                                        // The return price is also kept per unit type in
                                        // fristPrice, sndPrice and smlPrice.
                                        switch (unit.unit_type) {
                                            case 3://大
                                                fristPrice = getPrice(unit, 3);
                                                break;
                                            case 2://中
                                                sndPrice = getPrice(unit, 3);
                                                break;
                                            case 1://小
                                                smlPrice = getPrice(unit, 3);
                                                break;

                                        }
                                    }
                                }
                            }
                        }
                        // The in rows are first drawn here, once prices are present; hasInitPrice
                        // stops later calls from redrawing them.
                        initGoodsPrice();

                    }
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Asks for stock and prices of the out goods with bill type 0 and no activity data. It runs
     * from bindView and again whenever another linked goods is picked.
     */
    public void getOutGoodsInfo() {
        if (mOutGoods == null) {
            ToastUtils.showToast("获取商品信息失败");
            dismissDialogFragment();
            return;
        }

        NetWork.getGoodsStockAndPrices(mPreId, mOutGoods.id, shopId, stockId, 0, null, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                hasGetPricesOut = true;
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                hasGetPricesOut = true;
                if (result.code == 200) {
                    if (result.data != null && result.data.size() > 0) {
                        GoodsStock bean = result.data.get(0);
                        // These flags are set only from the out goods' response and are used by
                        // every stock check.
                        mIsMinus = bean.is_minus;
                        mIsLimitOrder = bean.is_limit_order;
                        GoodUnitUtil.initUnitId(bean, mOutGoods);
                        //有库存
                        if (!(TextUtils.isEmpty(bean.depot_stock_num_text))) {
                            tvGoodsStock.setText((mOrderType == 0 || mOrderType == 10 ? "(车存：" : "(库存：") + bean.depot_stock_num_text + ")");
                        } else {
                            tvGoodsStock.setText((mOrderType == 0 || mOrderType == 10 ? "(暂无车存)" : "(暂无库存)"));
                        }
                        tvGoodsPrices.setText(bean.suggest_price + "/" + bean.suggest_unit_name);
                        // The out goods always sets the stock label and stockNum, overriding what
                        // the in goods wrote.
                        stockNum = bean.depot_stock_num;
                        if (bean.unit != null && bean.unit.size() > 0) {
                            for (GoodsStock.UnitBean unit : bean.unit) {
                                for (UnitBean goodsUnit : mOutGoods.unit) {
                                    if (unit.unit_id.equals(goodsUnit.id)) {
                                        goodsUnit.sell_price = unit.sell_price;
                                        goodsUnit.scheme_price = unit.scheme_price;
                                        goodsUnit.channel_price = unit.channel_price;
                                        goodsUnit.before_price = unit.last_price;
                                        goodsUnit.scheme_max_price = unit.scheme_max_price;
                                        goodsUnit.scheme_min_price = unit.scheme_min_price;
                                        goodsUnit.return_price = unit.return_price;
                                        // Out units get the deposit price for mOrderId when one
                                        // matches, otherwise the sale price, again only where no
                                        // price is set yet.
                                        if (TextUtils.isEmpty(goodsUnit.price)) {
                                            goodsUnit.price = getPrice(unit, 1);
                                        }
                                        switch (unit.unit_type) {
                                            case 3://大
                                                fristPriceOut = getPrice(unit, 1);
                                                break;
                                            case 2://中
                                                sndPriceOut = getPrice(unit, 1);
                                                break;
                                            case 1://小
                                                smlPriceOut = getPrice(unit, 1);
                                                break;

                                        }
                                    }
                                }
                            }
                        }
                        // Redraws the out rows and recomputes their money each time a response
                        // arrives.
                        initOutGoodsPrice();

                    }
                }
            }
        }, bindToLifecycle());
    }

    /**
     * dType 3 returns the unit's return price. Any other dType returns the deposit price whose
     * activity id equals mOrderId; the first match is used, and the unit's sale price is the
     * fallback when mOrderId is null or nothing matches.
     */
    public final String getPrice(GoodsStock.UnitBean bean, int dType) {
        if (dType == 3) {
            return GoodUnitUtil.getReturnPrice(bean);
        } else {
            if (bean.deposit_price != null && bean.deposit_price.size() > 0)  //进行定金比较
            {
                for (GoodsStock.DepositPrice depositPrice : bean.deposit_price) {
                    if (mOrderId != null && depositPrice.activity_id.equals(mOrderId)) {
                        return depositPrice.goods_price;
                    }
                }
            }
            return GoodUnitUtil.getSalePrice(bean);
        }
    }

    /**
     * Sums quantity times price over the given goods' units into its goods_money, then shows the
     * out money minus the field mGoods' money, which the parameter shadows. For example, in units
     * 2 × 3 = 6 and out 1 × 10 = 10 give a difference of 4.
     */
    public final void getMoney(Goods mGoods) {
        BigDecimal subMoney = new BigDecimal("0");
        if (mGoods.unit != null && mGoods.unit.size() > 0) {
            for (UnitBean bean : mGoods.unit) {
                subMoney = BigDecimalUtil.add(subMoney, BigDecimalUtil.mul(bean.num, bean.price));
            }
        }
        mGoods.goods_money = BigDecimalUtil.toString(subMoney);
        tvCountMoney.setText(BigDecimalUtil.toString2(BigDecimalUtil.sub(mOutGoods.goods_money, this.mGoods.goods_money)));
    }


    /**
     * Press and release need no handling; only onKey reacts to the keyboard.
     */
    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    /**
     * Key -3 hides the keyboard and -4 runs the same stock check and submit as confirm. Every
     * other code edits mTargetEditText, and each edit passes through the quantity watcher while
     * that field has focus.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == -3)//关闭键盘
        {
            keyboardView.setVisibility(View.GONE);
            return;
        } else if (primaryCode == -4) {//提交
            clearFocus();
            if (isEditOrder || SaleUtils.checkStockNum(type, mOutGoods, stockNum, mIsMinus, mIsLimitOrder)) {
                if (callBack != null)
                    callBack.addGoodsCallBack(false, mGoods, isBarcode, mOutGoods);
                dismissDialogFragment();
            }
            return;
        }

        // Before any field has been targeted, editing keys are ignored.
        if (mTargetEditText == null) return;

        // Focus is given back to the target so the watcher and focus-lost validation keep working
        // for typed keys.
        if (mTargetEditText != null && !mTargetEditText.hasFocus()) {
            mTargetEditText.requestFocus();
        }
        Editable editable = mTargetEditText.getText();
        // The selection start can be past the end when text was selected backwards, so every
        // branch checks the order.
        int end = mTargetEditText.getSelectionEnd();
        int start = mTargetEditText.getSelectionStart();
        XLog.e("MSG", "start = " + start + ",end = " + end, new Object[0]);
        if (primaryCode == -6) {//清空
            mTargetEditText.setText("");
        } else if (primaryCode == -5)//删除
        {
            // With a selection the whole range is removed; otherwise the character before the
            // cursor is removed, and nothing happens at position 0.
            if (editable != null && editable.length() > 0) {
                if (start != end) {
                    if (start > end) {
                        editable.delete(end, start);
                    } else {
                        editable.delete(start, end);
                    }
                } else {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            }
        } else {
            // Typing over a selection replaces it: the range is deleted, then the key's character
            // is inserted at the lower bound of the selection.
            if (start != end) {
                if (start > end) {
                    editable.delete(end, start);
                } else {
                    editable.delete(start, end);
                }
            }
            // Each key code is taken as the character to insert. For example, with "12" and the
            // cursor at the end, the key for the character '5' gives "125".
            editable.insert(Math.min(start, end), Character.toString(
                    (char) primaryCode));
        }
    }

    /**
     * Text keys are not used; every key arrives as a single code in onKey.
     */
    @Override
    public void onText(CharSequence text) {

    }

    /**
     * Swipe gestures on the keyboard are ignored.
     */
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
