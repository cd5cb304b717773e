/*
 * Shows one goods item in a centred dialog where the user enters quantities for up to three unit
 * levels (large, middle, small), picks a child variant, and confirms. bindView drives setup: it
 * reads display flags, builds the child list, starts an asynchronous stock request and, when the
 * first unit has no price, an asynchronous price request before filling the unit rows in
 * initUnitView. goodsBean is the shared state that every step reads and writes, and it is replaced
 * by a Gson copy when the variant changes. Confirming or switching variants writes the typed
 * numbers back into goodsBean and hands it to addGoodsResult.
 */
package com.bradelor.prize.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.bean.OKGoodsStockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;
import com.bradelor.sale.adapter.SaleGoodsChildAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Callers configure it through the chained setters before show(), because bindView reads
 * goodsBean, type, stockId, inStock and stockName when the view is built.
 */
public class ApplyGoodsInfoDialog extends BaseDialogFragment implements View.OnClickListener {
    public boolean mIsCancelOutside = false;
    public float mDimAmount;
    public int mHeight;
    public FragmentManager mFragmentManager;
    public TextView tvGoodsName;
    public TextView tvGoodsStock;
    public TextView tvGoodsUnit;
    public TextView tvSmlUnit;
    public TextView tvSndUnit;
    public TextView tvFristUnit;
    public TextView tvFristPrice;
    public TextView tvSndPrice;
    public TextView tvSmlPrice;
    public EditText etFristNum;
    public EditText etSmlNum;
    public EditText etSndNum;
    public LinearLayout llFrist;
    public LinearLayout llSml;
    public LinearLayout llSnd;
    public View addFirst;
    public View addSnd;
    public View addSml;
    public View cutFirst;
    public View cutSnd;
    public View cutSml;
    public RecyclerView rcvChild;
    public TextView tvActionName;
    public TextView tvStockNumName;
    public TextView tvStockName;
    public TextView tvCarStockNum;
    /**
     * Used only to deep-copy Goods objects by serialising to JSON and parsing back.
     */
    public Gson gson;
    public boolean mShowCarNum;
    /**
     * Also decides whether checkNum() checks the entered amount against stock at all, not only
     * whether the depot count is shown.
     */
    public boolean mShowDepotNum;
    public List<Goods> goodsList;
    public SaleGoodsChildAdapter childAdapter;

    public IAddGoodsCallBack addGoodsResult; //选择商品数量返回
    public boolean isBarCode;
    public boolean isReturn;
    public Goods goodsBean;
    /**
     * Depot id sent as the second argument of both network calls; 0 makes getGoodsInfo fall back
     * to the "car_stock_id" preference, but getGoodsDbPrice still sends "0".
     */
    public int inStock;
    /**
     * Sent as the first argument of both replenishStock and getGoodsPrice.
     */
    public int stockId; //商品要对应的仓库
    public String stockName;
    /**
     * 13 switches the labels to transfer wording and skips the hide-count preferences; the value
     * is also passed to GoodUnitUtil.getPrice.
     */
    public int type;
    /**
     * Runs the delayed soft-input request; dismissDialogFragment clears its queue so that post
     * cannot fire after the dialog is gone.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared watcher on all three quantity fields, kept so initUnitView can detach it before
     * rewriting the text.
     */
    private AddGoodsTextWatcher numWatcher;

    /**
     * The stored manager is what the no-argument show() uses, so this factory is the expected
     * entry point.
     */
    public static ApplyGoodsInfoDialog create(FragmentManager manager) {
        ApplyGoodsInfoDialog dialog = new ApplyGoodsInfoDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    /**
     * Height and dim come from base-class defaults; onCreate may overwrite them with saved values.
     */
    public ApplyGoodsInfoDialog() {
        super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
        gson = GsonFactory.getSingletonGson();
        //默认可以看到
        mShowCarNum = true;
        mShowDepotNum = true;
    }

    public ApplyGoodsInfoDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public ApplyGoodsInfoDialog setType(int type) {
        this.type = type;
        return this;
    }

    public ApplyGoodsInfoDialog setIsBarCode(boolean isBarCode) {
        this.isBarCode = isBarCode;
        return this;
    }

    public ApplyGoodsInfoDialog setIsReturn(boolean isReturn) {
        this.isReturn = isReturn;
        return this;
    }

    public ApplyGoodsInfoDialog setInStock(int stockId) {
        this.inStock = stockId;
        return this;
    }

    /**
     * stockName is shown in bindView with a full-width colon appended, so it must be set before
     * the view is built.
     */
    public ApplyGoodsInfoDialog setStockInfo(int stockId, String stockName) {
        this.stockId = stockId;
        this.stockName = stockName;
        return this;
    }

    public ApplyGoodsInfoDialog setAddGoodsResult(IAddGoodsCallBack addGoodsResult) {
        this.addGoodsResult = addGoodsResult;
        return this;
    }

    public ApplyGoodsInfoDialog setGoodsBean(Goods goodsBean, int position) {
        this.goodsBean = goodsBean;
        return this;
    }

    public ApplyGoodsInfoDialog setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    /**
     * The position is set to centre before super.onCreate so the base class sees it during
     * creation; saved values use the same keys that onSaveInstanceState writes.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_apply_info;
    }

    /**
     * Setup order matters: the null check on goodsBean must run before initChild and getGoodsInfo,
     * which both read it, and initUnitView runs either now or after the price request returns.
     */
    @Override
    public void bindView(View v) {
        tvGoodsName = v.findViewById(R.id.tv_goods_name);
        tvGoodsStock = v.findViewById(R.id.tv_goods_stock);
        tvFristUnit = v.findViewById(R.id.tv_frist_unit);
        tvGoodsUnit = v.findViewById(R.id.tv_goods_unit);
        tvSmlUnit = v.findViewById(R.id.tv_sml_unit_name);
        tvSndUnit = v.findViewById(R.id.tv_snd_unit_name);

        tvFristPrice = v.findViewById(R.id.tv_frist_price);
        tvSndPrice = v.findViewById(R.id.tv_snd_price);
        tvSmlPrice = v.findViewById(R.id.tv_sml_price);

        etFristNum = v.findViewById(R.id.et_frist_num);
        etSmlNum = v.findViewById(R.id.et_sml_num);
        etSndNum = v.findViewById(R.id.et_snd_num);

        llFrist = v.findViewById(R.id.ll_frist_unit);
        llSml = v.findViewById(R.id.ll_sml_unit);
        llSnd = v.findViewById(R.id.ll_snd_unit);
        LinearLayout llStock = v.findViewById(R.id.ll_stock_down);
        tvActionName = v.findViewById(R.id.tv_action_name);
        tvStockNumName = v.findViewById(R.id.tv_stock_num);
        tvStockName = v.findViewById(R.id.tv_stock_name);
        tvCarStockNum = v.findViewById(R.id.tv_car_stock);
        //加减号
        addFirst = v.findViewById(R.id.iv_frist_unit_add);
        addSnd = v.findViewById(R.id.iv_snd_unit_add);
        addSml = v.findViewById(R.id.iv_sml_unit_add);

        cutFirst = v.findViewById(R.id.iv_frist_unit_cut);
        cutSnd = v.findViewById(R.id.iv_snd_unit_cut);
        cutSml = v.findViewById(R.id.iv_sml_unit_cut);

        rcvChild = v.findViewById(R.id.rcv_child);

        tvStockName.setText(stockName + "：");

        v.findViewById(R.id.back).setOnClickListener(this);
        v.findViewById(R.id.confirm).setOnClickListener(this);

        // When type is 13 both flags keep their default of true; otherwise the stored string "1"
        // means show and any other value hides.
        if (type != 13) {
            //判断是否隐藏可用库存
            mShowCarNum = SharedPref.getInstance(getContext()).getString("flag_hide_carnum", "1").equals("1");
            mShowDepotNum = SharedPref.getInstance(getContext()).getString("flag_hide_depotnum", "1").equals("1");
        }

        // Without a goods item nothing can be shown, so the dialog closes and skips all further
        // setup.
        if (goodsBean == null) {
            dismissDialogFragment();
            return;
        }
        initChild();

        getGoodsInfo();

        // Runs after getGoodsInfo starts, so these label changes are in place before its response
        // can write the counts.
        if (type == 13) {
            tvActionName.setText("调拨数量");
            tvStockNumName.setText("入货仓库：");
            tvStockName.setText("出货仓库：");
        }
        // The same filter array is shared by all three quantity fields, so they follow one input
        // rule.
        InputFilter[] filters = {new NumInputFilter(4)};
        String des = goodsBean.specs;
        if (TextUtils.isEmpty(des)) {
            tvGoodsName.setText(goodsBean.goods_name);
        } else {
            tvGoodsName.setText(goodsBean.goods_name + "(" + des + ")");
        }

        etSmlNum.setFilters(filters);
        etFristNum.setFilters(filters);
        etSndNum.setFilters(filters);

        tvGoodsUnit.setText(GoodConvertUtils.format(goodsBean.goods_convert, goodsBean.unit));

        // Only the first unit's price is tested; if it is empty, the rows are filled after the
        // server price arrives rather than showing blank prices.
        if (goodsBean.unit != null && goodsBean.unit.size() > 0) {
            if (TextUtils.isEmpty(goodsBean.unit.get(0).price)) {
                getGoodsDbPrice();
            } else {
                initUnitView();
            }
        }
    }

    /**
     * Fills each unit row from goodsBean.unit and shows only the rows whose unit_type is present.
     * It is called again after a price fetch and after a variant switch, so it must be safe to run
     * repeatedly.
     */
    public final void initUnitView() {
        boolean first = false, second = false, small = false;
        ArrayList<UnitBean> unitDatas = goodsBean.unit;
        // Detaching first keeps the setText calls below from firing checkNum() on partly refreshed
        // fields.
        if (numWatcher != null) {
            etSmlNum.removeTextChangedListener(numWatcher);
            etFristNum.removeTextChangedListener(numWatcher);
            etSndNum.removeTextChangedListener(numWatcher);
        }

        // 0 matches no case in the focus switch, so the small-unit field gets focus when no unit
        // is marked default.
        int focusType = 0;
        if (unitDatas != null && unitDatas.size() > 0) {
            for (UnitBean unitBean : unitDatas) {
                // If more than one unit has is_default 2, the last one in the list decides the
                // focus.
                if (unitBean.is_default == 2)
                    focusType = unitBean.unit_type;

                // unit_type: 3 大单位, 2 中单位, 1 小单位
                switch (unitBean.unit_type) {
                    case 3:
                        first = true;
                        etFristNum.setText(unitBean.num);
                        tvFristUnit.setText(unitBean.unit_name);
                        etFristNum.setTag(unitBean.id);
                        tvFristPrice.setText(unitBean.price + "/" + unitBean.unit_name);
                        initAddCut(addFirst, cutFirst, etFristNum);
                        break;
                    case 2:
                        second = true;
                        etSndNum.setText(unitBean.num);
                        tvSndUnit.setText(unitBean.unit_name);
                        etSndNum.setTag(unitBean.id);
                        tvSndPrice.setText(unitBean.price + "/" + unitBean.unit_name);
                        initAddCut(addSnd, cutSnd, etSndNum);
                        break;
                    case 1:
                        small = true;
                        etSmlNum.setText(unitBean.num);
                        tvSmlUnit.setText(unitBean.unit_name);
                        etSmlNum.setTag(unitBean.id);
                        tvSmlPrice.setText(unitBean.price + "/" + unitBean.unit_name);
                        initAddCut(addSml, cutSml, etSmlNum);
                        break;
                }
            }
        }

        // A row whose type never appears in the list stays hidden; for example, a list with types
        // 3 and 1 shows the large and small rows and hides the middle one.
        llFrist.setVisibility(first ? View.VISIBLE : View.GONE);
        llSnd.setVisibility(second ? View.VISIBLE : View.GONE);
        llSml.setVisibility(small ? View.VISIBLE : View.GONE);

        tvFristPrice.setVisibility(first ? View.VISIBLE : View.GONE);
        tvSndPrice.setVisibility(second ? View.VISIBLE : View.GONE);
        tvSmlPrice.setVisibility(small ? View.VISIBLE : View.GONE);

        // The 100 ms delay gives the freshly bound fields time to settle before the keyboard is
        // requested for the default unit's field.
        if (isBarCode) {
            int finalFocusType = focusType;
            handler.postDelayed(() -> {
                EditText focusEdit = etSmlNum;
                switch (finalFocusType) {
                    case 3:
                        focusEdit = etFristNum;
                        break;
                    case 2:
                        focusEdit = etSndNum;
                        break;
                    case 1:
                        focusEdit = etSmlNum;
                        break;
                }
                SoftInputUtils.showSoftInput(getContext(), focusEdit);
            }, 100);
        }

        // The watcher is created once and reattached on every refresh, which is why it can be
        // removed above on later calls.
        if (numWatcher == null) {
            numWatcher = new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    checkNum();
                }
            };
        }

        // Reattached only after all text is set, so from here on each edit runs the stock check.
        etSmlNum.addTextChangedListener(numWatcher);
        etFristNum.addTextChangedListener(numWatcher);
        etSndNum.addTextChangedListener(numWatcher);
    }

    /**
     * The tag set on each field is what checkNum(boolean) later uses to map the field back to its
     * unit.
     */
    public final void initAddCut(View add, View cut, EditText et) {
        add.setOnClickListener(v -> et.setText(BigDecimalUtil.toString(BigDecimalUtil.add(
                et.getText().toString(), "1"), 4)));

        // Decrement happens only while the value is at least 1, so it cannot go negative: 1.5
        // becomes 0.5, and a further tap on 0.5 does nothing.
        cut.setOnClickListener(v -> {
            String value = et.getText().toString();
            if (BigDecimalUtil.compare(BigDecimal.ONE, value) <= 0)
                et.setText(BigDecimalUtil.toString(BigDecimalUtil.sub(value, "1"), 4));
        });
    }

    /**
     * Runs on every text change. It converts all three fields to small units and compares the
     * total with goods_left_min_num, which getGoodsInfo fills in once its response arrives.
     */
    public final void checkNum() {
        if (mShowDepotNum) {
            //判断下全部转成小单位的值和最小库存的关系
            ArrayList<UnitBean> unitDatas = goodsBean.unit;
            // Large and middle amounts are multiplied by goods_cv, while the small amount is added
            // as entered. For example, 2 large with goods_cv 12 plus 5 small gives 29.
            BigDecimal enableNum = BigDecimal.ZERO;

            for (UnitBean unitBean : unitDatas) {
                switch (unitBean.unit_type) {
                    case 3:
                        enableNum = BigDecimalUtil.add(enableNum, BigDecimalUtil
                                .mul(etFristNum.getText().toString(), unitBean.goods_cv));
                        break;
                    case 2:
                        enableNum = BigDecimalUtil.add(enableNum, BigDecimalUtil
                                .mul(etSndNum.getText().toString(), unitBean.goods_cv));
                        break;
                    case 1:
                        enableNum = BigDecimalUtil.add(enableNum,
                                etSmlNum.getText().toString());
                        break;
                }
            }

            // The marker text in left_num travels with goodsBean to the callback; it is cleared
            // again once the total fits.
            if (BigDecimalUtil.compare(enableNum, goodsBean.goods_left_min_num) > 0) {
                ToastUtils.showToast("库存不足");
                goodsBean.left_num = "库存不足";
            } else
                goodsBean.left_num = null;
        }
    }

    /**
     * Shows a horizontal list of child variants and lets the user switch between them; nothing is
     * built when is_child_Indep is "2" or there are no children.
     */
    public final void initChild() {
        if (goodsBean.is_child_Indep.equals("2") || goodsBean.child == null || goodsBean.child.size() <= 0)
            return;
        // Marks as chosen only the child whose id equals goods_child_id, so the list opens on the
        // current variant.
        for (MoreTasteBean moreTasteBean : goodsBean.child) {
            if (goodsBean.goods_child_id.equals(moreTasteBean.id))
                moreTasteBean.isChosed = true;
            else
                moreTasteBean.isChosed = false;
        }

        rcvChild.setVisibility(View.VISIBLE);
        childAdapter = new SaleGoodsChildAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcvChild.setLayoutManager(layoutManager);
        rcvChild.setAdapter(childAdapter);
        childAdapter.setNewInstance(goodsBean.child);
        childAdapter.addChildClickViewIds(R.id.iv_child);
        childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MoreTasteBean tasteBean = childAdapter.getItem(position);
            // Tapping the variant that is already chosen is ignored, so the current entries are
            // neither reported nor reset.
            if (tasteBean.isChosed)
                return;
            // Reports the quantities typed for the old variant through the callback before leaving
            // it, without closing the dialog.
            checkNum(true);
            tasteBean.isChosed = true;
            // The Gson round trip gives a separate object, so changing the child id below does not
            // alter the goods just handed to the callback.
            goodsBean = gson.fromJson(gson.toJson(goodsBean), Goods.class);

            goodsBean.goods_child_id = tasteBean.id;
            goodsBean.goods_child_attr = tasteBean.attr;

            XLog.e("MSG", "重置商品-" + goodsBean.goods_child_attr);

            // If goodsList already has an entry with the same goods id and child id, a copy of it
            // is used, so its earlier quantities reappear in the fields.
            boolean isFind = false;
            if (goodsList != null && goodsList.size() > 0) {
                for (Goods match : goodsList) {
                    if (match.id.equals(goodsBean.id) && match.goods_child_id.equals(goodsBean.goods_child_id)) {
                        isFind = true;
                        goodsBean = gson.fromJson(gson.toJson(match), Goods.class);
                        break;
                    }
                }
            }

            // A new variant starts empty: unit counts and remarks are cleared, key is 0 and
            // goods_money is null.
            if (!isFind) {
                if (goodsBean.unit != null) {
                    for (UnitBean unitDatum : goodsBean.unit) {
                        unitDatum.num = null;
                        unitDatum.remark = null;
                    }
                }
                goodsBean.key = 0;
                goodsBean.goods_money = null;
            }

            // Refreshes the fields from the new goodsBean; the watcher is detached during this, so
            // the reset values do not trigger the stock check.
            initUnitView();

            // Clears the chosen flag on every other item so only the tapped one stays marked, then
            // redraws the list.
            for (int i = 0; i < childAdapter.getItemCount(); i++) {
                if (i != position)
                    childAdapter.getItem(i).isChosed = false;
            }
            ListUtils.notifyDataSetChanged(rcvChild, childAdapter);
        });
    }

    /**
     * Relies on the manager given to create() or setFragmentManager.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    /**
     * Pending handler posts are removed first so the delayed keyboard request cannot run after
     * dismissal.
     */
    public void dismissDialogFragment() {
        handler.removeCallbacksAndMessages(null);
        dismissDialog();
    }

    /**
     * Back closes without reporting anything; confirm reports the entries and then closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismissDialogFragment();
                break;
            case R.id.confirm:
                checkNum(false);
                break;
        }
    }

    /**
     * Clears focus and hides the keyboard for the focused view, so text in progress is final
     * before the numbers are read.
     */
    public final void clearFoucus() {
        View currentFocus = getView().findFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
            InputMethodManager imm = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Commits the typed amounts into goodsBean and reports it. isSwitch true keeps the dialog
     * open, for a variant change; false closes it, for confirm.
     */
    public final void checkNum(boolean isSwitch) {
        clearFoucus();
        if (goodsBean != null && goodsBean.unit != null) {
            for (UnitBean unitDatum : goodsBean.unit) {
                // A field is matched to a unit through the tag set in initUnitView, and an empty
                // field is stored as "0". For example, a blank middle field sets that unit's num
                // to "0".
                if (etFristNum.getTag() != null && etFristNum.getTag().equals(unitDatum.id)) {
                    String num = etFristNum.getText().toString();
                    unitDatum.num = TextUtils.isEmpty(num) ? "0" : num;
                } else if (etSndNum.getTag() != null && etSndNum.getTag().equals(unitDatum.id)) {
                    String num = etSndNum.getText().toString();
                    unitDatum.num = TextUtils.isEmpty(num) ? "0" : num;
                } else if (etSmlNum.getTag() != null && etSmlNum.getTag().equals(unitDatum.id)) {
                    String num = etSmlNum.getText().toString();
                    unitDatum.num = TextUtils.isEmpty(num) ? "0" : num;
                }
            }
        }

        // The same call runs for both switch and confirm, so the receiver sees a report each time
        // the variant changes.
        if (addGoodsResult != null)
            addGoodsResult.addGoodsCallBack(false, goodsBean, false);
        if (isSwitch)
            return;
        dismissDialogFragment();
    }

    /**
     * Loads stock counts for the goods and writes them into whichever goodsBean is current when
     * the response arrives; a failed request changes nothing.
     */
    public void getGoodsInfo() {
        // A depot id of 0 means no depot was set, so the car stock id saved in preferences is sent
        // instead, defaulting to an empty string.
        String depotId = inStock == 0 ? SharedPref.getInstance(getContext())
                .getString("car_stock_id", "") : inStock + "";
        NetWork.replenishStock(stockId, depotId, goodsBean.id, new ApiSubscriber<NetResult<List<OKGoodsStockBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<OKGoodsStockBean>> data) {
                if (data.code == 200) {
                    if (data.data != null && data.data.size() > 0) {
                        OKGoodsStockBean bean = data.data.get(0);
                        // Only the first entry of the response is used. For a return, the depot
                        // count becomes goods_num and the truck minimum becomes the limit that
                        // checkNum() tests; otherwise the roles are reversed.
                        if (isReturn) { //回仓单 调入仓库和这个情况和其他不一样
                            goodsBean.goods_num = bean.depot_count;
                            goodsBean.goods_use_num = bean.truck_count;
                            goodsBean.goods_left_min_num = bean.truck_count_min;
                        } else {
                            goodsBean.goods_num = bean.truck_count;
                            goodsBean.goods_use_num = bean.depot_count;
                            goodsBean.goods_left_min_num = bean.depot_count_min;
                        }

                        // The labels show the raw depot and truck counts whatever isReturn is, and
                        // "-" when the matching flag hides them.
                        if (mShowDepotNum) {
                            String stock = TextUtils.isEmpty(bean.depot_count) ? "暂无库存" : bean.depot_count;
                            tvGoodsStock.setText(stock);
                        } else
                            tvGoodsStock.setText("-");

                        tvCarStockNum.setText(mShowCarNum ? bean.truck_count : "-");
                    }
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Fetches server prices for the goods, then fills the unit rows. If the code is not 200 or no
     * entry matches the goods id, initUnitView is not called from here.
     */
    public final void getGoodsDbPrice() {
        NetWork.getGoodsPrice(goodsBean.id, stockId, inStock + ""
                , new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
                    @Override
                    public void onFail(NetError error) {
                        ToastUtils.showToast("获取价格失败");
                        // On failure the rows are still filled, using whatever prices the units
                        // already hold.
                        initUnitView();
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<GoodsStock>> data) {
                        if (data.code == 200) {
                            if (data.data != null && data.data.size() > 0) {
                                // Every entry whose goods_id matches updates the prices and
                                // refreshes the rows.
                                for (GoodsStock goodsStock : data.data) {
                                    if (goodsBean.id.equals(goodsStock.goods_id)) {
                                        initGoodsPrice(goodsStock, goodsBean);
                                        initUnitView();
                                    }
                                }
                            }
                        }
                    }
                }, bindToLifecycle());
    }

    /**
     * Copies prices from the server units into the goods units; the price chosen depends on the
     * dialog type.
     */
    public final void initGoodsPrice(GoodsStock goodsStock, Goods good) {
        List<GoodsStock.UnitBean> unitDatas = goodsStock.unit;
        if (unitDatas == null || unitDatas.size() <= 0)
            return;
        // Runs before the matching loop so the ids it sets on the goods units can be compared with
        // unit_id below.
        GoodUnitUtil.initUnitId(goodsStock, good);

        for (GoodsStock.UnitBean unitBean : unitDatas) {
            for (UnitBean unit : good.unit) {
                // A price is copied only when both the unit id and the unit_type agree, so a unit
                // whose id matches but whose level differs keeps its old price.
                if (unitBean.unit_id.equals(unit.id) && unitBean.unit_type == unit.unit_type) {
                    unit.price = GoodUnitUtil.getPrice(unitBean, type);
                }
            }
        }
    }
}
