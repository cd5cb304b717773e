/*
 * Shows the customer (shop) list, either for sales visits (from 0) or for customer management, and
 * keeps its rows ordered by distance, last visit time or a visit line's stop order.
 * ShopListPresent is asked for visit lines, shop lists, stop orders, authorizations and cart data,
 * and the public setters here (setLine, setShopList, setLineInfos, initAuth, setShopCarList) apply
 * what comes back. A Baidu LocationClient fills mLocation, setShopDistance turns it into a
 * per-shop distance, and sortShop then reorders the adapter's rows. Line picks, search text, the
 * closed filter and screen events from EventBus all go through the getShopList overloads. They
 * share currentLineId, sort, order, isClosed, isScreen and mScreenBean.
 */
package com.bradelor.shop.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.flash.AdWebActivity;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.location.LocationUtil;
import com.bradelor.shop.ShopListEvent;
import com.bradelor.shop.adapter.ShopListAdapter;
import com.bradelor.shop.bean.LineBean;
import com.bradelor.shop.bean.NewChannelBean;
import com.bradelor.shop.bean.ScreenShopBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.shop.bean.ShopLevelBean;
import com.bradelor.shop.bean.ShopLineInfo;
import com.bradelor.shop.cust_list.ShopManagerInfoActivity;
import com.bradelor.shop.present.ShopListPresent;
import com.bradelor.visitroute.bean.LineInfo;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 店铺列表
 */
public class ShopListActivity extends XActivity<ShopListPresent> {

    /**
     * Keyword box: every text change and the keyboard's search action both go through search().
     */
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.rcvShopList)
    public RecyclerView rcvShopList;
    @BindView(R.id.tv_shopNum)
    public TextView tvShopNum;
    @BindView(R.id.llClose)
    public View llClose;
    @BindView(R.id.cv_search)
    public CardView cvSearch;//搜索布局
    @BindView(R.id.iv_left_action)
    public ImageView ivLeftAction;//教学视频
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_line)
    public TextView tvLine;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.iv_sort)
    public ImageView ivSort;
    @BindView(R.id.tv_sortName)
    public TextView tvSortName;
    @BindView(R.id.tvClose)
    public TextView tvClose;
    @BindView(R.id.fl_add)
    public View btnAdd;

    /**
     * Flipped by tv_sort and iv_sort. Flipping only re-sorts the rows already loaded and does not
     * reload them.
     */
    public int order = 0;//0升序 1降序
    /**
     * Equals the position picked in sortsA or sortsL, because showSortSp assigns the clicked
     * position straight to this field.
     */
    public int sort = 0;//0距离 1拜访 2线路
    /**
     * Position picked in closeds. It is sent with every shop list request.
     */
    public int isClosed = 0;//0正常, 1封存
    /**
     * 0 means no specific line is chosen. Searches and refreshes then fall back to the keyword
     * request, and the sort list drops the line option.
     */
    public int currentLineId;
    /**
     * Set by setLine from the line whose is_today is 1. When it is above 0 and flag_line_change is
     * 0, the line picker refuses to open.
     */
    public int todayLineId;//当前天线路id
    /**
     * Entries of the line picker. setLine puts a "全部线路" entry at index 0.
     */
    public List<VisitRouterBean> lines;
    /**
     * Stop order of the current line, used by sortByLine. It stays null until setLineInfos
     * delivers it, and it is cleared whenever another line is picked.
     */
    public List<LineInfo> lineInfos;

    /**
     * Each popup is built lazily on its first tap and then reused.
     */
    public SpinerPopWindow spinerPopWindow, sortSp, closeSp;

    /**
     * Latest location fix, null until the first callback. While it is null, setShopDistance skips
     * distance calculation and sorting.
     */
    public LatLng mLocation;
    public LocationClient locationClient;
    /**
     * Read from the "from" extra. It stays 0 when there are no extras or the key is missing, so
     * the screen then opens in visit mode.
     */
    public int from;//0销售拜访

    public Gson mGson = GsonFactory.getSingletonGson();//格式化
    /**
     * Last filter received from ScreenShopActivity. It is sent back to that screen as JSON and
     * reused by setLine while isScreen is true.
     */
    public ScreenShopBean mScreenBean;
    /**
     * Filter options for ScreenShopActivity. setLines prefixes each option list with an "all"
     * entry.
     */
    public ShopLineInfo shopLineInfo;
    /**
     * sortsA is used when a line is chosen, sortsL when none is. The first two entries are the
     * same, so a position picked from either maps to the same sort value.
     */
    public ArrayList<String> sortsA, sortsL, closeds;
    public ShopListAdapter shopListAdapter;

    /**
     * Passed as the "edit" extra to both detail screens. initAuth overwrites it from the edit
     * permission.
     */
    public int mEditShop = 0;//新客修改权 0开启

    /**
     * Set true after any sort completes. After that, setLine without a refresh skips reloading the
     * list.
     */
    public boolean mLoaded = false;
    /**
     * Cleared by search() and by getShopList(int, boolean). This decides whether setLine reloads
     * with mScreenBean or with the current line.
     */
    public boolean isScreen = false;//true：从筛选进入 false：其他进入

    /**
     * Sets up the toolbar and the mode, creates an empty adapter, and then requests lines,
     * location and authorizations. The loading dialog shown here is closed later by a sort, by
     * setLine, or by a failure path.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.ic_action_back);
        toolbar_title.setText("客户列表");
        toolbar_right.setImageResource(R.mipmap.icon_filter);
        toolbar_right2.setImageResource(R.mipmap.ic_map);

        SharedPref sharedPref = SharedPref.getInstance(getApplicationContext());
        // The help-video button stays hidden unless show_help is stored as 1.
        int showHelp = sharedPref.getInt("show_help", 0);
        if (showHelp == 1) {
            ivLeftAction.setImageResource(R.mipmap.icon_video_help);
            ivLeftAction.setVisibility(View.VISIBLE);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getInt("from");
        }

        // Visit mode hides the closed filter and skips initClose. closeds is then left null, and
        // showCloseSp is only reachable through llClose.
        if (from == 0) {
            toolbar_title.setText("拜访客户");
            llClose.setVisibility(View.GONE);//区分拜访和客户列表
        } else {
            llClose.setVisibility(View.VISIBLE);//区分拜访和客户列表
            initClose();
        }

        rcvShopList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; setShopList supplies them.
        shopListAdapter = new ShopListAdapter(null);
        // The birthday marker on rows is shown only when flag_birthday is 1.
        boolean isBirthday = sharedPref.getInt("flag_birthday", 0) == 1;
        shopListAdapter.setShowBirthday(isBirthday);//是否显示生日标-小狗
        rcvShopList.setAdapter(shopListAdapter);

        showLoadingDialog();
        //线路
        getP().getLines();
        //定位
        startLocation();

        initSort();
        //授权列表
        getP().authFunList();
    }

    /**
     * Runs on every return to this screen. It asks again for the line list (passing the stored
     * down_date_time), the cart shops and the visit settings, so data edited on other screens is
     * picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        XLog.e("MSG", "onResume==getLine", new Object[0]);
        SharedPref sharedPref = SharedPref.getInstance(getApplicationContext());
        String downDateTime = sharedPref.getString("down_date_time", "");
        getP().getLine(downDateTime);

        getP().getShopCarList();//获取购物车列表
        getP().customerConf();//拜访设置
    }

    @Override
    public void onDestroy() {
        // Stops location updates so that no fix arrives to update rows after the screen is gone.
        if (locationClient != null)
            locationClient.stop();
        super.onDestroy();
    }

    /**
     * Positions 0, 1 and 2 line up with the sort values distance, visit and line that sortShop
     * dispatches on.
     */
    public final void initSort() {
        sortsA = new ArrayList<>();
        sortsA.add("按距离");
        sortsA.add("按拜访");
        sortsA.add("按线路");

        sortsL = new ArrayList<>();
        sortsL.add("按距离");
        sortsL.add("按拜访");
    }

    public final void initClose() {
        closeds = new ArrayList<>();
        closeds.add("正常");
        closeds.add("封存");
    }

    @Override
    public void initListener() {
        // Visit mode opens ShopInfoActivity. Management mode opens ShopManagerInfoActivity and
        // also passes is_closed, converted with StringUtils.toInt.
        shopListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopBean shopBean = shopListAdapter.getItem(position);
            if (from == 0) {
                Router.newIntent(context)
                        .to(ShopInfoActivity.class)
                        .putInt("shop_id", shopBean.id)
                        .putInt("edit",mEditShop)
                        .launch();
            } else {
                Router.newIntent(context)
                        .to(ShopManagerInfoActivity.class)
                        .putInt("shop_id", shopBean.id)
                        .putInt("edit",mEditShop)
                        .putInt("is_closed", StringUtils.toInt(shopBean.is_closed))
                        .launch();
            }

        });

        // A pull-to-refresh also restarts location. It reloads the chosen line when the search box
        // is empty, and otherwise reloads by keyword, which may be an empty string. setShopList or
        // getShopListFail then stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            startLocation();
            if (TextUtils.isEmpty(etSearch.getText().toString()) && currentLineId != 0) {
                getShopList(currentLineId, true);
            } else {
                getShopList(etSearch.getText().toString(), null, true);
            }
        });

        // Searching on each keystroke passes isLoading false, so typing never pops the loading
        // dialog.
        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = TextUtils.isEmpty(s);
                String keyword = s.toString();
                search(isEmpty, keyword, false);
            }
        });

        // Returns false so the keyboard's default handling of the action still runs after the
        // search.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
                SoftInputUtils.hideSoftInput(context, etSearch);
                String keyword = etSearch.getText().toString().trim();
                boolean isEmpty = TextUtils.isEmpty(keyword);
                search(isEmpty, keyword, true);
            }
            return false;
        });
    }

    /**
     * An empty keyword with a line chosen loads that line; otherwise a keyword request is made.
     * For example, empty text with currentLineId 5 calls getShopList(5, …), and empty text with
     * currentLineId 0 calls getShopList("", null, …).
     */
    public final void search(boolean isEmpty, String keyword, boolean isLoading) {
        isScreen = false;
        if (isEmpty) {
            if (currentLineId != 0) {
                getShopList(currentLineId, isLoading);
                return;
            }
        }
        getShopList(keyword, null, isLoading);
    }


    @Override
    public ShopListPresent newP() {
        return new ShopListPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.btn_left_action1, R.id.btn_left_action, R.id.btn_add, R.id.btn_right_action, R.id.iv_search,
            R.id.btn_right_action2, R.id.iv_location, R.id.tv_sortName, R.id.tv_sort, R.id.iv_sort,
            R.id.iv_left_action, R.id.llClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_action:
                finish();
                break;
            case R.id.btn_right_action:
                //筛选
                if (shopLineInfo != null) {
                    Router.newIntent(context).to(ScreenShopActivity.class)
                            .putString("screen", mScreenBean != null ? mGson.toJson(mScreenBean) : "")
                            .putString("lines", mGson.toJson(shopLineInfo)).launch();
                } else {
                    Router.newIntent(context).to(ScreenShopActivity.class)
                            .putString("screen", mScreenBean != null ? mGson.toJson(mScreenBean) : "")
                            .launch();

                }
                break;
            case R.id.btn_add:
                //新增客户
                Router.newIntent(context)
                        .to(AddShopActivity.class)
                        .putString("flag", "add")
                        .launch();
                break;
            case R.id.btn_right_action2:
                // The current rows are posted as a sticky event, so the map screen can still
                // receive them if it subscribes after this post.
                ShopMapActivity.start(context, from);
                EventBus.getDefault().postSticky(new ShopListEvent(shopListAdapter.getData()));
                break;
            case R.id.iv_location:
                //定位经纬度
                startLocation();
                break;
            case R.id.iv_search:
                String keyword = etSearch.getText().toString().trim();
                boolean isEmpty = TextUtils.isEmpty(keyword);
                search(isEmpty, keyword, true);
                break;
            case R.id.iv_sort:
            case R.id.tv_sort:
                // Toggles between ascending (0) and descending (1), updates the icon and label,
                // and re-sorts locally.
                if (order == 0) {
                    order = 1;
                    ivSort.setImageResource(R.mipmap.icon_sort_down);
                    tvSort.setText("降序");
                } else {
                    order = 0;
                    ivSort.setImageResource(R.mipmap.icon_sort_up);
                    tvSort.setText("升序");
                }
                sortShop();
                break;
            case R.id.tv_sortName:
                showSortSp();
                break;
            case R.id.llClose:
                showCloseSp();
                break;
            case R.id.iv_left_action:
                //视频快速入门
                Router.newIntent(context).to(AdWebActivity.class)
                        .putString("title", "教学视频")
                        .putString("help_class", getLocalClassName())
                        .launch();
                break;
            case R.id.btn_left_action1:
                // flag_line_change defaults to 1, so switching is blocked only when 0 is stored
                // and a today line exists.
                if (SharedPref.getInstance(context).getInt("flag_line_change", 1) == 0 && todayLineId > 0) {
                    ToastUtils.showToast("贵公司管理者已禁止切换线路，请按线路排期拜访客户");
                    return;
                }
                if (lines != null) {
                    // The picker is built the first time and reused. Its click handler reads the
                    // lines field at click time.
                    if (spinerPopWindow == null) {
                        spinerPopWindow = new SpinerPopWindow<>(context, lines, (parent, itemView, position, id) -> {
                            VisitRouterBean bean = lines.get(position);
                            if (currentLineId != bean.id) {
                                tvLine.setText(bean.line_name);
                                currentLineId = bean.id;
                                // Line order needs a specific line, so picking the "all" entry
                                // while sorted by line falls back to distance sort.
                                if (currentLineId == 0 && sort == 2) {//按线路-全部线路
                                    sort = 0;
                                    tvSortName.setText("按距离");
                                }
                                getShopList(currentLineId, true);
                                // Clearing the stop order here makes sortByLine wait for the new
                                // line's stops, which getLineForShop requests only when an actual
                                // line is picked.
                                lineInfos = null;
                                if (currentLineId > 0) {
                                    getP().getLineForShop(currentLineId);
                                }
                            }
                            spinerPopWindow.dismiss();
                        });
                        spinerPopWindow.setWidth(tvLine.getWidth());
                    }
                    spinerPopWindow.showAsDropDown(tvLine);
                }
                break;
        }
    }

    /**
     * The sort list is refreshed each time from currentLineId, so the line option is offered only
     * when a line is chosen. The label is always taken from sortsA, which shares its first two
     * entries with sortsL.
     */
    public final void showSortSp() {
        if (sortSp == null) {
            sortSp = new SpinerPopWindow<String>(context, null, (parent, view, position, id) -> {
                if (sort != position) {
                    tvSortName.setText(sortsA.get(position));
                    sort = position;
                    sortShop();
                }
                sortSp.dismiss();
            });
            sortSp.setWidth(tvSortName.getWidth());
        }

        if (currentLineId == 0) {
            sortSp.setList(sortsL);
        } else {
            sortSp.setList(sortsA);
        }
        sortSp.showAsDropDown(tvSortName);
    }

    /**
     * A change of filter reloads through the line overload with currentLineId, so a typed keyword
     * is not part of that request.
     */
    public final void showCloseSp() {
        if (closeSp == null) {
            closeSp = new SpinerPopWindow<String>(context, null, (parent, view, position, id) -> {
                if (isClosed != position) {
                    tvClose.setText(closeds.get(position));
                    isClosed = position;
                    getShopList(currentLineId, true);
                }
                closeSp.dismiss();
            });
            closeSp.setWidth(tvSortName.getWidth());
        }
        closeSp.setList(closeds);
        closeSp.showAsDropDown(tvClose);
    }

    /**
     * sort values other than 0, 1 or 2 leave the rows as they are.
     */
    public final void sortShop() {
        switch (sort) {
            case 0:
                sortByDistance();
                break;
            case 1:
                sortByTime();
                break;
            case 2:
                sortByLine();
                break;
        }
    }

    /**
     * Stops the refresh spinner, shows the total count, hands the keyword and rows to the adapter,
     * and then recomputes distances. That in turn re-sorts the rows and closes the loading dialog.
     */
    public void setShopList(List<ShopBean> dataList, long count, String keyword) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        tvShopNum.setText("客户列表（共" + count + "家）");
        shopListAdapter.setKeyword(keyword);
        shopListAdapter.setNewInstance(dataList);
        setShopDistance();
    }

    /**
     * On failure, the list is emptied and the count shows zero, so rows from an earlier request
     * are not left on screen.
     */
    public void getShopListFail() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        dismissLoadingDialog();
        tvShopNum.setText("客户列表（共0家）");
        shopListAdapter.setNewInstance(null);
    }

    /**
     * 按距离排序
     */
    public void sortByDistance() {
        // data is the adapter's current list object; the check in onCompleted compares against it
        // by identity.
        List<ShopBean> data = shopListAdapter.getData();
        List<ShopBean> sorted = new ArrayList<>(data);
        Observable.just("")
                .<String>map(s -> {
                    // Sorts a copy of the adapter's list on a computation thread; the copy is put
                    // back and the adapter redrawn only in onCompleted on the main thread. Shops with
                    // a birthday (birthday_left other than -1) always come first, soonest birthday
                    // first, and order does not flip that part. For example, 3 days comes before
                    // 10 days. Only shops with equal birthday_left, including two shops both at
                    // -1, fall through to the distance comparison.
                    Collections.sort(sorted, (shop1, shop2) -> {
                        //生日剩余天数(-1没有生日)
                        int birthdayleft1 = shop1.birthday_left;
                        int birthdayleft2 = shop2.birthday_left;

                        if (birthdayleft1 != birthdayleft2) {
                            if (birthdayleft1 == -1 && birthdayleft2 != -1) {
                                return 1;
                            } else if (birthdayleft1 != -1 && birthdayleft2 == -1) {
                                return -1;
                            } else if (birthdayleft1 != -1 && birthdayleft2 != -1) {
                                return Integer.compare(birthdayleft1, birthdayleft2);
                            }
                        }
                        // Order 0 puts nearer shops first: 120 m comes before 800 m. Order 1
                        // reverses this.
                        if (order == 0) {
                            return Integer.valueOf(shop1.distance).compareTo(shop2.distance);
                        } else {
                            return Integer.valueOf(shop2.distance).compareTo(shop1.distance);
                        }
                    });
                    return null;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        XLog.e("ShopListActivity", "完成排序");
                        dismissLoadingDialog();
                        if (shopListAdapter != null) {
                            mLoaded = true;
                            // The sorted copy is written back only if the adapter still holds the
                            // same list, so rows from a newer setNewInstance are not overwritten
                            // with stale ones.
                            if (shopListAdapter.getData() == data) { data.clear(); data.addAll(sorted); }
                            ListUtils.notifyDataSetChanged(shopListAdapter.getRecyclerView(), shopListAdapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String ls) {

                    }
                });
    }


    /**
     * 按时间排序
     */
    public void sortByTime() {
        // Same copy, sort and write-back pattern as sortByDistance, with the same birthday-first
        // rule. Only the tie-break differs: last_visit_time instead of distance.
        List<ShopBean> data = shopListAdapter.getData();
        List<ShopBean> sorted = new ArrayList<>(data);
        Observable.just("")
                .<String>map(s -> {
                    Collections.sort(sorted, (shop1, shop2) -> {

                        //生日剩余天数(-1没有生日)
                        int birthdayleft1 = shop1.birthday_left;
                        int birthdayleft2 = shop2.birthday_left;

                        if (birthdayleft1 != birthdayleft2) {
                            if (birthdayleft1 == -1 && birthdayleft2 != -1) {
                                return 1;
                            } else if (birthdayleft1 != -1 && birthdayleft2 == -1) {
                                return -1;
                            } else if (birthdayleft1 != -1 && birthdayleft2 != -1) {
                                return Integer.compare(birthdayleft1, birthdayleft2);
                            }
                        }
                        // Order 0 compares shop2 to shop1, so the larger last_visit_time comes
                        // first; order 1 puts the smaller first.
                        if (order == 0) {
                            return shop2.last_visit_time.compareTo(shop1.last_visit_time);
                        } else {
                            return shop1.last_visit_time.compareTo(shop2.last_visit_time);
                        }
                    });
                    return null;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                        if (shopListAdapter != null) {
                            mLoaded = true;
                            if (shopListAdapter.getData() == data) { data.clear(); data.addAll(sorted); }
                            ListUtils.notifyDataSetChanged(shopListAdapter.getRecyclerView(), shopListAdapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String ls) {

                    }
                });
    }

    //按线路排序
    public void sortByLine() {
        // Only dismisses the loading dialog until the line's stop order has arrived and the list
        // has rows. setLineInfos runs this again once the stop order arrives while sort is 2.
        if (lineInfos == null || shopListAdapter.getData().isEmpty()) {
            dismissLoadingDialog();
        }
        if (lineInfos != null) {
            List<ShopBean> dataList = shopListAdapter.getData();
            if (dataList.size() > 0) {
                // Builds a new list by walking the stops and collecting matching shops. For stops
                // [7, 3] and shops 3, 7 and 9, order 0 gives [7, 3] and order 1 gives [3, 7]. Shop
                // 9 is left out because it is not a stop, and a shop listed at two stops appears
                // twice. The cost is stops times shops.
                Observable.just("")
                        .map(s -> {
                            List<ShopBean> ls = new ArrayList<>();
                            if (order == 0) {
                                for (int i = 0; i < lineInfos.size(); i++) {
                                    LineInfo lineInfo = lineInfos.get(i);

                                    for (ShopBean shopBean : dataList) {
                                        if (lineInfo.cust_id == shopBean.id) {
                                            ls.add(shopBean);
                                        }
                                    }
                                }
                            } else {
                                for (int i = lineInfos.size() - 1; i > -1; i--) {
                                    LineInfo lineInfo = lineInfos.get(i);

                                    for (ShopBean shopBean : dataList) {
                                        if (lineInfo.cust_id == shopBean.id) {
                                            ls.add(shopBean);
                                        }
                                    }
                                }
                            }
                            return ls;
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ShopBean>>() {
                            @Override
                            public void onCompleted() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<ShopBean> ls) {
                                if (shopListAdapter != null) {
                                    mLoaded = true;
                                    // Replaces the adapter's list with the line-ordered one
                                    // instead of copying back into the old list.
                                    shopListAdapter.setNewInstance(ls);
                                }
                            }
                        });
            }
        }
    }


    //定位距离
    @SuppressLint("CheckResult")
    public final void startLocation() {
        // The permission prompt appears only when the location service is on but fine location is
        // missing. Location start-up below runs in every case.
        if (LocationUtil.isLocServiceEnable(getApplicationContext())) {
            if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Posted to tvLine so that the tip popup is attached to the window after layout.
                tvLine.post(() -> {
                    TipMsgPopupWindow msgWindow = new TipMsgPopupWindow(this)
                            .setMsg("使用门店位置定位和调用地图软件导航功能，需允许商单软件开启位置服务，并开启高精度定位")
                            .show(getWindow().getDecorView());

                    // The tip stays visible while the system asks for permission. A refusal opens
                    // the dialog that leads to location settings.
                    getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                        msgWindow.dismiss();
                        if (!granted) {
                            showDialog("为提供精准导航和附近店铺服务，请授权允许精确GPS定位！", "去设置");
                        }
                    });
                });
            }
        }
        // An earlier client is stopped before a new one is made, so only one listener feeds
        // mLocation.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        locationClient = LocationUtil.startLocation(getApplicationContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Every fix updates mLocation. Only an accurate one (radius under 100 m and
                // latitude above 0.001) stops updates and recomputes distances. For example,
                // radius 35 at latitude 30.5 stops the client, while radius 150 keeps it
                // listening.
                if (bdLocation == null) return;
                mLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                if (bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.001) {
                    XLog.d("ShopListActivity", "" + bdLocation.getLongitude() + ",,,,," + bdLocation.getLatitude());
                    locationClient.stop();
                    if (shopListAdapter != null) {
                        List<ShopBean> dataList = shopListAdapter.getData();
                        if (dataList != null && dataList.size() > 0) {
                            setShopDistance();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the location tip together with a confirm dialog. OK opens the system location settings
     * with request code 11, and either button closes both.
     */
    public final void showDialog(String content, String okContent) {
        TipMsgPopupWindow msgWindow = new TipMsgPopupWindow(context)
                .setMsg("使用门店位置定位和调用地图软件导航功能，需允许商单软件开启位置服务，并开启高精度定位")
                .show(getWindow().getDecorView());

        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        fragment.setTitle("温馨提示！")
                .setContent(content)
                .setOkContent(okContent)
                .setCancelContent("取消")
                .setOkListener(v -> {
                    msgWindow.dismiss();
                    fragment.dismissDialogFragment();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 11);
                }).setCancelListener(v -> {
            msgWindow.dismiss();
            fragment.dismissDialogFragment();
        }).show();
    }

    /**
     * 计算店铺目标位置距离
     */
    public void setShopDistance() {
        // With no fix yet, rows keep their previous distances and are not re-sorted, so the
        // loading dialog must be closed here.
        if (mLocation == null) {
            dismissLoadingDialog();
            return;
        }
        Observable.just("")
                .map(s -> {
                    List<ShopBean> dataList = shopListAdapter.getData();
                    for (ShopBean shopBean : dataList) {
                        LatLng shopLocation = new LatLng(StringUtils.toDouble(shopBean.latitude), StringUtils.toDouble(shopBean.longitude));
                        shopBean.distance = (int) Math.floor(DistanceUtil.getDistance(mLocation, shopLocation));//(精确到1米)
                    }
                    return dataList;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ShopBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ShopBean> dataList) {
                        // Sorting runs on the main thread after all distances are set, and the
                        // sort then closes the loading dialog.
                        sortShop();
                    }
                });
    }

    /**
     * After the base handling, any error passed here triggers a keyword-less reload with the
     * loading dialog.
     */
    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        getShopList("", null, true);
    }

    /**
     * 筛选成功之后调用的方法
     *
     * @param screenBean 筛选之后返回的字段
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenShopEvent(ScreenShopBean screenBean) {
        // Switches to filter mode, so later setLine reloads reuse this filter until search() or a
        // line reload clears isScreen.
        isScreen = true;
        mScreenBean = screenBean;
        getShopList(null, screenBean, true);
    }

    /**
     * 设置筛选条件，并在各项前加入“全部”选项
     *
     * @param shopLineInfo 区域、等级、渠道、线路等筛选条件
     */
    public void setLines(ShopLineInfo shopLineInfo) {
        // Inserts the "all" entries at index 0 of the given object's lists. area, level, channel
        // and line must all be non-null, since add is called on each.
        this.shopLineInfo = shopLineInfo;
        if (shopLineInfo != null) {
            this.shopLineInfo.area.add(0, new ShopAreaBean("全部区域"));
            this.shopLineInfo.level.add(0, new ShopLevelBean("全部等级"));
            this.shopLineInfo.channel.add(0, new NewChannelBean("全部渠道"));
            this.shopLineInfo.line.add(0, new LineBean("全部线路"));
        }
    }

    /**
     * When a filter is given, the keyword is not sent. This overload leaves isScreen unchanged.
     */
    public void getShopList(String keyword, ScreenShopBean screenBean, boolean isLoading) {
        if (isLoading) {
            showLoadingDialog();
        }
        if (screenBean == null) {
            getP().getShopList(sort, order, keyword, isClosed);
        } else {
            getP().getShopList(sort, order, screenBean, isClosed);
        }
    }

    /**
     * A line reload leaves filter mode.
     */
    public void getShopList(int lineId, boolean isLoading) {
        isScreen = false;
        if (isLoading) {
            showLoadingDialog();
        }
        getP().getShopList(sort, order, lineId, isClosed);
    }

    /**
     * A null or empty list keeps the previously stored lines.
     */
    public void setLine(ArrayList<VisitRouterBean> lines, boolean isRefresh) {
        if (lines != null && lines.size() > 0) {
            this.lines = lines;
        }

        // The "全部线路" entry at index 0 marks a list as already prepared. The entry is inserted and
        // the today line detected only once per new list, and the today line's stop order is
        // requested at the same time.
        if (this.lines != null && this.lines.size() > 0 && !this.lines.get(0).line_name.equals("全部线路")) {
            VisitRouterBean bean = new VisitRouterBean();
            bean.line_name = "全部线路";
            this.lines.add(0, bean);

            for (VisitRouterBean router : lines) {
                if (router.is_today == 1) {
                    todayLineId = router.id;
                    tvLine.setText(router.line_name);
                    currentLineId = router.id;

                    getP().getLineForShop(currentLineId);
                    break;
                }
            }
        }
        // A refresh always reloads: by filter while in filter mode, otherwise by the chosen line,
        // or with an empty keyword when no line is chosen. Without a refresh, it reloads only if
        // nothing has been sorted yet, and otherwise just closes the dialog.
        if (isRefresh) {
            if (currentLineId == 0) {
                getShopList("", isScreen ? mScreenBean : null, true);
            } else {
                if (isScreen) {
                    getShopList("", mScreenBean, true);
                } else {
                    getShopList(currentLineId, true);
                }
            }
        } else {
            if (!mLoaded) {
                if (isScreen) {
                    getShopList("", mScreenBean, true);
                } else {
                    getShopList(currentLineId, true);
                }
            } else {
                dismissLoadingDialog();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    /**
     * Stores the stop order, and re-sorts immediately only when line sort is active.
     */
    public void setLineInfos(List<LineInfo> lineInfos) {
        this.lineInfos = lineInfos;
        if (sort == 2) {
            sortByLine();
        }
    }

    /**
     * @desc 功能授权列表
     */
    public void initAuth(String authStr, AuthFunBean addShopBean, AuthFunBean editBean) {
        // Stores authStr under auth_fun. The add button is hidden unless addShopBean exists and
        // has status 0, and the edit status is copied into mEditShop when present.
        SharedPref sharedPref = SharedPref.getInstance(context);
        sharedPref.putString("auth_fun", authStr);//前三个按钮功能的授权
        if (addShopBean == null || addShopBean.status != 0) {
            btnAdd.setVisibility(View.GONE);
        }
        if(editBean!=null){
            mEditShop = editBean.status;
        }
    }

    /**
     * Passes the shop ids in the cart to the adapter, or does nothing if the adapter has not been
     * created yet.
     */
    public void setShopCarList(List<Integer> shop_ids) {
        if (shopListAdapter != null) {
            shopListAdapter.setIds(shop_ids);
        }
    }
}
