/*
 * Shows a customer's paid-display photos in a two-column grid, filtered by photo type and loaded
 * one page at a time. initData reads cust_id and shop_name and then requests the photo types. On
 * success, setPhotoType adds an "全部" entry at the front, selects it, loads the first page and
 * builds the type dropdown. Picking a type resets paging to page 1. The load-more callback
 * requests mPage for the current typeId, and getImages sets mPage to the next page after each
 * successful response. Responses that arrive for a type no longer selected are dropped.
 */
package com.bradelor.display.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.display.adapter.DisplayImageAdapter;
import com.bradelor.display.bean.DisplayBean;
import com.bradelor.display.bean.DisplayImage;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.shop.activity.ImageShowActivity;

import java.util.ArrayList;

public class DisplayImageActivity extends XActivity {

    @BindView(R.id.tv_display_type)
    public TextView tvDisplayType;
    @BindView(R.id.rcv_image)
    public RecyclerView rcvImage;
    @BindView(R.id.bottom_view)
    public View bottomView;

    /**
     * custId stays 0 when the intent has no extras.
     */
    public int custId;
    public String shopName;

    /**
     * The next page to request; a successful page p sets it to p + 1.
     */
    public int mPage = 1;
    public SpinerPopWindow spinerPopWindow;
    public DisplayImageAdapter imageAdapter;
    /**
     * The currently selected type id; getImages compares it against each response's type to drop
     * stale responses.
     */
    public String typeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_image;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("付费陈列照片");
        toolbar_left.setImageResource(R.mipmap.ico_top_back);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            custId = bundle.getInt("cust_id");
            shopName = bundle.getString("shop_name");
            bundle.getInt("from");
            // The bottom bar is hidden whenever extras are present.
            bottomView.setVisibility(View.GONE);
        }
        imageAdapter = new DisplayImageAdapter(null);
        rcvImage.setLayoutManager(new GridLayoutManager(context, 2));
        rcvImage.setAdapter(imageAdapter);
        imageAdapter.setEmptyView(R.layout.view_empty);

        // Images are not requested here; the first image load waits until the photo types arrive.
        getPhotoType(custId);
    }

    @Override
    public void initListener() {
        // Load-more always asks for mPage under whatever type is currently selected.
        imageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getImages(typeId, mPage));

        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            DisplayImage item = imageAdapter.getItem(position);
            // Items without a file are ignored; otherwise the full-size viewer opens with position
            // -1 and the file as its url.
            if (!TextUtils.isEmpty(item.file))
                Router.newIntent(context)
                        .to(ImageShowActivity.class)
                        .putInt("position", -1)
                        .putString("url", item.file)
                        .launch();
        });
    }

    @OnClick({R.id.toolbar_view, R.id.tv_display_type, R.id.ll_upload_stock, R.id.ll_upload_over, R.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_view) {
            finish();

        } else if (id == R.id.tv_display_type) {//选择照片类型
            // The dropdown exists only after the photo types have loaded, so a tap before then
            // does nothing.
            if (spinerPopWindow != null)
                spinerPopWindow.showAsDropDown(tvDisplayType);

        } else if (id == R.id.ll_upload_over) {//拍照
            // The take-photo screen receives the same shop name and customer id.
            Router.newIntent(context)
                    .to(DisplayTakePhotoActivity.class)
                    .putString("shop_name", shopName)
                    .putInt("cust_id", custId)
                    .launch();

        }
    }

    //获取图片
    public void getImages(String typeId, int page) {
        // The page number is captured per call, so each response updates mPage from the page it
        // asked for, not from whatever mPage holds when it arrives.
        NetWork.getDisplayImage(custId, typeId, page, new ApiSubscriber<NetResult<BaseBean<DisplayImage>>>() {
            @Override
            public void onFail(NetError error) {
                imageAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onNext(NetResult<BaseBean<DisplayImage>> baseBeanNetResult) {
                // A response for a type that is no longer selected is dropped.
                if (!TextUtils.equals(typeId, DisplayImageActivity.this.typeId))
                    return;
                if (baseBeanNetResult.code == 200) {
                    // For example, a successful page 1 sets mPage to 2, so the next load-more asks
                    // for page 2.
                    mPage = page + 1;
                    // A response without data or rows ends load-more for this list.
                    if (baseBeanNetResult.data == null || baseBeanNetResult.data.rows == null) {
                        imageAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        // Page 1 replaces the grid's contents; later pages are appended, and an
                        // empty later page ends load-more while a non-empty one lets it continue.
                        if (page == 1) {
                            imageAdapter.setNewInstance(baseBeanNetResult.data.rows);
                        } else {
                            imageAdapter.addData(baseBeanNetResult.data.rows);
                            if (baseBeanNetResult.data.rows.size() == 0)
                                imageAdapter.getLoadMoreModule().loadMoreEnd();
                            else
                                imageAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                } else {
                    // A non-200 code is treated like a network failure, so load-more shows its
                    // failed state.
                    imageAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        }, bindToLifecycle());
    }

    //获取所有照片类型
    public void getPhotoType(int custId) {
        // If this request fails, only a toast appears; typeId stays unset and no images are
        // loaded.
        NetWork.getDisplayPhotoType(custId, new ApiSubscriber<NetResult<ArrayList<DisplayBean.ModelphotoBean>>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("获取拍照类型失败");
            }

            @Override
            public void onNext(NetResult<ArrayList<DisplayBean.ModelphotoBean>> modelphotoBeanNetResult) {
                if (modelphotoBeanNetResult.code == 200) {
                    setPhotoType(modelphotoBeanNetResult.data);

                } else {
                    ToastUtils.showToast(modelphotoBeanNetResult.message);
                }
            }
        }, bindToLifecycle());
    }

    //选择图片类型
    public final void setPhotoType(ArrayList<DisplayBean.ModelphotoBean> data) {
        // A null list is treated as empty, and "全部" is then added at the front, so the list always
        // has at least one entry and the size check below always passes.
        if (data == null)
            data = new ArrayList<>();
        DisplayBean.ModelphotoBean photoBean = new DisplayBean.ModelphotoBean();
        photoBean.title = "全部";
        data.add(0, photoBean);

        if (data.size() > 0) {
            // The default selection is the "全部" entry, whose id is whatever a freshly built
            // ModelphotoBean holds.
            typeId = data.get(0).id;
            tvDisplayType.setText(data.get(0).title);

            getImages(typeId, mPage);

            if (spinerPopWindow == null) {
                ArrayList<DisplayBean.ModelphotoBean> modelList = data;
                // A pick dismisses the dropdown, stores the chosen id and title, resets mPage to 1
                // and loads page 1, so the grid is replaced rather than appended.
                spinerPopWindow = new SpinerPopWindow<DisplayBean.ModelphotoBean>(context, data, (parent, view, position, id) -> {
                    spinerPopWindow.dismiss();
                    typeId = modelList.get(position).id;
                    tvDisplayType.setText(modelList.get(position).title);
                    mPage = 1;
                    getImages(typeId, 1);
                });
                // The dropdown takes the width the type label has at this moment.
                spinerPopWindow.setWidth(tvDisplayType.getWidth());
            } else {
                // Later calls reuse the existing dropdown and only swap its list.
                spinerPopWindow.setList(data);
            }
        }
    }
}
