/*
 * Holds three display strings, title, content and bt_content, plus an int bt_type, with plain
 * getters and setters.
 */
package com.talvinex.bumanman.custombean;

public class VideoGetCoinLT {
    public String title, content, bt_content;
    public int bt_type;

    /**
     * Starts every string as empty rather than null and bt_type at 0, so the getters return
     * non-null text until a setter stores null.
     */
    public VideoGetCoinLT() {
        this.title = "";
        this.content = "";
        this.bt_content = "";
        this.bt_type = 0;
    }

    public String getBt_content() {
        return bt_content;
    }

    public int getBt_type() {
        return bt_type;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setBt_content(String bt_content) {
        this.bt_content = bt_content;
    }

    public void setBt_type(int bt_type) {
        this.bt_type = bt_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
