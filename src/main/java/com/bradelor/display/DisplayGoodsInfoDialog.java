/*
 * Edits the display type and remark of up to three units of one Goods, with one row for each unit.
 * bindView() fills the rows from mGoods.unit and tags each row's display type view with its
 * UnitBean, so every edit writes into the objects mGoods holds. A tap on a display type view
 * stores its row in clickPosition and opens a shared popup whose list comes from a network
 * request; a pick writes the chosen name and id into that row's bean. Confirm copies the remarks
 * in and reports with isReset false; reset clears the display types and reports with isReset true.
 */
package com.bradelor.display;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class DisplayGoodsInfoDialog extends BaseDialogFragment implements View.OnClickListener {
    public IAddGoodsCallBack callBack;
    public TextView tvTitle, tvFristUnit, tvGoodsUnit, tvReset, tvSearch, tvSmlUnit,
            tvSndUnit, tvFristDislayType, tvSndDislayType, tvSmlDislayType;
    public EditText etFristRemark, etSmlRemark, etSndRemark;
    /**
     * Held by reference, not copied; the dialog changes its unit beans and isChosed in place.
     */
    public Goods mGoods;
    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    public LinearLayout llFrist, llSnd, llSml, llContent;
    /**
     * One popup serves all three rows; clickPosition tells its listener which row to update.
     */
    public SpinerPopWindow<BaseBean> spinerPopWindow;
    // Which display type field opened the popup: 1 first unit, 2 second unit, 3 smallest unit
    public int clickPosition;
    public float mDimAmount;
    public int mHeight;

    public static DisplayGoodsInfoDialog create(FragmentManager fragmentManager) {
        DisplayGoodsInfoDialog alertDialogFragment = new DisplayGoodsInfoDialog();
        alertDialogFragment.setFragmentManager(fragmentManager);
        return alertDialogFragment;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    public DisplayGoodsInfoDialog setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
        return this;
    }

    public DisplayGoodsInfoDialog setGoods(Goods goods) {
        this.mGoods = goods;
        return this;
    }

    public DisplayGoodsInfoDialog setIsBarCode(boolean isBarCode) {
        return this;
    }

    public DisplayGoodsInfoDialog setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public DisplayGoodsInfoDialog setType(int isLowRepair) {
        return this;
    }


    /**
     * Caches the base dim amount and height so they can be saved and restored.
     */
    public DisplayGoodsInfoDialog() {
        getFragmentTag();
        mDimAmount = getDimAmount();
        mHeight = getHeight();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.display_goods_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Only after recreation; mGoods and callBack are not saved, so after recreation they stay
        // null unless set again.
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        tvFristUnit = view.findViewById(R.id.tvFristUnit);
        tvGoodsUnit = view.findViewById(R.id.tvGoodsUnit);
        tvReset = view.findViewById(R.id.tvReset);
        tvSearch = view.findViewById(R.id.tvSearch);
        tvSmlUnit = view.findViewById(R.id.tvSmlUnit);
        tvSndUnit = view.findViewById(R.id.tvSndUnit);
        tvFristDislayType = view.findViewById(R.id.tvFristDislayType);
        tvSndDislayType = view.findViewById(R.id.tvSndDislayType);
        tvSmlDislayType = view.findViewById(R.id.tvSmlDislayType);
        etFristRemark = view.findViewById(R.id.etFristRemark);
        etSndRemark = view.findViewById(R.id.etSndRemark);
        etSmlRemark = view.findViewById(R.id.etSmlRemark);
        llFrist = view.findViewById(R.id.llFrist);
        llSml = view.findViewById(R.id.llSml);
        llSnd = view.findViewById(R.id.llSnd);
        llContent = view.findViewById(R.id.llContent);

        tvSearch.setOnClickListener(this);
        tvReset.setOnClickListener(this);

        // Runs when a popup entry is picked: clickPosition 1, 2 or 3 selects the first, second or
        // smallest row. The entry's toString() goes on screen, while its name and id go into the
        // tagged bean. Any other clickPosition changes nothing but still closes the popup.
        spinerPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, v, position, id) -> {
            switch (clickPosition) {
                case 1:
                    tvFristDislayType.setText(spinerPopWindow.getList().get(position).toString());
                    // The tag is set in bindView() together with the click listener that opens the
                    // popup for this row.
                    UnitBean firstUnit=(UnitBean) tvFristDislayType.getTag();
                    firstUnit.custParam=spinerPopWindow.getList().get(position).name;
                    firstUnit.custParamId=spinerPopWindow.getList().get(position).id;
                    break;
                case 2:
                    tvSndDislayType.setText(spinerPopWindow.getList().get(position).toString());
                    UnitBean sndUnit=(UnitBean) tvSndDislayType.getTag();
                    sndUnit.custParam=spinerPopWindow.getList().get(position).name;
                    sndUnit.custParamId=spinerPopWindow.getList().get(position).id;
                    break;
                case 3:
                    tvSmlDislayType.setText(spinerPopWindow.getList().get(position).toString());
                    UnitBean smlUnit=(UnitBean) tvSmlDislayType.getTag();
                    smlUnit.custParam=spinerPopWindow.getList().get(position).name;
                    smlUnit.custParamId=spinerPopWindow.getList().get(position).id;
                    break;
            }
            spinerPopWindow.dismiss();
        });

        int pxWidth = getDiaHeight();
        spinerPopWindow.setHeight(pxWidth, 0);

        // The request is asynchronous: the popup starts with a null list and is filled only when a
        // response arrives with code 200.
        getDisplayType();
        initViewType();
        if (mGoods != null) {
            String specs = mGoods.specs;
            // Example: name Cola with specs 500ml shows Cola(500ml); empty specs show the name
            // alone.
            if (TextUtils.isEmpty(specs)) {
                tvTitle.setText(mGoods.goods_name);
            } else {
                tvTitle.setText(mGoods.goods_name + "(" + specs + ")");
            }
            tvGoodsUnit.setText(mGoods.goods_convert);

            // A row stays hidden unless some unit maps to it. unit_type maps to the rows in
            // reverse order: 3 is the first row (clickPosition 1), 2 the second, and 1 the
            // smallest (clickPosition 3). Other types are skipped. If two units share a type, the
            // later one's text and tag win.
            boolean hasFrist = false, hasSnd = false, hasSml = false;
            for (UnitBean bean : mGoods.unit) {
                switch (bean.unit_type) {
                    case 1:
                        hasSml = true;
                        tvSmlUnit.setText(bean.unit_name);
                        etSmlRemark.setText(bean.remark);
                        tvSmlDislayType.setText(bean.custParam);
                        tvSmlDislayType.setOnClickListener(this);
                        tvSmlDislayType.setTag(bean);
                        break;
                    case 2:
                        hasSnd = true;
                        tvSndUnit.setText(bean.unit_name);
                        etSndRemark.setText(bean.remark);
                        tvSndDislayType.setText(bean.custParam);
                        tvSndDislayType.setOnClickListener(this);
                        tvSndDislayType.setTag(bean);
                        break;
                    case 3:
                        hasFrist = true;
                        tvFristUnit.setText(bean.unit_name);
                        etFristRemark.setText(bean.remark);
                        tvFristDislayType.setText(bean.custParam);
                        tvFristDislayType.setOnClickListener(this);
                        tvFristDislayType.setTag(bean);
                        break;
                }
            }
            llFrist.setVisibility(hasFrist ? View.VISIBLE : View.GONE);
            llSnd.setVisibility(hasSnd ? View.VISIBLE : View.GONE);
            llSml.setVisibility(hasSml ? View.VISIBLE : View.GONE);
            // The content block is shown only when mGoods is set.
            llContent.setVisibility(View.VISIBLE);
        }
    }

    public final void initViewType() {
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // Remarks are copied from the edit fields into the tagged beans only on confirm,
                // and only for rows that got a bean; display type picks were already written when
                // they were chosen.
                if (tvFristDislayType.getTag() != null) {
                    ((UnitBean) tvFristDislayType.getTag()).remark = etFristRemark.getText().toString();
                }
                if (tvSndDislayType.getTag() != null) {
                    ((UnitBean) tvSndDislayType.getTag()).remark = etSndRemark.getText().toString();
                }
                if (tvSmlDislayType.getTag() != null) {
                    ((UnitBean) tvSmlDislayType.getTag()).remark = etSmlRemark.getText().toString();
                }
                if (callBack != null) {
                    // Reports the edited goods object itself, then closes.
                    callBack.addGoodsCallBack(false, mGoods, false);
                }
                dismissDialogFragment();
                break;
            case R.id.tvReset:
                // Reset clears the display type of every unit, including units without a row, and
                // unselects the goods; remarks are left as they are. mGoods is read here without a
                // null check.
                for(UnitBean bean:mGoods.unit){
                    bean.custParam=null;
                    bean.custParamId=0;
                }
                mGoods.isChosed=false;
                if (callBack != null) {
                    callBack.addGoodsCallBack(true, mGoods, false);
                }
                dismissDialogFragment();
                break;
            case R.id.tvFristDislayType:
                clickPosition=1;
                // The popup is sized to the tapped view's width before it is shown anchored to
                // that view.
                spinerPopWindow.setWidth(tvFristDislayType.getWidth());
                spinerPopWindow.show(tvFristDislayType);
                break;
            case R.id.tvSndDislayType:
                clickPosition=2;
                spinerPopWindow.setWidth(tvSndDislayType.getWidth());
                spinerPopWindow.show(tvSndDislayType);
                break;
            case R.id.tvSmlDislayType:
                clickPosition=3;
                spinerPopWindow.setWidth(tvSmlDislayType.getWidth());
                spinerPopWindow.show(tvSmlDislayType);
                break;
            default:
                break;
        }

    }

    public void getDisplayType() {
        // Failures are ignored and leave the popup list as it was; a response whose code is not
        // 200 is ignored too.
        NetWork.getDisplayType(new ApiSubscriber<NetResult<ArrayList<BaseBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<BaseBean>> netResult) {
                if (netResult.code == 200) {
                    // Replaces the popup's entries for all three rows.
                    spinerPopWindow.setList(netResult.data);
                }
            }
        }, bindToLifecycle());
    }
}
