/*
 * Builds an expense application's detail screen as a multi-type list with a header item (type 1,
 * or type 3 when the constructor gets canCheck true) and an image-grid item (type 2). The type 1
 * header shows applicant, department, amounts, remark, audit fields, a status badge chosen by
 * getRes and a nested list of linked orders whose rows open BillOrderInfoActivity. The type 2 item
 * fills a two-column grid of ImageAdapter cells, and tapping a thumbnail opens a viewer with every
 * image of that grid.
 */
package com.bradelor.money.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.recycler.decoration.RecyclerViewItemDecoration;
import com.bradelor.commen.router.Router;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.money.bean.ApplyMoneyDetail;
import com.bradelor.money.bean.UpImage;
import com.bradelor.shop.activity.ImageShowListActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplyCostDetailAdapter extends MultipleRecyclerAdapter {

    /**
     * Only one of the header types 1 and 3 is registered per adapter, so header entities must
     * carry the type that matches canCheck to be bound with a registered layout.
     */
    public ApplyCostDetailAdapter(boolean canCheck) {
        if (canCheck) {
            addItemType(3, R.layout.item_apply_cost_detail_3);
        } else {
            addItemType(1, R.layout.item_apply_cost_detail_1);
        }

        addItemType(2, R.layout.item_apply_cost_detail_2);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        if (entity.getItemType() == 1) {
            // Name and mobile are joined with a space by string concatenation, so a null field
            // shows up as the text "null".
            holder.setText(R.id.tv_apply_name, (String) entity.getField("user_name") + " " + (String) entity.getField("user_mobile"));
            holder.setText(R.id.tv_depart, entity.getField("depart_name"));
            holder.setText(R.id.tv_type, entity.getField("type_text"));
            holder.setText(R.id.tv_apply_type, entity.getField("funds_type"));
            holder.setText(R.id.tv_apply_time, entity.getField("create_time"));
            holder.setText(R.id.tv_apply_money, entity.getField("money"));
            holder.setText(R.id.tv_apply_desc, entity.getField("remark"));
            holder.setText(R.id.tv_audit_name, (String) entity.getField("check_user_name") + " " + (String) entity.getField("check_user_mobile"));
            holder.setText(R.id.tv_audit_time, entity.getField("check_time"));
            holder.setText(R.id.tv_reply_cost, entity.getField("pre_money"));
            String status = entity.getField("status");
            ImageView status_icon = holder.getView(R.id.iv_status);
            // A result of -1 (null or empty status) hides the badge instead of passing an invalid
            // resource id, and both branches set visibility so a recycled view never keeps an
            // earlier badge.
            int res = getRes(status);
            if (res == -1) {
                status_icon.setVisibility(View.GONE);
            } else {
                status_icon.setVisibility(View.VISIBLE);
                status_icon.setImageResource(res);
            }

            RecyclerView order_recycler = holder.getView(R.id.rcv_order);
            View item_divider1 = holder.getView(R.id.tv_order);

            // The order list and its tv_order label are shown only for a non-empty list; a null or
            // empty list hides both.
            List<ApplyMoneyDetail.FundsBean> orders = entity.getField("order");
            if (orders != null && orders.size() > 0) {
                order_recycler.setVisibility(View.VISIBLE);
                item_divider1.setVisibility(View.VISIBLE);
                order_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                // A new FundsOrderAdapter is created on every bind and given the entity's list
                // itself through setNewInstance.
                FundsOrderAdapter adapter = new FundsOrderAdapter();
                adapter.setNewInstance(orders);
                order_recycler.setAdapter(adapter);

                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    ApplyMoneyDetail.FundsBean bean = adapter.getItem(position);
                    // Launches from the current foreground activity with the order id, from = 5,
                    // and order_type 0 when bean.type is 2, otherwise 1; for example an order of
                    // type 3 launches with order_type 1.
                    Router.newIntent(ActivityManager.getInstance().currentActivity())
                            .to(BillOrderInfoActivity.class)
                            .putString("order_id", bean.id)
                            .putInt("from", 5)
                            .putInt("order_type", bean.type == 2 ? 0 : 1)
                            .launch();
                });

            } else {
                order_recycler.setVisibility(View.GONE);
                item_divider1.setVisibility(View.GONE);
            }
        } else if (entity.getItemType() == 3) {
            holder.setText(R.id.tv_apply_name, (String) entity.getField("user_name") + " " + (String) entity.getField("user_mobile"));
            holder.setText(R.id.tv_depart, entity.getField("depart_name"));
            holder.setText(R.id.tv_type, entity.getField("type_text"));
            holder.setText(R.id.tv_apply_type, entity.getField("funds_type"));
            holder.setText(R.id.tv_apply_time, entity.getField("create_time"));
            holder.setText(R.id.tv_apply_money, entity.getField("money"));
            holder.setText(R.id.tv_apply_desc, entity.getField("remark"));
        } else if (entity.getItemType() == 2) {
            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
            SingleRecyclerAdapter adapter = new ImageAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Item decorations accumulate on a RecyclerView, so the spacing is added only when
            // none exists; otherwise each rebind of the same view would stack another gap.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                        .color(0)
                        .gridHorizontalSpacing(getContext().getResources().getDimensionPixelOffset(R.dimen.st_grid_space))
                        .create());
            }
            recyclerView.setAdapter(adapter);
            // A new ImageAdapter is attached on every bind and only then filled with the entity's
            // "img" list.
            List<UpImage> list = entity.getField("img");
            adapter.setList(list);
        }
    }

    /**
     * One grid cell per uploaded image, loading item.img through GlideUtils into iv_bill and
     * showing item.desc below it.
     */
    public class ImageAdapter extends SingleRecyclerAdapter<UpImage> {

        public ImageAdapter() {
            super(R.layout.item_apply_cost_detail);
        }

        @Override
        public void convert(MultipleViewHolder helper, UpImage item) {
            ImageView image = helper.getView(R.id.iv_bill);
            TextView tvType = helper.getView(R.id.tv_type);

            GlideUtils.load(getContext(), item.img, image);
            tvType.setText(item.desc);

            image.setOnClickListener(v -> {
                // At click time the URLs of all images currently in this grid are collected in
                // list order and passed with the tapped image's URL to ImageShowListActivity.
                ArrayList<String> list = new ArrayList<>();
                for (UpImage bean : getData()) {
                    list.add(bean.img);
                }

                ImageShowListActivity.start(getContext(), list, "", item.img);
            });
        }
    }

    /**
     * Maps status text to a badge: "0" gives apply_state_void, "1" apply_state_done, any other
     * non-empty value such as "2" apply_state_wait, and null or empty gives -1, which convert
     * treats as no badge.
     */
    public final int getRes(String status) {
        if (TextUtils.isEmpty(status)) return -1;
        switch (status) {
            case "0":
                return R.mipmap.apply_state_void;
            case "1":
                return R.mipmap.apply_state_done;
            default:
                return R.mipmap.apply_state_wait;
        }
    }
}
