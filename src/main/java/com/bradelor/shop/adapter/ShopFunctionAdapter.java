package com.bradelor.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;

import java.util.ArrayList;

/**
 * The function grid of a customer's page. Items are function codes 8 to 17; type 0 is the visit
 * page, type 1 the manager's page, where 8 and 9 open the visit log and the shop album.
 */
public class ShopFunctionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public int type;

    public ShopFunctionAdapter(ArrayList<Integer> list) {
        this(list, 0);
    }

    public ShopFunctionAdapter(ArrayList<Integer> list, int type) {
        super(R.layout.item_shop_function, list);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        String name;
        switch (item) {
            case 8:
                name = type == 1 ? "拜访记录" : "去拜访";
                break;
            case 9:
                name = type == 1 ? "门店相册" : "拜访拍照";
                break;
            case 10:
                name = "下单";
                break;
            case 11:
                name = "配送";
                break;
            case 12:
                name = "预存款";
                break;
            case 13:
                name = "预存货";
                break;
            case 14:
                name = "陈列管理";
                break;
            case 15:
                name = "零钱抽奖";
                break;
            case 16:
                name = "促销参与";
                break;
            case 17:
                name = "对账打印";
                break;
            default:
                name = "";
        }
        holder.setText(R.id.tv_name, name).setImageResource(R.id.iv_icon, R.mipmap.ic_shop_function);
    }
}
