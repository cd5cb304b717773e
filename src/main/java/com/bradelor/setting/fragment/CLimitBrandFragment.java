/*
 * Shows goods brands in a checkable list and reports the checked ones over EventBus. newInstance
 * puts the preselected ids and an edit flag into the arguments. initData builds the adapter, hides
 * the confirm button when the flag is 1, and passes the ids to the presenter; initBrands then
 * fills the adapter. The confirm button posts a BrandSelEvent. A ClassSelEvent from
 * CLimitClassFragment is answered with a CLimitSelEvent. EventBus registration starts when the
 * object is constructed and ends in onDestroy.
 */
package com.bradelor.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.setting.adapter.CLimitSelBrandAdapter;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.setting.event.BrandSelEvent;
import com.bradelor.setting.event.CLimitSelEvent;
import com.bradelor.setting.event.ClassSelEvent;
import com.bradelor.setting.present.CLimitBrandPresent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CLimitBrandFragment extends XLazyFragment<CLimitBrandPresent> {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_view)
    public View btnView;
    @BindView(R.id.btn)
    public Button btn;

    public CLimitSelBrandAdapter mAdapter;

    /**
     * "ids" holds the preselected brands and "is_edit" holds the flag that initData reads; a value
     * of 1 hides the confirm button.
     */
    public static CLimitBrandFragment newInstance(ArrayList<CommissionSchemeBean.BrandListBean> ids, int isEdit) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("ids", ids);
        args.putInt("is_edit", isEdit);
        CLimitBrandFragment fragment = new CLimitBrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    {
        // Registers in an instance initializer, so events can arrive before initData has created
        // mAdapter; getBrandList returns an empty list in that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, so the fragment stops receiving events once
        // it is destroyed.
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
        mAdapter = new CLimitSelBrandAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        Bundle arguments = getArguments();
        if (arguments != null) {
            int isEdit = arguments.getInt("is_edit");
            // The adapter gets the edit flag before any brands are loaded.
            mAdapter.setIsEdit(isEdit);
            if (isEdit == 1) {
                btnView.setVisibility(View.GONE);
            }
            // Bundle returns null when no "ids" key was stored, and the presenter receives that
            // value unchanged.
            ArrayList<CommissionSchemeBean.BrandListBean> ids = arguments.getParcelableArrayList("ids");
            getP().getGoodsBrands(ids);
        }
    }

    @Override
    public CLimitBrandPresent newP() {
        return new CLimitBrandPresent();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // CLimitClassFragment answers this event by posting a CLimitSelEvent built from its own
        // checked classes.
        EventBus.getDefault().post(new BrandSelEvent(getBrandList()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClassSelEvent event) {
        // This is the mirror of CLimitClassFragment's handler, so pressing confirm in one fragment
        // makes the other post the combined event.
        EventBus.getDefault().post(new CLimitSelEvent(getBrandList(), event.classIdList, null));
    }

    /**
     * Casts every adapter node to GoodsBrand, so any other node type throws ClassCastException.
     * Checked brands are copied into new BrandListBean objects, with brand_id converted by
     * StringUtils.toInt. For example, three nodes with only the second checked give a one-element
     * list.
     */
    public final ArrayList<CommissionSchemeBean.BrandListBean> getBrandList() {
        ArrayList<CommissionSchemeBean.BrandListBean> list = new ArrayList<>();
        if (mAdapter == null)
            return list;
        for (BaseNode node : mAdapter.getData()) {
            GoodsBrand bean = (GoodsBrand) node;
            if (bean.isChosed) {
                CommissionSchemeBean.BrandListBean b = new CommissionSchemeBean.BrandListBean();
                b.brand_id = StringUtils.toInt(bean.brand_id);
                b.brand_name = bean.brand_name;
                list.add(b);
            }
        }
        return list;
    }

    /**
     * mAdapter is created in initData, so calling this earlier throws NullPointerException.
     */
    public void initBrands(ArrayList<GoodsBrand> brands) {
        mAdapter.setList(brands);
    }

    @Override
    public void showMsg(String errmsg) {
        ToastUtils.showToast(errmsg);
    }
}
