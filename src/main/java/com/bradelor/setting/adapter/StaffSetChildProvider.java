/*
 * Draws one staff row (view type 2) under a department: name, account, account status text, and
 * two action links whose labels depend on whether the account is closed. Taps on the links become
 * numeric action codes, which are passed with the user and adapter position to mListener;
 * StaffSetListAdapter installs that listener and forwards it. mLoginAccount hides the delete link
 * on the signed-in user's own row.
 */
package com.bradelor.setting.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.setting.bean.StaffChildNode;
import com.bradelor.setting.bean.UserDepartBean;

/**
 * 人员设置下部人员
 */
public class StaffSetChildProvider extends BaseNodeProvider {
    public OnNodeClickListener<UserDepartBean.UserBean> mListener;
    /**
     * Must not be null, since convert calls equals on it for every row.
     */
    public String mLoginAccount;

    public StaffSetChildProvider(String account) {
        mLoginAccount = account;
    }

    public void setListener(OnNodeClickListener<UserDepartBean.UserBean> listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        // Must match what StaffSetListAdapter.getItemType returns for StaffChildNode.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_staff_set_child;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        StaffChildNode entity = (StaffChildNode) data;
        UserDepartBean.UserBean bean = entity.bean; //当前人员

        View getView = helper.getView(R.id.ll);
        helper.setText(R.id.tv_name, bean.user_name);
        helper.setText(R.id.tv_account, bean.account);

        TextView tv_state = (TextView) helper.getView(R.id.tv_state);
        TextView tv_edit = (TextView) helper.getView(R.id.tv_edit);
        TextView tv_delete = (TextView) helper.getView(R.id.tv_del);

        // Colors alternate by adapter position in the flattened list, which includes the
        // department rows, so even positions are gray and odd ones white.
        if (helper.getAdapterPosition() % 2 == 0) {
            getView.setBackgroundColor(getContext().getResources().getColor(R.color.st_row_gray));
        } else {
            getView.setBackgroundColor(Color.WHITE);
        }

        // Values other than 0, 1 and 2 leave the status text as this view last had it.
        switch (bean.account_status) {
            case 0: //暂不开通
                tv_state.setText("暂不开通");
                break;
            case 1: //试用
                tv_state.setText("试用");
                break;
            case 2: //正式
                tv_state.setText("正式");
                break;
            default:
                break;
        }
        // Open accounts offer edit and stop; closed ones offer enable and delete.
        if (bean.is_close == 0) { //0:启用,1:未启用
            tv_edit.setText("修改");
            tv_delete.setText("停用");
            tv_edit.setTextColor(getContext().getResources().getColor(R.color.st_edit_blue));
        } else {
            tv_edit.setText("启用");
            tv_delete.setText("删除");
            tv_edit.setTextColor(getContext().getResources().getColor(R.color.st_green));
        }
        //自己不能删除自己
        if (mLoginAccount.equals(bean.account)) {
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
        }
        // The edit link sends code 1 for an open account and 2 (enable) for a closed one.
        tv_edit.setOnClickListener(view -> {
            if (mListener != null) {
                int type = 2; //启用
                if (bean.is_close == 0) {
                    type = 1;
                }
                mListener.onClick(bean, helper.getAdapterPosition(), type);
            }
        });
        // The other link sends code 3 (stop) for an open account and 4 (delete) for a closed one,
        // e.g. a closed user's right link sends 4.
        tv_delete.setOnClickListener(view -> {
            if (mListener != null) {
                int type = 4; //删除
                if (bean.is_close == 0) {
                    type = 3;
                }
                mListener.onClick(bean, helper.getAdapterPosition(), type);
            }
        });
    }

}
