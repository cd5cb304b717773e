/*
 * Lets the user pick one tag from a three-column grid for the record given by id, then saves the
 * choice over the network. setList, setCurrent and setId must be called before the dialog is
 * shown, because bindView iterates list and compares each item against the tag copied from
 * current. Tapping an unselected tag selects only that tag and calls editTag. On success it
 * rewrites current's label fields, rebuilds its drawable, reports 0 to the IChooseResult and
 * closes; on failure it shows a toast and reverts the selection to current's label. Tapping the
 * already selected tag just closes the dialog.
 */
package com.bradelor.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.TextDrawable;
import com.bradelor.goods.IChooseResult;
import com.bradelor.home.adapter.ShareTagAdapter;
import com.bradelor.home.bean.ShareBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享客户标签弹窗
 */
public class ShareTagDialog extends BaseDialogFragment {
    public IChooseResult chooseResult;
    public List<BaseBean> list;
    public ShareBean current;
    /**
     * Record identifier sent as the first argument of NetWork.editTag.
     */
    public String id;
    /**
     * current's label text at the time setCurrent was called; used only for the initial selection
     * in bindView.
     */
    public String tag;
    public FragmentManager mFragmentManager;
    private RecyclerView mRv;
    private ShareTagAdapter mAdapter;

    /**
     * 创建实例
     */
    public static ShareTagDialog create(FragmentManager fragmentManager) {
        ShareTagDialog dialog = new ShareTagDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * 设置FragmentManager
     */
    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    // 操作结果回调
    public ShareTagDialog setIChooseResult(IChooseResult result) {
        this.chooseResult = result;
        return this;
    }

    public ShareTagDialog setList(List<BaseBean> list) {
        this.list = list;
        return this;
    }

    public ShareTagDialog setCurrent(ShareBean current) {
        this.current = current;
        // current must be non-null here, since its label_text is read at once.
        tag = current.label_text;
        return this;
    }

    public ShareTagDialog setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 设置居中
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_tag;
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public void bindView(View v) {
        RecyclerView rv = v.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ShareTagAdapter adapter = new ShareTagAdapter();
        rv.setAdapter(adapter);
        mRv = rv;
        mAdapter = adapter;

        // Selection goes by name match, so every item whose name equals tag is marked, and a null
        // tag marks none. Each item's name must be non-null.
        for (BaseBean item : list) {
            if (item.name.equals(tag)) {
                item.isChosed = true;
            } else {
                item.isChosed = false;
            }
        }

        adapter.setNewInstance(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            BaseBean tmp = adapter.getItem(position);
            // The selection changes in the grid before the request answers; restoreSelection
            // undoes it if the save fails.
            if (!tmp.isChosed) {
                tmp.isChosed = true;
                for (BaseBean item : list) {
                    // Clears each item whose id differs from tmp's, leaving tmp as the chosen one.
                    if (item.id != tmp.id) {
                        item.isChosed = false;
                    }
                }

                ListUtils.notifyDataSetChanged(rv, adapter);
                editTag(tmp);
            } else {
                dismissDialogFragment();
            }

        });
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    public final void editTag(BaseBean item) {
        NetWork.editTag(id, item.id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getMessage());
                restoreSelection();
            }

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()) {
                    current.label_type = item.type;
                    // label_id is a string, so the numeric id is converted by concatenation with
                    // "".
                    current.label_id = item.id + "";
                    current.label_text = item.name;
                    // Rebuilds current.drawables so anything displaying current shows the new
                    // label.
                    initDrawable(current);
                    if (null != chooseResult) {
                        chooseResult.submitResult(0);
                    }
                    dismissDialogFragment();
                } else {
                    ToastUtils.showToast(result.message);
                    restoreSelection();
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Recomputes the chosen flags from current.label_text, which editTag changes only on success.
     * After a failure the grid therefore shows the tag that was saved before the tap.
     */
    private void restoreSelection() {
        for (BaseBean item : list) {
            item.isChosed = item.name.equals(current.label_text);
        }
        if (mRv != null && mAdapter != null) {
            ListUtils.notifyDataSetChanged(mRv, mAdapter);
        }
    }

    /**
     * Sizes scale with the screen: each character gets screenWidth/30 pixels, the height is
     * screenHeight/38, and the font is half the height. On a 1080×2340 screen w = 36 and height =
     * 61, so a 3-character label is 108×61 with a 30 px font.
     */
    public final void initDrawable(ShareBean mShareBean) {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels / 38;
        int w = width / 30;

        Drawable d;
        // An empty or null label_text skips everything and leaves any existing drawables
        // unchanged.
        if (!TextUtils.isEmpty(mShareBean.label_text)) {
            int color = Color.parseColor("#ECECEC");
            int textColor = Color.parseColor("#666666");

            // label_type 1 and 2 get colored backgrounds with white text; any other type keeps the
            // grey background and dark grey text set above.
            switch (mShareBean.label_type) {
                case 1:
                    color = Color.parseColor("#FFBB2A");
                    textColor = Color.WHITE;
                    break;
                case 2:
                    color = Color.parseColor("#5495FF");
                    textColor = Color.WHITE;
                    break;
            }

            // 带圆角
            d = TextDrawable.builder()
                    .beginConfig()
                    .width(w * mShareBean.label_text.length())
                    .height(height)
                    .fontSize((int) (height * 0.5))
                    .textColor(textColor)
                    .endConfig().buildRoundRect(mShareBean.label_text, color, getResources().getDimensionPixelOffset(R.dimen.dp_2));

            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            // An existing list is reused and emptied, so afterwards it holds exactly this one
            // drawable.
            if (mShareBean.drawables == null) {
                List<Drawable> temp = new ArrayList<>();
                temp.add(d);
                mShareBean.drawables = temp;
            } else {
                mShareBean.drawables.clear();
                mShareBean.drawables.add(d);
            }
        }
    }

}
