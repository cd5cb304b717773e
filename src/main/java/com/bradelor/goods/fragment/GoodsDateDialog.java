/*
 * Shows a centered dialog that lists the production dates of one goods item and lets the user stop
 * a date after confirming. A caller builds it with create, sets goodsId and title through chained
 * setters, then calls show. bindView reads title and goodsId, so both must be set before the
 * dialog is shown. bindView starts getProduct to fill the list. Tapping a child view in a row
 * opens a confirmation dialog whose OK button calls stopGoodsDate, and a successful stop removes
 * the matching row from the adapter.
 */
package com.bradelor.goods.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.goods.adapter.GoodsDateAdapter;
import com.bradelor.goods.bean.GoodsDateBean;
import com.bradelor.net.NetWork;

import java.util.List;

public class GoodsDateDialog extends BaseDialogFragment {

    public String title;
    public FragmentManager mFragmentManager;
    public GoodsDateAdapter mAdapter;
    public String goodsId;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_goods_date;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
    }

    /**
     * Only stores the FragmentManager. The no-argument show passes it to the base show, so the
     * manager given here decides where the dialog is added.
     */
    public static GoodsDateDialog create(FragmentManager fragmentManager) {
        GoodsDateDialog dialog = new GoodsDateDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * Returns this typed as BaseDialogFragment, so a chain continued after show reaches only
     * base-class methods.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public GoodsDateDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public GoodsDateDialog setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public GoodsDateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> dismiss());
        ((TextView) v.findViewById(R.id.tv_title)).setText(title);

        // The adapter is attached before getProduct runs because that request's success callback
        // writes into mAdapter.
        RecyclerView recyclerView = v.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GoodsDateAdapter();
        recyclerView.setAdapter(mAdapter);
        getProduct();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CustomDialogFragment dialog = CustomDialogFragment.create(getChildFragmentManager());
            dialog.setContent("确定要停用该生产日期吗？")
                    .setOkContent("确定")
                    .setOkColor(Color.parseColor("#339DFF"))
                    .setCancelContent("再想想")
                    .setOkListener(v1 -> {
                        // The row is read when the user confirms. The date string goes to the request
                        // so the row with that date can be removed on success.
                        stopGoodsDate(mAdapter.getItem(position).getGoods_production_date(), position);
                        dialog.dismiss();
                    })
                    .setCancelListener(v1 -> dialog.dismiss())
                    .show();
        });
    }

    /**
     * Loads the dates for goodsId. On a network failure or a result that is not successful, it
     * shows the message and closes the dialog. On success, result.data replaces the adapter's
     * list. bindToLifecycle ties the request to this dialog's lifecycle.
     */
    public final void getProduct() {
        NetWork.getGoodsDate(goodsId, new ApiSubscriber<NetResult<List<GoodsDateBean>>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getMessage());
                dismissDialog();
            }

            @Override
            public void onNext(NetResult<List<GoodsDateBean>> result) {
                if (result.isSuccess()) {
                    mAdapter.setNewInstance(result.data);
                } else {
                    ToastUtils.showToast(result.message);
                    dismissDialog();
                }
            }
        }, bindToLifecycle());
    }
    /**
     * On success, finds the row to drop by comparing dates with TextUtils.equals, which also
     * matches two nulls, rather than by position. Only the first row whose date matches is
     * removed. A failure or an unsuccessful result leaves the list unchanged and only shows a
     * toast.
     */
    public final void stopGoodsDate(String produc_date,int position){
        NetWork.stopGoodsDate(goodsId, produc_date, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError e) {
                ToastUtils.showToast("停用失败");
            }

            @Override
            public void onNext(NetResult netResult) {
                if(netResult.isSuccess()){
                    ToastUtils.showToast("停用成功");
                    // Guards the removal when no adapter has been created, since the callback
                    // arrives after the request returns.
                    if(mAdapter!=null) {
                        List<GoodsDateBean> data = mAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            if (TextUtils.equals(produc_date, data.get(i).getGoods_production_date())) {
                                mAdapter.removeAt(i);
                                break;
                            }
                        }
                    }
                }else{
                    ToastUtils.showToast(netResult.message);
                }
            }
        },null);
    }

    @Override
    public boolean isCancel() {
        return false;
    }
}
