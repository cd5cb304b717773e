/*
 * Loads a line's customer list for the detail screen, saves the edited line, and decides whether
 * the user's edits differ from what was loaded. getLineInfo numbers the returned customers into
 * both sort and back_sort and clears isChange, which gives checkChange a clean baseline to compare
 * against. checkChange reports a change if the name or completion days differ, the list length
 * differs, any entry has isChange set, or the cust_id order differs. addCustomer validates its
 * input, serializes the cust_ids with buildIds and calls the save endpoint. Each network call
 * shows a loading dialog, dismisses it in onNext, routes failures to getFailInfo and is bound to
 * the view lifecycle.
 */
package com.bradelor.setting.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.LineSetDetailActivity;
import com.bradelor.visitroute.bean.LineInfo;

import java.util.ArrayList;
import java.util.List;

public class LineSetDetailPresent extends XPresent<LineSetDetailActivity> {

    public void getLineInfo(int line_id) {
        getV().showLoadingDialog();
        NetWork.getLineInfo(line_id, new ApiSubscriber<NetResult<List<LineInfo>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<LineInfo>> result) {
                getV().dismissLoadingDialog();
                // Only code 200 fills the adapter; any other code shows the server message and
                // leaves the current list as it is.
                if (result.code == 200) {
                    List<LineInfo> list = result.data;
                    // Null data becomes an empty list, so fillAdapter gets an empty list rather
                    // than null.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    //记录原始排序
                    int sortNo = 0;
                    for (LineInfo info : list) {
                        sortNo++;
                        // Positions are 1-based strings: three customers get "1", "2" and "3",
                        // with the same value in sort and back_sort.
                        info.back_sort = info.sort = "" + sortNo;
                        info.isChange = false;
                    }
                    getV().fillAdapter(list);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void addCustomer(int line_id, List<LineInfo> infos, String name, String complete_rank) {
        // The checks run in order (name, then at least one customer, then completion days), and
        // the first failing one shows its prompt and stops before any request is made.
        if (TextUtils.isEmpty(name)) {
            getV().showMsg("请输入线路名称");
            return;
        }
        if (infos.size() <= 0) {
            getV().showMsg("请添加客户");
            return;
        }
        //完成天数
        if (TextUtils.isEmpty(complete_rank)) {
            getV().showMsg("请输入完成天数");
            return;
        }

        String info_ids = buildIds(infos);

        getV().showLoadingDialog();
        NetWork.addUserPlanLine(line_id, info_ids, name, complete_rank, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().saveOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Serializes the cust_id values as a JSON array in list order, keeping duplicates; customers
     * 12 and 40 give "[12,40]".
     */
    public final String buildIds(List<LineInfo> infos) {
        List<Integer> out = new ArrayList<>();
        for (LineInfo info : infos) {
            out.add(info.cust_id);
        }
        return GsonFactory.getSingletonGson().toJson(out);
    }

    /**
     * Reports through checkChangeResult whether the name, the completion days or the customer list changed.
     */
    public void checkChange(String name, String complete_rank, List<LineInfo> oldList,
                            String newName, String newComplete_rank, List<LineInfo> newList) {

        if (!name.equals(newName)) {
            getV().checkChangeResult(true);
            return;
        }
        if (!complete_rank.equals(newComplete_rank)) {
            getV().checkChangeResult(true);
            return;
        }

        // A null old list counts as size 0, so a null old list and an empty new list pass this
        // check.
        int oldSize = oldList == null ? 0 : oldList.size();
        if (oldSize != newList.size()) {
            getV().checkChangeResult(true);
            return;
        }
        boolean changed = false;
        for (LineInfo info : newList) {
            if (info.isChange) {
                changed = true;
                break;
            }
        }
        if (changed) {
            getV().checkChangeResult(true);
            return;
        }
        // This is reached only when the sizes match and no isChange flag is set. The cust_id
        // sequences are joined as "5,9,", so a pure reorder (old 5,9 against new 9,5) still
        // reports a change.
        StringBuilder oldBuilder = new StringBuilder();
        if (oldList != null) {
            for (LineInfo line : oldList) {
                oldBuilder.append(line.cust_id).append(',');
            }
        }

        StringBuilder newBuilder = new StringBuilder();
        for (LineInfo line : newList) {
            newBuilder.append(line.cust_id).append(',');
        }

        getV().checkChangeResult(!oldBuilder.toString().equals(newBuilder.toString()));

    }
}
