/*
 * Binds the same six row types and layouts as the other pre-stock detail adapter. Each row reads
 * MultipleItemEntity fields, and types 2, 4 and 5 take a bean stored under "item". Goods rows keep
 * their expanded state in the bean's isShow flag and redraw through ListUtils.notifyItemChanged.
 * getRes here takes only the type code, so code 3 always gets the visit icon and code 5 gets no
 * icon.
 */
package com.bradelor.yuncunhuo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.yuncunhuo.bean.YCGoods;

/**
 * 待签、预存货 详情  适配器
 */
public class CustomerPGWaitDetailAdapter extends MultipleRecyclerAdapter {

    /**
     * Type ints must match those set on the entities; they are the same values and layouts as
     * CustomerPGDetailAdapter.
     */
    public CustomerPGWaitDetailAdapter() {
        addItemType(0, R.layout.item_customer_pg_detail_0);
        addItemType(1, R.layout.item_customer_pg_detail_1);
        addItemType(2, R.layout.item_customer_pg_detail_2);
        addItemType(3, R.layout.item_customer_pg_detail_3);
        addItemType(4, R.layout.item_customer_pg_detail_4);
        addItemType(5, R.layout.item_customer_pg_detail_5);
    }

    @Override
    public void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // These values are cast to CharSequence, so the entity must hold text under each
                // key or a ClassCastException is thrown.
                helper.setText(R.id.tv_dh, (CharSequence) item.getField("bill_code"));
                helper.setText(R.id.tv_kh, (CharSequence) item.getField("cust_name"));
                helper.setText(R.id.tv_hd, (CharSequence) item.getField("info_name"));
                helper.setText(R.id.tv_qdje, (CharSequence) item.getField("total_amount"));
                helper.setText(R.id.tv_ljsk, (CharSequence) item.getField("receive_amount"));
                helper.setText(R.id.tv_yxd, (CharSequence) item.getField("already_amount"));
                helper.setText(R.id.tv_ywy, (CharSequence) item.getField("staff_name"));
                helper.setText(R.id.tv_qd, (CharSequence) item.getField("create_at"));
                helper.setText(R.id.tv_dsk, (CharSequence) item.getField("arrears_amount"));
                helper.setText(R.id.tv_kyje, (CharSequence) item.getField("back_amount"));
                helper.setText(R.id.tv_zt, (CharSequence) item.getField("status"));
                break;
            case 1:
                helper.setText(R.id.tv_title, (CharSequence) item.getField("title"));
                helper.setText(R.id.tv_left, (CharSequence) item.getField("left"));
                helper.setText(R.id.tv_middle, (CharSequence) item.getField("middle"));
                helper.setText(R.id.tv_right, (CharSequence) item.getField("right"));
                break;
            case 2:
                // The bean is kept by reference, so the toggle below changes the model's isShow
                // and that state survives view recycling.
                YCGoods.GoodsListBean listBean = (YCGoods.GoodsListBean) item.getField("item");
                LinearLayout ll_title = helper.getView(R.id.ll_parent);
                LinearLayout ll_foot = helper.getView(R.id.ll_child);

                helper.setText(R.id.tv_name, listBean.goods_name + listBean.goods_specs);
                helper.setText(R.id.tv_num, listBean.goods_num);
                helper.setText(R.id.tv_yu_num, listBean.goods_left_num);
                helper.setText(R.id.tv_xiang, listBean.goods_price);

                ImageView iv_arrow = helper.getView(R.id.iv_arrow);
                ImageView iv_type = helper.getView(R.id.iv_img);

                // An unknown code returns -1 and hides the image. Code 5 is unknown to this
                // getRes, so goods of type "5" show no icon.
                int res_goods = getRes(listBean.type);
                if (res_goods == -1) {
                    iv_type.setVisibility(View.GONE);
                } else {
                    iv_type.setVisibility(View.VISIBLE);
                    iv_type.setImageResource(res_goods);
                }

                // Both states are set on every bind so that a reused holder never keeps the
                // previous row's arrow or panel.
                if (listBean.isShow) {
                    iv_arrow.setImageResource(R.mipmap.st_arrow_up);
                    ll_foot.setVisibility(View.VISIBLE);
                } else {
                    iv_arrow.setImageResource(R.mipmap.st_arrow_down);
                    ll_foot.setVisibility(View.GONE);
                }

                // The click flips isShow, then asks for this layout position to be refreshed, so
                // convert runs again and reflects the new value.
                ll_title.setOnClickListener(v -> {
                    listBean.isShow = !listBean.isShow;
                    ListUtils.notifyItemChanged(getRecyclerView(), this, helper.getLayoutPosition());
                });

                break;
            case 3:
                helper.setText(R.id.tv_bill_no, (CharSequence) item.getField("bill_code"));
                helper.setText(R.id.tv_time, (CharSequence) item.getField("create_at"));
                break;
            case 4:
                YCGoods.ReturnLogBean.GoodsListBean returnBean = (YCGoods.ReturnLogBean.GoodsListBean) item.getField("item");
                helper.setText(R.id.tv_name, returnBean.goods_name + returnBean.goods_specs);
                helper.setText(R.id.tv_num, returnBean.return_num);
                helper.setText(R.id.tv_yu_num, returnBean.left_num);

                ImageView iv_return_type = helper.getView(R.id.iv_img);
                // Code "1" is hidden even though it maps to an icon, and so are -1 results. "3"
                // shows pg_type_return_visit, while "5" and "1" show nothing.
                int res_return = getRes(returnBean.type);
                if (res_return != -1 && !returnBean.type.equals("1")) {
                    iv_return_type.setVisibility(View.VISIBLE);
                    iv_return_type.setImageResource(res_return);
                } else {
                    iv_return_type.setVisibility(View.GONE);
                }
                break;
            case 5:
                YCGoods.CollectionLogBean panBean = (YCGoods.CollectionLogBean) item.getField("item");
                helper.setText(R.id.tv_name, panBean.user_name);
                helper.setText(R.id.tv_num, panBean.amount);
                helper.setText(R.id.tv_yu_num, panBean.create_at);
                // Passes true for every row except the final one in getData(). With 3 rows, only
                // position 2 passes false.
                helper.setGone(R.id.view, helper.getAdapterPosition() != getData().size() - 1);
                break;
        }
    }

    /**
     * Returns -1 for any code other than "1" to "4". A null type throws NullPointerException from
     * the String switch.
     */
    public final int getRes(String type) {
        int res = -1;
        switch (type) {
            case "1":
                res = R.mipmap.pg_type_sale;
                break;
            case "2":
                res = R.mipmap.zengs;
                break;
            case "3":
                res = R.mipmap.pg_type_return_visit;
                break;
            case "4":
                res = R.mipmap.pg_type_stop;
                break;
        }
        return res;
    }
}
