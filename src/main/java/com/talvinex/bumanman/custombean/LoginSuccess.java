/*
 * Holds three independent strings, loginCode, shareSuccess and errorMessage, each null until its
 * setter runs. Nothing ties them together, so readers check each one for null on its own.
 */
package com.talvinex.bumanman.custombean;

public class LoginSuccess {

    public String loginCode;
    public String shareSuccess;
    public String errorMessage;


    public String getErrorMessage() {
        return errorMessage;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public String getShareSuccess() {
        return shareSuccess;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public void setShareSuccess(String shareSuccess) {
        this.shareSuccess = shareSuccess;
    }
}
