/*
 * Binds the action row under a goods node, choosing between a history-only layout and a layout
 * with both action buttons. The choice depends on the node's is_end together with from and status,
 * which DisplayInfoGoodsAdapter passes in. Taps go to IDisPlayCallback as (true, node, code,
 * null), with code 1 for the action button and code 3 for either history button.
 */
package com.bradelor.display.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.display.IDisPlayCallback;
import com.bradelor.display.bean.DisplayBean;

public class DisplayInfoAddProvider extends BaseNodeProvider {
    public IDisPlayCallback callback;
    /**
     * Set by DisplayInfoGoodsAdapter from its constructor argument. Only the value 1 changes
     * behaviour here: it makes is_end 3 take the history-only layout.
     */
    public int from;
    /**
     * Only the value 20 matters here: it forces the history-only layout whatever is_end is.
     */
    public int status;

    public void setCallback(IDisPlayCallback callback) {
        this.callback = callback;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setStatus(int status){
        this.status = status;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.display_info_add_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        DisplayBean.CustomercashphaseBean.GoodsInfoBean modelBean = null;
        // Any other node type leaves the row unbound.
        if (item instanceof DisplayBean.CustomercashphaseBean.GoodsInfoBean) {
            modelBean = (DisplayBean.CustomercashphaseBean.GoodsInfoBean) item;
        }
        if (modelBean == null) {
            return;
        }
        View layout_btn_view = helper.getView(R.id.ll_all);
        TextView tv_direct = helper.getView(R.id.tv_action);
        TextView tv_cont = helper.getView(R.id.tv_action_history);
        View layout_photo = helper.getView(R.id.ll_only_history);
        TextView tv_photo = helper.getView(R.id.tv_history);

        // Examples: is_end 2 always takes this branch, is_end 3 takes it only when from is 1, and
        // is_end 1 takes it when status is 20.
        if (modelBean.is_end == 2 || (from == 1 && modelBean.is_end == 3) || status == 20) {//结束 或 部分结束
            tv_direct.setVisibility(View.GONE);
            tv_cont.setVisibility(View.VISIBLE);
            layout_photo.setVisibility(View.VISIBLE);
            layout_btn_view.setVisibility(View.GONE);

            tv_photo.setOnClickListener(view -> {
                if (callback != null) {
                    // Both branches send code 3, but from different views: tv_history here and
                    // tv_action_history in the other layout.
                    callback.iDisplayCallback(true, item, 3, null);
                }
            });
        } else {
            tv_direct.setVisibility(View.VISIBLE);
            tv_cont.setVisibility(View.VISIBLE);
            layout_photo.setVisibility(View.GONE);
            layout_btn_view.setVisibility(View.VISIBLE);

            tv_direct.setOnClickListener(view -> {
                if (callback != null) {
                    callback.iDisplayCallback(true, item, 1, null);
                }
            });
            tv_cont.setOnClickListener(view -> {
                if (callback != null) {
                    callback.iDisplayCallback(true, item, 3, null);
                }
            });
        }
    }
}
