/*
 * Binds the six row types of a bill's detail list, each built as a MultipleItemEntity. Type 0
 * fills eleven summary fields, type 1 is a four-column title row, type 2 is a goods row that can
 * be expanded, type 3 shows a bill code and time, type 4 is a returned goods row and type 5 is a
 * collection log row. Rows read their values through getField keys, and types 2, 4 and 5 take a
 * bean stored under "item". A goods row keeps its expanded state on its bean, and getRes turns a
 * type code into an icon.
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

//预存货
public class CustomerPGDetailAdapter extends MultipleRecyclerAdapter {

    /**
     * Each int must match the itemType that convert switches on, and the builder of the entities
     * must use the same six values.
     */
    public CustomerPGDetailAdapter() {
        addItemType(0, R.layout.item_customer_pg_detail_0);
        addItemType(1, R.layout.item_customer_pg_detail_1);
        addItemType(2, R.layout.item_customer_pg_detail_2);
        addItemType(3, R.layout.item_customer_pg_detail_3);
        addItemType(4, R.layout.item_customer_pg_detail_4);
        addItemType(5, R.layout.item_customer_pg_detail_5);

    }

    @Override
    public void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        // An itemType outside 0–5 matches no case, so the row keeps whatever the inflated layout
        // holds.
        switch (item.getItemType()) {
            case 0:
                // Every field here is cast to CharSequence, so the entity must hold text under
                // these keys (amounts as already formatted strings). Any other type throws
                // ClassCastException.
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
                // The bean is the row's own data, so toggling isShow below changes the model and
                // not only the view.
                YCGoods.GoodsListBean listBean = (YCGoods.GoodsListBean) item.getField("item");
                LinearLayout ll_title = helper.getView(R.id.ll_parent);
                LinearLayout ll_foot = helper.getView(R.id.ll_child);

                helper.setText(R.id.tv_name, listBean.goods_name + listBean.goods_specs);
                helper.setText(R.id.tv_num, listBean.goods_num);
                helper.setText(R.id.tv_yu_num, listBean.goods_left_num);
                helper.setText(R.id.tv_xiang, listBean.goods_price);

                ImageView iv_arrow = helper.getView(R.id.iv_arrow);
                ImageView iv_type = helper.getView(R.id.iv_img);

                // from = 1 picks the visit icon for codes 3 and 5. A result of -1 means there is
                // no icon, and the image is hidden.
                int iconRes = getRes(listBean.type, 1);
                if (iconRes == -1) {
                    iv_type.setVisibility(View.GONE);
                } else {
                    iv_type.setVisibility(View.VISIBLE);
                    iv_type.setImageResource(iconRes);
                }

                // Both branches set the arrow and the child panel on every bind, because a
                // recycled holder may still show the other state.
                if (listBean.isShow) {
                    iv_arrow.setImageResource(R.mipmap.st_arrow_up);
                    ll_foot.setVisibility(View.VISIBLE);
                } else {
                    iv_arrow.setImageResource(R.mipmap.st_arrow_down);
                    ll_foot.setVisibility(View.GONE);
                }

                // The click flips the flag, then passes this holder's layout position to
                // ListUtils.notifyItemChanged. The next convert then draws the arrow and the panel
                // from the new value.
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
                int returnIconRes = getRes(returnBean.type, 2);
                // Returned goods call getRes with from = 2, so codes 3 and 5 get the plain return
                // icon. Code "1" stays hidden even though getRes maps it, and unknown codes give
                // -1 and hide too. So "5" shows pg_type_return, while "1" and "9" show nothing.
                if (returnIconRes != -1 && !returnBean.type.equals("1")) {
                    iv_return_type.setVisibility(View.VISIBLE);
                    iv_return_type.setImageResource(returnIconRes);
                } else {
                    iv_return_type.setVisibility(View.GONE);
                }
                break;
            case 5:
                YCGoods.CollectionLogBean panBean = (YCGoods.CollectionLogBean) item.getField("item");
                helper.setText(R.id.tv_name, panBean.user_name);
                helper.setText(R.id.tv_num, panBean.amount);
                helper.setText(R.id.tv_yu_num, panBean.create_at);
                // The flag given to setGone is true for every row except the last one in
                // getData(). With 8 rows, only position 7 gets false.
                helper.setGone(R.id.view, helper.getAdapterPosition() != getData().size() - 1);
                break;
        }
    }

    /**
     * Returns a mipmap id for a type code, or -1 for any code not listed. type must not be null,
     * because a Java switch on a null String throws NullPointerException. Codes 3 and 5 share one
     * branch, where from == 1 gives pg_type_return_visit and any other value gives pg_type_return.
     */
    public final int getRes(String type, int from) {
        int res = -1;
        switch (type) {
            case "1":
                res = R.mipmap.pg_type_sale;
                break;
            case "2":
                res = R.mipmap.zengs;
                break;
            case "3":
            case "5":
                res = from == 1 ? R.mipmap.pg_type_return_visit : R.mipmap.pg_type_return;
                break;
            case "4":
                res = R.mipmap.pg_type_stop;
                break;
        }
        return res;
    }
}
