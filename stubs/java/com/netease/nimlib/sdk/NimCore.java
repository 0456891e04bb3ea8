// Stand-in for the NetEase IM SDK's core: the link to the IM server stand-in (HTTP at drug.baseUrl + /nim), login state, local store, listeners.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginDetailListener;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncState;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncType;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageFilter;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageListener;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plays the IM SDK's part over plain HTTP: each request is a JSON POST to the URL in the
 * drug.baseUrl system property plus /nim and a path, and its result comes back on the main thread.
 * After login, a daemon thread long-polls /events and hands each event to the main thread for
 * dispatch. Messages and conversations live only in memory and are wiped by every new login or
 * logout, where the SDK keeps a local database for each account. A session counter drops replies
 * and events that belong to a login that has since ended.
 */
public final class NimCore {
    public static final int ERR_NETWORK = 415, ERR_NOT_LOGGED_IN = 191003, ERR_NO_PERMISSION = 109432, ERR_CANCELLED = 191002;
    public static final Gson GSON = new Gson();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "nim-io"); t.setDaemon(true); return t; });

    public static Context context;
    public static SDKOptions options;
    public static V2NIMUser me;
    public static V2NIMMessageFilter filter;
    private static volatile String account, token;
    private static volatile int session;
    private static volatile Call pollCall;
    private static V2NIMLoginStatus status = V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT;
    private static final List<LoginCallback> pending = new ArrayList<>();

    public static final List<V2NIMLoginListener> loginListeners = new CopyOnWriteArrayList<>();
    public static final List<V2NIMLoginDetailListener> detailListeners = new CopyOnWriteArrayList<>();
    public static final List<V2NIMTeamListener> teamListeners = new CopyOnWriteArrayList<>();
    public static final List<V2NIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    public static final List<V2NIMLocalConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    /** The local store, keyed by "<type>|<target>" (a conversation id without its owner): messages by time, and conversations. */
    public static final Map<String, List<V2NIMMessage>> messages = new HashMap<>();
    public static final Map<String, V2NIMLocalConversation> conversations = new HashMap<>();

    public interface Ok { void on(JsonObject data); }

    public static String account() { return account; }
    public static V2NIMLoginStatus status() { return status; }
    public static String key(String conversationId) {
        int i = conversationId == null ? -1 : conversationId.indexOf('|');
        return i < 0 ? conversationId : conversationId.substring(i + 1);
    }

    /** POSTs body to <drug.baseUrl>/nim<path> on the IO thread; the envelope's data, or its error, comes back on the main thread. */
    public static void call(String path, JsonObject body, Ok ok, V2NIMFailureCallback fail) {
        String tok = token;
        if (tok == null && !path.equals("/login")) { fail(fail, ERR_NOT_LOGGED_IN, "not logged in"); return; }
        IO.execute(() -> {
            int code; String msg = ""; JsonObject data = null;
            try {
                JsonObject env = post(path, body, tok, false);
                code = env.get("code").getAsInt();
                msg = env.has("msg") ? env.get("msg").getAsString() : "";
                if (code == 0) data = env.get("data").isJsonObject() ? env.getAsJsonObject("data") : new JsonObject();
            } catch (Exception e) { code = ERR_NETWORK; msg = "network error: " + e.getMessage(); }
            int c = code; String m = msg; JsonObject d = data;
            MAIN.post(() -> { if (c == 0) { if (ok != null) ok.on(d); } else if (fail != null) fail.onFailure(new V2NIMError(c, m)); });
        });
    }

    public static <T> List<T> list(JsonObject data, String name, Class<T> type) {
        List<T> l = new ArrayList<>();
        if (data.has(name)) for (JsonElement e : data.getAsJsonArray(name)) l.add(GSON.fromJson(e, type));
        return l;
    }

    public static JsonObject body(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    public static void fail(V2NIMFailureCallback fail, int code, String desc) {
        if (fail != null) MAIN.post(() -> fail.onFailure(new V2NIMError(code, desc)));
    }

    private static JsonObject post(String path, JsonObject body, String tok, boolean poll) throws IOException {
        String base = System.getProperty("drug.baseUrl");
        if (base == null || base.isEmpty()) throw new IOException("drug.baseUrl is not set");
        Request.Builder b = new Request.Builder().url(base + "/nim" + path).post(RequestBody.create(GSON.toJson(body), JSON));
        if (tok != null) b.header("Authorization", "Bearer " + tok);
        Call c = HTTP.newCall(b.build());
        if (poll) pollCall = c;
        try (Response r = c.execute()) { return JsonParser.parseString(r.body().string()).getAsJsonObject(); }
    }

    /** Logs in (a second call for the account being logged in waits for the same result); a login that a newer one or a logout ends gets "operation cancelled". */
    public static void login(String acc, String tok, LoginCallback cb) {
        boolean same = acc.equals(account) && tok.equals(token);
        if (status == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED && same) { MAIN.post(() -> cb.done(null)); return; }
        if (status == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINING && same) { pending.add(cb); return; }
        int s = reset();
        account = acc; token = tok;
        pending.add(cb);
        setStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINING);
        call("/login", body("accountId", acc, "token", tok), d -> {
            if (s != session) return;
            me = GSON.fromJson(d.get("user"), V2NIMUser.class);
            for (JsonElement e : d.getAsJsonArray("conversations")) {
                JsonObject c = e.getAsJsonObject();
                for (JsonElement m : c.getAsJsonArray("messages")) accept(GSON.fromJson(m, V2NIMMessage.class));
                V2NIMLocalConversation conv = GSON.fromJson(c, V2NIMLocalConversation.class);
                conversations.put(key(conv.getConversationId()), conv);
            }
            setStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED);
            startPoll(s, d.get("seq").getAsLong());
            for (LoginCallback c : take()) c.done(null);
            // Both data-sync states, syncing then completed, are reported back to back right after
            // the login callbacks, with no separate sync taking place in between.
            for (V2NIMLoginDetailListener l : detailListeners) l.onDataSync(V2NIMDataSyncType.V2NIM_DATA_SYNC_MAIN, V2NIMDataSyncState.V2NIM_DATA_SYNC_STATE_SYNCING, null);
            for (V2NIMTeamListener l : teamListeners) l.onSyncStarted();
            for (V2NIMLoginDetailListener l : detailListeners) l.onDataSync(V2NIMDataSyncType.V2NIM_DATA_SYNC_MAIN, V2NIMDataSyncState.V2NIM_DATA_SYNC_STATE_COMPLETED, null);
            for (V2NIMTeamListener l : teamListeners) l.onSyncFinished();
            for (V2NIMLocalConversationListener l : conversationListeners) l.onSyncFinished();
        }, e -> {
            if (s != session) return;
            List<LoginCallback> waiting = take();
            reset();
            setStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
            for (V2NIMLoginListener l : loginListeners) l.onLoginFailed(e);
            for (LoginCallback c : waiting) c.done(e);
        });
    }

    private static List<LoginCallback> take() {
        List<LoginCallback> l = new ArrayList<>(pending);
        pending.clear();
        return l;
    }

    public interface LoginCallback { void done(V2NIMError error); }

    public static void logout() {
        reset();
        setStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
    }

    /** Ends the current login: a new session, no poll, an empty store. */
    private static int reset() {
        int s = ++session;
        V2NIMError cancelled = new V2NIMError(ERR_CANCELLED, "operation cancelled");
        for (LoginCallback cb : take()) MAIN.post(() -> cb.done(cancelled));
        Call c = pollCall;
        if (c != null) c.cancel();
        account = null; token = null; me = null;
        messages.clear();
        conversations.clear();
        return s;
    }

    private static void setStatus(V2NIMLoginStatus s) {
        if (status == s) return;
        status = s;
        for (V2NIMLoginListener l : loginListeners) l.onLoginStatus(s);
    }

    private static void startPoll(int s, long after) {
        String tok = token;
        Thread t = new Thread(() -> {
            long seq = after;
            while (s == session) {
                JsonObject b = new JsonObject();
                b.addProperty("after", seq);
                try {
                    JsonObject env = post("/events", b, tok, true);
                    if (env.get("code").getAsInt() != 0) { MAIN.post(() -> { if (s == session) logout(); }); break; }   // the server no longer knows this login
                    for (JsonElement e : env.getAsJsonObject("data").getAsJsonArray("events")) {
                        JsonObject ev = e.getAsJsonObject();
                        seq = Math.max(seq, ev.get("seq").getAsLong());
                        MAIN.post(() -> { if (s == session) dispatch(ev); });
                    }
                } catch (Exception e) {
                    if (s != session) break;
                    try { Thread.sleep(1000); } catch (InterruptedException ie) { break; }
                }
            }
        }, "nim-events");
        t.setDaemon(true);
        t.start();
    }

    private static void dispatch(JsonObject ev) {
        switch (ev.get("kind").getAsString()) {
            case "msg": {
                V2NIMMessage m = GSON.fromJson(ev.get("msg"), V2NIMMessage.class);
                if (!accept(m)) break;
                updateConversation(ev.getAsJsonObject("conversation"));
                for (V2NIMMessageListener l : messageListeners) l.onReceiveMessages(Collections.singletonList(m));
                break;
            }
            case "revoke": {
                V2NIMMessage m = GSON.fromJson(ev.get("msg"), V2NIMMessage.class);
                removeLocal(Collections.singletonList(m));
                for (V2NIMMessageListener l : messageListeners) l.onMessagesRevoked(Collections.singletonList(m));
                break;
            }
            case "conv": updateConversation(ev.getAsJsonObject("conversation")); break;
            case "team": V2NIMTeamService.dispatch(ev); break;
            case "friend": V2NIMFriendService.dispatch(ev); break;
            // The kicked-offline detail carries only a fixed reason text, where the SDK's detail
            // also gives a reason code and the type of the client that took over the login.
            case "kicked": {
                logout();
                V2NIMKickedOfflineDetail detail = new V2NIMKickedOfflineDetail("logged in on another client");
                for (V2NIMLoginListener l : loginListeners) l.onKickedOffline(detail);
                break;
            }
        }
    }

    /** An incoming message: dropped if the app's filter says so, else kept in the local store. */
    public static boolean accept(V2NIMMessage m) {
        if (filter != null && filter.shouldIgnore(m)) return false;
        store(m);
        return true;
    }

    public static void store(V2NIMMessage m) {
        List<V2NIMMessage> l = messages.computeIfAbsent(key(m.getConversationId()), k -> new ArrayList<>());
        for (V2NIMMessage x : l) if (same(x, m)) return;
        int i = l.size();
        while (i > 0 && order(l.get(i - 1), m) > 0) i--;
        l.add(i, m);
    }

    public static void removeLocal(List<V2NIMMessage> gone) {
        for (V2NIMMessage m : gone) {
            List<V2NIMMessage> l = messages.get(key(m.getConversationId()));
            if (l != null) l.removeIf(x -> same(x, m));
        }
    }

    public static boolean same(V2NIMMessage a, V2NIMMessage b) {
        return a.getMessageServerId() != null ? a.getMessageServerId().equals(b.getMessageServerId())
                : a.getMessageClientId() != null && a.getMessageClientId().equals(b.getMessageClientId());
    }

    /** Message order: by createTime, then by server id. */
    public static int order(V2NIMMessage a, V2NIMMessage b) {
        int c = Long.compare(a.getCreateTime(), b.getCreateTime());
        return c != 0 ? c : Long.compare(serverId(a), serverId(b));
    }

    public static long serverId(V2NIMMessage m) {
        try { return m.getMessageServerId() == null ? 0 : Long.parseLong(m.getMessageServerId()); } catch (NumberFormatException e) { return 0; }
    }

    /** Takes the server's copy of a conversation (or {"conversationId", "deleted": true}) into the local store and tells the listeners. */
    public static void updateConversation(JsonObject json) {
        if (json == null) return;
        String k = key(json.get("conversationId").getAsString());
        if (json.has("deleted")) {
            if (conversations.remove(k) == null) return;
            for (V2NIMLocalConversationListener l : conversationListeners) l.onConversationDeleted(Collections.singletonList(json.get("conversationId").getAsString()));
            return;
        }
        V2NIMLocalConversation c = GSON.fromJson(json, V2NIMLocalConversation.class);
        boolean created = conversations.put(k, c) == null;
        for (V2NIMLocalConversationListener l : conversationListeners) {
            if (created) l.onConversationCreated(c); else l.onConversationChanged(Collections.singletonList(c));
        }
    }
}
