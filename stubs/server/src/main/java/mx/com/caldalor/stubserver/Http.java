// Stands in for the HTTP side of the app's servers: one request, one answer and the JSON helpers the services share.
package mx.com.caldalor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Http() {
    }

    /** One request: the path without its leading slash, the query and form values, headers and body. */
    static final class Req {
        final String method;
        final String path;
        final String host;
        final Map<String, String> query;
        final Map<String, String> form;
        final Headers headers;
        final byte[] body;

        Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
            this.method = method;
            this.path = path.startsWith("/") ? path.substring(1) : path;
            this.headers = headers;
            this.body = body;
            String forwarded = headers.getFirst("X-Forwarded-Host");
            this.host = forwarded != null ? forwarded : String.valueOf(headers.getFirst("Host"));
            this.query = decode(rawQuery);
            String type = headers.getFirst("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? decode(text()) : Map.of();
        }

        /** A value from the query, else the form body, else a header of that name. */
        String param(String name) {
            String v = query.get(name);
            if (v == null) v = form.get(name);
            if (v == null) v = headers.getFirst(name);
            return v;
        }

        String param(String name, String fallback) {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON, or null when it is empty or not JSON. */
        JsonElement json() {
            try {
                String t = text().trim();
                return t.isEmpty() ? null : JsonParser.parseString(t);
            } catch (RuntimeException e) {
                return null;
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** One answer: status, body, content type and any extra headers. */
    static final class Res {
        final int status;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        Res header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Res json(int status, JsonElement body) {
        return new Res(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static Res text(int status, String body, String type) {
        return new Res(status, body.getBytes(StandardCharsets.UTF_8), type);
    }

    /** The services' envelope: {"response": ..., "errors": null}. */
    static Res ok(int status, JsonElement response) {
        JsonObject o = new JsonObject();
        o.add("response", response);
        o.add("errors", JsonNull.INSTANCE);
        return json(status, o);
    }

    /** The services' error envelope: {"errors": [{"code", "description", "detail"}], "code", "description"}. */
    static Res error(int status, String code, String description) {
        JsonObject e = obj("code", code, "description", description);
        e.add("detail", obj("code", code, "description", description));
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject o = new JsonObject();
        o.add("response", JsonNull.INSTANCE);
        o.add("errors", errors);
        o.addProperty("code", code);
        o.addProperty("description", description);
        return json(status, o);
    }

    /** The answer to a call whose token is unknown: the session is over ("403-1"). */
    static Res sunset() {
        return error(403, "403-1", "La sesión expiró");
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String name) {
        try {
            return Integer.parseInt(str(o, name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean()
                : "true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString()));
    }

    /** Lower case without accents, for matching what a user typed. */
    static String fold(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    static Map<String, String> decode(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
