/*
 * Shows a group name and pages through a user list six at a time. Each page is a three-column grid
 * inside a ViewFlipper, with previous/next arrows and cancel/confirm buttons. The list and group
 * must be set before show(). bindView writes the group label and calls fillViewFlipper, which
 * splits mUserList with groupList and adds one RecyclerView per chunk. Confirm reports 0 to the
 * IChooseResult callback and closes the dialog.
 */
package com.bradelor.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.recycler.decoration.RecyclerViewItemDecoration;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IChooseResult;
import com.bradelor.setting.adapter.LineSetDialogAdapter;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LineSetAllotStaffDialog extends BaseDialogFragment implements View.OnClickListener {
    public FragmentManager mFragmentManager;
    public String mLineGroup;
    public TextView mTvLineGroup;

    public ArrayList<User> mUserList;
    public ViewFlipper mViewFlipper;

    public static LineSetAllotStaffDialog create(FragmentManager fragmentManager) {
        LineSetAllotStaffDialog dialog = new LineSetAllotStaffDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public LineSetAllotStaffDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public IChooseResult chooseResult;

    public LineSetAllotStaffDialog setIChooseResult(IChooseResult callBack) {
        this.chooseResult = callBack;
        return this;
    }

    public LineSetAllotStaffDialog setLineGroup(String value) {
        this.mLineGroup = value;
        return this;
    }

    /**
     * Null or empty input is ignored and any earlier list stays in place. The list must be set
     * before bindView, because pages are built only there.
     */
    public void setUserList(ArrayList<User> userList) {
        if (userList != null && userList.size() > 0) this.mUserList = userList;
    }

    public ArrayList<User> getUserList() {
        return mUserList;
    }

    /**
     * Takes effect only once the view is bound. Before that, the value is dropped and mLineGroup
     * is not updated, so setLineGroup is the setter to use before showing.
     */
    public void setGroup(String value) {
        if (mTvLineGroup != null) {
            this.mLineGroup = value;
            mTvLineGroup.setText(mLineGroup);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void bindView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvConfirm = v.findViewById(R.id.tvConfirm);
        mTvLineGroup = v.findViewById(R.id.tvLineGroup);
        View ivPrev = v.findViewById(R.id.ivPrev);
        View ivNext = v.findViewById(R.id.ivNext);
        mViewFlipper = v.findViewById(R.id.viewFlipper);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        mTvLineGroup.setText(mLineGroup);
        fillViewFlipper();
    }

    /**
     * Each chunk becomes its own RecyclerView page. With six users per chunk and three columns, a
     * full page shows two rows. A null or empty list adds no pages.
     */
    public final void fillViewFlipper() {
        for (Map.Entry<String, List<User>> stringListEntry : groupList(mUserList, 6).entrySet()) {
            RecyclerView rcvData = new RecyclerView(getContext());
            BaseQuickAdapter<User, BaseViewHolder> adapter = new LineSetDialogAdapter();
            rcvData.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rcvData.setAdapter(adapter);
            rcvData.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                    .color(Color.WHITE)
                    .gridHorizontalSpacing(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_16))
                    .gridVerticalSpacing(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_9))
                    .create());
            adapter.setList(stringListEntry.getValue());
            mViewFlipper.addView(rcvData);
        }
    }

    /**
     * Splits the list into consecutive chunks of the given size, keyed keyName0, keyName1 and so
     * on. A LinkedHashMap keeps page order equal to list order. For 14 users and size 6, the
     * chunks are [0,6) and [6,12). At i=12 the end 18 passes 14, so size shrinks to 2 and the last
     * chunk is [12,14). The loop step then uses 2, reaching 14 and stopping. The chunks are
     * subList views backed by the list.
     */
    public Map<String, List<User>> groupList(ArrayList<User> list, int size) {
        if (list == null) {
            // A null list gives an empty map, so fillViewFlipper adds no pages.
            return new HashMap<>();
        } else {
            int listSize = list.size();
            Map<String, List<User>> listMap = new LinkedHashMap<>();
            int index = 0;
            int fromIndex = 0;
            int toIndex;
            for (int i = 0; i < list.size(); i += size) {
                toIndex = i + size;
                if (toIndex > listSize) {
                    size = listSize - i;
                }
                List<User> newList = list.subList(fromIndex, fromIndex + size);
                listMap.put("keyName" + index, newList);
                index++;
                fromIndex = i + size;
            }
            return listMap;
        }
    }

    /**
     * Needs a fragment manager supplied through create or setFragmentManager.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }


    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_line_allot_staff;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Stops at the first page instead of letting the ViewFlipper wrap around to the last
            // one.
            case R.id.ivPrev:
                if (mViewFlipper.getDisplayedChild() == 0) return;
                mViewFlipper.showPrevious();
                break;
            case R.id.ivNext:
                // Stops at the last page instead of wrapping around to the first one.
                if (mViewFlipper.getDisplayedChild() == mViewFlipper.getChildCount() - 1)
                    return;
                mViewFlipper.showNext();
                break;
            case R.id.tvCancel:
                dismissDialogFragment();
                break;
            case R.id.tvConfirm:
                if (chooseResult != null) {
                    // Always passes a fixed 0; neither the current page nor any user is reported.
                    chooseResult.submitResult(0);
                }
                dismissDialogFragment();
                break;
        }
    }
}
