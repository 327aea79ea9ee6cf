// Stand-in for the Baidu mobads SDK (not served): the news feed delivers a page of plain placeholder items.
package com.baidu.mobads.nativecpu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeCPUManager {
    public interface CPUAdListener {
        void onAdClick();
        void onAdError(String msg, int code);
        void onAdLoaded(List<IBasicCPUData> list);
        void onNoAd(String msg, int code);
        void onVideoDownloadFailed();
        void onVideoDownloadSuccess();
        void onAdStatusChanged(String appPackageName);
    }

    final CPUAdListener listener;
    int pageSize = 10;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) { this.listener = listener; }

    public void setRequestParameter(CPUAdRequest request) { }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    public void setRequestTimeoutMillis(int millis) { }

    /**
     * Unlike the Baidu SDK, this fetches nothing. It always posts pageSize items with empty
     * thumbnails to the main thread and never calls onNoAd or onAdError. Titles are numbered
     * across pages, so page 2 with size 10 gives items 11 to 20.
     */
    public void loadAd(int page, int channelId, boolean isShowContent) {
        List<IBasicCPUData> list = new ArrayList<>();
        for (int i = 1; i <= pageSize; i++) {
            String title = "资讯 " + channelId + "-" + ((page - 1) * pageSize + i);
            list.add(new IBasicCPUData() {
                public String getTitle() { return title; }
                public String getThumbUrl() { return ""; }
                public void handleClick(View view) { listener.onAdClick(); }
                public void onImpression(View view) { }
            });
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(list));
    }
}
