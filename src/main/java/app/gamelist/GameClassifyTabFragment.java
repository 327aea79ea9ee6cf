/*
 * Shows one classify tab inside a GameInfoClassifyView. The tab index and a UI settings JSON
 * string come from the fragment arguments, and once the view exists the tab at that index from
 * GameLauncher.getClassifyTabs() is shown with the parsed settings.
 */
package app.gamelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import com.cmcm.cmgame.GameInfoClassifyView;
import com.talvinex.bumanman.R;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameUISettingInfo;

import game.ads.GameLauncher;

import java.util.List;

public class GameClassifyTabFragment extends Fragment {
    public String uiSetting;
    public int gameListPos = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields keep their defaults; a missing key gives 0 for gameListPos
        // and null for uiSetting.
        Bundle args = getArguments();
        if (args != null) {
            uiSetting = args.getString("uiSetting");
            gameListPos = args.getInt("gameListPos");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cmgame_sdk_fragment_game_classify_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        GameInfoClassifyView classifyView = view.findViewById(R.id.cmgame_sdk_gameInfoClassifyView);
        // The tab index is kept as the view's tag.
        classifyView.setTag(gameListPos);

        List<CmGameClassifyTabInfo> tabs = GameLauncher.getClassifyTabs();
        // With no tabs the view stays empty; otherwise gameListPos must be a valid index into the
        // list, or get throws.
        if (tabs != null && tabs.size() > 0) {
            CmGameClassifyTabInfo tabInfo = tabs.get(gameListPos);
            Gson gson = new Gson();
            // The settings JSON is parsed into GameUISettingInfo and applied before the tab is
            // shown.
            GameUISettingInfo uiSettingInfo = gson.fromJson(this.uiSetting, GameUISettingInfo.class);
            classifyView.setGameUISettingInfo(uiSettingInfo);
            classifyView.showTab(tabInfo);
        }

    }
}
