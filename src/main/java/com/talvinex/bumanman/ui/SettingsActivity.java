/*
 * Settings screen that toggles a daily sign-in reminder, kept as a calendar event, and an ongoing
 * step notification, and opens the about and logout screens. Both toggle states live in AppUtils
 * booleans under the "user" group, and onResume redraws the switches from them. Adding or deleting
 * the calendar event needs calendar permission. The pending action is kept in
 * isUnSetSignAndSetSign so onRequestPermissionsResult can finish it after the dialog. Closing the
 * reminder and confirming logout arrive as EventBus string events, and logout ends this screen
 * through mHandler.
 */
package com.talvinex.bumanman.ui;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import infoc.log.AppUtils;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.custombean.IsSettingsSignBean;
import com.talvinex.bumanman.util.CalendarReminderUtils;
import com.talvinex.bumanman.util.NotifycationUtils;
import com.talvinex.bumanman.util.SportUtil;

import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.content.ContextCompat;

public class SettingsActivity extends BaseActivity {

    public static final String TAG = "SettingsActivity";
    @BindView(R.id.setting_back)
    public ImageView settingBack;
    @BindView(R.id.setting_sign_remind)
    public RelativeLayout settingSignRemind;
    @BindView(R.id.setting_about_us)
    public RelativeLayout settingAboutUs;
    @BindView(R.id.setting_out_login)
    public RelativeLayout settingOutLogin;
    @BindView(R.id.is_no_or_off)
    public ImageView isNoOrOff;
    @BindView(R.id.notify_img)
    public ImageView notifyImg;
    public Unbinder unbinder;
    //  去开启签到提醒 为1
    //  去关闭签到提醒 为2
    public int isUnSetSignAndSetSign=0;
    public NotifycationUtils notifycationUtils;

    /**
     * Finishes the activity when a message with what 1 arrives, which closes the screen 200 ms
     * after a confirmed logout.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                finish();
            }
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void preparingData() {
        // The helper is initialised before showNotify, and this same instance is later used by the
        // notify toggle to start or cancel the notification.
        notifycationUtils = new NotifycationUtils();
        notifycationUtils.initNotify(this, this);
        // The step count is stored as a string. An empty value shows zeros for steps, calories and
        // distance; otherwise the number is parsed and SportUtil derives calories and distance
        // from it.
        String userStep = AppUtils.getString(SettingsActivity.this, "step", "userStep");
        if (userStep.isEmpty()){
            notifycationUtils.showNotify(SettingsActivity.this,0,"0","0");
        }else {
            int userStepSum = Integer.parseInt(userStep);
            notifycationUtils.showNotify(SettingsActivity.this,userStepSum, SportUtil.getCalorieByStep(userStepSum),SportUtil.getDistanceByStep(userStepSum));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
//        判断是否设置了开启或关闭签到提醒
        if (AppUtils.getBoolean(context, "user", "isStartSign")) {
            isNoOrOff.setBackgroundResource(R.drawable.toggle_btn_off);
        }else {
            isNoOrOff.setBackgroundResource(R.drawable.toggle_btn_on);
        }

//        判断是否打开了通知
        if (AppUtils.getBoolean(context, "user", "isCloseNotify")) {
            notifyImg.setBackgroundResource(R.drawable.toggle_btn_on);
        }else {
            notifyImg.setBackgroundResource(R.drawable.toggle_btn_off);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void destroy() {
        // Drops view references and listeners, then removes any pending delayed finish so it
        // cannot fire after destruction.
        unbinder.unbind();
        mHandler.removeCallbacksAndMessages(null);
        mHandler=null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.setting_back, R.id.setting_sign_remind, R.id.setting_about_us, R.id.setting_out_login, R.id.is_no_or_off ,R.id.notify_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // When the reminder is on, turning it off goes through CloseSignAlertActivity. When it
            // is off, the event is added at once if calendar write permission is held; otherwise
            // action 1 is recorded and permission is asked with request code 3.
            case R.id.is_no_or_off:
                if (AppUtils.getBoolean(context, "user", "isStartSign")) {
                    startActivity(new Intent(this, CloseSignAlertActivity.class));
                    overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
                } else {
                    isUnSetSignAndSetSign=1;
//                    判断日历权限
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SettingsActivity.this, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 3);
                    } else {
                        //  获取提醒时间的时间戳
                        CalendarReminderUtils.addCalendarEvent(context, "【步满满】签到啦，一大堆金币等你领~", "每天签到打卡，金币领不停", getEndTimestamp() + 8 * 60 * 60 * 1000, 1);
                    }
                }
                break;
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_sign_remind:
                break;
            case R.id.setting_about_us:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.setting_out_login:
                startActivity(new Intent(this, ConfirmOutLoginActivity.class));
                overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
                break;
            case R.id.notify_img:
                // Each tap flips isCloseNotify. If it is true, the notification is restarted and
                // false is stored; if it is false, the notification is cancelled and true is
                // stored.
                if (AppUtils.getBoolean(context, "user",  "isCloseNotify")){
                    notifyImg.setBackgroundResource(R.drawable.toggle_btn_off);
                    notifycationUtils.startNotify();
                    AppUtils.putBoolean(context, "user", "isCloseNotify", false);
                }else {
                    notifyImg.setBackgroundResource(R.drawable.toggle_btn_on);
                    notifycationUtils.cancelNotify();
                    AppUtils.putBoolean(context, "user", "isCloseNotify", true);
                }

                break;
        }
    }

    /**
     * 关闭签到提醒或退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotifyAlert(String string) {
        // keepCloseAlert follows the same permission path as adding, with action 2. The delete
        // matches the same title, description and 08:00:10 start and end that the add used.
        // confirmOutLogin schedules finish 200 ms later through mHandler.
        if (string.equals("keepCloseAlert")){
//            关闭签到提醒
            isUnSetSignAndSetSign=2;
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SettingsActivity.this, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 3);
            } else {
                CalendarReminderUtils.deleteCalendarEvent(context, "【步满满】签到啦，一大堆金币等你领~", "每天签到打卡，金币领不停", getEndTimestamp()+ 8 * 60 * 60 * 1000, getEndTimestamp() + 8 * 60 * 60 * 1000);
            }
        }else if (string.equals("confirmOutLogin")){
            mHandler.sendEmptyMessageDelayed(1,200);
        }
    }
    /**
     * 更新签到提醒状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotifyIsSetSign(IsSettingsSignBean isSettingsSignBean) {
        // Persists the new reminder state and then redraws the switch, so a later onResume shows
        // the same state.
        if (isSettingsSignBean.isSetSignAlert()) {
            AppUtils.putBoolean(context, "user", "isStartSign", true);
            isNoOrOff.setBackgroundResource(R.drawable.toggle_btn_off);
        }else {
            AppUtils.putBoolean(context, "user", "isStartSign",false);
            isNoOrOff.setBackgroundResource(R.drawable.toggle_btn_on);
        }

    }

    /**
     * Returns today's local midnight plus 10 seconds in epoch milliseconds; for example, a call at
     * 15:42 returns that same day at 00:00:10.
     */
    public static Long getEndTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 10);
        // 当天 00:00:10
        calendar.add(Calendar.DATE, 0);
        long time2 = calendar.getTimeInMillis();
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return time2;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 3 is shared by the add and delete paths, and grantResults[0] answers
        // READ_CALENDAR, the first permission requested.
        switch (requestCode) {
            case 3:
                // 请求被中断时结果为空
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The stored action decides what runs: 1 adds the reminder and 2 deletes it.
                    if (isUnSetSignAndSetSign==1){
                        //  获取提醒时间的时间戳
                        CalendarReminderUtils.addCalendarEvent(context, "【步满满】签到啦，一大堆金币等你领~", "每天签到打卡，金币领不停", getEndTimestamp() + 8 * 60 * 60 * 1000, 1);
                    }
                    if (isUnSetSignAndSetSign==2){
                        CalendarReminderUtils.deleteCalendarEvent(context, "【步满满】签到啦，一大堆金币等你领~", "每天签到打卡，金币领不停", getEndTimestamp()+ 8 * 60 * 60 * 1000, getEndTimestamp() + 8 * 60 * 60 * 1000);
                    }
                } else {
                    // On denial the stored action is not carried out, and a toast reports the
                    // refusal.
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    AppUtils.showToast(context, "权限被拒绝。");
                }
                break;
        }
    }
}
