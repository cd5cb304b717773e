/*
 * Lets the user narrow a shop list by area, channel, salesperson, level and keyword, tick shops,
 * and send the ticked ones back as an AddClientEvent over EventBus. initData creates both
 * adapters, starts the staff load and three presenter calls, and asks for a first shop list with
 * every filter still empty. showAreaIds, fillList, showConsumerList and fillCustomerLevel take
 * loaded data into fields and adapters. The filter fields mAreaIds, mChannelId, userId and levelId
 * are shared state that each shop query reads. Picking a channel, salesperson or level only
 * changes a field, and the list is queried again when search is tapped.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.setting.adapter.LineSetAddClientAdapter;
import com.bradelor.setting.bean.GradeBean;
import com.bradelor.setting.event.AddClientEvent;
import com.bradelor.setting.present.LineSetAddClientPresent;
import com.bradelor.shop.adapter.ShopAreaAdapter;
import com.bradelor.shop.bean.NewChannelBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加客户
 */
public class LineSetAddClientActivity extends XActivity<LineSetAddClientPresent> {

    @BindView(R.id.tvArea)//选择区域
    public TextView mTvArea;
    @BindView(R.id.tvType)//客户分类
    public TextView mTvType;
    @BindView(R.id.tvStaff)//业务员
    public TextView mTvStaff;
    @BindView(R.id.tvLevel)//客户等级
    public TextView mTvLevel;
    @BindView(R.id.etSearch)//查询客户
    public EditText mEtSearch;
    @BindView(R.id.checkbox)//全选
    public CheckBox mCheckAll;
    @BindView(R.id.rView)//客户列表
    public RecyclerView mRView;
    @BindView(R.id.btn)//添加
    public Button mBtn;
    public SpinerPopWindow mPopWindow;
    public LineSetAddClientAdapter mLineAdapter;

    public String mAreaIds;//区域ID串
    public ArrayList<NewChannelBean> mChannelList;//渠道
    /**
     * Stays -1 until a channel is picked, and is sent as it is in every shop query.
     */
    public int mChannelId = -1;
    public ChoseOnlyDialog mChoseDialog;//选择区域

    /**
     * Starts at 0, the same id the inserted "all" entries use, so the first query matches picking
     * "all".
     */
    public int userId;//业务员ID
    public int levelId;//等级ID

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtn.setText("添加");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("添加客户");

        mRView.setLayoutManager(new LinearLayoutManager(this));
        mLineAdapter = new LineSetAddClientAdapter();
        mRView.setAdapter(mLineAdapter);

        mAdapter = new ShopAreaAdapter();//区域

        // The staff and level lists load asynchronously. Their popups are given whatever list the
        // field holds each time they open.
        getStaffList();

        getP().getLines();
        getP().customerClassIndex();
        // Nothing has been picked yet, so this query carries null area ids, channel -1, an empty
        // keyword, level 0 and user 0.
        getP().getShopList(mAreaIds, mChannelId, "", levelId, userId);//取客户
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_set_add_client;
    }

    @Override
    public void initListener() {
        // Built without a list because the channels may not have arrived yet. Each tap on tvType
        // passes mChannelList again, and the null check skips the pick if channels never loaded.
        mPopWindow = new SpinerPopWindow(this, null, (parent, view, position, id) -> {
            if (mChannelList != null) {
                NewChannelBean channel = mChannelList.get(position);
                mTvType.setText(channel.channel_name);
                mChannelId = channel.id;
            }

            mPopWindow.dismiss();
        });

        // initListener reads mLineAdapter, so it must run after initData has created it. On each
        // tick the row is redrawn and every row is scanned. Select-all ends up checked only when
        // no row is left unchosen, so unticking one of five chosen rows clears it.
        mLineAdapter.setClickListener((ubb, chosedItemNum, position) -> {
            ListUtils.notifyItemChanged(mRView, mLineAdapter, position);

            boolean isAllChosed = true;
            List<ShopBean> list = mLineAdapter.getData();
            for (ShopBean item : list) {
                if (!item.isChosed) {
                    isAllChosed = false;
                    break;
                }
            }

            mCheckAll.setChecked(isAllChosed);
        });
    }

    @OnClick({R.id.back, R.id.search, R.id.tvType, R.id.btn, R.id.checkbox, R.id.tvArea, R.id.tvStaff, R.id.tvLevel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // The trimmed keyword is combined with whatever filters are currently held.
                String key = mEtSearch.getText().toString().trim();
                getP().getShopList(mAreaIds, mChannelId, key, levelId, userId);
                break;
            case R.id.tvType:
                mPopWindow.setList(mChannelList);
                mPopWindow.setWidth(mTvType.getWidth());
                mPopWindow.showAsDropDown(mTvType);
                break;
            case R.id.btn://添加
                // Gathers the ticked rows in list order. LineSetAddLineActivity.showList receives
                // them and returns early when the list is empty.
                List<ShopBean> shopLists = new ArrayList<>();
                List<ShopBean> list = mLineAdapter.getData();
                for (ShopBean item : list) {
                    if (item.isChosed) {
                        shopLists.add(item);
                    }
                }

                EventBus.getDefault().post(new AddClientEvent(shopLists));
                finish();
                break;
            case R.id.checkbox://全选
                List<ShopBean> shopBeans = mLineAdapter.getData();
                // A CheckBox flips its own state before its click listener runs, so isChecked
                // already holds the new value, and every row copies it.
                for (ShopBean item : shopBeans) {
                    item.isChosed = mCheckAll.isChecked();
                }

                mLineAdapter.notifyDataSetChanged();
                break;
            case R.id.tvArea://选择区域
                showDepartChoose();
                break;
            case R.id.tvStaff://选择业务员
                showStaffPop();
                break;
            case R.id.tvLevel://选择等级
                showLevelPop();
                break;
        }
    }

    public final void showDepartChoose() {
        // Removes any earlier dialog so only one instance is attached. commitAllowingStateLoss
        // avoids the exception a plain commit throws after the state has been saved.
        if (mChoseDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(mChoseDialog).commitAllowingStateLoss();
            mChoseDialog = null;
        }

        mChoseDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                .setTitle("选择区域")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setIChooseResult(list -> getP().getAreaIds(mAdapter.getData()))
                .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.st_dialog_list_height))
                .setBaseAdapter(mAdapter);

        mChoseDialog.show();
    }

    //区域
    public ShopAreaAdapter mAdapter;

    @Override
    public LineSetAddClientPresent newP() {
        return new LineSetAddClientPresent();
    }

    /**
     * Stores the id string for later shop queries and shows the names; it does not query again by
     * itself.
     */
    public void showAreaIds(String areaIds, String areaNames) {
        mAreaIds = areaIds;
        mTvArea.setText(areaNames);
    }

    /**
     * Areas go to the adapter behind the area dialog, and channels are kept for the channel popup.
     */
    public void fillList(ArrayList<ShopAreaBean> list, ArrayList<NewChannelBean> channelList) {
        mAdapter.setList(list);

        mChannelList = channelList;
    }

    public void showConsumerList(List<ShopBean> list) {//取顾客列表
        mLineAdapter.setList(list);
    }

    public SpinerPopWindow<DriverBean> spStaff;
    public ArrayList<DriverBean> staffList;

    public final void showStaffPop() {
        // Created once, on the first open, taking mTvStaff's width at that moment. The lambda
        // reads the staffList field at tap time, and setList below passes the latest list on each
        // open, so a list that finishes loading after the first open still shows.
        if (spStaff == null) {
            (spStaff = new SpinerPopWindow<>(context, staffList, (parent, view, position, id) -> {
                DriverBean bean = staffList.get(position);
                userId = StringUtils.toInt(bean.user_id);
                // User id "0" is the inserted all-staff entry; picking it resets the filter to 0
                // and clears the text.
                if (userId == 0)
                    mTvStaff.setText(null);
                else
                    mTvStaff.setText(bean.user_name);

                spStaff.dismiss();
            }, true)).setWidth(mTvStaff.getWidth());
        }
        spStaff.setList(staffList);
        spStaff.showAsDropDown(mTvStaff);
    }

    public SpinerPopWindow<GradeBean> spLevel;
    public List<GradeBean> listLevel;

    public final void showLevelPop() {//选择客户等级
        // Follows the same lazy pattern as the staff popup, and id 0 is the inserted all-levels
        // entry.
        if (spLevel == null) {
            (spLevel = new SpinerPopWindow<>(context, listLevel, (parent, view, position, id) -> {
                GradeBean bean = listLevel.get(position);
                levelId = bean.id;
                if (levelId == 0)
                    mTvLevel.setText(null);
                else
                    mTvLevel.setText(bean.class_name);

                spLevel.dismiss();
            }, true)).setWidth(mTvLevel.getWidth());
        }
        spLevel.setList(listLevel);
        spLevel.showAsDropDown(mTvLevel);
    }

    /**
     * 下拉人员
     */
    public final void getStaffList() {
        // A failure is ignored, so staffList keeps its previous value.
        NetWork.getStaffList(new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                // Only code 200 is taken. Null data becomes an empty list so the "all" entry can
                // still go first; three salespeople give four rows, with "all" at index 0.
                if (result.code == 200) {
                    staffList = result.data;
                    if (staffList == null) {
                        staffList = new ArrayList<>();
                    }
                    DriverBean driverBean = new DriverBean();
                    driverBean.user_id = "0";
                    driverBean.user_name = "全部业务员";
                    staffList.add(0, driverBean);
                }
            }
        }, this.bindToLifecycle());
    }

    /**
     * Inserts the all-levels entry at position 0 of the passed list itself, then keeps that same
     * list.
     */
    public void fillCustomerLevel(List<GradeBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        GradeBean gradeBean = new GradeBean();
        gradeBean.id = 0;
        gradeBean.class_name = "全部等级";
        list.add(0, gradeBean);
        listLevel = list;
    }
}
