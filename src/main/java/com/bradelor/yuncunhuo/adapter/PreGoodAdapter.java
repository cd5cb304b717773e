/*
 * Binds YuCunGoods rows for two screens, chosen by mFrom. On each bind it sets the name, the
 * amounts, the status text and the date. It then styles the action button by check_status and
 * wires tap listeners that report an action code to the inherited listener. With mFrom == 100 the
 * button and the row report audit and view codes (3, 4, 5). Any other mFrom gives edit, return and
 * view codes (0, 1, 2, 6, 7) through fl_order and the row.
 */
package com.bradelor.yuncunhuo.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.yuncunhuo.bean.YuCunGoods;

public class PreGoodAdapter extends SingleRecyclerAdapter<YuCunGoods> implements LoadMoreModule {

    /**
     * Set by the constructor and read on every bind, so it fixes which branch of convert runs. The
     * 100 branch puts its listener on tv_action and the other branch puts it on fl_order, so
     * changing the value after binding would leave both kinds of listener on recycled rows.
     */
    public int mFrom;

    public PreGoodAdapter(int from) {
        super(R.layout.item_pre_good);
        this.mFrom = from;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(MultipleViewHolder holder, YuCunGoods item) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        TextView tv_name = holder.getView(R.id.tv_name);

        TextView tv_money = holder.getView(R.id.tv_amount);

        View fl_order = holder.getView(R.id.fl_order);
        TextView tv_action = holder.getView(R.id.tv_order);

        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_date = holder.getView(R.id.tv_create_at);
        TextView tv_type = holder.getView(R.id.tv_amount_price);

        // INVISIBLE rather than GONE keeps the view's space in the layout. In the name line below,
        // remark replaces name when getName() is empty, so an empty name gives bill_code, a line
        // break, then remark.
        tv_type.setVisibility(View.INVISIBLE);

        //名称
        tv_name.setText(item.bill_code + "\n" + (TextUtils.isEmpty(item.getName()) ? item.remark : item.name));

        //金额
        tv_money.setText(item.receive_amount + "\n" + item.total_amount);

        tv_status.setText(item.check_status_text);
        tv_date.setText("签单时间：" + item.create_at);


        // The 100 branch: status 0 shows "审核" in orange, 1 shows "查看" in the done colour, 2 and 4
        // are grey, and 3 uses the stop style.
        if (mFrom == 100) {
            switch (item.check_status) {
                case 0:
                    tv_action.setText("审核");
                    tv_action.setBackgroundResource(R.drawable.bg_pre_goods_btn_check);
                    tv_action.setTextColor(getContext().getResources().getColor(R.color.st_rest_orange));
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.st_rest_orange));
                    break;
                case 1:
                    tv_action.setText("查看");
                    tv_action.setBackgroundResource(R.drawable.bg_pre_goods_btn_view);
                    tv_action.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.pre_goods_status_done));
                    break;
                case 2:
                case 4:
                    tv_action.setText("查看");
                    tv_action.setBackgroundResource(R.drawable.bg_pre_goods_btn_view);
                    tv_action.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
                    break;
                case 3:
                    tv_action.setText("查看");
                    tv_action.setBackgroundResource(R.drawable.bg_pre_goods_btn_stop);
                    tv_action.setTextColor(getContext().getResources().getColor(R.color.st_text_gray6));
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.st_text_gray6));
                    break;
            }
            tv_action.setOnClickListener(v -> {
                if (mListener != null) {
                    // Reports action 3 when status is 0 and action 4 for any other status.
                    mListener.onClick(item, item.check_status == 0 ? 3 : 4, holder.getAdapterPosition());
                }
            });

            ll_item.setOnClickListener(v -> {
                // A row tap reports action 5, and only for status 0. Other statuses ignore it.
                if (mListener != null && item.check_status == 0) {
                    mListener.onClick(item, 5, holder.getAdapterPosition());
                }
            });

        } else {
            // The other branch: statuses 1 and 2 offer "还货", 3 and 4 offer "查看", and 0 or any
            // status not listed falls to "修改". In that default case only 0 gets orange status
            // text.
            switch (item.check_status) {
                case 1:
                case 2:
                    tv_action.setText("还货");
                    tv_action.setBackgroundResource(R.drawable.bg_pre_goods_btn_back);
                    tv_action.setTextColor(getContext().getResources().getColor(R.color.text_blue));
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.pre_goods_status_done));
                    break;
                case 3:
                    tv_action.setText("查看");
                    tv_action.setBackgroundResource(R.drawable.bg_pre_goods_btn_stop);
                    tv_action.setTextColor(getContext().getResources().getColor(R.color.st_text_gray6));
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.st_text_gray6));
                    break;
                case 4:
                    tv_action.setText("查看");
                    tv_action.setBackgroundResource(R.drawable.bg_pre_goods_btn_view);
                    tv_action.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
                    break;
                default:
                    tv_action.setText("修改");
                    tv_action.setBackgroundResource(R.drawable.bg_pre_goods_btn_view);
                    tv_action.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
                    if (item.check_status == 0)
                        tv_status.setTextColor(getContext().getResources().getColor(R.color.st_rest_orange));
                    else
                        tv_status.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
                    break;
            }

            fl_order.setOnClickListener(v -> {
                if (mListener != null) {
                    // The button area maps status 0 to 0, 3 to 6, 4 to 7, and everything else (1,
                    // 2 and any status not listed) to 1. So status 2 shows "还货" and reports 1.
                    switch (item.check_status) {
                        case 0:
                            mListener.onClick(item, 0, holder.getAdapterPosition());
                            break;
                        case 3:
                            mListener.onClick(item, 6, holder.getAdapterPosition());
                            break;
                        case 4:
                            mListener.onClick(item, 7, holder.getAdapterPosition());
                            break;
                        default:
                            mListener.onClick(item, 1, holder.getAdapterPosition());
                            break;
                    }
                }
            });

            ll_item.setOnClickListener(v -> {
                // Status 0 rows ignore row taps, so they open only through fl_order. Statuses 3
                // and 4 report the same codes as the button (6, 7), and the rest report 2.
                if (item.check_status == 0) return;
                if (mListener != null)
                    mListener.onClick(item, item.check_status == 3 ? 6 : item.check_status == 4 ? 7 : 2, holder.getAdapterPosition());

            });
        }
    }
}
