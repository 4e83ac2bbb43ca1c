/*
 * Runs an HTTP server on the loopback address whose handler sends a single-colour 60×80 PNG, hued
 * by the path's hash, for the two picture prefixes, a JSON reply for /app, and 404 for anything
 * else. For /app, api joins every parameter except c, m and token in the order query kept them,
 * compares the MD5 of that text plus &key= and the key with token, then dispatches on m. A bad
 * token gives code 1002, an unknown method 1001, and a missing, unparsable or out-of-range
 * parameter 1003. Each body is built only from the request's parameters, so the same request
 * always yields the same body; fate and pair mix the numbers through Facts.pick, a floorMod of a
 * weighted sum. Only successful replies raise the per-method counter that calls reads, and stop
 * shuts the server down at once.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the fortune API (http://al.go108.com.cn/app/ and http://api.tarot.example/app) and
 * its picture hosts, which cannot be reached here. A small HTTP server on 127.0.0.1 that the app
 * reaches as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the app keeps
 * its URLs. It checks each request's token (MD5 of the parameters in URL order, then &key= and the
 * API key) and computes its answer from the parameters: get_astro_luck, get_astro_pair_new,
 * get_xinlitest_list and get_xinliceshi_info, each reply's result being JSON text with its
 * non-ASCII characters backslash-u escaped. Pictures are answered with a plain one-colour PNG.
 * Start: java -cp ... server.ApiStandIn PORT API_KEY
 */
public class ApiStandIn {

    static final String[] NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private static final String[] PERIODS = {"今日", "明日", "本周", "本月", "今年"};
    private static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "粉色", "金色", "白色"};
    private static final String[] DIRECTIONS = {"正东", "东南", "正南", "西南", "正西", "西北", "正北", "东北"};
    private static final String[] MOODS = {"顺风顺水，把握机会", "稳中有进，保持耐心", "小有波折，冷静应对",
            "贵人相助，大胆尝试", "需要休整，量力而行"};
    private static final String[] THEMES = {"性格", "爱情", "友情", "事业", "财富", "心态", "潜能", "运气"};
    /** The picture tests' list: 8 pages of 5, and one more that the last page shows. */
    static final int TESTS = 41;

    private final HttpServer server;
    private final String key;
    private final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public ApiStandIn(int port, String key) throws IOException {
        this.key = key;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** How many answered requests named this method. */
    public int calls(String method) {
        AtomicInteger n = calls.get(method);
        return n == null ? 0 : n.get();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = new ApiStandIn(Integer.parseInt(args[0]), args[1]);
        System.out.println("API stand-in on 127.0.0.1:" + standIn.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        if (path.startsWith("/app/xingzuoyunshi/images/") || path.startsWith("/2011images/")) {
            send(exchange, 200, "image/png", picture(path));
        } else if (path.equals("/app") || path.equals("/app/")) {
            send(exchange, 200, "application/json; charset=utf-8", api(query(uri)).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> params = new LinkedHashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private String api(Map<String, String> params) {
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!p.getKey().equals("c") && !p.getKey().equals("m") && !p.getKey().equals("token")) {
                signed.append(signed.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(p.getValue());
            }
        }
        if (!md5(signed + "&key=" + key).equals(params.get("token"))) {
            return error(1002, "token error");
        }
        String method = String.valueOf(params.get("m"));
        Object result;
        try {
            switch (method) {
                case "get_astro_luck":
                    result = fate(number(params, "astro", 1, 12), number(params, "type", 1, 5));
                    break;
                case "get_astro_pair_new":
                    result = pair(number(params, "horoscope1", 1, 12), number(params, "horoscope2", 1, 12),
                            number(params, "sex1", 0, 1), number(params, "sex2", 0, 1));
                    break;
                case "get_xinlitest_list":
                    if (!"photo".equals(params.get("type"))) {
                        return error(1003, "bad parameter type");
                    }
                    result = testList();
                    break;
                case "get_xinliceshi_info":
                    result = testInfo(number(params, "id", 1000, 1000 + TESTS - 1));
                    break;
                default:
                    return error(1001, "unknown method " + method);
            }
        } catch (IllegalArgumentException e) {
            return error(1003, e.getMessage());
        }
        calls.computeIfAbsent(method, m -> new AtomicInteger()).incrementAndGet();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("msg", "ok");
        reply.put("result", escape(gson.toJson(result)));
        return gson.toJson(reply);
    }

    private String error(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return gson.toJson(reply);
    }

    private static int number(Map<String, String> params, String name, int min, int max) {
        try {
            int n = Integer.parseInt(params.get(name));
            if (n >= min && n <= max) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new IllegalArgumentException("bad parameter " + name);
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return out.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- get_astro_luck: the parts of entity.fate.Fate that the period's pages read ----

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Facts of one constellation and period, all following from the two. */
    private static final class Facts {
        final int astro;
        final int type;
        final String head;

        Facts(int astro, int type) {
            this.astro = astro;
            this.type = type;
            head = NAMES[astro - 1] + PERIODS[type - 1];
        }

        int pick(int salt, int range) {
            return Math.floorMod(astro * 7 + type * 13 + salt * 31, range);
        }

        String stars(int salt) {
            return String.valueOf(1 + pick(salt, 5));
        }

        String percent(int salt) {
            return String.valueOf(20 + pick(salt, 81));
        }

        String other(int salt) {
            return NAMES[(astro - 1 + 1 + pick(salt, 11)) % 12];
        }

        String text(String topic, int salt) {
            return head + topic + "：" + MOODS[pick(salt, MOODS.length)] + "。";
        }

        Map<String, Object> rate(String topic, int salt) {
            return map("num", percent(salt), "doc", text(topic, salt + 1));
        }
    }

    static Map<String, Object> fate(int astro, int type) {
        Facts f = new Facts(astro, type);
        Map<String, Object> points = map("all", f.stars(1), "love", f.stars(2), "career", f.stars(3),
                "fortune", f.stars(4), "happy", f.stars(5));
        if (type <= 2) {
            return map("day", map("points", points,
                    "contents", map("all", f.text("整体运势", 6), "love", f.text("爱情运势", 7),
                            "career", f.text("事业运势", 8), "fortune", f.text("财运", 9)),
                    "ext_doc", map(
                            "career", map("shunxin", f.rate("顺心", 10), "yali", f.rate("压力", 12),
                                    "yingbian", f.rate("应变", 14), "fucong", f.rate("服从", 16), "jiji", f.rate("积极", 18)),
                            "fortune", map("rich_god", f.other(20) + "的财神在" + DIRECTIONS[f.pick(21, 8)],
                                    "bless_doc", f.text("财神庇佑", 22)),
                            "love", map("gudan", f.rate("孤单", 23), "langm", f.rate("浪漫", 25),
                                    "meili", f.rate("魅力", 27), "night", f.rate("夜晚", 29), "xieho", f.rate("邂逅", 31))),
                    "numbers", String.valueOf(f.pick(32, 10)),
                    "luckly_color", COLORS[f.pick(33, COLORS.length)],
                    "friends", f.other(34),
                    "direction", DIRECTIONS[f.pick(35, 8)],
                    "luckly_time", (f.pick(36, 12) * 2) + ":00-" + (f.pick(36, 12) * 2 + 2) + ":00"));
        }
        if (type == 3) {
            return map("week", map("points", points,
                    "contents", map("all", f.text("整体运势", 6), "career", f.text("事业运势", 8),
                            "fortune", f.text("财运", 9), "happy", f.text("欢爱运势", 37), "health", f.text("健康运势", 38),
                            "love", map("desc", f.text("爱情运势", 7), "horo_match", f.other(39),
                                    "love_book", f.text("爱情秘籍", 40)),
                            "travel", map("desc", f.text("旅游运势", 41), "needs", "雨伞、地图",
                                    "luck_item", COLORS[f.pick(42, COLORS.length)] + "手链",
                                    "dress", COLORS[f.pick(43, COLORS.length)] + "外套")),
                    "numbers", String.valueOf(f.pick(32, 10)),
                    "colors", COLORS[f.pick(33, COLORS.length)],
                    "goodday", String.valueOf(1 + f.pick(44, 7)),
                    "friends", f.other(34),
                    "enemies", f.other(45),
                    "direction", DIRECTIONS[f.pick(35, 8)]));
        }
        if (type == 4) {
            return map("month", map("points", points,
                    "contents", map("all", f.text("整体运势", 6), "fortune", f.text("财运", 9),
                            "career", map("employee", f.text("上班族运势", 46), "student", f.text("学生运势", 47)),
                            "love", map("no_lover", f.text("单身爱情", 48), "has_lover", f.text("恋人爱情", 49))),
                    "direction", DIRECTIONS[f.pick(35, 8)],
                    "leisure", "散步、听音乐",
                    "luck_item", COLORS[f.pick(42, COLORS.length)] + "水晶",
                    "frstar", f.other(50),
                    "txstar", f.other(51),
                    "csstar", f.other(52)));
        }
        Map<String, Object> luck = map("sort", f.text("短评", 53),
                "content", map("all", f.text("整体运势", 6), "love", f.text("爱情运势", 7),
                        "work", f.text("事业运势", 8), "money", f.text("财运", 9), "health", f.text("健康运势", 38),
                        "trval", f.text("旅游运势", 41), "person", f.text("人际运势", 54)));
        for (String part : new String[]{"love", "work", "money"}) {
            int salt = part.length() * 5;
            luck.put(part, map("a1", map("a1", map("doc", f.text("要点", salt)),
                    "a2", map("doc", (1 + f.pick(salt, 12)) + "月、" + (1 + f.pick(salt + 1, 12)) + "月"))));
        }
        return map("luck", luck,
                "index", map("all", f.percent(55), "love", f.percent(56), "work", f.percent(57), "money", f.percent(58)),
                "event", map("a3", map("content", f.text("好运方法", 59))));
    }

    // ---- get_astro_pair_new: entity.pair.Pair ----

    public static Map<String, Object> pair(int horoscope1, int horoscope2, int sex1, int sex2) {
        String[] sex = {"女", "男"};
        Facts f = new Facts(horoscope1, 1 + Math.floorMod(horoscope2, 5));
        String[] scores = new String[4];
        for (int i = 0; i < 4; i++) {
            scores[i] = String.valueOf(Math.floorMod(horoscope1 * 17 + horoscope2 * 29 + i * 7, 51) / 5.0);
        }
        return map("y_astro", NAMES[horoscope1 - 1], "t_astro", NAMES[horoscope2 - 1],
                "exponent", map("love", scores[0], "auo", scores[1], "wed", scores[2], "kinship", scores[3]),
                "pair_doc", map("love", NAMES[horoscope1 - 1] + sex[sex1] + "与" + NAMES[horoscope2 - 1] + sex[sex2]
                                + "的爱情：" + MOODS[f.pick(1, MOODS.length)] + "。",
                        "message", "相处之道：" + MOODS[f.pick(2, MOODS.length)] + "。"));
    }

    // ---- get_xinlitest_list and get_xinliceshi_info: entity.test.Test and the question JSON ----

    static String title(int tid) {
        int n = tid - 1000;
        return "测测你的" + THEMES[n % THEMES.length] + "（" + (n + 1) + "）";
    }

    static Map<String, Object> testList() {
        List<Object> children = new ArrayList<>();
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < TESTS; i++) {
            children.add(map("title", title(1000 + i), "tid", String.valueOf(1000 + i)));
            if (i < TESTS - 1) {
                pictures.add("taluo" + (1000 + i) + ".jpg");
            }
        }
        return map("psychtests", map("psychtests_childList", children), "pic", pictures);
    }

    /** Option count 2 to 7 and the first key (3, or 5 for an odd id) follow from the id. */
    static Map<String, Object> testInfo(int tid) {
        int options = 2 + tid % 6;
        int key = tid % 2 == 0 ? 3 : 5;
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int o = 0; o < options; o++) {
            char letter = (char) ('A' + o);
            fields.put(String.valueOf(key++), map("option_name", THEMES[(tid + o) % THEMES.length] + "之选"));
            fields.put(String.valueOf(key++), map("desc", "选" + letter + "的你，" + MOODS[(tid + o) % MOODS.length] + "。"));
            fields.put(String.valueOf(key++), map("state", "1"));
            fields.put(String.valueOf(key++), map("serial_num", String.valueOf(letter)));
            fields.put(String.valueOf(key++), map("image_addres", "t" + tid + "_" + letter));
        }
        return map("content", title(tid), "question", "凭第一感觉选出一幅图画。\r\n" + title(tid) + "。",
                "options", fields);
    }

    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor(Math.floorMod(path.hashCode(), 360) / 360f, 0.5f, 0.9f);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 80; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
