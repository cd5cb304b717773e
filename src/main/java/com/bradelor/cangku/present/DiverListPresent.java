/*
 * Presenter behind CarDetailActivity that issues four kinds of NetWork request: fetching a list of
 * CarBean records, adding a car, updating a car and loading one CangKubean by id. Every method
 * follows the same order: show the loading dialog on the view, start the call with an
 * ApiSubscriber that routes failures to getFailInfo and results to a view callback, and bind the
 * call to the view through bindToLifecycle. The presenter keeps no fields of its own, so each call
 * depends only on its arguments and the current view.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.CarDetailActivity;
import com.bradelor.cangku.bean.CangKubean;
import com.bradelor.cangku.bean.CarBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class DiverListPresent extends XPresent<CarDetailActivity> {
    /**
     * Requests the CarBean list. The result goes to getDiverListSuccessInfo with no result code
     * checked here.
     */
    public void getDiver() {
        getV().showLoadingDialog();
        NetWork.getDiverList( new ApiSubscriber<NetResult<ArrayList<CarBean>>>(){

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult result) {
                getV().getDiverListSuccessInfo(result);
            }
        }, getV().bindToLifecycle());

    }
    /**
     * Forwards the nine form values to NetWork.addCar in the order they are received; status is
     * the only int among them. The reply is given to getAddDiverSuccessInfo without inspection.
     */
    public void addCar(String name,String phone,String number,String license_num,String carLeno,
                       String book_time,String start_use,String note,int status) {
        getV().showLoadingDialog();
        NetWork.addCar(name,phone,number,license_num,carLeno, book_time,start_use,note,status, new ApiSubscriber<NetResult>(){

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult result) {
                getV().getAddDiverSuccessInfo(result);
            }
        }, getV().bindToLifecycle());

    }

    /**
     * Same sequence as addCar with the record id placed first. Its reply goes to the same
     * getAddDiverSuccessInfo callback, so that callback alone does not reveal whether an add or an
     * update produced it.
     */
    public void updateCar(String id,String name,String phone,String number,String license_num,String carLeno,
                          String book_time,String start_use,String note,int status) {
        getV().showLoadingDialog();
        NetWork.updateCar(id,name,phone,number,license_num,carLeno, book_time,start_use,note,status, new ApiSubscriber<NetResult>(){

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult result) {
                getV().getAddDiverSuccessInfo(result);
            }
        }, getV().bindToLifecycle());

    }

    /**
     * Loads a single CangKubean by id. Unlike the other methods here, onNext is typed
     * NetResult<CangKubean>, so cangKuDetailSuccessInfo receives typed data.
     */
    public void cangKuDetail(String id) {
        getV().showLoadingDialog();
        NetWork.getCangDetail(id,new ApiSubscriber<NetResult<CangKubean>>(){

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<CangKubean> result) {
                getV().cangKuDetailSuccessInfo(result);
            }
        }, getV().bindToLifecycle());

    }

}
