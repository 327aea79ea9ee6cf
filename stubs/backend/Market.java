// Stand-in for the app's backend (api.app-backend.example), not served: the step contest (market, market_action).
package backend;

import backend.Store.User;
import dataclass.MarketActionReqDataOuterClass.MarketActionReqData;
import dataclass.MarketActionSignUpResDataOuterClass.MarketActionSignUpResData;
import dataclass.MarketItemOuterClass.MarketItem;
import dataclass.MarketResDataOuterClass.MarketResData;
import dataclass.RankItemOuterClass.RankItem;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Sign up today for tomorrow's issue; on the issue's day reaching the target steps wins a share of the pool. */
class Market {
    static final int[] TARGET = {3000, 8000}, FEE = {0, 1000}, BASE = {5000, 10000};
    static final int BONUS = 100;

    static long pool(int t, int people) { return BASE[t] + (long) FEE[t] * people; }

    static int issue(LocalDate d) { return d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth(); }

    static void settle(Store s, int t, LocalDate today) {
        for (Map.Entry<String, Set<User>> e : s.signups.entrySet()) {
            LocalDate d = LocalDate.parse(e.getKey().substring(2));
            if (e.getKey().charAt(0) - '0' != t || !d.isBefore(today) || !s.settled.add(e.getKey())) continue;
            List<User> won = new ArrayList<>();
            for (User u : e.getValue()) if (s.day(u, d).steps >= TARGET[t]) won.add(u);
            long share = won.isEmpty() ? 0 : pool(t, e.getValue().size()) / won.size();
            for (User u : e.getValue()) {
                boolean w = won.contains(u);
                if (w) {
                    u.gold += share;
                    u.wins[t]++;
                } else u.fails[t]++;
                u.note[t] = "第" + issue(d) + "期" + (w ? "达标，获得" + share + "金币" : "未达标，再接再厉");
            }
        }
    }

    static MarketResData market(Store s, String type, User u) {
        int t = "1".equals(type) ? 1 : 0;
        LocalDate today = s.today(), tomorrow = today.plusDays(1);
        settle(s, t, today);
        Set<User> cur = s.signups(t, today), nxt = s.signups(t, tomorrow), shown = cur.contains(u) ? cur : nxt;
        boolean next = nxt.contains(u);
        int state = cur.contains(u) ? next ? u.note[t] != null ? 4 : 3 : 2 : next ? 1 : 0;
        MarketResData.Builder b = MarketResData.newBuilder()
                .setCurrent(MarketItem.newBuilder().setState(state).setNumber(issue(shown == cur ? today : tomorrow)).setGold(pool(t, shown.size())).setPeople(shown.size()))
                .setNext(MarketItem.newBuilder().setState(next ? 1 : 0).setNumber(issue(tomorrow)).setGold(pool(t, nxt.size())).setPeople(nxt.size()))
                .setGrantGold(pool(t, cur.size()) / Math.max(1, cur.size()))
                .setCurrentStep("" + s.day(u, today).steps).setTargetStep("" + TARGET[t])
                .setTimeRemaining(Duration.between(LocalDateTime.now(s.clock), tomorrow.atStartOfDay()).getSeconds())
                .setRulesUrl(s.page("rules")).setInviteUrl(s.page("invite"))
                .setUserRank(RankItem.newBuilder().setNumber(""));
        if (state == 4) {
            b.setMessage(MarketResData.ShowItem.newBuilder().setTitle("上期结果").setContent(u.note[t]));
            u.note[t] = null;
        }
        List<User> list = new ArrayList<>(cur);
        list.sort((x, y) -> s.day(y, today).steps - s.day(x, today).steps);
        for (int i = 0; i < list.size(); i++) {
            User x = list.get(i);
            RankItem r = RankItem.newBuilder().setNickname(x.name).setAvatar(x.avatar).setNumber("" + (i + 1))
                    .setSuccess(x.wins[t]).setFailed(x.fails[t]).setStep("" + s.day(x, today).steps).build();
            b.addRank(r);
            if (x == u) b.setUserRank(r);
        }
        return b.build();
    }

    static MarketActionSignUpResData action(Store s, MarketActionReqData r, User u) {
        if (!"signup".equals(r.getAction())) throw Store.err(501, "未知操作");
        int t = "1".equals(r.getType()) ? 1 : 0;
        Set<User> nxt = s.signups(t, s.today().plusDays(1));
        if (nxt.contains(u)) throw Store.err(501, "您已报名");
        if (u.gold < FEE[t]) throw Store.err(501, "您的金币不足");
        u.gold -= FEE[t];
        nxt.add(u);
        boolean first = !u.joined;
        u.joined = true;
        if (first) u.gold += BONUS;
        return MarketActionSignUpResData.newBuilder().setIsReward(first ? 1 : 0).build();
    }
}
