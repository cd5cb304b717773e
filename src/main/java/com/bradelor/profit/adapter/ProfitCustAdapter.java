/*
 * Flat, load-more capable list of SubListBean bills using the same row layout and binding as
 * ProfitChildProvider, except that rows are striped instead of all white. Tagged bills get icons
 * beside the bill code through getIds and StringUtils.setTextAndImage11; untagged ones show the
 * plain code.
 */
package com.bradelor.profit.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.profit.bean.ProfitCustBean;

import java.util.ArrayList;
import java.util.List;

public class ProfitCustAdapter extends BaseQuickAdapter<ProfitCustBean.ListBean.SubListBean, BaseViewHolder>implements LoadMoreModule {
    public ProfitCustAdapter() {
        super(R.layout.item_profit_sub_user);
    }

    @Override
    public void convert(BaseViewHolder helper, ProfitCustBean.ListBean.SubListBean item) {
        TextView txt=(TextView) helper.getView(R.id.txtbar);
        List<String> sale_type_txt=item.sale_type_txt;
        // Null or empty tags fall back to plain text.
        if (sale_type_txt!=null&&sale_type_txt.size()>0){
            ArrayList<Integer> ids=getIds(item.sale_type_txt);
            StringUtils.setTextAndImage11(getContext(),txt,item.bill_code,ids);
        }else {
            helper.setText(R.id.txtbar,item.bill_code);
        }

        helper.setText(R.id.txtAmount,item.total_amount)
            .setText(R.id.txtProfit,item.gross_profit_amount)
            .setText(R.id.txtRate,item.rate);

        // Stripes by layout position: 0, 2 and 4 stay white while 1, 3 and 5 get #F0F0F0; both
        // branches set a colour so a recycled view never keeps the other stripe.
        int pos= helper.getLayoutPosition();
        if (pos %2==0){
            helper.itemView.setBackgroundColor(Color.WHITE);
        }else {
            helper.itemView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }


    }

    /**
     * Same keyword-to-icon mapping as ProfitChildProvider.getIds, so a bill shows identical icons
     * in either list; the first matching keyword per tag wins and unmatched tags contribute
     * nothing.
     */
    public final ArrayList<Integer> getIds(List<String> sale_type_txt) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (String tag : sale_type_txt) {
            if (tag.contains("退")) {
                ids.add(R.mipmap.pre_tuihuo);
            } else if (tag.contains("存款")) {
                ids.add(R.mipmap.pre_cunkuan);
            } else if (tag.contains("特价")) {
                ids.add(R.mipmap.pre_tejia);
            } else if (tag.contains("搭赠")) {
                ids.add(R.mipmap.pre_dazeng);
            }else if (tag.contains("兑付")) {
                ids.add(R.mipmap.pre_duifu);
            }else if (tag.contains("兑奖")) {
                ids.add(R.mipmap.pre_duijiang);
            }else if (tag.contains("还货")) {
                ids.add(R.mipmap.pre_huanhuo);
            }else if (tag.contains("累计")) {
                ids.add(R.mipmap.pre_ljxl);
            }
        }
        return ids;
    }
}
