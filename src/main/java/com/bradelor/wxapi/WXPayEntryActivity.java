/*
 * Receives WeChat's pay results for the app. Each launch or new intent is handed to the IWXAPI,
 * which calls back onReq or onResp on this activity. For a pay response, the static listener set
 * elsewhere is told of success or cancellation, and then the activity closes.
 */
package com.bradelor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bradelor.pay.IPayBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;
    /**
     * Static, so it must be assigned before WeChat opens this activity; in this code it is read
     * only in onResp.
     */
    public static IPayBean.OnResultListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID"); //IWXAPI 是第三方app和微信通信的openapi接口
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls return the newest launch intent, not the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override public void onReq(BaseReq req) {
        Log.i("SLL",""+req.toString());
    }

    @Override public void onResp(BaseResp resp) {
        Log.e("SLL",""+resp.errCode);
        // Any other error code still closes the activity, but no listener method is called.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode==0) {//0是支付成功   -2是支付取消
              listener.onPaySuccess();
            }else if (resp.errCode==-2){
                listener.onPayFail();
            }
            finish();
        }
    }
}
