/*
 * Shows the manager settings in a RecyclerView and sends each edit to the server through
 * NetWork.setManagerConfig. The "rel_user" key goes through setUserRelList instead. The local
 * FlagBean changes only after a successful reply. setData may run before or after initData: the
 * list is kept in the manager field and handed to the adapter by whichever call comes second.
 * initListener sends row-child clicks to a switch, a spinner, a two-time picker or a user or stock
 * chooser dialog, and the adapter callback handles nested options and switches. Requests end by
 * dismissing the loading dialog and are bound to the fragment lifecycle.
 */
package com.bradelor.manager.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.TwoPickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TwoTimePickerView;
import com.bradelor.manager.adapter.ManagerAdapter;
import com.bradelor.manager.adapter.ManagerChoseStockAdapter;
import com.bradelor.manager.adapter.ManagerChoseUserAdapter;
import com.bradelor.manager.adapter.ManagerPrintAdapter;
import com.bradelor.manager.bean.ManagerConfig;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ManagerFragment extends XLazyFragment {

    @BindView(R.id.rcv)
    public RecyclerView rcv;

    /**
     * Holds the list so initData can give it to the adapter when setData ran before the view
     * existed.
     */
    public List<ManagerConfig.FlagBean> manager;
    public ManagerAdapter mAdapter;
    /**
     * The chooser adapters are created once in initData and reused by every dialog opened from the
     * rows.
     */
    public ManagerChoseUserAdapter userAdapter;
    public ManagerChoseStockAdapter stockAdapter;

    public static ManagerFragment newInstance() {
        Bundle args = new Bundle();
        ManagerFragment fragment = new ManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ManagerAdapter();
        rcv.setAdapter(mAdapter);
        // manager is still null here if setData has not been called yet; setData then fills the
        // adapter later.
        mAdapter.setNewInstance(manager);

        userAdapter = new ManagerChoseUserAdapter();
        stockAdapter = new ManagerChoseStockAdapter();
    }

    /**
     * Always stores the list, and pushes it into the adapter only once initData has created it.
     */
    public void setData(List<ManagerConfig.FlagBean> flagBeans) {
        manager = flagBeans;
        if (mAdapter != null)
            mAdapter.setNewInstance(flagBeans);
    }

    @Override
    public void initListener() {
        // Chooses the action by the id of the clicked child view; item is the FlagBean of the
        // clicked row.
        mAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            ManagerConfig.FlagBean item = mAdapter.getItem(position);

            if (view.getId() == R.id.iv_img) {
                clickTurn(position, item);
            } else if (view.getId() == R.id.tv_stock) {
                // A non-empty option_key2 makes the stock field open a multi-select warehouse
                // dialog. Otherwise the same view opens a single-choice spinner over item.option.
                if (!TextUtils.isEmpty(item.option_key2)) {//仓库
                    new ChoseStockDialog()
                            .setFragmentManager(getChildFragmentManager())
                            .setTitle("选择仓库")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .setShowTvSearch(false)
                            .setBaseAdapter(stockAdapter)
                            .setUserList(item.option)
                            .setIds(item.list)
                            .setSearchCallBack(s -> {})
                            .setISelItemCallBack(drivers -> submitStocks(drivers, item))
                            .show();
                } else
                    showSpinner(view, position, item);
            } else if (view.getId() == R.id.tv_edit) {
                // User type 3 is passed only for the clear_user and change_price_m_user keys, and
                // 0 for every other key; item.list preselects the current ids.
                new ChoseUserDialog()
                        .setFragmentManager(getChildFragmentManager())
                        .setTitle("选择员工")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setShowTvSearch(true)
                        .setBaseAdapter(userAdapter)
                        .setUserType(item.key.equals("clear_user") || item.key.equals("change_price_m_user") ? 3 : 0)
                        .setIds(item.list)
                        .setSearchCallBack(s -> {})
                        .setISelItemCallBack(drivers -> submit(drivers, item))
                        .show();
            } else if (view.getId() == R.id.tv_stock1) {
                showSpinner1(view, position, item);
            } else if (view.getId() == R.id.tv_stock2) {
                showTimer(view, position, item);
            }
        });

        // Callback from the nested adapters inside rows. For ManagerPrintAdapter items, a non-null
        // text view means a typed value and a null one means a pick from the option list. Other
        // adapters hold FlagBeans, handled below.
        mAdapter.setCallBack((bAdapter, pos, rcv, text, baseAdapter, optionIndex) -> {
            showLoadingDialog();
            if (bAdapter instanceof ManagerPrintAdapter) {
                ManagerConfig.Config item = ((ManagerPrintAdapter) bAdapter).getItem(pos);
                if (text != null) {
                    // Saves the typed text under the option's key and redraws only the nested row;
                    // the text is not stored in the item.
                    NetWork.setManagerConfig(item.key, text.getText().toString(), new ApiSubscriber<NetResult>() {
                        @Override
                        public void onNext(NetResult netResult) {
                            dismissLoadingDialog();
                            if (netResult.isSuccess()) {
                                ListUtils.notifyItemChanged(rcv, bAdapter, pos);
                            } else {
                                showMsg(netResult.message);
                            }
                        }

                        @Override
                        public void onFail(NetError error) {
                            getFailInfo(error);
                            dismissLoadingDialog();
                        }
                    }, bindToLifecycle());
                } else
                    NetWork.setManagerConfig(item.bean.key, item.id, new ApiSubscriber<NetResult>() {
                        @Override
                        public void onNext(NetResult netResult) {
                            dismissLoadingDialog();
                            if (netResult.isSuccess()) {
                                // On success the options act like radio buttons: only the one
                                // whose id equals the chosen id stays checked. For example,
                                // choosing id "2" among "1", "2" and "3" leaves just "2" checked.
                                for (ManagerConfig.Config checkedItem : ((ManagerPrintAdapter) bAdapter).getData()) {
                                    if (checkedItem.id.equals(item.id))
                                        checkedItem.isCheck = true;
                                    else
                                        checkedItem.isCheck = false;
                                }

                                // Redraws the outer row at optionIndex in the fragment's list so
                                // the parent row shows the new choice.
                                ListUtils.notifyItemChanged(mAdapter.getRecyclerView(), baseAdapter, optionIndex);
                            } else {
                                showMsg(netResult.message);
                            }
                        }

                        @Override
                        public void onFail(NetError error) {
                            getFailInfo(error);
                            dismissLoadingDialog();
                        }
                    }, bindToLifecycle());
                // Returns here so a print option is never cast to FlagBean below.
                return;
            }

            ManagerConfig.FlagBean item = (ManagerConfig.FlagBean) bAdapter.getItem(pos);
            // A non-null nested list marks a switch, whose value flips between 0 and 1.
            if (rcv != null) {
                // (value + 1) % 2 flips 0 to 1 and 1 to 0; for example "1" gives 2 % 2 = 0.
                int chosed = (StringUtils.toInt(item.value) + 1) % 2;
                NetWork.setManagerConfig(item.key, "" + chosed, new ApiSubscriber<NetResult>() {
                    @Override
                    public void onNext(NetResult netResult) {
                        dismissLoadingDialog();
                        if (netResult.isSuccess()) {
                            // The value changes only after the server accepts it, so a failed
                            // request leaves the switch as it was.
                            item.value = "" + chosed;
                            ListUtils.notifyItemChanged(rcv, bAdapter, pos);
                        } else {
                            showMsg(netResult.message);
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        getFailInfo(error);
                        dismissLoadingDialog();
                    }
                }, bindToLifecycle());
            } else
                NetWork.setManagerConfig(optionIndex == -1 ? item.option_key : item.key, optionIndex == -1 ? item.option_value : item.value, new ApiSubscriber<NetResult>() {
                    @Override
                    public void onNext(NetResult netResult) {
                        dismissLoadingDialog();
                        if (netResult.isSuccess()) {
                            showMsg("修改成功");
                        } else {
                            showMsg(netResult.message);
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        getFailInfo(error);
                        dismissLoadingDialog();
                    }
                }, bindToLifecycle());
        });
    }

    /**
     * Holds the current popup so the item listener can dismiss it; each showSpinner or
     * showSpinner1 call replaces it.
     */
    public SpinerPopWindow spinner;

    /**
     * Single-choice popup over item.option, as wide as the clicked view. The clicked text changes
     * at once, but item.show and item.option_value change only after the server accepts config.id
     * under option_key.
     */
    public final void showSpinner(View view, int pos, ManagerConfig.FlagBean item) {
        (spinner = new SpinerPopWindow<ManagerConfig.Config>(context, item.option, (parent, itemView, position, id) -> {
            ManagerConfig.Config config = item.option.get(position);
            ((TextView) view).setText(config.toString());
            spinner.dismiss();
            NetWork.setManagerConfig(item.option_key, config.id, new ApiSubscriber<NetResult>() {
                @Override
                public void onNext(NetResult netResult) {
                    dismissLoadingDialog();
                    if (netResult.isSuccess()) {
                        item.show = config.toString();
                        item.option_value = config.id;
                        ListUtils.notifyItemChanged(rcv, mAdapter, pos);
                    } else {
                        showMsg(netResult.message);
                    }
                }

                @Override
                public void onFail(NetError error) {
                    getFailInfo(error);
                    dismissLoadingDialog();
                }
            }, bindToLifecycle());
        })).setWidth(view.getWidth());
        spinner.show(view);
    }

    /**
     * The picker is built once, and its callback reads timeItem and timePos from fields. Each
     * showTimer call therefore rebinds them to the row being edited rather than the row captured
     * on the first build.
     */
    public TwoTimePickerView timePv;
    private ManagerConfig.FlagBean timeItem;
    private int timePos;

    public final void showTimer(View view, int pos, ManagerConfig.FlagBean item) {
        Calendar selectedDate1 = Calendar.getInstance();//系统当前时间
        // Parses the stored HH:mm start time; if parsing throws, the calendar keeps the current
        // time.
        try {
            selectedDate1.setTime(Kits.Date.stringToDate(item.option_value1, "HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar selectedDate2 = Calendar.getInstance();//系统当前时间
        try {
            selectedDate2.setTime(Kits.Date.stringToDate(item.option_value2, "HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        timeItem = item;
        timePos = pos;
        if (timePv == null) {
            timePv = new TwoPickerUtils()
                    .setStartDate(null)
                    .setEndDate(null)
                    .setSelectDate(selectedDate1)
                    .setTwoSelectDate(selectedDate2)
                    .showBottom(true)
                    .initTimePicker(context, (startTime, endTime, v) -> {
                        //保存后台
                        setTime(timeItem.option_key1, startTime, timePos, timeItem, 1);
                        // Start and end are saved by two separate requests under option_key1 and
                        // option_key2, and each is written to the item only on its own success.
                        setTime(timeItem.option_key2, endTime, timePos, timeItem, 2);
                    });
        }
        // Both times are set again on every opening, because the reused picker would otherwise
        // show the previous row's times.
        timePv.setDate(selectedDate1);
        timePv.setTwoDate(selectedDate2);
        timePv.show();
    }

    /**
     * Saves one time value. Type 1 writes option_value1 and any other type writes option_value2,
     * then the whole list is redrawn.
     */
    public final void setTime(String key, String date, int pos, ManagerConfig.FlagBean item, int type) {
        NetWork.setManagerConfig(key, date, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    if (type == 1)
                        item.option_value1 = date;
                    else
                        item.option_value2 = date;
                    ListUtils.notifyDataSetChanged(rcv, mAdapter);
                } else {
                    showMsg(netResult.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
                dismissLoadingDialog();
            }
        }, bindToLifecycle());
    }

    /**
     * Works like showSpinner but over option2: it saves under option_key2 and writes show1 and
     * option_value2.
     */
    public final void showSpinner1(View view, int pos, ManagerConfig.FlagBean item) {
        (spinner = new SpinerPopWindow<ManagerConfig.Config>(context, item.option2, (parent, itemView, position, id) -> {
            ManagerConfig.Config config = item.option2.get(position);
            ((TextView) view).setText(config.toString());
            spinner.dismiss();
            NetWork.setManagerConfig(item.option_key2, config.id, new ApiSubscriber<NetResult>() {
                @Override
                public void onNext(NetResult netResult) {
                    dismissLoadingDialog();
                    if (netResult.isSuccess()) {
                        item.show1 = config.toString();
                        item.option_value2 = config.id;
                        ListUtils.notifyItemChanged(rcv, mAdapter, pos);
                    } else {
                        showMsg(netResult.message);
                    }
                }

                @Override
                public void onFail(NetError error) {
                    getFailInfo(error);
                    dismissLoadingDialog();
                }
            }, bindToLifecycle());
        })).setWidth(view.getWidth());
        spinner.show(view);
    }


    public final void clickTurn(int pos, ManagerConfig.FlagBean item) {
        // A value of 0 becomes 1 and every other value becomes 0.
        int chosed = StringUtils.toInt(item.value) == 0 ? 1 : 0;

        showLoadingDialog();
        NetWork.setManagerConfig(item.key, "" + chosed, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    item.value = "" + chosed;
                    ListUtils.notifyItemChanged(rcv, mAdapter, pos);
                } else {
                    showMsg(netResult.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
                dismissLoadingDialog();
            }
        }, bindToLifecycle());
    }

    /**
     * Receives the chooser's result and counts only drivers marked isChosed; a null list sends
     * nothing.
     */
    public final void submit(ArrayList<DriverBean> drivers, ManagerConfig.FlagBean item) {
        if (drivers != null) {
            // rel_user sends the chosen user ids as a JSON array, for example [3,7], through
            // setUserRelList rather than as a config value.
            if (item.key.equals("rel_user")) {
                List<Integer> list = new ArrayList<>();
                for (DriverBean config : drivers) {
                    if (config.isChosed)
                        list.add(StringUtils.toInt(config.user_id));
                }

                NetWork.setUserRelList(GsonFactory.getSingletonGson().toJson(list), new ApiSubscriber<NetResult>() {
                    @Override
                    public void onNext(NetResult netResult) {
                        dismissLoadingDialog();
                        if (netResult.isSuccess()) {
                            showMsg("修改成功");
                            item.list = list;
                            // Row text becomes desc plus the count; with two users chosen it reads
                            // desc + "：2人".
                            item.text = item.desc + "：" + list.size() + "人";
                            ListUtils.notifyDataSetChanged(rcv, mAdapter);
                        } else {
                            showMsg(netResult.message);
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        getFailInfo(error);
                        dismissLoadingDialog();
                    }
                }, bindToLifecycle());

            } else {
                // Other keys send the chosen ids as one comma-separated string.
                StringBuilder ids = new StringBuilder();
                List<Integer> list = new ArrayList<>();
                for (DriverBean config : drivers) {
                    if (config.isChosed) {
                        ids.append(config.user_id).append(",");
                        list.add(StringUtils.toInt(config.user_id));
                    }
                }
                // Drops the trailing comma, so "3,7," becomes "3,7". With nothing chosen, ids
                // stays empty and an empty string is sent.
                if (ids.length() > 1)
                    ids = ids.deleteCharAt(ids.length() - 1);

                // For the six listed flag_ keys the ids go under option_key and the count goes
                // into option_value. Every other key uses its own key and writes the count into
                // text.
                NetWork.setManagerConfig(item.key.equals("flag_carport_apply") || item.key.equals("flag_order_follow")
                        || item.key.equals("flag_base_apply") || item.key.equals("flag_cash_order") || item.key.equals("flag_photo") || item.key.equals("flag_order_apply") ? item.option_key : item.key, ids.toString(), new ApiSubscriber<NetResult>() {
                    @Override
                    public void onNext(NetResult netResult) {
                        dismissLoadingDialog();
                        if (netResult.isSuccess()) {
                            showMsg("修改成功");
                            item.list = list;
                            if (item.key.equals("flag_carport_apply") || item.key.equals("flag_order_follow")
                                    || item.key.equals("flag_base_apply") || item.key.equals("flag_cash_order") || item.key.equals("flag_photo") || item.key.equals("flag_order_apply"))
                                item.option_value = "" + list.size() + "人";
                            else
                                item.text = item.desc + "：" + list.size() + "人";
                            ListUtils.notifyDataSetChanged(rcv, mAdapter);
                        } else {
                            showMsg(netResult.message);
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        getFailInfo(error);
                        dismissLoadingDialog();
                    }
                }, bindToLifecycle());
            }

        }
    }

    /**
     * Sends the checked warehouse ids, comma-separated, under option_key. On success it stores
     * them in list and puts a fixed label in show.
     */
    public final void submitStocks(List<ManagerConfig.Config> config, ManagerConfig.FlagBean flagBean) {
        if (config != null) {
            StringBuilder ids = new StringBuilder();
            List<Integer> list = new ArrayList<>();
            for (ManagerConfig.Config item : config) {
                if (item.isCheck) {
                    ids.append(item.id).append(",");
                    list.add(StringUtils.toInt(item.id));
                }
            }
            // Removes the trailing comma; a single id "5," becomes "5".
            if (ids.length() > 1)
                ids = ids.deleteCharAt(ids.length() - 1);

            NetWork.setManagerConfig(flagBean.option_key, ids.toString(), new ApiSubscriber<NetResult>() {
                @Override
                public void onNext(NetResult netResult) {
                    dismissLoadingDialog();
                    if (netResult.isSuccess()) {
                        showMsg("修改成功");
                        flagBean.list = list;
                        flagBean.show = "限定退货仓库";
                        ListUtils.notifyDataSetChanged(rcv, mAdapter);
                    } else {
                        showMsg(netResult.message);
                    }
                }

                @Override
                public void onFail(NetError error) {
                    getFailInfo(error);
                    dismissLoadingDialog();
                }
            }, bindToLifecycle());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manager;
    }

    @Override
    public Object newP() {
        // No presenter is created for this fragment.
        return null;
    }

}
