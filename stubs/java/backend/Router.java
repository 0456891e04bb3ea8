// Stand-in for the app's backend server: path router, JSON envelope and request helpers shared by all handler classes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Router {
    /** One monitor for all state: handlers run holding it; long polls may LOCK.wait() and changes LOCK.notifyAll(). */
    public static final Object LOCK = new Object();
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public interface Handler { Object handle(Req r) throws Exception; }

    /** Thrown by a handler: answered as the envelope with this code and message (HTTP 200). */
    public static class ApiError extends RuntimeException {
        public final int code;
        public ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** A handler's answer that bypasses the envelope (files, or an API with its own format). */
    public static class Raw {
        public final int status; public final String type; public final byte[] body;
        public Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        public static Raw json(Object o) { return new Raw(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    /** Registers METHOD + path under the base path /v1, e.g. on("POST", "/user/login", h). */
    public void on(String method, String path, Handler h) { routes.put(method + " " + path, h); }
    public void post(String path, Handler h) { on("POST", path, h); }
    /** Registers a handler for every path starting with prefix (any method); Req.path holds the whole path. */
    public void prefix(String prefix, Handler h) { prefixes.put(prefix, h); }

    void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/v1")) path = path.substring(3);
        Handler h = routes.get(ex.getRequestMethod() + " " + path);
        if (h == null) for (Map.Entry<String, Handler> e : prefixes.entrySet()) if (path.startsWith(e.getKey())) { h = e.getValue(); break; }
        Object out;
        if (h == null) out = new Raw(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
        else {
            try {
                Req r = new Req(ex, path, readAll(ex.getRequestBody()));
                Object data;
                synchronized (LOCK) { data = h.handle(r); }
                out = data instanceof Raw ? data : envelope(0, "ok", data == null ? new JsonObject() : data);
            } catch (ApiError e) {
                out = envelope(e.code, e.getMessage(), new JsonObject());
            } catch (Exception e) {
                e.printStackTrace();
                out = envelope(500, "服务器错误: " + e, new JsonObject());
            }
        }
        Raw raw = out instanceof Raw ? (Raw) out : Raw.json(out);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.body); }
    }

    public static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }

    /** One request: path, headers, raw body, the JSON body (or form fields) and typed getters. */
    public static class Req {
        public final HttpExchange ex;
        public final String path;
        public final byte[] raw;
        public final JsonObject body;
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        Req(HttpExchange ex, String path, byte[] raw) {
            this.ex = ex; this.path = path; this.raw = raw;
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject b = new JsonObject();
            if (type.startsWith("multipart/form-data")) parseMultipart(type, b);
            else if (raw.length > 0) {
                try { JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)); if (e.isJsonObject()) b = e.getAsJsonObject(); }
                catch (RuntimeException ignored) { }
            }
            body = b;
        }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        /** The token of "Authorization: Bearer <token>", or "" when none. */
        public String bearer() {
            String a = header("Authorization");
            return a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : "";
        }
        public boolean has(String k) { return body.has(k) && !body.get(k).isJsonNull(); }
        public String str(String k) { return has(k) ? (body.get(k).isJsonPrimitive() ? body.get(k).getAsString() : body.get(k).toString()) : ""; }
        public long lng(String k) { try { return has(k) ? (long) body.get(k).getAsDouble() : 0; } catch (RuntimeException e) { return 0; } }
        public int integer(String k) { return (int) lng(k); }
        public double dbl(String k) { try { return has(k) ? body.get(k).getAsDouble() : 0; } catch (RuntimeException e) { return 0; } }
        public JsonObject obj(String k) { return has(k) && body.get(k).isJsonObject() ? body.getAsJsonObject(k) : new JsonObject(); }
        /** A required non-blank string parameter. */
        public String need(String k, String msg) { String v = str(k).trim(); if (v.isEmpty()) throw new ApiError(422, msg); return v; }

        private void parseMultipart(String type, JsonObject b) {
            int i = type.indexOf("boundary=");
            if (i < 0) return;
            String bd = type.substring(i + 9).replace("\"", "");
            int semi = bd.indexOf(';');
            if (semi >= 0) bd = bd.substring(0, semi);
            String s = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : s.split("--" + java.util.regex.Pattern.quote(bd))) {
                int he = part.indexOf("\r\n\r\n");
                if (he < 0) continue;
                String head = part.substring(0, he);
                String content = part.substring(he + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (f.find()) { files.put(n.group(1), bytes); fileNames.put(n.group(1), f.group(1)); }
                else b.addProperty(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
