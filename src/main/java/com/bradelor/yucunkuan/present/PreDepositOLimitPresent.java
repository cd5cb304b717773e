/*
 * Serves PreDepositOLimitFragment in two ways. It fetches the brand tree and marks the brands
 * already listed in an order detail before the tree is handed to the view's dialog. It also sends
 * the same preDepositCheck request as the list presenter. Its failure handling does not go through
 * getFailInfo: errors are shown from the error's message, either via the view or via a toast.
 */
package com.bradelor.yucunkuan.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.fragment.PreDepositOLimitFragment;

import java.util.ArrayList;
import java.util.List;

public class PreDepositOLimitPresent extends XPresent<PreDepositOLimitFragment> {
    /**
     * detailBean may be null, in which case no brand is marked. The tree is annotated by
     * initBrands before fillDialogBrand runs, so the dialog receives the marked rows.
     */
    public void getGoodsBrands(PreDepositOrderDetailBean detailBean) {
        getV().showLoadingDialog();
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                // A failure shows the error's localized message directly rather than going through
                // a getFailInfo handler.
                getV().dismissLoadingDialog();
                getV().showMsg(error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<BrandBean> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    if (data.data != null) {
                        ArrayList<GoodsBrand> rows = data.data.rows;
                        List<PreDepositOrderDetailBean.BrandListBean> list = detailBean == null ? null : detailBean.brand_list;
                        initBrands(rows, 0, list);
                        getV().fillDialogBrand(rows);
                    }
                } else {
                    getV().showMsg(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Walks the brand tree depth first, setting level to the depth (0 for top brands, 1 for their
     * sub-brands, and so on) and copying id into brand_id. A brand whose id equals a brand_id in
     * list gets isChosed set to true. The flag is never set back to false here, so a mark made
     * earlier stays.
     */
    public final void initBrands(ArrayList<GoodsBrand> rows, int level, List<PreDepositOrderDetailBean.BrandListBean> list) {
        if (rows == null) return;
        for (GoodsBrand brand : rows) {
            if (list != null && list.size() > 0) {
                for (PreDepositOrderDetailBean.BrandListBean brandListBean : list) {
                    if (brandListBean.brand_id.equals(brand.id)) {
                        brand.isChosed = true;
                    }
                }
            }

            brand.brand_id = brand.id;
            brand.level = level;
            // setSub is called before sub is read, so the recursion follows whatever setSub leaves
            // in sub.
            brand.setSub();
            if (brand.sub != null) {
                initBrands(brand.sub, level + 1, list);
            }
        }

    }

    public void preDepositCheck(int id, int status, int type) {
        getV().showLoadingDialog();
        NetWork.preDepositCheck(id, status, type, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                // Errors here are shown as a toast instead of through the view.
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onNext(NetResult data) {
                getV().dismissLoadingDialog();
                getV().showMsg(data.message);
                if (data.code == 200) {
                    getV().checkOk();
                }
            }
        }, getV().bindToLifecycle());
    }
}
