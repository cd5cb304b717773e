/*
 * Renders one row of permission boxes for a depot: an "all" box and five single boxes bound to
 * auth_3 through auth_7, each drawn green when its value is 1. One listener is shared by all six
 * views and switches on the tapped view's id. Tapping a single box flips its field and calls
 * checkAll, which sets auth_all to 1 only while all five singles are 1. Tapping the all box flips
 * auth_all, and setImageAll copies it into the five singles. After any tap, auth_all therefore
 * equals the AND of the singles.
 */
package com.bradelor.setting.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.setting.bean.StockPerissionBean;

import org.jetbrains.annotations.NotNull;

public class StockPermissionRightAdapter extends BaseQuickAdapter<StockPerissionBean.ListBean, BaseViewHolder> {

    public StockPermissionRightAdapter() {
        super(R.layout.item_stock_permission_right);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, final StockPerissionBean.ListBean listBean) {
        ImageView ivAll = helper.getView(R.id.iv_all);
        ImageView ivAuth3 = helper.getView(R.id.iv_auth_3);
        ImageView ivAuth4 = helper.getView(R.id.iv_auth_4);
        ImageView ivAuth5 = helper.getView(R.id.iv_auth_5);
        // The auth_6 box uses the view id iv_check, and the switch below matches that same id.
        ImageView ivAuth6 = helper.getView(R.id.iv_check);
        ImageView ivAuth7 = helper.getView(R.id.iv_auth_7);

        // Boxes are drawn from the bean as it arrives, and auth_all is shown as stored until a box
        // is tapped.
        setImage(ivAll, listBean.auth_all);
        setImage(ivAuth3, listBean.auth_3);
        setImage(ivAuth4, listBean.auth_4);
        setImage(ivAuth5, listBean.auth_5);
        setImage(ivAuth6, listBean.auth_6);
        setImage(ivAuth7, listBean.auth_7);

        // A new listener is built on each bind and attached to all six views, replacing whatever a
        // previous row left on the recycled holder.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_auth_3:
                    listBean.auth_3 = (listBean.auth_3 == 1 ? 0 : 1);
                    // checkAll redraws the all box and updates auth_all to match the singles.
                    checkAll(ivAll, listBean);
                    setImage(ivAuth3, listBean.auth_3);
                    break;
                case R.id.iv_auth_4:
                    listBean.auth_4 = (listBean.auth_4 == 1 ? 0 : 1);
                    checkAll(ivAll, listBean);
                    setImage(ivAuth4, listBean.auth_4);
                    break;
                case R.id.iv_auth_5:
                    listBean.auth_5 = (listBean.auth_5 == 1 ? 0 : 1);
                    checkAll(ivAll, listBean);
                    setImage(ivAuth5, listBean.auth_5);
                    break;
                case R.id.iv_check:
                    listBean.auth_6 = (listBean.auth_6 == 1 ? 0 : 1);
                    checkAll(ivAll, listBean);
                    setImage(ivAuth6, listBean.auth_6);
                    break;
                case R.id.iv_auth_7:
                    listBean.auth_7 = (listBean.auth_7 == 1 ? 0 : 1);
                    checkAll(ivAll, listBean);
                    setImage(ivAuth7, listBean.auth_7);
                    break;
                case R.id.iv_all:
                    // auth_all must be flipped before setImageAll, because setImageAll reads the
                    // new value and writes it into every single field. For example, with all
                    // singles at 1 and auth_all at 1, a tap makes auth_all 0 and all five singles
                    // 0.
                    listBean.auth_all = (listBean.auth_all == 1 ? 0 : 1);
                    setImageAll(ivAuth3, ivAuth6, ivAuth4, ivAuth7, ivAuth5, listBean);
                    setImage(ivAll, listBean.auth_all);
                    break;
            }
        };
        ivAll.setOnClickListener(listener);
        ivAuth3.setOnClickListener(listener);
        ivAuth4.setOnClickListener(listener);
        ivAuth5.setOnClickListener(listener);
        ivAuth6.setOnClickListener(listener);
        ivAuth7.setOnClickListener(listener);
    }

    /**
     * 各单项权限都为1时勾选“全部”
     */
    public final void checkAll(ImageView ivAll, StockPerissionBean.ListBean listBean) {
        // Example: auth_3 to auth_7 = 1,1,1,1,0 gives auth_all 0. Tapping auth_7 makes all five 1,
        // so auth_all becomes 1.
        if (listBean.auth_3 == 1 && listBean.auth_4 == 1 && listBean.auth_5 == 1 && listBean.auth_6 == 1 && listBean.auth_7 == 1) {
            listBean.auth_all = 1;
            ivAll.setImageResource(R.mipmap.icon_checkbox_green);
        } else {
            listBean.auth_all = 0;
            ivAll.setImageResource(R.mipmap.icon_checkbox_normal);
        }
    }

    /**
     * 按“全部”的状态同步所有单项权限
     */
    public final void setImageAll(ImageView ivAuth3, ImageView ivAuth6, ImageView ivAuth4, ImageView ivAuth7, ImageView ivAuth5, StockPerissionBean.ListBean listBean) {
        if (listBean.auth_all == 1) {
            ivAuth3.setImageResource(R.mipmap.icon_checkbox_green);
            ivAuth6.setImageResource(R.mipmap.icon_checkbox_green);
            ivAuth4.setImageResource(R.mipmap.icon_checkbox_green);
            ivAuth7.setImageResource(R.mipmap.icon_checkbox_green);
            ivAuth5.setImageResource(R.mipmap.icon_checkbox_green);
        } else {
            ivAuth3.setImageResource(R.mipmap.icon_checkbox_normal);
            ivAuth6.setImageResource(R.mipmap.icon_checkbox_normal);
            ivAuth4.setImageResource(R.mipmap.icon_checkbox_normal);
            ivAuth7.setImageResource(R.mipmap.icon_checkbox_normal);
            ivAuth5.setImageResource(R.mipmap.icon_checkbox_normal);
        }
        listBean.auth_3 = listBean.auth_4 = listBean.auth_5 = listBean.auth_6 = listBean.auth_7 = listBean.auth_all;
    }

    /**
     * Any status other than 1, such as 0 or an unexpected value, draws the unchecked image.
     */
    public final void setImage(ImageView imageView, int status) {
        if (status == 1) {
            imageView.setImageResource(R.mipmap.icon_checkbox_green);
        } else {
            imageView.setImageResource(R.mipmap.icon_checkbox_normal);
        }
    }
}
