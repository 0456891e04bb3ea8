// Stand-in for the app's backend server: captcha, login, register, profile, passwords, addresses, config, version, uploads.
package backend;

import backend.Router.Raw;
import backend.Store.Address;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static backend.Store.fail;
import static backend.Store.obj;

class UserApi {
    static final String[] LEVELS = {"", "普通会员", "推广员", "VIP会员", "合伙人"};
    static final String[] MEDALS = {"无", "合伙人", "铜牌", "银牌", "金牌"};   // the app shows value + "合伙人"

    static void register(Router r, Store s) {
        r.post("/captcha/add", q -> {
            String id = java.util.UUID.randomUUID().toString(), code = s.code(4);
            s.captchas.put(id, code);
            return obj("id", id, "base64_image", "data:image/png;base64," + Base64.getEncoder().encodeToString(Png.captcha(code)));
        });
        r.post("/user/mobile_captcha", q -> {
            String phone = phone(q.str("phone")), mode = q.str("mode");
            boolean known = s.userByAccount(phone) != null;
            switch (mode) {
                case "register": case "resetphone": if (known) throw fail("该手机号已注册"); break;
                case "login": case "reset": if (!known) throw fail("该手机号未注册"); break;
                default: throw fail("验证码类型错误");
            }
            if (mode.equals("resetphone")) s.me(q);
            String code = s.code(6);
            s.sms.put(phone, new String[]{code, mode, String.valueOf(System.currentTimeMillis() + 5 * 60_000L)});
            return obj("captcha", "");   // the code goes to the phone (s.sms) alone, never back to the caller
        });
        r.post("/user/login", q -> {
            s.checkCaptcha(q.str("captcha_id"), q.str("captcha_code"));
            User u = s.userByAccount(q.str("account").trim());
            if (u == null || !u.password.equals(q.str("password"))) { s.captchas.remove(q.str("captcha_id")); throw fail("账号或密码错误"); }
            s.captchas.remove(q.str("captcha_id"));
            return login(s, u);
        });
        r.post("/user/mobile_login", q -> {
            String phone = phone(q.str("account"));
            User u = s.userByAccount(phone);
            if (u == null) throw fail("该手机号未注册");
            s.checkSms(phone, q.str("captcha").trim(), "login");
            return login(s, u);
        });
        r.post("/user/mobile_register", q -> {
            String phone = phone(q.str("account")), code = q.str("referral_code").trim();
            s.checkCaptcha(q.str("captcha_id"), q.str("captcha_code"));
            if (s.userByAccount(phone) != null) throw fail("该手机号已注册");
            password(q.str("password"));
            User parent = null;
            if (!code.isEmpty()) {
                for (User x : s.users) if (!x.cancelled && x.referral_code.equalsIgnoreCase(code)) parent = x;
                if (parent == null) throw fail("邀请码不存在");
            }
            s.checkSms(phone, q.str("captcha").trim(), "register");
            s.captchas.remove(q.str("captcha_id"));
            User u = new User();
            u.id = s.nextId(); u.account = phone; u.password = q.str("password"); u.created_at = Store.now();
            u.im_account = "u" + u.id;
            do u.referral_code = Long.toString(Math.abs(s.nextId() * 7919L + System.nanoTime()) % 2176782336L, 36).toUpperCase();
            while (s.users.stream().anyMatch(x -> x.referral_code.equals(u.referral_code)));
            if (parent != null) {
                u.parent_id = parent.id;
                double bonus = Store.num(config(s, 8));
                if (bonus > 0) s.book(parent, "integral", bonus, "邀请好友", "邀请 " + phone + " 注册");
                ActivityApi.progress(s, parent, 3);
            }
            s.users.add(u);
            s.im.addAccount(u.im_account, u.id, "", "");
            return login(s, u);
        });
        r.post("/user/mobile_reset_password", q -> {
            String phone = phone(q.str("account"));
            User u = s.userByAccount(phone);
            if (u == null) throw fail("该手机号未注册");
            password(q.str("password"));
            s.checkSms(phone, q.str("captcha").trim(), "reset");
            u.password = q.str("password");
            s.tokens.values().removeIf(id -> id == u.id);
            return null;
        });
        r.post("/user/profile", q -> profile(s, s.me(q)));
        r.post("/user/edit_avatar", q -> {
            User u = s.me(q);
            u.avatar = q.need("avatar", "请上传头像");
            s.im.account(u.im_account).avatar = s.url(u.avatar);
            return null;
        });
        r.post("/user/edit_nickname", q -> {
            User u = s.me(q);
            String name = q.need("im_name", "请输入您的昵称");
            if (name.length() > 16) throw fail("昵称不能超过16个字");
            u.nickname = name;
            s.im.account(u.im_account).name = name;
            return null;
        });
        r.post("/user/edit_password", q -> {
            User u = s.me(q);
            if (!u.password.equals(q.str("old_password"))) throw fail("原登录密码错误");
            if (!q.str("password").equals(q.str("confirm_password"))) throw fail("两次密码输入的不一致");
            password(q.str("password"));
            u.password = q.str("password");
            return null;
        });
        r.post("/user/edit_payment_password", q -> {
            User u = s.me(q);
            if (!u.pay_password.isEmpty() && !u.pay_password.equals(q.str("old_password"))) throw fail("原交易密码错误");
            if (!q.str("password").matches("\\d{6}")) throw fail("交易密码须为6位数字");
            if (!q.str("password").equals(q.str("confirm_password"))) throw fail("两次密码输入的不一致");
            u.pay_password = q.str("password");
            return null;
        });
        r.post("/user/change_account", q -> {
            User u = s.me(q);
            String phone = phone(q.str("account"));
            if (s.userByAccount(phone) != null) throw fail("该手机号已注册");
            s.checkSms(phone, q.str("captcha").trim(), "resetphone");
            u.account = phone;
            return null;
        });
        r.post("/user/cancel_account", q -> {
            User u = s.me(q);
            if (u.balance > 0) throw fail("账户余额未清空，无法注销");
            for (Store.Order o : s.orders) if (o.user_id == u.id && (o.status == 2 || o.status == 3 || o.status == 7 || o.status == 8)) throw fail("存在未完成的订单，无法注销");
            u.cancelled = true;
            s.tokens.values().removeIf(id -> id == u.id);
            ImState.Account a = s.im.account(u.im_account);
            if (a != null) a.token = null;
            return null;
        });

        r.post("/user_address/list", q -> {
            User u = s.me(q);
            List<Address> l = new ArrayList<>();
            for (Address a : s.addresses) if (a.user_id == u.id) { if (a.is_default == 1) l.add(0, a); else l.add(a); }
            return addressViews(l);
        });
        r.post("/user_address/add", q -> {
            User u = s.me(q);
            Address a = new Address();
            a.id = s.nextId(); a.user_id = u.id;
            fill(s, u, a, q);
            s.addresses.add(a);
            return null;
        });
        r.post("/user_address/edit", q -> { User u = s.me(q); fill(s, u, s.address(u, q.lng("id")), q); return null; });
        r.post("/user_address/delete", q -> {
            User u = s.me(q);
            Address a = s.address(u, q.lng("id"));
            s.addresses.remove(a);
            if (a.is_default == 1) for (Address x : s.addresses) if (x.user_id == u.id) { x.is_default = 1; break; }
            return null;
        });

        r.post("/config/list", q -> {
            JsonArray a = new JsonArray();
            List<Integer> ids = new ArrayList<>();
            if (q.body.has("id") && q.body.get("id").isJsonArray()) q.body.getAsJsonArray("id").forEach(e -> ids.add(e.getAsInt()));
            for (Store.Config c : s.configs) if (ids.isEmpty() || ids.contains(c.id)) a.add(obj("id", c.id, "meaning", c.meaning, "value", c.value));
            return a;
        });
        r.post("/resource/version", q -> obj("version", s.app_version, "content", s.app_content, "is_forcibly", s.app_forcibly, "url", s.url(s.app_url)));
        r.post("/resource/upload", q -> {
            s.me(q);
            byte[] f = q.files.get("file");
            if (f == null || f.length == 0) throw fail("请选择要上传的文件");
            String ext = q.fileNames.get("file").replaceAll(".*\\.", "").toLowerCase();
            if (!ext.matches("png|jpe?g|gif|webp")) throw fail("只能上传图片");
            String name = q.str("mode").replaceAll("[^a-z]", "") + "-" + s.nextId() + "." + ext;
            s.files.put(name, f);
            return obj("url", s.baseUrl + "/files/" + name);
        });
        r.prefix("/files/", q -> {
            String name = q.path.substring(7);
            byte[] f = s.files.get(name);
            if (f == null && name.startsWith("seed-")) f = Png.placeholder(name);
            if (f == null) return new Raw(404, "text/plain", new byte[0]);
            String ext = name.replaceAll(".*\\.", "");
            return new Raw(200, ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : ext.equals("webp") ? "image/webp" : "image/jpeg", f);
        });
        r.prefix("/cashier/", q -> {
            Store.Payment p = s.payments.stream().filter(x -> q.path.equals("/cashier/P" + x.id)).findFirst().orElse(null);
            if (p == null) return new Raw(404, "text/plain", new byte[0]);
            return new Raw(200, "text/html; charset=utf-8", ("<html><body><h3>第三方支付</h3><p>支付单 P" + p.id + "，金额 ¥" + Store.money(p.amount)
                    + "：支付渠道的应用不在此环境中，支付未完成。</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        r.post("/looping_pictures/list", q -> {
            JsonArray a = new JsonArray();
            for (Store.Banner b : s.banners) if (b.location == q.integer("location")) a.add(obj("src", s.url(b.src), "url", s.url(b.url)));
            return a;
        });
    }

    static String phone(String p) {
        p = p.trim();
        if (!p.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return p;
    }
    static void password(String p) { if (p.length() < 6 || p.length() > 20) throw fail("密码长度须为6-20位"); }
    static String config(Store s, int id) { for (Store.Config c : s.configs) if (c.id == id) return c.value; return ""; }

    static JsonObject login(Store s, User u) {
        User p = s.user(u.parent_id);
        return obj("jwt", s.issueJwt(u), "account", u.account, "p_account_id", p == null ? "" : p.im_account);
    }

    static JsonObject level(int id) { return Store.normal(id, LEVELS[Math.max(0, Math.min(4, id))]); }
    static JsonObject medal(int id) { return Store.normal(id, MEDALS[Math.max(0, Math.min(4, id))]); }

    static JsonObject profile(Store s, User u) {
        User p = s.user(u.parent_id);
        int direct = 0, partners = 0, bronze = 0, silver = 0, stored = 0;
        for (User x : s.users) if (!x.cancelled && x.parent_id == u.id) direct++;
        for (User x : ActivityApi.team(s, u)) if (x.level == 4) { partners++; if (x.medals == 2) bronze++; if (x.medals == 3) silver++; }
        for (Store.Stored w : s.stored) if (w.user_id == u.id && w.buyback == 0 && w.handsel_to.isEmpty()) stored += w.quantity;
        return obj("account", u.account, "share_url", s.baseUrl + "/share?invite=" + u.referral_code, "level", level(u.level), "upgrade_at", u.upgrade_at,
                "avatar", s.url(u.avatar), "balance", Store.money(u.balance), "referral_code", u.referral_code,
                "direct", p == null ? "" : (p.nickname.isEmpty() ? p.account : p.nickname), "direct_vip", p == null ? 0 : p.level,
                "spread_count", String.valueOf(direct), "integral", Store.trim(u.integral), "first_purchase_at", u.first_purchase_at,
                "nickname", u.nickname, "medals", medal(u.medals), "team_partners_count", partners, "team_bronze_count", bronze,
                "team_silver_count", silver, "subsidy", u.subsidy, "warehouse_count", String.valueOf(stored));
    }

    static void fill(Store s, User u, Address a, Router.Req q) {
        a.name = q.need("name", "请输入收货人姓名");
        a.phone = phone(q.str("phone"));
        a.district = q.need("district", "请选择所在地区");
        a.address = q.need("address", "请输入详细地址");
        boolean first = s.addresses.stream().noneMatch(x -> x.user_id == u.id && x != a);
        a.is_default = q.integer("is_default") == 1 || first ? 1 : 2;   // 2 = not default, as the app marks the other rows
        if (a.is_default == 1) for (Address x : s.addresses) if (x.user_id == u.id && x != a) x.is_default = 2;
    }

    static JsonArray addressViews(List<Address> l) {
        JsonArray arr = new JsonArray();
        for (Address a : l) arr.add(obj("id", a.id, "name", a.name, "phone", a.phone, "address", a.address, "district", a.district, "is_default", a.is_default));
        return arr;
    }
}
