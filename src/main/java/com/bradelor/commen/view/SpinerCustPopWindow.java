/*
 * Shows a drop-down popup that lists the rows of a supplied BaseQuickAdapter in a RecyclerView,
 * with a text message shown instead when the adapter has no data. The constructor inflates the
 * layout through init, then sizes the window with setInitHeight from the adapter's data as it is
 * at that moment. showAsDropDown first checks with isOutScreen whether that height fits below the
 * anchor, and falls back to wrap-content if it does not. It then shows the top arrow and, unless
 * the popup belongs to a dialog, dims the host activity window; dismissing the popup restores full
 * opacity in that case.
 */
package com.bradelor.commen.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelor.R;
import com.bradelor.commen.utils.DialogUtils;
import com.bradelor.commen.utils.FuckRomUtils;

import java.util.List;

public class SpinerCustPopWindow<T> extends PopupWindow {
    public Activity context;

    public LayoutInflater inflater;
    public List<T> list;
    /**
     * Raw adapter type; the list field is taken from its getData, so the popup height follows the
     * adapter's data at construction time.
     */
    public BaseQuickAdapter mAdapter;
    // 显示的 文本提示
    public TextView tvMessage;
    public ImageView ivTriangle, ivBottom;  // 显示在上方万箭头 或者 下方 倒返一个三角箭头
    public int mItemHeight;            // 单个 item 的高度
    public int mImgHeight;             // 万箭头 或者 下方 倒返一个三角箭头的 高度
    /**
     * height caches the screen height on the first isOutScreen call; popHeight is the fixed height
     * last computed by setInitHeight.
     */
    public int height, popHeight;

    public RecyclerView mListView;
    public int mMinSize = 8;   // 超过该数量时列表滑动

    public boolean isinDialog = false;

    /**
     * Passing inDia as true skips both the background dimming and the dismiss listener that undoes
     * it.
     */
    public SpinerCustPopWindow(Activity context, BaseQuickAdapter adapter, boolean inDia) {
        super(context);
        mItemHeight = context.getResources().getDimensionPixelOffset(R.dimen.spinner_item_height);
        mImgHeight = context.getResources().getDimensionPixelOffset(R.dimen.st_depart_indent);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mAdapter = adapter;
        // init must run first because it assigns tvMessage, which is read on the next lines, and
        // its wrap-content height is then replaced by setInitHeight.
        init(inDia);
        list = mAdapter.getData();
        if (list == null || list.size() == 0) tvMessage.setVisibility(View.VISIBLE);
        else tvMessage.setVisibility(View.GONE);
        setInitHeight();
    }

    @SuppressLint("MissingInflatedId")
    public final void init(boolean inDia) {

        View view = inflater.inflate(R.layout.pop_spiner_cust, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, so the back key dismisses it instead of reaching the
        // activity.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvMessage = view.findViewById(R.id.tv_content);
        mListView = view.findViewById(R.id.rv_list);
        mListView.setLayoutManager(new LinearLayoutManager(context));
        ivTriangle = view.findViewById(R.id.iv_top);
        ivBottom = view.findViewById(R.id.iv_bottom);
        // 加载数据
        mListView.setAdapter(mAdapter);
        isinDialog = inDia;
        if (!inDia) {
            // Undoes the 0.618 dimming applied in showAsDropDown.
            setOnDismissListener(() -> bgAlpha(1f));
        }

    }

    public final void setInitHeight() {
        // Starts at one row so a null or empty list still leaves room for the message text.
        int listviewH = 1;
        if (list != null) {
            int size = list.size();
            if (size > 0) listviewH = size;
            listviewH = Math.min(listviewH, mMinSize);
        }

        // Example: with 3 items, an item height of 40 and an arrow height of 10, this gives 10 + 3
        // * 40 = 130; with 20 items the row count is capped at 8, giving 10 + 320 = 330.
        popHeight = mImgHeight + listviewH * mItemHeight;
        setHeight(popHeight);
    }

    /**
     * 在目标位置的下方显示下拉框
     */

    @Override
    public void showAsDropDown(final View anchor) {
        // 超出屏幕时改为自适应高度
        if (isOutScreen(anchor, mListView)) {
            // Wrap-content lets the system size the window to the space that is actually
            // available.
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ivBottom.setVisibility(View.GONE);
        ivTriangle.setVisibility(View.VISIBLE);
        super.showAsDropDown(anchor);
        if (!isinDialog) bgAlpha(0.618f);
    }


    /**
     * 设置窗口的透明度
     *
     * @param bgAlpha 透明度
     */
    public void bgAlpha(float bgAlpha) {
        // When the ROM check returns true, neither the dimming nor its restore on dismiss has any
        // effect.
        if (FuckRomUtils.isXiaomi()) return;
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Returns true when the space between the anchor's bottom edge and the screen height is
     * smaller than the popup's target height; example: 1920 - 1600 - 100 = 220 is less than 330,
     * so the result is true.
     */
    public final boolean isOutScreen(View anchor, View root) {
        int[] local = new int[2];
        anchor.getLocationInWindow(local);
        int anchorH = anchor.getHeight();
        if (height == 0) height = DialogUtils.getScreenHeight(context);
        int windowH = height;
        // 显示的列表的 view 的重量
        root.measure(0, 0);
        // 设置的目标高度
        int myWindowH = mMinSize < mAdapter.getItemCount() ? popHeight : getListTotalHeight();
        return windowH - local[1] - anchorH < myWindowH;
    }

    /**
     * 计算listview的总高度.
     */
    public final int getListTotalHeight() {
        // Measures only the RecyclerView children that are currently attached, up to the row cap.
        int size = Math.min(mAdapter.getItemCount(), mMinSize);
        int totalHeight = 0;
        for (int i = 0; i < size; i++) {
            View listItem = mListView.getChildAt(i);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        // Adds the top arrow's measured height, which is only set once the view has been measured.
        return totalHeight + ivTriangle.getMeasuredHeight();
    }

}
