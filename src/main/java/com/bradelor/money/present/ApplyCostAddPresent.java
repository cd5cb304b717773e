/*
 * Presenter for the cost application form: it loads income or expense subject lists, validates the
 * form, uploads attached files to OSS, turns the upload results into a JSON image list and submits
 * the application. With files attached, the order is validate, upload, build the image JSON, then
 * addApply, which validates again before sending. Without files, addApply is called directly with
 * no image list.
 */
package com.bradelor.money.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.money.activity.ApplyCostAddActivity;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.money.bean.UpFile;
import com.bradelor.money.bean.UpImage;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.UpLoadBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyCostAddPresent extends XPresent<ApplyCostAddActivity> {

    /**
     * Loads income subjects for the given type; any non-200 code shows the server message, and the
     * dialog closes on every response.
     */
    public void cashSubjectIn(String type) {
        getV().showLoadingDialog();
        NetWork.cashSubjectIn(type, new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    getV().fillSubjectIn(netResult.data);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Mirrors cashSubjectIn but calls the out endpoint and fills the list through fillSubjectOut.
     */
    public void cashSubjectOut(String type) {
        getV().showLoadingDialog();
        NetWork.cashSubjectOut(type, new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    getV().fillSubjectOut(netResult.data);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Returns true when the form is invalid, so callers stop on true. Checks run amount first,
     * then type above zero, then a non-empty subject id, and only the first failing one is
     * reported.
     */
    public final boolean check(int type, String cash_subject_id, String money, String pic_1_desc, String pic_2_desc, ArrayList<UpFile> mFiles) {
        if (BigDecimalUtil.isZero(money)) {
            getV().showMsg("请输入申请金额");
            return true;
        }
        if (type <= 0) {
            getV().showMsg("请选择科目");
            return true;
        }
        if (TextUtils.isEmpty(cash_subject_id)) {
            getV().showMsg("请选择科目");
            return true;
        }
        return false;
    }

    public void uploadImage(int type, int cash_subject_id, String cs_company_name, String money, String remark, String pic_1_desc, String pic_2_desc, ArrayList<UpFile> mFiles) {
        if (mFiles != null && mFiles.size() != 0) {
            // Validation runs before the upload, so an invalid form never uploads files. Here
            // cash_subject_id fills check's type slot and cs_company_name fills its subject id
            // slot, so the check needs cash_subject_id above 0 and a non-empty cs_company_name.
            if (check(cash_subject_id, cs_company_name, money, pic_1_desc, pic_2_desc, mFiles))
                return;
            getV().showLoadingDialog();
            OssUtils.initOss(getV(), new UIDisplayer(getV())).uploadMFiles(new OssUtils.MultiUploadFileListener() {
                @Override
                public void uploadSuccess(List<UpLoadBean> uploadFileList) {
                    getV().dismissLoadingDialog();
                    // The dialog is closed here because addApply opens its own one.
                    String pics = buildImg(uploadFileList, pic_1_desc, pic_2_desc);

                    addApply(type, cash_subject_id, cs_company_name, money, remark, pics);
                }

                @Override
                public void uploadFailed(String msg) {
                    getV().dismissLoadingDialog();
                    getV().showMsg(msg);
                }
            }, mFiles);
        } else {
            // With no files, the image argument is null rather than the empty string buildImg
            // returns when no uploads come back.
            addApply(type, cash_subject_id, cs_company_name, money, remark, null);
        }
    }

    /**
     * Each upload result becomes one UpImage, with the file's returned name as desc and its URL as
     * img; for example, two results give a JSON array of two objects with img and desc keys. An
     * empty or null result list gives the empty string, not "[]".
     */
    public final String buildImg(List<UpLoadBean> uploadFileList, String pic_1_desc, String pic_2_desc) {
        List<UpImage> data = new ArrayList<>();
        if (uploadFileList != null) {
            for (int i = 0; i < uploadFileList.size(); i++) {
                UpLoadBean upLoadBean = uploadFileList.get(i);
                UpImage upImage = new UpImage();
                upImage.desc = upLoadBean.getName();
                upImage.img = upLoadBean.getUrl();
                data.add(upImage);
            }
        }

        if (data.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(data);
        }
        return "";
    }

    public final void addApply(int type, int cash_subject_id, String cs_company_name, String money, String remark, String pics) {
        // Validates again with the same argument mapping as uploadImage; this also covers the
        // no-file path, where nothing was checked yet.
        if (check(cash_subject_id, cs_company_name, money, "", "", null))
            return;
        getV().showLoadingDialog();
        NetWork.addApplyMoney(type, cash_subject_id, cs_company_name, money, remark, pics, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult netResult) {
                getV().dismissLoadingDialog();
                // The server message is shown for success and failure alike; only code 200 goes on
                // to subSuc.
                getV().showMsg(netResult.message);
                if (netResult.code == 200) {
                    getV().subSuc();
                }
            }
        }, getV().bindToLifecycle());
    }
}
