/*
 * Shows a drop-down popup over a ListView whose inner MyAdapter renders each item's toString, and
 * forwards item clicks to the caller's listener. The constructor and setList keep the list, the
 * empty-message visibility and the fixed popup height in step, and setCustomHeight changes the row
 * cap used for that height. There are several ways to show the popup. showAsDropDown opens it
 * below the anchor with the top arrow. show(anchor) places it above or below the anchor at
 * absolute coordinates, depending on the free space, and switches which arrow is visible.
 * show(myview, tempView) centers it horizontally. showTop opens it below the anchor with offsets
 * and the bottom arrow. Most variants dim the host window unless the popup is in a dialog, and
 * dismissal restores it.
 */
package com.bradelor.commen.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.utils.DialogUtils;
import com.bradelor.commen.utils.FuckRomUtils;

import java.util.ArrayList;
import java.util.List;

public class SpinerPopWindow<T> extends PopupWindow {
    public Activity context;

    public LayoutInflater inflater;
    public List<T> list;
    public MyAdapter mAdapter;
    // 显示的 文本提示
    public TextView tvMessage;
    public ImageView ivTriangle, ivBottom;  // 显示在上方万箭头 或者 下方 倒返一个三角箭头
    public int mItemHeight;            // 单个 item 的高度
    public int mImgHeight;             // 万箭头 或者 下方 倒返一个三角箭头的 高度
    /**
     * height is the available window height used by the placement checks; it is set through
     * setHeight(int, int) or filled in lazily from the screen height when still 0.
     */
    public int height, width, popHeight;

    public ListView mListView;
    public int mMinSize = 8;   // 超过该数量时列表滑动

    public boolean isinDialog = false;

    /**
     * Delegates with inDia false, so the host window is dimmed while the popup shows.
     */
    public SpinerPopWindow(Activity context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        this(context, list, clickListener, false);
    }

    public SpinerPopWindow(Activity context, List<T> list, AdapterView.OnItemClickListener clickListener, boolean inDia) {
        super(context);
        mItemHeight = context.getResources().getDimensionPixelOffset(R.dimen.spinner_item_height);
        mImgHeight = context.getResources().getDimensionPixelOffset(R.dimen.st_depart_indent);
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;

        // init runs before the list checks because it assigns tvMessage and creates the adapter.
        init(clickListener, inDia);
        if (list == null || list.size() == 0) {
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        setInitHeight();

    }

    public final void init(AdapterView.OnItemClickListener clickListener, boolean inDia) {

        View view = inflater.inflate(R.layout.pop_spiner, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvMessage = view.findViewById(R.id.tv_content);
        mListView = view.findViewById(R.id.mlv_main);
        ivTriangle = view.findViewById(R.id.iv_top);
        ivBottom = view.findViewById(R.id.iv_bottom);
        // The adapter reads the outer list field on every call, so a list replaced by setList is
        // picked up after notifyDataSetChanged.
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
        // The listener receives ListView positions, which match the indexes in list.
        mListView.setOnItemClickListener(clickListener);
        isinDialog = inDia;
        if (!inDia) setOnDismissListener(() -> bgAlpha(1f));

    }

    /**
     * A null list is replaced by an empty one, so the message shows and the adapter reports zero
     * rows.
     */
    public void setList(List<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
        if (list.size() == 0) {
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Recomputes the fixed height so the window matches the new row count.
        setInitHeight();
    }

    public final void setInitHeight() {
        int listviewH = 1;
        if (list != null) {
            int size = list.size();
            if (size > 0) listviewH = size;
            listviewH = Math.min(listviewH, mMinSize);
        }

        popHeight = mImgHeight + listviewH * mItemHeight;
        setHeight(popHeight);
    }

    /**
     * Also changes mMinSize, which later placement checks use; example: with 12 items and MinSize
     * 5, the height is mImgHeight + 5 * mItemHeight.
     */
    public void setCustomHeight(int MinSize) {
        mMinSize = MinSize;
        int listviewH = 1;
        if (list != null) {
            listviewH = list.size() != 0 ? list.size() : 1;
            listviewH = Math.min(listviewH, MinSize);
        }

        popHeight = mImgHeight + listviewH * mItemHeight;
        setHeight(popHeight);
    }

    /**
     * Does not resize the popup; it only sets the values used by later placement checks, and a
     * height of 0 makes the next check fall back to the screen height.
     */
    public void setHeight(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * 在目标位置的下方显示下拉框
     */

    @Override
    public void showAsDropDown(final View anchor) {
        // 超出屏幕时改为自适应高度
        if (isOutScreen(anchor, mListView)) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ivBottom.setVisibility(View.GONE);
        ivTriangle.setVisibility(View.VISIBLE);
        super.showAsDropDown(anchor);
        if (!isinDialog) bgAlpha(0.618f);
    }

    /**
     * Shows no arrow and skips the screen-fit check, keeping the fixed height.
     */
    public void showDownInDialog(final View anchor) {
        ivBottom.setVisibility(View.GONE);
        ivTriangle.setVisibility(View.GONE);
        super.showAsDropDown(anchor);
        if (!isinDialog) bgAlpha(0.618f);
    }

    /**
     * With TOP | START gravity, the computed point is used as absolute window coordinates from the
     * top-left corner.
     */
    public void show(final View anchor) {
        int[] pos = calculatePopWindowPos(anchor, mListView);
        super.showAtLocation(anchor, Gravity.TOP | Gravity.START, pos[0], pos[1]);
        if (!isinDialog) bgAlpha(0.618f);
    }

    /**
     * With CENTER gravity, x = 0 keeps the popup horizontally centered and pos[1], the top of
     * tempView, is applied as an offset from the vertical center.
     */
    public void show(final View myview, final View tempView) {
        int[] pos = calculatePopWindowPos(tempView);
        super.showAtLocation(myview, Gravity.CENTER, 0, pos[1]);
        if (!isinDialog) bgAlpha(0.618f);
    }

    public void showInDialog(final View anchor) {
        // Swaps the arrow image before show, which then decides whether the top or the bottom
        // arrow is visible.
        ivTriangle.setImageResource(R.mipmap.spinner_triangle);
        show(anchor);
    }

    /**
     * Hides only the top arrow, leaves the bottom arrow as it is, and applies no dimming.
     */
    public void showAsDropDown(final View anchor, int offSet) {
        ivTriangle.setVisibility(View.GONE);
        super.showAsDropDown(anchor, 0, offSet);
    }

    public void showAtTop(final View anchor) {
        show(anchor);
    }

    /**
     * Uses a lighter dim of 0.9 than the other show methods.
     */
    public void showTop(final View anchor, int x, int y) {
        ivTriangle.setVisibility(View.GONE);
        ivBottom.setVisibility(View.VISIBLE);
        super.showAsDropDown(anchor, x, y);
        if (!isinDialog) bgAlpha(0.9f);
    }

    /**
     * 设置窗口的透明度
     *
     * @param bgAlpha 透明度
     */
    public void bgAlpha(float bgAlpha) {
        if (FuckRomUtils.isXiaomi()) return;
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Example: with a window height of 1920, anchor top 1500, anchor height 100 and a target of
     * 400, the space below is 320, which is less than 400, so the popup goes above at y = 1500 -
     * 400 = 1100; otherwise y would be the anchor's bottom edge, 1600.
     */
    public final int[] calculatePopWindowPos(final View anchor, final View root) {

        int[] local = new int[2];
        int[] point = new int[2];
        anchor.getLocationInWindow(local);
        int anchorH = anchor.getHeight();
        if (height == 0) height = DialogUtils.getScreenHeight(context);
        int windowH = height;
        // 显示的列表的 view 的重量
        root.measure(0, 0);
        // 设置的目标高度
        int myWindowH = mMinSize < mAdapter.getCount() ? popHeight : getListTotalHeight();
        int myWindowW = root.getMeasuredWidth();
        // 下方空间不足时显示在目标上方
        boolean windowAbow = windowH - local[1] - anchorH < myWindowH;
        // With no offset, the popup's left edge lines up with the anchor's left edge in both
        // cases.
        int offsetX = 0;
        if (windowAbow) {
            point[0] = local[0] + offsetX;
            point[1] = local[1] - myWindowH;
            ivBottom.setVisibility(View.VISIBLE);
            ivTriangle.setVisibility(View.GONE);
        } else {
            point[0] = local[0] + offsetX;
            point[1] = local[1] + anchorH;
            ivBottom.setVisibility(View.GONE);
            ivTriangle.setVisibility(View.VISIBLE);
        }
        return point;
    }

    public final boolean isOutScreen(View anchor, View root) {
        int[] local = new int[2];
        anchor.getLocationInWindow(local);
        int anchorH = anchor.getHeight();
        if (height == 0) height = DialogUtils.getScreenHeight(context);
        int windowH = height;
        // 显示的列表的 view 的重量
        root.measure(0, 0);
        // 设置的目标高度
        int myWindowH = mMinSize < mAdapter.getCount() ? popHeight : getListTotalHeight();
        return windowH - local[1] - anchorH < myWindowH;
    }

    /**
     * Places the popup at the anchor's own top-left position and always shows the top arrow.
     */
    public final int[] calculatePopWindowPos(final View anchor) {
        int[] local = new int[2];
        int[] point = new int[2];
        anchor.getLocationInWindow(local);
        anchor.getHeight();
        point[0] = local[0];
        point[1] = local[1];
        ivBottom.setVisibility(View.GONE);
        ivTriangle.setVisibility(View.VISIBLE);
        return point;
    }

    /**
     * 计算listview的总高度.
     */
    public final int getListTotalHeight() {
        // Builds a fresh row view for each item through getView with a null convertView, so the
        // measurement does not depend on the current layout state.
        ListAdapter listAdapter = mListView.getAdapter();
        int size = Math.min(listAdapter.getCount(), mMinSize);
        int totalHeight = 0;
        for (int i = 0; i < size; i++) {
            View listItem = listAdapter.getView(i, null, mListView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }

        // Dividers only fall between rows, hence size - 1; example: 3 rows of 40, a divider of 2
        // and an arrow of 10 give 120 + 4 + 10 = 134.
        return totalHeight + (mListView.getDividerHeight() * (size - 1)) + ivTriangle.getMeasuredHeight();
    }

    /**
     * Non-static, so it reads the outer list and inflater directly.
     */
    public class MyAdapter extends BaseAdapter {

        private MyAdapter() {}

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a new row only when there is no view to recycle, and stores the holder in
            // the tag so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_spiner, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Object temp = getItem(position);
            // The row text is the item's toString, so T decides what is displayed.
            holder.tvName.setText(temp.toString());
            return convertView;
        }
    }

    /**
     * Holds the row's TextView so a recycled row can be rebound without searching its view tree.
     */
    public class ViewHolder {
        public TextView tvName;

        private ViewHolder() {}
    }
}
