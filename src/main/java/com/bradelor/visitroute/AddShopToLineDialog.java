/*
 * Centered dialog that lists the locally stored shops, lets the user tick shops, and sends the
 * ticked ids to the server as the shop list of one visit line. Callers build it with create and
 * the chained setters, then call show. bindView finds the views and calls initView, which
 * pre-ticks shops already on the line from mCheckLineList. Item taps, the select-all box and the
 * search box all work on the adapter's current list, while shopIds collects chosen ids across
 * searches. Submit sends shopIds as JSON and, on code 200, asks the event to search again and
 * closes.
 */
package com.bradelor.visitroute;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IScreenGoodsEvent;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.visitroute.adapter.AddShopAdapter;
import com.bradelor.visitroute.bean.LineInfo;

import java.util.ArrayList;
import java.util.List;

public class AddShopToLineDialog extends BaseDialogFragment implements View.OnClickListener {
    public RecyclerView rcv;
    public EditText etSearch;
    public TextView tvClose, tvSubmit;
    public CheckBox cbChoseAll;
    public AddShopAdapter adapter;
    public FragmentManager mFragmentManager;
    public List<LineInfo> mCheckLineList;
    public IScreenGoodsEvent event;
    public int lineId;
    public boolean mIsCancelOutside = false;
    public float mDimAmount;
    /**
     * Survives searches: filtering the list does not drop ids chosen earlier, so submit still
     * sends them.
     */
    public ArrayList<Integer> shopIds;//选中的shopId
    public int mHeight;//高度

    /**
     * Starts from the base class defaults; onCreate may overwrite height, dim and cancel-outside
     * from saved state.
     */
    public AddShopToLineDialog() {
        super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
        shopIds = new ArrayList<>();
    }

    public static AddShopToLineDialog create(FragmentManager fragmentManager) {
        AddShopToLineDialog dialog = new AddShopToLineDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public AddShopToLineDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public AddShopToLineDialog setLineList(List<LineInfo> mCheckLineList) {
        this.mCheckLineList = mCheckLineList;
        return this;
    }

    public AddShopToLineDialog setEvent(IScreenGoodsEvent event) {
        this.event = event;
        return this;
    }

    public AddShopToLineDialog setLineId(int lineId) {
        this.lineId = lineId;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);

        // Restores what onSaveInstanceState stored under the same three keys when the fragment is
        // recreated.
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        rcv = view.findViewById(R.id.rcv);
        etSearch = view.findViewById(R.id.et_search);
        tvClose = view.findViewById(R.id.tv_close);
        tvSubmit = view.findViewById(R.id.tv_submit);
        cbChoseAll = view.findViewById(R.id.cb_chosed_all);

        tvClose.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        cbChoseAll.setOnClickListener(this);

        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; initView fills it immediately after.
        adapter = new AddShopAdapter(null);
        rcv.setAdapter(adapter);
        initView();

        // Each text change runs a new database query and replaces the adapter list. For input "12"
        // the pattern is "%12%", matched against name, pinyin, code, boss and mobile, while Id
        // must equal the raw text. Clearing the box gives "%%", which matches any non-null value.
        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String likePattern = "%" + s + "%";
                List<ShopBean> beans = DaoManager.getInstance().getDaoSession().getShopBeanDao().queryBuilder()
                        .whereOr(ShopBeanDao.Properties.Cust_name.like(likePattern),ShopBeanDao.Properties.Cust_pinyin.like(likePattern),
                                ShopBeanDao.Properties.Id.eq(s),ShopBeanDao.Properties.Cust_code.like(likePattern),
                                ShopBeanDao.Properties.Boss.like(likePattern),ShopBeanDao.Properties.Mobile.like(likePattern)).list();
                adapter.setNewInstance(beans);
            }
        });
    }

    /**
     * Compares each shop with each line entry by cust_id. The contains check keeps shopIds free of
     * duplicates when a shop matches several entries. With a null or empty line list nothing is
     * pre-ticked.
     */
    public final void initView() {
        List<ShopBean> beans = DaoManager.getInstance().getDaoSession().getShopBeanDao().loadAll();
        if (mCheckLineList != null && mCheckLineList.size() > 0) {
            for (ShopBean bean : beans) {
                for (LineInfo info : mCheckLineList) {
                    if ((bean.id) == (info.cust_id)) {
                        bean.isChosed = true;
                        if (!shopIds.contains(bean.id))
                            shopIds.add(bean.id);
                    }
                }
            }
        }
        adapter.setNewInstance(beans);
        // A tap flips isChosed and adds or removes that id from shopIds, keeping the two in step
        // before the list is refreshed.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ShopBean bean = this.adapter.getItem(position);
            bean.isChosed = !bean.isChosed;
            if (bean.isChosed) {
                shopIds.add(bean.id);
            } else {
                shopIds.remove(shopIds.indexOf(bean.id));
            }
            ListUtils.notifyDataSetChanged(this.adapter.getRecyclerView(), this.adapter);
        });
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * Uses the manager given to create or setFragmentManager, so one of them must be called first.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_shop;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismissDialogFragment();
                break;
            // The box's new state applies only to the rows currently shown, which after a search
            // are just the filtered shops.
            case R.id.cb_chosed_all:
                setCheckedAll(cbChoseAll.isChecked());
                ListUtils.notifyDataSetChanged(adapter.getRecyclerView(), adapter);
                break;
            case R.id.tv_submit:
                // With nothing chosen no request is sent; the dialog shows a notice and closes.
                if (shopIds.size() > 0) {
                    save();
                } else {
                    ToastUtils.showToast("未选择客户，无需保存");
                    dismissDialogFragment();
                }
                break;
        }
    }

    /**
     * Works on adapter.getData(), so ids of shops hidden by the current filter stay in shopIds.
     * The contains checks make adding idempotent and make sure indexOf never returns -1 before a
     * removal.
     */
    public final void setCheckedAll(boolean checked) {
        List<ShopBean> shopBeans = adapter.getData();
        if (shopBeans != null && shopBeans.size() > 0) {
            if (checked) {
                for (ShopBean bean : shopBeans) {
                    bean.isChosed = true;
                    if (!shopIds.contains(bean.id))
                        shopIds.add(bean.id);
                }
            } else {
                for (ShopBean bean : shopBeans) {
                    bean.isChosed = false;
                    if (shopIds.contains(bean.id))
                        shopIds.remove(shopIds.indexOf(bean.id));
                }
            }
        }
    }

    /**
     * shopIds goes out as a JSON array such as [3,7], and the two empty strings fill the other
     * parameters. bindToLifecycle ties the request to this fragment. On code 200, event.search(1,
     * 1) lets the caller reload before the dialog closes. Any other code shows the server message
     * and leaves the dialog open.
     */
    public final void save() {
        NetWork.addUserPlanLine(lineId, GsonFactory.getSingletonGson().toJson(shopIds), "", "",
                new ApiSubscriber<NetResult>() {
                    @Override
                    public void onFail(NetError e) {
                        ToastUtils.showToast(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(NetResult result) {
                        if (result.code == 200) {
                            ToastUtils.showToast("保存成功");
                            if (event != null) {
                                event.search(1, 1);
                            }
                            dismissDialogFragment();
                        } else {
                            ToastUtils.showToast(result.message);
                        }
                    }
                }, bindToLifecycle());
    }
}
