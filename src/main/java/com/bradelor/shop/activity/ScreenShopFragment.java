/*
 * Drives one filter page of a shop screening screen: a single RecyclerView whose adapter depends
 * on the int type and on data pushed in through the chained setters. The host sets type first,
 * then the screen values, line info or staff list. setShopLineInfo builds its adapter at once only
 * for type 1, and setStaffList only for type 5, while initData hands the type to the presenter
 * once the view is bound. Each init method puts a new adapter on rcv, so the last one called
 * decides what the page shows.
 */
package com.bradelor.shop.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.profit.adapter.ChoseStaffAdapter;
import com.bradelor.shop.adapter.ShopAreaAdapter;
import com.bradelor.shop.adapter.ShopChannelAdapter;
import com.bradelor.shop.adapter.ShopLinesAdapter;
import com.bradelor.shop.adapter.ShopSaleInfosAdapter;
import com.bradelor.shop.bean.BaseBean;
import com.bradelor.shop.bean.EmptyBaseBean;
import com.bradelor.shop.bean.ScreenShopBean;
import com.bradelor.shop.bean.ShopLineInfo;
import com.bradelor.shop.present.ScreenShopPresent;

import java.util.ArrayList;
import java.util.List;

public class ScreenShopFragment extends XLazyFragment<ScreenShopPresent> {
    
    @BindView(R.id.rcv)
    public RecyclerView rcv;

    /**
     * Selects which list the page builds. The code here reacts to 1 (areas) and 5 (staff), so it
     * has to be set before setShopLineInfo or setStaffList.
     */
    public int type;
    public ChoseStaffAdapter choseStaffAdapter;
    public ShopSaleInfosAdapter saleInfosAdapter;
    /**
     * Current filter values; initSaleInfo reads its flags to preselect rows, and leaves the rows
     * as they arrived while it is null.
     */
    public ScreenShopBean mScreen;
    public ShopChannelAdapter channelAdapter;
    public ShopLinesAdapter linesAdapter;
    public ShopAreaAdapter areaAdapter;
    public ShopLineInfo shopLineInfo;
    /**
     * The click listener in initStaff reads this field on every click, so a list passed later
     * through setStaffList is the one the toggles act on.
     */
    public List<DriverBean> staffList;

    public ScreenShopFragment setType(int type) {
        this.type = type;
        return this;
    }

    public ScreenShopFragment setScreen(ScreenShopBean mScreen) {
        this.mScreen = mScreen;
        return this;
    }

    public ScreenShopFragment setShopLineInfo(ShopLineInfo shopLineInfo){
        this.shopLineInfo = shopLineInfo;
        // Only type 1 builds the area list here. If setType has not run yet, type is still 0 and
        // nothing is built.
        if(type==1){
            initSaleArea();
        }
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_shop_saleinfos;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout manager goes on before the presenter is given the type, because a
        // RecyclerView lays out nothing without one.
        rcv.setLayoutManager(new LinearLayoutManager(context));
        getP().initData(type);
    }

    public void initSaleArea() {
        if (shopLineInfo != null) {
            areaAdapter = new ShopAreaAdapter();
            areaAdapter.setList(shopLineInfo.area);
            // This can run from setShopLineInfo before the view is bound; the adapter is then
            // built and kept in areaAdapter without being attached.
            if (rcv != null) {
                rcv.setAdapter(areaAdapter);
            }
            // A chosen first area selects every area. A null or empty area list skips this check.
            if (shopLineInfo.area != null && shopLineInfo.area.size() > 0 && shopLineInfo.area.get(0).isChosed) {
                areaAdapter.setSelectedAll();
            }
        }
    }

    public void initSaleInfo(ArrayList<BaseBean> list) {
        if (mScreen != null) {
            // Items come in yes/no pairs per filter, matched against the current screen values
            for (int i = 0, all = list.size(); i < all; i++) {
                BaseBean data = list.get(i);
                // The index fixes which field a row reflects: even rows 0 to 10 are the "== 1" row
                // and odd rows 1 to 11 the "== 0" row of the same field, and row 12 has only a "==
                // 1" row. Rows past 12 keep their flag. For example, is_sale 1 marks row 0 and
                // clears row 1, while a value other than 0 or 1 clears both.
                switch (i) {
                    case 0:
                        data.isChosed = mScreen.is_sale == 1;
                        break;
                    case 1:
                        data.isChosed = mScreen.is_sale == 0;
                        break;
                    case 2:
                        data.isChosed = mScreen.premoney == 1;
                        break;
                    case 3:
                        data.isChosed = mScreen.premoney == 0;
                        break;
                    case 4:
                        data.isChosed = mScreen.prestore == 1;
                        break;
                    case 5:
                        data.isChosed = mScreen.prestore == 0;
                        break;
                    case 6:
                        data.isChosed = mScreen.display == 1;
                        break;
                    case 7:
                        data.isChosed = mScreen.display == 0;
                        break;
                    case 8:
                        data.isChosed = mScreen.arrears == 1;
                        break;
                    case 9:
                        data.isChosed = mScreen.arrears == 0;
                        break;
                    case 10:
                        data.isChosed = mScreen.is_lei == 1;
                        break;
                    case 11:
                        data.isChosed = mScreen.is_lei == 0;
                        break;
                    case 12:
                        data.isChosed = mScreen.is_fun == 1;
                        break;
                }
            }
        }
        // The adapter is built even when mScreen is null, and rcv must already be bound here.
        saleInfosAdapter = new ShopSaleInfosAdapter(list);
        rcv.setAdapter(saleInfosAdapter);
    }

    public void initChannel() {
        if (shopLineInfo != null) {
            // Channels come first and levels after them, so the first level sits at index
            // channel.size(). setPos gets one more than that, so 3 channels give 4. Both lists
            // must be non-null, since addAll throws on null.
            ArrayList<EmptyBaseBean> list = new ArrayList<>();
            list.addAll(shopLineInfo.channel);
            list.addAll(shopLineInfo.level);
            channelAdapter = new ShopChannelAdapter(list);
            channelAdapter.setPos(shopLineInfo.channel.size()+1);
            rcv.setAdapter(channelAdapter);
        }
    }

    public void initLines() {
        if (shopLineInfo != null) {
            linesAdapter = new ShopLinesAdapter(shopLineInfo.line);
            rcv.setAdapter(linesAdapter);
        }
    }

    @Override
    public ScreenShopPresent newP() {
        return new ScreenShopPresent();
    }

    public void initStaff() {
        // There is nothing to show without a list or before binding. setStaffList may call this
        // early, and a later call does the work.
        if (staffList == null || rcv == null)
            return;

        // The adapter and its listener are created and attached only once; later calls just hand
        // over the list below.
        if (choseStaffAdapter == null) {
            choseStaffAdapter = new ChoseStaffAdapter();
            choseStaffAdapter.setOnItemClickListener((adapter, view, position) -> {
                DriverBean bean = choseStaffAdapter.getItem(position);

                // The tapped row is flipped first, and the rest of the listener brings the "all"
                // row and the others in line with it.
                bean.isChosed = !bean.isChosed;
                // id "0" is the "all" entry at the top of the list
                if (bean.id.equals("0")) {
                    // Every row, the "all" row included, takes the new state of the "all" row.
                    for (DriverBean staff : staffList) {
                        staff.isChosed = bean.isChosed;
                    }
                } else {
                    // The "all" row ends checked only if every other row is. With rows all, A and
                    // B all checked, unchecking B sets has to false and clears the "all" row, and
                    // checking B again restores it. This relies on the "all" row sitting at index
                    // 0.
                    boolean has = true;
                    for (DriverBean staff : staffList) {
                        if (!staff.id.equals("0")) {
                            if (!staff.isChosed) {
                                has = false;
                                break;
                            }
                        }
                    }
                    staffList.get(0).isChosed = has;
                }

                // Rows other than the tapped one may have changed, so the whole list is refreshed.
                ListUtils.notifyDataSetChanged(choseStaffAdapter.getRecyclerView(), choseStaffAdapter);
            });
            rcv.setAdapter(choseStaffAdapter);
        }

        // This runs on every call, so a new staffList replaces the shown data without building
        // another adapter.
        choseStaffAdapter.setNewInstance(staffList);
    }

    public ScreenShopFragment setStaffList(List<DriverBean> staffList) {
        this.staffList = staffList;
        // Only the staff page builds right away; other types just store the list.
        if (type == 5) {
            initStaff();
        }
        return this;
    }
}
