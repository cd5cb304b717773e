/*
 * Manages up to three goods images and a text description for a goods form. A slot can be filled
 * from the saved bean in edit mode (initData), from system images (initView), or by the user:
 * tapping a slot sets type and opens TakePhotoDialog, onOpenCamera stores the camera path in the
 * slot named by type, and onActivityResult loads the picture and fills the slot's file. Each
 * slot's url, file and check-view state are shared by all of these methods. checkParams reads that
 * state to build the image list and the files to upload. isEdit and goodsSys must be set before
 * initData and checkParams for their branches to apply.
 */
package com.bradelor.goods.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XFragment;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.activity.GoodsInfoActivity;
import com.bradelor.goods.bean.AddGoodsInfo;
import com.bradelor.goods.bean.GoodsBean;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.GoodsSysBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//商品图片描述
public class GoodsImageFragment extends XFragment implements ImageUtil.OnOpenCameraLisener {

    @BindView(R.id.iv_image1)
    public ImageView ivImage1;
    @BindView(R.id.iv_image2)
    public ImageView ivImage2;
    @BindView(R.id.iv_image3)
    public ImageView ivImage3;
    @BindView(R.id.iv_check1)
    public ImageView ivCheck1;
    @BindView(R.id.tv_check1)
    public TextView tvCheck1;
    @BindView(R.id.iv_check2)
    public ImageView ivCheck2;
    @BindView(R.id.tv_check2)
    public TextView tvCheck2;
    @BindView(R.id.iv_check3)
    public ImageView ivCheck3;
    @BindView(R.id.tv_check3)
    public TextView tvCheck3;
    @BindView(R.id.et_goods_desc)
    public EditText etGoodsDesc;
    public TakePhotoDialog takePhotoDialog;
    /**
     * Stays 0 until an image slot is tapped; while it is 0, onOpenCamera stores nothing.
     */
    public int type = 0;//当前操作的是第1、2、3张图片
    /**
     * In edit mode with saved images this is the bean's own list object, not a copy, so
     * checkParams also changes goodsBean.imgs.
     */
    public ArrayList<GoodsImage> images = new ArrayList<>();

    /**
     * An empty url makes that slot's check click do nothing, and checkParams skips the slot when
     * goodsSys is set.
     */
    public String url1, url2, url3;//图片路径或网络地址

    /**
     * Set only by onActivityResult; a non-null file makes checkParams upload it and record its
     * name without extension instead of the url.
     */
    public File file1, file2, file3;//拍照或者相册存储的图片地址

    public boolean isEdit; //是否编辑

    /**
     * Set by initView; when non-null, checkParams falls back to a slot's url for any slot that has
     * no new file.
     */
    public GoodsSysBean goodsSys;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs only when editing inside GoodsInfoActivity, so setEdit must already have been
        // called; otherwise every slot stays empty.
        if (isEdit && context instanceof GoodsInfoActivity) {
            GoodsBean goodsBean = ((GoodsInfoActivity) context).getGoodsBean();
            // When the bean has no image list, the fresh empty list is kept so that checkParams
            // still has a list to fill.
            if (goodsBean.imgs != null) {
                images = goodsBean.imgs;
            }
            // i is the 1-based slot number; entries past the third stay in the list but get no
            // slot. Example: a bean with two images fills slots 1 and 2 and leaves slot 3
            // untouched.
            int i = 0;
            if (images != null && images.size() > 0) {
                for (GoodsImage image : images) {
                    i++;
                    if (i == 1) {
                        url1 = image.img_url;
                        ivCheck1.setVisibility(View.VISIBLE);
                        tvCheck1.setText("设为首页");
                        GlideUtils.load(context, image.img_url, ivImage1);
                        // The check state mirrors the saved is_default flag, where 1 means
                        // selected.
                        if (image.is_default == 1) {
                            ivCheck1.setSelected(true);
                            ivCheck1.setImageResource(R.drawable.pinkcheck_icon);
                        } else {
                            ivCheck1.setSelected(false);
                            ivCheck1.setImageResource(R.drawable.hollowcheck_icon);
                        }
                    } else if (i == 2) {
                        url2 = image.img_url;
                        ivCheck2.setVisibility(View.VISIBLE);
                        tvCheck2.setText("设为首页");
                        GlideUtils.load(context, image.img_url, ivImage2);
                        if (image.is_default == 1) {
                            ivCheck2.setSelected(true);
                            ivCheck2.setImageResource(R.drawable.pinkcheck_icon);
                        } else {
                            ivCheck2.setSelected(false);
                            ivCheck2.setImageResource(R.drawable.hollowcheck_icon);
                        }
                    } else if (i == 3) {
                        url3 = image.img_url;
                        ivCheck3.setVisibility(View.VISIBLE);
                        tvCheck3.setText("设为首页");
                        GlideUtils.load(context, image.img_url, ivImage3);
                        if (image.is_default == 1) {
                            ivCheck3.setSelected(true);
                            ivCheck3.setImageResource(R.drawable.pinkcheck_icon);
                        } else {
                            ivCheck3.setSelected(false);
                            ivCheck3.setImageResource(R.drawable.hollowcheck_icon);
                        }
                    }
                }
            }
            // The description is filled from the bean even when the bean has no images.
            etGoodsDesc.setText(goodsBean.content);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Image taps record the slot in type before the dialog opens, so onOpenCamera knows which url
     * to fill. They pass request code 11, 12 or 13, the same codes as the camera cases in
     * onActivityResult.
     */
    @OnClick({R.id.iv_image1, R.id.iv_image2, R.id.iv_image3, R.id.iv_check1, R.id.tv_check1, R.id.iv_check2, R.id.tv_check2, R.id.iv_check3, R.id.tv_check3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image1: // 上传图片1
                type = 1;
                gotoTakePhoto(url1, 11);
                break;
            case R.id.iv_image2: // 上传图片2
                type = 2;
                gotoTakePhoto(url2, 12);
                break;
            case R.id.iv_image3: // 上传图片3
                type = 3;
                gotoTakePhoto(url3, 13);
                break;
            case R.id.iv_check1: //选择首页图片
            case R.id.tv_check1:  //选择首页图片
                // A slot with no image cannot become the default, so the click is ignored.
                if (TextUtils.isEmpty(url1)) {
                    return;
                }
                // Exactly one check view ends up selected, and checkParams turns that selection
                // into is_default.
                ivCheck1.setSelected(true);
                ivCheck2.setSelected(false);
                ivCheck3.setSelected(false);
                ivCheck1.setImageResource(R.drawable.pinkcheck_icon);
                ivCheck2.setImageResource(R.drawable.hollowcheck_icon);
                ivCheck3.setImageResource(R.drawable.hollowcheck_icon);
                break;
            case R.id.iv_check2: //选择首页图片
            case R.id.tv_check2:  //选择首页图片
                if (TextUtils.isEmpty(url2)) {
                    return;
                }
                ivCheck1.setSelected(false);
                ivCheck2.setSelected(true);
                ivCheck3.setSelected(false);
                ivCheck1.setImageResource(R.drawable.hollowcheck_icon);
                ivCheck2.setImageResource(R.drawable.pinkcheck_icon);
                ivCheck3.setImageResource(R.drawable.hollowcheck_icon);
                break;
            case R.id.iv_check3: //选择首页图片
            case R.id.tv_check3:  //选择首页图片
                if (TextUtils.isEmpty(url3)) {
                    return;
                }
                ivCheck1.setSelected(false);
                ivCheck2.setSelected(false);
                ivCheck3.setSelected(true);
                ivCheck1.setImageResource(R.drawable.hollowcheck_icon);
                ivCheck2.setImageResource(R.drawable.hollowcheck_icon);
                ivCheck3.setImageResource(R.drawable.pinkcheck_icon);
                break;
        }
    }

    /**
     * The dialog is created and given this fragment as its listener only once, then reused. Each
     * call passes the slot's current url and request code, and show is skipped if the dialog is
     * already visible.
     */
    public final void gotoTakePhoto(String url, int code) {

        if (takePhotoDialog == null) {
            takePhotoDialog = TakePhotoDialog.create(getChildFragmentManager());
            takePhotoDialog.setLisener(this);
        }
        takePhotoDialog.setType(url, code);
        if (!takePhotoDialog.isShowing()) {
            takePhotoDialog.show();
        }
    }


    /**
     * Results other than RESULT_OK, such as a cancelled pick, leave every slot as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            // 11-13: 拍照返回, 14-16: 相册返回
            switch (requestCode) {
                case 11:
                    // url1 was set earlier by onOpenCamera; without it there is nothing to load,
                    // so the method returns.
                    if (TextUtils.isEmpty(url1)) {
                        return;
                    }
                    GlideUtils.load(context, url1, ivImage1);
                    // file1 comes from ImageUtil.getSmallImage, and the check view is shown only
                    // when that result is non-null.
                    file1 = ImageUtil.getSmallImage(url1, "", "", "", false);
                    if (file1 != null) {
                        ivCheck1.setVisibility(View.VISIBLE);
                        tvCheck1.setText("设为首页");
                        // The new image becomes the default only if neither other slot shows a
                        // check view. Example: with slots 2 and 3 empty, the first picture in slot
                        // 1 is selected, but a later picture in slot 3 is not, because ivCheck1 is
                        // then visible.
                        if (ivCheck2.getVisibility() == View.GONE && ivCheck3.getVisibility() == View.GONE) {
                            ivCheck1.setImageResource(R.drawable.pinkcheck_icon);
                            ivCheck1.setSelected(true);
                        }
                    }
                    break;
                // Cases 12 and 13 repeat case 11 for slots 2 and 3, and each tests the other two
                // check views.
                case 12:
                    if (TextUtils.isEmpty(url2)) {
                        return;
                    }
                    GlideUtils.load(context, url2, ivImage2);
                    file2 = ImageUtil.getSmallImage(url2, "", "", "", false);
                    if (file2 != null) {
                        ivCheck2.setVisibility(View.VISIBLE);
                        tvCheck2.setText("设为首页");
                        if (ivCheck1.getVisibility() == View.GONE && ivCheck3.getVisibility() == View.GONE) {
                            ivCheck2.setImageResource(R.drawable.pinkcheck_icon);
                            ivCheck2.setSelected(true);
                        }
                    }
                    break;
                case 13:
                    if (TextUtils.isEmpty(url3)) {
                        return;
                    }
                    GlideUtils.load(context, url3, ivImage3);
                    file3 = ImageUtil.getSmallImage(url3, "", "", "", false);
                    if (file3 != null) {
                        ivCheck3.setVisibility(View.VISIBLE);
                        tvCheck3.setText("设为首页");
                        if (ivCheck2.getVisibility() == View.GONE && ivCheck1.getVisibility() == View.GONE) {
                            ivCheck3.setImageResource(R.drawable.pinkcheck_icon);
                            ivCheck3.setSelected(true);

                        }
                    }
                    break;
                case 14:
                    // Gallery results carry a content uri in data. The resolved path replaces url1
                    // even when it is null; in that case file1 and the check view are left
                    // unchanged.
                    url1 = ImageUtil.getFilePathByUri(context, data.getData());
                    if (url1 != null) {
                        file1 = new File(url1);
                        ivCheck1.setVisibility(View.VISIBLE);
                        tvCheck1.setText("设为首页");
                        if (ivCheck2.getVisibility() == View.GONE && ivCheck3.getVisibility() == View.GONE) {
                            ivCheck1.setImageResource(R.drawable.pinkcheck_icon);
                            ivCheck1.setSelected(true);

                        }
                    }
                    // The image view is loaded whether or not the path resolved.
                    GlideUtils.load(context, url1, ivImage1);
                    break;
                // Cases 15 and 16 mirror case 14 for slots 2 and 3.
                case 15:
                    url2 = ImageUtil.getFilePathByUri(context, data.getData());
                    if (url2 != null) {
                        file2 = new File(url2);
                        ivCheck2.setVisibility(View.VISIBLE);
                        tvCheck2.setText("设为首页");
                        if (ivCheck1.getVisibility() == View.GONE && ivCheck3.getVisibility() == View.GONE) {
                            ivCheck2.setImageResource(R.drawable.pinkcheck_icon);
                            ivCheck2.setSelected(true);
                        }
                    }
                    GlideUtils.load(context, url2, ivImage2);
                    break;
                case 16:
                    url3 = ImageUtil.getFilePathByUri(context, data.getData());
                    if (url3 != null) {
                        file3 = new File(url3);
                        ivCheck3.setVisibility(View.VISIBLE);
                        tvCheck3.setText("设为首页");
                        if (ivCheck2.getVisibility() == View.GONE && ivCheck1.getVisibility() == View.GONE) {
                            ivCheck3.setImageResource(R.drawable.pinkcheck_icon);
                            ivCheck3.setSelected(true);
                        }
                    }
                    GlideUtils.load(context, url3, ivImage3);
                    break;


                default:
                    break;
            }
        }
    }

    /**
     * Writes the description and image list into goodsInfo and returns the picked files to upload,
     * in slot order. Each slot takes the first matching branch. A new file gives an entry named by
     * the file name without its extension, plus an upload file. Failing that, if goodsSys is set,
     * a non-empty url gives an entry holding that url. Failing that, in edit mode, the saved entry
     * at that index only has its is_default refreshed.
     */
    public ArrayList<File> checkParams(AddGoodsInfo goodsInfo) {
        ArrayList<File> filesList = new ArrayList<>();
        // Any exception skips the remaining steps, and the files gathered so far are still
        // returned.
        try {
            goodsInfo.goodsBase.content = etGoodsDesc.getText().toString();
            // Outside edit mode the list is rebuilt on every call, so repeated calls do not pile
            // up entries.
            if (!isEdit) {
                images.clear();
            }
            if (file1 != null) {
                GoodsImage goodsImage = new GoodsImage();
                goodsImage.is_default = ivCheck1.isSelected() ? 1 : 0;
                goodsImage.img_url = StringUtils.getFileNameNoEx(file1.getName());
                // In edit mode a new image replaces the saved entry at the same index; if there
                // are not enough saved entries, it is appended instead.
                if (isEdit && images.size() > 0) {
                    images.remove(0);
                    images.add(0, goodsImage);
                } else {
                    // Appending means an empty slot shifts later ones down. Example: files only in
                    // slots 2 and 3 give a list of two entries, at indexes 0 and 1.
                    images.add(goodsImage);
                }
                filesList.add(file1);
            } else if (goodsSys != null) {
                if (!TextUtils.isEmpty(url1)) {
                    GoodsImage goodsImage = new GoodsImage();
                    goodsImage.is_default = ivCheck1.isSelected() ? 1 : 0;
                    goodsImage.img_url = url1;
                    if (isEdit && images.size() > 0) {
                        images.remove(0);
                        images.add(0, goodsImage);
                    } else {
                        images.add(goodsImage);
                    }
                }
            } else if (isEdit && images != null && images.size() > 0) {
                // In edit mode, with no new file and no goodsSys, the saved url is kept and only
                // the current check state is copied.
                images.get(0).is_default = ivCheck1.isSelected() ? 1 : 0;
            }
            if (file2 != null) {
                GoodsImage goodsImage = new GoodsImage();
                goodsImage.is_default = ivCheck2.isSelected() ? 1 : 0;
                goodsImage.img_url = StringUtils.getFileNameNoEx(file2.getName());
                if (isEdit && images.size() > 1) {
                    images.remove(1);
                    images.add(1, goodsImage);
                } else {
                    images.add(goodsImage);
                }
                filesList.add(file2);
            } else if (goodsSys != null) {
                if (!TextUtils.isEmpty(url2)) {
                    GoodsImage goodsImage = new GoodsImage();
                    goodsImage.is_default = ivCheck2.isSelected() ? 1 : 0;
                    goodsImage.img_url = url2;
                    if (isEdit && images.size() > 1) {
                        images.remove(1);
                        images.add(1, goodsImage);
                    } else {
                        images.add(goodsImage);
                    }
                }
            } else if (isEdit && images != null && images.size() > 1) {
                images.get(1).is_default = ivCheck2.isSelected() ? 1 : 0;
            }
            if (file3 != null) {
                GoodsImage goodsImage = new GoodsImage();
                goodsImage.is_default = ivCheck3.isSelected() ? 1 : 0;
                goodsImage.img_url = StringUtils.getFileNameNoEx(file3.getName());
                // Example: with two saved images and a new file in slot 3, the size is 2, which is
                // not above 2, so the entry is appended and becomes index 2.
                if (isEdit && images.size() > 2) {
                    images.remove(2);
                    images.add(2, goodsImage);
                } else {
                    images.add(goodsImage);
                }
                filesList.add(file3);
            } else if (goodsSys != null) {

                if (!TextUtils.isEmpty(url3)) {
                    GoodsImage goodsImage = new GoodsImage();
                    goodsImage.is_default = ivCheck3.isSelected() ? 1 : 0;
                    goodsImage.img_url = url3;
                    if (isEdit && images.size() > 2) {
                        images.remove(2);
                        images.add(2, goodsImage);
                    } else {
                        images.add(goodsImage);
                    }
                }
            } else if (isEdit && images != null && images.size() > 2) {
                images.get(2).is_default = ivCheck3.isSelected() ? 1 : 0;
            }

            // goodsInfo receives the list itself, so later changes to images also show in
            // goodsInfo.imgs.
            goodsInfo.imgs = images;
        } catch (Exception e) {
        }
        return filesList;
    }

    /**
     * Receives the camera path for the slot last tapped and stores it as that slot's url;
     * onActivityResult then reads this url for codes 11-13.
     */
    @Override
    public void onOpenCamera(int requestCode, String path) {
        // A requestCode of 0 carries no path, so the slot keeps its previous url.
        if (requestCode == 0) {
            return;
        }
        // A type of 0, meaning no slot has been tapped yet, falls to default and stores nothing.
        switch (type) {
            case 1: // 上传图片1
                url1 = path;
                XLog.e("MSG", "获取图片路径-" + url1);
                break;
            case 2: // 上传图片2
                url2 = path;
                XLog.e("MSG", "获取图片路径-" + url2);
                break;
            case 3: // 上传图片3
                url3 = path;
                XLog.e("MSG", "获取图片路径-" + url3);
                break;
            default:
                break;
        }
    }

    /**
     * Read by initData and checkParams, so it must be called before them to take effect.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;

    }

    /**
     * Stores goodsSys, which switches checkParams to use slot urls, and fills up to three slots
     * from its image list, marking the first as default. It needs the views bound and does not
     * clear file1-file3, so a file picked earlier still takes precedence over the url in
     * checkParams. Example: two system images fill slots 1 and 2, with slot 1 selected.
     */
    public void initView(GoodsSysBean goodsSys) {
        this.goodsSys = goodsSys;
        // If img is null or empty, no slot changes, but goodsSys is still stored.
        List<String> img = goodsSys.img;
        int i = 0;
        if (img != null && img.size() > 0) {
            for (String s : img) {
                i++;
                if (i == 1) {
                    url1 = s;
                    ivCheck1.setVisibility(View.VISIBLE);
                    tvCheck1.setText("设为首页");
                    GlideUtils.load(context, s, ivImage1);
                    ivCheck1.setSelected(true);
                    ivCheck1.setImageResource(R.drawable.pinkcheck_icon);
                } else if (i == 2) {
                    url2 = s;
                    ivCheck2.setVisibility(View.VISIBLE);
                    tvCheck2.setText("设为首页");
                    GlideUtils.load(context, s, ivImage2);
                    ivCheck2.setSelected(false);
                    ivCheck2.setImageResource(R.drawable.hollowcheck_icon);
                } else if (i == 3) {
                    url3 = s;
                    ivCheck3.setVisibility(View.VISIBLE);
                    tvCheck3.setText("设为首页");
                    GlideUtils.load(context, s, ivImage3);
                    ivCheck3.setSelected(false);
                    ivCheck3.setImageResource(R.drawable.hollowcheck_icon);
                }
            }
        }
    }
}
