/*
 * Shows an expandable two-level list of departments and their staff for picking commission staff.
 * Department nodes are drawn by the nested StaffParentProvider with an up or down arrow, and staff
 * nodes by CommissionStaffChildProvider with a checkbox. getItemType maps the node class to view
 * type 1 or 2, and these must match each provider's getItemViewType. Staff taps go through the
 * child provider's listener to this adapter's mListener. Department taps expand or collapse the
 * node with payload 110, which redraws only the arrow.
 */
package com.bradelor.setting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.setting.bean.StaffChildNode;
import com.bradelor.setting.bean.StaffParentNode;
import com.bradelor.setting.bean.UserDepartBean;

import java.util.List;

public class CommissionStaffAdapter extends BaseNodeAdapter {

    /**
     * Outer listener for staff taps; it may be null or set at any time, because the forwarding
     * lambda reads it on every tap.
     */
    public OnNodeClickListener<UserDepartBean.UserBean> mListener;

    public void setListener(OnNodeClickListener<UserDepartBean.UserBean> listener) {
        mListener = listener;
    }

    /**
     * isEdit is handed to the child provider, where 1 makes staff rows read-only.
     */
    public CommissionStaffAdapter(Context context, int isEdit) {
        Drawable drawableUp = context.getResources().getDrawable(R.mipmap.st_arrow_up);
        Drawable drawableDown = context.getResources().getDrawable(R.mipmap.st_arrow_down);

        int width = context.getResources().getDimensionPixelSize(R.dimen.st_arrow_width);
        int height = context.getResources().getDimensionPixelSize(R.dimen.st_arrow_height);

        // setCompoundDrawables draws a drawable at its current bounds, so without these bounds the
        // arrows would be invisible.
        drawableUp.setBounds(0, 0, width, height);
        drawableDown.setBounds(0, 0, width, height);

        addNodeProvider(new StaffParentProvider(drawableUp, drawableDown));

        CommissionStaffChildProvider provider = new CommissionStaffChildProvider();
        provider.setIsEdit(isEdit);
        // The relay checks mListener on each call, so a listener set after construction still
        // receives taps, and a null one just drops them.
        provider.setListener((bean, position, type) -> {
            if (mListener != null)
                mListener.onClick(bean, position, type);
        });

        addNodeProvider(provider);
    }

    /**
     * Parent nodes map to 1 and child nodes to 2; any other node class gets -1, for which no
     * provider is registered.
     */
    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof StaffParentNode) {
            return 1;
        } else if (node instanceof StaffChildNode) {
            return 2;
        }

        return -1;
    }

    public static class StaffParentProvider extends BaseNodeProvider {
        public Drawable mDrawableUp;
        public Drawable mDrawableDown;

        public StaffParentProvider(Drawable drawableUp, Drawable drawableDown) {
            mDrawableUp = drawableUp;
            mDrawableDown = drawableDown;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_commission_staff;
        }

        /**
         * Full bind: the department name, plus the down arrow when the node is expanded and the up
         * arrow when it is collapsed.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode item) {
            StaffParentNode node = (StaffParentNode) item;
            UserDepartBean bean = node.bean;

            TextView tv = holder.getView(R.id.tv_depart);
            tv.setText(bean.depart_txt);
            if (node.isExpanded()) {
                tv.setCompoundDrawables(null, null, mDrawableDown, null);
            } else {
                tv.setCompoundDrawables(null, null, mDrawableUp, null);
            }
        }

        /**
         * Toggles this department's staff with animation and passes payload 110, so the row is
         * rebound through the payload overload instead of a full convert.
         */
        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position, true, true, 110);
        }

        // payload 110 only refreshes the expand arrow
        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode item, @NonNull List<?> payloads) {
            StaffParentNode node = (StaffParentNode) item;
            TextView tv = holder.getView(R.id.tv_depart);
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == 110) {
                    if (node.isExpanded()) {
                        tv.setCompoundDrawables(null, null, mDrawableDown, null);
                    } else {
                        tv.setCompoundDrawables(null, null, mDrawableUp, null);
                    }
                }
            }
        }
    }

}
