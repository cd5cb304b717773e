/*
 * Shows the loading summary query: the user chooses a stock, a start time, an end time and a goods
 * keyword, and the matching rows and totals are shown in a paged list. The filters either arrive
 * as intent extras or are filled by fillStock() after the stock list is fetched. getData() sends
 * them to the presenter, which replies through showInfo() or showInfoFail(). mPage records which
 * page to request next. The picker callback uses mClickPos to decide whether to write the start
 * time or the end time. The print button sends the current filters to the print screen as JSON.
 */
package com.bradelor.carstorage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.CarLoadingCollectAdapter;
import com.bradelor.carstorage.bean.CarLoadingCollectBean;
import com.bradelor.carstorage.bean.SearchDataBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.carstorage.present.CarLoadingCollectPresent;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.print.PrintChoseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

//装车汇总查询
public class CarLoadingCollectActivity extends XActivity<CarLoadingCollectPresent> {

    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_stock_out)
    public TextView tvSelStock;
    @BindView(R.id.et_goods)
    public EditText etGoods;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_total_amount)
    public TextView tvTotalAmount;

    /**
     * The "…Time" strings are what the UI shows and what gets sent in queries. The matching Date
     * values are used only to preset the picker when it opens.
     */
    public String mStartTime, mEndTime;
    public Date mStartDate, mEndDate;
    public TimePickerView mPVTime;
    /**
     * The next page to request. showInfo() sets it to one past the page that was just loaded, and
     * a refresh or search resets it to 1.
     */
    public int mPage = 1;
    public CarLoadingCollectAdapter mAdapter;
    //仓库
    public SpinerPopWindow mPopWindow;
    //仓库
    public ArrayList<StockBean> mStockList;
    /**
     * Index into mStockList of the stock that the caller preselected. It is read from extras, and
     * fillStock() clamps it.
     */
    public int mStockPosition;
    public String mStockId;
    /**
     * Set to 1 for the start field or 2 for the end field just before the picker opens. The picker
     * callback treats any value other than 1 as the end field.
     */
    public int mClickPos;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvStartTime.setText("开始时间");
        tvEndTime.setText("结束时间");
        toolbar_title.setText("装车汇总查询");
        toolbar_left.setImageResource(R.drawable.ic_back_toolber);
        toolbar_right.setImageResource(R.drawable.svg_print_dialog);

        mAdapter = new CarLoadingCollectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty);

        // This must run before the extras are read: it sets mStartDate and mEndDate to now, and
        // the getString defaults below call getTime() on them.
        initTimePicker();

        Bundle extras = getIntent().getExtras();
        // Without extras, no stock lookup and no query start here, so the list stays empty until
        // the user searches.
        if (extras != null) {
            mStartTime = extras.getString("start_time", mStartTime);
            mEndTime = extras.getString("end_time", mEndTime);
            tvStartTime.setText(mStartTime);
            tvEndTime.setText(mEndTime);

            // The date travels as a millisecond string. When the key is missing, the current value
            // is formatted and parsed back, so mStartDate keeps its value.
            String date = extras.getString("start_date", mStartDate.getTime() + "");
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(StringUtils.toLong(date));
            mStartDate = instance.getTime();

            date = extras.getString("end_date", mEndDate.getTime() + "");
            instance = Calendar.getInstance();
            instance.setTimeInMillis(StringUtils.toLong(date));
            mEndDate = instance.getTime();

            mStockPosition = extras.getInt("pos", mStockPosition);
            mStockList = extras.getParcelableArrayList("list");
            // A non-empty stock list allows an immediate load of page 1. Otherwise the presenter
            // fetches the stocks, and the load happens later in fillStock().
            if (mStockList != null && mStockList.size() > 0) {
                StockBean stockBean = mStockList.get(mStockPosition);
                mStockId = stockBean.depot_id + "";
                tvSelStock.setText(stockBean.depot_name);
                getData(mPage);
            } else {
                //没有仓库信息，进入界面重新获取
                getP().cangKuList();
            }
        }
    }

    // Filters captured by the last first-page load, reused by load-more.
    private String queryStockId, queryStartTime, queryEndTime, queryKey;

    /**
     * Only the keyword is trimmed. The stock id and times are sent as they are. Page 1 takes the
     * current filters; later pages keep them.
     */
    public final void getData(int page) {
        // Later pages reuse the snapshot, so each page continues the list already on screen even
        // after the user edits the fields without searching again.
        if (page == 1) {
            queryStockId = mStockId;
            queryStartTime = mStartTime;
            queryEndTime = mEndTime;
            queryKey = etGoods.getText().toString().trim();
        }
        getP().depotTruckApplySum(queryStockId, queryStartTime, queryEndTime, queryKey, page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_loading_collect;
    }

    @Override
    public CarLoadingCollectPresent newP() {
        return new CarLoadingCollectPresent();
    }

    @Override
    public void initListener() {
        // Pull to refresh reloads from the first page with the filters as they are now.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            getData(1);
        });
        // Choosing an entry only changes the stock id and its label. A new query runs only after a
        // search or a refresh.
        mPopWindow = new SpinerPopWindow<StockBean>(this, null, (parent, view, position, id) -> {
            if (mStockList != null && mStockList.size() > 0) {
                StockBean stockBean = mStockList.get(position);
                mStockId = stockBean.depot_id + "";
                tvSelStock.setText(stockBean.depot_name);
            }
            mPopWindow.dismiss();
        });

        mAdapter.setClickListener((data, pos, clickPos) -> {

        });
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_stock_out, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Printing takes the live field values, not the snapshot of the last query, and
                // the keyword is not trimmed. So the print can differ from the list on screen if
                // the fields were changed after the last search.
                SearchDataBean searchDataBean = new SearchDataBean();
                searchDataBean.stockId = mStockId;
                searchDataBean.start = mStartTime;
                searchDataBean.end = mEndTime;
                String kw = etGoods.getText().toString();
                searchDataBean.keyword = kw;
                //打印
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putString("search_data", GsonFactory.getSingletonGson().toJson(searchDataBean))
                        .putInt("from", 23)
                        .launch();
                break;
            case R.id.tv_stock_out:
                // The popup gets the stock list each time it opens, so it shows a list that
                // fillStock() set after initListener ran.
                mPopWindow.setList(mStockList);
                mPopWindow.setWidth(tvSelStock.getWidth());
                mPopWindow.showAsDropDown(tvSelStock);
                break;
            case R.id.tv_start_time:
                // The picker is preset to the date for this field before it is shown, and
                // mClickPos tells the shared callback which field to update.
                mClickPos = 1;
                Calendar instance = Calendar.getInstance();
                instance.setTime(mStartDate);
                mPVTime.setDate(instance);
                mPVTime.show(view, true);
                break;
            case R.id.tv_end_time:
                mClickPos = 2;
                instance = Calendar.getInstance();
                instance.setTime(mEndDate);
                mPVTime.setDate(instance);
                mPVTime.show();
                break;
            case R.id.tv_search:
                // A search starts again from page 1, which takes a new snapshot of the filters in
                // getData().
                mPage = 1;
                getData(1);
                break;
        }
    }

    //初始化时间选择器
    public final void initTimePicker() {
        // Both ends start at the current date and time, so the first query covers a range that
        // begins and ends at that moment.
        mStartTime = mEndTime = TimeUtils.getDateTime();
        mStartDate = mEndDate = Calendar.getInstance().getTime();
        tvStartTime.setText(mStartTime);
        tvEndTime.setText(mEndTime);

        mPVTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    // A single picker serves both fields, and mClickPos decides which pair of
                    // string and date the result replaces.
                    if (mClickPos == 1) {
                        mStartDate = date;
                        mStartTime = time;
                        tvStartTime.setText(mStartTime);
                    } else {
                        mEndTime = time;
                        mEndDate = date;
                        tvEndTime.setText(mEndTime);
                    }
                });
    }

    public void fillStock(ArrayList<StockBean> list) {
        this.mStockList = list;
        if (list != null && list.size() > 0) {
            // An out-of-range saved index falls back to the first stock. For example, with 3
            // stocks and a saved position of 5, index 0 is used. mStockPosition itself is left
            // unchanged.
            int stockPosition = list.size() > mStockPosition ? mStockPosition : 0;
            StockBean bean = mStockList.get(stockPosition);
            mStockId = bean.depot_id + "";
            tvSelStock.setText(bean.depot_name);

            //填充完后调用获取单据
            mPage = 1;
            // The stock id is set just above, so the first query always has a stock to send.
            getData(mPage);
        }
    }

    public void showInfo(CarLoadingCollectBean bean, int page) {
        // For example, loading page 1 sets mPage to 2, and the next load-more then asks for page
        // 2.
        mPage = page + 1;

        // Page 1 replaces the list and the totals, while later pages only append rows.
        if (page == 1) {//刷新
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(bean.goods_data);

            // An empty total is written back into the bean as "0" or "0.00", so the footer always
            // shows a number.
            if (TextUtils.isEmpty(bean.total_count)) {
                bean.total_count = "0";
            }
            tvTotalCount.setText(bean.total_count);
            if (TextUtils.isEmpty(bean.total_amount)) {
                bean.total_amount = "0.00";
            }
            tvTotalAmount.setText(bean.total_amount);
        } else {
            // A later page that is missing or empty ends load-more for good. A page with rows is
            // appended, and load-more stays open.
            if (bean == null || bean.goods_data == null || bean.goods_data.size() <= 0) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(bean.goods_data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    public void showInfoFail(int page) {
        swipeRefreshLayout.setRefreshing(false);
        // mPage is not changed on failure, so a retried load-more asks for the same page again. A
        // failed first page only stops the spinner.
        if (page > 1) mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
