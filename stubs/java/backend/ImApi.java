// Stand-in for the app's backend server: the /im/... business endpoints (IM config and login, user lookup, team square, team records).
package backend;

import backend.ImState.Member;
import backend.ImState.Team;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.fail;
import static backend.Store.normal;
import static backend.Store.obj;

/**
 * Registers the /im endpoints, joining Store users to ImState accounts and teams. Only a partner
 * (level 4) can create a team, and it starts unpaid, so /im/teams/list and my_list leave it out
 * until /im/teams/paying succeeds. With pay mode 4, paying debits the fee from config 20 off the
 * balance, then opens the team and notifies its members; any other mode hands off to an external
 * payment instead. Most team operations look the team up by its IM team_id through live. On top of
 * that, managed requires the owner or a manager role, and target stops anyone from acting on the
 * owner or on themselves, and stops a manager from acting on another manager. Each change that
 * calls notify posts a deep copy of a "team" event to every current member, and also to the
 * subject when that account is no longer a member.
 */
class ImApi {
    static final String[] ROLES = {"", "群主", "管理员", "成员"};
    static final String[] JOIN_MODES = {"允许任何人加群", "需申请验证", "仅邀请加入"};
    static final int FEE_CONFIG = 20;

    static void register(Router r, Store s, ImState im) {
        r.post("/im/config/info", q -> obj("app_key", im.appKey, "endpoint", s.baseUrl));
        r.post("/im/user/login", q -> {
            User u = s.me(q), p = s.user(u.parent_id);
            ImState.Account a = im.account(u.im_account);
            if (a == null) a = im.addAccount(u.im_account, u.id, u.nickname, s.url(u.avatar));
            if (a.token == null) a.token = java.util.UUID.randomUUID().toString().replace("-", "");
            return obj("account_id", a.accountId, "token", a.token, "p_account_id", p == null ? "" : p.im_account);
        });
        r.post("/im/user/info", q -> { User u = s.me(q); return obj("amount", Store.money(Store.num(UserApi.config(s, FEE_CONFIG))), "level", UserApi.level(u.level)); });
        r.post("/im/user/search", q -> {
            User me = s.me(q);
            String key = q.str("name").trim();
            User u = s.userByAccount(key);
            if (u == null) u = s.userByIm(key);
            if (u == null || u == me || u.nickname.isEmpty()) return obj("name", "", "avatar", "", "account_id", "");
            return obj("name", u.nickname, "avatar", s.url(u.avatar), "account_id", u.im_account);
        });
        r.post("/im/user/account_id_profile", q -> {
            User me = s.me(q), u = s.userByIm(q.str("account_id"));
            if (u == null) throw fail("用户不存在");
            return obj("user_id", u.id, "self_name", me.nickname, "name", u.nickname, "avatar", s.url(u.avatar), "account", u.account);
        });

        r.post("/im/teams/list", q -> {
            String acc = s.me(q).im_account;
            JsonObject f = q.obj("search");
            String name = f.has("name") ? f.get("name").getAsString().trim() : "";
            List<JsonObject> l = new ArrayList<>();
            for (Team t : im.teams.values()) {
                if (!t.paid || t.dismissed || !t.name.contains(name) || !flag(f, "is_preferred", t.preferred) || !flag(f, "is_official", t.official)) continue;
                if (f.has("join_state") && f.get("join_state").getAsInt() == 1 && !t.members.containsKey(acc)) continue;
                l.add(teamView(s, t, acc));
            }
            return Store.page(l, q);
        });
        r.post("/im/teams/my_list", q -> {
            String acc = s.me(q).im_account;
            JsonArray a = new JsonArray();
            for (Team t : im.teams.values()) if (!t.dismissed && t.paid && t.members.containsKey(acc)) a.add(mine(t, acc));
            return a;
        });
        r.post("/im/teams/paying_list", q -> {
            String acc = s.me(q).im_account;
            JsonArray a = new JsonArray();
            for (Team t : im.teams.values()) if (!t.dismissed && !t.paid && acc.equals(t.ownerId)) a.add(mine(t, acc));
            return a;
        });
        r.post("/im/teams/create", q -> {
            User u = s.me(q);
            if (u.level != 4) throw fail("仅合伙人可以创建群");
            int mode = q.integer("join_mode");
            if (mode < 0 || mode > 2) throw fail("入群方式错误");
            String name = q.need("name", "请输入群名称");
            if (name.length() > 30) throw fail("群名称不能超过30个字");
            Team t = im.newTeam(u.im_account);
            t.name = name; t.icon = s.url(q.str("icon")); t.intro = q.str("intro"); t.joinMode = mode; t.category = q.integer("team_category") == 1 ? 1 : 2;
            return obj("id", t.id);
        });
        r.post("/im/teams/paying", q -> {
            User u = s.me(q);
            Team t = im.team(q.integer("id"));
            if (t == null || t.dismissed || !u.im_account.equals(t.ownerId)) throw fail("群不存在");
            if (t.paid) throw fail("该群已支付");
            double fee = Store.round(Store.num(UserApi.config(s, FEE_CONFIG)));
            if (q.integer("pay_mode") != 4) {
                Store.Channel c = s.channel(q.integer("pay_mode"));
                if (!c.recharge) throw fail("该支付方式不可用");
                return s.external(u, c, "team", t.id, fee, c.platform.isEmpty());
            }
            s.checkPayPassword(u, q.str("password"));
            if (fee > u.balance) throw fail("余额不足，当前余额" + Store.money(u.balance));
            s.book(u, "balance", -fee, "建群费用", "群 " + t.name);
            im.openTeam(t);
            notify(im, t, "created", t.ownerId);
            return obj("jump_url", "", "paying_mode", "4", "call", "none");
        });
        r.post("/im/teams/delete_group", q -> {
            User u = s.me(q);
            Team t = im.team(q.integer("id"));
            if (t == null || t.dismissed || !u.im_account.equals(t.ownerId)) throw fail("群不存在");
            if (t.paid) throw fail("已支付的群请在群设置中解散");
            im.teams.remove(String.valueOf(t.id));
            return null;
        });
        r.post("/im/teams/info", q -> {
            Team t = live(s, im, q);
            return obj("team_category", normal(t.category, t.category == 1 ? "开启" : "关闭"), "is_verify", normal(t.paid ? 2 : 1, t.paid ? "已审核" : "待审核"));
        });
        r.post("/im/teams/join_info", q -> teamView(s, live(s, im, q), ""));   // the group's join card (its QR code): no one's membership
        r.post("/im/teams/base_info", q -> {
            Team t = managed(s, im, q, false);
            t.name = q.need("name", "请输入群名称");
            if (q.has("icon") && !q.str("icon").isEmpty()) t.icon = s.url(q.str("icon"));
            t.intro = q.str("intor");
            notify(im, t, "updated", s.me(q).im_account);
            return null;
        });
        r.post("/im/teams/announcement", q -> {
            Team t = managed(s, im, q, false);
            t.announcement = q.str("announcement");
            notify(im, t, "updated", s.me(q).im_account);
            return null;
        });
        r.post("/im/teams/category", q -> { Team t = managed(s, im, q, true); t.category = q.integer("team_category") == 1 ? 1 : 2; return null; });
        r.post("/im/teams/join_mode", q -> {
            Team t = managed(s, im, q, false);
            int mode = q.integer("join_mode");
            if (mode < 0 || mode > 2) throw fail("入群方式错误");
            t.joinMode = mode;
            return null;
        });
        r.post("/im/teams/join", q -> {
            String acc = s.me(q).im_account;
            Team t = live(s, im, q);
            if (t.members.containsKey(acc)) return null;
            if (t.joinMode == 2) throw fail("该群仅支持邀请加入");
            if (t.joinMode == 1) { t.applicants.add(acc); notify(im, t, "applied", acc); }
            else { im.addMember(t, acc, ImState.NORMAL); notify(im, t, "joined", acc); }
            return null;
        });
        r.post("/im/teams/quit", q -> {
            String acc = s.me(q).im_account;
            Team t = live(s, im, q);
            if (acc.equals(t.ownerId)) throw fail("群主不能退出群，请先解散该群");
            t.applicants.remove(acc);
            if (t.members.remove(acc) != null) notify(im, t, "left", acc);
            return null;
        });
        r.post("/im/teams/delete", q -> {
            Team t = managed(s, im, q, true);
            notify(im, t, "dismissed", t.ownerId);
            t.dismissed = true;
            return null;
        });
        r.post("/im/teams/remove", q -> {
            Team t = managed(s, im, q, false);
            Member m = target(s, t, q);
            t.members.remove(m.accountId);
            notify(im, t, "removed", m.accountId);
            return null;
        });
        r.post("/im/teams/chat_banned", q -> {
            Team t = managed(s, im, q, false);
            Member m = target(s, t, q);
            m.muted = q.integer("chat_banned") == 1;
            notify(im, t, m.muted ? "muted" : "unmuted", m.accountId);
            return null;
        });
        r.post("/im/teams_members/list", q -> {
            String acc = s.me(q).im_account;
            Team t = live(s, im, q);
            if (!t.members.containsKey(acc)) throw fail("您不是该群成员");
            JsonObject f = q.obj("search");
            String name = f.has("name") ? f.get("name").getAsString().trim() : "";
            List<JsonObject> all = new ArrayList<>(), muted = new ArrayList<>();
            for (Member m : t.members.values()) {
                ImState.Account a = im.account(m.accountId);
                String nick = !m.nick.isEmpty() ? m.nick : a == null ? m.accountId : a.name;
                if (!nick.contains(name) && !m.accountId.contains(name)) continue;
                JsonObject v = obj("name", nick, "account_id", m.accountId, "avatar", a == null ? "" : a.avatar,
                        "role", normal(m.role, ROLES[m.role]), "chat_banned", normal(m.muted ? 1 : 2, m.muted ? "已禁言" : "未禁言"));
                all.add(v);
                if (m.muted) muted.add(v);
            }
            return obj("count", all.size(), "chat_banned_count", muted.size(), "list", Store.page(all, q), "chat_banned_list", Store.page(muted, q));
        });
        r.post("/im/teams_level/add_list", q -> {
            String acc = s.me(q).im_account;
            JsonArray a = new JsonArray();
            for (Team t : im.teams.values()) if (t.paid && !t.dismissed && t.levelId > 0)
                a.add(obj("team_id", t.teamId, "name", t.name, "is_join", t.members.containsKey(acc), "level_id", t.levelId, "medals", t.medals));
            return a;
        });
    }

    /** A search flag: 1 = only teams with it, 2 = only teams without it, anything else = all. */
    static boolean flag(JsonObject f, String k, boolean v) {
        int x = f.has(k) ? f.get(k).getAsInt() : 0;
        return x == 1 ? v : x != 2 || !v;
    }
    static JsonObject teamView(Store s, Team t, String acc) {
        Member m = t.members.get(acc);
        return obj("team_id", t.teamId, "name", t.name, "intro", t.intro, "icon", t.icon, "member_count", t.members.size(),
                "join_mode", normal(t.joinMode, JOIN_MODES[t.joinMode]), "role", normal(m == null ? 3 : m.role, ROLES[m == null ? 3 : m.role]),
                "join_state", m != null ? normal(2, "已加入") : t.applicants.contains(acc) ? normal(1, "审核中") : null);
    }
    static JsonObject mine(Team t, String acc) {
        Member m = t.members.get(acc);
        int role = m == null ? ImState.OWNER : m.role;
        return obj("id", t.id, "team_id", t.teamId, "name", t.name, "icon", t.icon, "is_verify", normal(t.paid ? 2 : 1, t.paid ? "已审核" : "待审核"),
                "role", normal(role, ROLES[role]), "is_payment", normal(t.paid ? 1 : 2, t.paid ? "已支付" : "未支付"));
    }
    /** The live team named by team_id (the IM team id). */
    static Team live(Store s, ImState im, Router.Req q) {
        s.me(q);
        Team t = im.teamByTeamId(q.str("team_id"));
        if (t == null) throw fail("群不存在或已解散");
        return t;
    }
    /** The team, if the caller is its owner (or, unless ownerOnly, a manager). */
    static Team managed(Store s, ImState im, Router.Req q, boolean ownerOnly) {
        String acc = s.me(q).im_account;
        Team t = live(s, im, q);
        Member m = t.members.get(acc);
        if (m == null || m.role == ImState.NORMAL || (ownerOnly && m.role != ImState.OWNER)) throw fail(ownerOnly ? "只有群主可以操作" : "只有群主或管理员可以操作");
        return t;
    }
    /** The member an owner/manager acts on: not the owner, and a manager only on ordinary members. */
    static Member target(Store s, Team t, Router.Req q) {
        Member me = t.members.get(s.me(q).im_account), m = t.members.get(q.str("account_id"));
        if (m == null) throw fail("该用户不是群成员");
        if (m.role == ImState.OWNER || m == me || (me.role == ImState.MANAGER && m.role == ImState.MANAGER)) throw fail("无权对该成员操作");
        return m;
    }
    /** Tells every member (and the subject) of a team change made through these endpoints. */
    static void notify(ImState im, Team t, String action, String account) {
        JsonObject e = obj("type", "team", "action", action, "team_id", t.teamId, "account_id", account);
        for (String m : t.members.keySet()) im.post(m, e.deepCopy());
        if (!t.members.containsKey(account)) im.post(account, e.deepCopy());
    }
}
