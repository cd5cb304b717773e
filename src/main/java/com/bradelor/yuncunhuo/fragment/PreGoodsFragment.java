/*
 * Shows one customer's name and a paged, pull-to-refresh list of YuCunGoods orders, and turns row
 * and button taps into navigation or presenter calls. initData reads the arguments, asks the
 * presenter for sale permissions and for the first page, and the presenter replies through
 * fillList or getFailInfo. The flags hasSale and hasPre, set through initSaleStatus, decide which
 * labels the return-type dialog receives. Paging matches the action list: load-more and refresh
 * request mPageInfo.page, and fillList advances it. The list reloads on pull, on checkOk, and on
 * any PreGoodsPresent event posted to EventBus.
 */
package com.bradelor.yuncunhuo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.yucunkuan.PreDepositOrderDialog;
import com.bradelor.yuncunhuo.activity.PreGoodsAddActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsDetailActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsTotalActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsUpActivity;
import com.bradelor.yuncunhuo.adapter.PreGoodAdapter;
import com.bradelor.yuncunhuo.bean.YuCunGoods;
import com.bradelor.yuncunhuo.present.PreGoodsPresent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class PreGoodsFragment extends XLazyFragment<PreGoodsPresent> {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mTvClientName)
    public TextView mTvClientName;
    @BindView(R.id.recyclerView)
    public RecyclerView mRView;
    @BindView(R.id.bottomView)
    public View bottomView;

    //用于判断是否有车销还货
    public boolean hasSale = true;
    /**
     * Both flags start true, so until initSaleStatus runs the dialog is given both return-type
     * labels.
     */
    public boolean hasPre = true;

    public PreGoodAdapter mAdapter;

    public int mId;
    public int mFrom;
    /**
     * Customer name from the arguments; it is shown in the header and passed on to the add screen
     * and to SaleActivity.
     */
    public String mCustName;
    public PageInfo mPageInfo;//分页

    public PreDepositOrderDialog mDialog;//类型选择弹窗

    public static PreGoodsFragment newInstance(int id, String name, int from, int auth) {
        Bundle bundle = new Bundle();

        bundle.putInt("id", id);
        bundle.putInt("from", from);
        bundle.putString("name", name);
        bundle.putInt("auth", auth);

        PreGoodsFragment fragment = new PreGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pre_good_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The permission request goes out first, using the stored auth_fun string with an empty
     * default. List setup and the first page request happen only when arguments exist.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取车销下单和访销下单权限
        getP().getSale(SharedPref.getInstance(context).getString("auth_fun", ""));

        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageInfo = new PageInfo();
            mId = bundle.getInt("id");
            mCustName = bundle.getString("name");
            mFrom = bundle.getInt("from");
            int auth = bundle.getInt("auth");

            mTvClientName.setText("客户名称：" + mCustName);

            // A from value of 100 drops the header's bottom margin and hides the bottom view; a
            // nonzero auth hides the bottom view as well.
            if (mFrom == 100) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTvClientName.getLayoutParams();
                int margin = getContext().getResources().getDimensionPixelSize(R.dimen.base_margin);
                layoutParams.setMargins(margin, margin, margin, 0);
                mTvClientName.setLayoutParams(layoutParams);
                bottomView.setVisibility(View.GONE);
            }
            if (auth != 0)
                bottomView.setVisibility(View.GONE);

            // The adapter is built before the first request so fillList has an adapter to fill.
            initAdapter();

            getP().getYCKGoodsList(mId, mPageInfo.page);
        }
    }

    public final void initAdapter() {
        // The adapter is given mFrom, the same value that changed the header layout.
        mAdapter = new PreGoodAdapter(mFrom);
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty);
    }

    @OnClick({R.id.tv_add, R.id.tv_total})
    public void click(View view) {
        // tv_add opens the add screen with the customer id and name; tv_total passes the customer
        // id under the key id rather than custId.
        switch (view.getId()) {
            case R.id.tv_add:
                //去新增预存
                Router.newIntent(getActivity()).to(PreGoodsAddActivity.class)
                        .putInt("custId", mId)
                        .putString("name", mCustName)
                        .launch();
                break;
            case R.id.tv_total:
                //预存总账
                Router.newIntent(getActivity()).to(PreGoodsTotalActivity.class)
                        .putInt("id", mId)
                        .launch();
                break;
        }
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(this::refresh);

        // The second lambda argument is an action code from the adapter: 0 opens
        // PreGoodsUpActivity, 1 opens the return-type dialog, 2 opens details, 3 sends an audit
        // request, and 4 to 7 open records; any other code does nothing.
        mAdapter.setClickListener((data, id, position) -> {
            switch (id) {
                case 0:
                    Router.newIntent(getActivity()).to(PreGoodsUpActivity.class)
                            .putInt("order_id", data.order_id)//预定单id
                            .putInt("custId", mId)
                            .putString("remark", data.remark)
                            .putString("name", data.cust_name)
                            .putString("order", data.bill_code)
                            .launch();
                    break;
                case 1:
                    //选择还货类型
                    showDialog(data);
                    break;
                case 2:
                    //预存详情
                    Router.newIntent(getActivity()).to(PreGoodsDetailActivity.class)
                            .putInt("custId", mId)//客户id
                            .putInt("order_id", data.order_id)//预定单id
                            .launch();
                    break;
                case 3:
                    //审核
                    getP().preGoodsCheckOrder(data.order_id + "");
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    //记录
                    Router.newIntent(getActivity()).to(PreGoodsDetailActivity.class)
                            .putInt("tag", id)
                            .putInt("custId", mId)//客户id
                            .putInt("order_id", data.order_id)//预定单id
                            .launch();
                    break;
            }
        });
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().getYCKGoodsList(mId, mPageInfo.page));
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        mAdapter.removeEmptyView();
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);

        mPageInfo.reset();
        getP().getYCKGoodsList(mId, mPageInfo.page);
    }

    /**
     * A new dialog is built for every tap. setStr gets null in place of the label for any return
     * type whose flag is false, and the chosen type is later passed to SaleActivity as order_type.
     */
    public final void showDialog(YuCunGoods data) {
        if (null != mDialog) {
            mDialog = null;
        }

        mDialog = PreDepositOrderDialog.create(getChildFragmentManager())
                .setStr(hasSale ? "车销还货" : null, hasPre ? "访销还货" : null)
                .setIChooseResult(type -> {
                    // Type 0 also needs a car_stock_name in shared preferences. When that value is
                    // empty, a toast asks the user to get a vehicle bound and nothing opens.
                    if (type == 0) {
                        if (TextUtils.isEmpty(SharedPref.getInstance(getContext().getApplicationContext()).getString("car_stock_name", ""))) {
                            ToastUtils.showToast("请联系内勤绑定车辆");
                            return;
                        }
                    }

                    // SaleActivity receives the customer as shop_id and shop_name, the chosen
                    // type, the order id and tab 3.
                    Router.newIntent(context).to(SaleActivity.class)
                            .putInt("shop_id", mId)
                            .putString("shop_name", mCustName)
                            .putInt("order_type", type)//0车销下单，1访销下单
                            .putInt("order_id", data.order_id)//还货单id
                            .putInt("tab", 3)//还货商品
                            .launch();
                });

        mDialog.show();
    }

    @Override
    public PreGoodsPresent newP() {
        return new PreGoodsPresent();
    }

    public void fillList(ArrayList<YuCunGoods> data) {

        swipeRefreshLayout.setRefreshing(false);
        // Same paging rules as the action list: the first page replaces the list and restores the
        // empty view, later non-null pages are appended, and an empty or null reply ends
        // load-more.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setEmptyView(R.layout.empty);
            mAdapter.setList(data);
        } else {
            if (data != null)
                mAdapter.addData(data);
        }
        if (data != null && data.size() > 0)
            mAdapter.getLoadMoreModule().loadMoreComplete();
        else
            mAdapter.getLoadMoreModule().loadMoreEnd();


        // The page advances on every reply, including empty ones; getFailInfo never advances it.
        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // Only a first-page failure of type 1 shows the network empty view. Load-more is
        // re-enabled here because refresh disabled it.
        if (mPageInfo.isFirstPage() && error != null && error.getType() == 1)
            ListUtils.setNetEmpty(mRView, mAdapter);

        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * 处理审核完成后返回列表刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkRefresh(PreGoodsPresent ok) {
        // Any PreGoodsPresent object posted to EventBus triggers a first-page reload on the main
        // thread, whatever its contents.
        refresh();
    }

    /**
     * 接口回调处理审核完成后返回列表刷新
     */
    public void checkOk() {
        // Same reload as the event path, for callers that hold a direct reference to this
        // fragment.
        refresh();
    }


    /**
     * 前置判断权限，两者都没有时默认访销
     */
    public void initSaleStatus(boolean hasSale, boolean hasPre) {
        this.hasSale = hasSale;
        this.hasPre = hasPre;

        // With neither permission the visit option is forced on, so at least one flag is true. For
        // example, (false, false) becomes hasSale false and hasPre true, while (true, false) stays
        // as given.
        if (!hasSale && !hasPre) {
            this.hasSale = false;
            this.hasPre = true;
        }
    }
}
