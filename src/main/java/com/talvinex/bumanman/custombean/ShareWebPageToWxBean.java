/*
 * A mutable holder whose fields start null and are returned exactly as they were set.
 */
package com.talvinex.bumanman.custombean;

import android.graphics.Bitmap;

/** A web page to share to WeChat: link, title, description and thumbnail. */
public class ShareWebPageToWxBean {
    /**
     * No check is made on the link; any string, or null, is stored.
     */
    private String url;
    private String title;
    private String desc;
    /**
     * The Bitmap is held by reference, so changes to that object show through this bean.
     */
    private Bitmap bitmap;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
