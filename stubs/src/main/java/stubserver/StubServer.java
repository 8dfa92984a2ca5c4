// Backend replacement for the freight service's driver API (the real server can't be had).
// A loopback HTTP server that routes on the query parameter c alone, on any path, and answers
// with the app's wire encoding (Base64(DES(gzip(json)))). State lives in memory, seeded from the
// JSON files of stubs/data. It also stores uploaded images (any PUT) and serves them back (GET).
// Standalone: java stubserver.StubServer <port> [dataDir]; in tests: StubServer.start(0, dir).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.common.utils.http.CompressUtil;
import com.evlavik.common.utils.http.EncryptUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    private static final String KEY = "YOUR_KEY";
    private static final int PAGE_SIZE = 10;
    private static final List<String> PUBLIC = Arrays.asList("1001", "1004", "1015", "1018", "1061");

    private final File dataDir;
    private HttpServer http;
    private String imgBase;
    private final Random random = new Random();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JSONObject> regions = new HashMap<>();
    private JSONArray regionList;
    private final Map<String, JSONObject> shippers = new HashMap<>();
    private final List<JSONObject> goods = new ArrayList<>();
    private final List<JSONObject> drivers = new ArrayList<>();
    private JSONArray dict;
    private final List<JSONObject> deposits = new ArrayList<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private int seq = 100;

    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
    }

    /** Drops every change and reloads the seed data. */
    public synchronized void reset() throws IOException {
        for (Map<?, ?> m : Arrays.<Map<?, ?>>asList(images, codes, regions, shippers)) {
            m.clear();
        }
        goods.clear();
        drivers.clear();
        deposits.clear();
        feedback.clear();
        regionList = JSON.parseArray(read("regions.json"));
        for (int i = 0; i < regionList.size(); i++) {
            regions.put(regionList.getJSONObject(i).getString("id"), regionList.getJSONObject(i));
        }
        JSONObject g = JSON.parseObject(read("goods.json"));
        for (int i = 0; i < g.getJSONArray("shippers").size(); i++) {
            JSONObject s = g.getJSONArray("shippers").getJSONObject(i);
            shippers.put(s.getString("userId"), s);
        }
        for (int i = 0; i < g.getJSONArray("goods").size(); i++) {
            goods.add(g.getJSONArray("goods").getJSONObject(i));
        }
        JSONArray d = JSON.parseObject(read("users.json")).getJSONArray("drivers");
        for (int i = 0; i < d.size(); i++) {
            drivers.add(d.getJSONObject(i));
        }
        dict = JSON.parseArray(read("dict.json"));
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer server = new StubServer(dataDir);
        server.listen(port);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port, new File(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("stub server on http://127.0.0.1:" + server.getPort());
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        imgBase = System.getProperty("hyt.img", "http://127.0.0.1:" + getPort() + "/img") + "/";
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The seeded or registered driver with that phone, for tests to look at the server's state. */
    public synchronized JSONObject driverByPhone(String phone) {
        for (JSONObject d : drivers) {
            if (phone.equals(d.getString("phone"))) {
                return d;
            }
        }
        return null;
    }

    /** The seeded shipper with that id, for tests to look at or change the server's state. */
    public synchronized JSONObject shipper(String id) {
        return shippers.get(id);
    }

    /** The last code sent to the phone for the action, as the phone would show it. */
    public synchronized String code(String phone, String action) {
        return codes.get(phone + "|" + action);
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String query = ex.getRequestURI().getQuery();
            byte[] body = readAll(ex.getRequestBody());
            String name = ex.getRequestURI().getPath().replaceAll(".*/", "");
            if (query != null && query.matches("(.*&)?c=\\d+(&.*)?")) {
                String c = query.replaceAll("(.*&)?c=(\\d+).*", "$2");
                String json = new String(CompressUtil.uncompressByGzip(EncryptUtil.decryptDES(body, KEY), "UTF-8"), StandardCharsets.UTF_8);
                JSONObject reply;
                synchronized (this) {
                    reply = api(c, JSON.parseObject(json));
                }
                byte[] out = EncryptUtil.encryptDES(CompressUtil.compressByGzip(reply.toJSONString().getBytes(StandardCharsets.UTF_8)), KEY);
                send(ex, 200, out, "text/plain; charset=utf-8");
            } else if ("GET".equals(ex.getRequestMethod())) {
                byte[] img = images.get(name);
                File file = new File(dataDir, name);
                if (img == null && file.isFile() && name.endsWith(".png")) {
                    img = Files.readAllBytes(file.toPath());
                }
                send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/png");
            } else {
                images.put(name, body);
                ex.getResponseHeaders().add("ETag", "\"" + UUID.randomUUID() + "\"");
                send(ex, 200, new byte[0], "text/plain");
            }
        } catch (Exception e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------- routing

    private JSONObject api(String c, JSONObject req) {
        JSONObject p = req.getJSONObject("param") == null ? new JSONObject() : req.getJSONObject("param");
        JSONObject me = null;
        boolean open = PUBLIC.contains(c) || ("1020".equals(c) && !"4".equals(p.getString("actionType")));
        if (!open) {
            me = auth(req);
            if (me == null) {
                return err("00022", "登录已失效，请重新登录");
            }
        }
        switch (c) {
            case "1001": return login(p);
            case "1002": return ok("record", user(me));
            case "1003": return updateUser(me, p);
            case "1004": return register(p);
            case "1005": return lines(me);
            case "1006": return notices(me, p, req);
            case "1007": return addLine(me, p);
            case "1008": return deleteLine(me, p);
            case "1010": return contact(me, p);
            case "1011": return goodsList(me, p, req);
            case "1012": return goodsDetail(me, p);
            case "1013": return driverAuth(me, p);
            case "1014": return wallet(me, req);
            case "1015": return forgotPassword(p);
            case "1017": feedback.add(p); return ok();
            case "1018": return ok("dataList", dict);
            case "1019": return ok();
            case "1020": return sendCode(me, p);
            case "1021": return orders(me, p, req);
            case "1022": return orderDetail(me, p);
            case "1023": return depositOrder(me, p);
            case "1024": return weChatOrder(p);
            case "1027": return cashOut(me, p);
            case "1029": return deleteNotice(me, p);
            case "1031": return comment(me, p);
            case "1032": return history(me, req);
            case "1034": return report(me, p);
            case "1035": return shipperProfile(p);
            case "1036": return changePassword(me, p);
            case "1037": return setPayPassword(me, p);
            case "1038": return photo(me, p);
            case "1039": me.put("location", p); me.put("reports", me.getIntValue("reports") + 1); return ok();
            case "1061": return regionsOf(p);
            case "1063": return orderStatus(me, p);
            default: return err("10001", "未知接口");
        }
    }

    private JSONObject auth(JSONObject req) {
        String token = req.getString("token");
        for (JSONObject d : drivers) {
            if (d.getString("userId").equals(req.getString("userId")) && token != null && token.equals(d.getString("token"))) {
                return d;
            }
        }
        return null;
    }

    private static JSONObject ok() {
        return err("00000", "成功");
    }

    private static JSONObject ok(String key, Object value) {
        JSONObject o = ok();
        o.put(key, value);
        return o;
    }

    private static JSONObject err(String code, String msg) {
        JSONObject o = new JSONObject();
        o.put("errorCode", code);
        o.put("errorMsg", msg);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String nextId(String prefix) {
        return prefix + (++seq);
    }

    private String img(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : imgBase + path;
    }

    private String unImg(String url) {
        return url != null && url.startsWith(imgBase) ? url.substring(imgBase.length()) : url;
    }

    /** Page of the list and the paging fields, written into the reply under key. */
    private static JSONObject page(List<?> all, JSONObject req, String key) {
        JSONObject pg = req.getJSONObject("pagination");
        int page = pg == null ? 1 : Math.max(1, pg.getIntValue("pageNo"));
        int size = pg == null || pg.getIntValue("pageSize") <= 0 ? PAGE_SIZE : pg.getIntValue("pageSize");
        int from = Math.min(all.size(), (page - 1) * size);
        JSONObject o = ok(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        o.put("totalCount", all.size());
        o.put("firstQueryTime", pg != null && pg.getString("firstQueryTime") != null ? pg.getString("firstQueryTime") : now());
        return o;
    }

    // ---------------------------------------------------------------- users

    private JSONObject user(JSONObject d) {
        JSONObject u = new JSONObject();
        for (String k : new String[]{"userId", "token", "name", "phone", "checkStatus", "carId", "carLongType", "remind",
                "isSwitch", "money", "isPayPwd", "applyNo", "weixinNo", "invitationCode"}) {
            u.put(k, d.get(k));
        }
        for (String k : new String[]{"imgurl", "drivingImg", "licenseImg"}) {
            u.put(k, img(d.getString(k)));
        }
        return u;
    }

    private JSONObject login(JSONObject p) {
        JSONObject d = driverByPhone(String.valueOf(p.getString("loginName")));
        if ("1".equals(p.getString("type"))) {
            String code = codes.get(p.getString("loginName") + "|2");
            if (d == null || code == null || !code.equals(p.getString("captch"))) {
                return err("10002", "验证码错误");
            }
        } else if (d == null || !d.getString("loginPwd").equals(p.getString("userPwd"))) {
            return err("10003", "手机号或密码错误");
        }
        d.put("token", UUID.randomUUID().toString());
        return ok("record", user(d));
    }

    private JSONObject register(JSONObject p) {
        String phone = p.getString("phone");
        if (phone == null || driverByPhone(phone) != null) {
            return err("10004", "该手机号已注册");
        }
        String code = codes.get(phone + "|0");
        if (code == null || !code.equals(p.getString("captch"))) {
            return err("10002", "验证码错误");
        }
        JSONObject d = new JSONObject();
        d.put("userId", nextId("d"));
        d.put("phone", phone);
        d.put("name", "");
        d.put("loginPwd", p.getString("loginPwd"));
        d.put("checkStatus", "0");
        d.put("remind", 0);
        d.put("isSwitch", "0");
        d.put("money", 0.0);
        d.put("isPayPwd", 0);
        d.put("carLongType", "");
        d.put("invitationCode", "HYT" + (8000 + seq));
        d.put("referrer", p.getString("invitationCode"));
        for (String k : new String[]{"lines", "wallet", "notices", "orders"}) {
            d.put(k, new JSONArray());
        }
        drivers.add(d);
        codes.remove(phone + "|0");
        JSONObject r = new JSONObject();
        r.put("userId", d.getString("userId"));
        r.put("phone", phone);
        return ok("record", r);
    }

    private JSONObject sendCode(JSONObject me, JSONObject p) {
        String action = String.valueOf(p.getString("actionType"));
        String phone = "4".equals(action) ? me.getString("phone") : p.getString("phone");
        boolean exists = phone != null && driverByPhone(phone) != null;
        if (("0".equals(action) || "3".equals(action)) && exists) {
            return err("10004", "该手机号已注册");
        }
        if (("1".equals(action) || "2".equals(action)) && !exists) {
            return err("10005", "该手机号未注册");
        }
        // Each verification code is a random four-digit number that is only stored under
        // "phone|action" and never sent anywhere, so a test has to read it back through
        // code(phone, action) before it submits it; a real code service would deliver it to the
        // phone instead.
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone + "|" + action, code);
        return ok();
    }

    private JSONObject updateUser(JSONObject me, JSONObject p) {
        for (String k : new String[]{"name", "phone", "carLongType", "carId", "isSwitch", "applyNo", "weixinNo"}) {
            if (p.getString(k) != null) {
                me.put(k, p.getString(k));
            }
        }
        for (String k : new String[]{"imgurl", "drivingImg", "licenseImg"}) {
            if (p.getString(k) != null) {
                me.put(k, unImg(p.getString(k)));
            }
        }
        if (p.getString("remind") != null) {
            me.put("remind", p.getIntValue("remind"));
        }
        return ok("record", user(me));
    }

    private JSONObject driverAuth(JSONObject me, JSONObject p) {
        String phone = p.getString("phone");
        String code = codes.get(phone + "|3");
        if (phone != null && !phone.equals(me.getString("phone")) && (code == null || !code.equals(p.getString("captcha")))) {
            return err("10002", "验证码错误");
        }
        for (String k : new String[]{"name", "phone"}) {
            if (p.getString(k) != null) {
                me.put(k, p.getString(k));
            }
        }
        for (String k : new String[]{"imgurl", "drivingImg", "licenseImg"}) {
            if (p.getString(k) != null) {
                me.put(k, unImg(p.getString(k)));
            }
        }
        me.put("checkStatus", "1");
        codes.remove(phone + "|3");
        return ok();
    }

    private JSONObject forgotPassword(JSONObject p) {
        String phone = p.getString("phone");
        JSONObject d = phone == null ? null : driverByPhone(phone);
        String code = codes.get(phone + "|1");
        if (d == null || code == null || !code.equals(p.getString("captcha"))) {
            return err("10002", "验证码错误");
        }
        d.put("loginPwd", p.getString("userPwd"));
        codes.remove(phone + "|1");
        return ok();
    }

    private JSONObject changePassword(JSONObject me, JSONObject p) {
        if (!me.getString("loginPwd").equals(p.getString("oldPwd"))) {
            return err("10006", "原密码错误");
        }
        me.put("loginPwd", p.getString("newPwd"));
        me.put("token", null);
        return ok();
    }

    private JSONObject setPayPassword(JSONObject me, JSONObject p) {
        String code = codes.get(me.getString("phone") + "|4");
        if (code == null || !code.equals(p.getString("captcha"))) {
            return err("10002", "验证码错误");
        }
        me.put("payPwd", p.getString("payPwd"));
        me.put("isPayPwd", 1);
        return ok();
    }

    // ---------------------------------------------------------------- regions and goods

    private JSONObject regionsOf(JSONObject p) {
        JSONArray list = new JSONArray();
        boolean top = "0".equals(p.getString("queryType"));
        for (int i = 0; i < regionList.size(); i++) {
            JSONObject r = regionList.getJSONObject(i);
            if (top ? r.getIntValue("level") == 1 : r.getString("parentId").equals(p.getString("parentId"))) {
                JSONObject m = new JSONObject();
                m.put("recordId", r.getString("id"));
                m.put("name", r.getString("name"));
                list.add(m);
            }
        }
        return ok("recordList", list);
    }

    /** True when the region is the filter region or lies inside it; an empty filter is 全国. */
    private boolean within(String regionId, String filterId) {
        if (filterId == null || filterId.isEmpty()) {
            return true;
        }
        for (JSONObject r = regions.get(regionId); r != null; r = regions.get(r.getString("parentId"))) {
            if (filterId.equals(r.getString("id"))) {
                return true;
            }
        }
        return false;
    }

    private boolean withinAny(String regionId, String filterIds) {
        if (filterIds == null || filterIds.isEmpty()) {
            return true;
        }
        for (String id : filterIds.split(",")) {
            if (within(regionId, id)) {
                return true;
            }
        }
        return false;
    }

    /** "L1,L2|T1,T2" against the goods' "length|type"; 不限 or an empty part matches all. */
    private static boolean carMatches(String goodsCar, String filter) {
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        String[] want = filter.split("\\|", -1);
        String[] have = goodsCar.split("\\|", -1);
        for (int i = 0; i < 2 && i < want.length; i++) {
            String w = want[i];
            if (!w.isEmpty() && !w.contains("不限") && !Arrays.asList(w.split(",")).contains(have[i])) {
                return false;
            }
        }
        return true;
    }

    private String placeName(String id) {
        JSONObject r = regions.get(id);
        if (r == null) {
            return "";
        }
        JSONObject parent = regions.get(r.getString("parentId"));
        return r.getIntValue("level") == 3 && parent != null ? parent.getString("name") + r.getString("name") : r.getString("name");
    }

    /** The seeded goods with that id, for tests to look at or change the server's state. */
    public synchronized JSONObject goodsById(String id) {
        for (JSONObject g : goods) {
            if (g.getString("goodsId").equals(id)) {
                return g;
            }
        }
        return null;
    }

    private JSONObject item(JSONObject g) {
        JSONObject s = shippers.get(g.getString("shipperId"));
        JSONObject o = new JSONObject();
        for (String k : new String[]{"goodsId", "carLongType", "weight", "goodsName", "way", "freight", "info", "loadingDate", "createdate", "deposit"}) {
            o.put(k, g.getString(k));
        }
        o.put("record", g.getString("goodsId"));
        o.put("userId", s.getString("userId"));
        o.put("name", s.getString("name"));
        o.put("imgurl", img(s.getString("imgurl")));
        o.put("phone", s.getString("phone"));
        o.put("phoneNum", g.getString("phoneNum"));
        o.put("tradingNum", s.getString("tradingNum"));
        o.put("origin", placeName(g.getString("origin")));
        o.put("destination", placeName(g.getString("destination")));
        return o;
    }

    private static double distance(JSONObject a, JSONObject b) {
        double r = 6371000, la1 = Math.toRadians(a.getDoubleValue("lat")), la2 = Math.toRadians(b.getDoubleValue("lat"));
        double dLa = la2 - la1, dLo = Math.toRadians(b.getDoubleValue("lon") - a.getDoubleValue("lon"));
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    private JSONObject lineById(JSONObject me, String id) {
        for (int i = 0; i < me.getJSONArray("lines").size(); i++) {
            if (me.getJSONArray("lines").getJSONObject(i).getString("id").equals(id)) {
                return me.getJSONArray("lines").getJSONObject(i);
            }
        }
        return null;
    }

    private List<JSONObject> goodsOnLine(JSONObject line) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : goods) {
            if (withinAny(g.getString("origin"), line.getString("origin")) && withinAny(g.getString("destination"), line.getString("destination"))
                    && carMatches(g.getString("carLongType"), line.getString("carLongType"))) {
                list.add(g);
            }
        }
        return list;
    }

    private JSONObject goodsList(JSONObject me, JSONObject p, JSONObject req) {
        List<JSONObject> list = new ArrayList<>();
        JSONObject line = p.getString("lingId") == null ? null : lineById(me, p.getString("lingId"));
        if (line != null) {
            list = goodsOnLine(line);
        } else if ("0".equals(p.getString("queryType")) && goodsById(p.getString("goodsId")) != null) {
            String shipper = goodsById(p.getString("goodsId")).getString("shipperId");
            for (JSONObject g : goods) {
                if (g.getString("shipperId").equals(shipper) && !g.getString("goodsId").equals(p.getString("goodsId"))) {
                    list.add(g);
                }
            }
        } else {
            for (JSONObject g : goods) {
                if (within(g.getString("origin"), p.getString("origin")) && within(g.getString("destination"), p.getString("destination"))
                        && carMatches(g.getString("carLongType"), p.getString("carLongType"))) {
                    list.add(g);
                }
            }
        }
        if (p.getString("lat") != null && p.getString("lon") != null) {
            final JSONObject here = new JSONObject();
            here.put("lat", p.getDoubleValue("lat"));
            here.put("lon", p.getDoubleValue("lon"));
            list.sort(Comparator.comparingDouble(g -> distance(here, regions.get(g.getString("origin")))));
        } else {
            list.sort(Comparator.comparing((JSONObject g) -> g.getString("createdate")).reversed());
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject g : list) {
            items.add(item(g));
        }
        JSONObject o = page(items, req, "recordList");
        o.put("cityId", p.getString("origin"));
        return o;
    }

    private JSONObject detail(JSONObject g) {
        JSONObject s = shippers.get(g.getString("shipperId"));
        JSONObject o = item(g);
        JSONObject from = regions.get(g.getString("origin")), to = regions.get(g.getString("destination"));
        o.put("payType", g.getString("payType"));
        o.put("rate", String.valueOf(rate(s)));
        o.put("deliveryNum", s.getString("deliveryNum"));
        o.put("distance", String.valueOf(Math.round(distance(from, to))));
        o.put("orilat", from.getDoubleValue("lat"));
        o.put("orilon", from.getDoubleValue("lon"));
        o.put("deslat", to.getDoubleValue("lat"));
        o.put("deslon", to.getDoubleValue("lon"));
        return o;
    }

    private static int rate(JSONObject s) {
        int total = s.getIntValue("goodNum") + s.getIntValue("middleNum") + s.getIntValue("badNum");
        return total == 0 ? 0 : Math.round(100f * s.getIntValue("goodNum") / total);
    }

    private JSONObject goodsDetail(JSONObject me, JSONObject p) {
        JSONObject g = goodsById(p.getString("goodsId"));
        if (g == null) {
            return err("10007", "货源不存在");
        }
        JSONArray history = me.getJSONArray("history");
        if (history == null) {
            history = new JSONArray();
            me.put("history", history);
        }
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.getJSONObject(i).getString("goodsId").equals(g.getString("goodsId"))) {
                history.remove(i);
            }
        }
        JSONObject look = new JSONObject();
        look.put("goodsId", g.getString("goodsId"));
        look.put("lastLookDate", now());
        history.add(0, look);
        return ok("param", detail(g));
    }

    private JSONObject history(JSONObject me, JSONObject req) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray history = me.getJSONArray("history") == null ? new JSONArray() : me.getJSONArray("history");
        for (int i = 0; i < history.size(); i++) {
            JSONObject o = item(goodsById(history.getJSONObject(i).getString("goodsId")));
            o.put("lastLookDate", history.getJSONObject(i).getString("lastLookDate"));
            items.add(o);
        }
        return page(items, req, "recordList");
    }

    private JSONObject contact(JSONObject me, JSONObject p) {
        JSONObject g = goodsById(p.getString("goodsId"));
        if (g == null) {
            return err("10007", "货源不存在");
        }
        g.put("phoneNum", g.getIntValue("phoneNum") + 1);
        return ok();
    }

    private JSONObject shipperProfile(JSONObject p) {
        JSONObject s = shippers.get(p.getString("userId"));
        if (s == null) {
            return err("10008", "货主不存在");
        }
        JSONObject o = (JSONObject) s.clone();
        o.put("imgurl", img(s.getString("imgurl")));
        o.put("rate", rate(s));
        o.remove("phone");
        return ok("record", o);
    }

    // ---------------------------------------------------------------- lines and notices

    private JSONObject lines(JSONObject me) {
        JSONArray list = new JSONArray();
        JSONArray lines = me.getJSONArray("lines");
        for (int i = 0; i < lines.size(); i++) {
            JSONObject l = lines.getJSONObject(i);
            JSONObject o = (JSONObject) l.clone();
            o.put("originName", names(l.getString("origin")));
            o.put("destinationName", names(l.getString("destination")));
            o.put("goodsNum", String.valueOf(goodsOnLine(l).size()));
            o.put("totalCount", lines.size());
            list.add(o);
        }
        return ok("recordList", list);
    }

    private String names(String ids) {
        if (ids == null || ids.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            sb.append(sb.length() > 0 ? "," : "").append(placeName(id));
        }
        return sb.toString();
    }

    private JSONObject addLine(JSONObject me, JSONObject p) {
        JSONArray lines = me.getJSONArray("lines");
        if (lines.size() >= 10) {
            return err("10009", "最多添加10条线路！");
        }
        JSONObject l = new JSONObject();
        l.put("id", nextId("l"));
        l.put("origin", p.getString("origin") == null ? "" : p.getString("origin"));
        l.put("destination", p.getString("destination") == null ? "" : p.getString("destination"));
        l.put("carLongType", p.getString("carLongType") == null ? "" : p.getString("carLongType"));
        lines.add(l);
        return ok();
    }

    private JSONObject deleteLine(JSONObject me, JSONObject p) {
        JSONObject l = lineById(me, p.getString("lingId"));
        if (l == null) {
            return err("10010", "线路不存在");
        }
        me.getJSONArray("lines").remove(l);
        return ok();
    }

    private JSONObject notices(JSONObject me, JSONObject p, JSONObject req) {
        String type = p.getString("type") != null ? p.getString("type") : p.getString("noticeType");
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = me.getJSONArray("notices");
        for (int i = 0; i < all.size(); i++) {
            if (all.getJSONObject(i).getString("type").equals(type)) {
                list.add(all.getJSONObject(i));
            }
        }
        list.sort(Comparator.comparing((JSONObject n) -> n.getString("createdate")).reversed());
        return page(list, req, "recordList");
    }

    private JSONObject deleteNotice(JSONObject me, JSONObject p) {
        JSONArray all = me.getJSONArray("notices");
        if ("1".equals(p.getString("type"))) {
            all.clear();
            return ok();
        }
        for (int i = 0; i < all.size(); i++) {
            if (all.getJSONObject(i).getString("recordId").equals(p.getString("objId"))) {
                all.remove(i);
                return ok();
            }
        }
        return err("10011", "消息不存在");
    }

    private void notice(JSONObject me, String type, String content) {
        JSONObject n = new JSONObject();
        n.put("recordId", nextId("n"));
        n.put("type", type);
        n.put("content", content);
        n.put("createdate", now());
        me.getJSONArray("notices").add(n);
    }

    private JSONObject report(JSONObject me, JSONObject p) {
        feedback.add(p);
        notice(me, "1", "您对货主" + p.getString("phone") + "的举报已受理");
        return ok();
    }

    // ---------------------------------------------------------------- money

    private JSONObject wallet(JSONObject me, JSONObject req) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = me.getJSONArray("wallet");
        for (int i = all.size() - 1; i >= 0; i--) {
            list.add(all.getJSONObject(i));
        }
        JSONObject o = page(list, req, "recordList");
        o.put("allMoney", me.getDoubleValue("money"));
        return o;
    }

    private JSONObject cashOut(JSONObject me, JSONObject p) {
        if (me.getIntValue("isPayPwd") == 0) {
            return err("10012", "请先设置支付密码");
        }
        if (!me.getString("payPwd").equals(p.getString("payPwd"))) {
            return err("10013", "支付密码错误");
        }
        double money;
        try {
            money = Double.parseDouble(p.getString("money"));
        } catch (Exception e) {
            return err("10014", "提现金额有误");
        }
        if (money <= 0 || money > me.getDoubleValue("money")) {
            return err("10014", "提现金额有误");
        }
        String account = me.getString(p.getIntValue("withdrawType") == 0 ? "weixinNo" : "applyNo");
        if (account == null || account.isEmpty()) {
            return err("10015", "请先设置提现账户");
        }
        me.put("money", Math.round((me.getDoubleValue("money") - money) * 100) / 100.0);
        JSONObject r = new JSONObject();
        r.put("type", 1);
        r.put("money", p.getString("money"));
        r.put("info", p.getIntValue("withdrawType") == 0 ? "提现到微信" : "提现到支付宝");
        r.put("createdate", now());
        me.getJSONArray("wallet").add(r);
        return ok();
    }

    private JSONObject depositOrder(JSONObject me, JSONObject p) {
        JSONObject g = goodsById(p.getString("supplygoodsId"));
        if (g == null) {
            return err("10007", "货源不存在");
        }
        JSONObject d = new JSONObject();
        d.put("orderId", nextId("dp"));
        d.put("goodsId", g.getString("goodsId"));
        d.put("driverId", me.getString("userId"));
        d.put("payType", p.getString("payType"));
        d.put("money", p.getString("money"));
        d.put("paid", false);
        deposits.add(d);
        JSONObject record = new JSONObject();
        record.put("orderId", d.getString("orderId"));
        JSONObject param = new JSONObject();
        param.put("orderId", d.getString("orderId"));
        // This paramStr lists only the trade number, amount and subject, without the app id or
        // sign that an Alipay order string carries, so the Alipay client cannot actually pay with
        // it.
        param.put("paramStr", "out_trade_no=" + d.getString("orderId") + "&total_amount=" + d.getString("money") + "&subject=定金");
        JSONObject o = ok("record", record);
        o.put("param", param);
        return o;
    }

    private JSONObject weChatOrder(JSONObject p) {
        for (JSONObject d : deposits) {
            if (d.getString("orderId").equals(p.getString("orderId"))) {
                JSONObject param = new JSONObject();
                param.put("appid", "wxstub");
                param.put("partnerid", "1900000109");
                param.put("prepayid", "wx" + d.getString("orderId"));
                param.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                param.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                param.put("packageStr", "Sign=WXPay");
                // The sign here is the hex Java hash code of the JSON text of the other fields,
                // not a WeChat Pay signature, so anything that checks it by WeChat's rules will
                // reject it.
                param.put("sign", Integer.toHexString(param.toJSONString().hashCode()));
                JSONObject data = new JSONObject();
                data.put("param", param);
                return ok("data", data);
            }
        }
        return err("10016", "订单不存在");
    }

    // ---------------------------------------------------------------- orders

    private JSONObject orderOf(JSONObject me, String id) {
        JSONArray orders = me.getJSONArray("orders");
        for (int i = 0; i < orders.size(); i++) {
            JSONObject o = orders.getJSONObject(i);
            if (o.getString("goodsorderId").equals(id) || o.getString("goodsId").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private JSONObject orders(JSONObject me, JSONObject p, JSONObject req) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray orders = me.getJSONArray("orders");
        for (int i = 0; i < orders.size(); i++) {
            JSONObject o = orders.getJSONObject(i);
            JSONObject g = goodsById(o.getString("goodsId"));
            if (!within(g.getString("origin"), p.getString("origin")) || !within(g.getString("destination"), p.getString("destination"))
                    || (p.getString("createdate") != null && !o.getString("createdate").startsWith(p.getString("createdate")))) {
                continue;
            }
            JSONObject s = shippers.get(g.getString("shipperId"));
            JSONObject it = item(g);
            it.putAll(o);
            it.put("shipperid", s.getString("userId"));
            it.put("userImgurl", img(s.getString("imgurl")));
            list.add(it);
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString("createdate")).reversed());
        return page(list, req, "orderList");
    }

    private JSONObject orderDetail(JSONObject me, JSONObject p) {
        JSONObject o = orderOf(me, p.getString("goodsId") != null ? p.getString("goodsId") : p.getString("orderId"));
        if (o == null) {
            return err("10016", "订单不存在");
        }
        JSONObject g = goodsById(o.getString("goodsId"));
        JSONObject r = detail(g);
        r.put("shipperId", g.getString("shipperId"));
        r.put("userImgurl", img(shippers.get(g.getString("shipperId")).getString("imgurl")));
        r.put("goodsorderId", o.getString("goodsorderId"));
        r.put("createdate", o.getString("createdate"));
        r.put("status", o.getIntValue("status"));
        for (String k : new String[]{"driverStatus", "shipperStatus", "isComment", "driverDate"}) {
            r.put(k, o.getString(k));
        }
        return ok("record", r);
    }

    private JSONObject orderStatus(JSONObject me, JSONObject p) {
        JSONObject o = orderOf(me, p.getString("orderId"));
        if (o == null) {
            return err("10016", "订单不存在");
        }
        if (o.getIntValue("driverStatus") != 1) {
            return err("10017", "订单状态已变更");
        }
        o.put("driverStatus", 0);
        o.put("shipperStatus", 1);
        o.put("driverDate", now());
        return ok();
    }

    private JSONObject comment(JSONObject me, JSONObject p) {
        JSONObject o = orderOf(me, p.getString("orderId"));
        if (o == null || o.getIntValue("status") != 1) {
            return err("10018", "订单未完成，不能评价");
        }
        if (o.getIntValue("isComment") == 1) {
            return err("10019", "已评价");
        }
        JSONObject s = shippers.get(goodsById(o.getString("goodsId")).getString("shipperId"));
        int star = p.getIntValue("star");
        String key = star >= 4 ? "goodNum" : star == 3 ? "middleNum" : "badNum";
        s.put(key, s.getIntValue(key) + 1);
        o.put("isComment", 1);
        o.put("comment", p);
        return ok();
    }

    private JSONObject photo(JSONObject me, JSONObject p) {
        JSONObject o = orderOf(me, p.getString("goodsId"));
        if (o == null) {
            return err("10016", "订单不存在");
        }
        JSONObject r = new JSONObject();
        r.put("imgurl", img(o.getString("receipt")));
        return ok("record", r);
    }
}
