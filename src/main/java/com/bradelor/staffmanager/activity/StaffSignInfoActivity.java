/*
 * Shows one user's attendance details for a month as a list, and can open the photo of a record.
 * initData sets up the recycler with StaffSighInfoAdapter and registers tv_look_photo as a child
 * click target. When the intent carries extras, it asks the presenter to load details by user_id
 * and month. fillList replaces the adapter's rows. Tapping a photo link reads the row's item field
 * and opens ImageShowActivity with its img1.
 */
package com.bradelor.staffmanager.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.shop.activity.ImageShowActivity;
import com.bradelor.staffmanager.StaffSighInfoAdapter;
import com.bradelor.staffmanager.bean.AttendDetailBean;
import com.bradelor.staffmanager.persent.StaffSignInfoPresent;

import java.util.List;

public class StaffSignInfoActivity extends XActivity<StaffSignInfoPresent> {
    @BindView(R.id.recycler_view)
    public RecyclerView mRView;
    @BindView(R.id.ll_head)
    public View headView;

    public StaffSighInfoAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_sign_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("考勤统计明细");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        headView.setVisibility(View.GONE);

        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StaffSighInfoAdapter();
        // Registering this id is what lets the child-click listener set in initListener receive
        // taps on that view.
        mAdapter.addChildClickViewIds(R.id.tv_look_photo);
        mRView.setAdapter(mAdapter);

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the list stays empty. If the extras lack user_id,
        // getInt yields 0, and a missing month arrives as null.
        if (bundle != null) {
            int user_id = bundle.getInt("user_id");
            String month = bundle.getString("month");
            getP().attendanceAttendDetail(user_id, month);
        }
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.tv_look_photo) {
                MultipleItemEntity item = mAdapter.getItem(position);
                // Rows that carry a photo link are expected to hold a ChildBean under the item
                // key, and its img1 is sent as the url.
                AttendDetailBean.ListBean.ChildBean url = (AttendDetailBean.ListBean.ChildBean) item.getField("item");
                Router.newIntent(StaffSignInfoActivity.this)
                        .to(ImageShowActivity.class)
                        .putInt("position", -1)
                        .putString("url", url.img1)
                        .launch();
            }
        });
    }

    @OnClick({R.id.toolbar_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public StaffSignInfoPresent newP() {
        return new StaffSignInfoPresent();
    }

    /**
     * Replaces every row in the adapter with the given list.
     */
    public void fillList(List<MultipleItemEntity> list) {
        mAdapter.setList(list);

    }
}
