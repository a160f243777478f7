// Stands in for the servers' storage: the shipped data set (data.json) and everything the calls store.
package mx.com.caldalor.stubserver;

import static mx.com.caldalor.stubserver.Http.num;
import static mx.com.caldalor.stubserver.Http.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm");
    /** A message's send time, on the 24-hour clock that the inbox reads (the chats read MINUTE). */
    static final DateTimeFormatter MESSAGE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    final JsonObject data;
    final Map<Integer, JsonObject> jobs = new LinkedHashMap<>();
    final Map<String, JsonObject> companies = new HashMap<>();
    /** Accounts by user id: email, password, first, last, verified, resumeid, age, educationlevel. */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** Legacy tokens (what the "token" parameter carries) to user ids. */
    final Map<String, String> tokens = new HashMap<>();
    /** Kratos session tokens to user ids. */
    final Map<String, String> sessions = new HashMap<>();
    /** Refresh tokens to user ids. */
    final Map<String, String> refreshTokens = new HashMap<>();
    /** Kratos flows by id: type, state, email. */
    final Map<String, JsonObject> flows = new HashMap<>();
    /** The last verification code and activation token sent to each e-mail (the "mailbox"). */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> activationTokens = new HashMap<>();
    final Map<Integer, JsonObject> resumes = new HashMap<>();
    final List<JsonObject> applications = new ArrayList<>();
    /** Favorite job ids per user, in the order they were added. */
    final Map<String, LinkedHashMap<Integer, String>> favorites = new HashMap<>();
    final Map<String, List<JsonObject>> savedSearches = new HashMap<>();
    /** Job alerts of the notifications person service, by login id. */
    final Map<String, JsonObject> alerts = new HashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> views = new ArrayList<>();
    /** Uploaded CV files by resume id: name and base64 content. */
    final Map<Integer, JsonObject> files = new HashMap<>();
    /** Uploaded photos by user id. */
    final Map<String, byte[]> photos = new HashMap<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    /** Survey respondent tokens to survey ids. */
    final Map<String, String> respondents = new HashMap<>();
    /** Chat conversations between a candidate and a recruiter, with their messages. */
    final List<JsonObject> conversations = new ArrayList<>();
    /** What the candidate did with a recommendation ("APPSI" or "DELETED"), by "resumeId:jobId". */
    final Map<String, String> recommendations = new HashMap<>();
    final AtomicInteger ids = new AtomicInteger(700000);

    Store() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("data.json is missing from the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("companies")) companies.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            job.addProperty("datepublish", LocalDate.now().minusDays(num(job, "daysago")).format(DAY));
            jobs.put(num(job, "id"), job);
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            accounts.put(str(a, "userid"), a);
            tokens.put(str(a, "token"), str(a, "userid"));
        }
        for (JsonElement e : data.getAsJsonArray("resumes")) resumes.put(num(e.getAsJsonObject(), "resumeid"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("id_mongo", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            m.addProperty("date", LocalDate.now().minusDays(num(m, "daysago")).atTime(LocalTime.parse(str(m, "time"))).format(MESSAGE_TIME));
            m.addProperty("isnew", true);
            m.remove("daysago");
            m.remove("time");
            messages.add(m);
        }
        for (JsonElement e : data.getAsJsonArray("conversations")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            for (JsonElement m : c.getAsJsonArray("messages")) {
                JsonObject msg = m.getAsJsonObject();
                LocalDateTime at = LocalDateTime.now().minusDays(num(msg, "daysago"));
                msg.addProperty("id", UUID.randomUUID().toString());
                msg.addProperty("date", at.format(MINUTE));
                msg.addProperty("at", at.toString());
                msg.addProperty("read", false);
                msg.remove("daysago");
            }
            conversations.add(c);
        }
        for (JsonObject r : resumes.values()) Resumes.complete(r);
        List<JsonElement> seen = new ArrayList<>(data.getAsJsonArray("recruiterviews").asList());
        seen.sort((a, b) -> num(b.getAsJsonObject(), "daysago") - num(a.getAsJsonObject(), "daysago"));
        for (JsonElement e : seen) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("viewid", ids.incrementAndGet());
            v.addProperty("viewdate", LocalDate.now().minusDays(num(v, "daysago")).format(DAY));
            views.add(v);
        }
    }

    /** The messages of a conversation that its candidate has not read. */
    int unread(JsonObject conversation) {
        int n = 0;
        for (JsonElement m : conversation.getAsJsonArray("messages")) {
            if (!str(m.getAsJsonObject(), "from").equals(str(conversation, "candidate")) && !Http.bool(m.getAsJsonObject(), "read")) n++;
        }
        return n;
    }

    /** The user id that a legacy token stands for, or null. */
    String user(String token) {
        return token == null ? null : tokens.get(token);
    }

    JsonObject accountByEmail(String email) {
        for (JsonObject a : accounts.values()) {
            if (str(a, "email").equalsIgnoreCase(email == null ? "" : email.trim())) return a;
        }
        return null;
    }

    /** Hands out a new legacy token (and refresh token) for a user. */
    String newToken(String userId) {
        String token = "tkn-" + UUID.randomUUID();
        tokens.put(token, userId);
        return token;
    }

    JsonObject resumeOf(String userId) {
        JsonObject a = accounts.get(userId);
        return a == null ? null : resumes.get(num(a, "resumeid"));
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    JsonObject state(String id) {
        for (JsonElement e : data.getAsJsonArray("states")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject city(String id) {
        for (JsonElement s : data.getAsJsonArray("states")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cities")) {
                if (str(c.getAsJsonObject(), "id").equals(id)) return c.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The place of a saved search: its tlaloc id (this catalog's), else the state that the app's
     * Locations id names (the older screens send only that); "" for a place outside the catalog.
     */
    String place(String tlalocId, String locationId) {
        if (!tlalocId.isEmpty()) return tlalocId;
        for (JsonElement e : data.getAsJsonArray("states")) {
            if (str(e.getAsJsonObject(), "locationid").equals(locationId)) return str(e.getAsJsonObject(), "id");
        }
        return "";
    }

    /** Category, then subcategory, by subcategory id: [categoryId, categoryName, subName]. */
    String[] subcategory(String subId) {
        for (JsonElement c : data.getAsJsonArray("categories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sub")) {
                if (s.getAsJsonArray().get(0).getAsString().equals(subId)) {
                    return new String[] {str(c.getAsJsonObject(), "id"), str(c.getAsJsonObject(), "description"),
                        s.getAsJsonArray().get(1).getAsString()};
                }
            }
        }
        return null;
    }

    /** The profile id the search shows for a company ("870-grupo-altavista"), or "" when it has none. */
    String profileId(String companyId) {
        JsonObject c = companies.get(companyId);
        if (c == null || !c.has("profile")) return "";
        return str(c.getAsJsonObject("profile"), "id") + "-" + Http.fold(str(c, "name")).replaceAll("[^a-z0-9]+", "-");
    }

    String description(String list, String id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return str(e.getAsJsonObject(), "description");
        }
        return "";
    }
}
