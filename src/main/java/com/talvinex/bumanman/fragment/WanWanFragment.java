/*
 * Fills a games screen with up to three grids of games from GameLauncher: recently played, the
 * games under one title in the first classify tab, and the full list. Taps in every grid pass the
 * same null and empty checks into playGame, which accepts at most one tap per 500 ms and launches
 * the game if GameLauncher has it. It then moves the id to the end of a recently-played list
 * capped at six, stored as JSON through AppUtils and reread by getOfTenPlayGame, which shows the
 * last four ids newest first. preparingData relies on views found in initView and creates gson
 * before getOfTenPlayGame parses with it.
 */
package com.talvinex.bumanman.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.list.adapter.GameListAdapter;
import com.talvinex.bumanman.base.BaseFragment;
import infoc.log.AppUtils;
import org.greenrobot.eventbus.EventBus;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import app.gamelist.GameClassifyStore;
import game.ads.GameLauncher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.talvinex.bumanman.utils.RequestNetData;

import dataclass.TaskReqDataOuterClass;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WanWanFragment extends BaseFragment {
    public final static String TAG = "WanWanFragment";
    /**
     * The recent grid uses four columns; the recommended and full grids use three each.
     */
    public CustomRecyclerView recyclerViewRecommend,recyclerViewMore,recyclerViewOftenPlay;
    public Gson gson;
    /**
     * Section containers whose visibility follows whether each grid has games; linofTen wraps the
     * recent grid.
     */
    public LinearLayout linRecommend,linMore,linofTen;
    /**
     * Recently played ids in save order, oldest first and newest last, mirroring the stored JSON;
     * getOfTenPlayGame reloads it and saveGameId edits and writes it back.
     */
    public List<String> oftenPlayGameIds = new ArrayList<>();
    /**
     * Shown instead of the recent section whenever no recent ids are stored or the stored list is
     * empty.
     */
    public View topview;
    /**
     * Time of the last accepted tap, shared by all three grids, so a tap in one grid within 500 ms
     * of a launch from another is also dropped.
     */
    public long lastClickTime;
    public ScrollView scrollView;

    @Override
    public int initLayout() {
        return R.layout.wanwan_fragment_layout;
    }

    @Override
    public void preparingData() {
        // gson has to exist before getOfTenPlayGame runs below, since that method parses the
        // stored ids with it.
        gson = new Gson();
        GameLauncher.initAccount();

        getOfTenPlayGame();

        //获取游戏分类
        List<GameInfo> gameInfos = GameLauncher.getGameInfoList();
        // Only the first classify tab goes to the store, so recommended games come from that tab
        // alone; if either list is null or empty, recommendGames stays null and the section is
        // hidden.
        List<CmGameClassifyTabInfo> cmGameClassifyTabInfos = GameLauncher.getClassifyTabs();
        List<GameInfo> recommendGames = null;
        if(gameInfos != null && gameInfos.size() > 0 &&
                cmGameClassifyTabInfos != null && cmGameClassifyTabInfos.size() > 0) {
            GameClassifyStore store = new GameClassifyStore();
            store.init(gameInfos,cmGameClassifyTabInfos.get(0));
            //获取分类 热门推荐的游戏
            recommendGames = store.getGamesByTitle("热门推荐");
        }
        if (recommendGames != null && recommendGames.size() > 0) {
            linRecommend.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
            recyclerViewRecommend.setLayoutManager(gridLayoutManager);
            GameListAdapter gameListAdapter = new GameListAdapter(recommendGames,context,2);
            recyclerViewRecommend.setAdapter(gameListAdapter);
            // A null id is ignored. An empty id goes to AppUtils.showToast with a failure text and is never
            // passed to playGame.
            gameListAdapter.listener = new GameListAdapter.OnGameClickListener() {
                @Override
                public void onClick(String gameId) {
                    if (gameId == null) return;
                    if (gameId.isEmpty()) {
                        AppUtils.showToast(context, "游戏启动失败");
                    } else {
                        playGame(gameId);
                    }
                }
            };
        }else {
            linRecommend.setVisibility(View.GONE);
        }

        // The full list is fetched again instead of reusing gameInfos, and all of it is shown
        // without filtering.
        List<GameInfo> gameInfoList = GameLauncher.getGameInfoList();
        if (gameInfoList != null && gameInfoList.size() > 0) {
            linMore.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context,3);
            recyclerViewMore.setLayoutManager(gridLayoutManager1);
            GameListAdapter gameListAdapter1 = new GameListAdapter(gameInfoList,context,3);
            recyclerViewMore.setAdapter(gameListAdapter1);
            // Same tap handling as the recommended grid: a null id is ignored, an empty id shows a
            // failure toast, and any other id goes to playGame.
            gameListAdapter1.listener = new GameListAdapter.OnGameClickListener() {
                @Override
                public void onClick(String gameId) {
                    if (gameId == null) return;
                    if (gameId.isEmpty()) {
                        AppUtils.showToast(context, "游戏启动失败");
                    } else {
                        playGame(gameId);
                    }
                }
            };
        }else {
            linMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View view) {
        linRecommend = view.findViewById(R.id.linearLayout3);
        linMore = view.findViewById(R.id.linearLayout1);
        linofTen = view.findViewById(R.id.linearLayout2);
        topview = view.findViewById(R.id.topview);
        recyclerViewRecommend = view.findViewById(R.id.recommend_recycler);
        recyclerViewMore = view.findViewById(R.id.onMore_recycler);
        recyclerViewOftenPlay = view.findViewById(R.id.ofTenPlay_recycler);
        scrollView = view.findViewById(R.id.scrollView);

        // Each grid's touch listener lets the enclosing ScrollView intercept touches again and
        // returns false, so the grid still handles the event itself.
        recyclerViewOftenPlay.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        recyclerViewRecommend.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        recyclerViewMore.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

    }

    private void getOfTenPlayGame() {
        // The id list and the recent grid are both rebuilt from storage on every call, so calling
        // this after saveGameId shows the new order.
        oftenPlayGameIds.clear();
        List<GameInfo> gamePlays = new ArrayList<>();
        gamePlays.clear();
        String oftenPlayGameJson = AppUtils.getString(context,"gameInfo","gameIds");
        Type typeList = new TypeToken<List<String>>() {}.getType();
        // If the stored text is null or parses to null, list is null and the recent section is
        // hidden in favor of topview.
        List<String> list = gson.fromJson(oftenPlayGameJson,typeList);
        if (list != null) {
            if (list.size() > 0) {
                linofTen.setVisibility(View.VISIBLE);
                topview.setVisibility(View.GONE);
                // Ids are copied before the reverse, so oftenPlayGameIds keeps oldest-first order
                // while list becomes newest-first for display.
                oftenPlayGameIds.addAll(list);
                Collections.reverse(list);
                // Example: stored [a,b,c,d,e,f] is reversed to [f,e,d,c,b,a], and the grid shows
                // f, e, d, c.
                int showItem = 4;
                for (int i = 0; i < list.size(); i++) {
                    if (gamePlays.size() < showItem) {
                        gamePlays.add(
                                GameLauncher.getGameInfoByGameId(list.get(i)));
                    } else {
                        break;
                    }
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
                recyclerViewOftenPlay.setLayoutManager(gridLayoutManager);
                GameListAdapter gameListAdapter = new GameListAdapter(gamePlays,context,1);
                recyclerViewOftenPlay.setAdapter(gameListAdapter);
                gameListAdapter.listener = new GameListAdapter.OnGameClickListener() {
                    @Override
                    public void onClick(String gameId) {
                        if (gameId == null) return;
                        if (gameId.isEmpty()) {
                            AppUtils.showToast(context, "游戏启动失败");
                        } else {
                            playGame(gameId);
                        }
                    }
                };
            }else{
                linofTen.setVisibility(View.GONE);
                topview.setVisibility(View.VISIBLE);
            }

        }else{
            linofTen.setVisibility(View.GONE);
            topview.setVisibility(View.VISIBLE);
        }
    }


    private void playGame(String gameId) {
        //防止过度点击
        long nowTime = System.currentTimeMillis();
        // A tap within 500 ms of the last accepted one returns without touching lastClickTime, so
        // a run of rapid taps does not push the window forward.
        if (nowTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = nowTime;
        // The id is saved and update sent only when this call returns true; otherwise AppUtils.showToast gets a
        // failure text.
        boolean result = GameLauncher.hasGame(gameId);
        if (result) {
            GameLauncher.startGame(gameId);
            // The id is recorded only after startGame has been called, and saveGameId also
            // rebuilds the recent grid.
            saveGameId(gameId);
            update();
        } else {
            AppUtils.showToast(context, "该游戏无法启动");
        }
    }

    private void saveGameId(String gameId) {
        // An id already in the list is moved to the end, and a new id is appended, so the last
        // entry is always the latest launch.
        boolean b = false;
        for (int i = 0; i < oftenPlayGameIds.size(); i++) {
            String gameIds = oftenPlayGameIds.get(i);
            if (gameIds.equals(gameId)) {
                oftenPlayGameIds.remove(i);
                oftenPlayGameIds.add(gameId);
                b = true;
                break;
            }
        }

        if (!b) {
            oftenPlayGameIds.add(gameId);
        }

        // Cap of six: with seven ids, i = 0 removes the oldest entry, the size drops to six, and
        // the loop stops at i = 1.
        if (oftenPlayGameIds.size() > 6) {
            for (int i = 0; i < oftenPlayGameIds.size(); i++) {
                if (oftenPlayGameIds.size() > 6) {
                    oftenPlayGameIds.remove(i);
                } else {
                    break;
                }
            }
        }
        // The whole list is written back as a JSON array and then reread, which refreshes the
        // recent grid.
        String json = gson.toJson(oftenPlayGameIds);
        AppUtils.putString(context,"gameInfo","gameIds",json);

        getOfTenPlayGame();

    }

    /**
     * Sends a task request with id 11. On success, EventBus post is called with "refreshCoin".
     */
    private void update() {
        // The task id is fixed at 11, and the request carries nothing about which game was
        // launched.
        TaskReqDataOuterClass.TaskReqData taskReqData = TaskReqDataOuterClass.TaskReqData.newBuilder().setId(11).build();
        RequestNetData.ourInstance.request(
                context, "task",
                taskReqData, new RequestNetData.CallResultData() {
                    @Override
                    public void onSuccess(ByteString byteString) {
                        // The event is a plain String, so only subscribers that accept a String
                        // and check for this exact text react to it.
                        EventBus.getDefault().post("refreshCoin");
                    }

                    @Override
                    public void onFile(String msg) {
                    }
                });
    }


    /**
     * Calls these GameLauncher methods in this fixed order when the fragment is destroyed.
     */
    @Override
    public void destroy() {
        // None of these callbacks is registered in this class; destroy only removes them and
        // leaves the views and the stored ids untouched.
        GameLauncher.removeGameClickCallback();
        GameLauncher.removeGamePlayTimeCallback();
        GameLauncher.removeGameAdCallback();
        GameLauncher.removeGameAccountCallback();
        GameLauncher.removeGameStateCallback();
        GameLauncher.removeMoveGameCallback();
        GameLauncher.removeGameExitInfoCallback();
        GameLauncher.removeGameLoadingCallback();
    }
}
