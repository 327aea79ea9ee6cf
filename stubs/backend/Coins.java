// Stand-in for the app's backend (api.app-backend.example), not served: index, login, addgold, task, money and my.
package backend;

import backend.Store.Day;
import backend.Store.Ticket;
import backend.Store.User;
import dataclass.AdItemOuterClass.AdItem;
import dataclass.AddGoldReqDataOuterClass.AddGoldReqData;
import dataclass.AddGoldResDataOuterClass.AddGoldResData;
import dataclass.GoldItemOuterClass.GoldItem;
import dataclass.IndexReqDataOuterClass.IndexReqData;
import dataclass.IndexResDataOuterClass.IndexResData;
import dataclass.LinkItemOuterClass.LinkItem;
import dataclass.LoginReqDataOuterClass.LoginReqData;
import dataclass.LoginResDataOuterClass.LoginResData;
import dataclass.ModuleItemOuterClass.ModuleItem;
import dataclass.MoneyResDataOuterClass.MoneyResData;
import dataclass.MyMoneyItemOuterClass.MyMoneyItem;
import dataclass.MyResDataOuterClass.MyResData;
import dataclass.ReqBaseOuterClass.ReqBase;
import dataclass.SignItemOuterClass.SignItem;
import dataclass.StepsRankItemOuterClass.StepsRankItem;
import dataclass.StepsRankOuterClass.StepsRank;
import dataclass.TaskItemOuterClass.TaskItem;
import dataclass.TaskResDataOuterClass.TaskResData;
import dataclass.UserItemOuterClass.UserItem;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class Coins {
    static final int[] SIGN = {10, 20, 30, 40, 50, 60, 100};
    static final int STEP_CAP = 200, NEWBIE = 200;

    static IndexResData index(Store s, ReqBase q, IndexReqData r, User u) {
        String token = "";
        if (r.getIsLogin() != 1) u = null;
        else if (u == null && s.revoked.contains(q.getToken())) token = "-500";
        else {
            if (u == null) u = guest(s, q.getDid());
            token = u.token;
        }
        IndexResData.Builder b = IndexResData.newBuilder().setToken(token).setHarmony(s.ads ? 0 : 1).setMyDot("0")
                .setTopLink(link(s, "如何赚金币", s.page("help"), "", 0))
                .setStepDescribe("每走100步得1金币，每天最多" + STEP_CAP + "金币")
                .setAdvModal(s.business.isEmpty() ? AdItem.newBuilder().setId("0") : AdItem.newBuilder().setId("1").setImage(s.img("business")).setUrl(s.business))
                .addFocuss(AdItem.newBuilder().setId("1").setImage(s.img("banner")).setUrl(s.page("activity")))
                .addModule(ModuleItem.newBuilder().setName("计步大赛").setRemark("达标平分金币池").setImage(s.img("match")).setUrl(""))
                .addModule(ModuleItem.newBuilder().setName("幸运转盘").setRemark("每天免费抽").setImage(s.img("lucky")).setUrl(s.page("lucky")));
        Day d = u == null ? new Day() : s.day(u, s.today());
        int bottom = 0;
        d.steps = Math.max(d.steps, r.getStepNumber());
        if (u != null) {
            if (!u.newbie) {
                u.newbie = true;
                u.gold += NEWBIE;
                b.setNewGold(NEWBIE);
            }
            bottom = stepGold(s, u, d);
        }
        long now = s.now();
        for (int i = 0; i < 4; i++) b.addGolds(gold(u == null ? null : u.bubbles[i], i, u != null && u.bubbles[i].at <= now));
        return b.addGolds(gold(d.stepTicket, 4, bottom > 0)).setStepNumber("" + d.steps)
                .setButtonText(bottom > 0 ? "领取" + bottom + "金币" : "继续走路赚金币").setStepRanks(ranks(s, u)).build();
    }

    static User guest(Store s, String did) {
        for (User u : s.users) if (u.state == 1 && !did.isEmpty() && did.equals(u.did)) return u;
        return s.newUser(did);
    }

    /** Keeps the open bottom ticket at today's unclaimed step gold (100 steps = 1 gold). */
    static int stepGold(Store s, User u, Day d) {
        int n = Math.min(d.steps / 100, STEP_CAP) - d.stepGold;
        if (n <= 0) return 0;
        if (d.stepTicket == null || d.stepTicket.claimed) (d.stepTicket = s.ticket(u, n, "steps")).day = d;
        return d.stepTicket.amount = n;
    }

    static GoldItem.Builder gold(Ticket t, int index, boolean on) {
        GoldItem.Builder g = GoldItem.newBuilder().setIndexValue(index);
        return t == null ? g : g.setId(t.id).setNumber(t.amount).setStatus(on && !t.claimed ? 1 : 0);
    }

    static StepsRank ranks(Store s, User me) {
        StepsRank.Builder r = StepsRank.newBuilder().setTitle("今日步数排行").setDescription("每天0点更新");
        if (me == null) return r.build();
        LocalDate today = s.today();
        List<User> list = new ArrayList<>(s.users);
        list.sort((a, b) -> s.day(b, today).steps - s.day(a, today).steps);
        for (int i = 0; i < list.size(); i++) {
            User u = list.get(i);
            int active = 0;
            for (Day d : u.days.values()) if (d.steps > 0) active++;
            StepsRankItem.Builder it = StepsRankItem.newBuilder().setNickname(u.name).setAvatar(u.avatar).setNumber("" + (i + 1))
                    .setState(s.day(u, today).steps + "步").setDay("走路" + active + "天");
            if (i < 10) r.addRanks(it);
            if (u == me) r.setRank(it.setLink(s.page("rank")));
        }
        return r.build();
    }

    /** One WeChat identity per auth code: the guest behind the token becomes it (balance kept), with a fresh token. */
    static LoginResData login(Store s, LoginReqData r, User u) {
        if (r.getCode().isEmpty()) throw Store.err(501, "登录失败");
        User w = s.wechat.get(r.getCode());
        if (w == null) {
            w = u != null && u.wx == null ? u : s.newUser("");
            w.wx = r.getCode();
            w.state = 10;
            w.name = "微信用户" + w.id;
            s.wechat.put(w.wx, w);
        }
        s.newToken(w);
        return LoginResData.newBuilder().setToken(w.token).setIsStep(1).build();
    }

    static AddGoldResData addgold(Store s, ReqBase q, AddGoldReqData r, User u) {
        long time;
        try {
            time = Long.parseLong(q.getDatetime());
        } catch (NumberFormatException e) {
            time = 0;
        }
        if (Math.abs(time - s.now()) > 300) throw new Store.Fail(500, "手机时间异常");
        Ticket t = s.tickets.get(r.getGoldId());
        if (t == null || t.user != u || t.at > s.now()) throw Store.err(501, "金币不存在");
        if (t.claimed) throw Store.err(501, "金币已领取");
        AddGoldResData.Builder b = AddGoldResData.newBuilder();
        if (t.video && s.ads && !t.shown) {
            t.shown = true;
            return b.setStyle(AddGoldResData.Style.STYLEALERT).setTitle("看视频领取" + t.amount + "金币").setDescribe("看完视频即可领取")
                    .setGoldAllDescribe("我的金币 " + Store.goldInfo(u)).setButton("看视频领取").setGold(gold(t, 3, true)).build();
        }
        t.claimed = true;
        u.gold += t.amount;
        if (t.day != null) t.day.stepGold += t.amount;
        for (int i = 0; i < 4; i++) if (u.bubbles[i] == t) u.bubbles[i] = s.bubble(u, i, 30 * 60);
        b.setStyle(AddGoldResData.Style.STYLESUCCESS).setTitle("恭喜获得" + t.amount + "金币").setGoldAllDescribe("我的金币 " + Store.goldInfo(u));
        if (s.ads && !"double".equals(t.kind))
            b.setButton("看视频再领" + t.amount + "金币").setMultiple(2).setGold(gold(s.ticket(u, t.amount, "double"), 4, true));
        return b.build();
    }

    static int total(int id) { return id == 10 ? 3 : 1; }

    static TaskResData task(Store s, int id, User u) {
        TaskResData.Builder b = TaskResData.newBuilder();
        if (u == null) return b.build();
        LocalDate today = s.today();
        Day d = s.day(u, today);
        Ticket t = id == 3 ? u.remind : d.tasks.get(id);
        if (id == -1) {
            if (t == null || t.claimed) d.tasks.put(-1, t = s.ticket(u, 20, "task"));
            return b.setGoldId(t.id).build();
        }
        if (id != 1 && id != 3 && id != 8 && id != 10 && id != 11) throw Store.err(501, "任务不存在");
        if (t != null && (id == 10 || id == 11)) return b.build();
        if (t != null && !t.claimed) throw new Store.Fail(5002, "您还有奖励未领取");
        if (t != null) throw id == 8 ? new Store.Fail(5003, "分享任务已经完成啦") : Store.err(501, id == 1 ? "今日已签到" : "任务已完成");
        if (id == 1) {
            u.streak = today.minusDays(1).equals(u.lastSign) && u.streak < 7 ? u.streak + 1 : 1;
            u.lastSign = today;
        } else if (d.count.merge(id, 1, Integer::sum) < total(id)) return b.build();
        t = s.ticket(u, id == 1 ? SIGN[u.streak - 1] : id == 3 ? 50 : 30, "task");
        if (id == 3) u.remind = t;
        else d.tasks.put(id, t);
        return b.setGoldId(t.id).build();
    }

    static MoneyResData money(Store s, User u) {
        LocalDate today = s.today();
        Day d = s.day(u, today);
        boolean signed = today.equals(u.lastSign);
        int shown = signed || today.minusDays(1).equals(u.lastSign) && u.streak < 7 ? u.streak : 0;
        int target = Math.max(1, Store.num(u.step, 6000));
        if (d.steps >= target && d.tasks.get(2) == null) d.tasks.put(2, s.ticket(u, 100, "task"));
        MoneyResData.Builder b = MoneyResData.newBuilder().setGoldInfo(Store.goldInfo(u)).setTopLink(link(s, "金币攻略", s.page("help"), "", 0))
                .setSignTitle("已连续签到" + shown + "天").setSignDescribe((signed ? "明天" : "今天") + "签到可得" + SIGN[shown % 7] + "金币")
                .setTaskTitle("每日任务").setTaskDescribe("完成任务领金币").setMyDot("0");
        for (int i = 0; i < 7; i++) b.addSigns(SignItem.newBuilder().setTitle("第" + (i + 1) + "天").setGold(SIGN[i]).setState(i < shown ? 1 : 0));
        return b.addTasks(task(s, 1, "每日签到", "连续签到金币更多", SIGN[shown % 7], d.tasks.get(1), signed ? 1 : 0, 1, "", 0, "去打卡"))
                .addTasks(task(s, 2, "每日步数", "今天走满" + target + "步", 100, d.tasks.get(2), d.steps, target, s.page("help"), 0, "去完成"))
                .addTasks(task(s, 3, "开启签到提醒", "设置日历提醒，不错过签到", 50, u.remind, u.remind == null ? 0 : 1, 1, "", 0, "去完成"))
                .addTasks(task(s, 8, "分享给好友", "分享到微信", 30, d.tasks.get(8), d.tasks.containsKey(8) ? 1 : 0, 1, s.page("share"), 1, "去完成"))
                .addTasks(task(s, 10, "阅读资讯", "浏览3条资讯", 30, d.tasks.get(10), d.count.getOrDefault(10, 0), 3, "bumanman://look/", 0, "去完成"))
                .addTasks(task(s, 11, "玩小游戏", "玩1次小游戏", 30, d.tasks.get(11), d.count.getOrDefault(11, 0), 1, s.page("game"), 0, "去完成"))
                .build();
    }

    static TaskItem.Builder task(Store s, int id, String title, String describe, int gold, Ticket t, int complete, int total, String url, int login, String todo) {
        int st = t == null ? 0 : t.claimed ? 2 : 1;
        return TaskItem.newBuilder().setId("" + id).setGoldId(st == 1 ? t.id : "").setState(st).setComplete(complete).setTotal(total)
                .setGoldNumber(t == null ? gold : t.amount).setTitle(title).setDescribe(describe).setUrl(url).setIsLogin(login).setImage(s.img("task" + id))
                .setButtonText(st == 0 ? todo : st == 1 ? "去领取" : "已完成").setButtonColour(st == 0 ? "#00C77E" : st == 1 ? "#FF6A00" : "#999999");
    }

    static MyResData my(Store s, User u) {
        return MyResData.newBuilder().setMyDot("0")
                .setUser(UserItem.newBuilder().setName(u.name).setImage(u.avatar).setDescribe("ID: " + u.id).setState(u.state))
                .setGold(MyMoneyItem.newBuilder().setTitle("我的金币").setNumber("" + u.gold).setUrl(s.page("gold")))
                .setMoney(MyMoneyItem.newBuilder().setTitle("现金余额(元)").setNumber(Store.yuan(u.gold)).setUrl(s.page("withdraw")))
                .addList(link(s, "身体数据", "bumanman://bodydata/?target=setStep", "body", 0))
                .addList(link(s, "邀请好友", s.page("invite"), "invite", 1))
                .addList(link(s, "金币明细", s.page("gold"), "gold", 0))
                .addList(link(s, "常见问题", s.page("faq"), "faq", 0))
                .addVerticalList(link(s, "设置", "bumanman://settings/", "settings", 0))
                .addVerticalList(link(s, "用户协议", s.page("server"), "server", 0))
                .addVerticalList(link(s, "隐私政策", s.page("privacy"), "privacy", 0)).build();
    }

    static LinkItem.Builder link(Store s, String name, String url, String image, int login) {
        return LinkItem.newBuilder().setName(name).setUrl(url).setImage(image.isEmpty() ? "" : s.img(image)).setIsLogin(login);
    }
}
