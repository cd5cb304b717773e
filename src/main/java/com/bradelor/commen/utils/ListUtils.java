/*
 * Sends change notifications to a BaseQuickAdapter without interrupting its RecyclerView
 * mid-layout. While the view is computing layout, the call is posted to run afterwards; otherwise
 * it is made at once and any exception is swallowed. With a null view the first three methods
 * notify directly, while notifyItemChanged does nothing.
 */
package com.bradelor.commen.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelor.R;

public class ListUtils {

    //刷新全部

    public static void notifyDataSetChanged(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // A null recyclerView only means there is no layout state to check, so the adapter is
        // notified directly.
        if (null == recyclerView) {
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception ignored) {

            }
        } else {
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(adapter::notifyDataSetChanged);
            } else {
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * Refreshes all but the first and last positions, so 10 items notify positions 1 to 8. With
     * two or fewer items nothing happens.
     */
    public static void notifyItemRangeChanged(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        int count = adapter.getItemCount() - 2;
        if (count < 1) {
            return;
        }
        if (null == recyclerView) {
            try {
                adapter.notifyItemRangeChanged(1, count);
            } catch (Exception ignored) {

            }
        } else {
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(() -> adapter.notifyItemRangeChanged(1, count));
            } else {
                try {
                    adapter.notifyItemRangeChanged(1, count);
                } catch (Exception ignored) {

                }
            }
        }
    }

    //显示空布局
    public static void setNetEmpty(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // The empty view is set before notifying, so the refresh shows pub_net_empty when the
        // adapter holds no data.
        adapter.setEmptyView(R.layout.pub_net_empty);
        if (recyclerView == null) {
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception ignored) {

            }
        } else {
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(adapter::notifyDataSetChanged);
            } else {
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception ignored) {

                }
            }
        }
    }

    //刷新item
    public static void notifyItemChanged(RecyclerView recyclerView, BaseQuickAdapter adapter, int position) {
        // With a LinearLayoutManager, only a position between the first and last visible items is
        // notified, and an off-screen one is skipped. Any other layout manager is always notified.
        if (null != recyclerView) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                //获取可见的最后一个view
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                //获取第一个可见view的位置
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                //判断是否在可见范围之内
                if (position >= firstItemPosition && position <= lastItemPosition) {
                    // Notifying an adapter while RecyclerView is computing layout throws
                    // IllegalStateException, which is why the call is posted.
                    if (recyclerView.isComputingLayout()) {
                        recyclerView.post(() -> adapter.notifyItemChanged(position));
                    } else {
                        try {
                            adapter.notifyItemChanged(position);
                        } catch (Exception ignored) {

                        }
                    }
                    return;
                }
            } else {
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(() -> adapter.notifyItemChanged(position));
                } else {
                    try {
                        adapter.notifyItemChanged(position);
                    } catch (Exception ignored) {

                    }
                }
            }
        }
    }
}
