// Stand-in for the IM (NetEase) server's API that the IM SDK stand-in calls: /nim/... login, event poll, messages, conversations, teams, friends, users.
package backend;

import backend.ImState.Account;
import backend.ImState.Conversation;
import backend.ImState.Member;
import backend.ImState.Message;
import backend.ImState.Team;
import backend.Router.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class NimApi {
    static final int P2P = 1, TEAM = 2, NOTIFICATION = 5;
    static final int N_KICK = 1, N_LEAVE = 2, N_UPDATE = 3, N_DISMISS = 4, N_JOIN = 5, N_ADD_MANAGER = 7, N_REMOVE_MANAGER = 8;
    static final int ERR_TOKEN = 102302, ERR_NO_ACCOUNT = 102404, ERR_BLOCKED = 102426, ERR_FRIEND = 104405,
            ERR_NO_TEAM = 109404, ERR_NOT_MEMBER = 109406, ERR_BANNED = 109423, ERR_NO_PERMISSION = 109432;
    private final ImState im;
    /** Friend requests: recipient -> applicant -> request. */
    private final Map<String, Map<String, JsonObject>> applications = new LinkedHashMap<>();

    private NimApi(ImState im) { this.im = im; }

    static void register(Router r, ImState im) {
        NimApi a = new NimApi(im);
        r.post("/nim/login", a::login);
        r.post("/nim/events", q -> {
            Account me = a.me(q);
            // Events reach the client by an HTTP long poll that answers after at most 20 seconds
            // with whatever has queued, whereas the real IM service pushes them to the SDK over
            // its own persistent connection.
            try { return obj("events", a.translate(me, im.poll(me.accountId, q.lng("after"), 20_000))); }
            catch (InterruptedException e) { return obj("events", new JsonArray()); }   // the server is stopping
        });
        r.post("/nim/msg/send", a::send);
        r.post("/nim/msg/list", a::history);
        r.post("/nim/msg/delete", a::delete);
        r.post("/nim/msg/clear", a::clear);
        r.post("/nim/msg/revoke", a::revoke);
        r.post("/nim/conv/stick", q -> a.conversationOp(q, c -> c.stickTop = q.body.get("value").getAsBoolean()));
        r.post("/nim/conv/read", q -> a.conversationOp(q, c -> c.unread = 0));
        r.post("/nim/conv/delete", a::deleteConversation);
        r.post("/nim/team/get", q -> { a.me(q); return obj("team", teamJson(a.live(q.str("teamId")))); });
        r.post("/nim/team/joined", q -> {
            JsonArray l = new JsonArray();
            for (Team t : im.teamsOf(a.me(q).accountId)) l.add(teamJson(t));
            return obj("teams", l);
        });
        r.post("/nim/team/members", a::members);
        r.post("/nim/team/apply", a::apply);
        r.post("/nim/team/leave", a::leave);
        r.post("/nim/team/dismiss", a::dismiss);
        r.post("/nim/team/update", a::update);
        r.post("/nim/team/ban", a::ban);
        r.post("/nim/team/kick", a::kick);
        r.post("/nim/team/role", a::role);
        r.post("/nim/team/applications", q -> {
            Account me = a.me(q);
            JsonArray l = new JsonArray();
            for (Team t : a.im.teamsOf(me.accountId)) {
                if (t.members.get(me.accountId).role == ImState.NORMAL) continue;
                for (String id : t.applicants) l.add(obj("teamId", t.teamId, "operatorAccountId", id, "postscript", "", "actionType", 0, "timestamp", 0));
            }
            return obj("infos", l);
        });
        r.post("/nim/team/answer", q -> {
            Account me = a.me(q);
            Team t = a.live(q.str("teamId"));
            a.manager(t, me, false);
            String acc = q.str("accountId");
            if (!t.applicants.remove(acc)) throw new ApiError(ERR_NO_PERMISSION, "no such request");
            if (q.body.get("accept").getAsBoolean()) a.joined(t, acc);
            return null;
        });
        r.post("/nim/team/applications/clear", q -> { Account me = a.me(q); for (Team t : a.im.teamsOf(me.accountId)) if (t.members.get(me.accountId).role != ImState.NORMAL) t.applicants.clear(); return null; });
        r.post("/nim/friend/applications/clear", q -> { a.applications.remove(a.me(q).accountId); return null; });
        r.post("/nim/friend/add", a::addFriend);
        r.post("/nim/friend/delete", a::deleteFriend);
        r.post("/nim/friend/list", a::friends);
        r.post("/nim/friend/applications", q -> {
            JsonArray l = new JsonArray();
            for (JsonObject o : a.applications.getOrDefault(a.me(q).accountId, Map.of()).values()) l.add(o);
            return obj("applications", l);
        });
        r.post("/nim/friend/answer", a::answer);
        r.post("/nim/user/list", q -> {
            a.me(q);
            JsonArray l = new JsonArray();
            for (String id : strings(q, "accountIds")) { Account u = im.account(id); if (u != null) l.add(userJson(u)); }
            return obj("users", l);
        });
        r.post("/nim/user/block", q -> {
            Account me = a.me(q);
            if (q.body.get("block").getAsBoolean()) me.blocked.add(q.need("accountId", "accountId missing")); else me.blocked.remove(q.str("accountId"));
            return null;
        });
        r.post("/nim/user/blocks", q -> { JsonArray l = new JsonArray(); for (String id : a.me(q).blocked) l.add(id); return obj("blocked", l); });
    }

    // ---- login and events

    private Object login(Router.Req q) {
        Account a = im.account(q.str("accountId"));
        if (a == null) throw new ApiError(ERR_NO_ACCOUNT, "account not exist");
        if (!q.str("token").equals(a.token)) throw new ApiError(ERR_TOKEN, "incorrect token");
        im.post(a.accountId, obj("kind", "kicked"));   // an earlier login of this account is logged out
        for (Team t : im.teamsOf(a.accountId)) conv(a, TEAM, t.teamId);
        JsonArray convs = new JsonArray();
        for (Conversation c : a.conversations.values()) {
            JsonObject o = convJson(a, c);
            JsonArray recent = new JsonArray();
            List<Message> l = visible(a, c.id);
            for (Message m : l.subList(Math.max(0, l.size() - 20), l.size())) recent.add(msgJson(m, a.accountId));
            o.add("messages", recent);
            convs.add(o);
        }
        return obj("user", userJson(a), "seq", im.lastSeq(), "conversations", convs);
    }

    private Account me(Router.Req q) {
        Account a = im.accountByToken(q.bearer());
        if (a == null) throw new ApiError(ERR_TOKEN, "not logged in");
        return a;
    }

    /** Team events of the business endpoints ({"type":"team","action",...}) become the SDK's events for this account. */
    private JsonArray translate(Account me, List<JsonObject> events) {
        JsonArray out = new JsonArray();
        for (JsonObject e : events) {
            if (e.has("kind")) { out.add(e); continue; }
            if (!"team".equals(str(e, "type"))) continue;
            Team t = anyTeam(str(e, "team_id"));
            String acc = str(e, "account_id");
            if (t == null) continue;
            boolean self = acc.equals(me.accountId);
            JsonObject ev = null;
            Member m = t.members.get(acc);
            JsonObject member = m != null ? memberJson(t, m, m.joinTime) : gone(t, acc);
            switch (str(e, "action")) {
                case "created": case "joined":
                    if (self) { ev = teamEvent(t, str(e, "action")); out.add(seq(convEvent(me, conv(me, TEAM, t.teamId)), e)); }
                    else ev = teamEvent(t, "memberJoined", member);
                    break;
                case "left": ev = self ? teamEvent(t, "left") : teamEvent(t, "memberLeft", member); if (self) ev.addProperty("kicked", false); break;
                case "removed": ev = self ? teamEvent(t, "left") : teamEvent(t, "memberKicked", member); if (self) ev.addProperty("kicked", true); break;
                case "dismissed": ev = teamEvent(t, "dismissed"); break;
                case "updated": ev = teamEvent(t, "infoUpdated"); break;
                case "muted": case "unmuted":
                    member.addProperty("chatBanned", str(e, "action").equals("muted"));
                    member.addProperty("updateTime", System.currentTimeMillis());
                    ev = teamEvent(t, "memberInfoUpdated", member);
                    break;
                case "applied":
                    Member mine = t.members.get(me.accountId);
                    if (mine != null && mine.role != ImState.NORMAL) ev = joinAction(t, acc, "");
                    break;
            }
            if (ev != null) out.add(seq(ev, e));
        }
        return out;
    }

    private static JsonObject seq(JsonObject ev, JsonObject from) { ev.add("seq", from.get("seq")); return ev; }

    // ---- messages

    private Object send(Router.Req q) {
        Account a = me(q);
        String[] id = split(q.str("conversationId"));
        int type = Integer.parseInt(id[0]);
        if (type == P2P) {
            Account b = im.account(id[1]);
            if (b == null) throw new ApiError(ERR_NO_ACCOUNT, "account not exist");
            if (b.blocked.contains(a.accountId)) throw new ApiError(ERR_BLOCKED, "blocked by the receiver");
        } else {
            Team t = live(id[1]);
            Member m = t.members.get(a.accountId);
            if (m == null) throw new ApiError(ERR_NOT_MEMBER, "not a team member");
            if (m.muted || (t.muteAll && m.role == ImState.NORMAL)) throw new ApiError(ERR_BANNED, "chat banned");
        }
        Message m = new Message();
        m.from = a.accountId; m.to = id[1]; m.sessionType = type; m.type = q.integer("messageType");
        m.clientId = q.str("messageClientId"); m.text = q.str("text"); m.extension = q.str("serverExtension");
        im.send(m);
        deliver(m, a.accountId);
        return obj("msg", msgJson(m, a.accountId), "conversation", convJson(a, conv(a, type, id[1])));
    }

    /** Hands a stored message to its conversation's members (all but the sender, who has the answer). */
    private void deliver(Message m, String sender) {
        List<String> to = new ArrayList<>();
        if (m.sessionType == TEAM) to.addAll(team(m.to).members.keySet()); else { to.add(m.to); to.add(m.from); }
        for (String r : to) {
            Account a = im.account(r);
            if (a == null) continue;
            Conversation c = conv(a, m.sessionType, m.sessionType == TEAM || r.equals(m.from) ? m.to : m.from);
            if (!r.equals(m.from) && m.type != NOTIFICATION) c.unread++;
            c.last = m;
            if (!r.equals(sender)) im.post(r, obj("kind", "msg", "msg", msgJson(m, r), "conversation", convJson(a, c)));
        }
    }

    /** A page of a conversation's history that this account can see, newest first (DESC) or oldest first, after the anchor. */
    private Object history(Router.Req q) {
        Account a = me(q);
        List<Message> all = visible(a, q.str("conversationId"));
        boolean desc = q.integer("direction") == 0;
        if (desc) Collections.reverse(all);
        long at = q.lng("anchorTime"), aid = q.lng("anchorServerId");
        boolean anchored = q.has("anchorTime");
        int limit = Math.max(1, q.integer("limit"));
        JsonArray page = new JsonArray();
        Message last = null;
        boolean more = false;
        for (Message m : all) {
            int c = m.time != at ? Long.compare(m.time, at) : Long.compare(m.serverId, aid);
            if (anchored && (desc ? c >= 0 : c <= 0)) continue;
            if (page.size() == limit) { more = true; break; }
            page.add(msgJson(m, a.accountId));
            last = m;
        }
        return obj("messages", page, "anchor", more ? msgJson(last, a.accountId) : null);
    }

    private Object delete(Router.Req q) {
        Account a = me(q);
        for (String id : strings(q, "serverIds")) for (Message m : im.messages) if (String.valueOf(m.serverId).equals(id) && sees(a, m)) hide(m, a.accountId);
        return null;
    }

    private Object clear(Router.Req q) {
        Account a = me(q);
        String id = q.str("conversationId");
        for (Message m : visible(a, id)) hide(m, a.accountId);
        String[] p = split(id);
        Conversation c = conv(a, Integer.parseInt(p[0]), p[1]);
        c.unread = 0;
        return obj("conversation", convJson(a, c));
    }

    private Object revoke(Router.Req q) {
        Account a = me(q);
        for (Message m : im.messages) {
            if (!String.valueOf(m.serverId).equals(q.str("serverId"))) continue;
            // A message of any age can be recalled here; the real service by default accepts a
            // recall only within a short time after the message was sent.
            if (!m.from.equals(a.accountId)) throw new ApiError(ERR_NO_PERMISSION, "only the sender can recall a message");
            m.revoked = true;
            List<String> to = m.sessionType == TEAM ? new ArrayList<>(team(m.to).members.keySet()) : List.of(m.to);
            for (String r : to) if (!r.equals(a.accountId)) im.post(r, obj("kind", "revoke", "msg", msgJson(m, r)));
        }
        return null;
    }

    private List<Message> visible(Account a, String conversationId) {
        String[] p = split(conversationId);
        int type = Integer.parseInt(p[0]);
        List<Message> l = new ArrayList<>();
        for (Message m : im.messages) {
            boolean in = m.sessionType == type && (type == TEAM ? m.to.equals(p[1])
                    : (m.from.equals(a.accountId) && m.to.equals(p[1])) || (m.from.equals(p[1]) && m.to.equals(a.accountId)));
            if (in && !m.revoked && !hidden(m, a.accountId)) l.add(m);
        }
        l.sort(Comparator.comparingLong((Message m) -> m.time).thenComparingLong(m -> m.serverId));
        return l;
    }

    private boolean sees(Account a, Message m) {
        return m.from.equals(a.accountId) || m.to.equals(a.accountId) || (m.sessionType == TEAM && anyTeam(m.to) != null);
    }

    private static boolean hidden(Message m, String acc) {
        if (!m.extra.has("hidden")) return false;
        for (JsonElement e : m.extra.getAsJsonArray("hidden")) if (e.getAsString().equals(acc)) return true;
        return false;
    }

    private static void hide(Message m, String acc) {
        if (!m.extra.has("hidden")) m.extra.add("hidden", new JsonArray());
        if (!hidden(m, acc)) m.extra.getAsJsonArray("hidden").add(acc);
    }

    static JsonObject msgJson(Message m, String viewer) {
        String target = m.sessionType == TEAM || m.from.equals(viewer) ? m.to : m.from;
        return obj("messageServerId", String.valueOf(m.serverId), "messageClientId", m.clientId, "senderId", m.from, "receiverId", m.to,
                "conversationType", m.sessionType, "conversationId", viewer + "|" + m.sessionType + "|" + target, "messageType", m.type,
                "text", m.text, "attachment", m.attachment, "serverExtension", m.extension, "createTime", m.time);
    }

    // ---- conversations

    private Conversation conv(Account a, int type, String target) {
        String id = a.accountId + "|" + type + "|" + target;
        return a.conversations.computeIfAbsent(id, k -> { Conversation c = new Conversation(); c.id = k; c.readTime = System.currentTimeMillis(); return c; });
    }

    private JsonObject convJson(Account a, Conversation c) {
        String[] p = split(c.id);
        int type = Integer.parseInt(p[0]);
        List<Message> l = visible(a, c.id);
        Message last = l.isEmpty() ? null : l.get(l.size() - 1);
        String name = p[1], avatar = "";
        if (type == TEAM) { Team t = anyTeam(p[1]); if (t != null) { name = t.name; avatar = t.icon; } }
        else { Account b = im.account(p[1]); if (b != null) { name = !a.friends.getOrDefault(b.accountId, "").isEmpty() ? a.friends.get(b.accountId) : b.name; avatar = b.avatar; } }
        return obj("conversationId", c.id, "type", type, "name", name, "avatar", avatar, "unreadCount", c.unread, "stickTop", c.stickTop,
                "mute", c.mute, "updateTime", last == null ? c.readTime : last.time, "lastMessage", last == null ? null : msgJson(last, a.accountId));
    }

    private JsonObject convEvent(Account a, Conversation c) { return obj("kind", "conv", "conversation", convJson(a, c)); }

    private interface ConvChange { void apply(Conversation c); }

    private Object conversationOp(Router.Req q, ConvChange change) {
        Account a = me(q);
        String[] p = split(q.str("conversationId"));
        Conversation c = conv(a, Integer.parseInt(p[0]), p[1]);
        change.apply(c);
        return obj("conversation", convJson(a, c));
    }

    private Object deleteConversation(Router.Req q) {
        Account a = me(q);
        String[] p = split(q.str("conversationId"));
        String id = a.accountId + "|" + p[0] + "|" + p[1];
        if (q.body.has("value") && q.body.get("value").getAsBoolean()) for (Message m : visible(a, id)) hide(m, a.accountId);
        a.conversations.remove(id);
        return obj("conversation", obj("conversationId", id, "deleted", true));
    }

    // ---- teams

    private Team live(String teamId) {
        Team t = im.teamByTeamId(teamId);
        if (t == null) throw new ApiError(ERR_NO_TEAM, "team not exist");
        return t;
    }

    /** The team with this IM id, dismissed or not (for history and events). */
    private Team anyTeam(String teamId) {
        for (Team t : im.teams.values()) if (!t.teamId.isEmpty() && t.teamId.equals(teamId)) return t;
        return null;
    }

    private Team team(String teamId) { Team t = anyTeam(teamId); if (t == null) throw new ApiError(ERR_NO_TEAM, "team not exist"); return t; }

    /** The caller's membership, required to be owner or manager (or owner only). */
    private Member manager(Team t, Account a, boolean ownerOnly) {
        Member m = t.members.get(a.accountId);
        if (m == null) throw new ApiError(ERR_NOT_MEMBER, "not a team member");
        if (m.role == ImState.NORMAL || (ownerOnly && m.role != ImState.OWNER)) throw new ApiError(ERR_NO_PERMISSION, "no permission");
        return m;
    }

    static int role(int r) { return r == ImState.OWNER ? 1 : r == ImState.MANAGER ? 2 : 0; }

    static JsonObject teamJson(Team t) {
        return obj("teamId", t.teamId, "name", t.name, "ownerAccountId", t.ownerId, "intro", t.intro, "announcement", t.announcement,
                "avatar", t.icon, "serverExtension", t.extension, "memberCount", t.members.size(), "joinMode", t.joinMode, "chatBannedMode", t.muteAll ? 3 : 0);
    }

    static JsonObject memberJson(Team t, Member m, long updateTime) {
        return obj("teamId", t.teamId, "accountId", m.accountId, "teamNick", m.nick, "memberRole", role(m.role), "updateTime", updateTime, "chatBanned", m.muted);
    }

    private static JsonObject gone(Team t, String acc) {
        Member m = new Member();
        m.accountId = acc;
        return memberJson(t, m, System.currentTimeMillis());
    }

    private static JsonObject teamEvent(Team t, String event, JsonObject... members) {
        JsonArray l = new JsonArray();
        for (JsonObject m : members) l.add(m);
        return obj("kind", "team", "event", event, "team", teamJson(t), "members", l);
    }

    private void postAll(Iterable<String> to, JsonObject event) { for (String r : to) im.post(r, event.deepCopy()); }

    /** A team notification message from the operator, delivered to every member (the operator included). */
    private void notice(Team t, String operator, int type, List<String> targets, JsonObject updated) {
        Message m = new Message();
        m.from = operator; m.to = t.teamId; m.sessionType = TEAM; m.type = NOTIFICATION;
        JsonArray ids = new JsonArray();
        for (String id : targets) ids.add(id);
        m.attachment = obj("type", type, "targetIds", ids, "updatedTeamInfo", updated).toString();
        im.send(m);
        deliver(m, null);
    }

    private JsonObject joinAction(Team t, String applicant, String postscript) {
        return obj("kind", "team", "event", "joinAction", "info", obj("teamId", t.teamId, "operatorAccountId", applicant,
                "postscript", postscript, "actionType", 0, "timestamp", System.currentTimeMillis()));
    }

    private Object members(Router.Req q) {
        me(q);
        Team t = live(q.str("teamId"));
        List<String> ids = strings(q, "accountIds");
        JsonArray l = new JsonArray();
        for (Member m : t.members.values()) if (ids.isEmpty() || ids.contains(m.accountId)) l.add(memberJson(t, m, m.joinTime));
        return obj("members", l);
    }

    /** Joins a team that lets anyone in; for one that needs approval, the owner and managers get the request. */
    private Object apply(Router.Req q) {
        Account a = me(q);
        Team t = live(q.str("teamId"));
        if (!t.members.containsKey(a.accountId)) {
            if (t.joinMode == 2) throw new ApiError(ERR_NO_PERMISSION, "the team only accepts invitations");
            if (t.joinMode == 1) {
                t.applicants.add(a.accountId);
                for (Member m : t.members.values()) if (m.role != ImState.NORMAL) im.post(m.accountId, joinAction(t, a.accountId, q.str("postscript")));
            } else {
                joined(t, a.accountId);
            }
        }
        return obj("team", teamJson(t));
    }

    /** Adds an account to a team: its members hear onTeamMemberJoined, the account onTeamJoined, and the chat gets a notification. */
    private void joined(Team t, String acc) {
        Member m = im.addMember(t, acc, ImState.NORMAL);
        m.joinTime = System.currentTimeMillis();
        Account a = im.account(acc);
        if (a != null) im.post(acc, convEvent(a, conv(a, TEAM, t.teamId)));
        for (String r : t.members.keySet()) im.post(r, r.equals(acc) ? teamEvent(t, "joined") : teamEvent(t, "memberJoined", memberJson(t, m, m.joinTime)));
        notice(t, acc, N_JOIN, List.of(acc), null);
    }

    private Object leave(Router.Req q) {
        Account a = me(q);
        Team t = live(q.str("teamId"));
        if (!t.members.containsKey(a.accountId)) return null;
        if (a.accountId.equals(t.ownerId)) throw new ApiError(ERR_NO_PERMISSION, "the owner cannot leave; dismiss the team instead");
        notice(t, a.accountId, N_LEAVE, List.of(a.accountId), null);
        t.members.remove(a.accountId);
        JsonObject left = teamEvent(t, "left");
        left.addProperty("kicked", false);
        im.post(a.accountId, left);
        postAll(t.members.keySet(), teamEvent(t, "memberLeft", gone(t, a.accountId)));
        return null;
    }

    private Object dismiss(Router.Req q) {
        Account a = me(q);
        Team t = team(q.str("teamId"));
        if (t.dismissed) return null;
        manager(t, a, true);
        notice(t, a.accountId, N_DISMISS, List.of(), null);
        t.dismissed = true;
        postAll(t.members.keySet(), teamEvent(t, "dismissed"));
        return null;
    }

    /** Changes the given profile fields; members hear onTeamInfoUpdated and the chat gets a TEAM_UPDATE_TINFO notification. */
    private Object update(Router.Req q) {
        Account a = me(q);
        Team t = live(q.str("teamId"));
        manager(t, a, false);
        JsonObject updated = new JsonObject();
        for (String k : new String[]{"name", "avatar", "intro", "announcement", "serverExtension", "joinMode"}) if (q.has(k)) updated.add(k, q.body.get(k));
        if (q.has("name")) t.name = q.str("name");
        if (q.has("avatar")) t.icon = q.str("avatar");
        if (q.has("intro")) t.intro = q.str("intro");
        if (q.has("announcement")) t.announcement = q.str("announcement");
        if (q.has("serverExtension")) t.extension = q.str("serverExtension");
        if (q.has("joinMode")) t.joinMode = q.integer("joinMode");
        if (q.has("chatBannedMode")) t.muteAll = q.integer("chatBannedMode") != 0;
        postAll(t.members.keySet(), teamEvent(t, "infoUpdated"));
        notice(t, a.accountId, N_UPDATE, List.of(), updated);
        return null;
    }

    /** The member an owner or manager acts on: not the owner, not oneself, and for a manager only ordinary members. */
    private Member target(Team t, Member me, String acc) {
        Member m = t.members.get(acc);
        if (m == null) return null;
        if (m.role == ImState.OWNER || m == me || (me.role == ImState.MANAGER && m.role != ImState.NORMAL)) throw new ApiError(ERR_NO_PERMISSION, "no permission");
        return m;
    }

    private Object ban(Router.Req q) {
        Account a = me(q);
        Team t = live(q.str("teamId"));
        Member m = target(t, manager(t, a, false), q.str("accountId"));
        if (m == null) throw new ApiError(ERR_NOT_MEMBER, "not a team member");
        boolean banned = q.body.get("chatBanned").getAsBoolean();
        if (m.muted == banned) return null;   // already so (e.g. through the business endpoint, which told the members)
        m.muted = banned;
        postAll(t.members.keySet(), teamEvent(t, "memberInfoUpdated", memberJson(t, m, System.currentTimeMillis())));
        return null;
    }

    /** Removes members (those already gone are skipped): the rest hear onTeamMemberKicked, the removed onTeamLeft(kicked). */
    private Object kick(Router.Req q) {
        Account a = me(q);
        Team t = live(q.str("teamId"));
        Member me = manager(t, a, false);
        List<String> kicked = new ArrayList<>();
        for (String id : strings(q, "accountIds")) if (target(t, me, id) != null) kicked.add(id);
        if (kicked.isEmpty()) return null;
        notice(t, a.accountId, N_KICK, kicked, null);
        JsonObject ev = teamEvent(t, "memberKicked");
        ev.addProperty("operator", a.accountId);
        for (String id : kicked) {
            ev.getAsJsonArray("members").add(gone(t, id));
            t.members.remove(id);
        }
        JsonObject left = teamEvent(t, "left");
        left.addProperty("kicked", true);
        postAll(kicked, left);
        postAll(t.members.keySet(), ev);
        return null;
    }

    private Object role(Router.Req q) {
        Account a = me(q);
        Team t = live(q.str("teamId"));
        manager(t, a, true);
        int role = q.integer("memberRole") == 2 ? ImState.MANAGER : ImState.NORMAL;
        JsonObject ev = teamEvent(t, "memberInfoUpdated");
        List<String> changed = new ArrayList<>();
        for (String id : strings(q, "accountIds")) {
            Member m = t.members.get(id);
            if (m == null || m.role == ImState.OWNER || m.role == role) continue;
            m.role = role;
            changed.add(id);
            ev.getAsJsonArray("members").add(memberJson(t, m, System.currentTimeMillis()));
        }
        if (changed.isEmpty()) return null;
        postAll(t.members.keySet(), ev);
        notice(t, a.accountId, role == ImState.MANAGER ? N_ADD_MANAGER : N_REMOVE_MANAGER, changed, null);
        return null;
    }

    // ---- friends and users

    private JsonObject friendJson(Account of, String friendId) {
        Account b = im.account(friendId);
        return obj("accountId", friendId, "alias", of.friends.getOrDefault(friendId, ""), "userProfile", b == null ? null : userJson(b));
    }

    private void befriend(Account a, Account b) {
        im.befriend(a.accountId, b.accountId);
        im.post(a.accountId, obj("kind", "friend", "event", "added", "friend", friendJson(a, b.accountId)));
        im.post(b.accountId, obj("kind", "friend", "event", "added", "friend", friendJson(b, a.accountId)));
    }

    /** Mode 1 befriends at once; mode 2 sends a request the other side answers. */
    private Object addFriend(Router.Req q) {
        Account a = me(q), b = im.account(q.str("accountId"));
        if (b == null || b == a) throw new ApiError(ERR_NO_ACCOUNT, "account not exist");
        if (a.friends.containsKey(b.accountId)) throw new ApiError(ERR_FRIEND, "friend already exist");
        if (q.integer("addMode") == 1) { befriend(a, b); return null; }
        JsonObject req = obj("applicantAccountId", a.accountId, "recipientAccountId", b.accountId, "postscript", q.str("postscript"),
                "status", 0, "timestamp", System.currentTimeMillis());
        applications.computeIfAbsent(b.accountId, k -> new LinkedHashMap<>()).put(a.accountId, req);
        im.post(b.accountId, obj("kind", "friend", "event", "application", "application", req));
        return null;
    }

    private Object answer(Router.Req q) {
        Account a = me(q), b = im.account(q.str("accountId"));
        JsonObject req = applications.getOrDefault(a.accountId, Map.of()).get(q.str("accountId"));
        if (req == null || b == null) throw new ApiError(ERR_NO_ACCOUNT, "no such friend request");
        boolean accept = q.body.get("accept").getAsBoolean();
        req.addProperty("status", accept ? 1 : 2);
        if (accept && !a.friends.containsKey(b.accountId)) befriend(a, b);
        return null;
    }

    private Object deleteFriend(Router.Req q) {
        Account a = me(q);
        String other = q.str("accountId");
        if (!a.friends.containsKey(other)) return null;
        im.unfriend(a.accountId, other);
        im.post(a.accountId, obj("kind", "friend", "event", "deleted", "accountId", other));
        im.post(other, obj("kind", "friend", "event", "deleted", "accountId", a.accountId));
        return null;
    }

    private Object friends(Router.Req q) {
        Account a = me(q);
        List<String> ids = strings(q, "accountIds");
        JsonArray l = new JsonArray();
        for (String id : a.friends.keySet()) if (!q.has("accountIds") || ids.contains(id)) l.add(friendJson(a, id));
        return obj("friends", l);
    }

    static JsonObject userJson(Account a) {
        return obj("accountId", a.accountId, "name", a.name, "avatar", a.avatar);
    }

    // ---- helpers

    private static String[] split(String conversationId) {
        String[] p = conversationId.split("\\|", 3);
        if (p.length != 3) throw new ApiError(414, "bad conversation id");
        return new String[]{p[1], p[2]};
    }

    private static List<String> strings(Router.Req q, String k) {
        List<String> l = new ArrayList<>();
        if (q.has(k)) for (JsonElement e : q.body.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static JsonObject obj(Object... kv) { return Store.obj(kv); }
}
