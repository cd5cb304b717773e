/*
 * Quick-add screen for categories. initData asks the presenter for the preset category list and
 * shows it three per row, and tapping an item flips its isCheck flag and redraws only that row.
 * Save sends the whole adapter list, checked or not, to the presenter's createQuick. On success
 * createResult shows a toast, posts a CategoryDetailBean on EventBus so the category list reloads,
 * and closes the screen.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.setting.adapter.CategoryQuickAdapter;
import com.bradelor.setting.bean.CategoryDetailBean;
import com.bradelor.setting.bean.CategoryQuickListBean;
import com.bradelor.setting.present.CategoryQuickPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryQuickActivity extends XActivity<CategoryQuickPresent> {

    @BindView(R.id.recycler_view)
    public RecyclerView mRView;

    public CategoryQuickAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_quick;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The request goes out before the adapter exists. setQuickList uses mAdapter, so the reply
        // must arrive after initData has finished.
        getP().getCategoryQuickList();
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("快速添加品类");
        mRView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new CategoryQuickAdapter();
        mRView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            CategoryQuickListBean bean = (CategoryQuickListBean) adapter.getData().get(position);
            bean.isCheck = !bean.isCheck;
            // Only the tapped position is refreshed, so the flag change on the bean shows without
            // rebinding the rest of the grid.
            ListUtils.notifyItemChanged(mRView, mAdapter, position);
        });
    }

    @OnClick({R.id.toolbar_left, R.id.btn_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn_save:
                List<CategoryQuickListBean> data = mAdapter.getData();
                getP().createQuick(data);
                break;
            default:
                break;
        }
    }

    @Override
    public CategoryQuickPresent newP() {
        return new CategoryQuickPresent();
    }

    public void setQuickList(List<CategoryQuickListBean> data) {
        mAdapter.setList(data);
    }

    public void createResult() {
        ToastUtils.showToast("快速添加成功");
        EventBus.getDefault().post(new CategoryDetailBean());
        finish();
    }
}
