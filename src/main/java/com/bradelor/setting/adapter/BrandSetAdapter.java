package com.bradelor.setting.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.view.EasySwipeMenuLayout;
import com.bradelor.setting.bean.BrandSetListBean;

import java.util.List;

/**
 * Brand settings tree. The listener receives (bean, position, code): code 0 is a row tap, 1 a
 * committed sort edit and 2 a tap on the action view. This argument order differs from
 * CategorySetAdapter.
 */
public class BrandSetAdapter extends BaseNodeAdapter {
    public OnNodeClickListener<BrandSetListBean.SubBean> mListener;

    public void setListener(OnNodeClickListener<BrandSetListBean.SubBean> onNodeClickListener) {
        this.mListener = onNodeClickListener;
    }

    public BrandSetAdapter() {
        addNodeProvider(new BrandProvider((subBean, i, i2) -> {
            OnNodeClickListener<BrandSetListBean.SubBean> onNodeClickListener = this.mListener;
            if (onNodeClickListener != null) {
                onNodeClickListener.onClick(subBean, i, i2);
            }
        }));
    }

    @Override
    public int getItemType(List<? extends BaseNode> list, int i) {
        return 1;
    }

    public class BrandProvider extends BaseNodeProvider {
        public OnNodeClickListener<BrandSetListBean.SubBean> listener;

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_brand_set;
        }

        public BrandProvider(OnNodeClickListener<BrandSetListBean.SubBean> onNodeClickListener) {
            this.listener = onNodeClickListener;
        }

        @Override
        public void convert(final BaseViewHolder baseViewHolder, final BaseNode baseNode) {
            int color = getContext().getResources().getColor(R.color.text_gray3);
            int color2 = getContext().getResources().getColor(R.color.st_text_gray6);
            int color3 = getContext().getResources().getColor(R.color.st_depart_bg1);
            int dimensionPixelOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.st_row_offset);
            int dimensionPixelOffset2 = getContext().getResources().getDimensionPixelOffset(R.dimen.st_row_height);
            int dimensionPixelOffset3 = getContext().getResources().getDimensionPixelOffset(R.dimen.st_row_height2);
            EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) baseViewHolder.getView(R.id.easy_delete);
            TextView textView = (TextView) baseViewHolder.getView(R.id.tv_status);
            View view = baseViewHolder.getView(R.id.ll_item);
            View view2 = baseViewHolder.getView(R.id.ll_item_root);
            View view3 = baseViewHolder.getView(R.id.fl_sort);
            final EditText editText = (EditText) baseViewHolder.getView(R.id.et_sort);
            TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_name);
            TextView textView3 = (TextView) baseViewHolder.getView(R.id.tv_num);
            TextView textView4 = (TextView) baseViewHolder.getView(R.id.tv_delete);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The width is forced to -1 (MATCH_PARENT) on every bind. The height is chosen by
            // level below and applied once after the branches.
            layoutParams.width = -1;
            final BrandSetListBean.SubBean subBean = (BrandSetListBean.SubBean) baseNode;
            int i = subBean.level;
            // Rows below the top share one height and a white background, and hide view3 with
            // INVISIBLE (4) so it keeps its space. They differ only in text color and indent: one
            // offset at level 1, two at any other level.
            if (i != 0) {
                if (i != 1) {
                    layoutParams.height = dimensionPixelOffset3;
                    view2.setBackgroundColor(-1);
                    textView2.setTextColor(color2);
                    textView2.setTypeface(Typeface.DEFAULT);
                    textView2.setPadding(dimensionPixelOffset * 2, 0, 0, 0);
                    view3.setVisibility(4);
                } else {
                    layoutParams.height = dimensionPixelOffset3;
                    view2.setBackgroundColor(-1);
                    textView2.setTextColor(color);
                    textView2.setTypeface(Typeface.DEFAULT);
                    textView2.setPadding(dimensionPixelOffset, 0, 0, 0);
                    view3.setVisibility(4);
                }
            } else {
                // only top-level brands show and edit the sort value
                layoutParams.height = dimensionPixelOffset2;
                view2.setBackgroundColor(color3);
                textView2.setTextColor(color);
                textView2.setTypeface(Typeface.DEFAULT_BOLD);
                textView2.setPadding(0, 0, 0, 0);
                view3.setVisibility(0);
                editText.setText(subBean.sort);
                // The sort value is committed only when focus leaves the field. Empty input
                // restores the stored sort, and unchanged input does nothing. Otherwise the
                // trimmed text goes into inputSort and the listener gets code 1, while sort itself
                // stays untouched until the caller updates it.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view4, boolean z) {
                        if (z) {
                            return;
                        }
                        String trim = editText.getText().toString().trim();
                        XLog.d("hasFocus=" + z + "==" + trim + "==" + subBean.brand_name);
                        if (TextUtils.isEmpty(trim)) {
                            editText.setText(subBean.sort);
                            return;
                        }
                        if (BrandProvider.this.listener == null || subBean.sort.equals(trim)) {
                            return;
                        }
                        subBean.inputSort = trim;
                        BrandProvider.this.listener.onClick(subBean, baseViewHolder.getAdapterPosition(), 1);
                    }
                });
            }
            view.setLayoutParams(layoutParams);
            textView2.setText(subBean.brand_name);
            textView3.setText("" + subBean.goods_count);
            textView.setText(subBean.is_close_txt);
            // active brands cannot be swiped
            if (subBean.is_close_txt.equals("正常")) {
                textView.setTextColor(color);
                easySwipeMenuLayout.setCanLeftSwipe(false);
                easySwipeMenuLayout.setCanRightSwipe(false);
            } else {
                textView.setTextColor(color2);
                easySwipeMenuLayout.setCanLeftSwipe(true);
                easySwipeMenuLayout.setCanRightSwipe(true);
            }
            view.setOnClickListener(view4 -> {
                // A row tap goes through the provider's listener, which forwards to mListener.
                OnNodeClickListener<BrandSetListBean.SubBean> onNodeClickListener = this.listener;
                if (onNodeClickListener != null) {
                    onNodeClickListener.onClick(subBean, baseViewHolder.getAdapterPosition(), 0);
                }
            });
            textView4.setOnClickListener(view4 -> {
                // The action view calls the adapter's mListener directly with code 2, so both
                // paths end at the same listener.
                if (BrandSetAdapter.this.mListener != null) {
                    BrandSetAdapter.this.mListener.onClick(subBean, baseViewHolder.getAdapterPosition(), 2);
                }
            });
        }
    }
}
