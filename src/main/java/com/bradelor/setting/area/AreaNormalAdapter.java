/*
 * Tree-list adapter that shows area nodes as rows with two action buttons. Every position reports
 * item type 1, so the single SelProvider registered in the constructor binds every row. The
 * provider sets indent, icon, height and background from each bean's level, labels the buttons
 * from the isNormal flag, and reports button taps through ISelAreaCallBack with event 1 or 2.
 * Tapping the row itself expands or collapses its children.
 */
package com.bradelor.setting.area;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.setting.bean.AreaBean;

import java.util.List;

public class AreaNormalAdapter extends BaseNodeAdapter {

    public AreaNormalAdapter(boolean isNormal, ISelAreaCallBack callBack) {
        SelProvider selProvider = new SelProvider(isNormal);
        // The provider's callback forwards each button tap to the caller's callback unchanged.
        selProvider.setISelAreaCallBack((item, type) -> callBack.onSelArea(item, type));
        addNodeProvider(selProvider);
    }

    /**
     * Returns the same type as SelProvider.getItemViewType, so the adapter finds that provider for
     * every row.
     */
    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        return 1;
    }

    /**
     * aEvent is 1 for a tap on the first button and 2 for a tap on the second, as wired in
     * convert.
     */
    public interface ISelAreaCallBack {
        void onSelArea(AreaBean bean, int aEvent);//1启用或修改, 2停用或删除
    }

    public static class SelProvider extends BaseNodeProvider {
        public ISelAreaCallBack mCallBack;
        /**
         * True gives the first label pair and the c_339dff color on the first button; false gives
         * the second pair with c_23cc65.
         */
        public boolean mIsNormal;

        public SelProvider(boolean isNormal) {
            mIsNormal = isNormal;
        }

        public void setISelAreaCallBack(ISelAreaCallBack callBack) {
            mCallBack = callBack;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_area_normal;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            AreaBean bean = (AreaBean) item;
            View viewRoot = helper.getView(R.id.view_root);
            DrawableTextView tvArea = helper.getView(R.id.tv_area);
            TextView tvOp1 = helper.getView(R.id.tv_op1);
            TextView tvOp2 = helper.getView(R.id.tv_op2);

            // Sizes are read from dimension resources on each bind; sNext is the indent step
            // applied once per level below the root.
            int sDrawableW = getContext().getResources().getDimensionPixelSize(R.dimen.dp16);
            int sDrawablePadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp6);
            int sDrawableHRoot = getContext().getResources().getDimensionPixelSize(R.dimen.dp9);
            int sDrawableH = getContext().getResources().getDimensionPixelSize(R.dimen.dp12);
            int sNext = getContext().getResources().getDimensionPixelSize(R.dimen.dp18);
            int sRootItemH = getContext().getResources().getDimensionPixelSize(R.dimen.dp39);
            int sItemH = getContext().getResources().getDimensionPixelSize(R.dimen.dp43);

            ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Level sets the layout: level 1 is a bold, unindented header row with sRootItemH
            // height, and levels 2 to 4 are indented by one, two and three sNext steps. Level 4
            // shows ic_area_null when it has no children, and any level outside 1 to 4 uses that
            // icon with a three-step indent.
            switch (bean.level) {
                case 1: //一级
                    tvArea.setDrawableLeft(R.drawable.ic_area_down_root, sDrawableW, sDrawableHRoot);
                    tvArea.setTypeface(Typeface.DEFAULT_BOLD);
                    tvArea.setPadding(0, 0, 0, 0);
                    layoutParams.height = sRootItemH;
                    break;
                case 2:
                    tvArea.setTypeface(Typeface.DEFAULT);
                    tvArea.setPadding(sNext, 0, 0, 0);
                    tvArea.setDrawableLeft(R.drawable.ic_area_down, sDrawablePadding, sDrawableH);
                    layoutParams.height = sItemH;
                    break;
                case 3:
                    tvArea.setTypeface(Typeface.DEFAULT);
                    tvArea.setPadding(sNext * 2, 0, 0, 0);
                    tvArea.setDrawableLeft(R.drawable.ic_area_down, sDrawablePadding, sDrawableH);
                    layoutParams.height = sItemH;
                    break;
                case 4:
                    tvArea.setTypeface(Typeface.DEFAULT);
                    tvArea.setPadding(sNext * 3, 0, 0, 0);
                    List<AreaBean> sonList = bean.children;
                    if (sonList == null || sonList.size() <= 0) {
                        tvArea.setDrawableLeft(R.drawable.ic_area_null, sDrawablePadding, sDrawableH);
                    } else {
                        tvArea.setDrawableLeft(R.drawable.ic_area_down, sDrawablePadding, sDrawableH);
                    }
                    layoutParams.height = sItemH;
                    break;
                default:
                    tvArea.setTypeface(Typeface.DEFAULT);
                    tvArea.setPadding(sNext * 3, 0, 0, 0);
                    tvArea.setDrawableLeft(R.drawable.ic_area_null, sDrawablePadding, sDrawableH);
                    layoutParams.height = sItemH;
                    break;
            }
            // Setting the params again triggers a new layout with the height chosen above, which
            // matters when a row view is reused at a different level.
            viewRoot.setLayoutParams(layoutParams);

            // Level 1 rows get a fixed color. Other rows alternate by adapter position: even
            // positions get color_F9FBFF and odd positions white, so rows at positions 2 and 3
            // differ.
            if (bean.level == 1) {
                viewRoot.setBackgroundColor(getContext().getResources().getColor(R.color.color_EBEBEB));
            } else {
                if (helper.getAdapterPosition() % 2 == 0) {
                    viewRoot.setBackgroundColor(getContext().getResources().getColor(R.color.color_F9FBFF));
                } else {
                    viewRoot.setBackgroundColor(Color.WHITE);
                }
            }
            // Labels and color are set on every bind, so reused rows never keep text from the
            // other mode.
            if (mIsNormal) {
                tvOp1.setText("修改");
                tvOp2.setText("停用");
                tvOp1.setTextColor(getContext().getResources().getColor(R.color.c_339dff));
            } else {
                tvOp1.setText("启用");
                tvOp2.setText("删除");
                tvOp1.setTextColor(getContext().getResources().getColor(R.color.c_23cc65));
            }

            tvArea.setText(bean.area_name);
            // Listeners are set again on each bind so they capture this row's bean, not the bean
            // from the row the view last showed.
            tvOp1.setOnClickListener(v -> {
                if (mCallBack != null) {
                    mCallBack.onSelArea(bean, 1);
                }
            });
            tvOp2.setOnClickListener(v -> {
                if (mCallBack != null) {
                    mCallBack.onSelArea(bean, 2);
                }
            });
        }

        /**
         * A tap on the row toggles that node open or closed with animation and notification; 110
         * is passed through as the parent payload.
         */
        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position, true, true, 110);
        }
    }
}
