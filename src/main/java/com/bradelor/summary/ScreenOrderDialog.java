package com.bradelor.summary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.transfer.bean.User;

import java.util.List;

/**
 * Summary filter dialog of SummaryQueryActivity: period, customer and goods keywords and the staff
 * whose documents are summed (ids joined by commas). Filters it has no field for are passed empty.
 */
public class ScreenOrderDialog extends BaseDialogFragment implements View.OnClickListener {

    public interface IChoseCallBack {
        void chose(String startTime, String endTime, String keywordCust, String keywordGoods, String userIds, String payStatus,
                   String billStatus, String saleType, String billType, String orderClass, int orderType);
    }

    public FragmentManager mFragmentManager;
    public IChoseCallBack mCallBack;
    public List<User> mStaff;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public EditText etCust;
    public EditText etGoods;

    public static ScreenOrderDialog create(FragmentManager fragmentManager) {
        ScreenOrderDialog dialog = new ScreenOrderDialog();
        dialog.mFragmentManager = fragmentManager;
        return dialog;
    }

    public ScreenOrderDialog setStaff(List<User> staff) {
        mStaff = staff;
        return this;
    }

    public ScreenOrderDialog setChoseCallBack(IChoseCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setLocal(Local.BOTTOM);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_screen_order;
    }

    @Override
    public void bindView(View v) {
        tvStartTime = v.findViewById(R.id.tv_start_time);
        tvEndTime = v.findViewById(R.id.tv_end_time);
        etCust = v.findViewById(R.id.et_cust);
        etGoods = v.findViewById(R.id.et_goods);
        RecyclerView rcv = v.findViewById(R.id.rcv_staff);
        rcv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SummaryStaffAdapter adapter = new SummaryStaffAdapter();
        rcv.setAdapter(adapter);
        if (mStaff != null) adapter.setList(mStaff);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    public BaseDialogFragment show() {
        this.show(mFragmentManager);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                TextView target = (TextView) v;
                new PickerUtils().initTimePicker(getContext(), (date, time, view) -> target.setText(time)).show();
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_search:
                StringBuilder ids = new StringBuilder();
                if (mStaff != null) {
                    for (User user : mStaff) {
                        if (user.isChecked) ids.append(ids.length() > 0 ? "," : "").append(user.user_id);
                    }
                }
                if (mCallBack != null) {
                    mCallBack.chose(tvStartTime.getText().toString(), tvEndTime.getText().toString(), etCust.getText().toString(),
                            etGoods.getText().toString(), ids.toString(), null, null, null, null, null, 0);
                }
                dismissDialog();
                break;
        }
    }
}
