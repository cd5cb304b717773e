/*
 * Binds the pre-deposit management list, where mFrom picks one of two row modes. In mode 100 the
 * status button follows status; with any other value it follows check_status. In both modes, a
 * stopped record (stop_at not 0) gets the same label and red colours. Taps reach the listener set
 * through setListener as an action code plus the adapter position: 3, 4 or 5 in mode 100, and 0, 1
 * or 2 otherwise.
 */
package com.bradelor.yucunkuan.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.yucunkuan.bean.PreDepositBean;

/**
 * 预存款管理列表
 */
public class PreDepositAdapter extends BaseQuickAdapter<PreDepositBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Null until setListener is called; every tap handler checks it, so taps before then are
     * dropped.
     */
    public OnItemClick<PreDepositBean.ListBean> mListener;
    /**
     * Set once in the constructor. Only the value 100 is tested; every other value selects the
     * second mode.
     */
    public int mFrom;

    public PreDepositAdapter(int mFrom) {
        super(R.layout.item_pre_deposit_manage);
        this.mFrom = mFrom;
    }

    public void setListener(OnItemClick<PreDepositBean.ListBean> listener) {
        this.mListener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, PreDepositBean.ListBean bean) {
        LinearLayout allLayout = helper.getView(R.id.all_layout);
        TextView code = helper.getView(R.id.tv_code_name);
        TextView datePrice = helper.getView(R.id.tv_datel_limit);
        View checkBoxLayout = helper.getView(R.id.cb_layout);
        TextView status = helper.getView(R.id.tv_status);
        TextView check_status_text = helper.getView(R.id.tv_check_status_text);
        TextView create_at = helper.getView(R.id.tv_deadline_time);

        code.setText(bean.bill_code + "\n" + bean.name);
        datePrice.setText(bean.receive_amount + "\n" + bean.total_amount);
        check_status_text.setText(bean.check_status_text);
        create_at.setText("签单时间：" + bean.create_at);

        // Mode 100: the label and colours follow status. Status 0 gets the orange style, 1 gets
        // green status text, and any other value gets blue.
        if (mFrom == 100) {
            //未终止
            if (bean.stop_at == 0) {
                switch (bean.status) {
                    case 0:
                        status.setText("审核");
                        status.setBackgroundResource(R.drawable.btn_orange);
                        status.setTextColor(getContext().getResources().getColor(R.color.v3_orange));
                        check_status_text.setTextColor(getContext().getResources().getColor(R.color.v3_orange));
                        break;
                    case 1:
                        status.setText("查看");
                        status.setBackgroundResource(R.drawable.btn_blue);
                        status.setTextColor(getContext().getResources().getColor(R.color.v3_blue));
                        check_status_text.setTextColor(getContext().getResources().getColor(R.color.v3_green));
                        break;
                    default:
                        status.setText("查看");
                        status.setBackgroundResource(R.drawable.btn_blue);
                        status.setTextColor(getContext().getResources().getColor(R.color.v3_blue));
                        check_status_text.setTextColor(getContext().getResources().getColor(R.color.v3_blue));
                        break;

                }
                // The row reacts only while status is 0, checked when tapped. For example, with
                // status 1 the row tap is ignored and only the status button sends anything.
                allLayout.setOnClickListener(view -> {
                    if (mListener != null && bean.status == 0) {
                        mListener.onClick(bean, 3, helper.getAdapterPosition());
                    }
                });
            } else {
                status.setText("查看");
                status.setBackgroundResource(R.drawable.btn_orange);
                status.setTextColor(getContext().getResources().getColor(R.color.v3_red_point));
                check_status_text.setTextColor(getContext().getResources().getColor(R.color.v3_red_point));
                // Clearing the listener matters because views are recycled: a stopped record would
                // otherwise keep the row handler of an active one.
                allLayout.setOnClickListener(null);
            }
            // Set for stopped and active records alike. It sends 4 when status is 0 and 5 for any
            // other status, read at tap time.
            status.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onClick(bean,
                            bean.status == 0 ? 4 : 5, helper.getAdapterPosition());
                }
            });
        } else {
            if (bean.stop_at == 0) {
                // A check_status other than 0 or 1 sets no label or colours, so the row keeps what
                // the recycled view last showed, and a tap on the button area sends nothing.
                if (bean.check_status == 1) {
                    status.setText("下单");
                    status.setBackgroundResource(R.drawable.btn_green);
                    status.setTextColor(getContext().getResources().getColor(R.color.v3_green_dark));
                    check_status_text.setTextColor(getContext().getResources().getColor(R.color.v3_green));
                } else if (bean.check_status == 0) {
                    status.setText("修改");
                    status.setBackgroundResource(R.drawable.btn_blue);
                    status.setTextColor(getContext().getResources().getColor(R.color.v3_blue));
                    check_status_text.setTextColor(getContext().getResources().getColor(R.color.v3_orange));
                }

                // setOnClickListener also makes the view clickable again, undoing
                // setClickable(false) left by a stopped record this view showed before.
                checkBoxLayout.setOnClickListener(view -> {
                    if (mListener != null) {
                        if (bean.check_status == 0) {
                            mListener.onClick(bean, 0, helper.getAdapterPosition());
                        } else if (bean.check_status == 1) {
                            mListener.onClick(bean, 1, helper.getAdapterPosition());
                        }
                    }
                });
            } else {
                status.setText("查看");
                status.setBackgroundResource(R.drawable.btn_orange);
                status.setTextColor(getContext().getResources().getColor(R.color.v3_red_point));
                check_status_text.setTextColor(getContext().getResources().getColor(R.color.v3_red_point));
                checkBoxLayout.setOnClickListener(null);
                // Removing both the listener and the clickability blocks taps on the button area
                // for a stopped record.
                checkBoxLayout.setClickable(false);
            }
            // In this mode the row tap sends 2 whether or not the record is stopped.
            allLayout.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onClick(bean, 2, helper.getAdapterPosition());
                }
            });
        }
    }
}
