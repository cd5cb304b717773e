/*
 * Shows a paged list of share records that can be filtered by date range, user and tag, with
 * swipe-to-refresh and load-more. The presenter fetches each page and calls back into showList or
 * getFail. The filter values live in fields that getData reads on every fetch, so a newly picked
 * filter only applies at the next search, refresh or load-more. The tag and user lists arrive
 * separately through setTagList and setUserList, and the per-item tag dialog does nothing until
 * the tags are in. Tapping a row opens the dialer for that row's phone number, asking for
 * CALL_PHONE first when it is missing.
 */
package com.bradelor.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.home.ShareTagDialog;
import com.bradelor.home.adapter.ShareListAdapter;
import com.bradelor.home.bean.ShareBean;
import com.bradelor.home.present.ShareListPresent;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShareListActivity extends XActivity<ShareListPresent> {

    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_tag)
    public TextView tvTag;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.tv_user)
    public TextView tvUser;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    public ShareListAdapter mAdapter;
    /**
     * Next page to request: showList sets it to the loaded page plus one, so after page 1 arrives
     * a load-more asks for page 2.
     */
    public int mPage=1;
    public ArrayList<BaseBean> tags;
    /**
     * Shared mode flag: 0 and 1 tell the date picker callback which end of the range is being
     * picked; 2 makes the spinner popup show users, and any other value makes it show tags.
     */
    public int mDialogType;
    public TimePickerView pvTime;
    public Date startDate;
    public Date endDate;
    public String startTime;
    public String endTime;
    public ArrayList<User> userList;
    public String userId;
    /**
     * Sent as the tag filter until the user picks a tag from the spinner.
     */
    public int tagId=0;
    /**
     * The tag list in full, as received, backing the tag spinner; tags holds the same entries
     * minus the first one, for the per-item dialog.
     */
    public ArrayList<BaseBean> tagList;
    public SpinerPopWindow spWindow;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("分享记录");

        mAdapter=new ShareListAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        initTimePicker();

        mPage=1;
        // The first page goes out right away, with the default 30-day range built by
        // initTimePicker just above.
        getData(1);
        getP().getShareTag();
        getP().getUserList();
    }

    @Override
    public void initListener() {
        //选择标签
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // tags stays null until setTagList runs, so a tap that comes earlier is ignored.
            if (tags==null)return;
            ShareBean item = mAdapter.getItem(position);
            ShareTagDialog.create(getSupportFragmentManager())
                    .setCurrent(item).setId(item.id).setList(tags)
                    .setIChooseResult(shareId -> ListUtils.notifyItemChanged(rcvList, mAdapter, position))
                    .show();
        });

        //拨打电话
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShareBean shareBean = mAdapter.getItem(position);
            // While the system permission prompt is open, a tip popup explains why the permission
            // is needed; the popup is dismissed when the result arrives, whatever it is.
            if (AppUtils.lacksPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE)) {
                TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(context).setMsg("拨打客户电话，需允许本软件开启电话服务").show(getWindow().getDecorView());
                getRxPermissions().request(android.Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    popupWindow.dismiss();
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + shareBean.phone);
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("没有相关权限");
                    }
                });
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + shareBean.phone);
                intent.setData(data);
                startActivity(intent);
            }
        });

        swipe.setOnRefreshListener(() -> {
            // A refresh always starts again from page 1, with the current filters.
            mPage=1;
            getData(mPage);
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Load-more asks for whatever page the last showList left in mPage.
            getData(mPage);
        });
    }

    public final void getData(int page){
        // Every request carries all the current filter fields; userId is null until a user is
        // picked from the spinner.
        getP().getShareList(page,startTime,endTime,userId,tagId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    public ShareListPresent newP() {
        return new ShareListPresent();
    }

    @OnClick({R.id.iv_left,R.id.tv_time,R.id.tv_tag,R.id.tv_search,R.id.tv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                mPage=1;
                getData(mPage);
                break;
            case R.id.tv_time:
                // Mode 0 makes the first pick set the start date, after which the callback reopens
                // the picker for the end date.
                mDialogType=0;
                Calendar startCalendar = Calendar.getInstance();
                // startDate is set by initTimePicker, which initData calls before any click can
                // arrive.
                startCalendar.setTime(startDate);
                pvTime.setDate(startCalendar);
                pvTime.show();
                break;
            case R.id.tv_tag:
                showPop(3);
                break;
            case R.id.tv_user:
                showPop(2);
                break;
            default:

                break;
        }
    }

    public final void initTimePicker() {
        //起始时间结束时间
        Calendar calendar = Calendar.getInstance();
        // Default range: the end is today and the start is 30 days earlier, both formatted as
        // yyyy-MM-dd for the request.
        endDate = calendar.getTime();
        endTime = TimeUtils.getTime(endDate,"yyyy-MM-dd");

        calendar.add(Calendar.DAY_OF_YEAR, -30);
        startDate = calendar.getTime();
        startTime = TimeUtils.getTime(startDate,"yyyy-MM-dd");

        tvTime.setText("起止时间：" + startTime + "~" + endTime);
        // The latest date the picker allows is the current date.
        pvTime = new PickerUtils().setEndDate(Calendar.getInstance()).showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    // Picking takes two steps: the start pick switches to mode 1 and reopens the
                    // picker at the current end date, and the end pick stores the end. The label
                    // is rewritten after each step.
                    if(mDialogType==0){
                        startTime = time;
                        startDate = date;
                        mDialogType=1;
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(endDate);
                        pvTime.setDate(endCalendar);
                        pvTime.show();
                    }else if(mDialogType==1){
                        endTime = time;
                        endDate =date;
                    }
                    tvTime.setText("起止时间：" + startTime + "~" + endTime);
                });
    }

    //加载列表数据
    public void showList(List<ShareBean> list,int page) {
        // mPage moves forward even when the returned page is empty.
        mPage=page+1;
        // Page 1 replaces the whole list and stops the refresh spinner. A later page is appended,
        // and an empty or null later page ends load-more instead.
        if (page==1){
            swipe.setRefreshing(false);
            mAdapter.setNewInstance(list);
        }else {
            if (list==null|| list.size()==0){
                mAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            mAdapter.addData(list);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void getFail(String msg,int page) {
        // Only a failure on the first page shows a toast and stops the refresh spinner; load-more
        // is marked failed in every case.
        if (page==1){
            swipe.setRefreshing(false);
            ToastUtils.showToast(msg);
        }
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public void setUserList(ArrayList<User> list) {
        this.userList=list;
    }

    public void setTagList(ArrayList<BaseBean> list) {
        tagList=list;
        // The copy lets the first entry be removed without touching tagList, which the spinner
        // still shows in full. The list needs at least one entry, or remove(0) throws
        // IndexOutOfBoundsException.
        tags=new ArrayList<>();
        tags.addAll(list);
        //去掉第一项
        tags.remove(0);
    }

    public final void showPop(final int type) {
        mDialogType = type;
        // The popup is built once and reused. Its item listener reads mDialogType when an item is
        // clicked, so the position indexes userList in mode 2 and tagList otherwise.
        if (spWindow == null) {
            spWindow = new SpinerPopWindow<>(context, null, (parent, view, position, id) -> {
                if (mDialogType == 2) {
                    User user = userList.get(position);
                    userId =user.id;
                    tvUser.setText(user.user_name);
                } else {
                    BaseBean bean = tagList.get(position);
                    tagId =bean.id;
                    tvTag.setText(bean.name);
                }
                spWindow.dismiss();
            });//item的监听
            // The width is taken from tvTag on the first show and kept for both lists.
            spWindow.setWidth(tvTag.getWidth());
        }
        if (type == 2) {
            spWindow.setList(userList);
            spWindow.showAsDropDown(tvUser);
        }else {
            spWindow.setList(tagList);
            spWindow.showAsDropDown(tvTag);
        }
    }

}
