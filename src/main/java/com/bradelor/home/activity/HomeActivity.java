/*
 * Drives the home screen: a left drawer of user info and settings entries, a draggable grid of
 * function shortcuts, summary counters, a rolling notice bar and the in-app update flow.
 * HomePresent, reached through getP(), fetches the data and hands results back through public
 * methods such as initMenu, initUserInfo, initUserCountInfo, initNotices, showUpInfo, updateConf
 * and changeHomeMenuSuc, and much of that data is saved to SharedPref for other screens. The
 * shortcut order is compared with startMenuStr, a snapshot taken when the server menu arrives, and
 * is uploaded on stop, logout or pull-to-refresh only when it differs. EventBus events deliver
 * added functions, close the data-refresh dialog and report apk download progress, which leads
 * into installApp. A sign-only account skips the menu, counters and most presenter requests.
 */
package com.bradelor.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.bradelor.R;
import com.hjq.gson.factory.GsonFactory;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.update.DownEvent;
import com.bradelor.commen.update.DownLoadProgress;
import com.bradelor.commen.update.DownSGService;
import com.bradelor.commen.update.HwUpdateCallBack;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.DimenUtils;
import com.bradelor.commen.utils.DownDbUtils;
import com.bradelor.commen.utils.FunctionUtils;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.SystemUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.OnRecyclerItemClickListener;
import com.bradelor.commen.view.TextSwitchView;
import com.bradelor.commen.view.TipDialogFragment;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.deliveryorder.activity.DeliveryOrderActivity;
import com.bradelor.flash.AdWebActivity;
import com.bradelor.home.HomeJumpUtil;
import com.bradelor.home.RefreshDataDialog;
import com.bradelor.home.adapter.FunctionListAdapter;
import com.bradelor.home.bean.DisDialogEvent;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.home.bean.HelpBean;
import com.bradelor.home.bean.NoticeBean;
import com.bradelor.home.bean.NoticeNewBean;
import com.bradelor.home.bean.UserCountBean;
import com.bradelor.home.bean.UserInfo;
import com.bradelor.home.bean.VersionCheckBean;
import com.bradelor.home.present.HomePresent;
import com.bradelor.location.GetLocationMinService;
import com.bradelor.location.GetLocationService;
import com.bradelor.login.LoginActivity;
import com.bradelor.login.PrivacyAgreementActivity;
import com.bradelor.message.MessageActivity;
import com.bradelor.money.activity.ApplyCostActivity;
import com.bradelor.score.activity.ScoreListActivity;
import com.bradelor.setting.PromptDialog;
import com.bradelor.setting.activity.PrintSettingActivity;
import com.bradelor.shop.bean.CustomerConfBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeActivity extends XActivity<HomePresent> {
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.iv_user_header)
    public ImageView ivUserHeader;
    @BindView(R.id.sideslip_user_name)
    public TextView sideslipUserName;
    @BindView(R.id.sideslip_role_name)
    public TextView sideslipRoleName;
    /**
     * Icon for unchecked items: showUnCheck shows it only for a positive count, and sign-only
     * users have it hidden in initData.
     */
    @BindView(R.id.toolbar_right1)
    public ImageView toolbar_right1;
    @BindView(R.id.tvFunction1)
    public TextView tvFunction1;
    @BindView(R.id.tvFunction1Name)
    public TextView tvFunction1Name;
    @BindView(R.id.tvFunction2)
    public TextView tvFunction2;
    @BindView(R.id.tvFunction2Name)
    public TextView tvFunction2Name;
    @BindView(R.id.tvFunction3)
    public TextView tvFunction3;
    @BindView(R.id.tvFunction3Name)
    public TextView tvFunction3Name;
    @BindView(R.id.recyclerview)
    public RecyclerView rcv;
    /**
     * Rolling notice view; its index field marks the notice on screen, and getMsgInfo uses it to
     * pick an entry of autoRes.
     */
    @BindView(R.id.tv_msg)
    public TextSwitchView tvMsg;
    @BindView(R.id.bottom)
    public View bottomView;
    @BindView(R.id.fl_empty)
    public View flEmpty;
    @BindView(R.id.tv_biaoyu)
    public TextView tvBiaoYu;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.ll_visit_mission)
    public LinearLayout llVisitMission;
    @BindView(R.id.ll_order_num)
    public LinearLayout llOrderNum;
    @BindView(R.id.ll_visit_shop)
    public LinearLayout llVisitShop;
    @BindView(R.id.ll_order_money)
    public LinearLayout llOrderMoney;
    @BindView(R.id.ll_visit_percent)
    public LinearLayout llVisitPercent;
    @BindView(R.id.ll_money)
    public LinearLayout llMoney;
    /**
     * Three-slot counter row, used by initUserCountInfo when the counter list has three entries or
     * fewer.
     */
    @BindView(R.id.ll_function)
    public LinearLayout llFunction;
    @BindView(R.id.ll_function1)
    public LinearLayout llFunction1;
    @BindView(R.id.ll_function2)
    public LinearLayout llFunction2;
    @BindView(R.id.ll_function3)
    public LinearLayout llFunction3;
    @BindView(R.id.tv_visit_mission_num)
    public TextView tvVisitMissionNum;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_visit_shop_num)
    public TextView tvVisitShopNum;
    @BindView(R.id.tv_order_money)
    public TextView tvOrderMoney;
    @BindView(R.id.tv_visit_percent)
    public TextView tvVisitPercent;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_f1_name)
    public TextView tvF1Name;
    @BindView(R.id.tv_f2_name)
    public TextView tvF2Name;
    @BindView(R.id.tv_f3_name)
    public TextView tvF3Name;
    @BindView(R.id.tv_f4_name)
    public TextView tvF4Name;
    @BindView(R.id.tv_f5_name)
    public TextView tvF5Name;
    @BindView(R.id.tv_f6_name)
    public TextView tvF6Name;
    /**
     * Six-slot counter panel, shown instead of llFunction when the counter list has more than
     * three entries.
     */
    @BindView(R.id.ll_function_visible)
    public View bossFunction;
    /**
     * Anchor view highlighted by the first guide page; it is hidden for sign-only users.
     */
    @BindView(R.id.guideView1)
    public View guideView;

    /**
     * Created only in the non-sign-only branch of initData, so it stays null for sign-only users;
     * initListener and getHomeMenu check for null before using it.
     */
    public FunctionListAdapter functionListAdapter;
    /**
     * Null until the first initMenu; dragging in the grid reorders this list in place through
     * helper.onMove.
     */
    public ArrayList<FunctionBean> functions;//functions currently shown, the last one is the "add" entry
    /**
     * Comma-separated ids without the add entry, for example "5,12,3"; changeFunctions replaces it
     * with the new order before it asks the presenter to upload.
     */
    public StringBuilder startMenuStr = new StringBuilder();//function ids as last synced with the server
    /**
     * Progress dialog shared by the goods, shop and user-info downloads; it is closed by the
     * DisDialogEvent subscriber or by onResume after that event.
     */
    public RefreshDataDialog refreshDataDialog;

    /**
     * Notices from initNotices, kept index-aligned with tvMsg so getMsgInfo can map the shown
     * index to a bean; removeNotice deletes single entries.
     */
    public ArrayList<NoticeBean> autoRes;
    /**
     * Apk address kept by showUpDialog so installApp can start the download again when no install
     * file is known.
     */
    public String downUrl;
    /**
     * Set from is_must == 1 in showUpInfo; when true, the update dialog hides its cancel button
     * and cancelling either install dialog finishes the activity.
     */
    public boolean isMustUpdate = false;
    /**
     * Progress dialog created when the user accepts an update; DownEvent 2 updates it and
     * DownEvent 4 or 6 dismisses and clears it.
     */
    public DownLoadProgress mUpDialog;

    /**
     * Set as soon as initGuide starts, so the guide sequence runs at most once per activity
     * instance even though initMenu and initUserCountInfo both call initGuide.
     */
    public boolean isInitGuide = false;
    public boolean isNeedGuide = false;//whether the login screen asked for the newbie guide

    /**
     * Path delivered by DownEvent 3; it is never cleared here, so every onResume with a non-empty
     * value tries installApp again, for example after returning from the unknown-sources settings
     * screen.
     */
    public String mInstallFile;
    /**
     * Set by disDialog; the next onResume clears it and dismisses the refresh dialog again if it
     * is still showing.
     */
    public boolean isDismis;

    /**
     * Keeps pathLocation from asking for the notification permission more than once per activity
     * instance.
     */
    public boolean hasRequestedPermission = false;

    /**
     * Read in initData from the int preference "is_only_sign", where 1 means sign-only.
     */
    public boolean isOnlySign;//sign-only users see no functions

    /**
     * Groups of help lines; inside each group the first entry's lines_group picks the guide page
     * the group feeds, and initGuide returns at once while this is null.
     */
    public List<List<HelpBean.HelpDTO>> helpList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Runs the start-up work: reads the guide extra, starts the version check, then either sets up
     * the sign-only placeholder or loads the menu, downloads data when needed and builds the grid,
     * and finally shows any pushed message.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The "is_need_show" extra becomes isNeedGuide, one of the conditions initGuide checks
        // before showing the newbie guide.
        isNeedGuide = intent.getBooleanExtra("is_need_show", false);
        // The version check starts for every account type, sign-only included, and passes the
        // installed version code.
        getP().versionCheck(AppUtils.getVersionCode(context));
        SharedPref sharedPref = SharedPref.getInstance(getApplicationContext());
        isOnlySign = sharedPref.getInt("is_only_sign", 0) == 1;
        // Sign-only accounts get the empty placeholder and lose the guide anchor and two toolbar
        // icons; no adapter, downloads or battery request happen on this path.
        if (isOnlySign) {
            guideView.setVisibility(View.GONE);
            toolbar_right1.setVisibility(View.GONE);
            toolbar_right.setVisibility(View.GONE);
            flEmpty.setVisibility(View.VISIBLE);
        } else {
            // The menu request goes out before the adapter is created a few lines below in the
            // same call.
            getHomeMenu();

            String downDate = sharedPref.getString("down_goods_date_time", "");
            boolean hasReLogin = sharedPref.getInt("is_login", 0) == 1;
            // With a stored goods download date and no pending re-login flag, only the background
            // download service starts; on the first run, or when is_login is 1, the full reload
            // runs behind a dialog.
            if (!TextUtils.isEmpty(downDate) && !hasReLogin) {
                DownSGService.startDown(this);
            } else {
                // The re-login flag is reset to 0, so later launches take the lighter background
                // path as long as a download date is stored.
                sharedPref.putInt("is_login", 0);
                refreshDataDialog = RefreshDataDialog.create(getSupportFragmentManager());
                refreshDataDialog.setHide(true);
                refreshDataDialog.show();
                // The dialog starts at progress 10 before any download reports back.
                refreshDataDialog.updateProgress(10);

                // The shopping cart is cleared before goods data is reloaded.
                GoodUnitUtil.clearShopCar();
                // All three requests get the same dialog so each can report progress on it.
                DownDbUtils.dowmGoods(context, null, bindToLifecycle(), refreshDataDialog);
                DownDbUtils.downShopInfos(context, null, bindToLifecycle(), refreshDataDialog);
                getP().getUserInfos(refreshDataDialog);
            }

            // functions may still be null here; initMenu later hands the real list to the adapter
            // through setNewInstance.
            functionListAdapter = new FunctionListAdapter(functions);
            // Three columns per row; helper.onMove works with flat adapter positions, so a drag
            // can move an item across rows.
            rcv.setLayoutManager(new GridLayoutManager(this, 3));
            rcv.setAdapter(functionListAdapter);
            // Each notice stays on screen for a hold time of 3000 before the view switches to the
            // next one.
            tvMsg.setTextStillTime(3000);

            // On API 23 and above, SystemUtils asks for the app to be excluded from battery
            // optimisation.
            if (Build.VERSION.SDK_INT >= 23) {
                SystemUtils systemUtils = new SystemUtils(context);
                systemUtils.requestBatteryIgnore();
            }
        }

        //opened from a pushed notification: show its message
        if (intent.hasExtra("message")) {
            String message = intent.getStringExtra("message");

            // An empty message shows nothing; otherwise it appears in a one-button dialog whose
            // button only dismisses it.
            if (!TextUtils.isEmpty(message)) {
                TipDialogFragment dialogFragment = TipDialogFragment.create(getSupportFragmentManager());
                dialogFragment.setContent(message)
                        .setOkContent("\u786e\u5b9a")
                        .setOkListener(view -> dialogFragment.dismissDialogFragment())
                        .show();
            }
        }
    }

    /**
     * Refreshes user info every time the screen returns, closes a refresh dialog left open after
     * disDialog and retries a pending install; sign-only accounts stop there, all others also
     * reload counters, notices, configuration, rights and toolbar states.
     */
    @Override
    public void onResume() {
        super.onResume();
        getP().getUserInfos();
        if (isDismis) {
            isDismis = false;
            if (refreshDataDialog != null && refreshDataDialog.isShowing())
                refreshDataDialog.dismissDialogFragment();
        }
        // mInstallFile is still set when the user comes back from the install-permission screen,
        // so the install is retried here.
        if (!TextUtils.isEmpty(mInstallFile)) installApp();
        if (isOnlySign) return;
        getP().getCountInfo();
        getP().getNotices(0, 0, 1);
        getP().userPathDoor();
        getP().customerConf();
        getP().getCommenConfig();
        getP().authFunList();
        getP().checkPhoto();
        getP().getUnCheckInfo();
        getP().getPrintConfig();
    }

    /**
     * Sets the toolbar icons and wires grid clicks, manual drag on long press, the location
     * permission prompt and pull-to-refresh.
     */
    @Override
    public void initListener() {
        toolbar_left.setImageResource(R.mipmap.user_header);
        toolbar_right2.setImageResource(R.mipmap.customer_service);
        toolbar_right.setImageResource(R.mipmap.photo);
        toolbar_right1.setImageResource(R.mipmap.pz_uncheck);

        // The adapter is missing for sign-only users, so item clicks get a listener only when it
        // exists.
        if (functionListAdapter != null)
            functionListAdapter.setOnItemClickListener((adapter, view, position) -> {
                FunctionBean data = functionListAdapter.getData().get(position);
                // The add entry, which initMenu gives id 0, opens the full function list with type
                // 1 and the current functions as JSON, add entry included; every other item goes
                // to FunctionUtils.functionClick.
                if (data.id == 0) {
                    Router.newIntent(context)
                            .to(AllFunctionListActivity.class)
                            .putInt("type", 1)
                            .putString("function", GsonFactory.getSingletonGson().toJson(functions))
                            .launch();
                    return;
                }
                FunctionUtils.functionClick(context, data, null);
            });
        // Drag is started only by hand, since isLongPressDragEnabled returns false in helper.
        helper.attachToRecyclerView(rcv);
        rcv.addOnItemTouchListener(new OnRecyclerItemClickListener(rcv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (functions==null)return;
                // A long press before the menu loads, or on the last position where the add entry
                // sits, starts no drag, so the add entry stays last.
                if (vh.getAdapterPosition() == functions.size() - 1) return;
                // A successful drag start also vibrates the device for 70 milliseconds.
                helper.startDrag(vh);
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(70L);
            }
        });

        checkMyPermission();

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sign-only accounts have no menu, so a pull only stops the spinner.
                if (isOnlySign) {
                    swipe.setRefreshing(false);
                    return;
                }
                // Type 2 uploads the order first when it changed and then reloads the menu, either
                // right away in changeFunctions or after the upload through changeHomeMenuSuc(2).
                changeFunctions(2);
            }
        });
    }

    /**
     * Asks for fine location when it is missing, with an explanatory popup on screen while the
     * system dialog is open.
     */
    @SuppressLint("CheckResult")
    public final void checkMyPermission() {
        SharedPref sharedPref = SharedPref.getInstance(getApplicationContext());
        String phone = sharedPref.getString("phone", "");
        // The prompt is skipped entirely for one fixed stored phone value.
        if (phone.equals("15811111111")) return;
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (AppUtils.lacksPermission(getApplicationContext(), permissions[0])) {
            // Posting to a view delays the popup until the view hierarchy is attached, because the
            // popup is anchored to the decor view.
            tvBiaoYu.post(new Runnable() {
                @Override
                public void run() {
                    TipMsgPopupWindow window = new TipMsgPopupWindow(context)
                            .setMsg("\u4f7f\u7528\u95e8\u5e97\u4f4d\u7f6e\u5b9a\u4f4d\u548c\u8c03\u7528\u5730\u56fe\u8f6f\u4ef6\u5bfc\u822a\u3001\u8003\u52e4\u5b9a\u4f4d\u6253\u5361\u529f\u80fd\uff0c\u9700\u5141\u8bb8\u5546\u5355\u8f6f\u4ef6\u5f00\u542f\u4f4d\u7f6e\u670d\u52a1\uff0c\u5e76\u5f00\u542f\u9ad8\u7cbe\u5ea6\u5b9a\u4f4d")
                            .show(getWindow().getDecorView());
                    // The popup is dismissed when the request returns, whether or not the
                    // permission was granted.
                    getRxPermissions().request(permissions).subscribe(granted -> {
                        window.dismiss();
                    });
                }
            });
        }
    }

    /**
     * Receives a menu list, appends the add entry, optionally records the order as the server's,
     * hands the list to the adapter and tries to start the guide.
     */
    public void initMenu(ArrayList<FunctionBean> functions, boolean hasChange) {
        // Stops the pull-to-refresh spinner, since a refresh also ends here.
        swipe.setRefreshing(false);
        this.functions = functions;
        // The add entry has id 0, which the click listener in initListener treats as "open the
        // full function list"; its title and url hold the same fixed text.
        FunctionBean add = new FunctionBean();
        add.id = 0;
        add.icon = "";
        add.title = "\u6dfb\u52a0\u5e94\u7528";
        add.url = "\u6dfb\u52a0\u5e94\u7528";
        if (this.functions == null) this.functions = new ArrayList<>();
        // contains relies on FunctionBean's equals; the add entry is appended only when no entry
        // equal to it is present.
        if (!this.functions.contains(add))
            this.functions.add(add);
        // Only server menus pass true; the EventBus path passes false, so a list changed elsewhere
        // differs from startMenuStr and is uploaded on the next changeFunctions.
        if (hasChange) {//remember the server's order so later changes can be detected
            if (startMenuStr.length() > 0)
                startMenuStr.delete(0, startMenuStr.length());
            int size = this.functions.size();
            // The loop stops at size - 1 to leave out the add entry; for server ids 5, 12 and 3 it
            // marks each with status 1 and stores "5,12,3".
            for (int i = 0; i < size - 1; i++) {
                this.functions.get(i).status = 1;
                if (i > 0) {
                    startMenuStr.append(",");
                }
                startMenuStr.append(this.functions.get(i).id);
            }
        }
        functionListAdapter.setNewInstance(this.functions);
        // The guide needs adapter items, so it is tried once the menu is set.
        initGuide();
    }

    @Override
    public HomePresent newP() {
        return new HomePresent();
    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Leaving the screen uploads a changed order with type 0, which neither logs out nor reloads
     * the menu afterwards.
     */
    @Override
    public void onStop() {
        super.onStop();
        changeFunctions(0);
    }

    /**
     * Builds the current order without the trailing add entry and compares it with startMenuStr; a
     * list of one item or none gives an empty string.
     */
    public final void changeFunctions(int type) {  //type: 1 log out afterwards, 2 reload the menu
        StringBuilder endMenuStr = new StringBuilder();
        if (functions != null && functions.size() > 1) {
            int size = functions.size();
            for (int i = 0; i < size - 1; i++) {
                FunctionBean functionBean = functions.get(i);
                if (i > 0) {
                    endMenuStr.append(",");
                }
                // For example, dragging 12 in front of 5 in [5, 12, 3, add] gives "12,5,3".
                endMenuStr.append(functionBean.id);
            }
        }
        // startMenuStr is replaced before the upload, so another call made before the reply sees
        // no change and does not send the same order again.
        if (!startMenuStr.toString().equals(endMenuStr.toString())) {//order changed, save it first
            startMenuStr = endMenuStr;
            // The type travels with the request so changeHomeMenuSuc can log out or reload once
            // the server has saved the order.
            getP().changeHomeMenu(type, endMenuStr.toString());
        } else {
            // With nothing to upload, the follow-up action happens right away; type 0 does
            // nothing.
            if (type == 1) outLogin();
            else if (type == 2)
                getHomeMenu();
        }
    }

    /**
     * Removes the empty view that getListFail may have set before asking the presenter for the
     * menu again.
     */
    public final void getHomeMenu() {
        if (functionListAdapter != null)
            functionListAdapter.removeEmptyView();
        getP().getHomeMenu();
    }

    /**
     * The notice switcher is destroyed before the base class tears down the activity.
     */
    @Override
    public void onDestroy() {
        tvMsg.destroy();
        super.onDestroy();
    }

    /**
     * Handles every bound click in one switch on the view id.
     */
    @OnClick({R.id.ll_show, R.id.add, R.id.rl_user_info, R.id.rl_change_user_about, R.id.rl_change_user_about1,
            R.id.rl_service_center, R.id.rl_head_right, R.id.rl_signIn, R.id.rl_print_setting, R.id.tv_msg,
            R.id.rl_update, R.id.ll_visit_shop, R.id.rl_teach_video, R.id.rl_invite, R.id.rl_function, R.id.rl_risk,
            R.id.rl_agreement, R.id.toolbar_right, R.id.toolbar_right1, R.id.btn_logout, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This button does not log out: after confirmation it reports the click through log()
            // and opens a WeChat mini program; the program comes from mini_app_id and the page
            // from mimi_path, both saved by updateConf.
            case R.id.btn_logout:
                CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
                dialogFragment.setTitle("\u6e29\u99a8\u63d0\u793a!")
                        .setContent("\u5373\u5c06\u6253\u5f00\u201c\u793a\u4f8b\u5546\u57ce\u201d\u5fae\u4fe1\u5c0f\u7a0b\u5e8f\uff0c\u662f\u5426\u5141\u8bb8\uff1f")
                        .setOkContent("\u5141\u8bb8")
                        .setOkListener(v -> {
                            dialogFragment.dismissDialog();
                            log();
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = SharedPref.getInstance(context).getString("mini_app_id", "");
                            String mimi_path = SharedPref.getInstance(context).getString("mimi_path", "");
                            // The path is set only when one is stored, so an empty mimi_path
                            // leaves the request with the mini program's default page.
                            if (!TextUtils.isEmpty(mimi_path))
                                req.path = mimi_path;
                            req.miniprogramType = 0;
                            api.sendReq(req);
                        })
                        .setCancelContent("\u62d2\u7edd")
                        .setCancelListener(v -> dialogFragment.dismissDialog())
                        .show();
                break;
            // Toggles the left drawer.
            case R.id.ll_show:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            // Opens the function list with type 0 and no function JSON, unlike the add entry in
            // the grid, which uses type 1.
            case R.id.add:
                Router.newIntent(context)
                        .to(AllFunctionListActivity.class)
                        .putInt("type", 0)
                        .launch();
                break;
            case R.id.rl_head_right:
                Router.newIntent(context)
                        .to(MessageActivity.class)
                        .launch();
                break;
            case R.id.rl_change_user_about:
                Router.newIntent(context)
                        .to(SoftInfoActivity.class)
                        .launch();
                break;
            case R.id.rl_change_user_about1:
                Router.newIntent(context)
                        .to(ApplyCostActivity.class)
                        .launch();
                break;
            case R.id.rl_service_center:
                Router.newIntent(context)
                        .to(SafeCenterActivity.class)
                        .launch();
                break;
            case R.id.rl_invite:
                Router.newIntent(context)
                        .to(InviteToOpenActivity.class)
                        .launch();
                break;
            // This entry is the logout path: type 1 uploads a changed order first and logs out in
            // changeHomeMenuSuc, or logs out at once when the order is unchanged.
            case R.id.rl_function:
                changeFunctions(1);
                break;
            case R.id.rl_print_setting:
                Router.newIntent(context)
                        .to(PrintSettingActivity.class)
                        .launch();
                break;
            // The drawer is closed only for this entry, after the sign list has been launched.
            case R.id.rl_signIn:
                Router.newIntent(context)
                        .to(SignListActivity.class)
                        .launch();
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.rl_user_info:
                Router.newIntent(context)
                        .to(ScoreListActivity.class)
                        .launch();
                break;
            case R.id.rl_update://reload goods and shop data
                // Same downloads as the first run in initData, but the dialog is not set to hide
                // and the cart is not cleared.
                refreshDataDialog = RefreshDataDialog.create(getSupportFragmentManager());
                refreshDataDialog.show();
                refreshDataDialog.updateProgress(10);
                DownDbUtils.dowmGoods(context, null, bindToLifecycle(), refreshDataDialog);
                DownDbUtils.downShopInfos(context, null, bindToLifecycle(), refreshDataDialog);
                getP().getUserInfos(refreshDataDialog);

                break;
            case R.id.rl_teach_video:
                Router.newIntent(context)
                        .to(AdWebActivity.class)
                        .putString("title","\u6559\u5b66\u89c6\u9891")
                        .launch();
                break;
            case R.id.rl_risk:
                Router.newIntent(context)
                        .to(PrivacyAgreementActivity.class)
                        .putInt("type", 1)
                        .launch();
                break;
            case R.id.rl_agreement:
                Router.newIntent(context)
                        .to(PrivacyAgreementActivity.class)
                        .putInt("type", 0)
                        .launch();
                break;
            case R.id.toolbar_right:
                Router.newIntent(context)
                        .to(UpLoadImageActivity.class)
                        .launch();
                break;
            case R.id.toolbar_right1:
                Router.newIntent(context)
                        .to(UnCheckActivity.class)
                        .launch();
                break;
            case R.id.tv_protocol:
                Router.newIntent(context)
                        .to(PrivacyAgreementActivity.class)
                        .putInt("type", 3)
                        .launch();
                break;
            // A tap on the notice bar opens whatever the shown notice points to.
            case R.id.tv_msg:
                getMsgInfo();
                break;
        }
    }

    /**
     * Marks the notice on the switcher as read and opens the screen its url code names.
     */
    public final void getMsgInfo() {
        // The bean is null when there are no notices or the index is past the list end; an index
        // of -1 is first reset to 0 on tvMsg, so with three notices and index -1 the first notice
        // is used.
        NoticeBean noticeBean = autoRes != null && autoRes.size() > 0 && autoRes.size() > tvMsg.index ? autoRes.get(tvMsg.index == -1 ? tvMsg.index = 0 : tvMsg.index) : null;
        if (noticeBean == null) return;
        // The shown index goes along with the id to the presenter; url codes other than 0 and 2
        // only mark the notice read.
        getP().readNotices(noticeBean.id, tvMsg.index);
        //url 0 opens the messages, 2 opens the delivery orders
        switch (noticeBean.url) {
            case 0:
                Router.newIntent(context)
                        .to(MessageActivity.class)
                        .launch();
                break;
            case 2:
                Router.newIntent(context)
                        .to(DeliveryOrderActivity.class)
                        .launch();
                break;

        }
    }

    //log out, keeping only the phone number and the environment
    public final void outLogin() {
        // The phone number and the use_app environment, default 1, are read before the clear and
        // written back afterwards, together with the is_read_yinsi and need_reLogin flags set to
        // 1.
        SharedPref sharedPref = SharedPref.getInstance(context);
        String phone = sharedPref.getString("phone", "");
        int env = sharedPref.getInt("use_app", 1);
        sharedPref.clear();
        sharedPref.putInt("is_read_yinsi", 1);
        sharedPref.putInt("need_reLogin", 1);
        sharedPref.putString("phone", phone);
        sharedPref.putInt("use_app", env);
        // All local database data is deleted before the login screen opens and this activity
        // finishes.
        DaoManager.getInstance().deleAll();
        Router.newIntent(context).to(LoginActivity.class).launch();
        finish();
    }

    /**
     * Shows the user's name and job in the drawer and toolbar and saves the account fields other
     * screens read from SharedPref; a null bean changes nothing.
     */
    public void initUserInfo(UserInfo bean) {
        if (bean != null) {
            // The views are updated only when the drawer name view is bound, while the SharedPref
            // writes below happen anyway.
            if (sideslipUserName != null) {
                sideslipUserName.setText(bean.user_name);
                sideslipRoleName.setText(bean.user_job);
                toolbar_title.setText("\u4f60\u597d\uff0c" + bean.user_name);
            }
            SharedPref sharedPref = SharedPref.getInstance(context);
            // user_type is stored as Gson JSON.
            sharedPref.putString("user_type", GsonFactory.getSingletonGson().toJson(bean.user_type));
            sharedPref.putString(ShareKey.IS_ADMIN, bean.is_admin);
            sharedPref.putString(ShareKey.USER_ID, bean.id);

            sharedPref.putInt("dealer_id", bean.dealer_id);
            sharedPref.putInt("is_look_base_price", bean.cost_flag);
            // The depot keys are written only when depotInfo is present, so without it the earlier
            // values stay stored.
            if (bean.depotInfo != null) {
                sharedPref.putString("car_stock_name", bean.depotInfo.depot_name);
                sharedPref.putString("depot_carno", bean.depotInfo.depot_carno);
                sharedPref.putString("car_stock_id", bean.depotInfo.id);
                sharedPref.putString("car_driver_id", bean.depotInfo.driver_id);
                sharedPref.putString("is_minus", bean.depotInfo.is_minus);
            }
            sharedPref.putString("user_name", bean.user_name);
            sharedPref.putString("user_phone", bean.mobile);
            sharedPref.putInt("edit_price", bean.is_edit_price);
            sharedPref.putInt("edit_price_allot", bean.is_edit_price_allot);
        }
    }

    /**
     * Starts one of two location services for the window timeStart to timeEnd when need is true;
     * with need false nothing happens.
     */
    public void pathLocation(boolean need, long timeStart, long timeEnd, int xingheng) {
        if (need) {
            // From API 24 up, if notifications are switched off, the notification permission is
            // requested once per activity instance, and the result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !hasRequestedPermission) {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (!manager.areNotificationsEnabled()) {
                    hasRequestedPermission = true;
                    getRxPermissions().request(Manifest.permission.POST_NOTIFICATIONS).subscribe(granted -> {
                    });
                }
            }
            Intent intent = new Intent();
            // xingheng 1 picks GetLocationService and any other value GetLocationMinService.
            if (xingheng == 1) {
                intent.setClass(context, GetLocationService.class);
            } else {
                intent.setClass(context, GetLocationMinService.class);
            }
            intent.putExtra("start", timeStart);
            intent.putExtra("end", timeEnd);
            // startService runs on every call, so repeated calls send the service a new intent
            // with the latest times.
            startService(intent);
        }
    }

    /**
     * Fills the counter area from the server list: more than three entries use the six-slot panel,
     * otherwise the three-slot row.
     */
    public void initUserCountInfo(ArrayList<UserCountBean> list) {
        // The guide is tried before the null check, so it can start even when no counters came
        // back.
        initGuide();
        if (list == null) return;
        int size = list.size();
        // In the six-slot layout, index i fills slot i for indexes 0 to 5; entries past index 5
        // are dropped, and with four or five entries the trailing slots keep whatever they showed
        // before.
        if (size > 3) {
            llFunction.setVisibility(View.GONE);
            bossFunction.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                UserCountBean bean = list.get(i);
                switch (i) {
                    case 0:
                        lookFunction(bean, tvVisitMissionNum, tvF1Name);
                        gotoNewActivity(llVisitMission, bean);
                        break;
                    case 1:
                        lookFunction(bean, tvOrderNum, tvF2Name);
                        gotoNewActivity(llOrderNum, bean);
                        break;
                    case 2:
                        lookFunction(bean, tvVisitShopNum, tvF3Name);
                        gotoNewActivity(llVisitShop, bean);
                        break;
                    case 3:
                        lookFunction(bean, tvOrderMoney, tvF4Name);
                        gotoNewActivity(llOrderMoney, bean);
                        break;
                    case 4:
                        lookFunction(bean, tvVisitPercent, tvF5Name);
                        gotoNewActivity(llVisitPercent, bean);
                        break;
                    case 5:
                        lookFunction(bean, tvMoney, tvF6Name);
                        gotoNewActivity(llMoney, bean);
                        break;
                }
            }
        } else {
            llFunction.setVisibility(View.VISIBLE);
            bossFunction.setVisibility(View.GONE);
            // With fewer than three entries only the first slots are filled; the others keep their
            // earlier text and click listeners.
            if (size > 0) {
                UserCountBean bean = list.get(0);
                lookFunction(bean, tvFunction1, tvFunction1Name);
                gotoNewActivity(llFunction1, bean);
                if (size > 1) {
                    bean = list.get(1);
                    lookFunction(bean, tvFunction2, tvFunction2Name);
                    gotoNewActivity(llFunction2, bean);
                    if (size > 2) {
                        bean = list.get(2);
                        lookFunction(bean, tvFunction3, tvFunction3Name);
                        gotoNewActivity(llFunction3, bean);
                    }
                }

            }
        }
    }

    /**
     * Writes value, unit and an optional bracketed sub-value into vText, then the title into
     * vTitle; for example value "12", unit "pcs" and sub_value "3" give "12pcs(3)".
     */
    public final void lookFunction(UserCountBean bean, TextView vText, TextView vTitle) {
        vText.setText(bean.value + bean.unit + (TextUtils.isEmpty(bean.sub_value) ? "" : ("(" + bean.sub_value + ")")));
        // The sub-value is also passed to StringUtils.setTextSpan together with vText.
        StringUtils.setTextSpan(context, vText, bean.sub_value);
        vTitle.setText(bean.title);
    }


    /**
     * Each refresh replaces the click listener, so a slot always opens the url and title of its
     * latest bean through HomeJumpUtil.
     */
    public final void gotoNewActivity(View view, final UserCountBean bean) {

        view.setOnClickListener(v -> HomeJumpUtil.jump(context, bean.url, bean.title));
    }


    /**
     * EventBus matches by the event's class, and generic types are erased, so any ArrayList posted
     * to the bus arrives here as the new menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAddFunction(ArrayList<FunctionBean> list) {
        // hasChange is false so startMenuStr keeps the server order and the new list counts as
        // changed on the next changeFunctions.
        initMenu(list, false);
    }

    /**
     * Stores the notice list for getMsgInfo, hands it to the switcher and shows the poster text;
     * null clears the notices but leaves the poster text as it was.
     */
    public void initNotices(NoticeNewBean noticeNewBean) {
        if (noticeNewBean != null) {
            autoRes = noticeNewBean.list;
            tvMsg.setResources(autoRes);
            tvBiaoYu.setText(noticeNewBean.poster);
            tvBiaoYu.setSelected(true);
        } else {
            autoRes = null;
            tvMsg.setResources(null);
        }

    }

    /**
     * Drops a notice from the local list when the position is in range; larger positions are
     * ignored.
     */
    public void removeNotice(int position) {
        if (autoRes != null && autoRes.size() > position)
            autoRes.remove(position);
    }


    /**
     * Asks the Huawei app update client first; when that callback's gotoUpDate runs, the app's own
     * update dialog is shown.
     */
    public final void checkUpdate(VersionCheckBean data, String updateMsg) {
        AppUpdateClient client = JosApps.getAppUpdateClient(context);
        client.checkAppUpdate(context, new HwUpdateCallBack(context, isMustUpdate) {
            @Override
            public void gotoUpDate() {
                showUpDialog(data, updateMsg);
            }
        });
    }

    /**
     * Decides whether and how to offer an update: a null bean or a non-forced update with
     * is_display 0 shows nothing.
     */
    public void showUpInfo(VersionCheckBean data, String updateMsg) {
        if (data == null) return;
        // isMustUpdate is set before the display check, so a forced update is shown even when
        // is_display is 0.
        isMustUpdate = data.is_must == 1;
        if (!isMustUpdate && data.is_display == 0) return;
        // HarmonyOS devices go through the Huawei update check, other devices straight to the
        // app's dialog.
        if (AppUtils.isHarmonyOS()) {
            checkUpdate(data, updateMsg);
        } else {
            showUpDialog(data, updateMsg);
        }
    }

    /**
     * Shows the update prompt, using data.note as its text or updateMsg when the note is empty,
     * with no cancel button for a forced update.
     */
    public final void showUpDialog(VersionCheckBean data, String updateMsg) {
        PromptDialog.create(getSupportFragmentManager())
                .setTitle(TextUtils.isEmpty(data.note) ? updateMsg : data.note)
                .hideCancel(data.is_must == 1)
                .showTitle(true)
                .setIChooseResult(agree -> {
                    // On agreement the progress dialog is created and the url stored before the
                    // download starts, so progress events and installApp find both.
                    mUpDialog = DownLoadProgress.create(getSupportFragmentManager());
                    downUrl = data.url;
                    AppUtils.downLoadApk(context, data.url);
                }).show();
    }


    /**
     * Sticky delivery hands over an event posted before this activity subscribed; removing it
     * afterwards keeps it from being delivered again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void disDialog(DisDialogEvent dialogEvent) {
        // The flag lets onResume close the dialog again in case it is still showing then.
        isDismis = true;
        XLog.e("MSG", "disDialog", new Object[0]);
        if (refreshDataDialog != null)
            refreshDataDialog.dismissDialogFragment();
        EventBus.getDefault().removeStickyEvent(dialogEvent);
    }


    /**
     * Reacts to apk download events by their what code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downResult(DownEvent event) {
        switch (event.what) {
            // Codes 4 and 6 both close and clear the progress dialog.
            case 4:
            case 6:
                if (mUpDialog != null) {
                    mUpDialog.dismissDialog();
                    mUpDialog = null;
                }
                break;
            // Code 2 passes the progress text to the progress dialog.
            case 2://progress
                XLog.d("\u8fdb\u5ea6\uff1a" + event.msg);
                mUpDialog.update(event.msg);
                break;
            // Code 3 stores the file and tries to install it right away.
            case 3://download finished, msg is the apk file
                mInstallFile = event.msg;
                installApp();
                break;
        }
    }


    /**
     * Checks the install permission, the file and the system pure-mode state before handing the
     * apk to the installer.
     */
    public final void installApp() {
        boolean installAllowed = true;
        // Before API 26 there is no per-app install permission, so installing is treated as
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            installAllowed = getPackageManager().canRequestPackageInstalls();
        }
        // Without a file, a toast is shown and the apk is downloaded again from downUrl.
        if (TextUtils.isEmpty(mInstallFile)) {
            ToastUtils.showToast("\u5b89\u88c5\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5");
            AppUtils.downLoadApk(context, downUrl);
            return;
        }
        // Sends the user to this app's unknown-sources settings with request code 100;
        // onActivityResult does nothing extra, and the retry happens in onResume because
        // mInstallFile stays set.
        if (!installAllowed) {
            CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
            fragment.setTitle("\u6e29\u99a8\u63d0\u793a");
            fragment.setContent("\u8bf7\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u5b89\u88c5\u5e94\u7528\u6240\u9700\u7684\u6743\u9650");
            fragment.setCancelOutside(false);
            fragment.setOkContent("\u786e\u5b9a");
            fragment.setCancelContent("\u53d6\u6d88");
            fragment.setOkListener(v -> {
                fragment.dismiss();
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 100);
            });
            fragment.setCancelListener(v -> {
                fragment.dismiss();
                // Cancelling a forced update closes the screen.
                if (isMustUpdate) finish();
            });
            fragment.show();
        } else {
            //pure mode blocks installing
            if (AppUtils.readPureModeState(context) == 0) {
                CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                fragment.setTitle("\u6e29\u99a8\u63d0\u793a");
                fragment.setContent("\u8bf7\u5173\u95ed\u7eaf\u51c0\u6a21\u5f0f\u540e\u91cd\u65b0\u5c1d\u8bd5");
                fragment.setCancelOutside(false);
                fragment.setOkContent("\u786e\u5b9a");
                fragment.setOkListener(v -> {
                    fragment.dismiss();
                    if (mUpDialog != null) {
                        mUpDialog.dismissDialog();
                        mUpDialog = null;
                    }
                    if (isMustUpdate) finish();
                });
                fragment.show();
                return;
            }
            // After handing the file to the installer the activity finishes.
            AppUtils.installApk(context, mInstallFile);
            finish();
        }
    }


    /**
     * Only passes the result to the base class; the request 100 result is handled through the
     * onResume retry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Presenter callback after the menu order is saved: status 1 logs out, 2 reloads the menu, and
     * 0, sent from onStop, does nothing.
     */
    public void changeHomeMenuSuc(int status) {
        if (status == 1) outLogin();
        else if (status == 2)
            getHomeMenu();
    }

    /**
     * Copies the customer configuration into SharedPref, mostly under the field's own name.
     */
    public void updateConf(CustomerConfBean custConf) {
        SharedPref sharedPref = SharedPref.getInstance(context);
        sharedPref.putString("flag_sign", custConf.flag_sign);
        sharedPref.putString("flag_sign_force", custConf.flag_sign_force);
        sharedPref.putString("flag_photo", custConf.flag_photo);
        sharedPref.putString("flag_hide_carnum", custConf.flag_hide_carnum);
        sharedPref.putString("flag_hide_depotnum", custConf.flag_hide_depotnum);
        sharedPref.putString("flag_cash_order", custConf.flag_cash_order);
        sharedPref.putInt("photo_cust", custConf.photo_cust);
        sharedPref.putInt("photo_addr", custConf.photo_addr);
        sharedPref.putInt("photo_time", custConf.photo_time);
        sharedPref.putInt("photo_user", custConf.photo_user);
        // Some keys differ from their fields, such as flag_car_port stored as flag_car_deport and
        // flag_check_position as flag_sale_dis; readers must use the stored key.
        sharedPref.putInt("flag_car_deport", custConf.flag_car_port);
        sharedPref.putInt("flag_sale_dis", custConf.flag_check_position);
        sharedPref.putInt("only_receive", custConf.receive_only);
        sharedPref.putInt("pre_process_door", custConf.pre_process_door);
        sharedPref.putInt("pur_price_user", custConf.pur_price_user);
        sharedPref.putInt("ckzx_falg", custConf.ckzx_falg);
        sharedPref.putString("shop_distance", custConf.distance_abnormal);
        sharedPref.putInt("order_photo", custConf.photo_flag);
        sharedPref.putInt("show_help", custConf.flag_show_help);
        sharedPref.putInt("flag_order_follow", custConf.flag_order_follow);
        sharedPref.putInt("flag_change_price", custConf.flag_change_price);
        sharedPref.putInt("flag_cash_over", custConf.flag_cash_over);
        sharedPref.putInt("return_type1", custConf.return_type_1);
        sharedPref.putInt("return_type2", custConf.return_type_2);
        sharedPref.putInt("return_type3", custConf.return_type_3);
        sharedPref.putInt("return_type4", custConf.return_type_4);
        sharedPref.putInt("has_unsale", custConf.has_unsale);
        sharedPref.putInt("flag_line_change", custConf.flag_line_change);
        // baidu_time is stored as location_time.
        sharedPref.putInt("location_time", custConf.baidu_time);
        // mini_app_id is the mini program the btn_logout entry opens.
        sharedPref.putString("mini_app_id", custConf.link_appid);
        sharedPref.putInt("baidu_speed_max", custConf.baidu_speed_max);
        sharedPref.putInt("baidu_speed_min", custConf.baidu_speed_min);
        sharedPref.putInt("flag_last_price", custConf.flag_last_price);
        sharedPref.putInt("flag_warn_order", custConf.flag_warn_order);
        sharedPref.putInt("flag_warn_order2", custConf.flag_warn_order2);
        sharedPref.putString("flag_photo_users", custConf.flag_photo_users);
        sharedPref.putInt("flag_sign_distance", custConf.flag_sign_distance);
        sharedPref.putInt("ckzx_flag2", custConf.ckzx_falg2);
        sharedPref.putInt("flag_check_position_photo", custConf.flag_check_position_photo);
        sharedPref.putInt("goods_sort", custConf.goods_sort);
        sharedPref.putInt("flag_birthday", custConf.flag_birthday);
        // link_url is stored as mimi_path, the page that mini program opens.
        sharedPref.putString("mimi_path", custConf.link_url);
        // List fields are stored as Gson JSON strings.
        sharedPref.putString("year_list", GsonFactory.getSingletonGson().toJson(custConf.year_list));
        sharedPref.putString("ydtj_type", GsonFactory.getSingletonGson().toJson(custConf.ydtj_type));

        List<String> list = custConf.unsale_cust;
        // An empty or null unsale_cust list removes the key instead of storing an empty JSON list.
        if (list != null && list.size() > 0) {
            sharedPref.putString("unsale_cust", GsonFactory.getSingletonGson().toJson(custConf.unsale_cust));
        } else {
            sharedPref.remove("unsale_cust");
        }
        // order_follow_users is written every time, even when it is null.
        sharedPref.putString("order_follow_users", GsonFactory.getSingletonGson().toJson(custConf.order_follow_users));

    }

    /**
     * Stores the presenter's rights string under auth_fun.
     */
    public void initAuth(String auth) {
        SharedPref sharedPref = SharedPref.getInstance(context);
        sharedPref.putString("auth_fun", auth);
    }

    /**
     * A sticky TextView event retries the install when the view is non-null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void installApp(TextView view) {
        if (view != null) installApp();
        // Every sticky event on the default bus is removed here, not just this one.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Stops the spinner on a failed menu load; for error type 1 an empty layout is shown, which
     * getHomeMenu removes before the next request.
     */
    public void getListFail(NetError error) {
        swipe.setRefreshing(false);
        if (error != null && error.getType() == 1) {
            functionListAdapter.setEmptyView(R.layout.empty_view);
            ListUtils.notifyDataSetChanged(rcv, functionListAdapter);
        }
    }

    /**
     * Hides the photo icon when status is true; the customer-service icon shows only when the
     * photo icon and the unchecked icon are both hidden.
     */
    public void setPhotoStatus(boolean status) {
        if (status) {
            toolbar_right.setVisibility(View.GONE);
        } else {
            toolbar_right.setVisibility(View.VISIBLE);
        }
        // The unchecked icon's current visibility is read, so the outcome depends on whether
        // showUnCheck has already run.
        if (toolbar_right1.getVisibility() == View.GONE && status) {
            toolbar_right2.setVisibility(View.VISIBLE);
        } else {
            toolbar_right2.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the unchecked icon only for a positive count; the customer-service icon shows only
     * when the count is 0 and the photo icon is already hidden.
     */
    public void showUnCheck(int count) {
        if (count > 0) {
            toolbar_right1.setVisibility(View.VISIBLE);
        } else {
            toolbar_right1.setVisibility(View.GONE);
        }
        if (toolbar_right.getVisibility() == View.GONE && count == 0) {
            toolbar_right2.setVisibility(View.VISIBLE);
        } else {
            toolbar_right2.setVisibility(View.GONE);
        }
    }

    /**
     * Drag handling for the function grid: the items can be dragged in all four directions and
     * cannot be swiped.
     */
    public ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        // Swipe flags are 0, so onSwiped is never reached by a swipe.
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        // Moves the dragged item in functions, step by step with neighbour swaps, and tells the
        // adapter about the move.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int sourcePosition = source.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();
            // A drop on the last position, where the add entry sits, is refused, so it stays last.
            if (targetPosition == functions.size() - 1)//the trailing "add" entry stays in place
                return false;
            // Neighbour swaps shift the items in between by one; dragging 0 to 2 in [A, B, C, add]
            // gives [B, A, C] and then [B, C, A].
            if (sourcePosition < targetPosition) {
                for (int i = sourcePosition; i < targetPosition; i++) {
                    Collections.swap(functions, i, i + 1);
                }
            } else {
                for (int i = sourcePosition; i > targetPosition; i--) {
                    Collections.swap(functions, i, i - 1);
                }
            }
            functionListAdapter.notifyItemMoved(sourcePosition, targetPosition);
            return true;
        }

        // Drag starts only through helper.startDrag in the long-press listener, which skips the
        // add entry.
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        // The item being dragged is scaled to 1.1 as long as any drag or swipe state is active.
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setScaleX(1.1f);
                viewHolder.itemView.setScaleY(1.1f);
            }
        }

        // The scale is reset to 1.0 when the drag ends, but not while the RecyclerView is
        // computing its layout.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (!recyclerView.isComputingLayout()) {
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
            }
        }

    });

    /**
     * Controllers of the guide steps: guide1 highlights guideView, guide3 holds the two pages on
     * the last grid item, guide2 highlights the customer function; each is created when its step
     * starts.
     */
    public Controller guide1, guide2, guide3;

    /**
     * Runs the newbie guide once it has help data, adapter items and the login screen's request,
     * and only once per activity instance.
     */
    public final void initGuide() {
        if (helpList == null || functionListAdapter.getItemCount() <= 0 || isInitGuide || !isNeedGuide)
            return;
        // Setting the flag before posting keeps a second caller, initMenu or initUserCountInfo,
        // from queuing another guide.
        isInitGuide = true;
        // Posting to the grid waits until the grid and the anchor view are laid out.
        rcv.post(new Runnable() {
            @Override
            public void run() {
                // The highlight is a white, 1 dp, dashed round rectangle drawn dp_8 outside the
                // target on each side, with a dp_5 corner radius.
                HighlightOptions highlightOptions = new HighlightOptions.Builder().setOnHighlightDrewListener((canvas, rectF) -> {
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setStrokeWidth(DimenUtils.dpToPx(context, 1));
                    paint.setStyle(Paint.Style.STROKE);
                    int offset = getResources().getDimensionPixelOffset(R.dimen.dp_8);
                    int radius = getResources().getDimensionPixelOffset(R.dimen.dp_5);
                    PathEffect effects = new DashPathEffect(new float[]{getResources().getDimensionPixelOffset(R.dimen.dp_6), getResources().getDimensionPixelOffset(R.dimen.dp_3)}, 0);
                    paint.setPathEffect(effects);  //dashed border

                    // The highlight rectangle passed in is enlarged in place before drawing.
                    rectF.left = rectF.left - offset;
                    rectF.top = rectF.top - offset;
                    rectF.right = rectF.right + offset;
                    rectF.bottom = rectF.bottom + offset;

                    canvas.drawRoundRect(rectF, radius, radius, paint);
                }).isFetchLocationEveryTime(true).setRelativeGuide(new RelativeGuide(R.layout.view_guide_simple, Gravity.BOTTOM, 0) {
                    @Override
                    public void onLayoutInflated(View view, Controller controller) {
                        TextView text = view.findViewById(R.id.tv_title);
                        TextView text2 = view.findViewById(R.id.tv_content);
                        TextView text3 = view.findViewById(R.id.tv_content2);

                        for (List<HelpBean.HelpDTO> list : helpList) {
                            if (list.get(0).lines_group == 1) {
                                for (HelpBean.HelpDTO msg : list) {
                                    if (msg.lines == 1)
                                        text.setText(msg.msg);
                                    else if (msg.lines == 2) {
                                        text2.setText(msg.msg);
                                    } else {
                                        text3.setText(msg.msg);
                                    }
                                }
                                break;
                            }
                        }

                        // Skipping informs the presenter through skipTip and ends the guide; Next
                        // scrolls to the last grid item, the add entry, and starts the next step.
                        view.findViewById(R.id.tv_pass).setOnClickListener(v -> {
                            getP().skipTip();
                            guide1.remove();
                        });
                        view.findViewById(R.id.tv_next).setOnClickListener(v -> {
                            guide1.remove();
                            rcv.scrollToPosition(functionListAdapter.getItemCount() - 1);
                            showGuide2();
                        });
                    }

                    // Builds guide3 on the last visible grid child, reached after the scroll, with
                    // two pages; its highlight uses dp_6 both as dash length and outward offset
                    // and dp_18 both as gap and corner radius.
                    public final void showGuide2() {
                        HighlightOptions highlightOptions = new HighlightOptions.Builder().setOnHighlightDrewListener((canvas, rectF) -> {
                            Paint paint = new Paint();
                            paint.setColor(Color.WHITE);
                            paint.setStrokeWidth(DimenUtils.dpToPx(context, 1));
                            paint.setStyle(Paint.Style.STROKE);
                            int offset = getResources().getDimensionPixelOffset(R.dimen.dp_6);
                            int radius = getResources().getDimensionPixelOffset(R.dimen.dp_18);
                            PathEffect effects = new DashPathEffect(new float[]{offset, radius}, 0);
                            paint.setPathEffect(effects);

                            rectF.left = rectF.left - offset;
                            rectF.top = rectF.top - offset;
                            rectF.right = rectF.right + offset;
                            rectF.bottom = rectF.bottom + offset;

                            canvas.drawRoundRect(rectF, radius, radius, paint);
                        }).isFetchLocationEveryTime(true).build();

                        // Posting again waits until the scroll has laid out the last child.
                        rcv.post(() -> {
                            guide3 = NewbieGuide.with(context).setLabel("guide3").addGuidePage(
                                    GuidePage.newInstance()
                                            .addHighLightWithOptions(rcv.getChildAt(rcv.getChildCount() - 1), highlightOptions)
                                            .setEverywhereCancelable(false)
                                            .setLayoutRes(R.layout.view_guide_simple_cameral)
                                            .setOnLayoutInflatedListener((view, controller1) -> {
                                                TextView tv_msg = view.findViewById(R.id.tv_content);
                                                for (List<HelpBean.HelpDTO> list : helpList) {
                                                    if (list.get(0).lines_group == 2) {
                                                        String msg1 = "";
                                                        String msg2 = "";
                                                        String msg3 = "";
                                                        for (HelpBean.HelpDTO msg : list) {
                                                            if (msg.lines == 1)
                                                                msg1 = msg.msg;
                                                            else if (msg.lines == 2) {
                                                                msg2 = msg.msg;
                                                            } else
                                                                msg3 = msg.msg;
                                                        }
                                                        tv_msg.setText(msg1 + "\n" + msg2 + "\n" + msg3);
                                                        break;
                                                    }
                                                }
                                                view.findViewById(R.id.tv_pass).setOnClickListener(v -> {
                                                    getP().skipTip();
                                                    guide3.remove();
                                                });
                                                // Next moves to the second page, index 1, of the
                                                // same controller.
                                                view.findViewById(R.id.tv_next).setOnClickListener(v -> guide3.showPage(1));
                                            })
                            ).addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_guide_simple2, R.id.tv_pass).setOnLayoutInflatedListener((view, controller1) -> {
                                // Page two shows the first message of help group 3.
                                TextView tv_msg = view.findViewById(R.id.tv_content);
                                for (List<HelpBean.HelpDTO> list : helpList) {
                                    if (list.get(0).lines_group == 3) {
                                        tv_msg.setText(list.get(0).msg);
                                        break;
                                    }
                                }
                                view.findViewById(R.id.tv_pass).setOnClickListener(v -> {
                                    getP().skipTip();
                                    guide3.remove();
                                });
                                // Next ends guide3 and looks for the function whose url equals the
                                // fixed customer path; if none matches, the guide ends here.
                                view.findViewById(R.id.tv_next).setOnClickListener(v -> {
                                    guide3.remove();
                                    if (functions != null && functions.size() > 0) {
                                        for (int i = 0; i < functions.size(); i++) {
                                            FunctionBean bean = functions.get(i);
                                            if (bean.url != null && bean.url.equals("customer/index/all-customer1")) {
                                                rcv.scrollToPosition(i);
                                                showGuideShop(i);
                                                break;
                                            }
                                        }
                                    }
                                });


                            }).setEverywhereCancelable(false)).build();
                            guide3.show();
                        });
                    }

                    // Highlights the grid item at postion with guide2 and shows the first message
                    // of help group 3 below it.
                    public final void showGuideShop(int postion) {
                        HighlightOptions highlightOptions = new HighlightOptions.Builder().setOnHighlightDrewListener((canvas, rectF) -> {
                            Paint paint = new Paint();
                            paint.setColor(Color.WHITE);
                            paint.setStrokeWidth(DimenUtils.dpToPx(context, 1));
                            paint.setStyle(Paint.Style.STROKE);
                            int offset = getResources().getDimensionPixelOffset(R.dimen.dp_6);
                            int radius = getResources().getDimensionPixelOffset(R.dimen.dp_18);
                            PathEffect effects = new DashPathEffect(new float[]{offset, radius}, 0);
                            paint.setPathEffect(effects);

                            rectF.left = rectF.left - offset;
                            rectF.top = rectF.top - offset;
                            rectF.right = rectF.right + offset;
                            rectF.bottom = rectF.bottom + offset;

                            canvas.drawRoundRect(rectF, radius, radius, paint);
                        }).isFetchLocationEveryTime(true).setRelativeGuide(new RelativeGuide(R.layout.view_guide_simple_end, Gravity.BOTTOM, -50) {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                super.onLayoutInflated(view, controller);
                                TextView tv_msg = view.findViewById(R.id.tv_content);
                                for (List<HelpBean.HelpDTO> list : helpList) {
                                    if (list.get(0).lines_group == 3) {
                                        tv_msg.setText(list.get(0).msg);
                                        break;
                                    }
                                }
                                // Both buttons end the guide, but only Skip reports skipTip to the
                                // presenter.
                                view.findViewById(R.id.tv_next).setOnClickListener(v -> {
                                    guide2.remove();
                                });
                                view.findViewById(R.id.tv_pass).setOnClickListener(v -> {
                                    getP().skipTip();
                                    guide2.remove();
                                });
                            }
                        }).build();
                        // The post lets the scroll to postion finish, so a view holder at that
                        // layout position can be found.
                        rcv.post(() -> {
                            guide2 = NewbieGuide.with(context).setLabel("guide2")
                                    .addGuidePage(GuidePage.newInstance()
                                            .addHighLightWithOptions(rcv.findViewHolderForLayoutPosition(postion).itemView, highlightOptions)
                                            .setEverywhereCancelable(false))
                                    .build();
                            guide2.show();
                        });
                    }
                }).build();
                // The first step, built and shown inside the same posted run, highlights
                // guideView.
                guide1 = NewbieGuide.with(context).setLabel("guide1")
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLightWithOptions(guideView, highlightOptions)
                                .setEverywhereCancelable(false)).build();
                guide1.show();
            }
        });
    }

    //reports the mini program click to the statistics api
    public final void log() {
        // Sends one GET for the mini program click on a new thread; the result is ignored and
        // failures only print a stack trace.
        Observable.just("").map(s -> {
            OkHttpClient client = new OkHttpClient();
            SharedPref sharedPref = SharedPref.getInstance(context);
            String deviceId = sharedPref.getString("device_id", "");
            String mUrl = "http://api.stats-one.example/api/common/sd-modle-click?module_id=36&platform=6&device_id=" + deviceId;
            SharedPref sharedPref2 = SharedPref.getInstance(ToastUtils.getApp());
            // A use_app value of 0 switches to the second host; the stored device_id goes into
            // both addresses.
            int env = sharedPref2.getInt("use_app", 1);
            if (env == 0) {
                mUrl = "http://card.stats-two.example/api/common/sd-modle-click?module_id=36&platform=6&device_id=" + deviceId;
            }
            XLog.e("MSG", "\u8bf7\u6c42\u8fde\u63a5-==" + mUrl, new Object[0]);
            Request request = new Request.Builder()
                    .url(mUrl)
                    .build();
            Response response = null;
            try {
                // The response body is read only to log it.
                response = client.newCall(request).execute();
                XLog.e("LogInterceptor", response.body().string(), new Object[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                });
    }


}
