/*
 * Holds a per-install account token under key_account_token: initAccount writes a random UUID only
 * when getToken reads an empty value, and isLogin is true once any non-empty token is read back.
 */
package account;

import android.text.TextUtils;

import app.gamelist.CmGameUtils;
import app.http.StoreRegistry;

import java.util.UUID;

/**
 * The SDK account of this install; its token is traded for game tokens.
 */
public class AccountManager {
    public static final AccountManager instance = new AccountManager();

    public String getToken() {
        return CmGameUtils.getPrefString("key_account_token", "");
    }

    public void initAccount() {
        if (!isLogin()) {
            StoreRegistry.defaultStore.putString2("key_account_token", UUID.randomUUID().toString());
        }
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }
}
