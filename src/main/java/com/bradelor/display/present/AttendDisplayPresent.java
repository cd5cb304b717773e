/*
 * Backs a display-attendance screen: it loads display details, submits the chosen phases and
 * dates, and appends generated cash phases to an existing phase list. getDisplayInfo and submit
 * pass server results to the view, with code 200 as the only success case. addCashModel moves a
 * Calendar forward from firstDate once per new phase and builds each phase through addCash,
 * newCashModel and getModelCashBean. The new phases are appended to the caller's list and the view
 * is redrawn. The gson field is filled on the first goods copy and reused for later ones.
 */
package com.bradelor.display.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.display.activity.AttendDisplayActivity;
import com.bradelor.display.bean.DisplayGoods;
import com.bradelor.display.bean.DisplayGoodsUnit;
import com.bradelor.display.bean.DisplayInfo;
import com.bradelor.display.bean.ModelcashphaseBean;
import com.bradelor.display.bean.OrderResult;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AttendDisplayPresent extends XPresent<AttendDisplayActivity> {
    public Gson gson;

    public void getDisplayInfo(int id, int type) {
        getV().showLoadingDialog();
        NetWork.getDisplayDetail(id, type, new ApiSubscriber<NetResult<DisplayInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<DisplayInfo> result) {
                getV().dismissLoadingDialog();
                // Only code 200 hands data to the view; any other code shows the server message
                // instead. The loading dialog is dismissed in both callbacks.
                if (result.code == 200) {
                    getV().initDisplayData(result.data);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void submit(int id, int type, String row_id, String cash_config, String sd_cash_config, String startTime, String endTime) {
        NetWork.attendDisplay(id, type, row_id, cash_config, sd_cash_config, startTime, endTime, new ApiSubscriber<NetResult<OrderResult>>() {

            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getLocalizedMessage());
                // A network failure passes null while a server rejection passes result.message, so
                // attendFail must accept a null message.
                getV().attendFail(null);
            }

            @Override
            public void onNext(NetResult<OrderResult> result) {
                if (result.code == 200) {
                    getV().subResult(result.data);
                } else {
                    getV().attendFail(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void addCashModel(List<ModelcashphaseBean> cashphaseBeans, int type, int num, String firstDate, int days, boolean isAddMonth) {
        // The list must hold at least one phase, because the last one is read with size - 1 and an
        // empty list would throw.
        int size = cashphaseBeans.size();
        final ArrayList<ModelcashphaseBean> addBeans = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        // The Calendar starts at firstDate, parsed as yyyy-MM-dd. Each loop step advances it
        // before a phase reads it, so the first new phase falls one step after firstDate.
        long time = TimeUtils.convertTimeToLong(firstDate, "yyyy-MM-dd");
        cal.setTimeInMillis(time);
        // Every phase made in this call shares this seconds value, and getModelCashBean appends
        // "-i" to keep them apart.
        long id = System.currentTimeMillis() / 1000;

        ModelcashphaseBean lastBean = cashphaseBeans.get(size - 1);
        // In both branches the old last phase loses isLast, because the final generated phase
        // takes that flag over.
        if (type == 1) {
            lastBean.isLast = false;

            addCash(num, days, isAddMonth, size, addBeans, cal, id, null);
        } else {
            lastBean.isLast = false;
            List<BaseNode> child = lastBean.sub;
            if (child != null && child.size() > 0) {
                // Only this path copies goods, remark and total_amount from the last phase into
                // each new phase.
                addCash(num, days, isAddMonth, size, addBeans, cal, id, child, lastBean);
            } else {
                // The addCash overload called here does not read lastBean, so the new phases get
                // empty goods, as with type 1.
                addCash(num, days, isAddMonth, size, addBeans, cal, id, lastBean);
            }
        }

        // The new phases are appended only after the loop, so the original size stays valid for
        // numbering while they are built.
        cashphaseBeans.addAll(addBeans);
        getV().updateView(cashphaseBeans);
    }

    public final void addCash(int num, int days, boolean isAddMonth, int size, ArrayList<ModelcashphaseBean> addBeans, Calendar cal, long id, ModelcashphaseBean lastBean) {
        // Month mode steps one calendar month per phase. Day mode steps days per phase, so days 7
        // and num 3 give firstDate+7, +14 and +21.
        if (isAddMonth) {
            for (int i = 0; i < num; i++) {
                cal.add(Calendar.MONTH, 1);
                newCashModel(size, addBeans, cal, id, i, num);
            }
        } else {
            for (int i = 0; i < num; i++) {
                cal.add(Calendar.DAY_OF_YEAR, days);
                newCashModel(size, addBeans, cal, id, i, num);
            }
        }
    }

    public final void addCash(int num, int days, boolean isAddMonth, int size, ArrayList<ModelcashphaseBean> addBeans, Calendar cal, long id, List<BaseNode> child, ModelcashphaseBean lastBean) {
        if (isAddMonth) {
            for (int i = 0; i < num; i++) {
                cal.add(Calendar.MONTH, 1);
                newCashModel(size, addBeans, cal, id, i, child, num, lastBean);
            }
        } else {
            for (int i = 0; i < num; i++) {
                cal.add(Calendar.DAY_OF_YEAR, days);
                newCashModel(size, addBeans, cal, id, i, child, num, lastBean);
            }
        }
    }

    public final void newCashModel(int size, ArrayList<ModelcashphaseBean> addBeans, Calendar cal, long id, int i, int num) {
        ModelcashphaseBean phase = getModelCashBean(size, cal, id, i, num);
        // Here goods_info is an empty list, and it is set before setSub is called.
        phase.goods_info = new ArrayList<>();
        phase.setSub();
        addBeans.add(phase);
    }

    public final void newCashModel(int size, ArrayList<ModelcashphaseBean> addBeans, Calendar cal, long id, int i, List<BaseNode> child, int num, ModelcashphaseBean lastBean) {
        ModelcashphaseBean phase = getModelCashBean(size, cal, id, i, num);

        if (gson == null) {
            gson = GsonFactory.getSingletonGson();
        }

        ArrayList<DisplayGoods> list = new ArrayList<>();

        // Nodes that are not DisplayGoods are skipped. Each kept item becomes a new DisplayGoods,
        // so later edits to a new phase's goods do not touch the last phase's objects.
        for (BaseNode node : child) {
            if (node instanceof DisplayGoods) {
                DisplayGoods displayGoods = (DisplayGoods) node;
                DisplayGoods copy = new DisplayGoods();
                copy.money = displayGoods.money;

                // arr_unit is copied by a JSON round trip so that unit objects are not shared. The
                // other fields are assigned as they are.
                String unitsJson = gson.toJson(displayGoods.arr_unit);
                List<DisplayGoodsUnit> units = gson.fromJson(unitsJson, new TypeToken<List<DisplayGoodsUnit>>() {
                }.getType());
                copy.arr_unit = units;

                copy.goods_id = displayGoods.goods_id;
                copy.goods_name = displayGoods.goods_name;
                copy.goods_imgs = displayGoods.goods_imgs;
                copy.specs = displayGoods.specs;
                copy.total = displayGoods.total;
                list.add(copy);
            }
        }

        // When lastBean is given, remark and total_amount carry over from it; from addCashModel it
        // is never null on this path.
        if (lastBean != null) {
            phase.remark = lastBean.remark;
            phase.total_amount = lastBean.total_amount;
        }

        phase.goods_info = list;
        phase.setSub();
        addBeans.add(phase);
    }

    public final ModelcashphaseBean getModelCashBean(int size, Calendar cal, long id, int i, int num) {
        ModelcashphaseBean phase = new ModelcashphaseBean();
        // For example, id 1000 with i 2 gives "1000-2", which is unique within one call.
        phase.id = id + "-" + i;

        long time = cal.getTimeInMillis();
        phase.time = time;
        phase.time_text = Kits.Date.getYmd(time);

        // Numbering continues from the existing list: with size 3, i 0 yields 第4期 and i 1 yields
        // 第5期.
        phase.title = "第" + (size + i + 1) + "期";
        // Only the final phase of the batch, where i equals num - 1, is marked as last.
        if (i == num - 1) {
            phase.isLast = true;
        }
        return phase;
    }
}
