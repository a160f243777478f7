// Stands in for the catalog and helper services: lookup/v1_0 catalogs and postal codes, the career blog, location (orus, tlaloc), keyword, role, skill, university and expertise suggestions, e-mail typo check, legal documents, role description helper and SurveyMonkey.
package mx.com.caldalor.stubserver;

import static mx.com.caldalor.stubserver.Http.bool;
import static mx.com.caldalor.stubserver.Http.fold;
import static mx.com.caldalor.stubserver.Http.obj;
import static mx.com.caldalor.stubserver.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import mx.com.caldalor.stubserver.Http.Req;
import mx.com.caldalor.stubserver.Http.Res;

final class Catalogs {
    private final Store store;
    private final Jobs jobs;

    Catalogs(Store store, Jobs jobs) {
        this.store = store;
        this.jobs = jobs;
    }

    // ---- lookup/v1_0 ----

    /** GET lookup/v1_0/postalcode/{cp}: the place of a postal code, 404 when unknown. */
    Res postalCode(String cp) {
        JsonArray out = new JsonArray();
        for (JsonObject[] sc : cities()) {
            for (JsonElement c : sc[1].getAsJsonArray("cp")) {
                if (c.getAsString().equals(cp.trim())) {
                    out.add(obj("idpais", "1", "pais", "México", "idestado", str(sc[0], "id"), "estado", str(sc[0], "name"),
                            "idciudad", str(sc[1], "id"), "ciudad", str(sc[1], "name"), "cp", cp.trim()));
                }
            }
        }
        if (out.isEmpty()) return Http.error(404, "404-1", "El código postal no existe");
        return Http.ok(200, obj("postalcode", out, "postalcodes", out));
    }

    /**
     * GET lookup/v1_0/countrystate_equivalence/ (headers countryid, stateid): the state by its code (MX-NL), described by the
     * ids asked for (1-19), as the contact step reads it.
     */
    Res stateEquivalence(Req req) {
        JsonObject state = store.state(req.param("stateid", ""));
        if (state == null || !"1".equals(req.param("countryid", "1"))) return Http.error(404, "404-1", "No hay equivalencia");
        return Http.ok(200, obj("countrystate_equivalences", List.of(item("MX-" + str(state, "code"), "1", "1-" + str(state, "id")))));
    }

    /**
     * GET lookup/v1_0/country/1/state/[{s}/city/] and the mp_country… catalogs (countries, states,
     * cities, disabilities, academic levels, schools, careers).
     */
    Res lookup(String catalog, String country, String state) {
        JsonObject response = new JsonObject();
        switch (catalog) {
            case "countries":
                response.add("countries", list(store.data.getAsJsonArray("countries"), ""));
                break;
            case "states":
                if (!"1".equals(country)) return Http.error(404, "404-1", "El país no tiene estados en el catálogo");
                response.add("states", Http.array(store.data.getAsJsonArray("states").asList().stream()
                        .map(s -> item(str(s.getAsJsonObject(), "id"), "1", str(s.getAsJsonObject(), "name"))).collect(Collectors.toList())));
                break;
            case "cities":
                JsonObject s = store.state(state);
                if (s == null) return Http.error(404, "404-1", "El estado no existe");
                response.add("cities", Http.array(s.getAsJsonArray("cities").asList().stream()
                        .map(c -> item(str(c.getAsJsonObject(), "id"), state, str(c.getAsJsonObject(), "name"))).collect(Collectors.toList())));
                break;
            case "disabilities":
                response.add("disabilities", list(store.data.getAsJsonArray("disabilities"), country));
                break;
            case "academic_levels":
                response.add("academic_levels", list(store.data.getAsJsonArray("levels"), country));
                break;
            case "schools":
                response.add("schools", Http.array(store.data.getAsJsonArray("universities").asList().stream()
                        .map(u -> item(str(u.getAsJsonObject(), "id"), country, str(u.getAsJsonObject(), "name"))).collect(Collectors.toList())));
                break;
            default:
                Map<String, JsonObject> careers = new LinkedHashMap<>();
                for (JsonElement u : store.data.getAsJsonArray("universities")) {
                    for (JsonElement c : u.getAsJsonObject().getAsJsonArray("campus")) {
                        for (JsonElement k : c.getAsJsonObject().getAsJsonArray("courses")) {
                            careers.putIfAbsent(str(k.getAsJsonObject(), "name"), item(str(k.getAsJsonObject(), "occeId"), country, str(k.getAsJsonObject(), "name")));
                        }
                    }
                }
                response.add("careers", Http.array(new ArrayList<>(careers.values())));
        }
        return Http.ok(200, response);
    }

    /** GET lookup/v1_0/category/, subcategory/, version/category, version/subcategory. */
    Res categories(String what) {
        JsonObject summary = obj("version", version());
        if (what.startsWith("version")) return Http.ok(200, obj("version", version()));
        JsonArray out = new JsonArray();
        for (JsonElement c : store.data.getAsJsonArray("categories")) {
            JsonObject cat = c.getAsJsonObject();
            if ("category".equals(what)) out.add(obj("id", str(cat, "id"), "description", str(cat, "description")));
            else cat.getAsJsonArray("sub").forEach(s -> out.add(item(s.getAsJsonArray().get(0).getAsString(), str(cat, "id"), s.getAsJsonArray().get(1).getAsString())));
        }
        JsonObject response = new JsonObject();
        response.add("category".equals(what) ? "categories" : "subcategories", out);
        response.add("summary", summary);
        return Http.ok(200, response);
    }

    /** The catalog's version changes whenever its content does. */
    private String version() {
        return Integer.toHexString(store.data.getAsJsonArray("categories").toString().hashCode());
    }

    // ---- locations ----

    /** GET orus/v1_0/suggests/?loc=: states and cities whose name holds what was typed, those that start with it first. */
    Res locationSuggest(Req req) {
        String typed = fold(req.param("loc", ""));
        if (typed.isEmpty()) return Http.json(200, obj("suggestions", List.of()));
        Map<String, Integer> counts = jobs.jobsPerPlace();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : store.data.getAsJsonArray("states")) {
            JsonObject st = s.getAsJsonObject();
            if (fold(str(st, "name")).contains(typed)) out.add(suggestion(st, null, counts));
            for (JsonElement c : st.getAsJsonArray("cities")) {
                if (fold(str(c.getAsJsonObject(), "name")).contains(typed)) out.add(suggestion(st, c.getAsJsonObject(), counts));
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> !fold(str(o, "description")).startsWith(typed)));
        return Http.json(200, obj("suggestions", out));
    }

    private JsonObject suggestion(JsonObject state, JsonObject city, Map<String, Integer> counts) {
        JsonObject place = city != null ? city : state;
        JsonObject o = obj("id", str(place, "id"), "type", city != null ? "CI" : "ST", "countryid", "1", "countryname", "México",
                "stateid", str(state, "id"), "statename", str(state, "name"), "cityid", city != null ? str(city, "id") : "",
                "cityname", city != null ? str(city, "name") : "", "zoneid", "", "zonename", "",
                "description", city != null ? str(city, "name") + ", " + str(state, "name") : str(state, "name"),
                "urllogo", "", "seourl", fold(str(place, "name")).replace(' ', '-'), "documents", counts.getOrDefault(str(place, "id"), 0));
        o.add("geo", obj("lat", place.get("lat").getAsDouble(), "lon", place.get("lon").getAsDouble()));
        return o;
    }

    /** GET tlaloc/{id} or tlaloc/?ids=a,b: the places with those ids. */
    Res tlaloc(Req req, String id) {
        String ids = id != null && !id.isEmpty() ? id : req.param("ids", "");
        JsonArray out = new JsonArray();
        for (String one : ids.split(",")) {
            for (JsonObject[] sc : places()) {
                JsonObject place = sc[1] != null ? sc[1] : sc[0];
                if (!str(place, "id").equals(one.trim())) continue;
                // type is the granularity (2 state, 3 city); compatibility names the place in the older catalogs (locations: the app's Locations id).
                JsonObject o = obj("id", str(place, "id"), "type", sc[1] != null ? 3 : 2, "stateid", str(sc[0], "id"), "statename", str(sc[0], "name"),
                        "cityid", sc[1] != null ? str(sc[1], "id") : "", "cityname", sc[1] != null ? str(sc[1], "name") : "",
                        "countryid", "1", "countryname", "México", "zoneid", "", "zonename", "",
                        "compatibility", obj("lookup", str(sc[0], "id"), "catalog", str(sc[0], "code"), "locations", str(sc[0], "locationid"), "sepomex", ""));
                o.add("geo", obj("lat", place.get("lat").getAsDouble(), "lon", place.get("lon").getAsDouble()));
                out.add(o);
            }
        }
        if (out.isEmpty()) return Http.json(404, obj("Locations", List.of()));
        return Http.json(200, obj("Locations", out));
    }

    // ---- suggestions ----

    /** GET Suggest.aspx?q=: job titles, areas and skills with a word that starts with what was typed. */
    Res keywords(Req req) {
        String typed = fold(req.param("q", ""));
        List<String> words = new ArrayList<>();
        for (JsonObject j : store.jobs.values()) {
            words.add(str(j, "title"));
            j.getAsJsonArray("skills").forEach(s -> words.add(s.getAsString()));
        }
        store.data.getAsJsonArray("categories").forEach(c -> c.getAsJsonObject().getAsJsonArray("sub").forEach(s -> words.add(s.getAsJsonArray().get(1).getAsString())));
        List<String> out = words.stream().distinct().filter(w -> !typed.isEmpty() && startsWord(w, typed)).sorted().limit(10).collect(Collectors.toList());
        return Http.json(200, obj("data", out));
    }

    /** GET roles?text=&count=: roles (from the catalog and the job titles) that hold what was typed, alphabetical. */
    Res roles(Req req) {
        String typed = fold(req.param("text", ""));
        Map<String, Integer> freq = new LinkedHashMap<>();
        store.data.getAsJsonArray("roles").forEach(r -> freq.merge(r.getAsString(), 1, Integer::sum));
        store.jobs.values().forEach(j -> freq.merge(str(j, "title"), 1, Integer::sum));
        List<String> names = freq.keySet().stream().filter(r -> !typed.isEmpty() && fold(r).contains(typed)).sorted()
                .limit(Math.max(1, Integer.parseInt(req.param("count", "10")))).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (String r : names) out.add(obj("role", r, "normalized", fold(r), "freq", freq.get(r), "rank", out.size() + 1));
        JsonObject o = new JsonObject();
        o.add("query", obj("original", req.param("text", ""), "normalized", typed));
        o.add("suggested", out);
        return Http.json(200, o);
    }

    /** GET suggestions?text=&count=: skills that start with what was typed, and the skills seen beside them in job ads. */
    Res skills(Req req) {
        String typed = fold(req.param("text", ""));
        int count = Math.max(1, Integer.parseInt(req.param("count", "5")));
        Map<String, Integer> freq = new LinkedHashMap<>();
        store.jobs.values().forEach(j -> j.getAsJsonArray("skills").forEach(s -> freq.merge(s.getAsString(), 1, Integer::sum)));
        List<String> hits = freq.keySet().stream().filter(s -> !typed.isEmpty() && startsWord(s, typed))
                .sorted(Comparator.comparing(freq::get).reversed()).limit(count).collect(Collectors.toList());
        JsonArray suggested = new JsonArray();
        for (String s : hits) suggested.add(obj("skill", s.replace(' ', '_'), "freq", freq.get(s), "rank", suggested.size() + 1));
        Map<String, Integer> beside = new LinkedHashMap<>();
        store.jobs.values().stream().filter(j -> j.getAsJsonArray("skills").asList().stream().anyMatch(s -> hits.contains(s.getAsString())))
                .forEach(j -> j.getAsJsonArray("skills").forEach(s -> {
                    if (!hits.contains(s.getAsString())) beside.merge(s.getAsString(), 1, Integer::sum);
                }));
        JsonArray results = new JsonArray();
        beside.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(count).forEach(e ->
                results.add(obj("measure", (double) e.getValue() / store.jobs.size(), "skill", e.getKey().replace(' ', '_'),
                        "freq", freq.get(e.getKey()), "rank", results.size() + 1)));
        JsonObject similar = obj("measure_name", "co-occurrence");
        similar.add("results", results);
        JsonObject o = new JsonObject();
        o.add("query", obj("measure", 0, "original", req.param("text", ""), "skill", typed.replace(' ', '_'),
                "freq", hits.isEmpty() ? 0 : freq.get(hits.get(0)), "rank", 0));
        o.add("suggested", suggested);
        o.add("similar", similar);
        return Http.json(200, o);
    }

    /** GET universities/suggests/?q=&count=: universities whose name holds what was typed. */
    Res universities(Req req) {
        String typed = fold(req.param("q", ""));
        List<JsonElement> out = store.data.getAsJsonArray("universities").asList().stream()
                .filter(u -> !typed.isEmpty() && fold(str(u.getAsJsonObject(), "name")).contains(typed))
                .limit(Math.max(1, Integer.parseInt(req.param("count", "10")))).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        JsonObject o = new JsonObject();
        o.add("suggestions", a);
        return Http.json(200, o);
    }

    /** GET categories?jobtitle=&count=: the areas of the job ads whose title shares words with the one typed, most likely first. */
    Res expertise(Req req) {
        String title = fold(req.param("jobtitle", ""));
        Map<String, Integer> votes = new LinkedHashMap<>();
        for (JsonObject j : store.jobs.values()) {
            String jt = fold(str(j, "title"));
            for (String w : title.split("\\s+")) {
                if (w.length() > 2 && jt.contains(w)) votes.merge(str(j, "subcategoryid"), 1, Integer::sum);
            }
        }
        int total = votes.values().stream().mapToInt(Integer::intValue).sum();
        JsonArray subs = new JsonArray();
        votes.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .limit(Math.max(1, Integer.parseInt(req.param("count", "5")))).forEach(e -> {
                    String[] sub = store.subcategory(e.getKey());
                    subs.add(obj("Active", "1", "CategoryDescription", sub[1], "CategoryEnglishDescription", sub[1], "CategoryId", sub[0],
                            "probability", (double) e.getValue() / total, "SubCategoryDescription", sub[2], "SubCategoryEnglishDescription", sub[2],
                            "SubCategoryId", e.getKey()));
                });
        JsonObject o = new JsonObject();
        o.add("query", obj("original", req.param("jobtitle", ""), "resp", title));
        o.addProperty("status_code", 200);
        o.add("subcategories", subs);
        return Http.json(200, o);
    }

    // ---- other helpers ----

    /** GET validate?emailaddress=: 200 when the address looks right; 422 with the likely intended address when its domain is one letter off a known one. */
    Res validateEmail(Req req) {
        String email = req.param("emailaddress", "").trim();
        int at = email.indexOf('@');
        if (at < 1 || email.indexOf('.', at) < 0) return emailError(422, "El correo no es válido", "");
        String domain = email.substring(at + 1).toLowerCase();
        for (JsonElement d : store.data.getAsJsonArray("maildomains")) {
            String known = d.getAsString();
            if (known.equals(domain)) break;
            if (distance(known, domain) <= 2) return emailError(422, "¿Quisiste decir " + known + "?", email.substring(0, at + 1) + known);
        }
        return Http.json(200, obj("statuscode", 200, "errors", List.of()));
    }

    private static Res emailError(int status, String title, String correct) {
        JsonObject e = obj("title", title, "status", String.valueOf(status), "correctValue", correct, "detail", title);
        e.add("source", obj("pointer", "/emailaddress"));
        JsonObject o = obj("statuscode", status);
        o.add("errors", Http.array(List.of(e)));
        return Http.json(status, o);
    }

    private static int distance(String a, String b) {
        int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) d[i][0] = i;
        for (int j = 0; j <= b.length(); j++) d[0][j] = j;
        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
        }
        return d[a.length()][b.length()];
    }

    /** GET legal-docs/v1/documents/{id}. */
    Res legal(String id) {
        for (JsonElement d : store.data.getAsJsonArray("legaldocs")) {
            if (str(d.getAsJsonObject(), "id").equals(id)) return Http.json(200, d);
        }
        return Http.json(404, obj("message", "document not found"));
    }

    /** GET blog/v1_0/posts/: the career blog's posts, newest first, dated by how long ago they were published. */
    Res blog() {
        JsonArray posts = new JsonArray();
        store.data.getAsJsonArray("blog").asList().stream().map(JsonElement::getAsJsonObject)
                .sorted(Comparator.comparingInt(p -> Http.num(p, "daysago"))).forEach(p -> {
                    JsonObject post = p.deepCopy();
                    post.remove("daysago");
                    post.addProperty("date", java.time.LocalDate.now().minusDays(Http.num(p, "daysago")).format(Store.DAY));
                    for (String k : new String[] {"imageurl", "authorimage", "thumbnail"}) post.addProperty(k, "");
                    posts.add(post);
                });
        return Http.ok(200, obj("posts", posts));
    }

    /** POST occ/improve-role-desc/: the role's description rewritten from what the candidate wrote. */
    Res improveRole(Req req) {
        JsonObject r = req.jsonObject();
        String role = str(r, "roleName").trim();
        if (role.isEmpty()) return Http.json(400, obj("text", ""));
        String company = str(r, "companyName").trim();
        String period = str(r, "startDate").isEmpty() ? "" : " (" + str(r, "startDate") + (str(r, "endDate").isEmpty() ? " a la fecha" : " a " + str(r, "endDate")) + ")";
        StringBuilder text = new StringBuilder("Como ").append(role).append(company.isEmpty() ? "" : " en " + company).append(period).append(':');
        for (String part : str(r, "currentDescription").split("[.\\n;]+")) {
            String p = part.trim();
            if (!p.isEmpty()) text.append("\n• ").append(Character.toUpperCase(p.charAt(0))).append(p.substring(1)).append('.');
        }
        return Http.json(200, obj("text", text.toString()));
    }

    /**
     * www.surveymonkey.com r/{id}: the survey page (with the closed notice for a closed survey);
     * asked with sm_sdk, the respondent token for it. sdk/v1/respondents: the respondent that the
     * bearer token names.
     */
    Res survey(Req req, String id) {
        JsonObject survey = store.data.getAsJsonArray("surveys").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(s -> str(s, "id").equals(id)).findFirst().orElse(null);
        if (survey == null) return Http.text(404, "<html><body>Not found</body></html>", "text/html; charset=utf-8");
        if (req.param("sm_sdk") != null) {
            if (!bool(survey, "open")) return Http.json(410, obj("error", obj("reason", "survey_closed")));
            String token = UUID.randomUUID().toString();
            store.respondents.put(token, id);
            return Http.json(200, obj("respondent_token", token, "mashery_api_key", "local-" + id));
        }
        // Unlike a real SurveyMonkey survey page, which shows the survey's questions, this stub
        // always returns a fixed page: an empty form when the stored survey is open, or the closed
        // notice when it is not.
        return Http.text(200, "<html><body><h1>Encuesta</h1>" + (bool(survey, "open") ? "<form></form>" : "<p>Esta encuesta está cerrada</p>")
                + "</body></html>", "text/html; charset=utf-8");
    }

    Res respondents(Req req) {
        String auth = req.param("Authorization", "");
        String token = auth.replaceFirst("(?i)^bearer\\s+", "");
        String surveyId = store.respondents.get(token);
        if (surveyId == null || !req.param("api_key", "").equals("local-" + surveyId)) return Http.json(403, obj("error", obj("reason", "forbidden")));
        return Http.json(200, obj("respondent_token", token, "survey_id", surveyId, "status", "completed"));
    }

    // ---- helpers ----

    private static boolean startsWord(String text, String typed) {
        String f = fold(text);
        if (f.startsWith(typed)) return true;
        for (String w : f.split("\\s+")) if (w.startsWith(typed)) return true;
        return false;
    }

    private static JsonObject item(String id, String parent, String description) {
        return obj("id", id, "idparent", parent, "description", description);
    }

    private static JsonArray list(JsonArray source, String parent) {
        JsonArray out = new JsonArray();
        source.forEach(e -> out.add(item(str(e.getAsJsonObject(), "id"), parent, str(e.getAsJsonObject(), "description"))));
        return out;
    }

    /** Every city with its state. */
    private List<JsonObject[]> cities() {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement s : store.data.getAsJsonArray("states")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cities")) out.add(new JsonObject[] {s.getAsJsonObject(), c.getAsJsonObject()});
        }
        return out;
    }

    /** Every state (with a null city) and every city with its state. */
    private List<JsonObject[]> places() {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement s : store.data.getAsJsonArray("states")) out.add(new JsonObject[] {s.getAsJsonObject(), null});
        out.addAll(cities());
        return out;
    }
}
