/*
 * Shows the gross profit detail lines for one salesperson or one customer, chosen by the intent's
 * type extra, in a paged, pull-to-refresh list. initData reads the extras that ProfitSumFragment's
 * item click sends, builds one of two adapters and requests the first page, and getData always
 * sends the current mPage. setList fills the salesperson list and setDataList fills the customer
 * list; each either replaces or extends its adapter's data and sets mPage to the next page. Swipe
 * refresh resets mPage to 1, and load-more requests reuse whatever mPage holds.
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
import butterknife.OnClick;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.profit.adapter.ProfitCustAdapter;
import com.bradelor.profit.adapter.ProfitUserAdapter;
import com.bradelor.profit.bean.ProfitCustBean;
import com.bradelor.profit.bean.ProfitUserBean;
import com.bradelor.profit.present.ProfitSumDetailPresent;

import java.util.List;

public class ProfitSumDetailActivity extends XActivity<ProfitSumDetailPresent> {
   public ProfitCustAdapter custAdapter;
   /**
    * Next page to request: 1 before any result, then page+1 after each setList or setDataList
    * call, and back to 1 on swipe refresh.
    */
   public int mPage = 1;
   @BindView(R.id.rcv)
   public RecyclerView rcv;
   @BindView(R.id.swipe)
   public SwipeRefreshLayout swipe;
   @BindView(R.id.tv_left)
   public TextView tvLeft;
   @BindView(R.id.tv_profit)
   public TextView tvProfit;
   @BindView(R.id.tv_staff)
   public TextView tvStaff;
   @BindView(R.id.tv_staff_name)
   public TextView tvStaffName;
   @BindView(R.id.tv_time)
   public TextView tvTime;
   public ProfitUserAdapter userAdapter;
   public String startTime, endTime;

   public int from = 1;
   /**
    * A type of 2 selects customer mode; any other value, including the default 0 when the extra is
    * absent, selects salesperson mode.
    */
   public int type;
   public String mId;

   public final void getData() {
      getP().getDetail(from, mPage, mId, type, startTime, endTime);
   }

   @Override
   public ProfitSumDetailPresent newP() {
      return new ProfitSumDetailPresent();
   }

   @Override
   public void initData(Bundle bundle) {
      this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
      Intent intent = this.getIntent();
      this.type = intent.getIntExtra("type", 0);
      this.from = intent.getIntExtra("from", 1);
      this.mId = intent.getStringExtra("id");
      this.rcv.setLayoutManager(new LinearLayoutManager(this.context));
      // Only one of custAdapter and userAdapter is created here and the other stays null;
      // initListener, getFailInfo, setList and setDataList all use that null check to act on the
      // active list.
      if(this.type == 2) {
         this.tvStaff.setText("客户：");
         this.toolbar_title.setText("客户毛利明细");
         custAdapter = new ProfitCustAdapter();
         rcv.setAdapter(custAdapter);
      } else {
         this.toolbar_title.setText("业务员毛利明细");
         this.tvLeft.setText("客户/单号");
         userAdapter = new ProfitUserAdapter();
         rcv.setAdapter(userAdapter);
      }

      startTime = intent.getStringExtra("start_time");
      endTime = intent.getStringExtra("end_time");
      tvStaffName.setText(intent.getStringExtra("staff_name"));
      String gross_profit_amount = intent.getStringExtra("profit");
      String rate = intent.getStringExtra("profit_lv");
      tvProfit.setText("毛利：" + gross_profit_amount + "     毛利率：" + rate);

      tvTime.setText(this.startTime + "-" + this.endTime);
      this.getData();
   }

   @Override
   public void initListener() {
      this.swipe.setOnRefreshListener(() -> {
         mPage = 1;
         getData();
      });
      // If this runs before initData, both adapters are null and no load-more or item listener is
      // attached.
      if(this.custAdapter != null) {
         this.custAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
         this.custAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               ProfitCustBean.ListBean.SubListBean item = custAdapter.getItem(position);
               // Bill codes containing "XS" open with order_type 1 and all others with 0; debt 1
               // and from 7 are passed as fixed values.
               Router.newIntent(ProfitSumDetailActivity.this.context).to(BillOrderInfoActivity.class).putInt("debt", 1).putInt("from", 7).putInt("order_type", item.bill_code.contains("XS")?1:0).putString("order_id", item.id).launch();
            }
         });
      }

      if(this.userAdapter != null) {
         this.userAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
         this.userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               // Tapping a group node collapses it with its children if it is open, or expands it
               // otherwise; tapping a SubListBean leaf opens the same order screen as the customer
               // list, and other node types do nothing.
               BaseNode node = userAdapter.getItem(position);
               if(node instanceof BaseExpandNode) {
                  if(((BaseExpandNode)node).isExpanded()) {
                     userAdapter.collapseAndChild(position);
                  } else {
                     userAdapter.expand(position);
                  }
               } else if(node instanceof ProfitCustBean.ListBean.SubListBean) {
                  ProfitCustBean.ListBean.SubListBean item = (ProfitCustBean.ListBean.SubListBean)node;
                  Router.newIntent(ProfitSumDetailActivity.this.context).to(BillOrderInfoActivity.class).putInt("debt", 1).putInt("from", 7).putInt("order_type", item.bill_code.contains("XS")?1:0).putString("order_id", item.id).launch();
               }

            }
         });
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_profit_sum_detail;
   }

   @OnClick({R.id.toolbar_left})
   public void onClick() {
      this.finish();
   }

   /**
    * The page argument is not consulted; whichever adapter exists has its load-more state set to
    * failed.
    */
   public void getFailInfo(int page) {
      if(this.userAdapter != null) {
         this.userAdapter.getLoadMoreModule().loadMoreFail();
      }

      if(this.custAdapter != null) {
         this.custAdapter.getLoadMoreModule().loadMoreFail();
      }

   }

   public void setList(NetResult<ProfitCustBean> result, int page) {
      ProfitCustBean data = result.data;
      // mPage advances before the null check, so page 2 answered with no data still sets mPage to
      // 3.
      this.mPage = page + 1;
      if(data != null) {
         if(this.userAdapter != null) {
            // Page 1 replaces the list, which also covers refresh; later pages append and mark
            // load-more complete, or mark it ended when the page is empty, which stops further
            // load-more requests.
            if(page == 1) {
               this.userAdapter.setList(data.list);
            } else {
               List<ProfitCustBean.ListBean> list = data.list;
               if(list != null && list.size() > 0) {
                  userAdapter.addData(data.list);
                  userAdapter.getLoadMoreModule().loadMoreComplete();
               } else {
                  userAdapter.getLoadMoreModule().loadMoreEnd();
               }
            }
         }
      } else if(page != 1) {
         if(this.userAdapter != null) {
            userAdapter.getLoadMoreModule().loadMoreEnd();
         }
      }

   }

   /**
    * Customer-mode counterpart of setList with the same page rules; page 1 uses setNewInstance,
    * which takes the given list as the adapter's data.
    */
   public void setDataList(ProfitUserBean bean, int page) {
      this.mPage = page + 1;
      if(bean != null) {
         if(this.custAdapter != null) {
            if(page == 1) {
               custAdapter.setNewInstance(bean.list);
            } else {
               List<ProfitCustBean.ListBean.SubListBean> list = bean.list;
               if(list != null && list.size() > 0) {
                  custAdapter.addData(bean.list);
                  custAdapter.getLoadMoreModule().loadMoreComplete();
               } else {
                  custAdapter.getLoadMoreModule().loadMoreEnd();
               }
            }
         }
      } else if(page != 1) {
         if(this.custAdapter != null) {
            custAdapter.getLoadMoreModule().loadMoreEnd();
         }
      }

   }

   /**
    * Also stops the swipe spinner whenever the loading dialog is dismissed; swipe is null-checked
    * in case this runs before the views are bound.
    */
   @Override
   public void dismissLoadingDialog() {
      super.dismissLoadingDialog();
      if(this.swipe != null) {
         this.swipe.setRefreshing(false);
      }

   }
}
