/*
 * Loads a user's visit-plan entries from either of two requests, prepares each entry, groups the
 * entries by month for the listing screen, and later checks for unsaved edits and submits the
 * plan. Both loaders end in splitList. splitList fills display fields, copies line id, line name
 * and rest flag into back* fields, and hands the month map and a start date to the view through
 * fillOk. The view passes that same map back to checkChange and linePlanSavePlan. buildLineData
 * flattens it into JSON from the back* copies, so the server receives those copies rather than
 * line_id or is_rest.
 */
package com.bradelor.setting.lineplan.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.LPVisitListBean;
import com.bradelor.setting.bean.LPVisitSubmitBean;
import com.bradelor.setting.bean.LpLineWaitBean;
import com.bradelor.setting.lineplan.LPVisitListingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LPVisitListingPresent extends XPresent<LPVisitListingActivity> {
    /**
     * Unlike linePlanPrePlan this does not open the loading dialog, though onNext closes it, and
     * it judges success by isSuccess rather than code 200. A null data object and a null line_list
     * both become an empty list, so splitList still runs and the view gets an empty map.
     */
    public void linePlanUserPlan(int userId, String selected_month, String start_date, int interval_type) {
        ApiBaseSetWork.linePlanUserPlan(userId, selected_month, start_date, interval_type, 10, new ApiSubscriber<NetResult<LpLineWaitBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<LpLineWaitBean> result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    List<LPVisitListBean> list = result.data == null ? new ArrayList<>() : result.data.line_list;
                    splitList(list == null ? new ArrayList<>() : list);
                } else {
                    getV().fillError();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Opens the loading dialog first. A code other than 200 reports the error and the server
     * message, while a null data list is replaced by an empty one so the view still receives
     * fillOk.
     */
    public void linePlanPrePlan(int userId, String selected_month) {
        getV().showLoadingDialog();
        ApiBaseSetWork.linePlanPrePlan(userId, selected_month, new ApiSubscriber<NetResult<List<LPVisitListBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<List<LPVisitListBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    List<LPVisitListBean> list = result.data == null ? new ArrayList<>() : result.data;
                    splitList(list);
                } else {
                    getV().fillError();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Precondition: every date holds at least two hyphens, because the month is cut out between
     * the first and the last one. With no hyphen, substring gets an end index of -1 and throws.
     */
    public final void splitList(List<LPVisitListBean> list) {
        // group entries by month; entries dated before today are not editable
        Map<Integer, List<LPVisitListBean>> dataMap = new HashMap<>();
        String currDateStr = TimeUtils.getDateTime().replaceAll("-", "");
        for (LPVisitListBean lpVisitListBean : list) {
            // buildLineData submits backLineId and back_rest, so these copies, seeded here from
            // the loaded values, are what gets sent.
            lpVisitListBean.backLineId = lpVisitListBean.line_id;
            lpVisitListBean.backLineName = lpVisitListBean.line_name;
            lpVisitListBean.back_rest = lpVisitListBean.is_rest;

            lpVisitListBean.weekStr = TimeUtils.getWeekStr(lpVisitListBean.week, true);
            lpVisitListBean.mouth = lpVisitListBean.date.substring(lpVisitListBean.date.indexOf("-") + 1, lpVisitListBean.date.lastIndexOf("-"));
            // Month text "07" becomes "7". replace drops every '0', but only single-digit months
            // start with "0", so "10" never reaches this line.
            if (lpVisitListBean.mouth.startsWith("0")) {
                lpVisitListBean.mouth = lpVisitListBean.mouth.replace("0", "");
            }
            // Hyphens are stripped from both sides so the dates compare as digit strings of the
            // same layout, and a result of 0 for today still counts as enabled.
            int compareResult = BigDecimalUtil.compare(lpVisitListBean.date.replaceAll("-", ""), currDateStr);
            lpVisitListBean.enable = compareResult >= 0;
            // Months become int keys in a HashMap, so iterating the map need not follow calendar
            // order.
            int mouthInt = StringUtils.toInt(lpVisitListBean.mouth);
            if (dataMap.containsKey(mouthInt)) {
                List<LPVisitListBean> mouthList = dataMap.get(mouthInt);
                if (mouthList != null) {
                    mouthList.add(lpVisitListBean);
                }
            } else {
                List<LPVisitListBean> mouthList = new ArrayList<>();
                mouthList.add(lpVisitListBean);
                dataMap.put(mouthInt, mouthList);
            }
        }

        // The start date is the first entry's date in server order, and falls back to the current
        // date only when the list is empty.
        String startTime = TimeUtils.getDateTime();
        if (list.size() > 0) {
            startTime = list.get(0).date;
        }
        XLog.d("LPVisitListingPresent", "开始时间：" + startTime);
        getV().fillOk(dataMap, startTime);
    }

    /**
     * A null or empty start_time stops here with a prompt and sends nothing. The server message is
     * shown whatever the code. Only code 200 calls submitOk, and both a non-200 code and a
     * transport failure call submitFail.
     */
    public void linePlanSavePlan(int user_id, String start_time, Map<Integer, List<LPVisitListBean>> map) {
        if (TextUtils.isEmpty(start_time)) {
            getV().showMsg("请选择开始时间");
            return;
        }
        String lineData = buildLineData(map);
        getV().showLoadingDialog();
        ApiBaseSetWork.linePlanSavePlan(user_id, lineData, start_time, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().submitFail();
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().submitOk();
                } else {
                    getV().submitFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Reports true as soon as any entry in any month has isChange set and scans no further. A null
     * map reports false.
     */
    public void checkChange(Map<Integer, List<LPVisitListBean>> map) {
        boolean hasChange = false;
        if (map == null) {
            getV().checkChangeOk(false);
            return;
        }
        for (Map.Entry<Integer, List<LPVisitListBean>> entry : map.entrySet()) {
            if (hasChange) break;
            List<LPVisitListBean> list = entry.getValue();
            for (LPVisitListBean lpVisitListBean : list) {
                if (lpVisitListBean.isChange) {
                    hasChange = true;
                    break;
                }
            }
        }
        getV().checkChangeOk(hasChange);
    }

    /**
     * Flattens every month group into one JSON array of date, line id, line number and rest flag,
     * in map order and then list order. An empty map yields an empty array.
     */
    public final String buildLineData(Map<Integer, List<LPVisitListBean>> map) {
        List<LPVisitSubmitBean> submitBeans = new ArrayList<>();
        for (Map.Entry<Integer, List<LPVisitListBean>> entry : map.entrySet()) {
            List<LPVisitListBean> list = entry.getValue();
            for (LPVisitListBean lpVisitListBean : list) {
                LPVisitSubmitBean bean = new LPVisitSubmitBean();
                bean.date = lpVisitListBean.date;
                bean.line_id = lpVisitListBean.backLineId;
                bean.line_no = lpVisitListBean.line_no;
                bean.is_rest = lpVisitListBean.back_rest;
                submitBeans.add(bean);
            }
        }
        return GsonFactory.getSingletonGson().toJson(submitBeans);
    }
}
