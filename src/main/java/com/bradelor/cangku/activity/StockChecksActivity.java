/*
 * Lists warehouse stock checks, filtered by warehouse, status and a date range, and shows them in
 * StockChecksAdapter with requests sent through StockCheckPresent. A filter change, a search tap,
 * pull-to-refresh or an EventBus CarInventoryBean event each calls getCheckList(1), while
 * load-more calls getCheckList(mPage). initCheckList and getFailInfo take the page that was
 * requested: page 1 resets the list and stops the refresh indicator, later pages append or end
 * load-more, and initCheckList sets mPage to the next page. initStocks fills the warehouse
 * dropdown. initTimer must run before the first request so that the date fields are set.
 */
package com.bradelor.cangku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.bean.PayStateBean;
import com.bradelor.cangku.CheckStockDialog;
import com.bradelor.cangku.adapter.StockChecksAdapter;
import com.bradelor.cangku.present.StockCheckPresent;
import com.bradelor.carstorage.activity.CarInventoryCurrentActivity;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仓库盘点
 */
public class StockChecksActivity extends XActivity<StockCheckPresent> {
  @BindView(R.id.tv_stock)
  public TextView tvStock;
  @BindView(R.id.tv_status)
  public TextView tvStatus;
  @BindView(R.id.tv_sel_time)
  public TextView tvSelTime;
  @BindView(R.id.swipe)
  public SwipeRefreshLayout swipe;
  @BindView(R.id.rcv_list)
  public RecyclerView rcvList;
  @BindView(R.id.btn)
  public Button btn;
  /**
   * Warehouse options with the added 全部仓库 entry first. It is null until initStocks runs, and the
   * warehouse dropdown does nothing while it is null.
   */
  public List<StockBean> mStocks;
  public SpinerPopWindow<StockBean> spinerPopWindow;
  public SpinerPopWindow<PayStateBean> statuSpiner;
  public List<PayStateBean> mStatus;
  public StockChecksAdapter adapter;

  /**
   * Next page to request. Each fresh load resets it to 1, and initCheckList advances it.
   */
  public int mPage = 1;
  public int clickPos;//1是开始时间选择，2为结束时间选择
  public Date startDate;
  public Date endDate;
  public String endTime;
  public String startTime;
  /**
   * Status filter sent with each request. The initial 0 matches the 全部状态 entry of the status
   * dropdown.
   */
  public int status;
  /**
   * Selected depot_id, -1 until a warehouse is picked. Because of that, picking 全部仓库 (id 0) first
   * still counts as a change and reloads.
   */
  public int stockId = -1;

  public TimePickerView timePv;

  @Override
  public void initData(Bundle bundle) {
    toolbar_title.setText("仓库盘点");
    btn.setText("新增盘点");
    toolbar_left.setImageResource(R.mipmap.toolbar_back);
    //列表
    adapter = new StockChecksAdapter();
    rcvList.setLayoutManager(new LinearLayoutManager(context));
    rcvList.setAdapter(adapter);
    adapter.setEmptyView(R.layout.view_empty_list);

    mPage = 1;
    // The warehouse list loads separately from the check list; the spinner reads mStocks only when
    // it is first opened after mStocks has arrived.
    getP().getStocks();
    // initTimer sets startTime, endTime and startDate, which the request below sends and checks.
    // It must come first.
    initTimer();
    getCheckList(mPage);
  }

  public final void getCheckList(int page) {
    // Date order is checked only for page 1, since load-more reuses a range that was already
    // accepted. If the end is before the start, a toast shows, the refresh indicator stops and
    // nothing is sent.
    if (page == 1 && endDate != null && startDate != null
        && endDate.getTime() < startDate.getTime()) {
      ToastUtils.showToast("结束时间早于开始时间");
      swipe.setRefreshing(false);
      return;
    }
    getP().getCheckList(stockId, page, startTime, endTime, status);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_stock_checks;
  }

  @Override
  public StockCheckPresent newP() {
    return new StockCheckPresent();
  }

  @Override
  public void initListener() {
    // Load-more asks for mPage, which initCheckList has already moved one past the last loaded
    // page.
    adapter.getLoadMoreModule()
        .setOnLoadMoreListener(() -> getCheckList(mPage));
    swipe.setOnRefreshListener(() -> {
      mPage = 1;
      getCheckList(1);
    });
    adapter.setOnItemClickListener((adapter, view, position) -> {
      CarInventoryBean.DataBean bean = this.adapter.getItem(position);
      // Status 1, the 进行中 entry in the status list, opens CarInventoryCurrentActivity with the
      // check's id. Every other status opens StockChecksDetailActivity by order_id.
      if (bean.status == 1) {
        Router.newIntent(context)
            .to(CarInventoryCurrentActivity.class)
            .putInt("user_id", 1)
            .putInt("type", 1)
            .putInt("id", bean.id)
            .launch();
      } else {
        Router.newIntent(context)
            .to(StockChecksDetailActivity.class)
            .putInt("order_id", bean.id)
            .launch();
      }
    });
  }

  @OnClick({
      R.id.toolbar_left, R.id.tv_stock, R.id.tv_sel_time, R.id.tv_search, R.id.btn, R.id.tv_status
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.toolbar_left:
        finish();
        break;
      case R.id.btn:
        //新增盘点
        CheckStockDialog.create(getSupportFragmentManager()).show();
        break;
      case R.id.tv_search:
        mPage = 1;
        getCheckList(1);
        break;
      case R.id.tv_sel_time:
        clickPos = 1;
        Calendar calendar = Calendar.getInstance();
        // Picking always starts on the current start date. The picker callback in initTimer then
        // reopens the picker for the end date.
        calendar.setTime(startDate);
        timePv.setDate(calendar);
        timePv.show();
        break;
      case R.id.tv_stock:
        // Ignored until initStocks has supplied the list.
        if (mStocks == null) break;
        // The popup is built once and reused, and its width is taken from tvStock at that first
        // open.
        if (spinerPopWindow == null) {
          spinerPopWindow = new SpinerPopWindow<>(context, mStocks, (parent, view1, position, id) -> {
            StockBean bean = mStocks.get(position);
            // Re-selecting the current warehouse only closes the popup, with no reload.
            if (bean.depot_id != stockId) {
              stockId = bean.depot_id;
              tvStock.setText(bean.depot_name);
              mPage = 1;
              getCheckList(1);
            }
            spinerPopWindow.dismiss();
          });
          spinerPopWindow.setWidth(tvStock.getWidth());
        }
        spinerPopWindow.showAsDropDown(tvStock);
        break;
      case R.id.tv_status:
        if (statuSpiner == null) {
          // Codes 0 to 4 are sent as status, and position in this list equals the code.
          mStatus = new ArrayList<>();
          mStatus.add(new PayStateBean(0, "全部状态"));
          mStatus.add(new PayStateBean(1, "进行中"));
          mStatus.add(new PayStateBean(2, "待审核"));
          mStatus.add(new PayStateBean(3, "已审核"));
          mStatus.add(new PayStateBean(4, "已作废"));
          statuSpiner = new SpinerPopWindow<>(context, mStatus, (parent, view12, position, id)
              -> {
            PayStateBean payStateBean = mStatus.get(position);
            // As with warehouses, choosing the current status closes the popup without a request.
            if (payStateBean.state != status) {
              status = payStateBean.state;
              tvStatus.setText(payStateBean.name);
              mPage = 1;
              getCheckList(1);
            }
            statuSpiner.dismiss();
          });
          statuSpiner.setWidth(tvStatus.getWidth());
        }
        statuSpiner.showAsDropDown(tvStatus);
        break;
    }
  }

  public void initCheckList(CarInventoryBean data, int page) {
    // For example, after page 1 loads mPage becomes 2, so the next load-more requests page 2.
    mPage = page + 1;
    if (page == 1) {
      swipe.setRefreshing(false);
      dismissLoadingDialog();
      // On page 1 a null response leaves the current rows in place, while an empty list replaces
      // them and shows the empty view.
      if (data != null) {
        adapter.setNewInstance(data.data);
      }
    } else {
      // A missing or empty later page calls loadMoreEnd so that the adapter stops asking for more.
      if (data != null && data.data != null && data.data.size() > 0) {
        adapter.addData(data.data);
        adapter.getLoadMoreModule().loadMoreComplete();
      } else {
        adapter.getLoadMoreModule().loadMoreEnd();
      }
    }
  }

  /**
   * A page 1 failure stops the refresh indicator and the loading dialog. A later-page failure
   * marks load-more as failed so it can be retried, and the message is shown as a toast either
   * way.
   */
  public void getFailInfo(String info, int page) {
    if (page == 1) {
      swipe.setRefreshing(false);
      dismissLoadingDialog();
    } else {
      adapter.getLoadMoreModule().loadMoreFail();
    }
    ToastUtils.showToast(info);
  }

  public void initStocks(ArrayList<StockBean> list) {
    // A null list becomes just the 全部仓库 entry.
    if (list == null) list = new ArrayList<>();
    StockBean stockBean = new StockBean();
    stockBean.depot_name = "全部仓库";
    stockBean.depot_id = 0;
    // Inserted at index 0, so dropdown position 0 selects all warehouses with depot_id 0.
    list.add(0, stockBean);
    mStocks = list;
  }

  public final void initTimer() {
    //结束时间
    Calendar calendar = Calendar.getInstance();
    endDate = calendar.getTime();
    endTime = Kits.Date.getYmd(calendar.getTime());
    // Calendar is lenient, so a negative DAY_OF_YEAR rolls into the previous year. On day 10, for
    // example, it becomes -20, which lands 30 days earlier in December.
    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 30);//开始时间30天前
    startDate = calendar.getTime();
    startTime = Kits.Date.getYmd(calendar.getTime());
    tvSelTime.setText(startTime + "~" + endTime);
    // The picker opens on the start date and is given the current time as its end date.
    timePv = new PickerUtils()
        .setSelectDate(calendar)
        .setEndDate(Calendar.getInstance())
        .showBottom(true)
        .initTimePicker(context, (start_Date, start, v) -> {
          // Picking is a two-step choice. The first pick stores the start and reopens on the end
          // date, and the second stores the end and updates the label. Neither step reloads;
          // tv_search does, after getCheckList checks the order.
          if (clickPos == 1) {//开始时间选的
            startTime = start;
            startDate = start_Date;
            clickPos = 2;
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDate);
            timePv.setDate(endCalendar);
            timePv.show();
          } else {
            endDate = start_Date;
            endTime = start;
            tvSelTime.setText(startTime + "~" + endTime);
          }
        });
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  /**
   * Any CarInventoryBean posted on EventBus reloads page 1 on the main thread, and the event's
   * contents are never read.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refresh(CarInventoryBean clickBean) {
    mPage = 1;
    getCheckList(1);
  }
}
