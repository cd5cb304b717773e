/*
 * Renders a bill's detail screen as a multi-type list. Item type 0 is the bill summary, 1 a
 * three-column count header, 2 a shipped goods line with a collapsible batch section, 3 a batch
 * number line, 4 a return record line and 5 a payment record line. Types 0, 1 and 3 read fields by
 * string key, while types 2, 4 and 5 read a bean stored under "item". getRes maps a type code to
 * the badge icon used by types 2 and 4.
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

public class PreGoodsDetailAdapter extends MultipleRecyclerAdapter {

    public boolean showBottom = true;//是否显示最后一个条目的底部横线

    /**
     * Each registered type number must match the getItemType of the entities passed in, and each
     * selects one layout.
     */
    public PreGoodsDetailAdapter() {
        addItemType(0, R.layout.frag_pre_goods_undone);
        addItemType(1, R.layout.frag_yuncunhuo_goods_top_item);
        addItemType(2, R.layout.frag_yun_cun_item_pregoods_daiyiban);//随货
        addItemType(3, R.layout.frag_yun_cun_item_pregoods_pigone);//批号
        addItemType(4, R.layout.frag_yun_cun_item_yuncunhuo_record_goods);//还货已出已库
        addItemType(5, R.layout.frag_yun_cun_item_yuncunhuo_receive_record_goods);//收款记录
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    @Override
    public void convert(MultipleViewHolder helper, MultipleItemEntity bean) {
        switch (bean.getItemType()) {
            case 0://待执行
                // Every field is cast to CharSequence, so the entity must hold String values under
                // these keys. Any other object type throws ClassCastException.
                helper.setText(R.id.tvBillNo, (CharSequence) bean.getField("bill_code"));//单号
                helper.setText(R.id.tvCustomerName, (CharSequence) bean.getField("cust_name"));//客户名称
                helper.setText(R.id.tvType, (CharSequence) bean.getField("info_name"));//类型
                helper.setText(R.id.tvBillTotal, (CharSequence) bean.getField("total_amount"));
                helper.setText(R.id.tvBillSkTotal, (CharSequence) bean.getField("receive_amount"));//已收款
                helper.setText(R.id.tvStockBillTotal, (CharSequence) bean.getField("already_amount"));//已结算

                helper.setText(R.id.tvBillPerson, (CharSequence) bean.getField("staff_name"));//业务员
                helper.setText(R.id.tvTime, (CharSequence) bean.getField("create_at"));

                helper.setText(R.id.tvBillWeikuan, (CharSequence) bean.getField("arrears_amount"));//尾款
                helper.setText(R.id.tvBillTuikuan, (CharSequence) bean.getField("back_amount"));//退款

                helper.setText(R.id.tvStatus, (CharSequence) bean.getField("status"));//状态

                break;
            case 1:
                helper.setText(R.id.tvName, (CharSequence) bean.getField("title"));//名称
                helper.setText(R.id.tvLeft, (CharSequence) bean.getField("left"));//已出
                helper.setText(R.id.tvUnitMiddle, (CharSequence) bean.getField("middle"));//已售
                helper.setText(R.id.tvRight, (CharSequence) bean.getField("right"));//已库存
                break;
            case 2://随货
                YCGoods.GoodsListBean goods = (YCGoods.GoodsListBean) bean.getField("item");
                LinearLayout batchStatus = helper.getView(R.id.llBatch);
                LinearLayout batch = helper.getView(R.id.batch);

                helper.setText(R.id.tvGoodsName, goods.goods_name + goods.goods_specs);//商品
                helper.setText(R.id.tvOutNum, goods.goods_num);//已出
                helper.setText(R.id.tvSaleNum, goods.goods_left_num);//已售
                helper.setText(R.id.tvSafeNum, goods.goods_price);//单价

                ImageView iv = helper.getView(R.id.iv);
                ImageView ivType = helper.getView(R.id.ivType);

                // Passing n = 1 picks the non-record icon for types 3 and 5. An unknown type
                // returns -1, which hides the badge.
                int resG = getRes(goods.type, 1);
                if (resG == -1)
                    ivType.setVisibility(View.GONE);
                else {
                    ivType.setVisibility(View.VISIBLE);
                    ivType.setImageResource(resG);
                }

                // isShow lives on the goods bean rather than the view, so the expanded state
                // survives recycling and rebinding.
                if (goods.isShow) {
                    iv.setImageResource(R.mipmap.cart_up);
                    batch.setVisibility(View.VISIBLE);
                } else {
                    iv.setImageResource(R.mipmap.cart_down);
                    batch.setVisibility(View.GONE);
                }

                // A tap flips isShow and rebinds this position. That reruns this case, which swaps
                // the arrow icon and toggles the batch section.
                batchStatus.setOnClickListener(v -> {
                    goods.isShow = !goods.isShow;
                    ListUtils.notifyItemChanged(getRecyclerView(), this, helper.getLayoutPosition());
                });


                break;
            case 3://批号

                helper.setText(R.id.tvNum, (CharSequence) bean.getField("bill_code"));//批号
                helper.setText(R.id.tvDate, (CharSequence) bean.getField("create_at"));//时间
                break;
            case 4://还货记录
                YCGoods.ReturnLogBean.GoodsListBean goodsReturn = (YCGoods.ReturnLogBean.GoodsListBean) bean.getField("item");
                helper.setText(R.id.tvGoodsName, goodsReturn.goods_name + goodsReturn.goods_specs);//商品
                helper.setText(R.id.tvOutNum, goodsReturn.return_num);//退货数量
                helper.setText(R.id.tvSaleNum, goodsReturn.left_num);//剩余数量
                ImageView ivRecord = helper.getView(R.id.ivType);
                // For return records, type "1" hides the badge even though getRes has an icon for
                // it. Passing n = 2 picks the record variant for types 3 and 5.
                int res = getRes(goodsReturn.type, 2);
                if (res == -1 || goodsReturn.type.equals("1"))
                    ivRecord.setVisibility(View.GONE);
                else {
                    ivRecord.setVisibility(View.VISIBLE);
                    ivRecord.setImageResource(res);
                }
                break;
            case 5://收款记录
                YCGoods.CollectionLogBean collectionLogBean = (YCGoods.CollectionLogBean) bean.getField("item");
                helper.setText(R.id.tvGoodsName, collectionLogBean.user_name);//会计
                helper.setText(R.id.tvOutNum, collectionLogBean.amount);//收款金额
                helper.setText(R.id.tvSaleNum, collectionLogBean.create_at);//收款时间
                // The flag passed is false only when showBottom is set and this row is the last
                // item. For example, with 4 items only position 3 gets false. Every other payment
                // row gets true.
                helper.setGone(R.id.view, !showBottom || helper.getAdapterPosition() != getData().size() - 1);
        }
    }

    /**
     * Maps a type code to an icon resource, or to -1 for any other code. A null type throws
     * NullPointerException, because Java does that when switching on a null String.
     */
    public final int getRes(String type, int n) {
        switch (type) {
            case "1":
                return R.mipmap.icon_chuhuo;
            case "2":
                return R.mipmap.icon_buhuo_record;
            case "3":
            case "5":
                return n == 1 ? R.mipmap.icon_baopei : R.mipmap.icon_baopei_record;
            case "4":
                return R.mipmap.icon_caicha;
        }
        return -1;
    }
}
