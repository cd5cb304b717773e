/*
 * Shows a popup two thirds of the screen wide that lists ShopScoreRulerBean rules, with a close
 * button and a pointer image above or below the list. The constructor fixes a height from the rule
 * count. Before showing, the anchor's window position and the cached screen height decide whether
 * that height fits below the anchor. show(View) then places the popup above or below and swaps the
 * two pointer images, while showAsDropDown keeps it below and falls back to wrap-content height.
 * The activity window is dimmed while the popup is shown unless isinDialog is set, and restored on
 * dismiss.
 */
package com.bradelor.score;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.DialogUtils;
import com.bradelor.commen.utils.FuckRomUtils;
import com.bradelor.score.adapter.ScoreRulerAdapter;
import com.bradelor.score.bean.ShopScoreRulerBean;

import java.util.List;

//积分规则

public class ScoreRulerPopWindow extends PopupWindow {
    public LayoutInflater inflater;
    public Activity context;
    public RecyclerView rcv;
    public List<ShopScoreRulerBean> rulers;

    public ImageView ivTriangle;
    public ImageView ivBottom;

    /**
     * Screen height in pixels; it stays 0 until isOutScreen or calculatePopWindowPos first fills
     * it, and is then reused.
     */
    public int height;
    /**
     * Upper bound on the number of rows counted toward the popup height, whatever the list size.
     */
    public int mMinSize = 8;


    public int popHeight;
    public int mItemHeight;
    public int mImgHeight;


    /**
     * When true, showing skips dimming the activity; init sets this to false during construction,
     * so set it afterward.
     */
    public boolean isinDialog = false;

    public ScoreRulerPopWindow(Activity context, List<ShopScoreRulerBean> data) {
        super(context);
        mItemHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_58);
        mImgHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);


        inflater = LayoutInflater.from(context);
        this.context = context;
        rulers = data;
        init();
        setInitHeight();
    }

    public final void init() {
        final View view = inflater.inflate(R.layout.pop_score_choose_ruler, null);

        setContentView(view);
        // Integer division runs first: a 1000 px screen gives 333 * 2 = 666 px.
        setWidth(ScreenUtils.getScreenWidth(context) / 3 * 2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        rcv = view.findViewById(R.id.rcv);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        rcv.setLayoutManager(new LinearLayoutManager(context));

        BaseQuickAdapter<ShopScoreRulerBean, BaseViewHolder> adapter = new ScoreRulerAdapter();
        rcv.setAdapter(adapter);
        adapter.setNewInstance(rulers);

        ivTriangle = view.findViewById(R.id.iv_triangle);
        ivBottom = view.findViewById(R.id.iv_bottom);

        isinDialog = false;
        // Dismissal sets the window alpha back to 1, undoing the dim applied when shown.
        setOnDismissListener(() -> {
            bgAlpha(1f);
        });
    }

    /**
     * Example: 3 rules give 3 + 2 = 5 rows, 20 rules are capped to 8 + 2 = 10 rows, and an empty
     * list counts as 1 + 2 = 3 rows. A null list skips the extra two and gives one row. The row
     * count is multiplied by mItemHeight before the image height is added.
     */
    public final void setInitHeight() {
        int size = 1;
        if(rulers != null){
            size = rulers.size();
            if (size <= 0) {
                size = 1;
            }
            size = Math.min(size, mMinSize);
            size += 2;
        }

        this.popHeight = size * mItemHeight + mImgHeight;
        setHeight(popHeight);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The fixed height drops to wrap content when it would not fit under the anchor; the popup
        // still opens downward with the top pointer.
        if (isOutScreen(anchor, rcv)) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ivBottom.setVisibility(View.GONE);
        ivTriangle.setVisibility(View.VISIBLE);
        super.showAsDropDown(anchor);

        if (!isinDialog) {
            bgAlpha(0.618f);
        }
    }


    public void show(View rootView) {
        int[] location = calculatePopWindowPos(rootView, rcv);
        showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, location[0], location[1]);

        if (!isinDialog) {
            bgAlpha(0.618f);
        }
    }


    public void bgAlpha(float bgAlpha) {
        // 小米机型不改变背景透明度
        if (FuckRomUtils.isXiaomi()) {
            return;
        }
        // Changes the alpha of the whole activity window, so each dim needs a later call with 1f
        // to undo it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    public final int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在窗口中的左上角坐标位置
        anchorView.getLocationInWindow(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高
        if (height == 0) {
            height = DialogUtils.getScreenHeight(context);
        }
        final int screenHeight = height;
        // 计算contentView的高宽
        contentView.measure(0, 0);
        int popupHeight = 0;
        // More rows than mMinSize use the capped fixed height; otherwise the attached child views
        // are measured.
        if (mMinSize < rcv.getAdapter().getItemCount()) {
            popupHeight = this.popHeight;
        } else {
            popupHeight = getListTotalHeight();
        }
        final int popupWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popupHeight);
        if (isNeedShowUp) {
            ivBottom.setVisibility(View.VISIBLE);
            ivTriangle.setVisibility(View.GONE);
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] - popupHeight;
        } else {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] + anchorHeight;
            ivBottom.setVisibility(View.GONE);
            ivTriangle.setVisibility(View.VISIBLE);
        }
        return windowPos;
    }

    /**
     * Applies the same fit test as calculatePopWindowPos, without touching the pointer images.
     */
    public final boolean isOutScreen(final View anchorView, final View contentView) {
        final int[] anchorLoc = new int[2];
        //获取锚点View在窗口中的左上角坐标位置
        anchorView.getLocationInWindow(anchorLoc);
        final int anchorHeight = anchorView.getHeight();

        if (height == 0) {
            height = DialogUtils.getScreenHeight(context);
        }

        //获取屏幕的高
        final int screenHeight = height;
        // 计算contentView的高宽
        contentView.measure(0, 0);
        final int popHeight = mMinSize < rcv.getAdapter().getItemCount()
                ? this.popHeight
                : getListTotalHeight();


        if (screenHeight - anchorLoc[1] - anchorHeight < popHeight) {
            return true;
        }
        return false;
    }

    /**
     * Sums the measured heights of up to mMinSize attached child views, read with getChildAt, then
     * adds two item heights and the top pointer's measured height. Example: three 150 px rows,
     * mItemHeight 174 px and a 60 px pointer give 450 + 348 + 60 = 858 px.
     */
    public final int getListTotalHeight() {
        final RecyclerView.Adapter adapter = rcv.getAdapter();
        int totalHeight = 0;
        int length = adapter.getItemCount();
        length = Math.min(length, mMinSize);
        for (int i = 0; i < length; i++) {
            View childView = rcv.getChildAt(i);
            childView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += childView.getMeasuredHeight();
        }
        return totalHeight + mItemHeight * 2 + //list的高+PopWindow的PaddingTop和PaddingBottom
                ivTriangle.getMeasuredHeight();
    }
}
