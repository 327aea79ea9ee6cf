// Stand-in for the mini-game SDK's servers (not served): plain, on loopback.
package gameserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * GET .../{get_game_info, get_style3_tabs, cmgamesdk_ad_config.json, cmgamesdk_quit_recommend_info.json} from games.json,
 * /img/NAME.png, /game/ID/VER/index.html and its first packet /game/ID/VER/resource_ID_VER.zip (ID/VER/index.html); POST /v1/thirdgame/getToken; any other POST is a report, answered "1".
 */
public class GameServer {
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAD0lEQVR42mNgOF6HQMRxAAiSFFH1DyOMAAAAAElFTkSuQmCC");
    final HttpServer server;
    final JsonObject data;
    /** Path of every request, in order; the last body posted to each path (gzip bodies unpacked). */
    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    public final Map<String, byte[]> bodies = new ConcurrentHashMap<>();

    GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("gameserver.games", "stubs/gameserver/games.json"))), StandardCharsets.UTF_8);
        data = JsonParser.parseString(json.replace("{base}", url())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    public static GameServer start(int port) throws IOException {
        return new GameServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for AppConfig.appHost (SdkState.channelId). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1), out;
        byte[] body = ex.getRequestBody().readAllBytes();
        received.add(path);
        String type = "application/json; charset=utf-8";
        if ("POST".equals(ex.getRequestMethod())) {
            if (body.length > 1 && body[0] == 0x1f && body[1] == (byte) 0x8b) {
                body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
            }
            bodies.put(path, body);
            out = "1";
            if (name.equals("getToken")) {
                String token = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("token").getAsString();
                out = "{\"success\":true,\"data\":{\"cmcp\":{\"game_token\":\"gt-" + Integer.toHexString(token.hashCode())
                        + "\",\"expire_time\":" + (System.currentTimeMillis() / 1000 + 86400) + "}}}";
            }
        } else if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", PNG);
            return;
        } else if (path.startsWith("/game/")) {
            type = "text/html; charset=utf-8";
            String id = path.split("/")[2];
            out = "<!DOCTYPE html><html><head><title>" + id + "</title></head><body><h1>" + id + "</h1></body></html>";
            if (name.endsWith(".zip")) {
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                try (ZipOutputStream z = new ZipOutputStream(zip)) {
                    z.putNextEntry(new ZipEntry(path.substring(6, path.length() - name.length()) + "index.html"));
                    z.write(out.getBytes(StandardCharsets.UTF_8));
                }
                send(ex, 200, "application/zip", zip.toByteArray());
                return;
            }
        } else if (data.has(name)) {
            out = data.get(name).toString();
        } else {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, type, out.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }
}
