// Stand-in for the app's backend server: the business state (seeded from /backend/seed.json) and the helpers all handlers share.
package backend;

import backend.Router.ApiError;
import backend.Router.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public static class User {
        public long id, parent_id;
        public String account, password, pay_password = "", nickname = "", avatar = "", referral_code = "", created_at = "", upgrade_at = "", first_purchase_at = "";
        public int level = 1, medals;
        public double balance, integral, subsidy;
        public boolean cancelled, enlisted;
        public String im_account = "";
    }
    public static class Address { public long id, user_id; public String name, phone, address, district; public int is_default; }
    public static class Price { public float price; public String date; }
    public static class Sku {
        public long id, goods_id;
        public String name, price, vip_price = "0";
        public List<String> picture = new ArrayList<>();
        public int stock, sales, limit_quantity, min_level;
        public List<Price> prices = new ArrayList<>();
    }
    public static class Goods {
        public long id;
        public String name, summary = "";
        public int is_subsidy, is_integral, is_level_valid, nation_id;
        public List<String> picture = new ArrayList<>(), details = new ArrayList<>();
        public List<Sku> goods_sku = new ArrayList<>();
    }
    public static class Nation { public int id; public String name, flag; }
    public static class Banner { public int location; public String src, url = ""; }
    public static class Config { public int id; public String meaning, value; }
    public static class Cart { public long id, user_id, goods_sku_id; public int quantity; }
    public static class Track { public String AcceptStation, AcceptTime, Location; }
    public static class Item { public long goods_sku_id; public int quantity; public String price; }
    public static class Order {
        public long id, user_id;
        public String order_number, name = "", phone = "", address = "", paying_mode = "", waybill_number = "";
        public String created_at, paying_at = "", mailing_at = "", receiving_at = "", cancel_at = "";
        public int status = 1, is_integral;
        public double price, subsidy;
        public List<Item> items = new ArrayList<>();
        public List<Track> tracks = new ArrayList<>();
    }
    public static class Log { public long user_id; public String kind, type, remark = "", created_at; public double amount; }
    public static class Card {
        public long id, user_id; public int category;
        public String name, card_number, full_name = "", phone = "", identity = "", open_address = "", cvv2 = "", expired_at = "", created_at;
    }
    public static class Withdrawal {
        public long id, user_id, card_id; public int status = 1; public double amount, fee;
        public String category, name, full_name, card_number, created_at, reject_remark = "";
    }
    public static class Channel {
        public int id; public String value, icon = "", group = "", platform = "";
        public double min_amount, max_amount;
        public boolean is_password, recharge, goods;
    }
    public static class Task { public int id, count, points; public String name, intor; }
    public static class GiftCode { public String code, exchange_at = ""; public long used_by; public double points; }
    public static class EventGoods { public int id, stock; public String name; }
    public static class Claim {
        public long id, user_id, event_id; public int slot, commodity;
        public String name, phone, address, created_at, number = "";
        public List<Track> tracks = new ArrayList<>();
    }
    public static class Stored {
        public long id, user_id, order_id, goods_sku_id; public int quantity, buyback, buyback_status;
        public String created_at, buyback_price = "", buyback_at = "", handsel_to = "", handsel_at = "";
    }
    public static class Mailing {
        public long id, user_id; public int status = 1;
        public String order_number, courier_number = "", name, phone, address, created_at, mailing_at = "", receiving_at = "";
        public List<Item> items = new ArrayList<>();
        public List<Track> tracks = new ArrayList<>();
    }
    public static class Payment { public long id, user_id, target; public String kind; public double amount; public int channel; public boolean paid; public String created_at; }
    public static class SeedTeam {
        public String name, icon = "", intro = "", announcement = "";
        public long owner; public int join_mode, level_id, medals; public boolean official, preferred;
        public List<Long> members = new ArrayList<>();
    }

    // seeded state
    public List<User> users = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Nation> nations = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Config> configs = new ArrayList<>();
    public List<Cart> carts = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Log> logs = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<Channel> channels = new ArrayList<>();
    public List<Channel> card_types = new ArrayList<>();   // account categories allowed for withdrawal
    public List<Task> tasks = new ArrayList<>();
    public List<GiftCode> gift_codes = new ArrayList<>();
    public List<EventGoods> event_goods = new ArrayList<>();
    public List<Claim> claims = new ArrayList<>();
    public List<Stored> stored = new ArrayList<>();
    public List<Mailing> mailings = new ArrayList<>();
    public List<SeedTeam> im_teams = new ArrayList<>();
    public List<List<Long>> im_friends = new ArrayList<>();
    public int app_version = 10208;
    public String app_content = "", app_url = "", wx_app_id = "", wx_partner_id = "";   // wx_*: the merchant's WeChat pay ids
    public boolean app_forcibly;

    // live state
    public transient ImState im;
    public transient String baseUrl;
    public final transient List<Payment> payments = new ArrayList<>();
    public final transient Map<String, Long> tokens = new HashMap<>();
    public final transient Map<String, String> captchas = new HashMap<>();        // captcha id -> answer
    public final transient Map<String, String[]> sms = new HashMap<>();          // phone -> {code, mode, expiry millis}
    public final transient Map<String, byte[]> files = new HashMap<>();
    public final transient Map<String, Integer> taskDone = new HashMap<>();      // "userId:taskId:date" -> count
    public final transient java.util.Set<String> signs = new java.util.HashSet<>();   // "userId@yyyy-MM-dd" of each sign-in
    private transient long seq = 100000;
    private final transient SecureRandom random = new SecureRandom();
    private transient byte[] jwtKey;

    static Store load(ImState im, String baseUrl) {
        Store s;
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            s = Router.GSON.fromJson(in, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
        s.init(im, baseUrl);
        return s;
    }

    private void init(ImState im, String baseUrl) {
        this.im = im; this.baseUrl = baseUrl;
        jwtKey = new byte[32]; random.nextBytes(jwtKey);
        for (User u : users) { seq = Math.max(seq, u.id); if (u.im_account.isEmpty()) u.im_account = "u" + u.id; im.addAccount(u.im_account, u.id, u.nickname, url(u.avatar)); }
        for (Goods g : goods) { seq = Math.max(seq, g.id); for (Sku k : g.goods_sku) { k.goods_id = g.id; seq = Math.max(seq, k.id); } }
        for (Order o : orders) { seq = Math.max(seq, o.id); if (o.created_at == null) o.created_at = now(); }
        for (List<Long> f : im_friends) im.befriend(user(f.get(0)).im_account, user(f.get(1)).im_account);
        for (SeedTeam st : im_teams) {
            ImState.Team t = im.newTeam(user(st.owner).im_account);
            t.name = st.name; t.icon = url(st.icon); t.intro = st.intro; t.announcement = st.announcement; t.joinMode = st.join_mode;
            t.official = st.official; t.preferred = st.preferred; t.levelId = st.level_id; t.medals = st.medals; t.category = 1;
            im.openTeam(t);
            for (long m : st.members) im.addMember(t, user(m).im_account, ImState.NORMAL);
        }
    }

    // ---- helpers ----
    public synchronized long nextId() { return ++seq; }
    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    public static String today() { return now().substring(0, 10); }
    public static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v + 1e-9); }
    public static double num(String s) { try { return Double.parseDouble(s); } catch (RuntimeException e) { return 0; } }
    public static double round(double v) { return Math.round(v * 100) / 100.0; }
    /** Seed paths ("/files/x.png") become URLs of this server; full URLs stay. */
    public String url(String path) { return path == null || path.isEmpty() || path.contains("://") ? (path == null ? "" : path) : baseUrl + path; }
    public static ApiError fail(String msg) { return new ApiError(1, msg); }
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : Router.GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    public static JsonObject normal(int id, String value) { return obj("id", id, "value", value); }
    public static <T> List<T> page(List<T> all, Req r) {
        int limit = r.integer("limit") > 0 ? r.integer("limit") : 10, page = Math.max(1, r.integer("page"));
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }
    public String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    // ---- users and login ----
    public User user(long id) { for (User u : users) if (u.id == id && !u.cancelled) return u; return null; }
    public User userByAccount(String account) { for (User u : users) if (!u.cancelled && u.account.equals(account)) return u; return null; }
    public User userByIm(String imAccount) { for (User u : users) if (!u.cancelled && u.im_account.equals(imAccount)) return u; return null; }
    /** The logged-in user of the request's Bearer token, or code 1002. */
    public User me(Req r) {
        Long id = tokens.get(r.bearer());
        User u = id == null ? null : user(id);
        if (u == null) throw new ApiError(1002, "登录已失效，请重新登录");
        return u;
    }
    /** The logged-in user, or null when the request has no valid token (for pages open to guests). */
    public User meOrNull(Req r) { Long id = tokens.get(r.bearer()); return id == null ? null : user(id); }
    /** Issues a signed JWT for the user and remembers it. */
    public String issueJwt(User u) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String body = b.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(("{\"uid\":" + u.id + ",\"iat\":" + System.currentTimeMillis() / 1000 + ",\"jti\":" + nextId() + "}").getBytes(StandardCharsets.UTF_8));
        String jwt = body + "." + b.encodeToString(hmac(body));
        tokens.put(jwt, u.id);
        return jwt;
    }
    private byte[] hmac(String s) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(jwtKey, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) { throw new IllegalStateException(e); }
    }
    /** The last SMS code sent to the phone (what the user reads on their phone), or null. */
    public String lastSms(String phone) { String[] s = sms.get(phone); return s == null ? null : s[0]; }
    /** The text shown in the captcha image of this id, or null once used. */
    public String captchaAnswer(String id) { return captchas.get(id); }
    public void checkSms(String phone, String code, String mode) {
        String[] s = sms.get(phone);
        if (s == null || !s[1].equals(mode) || !s[0].equals(code) || System.currentTimeMillis() > Long.parseLong(s[2])) throw fail("短信验证码错误或已过期");
        sms.remove(phone);
    }
    /** A wrong answer uses the captcha up; a right one stays until the login or registration succeeds. */
    public void checkCaptcha(String id, String code) {
        String want = captchas.get(id);
        if (want == null || !want.equalsIgnoreCase(code.trim())) { captchas.remove(id); throw fail("图形验证码错误"); }
    }
    public void checkPayPassword(User u, String pwd) {
        if (u.pay_password.isEmpty()) throw fail("请先设置交易密码");
        if (!u.pay_password.equals(pwd)) throw fail("交易密码错误");
    }
    public boolean vip(User u) { return u.level >= 3; }
    public Address address(User u, long id) {
        for (Address a : addresses) if (a.id == id && a.user_id == u.id) return a;
        throw fail("请先添加收货地址");
    }

    // ---- ledgers: kind "balance", "subsidy" or "integral" ----
    public void book(User u, String kind, double amount, String type, String remark) {
        Log l = new Log();
        l.user_id = u.id; l.kind = kind; l.amount = round(amount); l.type = type; l.remark = remark; l.created_at = now();
        logs.add(0, l);
        if (kind.equals("balance")) u.balance = round(u.balance + amount);
        else if (kind.equals("subsidy")) u.subsidy = round(u.subsidy + amount);
        else u.integral = round(u.integral + amount);
    }
    /** "yyyy-MM" from a month given as yyyy-MM, yyyy/MM, yyyy年MM月... ("" = any). */
    public static String month(String s) {
        String d = s.replaceAll("[^0-9]", "");
        if (d.length() < 5) return "";
        return d.substring(0, 4) + "-" + (d.length() == 5 ? "0" + d.charAt(4) : d.substring(4, 6));
    }
    public List<Log> ledger(User u, String kind, Req r) {
        String m = month(r.str("month"));
        int mode = r.integer("mode");
        List<Log> l = new ArrayList<>();
        for (Log x : logs) if (x.user_id == u.id && x.kind.equals(kind) && (m.isEmpty() || x.created_at.startsWith(m))
                && (mode == 0 || (mode == 1) == (x.amount >= 0))) l.add(x);
        return l;
    }
    public JsonObject logView(Log l) {
        return obj("amount", (l.amount >= 0 ? "+" : "") + (l.kind.equals("integral") ? trim(l.amount) : money(l.amount)), "type", l.type, "remark", l.remark, "created_at", l.created_at);
    }
    public static String trim(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : money(v); }

    // ---- goods ----
    public Sku sku(long id) { for (Goods g : goods) for (Sku k : g.goods_sku) if (k.id == id) return k; return null; }
    public Goods goodsOf(Sku k) { for (Goods g : goods) if (g.id == k.goods_id) return g; return null; }
    /** Units of this SKU the user has bought or holds in live orders. */
    public int bought(User u, long skuId) {
        int n = 0;
        for (Order o : orders) if (o.user_id == u.id && o.status != 6) for (Item i : o.items) if (i.goods_sku_id == skuId) n += i.quantity;
        return n;
    }
    public Integer allowed(User u, Sku k) { return k.limit_quantity <= 0 ? null : Math.max(0, k.limit_quantity - (u == null ? 0 : bought(u, k.id))); }
    public boolean levelValid(User u, Sku k) { return (u == null ? 1 : u.level) >= k.min_level; }
    /** The unit price this user pays: the member price for VIPs where one is set. */
    public String unitPrice(User u, Sku k) { return u != null && vip(u) && num(k.vip_price) > 0 ? k.vip_price : k.price; }
    public String pic(List<String> l) { return l.isEmpty() ? "" : url(l.get(0)); }
    public List<String> urls(List<String> l) { List<String> o = new ArrayList<>(); for (String s : l) o.add(url(s)); return o; }
    public JsonObject itemView(Item i, User u) {
        Sku k = sku(i.goods_sku_id); Goods g = goodsOf(k);
        return obj("goods_name", g.name, "goods_sku_name", k.name, "goods_sku_id", k.id, "price", i.price, "vip_price", k.vip_price,
                "quantity", i.quantity, "allowed_purchase_quantity", allowed(u, k), "is_subsidy", g.is_subsidy, "picture", pic(k.picture.isEmpty() ? g.picture : k.picture));
    }
    public JsonArray itemsView(List<Item> items, User u) { JsonArray a = new JsonArray(); for (Item i : items) a.add(itemView(i, u)); return a; }

    // ---- orders ----
    public Order order(User u, long id) {
        for (Order o : orders) if (o.id == id && o.user_id == u.id) return o;
        throw fail("订单不存在");
    }
    /** Unpaid orders cancel themselves 30 minutes after creation, as the app tells the user. */
    public void expireOrders() {
        String limit = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 30 * 60_000L));
        for (Order o : orders) if (o.status == 1 && o.created_at.compareTo(limit) < 0) cancel(o, "超时未支付");
    }
    /** Cancels an unpaid order: stock and any applied 购物金 go back. */
    public void cancel(Order o, String why) {
        for (Item i : o.items) { Sku k = sku(i.goods_sku_id); if (k != null) k.stock += i.quantity; }
        User u = user(o.user_id);
        if (o.subsidy > 0 && u != null) book(u, "subsidy", o.subsidy, "订单取消退回", o.order_number + " " + why);
        o.status = 6; o.cancel_at = now();
    }
    public double payable(Order o) { return round(Math.max(0, o.price - o.subsidy)); }
    /** Marks an order paid and applies what a purchase brings (first purchase time, member upgrade, sales). */
    public void paid(Order o, String mode) {
        User u = user(o.user_id);
        o.status = 2; o.paying_at = now(); o.paying_mode = mode;
        if (u.first_purchase_at.isEmpty()) u.first_purchase_at = o.paying_at;
        for (Item i : o.items) {
            Sku k = sku(i.goods_sku_id); k.sales += i.quantity;
            if (goodsOf(k).is_level_valid == 1 && u.level < 3) { u.level = 3; u.upgrade_at = now(); }
        }
    }
    /** The merchant ships an order (status 8 -> 3) under a courier number; public so tests can play the merchant. */
    public void ship(Order o, String waybill) {
        o.status = 3; o.waybill_number = waybill; o.mailing_at = now();
        o.tracks.add(0, track("快件已由商家交付快递揽收", o.address));
    }
    public static Track track(String station, String location) { Track t = new Track(); t.AcceptStation = station; t.AcceptTime = now(); t.Location = location; return t; }

    // ---- payment channels ----
    public Channel channel(int id) { for (Channel c : channels) if (c.id == id) return c; throw fail("支付方式不可用"); }
    /** Starts an external payment (the payment apps aren't here, so it stays unpaid) and answers what the app hands to the pay SDK. */
    public JsonObject external(User u, Channel c, String kind, long target, double amount, boolean web) {
        if (amount < c.min_amount || amount > c.max_amount) throw fail("支付金额需在" + c.min_amount + "和" + c.max_amount + "之间");
        Payment p = new Payment();
        p.id = nextId(); p.user_id = u.id; p.kind = kind; p.target = target; p.amount = amount; p.channel = c.id; p.created_at = now();
        payments.add(p);
        String no = "P" + p.id, nonce = code(16);
        JsonObject info;
        if (c.platform.equals("2")) info = obj("actionType", "2", "payUrl", baseUrl + "/cashier/" + no);
        else info = obj("payInfo", obj("appId", wx_app_id, "partnerId", wx_partner_id, "prepayId", "wx" + no,
                "nonceStr", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "paySign", sign(no + nonce)));
        return obj("jump_url", web ? baseUrl + "/cashier/" + no : info.toString(), "paying_mode", c.platform, "call", "browser");
    }
    public String sign(String s) {
        StringBuilder b = new StringBuilder();
        for (byte x : hmac(s)) b.append(String.format(java.util.Locale.ROOT, "%02X", x));
        return b.toString();
    }
}
