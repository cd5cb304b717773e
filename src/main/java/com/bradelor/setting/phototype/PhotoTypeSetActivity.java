/*
 * Lists photo types, loading them through the presenter at start and on pull-to-refresh. Row
 * actions arrive from PhotoTypeSetAdapter as codes 1 (edit, which opens PhotoTypeEditDialog), 2
 * (delete after a confirmation dialog) and 3 (a changed sort value). The bottom button opens
 * PhotoTypeAddDialog and sends its comma-joined names to the presenter. The presenter reports back
 * through fillChannel, fillChannelFail and deleteOk.
 */
package com.bradelor.setting.phototype;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.setting.bean.PhotoTypeSetBean;

import java.util.List;

/**
 * 拍照类型设置
 */
public class PhotoTypeSetActivity extends XActivity<PhotoTypeSetPresent> {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.btn)
    public Button btn;

    public PhotoTypeSetAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("添加拍照类型");
        toolbar_title.setText("拍照类型设置");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new PhotoTypeSetAdapter();
        // The empty-list layout is shown when the loaded list has no items.
        mAdapter.setEmptyView(R.layout.view_empty_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        getData();
    }

    public final void getData() {
        getP().visitPhotoTypeList();
    }

    @Override
    public PhotoTypeSetPresent newP() {
        return new PhotoTypeSetPresent();
    }

    @Override
    public void initListener() {
        // Refresh reuses the initial load, and the spinner is stopped in fillChannel or
        // fillChannelFail.
        swipeRefresh.setOnRefreshListener(this::getData);
        // These type codes must match the ones PhotoTypeSetAdapter sends.
        mAdapter.setClickListener((bean, type, position) -> {
            switch (type) {
                case 1://编辑
                    PhotoTypeEditDialog.create(getSupportFragmentManager()).setBean(bean)
                            .setIChooseResult((id, name) -> getP().visitPhotoTypeEdit(id, name)).show();
                    break;
                case 2: //删除

                    CustomDialogFragment dialog = CustomDialogFragment.create(getSupportFragmentManager());
                    dialog.setTitle("温馨提示")
                            .setContent("确定要删除该类型吗？")

                            .setOkContent("确定")
                            .setOkColor(Color.parseColor("#339DFF"))
                            .setCancelContent("再想想")

                            .setOkListener(v -> {
                                dialog.dismiss();
                                // The confirmation dialog closes before the delete request is
                                // sent.
                                getP().visitPhotoTypeDel(bean.id);
                            })
                            .setCancelListener(v -> dialog.dismiss())
                            .show();
                    break;
                case 3: // 排序
                    // The adapter sets inputSort just before it sends code 3, while bean.sort
                    // still holds the old value.
                    getP().visitPhotoTypeSort(bean.id, bean.inputSort);
                    break;
            }
        });

    }

    @OnClick({R.id.toolbar_left, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn:
                PhotoTypeAddDialog.create(getSupportFragmentManager())
                        .setIChooseResult(content -> getP().visitPhotoTypeAdd(content)).show();
                break;
        }
    }

    public void fillChannel(List<PhotoTypeSetBean> list) {
        swipeRefresh.setRefreshing(false);
        // Replaces the whole list and stops the refresh spinner, whichever way the load was
        // started.
        mAdapter.setList(list);
    }

    public void fillChannelFail() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_type_set;
    }

    public void deleteOk() {
        // Reloads the full list rather than removing the row locally.
        getData();
    }
}
