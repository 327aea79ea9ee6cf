/*
 * Holds a coin value as a String, which is null until setCoin runs, plus an isFirstMatch flag that
 * defaults to false.
 */
package com.talvinex.bumanman.custombean;

public class PayCoinLogin {

    public String coin;
    public boolean isFirstMatch;

    public String getCoin() {
        return coin;
    }

    public boolean isFirstMatch() {
        return isFirstMatch;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setFirstMatch(boolean firstMatch) {
        isFirstMatch = firstMatch;
    }
}
