/*
 * Audit screen for one expense application. It shows the detail rows, the amount to approve and
 * the paying account, and sends the audit with the values as edited. The account list is loaded
 * once in full and kept as mSourceList. Searches from the picker dialog replace only what the
 * shared adapter shows, and opening the picker after a search restores the full list. Each
 * non-empty account list received selects its first entry, and a successful audit returns
 * RESULT_OK to the caller.
 */
package com.bradelor.money.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.view.PriceEditText;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.money.adapter.AccountTypeAdapter;
import com.bradelor.money.adapter.ApplyCostDetailAdapter;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.money.present.CheckFeesPresent;

import java.util.List;

public class CheckFeesActivity extends XActivity<CheckFeesPresent> {
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.et_money)
    public PriceEditText etMoney;
    public AccountTypeAdapter mAdapter;
    public ApplyCostDetailAdapter mAdapterDetail;
    /**
     * The chosen paying account; null until an account list arrives or the user picks one.
     */
    public ApplyType mBean;
    /**
     * Last keyword typed in the picker; a non-empty value means the adapter holds search results
     * rather than the full list.
     */
    public String mSearchKey;
    public int mId;
    /**
     * The first account list received, taken as the full unfiltered one; later lists do not
     * replace it.
     */
    public List<ApplyType> mSourceList;
    public List<ApplyType> mList;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_pay_type)
    public TextView tvPayType;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_fees;
    }

    @Override
    public void initData(Bundle bundle) {
        this.btn.setText("审核");
        this.toolbar_title.setText("费用申请");
        this.toolbar_left.setImageResource(R.mipmap.back);
        this.mAdapterDetail = new ApplyCostDetailAdapter(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.mAdapterDetail);
        this.mAdapter = new AccountTypeAdapter();
        // An empty keyword with false requests the starting list; searches from the picker call
        // the same method with true.
        getP().cashSubjectAccount("", false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays 0 when there are no extras, and then no detail is requested.
            this.mId = extras.getInt("id");
            getP().getApplyMoneyDetail(this.mId);
        }
    }

    @Override
    public void initListener() {
    }

    public void fillInfo(List<MultipleItemEntity> list, String money, int canScrap) {
        this.mAdapterDetail.setList(list);
        this.etMoney.setText(money);
        // canScrap == 1 shows the "作废" void action in the toolbar. Any other value hides it.
        if (canScrap == 1) {
            this.tvRight.setText("作废");
            this.tvRight.setVisibility(View.VISIBLE);
            return;
        }
        this.tvRight.setVisibility(View.GONE);
    }

    @Override
    public CheckFeesPresent newP() {
        return new CheckFeesPresent();
    }

    @OnClick({R.id.toolbar_left, R.id.tv_pay_type, R.id.btn, R.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.btn) {
            if (id == R.id.toolbar_left) {
                finish();
                return;
            } else if (id != R.id.tv_pay_type) {
                if (id != R.id.tv_right) {
                    return;
                }
                // Tapping the visible toolbar action sends the void request for mId at once, with
                // no confirmation step.
                getP().scrapApplyMoney(this.mId);
                return;
            } else {
                // a previous search narrowed the list; show the full account list again
                if (!TextUtils.isEmpty(this.mSearchKey)) {
                    this.mAdapter.setList(this.mSourceList);
                    this.mSearchKey = "";
                }
                // The selection callback ignores anything that is not an ApplyType, leaving the
                // current account unchanged.
                ChoseOnlyDialog.create(getSupportFragmentManager()).setTitle("选择账户").setType(1).setSearchKey(this.mSearchKey).setISelItemCallBack(item -> {
                    if (item != null && (item instanceof ApplyType)) {
                        this.mBean = (ApplyType) item;
                        this.tvPayType.setText(this.mBean.name);
                    }
                }).setSearchCallBack(keyword -> {
                    // The keyword is stored so the next opening of the picker knows it must
                    // restore the full list.
                    this.mSearchKey = keyword;
                    getP().cashSubjectAccount(keyword, true);
                }).setBaseAdapter(this.mAdapter).show();
                return;
            }
        }
        // The money text is sent as entered; with no account selected, the account id goes as an
        // empty string.
        String money = this.etMoney.getText().toString();
        CheckFeesPresent p = getP();
        int applyId = this.mId;
        ApplyType account = this.mBean;
        p.subAudit(applyId, money, account != null ? account.id : "");
    }

    public void auditSuc() {
        // RESULT_OK tells the caller the audit went through.
        setResult(RESULT_OK);
        finish();
    }

    public void fillAccount(List<ApplyType> list) {
        this.mList = list;
        // Only the first call fills mSourceList, so a search result arriving later never becomes
        // the list the picker restores.
        if (this.mSourceList == null) {
            this.mSourceList = list;
        }
        this.mAdapter.setList(list);
        List<ApplyType> accounts = this.mList;
        // A null or empty list leaves the current selection unchanged; otherwise the first account
        // becomes selected, search results included.
        if (accounts == null || accounts.size() <= 0) {
            return;
        }
        this.mBean = this.mList.get(0);
        this.tvPayType.setText(this.mBean.name);
    }
}
