/*
 * Shows and edits a goods item's prices in up to three units (small as unit_type 1, middle as 2,
 * large as 3), plus a price list per sales channel, and copies them back into an AddGoodsInfo.
 * Unit data arrives either from setGoodsUnitInfo when editing or from the sticky AddGoodsInfo
 * event when adding. Both paths update the shared prices list and then redraw the channel rows
 * with initChannelPriceView. The factors fristCv and sndCv count small units per large or middle
 * unit; changePrice and TextListener use them to recompute the other units when the linking
 * checkbox is on. checkParams reads everything back and returns null when no sale price was
 * entered.
 */
package com.bradelor.goods.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XFragment;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.OnSoftKeyBoardChangeListener;
import com.bradelor.commen.view.SoftKeyBoardListener;
import com.bradelor.goods.activity.GoodsInfoActivity;
import com.bradelor.goods.bean.AddGoodsInfo;
import com.bradelor.goods.bean.ChangeEvent;
import com.bradelor.goods.bean.ChannelPrice;
import com.bradelor.goods.bean.ChannelUnit;
import com.bradelor.goods.bean.GoodsBase;
import com.bradelor.goods.bean.GoodsBean;
import com.bradelor.goods.bean.GoodsSysBean;
import com.bradelor.goods.bean.GoodsUnitBean;
import com.bradelor.goods.bean.GoodsUnitEvent;
import com.bradelor.goods.bean.StringEvent;
import com.bradelor.goods.present.GoodsPricePrsent;
import com.bradelor.shop.bean.ChannelBean;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment backed by GoodsPricePrsent. initData asks the presenter for channels and initView asks
 * it for the goods' units. setChannel and setGoodsUnitInfo then take those lists and rebuild
 * state. EventBus handlers keep the goods name, unit names, factors and update time in step with
 * other screens.
 */
public class GoodsPriceFragment extends XFragment<GoodsPricePrsent> {
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_fresh_time)
    public TextView tvFreshTime;
    /**
     * Despite its id, this label shows the conversion text. That is goods_convert or goods_unit on
     * load, or the string built by initGoodsConvert after unit changes. checkParams reads it back
     * into goods_convert.
     */
    @BindView(R.id.tv_goods_unit)
    public TextView tvGoodsPrice;
    @BindView(R.id.tv_refresh_price)
    public TextView tvReFreshPrice;
    /**
     * Each unit has seven price fields: sale, in (saved as market_price), max, min, return, change
     * and product (the base price). They are listed for the small unit, then the middle (Snd)
     * unit, then the large (Frist) unit.
     */
    @BindView(R.id.et_goods_saleprice)
    public EditText etSmlSalePrice;
    /**
     * Small-unit row. initData hides it, and it is shown once a small unit is known; lineSnd and
     * line are the separators that go with the middle and large rows.
     */
    @BindView(R.id.sml_view)
    public View smlView;
    @BindView(R.id.snd_view)
    public View lineSnd;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_small_unit)
    public TextView tvSmlUnit;

    @BindView(R.id.et_goods_inprice)
    public EditText etSmlInPrice;
    @BindView(R.id.et_goods_maxprice)
    public EditText etSmlMaxPrice;
    @BindView(R.id.et_goods_minprice)
    public EditText etSmlMinPrice;
    @BindView(R.id.et_goods_returnprice)
    public EditText etSmlReturnPrice;
    @BindView(R.id.et_goods_changeprice)
    public EditText etSmlChangePrice;
    @BindView(R.id.et_goods_productprice)
    public EditText etSmlProductPrice;
    @BindView(R.id.tv_troiten_unit)
    public TextView tvSndUnit;

    @BindView(R.id.et_troiten_saleprice)
    public EditText etSndSalePrice;
    @BindView(R.id.et_troiten_inprice)
    public EditText etSndInPrice;
    @BindView(R.id.et_troiten_maxprice)
    public EditText etSndMaxPrice;
    @BindView(R.id.et_troiten_minprice)
    public EditText etSndMinPrice;
    @BindView(R.id.et_troiten_returnprice)
    public EditText etSndReturnPrice;
    @BindView(R.id.et_troiten_changeprice)
    public EditText etSndChangePrice;
    @BindView(R.id.et_troiten_productprice)
    public EditText etSndProductPrice;

    @BindView(R.id.tv_frist_unit)
    public TextView tvFristUnit;
    @BindView(R.id.et_frist_saleprice)
    public EditText etFristSalePrice;
    @BindView(R.id.et_frist_inprice)
    public EditText etFristInPrice;
    @BindView(R.id.et_frist_maxprice)
    public EditText etFristMaxPrice;
    @BindView(R.id.et_frist_minprice)
    public EditText etFristMinPrice;
    @BindView(R.id.et_frist_returnprice)
    public EditText etFristReturnPrice;
    @BindView(R.id.et_frist_changeprice)
    public EditText etFristChangePrice;
    @BindView(R.id.et_frist_productprice)
    public EditText etFristProsuctPrice;

    /**
     * Large-unit row. changePrice checks whether this row is visible, not the unit data, to decide
     * whether to write a large price and whether a missing factor blocks conversion.
     */
    @BindView(R.id.ll_frist)
    public LinearLayout llFrist;
    /**
     * Middle-unit row. It plays the same role for middle prices as llFrist does for large ones.
     */
    @BindView(R.id.ll_snd)
    public LinearLayout llSnd;
    /**
     * Unit names used by initGoodsConvert. When fristUnit or sndUnit has a name but the matching
     * factor is empty, changePrice refuses to convert.
     */
    public String smlUnit;
    public String sndUnit;
    public String fristUnit;

    /**
     * Small units per large (fristCv) and per middle (sndCv) unit, kept as decimal strings for
     * BigDecimalUtil. The default "1" makes conversions a plain copy until real goods_cv values
     * arrive from setGoodsUnitInfo or getGoodsCv; those values may be empty.
     */
    public String fristCv = "1";
    public String sndCv = "1";

    /**
     * These two flags only round-trip. initView loads them from goodsBean, where 2 means checked,
     * and checkParams writes them back as 2 or 1.
     */
    @BindView(R.id.cb_sale_change)
    public CheckBox cbSaleChange;
    @BindView(R.id.cb_return_change)
    public CheckBox cbReturnChange;

    /**
     * Gates linked conversion. When unchecked, changePrice returns at once and channel fields
     * store only their own text. Its state is saved as is_max_price.
     */
    @BindView(R.id.cb_price_change)
    public CheckBox cbPriceChange;
    /**
     * Set through setEdit. When true, setChannel calls initView, which loads the existing goods
     * and requests its units.
     */
    public boolean isEdit;
    /**
     * The last list passed to setGoodsUnitInfo, or null until then; getGoodsUnitBeans returns it.
     */
    public ArrayList<GoodsUnitBean> goodsUnitBeans;
    @BindView(R.id.ll_channel_price)
    public LinearLayout llChannnelPrice;
    /**
     * One ChannelPrice per channel. After setChannel, index 0 is the default channel with id "0";
     * its row shows only unit labels and checkParams skips it. initView, setGoodsUnitInfo and
     * getGoodsInfo edit the units lists in place, and checkParams hands the same ChannelUnit
     * objects to the unit beans.
     */
    public ArrayList<ChannelPrice> prices = new ArrayList<>();
    /**
     * A single watcher shared by every channel price field in every row. It is created on the
     * first focus change and retargeted to whichever field gains focus.
     */
    public TextListener mTextListener;
    /**
     * One filter array instance, installed by initListener on all 21 unit price fields.
     */
    public InputFilter[] inputFilter;

    /**
     * True when the stored int "is_look_base_price" equals 1. Otherwise the product price fields
     * are disabled and show "--", and setUnitPrice sends null for them.
     */
    public boolean showProductPrice;

    /**
     * Starts with every unit row and separator hidden, so only units that data later names are
     * shown. It then requests the channel list and reads the base-price permission once.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        smlView.setVisibility(View.GONE);
        llSnd.setVisibility(View.GONE);
        lineSnd.setVisibility(View.GONE);
        llFrist.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

        getP().getChannelList();
        showProductPrice = SharedPref.getInstance(getContext().getApplicationContext()).getInt("is_look_base_price", 0) == 1;//是否显示基准售价
    }

    /**
     * Does something only when hosted by GoodsInfoActivity. It shows the stored name and
     * conversion text, maps the three flags (2 means checked) onto the checkboxes, and asks the
     * presenter for this goods' units by id.
     */
    public final void initView() {
        Activity context = this.context;
        if (context instanceof GoodsInfoActivity) {
            GoodsBean goodsBean = ((GoodsInfoActivity) context).getGoodsBean();
            getP().getGoodsUnits(goodsBean.id);
            tvGoodsName.setText(goodsBean.goods_name);
            tvGoodsPrice.setText(goodsBean.goods_convert);

            cbReturnChange.setChecked(goodsBean.return_price_change == 2);
            cbSaleChange.setChecked(goodsBean.sell_price_change == 2);
            cbPriceChange.setChecked(goodsBean.is_max_price == 2);
        }
    }

    /**
     * Fills the screen from a system goods template: name, unit, small sale price and base price.
     * It then leaves every channel with only small-unit entries.
     */
    public void initView(GoodsSysBean goodsBean) {
        tvGoodsName.setText(goodsBean.goods_name);
        tvGoodsPrice.setText(goodsBean.goods_unit);

        smlView.setVisibility(View.VISIBLE);
        smlUnit = goodsBean.goods_unit;
        tvSmlUnit.setText(smlUnit);
        etSmlSalePrice.setText(goodsBean.goods_price);
        etSmlProductPrice.setEnabled(showProductPrice);
        if (showProductPrice) {
            etSmlProductPrice.setText(goodsBean.goods_base_price);
        } else {
            etSmlProductPrice.setText("--");
        }

        // noUnit is true when there are no channels or the first channel has no units list. Only
        // the first channel is checked.
        boolean noUnit = false;

        if (prices != null && prices.size() > 0) {
            if (prices.get(0).units == null) {
                noUnit = true;
            }
        } else {
            noUnit = true;
        }

        // Each channel gets a fresh small-unit entry, and its list is created when missing. With
        // an empty prices list nothing is added.
        if (noUnit) {//没有单位规格，直接添加小规格
            for (ChannelPrice channelPrice : prices) {
                ChannelUnit unit = new ChannelUnit();
                unit.unit_type = 1;

                if (channelPrice.units == null) {
                    channelPrice.units = new ArrayList<>();
                }

                channelPrice.units.add(unit);
            }
        } else {
            // Removes every middle and large entry. canAdd covers all channels: a small entry
            // found in any one of them stops new entries from being added to every channel.
            boolean canAdd = true;
            for (ChannelPrice channelPrice : prices) {
                Iterator<ChannelUnit> iterator = channelPrice.units.iterator();
                while (iterator.hasNext()) {
                    ChannelUnit unit = iterator.next();
                    if (unit.unit_type == 1) {
                        canAdd = false;
                        continue;
                    }
                    iterator.remove();
                }
            }

            if (canAdd) {
                for (ChannelPrice price : prices) {
                    ChannelUnit unit = new ChannelUnit();
                    unit.unit_type = 1;
                    price.units.add(unit);
                }
            }
        }

        // The label ends as the generic "小" (small), replacing the unit name set above.
        tvSmlUnit.setText("小");
        smlView.setVisibility(View.VISIBLE);

        initChannelPriceView(prices);
    }

    /**
     * Wires the keyboard, refresh and price-field listeners. Every bound view is touched here, so
     * this must run after binding.
     */
    @Override
    public void initListener() {
        //收起软键盘时，监听清除焦点
        SoftKeyBoardListener.setListener(context, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
            }

            @Override
            public void keyBoardHide() {
                // Hiding the keyboard clears focus from the focused view. For a channel field,
                // that makes its focus listener detach mTextListener. Any exception here is
                // swallowed.
                try {
                    View focsView = context.getWindow().getDecorView().findFocus();
                    if (focsView != null) {
                        focsView.clearFocus();
                    }
                } catch (Exception e) {
                }
            }
        });

        // Posts a ChangeEvent for other subscribers unless ClickUtils.check returns true for this
        // view.
        tvReFreshPrice.setOnClickListener(v -> {
            if (!ClickUtils.check(v)) {
                EventBus.getDefault().post(new ChangeEvent());
            }
        });

        // The same array goes onto all 21 fields, so they all share one NumInputFilter instance.
        inputFilter = new InputFilter[]{new NumInputFilter(4)};

        etSmlSalePrice.setFilters(inputFilter);
        etSndSalePrice.setFilters(inputFilter);
        etFristSalePrice.setFilters(inputFilter);

        etSmlInPrice.setFilters(inputFilter);
        etSndInPrice.setFilters(inputFilter);
        etFristInPrice.setFilters(inputFilter);

        etSmlMaxPrice.setFilters(inputFilter);
        etSndMaxPrice.setFilters(inputFilter);
        etFristMaxPrice.setFilters(inputFilter);

        etSmlMinPrice.setFilters(inputFilter);
        etSndMinPrice.setFilters(inputFilter);
        etFristMinPrice.setFilters(inputFilter);

        etSmlReturnPrice.setFilters(inputFilter);
        etSndReturnPrice.setFilters(inputFilter);
        etFristReturnPrice.setFilters(inputFilter);

        etSmlChangePrice.setFilters(inputFilter);
        etSmlProductPrice.setFilters(inputFilter);

        etSndChangePrice.setFilters(inputFilter);
        etSndProductPrice.setFilters(inputFilter);

        etFristChangePrice.setFilters(inputFilter);
        etFristProsuctPrice.setFilters(inputFilter);

        // The 21 watchers below share one pattern. Each passes the new text to changePrice with 1,
        // 2 or 3 for the unit edited, plus the large, middle and small fields of the same price
        // kind. The hasFocus check means only typing converts. The setText calls changePrice makes
        // land on unfocused fields, so they do not cascade back.
        etSmlSalePrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSmlSalePrice.hasFocus()) {
                    changePrice(s, 1, etFristSalePrice, etSndSalePrice, etSmlSalePrice);
                }
            }
        });

        etSndSalePrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSndSalePrice.hasFocus()) {
                    changePrice(s, 2, etFristSalePrice, etSndSalePrice, etSmlSalePrice);
                }
            }
        });

        etFristSalePrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etFristSalePrice.hasFocus()) {
                    changePrice(s, 3, etFristSalePrice, etSndSalePrice, etSmlSalePrice);
                }
            }
        });

        // In-price fields are linked with the same factors as sale prices; the max, min, return,
        // change and product groups below follow suit.
        etSmlInPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSmlInPrice.hasFocus()) {
                    changePrice(s, 1, etFristInPrice, etSndInPrice, etSmlInPrice);
                }
            }
        });

        etSndInPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSndInPrice.hasFocus()) {
                    changePrice(s, 2, etFristInPrice, etSndInPrice, etSmlInPrice);
                }
            }
        });

        etFristInPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etFristInPrice.hasFocus()) {
                    changePrice(s, 3, etFristInPrice, etSndInPrice, etSmlInPrice);
                }
            }
        });

        etSmlMaxPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSmlMaxPrice.hasFocus()) {
                    changePrice(s, 1, etFristMaxPrice, etSndMaxPrice, etSmlMaxPrice);
                }
            }
        });

        etSndMaxPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSndMaxPrice.hasFocus()) {
                    changePrice(s, 2, etFristMaxPrice, etSndMaxPrice, etSmlMaxPrice);
                }
            }
        });

        etFristMaxPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etFristMaxPrice.hasFocus()) {
                    changePrice(s, 3, etFristMaxPrice, etSndMaxPrice, etSmlMaxPrice);
                }
            }
        });

        etSmlMinPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSmlMinPrice.hasFocus()) {
                    changePrice(s, 1, etFristMinPrice, etSndMinPrice, etSmlMinPrice);
                }
            }
        });

        etSndMinPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSndMinPrice.hasFocus()) {
                    changePrice(s, 2, etFristMinPrice, etSndMinPrice, etSmlMinPrice);
                }
            }
        });

        etFristMinPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etFristMinPrice.hasFocus()) {
                    changePrice(s, 3, etFristMinPrice, etSndMinPrice, etSmlMinPrice);
                }
            }
        });

        etSmlReturnPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSmlReturnPrice.hasFocus()) {
                    changePrice(s, 1, etFristReturnPrice, etSndReturnPrice, etSmlReturnPrice);
                }
            }
        });

        etSndReturnPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSndReturnPrice.hasFocus()) {
                    changePrice(s, 2, etFristReturnPrice, etSndReturnPrice, etSmlReturnPrice);
                }
            }
        });

        etFristReturnPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etFristReturnPrice.hasFocus()) {
                    changePrice(s, 3, etFristReturnPrice, etSndReturnPrice, etSmlReturnPrice);
                }
            }
        });

        //用户变价
        etSmlChangePrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSmlChangePrice.hasFocus()) {
                    changePrice(s, 1, etFristChangePrice, etSndChangePrice, etSmlChangePrice);
                }
            }
        });
        etSndChangePrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSndChangePrice.hasFocus()) {
                    changePrice(s, 2, etFristChangePrice, etSndChangePrice, etSmlChangePrice);
                }
            }
        });
        etFristChangePrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etFristChangePrice.hasFocus()) {
                    changePrice(s, 3, etFristChangePrice, etSndChangePrice, etSmlChangePrice);
                }
            }
        });
        //基准售价
        etSmlProductPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSmlProductPrice.hasFocus()) {
                    changePrice(s, 1, etFristProsuctPrice, etSndProductPrice, etSmlProductPrice);
                }
            }
        });
        etSndProductPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etSndProductPrice.hasFocus()) {
                    changePrice(s, 2, etFristProsuctPrice, etSndProductPrice, etSmlProductPrice);
                }
            }
        });
        etFristProsuctPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etFristProsuctPrice.hasFocus()) {
                    changePrice(s, 3, etFristProsuctPrice, etSndProductPrice, etSmlProductPrice);
                }
            }
        });
    }

    /**
     * Linked conversion between the three units of one price kind. Large is small × fristCv and
     * middle is small × sndCv, written to four places. An edit to middle or large first divides
     * back to a four-place small price and derives the third unit from that rounded value.
     */
    public final void changePrice(Editable s, int changeType, EditText fristPrice, EditText sndPrice, EditText smlPrice) {
        XLog.e("MSG", "修改价格" + changeType);
        if (!cbPriceChange.isChecked()) {
            return;
        }

        // Refuses to convert when a visible large or middle row has a unit name but an empty
        // factor. It shows a toast, then clears focus before blanking the focused field. That way
        // the watcher's hasFocus check stops the blanking from re-entering this method.
        if ((llFrist.getVisibility() == View.VISIBLE && TextUtils.isEmpty(fristCv) && !TextUtils.isEmpty(fristUnit))
                || (llSnd.getVisibility() == View.VISIBLE && TextUtils.isEmpty(sndCv) && !TextUtils.isEmpty(sndUnit))) {
            ToastUtils.showToast("请先在基础信息中填写单位换算关系");
            XLog.e("MSG", "请先在基础信息中填写单位换算关系" + changeType);
            View focsView = context.getCurrentFocus();
            if (focsView != null) {
                if (focsView instanceof EditText) {
                    focsView.clearFocus();
                    SoftInputUtils.hideSoftInput(context, (EditText) focsView);
                    ((EditText) focsView).setText("");
                }
            }
            return;
        }

        switch (changeType) {
            // Example: small 2.5 with fristCv 12 and sndCv 3 writes 30 into large and 7.5 into
            // middle. Empty small text or an empty factor blanks the target. Only visible rows are
            // written.
            case 1://小单位变化,需要计算大中

                if (llFrist.getVisibility() == View.VISIBLE) {
                    fristPrice.setText(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(fristCv)
                            ? BigDecimalUtil.toString(BigDecimalUtil.mul(s.toString(), fristCv), 4) : "");
                }

                if (llSnd.getVisibility() == View.VISIBLE) {
                    sndPrice.setText(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(sndCv)
                            ? BigDecimalUtil.toString(BigDecimalUtil.mul(s.toString(), sndCv), 4) : "");
                }
                break;
            case 2://中单位变化,需要计算大小
                // Example: middle 6 with sndCv 3 gives small 2, and with fristCv 12 large becomes
                // 24. Empty text or an empty sndCv blanks both small and large, whether or not the
                // large row is visible.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(sndCv)) {
                    String smlStr = BigDecimalUtil.toString(BigDecimalUtil.div(s.toString(), sndCv, 4), 4);
                    smlPrice.setText(smlStr);
                    if (llFrist.getVisibility() == View.VISIBLE) {
                        fristPrice.setText(!TextUtils.isEmpty(fristCv)
                                ? BigDecimalUtil.toString(BigDecimalUtil.mul(smlStr, fristCv), 4) : "");
                    }
                } else {
                    fristPrice.setText("");
                    smlPrice.setText("");
                }

                break;
            case 3://大单位变化,需要计算中小
                // Example: large 24 with fristCv 12 gives small 2, then middle 6 with sndCv 3.
                // Middle is computed from the four-place small string, not straight from the large
                // price.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(fristCv)) {
                    String smlStr = BigDecimalUtil.toString(BigDecimalUtil.div(s.toString(), fristCv, 4), 4);
                    smlPrice.setText(smlStr);

                    if (llSnd.getVisibility() == View.VISIBLE) {
                        sndPrice.setText(!TextUtils.isEmpty(sndCv)
                                ? BigDecimalUtil.toString(BigDecimalUtil.mul(smlStr, sndCv), 4) : "");
                    }
                } else {
                    sndPrice.setText("");
                    smlPrice.setText("");
                }
                break;
        }
    }

    @Override
    public GoodsPricePrsent newP() {
        return new GoodsPricePrsent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodsprice;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Copies the screen into goodsInfo and returns it, or shows a toast and returns null when no
     * unit has a sale price. Each bean's channel list is rebuilt from the non-default channels'
     * entries of its unit type. Those ChannelUnit objects are shared with prices and get their
     * channel_id set in place.
     */
    public AddGoodsInfo checkParams(AddGoodsInfo goodsInfo) {
        ArrayList<GoodsUnitBean> data = goodsInfo.unitBeans;
        for (GoodsUnitBean bean : data) {
            // An unnamed unit gets an empty channel list. If it is a middle or large unit, its
            // price fields are also left uncopied.
            boolean isAdd = TextUtils.isEmpty(bean.unit_name); //单位为空，渠道也为空
            bean.channel = new ArrayList<>();
            if (prices != null) {
                for (ChannelPrice price : prices) {
                    if (price.channel_id.equals("0")) {//默认渠道直接跳过
                        continue;
                    }

                    if (price.units != null) {
                        for (ChannelUnit channelUnit : price.units) {
                            if (channelUnit.unit_type == bean.unit_type && !isAdd) {
                                channelUnit.channel_id = price.channel_id;
                                bean.channel.add(channelUnit);
                            }
                        }
                    }
                }
            }

            // Any unit_type other than 2 or 3 falls into the small branch, which always copies the
            // small fields.
            if (bean.unit_type == 2) {//中单位
                if (!isAdd) {
                    setUnitPrice(bean, etSndSalePrice, etSndMinPrice, etSndMaxPrice, etSndReturnPrice, etSndInPrice, etSndChangePrice, etSndProductPrice);
                }
            } else if (bean.unit_type == 3) {//大单位
                if (!isAdd) {
                    setUnitPrice(bean, etFristSalePrice, etFristMinPrice, etFristMaxPrice, etFristReturnPrice, etFristInPrice, etFristChangePrice, etFristProsuctPrice);
                }
            } else {//小单位必须填写
                setUnitPrice(bean, etSmlSalePrice, etSmlMinPrice, etSmlMaxPrice, etSmlReturnPrice, etSmlInPrice, etSmlChangePrice, etSmlProductPrice);
            }
        }

        // Example: with linking off, a middle sale price of 6 and an empty small sale price still
        // pass, because any bean with a sale price is enough.
        boolean priceIn = false;
        for (GoodsUnitBean bean : data) {//判断销售价格是否填写，这里只有销售价格必须填写
            if (!TextUtils.isEmpty(bean.sell_price)) {
                priceIn = true;
                break;
            }
        }

        if (!priceIn) {
            ToastUtils.showToast("请输入销售价格");
            return null;
        }

        // The flags are written as 2 for checked and 1 for unchecked, the same encoding initView
        // reads back.
        goodsInfo.goodsBase.goods_convert = tvGoodsPrice.getText().toString();
        goodsInfo.goodsBase.sell_price_change = cbSaleChange.isChecked() ? 2 : 1;
        goodsInfo.goodsBase.return_price_change = cbReturnChange.isChecked() ? 2 : 1;
        goodsInfo.goodsBase.is_max_price = cbPriceChange.isChecked() ? 2 : 1;

        return goodsInfo;
    }

    /**
     * Reads the seven fields into bean, with the in-price going to market_price. Without the
     * base-price permission product_price is set to null, so the "--" placeholder is never sent.
     */
    public final void setUnitPrice(GoodsUnitBean bean, EditText salePrice, EditText minPrice, EditText maxPrice, EditText returnPrice, EditText inPrice, EditText changePrice, EditText productPrice) {
        bean.sell_price = salePrice.getText().toString();
        bean.min_sell_price = minPrice.getText().toString();
        bean.max_sell_price = maxPrice.getText().toString();
        bean.market_price = inPrice.getText().toString();
        bean.return_price = returnPrice.getText().toString();
        bean.change_price = changePrice.getText().toString();
        if (showProductPrice) {
            bean.product_price = productPrice.getText().toString();
        } else {
            bean.product_price = null; //没权限就不传
        }
    }

    /**
     * Rebuilds prices as the default channel "0" followed by one entry per channel, with
     * channel_id converted to a string. A null list leaves prices as they were. In edit mode it
     * then calls initView, so the channels exist before the units are requested.
     */
    public void setChannel(ArrayList<ChannelBean> channel) {
        if (channel != null) {
            if (prices != null) {
                prices.clear();
            }

            ChannelPrice defaltChannel = new ChannelPrice();
            defaltChannel.channel_id = "0";
            defaltChannel.channel_name = "";
            prices.add(defaltChannel);
            for (ChannelBean bean : channel) {
                ChannelPrice channelPrice = new ChannelPrice();
                channelPrice.channel_id = bean.channel_id + "";
                channelPrice.channel_name = bean.channel_name;
                prices.add(channelPrice);
            }

            if (isEdit) {
                initView();
            }
        } else {
            if (isEdit) {
                initView();
            }
        }
    }

    public void setGoodsUnitInfo(ArrayList<GoodsUnitBean> goodsUnitBeans) {//获取规格目录中得单位规格信息
        // Stores the list and posts it as a GoodsUnitEvent before the null check, so subscribers
        // receive even a null list.
        this.goodsUnitBeans = goodsUnitBeans;
        EventBus.getDefault().post(new GoodsUnitEvent(goodsUnitBeans));


        if (goodsUnitBeans != null) {
            // Only the first bean's price_change_time is shown.
            boolean needShowTime = false;
            for (GoodsUnitBean bean : goodsUnitBeans) {
                if (!needShowTime) {
                    needShowTime = true;
                    tvFreshTime.setText("更新时间：" + bean.price_change_time);
                }

                // Each unit type shows its row, stores its name and fills the seven fields. Middle
                // and large also store goods_cv as their factor. Unit types other than 1, 2 and 3
                // are ignored.
                switch (bean.unit_type) {
                    case 1:
                        smlView.setVisibility(View.VISIBLE);
                        smlUnit = bean.unit_name;
                        tvSmlUnit.setText(smlUnit);
                        etSmlSalePrice.setText(bean.sell_price);
                        etSmlInPrice.setText(bean.market_price);
                        etSmlMaxPrice.setText(bean.max_sell_price);
                        etSmlMinPrice.setText(bean.min_sell_price);
                        etSmlReturnPrice.setText(bean.return_price);
                        etSmlChangePrice.setText(bean.change_price);
                        etSmlProductPrice.setEnabled(showProductPrice);
                        if (showProductPrice) {
                            etSmlProductPrice.setText(bean.product_price);
                        } else {
                            etSmlProductPrice.setText("--");
                        }
                        break;
                    case 2:
                        llSnd.setVisibility(View.VISIBLE);
                        lineSnd.setVisibility(View.VISIBLE);
                        sndUnit = bean.unit_name;
                        sndCv = bean.goods_cv;
                        tvSndUnit.setText(sndUnit);
                        etSndSalePrice.setText(bean.sell_price);
                        etSndInPrice.setText(bean.market_price);
                        etSndMaxPrice.setText(bean.max_sell_price);
                        etSndMinPrice.setText(bean.min_sell_price);
                        etSndReturnPrice.setText(bean.return_price);
                        etSndChangePrice.setText(bean.change_price);
                        etSndProductPrice.setEnabled(showProductPrice);
                        if (showProductPrice) {
                            etSndProductPrice.setText(bean.product_price);
                        } else {
                            etSndProductPrice.setText("--");
                        }
                        break;
                    case 3:
                        llFrist.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        fristCv = bean.goods_cv;
                        fristUnit = bean.unit_name;
                        tvFristUnit.setText(fristUnit);
                        etFristSalePrice.setText(bean.sell_price);
                        etFristInPrice.setText(bean.market_price);
                        etFristMaxPrice.setText(bean.max_sell_price);
                        etFristMinPrice.setText(bean.min_sell_price);
                        etFristReturnPrice.setText(bean.return_price);
                        etFristChangePrice.setText(bean.change_price);
                        etFristProsuctPrice.setEnabled(showProductPrice);
                        if (showProductPrice) {
                            etFristProsuctPrice.setText(bean.product_price);
                        } else {
                            etFristProsuctPrice.setText("--");
                        }
                        break;
                }
            }

            // Merges each unit's channel_unit entries into the matching channel. Entries whose
            // channel_id matches get the unit's type and are appended; a unit with no entry for
            // that channel gets a blank ChannelUnit. So each channel gains at least one entry per
            // unit bean, added to whatever it already held, and the default channel usually gets
            // blank ones.
            for (ChannelPrice price : prices) {
                ArrayList<ChannelUnit> units = price.units;
                if (units == null) {
                    units = new ArrayList<>();
                }

                for (GoodsUnitBean bean : goodsUnitBeans) {
                    boolean hasChannel = false;
                    for (ChannelUnit channelUnit : bean.channel_unit) {
                        if (price.channel_id.equals(channelUnit.channel_id)) {
                            channelUnit.unit_type = bean.unit_type;
                            units.add(channelUnit);
                            hasChannel = true;
                        }
                    }

                    if (!hasChannel) {
                        ChannelUnit channelUnit = new ChannelUnit();
                        channelUnit.unit_type = bean.unit_type;
                        channelUnit.channel_id = price.channel_id;
                        units.add(channelUnit);
                    }
                }

                price.units = units;
            }
        }

        // Runs even when goodsUnitBeans is null, redrawing the rows from the current prices.
        initChannelPriceView(prices);
    }

    /**
     * Redraws one inflated row per channel. The default channel row shows only unit labels, with
     * the middle and large labels present when that channel has such units. Other rows show the
     * channel name and editable fields for the unit types found.
     */
    public final void initChannelPriceView(ArrayList<ChannelPrice> prices) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        llChannnelPrice.removeAllViews();

        if (prices != null && prices.size() > 0) {
            for (ChannelPrice price : prices) {
                View priceView = LayoutInflater.from(context).inflate(R.layout.layout_channel_price_item, null);
                LinearLayout llChannel = priceView.findViewById(R.id.ll_channel);//渠道信息
                LinearLayout llDefaltChannel = priceView.findViewById(R.id.ll_defalt_channel);//默认信息
                TextView tvChannel = priceView.findViewById(R.id.tv_channel_name);//渠道名称
                TextView smlTv = priceView.findViewById(R.id.tv_small_channel_unit);//默认小单位
                TextView sndTv = priceView.findViewById(R.id.tv_snd_channel_unit);//默认中单位
                TextView fristTv = priceView.findViewById(R.id.tv_frist_channel_unit);//默认大单位
                EditText etSmlPrice = priceView.findViewById(R.id.et_small_channel_price);//默认小价格
                EditText etSndPrice = priceView.findViewById(R.id.et_snd_channel_price);//默认中价格
                EditText etFristPrice = priceView.findViewById(R.id.et_frist_channel_price);//默认大价格
                View lineSnd = priceView.findViewById(R.id.snd_line);//默认中单位行
                View lineFrist = priceView.findViewById(R.id.frist_view);//默认大单位行
                View snd_view = priceView.findViewById(R.id.snd_view);
                View frist_view = priceView.findViewById(R.id.frist_view1);

                // Channel id "0" marks the default entry that setChannel puts first.
                boolean isDefault = false;
                if (price.channel_id.equals("0")) {
                    isDefault = true;
                    //默认渠道
                    llChannel.setVisibility(View.GONE);
                    llDefaltChannel.setVisibility(View.VISIBLE);
                } else {
                    llChannel.setVisibility(View.VISIBLE);
                    llDefaltChannel.setVisibility(View.GONE);
                    tvChannel.setText(price.channel_name);
                }

                boolean hasSnd = false;
                boolean hasFrist = false;

                // Types 1, 2 and 3 bind the matching field through initUnitView and pass the other
                // two fields in the order TextListener relies on. Small passes middle then large;
                // middle passes small then large; large passes small then middle. The small
                // field's visibility is not changed here.
                if (price.units != null) {
                    for (ChannelUnit unit : price.units) {
                        switch (unit.unit_type) {
                            case 3:
                                hasFrist = true;
                                if (!isDefault) {
                                    initUnitView(price.units, unit, etFristPrice, etSmlPrice, etSndPrice);
                                }
                                break;
                            case 2:
                                hasSnd = true;
                                if (!isDefault) {
                                    initUnitView(price.units, unit, etSndPrice, etSmlPrice, etFristPrice);
                                }
                                break;
                            case 1:
                                if (!isDefault) {
                                    initUnitView(price.units, unit, etSmlPrice, etSndPrice, etFristPrice);
                                }
                                break;
                        }
                    }
                }

                // hasSnd and hasFrist come only from the unit entries, so a channel without a
                // middle entry hides its middle field even when the main middle row is visible.
                if (isDefault) {
                    sndTv.setVisibility(hasSnd ? View.VISIBLE : View.GONE);
                    lineSnd.setVisibility(hasSnd ? View.VISIBLE : View.GONE);
                    fristTv.setVisibility(hasFrist ? View.VISIBLE : View.GONE);
                    lineFrist.setVisibility(hasFrist ? View.VISIBLE : View.GONE);
                } else {
                    etSndPrice.setVisibility(hasSnd ? View.VISIBLE : View.GONE);
                    snd_view.setVisibility(hasSnd ? View.VISIBLE : View.GONE);
                    etFristPrice.setVisibility(hasFrist ? View.VISIBLE : View.GONE);
                    frist_view.setVisibility(hasFrist ? View.VISIBLE : View.GONE);
                }

                llChannnelPrice.addView(priceView);
            }
        }
    }

    /**
     * Binds one channel price field to its ChannelUnit. It shows unit.price and, while focused,
     * carries mTextListener set up with this unit, the channel's unit list, this field and the
     * other two fields.
     */
    public final void initUnitView(ArrayList<ChannelUnit> units, ChannelUnit unit, EditText editText, EditText etSmlPrice, EditText etSndPrice) {
        // A click clears focus from all three fields and then refocuses this one. That fires the
        // focus listener below again and reattaches the watcher.
        editText.setOnClickListener(v -> {
            editText.clearFocus();
            etSmlPrice.clearFocus();
            etSndPrice.clearFocus();
            editText.requestFocus();
        });
        // Runs before the focus listener exists and while no watcher is attached, so loading the
        // stored price triggers no conversion.
        editText.setText(unit.price);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (mTextListener == null) {
                mTextListener = new TextListener();
            }

            // Only the focused field carries the watcher, so text it writes into the other two
            // fields causes no further conversions. The single instance is retargeted on each
            // focus gain.
            if (!hasFocus) {
                editText.removeTextChangedListener(mTextListener);
            } else {
                etSmlPrice.clearFocus();
                etSndPrice.clearFocus();
                mTextListener.setUnitList(units);
                mTextListener.setUnit(unit);
                mTextListener.setEtPrice(editText);
                mTextListener.setEtPrice1(etSmlPrice);
                mTextListener.setEtPrice2(etSndPrice);
                editText.addTextChangedListener(mTextListener);
            }
        });
    }

    /**
     * Writes the three field texts back into every entry of the list by unit type: etPrice to
     * small, etPrice1 to middle, etPrice2 to large. Callers reorder their fields to fit. Entries
     * of other types are untouched, and a hidden field's text is written all the same.
     */
    public final void setChannelPrice(ArrayList<ChannelUnit> units, EditText etPrice, EditText etPrice1, EditText etPrice2) {
        for (ChannelUnit unit : units) {
            switch (unit.unit_type) {
                case 1:
                    unit.price = TextUtils.isEmpty(etPrice.getText().toString()) ? "" : etPrice.getText().toString();
                    break;
                case 2:
                    unit.price = TextUtils.isEmpty(etPrice1.getText().toString()) ? "" : etPrice1.getText().toString();
                    break;
                case 3:
                    unit.price = TextUtils.isEmpty(etPrice2.getText().toString()) ? "" : etPrice2.getText().toString();
                    break;
            }
        }
    }

    //监听商品名称变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsName(GoodsBase goodsBase) {
        tvGoodsName.setText(goodsBase.goods_name);
    }

    //修改单位换算
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsCv(GoodsUnitBean goodsUnitBean) {
        // The default branch covers unit_type 1 and any other value, and changes only the small
        // unit name. Middle and large also take goods_cv as their factor. Every branch then
        // rebuilds the conversion text.
        switch (goodsUnitBean.unit_type) {
            default:
                smlUnit = goodsUnitBean.unit_name;

                initGoodsConvert();
                break;
            case 2:
                sndUnit = goodsUnitBean.unit_name;
                sndCv = goodsUnitBean.goods_cv;

                initGoodsConvert();
                break;
            case 3:
                fristCv = goodsUnitBean.goods_cv;
                fristUnit = goodsUnitBean.unit_name;

                initGoodsConvert();
                break;
        }
    }

    /**
     * Builds the conversion text from the unit names and factors. Null or empty names and an empty
     * fristCv are first turned into "", so nothing is appended as "null".
     */
    public final void initGoodsConvert() {
        StringBuilder priceSb = new StringBuilder();

        if (TextUtils.isEmpty(fristUnit)) {
            fristUnit = "";
        }

        if (TextUtils.isEmpty(sndUnit)) {
            sndUnit = "";
        }

        if (TextUtils.isEmpty(smlUnit)) {
            smlUnit = "";
        }

        if (TextUtils.isEmpty(fristCv)) {
            fristCv = "";
        }

        // Example: units box, pack and piece with fristCv 12 and sndCv 3 give "1box=" + 12/3 +
        // "pack=12piece", with the middle count formatted by BigDecimalUtil.toString. If sndCv is
        // 1 or less or the middle unit has no name, a named large unit gives "1box=12piece". With
        // neither, only the small name shows.
        if (StringUtils.toDouble(sndCv) > 1 && !TextUtils.isEmpty(sndUnit)) {
            priceSb.append("1");
            priceSb.append(fristUnit);
            priceSb.append("=");
            priceSb.append(BigDecimalUtil.toString(BigDecimalUtil.div(fristCv, sndCv, 4)));
            priceSb.append(sndUnit);
            priceSb.append("=");
            priceSb.append(fristCv);
            priceSb.append(smlUnit);
        } else if (!TextUtils.isEmpty(fristUnit)) {
            priceSb.append("1");
            priceSb.append(fristUnit);
            priceSb.append("=");
            priceSb.append(fristCv);
            priceSb.append(smlUnit);
        } else {
            priceSb.append(smlUnit);
        }

        tvGoodsPrice.setText(priceSb.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePrice(StringEvent event) {
        // Skips the update when the label is not bound.
        if (tvFreshTime != null) {
            tvFreshTime.setText("更新时间：" + event.content);
        }
    }

    /**
     * Sticky handler for the add flow. For each unit bean it applies the name and factor through
     * getGoodsCv and keeps every channel's entries in step with which units are named. It also
     * sets row visibility and labels. Then it redraws the channel rows and removes the sticky
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//需要初始化一次
    public void getGoodsInfo(AddGoodsInfo goodsInfo) {
        ArrayList<GoodsUnitBean> data = goodsInfo.unitBeans;

        // noUnit is decided once before the loop. When it is true, every named bean appends a
        // fresh entry of its type to every channel.
        boolean noUnit = false;
        if (prices != null && prices.size() > 0) {
            if (prices.get(0).units == null) {
                noUnit = true;
            }
        } else {
            noUnit = true;
        }

        for (GoodsUnitBean bean : data) {
            getGoodsCv(bean);
            boolean isAdd = TextUtils.isEmpty(bean.unit_name);
            if (noUnit) {//没有单位规格，直接添加
                if (!isAdd) {
                    for (ChannelPrice channelPrice : prices) {
                        ChannelUnit unit = new ChannelUnit();
                        unit.unit_type = bean.unit_type;

                        if (channelPrice.units == null) {
                            channelPrice.units = new ArrayList<>();
                        }

                        channelPrice.units.add(unit);
                    }
                }
            } else {
                // An unnamed large unit removes both middle and large entries from every channel;
                // otherwise an unnamed unit removes entries of its own type. Finding the type in
                // any channel clears canAdd, so a named unit is added to all channels only when no
                // channel had it yet.
                boolean canAdd = true;

                for (ChannelPrice channelPrice : prices) {
                    Iterator<ChannelUnit> iterator = channelPrice.units.iterator();
                    while (iterator.hasNext()) {
                        ChannelUnit unit = iterator.next();
                        if (isAdd && bean.unit_type == 3) {
                            if (unit.unit_type == 2 || unit.unit_type == 3) {
                                iterator.remove();
                                continue;
                            }
                        }

                        if (unit.unit_type == bean.unit_type) {
                            if (isAdd) {
                                iterator.remove();
                            }

                            canAdd = false;
                        }
                    }
                }

                if (canAdd && !isAdd) {//从无到有
                    for (ChannelPrice price : prices) {
                        ChannelUnit unit = new ChannelUnit();
                        unit.unit_type = bean.unit_type;
                        price.units.add(unit);
                    }
                }
            }

            // Row labels become the generic "中", "大" and "小", and unnamed units hide their rows.
            // An unnamed large unit also hides the middle row. Beans run in list order, so a named
            // middle bean that comes after it shows the middle row again.
            if (bean.unit_type == 2) {//中单位
                tvSndUnit.setText("中");

                llSnd.setVisibility(isAdd ? View.GONE : View.VISIBLE);
                lineSnd.setVisibility(isAdd ? View.GONE : View.VISIBLE);
            } else if (bean.unit_type == 3) {//大单位,大单位以及中单位
                tvFristUnit.setText("大");

                llFrist.setVisibility(isAdd ? View.GONE : View.VISIBLE);
                line.setVisibility(isAdd ? View.GONE : View.VISIBLE);

                if (isAdd) {
                    llSnd.setVisibility(View.GONE);
                    lineSnd.setVisibility(View.GONE);
                }
            } else if (bean.unit_type == 1) {//小单位
                tvSmlUnit.setText("小");
                smlView.setVisibility(isAdd ? View.GONE : View.VISIBLE);
            }
        }

        initChannelPriceView(prices);

        // Removing the sticky event stops a later EventBus registration from replaying this
        // AddGoodsInfo.
        EventBus.getDefault().removeStickyEvent(goodsInfo);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public ArrayList<GoodsUnitBean> getGoodsUnitBeans() {
        return goodsUnitBeans;
    }

    /**
     * Watcher for the focused channel price field. etPrice is that field, and etPrice1 and
     * etPrice2 are the other two, whose units depend on unit.unit_type. For small they are middle
     * and large, for middle they are small and large, and for large they are small and middle.
     */
    public class TextListener extends AddGoodsTextWatcher {
        public EditText etPrice;
        public EditText etPrice1;
        public EditText etPrice2;

        public ArrayList<ChannelUnit> unitList;
        public ChannelUnit unit;

        /**
         * The private constructor limits creation to the enclosing fragment, which makes one
         * lazily in initUnitView.
         */
        private TextListener() {
        }

        public void setUnitList(ArrayList<ChannelUnit> unitList) {
            this.unitList = unitList;
        }

        public void setUnit(ChannelUnit unit) {
            this.unit = unit;
        }

        public void setEtPrice(EditText etPrice) {
            this.etPrice = etPrice;
        }

        public void setEtPrice1(EditText etPrice1) {
            this.etPrice1 = etPrice1;
        }

        public void setEtPrice2(EditText etPrice2) {
            this.etPrice2 = etPrice2;
        }

        /**
         * With linking on, converts the typed price into the other two fields using the fragment's
         * current factors. It then copies all three field texts into every entry of the channel's
         * unit list through setChannelPrice.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // With linking off, an edit only stores this field's own price.
            if (!cbPriceChange.isChecked()) {
                unit.price = etPrice.getText().toString();
                return;
            }
            XLog.d(TAG, "type == " + unit.unit_type + " , price = " + unit.price);
            switch (unit.unit_type) {
                case 1:
                    // Example: small 2 with sndCv 3 and fristCv 12 writes 6 and 24. Only visible
                    // fields are written, but setChannelPrice still reads all three.
                    if (etPrice1.getVisibility() == View.VISIBLE) {
                        String sndStr = !TextUtils.isEmpty(s) && !TextUtils.isEmpty(sndCv)//小转中
                                ? BigDecimalUtil.toString(BigDecimalUtil.mul(s.toString(), sndCv), 4) : "";
                        etPrice1.setText(sndStr);
                    }
                    if (etPrice2.getVisibility() == View.VISIBLE) {
                        String fristStr = !TextUtils.isEmpty(s) && !TextUtils.isEmpty(fristCv)//小转大
                                ? BigDecimalUtil.toString(BigDecimalUtil.mul(s.toString(), fristCv), 4) : "";
                        etPrice2.setText(fristStr);
                    }

                    setChannelPrice(unitList, etPrice, etPrice1, etPrice2);
                    break;
                case 2:
                    // Example: middle 6 with sndCv 3 gives small 2, and large 24 when fristCv is
                    // 12. Empty text or an empty sndCv blanks both other fields.
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(sndCv)) {
                        //换算成小单位价格
                        String smlStr = BigDecimalUtil.toString(BigDecimalUtil.div(s.toString(), sndCv, 4), 4);
                        etPrice1.setText(smlStr);
                        if (etPrice2.getVisibility() == View.VISIBLE) {
                            String fristStr = !TextUtils.isEmpty(fristCv)//小转大
                                    ? BigDecimalUtil.toString(BigDecimalUtil.mul(smlStr, fristCv), 4) : "";
                            etPrice2.setText(fristStr);
                        }
                    } else {
                        etPrice2.setText("");
                        etPrice1.setText("");
                    }

                    // Arguments are reordered so the small, middle and large fields land on types
                    // 1, 2 and 3.
                    setChannelPrice(unitList, etPrice1, etPrice, etPrice2);
                    break;
                case 3:
                    // Example: large 24 with fristCv 12 gives small 2, then middle 6 with sndCv 3,
                    // computed from the four-place small string.
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(fristCv)) {
                        //更新小单位
                        String smlStr = BigDecimalUtil.toString(BigDecimalUtil.div(s.toString(), fristCv, 4), 4);
                        etPrice1.setText(smlStr);
                        if (etPrice2.getVisibility() == View.VISIBLE) {
                            //更新中单位
                            String sndStr = !TextUtils.isEmpty(sndCv)
                                    ? BigDecimalUtil.toString(BigDecimalUtil.mul(smlStr, sndCv), 4) : "";
                            etPrice2.setText(sndStr);
                        }
                    } else {
                        etPrice2.setText("");
                        etPrice1.setText("");
                    }

                    // Here etPrice1 holds small, etPrice2 middle and etPrice large, matching
                    // setChannelPrice's order.
                    setChannelPrice(unitList, etPrice1, etPrice2, etPrice);
                    break;
            }
        }
    }
}
