/*
 * Shows goods in two lists: a tree of brands and the goods of the selected brand, filtered by a
 * keyword, by a category picked from a dropdown, or by a scanned barcode. initData sets up the
 * views and starts the brand and category loads. Brand results arrive in setGoodsBrands, setBrands
 * or the local getGoodsBrands call; the first two select the first brand and request its goods,
 * and setGoodsList closes each goods request. The handlers share searchGoodsBean for the current
 * brand_id, class_id and keyword, and clearSearchBean resets it before each new query. The "from"
 * extra switches between profile mode (1) and catalogue mode (anything else).
 */
package com.bradelor.goods.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.OnSoftKeyBoardChangeListener;
import com.bradelor.commen.view.SoftKeyBoardListener;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.goods.IGoodsView;
import com.bradelor.goods.adapter.CatalogueAdapter;
import com.bradelor.goods.adapter.GoodsBrandAdapter;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.SearchGoodsBean;
import com.bradelor.goods.fragment.GoodsDateDialog;
import com.bradelor.goods.present.CataloguePresent;
import com.bradelor.net.NetWork;
import com.bradelor.summary.activity.ShareGoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class CatalogueActivity extends XActivity<CataloguePresent> implements IGoodsView<CataloguePresent>, AdapterView.OnItemClickListener {

    @BindView(R.id.iv_scan)
    public ImageView ivScan;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.rcv_goods_brand)
    public RecyclerView rcvGoodsBrand;
    @BindView(R.id.view_show_stock)
    public View viewShowStock;
    @BindView(R.id.ll_bar)
    public View llBar;
    @BindView(R.id.ll_bottom)
    public View llBottom;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.top)
    public ConstraintLayout top;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tv_pre_type)
    public TextView tvPreType;
    @BindView(R.id.tv_goods_class)
    public TextView tvGoodsClass;
    public GoodsBrandAdapter brandAdapter;
    public CatalogueAdapter goodsListAdapter;
    /**
     * Read once in initData; 1 selects profile mode, any other value (default 0) selects catalogue
     * mode.
     */
    public int from;

    /**
     * Current query state, written by every search path and by the brand and category callbacks.
     */
    public SearchGoodsBean searchGoodsBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.sd_icon_back_white);
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        if (from == 1) {
            toolbar_title.setText("商品档案");
        } else {
            toolbar_title.setText("商品目录");

        }
        // Only the search bar stays visible; the top block, bottom bar and stock toggle are hidden
        // on this screen.
        top.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        viewShowStock.setVisibility(View.GONE);
        llBar.setVisibility(View.VISIBLE);

        brandAdapter = new GoodsBrandAdapter();
        rcvGoodsBrand.setLayoutManager(new LinearLayoutManager(context));
        rcvGoodsBrand.setAdapter(brandAdapter);

        // Passes true in catalogue mode and false in profile mode.
        goodsListAdapter = new CatalogueAdapter(from != 1);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(goodsListAdapter);

        goodsListAdapter.setEmptyView(R.layout.sd_empty_layout);
        // Must exist before the loads below start, because their callbacks write brand_id and
        // keyword into it.
        searchGoodsBean = new SearchGoodsBean();

        // The dialog stays up until setGoodsList, getGoodsBrandsFailed, setGoodsBrands with no
        // brands, or setGoodsClass with a null list dismisses it. The local getGoodsBrands call
        // and getP().getGoodsBrands both load brands, and both paths can replace this.brands.
        showLoadingDialog();
        getGoodsBrands();
        // 获取商品目录
        getP().getGoodsBrands(bindToLifecycle());

        // 商品分类
        getP().getGoodsClass(bindToLifecycle());

    }

    @Override
    public int getLayoutId() {
        return R.layout.sd_activity_catalogue;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads the goods for the selected brand through refresh.
        swipe.setOnRefreshListener(this::refresh);

        // The keyboard search action queries only when a brand is selected. Unlike the search
        // icon, it keeps brand_id and class_id and only overwrites the keyword. Returning false
        // leaves the editor's default action handling in place.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 点击搜索的时候隐藏软键盘
                SoftInputUtils.hideSoftInput(context, etSearch);
                //搜索字符进行查询
                if (brandAdapter.getBrand() != null) {
                    searchGoodsBean.keyword = etSearch.getText().toString();
                    showLoadingDialog();
                    getP().getGoodsList(brandAdapter.getBrand(), searchGoodsBean.class_id, searchGoodsBean.keyword);
                }
            }
            return false;
        });
        // Tapping a brand with sub-brands toggles its expansion first. Tapping the brand that is
        // already selected stops after the toggle, so no reload happens. Otherwise the isChosed
        // flag moves from the old brand to the new one and goods are requested with the current
        // class and a cleared keyword.
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBrand old = brandAdapter.getBrand();
            GoodsBrand bean = (GoodsBrand) brandAdapter.getItem(position);
            if (bean.sub != null && bean.sub.size() > 0) {
                if (bean.isExpanded()) {
                    brandAdapter.collapseAndChild(position);
                } else {
                    brandAdapter.expand(position);
                }
            }
            if (old != null) {
                if (old.brand_id.equals(bean.brand_id)) {
                    return;
                }
                old.isChosed = false;
            }
            bean.isChosed = true;
            brandAdapter.setBrand(bean);

            clearSearchBean(searchGoodsBean.class_id);
            searchGoodsBean.brand_id = bean.brand_id;
            showLoadingDialog();
            getP().getGoodsList(brandAdapter.getBrand(), searchGoodsBean.class_id, searchGoodsBean.keyword);
        });

        SoftKeyBoardListener.setListener(context, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
            }

            @Override
            public void keyBoardHide() {


                // Clearing focus when the keyboard closes takes the cursor out of etSearch.
                View currentFocus = getWindow().getDecorView().findFocus();

                if (currentFocus != null) {
                    currentFocus.clearFocus();
                    //将焦点清除
                }

            }
        });
        // Only profile mode opens a goods detail screen on a row tap, passing the goods id.
        if (from == 1) {
            goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
                Goods goods = goodsListAdapter.getItem(position);
                Router.newIntent(context)
                        .to(GoodsProfileInfoActivity.class)
                        .putString("id", goods.id)
                        .launch();
            });

        }

        goodsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Goods goodsBean = goodsListAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_share:
                    // The share image is the first image with is_default == 1, otherwise the first
                    // image, otherwise an empty string. For example, [A(0), B(1)] gives B and
                    // [A(0), C(0)] gives A.
                    String imgUrl = "";
                    ArrayList<GoodsImage> imgs = goodsBean.imgs;
                    if (imgs != null && imgs.size() > 0) {
                        for (GoodsImage goodsImage : imgs) {
                            if (goodsImage.is_default == 1) {
                                imgUrl = goodsImage.img_url;
                                break;
                            }
                        }

                        if (TextUtils.isEmpty(imgUrl)) {
                            imgUrl = imgs.get(0).img_url;
                        }
                    }
                    // The name gets the specs appended after a space when they are present, so
                    // "Tea" with specs "500g" becomes "Tea 500g".
                    Router.newIntent(context)
                            .to(ShareGoodsActivity.class)
                            .putString("name", goodsBean.goods_name + (!TextUtils.isEmpty(goodsBean.specs) ? (" " + goodsBean.specs) : ""))
                            .putString("id", goodsBean.id)
                            .putString("content", goodsBean.coupon_str)
                            .putString("img", imgUrl)
                            .launch();


                    break;
                case R.id.tv_product:

                    // The dialog title puts the specs in parentheses instead, giving "Tea(500g)".
                    GoodsDateDialog.create(getSupportFragmentManager())
                            .setGoodsId(goodsBean.id)
                            .setTitle(goodsBean.goods_name + (!TextUtils.isEmpty(goodsBean.specs) ? ("(" + goodsBean.specs + ")") : ""))
                            .show();

                    break;
                default:
                    break;
            }
        });


    }

    /**
     * Keeps the category, puts back the selected brand id and reloads. The keyword becomes null,
     * so text left in etSearch does not apply to a refresh. old is null when no brand has been
     * selected.
     */
    public void refresh() {
        clearSearchBean(searchGoodsBean.class_id);

        GoodsBrand old = brandAdapter.getBrand();
        if (old != null) {
            searchGoodsBean.brand_id = old.brand_id;
        }
        showLoadingDialog();
        getP().getGoodsList(old, searchGoodsBean.class_id, searchGoodsBean.keyword);

    }


    @Override
    public CataloguePresent newP() {
        return new CataloguePresent();
    }


    @OnClick({R.id.top_left, R.id.back, R.id.iv_search, R.id.iv_scan, R.id.tv_goods_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            // Resets the query but keeps the category, takes the typed keyword and passes the
            // selected brand object directly, which may be null.
            case R.id.iv_search:
                clearSearchBean(searchGoodsBean.class_id);
                searchGoodsBean.keyword = etSearch.getText().toString();
                showLoadingDialog();
                getP().getGoodsList(brandAdapter.getBrand(), searchGoodsBean.class_id, searchGoodsBean.keyword);
                break;
            case R.id.iv_scan:
                // Without camera permission, an explanation popup stays up while the permission is
                // requested and is dismissed on either answer. The scanner is launched only when
                // permission is granted. Request code 11 is the one matched in onActivityResult.
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow window = new TipMsgPopupWindow(context)
                            .setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务")
                            .show(getWindow().getDecorView());
                    getRxPermissions()
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                window.dismiss();
                                if (granted) {
                                    Router.newIntent(context)
                                            .to(CaptureActivity.class)
                                            .requestCode(11)
                                            .launch();

                                } else {
                                    ToastUtils.showToast("没有相关权限");
                                }
                            });

                } else {
                    Router.newIntent(context)
                            .to(CaptureActivity.class)
                            .requestCode(11)
                            .launch();
                }
                break;
            case R.id.tv_goods_class:

                // The dropdown exists only after setGoodsClass has run, so taps before then do
                // nothing.
                if (spinerPopWindow != null) {
                    spinerPopWindow.showAsDropDown(tvGoodsClass);
                }
                break;
        }
    }

    /**
     * Root of the brand tree; set by setGoodsBrands and by initBrands at level 0, and passed to
     * getBrandClass when the category changes.
     */
    public ArrayList<GoodsBrand> brands;
    /**
     * Holds the brand tree from the local getGoodsBrands call after initBrands has normalised it.
     */
    public ArrayList<GoodsBrand> setBrands;

    /**
     * Copies the brands into brandList and marks the first brand as selected, then requests its
     * goods. The loading dialog stays up until that result arrives; a null or empty list dismisses
     * it straight away.
     */
    @Override
    public void setGoodsBrands(ArrayList<GoodsBrand> brands) {
        this.brands = brands;

        List<GoodsBrand> list = new ArrayList<>();
        if (brands != null) {
            list.addAll(brands);
        }
        brandList.clear();
        brandList.addAll(list);
        if (brands != null && brands.size() > 0) {
            brands.get(0).isChosed = true;
            brandAdapter.setList(brands);
            brandAdapter.setBrand(brands.get(0));
            searchGoodsBean.brand_id = brands.get(0).brand_id;
            getP().getGoodsList(brandAdapter.getBrand(), searchGoodsBean.class_id, searchGoodsBean.keyword);

        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Separate copy of the latest brand list, so clearing it never empties the list held by the
     * adapter.
     */
    public List<GoodsBrand> brandList = new ArrayList<>();

    /**
     * With isRefresh, the list replaces the brandList copy. When the adapter exists, the first
     * brand is selected, the keyword is cleared and goods are requested again. Any text in the
     * search box is also cleared so it matches the emptied keyword.
     */
    public void setBrands(List<GoodsBrand> list, boolean isRefresh) {
        if (isRefresh) {
            List<GoodsBrand> listRefresh = new ArrayList<>();
            if (list != null) {
                listRefresh.addAll(list);
            }
            brandList.clear();
            brandList.addAll(listRefresh);

        }

        if (brandAdapter != null) {
            brandAdapter.setList(list);
            if (list != null && list.size() > 0) {
                GoodsBrand bean = list.get(0);
                bean.isChosed = true;
                brandAdapter.setBrand(bean);
                list.get(0).isChosed = true;
                searchGoodsBean.brand_id = bean.brand_id;
                searchGoodsBean.keyword = "";
                getP().getGoodsList(brandAdapter.getBrand(), searchGoodsBean.class_id, searchGoodsBean.keyword);
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    etSearch.setText("");
                }
            }

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 is the scanner result. Null data, for example when the scanner is closed without
        // a result, triggers no lookup.
        if (requestCode == 11) {
            if (data != null) {
                String barCode = data.getStringExtra("barCode");
                showLoadingDialog();
                getP().getGoodsForBarcode(barCode);
            }
        }
    }

    /**
     * Puts an "all categories" entry with class_id "0" at index 0, which changes the caller's
     * list. The popup is created once and sized to tvGoodsClass; later calls only swap its list. A
     * null list gives a dropdown with just that entry.
     */
    @Override
    public void setGoodsClass(ArrayList<GoodsClass> goodsClasses) {
        GoodsClass goodsClass = new GoodsClass();
        goodsClass.class_id = "0";
        goodsClass.class_name = "全部分类";
        if (goodsClasses != null) {
            goodsClasses.add(0, goodsClass);

            if (spinerPopWindow == null) {
                spinerPopWindow = new SpinerPopWindow(context, goodsClasses, this);
                spinerPopWindow.setWidth(tvGoodsClass.getWidth());
            } else {
                spinerPopWindow.setList(goodsClasses);
            }
        } else {

            ArrayList<GoodsClass> mList = new ArrayList<>();
            mList.add(goodsClass);
            if (spinerPopWindow == null) {
                spinerPopWindow = new SpinerPopWindow(context, mList, this);
                spinerPopWindow.setWidth(tvGoodsClass.getWidth());
            } else {
                spinerPopWindow.setList(mList);
            }
            dismissLoadingDialog();
        }
    }

    @Override
    public void getGoodsBrandsFailed(String msg) {
        dismissLoadingDialog();
    }

    /**
     * Ends both the pull-to-refresh spinner and the loading dialog before replacing the rows with
     * the result.
     */
    public void setGoodsList(List<Goods> list) {
        swipe.setRefreshing(false);
        dismissLoadingDialog();
        goodsListAdapter.setNewInstance(list);

    }

    /**
     * Clears brand, keyword and unit code but sets class_id to the given value. Callers that still
     * need a brand set brand_id again afterwards.
     */
    public final void clearSearchBean(String class_id) {
        searchGoodsBean.brand_id = null;
        searchGoodsBean.class_id = class_id;
        searchGoodsBean.keyword = null;
        searchGoodsBean.unit_code = null;
    }

    public SpinerPopWindow spinerPopWindow;

    /**
     * Picking a category always closes the dropdown. The query changes only when the category
     * differs from the current one, so picking "0" while "0" is active does nothing. The brand
     * tree is sent to getBrandClass so it can work with the new class.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (spinerPopWindow != null) {
            spinerPopWindow.dismiss();
            GoodsClass goodsClass = (GoodsClass) spinerPopWindow.getList().get(position);
            if (!goodsClass.class_id.equals(searchGoodsBean.class_id)) {

                tvGoodsClass.setText(goodsClass.class_name);
                clearSearchBean(goodsClass.class_id);
                getP().getBrandClass(goodsClass.class_id, brands);
            }
        }
    }

    /**
     * Loads the brand tree directly; on code 200 with data, the rows are normalised by initBrands
     * and kept in setBrands. Other codes show the server message, and onFail does nothing.
     */
    public void getGoodsBrands() {
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onNext(NetResult<BrandBean> result) {
                if (result.code == 200) {
                    BrandBean bean = result.data;
                    if (bean != null) {
                        ArrayList<GoodsBrand> list = bean.rows;
                        initBrands(list, 0);
                        setBrands = list;

                    }
                } else {
                    ToastUtils.showToast(result.message);
                }
            }

            @Override
            public void onFail(NetError e) {

            }
        }, bindToLifecycle());
    }

    /**
     * Walks the tree depth-first, copying id into brand_id and storing the depth: roots get level
     * 0, their children 1, and grandchildren 2. setSub runs before sub is checked, so the
     * recursion follows whatever setSub leaves in sub. Only the level-0 call replaces this.brands.
     */
    public void initBrands(ArrayList<GoodsBrand> list, int level) {
        if (level == 0) {
            this.brands = list;
        }
        if (list != null) {
            for (GoodsBrand bean : list) {
                bean.brand_id = bean.id;
                bean.level = level;
                bean.setSub();
                if (bean.sub != null) {
                    initBrands(bean.sub, level + 1);
                }
            }
        }
    }
}
