/*
 * Shows a centered dialog that lists shop records read from the greenDAO ShopBeanDao, narrows the
 * list as the user types, and reports a chosen ShopBean through IChoseShopCallBack. Callers chain
 * create, setClick and setCallBack, then call show, which uses the FragmentManager stored by
 * create. bindView wires the views and calls initView; the first query result goes through
 * initList, which marks the entry whose id equals mShopId and installs the item click handler.
 * Each later keystroke reruns a broader query whose result replaces the list. Tapping an item or
 * the confirm button hands a shop to the callback and dismisses the dialog.
 */
package com.bradelor.cangku;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.cangku.adapter.ChoseShopAdapter;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.shop.bean.ShopBean;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ChoseShopDialog extends BaseDialogFragment implements View.OnClickListener {
    public RecyclerView rcv;
    public EditText etSearch;
    public CheckBox cbChoseAll;
    public FragmentManager mFragmentManager;

    public ChoseShopAdapter adapter;
    /**
     * Id of the shop to mark as chosen when a list arrives; initList and the search results
     * compare it with ShopBean.id. It stays 0 unless setClick is called.
     */
    public int mShopId;
    public IChoseShopCallBack callBack;
    /**
     * Shop passed to the callback on confirm. It is set only by a click on an item already flagged
     * chosen, and cleared when a search returns no rows.
     */
    public ShopBean mSelShop;
    /**
     * Handle of the running search query, kept so the next keystroke can unsubscribe it and an
     * older result cannot overwrite a newer one.
     */
    private Subscription mSearchSubscription;

    public static ChoseShopDialog create(FragmentManager fm) {
        ChoseShopDialog dialog = new ChoseShopDialog();
        dialog.setFragmentManager(fm);
        return dialog;
    }

    public ChoseShopDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }


    /**
     * Records the shop id to preselect; it must be set before show, because the lists loaded from
     * bindView read it when they arrive.
     */
    public ChoseShopDialog setClick(int shopId) {
        this.mShopId = shopId;
        return this;
    }

    public ChoseShopDialog setCallBack(IChoseShopCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    //是否点击外部取消  默认可取消
    public boolean mIsCancelOutside = true;
    /**
     * These initializers copy the base class defaults at construction; onCreate may then overwrite
     * them from saved state.
     */
    private String mFragmentTag = super.getFragmentTag();
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // The keys match those written in onSaveInstanceState, so a restored dialog gets back its
        // height, dim amount and cancel-outside flag.
        if (savedInstanceState != null) {
            //恢复保存的数据
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_chose_shop;
    }

    @Override
    public void bindView(View v) {
        rcv=v.findViewById(R.id.rcv);
        etSearch=v.findViewById(R.id.et_search);

        cbChoseAll=v.findViewById(R.id.cb_chose_all);

        TextView tvTitle = v.findViewById(R.id.tv_title);
        tvTitle.setText("选择客户");
        //全选按钮
        v.findViewById(R.id.cb_chose_all).setVisibility(View.GONE);
        //新增按钮
        v.findViewById(R.id.img_add).setVisibility(View.GONE);
        //返回
        v.findViewById(R.id.img_close).setOnClickListener(this);


        //确定
        v.findViewById(R.id.tv_confirm).setOnClickListener(this);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new ChoseShopAdapter();
        rcv.setAdapter(adapter);
        // The adapter shows R.layout.empty whenever its list is empty, for example when a search
        // matches nothing.
        adapter.setEmptyView(R.layout.empty);
        // Loads the initial unfiltered list. The text listener is added after this call, so only
        // later typing starts searches.
        initView();

        // Every text change cancels the previous query and starts a new one, whose result replaces
        // the adapter data on the main thread.
        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The typed text is wrapped in % wildcards, so each LIKE test matches it anywhere
                // in the field; typing "ab" gives "%ab%".
                String likePattern = "%"+s+"%";
                if (mSearchSubscription != null) mSearchSubscription.unsubscribe();
                // The Is_closed condition is ANDed with the OR group, so a row must pass it and at
                // least one of the name, pinyin, id, code, boss or mobile tests; the id test
                // compares the raw text, not the pattern. rx().list() runs the query off the
                // calling thread, and observeOn delivers the list on the main thread for the
                // adapter.
                mSearchSubscription = DaoManager.getInstance().getDaoSession().getShopBeanDao()
                        .queryBuilder()
                        .where(ShopBeanDao.Properties.Is_closed.eq('0'))
                        .whereOr(ShopBeanDao.Properties.Cust_name.like(likePattern),
                                ShopBeanDao.Properties.Cust_pinyin.like(likePattern),
                                ShopBeanDao.Properties.Id.eq(s),
                                ShopBeanDao.Properties.Cust_code.like(likePattern),
                                ShopBeanDao.Properties.Boss.like(likePattern),
                                ShopBeanDao.Properties.Mobile.like(likePattern))
                        .rx()
                        .list()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<ShopBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed query keeps the current list on screen and only shows a
                                // toast.
                                ToastUtils.showToast("获取客户列表失败");
                            }

                            @Override
                            public void onNext(List<ShopBean> list) {
                                // Clears the flag on the list's first entry and marks the first
                                // entry whose id equals mShopId. When that match is itself the
                                // first entry, it ends up marked.
                                for (ShopBean item : list) {
                                    if(item.id==mShopId){
                                        list.get(0).isChosed=false;
                                        item.isChosed=true;
                                        break;
                                    }
                                }

                                // An empty result drops the remembered selection, so a later
                                // confirm passes null to the callback.
                                if (list.size() == 0) {
                                    mSelShop = null;
                                }
                                adapter.setNewInstance(list);
                            }
                        });

            }
        });
    }

    /**
     * 初始化数据列表
     */
    public final void initView() {
        // Loads all rows whose Is_closed equals 0, with no text filter. The results arrive on the
        // main thread and go to initList.
        DaoManager.getInstance().getDaoSession().getShopBeanDao()
                .queryBuilder()
                .where(ShopBeanDao.Properties.Is_closed.eq(0))
                .rx()
                .list()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ShopBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("获取客户列表失败");
                    }

                    @Override
                    public void onNext(List<ShopBean> list) {
                      initList(list);
                    }
                });
    }

    /**
     * Marks the first row whose id equals mShopId, gives the list to the adapter and installs the
     * click handler. For example, with mShopId 7 and rows with ids 3, 7 and 9, only the second row
     * gets isChosed set. The flag is set on the list's own objects.
     */
    public final void initList(List<ShopBean> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).id == mShopId) {
                list.get(i).isChosed = true;
                break;
            }
        }
        adapter.setNewInstance(list);
        // A tap always passes the tapped item to the callback and closes the dialog. mSelShop
        // changes only when that item is already flagged chosen.
        adapter.setClickListener((item, position, viewType) -> {
            if (item.isChosed)    mSelShop = item;
                if (callBack != null) callBack.callback(item);
                dismissDialogFragment();

        });
    }

  

    /**
     * Returns the flag restored in onCreate, which defaults to true.
     */
    @Override
    public boolean isCancel() {
        return mIsCancelOutside;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the same three keys that onCreate reads back.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);

        super.onSaveInstanceState(outState);
    }


    /**
     * Uses the FragmentManager stored by create or setFragmentManager.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

 

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {  //关闭
            dismissDialogFragment();

        }  else if (v.getId() == R.id.tv_confirm) {  //确定
            // Passes mSelShop, which may be null if no chosen item was tapped or the last search
            // was empty. The dialog closes whether or not a callback is set.
            if (callBack != null) callBack.callback(mSelShop);
            dismissDialogFragment();
        }
    }
}
