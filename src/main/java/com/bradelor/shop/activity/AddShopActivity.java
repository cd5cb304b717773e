/*
 * Drives a form for creating a customer shop or editing an existing one, chosen by the "flag"
 * extra: "add" starts location fixes and fills defaults, and any other value shows the creator
 * rows instead. On start it fires three presenter requests. The route response fills the channel,
 * area and line lists, and in "edit" mode it then asks for the stored customer, whose answer fills
 * every field. Saving runs in a fixed order: onViewClicked checks coordinates, upLoadImage
 * validates and uploads any taken photos, getUpLoadImgSuccessInfo maps the returned URLs into the
 * picUrl slots, and addCustomer submits. Line and area choices come back through SharedPref keys
 * that the dialog callbacks read, and isClick blocks a second save while one is in flight.
 */
package com.bradelor.shop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.DownDbUtils;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.location.LocationUtil;
import com.bradelor.location.bean.LocationBean;
import com.bradelor.setting.bean.GradeBean;
import com.bradelor.shop.adapter.ShopUserAdapter;
import com.bradelor.shop.bean.AddShopBean;
import com.bradelor.shop.bean.CommenBean;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.RouteBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopUserBean;
import com.bradelor.shop.bean.UpLoadBean;
import com.bradelor.shop.fragment.AreaInShopDialog;
import com.bradelor.shop.fragment.LineInShopDialog;
import com.bradelor.shop.present.AddShopPresent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:添加客户
 **/
public class AddShopActivity extends XActivity<AddShopPresent> {
    @BindView(R.id.et_shop_name)
    public EditText et_shop_name;//店铺名称
    @BindView(R.id.et_boss_name)
    public EditText et_boss_name;//老板姓名
    @BindView(R.id.et_phone)
    public EditText et_phone;//联系电话
    @BindView(R.id.et_address)
    public EditText et_address;//地址
    @BindView(R.id.et_remark)
    public EditText et_remark;//备注

    @BindView(R.id.et_days)
    public EditText et_days;//默认提醒逾期时间
    @BindView(R.id.et_money)
    public EditText et_money;//默认提醒逾期金额

    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.iv3)
    public ImageView iv3;
    @BindView(R.id.iv4)
    public ImageView iv4;
    //销售渠道
    @BindView(R.id.spinner_sale_channel)
    public TextView spinner_sale_channel;
    @BindView(R.id.spinner_shop_level)
    public TextView spinner_shop_level;//商户等级
    //拜访周期
    @BindView(R.id.et_zhouqi)
    public EditText etZhouqi;
    @BindView(R.id.spinner_pay_type)
    public TextView spinner_pay_type;//结算方式
    @BindView(R.id.spinner_line)
    public TextView spinner_line;//线路
    @BindView(R.id.ll_create_name)
    public View llCreateName;//创建人
    @BindView(R.id.tv_create_name)
    public TextView tvCreateName;
    @BindView(R.id.line_name)
    public View lineName;
    @BindView(R.id.line_time)
    public View lineTime;
    @BindView(R.id.ll_create_time)
    public View llCreateTime;//创建时间
    @BindView(R.id.tv_create_time)
    public TextView tvCreateTime;
    @BindView(R.id.spinnerUser)
    public TextView spinnerUser;//选择业务员
    @BindView(R.id.ll_boss_birthday)
    public View llBossBirthday;//老板生日
    @BindView(R.id.tv_boss_birthday)
    public TextView tvBossBirthday;//老板生日
    @BindView(R.id.spinner_sale_type)
    public TextView spinner_sale_type;//销售区域
    @BindView(R.id.tv_location)
    public TextView tv_location;
    @BindView(R.id.tv_go_location)
    public TextView tv_go_location;//去定位

    public SpinerPopWindow mSpinerPopWindow;

    public List<CommenBean> listChannel;//渠道
    public List<GradeBean> listLevel;//等级
    public List<CommenBean> listMethod;//结算方式
    /**
     * Holds "add" in create mode; every other value takes the edit branches, and only the exact
     * value "edit" also loads the stored customer after the route data arrives.
     */
    public String flag;
    private String spinnerFlag;
    public String address;
    public String longitude;
    public String latitude;
    /**
     * Each picUrl slot first holds the local photo path from the camera callback. An upload
     * response replaces it with the server URL whose name matches that slot's file, and
     * addCustomer sends whatever the slot holds at that moment.
     */
    public String picUrl1;
    public String picUrl2;
    public String picUrl3;
    public String picUrl4;
    public String channel_id;
    public String class_id;
    public String jsType;//结算方式

    /**
     * Compressed copies of the taken photos, set only after a RESULT_OK camera return; upLoadImage
     * uploads just the non-null ones.
     */
    public File file1;
    public File file2;
    public File file3;
    public File file4;
    /**
     * Stays 0 in add mode and is passed unchanged to getCustomerRelUser, getCustomerInfo and
     * addCustomer.
     */
    public int cust_id;
    public String area_id;
    public String cityCode;

    public String[] line_id;
    public List<Integer> relIds;

    /**
     * Line ids parsed from the comma-joined lineId string; it is serialized into jsonLine, which
     * is sent as the customer's lines.
     */
    public ArrayList<String> lineBeanList = new ArrayList<>();

    public CommenBean commenBean;

    /**
     * JSON array of the selected line ids, or null when the line callback finds none.
     */
    public String jsonLine;
    public List<CommenBean> listLine;

    public String lineId;
    public String lineStr;
    /**
     * Both maps are keyed by id, channel_id for channels and line_id for lines, and are filled
     * from the route response.
     */
    public Map<String, CommenBean> mapChannel = new HashMap<>();
    public Map<String, CommenBean> mapLine = new HashMap<>();

    /**
     * False while a save is in flight. A validation error, a failed result or a network failure
     * sets it back so the save button works again.
     */
    public boolean isClick = true;
    /**
     * Prevents a second camera launch; it is reset by an empty camera result or by onRestart.
     */
    public boolean isTakePic = true;

    public List<ShopAreaBean> listArea;
    public List<ShopUserBean> userList;
    public ShopUserAdapter userAdapter;

    public TimePickerView pvTime;

    /**
     * The permission popups and the settings dialog are shown only while the window has focus.
     * Otherwise needShowPopup or needShowDialog records the request for onWindowFocusChanged.
     */
    public boolean hasFoucs = false;//当前窗口是否获取了焦点.
    public boolean needShowPopup = false;
    public boolean needShowDialog = false;
    /**
     * Both start at 0, and saving needs both above 0.0001, so a GPS fix, a map pick or a loaded
     * customer must set them first.
     */
    public double lat;
    public double lon;
    public LocationClient locationClient;

    public LineInShopDialog.OnCallBack onCallBack;
    public AreaInShopDialog.OnCallBack onCallBackOne;

    @Override
    public AddShopPresent newP() {
        return new AddShopPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.flow_nav_return);
        getIntent().getExtras();
        flag = getIntent().getStringExtra("flag");
        // Add mode starts the location client at once and defaults the pay type to cash on
        // delivery, whose code "1" matches the first entry built in initData().
        if (flag.equals("add")) {
            location();
            toolbar_title.setText("添加客户");
            spinner_pay_type.setText("货到付款");
            jsType = "1";
        } else {
            // Defaults to 0 when the extra is missing.
            cust_id = getIntent().getIntExtra("cust_id", 0);
            toolbar_title.setText("编辑客户");
            lineName.setVisibility(View.VISIBLE);
            llCreateName.setVisibility(View.VISIBLE);
            lineTime.setVisibility(View.VISIBLE);
            llCreateTime.setVisibility(View.VISIBLE);
        }
        StatusBarUtils.setLightStatusBar(this, true, true);
        // The birthday row is shown only when the stored setting equals exactly 1.
        int flag_birthday = SharedPref.getInstance(this).getInt("flag_birthday", 0);
        if (flag_birthday == 1) {
            llBossBirthday.setVisibility(View.VISIBLE);
        } else {
            llBossBirthday.setVisibility(View.GONE);
        }
        // Builds the pay methods and clears the stored line selection before any request or dialog
        // can use them.
        initData();
        // The three requests are sent without waiting on each other. The customer details are not
        // requested here; getRouteSuccessInfo asks for them, so they always follow the route
        // response.
        getP().getCustomerRelUser(cust_id);
        getP().getRoute();
        getP().customerClassIndex();
    }

    @Override
    public void initListener() {
        // Rebuilds the line selection from the SharedPref keys "lineStr" and "lineId". Empty
        // segments are skipped, so "5,,8" gives ["5","8"] and jsonLine becomes ["5","8"]. The list
        // is cleared first so that a new choice replaces the old one instead of adding to it.
        onCallBack = () -> {
            lineBeanList.clear();
            spinner_line.setText(SharedPref.getInstance(this).getString("lineStr", ""));
            lineId = SharedPref.getInstance(this).getString("lineId", "");
            String[] split = lineId.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    lineBeanList.add(split[i]);
                }
            }
            Gson gson = GsonFactory.getSingletonGson();
            if (lineBeanList.size() > 0) {
                jsonLine = gson.toJson(lineBeanList);
            } else {
                jsonLine = null;
            }
            System.out.println("----------------------" + jsonLine);
        };
        // Takes the chosen area's name and id from the SharedPref keys "area_name" and "id".
        onCallBackOne = () -> {
            spinner_sale_type.setText(SharedPref.getInstance(context).getString("area_name", ""));
            area_id = SharedPref.getInstance(context).getString("id", "");
        };
    }

    /**
     * Asks for fine location only when the location service is on. Otherwise it offers the
     * settings dialog. Either way the location client is started below, so fixes arrive as soon as
     * permission exists.
     */
    public final void location() {
        if (LocationUtil.isLocServiceEnable(getApplicationContext())) {
            boolean lack = AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (lack) {
                // Posting to the view queue defers the check until the layout is attached. Without
                // focus, the popup is left for onWindowFocusChanged.
                tv_location.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasFoucs) {
                            TipMsgPopupWindow window = new TipMsgPopupWindow(context)
                                    .setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位")
                                    .show(getWindow().getDecorView());
                            getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .subscribe(granted -> {
                                        window.dismiss();
                                        if (!granted) {
                                            showDialog("为提供精准导航和附近店铺服务，请授权允许精确GPS定位！", "去设置");
                                        }
                                    });
                        } else {
                            needShowPopup = true;
                        }
                    }
                });
            }

        } else {
            showDialog("定位服务未打开，无法获取位置信息，是否打开？", "打开");
        }

        // Shadows the field so that the listener below uses the activity as its context.
        Activity context = this.context;
        // fixCounts[0] counts fixes that came with a text address and fixCounts[1] counts fixes
        // without one.
        // Updates stop after the sixth fix with an address or the eleventh without one. The fix
        // that crosses a limit is still handled, because stop() does not return from this
        // callback.
        final int[] fixCounts = {0, 0};//定位次数计数，超过上限后停止定位
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix only reports failure and leaves earlier coordinates untouched.
                if (null != bdLocation) {
                    String addrStr = bdLocation.getAddrStr();//文本地址
                    // Fixes without a text address are counted and then dropped, so they never
                    // overwrite the address or the coordinates.
                    if (TextUtils.isEmpty(addrStr)) {
                        fixCounts[1]++;
                        if (fixCounts[1] > 10) {
                            locationClient.stop();
                        }
                        return;
                    } else {
                        fixCounts[0]++;
                        if (fixCounts[0] > 5) {
                            locationClient.stop();
                        }
                    }
                    XLog.e("MSG", "定位精度-" + bdLocation.getRadius() + "\n地址-" + bdLocation.getAddrStr());
                    // Each accepted fix overwrites the address, the coordinates, the city code and
                    // the address field, so the last fix before the client stops wins.
                    address = StringUtils.getAddress(bdLocation);
                    lat = bdLocation.getLatitude();
                    lon = bdLocation.getLongitude();
                    cityCode = bdLocation.getAdCode();
                    tv_location.setText("(" + lat + "," + lon + ")");
                    et_address.setText(address);

                    // Only a latitude above 0.01 is reported to the server, which keeps zero
                    // coordinates out. The payload is a JSON list holding one LocationBean with
                    // the time in whole seconds, for example 12345678 ms becomes "12345".
                    if (lat > 0.01) {
                        LocationBean locationBean = new LocationBean(bdLocation.getLongitude() + "", bdLocation.getLatitude() + "", null, address, System.currentTimeMillis() / 1000 + "");
                        List<LocationBean> list = new ArrayList<>();
                        list.add(locationBean);
                        getP().upPos(GsonFactory.getSingletonGson().toJson(list));
                    }
                } else {
                    tv_location.setText("定位失败，请重新获取");
                    showMsg("定位失败，请重新获取");
                }
            }
        });
    }

    /**
     * Replays a deferred popup or dialog once focus returns. Because of the else-if, when both are
     * pending only the popup is shown, and needShowDialog stays true until the next time focus is
     * gained.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.hasFoucs = hasFocus;
        if (hasFoucs) {
            if (needShowPopup) {
                needShowPopup = false;
                TipMsgPopupWindow window = new TipMsgPopupWindow(context)
                        .setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位")
                        .show(getWindow().getDecorView());
                getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                    window.dismiss();
                    if (!granted) {
                        showDialog("为提供精准导航和附近店铺服务，请授权允许精确GPS定位！", "去设置");
                    }
                });
            } else if (needShowDialog) {
                needShowDialog = false;
                showDialog("为提供精准导航和附近店铺服务，请授权允许精确GPS定位！", "去设置");
            }
        }
    }

    /**
     * Shows the tip popup together with the confirm dialog, and either button dismisses both. The
     * OK button opens the system location settings with request code 11. Without focus, the
     * request is deferred through needShowDialog.
     */
    public final void showDialog(String s, String ok) {
        tv_location.post(new Runnable() {
            @Override
            public void run() {
                if (hasFoucs) {
                    TipMsgPopupWindow window = new TipMsgPopupWindow(context)
                            .setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位")
                            .show(getWindow().getDecorView());

                    CustomDialogFragment create = CustomDialogFragment.create(getSupportFragmentManager());
                    create.setTitle("温馨提示！")
                            .setContent(s)
                            .setOkContent(ok)
                            .setCancelContent("取消")
                            .setOkListener(view -> {
                                window.dismiss();
                                create.dismissDialogFragment();
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 11);
                            })
                            .setCancelListener(view -> {
                                window.dismiss();
                                create.dismissDialogFragment();
                            }).show();
                } else {
                    needShowDialog = true;
                }
            }
        });
    }

    /**
     * Stopping and clearing the client keeps later fixes from touching this activity's views after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    /**
     * The pay method codes "1" and "2" are the values stored in jsType and compared with pay_way
     * when a customer is loaded.
     */
    public final void initData() {
        listMethod = new ArrayList<>();
        commenBean = new CommenBean();
        commenBean.setName("货到付款");
        commenBean.setZqid("1");
        listMethod.add(commenBean);
        commenBean = new CommenBean();
        commenBean.setName("账期结算");
        commenBean.setZqid("2");
        listMethod.add(commenBean);

        // Clears the keys that onCallBack reads, so a selection left by an earlier screen is not
        // picked up.
        SharedPref.getInstance(context).putString("lineStr", "");
        SharedPref.getInstance(context).putString("lineId", "");
    }

    //如果存在客户信息则显示
    public void getCustomSuccessInfo(NetResult<CustomerInfo> customResult) {
        // Fills the form only when the code is 200 and data is present; any other answer just
        // shows the server message.
        if (customResult.code == 200 && customResult.data != null) {
            CustomerInfo customerInfo = customResult.data;
            dismissLoadingDialog();
            et_shop_name.setText(customerInfo.getCust_name());
            et_boss_name.setText(customerInfo.getBoss());
            et_phone.setText(customerInfo.getMobile());
            tv_location.setText("(" + customerInfo.getLongitude() + "," + customerInfo.getLatitude() + ")");
            lat = StringUtils.toDouble(customerInfo.getLatitude());
            lon = StringUtils.toDouble(customerInfo.getLongitude());
            et_address.setText(customerInfo.getAddress());
            et_remark.setText(customerInfo.getCust_remark());
            et_money.setText(customerInfo.getWarn_money());
            et_days.setText(customerInfo.getWarn_time());
            etZhouqi.setText(customerInfo.visit_cycle);

            // Every pay_way other than "1" is displayed as 账期结算, while jsType keeps the raw value
            // for the submit.
            spinner_pay_type.setText(customerInfo.getPay_way().equals("1") ? "货到付款" : "账期结算");
            jsType = customerInfo.getPay_way();

            tvCreateName.setText(customerInfo.create_name);
            tvCreateTime.setText(customerInfo.create_at);
            spinnerUser.setText(customerInfo.rel_name);
            // The district code becomes cityCode, the same field that a GPS fix or a map pick
            // would set.
            cityCode = customerInfo.district;
            relIds = customerInfo.rel_ids;


            tvBossBirthday.setText(customerInfo.birthday);

            GlideUtils.load(this, customerInfo.getPhoto1(), iv1, R.mipmap.image_default_error);
            GlideUtils.load(this, customerInfo.getPhoto2(), iv2, R.mipmap.image_default_error);
            GlideUtils.load(this, customerInfo.getPhoto3(), iv3, R.mipmap.image_default_error);
            GlideUtils.load(this, customerInfo.getPhoto4(), iv4, R.mipmap.image_default_error);

            channel_id = customerInfo.getChannel_id();
            spinner_sale_channel.setText(customerInfo.channel_name);

            class_id = customerInfo.getClass_id();
            spinner_shop_level.setText(customerInfo.class_name);

            area_id = customerInfo.getArea_id();
            spinner_sale_type.setText(customerInfo.area_name);

            // Joins ids and names with commas and then drops the trailing comma, so ids ["3","7"]
            // give lineId "3,7".
            line_id = customerInfo.getLine_id();
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilderId = new StringBuilder();
            if (line_id != null) {
                for (int i = 0; i < line_id.length; i++) {
                    stringBuilderId.append(line_id[i]).append(",");
                }
            }
            List<String> line_name = customerInfo.line_name;
            if (line_name != null) {
                for (String lineName : line_name) {
                    stringBuilder.append(lineName).append(",");
                }
            }
            if (stringBuilder.length() > 0) {
                stringBuilder = stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }

            lineStr = stringBuilder.toString();
            if (stringBuilderId.length() > 0) {
                stringBuilderId = stringBuilderId.deleteCharAt(stringBuilderId.length() - 1);
            }
            lineId = stringBuilderId.toString();
            spinner_line.setText(lineStr);

            // Rebuilds lineBeanList and jsonLine from the loaded ids. This lets a save without
            // reopening the line dialog still send the customer's existing lines.
            if (lineId != null) {
                String[] split = lineId.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        lineBeanList.add(split[i]);
                    }
                }
            }
            Gson gson = GsonFactory.getSingletonGson();
            if (lineBeanList.size() > 0) {
                jsonLine = gson.toJson(lineBeanList);
            }
        } else {
            showMsg(customResult.message);
        }
    }

    /**
     * On success in any non-add mode, it refreshes the local shop data from the stored
     * "down_date_time" before closing. A failed result re-enables the save button.
     */
    public void getSuccessInfo(NetResult<AddShopBean> result) {
        dismissLoadingDialog();
        if (result.code == 200) {
            showMsg(result.message);
            if (!flag.equals("add")) {//编辑页面
                String date = SharedPref.getInstance(getApplicationContext()).getString("down_date_time", "");
                DownDbUtils.downShopInfos(getApplicationContext(), date, null);
            }
            finish();
        } else {
            isClick = true;
            showMsg(result.message);
        }
    }

    //获取客户线路区域渠道列表
    public void getRouteSuccessInfo(NetResult<RouteBean> routeBeanResult) {
        // A null data block yields empty lists, so the loops and initArea below simply do nothing.
        dismissLoadingDialog();
        if (routeBeanResult.code == 200) {
            listChannel = routeBeanResult.data != null ? routeBeanResult.data.getChannel() : new ArrayList<>();
            // In add mode only the first channel becomes the default, because channel_id is filled
            // on the first pass. With channels [A, B], A is shown and B is only mapped.
            for (int i = 0; i < listChannel.size(); i++) {
                if (flag.equals("add") && TextUtils.isEmpty(channel_id)) {
                    channel_id = listChannel.get(i).getId();
                    spinner_sale_channel.setText(listChannel.get(i).getChannel_name());
                }
                mapChannel.put(listChannel.get(i).getId(), listChannel.get(i));
            }
            listArea = routeBeanResult.data != null ? routeBeanResult.data.getArea() : new ArrayList<>();
            listLine = routeBeanResult.data != null ? routeBeanResult.data.getLine() : new ArrayList<>();
            for (int i = 0; i < listLine.size(); i++) {
                mapLine.put(listLine.get(i).getLine_id(), listLine.get(i));
            }
            initArea(listArea);
            // The stored customer is requested only here, so its channel, area and line values are
            // applied after the route lists have been filled.
            if (flag.equals("edit")) {//编辑页面
                getP().getCustomerInfo(cust_id);
            }
        } else
            showMsg(routeBeanResult.message);
    }

    /**
     * The UI work is posted to the main thread, but isClick is reset right away on the calling
     * thread.
     */
    @Override
    public void getFailInfo(final NetError error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    dismissLoadingDialog();
                    showMsg(error.getMessage());
                }
            }
        });
        isClick = true;
    }

    //上传图片
    public void getUpLoadImgSuccessInfo(List<UpLoadBean> upLoadBeans) {
        // Each returned item is matched to a slot by the file name without its extension, so
        // "IMG_1.jpg" matches the name "IMG_1". The continue fills at most one slot per item.
        dismissLoadingDialog();
        if (upLoadBeans != null && upLoadBeans.size() > 0) {
            for (UpLoadBean upLoadBean : upLoadBeans) {
                if (file1 != null) {
                    String substring = file1.getName().substring(0, file1.getName().lastIndexOf("."));
                    if (upLoadBean.getName().equals(substring)) {
                        picUrl1 = upLoadBean.getUrl();
                        continue;
                    }
                }
                if (file2 != null) {
                    String substring = file2.getName().substring(0, file2.getName().lastIndexOf("."));
                    if (upLoadBean.getName().equals(substring)) {
                        picUrl2 = upLoadBean.getUrl();
                        continue;
                    }
                }
                if (file3 != null) {
                    String substring = file3.getName().substring(0, file3.getName().lastIndexOf("."));
                    if (upLoadBean.getName().equals(substring)) {
                        picUrl3 = upLoadBean.getUrl();
                        continue;
                    }
                }
                if (file4 != null) {
                    String substring = file4.getName().substring(0, file4.getName().lastIndexOf("."));
                    if (upLoadBean.getName().equals(substring)) {
                        picUrl4 = upLoadBean.getUrl();
                        continue;
                    }
                }
            }
        }
        // Submits after every upload response, even an empty one. Slots that no item matched keep
        // their earlier value.
        getP().addCustomer(cust_id, et_shop_name.getText().toString(), et_phone.getText().toString(), area_id, channel_id, class_id,
                String.valueOf(lon), String.valueOf(lat), et_address.getText().toString(), et_boss_name.getText().toString(),
                et_remark.getText().toString(), jsType, jsonLine, et_days.getText().toString(), et_money.getText().toString(),
                picUrl1, picUrl2, picUrl3, picUrl4, etZhouqi.getText().toString(), cityCode, relIds, tvBossBirthday.getText()
                        .toString());
    }

    @OnClick({R.id.toolbar_left, R.id.tv_save, R.id.spinner_sale_type, R.id.spinner_sale_channel, R.id.spinner_shop_level,
            R.id.spinner_pay_type, R.id.spinner_line, R.id.tv_go_location, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4
            , R.id.spinnerUser, R.id.tv_boss_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_save:
                // isClick is cleared before the upload starts, so repeated taps do nothing until a
                // result or a failure sets it again.
                if (isClick) {
                    if (lon > 0.0001 && lat > 0.0001) {
                        isClick = false;
                        upLoadImage();
                    } else {
                        ToastUtils.showToast("请定位后再提交");
                    }
                }
                break;
            case R.id.spinner_line:
                // The line dialog opens only when the route response returned at least one line.
                if (listLine != null && listLine.size() > 0) {
                    LineInShopDialog
                            .create(getSupportFragmentManager(), context, listLine, onCallBack)
                            .show();
                } else {
                    showMsg("暂无线路");
                }
                break;
            case R.id.spinner_pay_type:
                // spinnerFlag is the selector for itemClickListener, so it must be set before the
                // popup is built. "2" is channel, "3" is level and "4" is pay type.
                spinnerFlag = "4";
                mSpinerPopWindow = new SpinerPopWindow<CommenBean>(this, listMethod,
                        itemClickListener);
                mSpinerPopWindow.setWidth(spinner_pay_type.getWidth());
                mSpinerPopWindow.showAsDropDown(spinner_pay_type);
                break;
            case R.id.tv_go_location:
                // Opens the map picker at the current coordinates. Its result comes back as
                // request 88 with result code 1.
                Intent intent = new Intent(this, AddShopMapActivity.class);
                intent.putExtra("latitude", lat);
                intent.putExtra("longitude", lon);
                startActivityForResult(intent, 88);
                break;
            // The values 10 to 40 pick the photo slot, and onActivityResult reacts to the same
            // values.
            case R.id.iv1:
                openCamera(10);
                break;
            case R.id.iv2:
                openCamera(20);
                break;
            case R.id.iv3:
                openCamera(30);
                break;
            case R.id.iv4:
                openCamera(40);

                break;
            case R.id.spinner_sale_channel:
                spinnerFlag = "2";
                mSpinerPopWindow = new SpinerPopWindow<CommenBean>(this, listChannel,
                        itemClickListener);
                mSpinerPopWindow.setWidth(spinner_sale_channel.getWidth());
                mSpinerPopWindow.showAsDropDown(spinner_sale_channel);
                break;
            case R.id.spinner_shop_level:
                spinnerFlag = "3";
                mSpinerPopWindow = new SpinerPopWindow<GradeBean>(this, listLevel,
                        itemClickListener);
                mSpinerPopWindow.setWidth(spinner_shop_level.getWidth());
                mSpinerPopWindow.showAsDropDown(spinner_shop_level);
                break;
            //销售片区
            case R.id.spinner_sale_type:
                AreaInShopDialog
                        .create(getSupportFragmentManager(), context, listArea, onCallBackOne)
                        .show();
                break;

            case R.id.spinnerUser:
                showChoseDialog();
                break;
            case R.id.tv_boss_birthday:
                // The birthday picker is built on first use and then reused.
                if (pvTime == null) {
                    initTimePicker();
                }
                pvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * The adapter and its header row are created once, and each open reloads userList into it. The
     * search box only sets the adapter's keyword.
     */
    public final void showChoseDialog() {
        if (userAdapter == null) {
            userAdapter = new ShopUserAdapter();
            View view = LayoutInflater.from(this).inflate(R.layout.layout_header_view, null);
            TextView tvMun = view.findViewById(R.id.tv_total_num);
            TextView tvMoney = view.findViewById(R.id.tv_total_money);

            View viewRed = view.findViewById(R.id.view_top);
            viewRed.setVisibility(View.INVISIBLE);
            tvMun.setText("部门");
            tvMoney.setText("姓名");
            userAdapter.addHeaderView(view);
        }
        userAdapter.setNewInstance(userList);
        new ChoseOnlyDialog()
                .setFragmentManager(getSupportFragmentManager())
                .setTitle("选择业务员")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setShowTvSearch(true)
                .setBaseAdapter(userAdapter)
                .setSearchCallBack(s -> {
                    userAdapter.setKeyword(s);
                })
                .setIChooseResult(position -> {
                    // The chosen position is ignored; every user whose is_check equals 1 is
                    // collected, so the result is the full set of checked users.
                    StringBuilder stringBuilder = new StringBuilder();
                    List<Integer> ids = new ArrayList<>();
                    if (userList != null) {
                        for (ShopUserBean user : userList) {
                            if (user.is_check == 1) {
                                stringBuilder.append(user.user_name).append(",");
                                ids.add(user.user_id);
                            }
                        }
                    }

                    // relIds is refilled in place, so a list taken over from the loaded customer
                    // is changed rather than replaced.
                    if (relIds != null) {
                        relIds.clear();
                    } else {
                        relIds = new ArrayList<>();
                    }
                    relIds.addAll(ids);
                    // Drops the trailing comma: "A,B," becomes "A,B".
                    if (stringBuilder.length() > 1) {
                        stringBuilder = stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    spinnerUser.setText(stringBuilder.toString());
                }).show();
    }

    /**
     * The callback stores the returned path in the slot for the given type. An empty result
     * re-enables the camera at once; a non-empty one leaves it blocked until onRestart.
     */
    public final void openCamera(final int type) {
        if (isTakePic) {
            isTakePic = false;
            ImageUtil.openCamera(this, type, (requestCode, resultData) -> {
                if (TextUtils.isEmpty(resultData))
                    isTakePic = true;
                switch (type) {
                    case 10:
                        picUrl1 = resultData;
                        break;
                    case 20:
                        picUrl2 = resultData;
                        break;
                    case 30:
                        picUrl3 = resultData;
                        break;
                    case 40:
                        picUrl4 = resultData;
                        break;
                    default:
                        break;
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map picker returns strings, which are parsed into lat and lon, so the save check
        // sees the picked point.
        if (requestCode == 88 && resultCode == 1) {//地图选点
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            lat = StringUtils.toDouble(latitude);
            lon = StringUtils.toDouble(longitude);
            cityCode = data.getStringExtra("city_code");
            String address = data.getStringExtra("address");

            tv_location.setText("(" + latitude + "," + longitude + ")");
            et_address.setText(address);
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            GlideUtils.load(context, picUrl1, iv1);
            file1 = ImageUtil.getSmallImage(picUrl1, "", "", "", false, null);
            System.out.println("=-------file1-======" + file1);
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            GlideUtils.load(context, picUrl2, iv2);
            file2 = ImageUtil.getSmallImage(picUrl2, "", "", "", false, null);
            System.out.println("=-------file2-======" + file2);
        } else if (requestCode == 30 && resultCode == RESULT_OK) {
            GlideUtils.load(context, picUrl3, iv3);
            file3 = ImageUtil.getSmallImage(picUrl3, "", "", "", false, null);
            System.out.println("=-------file3-======" + file3);
        } else if (requestCode == 40 && resultCode == RESULT_OK) {
            GlideUtils.load(context, picUrl4, iv4);
            file4 = ImageUtil.getSmallImage(picUrl4, "", "", "", false, null);
            System.out.println("=-------file4-======" + file4);
        }
    }

    /**
     * Each failed check sets isClick back to true, because onViewClicked cleared it before calling
     * here.
     */
    public final void upLoadImage() {
        if (TextUtils.isEmpty(et_shop_name.getText().toString())) {
            showMsg("请填写客户名称");
            isClick = true;
            return;
        }
        if (TextUtils.isEmpty(et_boss_name.getText().toString())) {
            showMsg("请填写老板姓名");
            isClick = true;
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            showMsg("请填写联系电话");
            isClick = true;
            return;
        }

        // Photos are collected in slot order, and only the slots that hold a compressed file are
        // uploaded.
        ArrayList<File> files = new ArrayList<>();
        if (file1 != null) {
            files.add(file1);
        }
        if (file2 != null) {
            files.add(file2);
        }
        if (file3 != null) {
            files.add(file3);
        }
        if (file4 != null) {
            files.add(file4);
        }
        // Without photos, it submits at once with the current picUrl values. With photos, the
        // submit waits for getUpLoadImgSuccessInfo.
        if (files.size() > 0) {
            getP().upLoadImg(files);
        } else {
            getP().addCustomer(cust_id, et_shop_name.getText().toString(), et_phone.getText().toString(), area_id, channel_id,
                    class_id, String.valueOf(lon), String.valueOf(lat), et_address.getText().toString(), et_boss_name.getText().toString(),
                    et_remark.getText().toString(), jsType, jsonLine, et_days.getText().toString(), et_money.getText().toString(),
                    picUrl1, picUrl2, picUrl3, picUrl4, etZhouqi.getText().toString()
                    , cityCode, relIds, tvBossBirthday.getText().toString());
        }
    }

    //区域
    public final void initArea(List<ShopAreaBean> listArea) {
        // Walks the area tree depth first and calls setSub on every node. In add mode the first
        // area without children becomes the default: for [North{child:[N1]}, South], North is
        // skipped, N1 is chosen, and South no longer changes area_id.
        if (listArea != null && listArea.size() > 0) {
            int count = listArea.size();
            for (int i = 0; i < count; i++) {
                ShopAreaBean area = listArea.get(i);
                if (flag.equals("add") && TextUtils.isEmpty(area_id)) {
                    if (area.child == null || area.child.size() == 0) {
                        area_id = area.id;
                        spinner_sale_type.setText(area.area_name);
                    }
                }
                area.setSub();
                initArea(area.child);
            }
        }
    }

    /**
     * In add mode with no class yet, the first grade becomes the default and its warning amount,
     * warning days and visit cycle prefill the form.
     */
    public void fillCustomerLevel(List<GradeBean> result) {
        this.listLevel = result;
        //商户等级
        if (flag.equals("add") && TextUtils.isEmpty(class_id)) {
            if (result != null && result.size() > 0) {
                GradeBean gradeBean = result.get(0);
                class_id = gradeBean.id + "";
                spinner_shop_level.setText(gradeBean.class_name);
                et_money.setText(gradeBean.warn_money);
                et_days.setText(gradeBean.warn_time);
                etZhouqi.setText(gradeBean.visit_cycle);
            }
        }
    }

    /**
     * The position indexes whichever list spinnerFlag names. The popup is dismissed before the
     * lookup.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            mSpinerPopWindow.dismiss();
            if ("2".equals(spinnerFlag)) {//渠道
                spinner_sale_channel.setText(listChannel.get(position).getChannel_name());
                channel_id = listChannel.get(position).getId();
            } else if ("3".equals(spinnerFlag)) {//商户等级
                GradeBean gradeBean = listLevel.get(position);
                spinner_shop_level.setText(gradeBean.class_name);
                class_id = gradeBean.id + "";
                et_money.setText(gradeBean.warn_money);
                et_days.setText(gradeBean.warn_time);
                etZhouqi.setText(gradeBean.visit_cycle);
            } else if ("4".equals(spinnerFlag)) {//结算方式
                spinner_pay_type.setText(listMethod.get(position).getName());
                jsType = listMethod.get(position).getZqid();
            } else if ("5".equals(spinnerFlag)) {//线路
                spinner_line.setText(listLine.get(position).getLine_name());
            }
        }
    };

    /**
     * The end date is today, so a future birthday cannot be picked, and the formatted value is
     * written straight to the label.
     */
    public final void initTimePicker() {
        pvTime = new PickerUtils().setStartDate(null).setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance()).showBottom(true)
                .initTimePicker(this, (date, v, args) -> tvBossBirthday.setText(v));
    }

    /**
     * Lets the camera open again after the activity comes back into view, including after a photo
     * has been taken.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        isTakePic = true;
    }

    /**
     * showChoseDialog loads this list, and the is_check flag on each user carries the selection.
     */
    public void setRelUsers(List<ShopUserBean> relUsers) {
        this.userList = relUsers;
    }
}
