/*
 * Presenter for the home screen. Each public method starts one request through NetWork or
 * ApiUserWork with an ApiSubscriber, and its callbacks hand results to the HomeActivity from
 * getV(), write values to SharedPref, or write rows through the greenDAO DaoSession. Most requests
 * are tied to the view lifecycle with bindToLifecycle(); changeHomeMenu and userPathDoor pass null
 * and check getV() before their final view call. getUserInfos(dialog) also starts getCommenConfig
 * and customerConf, so three requests run at once and only the user-info one reports to the
 * dialog. The class keeps no fields; checkPhoto and getWeek work locally.
 */
package com.bradelor.home.present;

import android.content.Context;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.greendao.PhotoTypeDao;
import com.bradelor.home.RefreshDataDialog;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.home.bean.CustomerConfig;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.home.bean.NoticeNewBean;
import com.bradelor.home.bean.UnCheckResult;
import com.bradelor.home.bean.UserCountBean;
import com.bradelor.home.bean.UserInfo;
import com.bradelor.home.bean.VersionCheckBean;
import com.bradelor.location.bean.PathDoorBean;
import com.bradelor.net.ApiUserWork;
import com.bradelor.net.NetWork;
import com.bradelor.print.bean.PrintConfig;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.shop.bean.CustomerConfBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class HomePresent extends XPresent<HomeActivity> {
    /**
     * 更新
     */
    public void versionCheck(final int type) {
        // The loading dialog opened here is dismissed in onNext; on failure the error goes to
        // getFailInfo instead.
        getV().showLoadingDialog();
        NetWork.versionCheck(type, new ApiSubscriber<NetResult<VersionCheckBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<VersionCheckBean> result) {
                getV().dismissLoadingDialog();
                // With code 200 but null data nothing happens. The "baidu_key" preference is
                // overwritten only when and_key is present, so an earlier stored key survives a
                // reply without one. The update prompt appears only when a download url is
                // present; any other code just shows the server message.
                if (result.code == 200) {
                    VersionCheckBean data = result.data;
                    if (data == null) {
                        return;
                    }

                    if (data.and_key != null) {
                        SharedPref.getInstance(getV().getApplicationContext()).putString("baidu_key", data.and_key);
                    }

                    if (data.url != null) {
                        getV().showUpInfo(data, result.message);
                    }
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The config and customer-config requests are fired first and not awaited. Every outcome of
     * the user-info request advances the dialog by 30, and setOtherOver records whether it
     * succeeded, so the dialog moves on even after an error.
     */
    public void getUserInfos(RefreshDataDialog dialog) {
        getCommenConfig();
        customerConf();
        NetWork.getUserInfo(new ApiSubscriber<NetResult<UserInfo>>() {
            @Override
            public void onFail(NetError error) {
                dialog.setOtherOver(false);
                dialog.updateProgress(30);
                XLog.e("MSG", error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<UserInfo> result) {
                if (result.code == 200) {
                    getV().initUserInfo(result.data);
                    dialog.setOtherOver(true);
                    dialog.updateProgress(30);
                } else {
                    dialog.setOtherOver(false);
                    dialog.updateProgress(30);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Failures and non-200 codes are ignored, so the view keeps whatever counts it already shows.
     */
    public void getCountInfo() {
        NetWork.getUserIndexCount(new ApiSubscriber<NetResult<ArrayList<UserCountBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<UserCountBean>> result) {
                if (result.code == 200) {
                    getV().initUserCountInfo(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void customerConf() {
        NetWork.customerConf(new ApiSubscriber<NetResult<CustomerConfBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CustomerConfBean> result) {
                // Only a successful reply with non-null data reaches updateConf; any other result
                // leaves the current configuration unchanged.
                if (result.isSuccess()) {
                    CustomerConfBean data = result.data;
                    if (data != null) {
                        getV().updateConf(data);
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getCommenConfig() {
        NetWork.getCommonConf(new ApiSubscriber<NetResult<CustomerConfig>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<CustomerConfig> result) {
                // deleteAll runs before the insert, so the table holds at most one configuration
                // row after a 200 reply, and none if data is null. A failed request leaves the
                // cached row untouched.
                if (result.code == 200) {
                    DaoManager.getInstance().getDaoSession().getCustomerConfigDao().deleteAll();
                    if (result.data != null) {
                        DaoManager.getInstance().getDaoSession().getCustomerConfigDao().insert(result.data);
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Fire-and-forget call: both callbacks are empty, so the outcome is never checked.
     */
    public void skipTip() {
        NetWork.skipTip(new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult result) {

            }
        }, getV().bindToLifecycle());
    }

    /**
     * 功能列表
     */
    public void getHomeMenu() {
        NetWork.getHomeMenu(new ApiSubscriber<NetResult<ArrayList<FunctionBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getListFail(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<FunctionBean>> result) {
                // A null list becomes an empty one, so initMenu never receives null. A non-200
                // code calls getListFail with null, so that handler must accept a missing error.
                if (result.code == 200) {
                    if (result.data == null) {
                        result.data = new ArrayList<>();
                    }
                    getV().initMenu(result.data, true);
                } else {
                    getV().getListFail(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * type is not sent to the server; it is only passed back to changeHomeMenuSuc. With no
     * lifecycle binding the reply can arrive after the activity is gone, which is why onNext
     * checks getV() and isFinishing first.
     */
    public void changeHomeMenu(final int type, String menu) {
        NetWork.changeHomeMenu(menu, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult result) {
                if (result.code == 200) {
                    if (getV() == null || getV().isFinishing()) {
                        return;
                    }
                    getV().changeHomeMenuSuc(type);
                }
            }
        }, null);
    }

    public void getNotices(int status, int page, int pageSize) {
        NetWork.getNotices(status, page, pageSize, new ApiSubscriber<NetResult<NoticeNewBean>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<NoticeNewBean> result) {
                if (result.code == 200) {
                    getV().initNotices(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * id identifies the notice on the server, while index is its position in the view's list and
     * is removed only after a 200 reply.
     */
    public void readNotices(int id, final int index) {
        NetWork.readNotices(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult result) {
                if (result.code == 200) {
                    getV().removeNotice(index);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Not bound to the lifecycle.
     */
    public void userPathDoor() {
        NetWork.userPathDoor(new ApiSubscriber<NetResult<PathDoorBean>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<PathDoorBean> result) {
                if (result.code == 200) {
                    final PathDoorBean data = result.data;
                    if (data == null) {
                        return;
                    }
                    SharedPref sharedPref = SharedPref.getInstance((Context) getV());
                    sharedPref.putInt("location_time", data.baidu_time);//采集时间间隔
                    sharedPref.putInt("eye_flag", data.eye_falg);//上门拍照
                    // The stored week string gets a trailing comma.
                    sharedPref.putString("location_week", data.work_day + ",");//采集时间
                    sharedPref.putString("location_start_time", data.start_time);//上班时间
                    sharedPref.putString("location_end_time", data.end_time);//下班时间

                    long start = 0;
                    long end = 0;
                    // Appending a comma does not change the split, because String.split drops
                    // trailing empty strings: "1,3,5" and "1,3,5," both give [1,3,5]. Today's
                    // getWeek value is then compared with each entry; for example "3" against
                    // "1,2,3,4,5" sets find.
                    data.work_day += ",";
                    String[] days = data.work_day.split(",");
                    String week = getWeek();
                    boolean find = false;
                    for (String day : days) {
                        if (week.equals(day)) {
                            find = true;
                            break;
                        }
                    }
                    if (find) {
                        // start and end become today's date joined with the configured clock times
                        // and converted to longs; both stay 0 when today is not a work day.
                        start = TimeUtils.convertTimeToLong(TimeUtils.getDateTime() + " " + data.start_time);
                        end = TimeUtils.convertTimeToLong(TimeUtils.getDateTime() + " " + data.end_time);
                    }
                    if (getV() != null) {
                        getV().pathLocation(find, start, end, data.eye_falg);
                    }
                }
            }
        }, null);
    }

    /**
     * getDayOfWeek is turned into a string and 7 is reported as 0, so that day matches a work_day
     * entry of "0". Other values pass through unchanged.
     */
    public final String getWeek() {
        String week = "" + TimeUtils.getDayOfWeek();
        if (week.equals("7")) {
            week = "0";
        }
        return week;
    }

    public void checkPhoto() {
        AbstractDao photoDao = DaoManager.getInstance().getDaoSession().getPhotoTypeDao();
        //先detach一下变为游离态，即解除关系映射，这样再次查询一定是数据库查询而不是内存
        photoDao.detachAll();
        // Counts PhotoTypeDao rows with Tag 2; setPhotoStatus gets true only when there are none.
        long count = photoDao.queryBuilder().where(PhotoTypeDao.Properties.Tag.eq(2)).count();
        getV().setPhotoStatus(count == 0);
    }

    /**
     * 待审核列表
     */
    public void getUnCheckInfo() {
        NetWork.getUnCheckInfo(new ApiSubscriber<NetResult<UnCheckResult>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<UnCheckResult> result) {
                if (result.isSuccess()) {
                    // The pending count is read from the message string through StringUtils.toInt,
                    // not from data.
                    getV().showUnCheck(StringUtils.toInt(result.message));
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getPrintConfig() {
        NetWork.getPrintConfig(new ApiSubscriber<NetResult<PrintConfig>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<PrintConfig> result) {
                if (result.isSuccess()) {
                    PrintConfig data = result.data;
                    if (data != null) {
                        // insertOrReplace overwrites the row with the same key. detachAll then
                        // clears the DAO's cached entities, so later loads read the stored row
                        // from the database.
                        PrintSettingBean printSettingBean = data.convert();
                        DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao().insertOrReplace(printSettingBean);
                        DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao().detachAll();

                        //保存销售单列表一级名称排列
                        SharedPref.getInstance((Context) getV()).putInt("sale_list_sort", data.cart_order);
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    public void authFunList() {
        ApiUserWork.authFunList(new ApiSubscriber<NetResult<List<AuthFunBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<AuthFunBean>> result) {
                if (result.isSuccess()) {
                    List<AuthFunBean> data = result.data;
                    // A null or empty list returns early, so the previously applied permissions
                    // stay in place. Otherwise the list is serialized to JSON with the shared Gson
                    // and passed to initAuth as one string.
                    if (data == null || data.size() <= 0) {
                        return;
                    }

                    //更新权限
                    String auth = GsonFactory.getSingletonGson().toJson(data);
                    getV().initAuth(auth);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Variant without a progress dialog: it only refreshes user info and does not start the two
     * config requests.
     */
    public void getUserInfos() {
        NetWork.getUserInfo(new ApiSubscriber<NetResult<UserInfo>>() {
            @Override
            public void onFail(NetError error) {
                XLog.e("MSG", error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<UserInfo> result) {
                if (result.code == 200) {
                    getV().initUserInfo(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
