/*
 * Lists shop photo groups in a paged, swipe-to-refresh list, filtered by area, channel, user and
 * search text, and opens a shop's photo list when a row is tapped. initData builds the list and
 * asks the presenter for areas, users and the first page. setPhtos and getPhotoFail take page
 * results, and fillRouteList and setUserList take the filter choices. refresh copies the chosen
 * filters into the query fields and loads page 1, while load-more reuses that copy with mPage,
 * which setPhtos moves to the page after the one just received. Picking a filter only updates
 * areaId, channelId or userId, so the list changes on the next refresh or search.
 */
package com.bradelor.shop.activity;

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

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.shop.adapter.ShopPhotoAdapter;
import com.bradelor.shop.bean.PhotoList;
import com.bradelor.shop.bean.PhotoUserBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.UserEvent;
import com.bradelor.shop.present.ShopPhotoPresent;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
门店照片
 */
public class ShopPhotoActivity extends XActivity<ShopPhotoPresent> {

    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_user)
    public TextView tvUser;

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    public ShopPhotoAdapter mAdapter;

    /**
     * Next page to request: refresh sets it to 1 and setPhtos sets it to page + 1, so after page 2
     * arrives it is 3.
     */
    public int mPage = 1;

    /**
     * The channel and area choices stay null until fillRouteList runs. The channel popup and area
     * dialog are built from whatever these hold when they are opened.
     */
    public List<CustomerRouteBean.ChannelBean> listChannel;
    /**
     * Both popups are created on first use and then reused, so their width is taken from the
     * anchor text view only once.
     */
    public SpinerPopWindow spChannel;
    public SpinerPopWindow spUser;
    public List<PhotoUserBean> users;
    public List<ShopAreaBean> listArea;

    /**
     * Current filter picks, where null means no filter. They take effect only when refresh copies
     * them into the query fields. userName is kept with userId so both can be passed on to the
     * next screen.
     */
    public String areaId;
    public String channelId;
    public String userId;
    public String userName;

    // Filters and search text captured by the last refresh, reused by load-more.
    private String queryAreaId;
    private String queryChannelId;
    private String queryKey;
    private String queryUserId;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("门店照片");
        toolbar_left.setImageResource(R.mipmap.icon_back);
        mAdapter = new ShopPhotoAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        getP().getShopSaleArea();
        getP().getUserList();
        refresh();
    }

    /**
     * Resets paging and copies the current filters and search text into the query fields before
     * loading page 1. A later load-more therefore keeps this query even if a filter is changed in
     * between. Runs on start, on swipe and from the search button.
     */
    public final void refresh() {
        showLoadingDialog();
        mPage = 1;
        queryAreaId = areaId;
        queryChannelId = channelId;
        queryKey = etSearch.getText().toString();
        queryUserId = userId;
        getPhotoList(mPage);
    }

    /**
     * The parameter shadows the field. The filters and search text are those captured at the last
     * refresh, so load-more continues the same query.
     */
    public final void getPhotoList(int mPage) {
        getP().getShopPhotos(mPage, queryAreaId, queryChannelId, queryKey, queryUserId);
    }

    @Override
    public ShopPhotoPresent newP() {
        return new ShopPhotoPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_photo;
    }

    /**
     * The back icon closes the screen, the area, channel and user views open pickers, and the
     * search view runs refresh.
     */
    @OnClick({R.id.toolbar_left, R.id.tv_area, R.id.tv_channel, R.id.tv_search, R.id.tv_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_area:
                SelSingleAreaDialog.create(getSupportFragmentManager())
                        .setAreaList(listArea)
                        .setIChooseResult(areaData -> {
                            // An area id of "-1" clears the area filter, while the label still
                            // shows that entry's name.
                            if (areaData.id.equals("-1")) {
                                areaId = null;
                            } else {
                                areaId = areaData.id;
                            }
                            tvArea.setText(areaData.area_name);
                        }).show();
                break;
            case R.id.tv_channel:
                shopChannelPop();
                break;
            case R.id.tv_search:
                refresh();
                break;
            case R.id.tv_user:
                showUserPop();
                break;
        }
    }

    @Override
    public void initListener() {
        // Load-more asks for mPage, which setPhtos left at the next page, with the filters
        // captured at the last refresh.
        swipe.setOnRefreshListener(this::refresh);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPhotoList(mPage));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoList item = mAdapter.getItem(position);
            Router router = Router.newIntent(context)
                    .to(ShopPhotoListActivity.class)
                    .putInt("shop_id", item.cust_id)
                    .putString("shop_name", item.cust_name);
            // The chosen user is passed on only when one is set. This uses the current pick, not
            // the query copy.
            if (!TextUtils.isEmpty(userId)) {
                router.putString("user_id", userId);
                router.putString("user_name", userName);
            }
            router.launch();

            // Posted as a sticky event, so a subscriber that registers after the launch still
            // receives the latest user list.
            EventBus.getDefault().postSticky(new UserEvent(users));
        });
    }


    public final void shopChannelPop() {
        if (spChannel == null) {
            // The listener reads the listChannel field at click time, so it uses the list set by
            // fillRouteList even if the popup was built before that list arrived.
            spChannel = new SpinerPopWindow<>(context, listChannel, (parent, view, position, id) -> {
                CustomerRouteBean.ChannelBean bean = listChannel.get(position);
                // Channel id -1 clears the filter; any other id is turned into a string, so 12
                // becomes "12".
                if (bean.id == -1) {
                    channelId = null;
                } else {
                    channelId = bean.id + "";
                }
                tvChannel.setText(bean.channel_name);
                spChannel.dismiss();
            });
            spChannel.setWidth(tvChannel.getWidth());
        }
        // If the popup was built while no channel list was available, its list is filled in here.
        if (spChannel.getList() == null || spChannel.getList().size() == 0)
            spChannel.setList(listChannel);
        spChannel.showAsDropDown(tvChannel);
    }

    public final void showUserPop() {
        if (spUser == null) {
            // The user popup has no clear entry: each choice sets userId and userName to that
            // user.
            spUser = new SpinerPopWindow<>(context, users, (parent, view, position, id) -> {
                PhotoUserBean bean = users.get(position);
                userId = bean.id;
                userName = bean.user_name;
                tvUser.setText(bean.user_name);
                spUser.dismiss();
            });
            spUser.setWidth(tvUser.getWidth());
        }
        if (spUser.getList() == null || spUser.getList().size() == 0)
            spUser.setList(users);
        spUser.showAsDropDown(tvUser);
    }

    public void fillRouteList(List<CustomerRouteBean.ChannelBean> listChannel, List<ShopAreaBean> listArea) {
        this.listChannel = listChannel;
        this.listArea = listArea;
    }

    /**
     * Page 1 replaces the adapter content and stops the refresh spinner and the loading dialog.
     * Later pages append their rows and mark load-more complete, or mark it ended when rows are
     * null or empty. mPage is set before either branch, so an empty page 3 still leaves mPage at
     * 4.
     */
    public void setPhtos(int page, BaseBean<PhotoList> data) {
        mPage = page + 1;
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
            if (data != null)
                mAdapter.setNewInstance(data.rows);
            else mAdapter.setNewInstance(null);
        } else {
            if (data != null && data.rows != null && data.rows.size() > 0) {
                mAdapter.addData(data.rows);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * mPage is left unchanged, so a retried load-more asks for the same page. A failed first page
     * only stops the spinners and leaves the current rows in place.
     */
    public void getPhotoFail(int page, String msg) {
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showToast(msg);
    }

    public void setUserList(List<PhotoUserBean> userList) {
        this.users = userList;
    }

}
