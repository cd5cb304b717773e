/*
 * Shows an order-summary page and a goods-summary page in a ViewPager, with two tab buttons, a
 * filter dialog and a print-type dialog. initData builds the pages only when the launching intent
 * carries extras. If those extras include a start time, it posts a ShowDialogEvent on the default
 * EventBus for subscribers to act on. The filter dialog's callback posts the same event type with
 * index -1. The presenter fills mUserList through initUsers, and showDialog hands that list to the
 * dialog as staff. switchBtn keeps mIndex and the tab highlight in step with the pager, and search
 * reads the order page's search data, so that page must already exist.
 */
package com.bradelor.summary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.goods.IScreenGoodsEvent;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.summary.ChosePrintTypeDialog;
import com.bradelor.summary.ScreenOrderDialog;
import com.bradelor.summary.ShowDialogEvent;
import com.bradelor.summary.fragment.SummaryGoodsFragment;
import com.bradelor.summary.fragment.SummaryOrderFragment;
import com.bradelor.summary.present.SummaryQueryPresent;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SummaryQueryActivity extends XActivity<SummaryQueryPresent> implements IScreenGoodsEvent {
    @BindView(R.id.tv_pre_deposit)
    public TextView mTvPreDeposit;
    @BindView(R.id.tv_action)
    public TextView mTvAction;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * The filter dialog currently in use; showDialog removes it and builds a new one each time.
     */
    public ScreenOrderDialog mDialog;
    /**
     * 0 for the order page, 1 for the goods page; set only through switchBtn.
     */
    public int mIndex = 0;
    public String[] titles = {"单据汇总", "商品汇总"};
    /**
     * Pager pages in order: index 0 is the order summary, index 1 the goods summary.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept in its own field because search reads its search data; it stays null when the intent
     * had no extras.
     */
    public SummaryOrderFragment summaryOrderFragment;
    public Gson mGson;
    /**
     * The intent's "from" extra (default 0), forwarded in both kinds of ShowDialogEvent.
     */
    public int mFrom;
    /**
     * Filled by initUsers from the presenter; it can still be null when the filter dialog opens,
     * and the dialog then gets null staff.
     */
    public ArrayList<User> mUserList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_tab_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvPreDeposit.setText(titles[0]);
        mTvAction.setText(titles[1]);

        toolbar_title.setText("汇总查询");
        toolbar_right2.setImageResource(R.mipmap.ic_filter_white);
        toolbar_right.setImageResource(R.mipmap.bg_order_detail_dy);
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        // Highlights the first tab before the pager exists, so mIndex is 0 for the launch-time
        // event below.
        switchBtn(0);

        getP().getUserList();

        Bundle bundle = getIntent().getExtras();
        // Without extras no adapter is set, so the pager stays empty and summaryOrderFragment
        // stays null.
        if (bundle != null) {
            fragments.clear();
            summaryOrderFragment = SummaryOrderFragment.newInstance();
            fragments.add(summaryOrderFragment);
            fragments.add(SummaryGoodsFragment.newInstance());
            XFragmentAdapter mAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
            mViewPager.setAdapter(mAdapter);

            String start_time = bundle.getString("start_time");
            String end_time = bundle.getString("end_time");
            int order_type = bundle.getInt("order_type");
            int cust_id = bundle.getInt("cust_id", 0);
            mFrom = bundle.getInt("from", 0);
            // A positive customer id hides the second right toolbar icon, the one given the filter
            // image.
            if (cust_id > 0) {
                toolbar_right2.setVisibility(View.GONE);
            }

            String key = bundle.getString("key", "");
            String saleType = bundle.getString("sale_type");
            String billType = bundle.getString("bill_type");
            // A single sale type is wrapped in a one-element list and sent as JSON, so a value "x"
            // becomes ["x"]; a null value stays null.
            if (saleType != null) {
                ArrayList<String> saleTypes = new ArrayList<>();
                saleTypes.add(saleType);
                saleType = getGson().toJson(saleTypes);
            }
            if (billType != null) {
                ArrayList<String> billTypes = new ArrayList<>();
                billTypes.add(billType);
                billType = getGson().toJson(billTypes);
            }

            // Only a non-empty start time triggers the immediate query; otherwise the pages are
            // built but no event is posted.
            if (!TextUtils.isEmpty(start_time)) {
                //直接根据条件查询
                EventBus.getDefault().post(new ShowDialogEvent(mIndex,
                        start_time, end_time, "", key, null, null,
                        null, saleType, billType, null, order_type, cust_id, mFrom));
            }
        }

    }

    @OnClick({R.id.back, R.id.right, R.id.screen, R.id.tv_pre_deposit, R.id.tv_action})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right://打印方式选择
                ChosePrintTypeDialog.create(getSupportFragmentManager())
                        .setScreenGoodsEvent(this)
                        .show();
                break;
            case R.id.screen:
                showDialog();
                break;
            case R.id.tv_pre_deposit:
                // Tab clicks only move the pager; the page change listener then calls switchBtn to
                // update mIndex and the highlight.
                if (mIndex != 0)
                    mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_action:
                if (mIndex != 1)
                    mViewPager.setCurrentItem(1);
                break;

        }
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchBtn(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Positions other than 0 and 1 update mIndex but change no highlight.
     */
    public final void switchBtn(int position) {
        mIndex = position;
        if (position == 0) {
            mTvPreDeposit.setSelected(true);
            mTvAction.setSelected(false);
        } else if (position == 1) {
            mTvPreDeposit.setSelected(false);
            mTvAction.setSelected(true);
        }
    }

    @Override
    public SummaryQueryPresent newP() {
        return new SummaryQueryPresent();
    }

    public void initUsers(ArrayList<User> users) {
        this.mUserList = users;
    }

    /**
     * Removes the old dialog with commitAllowingStateLoss, so the removal still runs after state
     * is saved. It then unchecks every user so the new dialog opens with no staff selected.
     */
    public final void showDialog() {
        if (mDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(mDialog).commitAllowingStateLoss();
            mDialog = null;
        }

        if (mUserList != null) {
            for (User user : mUserList) {
                user.isChecked = false;
            }
        }

        mDialog = ScreenOrderDialog.create(getSupportFragmentManager())
                .setStaff(mUserList)
                .setChoseCallBack((start_time, end_time, keyword, sale_type, custId, matchId, customType, order_type, staff_id, district_id, show_keyword_status) -> {
                    //根据时间筛选
                    EventBus.getDefault().post(new ShowDialogEvent(-1,
                            start_time, end_time, keyword, sale_type, custId, matchId,
                            customType, order_type, staff_id, district_id, show_keyword_status, mFrom));
                });
        mDialog.show();
    }

    /**
     * Maps the chosen print type to a "from" code: 1→11, 2→10, 3→12, 4→13. Any other type leaves 0
     * and launches nothing. The order page's search data goes as JSON under "search_data".
     */
    @Override
    public void search(int type, int dataType) {
        ShowDialogEvent searchData = summaryOrderFragment.getSearchData();

        int from = 0;
        switch (type) {
            case 1:
                from = 11;
                break;
            case 2:
                from = 10;
                break;
            case 3:
                from = 12;
                break;
            case 4:
                from = 13;
                break;
        }
        if (from != 0) {
            Router.newIntent(context)
                    .to(PrintChoseActivity.class)
                    .putInt("from", from)
                    .putString("search_data", GsonFactory.getSingletonGson().toJson(searchData))
                    .launch();
        }
    }

    /**
     * Caches the Gson singleton on first use.
     */
    public Gson getGson() {
        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }
        return mGson;
    }

}
