// Stand-in for the IM (NetEase Yunxin) server's state: accounts, friends, block lists, teams, members, messages, conversations, events.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Plain IM state shared by the /im/... business endpoints and the IM SDK's HTTP API (handlers already run holding Router.LOCK). */
public class ImState {
    public static final int OWNER = 1, MANAGER = 2, NORMAL = 3;   // team roles, as the business endpoints number them

    public static class Account {
        public String accountId, token, name = "", avatar = "", sign = "", email = "", birthday = "", mobile = "", extension = "";
        public int gender;
        public long userId;   // the business user behind this account
        public final Map<String, String> friends = new LinkedHashMap<>();   // friend account id -> alias
        public final Set<String> blocked = new LinkedHashSet<>();
        public final Map<String, Conversation> conversations = new LinkedHashMap<>();
    }

    public static class Member {
        public String accountId, nick = "";
        public int role = NORMAL;
        public boolean muted;
        public long joinTime = System.currentTimeMillis();
        public String inviter = "";
    }

    public static class Team {
        public int id;                 // business record id (DataMyTeamList.id)
        public String teamId = "";     // IM team id; "" until the creation fee is paid
        public String name = "", icon = "", intro = "", announcement = "", extension = "";
        public String ownerId;
        public int joinMode;           // 0 anyone, 1 needs approval, 2 nobody
        public int category = 2;       // team_category: 1 on, 2 off
        public boolean paid, official, preferred, muteAll, dismissed;
        public int levelId, medals;    // teams that users of this level/medal join automatically (0 = none)
        public long createTime = System.currentTimeMillis();
        public final Map<String, Member> members = new LinkedHashMap<>();
        public final Set<String> applicants = new LinkedHashSet<>();   // join requests awaiting approval
    }

    public static class Message {
        public long serverId, time;
        public String clientId = "", from, to;          // to: account id (p2p) or team id (team)
        public int sessionType;                         // 1 p2p, 2 team
        public int type;                                // message type (0 text, ...)
        public String text = "", attachment = "", extension = "";
        public boolean revoked;
        public JsonObject extra = new JsonObject();     // anything else the SDK side keeps
    }

    public static class Conversation {
        public String id;                               // e.g. "p2p|<account>" / "team|<teamId>", as the SDK side names it
        public int unread;
        public long readTime;
        public boolean stickTop, mute;
        public Message last;
    }

    public String appKey = "stand-in-app-key";
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Team> teams = new LinkedHashMap<>();   // keyed by business id as string ("7")
    public final List<Message> messages = new ArrayList<>();
    private final Map<String, List<JsonObject>> events = new LinkedHashMap<>();
    private long seq, msgSeq;
    private int teamSeq = 100;

    public Account account(String id) { return id == null ? null : accounts.get(id); }
    public Account accountByToken(String token) {
        for (Account a : accounts.values()) if (a.token != null && a.token.equals(token)) return a;
        return null;
    }
    public Account accountOfUser(long userId) {
        for (Account a : accounts.values()) if (a.userId == userId) return a;
        return null;
    }
    public Account addAccount(String accountId, long userId, String name, String avatar) {
        Account a = new Account();
        a.accountId = accountId; a.userId = userId; a.name = name == null ? "" : name; a.avatar = avatar == null ? "" : avatar;
        a.token = java.util.UUID.randomUUID().toString().replace("-", "");
        accounts.put(accountId, a);
        return a;
    }

    public Team team(int id) { return teams.get(String.valueOf(id)); }
    /** The team with this IM team id. */
    public Team teamByTeamId(String teamId) {
        for (Team t : teams.values()) if (!t.dismissed && t.teamId.equals(teamId)) return t;
        return null;
    }
    public Team newTeam(String owner) {
        Team t = new Team();
        t.id = ++teamSeq; t.ownerId = owner;
        teams.put(String.valueOf(t.id), t);
        return t;
    }
    /** Makes the team live on the IM side: gives it an IM team id and its owner as first member. */
    public void openTeam(Team t) {
        if (t.teamId.isEmpty()) t.teamId = String.valueOf(30000000 + t.id);
        t.paid = true;
        addMember(t, t.ownerId, OWNER);
    }
    public Member addMember(Team t, String accountId, int role) {
        Member m = t.members.get(accountId);
        if (m == null) { m = new Member(); m.accountId = accountId; t.members.put(accountId, m); }
        m.role = role;
        t.applicants.remove(accountId);
        return m;
    }
    public List<Team> teamsOf(String accountId) {
        List<Team> l = new ArrayList<>();
        for (Team t : teams.values()) if (!t.dismissed && t.members.containsKey(accountId)) l.add(t);
        return l;
    }

    public void befriend(String a, String b) {
        Account x = account(a), y = account(b);
        if (x != null && y != null) { x.friends.putIfAbsent(b, ""); y.friends.putIfAbsent(a, ""); }
    }
    public void unfriend(String a, String b) {
        Account x = account(a), y = account(b);
        if (x != null) x.friends.remove(b);
        if (y != null) y.friends.remove(a);
    }

    /** Stores a message, giving it a server id and (if unset) a time. */
    public Message send(Message m) {
        m.serverId = ++msgSeq;
        if (m.time == 0) m.time = System.currentTimeMillis();
        messages.add(m);
        return m;
    }
    public List<Message> history(int sessionType, String a, String b, long before, int limit) {
        List<Message> l = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && l.size() < limit; i--) {
            Message m = messages.get(i);
            if (m.sessionType != sessionType || (before > 0 && m.time >= before)) continue;
            boolean hit = sessionType == 2 ? m.to.equals(b) : (m.from.equals(a) && m.to.equals(b)) || (m.from.equals(b) && m.to.equals(a));
            if (hit) l.add(m);
        }
        return l;
    }

    /** Queues an event for one account (wakes long polls). The event gets a "seq" number. */
    public void post(String accountId, JsonObject event) {
        synchronized (Router.LOCK) {
            event.addProperty("seq", ++seq);
            events.computeIfAbsent(accountId, k -> new ArrayList<>()).add(event);
            Router.LOCK.notifyAll();
        }
    }
    /** Events for the account with seq > after, waiting up to waitMs for one (the wait releases Router.LOCK). */
    public List<JsonObject> poll(String accountId, long after, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        synchronized (Router.LOCK) {
            while (true) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject e : events.getOrDefault(accountId, List.of())) if (e.get("seq").getAsLong() > after) out.add(e);
                long left = end - System.currentTimeMillis();
                if (!out.isEmpty() || left <= 0) return out;
                Router.LOCK.wait(left);
            }
        }
    }
    public long lastSeq() { return seq; }
}
