/*
 * Form for creating or editing a sales-fee subject with a name, a sort order and a show/hide flag.
 * It starts in add mode. If a sticky FeesTypeBean was posted before opening, onEvent fills the
 * form, stores the id and switches the labels to edit mode. The submit button calls sendAdd, which
 * uses addFunds when mId is 0 and editFunds otherwise, and finishes with RESULT_OK on success.
 * isAdd blocks repeated submits while a request is pending and is cleared again on any failure.
 */
package com.bradelor.money.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.money.bean.FeesTypeBean;
import com.bradelor.net.NetWork;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFeesSaleActivity extends XActivity {


    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_sort)
    public EditText etSort;
    @BindView(R.id.tv_show)
    public TextView tvShow;
    @BindView(R.id.tv_no_show)
    public TextView tvNoShow;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.fl_btn)
    public FrameLayout flBtn;
    /**
     * Sent as 1 when shown and 0 when hidden. The selected states of tvShow and tvNoShow mirror
     * it.
     */
    public boolean isShow = true;
    /**
     * 0 means add mode. A nonzero id from the sticky event selects editing.
     */
    public int mId;
    /**
     * True while a submit is pending or after it succeeds.
     */
    public boolean isAdd=false;


    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_fees_sale;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        btn.setText("提交");
        toolbar_title.setText("添加销售费用科目");
        toolbar_left.setImageResource(R.mipmap.return_img);
        StatusBarUtils.setLightStatusBar(this, false, true);
        tvShow.setSelected(true);

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.toolbar_left, R.id.btn, R.id.tv_show, R.id.tv_no_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_show:
                // Changes state only on an actual switch, keeping exactly one of the two options
                // selected.
                if (!isShow) {
                    isShow =true;
                    tvShow.setSelected(true);
                    tvNoShow.setSelected(false);
                }
                break;
            case R.id.tv_no_show:
                if (isShow) {
                    isShow =false;
                    tvShow.setSelected(false);
                    tvNoShow.setSelected(true);
                }
                break;

            case R.id.btn:
                // A second tap while a request is in flight is ignored.
                if(!isAdd) {
                    isAdd=true;
                    sendAdd();
                }
                break;
            default:
                break;
        }
    }

    public final void sendAdd() {
        showLoadingDialog();
        ApiSubscriber subscriber = new ApiSubscriber<NetResult<FeesTypeBean>>() {
            @Override
            public void onFail(NetError error) {
                isAdd=false;
                // The wording depends on mode: add when mId is 0, otherwise edit.
                ToastUtils.showToast(mId== 0 ? "添加失败":"修改失败");
                dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<FeesTypeBean> bean) {
                dismissLoadingDialog();
                if (bean.isSuccess()) {
                    ToastUtils.showToast(mId== 0 ? "添加成功":"修改成功");
                    // RESULT_OK tells the opening screen that a subject was saved.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A server-side rejection re-enables submit and shows the server's own
                    // message.
                    isAdd=false;
                    ToastUtils.showToast(bean.message);
                }
            }
        };

        if (mId== 0) {
            // Name and sort text are sent exactly as typed.
            NetWork.addFunds(etName.getText().toString(),etSort.getText().toString(), isShow ? 1 : 0, subscriber, bindToLifecycle());
        } else {
            NetWork.editFunds(mId,etName.getText().toString(),etSort.getText().toString(), isShow ? 1 : 0, subscriber, bindToLifecycle());
        }
    }


    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(FeesTypeBean bean) {
        // A null bean leaves the form in add mode.
        if (bean != null) {
            mId = bean.id;
            etName.setText(bean.name);
            // sort_order is turned into text by string concatenation.
            etSort.setText(bean.sort_order+"");
            isShow =bean.app_display==1;
            tvShow.setSelected(isShow);
            tvNoShow.setSelected(!isShow);
            btn.setText("修改");

            toolbar_title.setText("编辑销售费用科目");
        }
        // Removing the sticky event means the next opening of this screen does not receive the
        // same bean again.
        EventBus.getDefault().removeStickyEvent(bean);
    }

}
