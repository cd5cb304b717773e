/*
 * Shows shop photos one at a time in a horizontal, page-snapping list that grows on demand in both
 * directions. The list keeps an empty placeholder at each end, built by newPlaceholder. Landing on
 * a placeholder, by swipe or by the prev/next buttons, makes initPhotoInfo ask the presenter for
 * the neighbouring photo. The answer comes back through setPhotoInfo, which swaps the placeholder
 * for the photo and adds a fresh placeholder beyond it. photoId, source and sort carry the last
 * request's state into the next one, and oldPosition tracks the page shown so the same page is not
 * handled twice.
 */
package com.bradelor.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.shop.adapter.PhotoInfoAdapter;
import com.bradelor.shop.bean.PhotoBeanItem;
import com.bradelor.shop.present.PhotoInfoPresent;

import java.util.List;

public class ShopPhotoInfoActivity extends XActivity<PhotoInfoPresent> {

    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;

    @BindView(R.id.btn_share)
    public TextView btnShare;

    public PagerSnapHelper helper;

    public PhotoInfoAdapter mAdapter;

    public int shopId;
    public int source;
    public String photoId;
    public String type;
    public String userId;
    public String startTime;
    public String endTime;
    //标识是第一个还是最后一个
    public int sort;
    public PhotoBeanItem photo;
    //当前滑动位置
    public int oldPosition = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("门店相册");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        Bundle bundle = getIntent().getExtras();
        shopId = bundle.getInt("shop_id");
        source = bundle.getInt("source");
        photoId = bundle.getString("id");
        type = bundle.getString("type");
        userId = bundle.getString("user_id");
        startTime = bundle.getString("start_time");
        endTime = bundle.getString("end_time");
        // The share button is hidden when the app name contains this marker text, so no share
        // action is offered in that app.
        if (getString(R.string.app_name).contains("示例"))
            btnShare.setVisibility(View.GONE);

        mAdapter = new PhotoInfoAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvList.setLayoutManager(layoutManager);
        rcvList.setAdapter(mAdapter);

        // PagerSnapHelper makes each swipe settle on exactly one item, which findSnapView relies
        // on in the scroll listener.
        helper = new PagerSnapHelper();
        helper.attachToRecyclerView(rcvList);

        // Opening request: sort is 0 and the adapter is empty, so setPhotoInfo builds the initial
        // placeholder, photo, placeholder list.
        getPhotoInfo();
    }

    public final void getPhotoInfo() {
        XLog.e("MSG", "获取图片-" + sort, new Object[]{});
        getP().getPhotoInfo(shopId, photoId, source, sort, type, userId, startTime, endTime);
    }

    @Override
    public PhotoInfoPresent newP() {
        return new PhotoInfoPresent();
    }

    @Override
    public void initListener() {
        rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                XLog.e("MSG", "滑动", new Object[]{});
                super.onScrollStateChanged(recyclerView, newState);
                //获取到当前下标
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View snapView = helper.findSnapView(layoutManager);
                // When no item is snapped, position falls back to 0, which is then treated like
                // the leading placeholder.
                int position = 0;
                if (snapView != null) {
                    position = layoutManager.getPosition(snapView);
                }

                // Acting only when the list is idle and the position has changed keeps one swipe
                // from firing several loads. For example, settling on 0 after showing 1 sets
                // oldPosition to 0 and calls initPhotoInfo(0).
                if (newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != position) {
                    XLog.e("MSG", "滑动停止-" + position, new Object[]{});
                    oldPosition = position;
                    initPhotoInfo(position);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //更新选中的图片信息，已经是设置过的就不用再获取
    public final void initPhotoInfo(int position) {

        // Only the upper bound is checked. An item with a null id, as newPlaceholder produces,
        // triggers a fetch with sort 1 at position 0 and 2 elsewhere. An item that already has an
        // id becomes the current photo, and photoId follows it so the next fetch is made relative
        // to it.
        if (position < mAdapter.getData().size()) {      //避免下标越界
            photo = mAdapter.getItem(position);
            String id = photo.id;
            if (id == null) {
                if (position == 0)
                    sort = 1;
                else sort = 2;

                getPhotoInfo();
            } else photoId = id; //更新能获取的数据
        }
    }

    /**
     * 点击事件
     */
    @OnClick({
            R.id.btn_share,
            R.id.back,
            R.id.prev,
            R.id.next
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Before any swipe, next jumps to index 2, the trailing placeholder of the initial
                // three-item list, which starts a fetch with sort 2.
                if (oldPosition == -1) {
                    rcvList.scrollToPosition(2);
                    oldPosition = 2;
                } else {
                    rcvList.scrollToPosition(oldPosition + 1);
                    oldPosition += 1;
                }

                initPhotoInfo(oldPosition);
                break;
            case R.id.prev:
                // Prev clamps at 0; reaching the leading placeholder there fetches with sort 1.
                if (oldPosition < 1) {
                    rcvList.scrollToPosition(0);
                    oldPosition = 0;
                } else {
                    rcvList.scrollToPosition(oldPosition - 1);
                    oldPosition -= 1;
                }

                initPhotoInfo(oldPosition);
                break;
            case R.id.btn_share:
                // Sharing needs a current photo and passes only its img field.
                if (photo != null) {
                    ShareUtil shareUtil = new ShareUtil(this, "", "", "", photo.img);
                    shareUtil.share(false);
                }
                break;
        }
    }

    public void setPhotoInfo(PhotoBeanItem photoBeanItem) {
        //获取到信息后刷新当前位置的数据
        if (photoBeanItem != null) {    //有值
            photo = photoBeanItem;

            // photoId and source take the response values so the following request is made
            // relative to the photo just received.
            photoId = photo.id;
            source = photo.source;
            List<PhotoBeanItem> data = mAdapter.getData();
            if (data != null && data.size() > 0) {
                // A response already in the list, as judged by contains, changes nothing.
                if (!data.contains(photoBeanItem)) {
                    // With [P, A, P] and sort 1, index 0 becomes B, then a new placeholder is
                    // inserted before it, giving [P, B, A, P], and the view scrolls to 1. Setting
                    // oldPosition to 1 keeps the scroll listener from treating the shifted index
                    // as a new page.
                    if (sort == 1) {    //最新的，添加一个空占位图片
                        mAdapter.setData(0, photoBeanItem);
                        mAdapter.addData(0, newPlaceholder());//滑动到最新应该是空占位
                        rcvList.scrollToPosition(1);
                        oldPosition = 1;
                    } else {
                        // Otherwise the trailing placeholder is replaced and a new one appended,
                        // so [P, A, P] becomes [P, A, B, P].
                        mAdapter.setData(data.size() - 1, photoBeanItem);
                        mAdapter.addData(newPlaceholder());
                    }
                    ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
                }
            } else {
                // First response builds placeholder, photo, placeholder and shows the photo at
                // index 1.
                mAdapter.addData(newPlaceholder());
                mAdapter.addData(photo);
                mAdapter.addData(newPlaceholder());
                rcvList.scrollToPosition(1);
            }
        } else {
            // A null response means nothing lies beyond that edge. The placeholder at the end that
            // was requested loses the create_at that newPlaceholder gave it, which sets it apart
            // from a fresh placeholder.
            List<PhotoBeanItem> data = mAdapter.getData();
            if (data != null && data.size() > 0) {
                if (sort == 1) {
                    data.get(0).create_at = null;
                } else {     //没有更新数据，滑动到了首张/最后一张
                    data.get(data.size() - 1).create_at = null;
                }
                ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
            }
        }
    }

    private PhotoBeanItem newPlaceholder() {
        // Placeholders have no id, which is what initPhotoInfo tests, and a non-null create_at.
        PhotoBeanItem item = new PhotoBeanItem();
        item.create_at = "aaa";
        return item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_photo_info;
    }
}
