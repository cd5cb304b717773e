/*
 * Shows one of two lists for a single customer in the same container: PreDepositFragment when type
 * is 1, and PreGoodsFragment for any other value. start packs type, title, cust_id and cust_name
 * into the intent. initData reads them back, sets the toolbar title and swaps in the matching
 * fragment. click reuses the stored type and cust_id to open the matching "over" activity, so both
 * steps always target the same branch.
 */
package com.bradelor.shop.cust_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.yucunkuan.activity.PreDepositOverActivity;
import com.bradelor.yucunkuan.fragment.PreDepositFragment;
import com.bradelor.yuncunhuo.activity.PreGoodsOverActivity;
import com.bradelor.yuncunhuo.fragment.PreGoodsFragment;

public class PreSaveActivity extends XActivity {

    @BindView(R.id.tv_over)
    public TextView mTvOver;
    /**
     * Read once in initData. The value 1 selects the deposit branch in initData and in click; any
     * other value selects the goods branch, including 0 when the activity was started without
     * extras.
     */
    public int type;
    public int cust_id;
    public String cust_name;

    /**
     * Example: start(ctx, 2, title, 7, name) puts type 2 and cust_id 7 in the intent, so initData
     * later shows PreGoodsFragment for customer 7.
     */
    public static void start(Context mContext, int type, String title, int cust_id, String cust_name) {
        Intent intent = new Intent(mContext, PreSaveActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("cust_id", cust_id);
        intent.putExtra("cust_name", cust_name);
        mContext.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.ic_back_black);
        mTvOver.setVisibility(View.VISIBLE);
        mTvOver.setText("已完成");

        // Without extras the fields keep their defaults, no fragment is placed, and the title
        // stays unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            type = bundle.getInt("type");
            cust_id = bundle.getInt("cust_id");
            cust_name = bundle.getString("cust_name");
            toolbar_title.setText(bundle.getString("title"));

            if (type == 1) {
                replace(PreDepositFragment.newInstance(cust_id, 100, -1));
            } else {
                // cust_name is passed only to the goods fragment; the deposit fragment receives
                // just the id.
                replace(PreGoodsFragment.newInstance(cust_id, cust_name, 100, -1));
            }
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_presave;
    }

    @OnClick({R.id.back, R.id.tv_over})
    public void click(View view) {
        int id = view.getId();
        // The completion button sends cust_id under the key "shop_id", the key that the target
        // screens are given here, and adds the shop name only for the goods branch.
        if (id == R.id.tv_over) {
            if (type == 1) {
                Router.newIntent(context)
                        .to(PreDepositOverActivity.class)
                        .putInt("shop_id", cust_id)
                        .putInt("from", 100)
                        .launch();
            } else {
                Router.newIntent(context).
                        to(PreGoodsOverActivity.class).
                        putInt("shop_id", cust_id).
                        putString("shop_name", cust_name).
                        putInt("from", 100).
                        launch();
            }
        } else if (id == R.id.back) {
            finish();
        }
    }

    /**
     * commitAllowingStateLoss does not throw if the activity state has already been saved; the
     * transaction can then be lost when the state is restored. Every call targets R.id.fl, so each
     * call replaces the previous fragment.
     */
    public final void replace(XLazyFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl, fragment)
                .commitAllowingStateLoss();
    }

}
