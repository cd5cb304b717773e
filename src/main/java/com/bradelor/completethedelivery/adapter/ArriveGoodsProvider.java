/*
 * Renders one goods row (view type 1) of a BRVAH node-tree adapter, where GoodsInfoBean rows sit
 * under OrderDetailInfoBean groups. convert fills in the name, stock, date and spec text, decides
 * which price and quantity fields are editable, and hands up to three units to initUnitView. The
 * text watchers set up there write edits back into each UnitInfoBean and call calculate to refresh
 * total_goods_money. The delete icon opens a confirmation dialog that prunes goods and emptied
 * groups from the collection given to setList, then resubmits it to the adapter. Date, spec and
 * remark clicks do nothing until setCallBack and setiSetRemark are called.
 */
package com.bradelor.completethedelivery.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.completethedelivery.IChoseProduct;
import com.bradelor.completethedelivery.ISetRemark;
import com.bradelor.completethedelivery.bean.GoodsInfoBean;
import com.bradelor.completethedelivery.bean.OrderDetailInfoBean;
import com.bradelor.completethedelivery.bean.UnitInfoBean;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ArriveGoodsProvider extends BaseNodeProvider {
    public IChoseProduct callBack;
    public ISetRemark iSetRemark;
    /**
     * Top-level node collection that showDeleteDialog and deleteGoods remove from in place and
     * then pass to getAdapter().setList, so setList must be called before any delete is confirmed.
     */
    public Collection<? extends BaseNode> list;
    /**
     * Set once in the constructor; convert enables price fields only when this is true and the
     * goods has is_edit 1.
     */
    public boolean isEditPrice;//系统商品价格是否能编辑
    /**
     * When false, initUnitView disables every quantity and price field, no delete click is wired
     * and the delivery views are hidden; a change shows up only on the next bind.
     */
    public boolean canEdit = true;//是否允许编辑

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public ArriveGoodsProvider(boolean isEditPrice) {
        this.isEditPrice = isEditPrice;
    }

    @Override
    public int getItemViewType() {
        // Must differ from the group header provider's type 0 so the adapter routes GoodsInfoBean
        // nodes here.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_arrive_goods;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        // Nodes of any other class are left unbound.
        if (!(item instanceof GoodsInfoBean)) return;
        GoodsInfoBean bean = (GoodsInfoBean) item;

        TextView tv_total = helper.getView(R.id.tv_total);
        // The delete icon is hidden only for activity_type 5, and all three remark icons are
        // always hidden here.
        helper.setText(R.id.tv_name, bean.goods_name)
                .setText(R.id.tv_description, bean.specs)
                .setText(R.id.tv_description_sub, "")
                .setText(R.id.tv_stock, TextUtils.isEmpty(bean.stock_num_text) ? "暂无车存" : bean.stock_num_text)
                .setText(R.id.et_date, bean.goods_production_date)
                .setGone(R.id.delete_iv, bean.activity_type == 5)
                .setVisible(R.id.remark_1_iv, false)
                .setVisible(R.id.remark_2_iv, false)
                .setVisible(R.id.remark_3_iv, false);


        // isEdit drives the price fields and isZero the quantity fields. Price starts editable
        // only if is_edit is 1, isEditPrice is set, and either sell_price_change is 2 or
        // return_price_change is 2 on goods_type 6; the checks below can only turn the flags off.
        // Example: sell_price_change 2 with activity_type 3 gives a locked price but an editable
        // quantity.
        boolean isEdit = false;//价格是否可编辑
        boolean isZero = true;//数量是否可编辑
        if (bean.is_edit == 1 && isEditPrice) {
            if ((bean.sell_price_change == 2 && (bean.goods_type == 1)) ||
                    (bean.return_price_change == 2 && (bean.goods_type == 6)) ||
                    bean.sell_price_change == 2) {
                isEdit = true;
            }
        }
        // Activity types 1, 5 and 6 lock both price and quantity; type 3 locks only the price.
        if (bean.activity_type == 1
                || bean.activity_type == 5
                || bean.activity_type == 6) {
            isEdit = false;
            isZero = false;
        } else if (bean.activity_type == 3) {
            isEdit = false;
        }
        // Goods types 2, 10, 12 and 14 never get an editable price here, and calculate also skips
        // their totals.
        if (bean.goods_type == 2
                || bean.goods_type == 10
                || bean.goods_type == 12
                || bean.goods_type == 14) {
            isEdit = false;
        }

        // initUnitView runs afterwards for each bound unit and can override these states. It
        // disables both fields when canEdit is false, and it re-enables the price of goods_type 1
        // units that have a scheme_price.
        helper.setEnabled(R.id.et_price_1, isEdit)
                .setEnabled(R.id.et_price_2, isEdit)
                .setEnabled(R.id.et_price_3, isEdit)
                .setEnabled(R.id.et_num_1, isZero)
                .setEnabled(R.id.et_num_2, isZero)
                .setEnabled(R.id.et_num_3, isZero)
                .setGone(R.id.v_divider_1, bean.must_choose_date != 1)//是否必须选日期
        ;
        helper.setText(R.id.quality_ratio, bean.goods_convert);


        // With a child attribute, the clickable spec title shows the name plus the attribute,
        // tv_name is hidden, and tv_description carries only the type icon with empty text.
        if (!TextUtils.isEmpty(bean.goods_child_attr)) {//有规格时：
            helper.setGone(R.id.rl_title_spec, false)
                    .setGone(R.id.tv_description, false)
                    .setGone(R.id.tv_name, true)
                    .setText(R.id.tv_spec, bean.goods_name + bean.goods_child_attr);

            TextView tv_description = helper.getView(R.id.tv_description);
            TextView tv_spec = helper.getView(R.id.tv_spec);
            View rl_title_spec = helper.getView(R.id.rl_title_spec);

            // Type 2 marks this as a spec pick; tv_spec and the title view are passed so the
            // chooser can update them.
            rl_title_spec.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.choseProduct(bean, tv_spec, 2, rl_title_spec);
                }
            });
            setName(bean, tv_description, "");
        } else {//没有规格时：
            helper.setGone(R.id.rl_title_spec, true)
                    .setGone(R.id.tv_description, true)
                    .setVisible(R.id.tv_name, true)//有规格时，隐藏
            ;
            TextView tv_name = helper.getView(R.id.tv_name);
            setName(bean, tv_name, bean.goods_name + " " + bean.specs);//没有规格时：name字段：商品名 规格；显示规格的textview隐藏
        }

        tv_total.setText(bean.total_goods_money);
        TextView et_date = helper.getView(R.id.et_date);

        // Both the date field and its container open the chooser with type 1, passing et_date to
        // receive the picked date.
        helper.getView(R.id.et_date).setOnClickListener(v -> {
            if (callBack != null)
                callBack.choseProduct(bean, et_date, 1, null);
        });
        helper.getView(R.id.ll_date).setOnClickListener(v -> {//生产日期
            if (callBack != null)
                callBack.choseProduct(bean, et_date, 1, null);
        });

        // The click is routed through onChildClick, so the id switch there decides what happens.
        if (canEdit) {
            helper.getView(R.id.delete_iv).setOnClickListener(view ->
                    onChildClick(helper, view, item, helper.getAdapterPosition())
            );
        }

        helper.setGone(R.id.delivery_ll, !canEdit)
                .setGone(R.id.delivery_hint_tv, !canEdit)
                .setGone(R.id.delivery_tv, !canEdit);


        // Each flag records whether that unit slot was bound. Only the first three entries of
        // unit_info get a row and later ones are ignored; null or empty unit_info leaves all three
        // flags false.
        boolean isUnit1 = false, isUnit2 = false, isUnit3 = false;
        if (bean.unit_info != null && bean.unit_info.size() > 0) {
            TextView unit_1_tv = helper.getView(R.id.unit_1_tv);//单位
            TextView unit_2_tv = helper.getView(R.id.unit_2_tv);
            TextView unit_3_tv = helper.getView(R.id.unit_3_tv);

            TextView unit_2_add_tv = helper.getView(R.id.unit_2_add_tv);//增减箭头
            TextView unit_3_add_tv = helper.getView(R.id.unit_3_add_tv);
            TextView unit_2_jian_tv = helper.getView(R.id.unit_2_jian_tv);

            TextView unit_1_add_tv = helper.getView(R.id.unit_1_add_tv);
            TextView unit_1_jian_tv = helper.getView(R.id.unit_1_jian_tv);
            TextView unit_3_jian_tv = helper.getView(R.id.unit_3_jian_tv);

            EditText et_num_1 = helper.getView(R.id.et_num_1);
            EditText et_num_2 = helper.getView(R.id.et_num_2);
            EditText et_num_3 = helper.getView(R.id.et_num_3);

            EditText et_price_1 = helper.getView(R.id.et_price_1);//单价
            EditText et_price_2 = helper.getView(R.id.et_price_2);
            EditText et_price_3 = helper.getView(R.id.et_price_3);

            EditText et_remark_1 = helper.getView(R.id.remark_1_et);
            EditText et_remark_2 = helper.getView(R.id.remark_2_et);
            EditText et_remark_3 = helper.getView(R.id.remark_3_et);

            View remark_1_tv = helper.getView(R.id.remark_1_tv);
            View remark_2_tv = helper.getView(R.id.remark_2_tv);
            View remark_3_tv = helper.getView(R.id.remark_3_tv);


            for (int i = 0, size = bean.unit_info.size(); i < size; i++) {
                UnitInfoBean unitInfoBean = bean.unit_info.get(i);
                switch (i) {
                    case 0:
                        initUnitView(unitInfoBean, unit_1_tv, et_num_1, et_price_1, et_remark_1,
                                bean, tv_total, remark_1_tv, unit_1_add_tv, unit_1_jian_tv);
                        isUnit1 = true;
                        break;
                    case 1:
                        initUnitView(unitInfoBean, unit_2_tv, et_num_2, et_price_2, et_remark_2,
                                bean, tv_total, remark_2_tv, unit_2_add_tv, unit_2_jian_tv);
                        isUnit2 = true;
                        break;
                    case 2:
                        initUnitView(unitInfoBean, unit_3_tv, et_num_3, et_price_3, et_remark_3,
                                bean, tv_total, remark_3_tv, unit_3_add_tv, unit_3_jian_tv);
                        isUnit3 = true;
                        break;

                }
            }
        }

        // Slot visibility is not in id order: rl_18 follows unit 1, rl_20 follows unit 2 and rl_19
        // follows unit 3, and unbound slots are hidden.
        helper.setGone(R.id.rl_18, !isUnit1)
                .setGone(R.id.rl_19, !isUnit3)
                .setGone(R.id.rl_20, !isUnit2);
    }

    /**
     * 设置商品名称内容（包括图标)
     */
    public final void setName(GoodsInfoBean bean, TextView view, String description) {
        // Picks a leading drawable by goods_type: 15, 9, 10/12/14 and 11 each get their own icon.
        // Goods_type 2 gets the send icon only when its parent group's front_type is "_give", and
        // every other case sets plain text.
        if (bean.goods_type == 15) {
            ArrayList<Integer> drawList_pack = new ArrayList<>();
            drawList_pack.add(R.drawable.ic_pack);
            StringUtils.setTextAndImage(getContext(), view,
                    description,
                    drawList_pack);
        } else if (bean.goods_type == 9) {
            ArrayList<Integer> drawList_tc = new ArrayList<>();
            drawList_tc.add(R.drawable.ic_taocan);
            StringUtils.setTextAndImage(getContext(), view,
                    description,
                    drawList_tc);
        } else if (bean.goods_type == 10 || bean.goods_type == 12 || bean.goods_type == 14) {
            ArrayList<Integer> drawList_tc = new ArrayList<>();
            drawList_tc.add(R.drawable.ic_send);
            StringUtils.setTextAndImage(getContext(), view,
                    description,
                    drawList_tc);
        } else if (bean.goods_type == 11) {
            ArrayList<Integer> drawList_qy = new ArrayList<>();
            drawList_qy.add(R.drawable.ic_interest);
            StringUtils.setTextAndImage(getContext(), view,
                    description,
                    drawList_qy);
        } else if (bean.goods_type > 0 && bean.goods_type == 2) {
            if (bean.parent != null && bean.parent.front_type.equals("_give")) {
                ArrayList<Integer> drawList_normal = new ArrayList<>();
                drawList_normal.add(R.drawable.ic_send);
                StringUtils.setTextAndImage(getContext(), view,
                        description,
                        drawList_normal);
            } else {
                view.setText(description);
            }
        } else {
            view.setText(description);
        }
    }

    /**
     * 绑定单个单位行的数量、价格和备注
     */
    public final void initUnitView(UnitInfoBean unitInfoBean, TextView unitTv, EditText numEt, EditText priceEt, EditText remarkTv,
                              GoodsInfoBean bean, TextView tv_total, View remark, TextView addTv, TextView jianTv) {
        // Bounds stay zero unless set below, and the focus check does not enforce a zero bound.
        // Empty bound strings fall back to "0", so a missing max means no upper limit.
        BigDecimal max_price = BigDecimal.ZERO;
        BigDecimal min_price = BigDecimal.ZERO;

        String price = "0";
        // A read-only provider disables both fields and skips the bounds. For is_edit 1,
        // goods_type 1 takes the scheme bounds (and enables the price) when scheme_price is set,
        // and the sell bounds otherwise; other types except 2 take the sell bounds.
        if (!canEdit) {
            numEt.setEnabled(false);
            priceEt.setEnabled(false);
        } else if (bean.is_edit == 1) {
            if (bean.goods_type == 1) {
                if (!TextUtils.isEmpty(unitInfoBean.scheme_price)) {//规则价不为空
                    priceEt.setEnabled(true);//可以编辑价格
                    max_price = new BigDecimal(TextUtils.isEmpty(unitInfoBean.scheme_max_price) ? price : unitInfoBean.scheme_max_price);
                    min_price = new BigDecimal(TextUtils.isEmpty(unitInfoBean.scheme_min_price) ? price : unitInfoBean.scheme_min_price);
                } else {
                    max_price = new BigDecimal(TextUtils.isEmpty(unitInfoBean.max_sell_price) ? price : unitInfoBean.max_sell_price);
                    min_price = new BigDecimal(TextUtils.isEmpty(unitInfoBean.min_sell_price) ? price : unitInfoBean.min_sell_price);
                }
            } else if (bean.goods_type != 2) {
                max_price = new BigDecimal(TextUtils.isEmpty(unitInfoBean.max_sell_price) ? price : unitInfoBean.max_sell_price);
                min_price = new BigDecimal(TextUtils.isEmpty(unitInfoBean.min_sell_price) ? price : unitInfoBean.min_sell_price);
            }
        }

        // Views are recycled, so the watcher from an earlier bind, kept in the view's tag, is
        // removed before setText. Otherwise writing this unit's values would fire the old watcher
        // and overwrite another unit's bean and total.
        Object priceTag = priceEt.getTag();
        if (priceTag != null && priceTag instanceof TextWatcher) {
            priceEt.removeTextChangedListener((TextWatcher) priceTag);
        }

        unitTv.setText(unitInfoBean.unit_name);
        remarkTv.setText(unitInfoBean.info);

        Object numberTag = numEt.getTag();
        if (numberTag != null && numberTag instanceof TextWatcher) {
            numEt.removeTextChangedListener((TextWatcher) numberTag);
        }
        // The new watchers are added only after these setText calls, so binding by itself neither
        // changes the bean nor triggers calculate.
        numEt.setText(unitInfoBean.quantity);
        priceEt.setText(unitInfoBean.goods_price);

        // Each edit stores the raw text as the quantity and recomputes the whole row total.
        AddGoodsTextWatcher numberTextWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                unitInfoBean.quantity = s.toString();
                calculate(bean, tv_total);
            }
        };
        numEt.addTextChangedListener(numberTextWatcher);
        // The tag lets the next bind of this view find and remove the watcher.
        numEt.setTag(numberTextWatcher);
        // The plus button only sets the text; the quantity watcher then stores it and
        // recalculates. Example: quantity "2" becomes 3 after passing through
        // BigDecimalUtil.toString with 4.
        addTv.setOnClickListener(v -> {
            numEt.setText(BigDecimalUtil.toString(BigDecimalUtil.add(unitInfoBean.quantity, "1"), 4));
        });
        jianTv.setOnClickListener(v -> {
            String s = unitInfoBean.quantity;
            // Subtracts one only when BigDecimalUtil.compare(ONE, quantity) is zero or less, and
            // the result also goes through the quantity watcher.
            if (BigDecimalUtil.compare(BigDecimal.ONE, s) <= 0) {
                numEt.setText(BigDecimalUtil.toString(BigDecimalUtil.sub(s, "1"), 4));
            }
        });
        // The remark reaches the bean only when the field loses focus, not on each keystroke.
        remarkTv.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                unitInfoBean.info = remarkTv.getText().toString();
            }
        });

        //备注
        remark.setOnClickListener(v -> {
            // Editing is delegated to iSetRemark, which receives the remark field, the goods and
            // the unit; without it the click does nothing.
            if (iSetRemark != null)
                iSetRemark.setRemark(remarkTv, bean, unitInfoBean);
        });
        // As with quantity, price edits land in goods_price at once and refresh the total, before
        // any range check runs.
        AddGoodsTextWatcher priceTextWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                unitInfoBean.goods_price = s.toString();
                calculate(bean, tv_total);
            }
        };
        priceEt.addTextChangedListener(priceTextWatcher);
        priceEt.setTag(priceTextWatcher);

        // Effectively final copies are needed for capture by the focus lambda.
        BigDecimal finalMin_price = min_price;
        BigDecimal finalMax_price = max_price;
        // On focus gain, the current goods_price is saved in unitInfoBean.price as the restore
        // value. On focus loss, a numeric price below a positive min, or above a positive max,
        // shows a toast and restores that value; the setText reruns the price watcher, so
        // goods_price and the total roll back. Example: with min 5 and max 10, input 12 shows the
        // 5~10 range and input 3 shows the minimum. Non-numeric input only shows a toast and
        // stays.
        priceEt.setOnFocusChangeListener((v, hasFocus) -> {//失去焦点
            if (!hasFocus) {
                if (BigDecimalUtil.isNumeric(priceEt.getText().toString())) {//数字
                    BigDecimal decimal = new BigDecimal(priceEt.getText().toString());
                    boolean isLess = false;
                    if (finalMin_price.compareTo(BigDecimal.ZERO) > 0) {
                        isLess = decimal.compareTo(finalMin_price) < 0;
                    }

                    if (finalMax_price.compareTo(BigDecimal.ZERO) > 0 && decimal.compareTo(finalMax_price) > 0

                            || isLess) {//大于或者小于最大最小值
                        if (isLess) {
                            ToastUtils.showToast("价格应该高于" + finalMin_price.toString());
                            priceEt.setText(unitInfoBean.price);
                        } else {
                            ToastUtils.showToast("价格应该在" + finalMin_price.toString() + "~" + finalMax_price.toString() + "范围内");
                            priceEt.setText(unitInfoBean.price);
                        }
                    }
                } else {
                    ToastUtils.showToast("请输入价格");
                }
            } else {
                unitInfoBean.price = unitInfoBean.goods_price;
            }
        });
    }

    /**
     * 计算总价
     */
    public final void calculate(GoodsInfoBean bean, TextView view) {
        // These goods types keep whatever total they already had.
        if (bean.goods_type == 2
                || bean.goods_type == 10
                || bean.goods_type == 12
                || bean.goods_type == 14)
            return;//不计算总价
        // Only the first three units are summed, each as quantity times goods_price. Example: 2 ×
        // 3.5 plus 1 × 10 stores the formatted 17 in total_goods_money.
        BigDecimal f_total = new BigDecimal("0");
        BigDecimal s_total = new BigDecimal("0");
        BigDecimal t_total = new BigDecimal("0");
        for (int i = 0; i < bean.unit_info.size(); i++) {
            UnitInfoBean unitInfoBean = bean.unit_info.get(i);
            switch (i) {
                case 0:
                    f_total = BigDecimalUtil.mul(unitInfoBean.quantity, unitInfoBean.goods_price);
                    break;
                case 1:
                    s_total = BigDecimalUtil.mul(unitInfoBean.quantity, unitInfoBean.goods_price);
                    break;
                case 2:
                    t_total = BigDecimalUtil.mul(unitInfoBean.quantity, unitInfoBean.goods_price);
                    break;
            }
        }
        bean.total_goods_money = BigDecimalUtil.toFormatString(BigDecimalUtil.add(BigDecimalUtil.add(f_total, s_total), t_total));
        // The stored string is formatted once more for display.
        view.setText(BigDecimalUtil.toFormatString(bean.total_goods_money));
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper,
                             @NotNull View view,
                             BaseNode item,
                             int position) {
        // Only the delete icon is handled after the superclass call; other ids fall through.
        super.onChildClick(helper, view, item, position);

        switch (view.getId()) {
            case R.id.delete_iv:
                if (item instanceof GoodsInfoBean) {
                    GoodsInfoBean bean = (GoodsInfoBean) item;
                    showDeleteDialog(bean, helper, position);
                }
                break;
            default:
                break;
        }
    }

    public final void showDeleteDialog(GoodsInfoBean bean, BaseViewHolder helper, int position) {
        // The provider's context must be a FragmentActivity, since the dialog needs its fragment
        // manager.
        CustomDialogFragment dialogFragment = CustomDialogFragment.create(((FragmentActivity) getContext()).getSupportFragmentManager());
        dialogFragment.setContent("确定要删除" + "‘" + bean.goods_name + "'" + "吗?")
                .setOkContent("确定")
                .setOkColor(Color.parseColor("#1A70FB"))
                .setCancelContent("再想想")
                .setCancelColor(Color.parseColor("#333333"))
                .setOkListener(v -> {
                    // Activity 1 goods are removed as a whole activity. Inside a "_give" parent
                    // only that parent is pruned. Otherwise every "_sale" or "_gift" group in list
                    // loses all activity 1 goods with the same activity_id from both sub and
                    // goods_list, and groups left with no goods_list entries are dropped.
                    // Iterator.remove avoids a ConcurrentModificationException while looping.
                    if (bean.activity_type == 1) {
                        if (bean.parent != null && bean.parent.front_type.equals("_give")) {
                            deleteGoods(bean, bean.parent, 1);
                        } else {
                            if (list != null) {
                                for (Iterator<? extends BaseNode> iterator = list.iterator(); iterator.hasNext(); ) {
                                    BaseNode next = iterator.next();
                                    if (next instanceof OrderDetailInfoBean) {
                                        OrderDetailInfoBean group = (OrderDetailInfoBean) next;
                                        if (group.front_type.equals("_sale") || group.front_type.equals("_gift")) {//删除指定的商品
                                            for (Iterator<BaseNode> it = group.sub.iterator(); it.hasNext(); ) {
                                                BaseNode b = it.next();
                                                if (b instanceof GoodsInfoBean) {
                                                    GoodsInfoBean bb = (GoodsInfoBean) b;
                                                    if (bb.activity_type == 1) {
                                                        if (bb.activity_id != null && bb.activity_id.equals(bean.activity_id)) {//一样的id
                                                            it.remove();
                                                        }
                                                    }
                                                }
                                            }
                                            for (Iterator<GoodsInfoBean> it = group.goods_list.iterator(); it.hasNext(); ) {
                                                GoodsInfoBean b = it.next();
                                                if (b.activity_type == 1) {
                                                    if (b.activity_id != null && b.activity_id.equals(bean.activity_id)) {//一样的id
                                                        it.remove();
                                                    }
                                                }
                                            }
                                            if (group.goods_list.size() == 0) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (bean.activity_type == 5) {
                        // Activity 5 goods are pruned by activity_id within their own parent only.
                        if (bean.parent != null) {
                            deleteGoods(bean, bean.parent, 5);
                        }
                    } else {
                        // Any other goods is removed alone from its parent's sub and goods_list,
                        // and the parent leaves list once its goods_list is empty.
                        if (bean.parent != null) {
                            if (bean.parent.sub != null)
                                bean.parent.sub.remove(bean);
                            if (bean.parent.goods_list != null) {
                                bean.parent.goods_list.remove(bean);
                                if (bean.parent.goods_list.size() == 0) {
                                    list.remove(bean.parent);
                                }
                            }
                        }
                    }
                    // The mutated collection is resubmitted so the adapter redraws from it, and
                    // only then is the dialog closed.
                    getAdapter().setList(list);
                    dialogFragment.dismiss();
                })
                .setCancelListener(v -> {
                    dialogFragment.dismiss();
                }).show();
    }

    /**
     * 删除指定活动的商品
     */
    public final void deleteGoods(GoodsInfoBean bean, OrderDetailInfoBean parent, int type) {
        // In sub, goods with activity_type 1 and the matching activity_id are removed whatever
        // type is, while the goods_list match uses type. Once goods_list is empty the whole group
        // is removed from list.
        if (parent.sub != null) {
            for (Iterator<BaseNode> iterator_sub = parent.sub.iterator(); iterator_sub.hasNext(); ) {
                BaseNode n_sub = iterator_sub.next();
                if (n_sub instanceof GoodsInfoBean) {
                    GoodsInfoBean b_sub = (GoodsInfoBean) n_sub;
                    if (b_sub.activity_type == 1) {
                        if (b_sub.activity_id.equals(bean.activity_id)) {//一样的id
                            iterator_sub.remove();
                        }
                    }
                }
            }
        }
        if (parent.goods_list != null) {
            for (Iterator<GoodsInfoBean> iterator_sub = parent.goods_list.iterator(); iterator_sub.hasNext(); ) {
                GoodsInfoBean n_sub = iterator_sub.next();
                if (n_sub.activity_type == type) {
                    if (n_sub.activity_id.equals(bean.activity_id)) {//一样的id
                        iterator_sub.remove();
                    }
                }
            }
            if (parent.goods_list.size() == 0) {
                list.remove(parent);//删除整个order
            }
        }
    }

    public void setCallBack(IChoseProduct callBack) {
        this.callBack = callBack;
    }

    public void setiSetRemark(ISetRemark iSetRemark) {
        this.iSetRemark = iSetRemark;
    }

    /**
     * The collection passed here is mutated in place by deletes and then handed to the adapter's
     * setList.
     */
    public void setList(Collection<? extends BaseNode> list) {
        this.list = list;
    }

}
