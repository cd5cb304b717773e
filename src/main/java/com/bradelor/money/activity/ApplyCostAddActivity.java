/*
 * A form for filing one income or expense request with a subject, an amount, a remark and up to
 * two bill images with descriptions. The radio group sets mPopType (1 income, 2 expense) and, for
 * that type, either shows the cached subject list at its saved index or asks the presenter to load
 * it; fillSubjectIn and fillSubjectOut accept the loaded lists. tvKemu opens a search dialog that
 * shares mAdapter, and a pick in that adapter stores the bean and index for the current type. Bill
 * images return in onActivityResult, from the camera through imPath or from the gallery by URI,
 * and submit hands everything to the presenter.
 */
package com.bradelor.money.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.PriceEditText;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.money.TakePhotoDialog;
import com.bradelor.money.adapter.CostTypeAdapter;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.money.bean.UpFile;
import com.bradelor.money.present.ApplyCostAddPresent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:
 * 申请
 */
public class ApplyCostAddActivity extends XActivity<ApplyCostAddPresent> implements ImageUtil.OnOpenCameraLisener {
    @BindView(R.id.flBtn)
    public FrameLayout flBtn;
    @BindView(R.id.radio)
    public RadioGroup radio;
    @BindView(R.id.tvKemu)
    public TextView tvKemu;
    @BindView(R.id.etRemark)
    public EditText etRemark;
    @BindView(R.id.etMoney)
    public PriceEditText etMoney;
    @BindView(R.id.etType1)
    public EditText etType1;
    @BindView(R.id.ivBill1)
    public ImageView ivBill1;
    @BindView(R.id.etType2)
    public EditText etType2;
    @BindView(R.id.ivBill2)
    public ImageView ivBill2;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.radioIn)
    public RadioButton radioIn;
    @BindView(R.id.radioOut)
    public RadioButton radioOut;

    /**
     * Starts at 2 to match the expense subjects that initData loads first.
     */
    public int mPopType = 2;// 收入1  支出 2
    public List<ApplyType> mInList;
    public List<ApplyType> mOutList; //入账 出账科目
    public ApplyType mBeanIn, mBeanOut;
    /**
     * A saved position for each type. -1 is reset to 0 when that type is selected, and an index
     * beyond a newly loaded list leaves the old bean in place.
     */
    public int mIndexIn = 0, mIndexOut = 0;
    public CostTypeAdapter mAdapter;
    public BaseDialogFragment dialogFragment;

    /**
     * The last search keyword for each type, passed back to the dialog when it reopens.
     */
    public String mKeyIn, mKeyOut;
    public ArrayList<UpFile> mFileList;

    public TakePhotoDialog takePhotoDialog;
    /**
     * Stops the photo dialog from being opened twice; it is cleared when that dialog finishes or
     * when any activity result arrives.
     */
    public boolean mIsClickTakePhoto = false;
    /**
     * imPath is the camera output path from onOpenCamera, read for request codes 1000 and 1001;
     * mPic1 and mPic2 hold the processed paths that are uploaded.
     */
    public String imPath, mPic1, mPic2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cost_add;
    }

    @Override
    public ApplyCostAddPresent newP() {
        return new ApplyCostAddPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("提交");
        toolbar_title.setText("添加申请");
        toolbar_left.setImageResource(R.mipmap.icon_back_white);
        StatusBarUtils.setLightStatusBar(this, true, true);

        mAdapter = new CostTypeAdapter();
        // Loads expense subjects with no keyword, matching the default mPopType of 2.
        getP().cashSubjectOut("");
    }

    @Override
    public void initListener() {
        // The index is stored per type, so switching the radio buttons brings back the same
        // selection; a null bean clears the subject text.
        mAdapter.setClickListener((bean, pos, index) -> {
            if (dialogFragment != null)
                dialogFragment.dismissDialog();
            if (mPopType == 1) {//收入
                mBeanIn = bean;
                mIndexIn = index;
                tvKemu.setText(bean != null ? bean.name : "");
            } else {//支出
                mBeanOut = bean;
                mIndexOut = index;
                tvKemu.setText(bean != null ? bean.name : "");
            }
        });

        radio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioIn:
                    mPopType = 1;
                    if (mIndexIn == -1) {
                        mIndexIn = 0;
                    }
                    // The cached list is used only when the saved index fits it; otherwise income
                    // subjects are reloaded with no keyword. For example, mIndexIn 0 with a null
                    // or empty list calls cashSubjectIn("").
                    if (mInList != null && mInList.size() > mIndexIn) {
                        mAdapter.setList(mInList);
                        mAdapter.setPosition(mIndexIn);
                        mBeanIn = mInList.get(mIndexIn);
                        tvKemu.setText(mBeanIn.name);
                    } else
                        getP().cashSubjectIn("");
                    break;
                case R.id.radioOut:
                    mPopType = 2;
                    if (mIndexOut == -1) {
                        mIndexOut = 0;
                    }
                    if (mOutList != null && mOutList.size() > mIndexOut) {
                        mAdapter.setList(mOutList);
                        mAdapter.setPosition(mIndexOut);
                        mBeanOut = mOutList.get(mIndexOut);
                        tvKemu.setText(mBeanOut.name);
                    } else
                        getP().cashSubjectOut("");
                    break;
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tvKemu, R.id.ivBill1, R.id.ivBill2, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.ivBill1:
                if (!mIsClickTakePhoto)
                    gotoTakePhoto(1000);
                break;
            case R.id.ivBill2:
                if (!mIsClickTakePhoto)
                    gotoTakePhoto(1001);
                break;
            case R.id.btn:
                String money = etMoney.getText().toString().trim();
                String remark = etRemark.getText().toString().trim();
                String subDesc1 = etType1.getText().toString().trim();
                String subDesc2 = etType2.getText().toString().trim();
                // The id sent comes from the current type's bean; if no bean has been picked, an
                // empty id is sent.
                String subId = "";
                if (mPopType == 1) {
                    subId = (mBeanIn == null) ? "" : mBeanIn.id;
                } else {
                    subId = (mBeanOut == null) ? "" : mBeanOut.id;
                }

                // The list is reused but cleared, so a second press of submit rebuilds it instead
                // of adding the images again.
                if (mFileList == null) {
                    mFileList = new ArrayList<>();
                } else {
                    mFileList.clear();
                }
                // first bill image with its description
                if (!TextUtils.isEmpty(mPic1)) {
                    UpFile upFile1 = new UpFile();
                    upFile1.file = new File(mPic1);
                    upFile1.desc = subDesc1;
                    mFileList.add(upFile1);
                }

                // second bill image with its description
                if (!TextUtils.isEmpty(mPic2)) {
                    UpFile upFile2 = new UpFile();
                    upFile2.file = new File(mPic2);
                    upFile2.desc = subDesc2;
                    mFileList.add(upFile2);
                }

                // Both descriptions are also passed on their own. An image with no path is left
                // out, so the list holds 0, 1 or 2 files.
                getP().uploadImage(mPopType, 1, subId, money, remark, subDesc1, subDesc2, mFileList);
                break;
            case R.id.tvKemu:
                // The dialog shares mAdapter, so the adapter click listener set in initListener
                // records the pick and dismisses the dialog; the choose-result callback only
                // refreshes the text.
                dialogFragment = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择科目")
                        .setType(1)
                        .setSearchKey(mPopType == 1 ? mKeyIn : mKeyOut)
                        .setIChooseResult(data -> {
                            if (mPopType == 1) {//收入
                                tvKemu.setText(mBeanIn != null ? mBeanIn.name : "");
                            } else {//支出
                                tvKemu.setText(mBeanOut != null ? mBeanOut.name : "");
                            }
                        })
                        .setSearchCallBack(key -> {
                            XLog.d("keyword = " + key);
                            if (mPopType == 1) {
                                mKeyIn = key;
                                getP().cashSubjectIn(key);
                            } else {
                                mKeyOut = key;
                                getP().cashSubjectOut(key);
                            }
                        })
                        .setBaseAdapter(mAdapter)
                        .show();
                break;
        }
    }

    public final void gotoTakePhoto(int requestCode) {
        // Set before the dialog shows, so further taps on either image do nothing until the dialog
        // finishes or a result arrives.
        mIsClickTakePhoto = true;
        if (takePhotoDialog == null) {
            takePhotoDialog = TakePhotoDialog.create(getSupportFragmentManager());
            takePhotoDialog.setLisener(this);
            takePhotoDialog.setFinishListener(new BaseDialogFragment.onFinishListener() {
                @Override
                public void listener() {
                    mIsClickTakePhoto = false;
                }
            });
        }
        // The dialog is created once and reused; only the request code changes, 1000 for the first
        // image and 1001 for the second.
        takePhotoDialog.setType(null, requestCode);
        if (!takePhotoDialog.isShowing())
            takePhotoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every result, including cancelled ones.
        mIsClickTakePhoto = false;
        // A missing photo_time setting counts as 1, which turns openPhoto on for the getSmallImage
        // calls.
        boolean openPhoto = SharedPref.getInstance(context).getInt("photo_time", 1) == 1;
        // Camera results need RESULT_OK and read imPath. Gallery results 1003 and 1004 only check
        // that data is present, and fill the first or second image respectively.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            mPic1 = ImageUtil.getSmallImage(imPath, 0, 0, null, null, null, false, false, openPhoto, false, null, null);
            GlideUtils.load(context, mPic1, ivBill1);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            mPic2 = ImageUtil.getSmallImage(imPath, 0, 0, null, null, null, false, false, openPhoto, false, null, null);
            GlideUtils.load(context, mPic2, ivBill2);
        } else if (/*相册*/requestCode == 1003) {
            if (data != null) {
                Uri selectedImage = data.getData();
                // The picked URI is turned into a file path before getSmallImage, and the path
                // that call returns replaces it in mPic1.
                mPic1 = ImageUtil.getFilePathByUri(context, selectedImage);
                mPic1 = ImageUtil.getSmallImage(mPic1, openPhoto);
                GlideUtils.load(context, mPic1, ivBill1);
            }
        } else if (requestCode == 1004) {
            if (data != null) {
                Uri selectedImage = data.getData();
                mPic2 = ImageUtil.getFilePathByUri(context, selectedImage);
                mPic2 = ImageUtil.getSmallImage(mPic2, openPhoto);
                GlideUtils.load(context, mPic2, ivBill2);
            }
        }
    }

    /**
     * RESULT_OK makes ApplyCostActivity reload page 1 when this screen closes.
     */
    public void subSuc() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOpenCamera(int requestCode, String path) {
        imPath = path;
    }

    /**
     * A null list clears the bean, the text and the adapter. A list too short for mIndexIn is
     * stored but not shown; for example, mIndexIn 3 with 2 items leaves the old bean and the old
     * adapter contents in place.
     */
    public void fillSubjectIn(List<ApplyType> list) {
        mInList = list;
        if (mInList == null) {
            mBeanIn = null;
            tvKemu.setText("");
            mAdapter.setPosition(0);
            mAdapter.setList(mInList);
            return;
        }
        if (mInList.size() > mIndexIn) {
            mBeanIn = mInList.get(mIndexIn);
            tvKemu.setText(mBeanIn.name);
            mAdapter.setList(mInList);
            mAdapter.setPosition(mIndexIn);
        }
    }

    /**
     * Follows the same rules as fillSubjectIn, using the expense list and mIndexOut.
     */
    public void fillSubjectOut(List<ApplyType> list) {
        mOutList = list;
        if (mOutList == null) {
            mBeanOut = null;
            tvKemu.setText("");
            mAdapter.setPosition(0);
            mAdapter.setList(mOutList);
            return;
        }
        if (mOutList.size() > mIndexOut) {
            mBeanOut = mOutList.get(mIndexOut);
            tvKemu.setText(mBeanOut.name);
            mAdapter.setList(mOutList);
            mAdapter.setPosition(mIndexOut);
        }
    }
}
