/*
 * Shows a paged two-column grid of photos for one shop in one of three modes set by the type
 * argument. Mode 1 lists visit photos, mode 2 lists display photos for a display chosen from a
 * drop-down, and mode 3 lists display photos with no display filter. initData reads the arguments,
 * builds the adapter for the mode and starts the first load through the presenter. In mode 2 the
 * display list is fetched first, and setDisplayList starts the load. Results come back through the
 * set and fail methods, which use the page number to decide between replacing and appending.
 * mPage, displayId, userId and the time range form the query state sent on every request.
 */
package com.bradelor.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.display.bean.AttendDisplay;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.shop.activity.ImageShowListActivity;
import com.bradelor.shop.adapter.DisplayPhotoAdapter;
import com.bradelor.shop.adapter.ShopVisitPhotoAdapter;
import com.bradelor.shop.bean.DisplayPhoto;
import com.bradelor.shop.bean.VisitShopPhoto;
import com.bradelor.shop.present.ShopPhotoListPresent;

import java.util.ArrayList;

public class ShopDisplayPhotoFragment extends XLazyFragment<ShopPhotoListPresent> {

    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_display_name)
    public TextView tvDisplayName;//陈列名称
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    public ShopVisitPhotoAdapter mAdapter;
    /**
     * Next page to request. It is reset to 1 for a fresh load and set to page + 1 after each
     * result, so once page 1 arrives the next load-more asks for page 2.
     */
    public int mPage = 1;
    public int shopId;
    public int type;
    public ArrayList<AttendDisplay> displayList;//陈列列表
    public SpinerPopWindow spinerPopWindow;
    /**
     * String form of the chosen display's d_cust_id; null until a display is chosen, so requests
     * in modes 1 and 3 carry no display.
     */
    public String displayId;//选中的陈列id
    public DisplayPhotoAdapter mDisplayAdapter;
    public String userId;
    public String startTime;
    public String endTime;

    public static ShopDisplayPhotoFragment newInstance(int shopId, String shopName, int type, String userId) {
        ShopDisplayPhotoFragment fragment = new ShopDisplayPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("shop_id", shopId);
        bundle.putString("shop_name", shopName);
        // Only a non-null id is stored, and initData reads it only when present, so otherwise
        // userId stays null.
        if (userId != null) bundle.putString("user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_display_photo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        shopId = bundle.getInt("shop_id");

        if (bundle.containsKey("user_id")) {
            userId = bundle.getString("user_id");
        }
        tvShopName.setText(bundle.getString("shop_name"));
        // Mode 2 fetches the display list first; its photos are requested from setDisplayList once
        // a display is known.
        if (type == 2) {
            tvDisplayName.setVisibility(View.VISIBLE);
            getP().getDisplay(shopId);
        }
        rcvList.setLayoutManager(new GridLayoutManager(context, 2));
        switch (type) {
            case 1:
                // setPadding takes pixels; mode 1 pads only the left side.
                rcvList.setPadding(25, 0, 0, 0);
                mAdapter = new ShopVisitPhotoAdapter();
                rcvList.setAdapter(mAdapter);
                mAdapter.setEmptyView(R.layout.layout_empty);
                mPage = 1;
                getP().getPhotoList(mPage, shopId, type, displayId, userId, startTime, endTime);
                break;
            case 2:
                rcvList.setPadding(14, 0, 14, 0);
                mDisplayAdapter = new DisplayPhotoAdapter();
                rcvList.setAdapter(mDisplayAdapter);
                mDisplayAdapter.setEmptyView(R.layout.layout_empty);
                // No photo request is made here; it waits for the display list.
                break;
            case 3:
                rcvList.setPadding(14, 0, 14, 0);
                mDisplayAdapter = new DisplayPhotoAdapter();
                rcvList.setAdapter(mDisplayAdapter);
                mDisplayAdapter.setEmptyView(R.layout.layout_empty);
                mPage = 1;
                getP().getPhotoList(mPage, shopId, type, displayId, userId, startTime, endTime);
                break;
        }
    }

    @Override
    public ShopPhotoListPresent newP() {
        return new ShopPhotoListPresent();
    }

    @Override
    public void initListener() {
        // Load-more is wired only for modes 1 and 2; mode 3 registers no load-more listener.
        switch (type) {
            case 1:
                mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    getP().getPhotoList(mPage, shopId, type, displayId, userId, startTime, endTime);
                });
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The visit adapter holds BaseNode items, so only DisplayPhoto nodes with an
                    // http image address are collected. The viewer then opens at the tapped photo.
                    ArrayList<String> urls = new ArrayList<>();
                    for (BaseNode node : mAdapter.getData()) {
                        if (node instanceof DisplayPhoto) {
                            DisplayPhoto photo = (DisplayPhoto) node;
                            if (!TextUtils.isEmpty(photo.img) && photo.img.contains("http")) {
                                urls.add(photo.img);
                            }
                        }
                    }
                    BaseNode item = mAdapter.getItem(position);
                    if (item instanceof DisplayPhoto) {
                        DisplayPhoto photo = (DisplayPhoto) item;
                        ImageShowListActivity.start(context, urls, "", photo.img);
                    }
                });
                break;
            case 2:
                mDisplayAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    getP().getPhotoList(mPage, shopId, type, displayId, userId, startTime, endTime);
                });
                break;
        }

        // Modes 2 and 3 share the display adapter, so one click handler serves both.
        if (type != 1) {
            mDisplayAdapter.setOnItemClickListener((adapter, view, position) -> {
                ArrayList<String> urls = new ArrayList<>();
                for (DisplayPhoto photo : mDisplayAdapter.getData()) {
                    if (!TextUtils.isEmpty(photo.img) && photo.img.contains("http")) {
                        urls.add(photo.img);
                    }
                }
                DisplayPhoto item = mDisplayAdapter.getItem(position);
                ImageShowListActivity.start(context, urls, "", item.img);
            });
        }

        // Pull-to-refresh restarts at page 1 and keeps the current display, user and time filters.
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getP().getPhotoList(mPage, shopId, type, displayId, userId, startTime, endTime);
        });
    }

    /**
     * Replaces the display grid with the given rows and ends the refresh and loading indicators.
     */
    public void initTitlePhotos(ArrayList<DisplayPhoto> rows) {
        dismissLoadingDialog();
        swipe.setRefreshing(false);
        mDisplayAdapter.setNewInstance(rows);
    }

    public void getDisplayPhotosFail(int page, String message) {
        // A failed first page only stops the indicators and keeps the current rows; a failed later
        // page marks load-more as failed.
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else {
            mDisplayAdapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showToast(message);
    }

    public void getTitlePhotosFail(String errorMsg) {
        swipe.setRefreshing(false);
        // On failure the grid is cleared; a message is shown only if one was given.
        mDisplayAdapter.setNewInstance(null);
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(errorMsg);
        }
    }

    public void setDisplayPhotos(int page, BaseBean<DisplayPhoto> result) {
        // Page 1 replaces the list. A later page with rows is appended, and a later page that is
        // null or empty ends load-more. For example, page 3 returning no rows calls loadMoreEnd
        // and still sets mPage to 4.
        mPage = page + 1;
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
            // A null page-1 result leaves the current rows in place.
            if (result != null) mDisplayAdapter.setNewInstance(result.rows);
        } else {
            if (null != result && null != result.rows && result.rows.size() > 0) {
                mDisplayAdapter.addData(result.rows);
                mDisplayAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mDisplayAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public void setVisitPhotos(int page, BaseBean<VisitShopPhoto> result) {
        mPage = page + 1;
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
            // Unlike the display grid, a null page-1 result clears the visit list.
            if (result != null) mAdapter.setList(result.rows);
            else mAdapter.setList(null);
        } else {
            if (null != result && null != result.rows && result.rows.size() > 0) {
                mAdapter.addData(result.rows);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public void getVisitPhotoFail(int page, String message) {
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showToast(message);
    }

    @OnClick({R.id.tv_display_name})
    public void onClick() {
        // The drop-down is built once, and its list is refreshed each time it opens, so it
        // reflects the latest setDisplayList result.
        if (spinerPopWindow == null) {
            spinerPopWindow = new SpinerPopWindow(context, displayList, (parent, view, pos, id) -> {
                AttendDisplay display = displayList.get(pos);
                tvDisplayName.setText(display.display_name);
                // Choosing the display already shown only closes the drop-down; choosing a
                // different one resets to page 1 and reloads.
                if (displayId == null || !displayId.equals(display.d_cust_id + "")) {
                    displayId = display.d_cust_id + "";
                    mPage = 1;
                    getP().getPhotoList(mPage, shopId, type, displayId, userId, startTime, endTime);
                }
                spinerPopWindow.dismiss();
            });
            spinerPopWindow.setWidth(tvDisplayName.getWidth());
        }
        spinerPopWindow.setList(displayList);
        spinerPopWindow.showAsDropDown(tvDisplayName);
    }

    public void setDisplayList(BaseBean<AttendDisplay> result) {
        // With a non-empty list, the first display is selected and its photos are loaded. A null
        // or empty result leaves displayId unset and requests nothing.
        if (result != null) {
            displayList = result.rows;
            if (displayList != null && displayList.size() > 0) {
                AttendDisplay display = displayList.get(0);
                tvDisplayName.setText(display.display_name);
                displayId = display.d_cust_id + "";
                mPage = 1;
                getP().getPhotoList(mPage, shopId, type, displayId, userId, startTime, endTime);
            }
        }
    }

    /**
     * Updates the user and time filters and reloads from page 1, but only after initData has built
     * the adapter for the current mode.
     */
    public void setUserId(String id, String stime, String etime) {
        userId = id;
        startTime = stime;
        endTime = etime;

        mPage = 1;
        // && binds tighter than ||, so this reads as (mode 1 and mAdapter set) or (another mode
        // and mDisplayAdapter set).
        if (type == 1 && mAdapter != null || type != 1 && mDisplayAdapter != null)
            getP().getPhotoList(mPage, shopId, type, displayId, userId, startTime, endTime);

    }
}
