/*
 * Shows a filter popup with two drop-down pickers, each backed by a fixed three-entry list, and
 * reports the chosen pair of indices through IScreenGoodsEvent. initData finds the views and fills
 * the lists, so setScreen and showPop rely on it having run first. Both fields share one
 * SpinerPopWindow: showPop records which field opened it in clickPos, and onitemclick reads that
 * to decide which TextView gets the picked text and index. Each field keeps its selected index as
 * its view tag, and the search button reads the tags back.
 */
package com.bradelor.goods.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.view.BasePopDialog;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.IScreenGoodsEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:筛选
 */
public class ScreenGoodsDialog1 extends BasePopDialog implements View.OnClickListener {
    public View mRootView;
    public TextView tvImage;
    public TextView tvCancel;
    public TextView tvSearch;
    public TextView tvStatus;
    public ArrayList<String> images;
    public ArrayList<String> status;
    public IScreenGoodsEvent screenGoodsEvent;
    public SpinerPopWindow spinerPopWindow;
    public View parentView;
    /**
     * Which field last opened the shared popup: 1 for tvImage, 2 for tvStatus, and -1 before any
     * popup has opened.
     */
    public int clickPos = -1;

    public ScreenGoodsDialog1(Context context) {
        super(context);
    }

    @Override
    public int getViewResId() {
        return R.layout.dialog_screen_goods;
    }

    @Override
    public void initData(View view) {
        mRootView = view.findViewById(R.id.rootview);
        tvImage = (TextView) view.findViewById(R.id.tv_image);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvSearch = (TextView) view.findViewById(R.id.tv_search);

        tvImage.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        images = new ArrayList<>();
        images.add("全部");
        images.add("有");
        images.add("无");

        status = new ArrayList<>();
        status.add("全部");
        status.add("正常");
        status.add("停用");
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    /**
     * Indexes must be 0 to 2 to match the three entries of each list. The index is stored as the
     * tag so that a later search click reports it without reading the text.
     */
    public void setScreen(int image, int statu) {
        tvImage.setTag(image);
        tvStatus.setTag(statu);
        tvImage.setText(images.get(image));
        tvStatus.setText(status.get(statu));
    }

    public void setScreenGoodsEvent(IScreenGoodsEvent screenGoodsEvent) {
        this.screenGoodsEvent = screenGoodsEvent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_image:
                showPop(1, images, tvImage);
                break;
            case R.id.tv_status:
                showPop(2, status, tvStatus);
                break;
            case R.id.tv_search:
                if (screenGoodsEvent != null) {
                    // The values sent are the indices held in the tags. For example, choosing the
                    // third image entry sends 2.
                    screenGoodsEvent.search((Integer) tvImage.getTag(), (Integer) tvStatus.getTag());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public AdapterView.OnItemClickListener onitemclick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // One popup instance serves both lists, so clickPos decides which field receives the
            // pick.
            if (clickPos == 1) {
                tvImage.setText(images.get(position));
                tvImage.setTag(position);
            } else if (clickPos == 2) {
                tvStatus.setText(status.get(position));
                tvStatus.setTag(position);
            }
            spinerPopWindow.dismiss();
        }
    };

    public final void showPop(int type, List list, View showAsDropDownView) {
        if (spinerPopWindow == null) {
            // The popup is built once and then reused. Its width comes from whichever field opened
            // it first.
            spinerPopWindow = new SpinerPopWindow<>((Activity) mContext, null, onitemclick, true);
            spinerPopWindow.setWidth(showAsDropDownView.getWidth());
            // mRootView is shown while the popup is open and hidden again whenever the popup is
            // dismissed.
            spinerPopWindow.setOnDismissListener(() -> mRootView.setVisibility(View.GONE));
        }
        clickPos = type;
        spinerPopWindow.setList(list);
        // Without a parent view the popup is not shown, but mRootView still becomes visible.
        if (parentView != null)
            spinerPopWindow.show(parentView, showAsDropDownView);
        mRootView.setVisibility(View.VISIBLE);
    }
}
