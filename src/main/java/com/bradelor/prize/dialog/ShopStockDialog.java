/*
 * Shows a centered dialog for editing one product's stock count in up to three units (left, middle
 * and right fields) plus a date, and writes the entered numbers back into the product object on
 * confirm. The product comes either from a Goods passed to setGoods or a GoodsBean passed to
 * setGoodsInfo, and the Goods takes priority in initData, onClick and the date picker alike. Each
 * number field carries its unit's id as a view tag, and on confirm checkGoodNum or checkNum match
 * field text back to units through that tag before firing the matching callback. Callers chain the
 * setters after create() and before show(); showLog also inflates a history list fetched from the
 * network.
 */
package com.bradelor.prize.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.AddGoodsResult;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsUnit;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;
import com.bradelor.sale.bean.GoodsBean;
import com.bradelor.shop.adapter.ShopStockHistoryAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class ShopStockDialog extends BaseDialogFragment implements View.OnClickListener {
    public TextView tvProduct;
    public EditText etLeft, etMiddle, etRight;
    public TextView tvLeft, tvMiddle, tvRight;
    public AddGoodsResult mAddGoodsResult;

    public TextView mTvConvert;
    public Goods mGood;
    public int mCustId;
    public TextView mTvTitle;
    public GoodsBean mGoodInfo;
    public TimePickerView pvTime;

    public boolean mIsCancelOutside = false;
    /**
     * Field initializers take the base class defaults at construction; onCreate replaces them only
     * when restoring from saved state.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public FragmentManager mFragmentManager;
    /**
     * A single filter array is shared by all three number fields in initData.
     */
    public InputFilter[] mInputFilter = {new NumInputFilter(4)};
    public IAddGoodsCallBack mCallBack;

    public boolean mUseLog = false;//是否显示历史记录
    public boolean isScan = false;//来自扫码

    public ShopStockHistoryAdapter mAdapter;

    /**
     * Stores the manager so the no-argument show() can use it; a dialog built without create or
     * setFragmentManager passes null to show.
     */
    public static ShopStockDialog create(FragmentManager manager) {
        ShopStockDialog bottomDialog = new ShopStockDialog();
        bottomDialog.setFragmentManager(manager);
        return bottomDialog;

    }

    public final void setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
    }

    public ShopStockDialog setGoodsInfo(GoodsBean goodInfo) {
        mGoodInfo = goodInfo;
        return this;
    }

    /**
     * The history request reads mGoodInfo.goods_name, so enabling the log also requires
     * setGoodsInfo.
     */
    public ShopStockDialog showLog(int custId) {
        mUseLog = true;
        this.mCustId = custId;
        return this;
    }

    public ShopStockDialog setGoods(Goods good) {
        mGood = good;
        return this;
    }

    public ShopStockDialog setIsScan(boolean isScan) {
        this.isScan = isScan;
        return this;
    }

    public ShopStockDialog setAddGoodsResult(AddGoodsResult addGoodsResult) {
        mAddGoodsResult = addGoodsResult;
        return this;
    }

    public ShopStockDialog setCallBack(IAddGoodsCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Only height, dim amount and cancel-outside survive recreation. Goods, callbacks and the
        // fragment manager are not saved, so bindView closes a recreated dialog. The keys must
        // match onSaveInstanceState.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_shop_stock;
    }

    @Override
    public boolean isCancel() {
        return false;
    }


    @Override
    public void bindView(View v) {
        mTvTitle = v.findViewById(R.id.tv_goods);
        mTvConvert = v.findViewById(R.id.tv_convert);
        etLeft = v.findViewById(R.id.et_box);
        tvLeft = v.findViewById(R.id.tv_big_unit);
        etMiddle = v.findViewById(R.id.et_middle);
        tvMiddle = v.findViewById(R.id.tv_middle_unit);
        etRight = v.findViewById(R.id.et_unit);
        tvRight = v.findViewById(R.id.tv_small_unit);
        tvProduct = v.findViewById(R.id.tv_date);

        if (mUseLog) {
            initHistory(v.findViewById(R.id.viewstub));
        }

        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        TextView tvOk = v.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvProduct.setOnClickListener(this);
        if (mGood == null && mGoodInfo == null) {
            dismissDialogFragment();
            return;
        }
        initData();
        initTimePicker();
    }

    /**
     * Called only from bindView and only once, because a ViewStub can be inflated a single time.
     * It shows the stub's title and list, attaches the adapter with an empty-state layout, and
     * requests page 1 of history.
     */
    public final void initHistory(ViewStub stub) {
        View inflate = stub.inflate();
        View title = inflate.findViewById(R.id.llyt_title);
        RecyclerView recyclerView = inflate.findViewById(R.id.rv_history);
        title.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        mAdapter = new ShopStockHistoryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_supply_empty);
        getShopSaleHistory(1);
    }

    /**
     * At five or more entries the list gets the fixed dimen_230 height so it scrolls inside the
     * dialog. With four entries the height from the layout is kept.
     */
    public final void setAdapterList(ArrayList<GoodsBean.History> historyList) {
        if (historyList.size() >= 5) {
            ViewGroup.LayoutParams layoutParams = mAdapter.getRecyclerView().getLayoutParams();
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_230);
            mAdapter.getRecyclerView().setLayoutParams(layoutParams);
        }

        mAdapter.setList(historyList);
    }

    /**
     * size is the number of units and stays 0 when the unit list is null; it decides which fields
     * are filled and shown.
     */
    public final void initData() {
        int size = 0;
        etLeft.setFilters(mInputFilter);
        etMiddle.setFilters(mInputFilter);
        etRight.setFilters(mInputFilter);

        if (mGood != null) {
            if (mGood.unit != null) {
                size = mGood.unit.size();
            }
            String spe = mGood.specs;
            if (TextUtils.isEmpty(spe)) {
                mTvTitle.setText(mGood.goods_name);
            } else {
                // A spec is appended in parentheses, so name "Tea" with spec "500g" gives
                // "Tea(500g)".
                mTvTitle.setText(mGood.goods_name + "(" + spe + ")");
            }
            // For a Goods the date label shows createDate, but for a GoodsBean it shows remark;
            // the time picker writes back to these same fields.
            tvProduct.setText(mGood.createDate);
            mTvConvert.setText(GoodConvertUtils.format(mGood.goods_convert, mGood.unit));
            fillGood(size);
        } else {
            if (mGoodInfo.unit_list != null) {
                size = mGoodInfo.unit_list.size();
            }
            String spe = mGoodInfo.goods_spec;
            if (TextUtils.isEmpty(spe)) {
                mTvTitle.setText(mGoodInfo.goods_name);
            } else {
                mTvTitle.setText(mGoodInfo.goods_name + "(" + spe + ")");
            }
            tvProduct.setText(mGoodInfo.remark);
            mTvConvert.setText(GoodConvertUtils.format(mGoodInfo.goods_convert, mGoodInfo.unit_list));
            fillGoodInfo(size);
            // With 1 unit only the left pair shows, with 2 the left and middle, with 3 all. A size
            // of 0 or above 3 leaves visibility as the layout has it.
            if (size == 1) {
                etMiddle.setVisibility(View.GONE);
                tvMiddle.setVisibility(View.GONE);
                etRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
            }
            if (size == 2) {
                etMiddle.setVisibility(View.VISIBLE);
                tvMiddle.setVisibility(View.VISIBLE);
                etRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
            }
            if (size == 3) {
                etMiddle.setVisibility(View.VISIBLE);
                tvMiddle.setVisibility(View.VISIBLE);
                etRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Units map by list position: index 0 to the left field, 1 to the middle, 2 to the right. A
     * list longer than three fills only the left and middle, since the right needs exactly 3.
     */
    public final void fillGoodInfo(final int size) {
        ArrayList<GoodsUnit> unit_list = mGoodInfo.unit_list;
        if (size >= 1) {
            GoodsUnit unit = unit_list.get(0);
            etLeft.setText(unit.num);
            tvLeft.setText(unit.unit_name);
            etLeft.setTag(unit.id);
        }

        if (size >= 2) {
            GoodsUnit unit_middle = unit_list.get(1);
            etMiddle.setText(unit_middle.num);
            tvMiddle.setText(unit_middle.unit_name);
            etMiddle.setTag(unit_middle.id);
        }

        if (size == 3) {
            GoodsUnit unit_right = unit_list.get(2);
            etRight.setText(unit_right.num);
            tvRight.setText(unit_right.unit_name);
            etRight.setTag(unit_right.id);
        }
    }

    /**
     * Units map by unit_type rather than order: 3 fills the left field, 2 the middle, 1 the right,
     * and other types are ignored. A repeated type overwrites the earlier text and tag. The last
     * unit with is_default == 2 picks the field that gets the keyboard after a scan.
     */
    public final void fillGood(final int size) {
        boolean isM = false;
        boolean isR = false;
        boolean isL = false;
        int unitType = 0;
        for (UnitBean bean : mGood.unit != null ? mGood.unit : new ArrayList<UnitBean>()) {
            if (bean.is_default == 2) {
                unitType = bean.unit_type;
            }
            switch (bean.unit_type) {
                case 1:
                    etRight.setText(bean.num);
                    tvRight.setText(bean.unit_name);
                    etRight.setTag(bean.id);
                    isR = true;
                    break;

                case 2:
                    etMiddle.setText(bean.num);
                    tvMiddle.setText(bean.unit_name);
                    etMiddle.setTag(bean.id);
                    isM = true;
                    break;

                case 3:
                    etLeft.setText(bean.num);
                    tvLeft.setText(bean.unit_name);
                    etLeft.setTag(bean.id);
                    isL = true;
                    break;
            }
        }

        // Each field pair is shown only when some unit of its type was present.
        etMiddle.setVisibility(isM ? View.VISIBLE : View.GONE);
        tvMiddle.setVisibility(isM ? View.VISIBLE : View.GONE);
        etRight.setVisibility(isR ? View.VISIBLE : View.GONE);
        tvRight.setVisibility(isR ? View.VISIBLE : View.GONE);
        etLeft.setVisibility(isL ? View.VISIBLE : View.GONE);
        tvLeft.setVisibility(isL ? View.VISIBLE : View.GONE);

        if (isScan) {
            final int type = unitType;
            // With no default unit, type stays 0 and the right field gets focus. The runnable
            // waits 100 ms and is dropped by dismissDialogFragment if the dialog closes first.
            handler.postDelayed(() -> {
                EditText et = etRight;
                switch (type) {
                    case 2:
                        et = etMiddle;
                        break;
                    case 3:
                        et = etLeft;
                        break;
                }
                SoftInputUtils.showSoftInput(getContext(), et);
            }, 100);
        }
    }

    /**
     * Main-thread handler shared by the delayed scan focus and cleared on dismiss.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        // A null token removes every pending runnable, so no keyboard request fires after the
        // dialog is gone.
        handler.removeCallbacksAndMessages(null);
        dismissDialog();
    }

    /**
     * Cancel dismisses without writing quantities back, because units change only inside the check
     * methods. Confirm always writes back and then dismisses. The date label only opens the picker
     * when bindView built one.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismissDialogFragment();
        } else if (id == R.id.tv_date) {
            if (pvTime != null) {
                pvTime.show();
            }
        } else if (id == R.id.tv_ok) {
            if (mGood != null) {
                checkGoodNum(false);
            } else {
                checkNum(false);
            }
            dismissDialogFragment();
        }
    }

    /**
     * For each unit in unit_list it finds the field whose tag equals the unit id and copies its
     * text. Empty text becomes "0", and clear = true writes "0" to every matched unit. Units with
     * no matching field keep their value. Example: the middle field is tagged 7 and left blank, so
     * unit 7 gets "0". The same mGoodInfo object is then passed to mAddGoodsResult.
     */
    public final void checkNum(boolean clear) {
        clearFoucus();
        for (GoodsUnit unit : mGoodInfo.unit_list != null ? mGoodInfo.unit_list : new ArrayList<GoodsUnit>()) {
            // The cast unboxes the tag stored by fillGoodInfo; tags are checked in left, middle,
            // right order and only the first match is used.
            if (etLeft.getTag() != null && (int) etLeft.getTag() == unit.id) {
                String num = etLeft.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                unit.num = clear ? "0" : num;
            } else if (etMiddle.getTag() != null && (int) etMiddle.getTag() == unit.id) {
                String num = etMiddle.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                unit.num = clear ? "0" : num;
            } else if (etRight.getTag() != null && (int) etRight.getTag() == unit.id) {
                String num = etRight.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                unit.num = clear ? "0" : num;
            }
        }
        if (mAddGoodsResult != null) {
            mAddGoodsResult.addGoodsResult(mGoodInfo);
        }
    }

    /**
     * Clears focus and hides the keyboard before the fields are read. getView() must be non-null,
     * so this only works while the dialog's view exists.
     */
    public final void clearFoucus() {
        View focusView = getView().findFocus();
        if (focusView != null) {
            focusView.clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * Follows the same matching as checkNum but over mGood.unit and notifies mCallBack with mGood.
     * equals compares the boxed tag with the boxed bean id, so both must box to the same type to
     * match.
     */
    public final void checkGoodNum(boolean clear) {
        clearFoucus();
        for (UnitBean bean : mGood.unit != null ? mGood.unit : new ArrayList<UnitBean>()) {
            if (etLeft.getTag() != null && etLeft.getTag().equals(bean.id)) {
                String num = etLeft.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                bean.num = clear ? "0" : num;
            } else if (etMiddle.getTag() != null && etMiddle.getTag().equals(bean.id)) {
                String num = etMiddle.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                bean.num = clear ? "0" : num;
            } else if (etRight.getTag() != null && etRight.getTag().equals(bean.id)) {
                String num = etRight.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                bean.num = clear ? "0" : num;
            }
        }
        if (mCallBack != null) {
            mCallBack.addGoodsCallBack(false, mGood, false);
        }
    }

    public void getShopSaleHistory(int page) {
        // Requests ten records per page for this customer and product name, bound to the dialog's
        // lifecycle. Only the first returned GoodsBean's history is shown; an empty result leaves
        // the adapter's empty view. Failures and non-success results show a toast.
        NetWork.getShopStock(mCustId, mGoodInfo.goods_name, page, 10, new ApiSubscriber<NetResult<ArrayList<GoodsBean>>>() {
                    @Override
                    public void onFail(NetError error) {
                        ToastUtils.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<GoodsBean>> result) {
                        if (result.isSuccess()) {
                            ArrayList<GoodsBean> goods = result.data;
                            if (goods != null && goods.size() > 0) {
                                GoodsBean bean = goods.get(0);
                                setAdapterList(bean.history);
                            }
                        } else {
                            ToastUtils.showToast(result.message);
                        }
                    }
                }
                , bindToLifecycle());

    }

    /**
     * Builds a bottom picker with no start or end bound, preselected to the current time.
     */
    public final void initTimePicker() {
        pvTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(null)
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(getContext(), (date, createDate, v) -> {
                    // The picked date is written into the product right away, not on confirm, so
                    // cancelling the dialog does not undo it.
                    if (mGood != null) {
                        mGood.createDate = createDate;
                    } else {
                        mGoodInfo.remark = createDate;
                    }
                    tvProduct.setText(createDate);
                });
    }
}
