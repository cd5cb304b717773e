/*
 * Shows a five-page filter screen for the customer list, pre-checks it from a previous filter
 * passed in as JSON, and posts the new filter over EventBus. initData builds the pages and starts
 * two requests. getLines fills shopLineInfo with areas, levels, channels and lines, and
 * getStaffList fills staffList. Each request puts an "all" entry at index 0, marks the items named
 * in mScreen and hands its lists to every page. On submit, postScreenEvent reads isChosed from
 * those lists and from the third page's adapter, joins the chosen ids with commas into a
 * ScreenShopBean, posts it and closes.
 */
package com.bradelor.shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.shop.bean.BaseBean;
import com.bradelor.shop.bean.LineBean;
import com.bradelor.shop.bean.NewChannelBean;
import com.bradelor.shop.bean.ScreenShopBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopLevelBean;
import com.bradelor.shop.bean.ShopLineInfo;
import com.bradelor.shop.present.ScreenShopPresent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScreenShopActivity extends XActivity {
    /**
     * Page order matters: index 0 is areas, 1 channels, 2 sale info, 3 visit lines and 4 staff.
     * This matches the tab positions in onPageSelected and onViewClicked, and postScreenEvent
     * reads index 2 directly.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public XFragmentAdapter adapter;
    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.tv_sale_info)
    public TextView tvSaleInfo;
    @BindView(R.id.tv_visit_line)
    public TextView tvVisitLine;
    @BindView(R.id.tv_staff)
    public TextView tvStaff;
    @BindView(R.id.vp_screen_shop)
    public ViewPager vpScreenShop;
    @BindView(R.id.tv_back_all)
    public TextView tvBackAll;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    /**
     * Set by getLines on a 200 response and stays null if that request fails, in which case
     * postScreenEvent returns without posting.
     */
    public ShopLineInfo shopLineInfo;

    /**
     * The filter passed in by the list screen; null when the "screen" extra is empty or absent,
     * and then nothing is pre-checked.
     */
    public ScreenShopBean mScreen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public ScreenShopPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("筛选条件");
        toolbar_left.setImageResource(R.mipmap.icon_black_back);
        tvBackAll.setText("返回客户列表");
        tvSubmit.setText("按条件查询");
        String screenJson = getIntent().getStringExtra("screen");

        if (!TextUtils.isEmpty(screenJson)) {
            // Every pre-check below tests mScreen for null before reading its ids.
            mScreen = GsonFactory.getSingletonGson().fromJson(screenJson, ScreenShopBean.class);
        }
        getIntent().getExtras().getString("lines", "");

        fragments.add(new ScreenShopFragment().setType(1));
        fragments.add(new ScreenShopFragment().setType(2));
        // Only the sale-info page receives mScreen directly, because its choices are read from
        // that page's adapter rather than from shopLineInfo.
        fragments.add(new ScreenShopFragment().setType(3).setScreen(mScreen));
        fragments.add(new ScreenShopFragment().setType(4));
        fragments.add(new ScreenShopFragment().setType(5));
        adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);
        vpScreenShop.setAdapter(adapter);

        // The pager opens on page 0, so only the area tab starts selected; later changes come from
        // onPageSelected.
        tvSaleArea.setSelected(true);
        tvChannel.setSelected(false);
        tvSaleInfo.setSelected(false);
        tvVisitLine.setSelected(false);
        tvStaff.setSelected(false);
        // A limit of 5 keeps all five pages alive, so the third page and its saleInfosAdapter
        // still exist when postScreenEvent reads them from another tab.
        vpScreenShop.setOffscreenPageLimit(5);
        // Each request hands its own result to the pages when its onNext runs, independent of the
        // other.
        getLines();
        getStaffList();
    }

    /**
     * Loads areas, levels, channels and lines in one response. A failure is ignored and leaves
     * shopLineInfo null. On a 200 code, each non-null list gets an "all" entry at index 0, which
     * postScreenEvent turns into id "0", and the items named in mScreen are marked chosen before
     * the lists reach the pages.
     */
    public final void getLines() {
        NetWork.getLines(new ApiSubscriber<NetResult<ShopLineInfo>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ShopLineInfo> areaLineResult) {
                if (areaLineResult.code == 200) {
                    shopLineInfo = areaLineResult.data;
                    if (null != shopLineInfo) {
                        if (null != shopLineInfo.area) {
                            // Areas are marked before the "all" entry is inserted, so that entry
                            // is matched only by the explicit "0" check below, not by an id
                            // lookup.
                            initArea(areaLineResult.data.area);
                            shopLineInfo.area.add(0, new ShopAreaBean("全部区域"));
                            if (mScreen != null) {
                                // With area_id "0" only the "all" area entry is marked; unlike
                                // levels, channels and lines, the real areas stay unmarked.
                                if ("0".equals(mScreen.area_id)) {
                                    shopLineInfo.area.get(0).isChosed = true;
                                }
                            }
                        }

                        ArrayList<ShopLevelBean> levelBeans = shopLineInfo.level;
                        if (null != levelBeans) {
                            levelBeans.add(0, new ShopLevelBean("全部等级"));
                            if (mScreen != null) {
                                if (null != mScreen.class_id) {
                                    // "0" marks every level, including the "all" entry. Otherwise
                                    // ids are matched as text: for example, class_id "2,5" marks
                                    // the levels whose class_id prints as 2 or 5.
                                    if (mScreen.class_id.equals("0")) {
                                        for (ShopLevelBean levelBean : levelBeans) {
                                            levelBean.isChosed = true;
                                        }
                                    } else {
                                        String[] split = mScreen.class_id.split(",");
                                        if (null != split) {
                                            List<String> list = Arrays.asList(split);
                                            for (ShopLevelBean levelBean : levelBeans) {
                                                // Concatenating with "" compares the id's string
                                                // form against the split tokens, whatever the
                                                // field's type.
                                                if (list.contains("" + levelBean.class_id)) {
                                                    levelBean.isChosed = true;
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }

                        ArrayList<NewChannelBean> channelBeans = shopLineInfo.channel;
                        if (null != channelBeans) {
                            channelBeans.add(0, new NewChannelBean("全部渠道"));
                            if (mScreen != null) {
                                if (null != mScreen.channel_id) {
                                    // Same rule as for levels: "0" marks every channel, otherwise
                                    // each channel whose id appears in the comma list is marked.
                                    if (mScreen.channel_id.equals("0")) {
                                        for (NewChannelBean channelBean : channelBeans) {
                                            channelBean.isChosed = true;
                                        }
                                    } else {
                                        String[] split = mScreen.channel_id.split(",");
                                        if (null != split) {
                                            List<String> list = Arrays.asList(split);
                                            for (NewChannelBean channelBean : channelBeans) {
                                                if (list.contains("" + channelBean.id)) {
                                                    channelBean.isChosed = true;
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }

                        ArrayList<LineBean> lineBeans = shopLineInfo.line;
                        if (null != lineBeans) {
                            lineBeans.add(0, new LineBean("全部线路"));
                            if (mScreen != null) {
                                if (null != mScreen.line_id) {
                                    // Same rule again for visit lines, matched on line_id.
                                    if (mScreen.line_id.equals("0")) {
                                        for (LineBean lineBean : lineBeans) {
                                            lineBean.isChosed = true;
                                        }
                                    } else {
                                        String[] split = mScreen.line_id.split(",");
                                        if (null != split) {
                                            List<String> list = Arrays.asList(split);
                                            for (LineBean lineBean : lineBeans) {
                                                if (list.contains("" + lineBean.line_id)) {
                                                    lineBean.isChosed = true;
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }
                    // Runs whenever the code is 200, even when data is null, so the pages always
                    // receive the current shopLineInfo.
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof ScreenShopFragment) {
                            ((ScreenShopFragment) fragment).setShopLineInfo(shopLineInfo);
                        }
                    }
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Walks the area tree depth-first. It marks each area whose id appears in mScreen.area_id and
     * calls setSub before descending into that area's children. A null or empty list ends the
     * recursion. The id list is rebuilt from mScreen at every level; without mScreen it stays
     * empty and nothing is marked. For example, area_id "4,9" marks areas 4 and 9 wherever they
     * sit in the tree.
     */
    public final void initArea(ArrayList<ShopAreaBean> areaBeans) {
        if (null != areaBeans && areaBeans.size() > 0) {
            List<String> userList = new ArrayList<>();

            if (mScreen != null) {
                String area_id = mScreen.area_id;
                if (null != area_id) {
                    String[] split = area_id.split(",");
                    if (null != split && split.length > 0) {
                        userList = Arrays.asList(split);
                    } else {
                        userList.add(area_id);
                    }
                }
            }
            //标记已选区域，并递归处理子区域
            int size = areaBeans.size();
            for (int i = 0; i < size; i++) {
                ShopAreaBean bean = areaBeans.get(i);
                // indexOf compares with equals against the split String tokens, so a match needs
                // bean.id to equal one of those strings.
                if (userList.indexOf(bean.id) > -1) {
                    bean.isChosed = true;
                }
                bean.setSub();
                initArea(bean.child);
            }
        }
    }

    @Override
    public void initListener() {
        // Keeps the five tab labels in step with the pager, whether the page changed by a swipe or
        // by setCurrentItem from onViewClicked.
        vpScreenShop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one tab is selected for each position from 0 to 4.
                tvSaleArea.setSelected(position == 0);
                tvChannel.setSelected(position == 1);
                tvSaleInfo.setSelected(position == 2);
                tvVisitLine.setSelected(position == 3);
                tvStaff.setSelected(position == 4);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_sale_area, R.id.tv_channel, R.id.tv_sale_info, R.id.tv_visit_line, R.id.tv_back_all, R.id.tv_submit, R.id.tv_staff, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sale_area:
                // Tapping the tab of the page already shown does nothing. Otherwise the pager
                // moves, and onPageSelected then updates the tabs.
                if (!tvSaleArea.isSelected()) {
                    vpScreenShop.setCurrentItem(0);
                }
                break;
            case R.id.tv_channel:
                if (!tvChannel.isSelected()) {
                    vpScreenShop.setCurrentItem(1);
                }
                break;
            case R.id.tv_sale_info:
                if (!tvSaleInfo.isSelected()) {
                    vpScreenShop.setCurrentItem(2);
                }
                break;
            case R.id.tv_visit_line:
                if (!tvVisitLine.isSelected()) {
                    vpScreenShop.setCurrentItem(3);
                }
                break;
            case R.id.tv_staff:
                if (!tvStaff.isSelected()) {
                    vpScreenShop.setCurrentItem(4);
                }
                break;
            // Both the back-to-list button and the close icon leave without posting any filter
            // event.
            case R.id.tv_back_all:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_submit:
                postScreenEvent();
                break;
        }
    }

    /**
     * Builds the filter from the current marks, posts it on the default EventBus and closes. A
     * list whose "all" entry at index 0 is chosen becomes "0". Otherwise it becomes the chosen ids
     * joined by commas with the trailing comma removed: for example, channels 3 and 7 give "3,7".
     * A list with nothing chosen gives "", and a null or empty list leaves its field unset.
     */
    public final void postScreenEvent() {
        // Without a successful getLines there is nothing to read, so submit is ignored.
        if (shopLineInfo == null) {
            return;
        }
        ScreenShopBean shopBean = new ScreenShopBean();
        //全部区域
        ArrayList<ShopAreaBean> areaBeans = shopLineInfo.area;
        if (null != areaBeans && areaBeans.size() > 0) {
            if (areaBeans.get(0).isChosed) {
                shopBean.area_id = "0";
            } else {
                StringBuilder areabuilder = new StringBuilder();
                // Areas form a tree, so chosen ids are collected recursively rather than from the
                // top-level list only.
                checkShopArea(areaBeans, areabuilder);
                if (areabuilder.length() > 0) {
                    areabuilder.deleteCharAt(areabuilder.length() - 1);
                }
                shopBean.area_id = areabuilder.toString();
            }
        }

        ArrayList<NewChannelBean> channelBeans = shopLineInfo.channel;
        if (null != channelBeans && channelBeans.size() > 0) {
            if (channelBeans.get(0).isChosed) {
                shopBean.channel_id = "0";
            } else {
                StringBuilder channelbuilder = new StringBuilder();
                for (NewChannelBean bean : channelBeans) {
                    if (bean.isChosed) {
                        channelbuilder.append(bean.id);
                        channelbuilder.append(",");
                    }
                }
                if (channelbuilder.length() > 0) {
                    channelbuilder.deleteCharAt(channelbuilder.length() - 1);
                }
                shopBean.channel_id = channelbuilder.toString();
            }
        }

        ArrayList<ShopLevelBean> levelBeans = shopLineInfo.level;
        if (null != levelBeans && levelBeans.size() > 0) {
            if (levelBeans.get(0).isChosed) {
                shopBean.class_id = "0";
            } else {
                StringBuilder levelbuilder = new StringBuilder();
                for (ShopLevelBean bean : levelBeans) {
                    if (bean.isChosed) {
                        levelbuilder.append(bean.class_id);
                        levelbuilder.append(",");
                    }
                }
                if (levelbuilder.length() > 0) {
                    levelbuilder.deleteCharAt(levelbuilder.length() - 1);
                }
                shopBean.class_id = levelbuilder.toString();
            }
        }

        ArrayList<LineBean> lineBeans = shopLineInfo.line;
        if (null != lineBeans && lineBeans.size() > 0) {
            if (lineBeans.get(0).isChosed) {
                shopBean.line_id = "0";
            } else {
                StringBuilder linebuilder = new StringBuilder();
                for (LineBean bean : lineBeans) {
                    if (bean.isChosed) {
                        linebuilder.append(bean.line_id);
                        linebuilder.append(",");
                    }
                }
                if (linebuilder.length() > 0) {
                    linebuilder.deleteCharAt(linebuilder.length() - 1);
                }
                shopBean.line_id = linebuilder.toString();
            }
        }


        // Sale-info rows are read by position from the third page's adapter. Each consecutive pair
        // sets one flag, with the even position giving 1 and the odd position giving 0.
        ScreenShopFragment fragment = (ScreenShopFragment) fragments.get(2);
        BaseQuickAdapter saleInfosAdapter = fragment.saleInfosAdapter;
        if (null != saleInfosAdapter) {
            List data = saleInfosAdapter.getData();
            int size = data.size();
            for (int pos = 0; pos < size; pos++) {
                BaseBean bean = (BaseBean) data.get(pos);
                if (bean.isChosed) {
                    // Example: a chosen row at position 4 sets prestore to 1 and one at position 5
                    // sets it to 0; if both are chosen, the later row wins and prestore ends as 0.
                    // Flags with neither row chosen are left untouched, and rows past position 13
                    // set nothing.
                    switch (pos) {
                        case 0:
                            shopBean.is_sale = 1;
                            break;
                        case 1:
                            shopBean.is_sale = 0;
                            break;
                        case 2:
                            shopBean.premoney = 1;
                            break;
                        case 3:
                            shopBean.premoney = 0;
                            break;
                        case 4:
                            shopBean.prestore = 1;
                            break;
                        case 5:
                            shopBean.prestore = 0;
                            break;
                        case 6:
                            shopBean.display = 1;
                            break;
                        case 7:
                            shopBean.display = 0;
                            break;
                        case 8:
                            shopBean.arrears = 1;
                            break;
                        case 9:
                            shopBean.arrears = 0;
                            break;
                        case 10:
                            shopBean.is_lei = 1;
                            break;
                        case 11:
                            shopBean.is_lei = 0;
                            break;
                        case 12:
                            shopBean.is_fun = 1;
                            break;
                        case 13:
                            shopBean.is_fun = 0;
                            break;
                    }
                }
            }
        }

        // Uses whatever staffList holds now; if getStaffList has not succeeded, it is null and
        // getStaffIds returns "0".
        shopBean.user_id = getStaffIds(staffList);
        EventBus.getDefault().post(shopBean);
        // finish runs only after posting, so the event is already on the bus when this screen
        // closes.
        finish();
    }

    /**
     * Appends "id," for each chosen area, then descends into its children, so a parent comes
     * before its child; the caller strips the final comma. Example: a chosen parent 1 with a
     * chosen child 5 yields "1,5,".
     */
    public final void checkShopArea(ArrayList<ShopAreaBean> areaBeans, StringBuilder areabuilder) {
        for (ShopAreaBean bean : areaBeans) {
            if (bean.isChosed) {
                areabuilder.append(bean.id);
                areabuilder.append(",");
            }
            if (bean.child != null && bean.child.size() > 0) {
                checkShopArea(bean.child, areabuilder);
            }
        }
    }

    /**
     * Staff entries with the "all" entry (id "0") at index 0; null until getStaffList succeeds.
     */
    public ArrayList<DriverBean> staffList;

    /**
     * A failure is ignored and leaves staffList null; only a 200 code reaches initStaffList.
     */
    public void getStaffList() {
        NetWork.getShopStaffList(new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> arrayListNetResult) {
                if (arrayListNetResult.code == 200) {
                    initStaffList(arrayListNetResult.data);
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Turns a null response into an empty list, so the "all" entry always exists at index 0.
     * user_id "0" marks every entry; otherwise entries whose id is in the comma list are marked,
     * so "12,15" marks those two staff. The finished list is stored and passed to every page.
     */
    public final void initStaffList(ArrayList<DriverBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        DriverBean bean = new DriverBean();
        bean.id = "0";
        bean.user_name = "全部业务员";
        data.add(0, bean);
        if (mScreen != null) {
            if (null != mScreen.user_id) {
                if (mScreen.user_id.equals("0")) {
                    data.get(0).isChosed = true;
                    for (DriverBean staffBean : data) {
                        staffBean.isChosed = true;
                    }
                } else {
                    String[] split = mScreen.user_id.split(",");
                    if (null != split) {
                        List<String> list = Arrays.asList(split);
                        for (DriverBean staffBean : data) {
                            // Ids are compared by String equality with no "" concatenation here,
                            // so staffBean.id must match a token exactly.
                            if (list.contains(staffBean.id)) {
                                staffBean.isChosed = true;
                            }
                        }
                    }
                }
            }
        }
        staffList = data;
        for (Fragment fragment : fragments) {
            if (fragment instanceof ScreenShopFragment) {
                ((ScreenShopFragment) fragment).setStaffList(staffList);
            }
        }
    }

    //获取已选业务员的Id
    public final String getStaffIds(ArrayList<DriverBean> list) {
        // Returns "0" when the "all" entry is chosen. Otherwise it joins the chosen ids, so 12 and
        // 15 give "12,15". A null or empty list falls through to getString with an empty builder
        // and also yields "0".
        StringBuilder builder = new StringBuilder();
        if (null != list && list.size() > 0) {
            if (list.get(0).isChosed) {
                return "0";
            }
            for (DriverBean bean : list) {
                if (bean.isChosed) {
                    builder.append(bean.id);
                    builder.append(",");
                }
            }
        }
        return getString(builder);
    }

    /**
     * Drops the trailing comma and any leading "0,", so "0,12,15," becomes "12,15". An empty
     * builder means nothing was chosen and returns "0", the same value as choosing all. The
     * builder passed in is modified.
     */
    public final String getString(StringBuilder builder) {
        if (builder.length() > 0) {
            String ids = builder.deleteCharAt(builder.length() - 1).toString();
            if (ids.startsWith("0,")) {
                ids = ids.substring(2);
            }
            return ids;
        }
        return "0";
    }

}
