/*
 * Loads the manager configuration from the network and flattens it into three lists for
 * ManagerActivity. The first list holds the auto and pre sections, the second holds the share and
 * flag sections, and the third holds everything else. Each non-empty section starts with a header
 * FlagBean of type 1 and is followed by its rows. initList and initOtherList change the loaded
 * rows in place, setting each row's layout type, sort order, show/show1 text and option check
 * state. getConfig shows a loading dialog and dismisses it on both outcomes, and calls initData
 * only on a successful result; initData ends by handing the lists to the view.
 */
package com.bradelor.manager.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.manager.bean.ManagerConfig;
import com.bradelor.manager.bean.ManagerConfig.FlagBean;
import com.bradelor.manager.view.ManagerActivity;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ManagerPresent extends XPresent<ManagerActivity> {
    public void getConfig() {
        getV().showLoadingDialog();
        NetWork.getManagerConfig(new ApiSubscriber<NetResult<ManagerConfig>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<ManagerConfig> config) {
                getV().dismissLoadingDialog();
                // On an unsuccessful result only the message is shown and the view receives no
                // data.
                if (config.isSuccess()) {
                    initData(config.data);
                } else {
                    getV().showMsg(config.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The rows handed to the view are the loaded objects themselves, changed in place; running
     * this twice on the same config would repeat every string change.
     */
    public final void initData(ManagerConfig config) {
        List<ManagerConfig.FlagBean> titleData = new ArrayList<>();
        List<ManagerConfig.FlagBean> flagData = new ArrayList<>();
        List<ManagerConfig.FlagBean> otherData = new ArrayList<>();

        List<FlagBean> auto = config.auto_auto;
        if (auto != null && auto.size() > 0) {
            ManagerConfig.FlagBean bean = new ManagerConfig.FlagBean();
            bean.type = 1;
            bean.text = "自动审核";
            // The header is added before initList runs, so it stays even if initList removes every
            // row for having empty text.
            titleData.add(bean);

            // Numbering restarts at 1 for each section, because each call to initList keeps its
            // own counter.
            initList(auto);
            titleData.addAll(auto);
        }

        List<FlagBean> pre = config.pre;
        if (pre != null && pre.size() > 0) {
            ManagerConfig.FlagBean bean = new ManagerConfig.FlagBean();
            bean.type = 1;
            bean.text = "预订单审核设置";
            titleData.add(bean);

            initList(pre);
            titleData.addAll(pre);
        }

        List<FlagBean> share = config.share;
        if (share != null && share.size() > 0) {
            ManagerConfig.FlagBean bean = new ManagerConfig.FlagBean();
            bean.type = 1;
            bean.text = "业务资源共享";
            flagData.add(bean);

            initList(share);
            flagData.addAll(share);
        }

        List<FlagBean> bus = config.flag;
        if (bus != null && bus.size() > 0) {
            ManagerConfig.FlagBean bean = new ManagerConfig.FlagBean();
            bean.type = 1;
            bean.text = "业务规范";
            flagData.add(bean);

            initList(bus);
            flagData.addAll(bus);
        }
        //==============other
        List<FlagBean> other = config.other;
        // config.other must not be null, because it is iterated and added without a check.
        initOtherList(other);
        otherData.addAll(other);

        // Type 4 rows carry their sub-settings in photo. This row and the one below are always
        // added, even when their source lists are null.
        ManagerConfig.FlagBean bean = new ManagerConfig.FlagBean();
        bean.type = 4;
        bean.text = "拍照水印显示：";
        bean.photo = config.photo;
        otherData.add(bean);

        final ManagerConfig.FlagBean promote_rate = new ManagerConfig.FlagBean();
        promote_rate.type = 4;
        promote_rate.text = "奖品成本计入毛利：";
        promote_rate.photo = config.promote_rate;
        promote_rate.desc = "默认开启，关闭后，该销售类型的商品毛利为0";
        otherData.add(promote_rate);

        List<FlagBean> print = config.print_dzx;
        // Needs at least two entries. Example with 4 entries: entry 2 becomes the selectable row
        // and is added first, entry 3 only supplies the unit value, and entries 0 and 1 follow in
        // order.
        if (print != null && print.size() > 1) {
            FlagBean demo = print.get(print.size() - 2);
            demo.type = 6;
            List<ManagerConfig.Config> depot = demo.option;
            if (depot != null && depot.size() > 0) {
                for (ManagerConfig.Config wp : depot) {
                    wp.bean = demo;//保存原始数据
                    // Marks as checked the option whose id equals the row value; each option id
                    // must be non-null.
                    if (wp.id.equals(demo.value)) {
                        wp.isCheck = true;
                    } else {
                        wp.isCheck = false;
                    }
                }

                //最后一个选项带上最后一项的值
                final ManagerConfig.Config wp = depot.get(depot.size() - 1);
                wp.keys = print.get(print.size() - 1).value;
                // The " 单位：" suffix is appended to the stored name itself.
                wp.name += " 单位：";
            }

            otherData.add(demo);

            // Stops two short of the end, because the last two entries were already handled above.
            for (int i = 0; i < print.size() - 2; i++) {
                FlagBean print_dzx = print.get(i);
                print_dzx.type = 6;
                print_dzx.is_normal = 1;
                depot = print_dzx.option;
                if (depot != null && depot.size() > 0) {
                    for (ManagerConfig.Config wp : depot) {
                        wp.bean = print_dzx;//保存原始数据
                        if (wp.id.equals(print_dzx.value)) {
                            wp.isCheck = true;
                        } else {
                            wp.isCheck = false;
                        }
                    }
                }
                otherData.add(print_dzx);
            }

            // The return-type row is added only when print_dzx has two or more entries.
            ManagerConfig.FlagBean allow = new ManagerConfig.FlagBean();
            allow.type = 4;
            allow.text = "允许手机端使用的退货方式：";
            allow.photo = config.return_type;
            allow.is_normal = 2;
            otherData.add(allow);
        }

        // Both single rows use layout 5 and, when present, come last in the third list.
        final ManagerConfig.FlagBean file = config.flag_print_auth;
        if (file != null) {
            file.type = 5;
            otherData.add(file);
        }

        final ManagerConfig.FlagBean bir = config.flag_birthday;
        if (bir != null) {
            bir.type = 5;
            otherData.add(bir);
        }

        getV().setData(titleData, flagData, otherData);
    }

    /**
     * Removes rows with empty text and numbers the kept rows from 1. For example, rows [A, "", B]
     * leave A with sort 1 and B with sort 2. It then sets each row's layout from its key and
     * option fields, so key must be non-null for every kept row.
     */
    public final void initList(List<FlagBean> auto) {
        int index = 1;
        // Uses the iterator's remove so that rows can be dropped during the loop without a
        // ConcurrentModificationException.
        for (Iterator<FlagBean> it = auto.iterator(); it.hasNext(); ) {
            FlagBean item = it.next();
            if (TextUtils.isEmpty(item.text)) {
                it.remove();//删除文字为空的
                continue;
            }
            item.sort = index;

            List<ManagerConfig.Config> depot = item.option;
            if (item.key.equals("flag_carport_apply")
                    || item.key.equals("flag_base_apply")
                    || item.key.equals("flag_order_follow")
                    || item.key.equals("flag_cash_order")
                    || item.key.equals("flag_photo")
                    || item.key.equals("flag_order_apply")) {//预订单审核设置
                // For keys not matched here or in the branches below, the row keeps its loaded
                // type unless the option_key2 or sign-distance cases set one.
                item.type = 8;
            } else if (item.key.equals("flag_sign_time")) {//签到时间
                item.type = 11;
            } else if (item.key.equals("flag_edit_pwd")) {//编辑密码
                item.type = 12;
            } else {
                // When option_key2 is set, the row shows a second option list: show1 takes the
                // option2 entry matching option_value2, and option_value becomes a multi-select
                // list of ints.
                if (!TextUtils.isEmpty(item.option_key2)) {
                    item.type = 7;
                    depot = item.option2;
                    if (depot != null && depot.size() > 0) {
                        for (ManagerConfig.Config wp : depot) {
                            if (wp.id.equals(item.option_value2)) {
                                // If several options match, the last one wins; if none match,
                                // show1 keeps its loaded value.
                                item.show1 = wp.toString();
                            }
                        }
                    }
                    //逗号分隔的值转成整数列表
                    if (!TextUtils.isEmpty(item.option_value)) {
                        List<Integer> select = new ArrayList<>();
                        // Example: option_value "3,5" gives list [3, 5], with each part converted
                        // by StringUtils.toInt.
                        String[] sp = item.option_value.split(",");
                        for (String smd : sp) {
                            select.add(StringUtils.toInt(smd));
                        }

                        item.list = select;
                    }
                } else {
                    if (!TextUtils.isEmpty(item.option_key)
                            && item.option_key.equals("flag_sign_distance")) {//签到距离
                        item.type = 10;
                    }
                    // This also fills show for the sign-distance row, which has just been given
                    // type 10.
                    if (depot != null && depot.size() > 0) {
                        for (ManagerConfig.Config wp : depot) {
                            if (wp.id.equals(item.option_value)) {
                                item.show = wp.toString();
                            }
                        }
                    }
                }
            }
            index++;
        }
    }

    /**
     * Assigns layouts to the other section in priority order. Rows with is_normal set are handled
     * first, then by text, then by option_key. A row that matches nothing is dropped only when
     * both text and value are empty; otherwise it becomes a type 2 row.
     */
    public final void initOtherList(List<FlagBean> auto) {
        for (Iterator<FlagBean> it = auto.iterator(); it.hasNext(); ) {
            FlagBean bean = it.next();

            if (bean.is_normal == 1) {
                bean.type = 5;
                List<ManagerConfig.Config> depot = bean.option;
                if (depot != null && depot.size() > 0) {
                    for (ManagerConfig.Config wp : depot) {
                        if (wp.id.equals(bean.option_value)) {
                            bean.show = wp.toString();
                        }
                    }
                }
            } else if (bean.is_normal == 2) {
                // Rows with is_normal 2 keep their loaded type and text unchanged.
                continue;
            } else if (bean.text != null && bean.text.contains("距离")) {//按"几"拆成标题和说明
                // The text must contain 几; for example "A几B" gives text "A" and desc "B". Without
                // 几, split returns one element and s[1] throws an index error.
                String[] s = bean.text.split("几");
                bean.text = s[0];
                bean.desc = s[1];
                bean.type = 3;
            } else if (bean.option_key != null && (bean.option_key.equals("single_money_type") || bean.option_key.equals("total_money_type"))) {//单项打印金额设置,总计打印金额设置
                bean.type = 5;
                List<ManagerConfig.Config> depot = bean.option;
                if (depot != null && depot.size() > 0) {
                    for (ManagerConfig.Config wp : depot) {
                        if (wp.id.equals(bean.option_value)) {
                            bean.show = wp.toString();
                        }
                    }
                }
            } else if (bean.option_key != null && bean.option_key.equals("money_sign")) {//金额符号
                bean.type = 9;
            } else if (bean.option_key != null && bean.option_key.equals("goods_sort")) {//商品排序
                bean.type = 6;
                // Setting is_normal to 1 along with type 6 matches how the print_dzx rows are set
                // up in initData.
                bean.is_normal = 1;
                List<ManagerConfig.Config> depot = bean.option;
                if (bean.option != null && bean.option.size() > 0) {
                    for (ManagerConfig.Config wp : depot) {
                        wp.bean = bean;//保存原始数据
                        if (wp.id.equals(bean.value)) {
                            wp.isCheck = true;
                        } else {
                            wp.isCheck = false;
                        }
                    }
                }
            } else {
                if (TextUtils.isEmpty(bean.text) && TextUtils.isEmpty(bean.value)) {
                    it.remove();//删除文字为空的
                    continue;
                }
                // Prefixes the row text with its desc, so running this again on the same row adds
                // the prefix a second time.
                bean.text = bean.desc + "：" + bean.text;
                bean.type = 2;
            }
        }
    }
}
