/*
 * Shows and edits a user's customer permissions in three lists: a tree of area nodes, plus flat
 * channel and level lists. Each row carries an is_rel flag, 1 for selected and 0 for not. initData
 * reads the user id, wires the three RecyclerViews and asks the presenter for the lists and the
 * all_clear state. setArea, setChannel, setLevel and setAllClear store what comes back, and
 * checkIsAll applies all_clear once all four are in. Header icons toggle a whole section, row
 * clicks keep the section flags in step, the two checkboxes select or clear everything through
 * setAllCheck, and the save button serializes the lists with the checkbox state.
 */
package com.bradelor.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.bean.AllClear;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.adapter.UserBrandAdapter;
import com.bradelor.setting.adapter.UserChannelAdapter;
import com.bradelor.setting.adapter.UserClassAdapter;
import com.bradelor.setting.bean.UserBrand;
import com.bradelor.setting.bean.UserChannel;
import com.bradelor.setting.bean.UserClass;
import com.bradelor.setting.present.CustPermissionPresent;

import java.util.List;

public class CustPermissionFragment extends XLazyFragment<CustPermissionPresent> {

    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.iv_check_area)
    public ImageView ivCheckArea;
    @BindView(R.id.rcv_area)
    public RecyclerView rcvArea;
    @BindView(R.id.iv_check_channel)
    public ImageView ivCheckChannel;
    @BindView(R.id.rcv_channel)
    public RecyclerView rcvChannel;
    @BindView(R.id.iv_check_level)
    public ImageView ivCheckLevel;
    @BindView(R.id.cb_all)
    public CheckBox cbAll;
    @BindView(R.id.cb_all_no)
    public CheckBox cbAllNo;
    @BindView(R.id.rcv_level)
    public RecyclerView rcvLevel;

    /**
     * Adapters are created in initData, so a list handed to setArea, setChannel or setLevel before
     * then is dropped.
     */
    public UserBrandAdapter areAdapter;
    public UserChannelAdapter channelAdapter;
    public UserClassAdapter levelAdapter;

    public int mUserId;
    public Gson gson;

    /**
     * True while a section's header icon shows st_checked. The icon flips it, row clicks set it
     * when every row is selected, and setAllCheck overwrites all three.
     */
    public boolean isAllArea;
    public boolean isAllChannel;
    public boolean isAllLevel;
    /**
     * Code sent by save: 1 when cbAll is checked, 2 when cbAllNo is checked, 3 when neither is.
     */
    public int isAllClear;

    /**
     * Set once the matching list reaches its adapter. Together with a non-null allClear these gate
     * checkIsAll.
     */
    public boolean isSetArea;
    public boolean isSetChannel;
    public boolean isSetLevel;
    public AllClear allClear;

    /**
     * initData reads userId back from the arguments under the same "user_id" key.
     */
    public static CustPermissionFragment newInstance(int userId) {
        Bundle args = new Bundle();
        CustPermissionFragment fragment = new CustPermissionFragment();
        args.putInt("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cust_permission;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("保存客户权限");

        mUserId = getArguments().getInt("user_id");

        levelAdapter = new UserClassAdapter();
        areAdapter = new UserBrandAdapter();
        channelAdapter = new UserChannelAdapter();

        rcvArea.setLayoutManager(new LinearLayoutManager(context));
        rcvChannel.setLayoutManager(new LinearLayoutManager(context));
        rcvLevel.setLayoutManager(new LinearLayoutManager(context));

        rcvChannel.setAdapter(channelAdapter);
        rcvLevel.setAdapter(levelAdapter);
        rcvArea.setAdapter(areAdapter);

        // These are four separate requests. Their order does not matter, because checkIsAll waits
        // until all three lists and allClear are set.
        getP().getArea(mUserId);
        getP().getChannel(mUserId);
        getP().getLevel(mUserId);
        getP().getAllClear(mUserId);
    }

    @OnClick({R.id.btn, R.id.iv_check_area, R.id.iv_check_channel, R.id.iv_check_level})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Each section is turned into a string by the presenter with the shared Gson from
                // getGson, using the rows as they are now, so every click since loading is
                // included.
                String area = getP().getArea(areAdapter.getData(), getGson());
                String channel = getP().getChannel(channelAdapter.getData(), getGson());
                String level = getP().getLevel(levelAdapter.getData(), getGson());
                // cbAll is tested first. With both boxes unchecked the chained ternary falls
                // through to 3, for example.
                isAllClear = cbAll.isChecked() ? 1 : cbAllNo.isChecked() ? 2 : 3;
                getP().save(mUserId, isAllClear, area, channel, level);
                break;
            case R.id.iv_check_area:
                // Toggling on clears cbAllNo and toggling off clears cbAll. The checkbox listeners
                // act only on a check, so these calls do not run setAllCheck and leave the other
                // sections alone.
                isAllArea = !isAllArea;
                if (isAllArea) {
                    cbAllNo.setChecked(false);
                    ivCheckArea.setImageResource(R.mipmap.st_checked);
                } else {
                    cbAll.setChecked(false);

                    ivCheckArea.setImageResource(R.mipmap.st_unchecked);
                }
                List<BaseNode> data = areAdapter.getData();
                // A null or empty list skips both the loop and the refresh, but the flag and icon
                // have already changed.
                if (data != null && data.size() > 0) {
                    for (BaseNode baseNode : data) {
                        if (baseNode instanceof UserBrand.TreeBean) {
                            UserBrand.TreeBean treeBean = (UserBrand.TreeBean) baseNode;
                            // TreeBean nodes in the adapter's list and their descendants are
                            // written. Other node types keep their value.
                            treeBean.is_rel = isAllArea ? 1 : 0;
                            checkChild(treeBean);
                        }
                    }
                    ListUtils.notifyDataSetChanged(rcvArea, areAdapter);
                }
                break;
            case R.id.iv_check_channel:
                isAllChannel = !isAllChannel;
                if (isAllChannel) {
                    cbAllNo.setChecked(false);
                    ivCheckChannel.setImageResource(R.mipmap.st_checked);
                } else {
                    cbAll.setChecked(false);

                    ivCheckChannel.setImageResource(R.mipmap.st_unchecked);
                }
                List<UserChannel> channels = channelAdapter.getData();
                if (channels != null && channels.size() > 0) {
                    for (UserChannel userChannel : channels) {
                        // Every channel row takes the section state, 1 when on and 0 when off.
                        userChannel.is_rel = isAllChannel ? 1 : 0;
                    }
                    ListUtils.notifyDataSetChanged(rcvChannel, channelAdapter);
                }
                break;
            case R.id.iv_check_level:
                isAllLevel = !isAllLevel;
                if (isAllLevel) {
                    cbAllNo.setChecked(false);
                    ivCheckLevel.setImageResource(R.mipmap.st_checked);
                } else {
                    cbAll.setChecked(false);

                    ivCheckLevel.setImageResource(R.mipmap.st_unchecked);
                }
                List<UserClass> levels = levelAdapter.getData();
                if (levels != null && levels.size() > 0) {
                    for (UserClass userClass : levels) {
                        userClass.is_rel = isAllLevel ? 1 : 0;
                    }
                    ListUtils.notifyDataSetChanged(rcvLevel, levelAdapter);
                }
                break;
        }
    }

    @Override
    public CustPermissionPresent newP() {
        return new CustPermissionPresent();
    }

    @Override
    public void initListener() {
        // checkChild copies the clicked node's current is_rel to all its TreeBean descendants
        // before the section flag is re-evaluated.
        areAdapter.setOnItemClick((bean, position, is_rel) -> {
            checkChild(bean);
            ListUtils.notifyDataSetChanged(rcvArea, areAdapter);
            if (bean.is_rel == 1) {
                cbAllNo.setChecked(false);

                boolean isAll = true;//子孩子是否全选
                // The scan looks only at TreeBean nodes in the adapter's list and stops at the
                // first with is_rel 0. The section turns on only if none is found, and cbAll is
                // never checked from here.
                for (BaseNode baseNode : areAdapter.getData()) {
                    if (baseNode instanceof UserBrand.TreeBean) {
                        UserBrand.TreeBean treeBean = (UserBrand.TreeBean) baseNode;
                        if (treeBean.is_rel == 0) {
                            isAll = false;
                            break;
                        }
                    }
                }

                if (isAll) {
                    isAllArea = true;
                    ivCheckArea.setImageResource(R.mipmap.st_checked);
                }
            } else {
                // A deselect matters only if the section was marked all. It then clears the flag,
                // the icon and cbAll, whose listener ignores an uncheck, so the other rows keep
                // their values.
                if (isAllArea) {

                    //一个没选清除全选
                    isAllArea = false;
                    ivCheckArea.setImageResource(R.mipmap.st_unchecked);

                    cbAll.setChecked(false);
                }
            }
        });

        cbAll.setOnCheckedChangeListener((buttonView, isAll) -> {
            if (isAll) {//全选
                // Unchecking the other box fires its listener with false, which does nothing, so
                // the two boxes never trigger each other in a loop.
                cbAllNo.setChecked(false);

                setAllCheck(true);
            }
        });

        cbAllNo.setOnCheckedChangeListener((buttonView, isAll) -> {
            if (isAll) {//全不选
                cbAll.setChecked(false);

                setAllCheck(false);
            }
        });

        // Plain item clicks only expand or collapse nodes that have children. Selection goes
        // through setOnItemClick above.
        areAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseNode node = areAdapter.getItem(position);
            if (node instanceof UserBrand.TreeBean) {
                UserBrand.TreeBean treeBean = (UserBrand.TreeBean) node;
                if (treeBean.child != null && treeBean.child.size() > 0) {
                    areAdapter.expandOrCollapse(position);//展示子集
                }
            }
        });

        // Same rule as the area tree for the flat level list. For example, with three levels and
        // two at 1, a click that leaves the third at 1 finds no 0 and sets isAllLevel. Any row at
        // 0 clears it along with cbAll.
        levelAdapter.setOnItemClick((uc, position, is_rel) -> {
            if (uc.is_rel == 1) {
                cbAllNo.setChecked(false);
                boolean isAll = true;
                for (UserClass userClass : levelAdapter.getData()) {
                    if (userClass.is_rel == 0) {
                        isAll = false;
                        break;
                    }
                }

                if (isAll) {
                    isAllLevel = true;
                    ivCheckLevel.setImageResource(R.mipmap.st_checked);
                }
            } else {
                if (isAllLevel) {
                    isAllLevel = false;
                    ivCheckLevel.setImageResource(R.mipmap.st_unchecked);
                    cbAll.setChecked(false);
                }
            }
        });

        channelAdapter.setOnItemClick((channel, position, is_rel) -> {
            if (channel.is_rel == 1) {
                cbAllNo.setChecked(false);
                boolean isAll = true;
                for (UserChannel userChannel : channelAdapter.getData()) {
                    if (userChannel.is_rel == 0) {
                        isAll = false;
                        break;
                    }
                }

                if (isAll) {
                    isAllChannel = true;
                    ivCheckChannel.setImageResource(R.mipmap.st_checked);
                }
            } else {
                if (isAllChannel) {
                    isAllChannel = false;
                    ivCheckChannel.setImageResource(R.mipmap.st_unchecked);
                    cbAll.setChecked(false);
                }
            }
        });
    }

    //选父级改变所有子级
    public final void checkChild(UserBrand.TreeBean bean) {
        // Recurses depth-first through child, giving every TreeBean descendant the parent's
        // is_rel. A child that is not a TreeBean is skipped together with anything below it.
        // Example: a parent at 1 with child A at 0, whose child B is at 0, leaves both A and B at
        // 1.
        if (bean.child != null && bean.child.size() > 0) {
            for (BaseNode baseNode : bean.child) {
                if (baseNode instanceof UserBrand.TreeBean) {
                    UserBrand.TreeBean treeBean = (UserBrand.TreeBean) baseNode;
                    treeBean.is_rel = bean.is_rel;
                    checkChild(treeBean);//有子集继续下一级
                }
            }
        }
    }

    /**
     * Sets all three section flags and icons, then writes is (1 or 0) into every row, reaching
     * area descendants through checkChild, and refreshes each list.
     */
    public final void setAllCheck(boolean isAll) {
        isAllLevel = isAll;
        isAllChannel = isAll;
        isAllArea = isAll;
        int is = 0;
        if (isAll) {
            is = 1;
            ivCheckArea.setImageResource(R.mipmap.st_checked);
            ivCheckLevel.setImageResource(R.mipmap.st_checked);
            ivCheckChannel.setImageResource(R.mipmap.st_checked);
        } else {
            ivCheckArea.setImageResource(R.mipmap.st_unchecked);
            ivCheckLevel.setImageResource(R.mipmap.st_unchecked);
            ivCheckChannel.setImageResource(R.mipmap.st_unchecked);
        }

        List<BaseNode> data = areAdapter.getData();
        for (BaseNode area : data) {
            if (area instanceof UserBrand.TreeBean) {
                UserBrand.TreeBean treeBean = (UserBrand.TreeBean) area;
                treeBean.is_rel = is;
                checkChild(treeBean);
            }
        }
        ListUtils.notifyDataSetChanged(rcvArea, areAdapter);

        List<UserClass> levels = levelAdapter.getData();
        for (UserClass customerClass : levels) {
            customerClass.is_rel = is;
        }
        ListUtils.notifyDataSetChanged(rcvLevel, levelAdapter);

        List<UserChannel> channels = channelAdapter.getData();
        for (UserChannel channel : channels) {
            channel.is_rel = is;
        }
        ListUtils.notifyDataSetChanged(rcvChannel, channelAdapter);
    }

    public void setArea(List<UserBrand.TreeBean> list) {
        if (areAdapter != null) {
            // Only a list that reaches the adapter marks the section loaded.
            areAdapter.setList(list);
            isSetArea = true;
            checkIsAll();
        }
    }

    public final void checkIsAll() {
        // Runs after each setter but acts only when all three lists and allClear are present, so
        // it does not matter which reply comes last.
        if (isSetArea && isSetChannel && isSetLevel && allClear != null) {//全都加载完成
            if (allClear.all_clear == 1) {
                // Checking a box runs its listener. all_clear 1 therefore calls setAllCheck(true)
                // and 2 calls setAllCheck(false), both overwriting the loaded is_rel values. Any
                // other value unchecks both boxes and keeps the loaded rows as they are.
                cbAll.setChecked(true);
            } else if (allClear.all_clear == 2) {
                cbAllNo.setChecked(true);
            } else {
                cbAll.setChecked(false);
                cbAllNo.setChecked(false);
            }
        }
    }

    /**
     * Calls checkIsAll once the list is set, as setArea, setLevel and setAllClear do.
     */
    public void setChannel(List<UserChannel> list) {
        if (channelAdapter != null) {
            channelAdapter.setNewInstance(list);
            isSetChannel = true;
            checkIsAll();
        }
    }

    public void setLevel(List<UserClass> list) {
        if (levelAdapter != null) {
            levelAdapter.setNewInstance(list);
            isSetLevel = true;
            checkIsAll();
        }
    }

    /**
     * Fetches the singleton Gson the first time a save needs it and reuses it after that.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = GsonFactory.getSingletonGson();
        }
        return gson;
    }

    public void setAllClear(AllClear clear) {
        // A null argument is ignored. allClear then stays null, so checkIsAll never applies the
        // checkbox state.
        if (clear != null) {
            allClear = clear;
            checkIsAll();
        }
    }
}
