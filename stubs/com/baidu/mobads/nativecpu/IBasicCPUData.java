// Stand-in for the Baidu mobads SDK (not served): one plain news-feed item.
package com.baidu.mobads.nativecpu;

import android.view.View;

public interface IBasicCPUData {
    String getTitle();
    String getThumbUrl();
    void handleClick(View view);
    void onImpression(View view);
}
