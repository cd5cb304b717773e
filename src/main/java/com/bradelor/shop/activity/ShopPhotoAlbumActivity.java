/*
 * Shows one shop's photos in a two-column grid with swipe refresh and load-more, filtered by type,
 * photographer and a date range. initData reads the shop id and name from the intent extras, sets
 * the default range to the last 30 days and loads page 1. It also asks the presenter for the type
 * and user lists that the filter dialog uses. The toolbar's right button opens ScreenPhotoDialog
 * with the current filters; screenCallBack stores the new choices and reloads from page 1. Tapping
 * a photo item opens ShopPhotoInfoActivity with the shop, the photo and the same filters.
 */
package com.bradelor.shop.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.shop.IScreenPhotoCallBcak;
import com.bradelor.shop.adapter.PhotoAlbumAdapter;
import com.bradelor.shop.bean.PhotoBean;
import com.bradelor.shop.bean.PhotoBeanItem;
import com.bradelor.shop.bean.PhotoTypeBean;
import com.bradelor.shop.bean.PhotoUserBean;
import com.bradelor.shop.fragment.ScreenPhotoDialog;
import com.bradelor.shop.present.ShopPhotoAlbumPresent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
门店相册
 */
public class ShopPhotoAlbumActivity extends XActivity<ShopPhotoAlbumPresent> implements IScreenPhotoCallBcak {
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    /**
     * Read from the "cust_id" extra. initData throws if the intent has no extras.
     */
    public int shopId;
    /**
     * Next page to load: setPhotoList sets it to page + 1, and the swipe listener and
     * screenCallBack reset it to 1.
     */
    public int mPage = 1;
    public PhotoAlbumAdapter mAdapter;

    /**
     * Filters sent with each request; type and userId start as null. startTime and endTime are day
     * strings from Kits.Date.getYmd, and startDate and endDate hold the same range as Date objects
     * for the dialog.
     */
    public String type;
    public String startTime;
    public String endTime;
    public List<PhotoTypeBean> types;
    public List<PhotoUserBean> users;

    public String userId;
    public Date startDate;
    public Date endDate;
    /**
     * Labels for the current type and user choice that are handed to the dialog, starting at the
     * all-types and all-photographers text.
     */
    public String typeName = "全部类型";
    public String userName = "全部拍摄人";

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("门店相册");
        toolbar_left.setImageResource(R.mipmap.icon_back);
        toolbar_right.setImageResource(R.mipmap.icon_screen);
        shopId = getIntent().getExtras().getInt("cust_id");
        String shopName = getIntent().getExtras().getString("shop_name");
        tvShopName.setText(shopName);

        mAdapter = new PhotoAlbumAdapter();
        rcvList.setLayoutManager(new GridLayoutManager(context, 2));
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        initTime();
        // Page 1 is requested before the type and user lists. The filter dialog uses whatever
        // those lists hold when it is opened.
        getPhotoList(mPage);

        getP().getTypes();
        getP().getUserList();
    }

    /** Default screening range: the last 30 days up to today. */
    public final void initTime() {
        Calendar calendar = Calendar.getInstance();
        endDate = calendar.getTime();
        endTime = Kits.Date.getYmd(endDate);
        // Calendar is lenient by default, so on January 10 this gives December 11 of the previous
        // year. The time of day is kept from now.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 30);
        startDate = calendar.getTime();
        startTime = Kits.Date.getYmd(startDate);
    }

    @Override
    public ShopPhotoAlbumPresent newP() {
        return new ShopPhotoAlbumPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_photo_album;
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getPhotoList(mPage);
        });
        // Load-more requests mPage with the current filters; setPhotoList left it at the page
        // after the last one received.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPhotoList(mPage));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseNode item = mAdapter.getItem(position);
            // The adapter holds nodes, and only PhotoBeanItem nodes open the detail screen. A tap
            // on any other node does nothing.
            if (item instanceof PhotoBeanItem) {
                PhotoBeanItem photoBeanItem = (PhotoBeanItem) item;

                Router.newIntent(context)
                        .to(ShopPhotoInfoActivity.class)
                        .putInt("shop_id", shopId)
                        .putInt("source", photoBeanItem.source)
                        .putString("id", photoBeanItem.id)
                        .putString("type", type)
                        .putString("user_id", userId)
                        .putString("start_time", startTime)
                        .putString("end_time", endTime)
                        .launch();
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                ScreenPhotoDialog dialog = new ScreenPhotoDialog(context);
                dialog.setUsers(users);
                dialog.setTypes(types);
                // The dialog receives the current filters so it opens showing them. Its result
                // comes back through screenCallBack.
                dialog.setScreen(startTime, endTime, type, userId, startDate, endDate, typeName, userName);
                dialog.setScreenPhotoCallBcak(this);
                dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Only page 1 shows the loading dialog. shopId is sent as a string, so 42 becomes "42".
     */
    public void getPhotoList(int page) {
        if (page == 1) {
            showLoadingDialog();
        }
        getP().getPhotoList(page, shopId + "", userId, type, startTime, endTime);
    }

    /**
     * Page 1 replaces the grid and stops the spinner and the dialog. Later pages append their
     * items, or end load-more when the data is null or empty. mPage is set first in both cases, so
     * after page 1 it is 2.
     */
    public void setPhotoList(int page, ArrayList<PhotoBean> data) {
        mPage = page + 1;
        if (page == 1) {
            mAdapter.setList(data);
            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else {
            if (data != null && data.size() > 0) {
                mAdapter.addData(data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * mPage stays as it was, so a retried load-more asks for the same page. A failed first page
     * keeps the current grid.
     */
    public void getPhotoListFail(int page, String msg) {
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showToast(msg);
    }

    public void setTypes(List<PhotoTypeBean> types) {
        this.types = types;
    }

    public void setUserList(List<PhotoUserBean> users) {
        this.users = users;
    }

    @Override
    public void screenCallBack(String startTime, String endTime, String type, String userId, Date startDate, Date endDate, String typeName, String userName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.userId = userId;
        this.typeName = typeName;
        this.userName = userName;
        this.startDate = startDate;
        this.endDate = endDate;
        mPage = 1;
        getPhotoList(mPage);
    }
}
