/*
 * Drives the profit-by-brand or profit-by-class screen. It loads filter options (staff, brand
 * tree, classes and a fixed list of order types) and hands them to the fragment. It then fetches
 * the brand or class report and turns its rows into pie chart slices. The getXxxIds helpers turn
 * the items chosen in the fragment into comma-separated id strings, where "0" stands for all.
 * Every network call is bound to the fragment's lifecycle, and results reach the view through
 * getV().
 */
package com.bradelor.profit.present;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.github.mikephil.charting.data.PieEntry;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.net.NetWork;
import com.bradelor.profit.bean.OrderType;
import com.bradelor.profit.bean.ProfitBrandBean;
import com.bradelor.profit.ui.ProfitBrandFragment;
import com.bradelor.transfer.bean.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProfitBrandPresent extends XPresent<ProfitBrandFragment>
{
    /**
     * Shows a loading dialog that onComplete dismisses. Only a result with code 200 reaches the
     * view.
     */
    public void getStaffList(String keyword)
    {
        getV().showLoadingDialog();
        NetWork.getPsUserList(new ApiSubscriber<NetResult<ArrayList<User>>>()
        {
            @Override
            public void onFail(NetError e)
            {
                // The view may already be detached when the request fails, so it is checked before
                // use.
                if (getV() != null)
                {
                    getV().getFailInfo(e);
                }
            }

            @Override
            public void onNext(NetResult<ArrayList<User>> t)
            {
                if (t.code == 200)
                {
                    getV().initStaffList(t.data);
                }
            }

            @Override
            public void onComplete()
            {
                super.onComplete();
                if (getV() != null)
                    getV().dismissLoadingDialog();
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads the brand tree and sets level and brand_id on every node. It then puts a synthetic
     * "全部品牌" entry with id 0 at index 0. getBrandIds treats a chosen first entry as select-all.
     */
    public void getBrands()
    {
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>()
        {
            @Override
            public void onFail(NetError error)
            {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BrandBean> result)
            {
                if (result.code == 200 && result.data != null)
                {
                    ArrayList<GoodsBrand> list = result.data.rows;
                    if (list == null)
                        list = new ArrayList<>();

                    // This runs before the synthetic entry is inserted, so that entry gets no
                    // level, brand_id or setSub call.
                    initBrands(list, 0);

                    GoodsBrand bean = new GoodsBrand();
                    bean.id = "0";
                    bean.brand_name = "全部品牌";
                    list.add(0, bean);

                    getV().initBrands(list);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Walks the tree depth-first. Top brands get level 0, their sub-brands level 1, and so on.
     * setSub is called before bean.sub is checked, so recursion follows whatever sub holds after
     * that call.
     */
    public void initBrands(ArrayList<GoodsBrand> list, int level)
    {
        if (list == null)
            return;
        for (GoodsBrand bean : list)
        {
            bean.brand_id = bean.id;
            bean.level = level;
            bean.setSub();
            if (bean.sub != null)
                initBrands(bean.sub, level + 1);
        }
    }

    public void getClassList()
    {
        NetWork.getGoodsClass(new ApiSubscriber<NetResult<ArrayList<GoodsClass>>>()
        {
            @Override
            public void onFail(NetError error)
            {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsClass>> result)
            {
                // Only code 200 is passed on, and result.data is handed over as it is, possibly
                // null.
                if (result.code == 200)
                    getV().initClass(result.data);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Builds the list locally, without a request, and hands it to the view at once.
     */
    public void getOrderType()
    {
        ArrayList<OrderType> list = new ArrayList<>();
        list.add(new OrderType("仅统计销售单", 1));
        list.add(new OrderType("仅统计已结清销售单", 2));
        list.add(new OrderType("包含未到货预订单", 3));
        getV().initOrderType(list);
    }

    /**
     * NetWork.getProfitBrand takes select_brand before type, the reverse of this method's
     * parameter order. result.data goes to initData without a code check, and initData accepts
     * null.
     */
    public void getProfitBrand(String begin_time, String end_time, String staff_id, String type, String select_brand, int page)
    {
        NetWork.getProfitBrand(begin_time, end_time, staff_id, select_brand, type, page
                , new ApiSubscriber<NetResult<ProfitBrandBean>>()
                {
                    @Override
                    public void onFail(NetError error)
                    {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<ProfitBrandBean> result)
                    {
                        initData(result.data, 1);
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Does the same as getProfitBrand but for classes. It passes type 2 to initData, so slices are
     * labelled with class_name.
     */
    public void getProfitClass(String begin_time, String end_time, String staff_id, String type
            , String select_brand, int page)
    {
        NetWork.getProfitClass(begin_time, end_time, staff_id, select_brand, type, page
                , new ApiSubscriber<NetResult<ProfitBrandBean>>()
                {
                    @Override
                    public void onFail(NetError error)
                    {
                    }

                    @Override
                    public void onNext(NetResult<ProfitBrandBean> result)
                    {
                        initData(result.data, 2);
                    }
                }, getV().bindToLifecycle());
    }

    //type=1品牌，2类别
    public final void initData(ProfitBrandBean data, int type)
    {
        // Numbers each row, then turns each row's percentage share (bfb) into pie slices. A row
        // gets its own slice, labelled with its name followed by its profit, when its share is
        // above 5, or when the share is positive and there are at most two rows. All other rows
        // are pooled into one slice.
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        float excessBfb = 0;//其他
        int excessCount = 0;//其他数量
        int excessIndex = 0;//其他位置
        BigDecimal excess = BigDecimal.ZERO;//其他利润
        if (data != null && data.list != null && data.list.size() > 0)
        {
            List<ProfitBrandBean.ListBean> list = data.list;
            int size = list.size();
            for (int i = 0; i < size; i++)
            {
                ProfitBrandBean.ListBean info = list.get(i);
                info.sort = i + 1;
                float rate = StringUtils.toFloat(info.bfb);
                // For example, shares 60, 30, 4, 3 and 3 give two slices of their own, and the
                // last three pool into a share of 10. With only two rows, shares 3 and 0 put 3 in
                // its own slice and pool the 0.
                if (rate > 5 || (size <= 2 && rate > 0))//小于5%的设为其他
                {
                    if (type == 1)
                        pieEntries.add(new PieEntry(rate, info.brand_name + info.profit_money));
                    else
                        pieEntries.add(new PieEntry(rate, info.class_name + info.profit_money));
                } else
                {
                    excessBfb += rate;
                    excessCount++;
                    excessIndex = i;
                    excess = BigDecimalUtil.add(excess, info.profit_money);
                }
            }
            // The pooled slice is added only when the pooled profit sum is above zero. Small rows
            // whose profits add up to zero or less get no slice, whatever their shares.
            if (BigDecimalUtil.compare(excess, BigDecimal.ZERO) > 0)
            {
                // When exactly one row was pooled, excessIndex points at that row, so it keeps its
                // own name instead of the "其他" label.
                if (excessCount == 1)
                {
                    ProfitBrandBean.ListBean info = list.get(excessIndex);
                    if (type == 1)
                        pieEntries.add(new PieEntry(excessBfb, info.brand_name + info.profit_money));
                    else
                        pieEntries.add(new PieEntry(excessBfb, info.class_name + info.profit_money));
                } else
                    pieEntries.add(new PieEntry(excessBfb, "其他" + BigDecimalUtil.toString(excess)));
            }
        }
        // This runs even for null or empty data, in which case the view gets an empty slice list.
        getV().fillInfo(data, pieEntries);
    }

    /**
     * Joins the user_id of every chosen staff member with commas. If the first entry is chosen, it
     * means select-all and the method returns "0" at once.
     */
    public String getStaffIds(ArrayList<User> staffs)
    {
        StringBuilder staffId = new StringBuilder();
        if (staffs != null && staffs.size() > 0)
        {
            if (staffs.get(0).isChosed)//全选
                return "0";
            for (User bean : staffs)
            {
                if (bean.isChosed)
                {
                    staffId.append(bean.user_id);
                    staffId.append(",");
                }
            }
        }
        return getString(staffId);
    }

    /**
     * Drops the trailing comma, then a leading "0," entry. For example, "0,5,7," becomes "0,5,7"
     * and then "5,7". An empty builder, meaning nothing chosen, yields "0". The builder passed in
     * is modified.
     */
    public final String getString(StringBuilder id)
    {
        if (id.length() > 0)
        {
            String result = id.deleteCharAt(id.length() - 1).toString();
            return result.startsWith("0,") ? result.substring(2) : result;
        } else
            return "0";
    }

    /**
     * The first node is cast to GoodsBrand unconditionally, so the list must start with a
     * GoodsBrand, such as the all-brands entry from getBrands. Later nodes of any other type are
     * skipped.
     */
    public String getBrandIds(List<BaseNode> brands)
    {
        StringBuilder brand_id = new StringBuilder();
        if (brands != null && brands.size() > 0)
        {
            if (((GoodsBrand) brands.get(0)).isChosed)//全选
                return "0";
            for (BaseNode node : brands)
            {
                if (node instanceof GoodsBrand)
                {
                    GoodsBrand bean = (GoodsBrand) node;
                    if (bean.isChosed)
                    {
                        brand_id.append(bean.id);
                        brand_id.append(",");
                    }
                }
            }
        }
        return getString(brand_id);
    }

    /**
     * Appends class_id, not an id field, for each chosen class. The first-entry select-all rule
     * and the getString trimming apply as for staff and brands.
     */
    public String getClassId(ArrayList<GoodsClass> classes)
    {
        StringBuilder class_id = new StringBuilder();
        if (classes != null && classes.size() > 0)
        {
            if (classes.get(0).isChosed)//全选
                return "0";
            for (GoodsClass bean : classes)
            {
                if (bean.isChosed)
                {
                    class_id.append(bean.class_id);
                    class_id.append(",");
                }
            }
        }
        return getString(class_id);
    }

}
