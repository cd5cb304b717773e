/*
 * Centered dialog that lists users with their driving distance for one date, lets the list be
 * filtered by name or account, and reports a tapped user through ISelItemCallBack. Callers chain
 * the setters and then call show(); bindView reads those fields when the view is built. When the
 * "eye_flag" preference is 1 and the date differs from the one last shown, each user's distance is
 * cleared and a distance query per user is sent to the Baidu trace service. Each answer writes a
 * kilometre string into that User object and refreshes the list. oldTime records the date at
 * dismissal, so reopening for the same date reuses the distances already stored on the users.
 */
package com.bradelor.staffmanager.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TransportMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradelor.R;
import com.bradelor.commen.MainApplication;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IChooseResult;
import com.bradelor.staffmanager.UserDistanceAdapter;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.List;

public class ChoseUserDistanceDialog extends BaseDialogFragment implements View.OnClickListener {
    // Baidu trace service id
    public static final long TRACE_SERVICE_ID = 0L;

    /**
     * These three values are saved and restored under the "bottom_*" keys in onSaveInstanceState
     * and onCreate.
     */
    public boolean mIsCancelOutside = false;

    public float mDimAmount = getDimAmount();
    public int mHeight = getHeight();
    public FragmentManager mFragmentManager;

    public ChoseUserDistanceDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public ChoseUserDistanceDialog.ISelItemCallBack callBack;

    public ChoseUserDistanceDialog setISelItemCallBack(ChoseUserDistanceDialog.ISelItemCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public String title;

    public ChoseUserDistanceDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String mTime;

    public ChoseUserDistanceDialog setTime(String time) {
        this.mTime = time;
        return this;
    }

    public ArrayList<User> mUserList;

    /**
     * The list is kept by reference, and distance results are written into these same User
     * objects.
     */
    public ChoseUserDistanceDialog setUserList(ArrayList<User> userList) {
        this.mUserList = userList;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        // On recreation, the saved height, dim and cancel-outside flag replace the field defaults.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvTitle = view.findViewById(R.id.tv_title);
        rcvData = view.findViewById(R.id.rcv_data);
        etSearch = view.findViewById(R.id.et_search);
        ivSearch = view.findViewById(R.id.iv_search);
        if (!TextUtils.isEmpty(mSearchKey)) {
            etSearch.setText(mSearchKey);
        }

        if (!TextUtils.isEmpty(mCancelText)) {
            tvCancel.setText(mCancelText);
        }

        // -1 means no override, so the layout's own height for the list is kept.
        if (mRecyclerViewHeight != -1) {
            ViewGroup.LayoutParams layoutParams = rcvData.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = mRecyclerViewHeight;
            rcvData.setLayoutParams(layoutParams);
        }

        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UserDistanceAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (callBack != null) {
                    // Passes the adapter's item at the tapped position, which is the filtered row
                    // when a search is active.
                    callBack.submitResult(mAdapter.getItem(position));
                }
            }
        });
        rcvData.setAdapter(mAdapter);

        // Distances are refetched only for a new date; clearing them first stops old values from
        // showing until the callbacks arrive.
        if (SharedPref.getInstance(getContext()).getInt("eye_flag", 0) == 1 && !oldTime.equals(mTime)) {
            if (mUserList != null && mUserList.size() > 0) {
                for (User user : mUserList) {
                    user.distance = null;
                }
                requestDistance();
            }
        }

        // Shows the full list; the distance callbacks later update the rows in place.
        mAdapter.setNewInstance(mUserList);

        tvCancel.setOnClickListener(this);
        tvTitle.setText(title);
        ivSearch.setOnClickListener(this);

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    /**
     * Records the shown date so the next bindView can skip refetching for the same date.
     */
    public void dismissDialogFragment() {
        this.oldTime = mTime;
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter from the RecyclerView releases it along with the destroyed view.
        if (mAdapter != null) {
            rcvData.setAdapter(null);
            mAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_normal_list;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                closeDialog();
                break;
            case R.id.iv_search:
                search();
                break;
        }
    }

    public interface ISelItemCallBack {
        void submitResult(User item);
    }

    public TextView tvCancel;
    public TextView tvTitle;
    public RecyclerView rcvData;
    public UserDistanceAdapter mAdapter;
    public EditText etSearch;
    public ImageView ivSearch;
    public String mCancelText;

    public int mRecyclerViewHeight = -1;

    public String mSearchKey;

    /**
     * An empty key restores the full list. Otherwise, users whose user_name or account contains
     * the key are kept; the match is case-sensitive, so "li" matches "lily" but not "Li".
     */
    public final void search() {
        String key = etSearch.getText().toString();
        if (TextUtils.isEmpty(key)) {
            mAdapter.setNewInstance(mUserList);
        } else {
            List<User> list = new ArrayList<>();
            for (User item : mUserList) {
                if (item.user_name.contains(key) || item.account.contains(key)) {
                    list.add(item);
                }
            }
            mAdapter.setNewInstance(list);
        }
    }

    public int type = -1;//默认不回调

    /**
     * type stays -1 unless set, and only a different value together with a non-null chooseResult
     * is reported before the dialog closes.
     */
    public final void closeDialog() {
        if (type != -1 && chooseResult != null) {
            chooseResult.submitResult(type);
        }
        dismissDialogFragment();
    }

    /**
     * 请求行驶里程
     */
    public LBSTraceClient mTraceClient;
    public String oldTime = "";

    /**
     * The day's bounds are built from mTime with " 00:00:00" and " 23:59:59", and both values are
     * divided by 1000 before being set on each request. Each user is queried separately, with the
     * integer form of user.id as the entity id and the raw id as the entity name, using driving
     * supplement mode and the options from initOption.
     */
    public final void requestDistance() {
        long startTimeStmp = TimeUtils.convertTimeToLong(mTime + " 00:00:00") / 1000;
        long endTimeStmp = TimeUtils.convertTimeToLong(mTime + " 23:59:59") / 1000;
        if (mUserList != null && mUserList.size() > 0) {
            for (User user : mUserList) {
                int entityId = StringUtils.toInt(user.id);

                DistanceRequest request = new DistanceRequest(entityId, TRACE_SERVICE_ID, user.id);

                request.setStartTime(startTimeStmp);
                request.setEndTime(endTimeStmp);
                request.setProcessed(true);
                ProcessOption processOption = new ProcessOption();
                initOption(processOption);
                request.setProcessOption(processOption);

                request.setSupplementMode(SupplementMode.driving);
                OnTrackListener onTrackListener = new OnTrackListener() {
                    @Override
                    public void onDistanceCallback(DistanceResponse distanceResponse) {
                        XLog.e("MSG", "OnTrackListener==" + distanceResponse.toString());
                        if (rcvData != null) {
                            user.distance = BigDecimalUtil.div(distanceResponse.getDistance() + "", "1000", 2).toString() + "km";
                            ListUtils.notifyDataSetChanged(rcvData, mAdapter);
                        }
                    }
                };

                initTraceClient();
                mTraceClient.queryDistance(request, onTrackListener);
            }
        }
    }

    /**
     * Every request gets a new ProcessOption filled by this method, so all users' distances are
     * processed with the same settings.
     */
    public static void initOption(ProcessOption processOption) {
        processOption.setNeedDenoise(true);//去噪处理
        processOption.setDenoiseStrength(2);//2:噪点去除强度设置为高
        processOption.setNeedVacuate(true);//抽稀处理
        processOption.setVacuateStrength(1);
        processOption.setNeedMapMatch(true);//绑路处理
        processOption.setRadiusThreshold(0);//精度过滤 0代表不过滤
        processOption.setTransportMode(TransportMode.auto);
    }

    /**
     * The client is created once and shared by all queries. Privacy consent is set before it is
     * constructed; if construction throws, the exception is dropped and mTraceClient stays null.
     */
    public final void initTraceClient() {
        if (mTraceClient == null) {
            try {
                LBSTraceClient.setAgreePrivacy(MainApplication.getApplicationContext(), true);
                mTraceClient = new LBSTraceClient(MainApplication.getApplicationContext());
            } catch (Exception e) {

            }
        }
    }

    public IChooseResult chooseResult;
}
