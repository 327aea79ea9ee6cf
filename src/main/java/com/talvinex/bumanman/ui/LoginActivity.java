/*
 * Runs the login screen. A click on the login area checks that the WXSDK client is installed and
 * that the network is up, then calls WXSDK.login(). getLoginMessage receives a LoginSuccess event
 * that carries a login code. It wraps the code in a LoginReqData with platform 10 and sends it to
 * the "login" endpoint through RequestNetData. On success it writes the login flags, the step
 * setting and the token to the "user" preferences, posts IsUseStepFun, "refresh" and
 * "loginSuccess" events, and closes. initView must run before destroy, because destroy unbinds
 * what initView bound.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import infoc.log.AppUtils;

import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.custombean.IsUseStepFun;
import com.talvinex.bumanman.custombean.LoginSuccess;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.util.SchemeUtil;
import com.talvinex.bumanman.utils.RequestNetData;
import com.talvinex.bumanman.wxapi.WXSDK;

import dataclass.LoginReqDataOuterClass;
import dataclass.LoginResDataOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 *微信登录页
 */
public class LoginActivity extends BaseActivity {
    public static final String TAG = "LoginActivity";
    /**
     * Set by initView. destroy calls unbind on it, and a second unbind throws
     * IllegalStateException.
     */
    public Unbinder unbinder;
    @BindView(R.id.login_close)
    public ImageView loginClose;
    @BindView(R.id.login)
    public RelativeLayout login;
    @BindView(R.id.login_fwxy)
    public TextView loginFwxy;
    @BindView(R.id.login_ystk)
    public TextView loginYstk;

    @Override
    public void destroy() {

        unbinder.unbind();
    }

    //-----------------------EventBus------
    @Override
    public boolean isRegisterEventBus() {
        // Returns true so the base class can register this activity with EventBus. Without
        // registration, the @Subscribe method below never receives LoginSuccess.
        return true;
    }

    /**
     * Runs on the main thread because it shows toasts and finishes the activity. A null or empty
     * code means no code was obtained: the event's error message is shown and the screen closes
     * without sending any request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginMessage(LoginSuccess message) {
        //判断是否获取到code
        if (message.getLoginCode() == null || message.getLoginCode().isEmpty()) {
            AppUtils.showToast(context, message.getErrorMessage());
            finish();
            return;
        }
        // 开始执行登录
        LoginReqDataOuterClass.LoginReqData loginReqData = LoginReqDataOuterClass.LoginReqData.newBuilder()
                .setCode(message.getLoginCode()).setPlatform(10)
                .build();
        // The outcome is handled only in the callback below, so this method does nothing after
        // sending.
        RequestNetData.ourInstance.request(context, "login", loginReqData, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString response) {
                try {
                    // The flags and the toast come before parsing. If parseFrom throws, the catch
                    // only prints the trace, so these flags stay set and the screen stays open.
                    AppUtils.putPreference(context, "user", "isOutLogin", false);
                    AppUtils.putPreference(context, "user", "isWxLogin", true);
                    AppUtils.showToast(context,"登录成功");
                    // 获取返回值
                    LoginResDataOuterClass.LoginResData login = LoginResDataOuterClass.LoginResData.parseFrom(response);
                    //获取是否使用计步
                    int isStep = login.getIsStep();
                    // isStep 1 turns step use on and 0 turns it off, and each also stores "true"
                    // or "false" as a string under isUseWalk. Any other value skips setUseStep and
                    // the preference, but the event is still posted.
                    IsUseStepFun useStepFun = new IsUseStepFun();
                    if (isStep == 1) {
                        useStepFun.setUseStep(true);
                        AppUtils.putPreference(LoginActivity.this, "user", "isUseWalk", "true");
                    } else if (isStep == 0) {
                        useStepFun.setUseStep(false);
                        AppUtils.putPreference(LoginActivity.this, "user", "isUseWalk", "false");
                    }
                    EventBus.getDefault().post(useStepFun);
                    //保存token
                    AppUtils.putPreference(context, "user", "token", "" + login.getToken());
                    // Both string events go out only after the token is saved, and finish closes
                    // the screen once the login is complete.
                    EventBus.getDefault().post("refresh");
                    EventBus.getDefault().post("loginSuccess");
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFile(String msg) {
                // On failure the screen stays open so the user can try again. The server message
                // is added after a line break.
                AppUtils.showLongToast(context, "登录失败，请稍后重试 ！\n" + msg);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void preparingData() {

    }


    /**
     * Only these four ids are routed here, and any other view falls to the default branch and is
     * ignored.
     */
    @OnClick({R.id.login_close, R.id.login, R.id.login_fwxy, R.id.login_ystk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_fwxy:
                SchemeUtil.go(context, "https://www.walkapp.example/server.html");
                break;
            case R.id.login_ystk:
                SchemeUtil.go(context, "https://www.walkapp.example/privacy.html"); //隐私条款
                break;
            case R.id.login_close:
                finish();
                break;
            case R.id.login:
                //判断微信是否安装或网络是否连接
                if (!WXSDK.isInstallWx()) {
                    AppUtils.showToast(context, "微信未安装 ！");
                } else if (!CmGameUtils.isNetworkConnected(this)) {
                    AppUtils.showToast(context, "请检查网络设置后重试！");
                } else {
                    WXSDK.login();
                }
                break;
            default:
                break;
        }
    }
}
