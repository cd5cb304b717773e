package com.bradelor.home.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.home.FaceToFaceDialog;

/**
 * Invites another dealer to open the app (home's drawer opens it): the invite link that SoftInfo
 * shares, as a QR code face to face or shared out, and the list of past shares.
 */
public class InviteToOpenActivity extends XActivity {
    public String url;
    public ShareUtil shareUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_to_open;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("邀请开通");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        String userName = SharedPref.getInstance(context).getString("user_name", "");
        String userId = SharedPref.getInstance(context).getString(ShareKey.USER_ID, "");
        // Only ASCII is escaped, so no reserved character can split the query and a Chinese name stays readable.
        url = "https://admin.api.sample-vendor.example/shareH5" + "?parent_name=" + Uri.encode(userName, userName.replaceAll("\\p{ASCII}", "")) + "&parent_id=" + userId;
        ((TextView) findViewById(R.id.tv_url)).setText(url);
        shareUtil = new ShareUtil(context, userName + getString(R.string.share_title), getString(R.string.share_content), url, "");
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
        findViewById(R.id.tv_invite_face).setOnClickListener(v -> FaceToFaceDialog.create(getSupportFragmentManager()).setContent(url).show());
        findViewById(R.id.tv_share).setOnClickListener(v -> shareUtil.share());
        findViewById(R.id.tv_invite_record).setOnClickListener(v -> Router.newIntent(context).to(ShareListActivity.class).launch());
    }

    @Override
    public Object newP() {
        return null;
    }
}
