/*
 * A two-page screen for pre-orders: page 0 holds FinishedOrderFragment and page 1 holds
 * UnFinishedOrderFragment, switched by swiping or by two tab labels. The toolbar offers back, a
 * refresh of the current page and, on page 0 only, a bar-code scan. Scanning first checks the
 * camera permission, then starts CaptureActivity with request code 11, and onActivityResult hands
 * the scanned code to page 0. A result with request code 5 and result code 4 refreshes the current
 * page instead. Several steps look up fragments by index, so page order and fragment types must
 * stay paired.
 */
package com.bradelor.shop.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.shop.fragment.FinishedOrderFragment;
import com.bradelor.shop.fragment.UnFinishedOrderFragment;
import com.bradelor.shop.present.PreOrderDonePresent;

import java.util.ArrayList;
import java.util.List;

public class PreOrderDoneActivity extends XActivity<PreOrderDonePresent> {


    @BindView(R.id.tv_check_wait)
    public TextView mTvCheckWait;
    @BindView(R.id.tv_check_ed)
    public TextView mTvChecked;
    @BindView(R.id.tv_clear)
    public TextView mTvClear;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Built once in initData. Index 0 must stay FinishedOrderFragment, because the scan button and
     * the scan result both assume it.
     */
    public List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_order_done;
    }

    @Override
    public PreOrderDonePresent newP() {
        return new PreOrderDonePresent();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar_title.setText("预单到货");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.ic_refresh_white);
        toolbar_right2.setImageResource(R.mipmap.ic_scan_white);
        // setImageTintList exists only from API 21, so older devices whiten the scan icon with a
        // color filter instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            toolbar_right2.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        else
            toolbar_right2.setColorFilter(Color.WHITE);

        // Page 0 is shown first, so its tab starts out selected to match.
        mTvCheckWait.setSelected(true);

        fragments = new ArrayList<>();
        fragments.add(FinishedOrderFragment.newInstance());
        fragments.add(UnFinishedOrderFragment.newInstance());
        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight matching the page after a swipe. The scan button shows
                // only on page 0, since scan results are delivered there.
                if (position == 0) {
                    mTvCheckWait.setSelected(true);
                    mTvChecked.setSelected(false);

                    toolbar_right2.setVisibility(View.VISIBLE);
                } else {
                    mTvCheckWait.setSelected(false);
                    mTvChecked.setSelected(true);

                    toolbar_right2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 4) {
            // The refresh call differs by page type: FinishedOrderFragment takes no argument,
            // while UnFinishedOrderFragment gets null. Any page that is not FinishedOrderFragment
            // is cast to UnFinishedOrderFragment.
            Fragment fragment = fragments.get(mViewPager.getCurrentItem());
            if (fragment instanceof FinishedOrderFragment) {
                ((FinishedOrderFragment) fragment).refresh();
            } else {
                ((UnFinishedOrderFragment) fragment).refresh(null);
            }
        } else if (requestCode == 11 && data != null) {
            // Scanned bar code is passed to the first page
            String bar = data.getStringExtra("barCode");
            // The code always goes to index 0, whichever page is current. getScanList is called
            // only if that entry is a FinishedOrderFragment; a result without data is ignored.
            Fragment fragment = fragments.get(0);
            if (fragment instanceof FinishedOrderFragment) {
                ((FinishedOrderFragment) fragment).getScanList(bar);
            }
        }
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.tv_check_wait, R.id.tv_check_ed, R.id.toolbar_right2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // The same per-type refresh as in onActivityResult, applied to the page currently
                // on screen.
                Fragment fragment = fragments.get(mViewPager.getCurrentItem());
                if (fragment instanceof FinishedOrderFragment) {
                    ((FinishedOrderFragment) fragment).refresh();
                } else {
                    ((UnFinishedOrderFragment) fragment).refresh(null);
                }
                break;
            case R.id.tv_check_wait:
                // When the page actually changes, onPageSelected also updates the tabs and the
                // scan button. The explicit selection here covers a tap on the page that is
                // already current.
                mViewPager.setCurrentItem(0);
                mTvCheckWait.setSelected(true);
                mTvChecked.setSelected(false);
                break;
            case R.id.tv_check_ed:
                mViewPager.setCurrentItem(1);
                mTvCheckWait.setSelected(false);
                mTvChecked.setSelected(true);

                break;
            case R.id.toolbar_right2:
                // Without camera permission, an explanatory popup is anchored to the window's root
                // view while the system request is pending. It is dismissed when the answer
                // arrives, whether or not access was granted.
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow window = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                        window.dismiss();
                        if (granted) {
                            Intent intent = new Intent(context, CaptureActivity.class);
                            intent.putExtra("show_result", true);
                            intent.putExtra("split", ",");
                            startActivityForResult(intent, 11);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                } else {
                    // Both launch paths pass the same extras (show_result true and "," as split)
                    // and use request code 11, which onActivityResult matches.
                    Intent intent = new Intent(context, CaptureActivity.class);
                    intent.putExtra("show_result", true);
                    intent.putExtra("split", ",");
                    startActivityForResult(intent, 11);
                }
                break;
        }
    }
}
