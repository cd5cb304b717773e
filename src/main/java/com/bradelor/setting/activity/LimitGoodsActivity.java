/*
 * Shows a paged list of sale goods tied to the id passed in the intent, filtered by the search box
 * text and a chosen brand, and lets the user select, delete, clear or add goods. The activity only
 * holds view state and hands every request to its presenter, which sends results back through
 * setGoodsList, setGoodsBrands and refreshView. mPage and brandId are shared between the request
 * methods and those callbacks, so each list request uses the page the last response advanced to
 * and the brand last picked in the dialog. Goods chosen in AddGoodsActivity come back as a sticky
 * event.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.goods.ISerachcallback;
import com.bradelor.goods.adapter.ChoseGoodsBrandsAdapter;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.setting.adapter.LimitGoodsAdapter;
import com.bradelor.setting.bean.SaleGoods;
import com.bradelor.setting.present.LimitGoodsPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LimitGoodsActivity extends XActivity<LimitGoodsPresent> implements ISerachcallback {
    public LimitGoodsAdapter mAdapter;
    /**
     * Next page number to request; set to 1 at start and on refresh, and advanced by setGoodsList
     * after each response.
     */
    public int mPage = 1;
    /**
     * Read from the intent extra "id" (0 when absent) and sent with every list, delete and save
     * request.
     */
    public int mId;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.cb_choose_all)
    public CheckBox cbChooseAll;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;
    public ChoseGoodsBrandsAdapter choseGoodsBrandsAdapter;
    public ChoseOnlyDialog choseBrandDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("限定的商品");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mId = getIntent().getIntExtra("id", 0);
        mPage = 1;
        mAdapter = new LimitGoodsAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(mAdapter);
        // Inflated without a parent and added as the adapter footer, so its delete and clear
        // buttons sit below the last row.
        View footer = LayoutInflater.from(context).inflate(R.layout.footer_limit_goods, null);
        footer.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // Passes the whole current list with true; the presenter receives every row, not only
            // the selected ones.
            getP().deleteGoods(mId, mAdapter.getData(), true);
        });
        footer.findViewById(R.id.tv_clear).setOnClickListener(v -> {
            // Passes no list and false, which tells the presenter this is a clear rather than a
            // delete of given rows.
            getP().deleteGoods(mId, null, false);
        });
        mAdapter.addFooterView(footer);
        // The first list request goes out before any brand is picked, so brandId is still null
        // here.
        getGoodsList();
        // Loads brands with no name filter so the brand dialog has an adapter to show.
        getP().getGoodsBrands(null);
    }

    @Override
    public LimitGoodsPresent newP() {
        return new LimitGoodsPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_limit_goods;
    }

    @Override
    public void initListener() {
        // Depends on mAdapter created in initData; each load-more request uses mPage, which
        // setGoodsList has already moved to the next page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getGoodsList());
    }

    public final void getGoodsList() {
        getP().getGoodsList(mId, mPage, brandId, etSearch.getText().toString());
    }

    @OnClick({R.id.toolbar_left, R.id.tv_brand, R.id.tv_search, R.id.cb_choose_all, R.id.tv_add_goods, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_brand:
                choseBrandDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择品牌")
                        .setType(2)
                        .setSearchCallBack(this)
                        .setBaseAdapter(choseGoodsBrandsAdapter);
                choseBrandDialog.show();
                break;
            case R.id.tv_search:
                refresh();
                break;
            case R.id.cb_choose_all:
                // Uses the box state after the click, so ticking it selects all rows and unticking
                // clears them.
                getP().checkAll(cbChooseAll.isChecked(), mAdapter.getData());
                break;
            case R.id.tv_add_goods:
                Router.newIntent(context)
                        .to(AddGoodsActivity.class)
                        .launch();
                break;
        }
    }

    public void setGoodsList(int page, ArrayList<SaleGoods> list) {
        // Example: a response for page 3 sets mPage to 4, so the next load-more asks for page 4.
        mPage = page + 1;
        if (page == 1) {
            // Page 1 replaces the whole list, which is how refresh and a new search drop old rows.
            mAdapter.setNewInstance(list);
        } else {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty or null later page ends load-more, so no further page is requested.
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public void refresh() {
        // Resetting the page sends the next response through the replace branch of setGoodsList.
        mPage = 1;
        getGoodsList();
    }

    public String brandId;

    public void setGoodsBrands(ArrayList<GoodsBrand> list) {
        // A placeholder is put first so the dialog offers a choice of no brand; picking it stores
        // its empty id in brandId.
        GoodsBrand brand = new GoodsBrand();
        brand.brand_name = "请选择品牌";
        brand.brand_id = "";
        if (null != list) {
            list.add(0, brand);
        }
        if (choseGoodsBrandsAdapter == null) {
            // Created only once; later brand searches just replace its list, so the click listener
            // is registered a single time.
            choseGoodsBrandsAdapter = new ChoseGoodsBrandsAdapter();
            choseGoodsBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsBrand goodsBrand = (GoodsBrand) choseGoodsBrandsAdapter.getData().get(position);
                choseGoodsBrandsAdapter.setBrand(goodsBrand);
                tvBrand.setText(goodsBrand.brand_name);
                brandId = goodsBrand.brand_id;
                // Picking a brand only stores brandId; goods are not reloaded until the next
                // search or page request.
                choseBrandDialog.dismiss();
            });
        }
        choseGoodsBrandsAdapter.setList(list);
    }

    @Override
    public void searchCallback(String name) {
        // Text typed in the dialog's search reloads brands; the result arrives in setGoodsBrands
        // and replaces the adapter list.
        getP().getGoodsBrands(name);
    }

    public void refreshView() {
        ListUtils.notifyDataSetChanged(rcv, mAdapter);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGood(GoodsListEvent event) {
        List<Goods> goodsList = event.list;
        getP().setSaleGoods(mId, goodsList);
        // Removes every sticky event of any type, so this goods list is not delivered again the
        // next time the activity registers.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
