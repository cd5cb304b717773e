/*
 * Renders each NoticeBean into an item_msg row, setting the title and creation time text and
 * choosing an icon from the notice type. Implementing LoadMoreModule gives the adapter the
 * load-more support that MessageActivity drives.
 */
package com.bradelor.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.home.bean.NoticeBean;

public class MessageAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    public void convert(BaseViewHolder holder, NoticeBean item) {
        holder.setText(R.id.item_title, item.title).setText(R.id.time, item.create_at);

        // Types outside 1–5 set no image, so a recycled row keeps whatever icon it last showed.
        switch (item.type) {
            case 1://系统
                holder.setImageResource(R.id.msg_img, R.mipmap.sys_msg_img);
                break;
            case 2://机构通知
                holder.setImageResource(R.id.msg_img, R.mipmap.office_msg_img);
                break;
            case 3://订货通知
                holder.setImageResource(R.id.msg_img, R.mipmap.apply_msg_img);
                break;
            case 4://客供通知
                holder.setImageResource(R.id.msg_img, R.mipmap.client_msg_img);
                break;
            case 5:
                holder.setImageResource(R.id.msg_img, R.mipmap.notice_msg_img);//公告
                break;
        }
    }


}
