/*
 * Shows goods categories in a checkable list and reports the checked ones over EventBus.
 * newInstance stores the preselected ids and an edit flag. initData builds the adapter, hides the
 * confirm button when the flag is 1, and asks the presenter for categories; fillList later puts
 * rows into the adapter. The confirm button posts a ClassSelEvent. A BrandSelEvent from
 * CLimitBrandFragment is answered with a CLimitSelEvent. The object registers with EventBus at
 * construction and unregisters in onDestroy.
 */
package com.bradelor.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.setting.adapter.CLimitClassAdapter;
import com.bradelor.setting.bean.CategorySetListBean;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.setting.event.BrandSelEvent;
import com.bradelor.setting.event.CLimitSelEvent;
import com.bradelor.setting.event.ClassSelEvent;
import com.bradelor.setting.present.CLimitClassPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CLimitClassFragment extends XLazyFragment<CLimitClassPresent> {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_view)
    public View btnView;
    @BindView(R.id.btn)
    public Button btn;

    public CLimitClassAdapter mAdapter;

    /**
     * "ids" holds the preselected categories and "is_edit" holds the flag read in initData; 1
     * hides the confirm button.
     */
    public static CLimitClassFragment newInstance(ArrayList<CommissionSchemeBean.ClassListBean> ids, int isEdit) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("ids", ids);
        args.putInt("is_edit", isEdit);
        CLimitClassFragment fragment = new CLimitClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    {
        // Registration happens before the view exists, so getClassList guards against a null
        // mAdapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_recyclerview;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("确定");
        mAdapter = new CLimitClassAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        Bundle arguments = getArguments();
        if (arguments != null) {
            int isEdit = arguments.getInt("is_edit");
            // The flag reaches the adapter before the category request is made.
            mAdapter.setIsEdit(isEdit);
            if (isEdit == 1) {
                btnView.setVisibility(View.GONE);
            }
            // This is null when no "ids" entry was stored; the presenter receives it as is.
            ArrayList<CommissionSchemeBean.ClassListBean> ids = arguments.getParcelableArrayList("ids");
            getP().getCategoryList(ids);
        }
    }

    @Override
    public CLimitClassPresent newP() {
        return new CLimitClassPresent();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // CLimitBrandFragment answers with a CLimitSelEvent that pairs its checked brands with
        // this list.
        EventBus.getDefault().post(new ClassSelEvent(getClassList()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BrandSelEvent event) {
        // Together with CLimitBrandFragment's ClassSelEvent handler, confirming in either fragment
        // makes the other post the combined event.
        EventBus.getDefault().post(new CLimitSelEvent(event.brandIdList, getClassList(), null));
    }

    /**
     * Copies each checked row's id and class_name into a new ClassListBean; unchecked rows are
     * skipped. An adapter that has not been created yet yields an empty list, not null.
     */
    public final ArrayList<CommissionSchemeBean.ClassListBean> getClassList() {
        ArrayList<CommissionSchemeBean.ClassListBean> list = new ArrayList<>();
        if (mAdapter == null)
            return list;
        for (CategorySetListBean.RowsBean bean : mAdapter.getData()) {
            if (bean.isCheck) {
                CommissionSchemeBean.ClassListBean b = new CommissionSchemeBean.ClassListBean();
                b.class_id = bean.id;
                b.class_name = bean.class_name;
                list.add(b);
            }
        }
        return list;
    }

    @Override
    public void showMsg(String errmsg) {
        ToastUtils.showToast(errmsg);
    }

    /**
     * Replaces the adapter contents; it needs initData to have run first, otherwise mAdapter is
     * null.
     */
    public void fillList(List<CategorySetListBean.RowsBean> rows) {
        mAdapter.setList(rows);
    }
}
