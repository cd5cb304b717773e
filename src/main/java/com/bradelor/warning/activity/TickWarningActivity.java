/*
 * Shows a paged list of customer debt warnings, filtered by staff member and by shop name or phone
 * text. getData sends the current page, the selected staff id and the trimmed search text to the
 * presenter. showList receives the rows with a total count, fills the adapter and decides whether
 * more pages exist. While no staff member is chosen, each response also refreshes the staff list
 * in the selector popup, with an extra entry first for all staff. Tapping a row opens the customer
 * debt detail screen for that customer's id.
 */
package com.bradelor.warning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.saledebt.activity.CustomerDebtSCustActivity;
import com.bradelor.transfer.bean.User;
import com.bradelor.warning.TickAdapter;
import com.bradelor.warning.bean.TickBean;
import com.bradelor.warning.present.TickWarningPresent;

import java.util.ArrayList;
import java.util.List;

public class TickWarningActivity extends XActivity<TickWarningPresent> {

    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_middle)
    public TextView tvMiddle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_sel_way)
    public TextView tvSelWay;
    @BindView(R.id.et_shop_name)
    public EditText etShopName;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    public PageInfo mPageInfo;
    /**
     * Staff filter; "-1" means no staff member is chosen, and it is also the id of the entry
     * showList adds first.
     */
    public String mLineId = "-1";
    public TickAdapter mAdapter;
    public SpinerPopWindow mPopWindow;
    public ArrayList<User> mLineList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_warning;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvLeft.setText("客户信息");
        tvMiddle.setText("欠款金额");
        tvRight.setText("欠款时间");
        toolbar_title.setText("赊欠预警");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        tvSelWay.setHint("请选择员工");
        mAdapter = new TickAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        mPageInfo = new PageInfo();
        getData();
    }

    @Override
    public TickWarningPresent newP() {
        return new TickWarningPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        // The popup's list is set from mLineList on each tap, so position indexes mLineList.
        // Choosing the added first entry sets mLineId back to "-1".
        mPopWindow = new SpinerPopWindow<User>(TickWarningActivity.this, null, (parent, view, position, id) -> {
            User bean = mLineList.get(position);
            tvSelWay.setText(bean.user_name);
            mLineId = bean.id;
            refresh();
            mPopWindow.dismiss();

        });
        mAdapter.setClickListener((bean, action, position) -> {
            Router.newIntent(context)
                    .to(CustomerDebtSCustActivity.class)
                    .putInt("id", StringUtils.toInt(bean.id))
                    .launch();
        });

    }

    @OnClick({R.id.toolbar_left, R.id.tv_sel_way, R.id.iv_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.iv_search:
                refresh();
                break;
            case R.id.tv_sel_way:
                // mLineList holds whatever the last response with mLineId "-1" supplied.
                mPopWindow.setList(mLineList);
                mPopWindow.setWidth(tvSelWay.getWidth());
                mPopWindow.showAsDropDown(tvSelWay);
                break;
        }
    }

    public void showList(TickBean tickBean, int paySum) {
        List<TickBean.DataBean> list = tickBean.data;
        // The staff list is rebuilt only while mLineId is "-1", so after a staff member is picked
        // the popup keeps the list from before the pick.
        if (mLineId.equals("-1")) {
            mLineList = tickBean.user_list;
            if (mLineList == null)
                mLineList = new ArrayList<>();
            User all = new User();
            all.id = "-1";
            all.user_name = "全部";
            // The all-staff entry goes at index 0, before the staff from the response.
            mLineList.add(0, all);
        }
        // The first-page check runs before nextPage, so page one replaces the rows and later pages
        // append.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }
        // paySum is the total row count. With paySum 25, pages of 20 and then 5 leave 25 rows; 25
        // >= 25, so load more ends.
        if (mAdapter.getData().size() >= paySum) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page advances only after a successful response, so a failed request retries the same
        // page.
        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // refresh turns load more off; it comes back on here so the failure footer shows and
        // loading can be retried.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load more is turned off first so its listener cannot fetch a page while paging is being
        // reset.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }


    public final void getData() {
        // The search text is read when the request is sent, so edits take effect only on the next
        // search, refresh or page load.
        String shopNamePhone = etShopName.getText().toString().trim();
        getP().customerWarningOwedList(mPageInfo.page, mLineId, shopNamePhone);
    }
}
