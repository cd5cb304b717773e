/*
 * Lists a salesperson's past reconciliation records page by page, and lets the user open one
 * record or settle several checked records at once. initData reads the user id, staff and name
 * from the intent, then asks the presenter for the first page and for the payment accounts.
 * showInfo and fillAccount take in those results. mPageInfo is shared by getData, showInfo and
 * refresh: showInfo replaces the list on the first page, appends on later pages, then advances the
 * page. A select-all box and the per-row checks are kept in step both ways. The batch button sums
 * the checked nonzero amounts into a dialog whose result goes to buJiaoZh.
 */
package com.bradelor.reconciliation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.PayBOAddDialog;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.reconciliation.StaffBillLogAdapter;
import com.bradelor.reconciliation.bean.ReconciliationQueryBean;
import com.bradelor.reconciliation.bean.SaleDzAddBean;
import com.bradelor.reconciliation.bean.StaffDzAddBean;
import com.bradelor.reconciliation.present.StaffBillLogPresent;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 往期对账
 */
public class StaffBillLogActivity extends XActivity<StaffBillLogPresent> {
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.cbChooseAll)
    public CheckBox cbChooseAll;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Page number sent with saleDzLog. refresh resets it, and showInfo advances it after each page
     * arrives.
     */
    public PageInfo mPageInfo;
    public StaffBillLogAdapter mAdapter;
    public int mUserId;
    /**
     * Forwarded as "staff" to the detail screen.
     */
    public int mFormStaff;
    /**
     * Null until fillAccount runs; the batch dialog receives whatever this holds when the button
     * is pressed.
     */
    public List<ApplyType> mPayAccountList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_staffbill_log;
    }

    @Override
    public StaffBillLogPresent newP() {
        return new StaffBillLogPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("往期对账");
        toolbar_left.setImageResource(R.drawable.icon_back_left);
        btn.setText("批量补交账");

        mPageInfo = new PageInfo();
        mAdapter = new StaffBillLogAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_default);


        Bundle extras = getIntent().getExtras();
        // Without extras, no request is sent and mUserId stays 0.
        if (extras != null) {
            mUserId = extras.getInt("id");
            mFormStaff = extras.getInt("staff");
            String name = extras.getString("name");
            // getString gives null for a missing key, and string concatenation then shows the text
            // "null".
            tvName.setText("业务员：" + name);

            getData();

            getP().purChaseAccountList();
        }
    }

    public final void getData() {
        // Reads the page from mPageInfo without advancing it; only showInfo advances the page.
        getP().saleDzLog(mPageInfo.page, mUserId + "");
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(this::refresh);

        // An extra of 0 means the row was tapped; any other value means its check changed.
        mAdapter.setClickListener((object, extra, isChoose) -> {
            if (extra == 0) {//onclick
                // "from" is 1 here, so the detail screen titles itself as a past reconciliation;
                // can_scrap is copied from the row.
                Router.newIntent(context).to(StaffBillDetailActivity.class)
                        .putInt("id", object.id)
                        .putInt("userId", mUserId)
                        .putInt("from", 1)
                        .putInt("can_scrap", object.can_scrap)
                        .putInt("staff", mFormStaff)
                        .launch();
            } else {//勾选补交账单，同步全选状态
                List<ReconciliationQueryBean.RowsBean> data = mAdapter.getData();
                if (data != null && data.size() > 0) {
                    int trueNum = 0;
                    int falseNum = 0;
                    for (ReconciliationQueryBean.RowsBean bean : data) {
                        if (bean.isChecked) {
                            trueNum++;
                        } else {
                            falseNum++;
                        }
                    }
                    // Select-all follows only the two uniform cases. For example, with 3 rows of
                    // which 2 are checked, trueNum is 2 and falseNum is 1, so the box keeps its
                    // state.
                    if (trueNum != 0 && falseNum == 0) {
                        cbChooseAll.setChecked(true);
                    } else if (trueNum == 0 && falseNum != 0) {
                        cbChooseAll.setChecked(false);
                    }
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.cbChooseAll)
    public void onViewClickedAll() {
        // Copies the box's new state to every loaded row and redraws the list; with no rows,
        // nothing changes.
        List<ReconciliationQueryBean.RowsBean> data = mAdapter.getData();
        if (data != null && data.size() > 0) {
            for (ReconciliationQueryBean.RowsBean bean : data) {
                bean.isChecked = cbChooseAll.isChecked();
            }
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        }
    }

    @OnClick(R.id.btn)
    public void onViewClickBtn() {
        List<ReconciliationQueryBean.RowsBean> data = mAdapter.getData();
        BigDecimal totalMoney = BigDecimal.ZERO;
        StringBuilder ids = new StringBuilder();
        int falseNum = 0;
        // Every checked id goes into ids, but only nonzero amounts add to the total and count in
        // falseNum. For example, checked rows 7, 8 and 9 with money 10, 0 and 5.50 give "7,8,9,",
        // a total of 15.50 and a falseNum of 2.
        for (ReconciliationQueryBean.RowsBean rowsBean : data) {
            if (rowsBean.isChecked) {
                ids.append(rowsBean.id).append(",");
                if (!BigDecimalUtil.isZero(rowsBean.money)) {
                    totalMoney = BigDecimalUtil.add(totalMoney, rowsBean.money);
                    falseNum++;
                }
            }
        }
        if (ids.length() == 0) {
            ToastUtils.showToast("请选择补账单");
            return;
        }
        // If every checked row has a zero amount, a toast is shown and no dialog opens.
        if (falseNum == 0) {
            ToastUtils.showToast("无需交账");
            return;
        }
        //去除最后的逗号
        ids.deleteCharAt(ids.length() - 1);

        // The dialog shows totalMoney as text along with the account list; its callback passes the
        // chosen sktId, the joined ids and coolectTotal to buJiaoZh.
        PayBOAddDialog.create(getSupportFragmentManager())
                .setTitle("批量补交账")
                .setContentText("未交账合计：", "按从远及近补交：", "入账账户：")
                .setAccount(mPayAccountList)
                .setIsPay(false)
                .setTotal(BigDecimalUtil.toString(totalMoney))
                .setIChooseResult((coolectTotal, sktId, des, file) -> {
                    // ids was built when the button was pressed, so later check changes do not
                    // alter this request.
                    getP().buJiaoZh(sktId, ids.toString(), coolectTotal);
                })
                .show();

    }

    public void showInfo(List<ReconciliationQueryBean.RowsBean> bean, int total) {
        swipeRefresh.setRefreshing(false);
        // The first page replaces the list; later pages are appended, and a null page is skipped.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(bean);
        } else {
            if (bean != null) {
                mAdapter.addData(bean);
            }
        }

        // For example, with a total of 25, loading 20 rows calls loadMoreComplete so loading
        // continues, and reaching 25 calls loadMoreEnd so it stops.
        if (mAdapter.getData().size() >= total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Runs after every response, including the first, so the next getData call asks for the
        // following page.
        mPageInfo.nextPage();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(
                this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);//自动加载，滑到底部
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);//列表未填满一页时也允许加载更多
    }

    /**
     * Turns load-more off, returns mPageInfo to the first page and requests it, so showInfo
     * replaces the list instead of appending to it.
     */
    public final void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    //刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StaffDzAddBean bean) {
        refresh();
    }

    public void fillAccount(List<ApplyType> accountType) {
        mPayAccountList = accountType;
    }

    //补交账成功
    public void buJiaoSuc(NetResult<SaleDzAddBean> baseResult) {
        ToastUtils.showToast("补交成功");
        refresh();
    }

}
