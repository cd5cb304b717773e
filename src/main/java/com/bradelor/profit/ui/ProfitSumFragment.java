/*
 * Lists gross profit totals per salesperson or, when type is 2, per customer for one date range,
 * with summary figures in a bar below the list. getInstance packs type, range and from into
 * arguments, and onCreate unpacks them before the views exist. initData then sets up the list and
 * fetches the first page through the presenter, and setList or getFailInfo handle the answer.
 * Tapping a row opens ProfitSumDetailActivity with that row's id and totals and the same range,
 * and setTime lets the host change the range and reload.
 */
package com.bradelor.profit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.profit.adapter.ProfitSumAdapter;
import com.bradelor.profit.bean.ProfitSumBean;
import com.bradelor.profit.present.ProfitSumPresent;

import java.util.List;

public class ProfitSumFragment extends XLazyFragment<ProfitSumPresent> {
   public ProfitSumAdapter mAdapter;
   /**
    * Advanced only in type 2 mode (see setList); for other types every request asks for page 1.
    */
   public int mPage = 1;
   @BindView(R.id.ll_bottom)
   public View llBottom;
   @BindView(R.id.recycler_view)
   public RecyclerView rcv;
   @BindView(R.id.swipe_refresh)
   public SwipeRefreshLayout swipe;
   @BindView(R.id.tv_left)
   public TextView tvLeft;
   @BindView(R.id.tv_pre_profit)
   public TextView tvPreProfit;
   @BindView(R.id.tv_profit)
   public TextView tvProfit;
   @BindView(R.id.tv_profit_lv)
   public TextView tvProfitLv;
   @BindView(R.id.tv_sale_profit)
   public TextView tvSaleProfit;
   @BindView(R.id.tv_time)
   public TextView tvTime;
   public int type;
   public int from;
   public String endTime;
   public String startTime;
   /**
    * Display forms of startTime and endTime built by getTime; startTime and endTime themselves
    * keep the raw strings sent to the presenter and the detail screen.
    */
   public String showStart;
   public String showEnd;

   public static ProfitSumFragment getInstance(int type, String start,String end, int from) {
      ProfitSumFragment fragment = new ProfitSumFragment();
      Bundle args = new Bundle();
      args.putInt("type", type);
      args.putInt("from", from);
      args.putString("start",start);
      args.putString("end",end);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle bundle = this.getArguments();
      type = bundle.getInt("type");
      // Missing range arguments default to empty strings, which getTime turns into just 日.
      startTime = bundle.getString("start", "");
      endTime = bundle.getString("end", "");
      showStart = getTime(startTime);
      showEnd = getTime(endTime);
      from = bundle.getInt("from");
   }

   @Override
   public void initData(Bundle bundle) {
      this.rcv.setLayoutManager(new LinearLayoutManager(this.context));
      this.tvTime.setText("时间段:" + showStart + "-" + showEnd);
      if(this.type == 2) {
         this.tvLeft.setText("客户名称");
      }

      this.mAdapter = new ProfitSumAdapter();
      this.mAdapter.setEmptyView(R.layout.view_empty_list);
      this.rcv.setAdapter(this.mAdapter);
      this.getData();
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_profit_sum;
   }

   @Override
   public ProfitSumPresent newP() {
      return new ProfitSumPresent();
   }

   public final void getData() {
      getP().getProfitList(from, type,mPage,startTime,endTime);
   }

   @Override
   public void initListener() {
      this.swipe.setOnRefreshListener(() -> {
               mPage =1;
                  getData();
              });
      // Load-more is registered only for the customer list, so other types never request anything
      // beyond page 1.
      if(this.type == 2) {
         this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
      }
      this.mAdapter.setOnItemClickListener((adapter, view, position) -> {
         ProfitSumBean.ListBean item = mAdapter.getItem(position);
         // These extra keys are exactly the ones ProfitSumDetailActivity.initData reads; the raw
         // start and end strings are sent, not the display forms.
         Intent intent = new Intent(getActivity(), ProfitSumDetailActivity.class);
         startActivity(intent.putExtra("from", from)
                 .putExtra("type", type)
                 .putExtra("start_time", startTime)
                 .putExtra("end_time", endTime)
                 .putExtra("id", item.getId())
                 .putExtra("profit", item.gross_profit_amount)
                 .putExtra("profit_lv", item.rate)
                 .putExtra("staff_name", item.getName())
         );
      });
   }

   @Override
   public void dismissLoadingDialog() {
      super.dismissLoadingDialog();
      this.swipe.setRefreshing(false);
   }

   public void setList(ProfitSumBean sumBean, int page) {
      this.swipe.setRefreshing(false);
      // Other types leave mPage unchanged, which matches load-more being off for them.
      if(this.type == 2) {
         this.mPage = page + 1;
      }

      if(this.mAdapter != null) {
         // Page 1 replaces the rows and fills the totals; the bottom totals bar is shown only when
         // that page has at least one row, and a null heji leaves the previous totals on screen.
         if(page == 1) {
            List<ProfitSumBean.ListBean> list = sumBean.list;
            if(list != null && list.size() != 0) {
               this.llBottom.setVisibility(View.VISIBLE);
            } else {
               this.llBottom.setVisibility(View.GONE);
            }

            this.mAdapter.setNewInstance(sumBean.list);
            ProfitSumBean.HejiBean heji = sumBean.heji;
            if(heji != null) {
               this.tvPreProfit.setText(heji.pre_gross_profit_amount);
               this.tvSaleProfit.setText(heji.sale_gross_profit_amount);
               this.tvProfit.setText(heji.gross_profit_amount);
               this.tvProfitLv.setText(heji.rate);
            }
         } else {
            // Later pages append and mark load-more complete, or end load-more when the page is
            // empty, which stops further page requests.
            List<ProfitSumBean.ListBean> list = sumBean.list;
            if(list != null && list.size() > 0) {
               this.mAdapter.addData(list);
               this.mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
               this.mAdapter.getLoadMoreModule().loadMoreEnd();
            }
         }
      }

   }

   // Turns a yyyy-MM-dd date into the 年/月/日 display form
   public final String getTime(String time) {
      if (time != null) {
         // Only the first two hyphens change, and 日 is always appended; null stays null, which the
         // caller's string concatenation would show as the text null.
         return time.replaceFirst("-", "年").replaceFirst("-", "月") + "日";
      }
      return null;
   }

   public void getFailInfo(int page) {
      // A failed first page hides the totals bar, and the load-more state is marked failed for any
      // page.
      if(page == 1) {
         this.llBottom.setVisibility(View.GONE);
      }

      this.mAdapter.getLoadMoreModule().loadMoreFail();
   }

   public void setTime(String start,String end){
      startTime = start;
      endTime = end;
      showStart = getTime(startTime);
      showEnd = getTime(endTime);
      mPage = 1;
      // tvTime is null until the views are bound; in that case the new range is only stored, and
      // initData later displays it and fetches with it.
      if (tvTime != null) {
         tvTime.setText("时间段:" + showStart + "-" + showEnd);
         getData();
      }
   }
}
