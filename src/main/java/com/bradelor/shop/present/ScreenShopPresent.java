/*
 * Chooses which filter options the shop screening fragment shows, based on a type code. Most types
 * ask the view to build its own list, while type 3 builds the sales-information options here.
 */
package com.bradelor.shop.present;

import com.bradelor.commen.mvp.XPresent;
import com.bradelor.shop.activity.ScreenShopFragment;
import com.bradelor.shop.bean.BaseBean;

import java.util.ArrayList;

public class ScreenShopPresent extends XPresent<ScreenShopFragment> {

    public void initData(int type) {

        // A type outside 1 to 5 matches no case, so no view method is called.
        switch (type) {
            case 1:
                getV().initSaleArea();
                break;
            case 2:
                getV().initChannel();
                break;
            case 3:
                // Each option pairs a label with an int passed to BaseBean. Most "has" labels
                // carry 1 and their "has no" partners carry 0, but the debt pair carries 9 and 12.
                ArrayList<BaseBean> baseBeans = new ArrayList<>();
                baseBeans.add(new BaseBean("有销售记录",1));
                baseBeans.add(new BaseBean("无销售记录",0));
                baseBeans.add(new BaseBean("有预存款余额",1));
                baseBeans.add(new BaseBean("无预存款余额",0));
                baseBeans.add(new BaseBean("有预存货",1));
                baseBeans.add(new BaseBean("无预存货",0));
                baseBeans.add(new BaseBean("有陈列合同",1));
                baseBeans.add(new BaseBean("无陈列合同",0));
                baseBeans.add(new BaseBean("有欠款",9));
                baseBeans.add(new BaseBean("无欠款",12));
                baseBeans.add(new BaseBean("已参加累计促销",1));
                baseBeans.add(new BaseBean("无累计促销",0));
                baseBeans.add(new BaseBean("有未结算费用",1));
                getV().initSaleInfo(baseBeans);
                break;
            case 4:
                getV().initLines();
                break;
            case 5:
                getV().initStaff();
                break;
        }

    }

}
