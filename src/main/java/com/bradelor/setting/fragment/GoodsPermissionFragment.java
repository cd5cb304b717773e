/*
 * Shows and edits which goods a user may see, as three lists: categories, a brand tree, and the
 * goods of the brand in focus. Each list has a select-all image, and two checkboxes stand for "all
 * visible" and "all not visible". initData binds the adapters and fires four presenter requests.
 * The lists and the global state are taken in through setBrands, setClass, setGoods and
 * setAllClear, and checkIsAll waits for all four before applying the global state, so reply order
 * does not matter. Ticks live in each item's is_rel, goods ids in goodsIds, and brand-level goods
 * state in is_all_no (2 all on, 3 all off, 0 mixed); onClick on the save button turns these into
 * the save request.
 */
package com.bradelor.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.bean.GoodsAllClear;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.adapter.UserBrandAdapter;
import com.bradelor.setting.adapter.UserClassAdapter;
import com.bradelor.setting.adapter.UserGoodsAdapter;
import com.bradelor.setting.bean.UserBrand;
import com.bradelor.setting.bean.UserClass;
import com.bradelor.setting.bean.UserGoods;
import com.bradelor.setting.present.GoodsPermissionPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter comes from newP and is reached through getP() in initData, the click handlers and
 * onClick.
 */
public class GoodsPermissionFragment extends XLazyFragment<GoodsPermissionPresent> {

    @BindView(R.id.cb_all)
    public CheckBox cbAll;
    @BindView(R.id.cb_all_no)
    public CheckBox cbAllNo;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.rcv_class)
    public RecyclerView rcvClass;
    @BindView(R.id.iv_check_brand)
    public ImageView ivCheckBrand;
    @BindView(R.id.rcv_brand)
    public RecyclerView rcvBrand;
    @BindView(R.id.iv_check_goods)
    public ImageView ivCheckGoods;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    /**
     * Read from the "user_id" argument written by newInstance, so the fragment must be created
     * through that factory or carry the same argument.
     */
    public int mUserId;
    /**
     * The three adapters are created in initData; setBrands and setClass check for null because
     * they may run before the adapters exist.
     */
    public UserClassAdapter classAdapter;
    public UserGoodsAdapter goodsAdapter;
    public UserBrandAdapter brandAdapter;

    /**
     * Each flag mirrors a select-all image: isAllClass for ivCheck, isAllBrand for ivCheckBrand,
     * isAllGoods for ivCheckGoods. The code changes the flag and the image together.
     */
    public boolean isAllClass, isAllBrand, isAllGoods;//是否全选

    /**
     * Filled on first use by getGson.
     */
    public Gson gson;
    /**
     * Ids of goods with is_rel == 1. It stays null until the full goods list (brand id 0) arrives,
     * and is rebuilt on that reply from the server values and the goods on screen.
     */
    public List<String> goodsIds;//选中的商品id

    /**
     * Each flag turns true once its list has been set. checkIsAll needs all three plus allClear
     * before it touches the global checkboxes.
     */
    public boolean isSetClass, isSetBrand, isSetGoods;//防止请求顺序不对
    /**
     * Global state from the server, where all_clear 1 is all visible, 2 is all not visible and any
     * other value is partial. It stays null until setAllClear gets a non-null value.
     */
    public GoodsAllClear allClear;

    public static GoodsPermissionFragment newInstance(int userId) {
        Bundle args = new Bundle();
        GoodsPermissionFragment fragment = new GoodsPermissionFragment();
        args.putInt("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("保存商品权限");

        // Throws if the fragment has no arguments, which is why newInstance must be used.
        mUserId = getArguments().getInt("user_id");
        classAdapter = new UserClassAdapter();
        brandAdapter = new UserBrandAdapter();
        goodsAdapter = new UserGoodsAdapter();

        rcvBrand.setLayoutManager(new LinearLayoutManager(context));
        rcvClass.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));

        rcvClass.setAdapter(classAdapter);
        rcvBrand.setAdapter(brandAdapter);
        rcvGoods.setAdapter(goodsAdapter);

        //获取list
        getP().getBrands(mUserId);
        getP().getClass(mUserId);
        getP().getGoods(mUserId, 0, null);
        getP().getAllClear(mUserId);
    }

    @Override
    public GoodsPermissionPresent newP() {
        return new GoodsPermissionPresent();
    }

    @Override
    public void initListener() {
        //全部可见
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbAllNo.setChecked(false);
                // setAllCheck changes no items while goodsIds is null, that is, before the full
                // goods list has arrived.
                setAllCheck(true);
            }
        });
        //全部不可见
        cbAllNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbAll.setChecked(false);
                setAllCheck(false);
            }
        });

        //分类选中
        classAdapter.setOnItemClick((uc, position, view) -> {
            if (uc.is_rel == 1) {
                boolean select = true;
                for (UserClass userClass : classAdapter.getData()) {
                    if (userClass.is_rel == 0) {
                        select = false;
                        break;
                    }
                }
                if (select) {//全部选中
                    isAllClass = true;
                    ivCheck.setImageResource(R.mipmap.bg_goods_all_sel);
                }
            } else {//分类取消选中
                if (isAllClass) {
                    isAllClass = false;
                    ivCheck.setImageResource(R.mipmap.bg_goods_all_no_sel);

                    cbAll.setChecked(false);
                }
            }
        });

        //品牌选中
        brandAdapter.setOnItemClick((bean, position, view) -> {
            // The current brand is the one whose goods are on screen; the goods handler and the
            // goods select-all image update it.
            brandAdapter.setCurrentBrand(bean);
            // setGoods gets this bean with the reply and applies its is_all_no to the goods, so
            // the children must be updated before that reply lands.
            getP().getGoods(mUserId, bean.id, bean);

            //子菜单跟着选中
            checkChild(bean);
            ListUtils.notifyDataSetChanged(rcvBrand, brandAdapter);

            if (bean.is_rel == 1) {//品牌选中，要判断全选状态
                // checkBrand can only turn brand select-all on, so the untick branch below turns
                // it off itself.
                checkBrand();
            } else {//品牌取消选中，全选也取消
                if (isAllBrand) {
                    isAllBrand = false;
                    ivCheckBrand.setImageResource(R.mipmap.bg_goods_all_no_sel);
                    cbAll.setChecked(false);
                }
            }
        });

        //点击展开或收起下级
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseNode node = brandAdapter.getItem(position);
            if (node instanceof UserBrand.TreeBean) {
                UserBrand.TreeBean bean = (UserBrand.TreeBean) node;
                if (bean.child != null && bean.child.size() > 0) {
                    brandAdapter.expandOrCollapse(position);
                }
                brandAdapter.setCurrentBrand(bean);
                getP().getGoods(mUserId, bean.id, bean);
            }
        });

        //商品选中
        goodsAdapter.setOnItemClick((goods, position, view) -> {
            // goodsIds is still null when the full goods list has not arrived yet.
            if (goodsIds == null) goodsIds = new ArrayList<>();

            //单个商品选中，如果有全选的话就要把全选取消掉
            if (cbAll.isChecked() && goods.is_rel == 0) {
                cbAll.setChecked(false);
            }
            if (cbAllNo.isChecked() && goods.is_rel == 1) {
                cbAllNo.setChecked(false);
            }

            //判断是否全部商品选中，brand也会选中，变颜色
            UserBrand.TreeBean brandbean = brandAdapter.getCurrentBrand();
            if (brandbean != null) {
                if (goods.is_rel == 1) {//商品选中，判断全部选中
                    boolean select = true;//是否全部选中
                    for (UserGoods userGoods : goodsAdapter.getData()) {
                        if (userGoods.is_rel != 1) {
                            select = false;
                            break;
                        }
                    }

                    if (select) {//全部可见
                        isAllGoods = true;
                        ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_sel);

                        //全部选中,就把品牌也选中
                        brandbean.is_all_no = 2;
                    } else {
                        brandbean.is_all_no = 0;
                    }

                    //品牌也跟着选中，并且自己全选也要选中
                    if (brandbean.is_rel == 0) {
                        brandbean.is_rel = 1;//品牌选中
                        ListUtils.notifyDataSetChanged(rcvBrand, brandAdapter);
                    }

                    checkBrand();
                } else {//取消选中
                    isAllGoods = false;
                    ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_no_sel);

                    //选中的都没有，全部不可见，品牌取消选中
                    boolean noSelect = true;//是否全部未选中
                    for (UserGoods userGoods : goodsAdapter.getData()) {
                        if (userGoods.is_rel == 1) {
                            noSelect = false;
                            break;
                        }
                    }

                    // Only when the last ticked goods is unticked does the brand lose its tick and
                    // brand select-all get cleared.
                    if (noSelect) {//品牌变成全部不可见，取消选中
                        brandbean.is_all_no = 3;
                        brandbean.is_rel = 0;
                        ListUtils.notifyDataSetChanged(rcvBrand, brandAdapter);

                        //全选也要取消
                        isAllBrand = false;
                        ivCheckBrand.setImageResource(R.mipmap.bg_goods_all_no_sel);
                    } else {
                        brandbean.is_all_no = 0;
                    }
                }
            }

            // goodsIds gains an id only when the goods is ticked and absent, and loses it only
            // when unticked and present, so repeated clicks make no duplicates.
            if (goodsIds.contains(goods.goods_id)) {//移除
                if (goods.is_rel != 1) {
                    goodsIds.remove(goods.goods_id);
                }
            } else {
                if (goods.is_rel == 1) {
                    goodsIds.add(goods.goods_id);
                }
            }
        });
    }

    //判断品牌是否全选
    public final void checkBrand() {
        boolean select = true;
        for (BaseNode node : brandAdapter.getData()) {
            if (node instanceof UserBrand.TreeBean) {
                UserBrand.TreeBean b = (UserBrand.TreeBean) node;
                if (b.is_rel == 0) {
                    select = false;
                    break;
                }
            }
        }
        if (select) {
            isAllBrand = true;
            ivCheckBrand.setImageResource(R.mipmap.bg_goods_all_sel);
        }
    }

    /**
     * Walks the subtree depth first, copying is_rel and is_all_no from each parent to its TreeBean
     * children; a null or empty child list ends the walk.
     */
    public final void checkChild(UserBrand.TreeBean parent) {
        if (parent.child != null && parent.child.size() > 0) {
            for (BaseNode node : parent.child) {
                if (node instanceof UserBrand.TreeBean) {
                    UserBrand.TreeBean childBean = (UserBrand.TreeBean) node;
                    childBean.is_rel = parent.is_rel;

                    childBean.is_all_no = parent.is_all_no;

                    //往下级查找
                    checkChild(childBean);
                }
            }
        }
    }

    @OnClick({R.id.btn, R.id.iv_check, R.id.iv_check_brand, R.id.iv_check_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                //先将参数准备好
                String classIds = getP().getClass(classAdapter.getData(), getGson());
                String[] brand_is_all = getP().getBrands(brandAdapter.getData(), getGson());

                // For example, with "all visible" ticked all_clear is 1; with neither box ticked
                // it stays 3.
                int all_clear = 3;//1全部可见，2全部不可见，3部分选中
                if (cbAll.isChecked()) {
                    all_clear = 1;
                } else if (cbAllNo.isChecked()) {
                    all_clear = 2;
                }

                // The brand values are sent only when exactly two strings come back; otherwise
                // both go as null.
                if (brand_is_all != null && brand_is_all.length == 2) {
                    // goodsIds is sent as a JSON array; if it is still null, Gson writes the text
                    // null.
                    getP().save(mUserId, all_clear, classIds, brand_is_all[0], getGson().toJson(goodsIds), brand_is_all[1]);
                } else {
                    getP().save(mUserId, all_clear, classIds, null, getGson().toJson(goodsIds), null);
                }
                break;
            case R.id.iv_check:
                // Class select-all toggles its flag and sets every class to match; brands and
                // goods are left alone.
                isAllClass = !isAllClass;
                if (isAllClass) {
                    ivCheck.setImageResource(R.mipmap.bg_goods_all_sel);
                } else {
                    ivCheck.setImageResource(R.mipmap.bg_goods_all_no_sel);
                }

                List<UserClass> classList = classAdapter.getData();
                if (classList != null && classList.size() > 0) {
                    for (UserClass uc : classList) {
                        uc.is_rel = isAllClass ? 1 : 0;
                    }

                    ListUtils.notifyDataSetChanged(rcvClass, classAdapter);
                }
                break;
            // Brand select-all also sets goods select-all to the same value. It applies it to
            // allGoodsList, to the goods on screen and to goodsIds, then sets each brand's
            // is_all_no to 2 or 3 so the goods of any brand loaded later follow it.
            case R.id.iv_check_brand: //如果全选，所有品牌都设为2
                isAllBrand = !isAllBrand;
                if (isAllBrand) {
                    ivCheckBrand.setImageResource(R.mipmap.bg_goods_all_sel);
                    ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_sel);
                } else {
                    ivCheckBrand.setImageResource(R.mipmap.bg_goods_all_no_sel);
                    ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_no_sel);
                    cbAll.setChecked(false);
                }
                isAllGoods = isAllBrand;

                //所有brand都只能选中或取消了，并且所有商品也选中状态都跟着改变
                if (allGoodsList != null && allGoodsList.size() > 0) {
                    for (UserGoods data : allGoodsList) {
                        data.is_rel = isAllGoods ? 1 : 0;
                        if (goodsIds.contains(data.goods_id)) {//移除
                            if (data.is_rel != 1) {
                                goodsIds.remove(data.goods_id);
                            }
                        } else {
                            if (data.is_rel == 1) {
                                goodsIds.add(data.goods_id);
                            }
                        }
                    }
                }

                // The shown goods may be a different list from allGoodsList, so they and goodsIds
                // are updated separately.
                if (goodsIds == null) goodsIds = new ArrayList<>();
                List<UserGoods> currentGoods = goodsAdapter.getData();
                if (currentGoods != null && currentGoods.size() > 0) {
                    for (UserGoods goods : currentGoods) {
                        goods.is_rel = isAllGoods ? 1 : 0;
                        if (goodsIds.contains(goods.goods_id)) {//移除
                            if (goods.is_rel != 1) {
                                goodsIds.remove(goods.goods_id);
                            }
                        } else {
                            if (goods.is_rel == 1) {
                                goodsIds.add(goods.goods_id);
                            }
                        }
                    }

                    ListUtils.notifyDataSetChanged(rcvGoods, goodsAdapter);
                }

                List<BaseNode> allBrand = brandAdapter.getData();
                if (allBrand != null && allBrand.size() > 0) {
                    for (BaseNode node : allBrand) {
                        if (node instanceof UserBrand.TreeBean) {
                            UserBrand.TreeBean bean = (UserBrand.TreeBean) node;
                            bean.is_rel = isAllBrand ? 1 : 0;
                            bean.is_all_no = isAllBrand ? 2 : 3;
                        }
                    }
                    ListUtils.notifyDataSetChanged(rcvBrand, brandAdapter);
                }
                break;
            case R.id.iv_check_goods:
                // Goods select-all acts on the goods on screen and on the current brand only.
                // Turning it on ticks the brand and may complete brand select-all; turning it off
                // unticks the brand and clears brand select-all.
                isAllGoods = !isAllGoods;
                if (isAllGoods) {
                    ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_sel);
                } else {
                    ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_no_sel);
                }

                //当前品牌跟着选中或取消
                UserBrand.TreeBean currentBrand = brandAdapter.getCurrentBrand();
                if (currentBrand != null) {
                    if (isAllGoods) {
                        currentBrand.is_all_no = 2;
                        if (currentBrand.is_rel == 0) {//品牌选中
                            currentBrand.is_rel = 1;
                            ListUtils.notifyDataSetChanged(rcvBrand, brandAdapter);
                        }

                        checkBrand();
                    } else {
                        currentBrand.is_all_no = 0;
                        if (currentBrand.is_rel == 1) {
                            currentBrand.is_rel = 0;
                            ListUtils.notifyDataSetChanged(rcvBrand, brandAdapter);
                            //全选也要取消
                            isAllBrand = false;
                            ivCheckBrand.setImageResource(R.mipmap.bg_goods_all_no_sel);
                        }
                    }
                }

                // goodsIds gets the same add and remove rule as a single goods click, applied to
                // each shown goods.
                if (goodsIds == null) goodsIds = new ArrayList<>();
                List<UserGoods> goods = goodsAdapter.getData();
                if (goods != null && goods.size() > 0) {
                    for (UserGoods data : goods) {
                        data.is_rel = isAllGoods ? 1 : 0;
                        if (goodsIds.contains(data.goods_id)) {//移除
                            if (data.is_rel != 1) {
                                goodsIds.remove(data.goods_id);
                            }
                        } else {
                            if (data.is_rel == 1) {
                                goodsIds.add(data.goods_id);
                            }
                        }
                    }

                    ListUtils.notifyDataSetChanged(rcvGoods, goodsAdapter);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets all three select-all flags, but while goodsIds is null it changes nothing else, not
     * even the images. Otherwise goodsIds is emptied; with select true it is refilled from
     * allGoodsList and each item there is ticked.
     */
    public final void setAllCheck(boolean select) {
        isAllClass = isAllGoods = isAllBrand = select;
        //商品还没加载时不处理
        if (goodsIds != null) {
            goodsIds.clear();
            if (select) {//全选,清空，全部加入
                //商品
                if (allGoodsList != null) {
                    for (UserGoods data : allGoodsList) {
                        data.is_rel = 1;
                        goodsIds.add(data.goods_id);
                    }
                }

                ivCheck.setImageResource(R.mipmap.bg_goods_all_sel);
                ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_sel);
                ivCheckBrand.setImageResource(R.mipmap.bg_goods_all_sel);
            } else {//全部不选
                ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_no_sel);
                ivCheckBrand.setImageResource(R.mipmap.bg_goods_all_no_sel);
                ivCheck.setImageResource(R.mipmap.bg_goods_all_no_sel);
            }

            //品牌
            for (BaseNode node : brandAdapter.getData()) {
                if (node instanceof UserBrand.TreeBean) {
                    UserBrand.TreeBean bean = (UserBrand.TreeBean) node;
                    bean.is_rel = select ? 1 : 0;
                    bean.is_all_no = select ? 2 : 3;
                }
            }
            ListUtils.notifyDataSetChanged(rcvBrand, brandAdapter);

            //分类
            for (UserClass userClass : classAdapter.getData()) {
                userClass.is_rel = select ? 1 : 0;
            }
            ListUtils.notifyDataSetChanged(rcvClass, classAdapter);

            //商品
            for (UserGoods data : goodsAdapter.getData()) {
                data.is_rel = select ? 1 : 0;
            }
            ListUtils.notifyDataSetChanged(rcvGoods, goodsAdapter);
        }
    }

    public void setBrands(List<UserBrand.TreeBean> brands) {
        if (brandAdapter != null) {
            // Brands with is_all 1 get is_all_no 2, so their goods load fully ticked in setGoods.
            brandAdapter.setList(brands);

            //配置是否选中
            boolean selectAll = true;
            for (BaseNode node : brandAdapter.getData()) {
                if (node instanceof UserBrand.TreeBean) {
                    UserBrand.TreeBean bean = (UserBrand.TreeBean) node;
                    if (bean.is_all == 1) {
                        bean.is_all_no = 2;
                    }

                    if (bean.is_rel == 0) {
                        selectAll = false;
                    }
                }
            }
            isSetBrand = true;
            isAllBrand = selectAll;
            if (selectAll) {//品牌全选，图片也要选中
                ivCheckBrand.setImageResource(R.mipmap.bg_goods_all_sel);
            }

            checkIsAll();
        }
    }

    public final void checkIsAll() {
        // Runs after each of the four inputs arrives and acts only once all are in. Ticking a box
        // here fires its listener, so all_clear 1 runs setAllCheck(true) and overrides the item
        // states just loaded. The else branch only unticks, which the listeners ignore.
        if (isSetBrand && isSetClass && isSetGoods && allClear != null) {
            if (allClear.all_clear == 1) {//全部可见
                cbAll.setChecked(true);
            } else if (allClear.all_clear == 2) {//全部不可见
                cbAllNo.setChecked(true);
            }else {
                cbAll.setChecked(false);
                cbAllNo.setChecked(false);
            }
        }
    }

    public void setClass(List<UserClass> beans) {
        if (classAdapter != null) {
            classAdapter.setNewInstance(beans);

            //这里要判断全部选中，图片也要选中
            boolean selectAll = true;
            if (beans != null) {
                for (UserClass uc : beans) {
                    if (uc.is_rel == 0) {
                        selectAll = false;
                    }
                }
            }
            isAllClass = selectAll;

            if (selectAll) {
                ivCheck.setImageResource(R.mipmap.bg_goods_all_sel);
            }
            isSetClass = true;
            checkIsAll();
        }
    }

    /**
     * The full goods list from the brand id 0 reply, used by setAllCheck and by brand select-all
     * to reach goods not on screen.
     */
    public List<UserGoods> allGoodsList;//所有商品(用于点击图片全选)

    /**
     * Brand id 0 resets goodsIds from the server is_rel values, keeping the state of the goods on
     * screen, and never touches the adapter. For other ids, the goods list is stored in bean.goods
     * on first load only. is_all_no 2 or 3 then forces every item on or off, while 0 keeps the
     * server values.
     */
    public void setGoods(int brandId, List<UserGoods> goods, UserBrand.TreeBean bean) {
        if (brandId == 0) {
            goodsIds = new ArrayList<>();
            this.allGoodsList = goods;
            if (goods != null) {
                for (UserGoods userGoods : goods) {
                    if (userGoods.is_rel == 1) {
                        goodsIds.add(userGoods.goods_id);
                    }
                }
            }
            // Goods already on screen may have been ticked or unticked before this reply; they keep
            // the state shown.
            for (UserGoods shownGoods : goodsAdapter.getData()) {
                goodsIds.remove(shownGoods.goods_id);
                if (shownGoods.is_rel == 1) goodsIds.add(shownGoods.goods_id);
            }
            // Only the brand id 0 reply counts toward checkIsAll; other brand replies never set
            // this flag.
            isSetGoods = true;

            checkIsAll();
        } else {//商品选中，根据品牌的is_all_no，改变选中状态
            if (bean != null) {
                // Only the first list received for a brand is cached in bean.goods; later replies
                // leave it as it is.
                if (bean.goods == null) bean.goods = goods;
                if (bean.is_all_no > 0 && goods != null) {
                    // Any positive is_all_no other than 2 turns goods off. For example, a brand
                    // with is_all_no 3 loads with every goods at is_rel 0 and their ids removed
                    // from goodsIds.
                    boolean select = bean.is_all_no == 2 ? true : false;//是否全部选中
                    if (select) {
                        isAllGoods = true;
                        ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_sel);
                    } else {
                        isAllGoods = false;
                        ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_no_sel);
                    }

                    if (goodsIds == null) goodsIds = new ArrayList<>();
                    for (UserGoods g : goods) {
                        g.is_rel = select ? 1 : 0;
                        if (select) {
                            if (!goodsIds.contains(g.goods_id)) {
                                goodsIds.add(g.goods_id);
                            }
                        } else {
                            if (goodsIds.contains(g.goods_id)) {
                                goodsIds.remove(g.goods_id);
                            }
                        }
                    }
                } else {
                    // Mixed or unknown brand state keeps the server ticks and clears only the
                    // goods select-all image.
                    isAllGoods = false;
                    ivCheckGoods.setImageResource(R.mipmap.bg_goods_all_no_sel);
                }
            }

            // If the adapter already holds this same list object, a redraw is enough; otherwise
            // the adapter takes the new list, even when the bean is null.
            if (goodsAdapter.getData() == goods) {
                ListUtils.notifyDataSetChanged(rcvGoods, goodsAdapter);
            } else {
                goodsAdapter.setNewInstance(goods);
            }
        }
    }

    public Gson getGson() {
        // Created once from GsonFactory's singleton and reused for the save request.
        if (gson == null)
            gson = GsonFactory.getSingletonGson();
        return gson;
    }

    public void setAllClear(GoodsAllClear allClear) {
        // A null value is ignored, so checkIsAll keeps waiting for a real one.
        if (allClear != null) {
            this.allClear = allClear;
            checkIsAll();
        }
    }

}
