// Stand-in for the app's backend server: points, daily tasks, sign-in, gift codes, events, invitees and team statistics, recruitment.
package backend;

import backend.Router.ApiError;
import backend.Store.Claim;
import backend.Store.User;
import com.google.gson.JsonArray;

import java.time.YearMonth;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static backend.Store.fail;
import static backend.Store.obj;

/**
 * Registers POST handlers that read and change the shared Store, and every handler except
 * /event_goods/list first resolves the caller with s.me(q). Daily sign-in and manual task 2 both
 * go through progress, which counts steps per user, task and day in taskDone and books the task's
 * integral points once, on the step that reaches the task's count. The new-user gift (event 1) is
 * stored with slot -1 and can be claimed once per user. The egg event (event 2) uses slot, the
 * number of months since first_purchase_at: a VIP who still holds goods can claim months 0 to 11
 * once each, and each claim takes one unit from the chosen prize's stock. Team endpoints walk the
 * invite tree through parent_id, where children skips cancelled users, team gathers all
 * descendants breadth-first, and counts sorts users into seven level and medal tallies.
 */
class ActivityApi {
    static void register(Router r, Store s) {
        r.post("/user/integral_list", q -> {
            JsonArray a = new JsonArray();
            for (Store.Log l : Store.page(s.ledger(s.me(q), "integral", q), q)) a.add(s.logView(l));
            return a;
        });
        r.post("/task/list", q -> {
            User u = s.me(q);
            JsonArray a = new JsonArray();
            for (Store.Task t : s.tasks) a.add(obj("id", t.id, "name", t.name, "count", t.count, "intor", t.intor, "number", s.taskDone.getOrDefault(u.id + ":" + t.id + ":" + Store.today(), 0)));
            return a;
        });
        r.post("/task/finish", q -> {
            User u = s.me(q);
            if (q.integer("id") != 2) throw fail("该任务不能手动完成");
            progress(s, u, 2);
            return null;
        });
        r.post("/user_sign_logs/check", q -> obj("is_sign", s.signs.contains(s.me(q).id + "@" + Store.today())));
        r.post("/user_sign_logs/add", q -> {
            User u = s.me(q);
            if (!s.signs.add(u.id + "@" + Store.today())) throw fail("今日已签到");
            double gold = Store.num(UserApi.config(s, 21));   // the sign-in's 购物金, as the app's success dialog shows it
            if (gold > 0) s.book(u, "subsidy", gold, "每日签到", "签到奖励");
            progress(s, u, 1);
            return obj("amount", Store.trim(gold));
        });
        r.post("/redeem_gifts/status", q -> { User u = s.me(q); return obj("ok", s.gift_codes.stream().anyMatch(g -> g.used_by == u.id)); });
        r.post("/redeem_gifts/exchange", q -> {
            User u = s.me(q);
            String code = q.need("code", "请输入兑换码");
            Store.GiftCode g = s.gift_codes.stream().filter(x -> x.code.equalsIgnoreCase(code)).findFirst().orElseThrow(() -> fail("兑换码无效"));
            if (g.used_by != 0) throw fail("该兑换码已被使用");
            if (s.gift_codes.stream().anyMatch(x -> x.used_by == u.id)) throw fail("每位用户仅可兑换一次");
            g.used_by = u.id; g.exchange_at = Store.now();
            if (g.points > 0) s.book(u, "integral", g.points, "礼品兑换", "兑换码 " + g.code);
            return null;
        });
        r.post("/redeem_gifts/list", q -> {
            User u = s.me(q);
            return s.gift_codes.stream().filter(g -> g.used_by == u.id).map(g -> obj("code", g.code, "exchange_at", g.exchange_at)).toArray();
        });
        r.post("/event/pop_up", q -> {
            User u = s.me(q);
            int slot = slot(u);
            return obj("is_ginseng", claim(s, u, 1, -1) == null, "is_egg", s.vip(u) && slot >= 0 && slot < 12 && claim(s, u, 2, slot) == null);
        });
        r.post("/event/info", q -> {
            User u = s.me(q);
            if (q.integer("id") == 1) return obj("is_participate", claim(s, u, 1, -1) != null, "list", new JsonArray());
            if (q.integer("id") != 2) throw fail("活动不存在");
            JsonArray list = new JsonArray();
            int now = slot(u);
            if (now >= 0) {
                YearMonth first = YearMonth.parse(u.first_purchase_at.substring(0, 7));
                for (int i = 0; i < 12; i++) {
                    boolean done = claim(s, u, 2, i) != null;
                    list.add(obj("id", i, "datetime", first.plusMonths(i).toString(), "is_participate", done, "is_expired", !done && i < now));
                }
            }
            return obj("is_participate", now >= 0 && claim(s, u, 2, now) != null, "list", list);
        });
        r.post("/event/add", q -> {
            User u = s.me(q);
            int id = q.integer("id"), slot = -1;
            Store.Address a = s.address(u, q.lng("address_id"));
            if (id == 1) { if (claim(s, u, 1, -1) != null) throw fail("您已领取过新人礼"); }
            else if (id == 2) {
                slot = slot(u);
                if (!s.vip(u) || slot < 0 || !holds(s, u)) throw new ApiError(2001, "账户活跃度不足，暂时无法领取");
                if (slot >= 12) throw fail("活动已结束");
                if (claim(s, u, 2, slot) != null) throw fail("本月福利已领取");
            } else throw fail("活动不存在");
            Store.EventGoods g = s.event_goods.stream().filter(x -> x.id == q.integer("commodity")).findFirst().orElseThrow(() -> fail("请选择奖品"));
            if (g.stock <= 0) throw fail("该奖品已领完");
            g.stock--;
            Claim c = new Claim();
            c.id = s.nextId(); c.user_id = u.id; c.event_id = id; c.slot = slot; c.commodity = g.id;
            c.name = a.name; c.phone = a.phone; c.address = a.district + " " + a.address; c.created_at = Store.now();
            s.claims.add(0, c);
            return null;
        });
        r.post("/event/details", q -> {
            User u = s.me(q);
            Claim c = claim(s, u, q.lng("event_id"), q.lng("event_id") == 1 ? -1 : q.integer("id"));
            if (c == null) throw fail("暂无领取记录");
            String name = s.event_goods.stream().filter(g -> g.id == c.commodity).map(g -> g.name).findFirst().orElse("");
            return obj("id", c.id, "event_id", c.event_id, "name", c.name, "address", c.address, "phone", c.phone, "created_at", c.created_at,
                    "number", c.number, "commodity", Store.normal(c.commodity, name));
        });
        r.post("/event/ginseng_wine_list", q -> {
            User u = s.me(q);
            return s.claims.stream().filter(c -> c.user_id == u.id).map(c -> obj("quantity", "1", "created_at", c.created_at)).toArray();
        });
        r.post("/event_goods/list", q -> s.event_goods.stream().map(g -> obj("id", g.id, "name", g.name, "stock", g.stock)).toArray());

        r.post("/user/friend", q -> {
            User me = s.me(q), root = me;
            if (q.lng("user_id") != 0) {
                root = s.user(q.lng("user_id"));
                if (root == null || !team(s, me).contains(root)) throw fail("只能查看自己团队的成员");
            }
            List<User> kids = children(s, root);
            JsonArray list = new JsonArray();
            for (User k : kids) list.add(obj("id", k.id, "children_count", String.valueOf(children(s, k).size()), "account", mask(k.account),
                    "created_at", k.created_at, "level", UserApi.level(k.level), "medals", UserApi.medal(k.medals)));
            int[] c = counts(kids);
            return obj("staff_count", c[1], "regular_count", c[0], "vip_count", c[2], "partners_count", c[3], "bronze_partners_count", c[4],
                    "silver_partners_count", c[5], "gold_partners_count", c[6], "user_list", list);
        });
        r.post("/user_team/member_stat", q -> {
            List<User> t = team(s, s.me(q));
            int[] c = counts(t);
            return obj("staff_count", c[1], "regular_count", c[0], "vip_count", c[2], "partner_count", c[3], "partner_bronze_count", c[4],
                    "partner_silver_count", c[5], "partner_gold_count", c[6]);
        });
        r.post("/user_team/partner_region_list", q -> {
            int medals = q.integer("medals");
            JsonArray a = new JsonArray();
            for (User k : children(s, s.me(q))) {
                List<User> area = team(s, k);
                area.add(k);
                long n = area.stream().filter(x -> x.level == 4 && (medals <= 1 ? x.medals < 2 : x.medals == medals)).count();
                a.add(obj("id", k.id, "account", mask(k.account), "count", n));
            }
            return a;
        });
        r.post("/user_enlist/is_add", q -> obj("ok", s.me(q).enlisted));
        r.post("/user_enlist/add", q -> {
            User u = s.me(q);
            if (u.enlisted) throw fail("您已提交过申请");
            u.enlisted = true;
            return null;
        });
    }

    static Store.Task task(Store s, int id) { return s.tasks.stream().filter(t -> t.id == id).findFirst().orElse(null); }
    /** One step of today's task; points are booked when the task's count is reached. */
    static void progress(Store s, User u, int id) {
        Store.Task t = task(s, id);
        if (t == null) return;
        String key = u.id + ":" + id + ":" + Store.today();
        int n = s.taskDone.getOrDefault(key, 0);
        if (n >= t.count) return;
        s.taskDone.put(key, ++n);
        if (n == t.count && t.points > 0) s.book(u, "integral", t.points, t.name, "每日任务");
    }
    /** The egg event's month index counted from the first purchase (-1 before any purchase). */
    static int slot(User u) {
        if (u.first_purchase_at.length() < 7) return -1;
        YearMonth first = YearMonth.parse(u.first_purchase_at.substring(0, 7));
        return (int) first.until(YearMonth.now(), java.time.temporal.ChronoUnit.MONTHS);
    }
    /** Whether the account still holds goods it bought, kept or mailed (not all given away or bought back). */
    static boolean holds(Store s, User u) {
        for (Store.Order o : s.orders) if (o.user_id == u.id && o.is_integral == 0 && (o.status == 2 || o.status == 3 || o.status == 4 || o.status == 8)) return true;
        for (Store.Stored w : s.stored) if (w.user_id == u.id && w.buyback == 0 && w.handsel_to.isEmpty()) return true;
        return false;
    }
    static Claim claim(Store s, User u, long event, int slot) {
        for (Claim c : s.claims) if (c.user_id == u.id && c.event_id == event && (slot < 0 || c.slot == slot)) return c;
        return null;
    }
    static List<User> children(Store s, User u) {
        List<User> l = new ArrayList<>();
        for (User x : s.users) if (!x.cancelled && x.parent_id == u.id) l.add(x);
        return l;
    }
    /** Everyone below the user in the invite tree. */
    static List<User> team(Store s, User u) {
        List<User> out = new ArrayList<>();
        Deque<User> todo = new ArrayDeque<>(children(s, u));
        while (!todo.isEmpty()) { User x = todo.poll(); out.add(x); todo.addAll(children(s, x)); }
        return out;
    }
    /** Regular, promoter, VIP, partner (no medal), bronze, silver and gold counts: apart, as the app adds them up to the total. */
    static int[] counts(List<User> l) {
        int[] c = new int[7];
        for (User x : l) c[x.level < 4 ? Math.max(0, x.level - 1) : x.medals < 2 ? 3 : Math.min(6, x.medals + 2)]++;
        return c;
    }
    static String mask(String phone) { return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone; }
}
