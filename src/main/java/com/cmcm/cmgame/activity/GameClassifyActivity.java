/*
 * Hosts a single classify tab fragment under a title bar with a back button, passing the launching
 * intent's extras straight through as the fragment's arguments.
 */
package com.cmcm.cmgame.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvinex.bumanman.R;

import app.ads.GameClassifyCloseListener;
import app.gamelist.GameClassifyTabFragment;

/**
 * Shows one classify tab; the intent extras "uiSetting" and "gameListPos" go to the tab fragment.
 */
public class GameClassifyActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_game_classify);
        findViewById(R.id.cmgame_sdk_back_btn).setOnClickListener(new GameClassifyCloseListener(this));
        // After a recreation the fragment manager restores the earlier fragment, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new GameClassifyTabFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.cmgame_sdk_fragment_container, fragment).commit();
        }
    }
}
