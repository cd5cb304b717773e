/*
 * Edits the base data of one goods item: name, class, brand, specs, shelf life, sale channels and
 * up to three packaging units, each with a barcode and a conversion count. Input flows into one
 * shared AddGoodsInfo (info). Its goodsBase is base, and its unitBeans list holds the small, large
 * and middle GoodsUnitBean objects. Values are written when a field loses focus, when a popup or
 * dialog item is picked, or when a barcode arrives. Unit, class and brand lists come back through
 * setUnitList, setGoodsClass and setGoodsBrands. initData must run before initView or
 * initListener, because both write into the beans it creates.
 */
package com.bradelor.goods.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.OnSoftKeyBoardChangeListener;
import com.bradelor.commen.view.SoftKeyBoardListener;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.goods.IChooseResult;
import com.bradelor.goods.ISerachcallback;
import com.bradelor.goods.activity.GoodsInfoActivity;
import com.bradelor.goods.adapter.ChoseGoodsBrandsAdapter;
import com.bradelor.goods.adapter.ChoseGoodsClassAdapter;
import com.bradelor.goods.bean.AddGoodsInfo;
import com.bradelor.goods.bean.GoodsBase;
import com.bradelor.goods.bean.GoodsBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.GoodsSysBean;
import com.bradelor.goods.bean.GoodsUnitBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.goods.present.GoodsInfoPresent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements four callbacks itself: default-unit radio changes, focus loss on edit fields, the
 * dialog's submit result and its search text. Each is routed by view id or by searchType in the
 * methods below.
 */
public class GoodsBaseInfoFragment extends XLazyFragment<GoodsInfoPresent> implements CompoundButton.OnCheckedChangeListener,IChooseResult,View.OnFocusChangeListener, ISerachcallback {
    /**
     * The Frist rows belong to the large package (unit_type 3) and the Snd rows to the middle
     * package (unit_type 2), as set up in initData. Their visibility is switched together when a
     * unit name is set, picked or cleared.
     */
    @BindView(R.id.ll_frist_num)
    public LinearLayout llFristNum;
    @BindView(R.id.ll_frist)
    public LinearLayout llFrist;

    @BindView(R.id.ll_snd)
    public LinearLayout llSnd;

    @BindView(R.id.ll_snd_num)
    public LinearLayout llSndNum;

    @BindView(R.id.ll_frist_barcode)
    public LinearLayout llFristBarcode;

    @BindView(R.id.ll_snd_barcode)
    public LinearLayout llSndBarcode;

    /**
     * Only one of these three radios is meant to be checked. onCheckedChanged unchecks the other
     * two and mirrors the choice into is_default: 2 for the default unit, 0 for the rest.
     */
    @BindView(R.id.cb_defult_frist)
    public RadioButton cbDefultFrist;

    @BindView(R.id.cb_defult_snd)
    public RadioButton cbDefultSnd;

    @BindView(R.id.cb_defult_sml)
    public RadioButton cbDefultSml;

    @BindView(R.id.tv_goods_class)
    public TextView tvGoodsClass;

    /**
     * Its checked state becomes base.must_choose_date (1 or 0), but only when checkParams runs.
     */
    @BindView(R.id.cb_sale_chose_product)
    public CheckBox cbSaleChoseProduct;

    /**
     * Together with cbWebSale this sets sale_type in checkParams: both checked gives 1, shop only
     * 2, web only 3, neither 0.
     */
    @BindView(R.id.cb_shop_sale)
    public CheckBox cbShopSale;

    @BindView(R.id.cb_web_sale)
    public CheckBox cbWebSale;

    @BindView(R.id.tv_goods_brand)
    public TextView tvGoodsBrand;//商品品牌

    /**
     * Shelf life is entered as three parts, here plus the year and month fields below.
     * getProductDay joins them into one text.
     */
    @BindView(R.id.et_goods_product)
    public EditText etGoodsProduct;

    @BindView(R.id.et_goods_product_year)
    public EditText etGoodsProductYear;

    @BindView(R.id.et_goods_product_month)
    public EditText etGoodsProductMonth;

    /**
     * Its text is copied to base.expire_day_stock when the field loses focus.
     */
    @BindView(R.id.et_goods_product_warn)
    public EditText etGoodsProductWarn;

    //帮助产品编号
    @BindView(R.id.et_goods_helpCode)
    public EditText etGoodsHelpCode;

    //商品产品编号
    @BindView(R.id.et_goods_code)
    public EditText etGoodsCode;

    @BindView(R.id.et_goods_remark)
    public EditText etGoodsRemark;

    @BindView(R.id.et_goods_name)
    public EditText etGoodsName;

    /**
     * Unit name fields accept typed text as well as popup picks. onFocusChange copies typed text
     * into the matching unit bean.
     */
    @BindView(R.id.etSmlUnit)
    public EditText etSmlUnit;

    @BindView(R.id.etSndUnit)
    public EditText etSndUnit;

    /**
     * Barcode fields are mirrored into unit_code on every text change by the watchers from
     * initListener. Scanned and typed codes are therefore stored the same way.
     */
    @BindView(R.id.etSndBarcode)
    public EditText etSndBarcode;

    @BindView(R.id.etFristBarcode)
    public EditText etFristBarcode;

    @BindView(R.id.etSmlBarcode)
    public EditText etSmlBarcode;


    @BindView(R.id.etFristUnit)
    public EditText etFristUnit;

    @BindView(R.id.etSndNum)
    public EditText etSndNum;

    @BindView(R.id.etFristNum)
    public EditText etFristNum;

    @BindView(R.id.tv_goods_frist_unit)
    public TextView tvGoodsFristUnit;

    /**
     * Both labels repeat the small unit's name and are refreshed whenever that name changes.
     */
    @BindView(R.id.tv_smlUnit1)
    public TextView tvSmlUnit1;

    @BindView(R.id.tv_smlUnit2)
    public TextView tvSmlUnit2;

    /**
     * Shows the middle unit as a prefix such as "1box=" in front of the count typed in etSndNum.
     */
    @BindView(R.id.tv_GoodsSndUnit)
    public TextView tvGoodsSndUnit;

    @BindView(R.id.etGoodsSpec)
    public EditText etGoodsSpec;

    /**
     * When true, initListener fills the screen from the host activity's goods through initView().
     * It must be set through setEdit before listeners are initialized.
     */
    public boolean isEdit;


    /**
     * base is the same object as info.goodsBase, so a write to either is visible through getInfo
     * and checkParams.
     */
    public GoodsBase base;
    public AddGoodsInfo info;

    /**
     * Holds the three unit beans in the order small, large, middle. info.unitBeans refers to this
     * same list.
     */
    public ArrayList<GoodsUnitBean> goodsUnitBeans;

    public GoodsUnitBean smlUnitBean;

    public GoodsUnitBean fristUnitBean;

    public GoodsUnitBean sndUnitBean;

    //品牌选择器
    public ChoseGoodsBrandsAdapter choseGoodsBrandsAdapter;

    /**
     * Created on the first class or brand list delivery and reused afterwards, with one item click
     * handler.
     */
    public ChoseGoodsClassAdapter choseGoodsClassAdapter;

    /**
     * Unit choices for each unit_type, filled by setUnitList. While a list is still null,
     * choseUnit fetches it instead of opening the popup.
     */
    public ArrayList<UnitBean> smlUnits;
    public ArrayList<UnitBean> sndUnits;
    public ArrayList<UnitBean> fristUnits;

    /**
     * Created lazily once and shared by all three unit types. Its item listener reads currUnitType
     * to know which list, fields and bean to update.
     */
    public SpinerPopWindow<UnitBean> spinerPopWindow;

    /**
     * Unit type (1, 2 or 3) of the picker being opened. It is set in onViewClicked before
     * choseUnit is called.
     */
    public int currUnitType = 0;

    /**
     * Each dialog is rebuilt on every class or brand tap. The adapters' click handlers dismiss
     * whichever instance is current.
     */
    public ChoseOnlyDialog choseBrandDialog;
    public ChoseOnlyDialog choseClassDialog;

    /**
     * 1 while the class dialog is in use, 2 for the brand dialog. searchCallback uses it to pick
     * which query to run.
     */
    public int searchType;

    /**
     * Set by initView(GoodsSysBean). While it is true, checkParams skips the class check.
     */
    public boolean isScan=false;

    @Override
    public void initData(Bundle bundle) {
        // Unit lists for all three types are requested without opening the popup. This is skipped
        // when smlUnits already exists from an earlier load.
        if(smlUnits==null) {
            getP().getUnitList(1, false);
            getP().getUnitList(2, false);
            getP().getUnitList(3, false);
        }
        info=new AddGoodsInfo();
        base = new GoodsBase();

        goodsUnitBeans = new ArrayList<>();
        smlUnitBean=new GoodsUnitBean();
        // The small unit starts as the default (is_default 2). The large and middle beans keep
        // their field defaults until edited.
        smlUnitBean.unit_type=1;
        smlUnitBean.is_default=2;

        goodsUnitBeans.add(smlUnitBean);

        fristUnitBean=new GoodsUnitBean();
        fristUnitBean.unit_type=3;
        goodsUnitBeans.add(fristUnitBean);

        sndUnitBean=new GoodsUnitBean();
        sndUnitBean.unit_type=2;
        goodsUnitBeans.add(sndUnitBean);

        // info points at these same objects, so later bean edits need no copying back.
        info.goodsBase=base;
        info.unitBeans=goodsUnitBeans;

    }

    /**
     * Fills the model and the widgets from the GoodsBean held by GoodsInfoActivity, and does
     * nothing when hosted elsewhere. It copies base fields through initBaseGoods, sets each
     * widget, then walks the unit list to fill the three unit beans.
     */
    public final void initView(){

        if(context instanceof GoodsInfoActivity){
            GoodsBean goodsBean=((GoodsInfoActivity) context).getGoodsBean();
            initBaseGoods(goodsBean);

            // imgs is the only field set on info itself. id, content, remark, class_id and
            // brand_id repeat what initBaseGoods already copied.
            base.id=goodsBean.id;

            info.imgs=goodsBean.imgs;

            base.content=goodsBean.content;
            base.goods_remark=goodsBean.remark;

            etGoodsName.setText(goodsBean.goods_name);

            etGoodsRemark.setText(goodsBean.remark);

            etGoodsCode.setText(goodsBean.goods_code);

            etGoodsSpec.setText(goodsBean.specs);

            tvGoodsClass.setText(goodsBean.class_name);
            base.class_id=goodsBean.class_id;

            tvGoodsBrand.setText(goodsBean.brand_name);
            base.brand_id=goodsBean.brand_id;

            etGoodsProductWarn.setText(goodsBean.expire_day_stock);
            etGoodsHelpCode.setText(goodsBean.easy_code);

            // Splits the stored text, in the shape getProductDay builds (year+年+month+月+day+天),
            // back into three fields; ix marks the end of the previous part. For "1年月15天" the year
            // is "1", the month is substring(2,2), which is empty, ix moves to 2, and the day is
            // substring(3,5), which is "15". Without 年, ix is -1, so the month starts at index 0.
            String text=goodsBean.expire_day_text;
            if(!TextUtils.isEmpty(text)){
                int ix=text.indexOf("年");
                if(ix>=0) {
                    etGoodsProductYear.setText(text.substring(0, ix));
                }
                int ix2=text.indexOf("月");
                if(ix2>=0){
                    etGoodsProductMonth.setText(text.substring(ix+1,ix2));

                    ix=ix2;
                }
                int ix3=text.indexOf("天");
                if(ix3>=0){
                    etGoodsProduct.setText(text.substring(ix+1,ix3));
                }
            }

            // sale_type 2 means shop only, 3 web only and 1 both. Any other value clears both
            // boxes, the inverse of the mapping in checkParams.
            switch (goodsBean.sale_type){
                case 2:
                    cbShopSale.setChecked(true);
                    cbWebSale.setChecked(false);
                    break;

                case 3:
                    cbShopSale.setChecked(false);
                    cbWebSale.setChecked(true);
                    break;

                case 1:
                    cbShopSale.setChecked(true);
                    cbWebSale.setChecked(true);
                    break;

                default:
                    cbWebSale.setChecked(false);
                    cbShopSale.setChecked(false);

                    break;
            }


            // Only the value 1 checks the box; any other value leaves it unchecked.
            cbSaleChoseProduct.setChecked(goodsBean.must_choose_date==1);


            // These flags record whether a middle or large unit came back, so that the count rows
            // of missing levels are hidden afterwards.
            boolean hasSnd=false;
            boolean hasFrist=false;

            // Each unit is dispatched by unit_type: 1 is small, 2 is middle, and any other value
            // is treated as large. If two entries share a level, the later one overwrites the bean
            // and the fields.
            if(goodsBean.unit!=null){
                for(UnitBean unit:goodsBean.unit){
                    if(unit.unit_type==1){
                        smlUnitBean.id=unit.id;
                        smlUnitBean.unit_name=unit.unit_name;
                        smlUnitBean.dealer_unit_id=unit.dealer_unit_id;
                        smlUnitBean.is_default=unit.is_default;

                        etSmlBarcode.setText(unit.unit_code);
                        etSmlUnit.setText(unit.unit_name);
                        tvSmlUnit1.setText(unit.unit_name);
                        tvSmlUnit2.setText(unit.unit_name);

                        // The radio listener is already attached, so checking it here also
                        // rewrites is_default on the other two beans.
                        cbDefultSml.setChecked(unit.is_default==2);
                    }else if(unit.unit_type==2){
                        llSnd.setVisibility(View.VISIBLE);
                        llSndBarcode.setVisibility(View.VISIBLE);
                        llSndNum.setVisibility(View.VISIBLE);
                        etSndBarcode.setText(unit.unit_code);
                        etSndUnit.setText(unit.unit_name);
                        // The label reads "1", then the unit name, then "=", for example "1box=".
                        tvGoodsSndUnit.setText("1"+unit.unit_name+"=");
                        cbDefultSnd.setChecked(unit.is_default==2);
                        etSndNum.setText(unit.goods_cv);
                        sndUnitBean.id=unit.id;
                        sndUnitBean.unit_name=unit.unit_name;
                        sndUnitBean.dealer_unit_id=unit.dealer_unit_id;
                        sndUnitBean.is_default=unit.is_default;
                        sndUnitBean.goods_cv=unit.goods_cv;

                        hasSnd=true;
                    }else {
                        llFrist.setVisibility(View.VISIBLE);
                        llFristBarcode.setVisibility(View.VISIBLE);
                        llFristNum.setVisibility(View.VISIBLE);

                        etFristBarcode.setText(unit.unit_code);
                        etFristUnit.setText(unit.unit_name);

                        tvGoodsFristUnit.setText("1"+unit.unit_name+"=");

                        cbDefultFrist.setChecked(unit.is_default==2);
                        etFristNum.setText(unit.goods_cv);

                        fristUnitBean.id=unit.id;
                        fristUnitBean.unit_name=unit.unit_name;
                        fristUnitBean.dealer_unit_id=unit.dealer_unit_id;
                        fristUnitBean.is_default=unit.is_default;
                        fristUnitBean.goods_cv=unit.goods_cv;

                        hasFrist=true;
                    }
                }
            }
            // A row hidden here stays hidden until a unit name is typed or picked for that level.
            if(!hasSnd){
                llSndNum.setVisibility(View.GONE);
            }

            if(!hasFrist){
                llFristNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prefills name, specs, class name and the small unit with its barcode from a GoodsSysBean. It
     * sets isScan so checkParams no longer requires a class_id. The middle and large count rows
     * are hidden.
     */
    public void initView(GoodsSysBean sysBean){
        isScan=true;
        base.goods_name=sysBean.goods_name;
        base.specs=sysBean.specs;
        base.class_name=sysBean.goods_class;

        smlUnitBean.unit_name=sysBean.goods_unit;
        smlUnitBean.unit_code=sysBean.unit_code;
        // If initListener has already attached the barcode watcher, this setText writes the same
        // code back into unit_code.
        etSmlBarcode.setText(smlUnitBean.unit_code);
        etSmlUnit.setText(smlUnitBean.unit_name);
        tvSmlUnit1.setText(smlUnitBean.unit_name);
        tvSmlUnit2.setText(smlUnitBean.unit_name);
        llSndNum.setVisibility(View.GONE);
        llFristNum.setVisibility(View.GONE);

        tvGoodsClass.setText(sysBean.goods_class);

        etGoodsName.setText(sysBean.goods_name);
        etGoodsSpec.setText(sysBean.specs);

    }

    /**
     * Copies the GoodsBean fields into base one by one without touching any widget. base therefore
     * also keeps values such as pinyin, origin place and the price-change fields, which this
     * screen never edits.
     */
    public final void initBaseGoods(GoodsBean goodsBean){

        base.goods_name=goodsBean.goods_name;
        base.sale_type=goodsBean.sale_type;
        base.goods_code=goodsBean.goods_code;
        base.expire_day_stock=goodsBean.expire_day_stock;
        base.expire_day=goodsBean.expire_day;
        base.expire_day_text=goodsBean.expire_day_text;
        base.specs=goodsBean.specs;
        base.goods_pinyin=goodsBean.goods_pinyin;
        base.class_id=goodsBean.class_id;
        base.brand_id=goodsBean.brand_id;
        base.id=goodsBean.id;
        base.content=goodsBean.content;

        base.goods_remark=goodsBean.remark;
        base.must_choose_date=goodsBean.must_choose_date;
        base.origin_place=goodsBean.origin_place;
        base.return_price_change=goodsBean.return_price_change;
        base.sell_price_change=goodsBean.sell_price_change;
        base.easy_code=goodsBean.easy_code;

    }

    /**
     * Attaches the radio, focus and text listeners first and only then fills the screen for
     * editing.
     */
    @Override
    public void initListener() {
        cbDefultSml.setOnCheckedChangeListener(this);
        cbDefultFrist.setOnCheckedChangeListener(this);
        cbDefultSnd.setOnCheckedChangeListener(this);
        etGoodsName.setOnFocusChangeListener(this);
        etGoodsHelpCode.setOnFocusChangeListener(this);
        etSmlUnit.setOnFocusChangeListener(this);
        etSndUnit.setOnFocusChangeListener(this);
        etFristUnit.setOnFocusChangeListener(this);
        etSndBarcode.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                sndUnitBean.unit_code=s.toString();
            }
        });

        etFristBarcode.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                fristUnitBean.unit_code=s.toString();
            }
        });

        etSmlBarcode.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                smlUnitBean.unit_code=s.toString();
            }
        });
        // Every field registered here commits its value only on focus loss, through onFocusChange.
        etFristNum.setOnFocusChangeListener(this);
        etSndNum.setOnFocusChangeListener(this);
        etGoodsSpec.setOnFocusChangeListener(this);
        etGoodsProduct.setOnFocusChangeListener(this);
        etGoodsProductYear.setOnFocusChangeListener(this);
        etGoodsProductMonth.setOnFocusChangeListener(this);
        etGoodsProductWarn.setOnFocusChangeListener(this);
        etGoodsCode.setOnFocusChangeListener(this);
        // Order matters. The watchers and radio listeners are already attached, so setText and
        // setChecked inside initView also update unit_code and is_default in the beans.
        if(isEdit){
            initView();
        }

        //监听软键盘弹起或收起
        SoftKeyBoardListener.setListener(context, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {

            }

            @Override
            public void keyBoardHide() {
                if(context!=null){
                    View view=context.getWindow().getDecorView().findFocus();
                    if(view!=null){
                        view.clearFocus();
                    }
                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baseinfo;
    }

    @Override
    public GoodsInfoPresent newP() {
        return new GoodsInfoPresent();
    }

    /**
     * Builds both pick adapters on the first call only; later calls just replace the brand list.
     * classes is used only when the class adapter is first created.
     */
    public void setGoodsBrands(ArrayList<GoodsBrand> brands,ArrayList<GoodsClass> classes){
        if(choseGoodsClassAdapter==null){
            choseGoodsClassAdapter=new ChoseGoodsClassAdapter(classes);

            // Picking a class marks it selected, refreshes the list, writes class_id into base and
            // closes the class dialog opened in onViewClicked.
            choseGoodsClassAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsClass goodsClass=choseGoodsClassAdapter.getData().get(position);
                choseGoodsClassAdapter.setSelectedClass(goodsClass);
                ListUtils.notifyDataSetChanged(choseGoodsClassAdapter.getRecyclerView(),choseGoodsClassAdapter);
                tvGoodsClass.setText(goodsClass.class_name);
                base.class_id=goodsClass.class_id;
                choseClassDialog.dismiss();
            });
        }

        if(choseGoodsBrandsAdapter==null){
            choseGoodsBrandsAdapter=new ChoseGoodsBrandsAdapter();
            choseGoodsBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsBrand dealerBrand=(GoodsBrand) choseGoodsBrandsAdapter.getData().get(position);
                choseGoodsBrandsAdapter.setBrand(dealerBrand);
                tvGoodsBrand.setText(dealerBrand.brand_name);
                base.brand_id=dealerBrand.brand_id;
                choseBrandDialog.dismiss();
            });
        }
        choseGoodsBrandsAdapter.setList(brands);
        if(brands!=null)
            brands.size();

    }

    /**
     * Creates the class adapter and its click handler on first use. Every call, including search
     * results, then swaps in the new list with setNewInstance.
     */
    public void setGoodsClass(ArrayList<GoodsClass> classes){
        if(choseGoodsClassAdapter==null){
            choseGoodsClassAdapter=new ChoseGoodsClassAdapter(classes);
            choseGoodsClassAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsClass goodsClass=choseGoodsClassAdapter.getData().get(position);
                choseGoodsClassAdapter.setSelectedClass(goodsClass);
                choseGoodsClassAdapter.notifyDataSetChanged();
                ListUtils.notifyDataSetChanged(choseGoodsClassAdapter.getRecyclerView(),choseGoodsClassAdapter);
                tvGoodsClass.setText(goodsClass.class_name);
                base.class_id=goodsClass.class_id;
                choseClassDialog.dismiss();
            });
        }
        choseGoodsClassAdapter.setNewInstance(classes);

    }

    /**
     * Uses the same brand adapter setup as the two-argument overload. Whichever overload runs
     * first creates the adapter and its click handler.
     */
    public void setGoodsBrands(ArrayList<GoodsBrand> brands){
        if(choseGoodsBrandsAdapter==null){
            choseGoodsBrandsAdapter=new ChoseGoodsBrandsAdapter();
            choseGoodsBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsBrand dealerBrand=(GoodsBrand) choseGoodsBrandsAdapter.getData().get(position);
                choseGoodsBrandsAdapter.setBrand(dealerBrand);
                tvGoodsBrand.setText(dealerBrand.brand_name);
                base.brand_id=dealerBrand.brand_id;
                choseBrandDialog.dismiss();
            });
        }
        choseGoodsBrandsAdapter.setList(brands);

    }

    /**
     * Class and brand taps open a fresh dialog bound to the existing adapter and record
     * searchType. Unit taps set currUnitType before calling choseUnit. Scan taps start
     * CaptureActivity with request code 11 for small, 12 for large and 13 for middle;
     * onActivityResult matches on these codes.
     */
    @OnClick({R.id.tv_goods_class,R.id.tv_goods_brand,R.id.tv_smlScanCode,R.id.tv_fristScanCode,R.id.tv_smlUnit,R.id.tv_fristUnit,R.id.tv_sndUnit,R.id.tv_sndScanCode})
    public void onViewClicked(View view) {
        int unitType=0;
        switch (view.getId()){
            case R.id.tv_goods_class:
                searchType=1;
                // setIChooseResult and setSearchCallBack both point back at this fragment,
                // reaching submitResult and searchCallback.
                choseClassDialog =ChoseOnlyDialog.create(getFragmentManager()).setTitle("选择品类").setType(1).setIChooseResult(this).setSearchCallBack(this).setBaseAdapter(choseGoodsClassAdapter);
                choseClassDialog.show();

                break;

            case R.id.tv_goods_brand:
                searchType=2;
                choseBrandDialog =ChoseOnlyDialog.create(getFragmentManager()).setTitle("选择品牌").setType(2).setIChooseResult(this).setSearchCallBack(this).setBaseAdapter(choseGoodsBrandsAdapter);
                choseBrandDialog.show();
                break;

            case R.id.tv_smlUnit:
                unitType=1;
                currUnitType=unitType;
                choseUnit(unitType);
                break;

            case R.id.tv_fristUnit:
                unitType=3;
                currUnitType=unitType;
                choseUnit(unitType);
                break;

            case R.id.tv_sndUnit:
                unitType=2;
                currUnitType=unitType;
                choseUnit(unitType);
                break;

            case R.id.tv_smlScanCode:
                // Without camera permission, a notice stays up while the permission request is
                // pending and is dismissed once answered. A denial shows a toast and no scan
                // starts.
                if(AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow msg = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(context.getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(grant -> {
                        msg.dismiss();
                        if(grant) {
                            startActivityForResult(new Intent(context, CaptureActivity.class), 11);
                        }else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                }else {
                    startActivityForResult(new Intent(context, CaptureActivity.class),11);
                }

                break;

            case R.id.tv_sndScanCode:
                if(AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow msg = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(context.getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(grant -> {
                        msg.dismiss();
                        if(grant) {
                            startActivityForResult(new Intent(context, CaptureActivity.class), 13);
                        }else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                }else {
                    startActivityForResult(new Intent(context, CaptureActivity.class),13);

                }
                break;

            case R.id.tv_fristScanCode:
                if(AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow msg = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(context.getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(grant -> {
                        msg.dismiss();
                        if(grant) {
                            startActivityForResult(new Intent(context, CaptureActivity.class), 12);
                        }else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                }else {
                    startActivityForResult(new Intent(context, CaptureActivity.class),12);

                }
                break;

        }


    }

    /**
     * Opens the drop-down of units for unitType under that type's name field, using the one shared
     * popup.
     */
    public final void choseUnit(int unitType){
        // Readiness is judged by the list for this unit type. All three lists are requested together in
        // initData. If it is still null, the list for this type is fetched with isShow true, and
        // setUnitList then calls back into choseUnit to open the popup.
        if((unitType == 1 ? smlUnits : (unitType == 2 ? sndUnits : fristUnits))==null) {
            getP().getUnitList(unitType, true);
        }else {
            if (spinerPopWindow == null) {
                // The listener is bound once at creation, so it must branch on currUnitType rather
                // than on the unitType of the first call.
                spinerPopWindow = new SpinerPopWindow<UnitBean>(context, null, (parent,view, position, id) -> {
                    switch (currUnitType) {
                        case 3:
                            // Picking a large unit reveals the middle unit rows and the large
                            // count row, and sets the large prefix label.
                            UnitBean unitBean=fristUnits.get(position);
                            etFristUnit.setText(unitBean.unit_name);

                            llSnd.setVisibility(View.VISIBLE);
                            llSndBarcode.setVisibility(View.VISIBLE);
                            tvGoodsSndUnit.setVisibility(View.VISIBLE);
                            tvSmlUnit2.setVisibility(View.VISIBLE);
                            etSndNum.setVisibility(View.VISIBLE);
                            llFristNum.setVisibility(View.VISIBLE);

                            tvGoodsFristUnit.setText("1"+unitBean.unit_name+"=");

                            fristUnitBean.unit_id=unitBean.id;

                            fristUnitBean.unit_name=unitBean.unit_name;
                            fristUnitBean.unit_id=unitBean.id;
                            fristUnitBean.unit_id=unitBean.id;
                            // dealer_unit_id and the field tag both take the picked unit's id.
                            // Typing a different name later resets dealer_unit_id to "0" in
                            // onFocusChange.
                            fristUnitBean.dealer_unit_id=unitBean.id;
                            etFristUnit.setTag(unitBean.id);
                            break;

                        case 1:

                            unitBean=   smlUnits.get(position);
                            etSmlUnit.setText(unitBean.unit_name);
                            tvSmlUnit1.setText(unitBean.unit_name);
                            tvSmlUnit2.setText(unitBean.unit_name);

                            smlUnitBean.unit_id=unitBean.id;

                            smlUnitBean.unit_name=unitBean.unit_name;
                            smlUnitBean.unit_id=unitBean.id;
                            smlUnitBean.unit_id=unitBean.id;
                            // As with the large level, the small bean records the picked id as
                            // dealer_unit_id.
                            smlUnitBean.dealer_unit_id=unitBean.id;
                            etSmlUnit.setTag(unitBean.id);

                            break;

                        case 2:
                            // Picking a middle unit shows its count row, which stays hidden while
                            // no middle name is set.
                            llSndNum.setVisibility(View.VISIBLE);

                            unitBean=   sndUnits.get(position);
                            etSndUnit.setText(unitBean.unit_name);
                            tvGoodsSndUnit.setText("1"+unitBean.unit_name+"=");
                            etSndUnit.setTag(unitBean.id);
                            sndUnitBean.unit_id=unitBean.id;

                            sndUnitBean.unit_name=unitBean.unit_name;
                            sndUnitBean.unit_id=unitBean.id;

                            etSndUnit.setText(unitBean.unit_name);
                            tvGoodsSndUnit.setText("1" + unitBean.unit_name+"=");
                            sndUnitBean.dealer_unit_id=unitBean.id;

                            break;
                    }
                    // After any pick, the whole info is posted sticky, so a subscriber registered
                    // later still receives the latest units.
                    spinerPopWindow.dismiss();

                    EventBus.getDefault().postSticky(info);
                });
                // The width is taken from the small unit field once, at creation. Later drop-downs
                // under the other fields reuse it.
                spinerPopWindow.setWidth(etSmlUnit.getWidth());
            }

            // The list and the anchor are both chosen from unitType: 1 is small, 2 is middle, and
            // anything else is large.
            spinerPopWindow.setList( unitType == 1 ? smlUnits : (unitType == 2 ? sndUnits : fristUnits));

            spinerPopWindow.showAsDropDown(unitType == 1 ? etSmlUnit : (unitType == 2 ? etSndUnit : etFristUnit));
        }
    }

    /**
     * Writes the barCode extra into the barcode field that matches the request code, and the text
     * watcher then copies it into unit_code. A null data intent changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null){
            switch (requestCode){
                case 11:
                    String scanCode=data.getStringExtra("barCode");
                    etSmlBarcode.setText(scanCode);
                    break;

                case 12:
                    String scanCode2=data.getStringExtra("barCode");
                    etFristBarcode.setText(scanCode2);

                    break;

                case 13:
                    String scanCode3=data.getStringExtra("barCode");
                    etSndBarcode.setText(scanCode3);

                    break;
            }
        }
    }

    /**
     * Keeps the three default radios exclusive by hand. Only the checked event acts, so the
     * setChecked(false) calls made here re-enter with isChecked false and are ignored. The chosen
     * bean gets is_default 2 and the other two get 0.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            switch (buttonView.getId()){
                case R.id.cb_defult_sml:
                    cbDefultFrist.setChecked(false);
                    cbDefultSnd.setChecked(false);
                    smlUnitBean.is_default=2;
                    sndUnitBean.is_default=0;
                    fristUnitBean.is_default=0;

                    break;

                case R.id.cb_defult_frist:
                    cbDefultSml.setChecked(false);
                    cbDefultSnd.setChecked(false);
                    smlUnitBean.is_default=0;
                    sndUnitBean.is_default=0;
                    fristUnitBean.is_default=2;

                    break;

                case R.id.cb_defult_snd:
                    cbDefultFrist.setChecked(false);
                    cbDefultSml.setChecked(false);

                    smlUnitBean.is_default=0;
                    sndUnitBean.is_default=2;
                    fristUnitBean.is_default=0;
                    break;
            }
        }
    }

    /***
     * 检验参数
     */
    public AddGoodsInfo checkParams(){
        // Checks in this order: name, class (skipped when isScan), brand, then each unit. The
        // first failure shows a toast and returns null. A goods_cv already cleared by the loop
        // stays cleared.
        if(base==null) return null;

        if(TextUtils.isEmpty(base.goods_name)){
            ToastUtils.showToast("请填写商品名称");
            return null;
        }
        if(!isScan){
            // "0" counts as nothing chosen, just like null, for both class_id and brand_id.
            if(base.class_id==null||base.class_id.equals("0")){
                ToastUtils.showToast("请填写商品品类");
                return null;
            }
        }


        if(base.brand_id==null||base.brand_id.equals("0")){
            ToastUtils.showToast("请选择品牌");
            return null;
        }

        //经销单位
        if(info.unitBeans==null||info.unitBeans.size()==0){
            ToastUtils.showToast("请填写包装信息");
            return null;
        }

        // The small unit must have a name. Middle and large are optional: an empty name clears
        // that level's goods_cv so no stale count is sent, while a named level needs a count that
        // BigDecimalUtil.isZero does not report as zero.
        for(GoodsUnitBean bean:info.unitBeans){
            switch (bean.unit_type){
                case 1://小包装
                    if(TextUtils.isEmpty(bean.unit_name)){
                        ToastUtils.showToast("请填写包装信息");
                        return null;
                    }

                    break;

                case 2://中包装

                    if(TextUtils.isEmpty(bean.unit_name)) {
                        bean.goods_cv="";
                    }else if(BigDecimalUtil.isZero(bean.goods_cv)){
                        ToastUtils.showToast("请填写中包装系数");
                        return null;
                    }

                    break;

                case 3://大包装

                    if(TextUtils.isEmpty(bean.unit_name)) {
                        bean.goods_cv="";
                    }else if(BigDecimalUtil.isZero(bean.goods_cv)){
                        ToastUtils.showToast("请填写大包装系数");
                        return null;
                    }

                    break;
            }
        }

        // The checkboxes and the remark are read from the widgets here rather than on focus loss,
        // so their values are taken at validation time.
        base.must_choose_date=cbSaleChoseProduct.isChecked()?1:0;


        // For example, shop checked and web unchecked gives saleType 2.
        int saleType=0;
        if(cbShopSale.isChecked()&&cbWebSale.isChecked()){
            saleType=1;
        }else if(cbShopSale.isChecked()){
            saleType=2;
        }else if(cbWebSale.isChecked()){
            saleType=3;
        }

        base.sale_type=saleType;
        base.goods_remark=etGoodsRemark.getText().toString();
        // Rebuilt from the three fields here, so the shelf life is current even if none of them
        // lost focus.
        base.expire_day_text=getProductDay();

        return info;
    }





    /***
     * 设置单位列表
     */
    public void setUnitList(int unitType, ArrayList<UnitBean> units,boolean isShow){
        // A null list becomes empty, so choseUnit counts the type as loaded and does not fetch it
        // again.
        if(units==null)units=new ArrayList<>();
        switch (unitType){
            case 1:
                smlUnits=units;
                break;
            case 2:
                sndUnits=units;
                break;

            case 3:
                fristUnits=units;
                break;
        }
        // The fetches in initData pass isShow false. The one started in choseUnit passes true, so
        // the popup opens once that type's list arrives.
        if(isShow) choseUnit(unitType);
    }

    /***
     * 选择分类回调
     * @param type 1
     */
    @Override
    public void submitResult(int type) {
        // Only type 1 (class) is handled here. It copies the adapter's selected class into the
        // label, its tag and base.class_id. Brand picks are written by the brand adapter's click
        // handler instead.
        if(type==1){
            if(choseGoodsClassAdapter!=null){
                GoodsClass goodsClass= choseGoodsClassAdapter.getSelectedClass();
                if(goodsClass!=null){
                    tvGoodsClass.setText(goodsClass.class_name);
                    tvGoodsClass.setTag(goodsClass.class_id);
                    base.class_id=goodsClass.class_id;

                }
            }
        }
    }

    public AddGoodsInfo getInfo() {
        return info;
    }

    /**
     * Must be called before initListener runs for the edit prefill to take place.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Values are committed into the model only when a field loses focus; gaining focus does
        // nothing.
        if(hasFocus) return;
        switch (v.getId()){
            case R.id.et_goods_name:
                base.goods_name=etGoodsName.getText().toString();
                // A name change is posted alone as base. Unit name changes post the whole info,
                // and count changes post just the unit bean.
                EventBus.getDefault().post(base);
                break;

            case R.id.et_goods_helpCode:
                base.easy_code=etGoodsHelpCode.getText().toString();
                break;

            case R.id.etFristUnit:
                // The changed flag is computed before unit_name is overwritten, so it compares the
                // typed text with the previous name.
                boolean fristChanged=!etFristUnit.getText().toString().equals(fristUnitBean.unit_name);
                fristUnitBean.unit_name=etFristUnit.getText().toString();
                // Clearing the large unit hides every middle row and also empties the middle name,
                // so no middle unit remains without a large one. checkParams then clears both
                // counts.
                if (TextUtils.isEmpty(etFristUnit.getText().toString())) {
                    llSnd.setVisibility(View.GONE);

                    llSndBarcode.setVisibility(View.GONE);
                    llSndNum.setVisibility(View.GONE);
                    tvGoodsSndUnit.setVisibility(View.GONE);
                    tvSmlUnit2.setVisibility(View.GONE);
                    etSndNum.setVisibility(View.GONE);
                    fristUnitBean.unit_name="";
                    llFristNum.setVisibility(View.GONE);

                    if(sndUnitBean!=null) {
                        sndUnitBean.unit_name="";
                        etSndUnit.setText("");
                    }
                }else {
                    llSnd.setVisibility(View.VISIBLE);

                    llSndBarcode.setVisibility(View.VISIBLE);
                    tvGoodsSndUnit.setVisibility(View.VISIBLE);
                    tvSmlUnit2.setVisibility(View.VISIBLE);
                    etSndNum.setVisibility(View.VISIBLE);
                    llFristNum.setVisibility(View.VISIBLE);
                }

                // With an empty name the label becomes "1=", though it is hidden then.
                tvGoodsFristUnit.setText("1"+fristUnitBean.unit_name+"=");
                // A typed unit name is not tied to a list entry, so dealer_unit_id is reset to
                // "0" when the name changed. Picking from the popup sets it to the picked unit's id instead.
                if(fristChanged) fristUnitBean.dealer_unit_id="0";

                EventBus.getDefault().post(info);

                break;

            case R.id.etFristNum:
                fristUnitBean.goods_cv=etFristNum.getText().toString();

                EventBus.getDefault().post(fristUnitBean);

                break;

            case R.id.etSndUnit:
                boolean sndChanged=!etSndUnit.getText().toString().equals(sndUnitBean.unit_name);
                sndUnitBean.unit_name = etSndUnit.getText().toString();
                if (TextUtils.isEmpty(etSndUnit.getText().toString())) {
                    sndUnitBean.unit_name="";

                    llSndNum.setVisibility(View.GONE);

                } else {
                    llSndNum.setVisibility(View.VISIBLE);

                }
                tvGoodsSndUnit.setText("1" + sndUnitBean.unit_name+"=");

                if(sndChanged) sndUnitBean.dealer_unit_id="0";

                EventBus.getDefault().post(info);
                break;


            case R.id.etSndNum:
                sndUnitBean.goods_cv=etSndNum.getText().toString();
                EventBus.getDefault().post(sndUnitBean);

                break;

            case R.id.etGoodsSpec:
                base.specs=etGoodsSpec.getText().toString();

                break;

            case R.id.etSmlUnit:
                boolean smlChanged=!etSmlUnit.getText().toString().equals(smlUnitBean.unit_name);
                smlUnitBean.unit_name=etSmlUnit.getText().toString();
                // Unlike the other levels, clearing the small name hides nothing; checkParams
                // rejects the empty name instead.
                if (TextUtils.isEmpty(etSmlUnit.getText().toString())) {
                    smlUnitBean.unit_name="";

                }
                tvSmlUnit1.setText(smlUnitBean.unit_name);
                tvSmlUnit2.setText(smlUnitBean.unit_name);
                if(smlChanged) smlUnitBean.dealer_unit_id="0";

                EventBus.getDefault().post(info);

                break;

            // A change to any of the three shelf life fields rebuilds the whole text from all
            // three.
            case R.id.et_goods_product:
            case R.id.et_goods_product_month:
            case R.id.et_goods_product_year:
                base.expire_day_text=getProductDay();
                break;
            case R.id.et_goods_product_warn:
                base.expire_day_stock=etGoodsProductWarn.getText().toString();
                break;
            case R.id.et_goods_code:
                base.goods_code=etGoodsCode.getText().toString();
                break;
        }
    }

    /**
     * Joins the year, month and day text with their unit characters and keeps empty parts: year
     * "2" with the others empty gives "2年月天". initView parses this shape back.
     */
    public final String getProductDay(){
        return etGoodsProductYear.getText().toString()+"年"+etGoodsProductMonth.getText().toString()+"月"+ etGoodsProduct.getText().toString()+"天";

    }

    /**
     * Sends the dialog's search text to the class or brand query according to searchType. Any
     * other searchType does nothing.
     */
    @Override
    public void searchCallback(String searchKey) {
        switch (searchType){
            case 1:
                getP().getGoodsClass(searchKey);
                break;

            case 2:
                getP().getGoodsBrands(searchKey);
                break;
        }
    }

    /**
     * Registers the hardware scanner receiver while the fragment is visible. The action string
     * depends on Build.BRAND, and onPauseLazy unregisters the receiver.
     */
    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // 扫描枪
        if (Build.BRAND != null && Build.BRAND.equals("SUNMI")) {
            // 商米
            registerReceiver("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        } else {
            registerReceiver("ACTION_BAR_SCAN");
        }
    }

    @Override
    public void onPauseLazy() {
        super.onPauseLazy();

        context.unregisterReceiver(receiver);
    }

    /**
     * Registers the shared receiver on the host context for a single action.
     */
    public final void registerReceiver(String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Reads the code from EXTRA_SCAN_DATA for ACTION_BAR_SCAN and from data for the other action.
     * The code goes into whichever of the three barcode fields has focus and is dropped when focus
     * is elsewhere. A null or empty result shows a failure message.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String scanResult;
            if (intent.getAction().equals("ACTION_BAR_SCAN")) {
                scanResult = intent.getStringExtra("EXTRA_SCAN_DATA");
            } else {
                scanResult = intent.getStringExtra("data");
            }
            if (scanResult != null && !scanResult.isEmpty()) {
                if (GoodsBaseInfoFragment.this.context != null) {
                    View focus = GoodsBaseInfoFragment.this.context.getWindow().getDecorView().findFocus();
                    if (focus != null) {
                        switch (focus.getId()) {
                            case R.id.etSmlBarcode:
                                etSmlBarcode.setText(scanResult);
                                break;

                            case R.id.etFristBarcode:
                                etFristBarcode.setText(scanResult);
                                break;

                            case R.id.etSndBarcode:
                                etSndBarcode.setText(scanResult);
                                break;
                        }
                    }
                }
            } else {
                showMsg("获取扫描结果失败");
            }
        }
    };
}
