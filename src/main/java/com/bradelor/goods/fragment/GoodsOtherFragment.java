/*
 * Edits a goods item's packaging dimensions and its origin places. Three rows of length, width,
 * height and weight fields map to unit_type 1, unit_type 2 and any other value. initData fills the
 * rows from GoodsInfoActivity in edit mode, a GoodsUnitEvent refills them on the main thread, and
 * checkParams copies them back into matching unit beans. Origin places live in addressAdapter:
 * initData splits the stored comma list, initView replaces it with one value, onViewClicked
 * appends unique entries, and checkParams joins them with commas.
 */
package com.bradelor.goods.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XFragment;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomListView;
import com.bradelor.goods.activity.GoodsInfoActivity;
import com.bradelor.goods.adapter.ProductAddressAdapter;
import com.bradelor.goods.bean.AddGoodsInfo;
import com.bradelor.goods.bean.GoodsBean;
import com.bradelor.goods.bean.GoodsSysBean;
import com.bradelor.goods.bean.GoodsUnitBean;
import com.bradelor.goods.bean.GoodsUnitEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他信息
 */
public class GoodsOtherFragment extends XFragment {

    @BindView(R.id.et_sml_long)
    public EditText etSmlLong;
    @BindView(R.id.et_sml_width)
    public EditText etSmlWidth;
    @BindView(R.id.et_sml_height)
    public EditText etSmlHeight;
    @BindView(R.id.et_snd_long)
    public EditText etSndLong;
    @BindView(R.id.et_snd_width)
    public EditText etSndWidth;
    @BindView(R.id.et_snd_height)
    public EditText etSndHeight;
    @BindView(R.id.et_frist_long)
    public EditText etFristLong;
    @BindView(R.id.et_frist_width)
    public EditText etFristWidth;
    @BindView(R.id.et_frist_height)
    public EditText etFristHeight;
    @BindView(R.id.et_sml_weight)
    public EditText etSmlWeight;
    @BindView(R.id.et_snd_weight)
    public EditText etSndWeight;
    @BindView(R.id.et_frist_weight)
    public EditText etFristWeight;

    @BindView(R.id.rcv_productAddress)
    public CustomListView rcvProductAddress;
    @BindView(R.id.et_productAddress)
    public EditText etProductAddress;
    @BindView(R.id.splitLine)
    public View splitLine;

    /**
     * Holds the origin place strings and is their only store between loading and checkParams.
     */
    public ProductAddressAdapter addressAdapter;

    /**
     * Read only by initData, so setEdit must be called before initData for existing values to
     * appear.
     */
    public boolean isEdit;

    @Override
    public int getLayoutId() {
        return R.layout.xgoodsother_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle data) {
        addressAdapter = new ProductAddressAdapter(context, null);
        rcvProductAddress.setDividerHeight(15);
        rcvProductAddress.setDividerWidth(15);
        rcvProductAddress.setAdapter(addressAdapter);
        //编辑
        if (isEdit && context instanceof GoodsInfoActivity) {
            GoodsBean goodsBean = ((GoodsInfoActivity) context).getGoodsBean();
            ArrayList<GoodsUnitBean> goodsUnitBean = ((GoodsInfoActivity) context).getGoodsUnitBeans();
            // Beans are applied in list order, so when two beans map to the same row, the last
            // one's values remain.
            if (goodsUnitBean != null) {
                for (GoodsUnitBean unitBean : goodsUnitBean) {
                    //小
                    if (unitBean.unit_type == 1) {
                        etSmlHeight.setText(unitBean.height);
                        etSmlLong.setText(unitBean.length);
                        etSmlWeight.setText(unitBean.weight);
                        etSmlWidth.setText(unitBean.width);
                    } else if (unitBean.unit_type == 2) {//中
                        etSndHeight.setText(unitBean.height);
                        etSndLong.setText(unitBean.length);
                        etSndWeight.setText(unitBean.weight);
                        etSndWidth.setText(unitBean.width);
                    } else {//大
                        etFristHeight.setText(unitBean.height);
                        etFristLong.setText(unitBean.length);
                        etFristWeight.setText(unitBean.weight);
                        etFristWidth.setText(unitBean.width);
                    }
                }
            }
            if (!TextUtils.isEmpty(goodsBean.origin_place)) {
                // Splitting "A,B" gives entries A and B. The fixed-size Arrays.asList view is
                // copied into an ArrayList so that later entries can be appended.
                List<String> asList = Arrays.asList(goodsBean.origin_place.split(","));
                List<String> origins = new ArrayList<>();
                origins.addAll(asList);
                addressAdapter.setData(origins);
            }
        }
    }

    public void initView(GoodsSysBean bean) {
        // An empty origin_place leaves the current list untouched. A non-empty one replaces the
        // whole list with a single entry and is not split on commas, so "A,B" becomes one entry.
        if (!TextUtils.isEmpty(bean.origin_place)) {
            List<String> list = new ArrayList<>();
            list.add(bean.origin_place);
            addressAdapter.setData(list);
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        String etText = etProductAddress.getText().toString();
        // Text is used as typed, without trimming, so " A" and "A" count as different places.
        if (TextUtils.isEmpty(etText)) {
            ToastUtils.showToast("请输入产地后再点添加!");
        } else {
            List<String> list = addressAdapter.getData();
            // Comparison is exact and case-sensitive. A duplicate shows a toast and leaves the
            // typed text in the field.
            for (String s : list) {
                if (s.equals(etText)) {
                    ToastUtils.showToast("该产地已经添加，请勿重复添加");
                    return;
                }
            }
            addressAdapter.addData(etText);
            // measure(0, 0) passes an UNSPECIFIED spec of size zero, asking the list to re-measure
            // with no size limit after the entry is added.
            rcvProductAddress.measure(0, 0);
            etProductAddress.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsUnit(GoodsUnitEvent goodsUnitEvent) {
        ArrayList<GoodsUnitBean> goodsUnitBeans = goodsUnitEvent.goodsUnitBeans;
        if (goodsUnitBeans != null) {
            for (GoodsUnitBean unitBean : goodsUnitBeans) {
                if (unitBean.unit_type == 1) {
                    etSmlHeight.setText(unitBean.height);
                    etSmlLong.setText(unitBean.length);
                    etSmlWeight.setText(unitBean.weight);
                    etSmlWidth.setText(unitBean.width);
                } else if (unitBean.unit_type == 2) {
                    etSndHeight.setText(unitBean.height);
                    etSndLong.setText(unitBean.length);
                    etSndWeight.setText(unitBean.weight);
                    etSndWidth.setText(unitBean.width);
                } else {
                    etFristHeight.setText(unitBean.height);
                    etFristLong.setText(unitBean.length);
                    etFristWeight.setText(unitBean.weight);
                    etFristWidth.setText(unitBean.width);
                }
            }
        }
    }

    /**
     * Only beans already in info.unitBeans are updated and none are created, so a row whose
     * unit_type has no bean is not saved.
     */
    public AddGoodsInfo checkParams(AddGoodsInfo info) {
        // Any exception, for example from a null info.unitBeans, ends the copying early, and the
        // partly updated info is still returned.
        try {
            List<GoodsUnitBean> list = info.unitBeans;
            for (GoodsUnitBean unitBean : list) {
                if (unitBean.unit_type == 1) {
                    unitBean.length = StringUtils.getString(etSmlLong);
                    unitBean.width = StringUtils.getString(etSmlWidth);
                    unitBean.height = StringUtils.getString(etSmlHeight);
                    unitBean.weight = StringUtils.getString(etSmlWeight);
                } else if (unitBean.unit_type == 2) {
                    unitBean.length = StringUtils.getString(etSndLong);
                    unitBean.width = StringUtils.getString(etSndWidth);
                    unitBean.height = StringUtils.getString(etSndHeight);
                    unitBean.weight = StringUtils.getString(etSndWeight);
                } else {
                    unitBean.length = StringUtils.getString(etFristLong);
                    unitBean.width = StringUtils.getString(etFristWidth);
                    unitBean.height = StringUtils.getString(etFristHeight);
                    unitBean.weight = StringUtils.getString(etFristWeight);
                }
            }
            List<String> addressList = addressAdapter.getData();
            if (addressList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (String origin_place : addressList) {
                    sb.append(origin_place);
                    sb.append(",");
                }
                // Drops the trailing comma: the list [A, B] builds "A,B," and becomes "A,B". An
                // empty list leaves info.goodsBase.origin_place unchanged.
                sb.deleteCharAt(sb.length() - 1);
                info.goodsBase.origin_place = sb.toString();
            }
        } catch (Exception ignored) {

        }
        return info;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
