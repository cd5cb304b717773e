/*
 * Shows one expense application as a read-only list and lets the user void it. initData sets up
 * the toolbar, the list and the grey-bordered void button, then requests the detail for the "id"
 * extra from the presenter when the starting Intent carries extras. initView takes the rows and
 * the canScrap flag. The void button asks for confirmation before calling scrapApplyMoney with the
 * same id.
 */
package com.bradelor.money.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.money.adapter.ApplyCostDetailAdapter;
import com.bradelor.money.present.ApplyCostDetailPresent;

import java.util.List;

public class ApplyCostDetailActivity extends XActivity<ApplyCostDetailPresent> {
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.fl_btn)
    public View flBtn;
    public ApplyCostDetailAdapter mAdapter;
    /**
     * Read from the "id" extra; stays 0 when the Intent has no extras, and in that case no detail
     * request is made.
     */
    public int mId;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cost_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        this.toolbar_title.setText("申请费用详情");
        this.toolbar_left.setImageResource(R.mipmap.back);
        this.mAdapter = new ApplyCostDetailAdapter(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.mAdapter);
        this.btn.setText("作废");
        this.btn.setTextColor(Color.parseColor("#666666"));
        this.btn.setBackgroundResource(R.drawable.round_border_btn);
        // The adapter and layout manager are set before the request is sent, so mAdapter is
        // already in place when initView is called.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.mId = extras.getInt("id");
            getP().getApplyMoneyDetail(this.mId);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public ApplyCostDetailPresent newP() {
        return new ApplyCostDetailPresent();
    }

    @OnClick({R.id.toolbar_left})
    public void onClick() {
        finish();
    }

    @OnClick({R.id.btn})
    public void onBtnClick() {
        final CustomDialogFragment create = CustomDialogFragment.create(getSupportFragmentManager());
        // OK sends the void request for mId and closes the dialog; cancel only closes it, so
        // nothing is sent unless the user confirms.
        create.setTitle("温馨提示!").setContent("确定要作废该单据吗?").setOkContent("确定").setOkListener(view -> {
            getP().scrapApplyMoney(this.mId);
            create.dismiss();
        }).setCancelContent("取消").setCancelListener(view -> create.dismiss()).show();
    }

    /**
     * canScrap == 1 shows the void button bar (VISIBLE). Any other value hides it (GONE), so it takes no
     * space.
     */
    public void initView(List<MultipleItemEntity> list, int canScrap) {
        this.mAdapter.setList(list);
        if (canScrap == 1) {
            this.flBtn.setVisibility(View.VISIBLE);
        } else {
            this.flBtn.setVisibility(View.GONE);
        }
    }
}
