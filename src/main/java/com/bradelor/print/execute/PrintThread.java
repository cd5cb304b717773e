/*
 * Runs one print job on its own thread. The constructor maps a numeric document type to an
 * IPrintExecute implementation and casts the generic data to the bean that implementation takes.
 * Optional bitmaps are attached through chained setters before start. run() prints the configured
 * number of copies, recycles the trailing and signature bitmaps, and then notifies the listener.
 * Null data, or a type the chosen constructor does not handle, leaves no executor, so run only
 * frees the bitmaps and reports completion.
 */
package com.bradelor.print.execute;

import android.graphics.Bitmap;

import com.bradelor.print.bean.ArrearsPrintBean;
import com.bradelor.print.bean.BillLossPrintBean;
import com.bradelor.print.bean.BuyerBean;
import com.bradelor.print.bean.CommissionPrintBean;
import com.bradelor.print.bean.DepotCheckPrintBean;
import com.bradelor.print.bean.DepotInOutBean;
import com.bradelor.print.bean.DeptPrintBean;
import com.bradelor.print.bean.DisplayPrintBean;
import com.bradelor.print.bean.OrderSettlePrintBean;
import com.bradelor.print.bean.PreDepositPrintBean;
import com.bradelor.print.bean.PreGoodsPrintBean;
import com.bradelor.print.bean.PreOrderArrivalPrintBean;
import com.bradelor.print.bean.PrintDepotBean;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.bean.SummaryEvent;
import com.bradelor.print.bean.SuppArrearsPrintBean;
import com.bradelor.print.bean.TransferBean;
import com.bradelor.print.impl.PrintArrears;
import com.bradelor.print.impl.PrintBillLoss;
import com.bradelor.print.impl.PrintBuyerOrder;
import com.bradelor.print.impl.PrintCommission;
import com.bradelor.print.impl.PrintCustArrears;
import com.bradelor.print.impl.PrintDepotCheck;
import com.bradelor.print.impl.PrintDepotInOut;
import com.bradelor.print.impl.PrintDisplay;
import com.bradelor.print.impl.PrintOrderSettlement;
import com.bradelor.print.impl.PrintPreDeposit;
import com.bradelor.print.impl.PrintPreGoods;
import com.bradelor.print.impl.PrintPreOrderArrival;
import com.bradelor.print.impl.PrintRealStock;
import com.bradelor.print.impl.PrintSaleOrder;
import com.bradelor.print.impl.PrintSum;
import com.bradelor.print.impl.PrintSumDepot;
import com.bradelor.print.impl.PrintSumGoods;
import com.bradelor.print.impl.PrintSumMoney;
import com.bradelor.print.impl.PrintSumOrder;
import com.bradelor.print.impl.PrintSumShop;
import com.bradelor.print.impl.PrintSuppArrears;
import com.bradelor.print.impl.PrintTransferOrder;
import com.bradelor.summary.bean.SummaryByMoney;
import com.bradelor.summary.bean.SummaryByShop;
import com.bradelor.summary.bean.SummaryGoodsBean;

/**
 * T is unchecked; the constructor casts data to the bean its type needs, so a mismatched pair
 * fails with ClassCastException when the thread is built, not when it runs.
 */
public class PrintThread<T> extends Thread{
    /**
     * Stays null when data was null or the type was not handled; run checks this before printing
     * anything.
     */
    public IPrintExecute mExecute;
    /**
     * Copied from setting.printNum; zero or a negative value prints no copies, but run still
     * sleeps and reports completion.
     */
    public int mPrintNum; // 打印联数
    public IPrintListener printListener;
    /**
     * Printed after each copy's body when non-null, then recycled in destroyBitmap, so the caller
     * must not reuse it after the job.
     */
    public Bitmap bitmap;
    /**
     * Also handed to the executor; it is kept here so that destroyBitmap can recycle it.
     */
    public Bitmap signBitmap;
    /**
     * The setters return this, so a job can be built and started in one chained expression.
     */
    public PrintThread setBitmap(Bitmap bitmap){
        this.bitmap=bitmap;
        return this;
    }
    /**
     * Forwarded only when an executor exists; without one the bitmap is still kept here and
     * recycled at the end.
     */
    public PrintThread setSinBitmap(Bitmap bitmap){
        this.signBitmap=bitmap;
        if (mExecute!=null){
            mExecute.setSignBitmap(bitmap);
        }
        return this;
    }
    /**
     * Not kept on the thread, so destroyBitmap never recycles it; with no executor the image is
     * dropped.
     */
    public PrintThread setShopCodeImage(Bitmap bitmap){
        if (mExecute!=null){
            mExecute.setShopCodeImage(bitmap);
        }
        return this;
    }

    /**
     * Handles only type 33 and passes commisType through; any other type leaves mExecute null.
     */
    public PrintThread(int type, PrintSettingBean setting, T data,int commisType) {
        this.mPrintNum=setting.printNum;
        switch(type){
            case 33://提成
                if (data!=null)
                mExecute=new PrintCommission(setting, (CommissionPrintBean) data,commisType);
                break;
        }
    }

    /**
     * Each case builds an executor only when data is non-null. Any type without its own case falls
     * to the default sale-order printer with PrintHeader data.
     */
    public PrintThread(int type, PrintSettingBean setting, T data) {
        this.mPrintNum=setting.printNum;
        switch(type){
            case 115://采购订单
            case 15://采购入库
            case 16://采购退货单
                if (data!=null)
                    mExecute=new PrintBuyerOrder(setting, (BuyerBean) data);
                break;
            // Types 17, 18, 21, 22 and 30 all share the transfer printer and its TransferBean
            // data.
            case 17:
                if (data!=null)
                    mExecute=new PrintTransferOrder(setting, (TransferBean) data);
                break;
            case 9://发货汇总
                if (data!=null)
                    mExecute=new PrintSum(setting, (SummaryEvent) data);
                break;
            case 10://发货汇总
                if (data!=null)
                    mExecute=new PrintSumGoods(setting, (SummaryGoodsBean.PrintData) data);
                break;
            case 21://盘点单
                if (data!=null)
                    mExecute=new PrintTransferOrder(setting, (TransferBean) data);
                break;
            case 18://转仓单
            case 22:
            case 30://领用单
                if (data!=null)
                    mExecute=new PrintTransferOrder(setting, (TransferBean) data);
                break;
            case 19://出仓单
            case 20://入仓单
                if (data!=null)
                    mExecute=new PrintDepotInOut(setting, (DepotInOutBean) data);
                break;
            case 23://仓库汇总
                if (data!=null)
                    mExecute=new PrintSumDepot(setting, (PrintDepotBean) data);
                break;
            case 11://客户汇总
                if (data!=null)
                    mExecute=new PrintSumShop(setting, (SummaryByShop.PrintDataBean) data);
                break;
            case 12://业务员汇总
                if (data!=null)
                    mExecute=new PrintSumMoney(setting, (SummaryByMoney.PrintDataBean) data);
                break;
            case 13://下单汇总
                if (data!=null)
                    mExecute=new PrintSumOrder(setting, (PrintHeader) data);
                break;
            case 24://预定
                if (data!=null)
                    mExecute=new PrintPreGoods(setting, (PreGoodsPrintBean) data);
                break;
            case 27://陈列订单
                if (data!=null)
                    mExecute=new PrintDisplay(setting, (DisplayPrintBean) data);
                break;
            case 28://预存金
                if (data!=null)
                    mExecute=new PrintPreDeposit(setting, (PreDepositPrintBean) data);
                break;
            case 14://报损单
                if (data!=null)
                    mExecute=new PrintBillLoss(setting, (BillLossPrintBean) data);
                break;
            case 25://客户欠款
                if (data!=null)
                    mExecute=new PrintArrears(setting, (ArrearsPrintBean) data);
                break;
            case 31://客户欠款
                if (data!=null)
                    mExecute=new PrintCustArrears(setting, (DeptPrintBean) data);
                break;
            case 26://供应商欠款
                if (data!=null)
                    mExecute=new PrintSuppArrears(setting, (SuppArrearsPrintBean) data);
                break;
            case 29://实物盘点单
                if (data!=null)
                    mExecute=new PrintRealStock(setting, (PrintHeader) data);
                break;
            case 32://预排单到货
                if (data!=null)
                    mExecute=new PrintPreOrderArrival(setting, (PreOrderArrivalPrintBean) data);
                break;
            case 8://盘点汇总
                if (data!=null)
                    mExecute=new PrintDepotCheck(setting, (DepotCheckPrintBean) data);
                break;
            case 7://结算
                if (data!=null)
                    mExecute=new PrintOrderSettlement(setting, (OrderSettlePrintBean) data);
                break;
            // Here the commission variant is fixed at 1; the four-argument constructor lets the
            // caller choose it.
            case 33://提成
                if (data!=null)
                    mExecute=new PrintCommission(setting, (CommissionPrintBean) data,1);
                break;
            // This branch catches every unlisted type, so wrong type numbers surface as a cast
            // failure unless the data happens to be a PrintHeader.
            default:
                if (data!=null)
                    mExecute=new PrintSaleOrder(setting, (PrintHeader) data);
        }
    }


    @Override
    public void run() {
        // Without an executor nothing is printed; the bitmaps are freed and the listener is told.
        if (mExecute == null) {
            destroyBitmap();
            if (printListener!=null)
                printListener.printFinish();
            return;
        }
        try {
            // Each copy is a full cycle: initialize, body, optional bitmap, trailing line feeds,
            // then clearData before the next copy starts.
            for (int i = 0; i < mPrintNum; i++) {
                mExecute.initialize();
                mExecute.print();
                if (bitmap!=null)
                    mExecute.printBitmap(bitmap);
                mExecute.printAuth(bitmap!=null);
                mExecute.clearData();
            }
            // Runs once, after all copies, and delays the finish callback by one second.
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The bitmaps are recycled whether printing succeeded or not.
            destroyBitmap();
        }
        // Called on this worker thread, never on the UI thread.
        if (printListener!=null)
            printListener.printFinish();
    }

    /**
     * Each field is nulled after recycling, so a second call does nothing. Any exception from
     * recycle is swallowed.
     */
    public final void destroyBitmap() {
        try{
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (signBitmap != null) {
            signBitmap.recycle();
            signBitmap = null;
        }}catch (Exception e){}
    }

    /**
     * Optional; without a listener the job finishes silently.
     */
    public PrintThread setPrintListener(IPrintListener printListener) {
        this.printListener = printListener;
        return this;
    }
}
