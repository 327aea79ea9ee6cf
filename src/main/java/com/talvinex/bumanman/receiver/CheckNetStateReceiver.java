/*
 * Turns each broadcast it receives into a CheckNetBean event on the default EventBus, so
 * subscribers get the connection state without a receiver of their own.
 */
package com.talvinex.bumanman.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvinex.bumanman.custombean.CheckNetBean;
import app.gamelist.CmGameUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a CheckNetBean with the current connection state on every connectivity change.
 */
public class CheckNetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CheckNetBean bean = new CheckNetBean();
        // The intent is not read; the state is checked fresh on every broadcast.
        bean.setHaveNetWork(CmGameUtils.isNetworkConnected(context));
        EventBus.getDefault().post(bean);
    }
}
