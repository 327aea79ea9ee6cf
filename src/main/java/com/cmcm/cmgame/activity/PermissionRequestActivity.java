/*
 * Holds a pending launch in the static callback until the permission check ends, then clears it
 * and finishes whether or not the game could start.
 */
package com.cmcm.cmgame.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import ads.toutiao.GamePermissionCallback;
import app.gamelist.CmGameUtils;

/**
 * Asks for the phone-state and storage permissions a game needs, then starts the game of the
 * pending callback once both are granted.
 */
public class PermissionRequestActivity extends Activity {
    public static a_2 callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CmGameUtils.hasRequiredPermissions()) {
            onResult();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant array is not read; the permissions are rechecked through CmGameUtils instead.
        onResult();
    }

    private void onResult() {
        // Taking and clearing the callback first means each request is used once, so a second
        // result cannot launch the game again; a denied request simply drops it.
        a_2 cb = callback;
        callback = null;
        if (CmGameUtils.hasRequiredPermissions() && cb instanceof GamePermissionCallback) {
            GamePermissionCallback game = (GamePermissionCallback) cb;
            H5GameActivity.start(game.context, game.gameInfo, null);
        }
        finish();
    }

    public interface a_2 {
    }
}
