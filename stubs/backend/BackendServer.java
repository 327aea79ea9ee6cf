// Stand-in for the app's backend (api.app-backend.example), not served: a small working server on loopback.
package backend;

import backend.Store.User;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import dataclass.AddGoldReqDataOuterClass.AddGoldReqData;
import dataclass.AppUpdateItemOuterClass.AppUpdateItem;
import dataclass.BBSReqDataOuterClass.BBSReqData;
import dataclass.BBSReqKeyOuterClass.BBSReqKey;
import dataclass.ConfigResDataOuterClass.ConfigResData;
import dataclass.IndexReqDataOuterClass.IndexReqData;
import dataclass.LoginReqDataOuterClass.LoginReqData;
import dataclass.MarketActionReqDataOuterClass.MarketActionReqData;
import dataclass.MarketReqDataOuterClass.MarketReqData;
import dataclass.MemberUpdateReqDataOuterClass.MemberUpdateReqData;
import dataclass.ReqBaseOuterClass.ReqBase;
import dataclass.ResBaseOuterClass.ResBase;
import dataclass.ShortcutItemOuterClass.ShortcutItem;
import dataclass.SpreadResDataOuterClass.SpreadResData;
import dataclass.StatReqDataOuterClass.StatReqData;
import dataclass.TaskReqDataOuterClass.TaskReqData;
import dataclass.TimeResDataOuterClass.TimeResData;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** POST /m/v1/index.php (ReqBase in, ResBase out), GET /page/NAME, /img/NAME.png and /download/bumanman.apk. */
public class BackendServer {
    public static final String API = "/m/v1/index.php", APK = "/download/bumanman.apk";
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAD0lEQVR42mNgOF6HQMRxAAiSFFH1DyOMAAAAAElFTkSuQmCC");
    static final String[][] PAGES = {
            {"help", "如何赚金币", "每走100步得1金币，每天最多200金币；签到、做任务、参加计步大赛也能得金币。10000金币约合1元。"},
            {"activity", "健康走路", "每天坚持走路，记录步数，领取金币。"},
            {"lucky", "幸运转盘", "每天都有免费抽奖机会。"},
            {"rank", "步数排行", "按今日步数排名，每天0点清零。"},
            {"rules", "计步大赛规则", "今天报名，明天比赛；当天步数达到目标即达标，达标者平分金币池。3000步赛免费报名，8000步赛报名需1000金币。"},
            {"invite", "邀请好友", "邀请好友一起走路赚金币。<p><a href=\"/alert/?describe=邀请已发送&action=invite\">邀请</a>"},
            {"gold", "金币明细", "{gold}"},
            {"withdraw", "提现", "{gold}<p><a href=\"/alert/?describe=提现申请已提交&action=syncgold\">提现</a>"},
            {"faq", "常见问题", "步数不更新时，请检查运动权限并让应用在后台运行。"},
            {"game", "小游戏", "在首页的“玩玩”里选一款小游戏，玩一次即可完成任务。"},
            {"share", "分享", "把应用分享给微信好友。<p><a href=\"bumanman://share/?image={share}\">分享</a>"},
            {"server", "用户协议", "使用本应用即表示同意本协议。"},
            {"privacy", "隐私政策", "我们只收集提供服务所需的步数和设备信息。"}};
    public final Store store;
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store.base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) throws IOException { return new BackendServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return store.base + API; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8960).url());
    }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), type = "text/html; charset=utf-8";
        byte[] out = null;
        int code = 200;
        if (path.equals(API) && x.getRequestMethod().equals("POST")) {
            out = api(read(x.getRequestBody()));
            type = "application/protobuf";
        } else if (path.startsWith("/img/")) {
            out = PNG;
            type = "image/png";
        } else if (path.equals(APK)) {
            String f = System.getProperty("backend.apk");
            out = f != null ? Files.readAllBytes(Paths.get(f)) : new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            type = "application/vnd.android.package-archive";
        } else for (String[] p : PAGES) if (path.equals("/page/" + p[0])) out = page(x, p);
        if (out == null) {
            out = "not found".getBytes(StandardCharsets.UTF_8);
            code = 404;
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private byte[] page(HttpExchange x, String[] p) throws IOException {
        Matcher m = Pattern.compile("_MEMAUTH=([^;]+)").matcher("" + x.getRequestHeaders().getFirst("Cookie"));
        User u;
        synchronized (store) {
            u = m.find() ? store.user(URLDecoder.decode(m.group(1), "UTF-8")) : null;
        }
        String body = p[2].replace("{gold}", u == null ? "请先登录" : "我的金币 " + Store.goldInfo(u)).replace("{share}", URLEncoder.encode(store.img("share"), "UTF-8"));
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + p[1]
                + "</title></head><body><h3>" + p[1] + "</h3><p>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** Every answer is a ResBase: 200 with data, or the error code and message the client shows. */
    byte[] api(byte[] body) {
        ResBase.Builder r = ResBase.newBuilder().setCode(200);
        try {
            MessageLite out;
            synchronized (store) {
                out = call(ReqBase.parseFrom(body));
            }
            if (out != null) r.setData(Any.newBuilder().setTypeUrl(out.getClass().getSimpleName()).setValue(out.toByteString()));
        } catch (Store.Fail f) {
            r.setCode(f.code).setMsg(f.getMessage());
        } catch (Exception e) {
            r.setCode(500).setMsg("服务器开小差了，一会儿再试~");
        }
        return r.build().toByteArray();
    }

    private MessageLite call(ReqBase q) throws IOException {
        Store s = store;
        ByteString d = q.getData().getValue();
        User u = s.user(q.getToken());
        switch (q.getMethod()) {
            case "spread":
                return SpreadResData.newBuilder().setSpread(s.spread ? 1 : 0).setHarmony(s.ads ? 0 : 1).build();
            case "config":
                AppUpdateItem.Builder a = AppUpdateItem.newBuilder().setState(s.update);
                if (!"0".equals(s.update)) a.setDescribe("发现新版本，更新后体验更多功能").setButton("立即更新").setUrl(s.base + APK);
                return ConfigResData.newBuilder().setAppUpdate(a).setShortcut(s.shortcut.isEmpty() ? ShortcutItem.newBuilder()
                        : ShortcutItem.newBuilder().setName(s.shortcut).setUrl(s.page("activity")).setIcon(s.img("shortcut"))).build();
            case "time":
                return TimeResData.newBuilder().setDayTime("" + s.today().plusDays(1).atStartOfDay(s.clock.getZone()).toEpochSecond()).setIsException(Math.abs(Store.num(q.getDatetime(), 0) - s.now()) > 300 ? 1 : 0).build();
            case "stat":
                s.stats.merge(StatReqData.parseFrom(d).getType(), 1, Integer::sum);
                return null;
            case "index":
                return Coins.index(s, q, IndexReqData.parseFrom(d), u);
            case "login":
                return Coins.login(s, LoginReqData.parseFrom(d), u);
            case "task":
                int id = TaskReqData.parseFrom(d).getId();
                return Coins.task(s, id, id == 10 || id == 11 ? u : need(u));
            case "addgold":
                return Coins.addgold(s, q, AddGoldReqData.parseFrom(d), need(u));
            case "money":
                return Coins.money(s, need(u));
            case "my":
                return Coins.my(s, need(u));
            case "market":
                return Market.market(s, MarketReqData.parseFrom(d).getType(), need(u));
            case "market_action":
                return Market.action(s, MarketActionReqData.parseFrom(d), need(u));
            case "bbs":
                return Forum.bbs(s, params(d), need(u));
            case "healthy":
                return Forum.healthy(s, params(d), need(u));
            case "healthy_upload":
                Forum.upload(params(d), need(u));
                return null;
            case "memberinfo":
                return Forum.info(need(u));
            case "memberupdate":
                Forum.update(MemberUpdateReqData.parseFrom(d), need(u));
                return null;
        }
        throw Store.err(404, "未知接口");
    }

    static User need(User u) {
        if (u == null) throw Store.err(401, "请先登录");
        return u;
    }

    static Map<String, String> params(ByteString d) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (BBSReqKey k : BBSReqData.parseFrom(d).getParamsList()) m.put(k.getKey(), k.getValue());
        return m;
    }
}
