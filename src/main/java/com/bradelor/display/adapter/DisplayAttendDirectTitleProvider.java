/*
 * Binds a phase header node (ModelcashphaseBean) showing its time text and title, with buttons
 * routed to two callbacks. The time icon goes to SelectTimeCallback with the time TextView, the
 * adapter position and the bean. Delete, add and copy go to IDisPlayCallback as codes -3, -1 and
 * -2, each with false as the first argument.
 */
package com.bradelor.display.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.display.IDisPlayCallback;
import com.bradelor.display.SelectTimeCallback;
import com.bradelor.display.bean.ModelcashphaseBean;

public class DisplayAttendDirectTitleProvider extends BaseNodeProvider {

    public SelectTimeCallback callback;
    public IDisPlayCallback editCallBack;

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.display_attend_direct_title_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, final BaseNode item) {
        if (item instanceof ModelcashphaseBean) {
            ModelcashphaseBean child = (ModelcashphaseBean) item;
            // Add and copy are shown only on the last phase. Delete is hidden when this is the
            // only phase, so a lone phase cannot be deleted from its row.
            helper.setText(R.id.tv_display_time, child.time_text)
                    .setText(R.id.tv_display_num, child.title)
                    .setGone(R.id.tv_add, !child.isLast)
                    .setGone(R.id.iv_delete, child.isOnly)
                    .setGone(R.id.tv_copy, !child.isLast);
            TextView tv_time_text = helper.getView(R.id.tv_display_time);
            helper.getView(R.id.iv_time).setOnClickListener(v -> {
                if (callback != null) {
                    // The position is read at click time rather than bind time, so it reflects
                    // rows added or removed above since the bind.
                    callback.callBack(tv_time_text, helper.getAdapterPosition(), child);
                }
            });
            helper.getView(R.id.iv_delete).setOnClickListener(v -> {
                if (editCallBack != null) {
                    editCallBack.iDisplayCallback(false, child, -3, null);
                }
            });
            // The add and copy listeners are set only for the last phase. On other rows those
            // buttons are gone, so listeners left from a recycled holder cannot be clicked.
            if (child.isLast) {
                helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editCallBack != null) {
                            editCallBack.iDisplayCallback(false, child, -1, null);
                        }
                    }
                });
                helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editCallBack != null) {
                            editCallBack.iDisplayCallback(false, child, -2, null);
                        }
                    }
                });
            }
        }
    }

    public void setCallback(SelectTimeCallback callback) {
        this.callback = callback;
    }

    public void setEditCallBack(IDisPlayCallback editCallBack) {
        this.editCallBack = editCallBack;
    }
}
