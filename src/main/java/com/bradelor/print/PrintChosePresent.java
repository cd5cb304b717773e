/*
 * Presenter for the print-selection screen: it loads the local default print setting and fetches
 * printable data for many document kinds from the server. Each result goes back to the
 * PrintChoseActivity view. loadPrintData is the entry point and turns a numeric source code into
 * one fetch method. Every fetch follows the same pattern. On a 200 result, the view's matching
 * fill or set method receives the data. A failed request goes to getFailInfo with the error. A
 * non-200 result shows the message and calls getFailInfo with null. Receipt headers are regrouped
 * in place by initData before the view sees them.
 */
package com.bradelor.print;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.cangku.bean.SearchBean;
import com.bradelor.carstorage.bean.SearchDataBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.greendao.PrintSettingBeanDao;
import com.bradelor.net.ApiPrintWork;
import com.bradelor.net.NetWork;
import com.bradelor.print.bean.ArrearsPrintBean;
import com.bradelor.print.bean.BillLossPrintBean;
import com.bradelor.print.bean.BuyerBean;
import com.bradelor.print.bean.CommissionPrintBean;
import com.bradelor.print.bean.CommissionSearchBean;
import com.bradelor.print.bean.DepotCheckPrintBean;
import com.bradelor.print.bean.DepotInOutBean;
import com.bradelor.print.bean.DeptPrintBean;
import com.bradelor.print.bean.DisplayPrintBean;
import com.bradelor.print.bean.PreDepositPrintBean;
import com.bradelor.print.bean.PreGoodsPrintBean;
import com.bradelor.print.bean.PrintDepotBean;
import com.bradelor.print.bean.PrintGoods;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.bean.SummaryByOrder;
import com.bradelor.print.bean.SuppArrearsPrintBean;
import com.bradelor.print.bean.TransferBean;
import com.bradelor.shop.bean.WxCode;
import com.bradelor.summary.ShowDialogEvent;
import com.bradelor.summary.bean.SummaryByMoney;
import com.bradelor.summary.bean.SummaryByShop;
import com.bradelor.summary.bean.SummaryGoodsBean;

import java.util.List;

public class PrintChosePresent extends XPresent<PrintChoseActivity> {
    // 获取当前默认的打印设置
    public void getPrintSetting(int shopId) {
        // Starts as null so that a failed unique lookup below falls through to the fallback
        // branch.
        PrintSettingBean printSettingBean = null;
        try {
            // The query filters on ShopId equal to 0, not on the shopId argument. uniqueOrThrow
            // throws when no row matches and also when more than one row does.
            printSettingBean = DaoManager.getInstance().getDaoSession()
                    .getPrintSettingBeanDao()
                    .queryBuilder()
                    .where(PrintSettingBeanDao.Properties.ShopId.eq(0))
                    .uniqueOrThrow();
        } catch (Exception e) {
            // The exception is only logged; printSettingBean stays null and the fallback below
            // supplies a bean.
            e.printStackTrace();
        }

        // Fallback when no unique shop-0 row exists. The view never receives null from this
        // method.
        if (printSettingBean == null) {
            // If any settings rows exist, only the paper width of the first loaded row is kept;
            // every other field stays at the new bean's defaults.
            if (DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao().count() > 0) {
                printSettingBean = new PrintSettingBean();
                // loadAll is only reached after count() reported at least one row, so get(0) has
                // an element.
                List<PrintSettingBean> datas = DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao().loadAll();
                printSettingBean.width = datas.get(0).width;
            } else {
                // With an empty table the view gets a bean holding only its constructor defaults.
                printSettingBean = new PrintSettingBean();
            }
        }

        // initPrintSetting always receives a non-null bean, whichever branch produced it.
        getV().initPrintSetting(printSettingBean);
    }

    /**
     * Routes on the numeric source code. be_id is the record id for most document prints (the
     * depot id for case 29), json carries search criteria for the summary, stock, depot-sum and
     * commission prints, and print_size and order_no are only used by the default receipt branch.
     */
    public void loadPrintData(int from, String json, int be_id, int print_size, String order_no, PrintSettingBean printSettingBean) {

        // Several codes share one fetch method, and any code not listed falls into the receipt
        // lookup at the bottom.
        switch (from) {
            case 8://商品盘点详情
                printCheck(be_id);
                break;
            case 10:
                // Gson returns null for null json, and getSummaryGoods then returns without
                // sending a request; the same holds for the three summary cases below.
                ShowDialogEvent goodsEvent = GsonFactory.getSingletonGson().fromJson(json, ShowDialogEvent.class);
                getSummaryGoods(goodsEvent);
                break;
            case 11:
                ShowDialogEvent shopEvent = GsonFactory.getSingletonGson().fromJson(json, ShowDialogEvent.class);
                getSummaryForShop(shopEvent);
                break;
            case 12:
                ShowDialogEvent moneyEvent = GsonFactory.getSingletonGson().fromJson(json, ShowDialogEvent.class);
                getSummaryForMoney(moneyEvent);
                break;
            case 13:
                ShowDialogEvent orderEvent = GsonFactory.getSingletonGson().fromJson(json, ShowDialogEvent.class);
                getSummaryForOrder(orderEvent);
                break;
            case 14://单据报损
                billLossPrint(be_id);
                break;
            // These codes fetch nothing; they only close the loading dialog.
            case 7:
            case 9:
            case 32:
                getV().dismissLoadingDialog();
                break;
            // The purchase fetch is the only one here that also sends the source code to the
            // server, so 15, 16 and 115 can return different content.
            case 15://采购单
            case 16:
            case 115:
                printPurchase(be_id, from);
                break;
            // Five codes share the transfer-document fetch with only the id passed on.
            case 17://调拨单
            case 18:
            case 21:
            case 22:
            case 30:
                printAllot(be_id);
                break;
            case 19:
            case 20:
                printDepotInOut(be_id);
                break;
            case 24://预付款进货
                printPreGoods(be_id);
                break;
            case 25://产品欠款
                printArrears(be_id);
                break;
            case 26://供应商欠款
                printSuppArrears(be_id);
                break;
            case 27://陈列费
                printDisplay(be_id);
                break;
            case 28://预存款
                printPreDeposit(be_id);
                break;
            case 29://库存调整
                // The stock print needs the classification, brand, keyword and goods ids from the
                // parsed json; a null parse skips the request entirely.
                SearchBean searchBean = GsonFactory.getSingletonGson().fromJson(json, SearchBean.class);
                if (searchBean != null) {
                    getPrintStock(be_id, searchBean.classId, searchBean.brandId, searchBean.keyword, searchBean.goodsId);
                }
                break;
            case 31:
                printCustArrears(be_id);
                break;
            case 23:
                printSumDepot(json);
                break;
            case 33:
                // The json holds the commission criteria; on a null parse nothing is requested and
                // the loading dialog is left as it is.
                CommissionSearchBean commissionSearchBean = GsonFactory.getSingletonGson().fromJson(json, CommissionSearchBean.class);
                if (commissionSearchBean != null) {
                    getCommissionPrint(commissionSearchBean.type, commissionSearchBean.userId, commissionSearchBean.startTime, commissionSearchBean.endTime);
                }
                break;
            default://用于获取打印小票数据
                // Receipt size is chosen here: print_size 0 or 10 sends size 2, and any other
                // value, for example 5, sends size 1.
                getPrintInfo(print_size == 0 || print_size == 10 ? 2 : 1, order_no, printSettingBean);
                break;
        }
    }

    public final void printSumDepot(String json) {
        // The json is parsed before the request and supplies the depot id, date range and keyword;
        // no null check is made on the result.
        SearchDataBean searchDataBean = GsonFactory.getSingletonGson().fromJson(json, SearchDataBean.class);
         com.bradelor.net.NetWork.depotTruckApplySumPrint(searchDataBean.stockId, searchDataBean.start, searchDataBean.end,
                 searchDataBean.keyword,
                new com.bradelor.commen.net.ApiSubscriber<NetResult<PrintDepotBean>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                    }

                    @Override
                    public void onNext(NetResult<PrintDepotBean> result) {
                        getV().dismissLoadingDialog();
                        // Only code 200 counts as success; any other code shows the server message
                        // and then reports failure with a null error.
                        if (result.code == 200) {
                            getV().setPrintDataForDepot(result.data);
                        } else {
                            getV().showMsg(result.message);
                            getV().getFailInfo(null);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * 获取订单详情
     */
    public void getPrintInfo(int size, String order_no, PrintSettingBean printSettingBean) {
        // The small-code flag comes from the print setting, with 0 sent when no setting is given.
        ApiPrintWork.getPrintHeader(size, order_no,
                printSettingBean != null ? printSettingBean.printSmlCode : 0,
                new ApiSubscriber<NetResult<PrintHeader>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                    }

                    @Override
                    public void onNext(NetResult<PrintHeader> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            // initData inserts group header rows into result.data in place, so
                            // setPrintData receives the regrouped lists.
                            initData(result.data);
                            getV().setPrintData(result.data);
                        } else {
                            getV().showMsg(result.message);
                            getV().getFailInfo(null);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Inserts a header row before each run of goods with the same goods_type in both goods lists
     * and stores the run length in the header's num. The lists are changed in place, and nothing
     * is returned.
     */
    public final void initData(PrintHeader bean) {
        if (bean == null) {
            return;
        }

        // Only consecutive items are grouped, so a type that appears again later gets a second
        // header.
        List<PrintGoods> list = bean.goods;
        //处理大标题
        if (list != null) {
            PrintGoods preGoodsBean = null;
            int index = 0;
            int start = 0;
            // list.size() is read on every pass because inserts grow the list during the loop.
            for (int i = 0; i < list.size(); i++) {
                PrintGoods goodsBean = list.get(i);

                // First item: a header carrying its type text is inserted at i, which pushes the
                // item to i+1. The next pass reads that same item again, compares it with itself
                // and counts it once.
                if (preGoodsBean == null) {
                    PrintGoods typeGoodsBean = new PrintGoods();
                    typeGoodsBean.goods_type_text = goodsBean.goods_type_text;

                    list.add(i, typeGoodsBean);

                    start = i;
                } else {
                    // Headers are never compared here because preGoodsBean is always set from a
                    // real item fetched before any insert.
                    if (goodsBean.goods_type == preGoodsBean.goods_type) {
                        // index ends equal to the run length because each run's first item is
                        // counted on its re-read. Trace for [A1, A2, B1]: a header Ha is inserted,
                        // then A1 and A2 raise index to 2.
                        index++;
                    } else {
                        //分类变化时，一个类型结束
                        PrintGoods prinGoodsBean = list.get(start);
                        // When the type changes, the finished run's length is written to the
                        // header at start; in the trace, Ha.num becomes 2.
                        prinGoodsBean.num = index;


                        PrintGoods typeGoodsBean = new PrintGoods();
                        typeGoodsBean.goods_type_text = goodsBean.goods_type_text;

                        // The new header takes position i, and the current item moves to i+1,
                        // where the next pass counts it as the first of the new run.
                        list.add(i, typeGoodsBean);

                        start = i;
                        index = 0;
                    }

                    // The last run has no type change after it, so its count is written when the
                    // final element is reached. In the trace the list becomes [Ha, A1, A2, Hb,
                    // B1], and Hb.num is 1.
                    if (i == list.size() - 1) {
                        PrintGoods prinGoodsBean = list.get(start);
                        prinGoodsBean.num = index;
                    }
                }
                // The item fetched this pass, not an inserted header, becomes the comparison base
                // for the next pass.
                preGoodsBean = goodsBean;
            }
        }

        // The goods_80 list gets exactly the same header grouping as the goods list above, handled
        // independently.
        List<PrintGoods> list80 = bean.goods_80;
        if (list80 != null) {
            PrintGoods preGoodsBean = null;
            int index = 0;
            int start = 0;

            for (int i = 0; i < list80.size(); i++) {
                PrintGoods goodsBean = list80.get(i);

                if (preGoodsBean == null) {
                    PrintGoods typeGoodsBean = new PrintGoods();
                    typeGoodsBean.goods_type_text = goodsBean.goods_type_text;

                    list80.add(i, typeGoodsBean);

                    start = i;
                } else {
                    if (goodsBean.goods_type == preGoodsBean.goods_type) {
                        index++;
                    } else {
                        //分类变化时，一个类型结束
                        PrintGoods prinGoodsBean = list80.get(start);
                        prinGoodsBean.num = index;


                        PrintGoods typeGoodsBean = new PrintGoods();
                        typeGoodsBean.goods_type_text = goodsBean.goods_type_text;

                        list80.add(i, typeGoodsBean);

                        start = i;
                        index = 0;
                    }

                    if (i == list80.size() - 1) {
                        PrintGoods prinGoodsBean = list80.get(start);
                        prinGoodsBean.num = index;
                    }
                }
                preGoodsBean = goodsBean;
            }
        }
    }

    public void getSummaryForShop(ShowDialogEvent showDialogEvent) {
        if (showDialogEvent == null)
            return;

        // The time-type setting is read from shared preferences on each call and defaults to "1"
        // when it was never stored.
        String sum_time_type = SharedPref.getInstance(getV().getApplicationContext()).getString("sum_time_type", "1");

        // Every filter from the event is passed to the server unchanged, together with the stored
        // time type and the event's own source code.
        ApiPrintWork.getSummaryByShopPrint(showDialogEvent.shopId,
                showDialogEvent.userids,
                showDialogEvent.startTime,
                showDialogEvent.endTime,
                showDialogEvent.bill_type,
                showDialogEvent.keyword_cust,
                showDialogEvent.keyword_goods,
                showDialogEvent.pay_status,
                showDialogEvent.bill_status,
                showDialogEvent.sale_type,
                showDialogEvent.order_class,
                sum_time_type,
                showDialogEvent.from,
                new ApiSubscriber<NetResult<SummaryByShop>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                    }

                    @Override
                    public void onNext(NetResult<SummaryByShop> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            getV().setSummaryForShop(result.data);
                        } else {
                            // Unlike the document prints, the summary prints show a failure
                            // message as a toast rather than through the view.
                            ToastUtils.showToast(result.message);
                            getV().getFailInfo(null);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    public void getSummaryForOrder(ShowDialogEvent showDialogEvent) {
        if (showDialogEvent == null) {
            return;
        }
        String sum_time_type = SharedPref.getInstance(getV().getApplicationContext()).getString("sum_time_type", "1");

        ApiPrintWork.getSummaryByOrderPrint(showDialogEvent.shopId,
                showDialogEvent.userids,
                showDialogEvent.startTime,
                showDialogEvent.endTime,
                showDialogEvent.bill_type,
                showDialogEvent.keyword_cust,
                showDialogEvent.keyword_goods,
                showDialogEvent.pay_status,
                showDialogEvent.bill_status,
                showDialogEvent.sale_type,
                showDialogEvent.order_class,
                sum_time_type,
                showDialogEvent.from,
                new ApiSubscriber<NetResult<SummaryByOrder>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                    }

                    @Override
                    public void onNext(NetResult<SummaryByOrder> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            getV().setSummaryForOrder(result.data);
                        } else {
                            ToastUtils.showToast(result.message);
                            getV().getFailInfo(null);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    public void getSummaryForMoney(ShowDialogEvent showDialogEvent) {
        if (showDialogEvent == null)
            return;

        String sum_time_type = SharedPref.getInstance(getV().getApplicationContext()).getString("sum_time_type", "1");

        ApiPrintWork.getSummaryByMoneyPrint(showDialogEvent.shopId,
                showDialogEvent.userids,
                showDialogEvent.startTime,
                showDialogEvent.endTime,
                showDialogEvent.bill_type,
                showDialogEvent.keyword_cust,
                showDialogEvent.keyword_goods,
                showDialogEvent.pay_status,
                showDialogEvent.bill_status,
                showDialogEvent.sale_type,
                showDialogEvent.order_class,
                sum_time_type,
                showDialogEvent.from,
                new ApiSubscriber<NetResult<SummaryByMoney>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                    }

                    @Override
                    public void onNext(NetResult<SummaryByMoney> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            getV().setSummaryForMoney(result.data);
                        } else {
                            ToastUtils.showToast(result.message);
                            getV().getFailInfo(null);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    public void getSummaryGoods(ShowDialogEvent showDialogEvent) {
        if (showDialogEvent == null) {
            return;
        }
        String sum_time_type = SharedPref.getInstance(getV().getApplicationContext()).getString("sum_time_type", "1");

        // Unlike the other three summaries, this request also sends the event's orderType.
        com.bradelor.net.NetWork.summaryGoodsSummary(showDialogEvent.shopId, showDialogEvent.userids, showDialogEvent.startTime,
                showDialogEvent.endTime, showDialogEvent.bill_type, showDialogEvent.keyword_cust, showDialogEvent.keyword_goods,
                showDialogEvent.pay_status, showDialogEvent.bill_status, showDialogEvent.sale_type, showDialogEvent.order_class,
                showDialogEvent.orderType, sum_time_type, showDialogEvent.from,
                new ApiSubscriber<NetResult<SummaryGoodsBean>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                    }

                    @Override
                    public void onNext(NetResult<SummaryGoodsBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            // Only the print_data part of the response is handed to the view.
                            getV().setSummaryForGoods(result.data.print_data);
                        } else {
                            ToastUtils.showToast(result.message);
                            getV().getFailInfo(null);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    //单据报损
    public void billLossPrint(int id) {
        // Each document print shows the loading dialog itself; the response handler closes it on
        // any server reply.
        getV().showLoadingDialog();
        ApiPrintWork.billLossPrint(id, new ApiSubscriber<NetResult<BillLossPrintBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);

            }

            @Override
            public void onNext(NetResult<BillLossPrintBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    BillLossPrintBean bean = result.data;
                    // A 200 reply with no data counts as failure; here no message is shown,
                    // whereas the other document prints also show the server message.
                    if (bean != null) {
                        getV().billLossInfo(bean);
                    } else {
                        getV().getFailInfo(null);
                    }
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    //采购单
    public void printPurchase(int id, int from) {
        getV().showLoadingDialog();
        // from is forwarded so the server can tell the purchase codes apart.
        ApiPrintWork.printPurchase(id, from, new ApiSubscriber<NetResult<BuyerBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<BuyerBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    BuyerBean bean = result.data;
                    if (bean != null) {
                        getV().fillBuyer(bean);
                    } else {
                        getV().showMsg(result.message);
                        getV().getFailInfo(null);
                    }
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    //调拨单
    public void printAllot(int id) {
        getV().showLoadingDialog();
        ApiPrintWork.printAllot(id, new ApiSubscriber<NetResult<TransferBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<TransferBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    TransferBean bean = result.data;
                    if (bean != null) {
                        getV().fillTransfer(bean);
                    } else {
                        getV().showMsg(result.message);
                        getV().getFailInfo(null);
                    }
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void printDepotInOut(int id) {
        getV().showLoadingDialog();
        ApiPrintWork.printDepotInOut(id, new ApiSubscriber<NetResult<DepotInOutBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<DepotInOutBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    DepotInOutBean bean = result.data;
                    if (bean != null) {
                        getV().fillDepotInOut(bean);
                    } else {
                        getV().showMsg(result.message);
                        getV().getFailInfo(null);
                    }
                } else {
                    // Here failure is reported before the message is shown; the order is reversed
                    // from the sibling methods.
                    getV().getFailInfo(null);
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void printPreGoods(int id) {
        getV().showLoadingDialog();
        ApiPrintWork.printPreGoods(id, new ApiSubscriber<NetResult<PreGoodsPrintBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<PreGoodsPrintBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    PreGoodsPrintBean bean = result.data;
                    if (bean != null) {
                        getV().fillPreGoods(bean);
                    } else {
                        getV().showMsg(result.message);
                        getV().getFailInfo(null);
                    }
                } else {
                    getV().getFailInfo(null);
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void printArrears(int id) {
        getV().showLoadingDialog();
        ApiPrintWork.printArrears(id, new ApiSubscriber<NetResult<ArrearsPrintBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<ArrearsPrintBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ArrearsPrintBean bean = result.data;
                    if (bean != null) {
                        getV().fillArrears(bean);
                    } else {
                        getV().showMsg(result.message);
                        getV().getFailInfo(null);
                    }
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void printCustArrears(int id) {
        getV().showLoadingDialog();
        // This request takes the view itself as its first argument, in addition to the id.
        com.bradelor.net.NetWork.getArrearsList(getV(), id, new ApiSubscriber<NetResult<DeptPrintBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<DeptPrintBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    DeptPrintBean bean = result.data;
                    if (bean != null) {
                        getV().fillCustArrears(bean);
                    } else {
                        getV().showMsg(result.message);
                        getV().getFailInfo(null);
                    }
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void printSuppArrears(int id) {
        getV().showLoadingDialog();
        ApiPrintWork.printSuppArrears(id, new ApiSubscriber<NetResult<SuppArrearsPrintBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<SuppArrearsPrintBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    SuppArrearsPrintBean bean = result.data;
                    if (bean != null) {
                        getV().fillSuppArrears(bean);
                    } else {
                        getV().showMsg(result.message);
                        getV().getFailInfo(null);
                    }
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void printDisplay(int id) {
        getV().showLoadingDialog();
        ApiPrintWork.printDisplay(id, new ApiSubscriber<NetResult<DisplayPrintBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<DisplayPrintBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    DisplayPrintBean bean = result.data;
                    if (bean != null) {
                        getV().fillDisplay(bean);
                    } else {
                        getV().showMsg(result.message);
                        getV().getFailInfo(null);
                    }
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void printPreDeposit(int id) {
        getV().showLoadingDialog();
        ApiPrintWork.printPreDeposit(id, new ApiSubscriber<NetResult<PreDepositPrintBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<PreDepositPrintBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    PreDepositPrintBean bean = result.data;
                    if (bean != null) {
                        getV().fillPreDeposit(bean);
                    } else {
                        getV().showMsg(result.message);
                        getV().getFailInfo(null);
                    }
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    //商品盘点
    public void printCheck(int id) {
        getV().showLoadingDialog();
        ApiPrintWork.printCheck(id, new ApiSubscriber<NetResult<DepotCheckPrintBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<DepotCheckPrintBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    DepotCheckPrintBean bean = result.data;
                    if (bean != null) {
                        getV().fillDepotCheck(bean);
                    } else {
                        getV().showMsg(result.message);
                        getV().getFailInfo(null);
                    }
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    // 获取库存调整打印内容
    public void getPrintStock(int depot_id, int classification, int brand, String key, String goods_ids) {
        // No loading dialog is shown here, but the success handler below still dismisses one.
        NetWork.getPrintStorage(depot_id, classification, brand, key, goods_ids, new ApiSubscriber<NetResult<PrintHeader>>() {

            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<PrintHeader> result) {
                // The stock result goes to setPrintData without the initData regrouping used for
                // receipts.
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().setPrintData(result.data);
                } else {
                    getV().showMsg(result.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getShopCodeImage() {
        // Request failures are ignored, so the shop code image stays unset when the request fails.
        NetWork.getWxCodeImage("", 1, new ApiSubscriber<NetResult<WxCode>>() {
            @Override
            public void onFail(NetError e) {
            }

            @Override
            public void onNext(NetResult<WxCode> result) {
                // The URL is set only when the code is 200 and data is present; other replies are
                // dropped silently.
                if (result.code == 200 && result.data != null) {
                    getV().setShopCodeUrl(result.data.code_url);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Unlike the other fetches, this one judges success with isSuccess() instead of comparing the
     * code with 200.
     */
    public void getCommissionPrint(int type, String userId, String start_time, String end_time) {
        getV().showLoadingDialog();
        NetWork.getCommissionPrint(type, userId, start_time, end_time, new ApiSubscriber<NetResult<CommissionPrintBean>>() {
            @Override
            public void onFail(NetError e) {
                // The dialog is closed before reporting the error, since this method opened it
                // itself.
                getV().dismissLoadingDialog();
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<CommissionPrintBean> result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    getV().setCommissionPrintData(result.data);
                } else {
                    // A non-success reply only shows a toast; getFailInfo is not called, so the
                    // view's failure handling does not run.
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
