/*
 * Shows a centered dialog for checking one goods item, where the user types quantities for up to
 * three units of that item and confirms or cancels. A caller builds it with create, then sets
 * goods, depot, barcode mode and callback through chained setters, and calls show. When the view
 * is bound, a stock request is started for the goods and the inputs are filled from the goods'
 * units. Each input is tagged with its unit id. On confirm, the typed values are written back into
 * those same unit objects before the callback receives the goods. A main-looper handler posts the
 * delayed keyboard opening in barcode mode and is cleared on every dismissal.
 */
package com.bradelor.prize.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * mGood must be set before the view is bound, since bindView's calls to getGoodsStock and initData
 * both dereference it.
 */
public class CarCheckDialog extends BaseDialogFragment implements View.OnClickListener {
    public EditText etLeft;
    public EditText etMiddle;
    public EditText etRight;
    public IAddGoodsCallBack mCallBack;
    public int mDepotId;
    public FragmentManager mFragmentManager;
    public Goods mGood;
    public TextView mTvStock;
    public TextView mTvTitle;
    public TextView tvLeft;
    public TextView tvMiddle;
    public TextView tvRight;
    public boolean mIsCancelOutside = false;
    /**
     * mDimAmount and mHeight start from the base class defaults and are replaced by the saved
     * values when the fragment is recreated.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    /**
     * One filter array is shared by all three inputs, so each of them applies the same
     * NumInputFilter.
     */
    public InputFilter[] mInputFilter = {new NumInputFilter(4)};
    public boolean isBarCode = false;
    /**
     * Bound to the main looper so the delayed keyboard runnable runs on the UI thread;
     * dismissDialogFragment removes anything still pending.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * Only stores the manager; the no-argument show() later uses it to display the dialog.
     */
    public static CarCheckDialog create(FragmentManager fragmentManager) {
        CarCheckDialog carCheckDialog = new CarCheckDialog();
        carCheckDialog.setFragmentManager(fragmentManager);
        return carCheckDialog;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public CarCheckDialog setGoods(Goods goods) {
        this.mGood = goods;
        return this;
    }

    public CarCheckDialog setIsBarCode(boolean isBarCode) {
        this.isBarCode = isBarCode;
        return this;
    }

    /**
     * The depot id is passed as the depot argument of the stock request in getGoodsStock.
     */
    public CarCheckDialog setStock(int depotId) {
        this.mDepotId = depotId;
        return this;
    }

    public CarCheckDialog setCallBack(IAddGoodsCallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The center position is set before super.onCreate, so the base class already sees it
        // while it creates the dialog.
        setLocal(BaseDialogFragment.Local.CENTER);
        super.onCreate(bundle);
        // The bundle is non-null only on recreation; its keys match the ones written in
        // onSaveInstanceState.
        if (bundle != null) {
            this.mHeight = bundle.getInt("bottom_height");
            this.mDimAmount = bundle.getFloat("bottom_dim");
            this.mIsCancelOutside = bundle.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // These keys must stay identical to the ones read in onCreate, or restored dialogs
        // silently fall back to zero or false values.
        bundle.putInt("bottom_height", this.mHeight);
        bundle.putFloat("bottom_dim", this.mDimAmount);
        bundle.putBoolean("bottom_cancel_outside", this.mIsCancelOutside);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_goods_check;
    }

    @Override
    public void bindView(View view) {
        this.mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        this.mTvStock = (TextView) view.findViewById(R.id.tv_stock);
        this.etLeft = (EditText) view.findViewById(R.id.et_left);
        this.tvLeft = (TextView) view.findViewById(R.id.tv_left);
        this.etMiddle = (EditText) view.findViewById(R.id.et_middle_price);
        this.tvMiddle = (TextView) view.findViewById(R.id.tv_middle_unit);
        this.etRight = (EditText) view.findViewById(R.id.et_right);
        this.tvRight = (TextView) view.findViewById(R.id.tv_right);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // The request starts before initData writes the cached goods_left_min_num into mTvStock.
        // When the response arrives, it replaces that text with fresh stock.
        getGoodsStock();
        initData();
    }

    public final void initData() {
        this.etLeft.setFilters(this.mInputFilter);
        this.etMiddle.setFilters(this.mInputFilter);
        this.etRight.setFilters(this.mInputFilter);
        // The title shows the specs in parentheses only when the specs are non-empty, for example
        // a name with specs "500g" shows as the name followed by "(500g)".
        String specs = this.mGood.specs;
        if (TextUtils.isEmpty(specs)) {
            this.mTvTitle.setText(this.mGood.goods_name);
        } else {
            this.mTvTitle.setText(this.mGood.goods_name + "(" + specs + ")");
        }
        this.mTvStock.setText(this.mGood.goods_left_min_num);
        // A null unit list counts as zero units, and no input gets filled.
        ArrayList<UnitBean> units = this.mGood.unit;
        fillGood(units != null ? units.size() : 0);
    }

    public final void fillGood(int unitCount) {
        // Each unit_type has a fixed input: type 3 fills the left input, type 2 the middle input
        // and type 1 the right input. Any other type is ignored. The unit's num becomes the input
        // text, and its id becomes the input's tag, which checkGoodNum later matches on.
        int defaultUnitType = 0;
        for (UnitBean unitBean : this.mGood.unit != null ? this.mGood.unit : new ArrayList<UnitBean>()) {
            // is_default == 2 marks the default unit. If several units are marked, the last one
            // wins; if none is, defaultUnitType stays 0.
            if (unitBean.is_default == 2) {
                defaultUnitType = unitBean.unit_type;
            }
            int unitType = unitBean.unit_type;
            if (unitType != 1) {
                if (unitType != 2) {
                    if (unitType == 3) {
                        this.etLeft.setText(unitBean.num);
                        this.tvLeft.setText(unitBean.unit_name);
                        this.etLeft.setTag(unitBean.id);
                        // Inputs with no matching unit keep the visibility set in the layout.
                        this.etLeft.setVisibility(View.VISIBLE);
                        this.tvLeft.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.etMiddle.setText(unitBean.num);
                    this.tvMiddle.setText(unitBean.unit_name);
                    this.etMiddle.setTag(unitBean.id);
                    this.etMiddle.setVisibility(View.VISIBLE);
                    this.tvMiddle.setVisibility(View.VISIBLE);
                }
            } else {
                this.etRight.setText(unitBean.num);
                this.tvRight.setText(unitBean.unit_name);
                this.etRight.setTag(unitBean.id);
                this.etRight.setVisibility(View.VISIBLE);
                this.tvRight.setVisibility(View.VISIBLE);
            }
        }
        // Only in barcode mode is the keyboard opened automatically. The 100 ms delay lets the
        // dialog window come up before the input asks for the keyboard.
        if (this.isBarCode) {
            final int focusUnitType = defaultUnitType;
            // Open the keyboard on the input of the default unit
            this.handler.postDelayed(
                new Runnable()
                {
                    public void run()
                    {
                        // Starts from the right input and switches by default type: 2 picks the
                        // middle input and 3 picks the left input. Any other value, including 0
                        // when no unit is default, keeps the right input. For example, a default
                        // unit of type 3 focuses etLeft.
                        EditText etRight = CarCheckDialog.this.etRight;
                        if (focusUnitType != 2)
                        {
                            if (focusUnitType == 3)
                            {
                                etRight = etLeft;
                            }
                        } else {
                            etRight = CarCheckDialog.this.etMiddle;
                        }
                        SoftInputUtils.showSoftInput(getContext(), etRight);
                    }
                },
                100L
            );
        }
    }

    /**
     * Relies on the manager given to create; a dialog built without create has no manager to show
     * with.
     */
    public BaseDialogFragment show()
    {
        show(this.mFragmentManager);
        return this;
    }

    /**
     * Pending runnables are removed before dismissing so a delayed keyboard request cannot run
     * against a closed dialog.
     */
    public void dismissDialogFragment() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dismissDialog();
    }

    @Override
    public void onClick(View view) {
        // Only cancel and confirm have listeners here; any other id falls through with no effect.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            clearFocus();
            dismissDialogFragment();
        } else if (id != R.id.tv_confirm) {
        } else {
            // Focus is cleared first so the keyboard is hidden before the values are read and the
            // dialog closes.
            clearFocus();
            checkGoodNum();
            dismissDialogFragment();
        }
    }

    public final void clearFocus() {
        // Hides the keyboard using the window token of whichever view holds focus; when nothing is
        // focused, this step does nothing. It needs the dialog to still exist, which is why both
        // click paths call it before dismissing.
        View findFocus = getDialog().getWindow().getDecorView().findFocus();
        if (findFocus != null) {
            findFocus.clearFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(findFocus.getWindowToken(), 0);
        }
    }

    public final void checkGoodNum() {
        // Writes each input's text back into the unit whose id equals that input's tag. The goods
        // object is updated in place, so the caller's Goods sees the new numbers.
        for (UnitBean unitBean : this.mGood.unit != null ? this.mGood.unit : new ArrayList<UnitBean>()) {
            // Inputs are tried in left, middle, right order, and each unit takes the value of the
            // first input whose tag matches. Inputs never filled by fillGood have a null tag and
            // are skipped.
            if (this.etLeft.getTag() != null && this.etLeft.getTag().equals(unitBean.id)) {
                String leftNum = this.etLeft.getText().toString();
                if (TextUtils.isEmpty(leftNum)) {
                    // An empty input is stored as "0" rather than an empty string, so a cleared
                    // field means a quantity of zero.
                    leftNum = "0";
                }
                unitBean.num = leftNum;
            } else if (this.etMiddle.getTag() != null && this.etMiddle.getTag().equals(unitBean.id)) {
                String middleNum = this.etMiddle.getText().toString();
                if (TextUtils.isEmpty(middleNum)) {
                    middleNum = "0";
                }
                unitBean.num = middleNum;
            } else if (this.etRight.getTag() != null && this.etRight.getTag().equals(unitBean.id)) {
                String rightNum = this.etRight.getText().toString();
                if (TextUtils.isEmpty(rightNum)) {
                    rightNum = "0";
                }
                unitBean.num = rightNum;
            }
        }
        IAddGoodsCallBack callBack = this.mCallBack;
        if (callBack != null) {
            // The callback receives the same mGood that was just updated. Without a callback set,
            // the edits stay only on the goods object.
            callBack.addGoodsCallBack(false, this.mGood, false);
        }
    }

    public final void getGoodsStock() {
        // Asks for stock of this goods in mDepotId. bindToLifecycle() ties the subscription to
        // this fragment's lifecycle.
        NetWork.getGoodsStockAndPrices(this.mGood.id, 0, this.mDepotId, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError netError) {
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> netResult) {
                ArrayList<GoodsStock> stocks;
                // Anything other than code 200 with a non-empty list leaves the cached stock
                // untouched.
                if (netResult.code != 200 || (stocks = netResult.data) == null || stocks.size() <= 0) {
                    return;
                }
                Iterator<GoodsStock> it = netResult.data.iterator();
                while (it.hasNext()) {
                    GoodsStock stock = it.next();
                    // Only entries whose goods_id equals this goods' id are used; if several
                    // match, the last one's text remains.
                    if (CarCheckDialog.this.mGood.id.equals(stock.goods_id)) {
                        // The cached value on the goods is updated too, so it stays in step with
                        // what the dialog shows.
                        CarCheckDialog.this.mGood.goods_left_min_num = stock.actual_text;
                        // Guards the case where the response arrives while no stock view is bound.
                        if (CarCheckDialog.this.mTvStock != null) {
                            CarCheckDialog.this.mTvStock.setText(stock.actual_text);
                        }
                    }
                }
            }
        }, bindToLifecycle());
    }
}
