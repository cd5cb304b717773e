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
     * Item types 0–5 each get their own layout. convert switches on the same numbers, so the two
     * lists must stay in step.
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
        // Header and section rows read text fields by key and cast them to CharSequence. Whoever
        // builds the entities must store text under exactly these keys, or the cast throws.
        switch (item.getItemType()) {
            case 0:
                helper.setText(2131298024, (CharSequence) item.getField("bill_code"));
                helper.setText(2131298186, (CharSequence) item.getField("cust_name"));
                helper.setText(2131298153, (CharSequence) item.getField("info_name"));
                helper.setText(2131298426, (CharSequence) item.getField("total_amount"));
                helper.setText(2131298225, (CharSequence) item.getField("receive_amount"));
                helper.setText(2131298804, (CharSequence) item.getField("already_amount"));
                helper.setText(2131298802, (CharSequence) item.getField("staff_name"));
                helper.setText(2131298423, (CharSequence) item.getField("create_at"));
                helper.setText(2131298051, (CharSequence) item.getField("arrears_amount"));
                helper.setText(2131298194, (CharSequence) item.getField("back_amount"));
                helper.setText(2131298818, (CharSequence) item.getField("status"));

                break;
            case 1:
                helper.setText(2131298691, (CharSequence) item.getField("title"));
                helper.setText(2131298204, (CharSequence) item.getField("left"));
                helper.setText(2131298253, (CharSequence) item.getField("middle"));
                helper.setText(2131298472, (CharSequence) item.getField("right"));
                break;
            case 2:
                // Type 2 carries the goods bean itself under "item". Its isShow flag holds the
                // expanded state, so the state survives view recycling.
                YCGoods.GoodsListBean listBean = (YCGoods.GoodsListBean) item.getField("item");
                LinearLayout ll_title = helper.getView(2131297208);
                LinearLayout ll_foot = helper.getView(2131297139);

                helper.setText(2131298287, listBean.goods_name + listBean.goods_specs);
                helper.setText(2131298307, listBean.goods_num);
                helper.setText(2131298801, listBean.goods_left_num);
                helper.setText(2131298772, listBean.goods_price);

                ImageView iv_arrow = helper.getView(2131296930);
                ImageView iv_type = helper.getView(2131296985);

                // from = 1 selects the goods-row icon for codes "3" and "5". A result of -1 hides
                // the icon.
                int res3 = getRes(listBean.type, 1);
                if (res3 == -1) {
                    iv_type.setVisibility(View.GONE);
                } else {
                    iv_type.setVisibility(View.VISIBLE);
                    iv_type.setImageResource(res3);
                }

                if (listBean.isShow) {
                    iv_arrow.setImageResource(R.mipmap.st_arrow_up);
                    ll_foot.setVisibility(View.VISIBLE);
                } else {
                    iv_arrow.setImageResource(R.mipmap.st_arrow_down);
                    ll_foot.setVisibility(View.GONE);
                }

                // Flips isShow on the bean and redraws only this row, using the layout position at
                // click time. The next bind then sets the arrow and footer from the new flag.
                ll_title.setOnClickListener(v -> {
                    listBean.isShow = !listBean.isShow;
                    ListUtils.notifyItemChanged(getRecyclerView(), this, helper.getLayoutPosition());
                });

                break;

            case 3:
                helper.setText(2131297862, (CharSequence) item.getField("bill_code"));
                helper.setText(2131298683, (CharSequence) item.getField("create_at"));
                break;
            case 4:
                YCGoods.ReturnLogBean.GoodsListBean returnBean = (YCGoods.ReturnLogBean.GoodsListBean) item.getField("item");
                helper.setText(2131298287, returnBean.goods_name + returnBean.goods_specs);
                helper.setText(2131298307, returnBean.return_num);
                helper.setText(2131298801, returnBean.left_num);

                ImageView iv_return_type = helper.getView(2131296985);
                int res4 = getRes(returnBean.type, 2);
                // Return rows never show an icon for code "1", even though getRes maps it.
                if (res4 != -1 && !returnBean.type.equals("1")) {
                    iv_return_type.setVisibility(View.VISIBLE);
                    iv_return_type.setImageResource(res4);
                } else {
                    iv_return_type.setVisibility(View.GONE);
                }
                break;
            case 5:
                YCGoods.CollectionLogBean panBean = (YCGoods.CollectionLogBean) item.getField("item");
                helper.setText(2131298287, panBean.user_name);
                helper.setText(2131298307, panBean.amount);
                helper.setText(2131298801, panBean.create_at);
                // The view is shown only on the last row of the adapter data and hidden on every
                // other row.
                helper.setGone(2131298838, helper.getAdapterPosition() != getData().size() - 1);
                break;
        }
    }

    /**
     * Maps a type code to an icon resource. "3" and "5" share one entry, whose icon depends on
     * whether from is 1. Any other code returns -1. A null type throws NullPointerException from
     * the string switch.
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
