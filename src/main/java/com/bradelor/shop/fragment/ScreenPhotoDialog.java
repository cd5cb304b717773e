/*
 * A filter dialog for a photo list: the user picks one user from a drop-down, one or more photo
 * types from a checkable list and a start-then-end date range, and Search hands all of these back
 * through the registered callback. initData binds the views and routes every click to onClick.
 * setScreen preloads earlier filter values, and initView shows them and builds the time picker.
 * The dates, label texts and ids are shared state written by the picker, the drop-down and
 * getTypes, and read together when Search is pressed. setUsers and setTypes supply the choices.
 */
package com.bradelor.shop.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.BasePopDialog;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.shop.IScreenPhotoCallBcak;
import com.bradelor.shop.adapter.ChoseTypeAdapter;
import com.bradelor.shop.bean.PhotoTypeBean;
import com.bradelor.shop.bean.PhotoUserBean;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScreenPhotoDialog extends BasePopDialog implements View.OnClickListener {
    public TextView tvType, tvUser;
    public TextView tvTime;
    public Button btnCancel, btnSearch;
    /**
     * 1 while the picker is choosing the start date, 2 once the start is set and the same picker
     * has reopened for the end date; -1 until the time label is first tapped.
     */
    public int clickPos = -1;
    public TimePickerView pvTime;
    public Date startDate;
    public Date endDate;
    public IScreenPhotoCallBcak callBcak;
    public SpinerPopWindow spUser;
    public View llType;
    public List<PhotoUserBean> users;
    public ChoseTypeAdapter mAdapter;
    public String userId, userName;//用户id
    public List<PhotoTypeBean> types;
    public String startTime;
    public String endTime;
    public String type;//类型id
    public String typeName;//类型
    public ScreenPhotoDialog(Context context) {
        super(context);
    }

    @Override
    public void initData(View rootView) {
        tvUser = rootView.findViewById(R.id.tv_user);
        tvType = rootView.findViewById(R.id.tv_type);
        tvTime = rootView.findViewById(R.id.tv_time);
        btnCancel = rootView.findViewById(R.id.btn_cancel);
        btnSearch = rootView.findViewById(R.id.btn_search);
        llType = rootView.findViewById(R.id.ll_type);
        // The type list keeps its checked flags in this adapter, so the type dialog and getTypes
        // both work from the same data.
        mAdapter = new ChoseTypeAdapter();

        tvUser.setOnClickListener(this);
        tvType.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    /**
     * 设置全部的筛选内容
     */
    public void setScreen(String startTime, String endTime, String typeId, String userId, Date startDate, Date endDate, String typeName, String userName) {
        // The Date values position the picker when it opens; the string forms are what the label
        // shows and what Search passes on.
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = typeId;
        this.userId = userId;
        this.typeName = typeName;
        this.userName = userName;
        // Fills the labels now if the views are already bound; otherwise initView returns at once.
        initView();
    }

    public final void initView() {
        // tvTime is set only by initData, so this skips all view work until the content view has
        // been bound.
        if (tvTime == null) return;

        tvType.setText(typeName);
        tvUser.setText(userName);
        // A null type name hides the whole type row.
        if (typeName == null) llType.setVisibility(View.GONE);
        if (startTime != null) {
            // Shows start~end, with an empty end side when only the start is known: a start alone
            // shows as start~.
            tvTime.setText(startTime + "~" + (endTime == null ? "" : endTime));
        }
        initTimer();
    }

    public final void initTimer() {
        // One picker, capped at the current moment, serves both ends of the range; clickPos
        // decides which end a pick fills.
        pvTime = new PickerUtils().setEndDate(Calendar.getInstance()).showBottom(true).initTimePicker(mContext, (date, time, v) -> {
            if (clickPos == 1) {
                //开始时间
                startDate = date;
                startTime = time;
                // After the start is picked, the same picker reopens on the saved end date, or on
                // now if there is none. One tap on the label therefore walks through start and
                // then end.
                clickPos = 2;
                tvTime.setText(startTime + "~" + (endTime == null ? "" : endTime));

                Calendar calendar = Calendar.getInstance();
                if (endDate != null) calendar.setTime(endDate);
                pvTime.setDate(calendar);
                pvTime.show();
            } else {
                //结束时间
                endDate = date;
                // Any pick while clickPos is not 1 fills the end date. clickPos stays 2, so later
                // picks made without tapping the label again change only the end.
                endTime = time;
                tvTime.setText(startTime + "~" + endTime);
            }
        });
    }

    public void setScreenPhotoCallBcak(IScreenPhotoCallBcak callBcak) {
        this.callBcak = callBcak;
    }

    @Override
    public int getViewResId() {
        return R.layout.dialog_screen_photo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user:
                //选择用户
                if (spUser == null) {
                    // The drop-down is created once and sized to the user label; its list is
                    // refreshed on every open, so users set later still appear.
                    spUser = new SpinerPopWindow((Activity) mContext, null, onitemclick);
                    spUser.setWidth(tvUser.getWidth());
                }
                spUser.setList(users);
                spUser.showAsDropDown(tvUser);

                break;
            case R.id.tv_type:
                //选择类型
                ChoseOnlyDialog.create(((XActivity) mContext).getSupportFragmentManager())
                        .setTitle("选择类型")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setIChooseResult(choseBeans -> {
                            // The chooser's own result is not used; the checked flags in mAdapter
                            // are read instead, and getTypes updates the label.
                            type = getTypes(mAdapter.getData());
                        })
                        .setRecyclerViewHeight(mContext.getResources().getDimensionPixelSize(R.dimen.height_250))
                        .setBaseAdapter(mAdapter)
                        .show();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.tv_time:
                // Tapping the label always restarts at the start date, opening the picker on the
                // saved start or on now.
                clickPos = 1;
                Calendar calendar = Calendar.getInstance();
                if (startDate != null) calendar.setTime(startDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.btn_search:
                // Sends the current filter state even if nothing was changed; dismiss runs whether
                // or not a callback is set.
                if (callBcak != null)
                    callBcak.screenCallBack(startTime, endTime, type, userId, startDate, endDate, typeName, userName);
                dismiss();
                break;
        }
    }

    /**
     * Returns the checked type ids joined by commas and shows their names in the type label:
     * checked entries with ids 3 and 7 named A and B return 3,7 and show A,B. The first entry acts
     * as the no-filter choice: if it is checked, or nothing is checked, its name is shown and null
     * is returned.
     */
    public final String getTypes(List<PhotoTypeBean> list) {
        if (list.get(0).isCheck) {
            tvType.setText(typeName = list.get(0).type_name);
            return null;
        }
        StringBuilder builder = new StringBuilder();
        StringBuilder stringBuilder = new StringBuilder();
        for (PhotoTypeBean bean : list) {
            if (bean.isCheck) {
                builder.append(bean.id).append(",");
                stringBuilder.append(bean.type_name).append(",");
            }
        }
        if (builder.length() == 0) {
            tvType.setText(typeName = list.get(0).type_name);
            return null;
        }
        // Drops the trailing comma added after the last name, and then after the last id.
        tvType.setText(typeName = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString());
        return builder.deleteCharAt(builder.length() - 1).toString();

    }

    public void setUsers(List<PhotoUserBean> users) {
        this.users = users;
    }

    /**
     * Before initData has created the adapter, only the field is set.
     */
    public void setTypes(List<PhotoTypeBean> list) {
        types = list;
        if (mAdapter != null) {
            mAdapter.setNewInstance(list);
        }
    }

    /**
     * Records the chosen user's id and name for Search and shows the name; pos indexes users, the
     * list the drop-down was last given.
     */
    public AdapterView.OnItemClickListener onitemclick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            PhotoUserBean bean = users.get(pos);
            userId = bean.id;
            userName = bean.user_name;
            tvUser.setText(bean.user_name);
            spUser.dismiss();
        }
    };
}
