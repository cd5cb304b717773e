/*
 * Shows a full-height filter dialog for depot stock records and edits a caller-supplied
 * SearchDepotBean in place. The caller chains create, the setters and show, and bindView then
 * copies the bean's stock names, order type, keyword and dates into the views. Taps on the stock
 * and type labels open one shared SpinerPopWindow, and onItemClick writes the choice back
 * according to clickType. Taps on the dates open one TimePickerView, whose callback writes back
 * according to mDialogType. The search button copies the trimmed keyword into the bean and passes
 * the bean to ISearchCallBack before closing.
 */
package com.bradelor.depot_search;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.utils.DialogUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.depot_search.bean.DepotAllTypeBean;
import com.bradelor.depot_search.bean.SearchDepotBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScreenDepotInDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener
{
    /**
     * Optional; when it is null the search button only closes the dialog, and the keyword is not
     * copied into the bean.
     */
    public ISearchCallBack mCallBack;
    public FragmentManager mFragmentManager;
    public SpinerPopWindow spinerPopWindow;
    /**
     * clickType records which label opened the popup (1 out stock, 2 in stock, 4 order type) so
     * onItemClick knows which bean fields to write; an mType of 2 labels the type row as an
     * in-stock type, and any other value labels it as out-stock.
     */
    public int clickType, mType;
    public TimePickerView pvTime;

    public float mDimAmount;
    public int mHeight;
    public boolean mIsCancelOutside;

    public Unbinder mUnBinder;

    @BindView(R.id.tv_out_stock)
    public TextView tvOutStock;

    @BindView(R.id.tv_in_stock)
    public TextView tvInStock;

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;

    @BindView(R.id.et_good_search)
    public EditText etGoodSearch;

    @BindView(R.id.tv_type)
    public TextView tvType;

    @BindView(R.id.tv_order_type)
    public TextView tvOrderType;

    @BindView(R.id.ll_out)
    public View llOut;

    @BindView(R.id.ll_in)
    public View llIn;

    /**
     * Holds the caller's own object, not a copy, and each popup or date choice is written into it
     * at once, so selections made before closing stay in the caller's bean even without a search.
     */
    public SearchDepotBean mSearchBean;

    /**
     * Epoch milliseconds that seed the time picker for the start and end dates; bindView replaces
     * the -1 defaults with the bean's start and end.
     */
    public long mDate1 = -1, mDate2 = -1;
    /**
     * 0 while the start date is being picked and 1 for the end date; the shared picker callback
     * reads it to choose which value to update.
     */
    public int mDialogType;
    public ArrayList<StockBean> stocks;

    public List<DepotAllTypeBean> mDepotTypeList;

    /**
     * When false, bindView disables the keyword box, but the existing keyword is still copied into
     * the bean on search.
     */
    public boolean enableSearch = true;

    public ScreenDepotInDialog()
    {
        super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
        mIsCancelOutside = false;
    }

    /**
     * Starts the builder chain; setSearch must also be called before show, because bindView reads
     * mSearchBean without a null check.
     */
    public static ScreenDepotInDialog create(FragmentManager manager)
    {
        return new ScreenDepotInDialog().setFragmentManager(manager);
    }

    public final ScreenDepotInDialog setFragmentManager(FragmentManager manager)
    {
        mFragmentManager = manager;
        return this;
    }

    public ScreenDepotInDialog setSearchCallBack(ISearchCallBack callBack)
    {
        this.mCallBack = callBack;
        return this;
    }

    public ScreenDepotInDialog setSearch(SearchDepotBean search)
    {
        this.mSearchBean = search;
        return this;
    }

    public ScreenDepotInDialog setType(int type)
    {
        this.mType = type;
        return this;
    }


    public ScreenDepotInDialog setEnableSearch(boolean enableSearch)
    {
        this.enableSearch = enableSearch;
        return this;
    }

    public ScreenDepotInDialog setStocks(ArrayList<StockBean> list)
    {
        this.stocks = list;
        return this;
    }

    public ScreenDepotInDialog setTypeList(List<DepotAllTypeBean> depotTypeList)
    {
        this.mDepotTypeList = depotTypeList;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        setLocal(Local.FULL);
        setFullHeight(true);
        super.onCreate(savedInstanceState);
        // On recreation, the saved height, dim amount and cancel-outside flag replace the
        // constructor's values, using the keys written in onSaveInstanceState.
        if (savedInstanceState != null)
        {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v)
    {
        mUnBinder = ButterKnife.bind(this, v);
        if (mType == 2)
            tvType.setText("入库类型：");
        else
            tvType.setText("出库类型：");

        // The popup is built once per instance and reused for all three lists, and showPop swaps
        // in the right list each time.
        if (spinerPopWindow == null)
        {
            spinerPopWindow = new SpinerPopWindow<>(getActivity(), null, this, true);
            spinerPopWindow.setHeight(DialogUtils.getScreenHeight(getActivity()), 0);
        }

        initTimePicker();

        tvOutStock.setText(mSearchBean.outStockName);
        tvInStock.setText(mSearchBean.inStockName);

        // pos_type must be a valid index into the list; the selected type's id is written into
        // inout_type so the bean matches the label. Example: pos_type 0 shows the first type's
        // name and stores that type's id.
        if (mDepotTypeList != null && mDepotTypeList.size() > 0)
        {
            DepotAllTypeBean bean = mDepotTypeList.get(mSearchBean.pos_type);
            mSearchBean.inout_type = bean.id;
            tvOrderType.setText(bean.type_name);
        }

        etGoodSearch.setText(mSearchBean.keyWord);

        if (!enableSearch)
            etGoodSearch.setEnabled(false);


        mDate1 = mSearchBean.start;
        mDate2 = mSearchBean.end;

        tvStartTime.setText(mSearchBean.start_time);
        tvEndTime.setText(mSearchBean.end_time);

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    public BaseDialogFragment show()
    {
        show(mFragmentManager);
        return this;
    }


    @OnClick({R.id.tv_close, R.id.tv_search, R.id.tv_start_time, R.id.tv_end_time
        , R.id.tv_out_stock, R.id.tv_in_stock, R.id.tv_order_type})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // The order-type list opens above its label (isTop true); the two stock labels open as
            // drop-downs and share the stocks list.
            case R.id.tv_order_type:
                showPop(4, mDepotTypeList, tvOrderType, true);
                break;
            case R.id.tv_out_stock:
                showPop(1, stocks, tvOutStock, false);
                break;
            case R.id.tv_in_stock:
                showPop(2, stocks, tvInStock, false);
                break;

            case R.id.tv_start_time:
                // mDialogType is set before the picker is shown, so the callback updates the start
                // fields; the picker opens on mDate1.
                mDialogType = 0;
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(mDate1);
                pvTime.setDate(startCalendar);
                pvTime.show(tvStartTime, true);
                break;
            case R.id.tv_end_time:
                mDialogType = 1;
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(mDate2);
                pvTime.setDate(endCalendar);
                pvTime.show(tvEndTime, true);
                break;

            case R.id.tv_close:
                dismissDialogFragment();
                break;
            case R.id.tv_search:
                // The keyword is copied only when a callback exists, and the dialog closes either
                // way.
                if (mCallBack != null)
                {
                    mSearchBean.keyWord = etGoodSearch.getText().toString().trim();
                    mCallBack.search(mSearchBean);
                }
                dismissDialogFragment();
                break;
        }
    }

    /**
     * clickType must be set before showing because onItemClick uses it to route the chosen row;
     * the raw List accepts either bean type, and the popup width matches the anchor.
     */
    public final void showPop(int type, List list, View view, boolean isTop)
    {
        clickType = type;
        spinerPopWindow.setList(list);
        spinerPopWindow.setWidth(view.getWidth());
        if (isTop)
            spinerPopWindow.showAtTop(view);
        else
            spinerPopWindow.showAsDropDown(view);
    }

    public interface ISearchCallBack
    {
        void search(SearchDepotBean searchBean);
    }

    @Override
    public boolean isCancel()
    {
        return false;
    }

    public void dismissDialogFragment()
    {
        dismissDialog();
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.dialog_screen_depot_in;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes the list last passed to showPop, so stocks or mDepotTypeList must still
        // hold that list. Example: picking row 2 after tapping the out-stock label stores
        // stocks.get(2)'s depot_id in out_id and 2 in pos_out. Any other clickType changes
        // nothing.
        spinerPopWindow.dismiss();
        switch (clickType)
        {
            case 1:
                StockBean bean = stocks.get(position);
                mSearchBean.out_id = bean.depot_id;
                mSearchBean.pos_out = position;
                mSearchBean.outStockName = bean.depot_name;
                tvOutStock.setText(bean.depot_name);
                break;
            case 2:
                StockBean inStock = stocks.get(position);
                mSearchBean.in_id = inStock.depot_id;
                mSearchBean.pos_in = position;
                mSearchBean.inStockName = inStock.depot_name;
                tvInStock.setText(inStock.depot_name);
                break;
            case 4:
                DepotAllTypeBean depotType = mDepotTypeList.get(position);
                mSearchBean.inout_type = depotType.id;
                mSearchBean.pos_type = position;
                tvOrderType.setText(depotType.type_name);
                break;

        }
    }

    public final void initTimePicker()
    {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so this lower bound is 1 January 1970. A null end date is
        // passed as the upper bound.
        startDate.set(1970, 0, 1);
        Calendar endDate = null;
        // 时间选择器
        pvTime = new PickerUtils()
            .setStartDate(startDate)
            .setEndDate(endDate)
            .setSelectDate(selectedDate)
            .showBottom(true).initTimePicker(getContext(), (date, s, v) ->
            {
                // Runs on each confirmed pick: date supplies the millis kept for reseeding, and s
                // is the formatted text shown in the label and stored in the bean.
                if (mDialogType == 0)
                {
                    mDate1 = date.getTime();
                    tvStartTime.setText(s);
                    mSearchBean.start_time = s;
                    mSearchBean.start = mDate1;
                }
                else if (mDialogType == 1)
                {
                    mDate2 = date.getTime();
                    tvEndTime.setText(s);
                    mSearchBean.end_time = s;
                    mSearchBean.end = mDate2;
                }

            });
    }


}
