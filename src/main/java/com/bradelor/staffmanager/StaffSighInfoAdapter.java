/*
 * Renders an attendance detail list in which each MultipleItemEntity carries its payload under the
 * field key "item" and an item type that picks the layout. Type 1 holds an
 * AttendDetailBean.InfoBean for the person's header, type 2 a date string, and type 3 a
 * ListBean.ChildBean for one punch record. convert casts the payload according to the type, so
 * whoever builds the list must store the matching class under "item" or the cast throws.
 */
package com.bradelor.staffmanager;

import android.text.TextUtils;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.staffmanager.bean.AttendDetailBean;

public class StaffSighInfoAdapter extends MultipleRecyclerAdapter {

    /**
     * Each type number registered here must match the type given to the entities, since the number
     * chooses which layout is inflated.
     */
    public StaffSighInfoAdapter() {
        addItemType(1, R.layout.item_staff_sigh_info_1);
        addItemType(2, R.layout.item_staff_sigh_info_2);
        addItemType(3, R.layout.item_staff_sigh_info_3);
        addItemType(4, R.layout.item_staff_sigh_info_4);
        addItemType(5, R.layout.item_staff_sigh_info_5);
    }

    @Override
    public void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                AttendDetailBean.InfoBean info= (AttendDetailBean.InfoBean) item.getField("item");
                helper.setText(R.id.tv_name,info.user_name)
                .setText(R.id.tv_phone,info.mobile)
                        .setText(R.id.tv_depart,info.depart)
                        .setText(R.id.tv_sign,info.attend)
                        .setText(R.id.tv_role,info.user_role)
                        .setText(R.id.tv_position,info.user_type_text);
                break;
            case 2:
               String time= (String) item.getField("item");
               // An empty or null date leaves the view's current text untouched, which on a
               // recycled row is the text from an earlier binding.
               if (!TextUtils.isEmpty(time)){
                   helper.setText(R.id.tv_date,time);
               }
                break;
            case 3:
                AttendDetailBean.ListBean.ChildBean child= (AttendDetailBean.ListBean.ChildBean) item.getField("item");
                helper.setText(R.id.tv_time,child.sign_time);
                helper.setText(R.id.tv_address,child.address);
                TextView tvPunchType=helper.getView(R.id.tv_item);
                // The tv_look_photo link is hidden when img1 is empty or null and shown otherwise;
                // both branches set it because rows are recycled.
                if(TextUtils.isEmpty(child.img1)){
                    helper.setGone(R.id.tv_look_photo,true);
                }else {
                    helper.setGone(R.id.tv_look_photo,false);
                }
                // Leave entries (sign_type containing 请假) get text_gray9, while other punch types
                // get text_gray_c.
                if (child.sign_type.contains("请假")){
                    tvPunchType.setTextColor(getContext().getResources().getColor(R.color.text_gray9));
                }else {
                    tvPunchType.setTextColor(getContext().getResources().getColor(R.color.text_gray_c));
                }
                tvPunchType.setText(child.sign_type);
                TextView tvStatus=helper.getView(R.id.tv_state);
                tvStatus.setText(child.status);
                // The status color comes from the first match in this order: 已审批 (approved), 缺勤
                // (absent), 迟到 or 早退 (late or early leave), 异常 (abnormal), then gray; for example,
                // a status containing both 已审批 and 迟到 takes the approved color c_ff7802.
                if (child.status.contains("已审批")){
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.c_ff7802));
                }else if (child.status.contains("缺勤")){
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.st_sign_late));
                }else if (child.status.contains("迟到")||child.status.contains("早退")){
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.st_rest_orange));
                }else if (child.status.contains("异常")){
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.st_green));
                }else {
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.text_gray_c));
                }
                break;
            default:
                break;
        }

        }
    }
