/*
 * A bottom-sheet share dialog in which each icon-and-label pair either dismisses it, opens one of
 * three URLs in ShareWebActivity through Router, or passes the title, content and first URL to
 * ShareUtil. Callers build it with create, chain the setters to fill in the URLs and texts, then
 * call show, which uses the FragmentManager stored by create. mHeight and mDimAmount start from
 * the base class values and are kept across recreation in the saved-instance bundle.
 */
package com.bradelor.commen.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.flash.ShareWebActivity;

public class ShareChosedDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set by create; show() hands this manager to the base show, so it must be set before show()
     * is called.
     */
    public FragmentManager mFragmentManager;

    /**
     * Both are read from the base class when the object is constructed; onCreate replaces them
     * with saved values after recreation.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public String shareUrl1,shareUrl2,shareUrl3,title,content;

    public static ShareChosedDialog create(FragmentManager fragmentManager) {
        ShareChosedDialog fragment = new ShareChosedDialog();
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    /**
     * Each setter returns this so calls can be chained after create.
     */
    public ShareChosedDialog setShareUrl1(String shareUrl) {
        this.shareUrl1=shareUrl;
        return this;
    }

    public ShareChosedDialog setShareUrl2(String shareUrl) {
        this.shareUrl2=shareUrl;
        return this;
    }

    public ShareChosedDialog setTitle(String title) {
        this.title=title;
        return this;
    }

    public ShareChosedDialog setContent(String content) {
        this.content=content;
        return this;
    }

    public ShareChosedDialog setShareUrl3(String shareUrl) {
        this.shareUrl3=shareUrl;
        return this;
    }


    @Override
    public void bindView(View v) {
        // Every share option has an icon and a label, and both send their clicks to onClick.
        v.findViewById(R.id.tv_share).setOnClickListener(this);
        v.findViewById(R.id.iv_share_pic).setOnClickListener(this);
        v.findViewById(R.id.iv_share_excel).setOnClickListener(this);
        v.findViewById(R.id.iv_share_down).setOnClickListener(this);
        v.findViewById(R.id.tv_share_pic).setOnClickListener(this);
        v.findViewById(R.id.tv_share_excel).setOnClickListener(this);
        v.findViewById(R.id.tv_share_down).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bottom placement and full width are set before the base onCreate runs.
        setLocal(BaseDialogFragment.Local.BOTTOM);
        setFullWidth(true);
        super.onCreate(savedInstanceState);
        // After recreation, the saved height and dim amount replace the values taken from the base
        // class.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The tv_share label only closes the dialog.
            case R.id.tv_share:
                dismissDialog();
                break;
            // This id and R.id.tv_share_down both open shareUrl3 in ShareWebActivity.
            case R.id.iv_share_down:
                Router.newIntent(getActivity())
                        .putString("url",shareUrl3)
                        .to(ShareWebActivity.class)
                        .launch();
                break;
            // This id and R.id.tv_share_excel both open shareUrl2 in ShareWebActivity.
            case R.id.iv_share_excel:
                Router.newIntent(getActivity())
                        .putString("url", shareUrl2)
                        .to(ShareWebActivity.class)
                        .launch();
                break;
            case R.id.tv_share_down:
                Router.newIntent(getActivity())
                        .putString("url",shareUrl3)
                        .to(ShareWebActivity.class)
                        .launch();
                break;
            case R.id.iv_share_pic:
                // System share runs only with a non-empty title, otherwise the click does nothing.
                // This case and R.id.tv_share_pic both share shareUrl1.
                if (!TextUtils.isEmpty(title)) {
                    ShareUtil shareUtil = new ShareUtil(getActivity());
                    shareUtil.share(title, content, shareUrl1);
                }
                break;
            case R.id.tv_share_pic:
                if (!TextUtils.isEmpty(title)) {
                    ShareUtil shareUtil = new ShareUtil(getActivity());
                    shareUtil.share(title, content, shareUrl1);
                }
                break;
            case R.id.tv_share_excel:
                Router.newIntent(getActivity())
                        .putString("url",shareUrl2)
                        .to(ShareWebActivity.class)
                        .launch();
                break;
        }
    }

    /**
     * Shows the dialog with the manager stored by create and returns this typed as the base class.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_chosed;
    }

    @Override
    public boolean isCancel() {
        return true;
    }
}
