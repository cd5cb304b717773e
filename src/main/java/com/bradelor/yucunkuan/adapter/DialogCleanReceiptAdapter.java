/*
 * Binds editable payment rows for the receipt dialog. convert fills each row's remark, amount and
 * pay name, and wires a pay-type popup, an add button and amount editing. A chosen pay type is
 * written into the bean at mPosition, and the add button appends a row with the first pay type and
 * can cap the list height. Amount edits go through one shared MyWatcher attached only to the
 * focused field, which writes to the row at mIndex, so convert, setEdit and MyWatcher all depend
 * on mIndex, mPosition and mTextMaps staying in step.
 */
package com.bradelor.yucunkuan.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Editable payment rows, each with a pay type, an amount and an optional remark. The amounts given
 * to setList and typed amounts are cached in mTextMaps by adapter position. On rebind the cache
 * overrides the bean's money.
 */
public class DialogCleanReceiptAdapter extends SingleRecyclerAdapter<PayDataBean> {
    /**
     * Shared by the popup and the add button; when it is null or empty, both the pay-type picker
     * and adding rows do nothing.
     */
    private List<ApplyType> mPayList;
    private Activity mActivity;
    /**
     * Row height in pixels, used to offset the popup from the pay name view.
     */
    private int mViewHeight;
    private SpinerPopWindow popWindow;
    /**
     * Height at which the list stops growing when rows are added and mUseMaxHeight is true.
     */
    private int maxHeight;
    private boolean mUseMaxHeight = true;
    /**
     * Maps adapter position to the amount text; a null entry makes setEdit blank that row's field.
     */
    private Map<Integer, String> mTextMaps;
    public boolean showRemark;

    public DialogCleanReceiptAdapter(Activity activity, List<ApplyType> list) {
        super(R.layout.item_dialog_clean_receipt);
        this.mPayList = list;
        this.mActivity = activity;
        this.mViewHeight = activity.getResources().getDimensionPixelOffset(R.dimen.dp48);
        this.maxHeight = activity.getResources().getDimensionPixelOffset(R.dimen.dp238);
        this.mTextMaps = new HashMap<>();
    }

    public void setShowRemark(boolean showRemark) {
        this.showRemark = showRemark;
    }

    @Override
    public void setList(Collection<? extends PayDataBean> list) {
        // Each row seeds the cache at its position with its money. Otherwise setEdit would blank
        // those amounts.
        if (list != null && mTextMaps != null) {
            // For example, beans with money "10" and null put {0:"10", 1:null}, so row 0 shows 10
            // and row 1 stays blank.
            int position = 0;
            for (PayDataBean bean : list) {
                mTextMaps.put(position++, bean.money);
            }
        }
        super.setList(list);
    }

    /**
     * Passing false skips the height adjustment after a row is added.
     */
    public DialogCleanReceiptAdapter(Activity activity, List<ApplyType> list, boolean useMax) {
        this(activity, list);
        this.mUseMaxHeight = useMax;
    }

    /**
     * When true, the amount field also accepts a leading sign.
     */
    private boolean mShowMinus = false;

    public void showMinus(boolean b) {
        mShowMinus = b;
    }


    @Override
    public void convert(MultipleViewHolder holder, PayDataBean entity) {
        EditText etMoney = holder.getView(R.id.et_money);
        TextView tvPayName = holder.getView(R.id.tv_pay_name);
        ImageView ivAdd = holder.getView(R.id.iv_add);
        EditText etRemark = holder.getView(R.id.et_remark);

        if (showRemark) {
            etRemark.setVisibility(View.VISIBLE);
            // The previous watcher is kept in the view tag and removed before setText; otherwise a
            // recycled field would write this row's remark into the bean it was last bound to.
            TextWatcher watcher = (TextWatcher) etRemark.getTag();
            if (watcher != null)
                etRemark.removeTextChangedListener(watcher);
            etRemark.setText(entity.remark);
            watcher = new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    entity.remark = s.toString();
                }
            };
            etRemark.addTextChangedListener(watcher);
            etRemark.setTag(watcher);
        }

        etMoney.setFilters(new InputFilter[]{new NumInputFilter(2)});
        // Set from the bean first, then replaced in setEdit by the cached value or an empty
        // string.
        etMoney.setText(entity.money);
        tvPayName.setText(entity.pay_name);

        if (mShowMinus)
            etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        else
            etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // A new popup is created on every bind into the single popWindow field, so the last row
        // bound owns it; its listener writes to mPosition rather than to this row's position, and
        // the refresh rebinds that row with the new pay name.
        popWindow = new SpinerPopWindow<>(mActivity, mPayList, (parent, view, position, id) -> {
            PayDataBean bean = getData().get(mPosition);
            ApplyType team = mPayList.get(position);
            bean.pay_name = team.name;
            bean.pay_type = team.getId();
            ListUtils.notifyItemChanged(getRecyclerView(), this, mPosition);
            popWindow.dismiss();
        });
        tvPayName.setOnClickListener(v -> {
            if (mPayList != null && mPayList.size() > 0) {
                showPop(tvPayName);
                // mPosition is set right after the popup opens and before any item can be picked,
                // so the choice goes to the tapped row.
                mPosition = holder.getAdapterPosition();
            }
        });

        ivAdd.setOnClickListener(v -> {
            if (mPayList != null && mPayList.size() > 0) {
                ApplyType team = mPayList.get(0);
                addData(new PayDataBean(team.id, team.name));
                if (mUseMaxHeight) {
                    ViewGroup.LayoutParams lp = getRecyclerView().getLayoutParams();
                    // The height is read before the new row is laid out: below maxHeight the list
                    // wraps its content, otherwise it is fixed at maxHeight and scrolls.
                    if (getRecyclerView().getHeight() < maxHeight) {
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else
                        lp.height = maxHeight;
                    getRecyclerView().setLayoutParams(lp);
                }
            }
        });

        // Runs last so that the cached amount takes precedence over the bean's money set above.
        setEdit(holder.getAdapterPosition(), etMoney, entity);
    }

    private void showPop(TextView tvPayName) {
        // The popup is 1.5 times the name's width, for example 300 px for a 200 px view.
        popWindow.setWidth(tvPayName.getWidth() * 3 / 2);
        popWindow.setCustomHeight(2);
        popWindow.showTop(tvPayName, -mViewHeight, -popWindow.getHeight() + mViewHeight);
    }

    private int mPosition;

    @SuppressLint("ClickableViewAccessibility")
    private void setEdit(int position, EditText etMoney, PayDataBean entity) {
        // A rebound field starts unfocused with no cursor, so a recycled view does not keep the
        // shared watcher for another row.
        etMoney.clearFocus();
        etMoney.setCursorVisible(false);
        // On finger up the row becomes the edit target and takes focus; returning false still lets
        // the EditText handle the touch itself.
        etMoney.setOnTouchListener((view, motionEvent) -> {
            if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                mIndex = position;
                etMoney.requestFocus();
                etMoney.setCursorVisible(true);
            }
            return false;
        });

        // The shared watcher is added on focus gain and removed on loss, so only one field at a
        // time writes into the cache; mIndex is set here too for focus gained without a touch.
        etMoney.setOnFocusChangeListener((view, hasFocus) -> {
            EditText et = (EditText) view;
            if (mWatcher == null)
                mWatcher = new MyWatcher();

            if (hasFocus) {
                mIndex = position;
                et.addTextChangedListener(mWatcher);
            } else {
                et.removeTextChangedListener(mWatcher);
            }
        });

        // The cache wins over the bean: with {0:"50"} cached and the bean at "30", the row shows
        // 50 and the bean is set back to "50"; a row with no cache entry, such as one added with
        // the add button, shows an empty field.
        if (mTextMaps.get(position) != null) {
            etMoney.setText(mTextMaps.get(position));
            entity.money = etMoney.getText().toString();
        } else {
            etMoney.setText("");
        }
        // Puts the cursor at the end of the shown amount.
        etMoney.setSelection(etMoney.getText().length());
    }

    private MyWatcher mWatcher;
    /**
     * Position of the row whose amount field was last touched or focused, and the row MyWatcher
     * writes into.
     */
    private int mIndex;

    private class MyWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text is stored too, so clearing the field clears the amount in the cache
            // and the bean.
            mTextMaps.put(mIndex, editable.toString());
            getData().get(mIndex).money = editable.toString();
        }
    }
}
