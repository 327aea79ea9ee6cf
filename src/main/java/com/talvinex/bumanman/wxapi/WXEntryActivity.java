/*
 * Receives callbacks from the WeChat open SDK through the shared WXSDK.iwxapi, so WXSDK.init must
 * have run first, and turns login results into LoginSuccess events on the default EventBus. Every
 * response that reaches onResp closes the activity.
 */
package com.talvinex.bumanman.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvinex.bumanman.custombean.LoginSuccess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	public static final String TAG = "WXEntryActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both onCreate and onNewIntent hand the incoming intent to the SDK, which then calls back
		// onReq or onResp on this activity.
		WXSDK.iwxapi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		WXSDK.iwxapi.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
	
		LoginSuccess login = new LoginSuccess();
		// A denied or cancelled login posts an event carrying only an error message, and a
		// successful SendAuth response posts the authorization code. Any other error code or
		// response type posts nothing.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				login.setErrorMessage("用户取消授权");
				EventBus.getDefault().post(login);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				login.setErrorMessage("用户取消");
				EventBus.getDefault().post(login);
				break;
			case BaseResp.ErrCode.ERR_OK:
				switch (resp.getType()) {
					case ConstantsAPI.COMMAND_SENDAUTH: {
						SendAuth.Resp sendResp = (SendAuth.Resp) resp;
						login.setLoginCode(sendResp.code);
						EventBus.getDefault().post(login);
					}
					break;
					default:
						break;
				}
				break;
			default:
				break;
		}

		finish();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
