/*
 * Lists sign-in records with a thumbnail, the time and address, and status text. Taps on the
 * thumbnail are forwarded to the listener held by the base adapter.
 */
package com.bradelor.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.home.bean.SignListBean;

public class SignListAdapter extends SingleRecyclerAdapter<SignListBean>
{
    public SignListAdapter()
    {
        super(R.layout.layout_item_sing_list);
    }

    @Override
    public void convert(MultipleViewHolder holder, SignListBean bean)
    {
        ImageView image = holder.getView(R.id.image);
        TextView address = holder.getView(R.id.address);
        final TextView status = holder.getView(R.id.status);

        // The query string asks the image URL for a server-side fill resize to 86 by 58.
        // img_placeholder is shown while the image loads.
        GlideUtils.load(getContext(), bean.img + "?x-oss-process=image/resize,m_fill,w_86,h_58", image, R.mipmap.img_placeholder);

        // The creation time and the address go on separate lines of one TextView.
        address.setText(bean.create_at + "\n" + bean.address);
        status.setText(bean.status_text);

        // Status 1 is blue; any other status, including 0, is orange.
        if (bean.status == 1){
            status.setTextColor(getContext().getResources().getColor(R.color.blue_5495FF));
        }else {
            status.setTextColor(getContext().getResources().getColor(R.color.orange_FFBB2A));
        }

        // The listener is checked at tap time, so one set after binding still gets the tap. The
        // callback gets the bean with both ints set to 0.
        image.setOnClickListener(v -> {
            if (mListener != null)
            {
                mListener.onClick(bean, 0, 0);
            }
        });
    }
}
