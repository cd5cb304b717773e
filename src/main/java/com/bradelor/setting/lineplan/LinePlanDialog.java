/*
 * Shows a centered dialog in which the user ticks line entries, filters them by keyword and
 * confirms the choice. A caller builds it with create, setData and setListener, then calls show;
 * setData must come first because bindView hands mList to a new LpDialogAdapter. Item taps and the
 * select-all row keep mCheckAll and the checkAll box in step with the adapter's items. The search
 * button reorders or resets the shown list, and confirm passes every checked item to
 * CallBack.onSelPlan before dismissing. Height, dim amount and the outside-cancel flag survive
 * re-creation through the saved-instance bundle.
 */
package com.bradelor.setting.lineplan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.setting.bean.LpLineSelBean;
import com.bradelor.setting.lineplan.adapter.LpDialogAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LinePlanDialog extends BaseDialogFragment {
    @BindView(R.id.check_all)
    public CheckBox checkAll;
    @BindView(R.id.ll_item)
    public View checkView;
    @BindView(R.id.et_search)
    public EditText etSearch;
    public LpDialogAdapter mAdapter;
    public Unbinder mBind;
    public CallBack mCallBack;
    /**
     * Mirrors whether every item in the adapter is checked; the select-all row flips it and
     * checkSel recomputes it.
     */
    public boolean mCheckAll;
    /**
     * Set by create and used by show; a dialog built with the no-argument constructor has none
     * until setFragmentManager is called.
     */
    public FragmentManager mFragmentManager;
    public List<LpLineSelBean> mList;
    /**
     * Reused buffer for search results, created on the first non-empty search and cleared on later
     * ones, so the same list object goes to the adapter each time.
     */
    public List<LpLineSelBean> mResult;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_staff)
    public TextView tvStaff;
    public boolean mIsCancelOutside = false;
    /**
     * Defaults come from the base class at construction and are overwritten in onCreate when state
     * is restored.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * Receives the checked items when confirm is tapped; the list is a new ArrayList built by save
     * and may be empty.
     */
    public interface CallBack {
        void onSelPlan(List<LpLineSelBean> list);
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public static LinePlanDialog create(FragmentManager fragmentManager) {
        LinePlanDialog linePlanDialog = new LinePlanDialog();
        linePlanDialog.setFragmentManager(fragmentManager);
        return linePlanDialog;
    }

    public LinePlanDialog setData(List<LpLineSelBean> list) {
        this.mList = list;
        return this;
    }

    public LinePlanDialog setListener(CallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the center placement is already set when the base
        // class's onCreate runs.
        setLocal(BaseDialogFragment.Local.CENTER);
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the dialog is re-created. It holds the same three keys
        // that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            this.mHeight = savedInstanceState.getInt("bottom_height");
            this.mDimAmount = savedInstanceState.getFloat("bottom_dim");
            this.mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", this.mHeight);
        outState.putFloat("bottom_dim", this.mDimAmount);
        outState.putBoolean("bottom_cancel_outside", this.mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        this.mBind = ButterKnife.bind(this, view);
        this.mAdapter = new LpDialogAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.mAdapter);
        // The adapter is filled before checkSel runs, so the select-all box reflects the items'
        // initial isChecked values.
        this.mAdapter.setList(this.mList);
        checkSel();
        // The adapter has already toggled the tapped item when this fires, so checkSel recomputes
        // the select-all state from the new values.
        this.mAdapter.setClickListener((bean, position, type) -> checkSel());
    }

    /**
     * Scans every item the adapter holds. An empty list leaves allChecked true, so the box shows
     * checked when there is nothing to select; three items with one unchecked give false.
     */
    public final void checkSel() {
        boolean allChecked = true;
        Iterator<LpLineSelBean> it = this.mAdapter.getData().iterator();
        while (it.hasNext()) {
            if (!it.next().isChecked) {
                allChecked = false;
            }
        }
        this.mCheckAll = allChecked;
        this.checkAll.setChecked(allChecked);
    }

    /**
     * Returns this so a chain such as create(fm).setData(list).setListener(cb).show() ends with
     * the shown dialog.
     */
    public BaseDialogFragment show() {
        super.show(this.mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        super.dismissDialog();
    }

    @Override
    public void onDestroyView() {
        // mBind is null if bindView never ran, and it is reset after unbinding so a second
        // onDestroyView does not hit the "Bindings already cleared" exception.
        Unbinder unbinder = this.mBind;
        if (unbinder != null) {
            unbinder.unbind();
            this.mBind = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_line_plan;
    }

    @OnClick({R.id.ll_item, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_search, R.id.tv_staff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                return;
            case R.id.tv_confirm:
                save();
                dismissDialogFragment();
                return;
            case R.id.ll_item:
                // Toggles from the stored flag rather than reading the checkbox, then writes the
                // same value into every displayed item and refreshes the whole list.
                boolean checked = !this.mCheckAll;
                this.mCheckAll = checked;
                this.checkAll.setChecked(checked);
                for (LpLineSelBean line : this.mAdapter.getData()) {
                    line.isChecked = this.mCheckAll;
                }
                ListUtils.notifyDataSetChanged(this.mAdapter.getRecyclerView(), this.mAdapter);
                return;
            case R.id.tv_search:
                String keyword = this.etSearch.getText().toString();
                List<LpLineSelBean> list = this.mList;
                // With no data or an empty keyword, the adapter gets mList back along with the
                // keyword, which turns off highlighting and restores the original order.
                if (list != null && !TextUtils.isEmpty(keyword)) {
                    List<LpLineSelBean> result = this.mResult;
                    if (result == null) {
                        this.mResult = new ArrayList<>();
                    } else {
                        result.clear();
                    }
                    // matching lines are moved to the top of the list
                    for (LpLineSelBean line : list) {
                        // Each match is inserted at index 0, so matches come out in reverse order:
                        // for A, B(match), C, D(match) the result is D, B, A, C.
                        if (line.line_name.contains(keyword)) {
                            this.mResult.add(0, line);
                        } else {
                            this.mResult.add(line);
                        }
                    }
                    // Matching uses String.contains, so it is case-sensitive: "ab" does not match
                    // "AB".
                    this.mAdapter.setKeyword(keyword, this.mResult);
                    return;
                }
                this.mAdapter.setKeyword(keyword, list);
                return;
            default:
                return;
        }
    }

    /**
     * Reads the adapter's current data. After a search this is mResult, which holds the same item
     * objects as mList, so checks made while filtered are kept.
     */
    public final void save() {
        ArrayList<LpLineSelBean> checkedLines = new ArrayList<>();
        for (LpLineSelBean line : this.mAdapter.getData()) {
            if (line.isChecked) {
                checkedLines.add(line);
            }
        }
        CallBack callBack = this.mCallBack;
        if (callBack != null) {
            callBack.onSelPlan(checkedLines);
        }
    }
}
