/*
 * Shows DisplaySumBean totals as a name and a count per row. The type fixed at construction
 * chooses how the two columns share the row width.
 */
package com.bradelor.display.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.display.bean.DisplaySumBean;

public class DisplaySumAdapter extends BaseQuickAdapter<DisplaySumBean, BaseViewHolder> {
    public int type;

    public DisplaySumAdapter(int type) {
        super(R.layout.adapter_display_sum);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplaySumBean item) {
        // Type 2 gives the name column a 3:2 share against the count; any other type keeps the
        // weights from the layout. The casts require both views to sit in a LinearLayout.
        if (type == 2) {
            View nameView = helper.getView(R.id.tv_name);
            View countView = helper.getView(R.id.tv_count);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) nameView.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) countView.getLayoutParams();
            params1.weight = 3;
            params2.weight = 2;
            nameView.setLayoutParams(params1);
            countView.setLayoutParams(params2);
        }
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count, item.count + "");
    }
}
