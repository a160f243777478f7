// Stands in for the job services: search (jobs/v1_1/job/), job detail, similar jobs, recommendations and what the candidate did with them (api-cronos), affinity badges and fraud reports.
package mx.com.caldalor.stubserver;

import static mx.com.caldalor.stubserver.Http.GSON;
import static mx.com.caldalor.stubserver.Http.bool;
import static mx.com.caldalor.stubserver.Http.fold;
import static mx.com.caldalor.stubserver.Http.num;
import static mx.com.caldalor.stubserver.Http.obj;
import static mx.com.caldalor.stubserver.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import mx.com.caldalor.stubserver.Http.Req;
import mx.com.caldalor.stubserver.Http.Res;

final class Jobs {
    private static final int[][] SALARY = {{0, 10000}, {10001, 15000}, {15001, 20000}, {20001, 30000}, {30001, 50000}, {50001, Integer.MAX_VALUE}};
    private static final String[] SALARY_NAMES = {"Hasta $10,000", "$10,001 - $15,000", "$15,001 - $20,000", "$20,001 - $30,000", "$30,001 - $50,000", "$50,001 o más"};
    private static final int[] DAYS = {1, 3, 7, 15, 30};
    private static final String[] DAY_NAMES = {"Hoy", "Últimos 3 días", "Última semana", "Últimos 15 días", "Último mes"};
    private static final String[] WORK_MODES = {"", "Presencial", "Desde casa", "Híbrido"};
    private static final String[] JOB_TYPES = {"", "Tiempo completo", "Medio tiempo", "Temporal", "Por contrato"};
    private static final DateTimeFormatter SIMILAR_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm:ss");
    private static final DateTimeFormatter LONG_DAY = DateTimeFormatter.ofPattern("EEEE dd 'de' MMMM 'de' yyyy", Locale.forLanguageTag("es-MX"));

    private final Store store;

    Jobs(Store store) {
        this.store = store;
    }

    // ---- search ----

    /** GET jobs/v1_1/job/: keyword, location (loc, placeid or lat/lon/ratio), company, facets (filtros), sort and page. */
    Res search(Req req) {
        List<JsonObject> found = filter(req, null);
        String sort = req.param("sort", "1");
        Comparator<JsonObject> recent = Comparator.comparingInt((JsonObject j) -> num(j, "daysago")).thenComparing(j -> -num(j, "id"));
        found.sort("2".equals(sort) ? recent.reversed() : recent);
        int hits = Math.max(1, req.intParam("hits", 30));
        int page = Math.max(1, req.intParam("page", 1));
        // A company's ads (utm_channel searchbycompany) are read from joblist alone: its premium ones stand there too.
        boolean company = "searchbycompany".equals(req.param("utm_channel"));
        List<JsonObject> premium = found.stream().filter(j -> !company && bool(j, "premium")).limit(3).collect(Collectors.toList());
        List<JsonObject> regular = found.stream().filter(j -> !premium.contains(j)).collect(Collectors.toList());
        List<JsonObject> slice = regular.subList(Math.min(regular.size(), (page - 1) * hits), Math.min(regular.size(), page * hits));

        JsonObject summary = summary(req, found.size());
        if (found.isEmpty()) {
            Res r = Http.error(404, "JOBSS-1", "No se encontraron vacantes con esos criterios");
            JsonObject body = Http.GSON.fromJson(new String(r.body, java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
            body.add("summary", summary);
            // The older search (JobAdInteractorImpl) reads a numeric code and the detail beside it; the others read errors.
            body.addProperty("code", 404);
            body.add("detail", body.getAsJsonArray("errors").get(0).getAsJsonObject().get("detail"));
            return Http.json(404, body);
        }
        JsonObject response = new JsonObject();
        response.add("summary", summary);
        response.add("joblist", Http.array(slice.stream().map(j -> ranked(j, found)).collect(Collectors.toList())));
        // The company's ads (utm_channel searchbycompany) are read with their publish date as yyyy-MM-dd.
        if (company) response.getAsJsonArray("joblist").forEach(j -> j.getAsJsonObject().addProperty("datepublish",
                str(j.getAsJsonObject(), "datepublish").substring(0, 10)));
        response.add("jobpremiumlist", Http.array(premium.stream().map(j -> ranked(j, found)).collect(Collectors.toList())));
        response.add("facets", facets(req));
        JsonObject o = new JsonObject();
        o.add("response", response);
        o.add("errors", JsonNull.INSTANCE);
        o.add("summary", summary);
        // The older results read the lists beside the summary, the newer ones under "response".
        o.add("joblist", response.get("joblist"));
        o.add("jobpremiumlist", response.get("jobpremiumlist"));
        return Http.json(200, o);
    }

    /** The jobs that match the request (expired ones never do), leaving out the facet type named by skipFacet. */
    private List<JsonObject> filter(Req req, String skipFacet) {
        String q = fold(req.param("q", ""));
        String loc = fold(req.param("loc", ""));
        String place = req.param("placeid", "");
        String lat = req.param("lat", "");
        String lon = req.param("lon", "");
        String recruiter = req.param("loginid", req.param("co", ""));
        Map<String, Set<String>> facets = new TreeMap<>();
        for (String f : req.param("filtros", "").split(",")) {
            int dash = f.indexOf('-');
            if (dash > 0 && !f.substring(0, dash).equals(skipFacet)) {
                facets.computeIfAbsent(f.substring(0, dash), k -> new java.util.HashSet<>()).add(f.substring(dash + 1));
            }
        }
        // The older screens' filters: categoria, fn (subcategory), tm (days), smin/smax, and the contract flags.
        String category = req.param("categoria", "");
        String sub = req.param("fn", "");
        int days = req.intParam("tm", 0);
        int min = req.intParam("smin", 0);
        int max = req.intParam("smax", 0);
        Set<String> types = new java.util.HashSet<>();
        if ("1".equals(req.param("tft")) || "1".equals(req.param("tp"))) types.add("1");
        if ("1".equals(req.param("tpt"))) types.add("2");
        if ("1".equals(req.param("tc"))) types.add("4");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject job : store.jobs.values()) {
            if (bool(job, "expired")) continue;
            if (!category.isEmpty() && !category.equals(str(job, "categoryid"))) continue;
            if (!sub.isEmpty() && !sub.equals(str(job, "subcategoryid"))) continue;
            if (days > 0 && num(job, "daysago") >= days) continue;
            if (min > 0 && num(job, "salaryto") < min || max > 0 && num(job, "salaryfrom") > max) continue;
            if (!types.isEmpty() && !types.contains(str(job, "jobtypeid"))) continue;
            if (!q.isEmpty() && !Arrays.stream(q.split("\\s+")).allMatch(w -> text(job).contains(w))) continue;
            if (!recruiter.isEmpty() && !recruiter.equals(str(job, "companyid")) && !fold(company(job)).equals(fold(recruiter))) continue;
            if (!place.isEmpty() && !place.equals(str(job, "stateid")) && !place.equals(str(job, "cityid"))) continue;
            if (!lat.isEmpty() && !lon.isEmpty()) {
                JsonObject c = store.city(str(job, "cityid"));
                double km = distance(Double.parseDouble(lat), Double.parseDouble(lon), c.get("lat").getAsDouble(), c.get("lon").getAsDouble());
                if (km > req.intParam("ratio", 15)) continue;
            } else if (place.isEmpty() && !loc.isEmpty() && !inLocation(job, loc)) {
                continue;
            }
            boolean ok = true;
            for (Map.Entry<String, Set<String>> f : facets.entrySet()) {
                ok &= f.getValue().stream().anyMatch(v -> facetOf(job, f.getKey()).contains(v));
            }
            if (ok) out.add(job);
        }
        return out;
    }

    /** "Monterrey, Nuevo León" names a city; "Nuevo León" a state; a number (the older search form's) a state's or city's id; anything else is matched as typed. */
    private boolean inLocation(JsonObject job, String loc) {
        if (loc.matches("\\d+")) return loc.equals(str(job, "stateid")) || loc.equals(str(job, "cityid"));
        String city = fold(str(store.city(str(job, "cityid")), "name"));
        String state = fold(str(store.state(str(job, "stateid")), "name"));
        String first = loc.split(",")[0].trim();
        boolean namesCity = store.data.getAsJsonArray("states").asList().stream()
                .flatMap(s -> s.getAsJsonObject().getAsJsonArray("cities").asList().stream())
                .anyMatch(c -> fold(str(c.getAsJsonObject(), "name")).equals(first));
        if (namesCity) return city.equals(first) && (!loc.contains(",") || loc.contains(state));
        return state.equals(first) || state.contains(loc) || city.contains(loc);
    }

    /** The facet values a job has for one facet type. */
    private List<String> facetOf(JsonObject job, String type) {
        List<String> v = new ArrayList<>();
        switch (type) {
            case "SAL":
                for (int i = 0; i < SALARY.length; i++) {
                    if (num(job, "salaryfrom") <= SALARY[i][1] && num(job, "salaryto") >= SALARY[i][0]) v.add(String.valueOf(i + 1));
                }
                break;
            case "TM":
                for (int d : DAYS) if (num(job, "daysago") < d) v.add(String.valueOf(d));
                break;
            case "CAT":
                v.add(str(job, "categoryid"));
                break;
            case "WM":
                v.add(str(job, "workmode"));
                break;
            case "JT":
                v.add(str(job, "jobtypeid"));
                break;
            case "EL":
                v.add(str(job, "levelid"));
                break;
            default:
        }
        return v;
    }

    /** Each facet counts the jobs that match every other filter. */
    private JsonArray facets(Req req) {
        JsonArray out = new JsonArray();
        addFacet(out, req, "SAL", "Salario", i -> SALARY_NAMES[Integer.parseInt(i) - 1]);
        addFacet(out, req, "TM", "Fecha", i -> DAY_NAMES[Arrays.binarySearch(DAYS, Integer.parseInt(i))]);
        addFacet(out, req, "CAT", "Categoría", i -> store.description("categories", i));
        addFacet(out, req, "WM", "Presencial/Desde casa", i -> WORK_MODES[Integer.parseInt(i)]);
        addFacet(out, req, "JT", "Tipo de Contratación", i -> JOB_TYPES[Integer.parseInt(i)]);
        addFacet(out, req, "EL", "Educación", i -> store.description("levels", i));
        return out;
    }

    private void addFacet(JsonArray out, Req req, String type, String description, Function<String, String> name) {
        Map<String, Integer> counts = new TreeMap<>(Comparator.comparingInt(Integer::parseInt));
        for (JsonObject job : filter(req, type)) {
            for (String v : facetOf(job, type)) counts.merge(v, 1, Integer::sum);
        }
        JsonArray elements = new JsonArray();
        counts.forEach((v, n) -> elements.add(obj("id", type + "-" + v, "value", name.apply(v), "count", n)));
        JsonObject f = obj("type", type, "description", description);
        f.add("elements", elements);
        out.add(f);
    }

    private JsonObject summary(Req req, int total) {
        JsonObject parameters = new JsonObject();
        for (String k : new String[] {"rank", "showskills", "sessionid", "jobtype", "userid", "uuid", "hits", "loginid", "sort", "lon", "page", "bdtype", "lat", "tr", "ratio"}) {
            parameters.addProperty(k, req.param(k, ""));
        }
        JsonObject s = obj("server", "local", "totaldocs", total, "expanded", "true".equals(req.param("expand")),
                "qtime", 0, "build", "local", "x-api-abtest", "", "x-api-abside", "", "ip_origin", "127.0.0.1", "elapsedtime", 0);
        s.add("parameters", parameters);
        return s;
    }

    // ---- one job ----

    /** GET jobs/v1_1/job/{id}: that job, or 404 "404-2" when there is none. */
    Res detail(Req req, String id) {
        JsonObject job = job(id);
        if (job == null) return Http.error(404, "404-2", "La vacante no existe o ya no está disponible");
        String userId = store.user(req.param("token"));
        if (userId == null) userId = req.param("userid", "");
        return Http.ok(200, obj("job", detailItem(job, userId)));
    }

    /** GET api-cronos/v3_0/job/{id}: jobs of the same subcategory, else category, as a search response. */
    Res similar(Req req, String id) {
        JsonObject job = job(id);
        if (job == null) return Http.error(404, "404-2", "La vacante no existe o ya no está disponible");
        List<JsonObject> list = similar(job, req.intParam("hits", 10));
        JsonObject response = new JsonObject();
        response.add("summary", summary(req, list.size()));
        response.add("joblist", Http.array(list.stream().map(this::listItem).collect(Collectors.toList())));
        // The similar ads' reader parses the publish date as yyyy-MM-dd hh:mm:ss.
        response.getAsJsonArray("joblist").forEach(j -> j.getAsJsonObject().addProperty("datepublish",
                LocalDate.parse(str(j.getAsJsonObject(), "datepublish"), Store.DAY).atStartOfDay().format(SIMILAR_DAY)));
        response.add("jobpremiumlist", new JsonArray());
        response.add("facets", new JsonArray());
        return Http.ok(200, response);
    }

    /** Jobs of the same subcategory, else category, that have not expired. */
    List<JsonObject> similar(JsonObject job, int hits) {
        return store.jobs.values().stream().filter(j -> j != job && !bool(j, "expired") && str(j, "categoryid").equals(str(job, "categoryid")))
                .sorted(Comparator.comparing((JsonObject j) -> !str(j, "subcategoryid").equals(str(job, "subcategoryid"))))
                .limit(hits).collect(Collectors.toList());
    }

    /** The jobs a saved search finds: its keyword, place, category, subcategory and salaries, as a search takes them. */
    List<JsonObject> found(JsonObject s) {
        String q = "q=" + URLEncoder.encode(str(s, "searchstring"), StandardCharsets.UTF_8) + "&placeid=" + store.place(str(s, "tlalocid"), str(s, "locationid"))
                + "&categoria=" + (num(s, "categoryid") > 0 ? str(s, "categoryid") : "") + "&fn=" + (num(s, "subcategoryid") > 0 ? str(s, "subcategoryid") : "")
                + "&smin=" + str(s, "minsalary") + "&smax=" + str(s, "maxsalary");
        return filter(new Req("GET", "", q, new Headers(), new byte[0]), null);
    }

    /**
     * GET api-cronos/v2_0/resume/{resumeId}: M2L recommends by the resume's areas of interest,
     * MJR by the resume's state; both leave out jobs the user applied to, and date their suggestions today (made when asked).
     */
    Res recommendations(Req req, String resumeId) {
        JsonObject resume = store.resumes.get(Integer.parseInt(resumeId));
        if (resume == null) return Http.error(404, "MYS-40", "El CV no existe");
        String algorithm = req.param("algorithm", "M2L");
        JsonObject interests = resume.getAsJsonObject("professionalinterests");
        Set<String> areas = Set.copyOf(Arrays.asList(str(interests, "subinterestareaid1"), str(interests, "subinterestareaid2"), str(interests, "subinterestareaid3")));
        String state = str(resume.getAsJsonObject("personalinformation"), "stateid");
        Set<Integer> applied = store.applications.stream().filter(a -> str(a, "resumeid").equals(resumeId))
                .map(a -> num(a, "jobid")).collect(Collectors.toSet());
        List<JsonObject> list = store.jobs.values().stream()
                .filter(j -> !applied.contains(num(j, "id")) && !"DELETED".equals(store.recommendations.get(resumeId + ":" + num(j, "id"))))
                .filter(j -> "MJR".equals(algorithm) ? str(j, "stateid").equals(state) : areas.contains(str(j, "subcategoryid")))
                .limit(req.intParam("hits", 20)).collect(Collectors.toList());
        JsonArray items = new JsonArray();
        for (JsonObject j : list) {
            JsonObject c = store.city(str(j, "cityid"));
            String[] sub = store.subcategory(str(j, "subcategoryid"));
            JsonObject item = obj("id", num(j, "id"), "title", str(j, "title"), "companyname", company(j), "companynamepretty", company(j),
                    "description", str(j, "description"), "subcategorydescription", sub[2], "categorydescription", sub[1], "jobtype", 1,
                    "logourl", "", "url", "", "friendlycompanyurl", "", "locationdescription", str(c, "name") + ", " + stateName(j),
                    "score", 1.0, "idrecruiter", str(j, "companyid"), "salarytime", 0, "salaryfrom", num(j, "salaryfrom"),
                    "salaryto", num(j, "salaryto"), "showsalary", bool(j, "showsalary"), "datepublish", published(j),
                    "dateexpires", "", "confidential", bool(j, "confidential"), "recommendationdate", LocalDate.now() + " 00:00:00");
            item.add("tags", tags(j));
            item.add("location", locations(j));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("meta", obj("size", items.size(), "recommender", algorithm, "candidate_id", resumeId));
        o.add("recommendations", items);
        return Http.json(200, o);
    }

    /** POST api-cronos/v2_0/recommendation/{jobId} (token, status APPSI seen or DELETED): a deleted one is no longer recommended. */
    Res recommendation(Req req, String jobId) {
        String user = store.user(req.param("token"));
        if (user == null) return Http.sunset();
        String status = req.param("status", "");
        if (!status.equals("APPSI") && !status.equals("DELETED")) return Http.error(400, "400-0", "El estado no es válido");
        JsonObject job = job(jobId);
        JsonObject resume = store.resumeOf(user);
        if (job == null || resume == null) return Http.error(404, "404-2", "La recomendación no existe");
        store.recommendations.put(num(resume, "resumeid") + ":" + num(job, "id"), status);
        return Http.ok(200, obj("recommendation", obj("id", num(job, "id"), "status", status)));
    }

    /** POST api-affinity-badge/v2_0/getscore/: how well each job fits the resume (state, area, salary, education). */
    Res affinity(Req req) {
        JsonObject body = req.jsonObject();
        JsonObject resume = store.resumes.get(num(body, "resumeId"));
        if (resume == null) return Http.error(404, "MYS-40", "El CV no existe");
        JsonObject interests = resume.getAsJsonObject("professionalinterests");
        String state = str(resume.getAsJsonObject("personalinformation"), "stateid");
        Set<String> areas = Set.copyOf(Arrays.asList(str(interests, "subinterestareaid1"), str(interests, "subinterestareaid2"), str(interests, "subinterestareaid3")));
        String level = resume.getAsJsonObject("education").getAsJsonArray("academicexperience").asList().stream()
                .map(e -> str(e.getAsJsonObject(), "academiclevelid")).max(String::compareTo).orElse("0");
        JsonArray scores = new JsonArray();
        for (String id : str(body, "joblist").split(",")) {
            JsonObject j = job(id.trim());
            if (j == null) continue;
            double loc = str(j, "stateid").equals(state) ? 1 : 0;
            double sub = areas.contains(str(j, "subcategoryid")) ? 1 : 0;
            double cat = areas.stream().map(store::subcategory).anyMatch(s -> s != null && s[0].equals(str(j, "categoryid"))) ? 1 : 0;
            double sal = num(interests, "requiredsalary") <= num(j, "salaryto") ? 1 : 0;
            double edu = level.compareTo(str(j, "levelid")) >= 0 ? 1 : 0;
            scores.add(obj("jobID", num(j, "id"), "score", (loc + sub + cat + sal + edu) / 5, "scoreLocation", loc, "scoreEducation", edu,
                    "scoreCategory", cat, "scoreSubcategory", sub, "scoreSalary", sal));
        }
        JsonObject o = new JsonObject();
        o.add("scores", scores);
        o.add("meta", obj("education", 1, "size", scores.size(), "resumeID", num(body, "resumeId"), "scorer", 1, "location", 1,
                "salary", 1, "category", 1, "subcategory", 1));
        return Http.json(201, o);
    }

    /** GET fraudulentjobs/v1_0/categories: one row per category and subcategory. */
    Res fraudCategories() {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("fraudcategories")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray subs = c.getAsJsonArray("sub");
            if (subs.isEmpty()) rows.add(obj("categoryid", num(c, "categoryid"), "categorydescription", str(c, "categorydescription"), "description", str(c, "categorydescription")));
            for (JsonElement s : subs) {
                JsonObject row = obj("categoryid", num(c, "categoryid"), "categorydescription", str(c, "categorydescription"), "description", str(c, "categorydescription"));
                row.add("subcategory", obj("subcategoryid", s.getAsJsonArray().get(0).getAsInt(), "subcategorydescription", s.getAsJsonArray().get(1).getAsString(),
                        "description", s.getAsJsonArray().get(1).getAsString(), "comment", ""));
                rows.add(row);
            }
        }
        return Http.json(200, rows);
    }

    /** POST fraudulentjobs/v1_0/{jobId}/reports or …/users/{id}/reports: 201 stored, 400 when the job or category is not known. */
    Res fraudReport(Req req) {
        JsonObject report = req.jsonObject();
        boolean category = store.data.getAsJsonArray("fraudcategories").asList().stream()
                .anyMatch(c -> str(c.getAsJsonObject(), "categoryid").equals(str(report, "reportcategory")));
        if (job(str(report, "jobid")) == null || !category) return Http.error(400, "400-0", "El reporte no es válido");
        store.reports.add(report);
        return Http.ok(201, obj("reportid", store.reports.size()));
    }

    // ---- views of a job ----

    JsonObject job(String id) {
        try {
            return store.jobs.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A job of a search's answer, with its place among all that the search found. */
    private JsonObject ranked(JsonObject j, List<JsonObject> found) {
        JsonObject o = listItem(j);
        o.addProperty("datepublish", published(j));
        o.addProperty("rank", found.indexOf(j) + 1);
        return o;
    }

    /** The publish date as the search, detail, favorites and suggestions readers parse it (yyyy-MM-dd HH:mm:ss). */
    static String published(JsonObject j) {
        return stamp(str(j, "datepublish"));
    }

    /** A stored day (dd/MM/yyyy) as a yyyy-MM-dd HH:mm:ss timestamp. */
    static String stamp(String day) {
        return LocalDate.parse(day, Store.DAY) + " 00:00:00";
    }

    JsonObject listItem(JsonObject j) {
        JsonObject o = obj("id", num(j, "id"), "title", str(j, "title"), "datepublish", str(j, "datepublish"), "dateexpires", "", "logourl", "",
                "showsalary", bool(j, "showsalary"), "salaryfrom", num(j, "salaryfrom"), "salaryto", num(j, "salaryto"),
                "confidential", bool(j, "confidential"), "companyname", company(j), "idrecruiter", str(j, "companyid"),
                "isredirected", j.has("redirect"), "jobtype", bool(j, "premium") ? 2 : 1, "redirecttype", j.has("redirect") ? 1 : 0,
                "urlexterno", str(j, "redirect"));
        if (!bool(j, "confidential") && !store.profileId(str(j, "companyid")).isEmpty()) o.addProperty("profileid", store.profileId(str(j, "companyid")));
        // The older lists also read the city, zone and state's short name (the data has no short names: the name stands).
        o.add("location", Http.array(List.of(obj("stateid", str(j, "stateid"), "statename", stateName(j), "cityname", str(store.city(str(j, "cityid")), "name"),
                "jobcity", "", "zonename", "", "stateabbr", stateName(j), "countryname", "México"))));
        o.add("tags", tags(j));
        o.add("bullets", bullets(j));
        return o;
    }

    /** A job as a match message lists it, under the names its parser reads; it runs 30 days from its publication. */
    JsonObject matchItem(JsonObject j) {
        return obj("id", num(j, "id"), "title", str(j, "title"), "companyname", company(j), "idrecruiter", str(j, "companyid"), "location", stateName(j),
                "logo", "", "showsalary", bool(j, "showsalary"), "salaryMin", num(j, "salaryfrom"), "salaryMax", num(j, "salaryto"),
                "date_expires", LocalDate.parse(str(j, "datepublish"), Store.DAY).plusDays(30).format(LONG_DAY));
    }

    private JsonObject detailItem(JsonObject j, String userId) {
        int type = num(j, "jobtypeid");
        String[] sub = store.subcategory(str(j, "subcategoryid"));
        JsonObject c = store.city(str(j, "cityid"));
        StringBuilder body = new StringBuilder("<p>").append(str(j, "description")).append("</p><ul>");
        j.getAsJsonArray("bullets").forEach(b -> body.append("<li>").append(b.getAsString()).append("</li>"));
        boolean contact = bool(j, "showcontactinfo");
        JsonObject o = obj("id", str(j, "id"), "title", str(j, "title"), "description", str(j, "description"), "jobbody", body.append("</ul>").toString(),
                "companyname", company(j), "idrecruiter", str(j, "companyid"), "logourl", "", "confidential", bool(j, "confidential"),
                "showcontactinfo", contact, "contactname", contact ? str(j, "contactname") : "", "contactemailaddress", contact ? str(j, "contactemail") : "",
                "contactphonenumber", contact ? str(j, "contactphone") : "", "categorydescription", sub[1], "levelid", str(j, "levelid"),
                "educationlevel", str(j, "levelid"), "contracttype", JOB_TYPES[type], "jobtype", bool(j, "premium") ? 2 : 1,
                "workmode", num(j, "workmode"), "jobtypefulltime", type == 1, "jobtypeparttime", type == 2, "jobtypecontract", type == 4,
                "jobtypepermanent", type == 1, "jobtypetemporary", type == 3, "salarytime", 0, "showsalary", bool(j, "showsalary"),
                "salaryfrom", num(j, "salaryfrom"), "salaryto", num(j, "salaryto"), "datepublish", published(j), "status", bool(j, "expired") ? "EXPIRED" : "active",
                "applied", store.applications.stream().anyMatch(a -> str(a, "userid").equals(userId) && num(a, "jobid") == num(j, "id")),
                "isredirected", j.has("redirect"), "redirecttype", j.has("redirect") ? 1 : 0, "urlexterno", str(j, "redirect"),
                "locationdescription", str(c, "name") + ", " + stateName(j));
        o.add("location", Http.array(List.of(obj("cityname", str(c, "name"), "countryname", "México", "statename", stateName(j)))));
        o.add("tags", tags(j));
        JsonArray skills = new JsonArray();
        j.getAsJsonArray("skills").forEach(s -> skills.add(obj("id", String.valueOf(skills.size() + 1), "description", s.getAsString())));
        o.add("skills", skills);
        o.add("bullets", bullets(j));
        o.add("killerquestions", j.has("killerquestions") ? j.get("killerquestions") : new JsonArray());
        return o;
    }

    JsonObject tags(JsonObject j) {
        long applicants = store.applications.stream().filter(a -> num(a, "jobid") == num(j, "id")).count();
        return obj("lessthan20", applicants < 20 ? "1" : "0", "isverified", bool(store.companies.get(str(j, "companyid")), "verified"));
    }

    private JsonArray bullets(JsonObject j) {
        JsonArray a = new JsonArray();
        j.getAsJsonArray("bullets").forEach(b -> a.add(obj("id", a.size() + 1, "description", b.getAsString())));
        return a;
    }

    private JsonArray locations(JsonObject j) {
        return Http.array(List.of(obj("stateid", str(j, "stateid"), "statename", stateName(j))));
    }

    String company(JsonObject j) {
        return bool(j, "confidential") ? "Empresa confidencial" : str(store.companies.get(str(j, "companyid")), "name");
    }

    String stateName(JsonObject j) {
        return str(store.state(str(j, "stateid")), "name");
    }

    private String text(JsonObject j) {
        String[] sub = store.subcategory(str(j, "subcategoryid"));
        return fold(String.join(" ", str(j, "title"), company(j), sub[1], sub[2], str(j, "description"), GSON.toJson(j.get("skills"))));
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** How many jobs stand in a state or city (the "documents" of a location suggestion). */
    Map<String, Integer> jobsPerPlace() {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JsonObject j : store.jobs.values()) {
            m.merge(str(j, "stateid"), 1, Integer::sum);
            m.merge(str(j, "cityid"), 1, Integer::sum);
        }
        return m;
    }
}
