// Stands in for the candidate services (mys/…, sum/…, ass/…, webhook, the notifications person service): applications, favorites, resume, account, saved searches, recruiter views, messages, the older screens' chats (sum/v2_0/conversation), devices and files.
package mx.com.caldalor.stubserver;

import static mx.com.caldalor.stubserver.Http.bool;
import static mx.com.caldalor.stubserver.Http.num;
import static mx.com.caldalor.stubserver.Http.obj;
import static mx.com.caldalor.stubserver.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import mx.com.caldalor.stubserver.Http.Req;
import mx.com.caldalor.stubserver.Http.Res;

/**
 * Answers the candidate-side calls from the shared Store, and most of them find the user by the
 * token parameter and give Http.sunset when it is unknown. Applications, favorites, saved
 * searches, recruiter views, messages, chats, devices and files are kept in Store collections
 * keyed by user or resume. A new application and a new saved search that matches jobs each add a
 * message for the user, and messages() then lists it. Resume edits go through Resumes, and
 * resumeResult joins the resume to the user_data and user_profile blocks that session() and
 * userData() build. The same session() block is what account creation, token confirmation, account
 * updates and device registration answer with. termsPending gates GET saved searches and recruiter
 * views with 403 MYS-50, and the list calls page newest first by sinceid with countrows or top.
 */
final class Candidate {
    private final Store store;
    private final Jobs jobs;

    Candidate(Store store, Jobs jobs) {
        this.store = store;
        this.jobs = jobs;
    }

    // ---- applications ----

    /** POST mys/v2_0/job_application/: 201 applied, 303 external apply, 409 "MYS-12" applied before, 400 "MYS-88" the ad asks the extended information that the CV lacks, 404 "404-2" no such job. */
    Res apply(Req req) {
        String user = store.user(req.param("token"));
        if (user == null) return Http.sunset();
        JsonObject job = jobs.job(req.param("jobid", ""));
        if (job == null) return Http.error(404, "404-2", "La vacante no existe o ya no está disponible");
        if (job.has("redirect")) return Http.json(303, obj("response", obj("apply_redirect", str(job, "redirect")), "errors", null));
        JsonObject account = store.accounts.get(user);
        if (num(account, "resumeid") == 0) return Http.error(400, "MYS-5", "Completa tu CV para postularte");
        boolean again = store.applications.stream().anyMatch(a -> str(a, "userid").equals(user) && num(a, "jobid") == num(job, "id"));
        if (again) return Http.error(409, "MYS-12", "Ya te postulaste a esta vacante");
        JsonObject resume = store.resumeOf(user);
        if (bool(job, "extendedinfo") && (resume == null || !resume.has("extendedinformation"))) {
            return Http.error(400, "MYS-88", "Completa tu información adicional para postularte");
        }
        JsonObject body = req.jsonObject();
        // A new application has status 0, the one that the applications list labels as applied.
        JsonObject app = obj("jobappid", Integer.parseInt(store.nextId()), "jobid", num(job, "id"), "userid", user,
                "resumeid", req.param("resumeid", str(account, "resumeid")), "appdate", LocalDate.now().format(Store.DAY),
                "statusid", 0, "joborigin", req.param("joborigin", ""));
        if (body.has("killerQuestions")) app.add("killerquestions", body.get("killerQuestions"));
        store.applications.add(app);
        JsonArray similar = new JsonArray();
        jobs.similar(job, 5).forEach(j -> {
            JsonObject o = jobs.listItem(j);
            o.addProperty("datepublish", str(j, "datepublish").replace('/', '-'));
            // The message's reader takes the place as one line.
            o.addProperty("locationnamepretty", str(store.city(str(j, "cityid")), "name") + ", " + jobs.stateName(j));
            similar.add(o);
        });
        message(user, "Postulación enviada: " + str(job, "title"), "PostApply", obj("jobs", similar));
        return Http.ok(201, obj("jobappid", num(app, "jobappid")));
    }

    /** GET mys/v2_0/job_application/: the user's applications, newest first, countrows at a time after sinceid. */
    Res applications(Req req) {
        String user = store.user(req.param("token"));
        if (user == null) return Http.sunset();
        int since = req.intParam("sinceid", Integer.MAX_VALUE);
        List<JsonObject> list = store.applications.stream()
                .filter(a -> str(a, "userid").equals(user) && num(a, "jobappid") < since)
                .sorted(Comparator.comparingInt((JsonObject a) -> num(a, "jobappid")).reversed())
                .limit(req.intParam("countrows", 20)).collect(Collectors.toList());
        if (list.isEmpty()) return Http.error(404, "MYS-41", "No hay postulaciones");
        JsonArray apps = new JsonArray();
        for (JsonObject a : list) {
            JsonObject j = store.jobs.get(num(a, "jobid"));
            apps.add(obj("jobappid", num(a, "jobappid"), "jobid", num(j, "id"), "jobtitle", str(j, "title"), "appdate", Jobs.stamp(str(a, "appdate")),
                    "statename", jobs.stateName(j), "showsalary", bool(j, "showsalary"), "confidentialjob", bool(j, "confidential"),
                    "isverified", bool(jobs.tags(j), "isverified"), "companyname", jobs.company(j), "idrecruiter", str(j, "companyid"),
                    "salaryfrom", num(j, "salaryfrom"), "salaryto", num(j, "salaryto"), "statusid", num(a, "statusid")));
        }
        return Http.ok(200, obj("job_apps", apps));
    }

    // ---- favorites ----

    /** mys/v3/accounts/{userId}/favorites_jobs/: POST adds (409 on a repeat), GET lists or checks one (header jobid), DELETE removes. */
    Res favorites(Req req, String userId) {
        String user = store.user(req.param("token"));
        if (user == null || !user.equals(userId)) return Http.sunset();
        LinkedHashMap<Integer, String> favs = store.favorites.computeIfAbsent(user, k -> new LinkedHashMap<>());
        switch (req.method) {
            case "POST": {
                JsonObject job = jobs.job(str(req.jsonObject(), "jobid"));
                if (job == null) return Http.error(404, "404-2", "La vacante no existe o ya no está disponible");
                if (favs.containsKey(num(job, "id"))) return Http.error(409, "409-0", "La vacante ya está en tus favoritos");
                favs.put(num(job, "id"), LocalDate.now().format(Store.DAY));
                return favoriteResult(201, List.of(), true, 0);
            }
            case "DELETE": {
                JsonElement ids = req.jsonObject().get("favjobid");
                int removed = 0;
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) removed += favs.remove(Integer.parseInt(id.getAsString().trim())) != null ? 1 : 0;
                }
                return removed == 0 ? Http.error(404, "MYS-41", "La vacante no está en tus favoritos") : favoriteResult(200, List.of(), true, 0);
            }
            default: {
                String jobId = req.headers.getFirst("jobid");
                if (jobId != null) {
                    JsonObject job = jobs.job(jobId);
                    return job != null && favs.containsKey(num(job, "id")) ? favoriteResult(200, List.of(job), true, 0)
                            : Http.error(404, "MYS-41", "La vacante no está en tus favoritos");
                }
                int size = Math.max(1, req.intParam("pagesize", 20));
                int page = Math.max(1, req.intParam("pagenumber", 1));
                List<JsonObject> all = new ArrayList<>();
                favs.keySet().forEach(id -> all.add(0, store.jobs.get(id)));
                if (all.isEmpty()) return Http.error(404, "404-1", "No tienes vacantes favoritas");
                List<JsonObject> slice = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
                boolean last = page * size >= all.size();
                return favoriteResult(200, slice, last, last ? 0 : page + 1);
            }
        }
    }

    private Res favoriteResult(int status, List<JsonObject> items, boolean last, int next) {
        JsonArray a = new JsonArray();
        items.forEach(j -> {
            JsonObject o = jobs.listItem(j);
            o.addProperty("datepublish", Jobs.published(j));
            a.add(obj("active", true, "json_content", o));
        });
        JsonObject list = obj("is_lastpage", last, "next_page", next);
        list.add("items", a);
        JsonObject o = obj("errors", null, "code", "", "description", "");
        o.add("favorite_jobs", list);
        return Http.json(status, o);
    }

    // ---- resume ----

    /**
     * mys/v3_0/resume/[{id}] and mys/v2_0/candidate_data/{id}: GET the resume (with modulessolicited,
     * that section in the older screens' form); POST without an id
     * creates one; POST with updater changes the fields it names; op_type/status change the
     * resume's visibility or store its extended information.
     */
    Res resume(Req req, String id) {
        String user = store.user(req.param("token"));
        if (user == null) return Http.sunset();
        JsonObject account = store.accounts.get(user);
        if (id == null || id.isEmpty()) {
            if (!"POST".equals(req.method)) return Http.error(405, "405-0", "Método no permitido");
            JsonObject existing = store.resumeOf(user);
            if (existing != null) return resumeResult(200, existing, new JsonArray(), user);
            int rid = Integer.parseInt(store.nextId());
            JsonObject r = Resumes.blank(store, rid, account);
            store.resumes.put(rid, r);
            account.addProperty("resumeid", rid);
            return resumeResult(201, r, new JsonArray(), user);
        }
        JsonObject r = store.resumes.get(parse(id));
        if (r == null || !str(r, "loginid").equals(user)) return Http.error(404, "MYS-40", "El CV no existe");
        String module = req.param("modulessolicited", "");
        if ("GET".equals(req.method)) return resumeResult(200, module.isEmpty() ? r : Resumes.older(store, r, module), new JsonArray(), user);
        String op = req.param("op_type", "");
        String updater = req.param("updater", "");
        if ("extended_information".equals(op)) {
            try {
                r.add("extendedinformation", JsonParser.parseString(updater));
            } catch (RuntimeException e) {
                return Http.error(400, "400-0", "El updater no es válido");
            }
            return resumeResult(200, r, new JsonArray(), user);
        }
        String status = req.param("status", op.matches("\\d+") ? op : "activate_resume".equals(op) ? "1" : "deactivate_resume".equals(op) ? "0" : "");
        if (!status.isEmpty()) {
            r.addProperty("isactive", !"0".equals(status) && !"3".equals(status));
            r.addProperty("confidential", "2".equals(status));
            return resumeResult(200, r, new JsonArray(), user);
        }
        if (req.param("name") != null) {
            r.getAsJsonObject("personalinformation").addProperty("name", (req.param("name") + " " + req.param("first_last_name", "")).trim());
            Resumes.complete(r);
            return resumeResult(200, r, new JsonArray(), user);
        }
        if (updater.trim().startsWith("{") && Resumes.personal(store, r, updater)) return resumeResult(200, r, new JsonArray(), user);
        JsonArray report = Resumes.apply(store, r, updater);
        if (report == null) return Http.error(400, "400-0", "El updater no es válido");
        return resumeResult(200, r, report, user);
    }

    Res resumeResult(int status, JsonObject resume, JsonArray report, String user) {
        JsonObject response = new JsonObject();
        response.add("resume", resume);
        response.add("updater", report);
        response.addProperty("resumeid", num(resume, "resumeid"));
        response.add("user_data", userData(user));
        response.add("user_profile", session(user, "").get("user_profile"));
        return Http.ok(status, response);
    }

    JsonObject userData(String user) {
        JsonObject a = store.accounts.get(user);
        JsonObject r = store.resumeOf(user);
        return obj("resumeid", num(a, "resumeid"), "userid", user, "profileid", num(a, "resumeid"),
                "photourl", r == null ? "" : str(r.getAsJsonObject("photo"), "url"));
    }

    // ---- account ----

    /**
     * POST mys/v1_0/account/ (email, password, name, legal_ok): a new, unconfirmed account signed
     * in at once, with its activation token "mailed"; 409 "MYS-20" for an e-mail already used.
     */
    Res createAccount(Req req) {
        String email = req.param("email", "").trim();
        String password = req.param("password", "");
        String name = req.param("name", "").trim();
        if (name.isEmpty() || !"true".equals(req.param("legal_ok"))) return Http.error(400, "MYS-23", "Faltan datos obligatorios");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Http.error(400, "MYS-21", "El correo no es válido");
        if (!password.matches("(?=.*\\d)(?=.*[a-zA-Z]).{6,}")) return Http.error(400, "MYS-22", "La contraseña no es válida");
        if (store.accountByEmail(email) != null) return Http.error(409, "MYS-20", "El correo ya está registrado");
        String user = store.nextId();
        int space = name.indexOf(' ');
        store.accounts.put(user, obj("userid", user, "email", email, "password", password, "first", space < 0 ? name : name.substring(0, space),
                "last", space < 0 ? "" : name.substring(space + 1), "verified", false, "resumeid", 0, "age", 0, "educationlevel", "0"));
        String token = UUID.randomUUID().toString();
        store.activationTokens.put(token, user);
        store.codes.put("token:" + email.toLowerCase(), token);
        return Http.ok(201, session(user, store.newToken(user)));
    }

    /**
     * POST mys/v1_0/account/{userId}: the updater's fields ({field, value} items or one object) are stored on the account;
     * new_email1 and new_password1 replace its e-mail and password, the latter only with the right current_password;
     * answers with the account's session.
     */
    Res updateAccount(Req req, String userId) {
        String user = store.user(req.param("token"));
        if (user == null || !user.equals(userId)) return Http.sunset();
        JsonObject account = store.accounts.get(user);
        try {
            JsonElement u = JsonParser.parseString(req.param("updater", ""));
            if (u.isJsonArray()) {
                u.getAsJsonArray().forEach(i -> account.addProperty(str(i.getAsJsonObject(), "field"), str(i.getAsJsonObject(), "value")));
            } else {
                JsonObject given = u.getAsJsonObject();
                if (given.has("current_password") && !str(given, "current_password").equals(str(account, "password"))) {
                    return Http.error(401, "MYS-17", "Invalid authentication credentials");
                }
                given.entrySet().forEach(e -> account.add(e.getKey(), e.getValue()));
                if (given.has("new_password1")) account.addProperty("password", str(given, "new_password1"));
                if (given.has("new_email1")) account.addProperty("email", str(given, "new_email1"));
            }
        } catch (RuntimeException e) {
            return Http.error(400, "400-0", "El updater no es válido");
        }
        if (bool(account, "legal_ok")) account.addProperty("termsandconditions", true);
        // The account as it now stands, under the same token: the older screens keep its e-mail and name from it.
        return Http.ok(200, session(user, req.param("token")));
    }

    /**
     * POST mys/v1_0/account_token/{x}: with updater token_type reset_password or new_account, x is
     * an e-mail or user id and a token is "mailed"; without, x is an activation token, which
     * confirms the account and answers with its session.
     */
    Res accountToken(Req req, String x) {
        String updater = req.param("updater", "");
        if (!updater.isEmpty()) {
            JsonObject account = store.accounts.containsKey(x) ? store.accounts.get(x) : store.accountByEmail(x);
            if (account == null) return Http.error(404, "MYS-40", "No encontramos una cuenta con ese dato");
            String token = UUID.randomUUID().toString();
            store.activationTokens.put(token, str(account, "userid"));
            store.codes.put("token:" + str(account, "email").toLowerCase(), token);
            return Http.json(201, obj("errors", null, "code", "", "description", ""));
        }
        String user = store.activationTokens.remove(x);
        if (user == null) return Http.error(404, "MYS-40", "La liga ya no es válida");
        store.accounts.get(user).addProperty("verified", true);
        return Http.ok(200, session(user, store.newToken(user)));
    }

    /** The account block that account_token and device_registration answer with. */
    JsonObject session(String user, String token) {
        JsonObject a = store.accounts.get(user);
        JsonObject r = store.resumeOf(user);
        JsonObject o = new JsonObject();
        o.add("authentication_token", obj("token", token, "age", 0, "idletime", 3600, "url", ""));
        o.add("user_profile", obj("name", (str(a, "first") + " " + str(a, "last")).trim(), "userid", user, "email", str(a, "email"),
                "newaccounttoken", !bool(a, "verified"), "validemail", bool(a, "verified"), "receiveemail", true, "enabledlogin", true,
                "termsandconditions", !termsPending(user), "emailupdatetoken", false, "isvolunteer", false, "type", "candidate", "validlogin", true));
        o.add("user_data", obj("resumeid", num(a, "resumeid"), "profileid", num(a, "resumeid"), "userid", user, "age", num(a, "age"),
                "birthdate", r == null ? "" : str(r.getAsJsonObject("personalinformation"), "birthdate"), "boardids", "1",
                "educationlevel", str(a, "educationlevel"), "experiencesubareaid", "0", "gender", "0", "photourl", "", "state", ""));
        return o;
    }

    /** Whether the account has not accepted the terms in force (termsandconditions false until a legal_ok update). */
    boolean termsPending(String user) {
        return "false".equals(str(store.accounts.get(user), "termsandconditions"));
    }

    /** The answer to a call that needs accepted terms, for an account that has not accepted them. */
    static Res termsNotAccepted() {
        return Http.error(403, "MYS-50", "Para continuar, acepta los términos y condiciones y el aviso de privacidad");
    }

    /** POST webhook/v1_1/isnewaccount: an account is new until it has a resume. */
    Res isNewAccount(Req req) {
        JsonObject a = store.accounts.get(str(req.jsonObject(), "identity_id"));
        if (a == null) return Http.error(404, "MYS-40", "La cuenta no existe");
        return Http.json(200, obj("is_new", num(a, "resumeid") == 0));
    }

    // ---- saved searches ----

    /** mys/v2_0/job_seeker_agent/[{id}]: GET lists, POST creates (or with an id changes), DELETE removes. */
    Res savedSearches(Req req, String id) {
        String user = store.user(req.param("token"));
        if (user == null) return Http.sunset();
        if ("GET".equals(req.method) && termsPending(user)) return termsNotAccepted();
        List<JsonObject> list = store.savedSearches.computeIfAbsent(user, k -> new ArrayList<>());
        JsonObject found = list.stream().filter(s -> str(s, "id").equals(id)).findFirst().orElse(null);
        if (id != null && !id.isEmpty() && found == null) return Http.error(404, "MYS-41", "La búsqueda no existe");
        switch (req.method) {
            case "GET":
                return Http.ok(200, obj("agents", aged(list), "jobseeker_agents", list));
            case "DELETE":
                list.remove(found);
                return Http.ok(200, obj("agents", aged(list), "jobseeker_agents", list));
            default:
                JsonObject content;
                try {
                    JsonElement e = req.json();
                    content = e != null ? e.getAsJsonObject() : JsonParser.parseString(req.param("content", req.param("updater", ""))).getAsJsonObject();
                } catch (RuntimeException e) {
                    return Http.error(400, "400-0", "La búsqueda no es válida");
                }
                JsonObject s = found != null ? found : obj("id", store.nextId(), "date", LocalDate.now().format(Store.DAY), "boardid", "1");
                content.entrySet().forEach(e -> s.add(e.getKey(), e.getValue()));
                describe(s);
                if (found == null) {
                    list.add(s);
                    List<JsonObject> hits = jobs.found(s);
                    if (!hits.isEmpty()) message(user, "Vacantes para tu búsqueda: " + str(s, "searchstring"), "match_v001",
                            obj("jobs", Http.array(hits.stream().map(jobs::matchItem).collect(Collectors.toList()))));
                }
                return Http.ok(found == null ? 201 : 200, obj("jobseeker_agent", s));
        }
    }

    /** The saved searches as the newer list reads them: "date" is how long ago each was saved, shown after "Hace". */
    private static List<JsonObject> aged(List<JsonObject> list) {
        return list.stream().map(s -> {
            JsonObject o = s.deepCopy();
            long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(str(s, "date"), Store.DAY), LocalDate.now());
            o.addProperty("date", days == 0 ? "unos momentos" : days == 1 ? "1 día" : days + " días");
            return o;
        }).collect(Collectors.toList());
    }

    /** Fills the names a saved search shows from its ids. */
    private void describe(JsonObject s) {
        String place = store.place(str(s, "tlalocid"), str(s, "locationid"));
        JsonObject city = store.city(place);
        JsonObject state = city != null ? store.data.getAsJsonArray("states").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(st -> st.getAsJsonArray("cities").contains(city)).findFirst().orElse(null) : store.state(place);
        s.addProperty("cityname", city == null ? "" : str(city, "name"));
        s.addProperty("statename", state == null ? "" : str(state, "name"));
        s.addProperty("stateid", state == null ? "" : str(state, "id"));
        s.addProperty("countryid", "1");
        s.addProperty("countryname", "México");
        s.addProperty("zonename", "");
        s.addProperty("granularity", city != null ? "3" : state != null ? "2" : "1");
        // A place outside this catalog is named as the app's Locations catalog names it (country, state, city).
        for (JsonElement e : place.isEmpty() ? store.data.getAsJsonArray("locations") : new JsonArray()) {
            if (!e.getAsJsonArray().get(0).getAsString().equals(str(s, "locationid"))) continue;
            s.addProperty("countryname", e.getAsJsonArray().get(1).getAsString());
            s.addProperty("statename", e.getAsJsonArray().get(2).getAsString());
            s.addProperty("cityname", e.getAsJsonArray().get(3).getAsString());
        }
        String[] sub = store.subcategory(str(s, "subcategoryid"));
        s.addProperty("subcategoryname", sub == null ? "" : sub[2]);
        s.addProperty("categoryname", store.description("categories", str(s, "categoryid")));
        s.addProperty("url", "empleos?q=" + str(s, "searchstring").replace(' ', '+') + (state == null ? "" : "&loc=" + str(state, "id")));
        for (String k : new String[] {"searchstring", "locationid", "tlalocid", "minsalary", "maxsalary"}) {
            if (!s.has(k)) s.addProperty(k, "");
        }
        s.addProperty("categoryid", num(s, "categoryid"));
        s.addProperty("subcategoryid", num(s, "subcategoryid"));
    }

    /** notifications-api prod/person: POST stores a job alert, GET ?id= reads it, DELETE ?delete= removes it. */
    Res person(Req req) {
        switch (req.method) {
            case "POST": {
                JsonObject a = req.jsonObject();
                if (str(a, "loginid").isEmpty()) return Http.json(400, obj("message", "loginid is required"));
                store.alerts.put(str(a, "loginid"), obj("loginid", str(a, "loginid"), "locationid", str(a, "locationid"),
                        "keyword", str(a, "keyword"), "salary", str(a, "salary"), "createdate", LocalDateTime.now().toString()));
                return Http.json(200, obj("message", "saved"));
            }
            case "DELETE":
                return store.alerts.remove(req.param("delete", "")) != null ? Http.json(200, obj("message", "deleted"))
                        : Http.json(404, obj("message", "not found"));
            default: {
                JsonObject a = store.alerts.get(req.param("id", ""));
                if (a == null) return Http.json(200, new JsonObject());
                JsonObject item = new JsonObject();
                item.add("loginid", obj("S", str(a, "loginid")));
                item.add("locationid", obj("N", str(a, "locationid")));
                item.add("createdate", obj("S", str(a, "createdate")));
                item.add("keyword", obj("S", str(a, "keyword")));
                if (!str(a, "salary").isEmpty()) item.add("salary", obj("S", str(a, "salary")));
                JsonObject o = new JsonObject();
                o.add("Item", item);
                return Http.json(200, o);
            }
        }
    }

    // ---- recruiter views ----

    /** GET mys/v1_0/account/{userId}/recruiter_views/: who saw the CV, newest first, after sinceid (none at all: MYS-40; none after sinceid: MYS-41). */
    Res recruiterViews(Req req, String userId) {
        String user = store.user(req.param("token"));
        if (user == null || !user.equals(userId)) return Http.sunset();
        if (termsPending(user)) return termsNotAccepted();
        int since = req.intParam("sinceid", Integer.MAX_VALUE);
        List<JsonObject> list = store.views.stream().filter(v -> str(v, "userid").equals(user) && num(v, "viewid") < since)
                .sorted(Comparator.comparingInt((JsonObject v) -> num(v, "viewid")).reversed())
                .limit(req.intParam("countrows", 20)).collect(Collectors.toList());
        if (list.isEmpty()) return Http.error(404, req.param("sinceid", "").isEmpty() ? "MYS-40" : "MYS-41", "Ninguna empresa ha visto tu CV");
        JsonArray a = new JsonArray();
        String title = str(store.resumeOf(user), "resumetitle");
        list.forEach(v -> a.add(obj("viewid", str(v, "viewid"), "viewdate", str(v, "viewdate"), "resumetitle", title,
                "companyname", str(store.companies.get(str(v, "companyid")), "name"), "recruiterid", str(v, "companyid"))));
        return Http.ok(200, obj("recruiter_views", a));
    }

    // ---- messages ----

    /** A message whose content is the JSON its detail screen reads ({"jobs": [...]}). */
    void message(String user, String title, String type, JsonObject content) {
        store.messages.add(obj("id_mongo", UUID.randomUUID().toString().replace("-", "").substring(0, 24), "to", user, "title", title,
                "date", LocalDateTime.now().format(Store.MESSAGE_TIME), "isnew", true, "type", type, "format", "json", "fromName", "Equipo de empleo",
                "priority", 0, "content", Http.GSON.toJson(content), "html", ""));
    }

    /**
     * sum/v3_0/message/[{id}]: GET lists (top, sinceid, pageronly) or opens one (and marks it
     * read); DELETE removes the ids in the body. The older sum/v2_0 takes the ids in the form's
     * "messages", answers a delete with 202 and no messages with 404 "SUM-39".
     */
    Res messages(Req req, String id, boolean v2) {
        String user = store.user(req.param("token"));
        if (user == null) return Http.sunset();
        List<JsonObject> mine = store.messages.stream().filter(m -> str(m, "to").equals(user)).collect(Collectors.toList());
        if (id != null && !id.isEmpty()) {
            JsonObject m = mine.stream().filter(x -> str(x, "id_mongo").equals(id)).findFirst().orElse(null);
            if (m == null) return Http.error(404, v2 ? "SUM-310" : "SUM-40", "El mensaje no existe");
            m.addProperty("isnew", false);
            return Http.ok(200, obj("message", m));
        }
        if ("DELETE".equals(req.method)) {
            JsonElement ids = req.json();
            try {
                if (v2) ids = JsonParser.parseString(req.param("messages", ""));
            } catch (RuntimeException e) {
                ids = null;
            }
            if (ids == null || !ids.isJsonArray()) return Http.error(400, "400-0", "Faltan los mensajes a borrar");
            List<String> gone = ids.getAsJsonArray().asList().stream().map(JsonElement::getAsString).collect(Collectors.toList());
            store.messages.removeIf(m -> str(m, "to").equals(user) && gone.contains(str(m, "id_mongo")));
            mine.removeIf(m -> gone.contains(str(m, "id_mongo")));
            if (v2) return Http.ok(202, obj("messages", gone));
        }
        if (v2 && mine.isEmpty()) return Http.error(404, "SUM-39", "No tienes mensajes");
        int top = "true".equals(req.param("pageronly")) ? 0 : req.intParam("top", 20);
        java.util.Collections.reverse(mine);
        int start = 0;
        for (int i = 0; i < mine.size(); i++) if (str(mine.get(i), "id_mongo").equals(req.param("sinceid"))) start = i + 1;
        List<JsonObject> page = mine.subList(Math.min(start, mine.size()), Math.min(mine.size(), start + top));
        JsonArray list = new JsonArray();
        page.forEach(m -> {
            JsonObject c = m.deepCopy();
            c.remove("content");
            c.remove("html");
            list.add(c);
        });
        JsonObject r = new JsonObject();
        r.add("messages", list);
        r.addProperty("messages_badge", mine.stream().filter(m -> bool(m, "isnew")).count());
        r.addProperty("next_message", start + top < mine.size());
        return Http.ok(200, r);
    }

    /**
     * sum/v2_0/conversation/[{id}]: GET lists the user's chats, newest first (top, sinceid), with
     * the unread count in response.pager (JSONP with callback), or opens one (its top newest
     * messages, or those before sinceid; the recruiter's become read); POST (to, toname, updater
     * {"message"}) writes to the recruiter "to"; DELETE removes the form's "messages" ids (202).
     */
    Res conversations(Req req, String id) {
        String user = store.user(req.param("token"));
        if (user == null) return Http.sunset();
        List<JsonObject> mine = store.conversations.stream().filter(c -> str(c, "candidate").equals(user))
                .sorted((a, b) -> ChatServer.last(b).compareTo(ChatServer.last(a))).collect(Collectors.toList());
        int top = Math.max(1, req.intParam("top", 20));
        if ("DELETE".equals(req.method)) {
            List<JsonObject> gone = new ArrayList<>();
            try {
                JsonParser.parseString(req.param("messages", "")).getAsJsonArray()
                        .forEach(x -> gone.add(mine.stream().filter(c -> str(c, "conversationid").equals(x.getAsString())).findFirst().orElse(null)));
            } catch (RuntimeException e) {
                return Http.error(400, "400-0", "Faltan las conversaciones a borrar");
            }
            if (gone.isEmpty() || gone.contains(null)) return Http.error(404, "SUM-312", "La conversación no existe");
            store.conversations.removeAll(gone);
            return Http.ok(202, obj("conversations", gone.stream().map(c -> str(c, "conversationid")).collect(Collectors.toList())));
        }
        if ("POST".equals(req.method)) {
            String text;
            try {
                text = str(JsonParser.parseString(req.param("updater", "")).getAsJsonObject(), "message").trim();
            } catch (RuntimeException e) {
                text = "";
            }
            if (text.isEmpty()) return Http.error(400, "400-0", "El mensaje está vacío");
            String to = req.param("to", "");
            JsonObject c = mine.stream().filter(x -> str(x, "recruiter").equals(to)).findFirst().orElse(null);
            if (c == null) {
                if (!store.companies.containsKey(to)) return Http.error(404, "SUM-312", "La conversación no existe");
                JsonObject r = store.resumeOf(user);
                c = obj("conversationid", "c-" + (r == null ? user : str(r, "resumeid")) + "-" + to, "candidate", user, "recruiter", to,
                        "recruitername", req.param("toname", ""), "resumeid", r == null ? "" : str(r, "resumeid"), "tags", "", "messages", List.of());
                store.conversations.add(c);
            }
            LocalDateTime now = LocalDateTime.now();
            c.getAsJsonArray("messages").add(obj("id", UUID.randomUUID().toString(), "from", user, "message", text,
                    "date", now.format(Store.MINUTE), "at", now.toString(), "read", false));
            return Http.ok(201, conversation(c, top, ""));
        }
        if (id != null && !id.isEmpty()) {
            JsonObject c = mine.stream().filter(x -> str(x, "conversationid").equals(id)).findFirst().orElse(null);
            if (c == null) return Http.error(404, "SUM-312", "La conversación no existe");
            c.getAsJsonArray("messages").forEach(m -> {
                if (!str(m.getAsJsonObject(), "from").equals(user)) m.getAsJsonObject().addProperty("read", true);
            });
            return Http.ok(200, conversation(c, top, req.param("sinceid", "")));
        }
        int start = 0;
        for (int i = 0; i < mine.size(); i++) if (str(mine.get(i), "conversationid").equals(req.param("sinceid"))) start = i + 1;
        if (mine.isEmpty() && req.param("top") != null) return Http.error(404, "SUM-311", "No tienes conversaciones");
        JsonArray items = new JsonArray();
        mine.subList(Math.min(start, mine.size()), Math.min(mine.size(), start + top)).forEach(c -> {
            JsonObject view = ChatServer.view(store, c, false);
            JsonArray m = c.getAsJsonArray("messages");
            view.addProperty("datelastmessage", m.isEmpty() ? "" : olderDate(m.get(m.size() - 1).getAsJsonObject()));
            items.add(view);
        });
        JsonObject pager = obj("unread", mine.stream().mapToInt(store::unread).sum(), "next_conversation", start + top < mine.size(),
                "since_id", items.isEmpty() ? "" : str(items.get(items.size() - 1).getAsJsonObject(), "conversationid"));
        JsonObject list = obj("pager", pager);
        list.add("items", items);
        JsonObject response = obj("pager", pager);
        response.add("conversations", list);
        String callback = req.param("callback", "");
        if (callback.matches("[A-Za-z_$][\\w$.]*")) {
            return Http.text(200, callback + "(" + Http.GSON.toJson(obj("response", response, "errors", null)) + ")", "application/javascript; charset=utf-8");
        }
        return Http.ok(200, response);
    }

    /** One chat as the older screens read it: response.conversations.items[0], top messages (before sinceid), "type" the sender. */
    private JsonObject conversation(JsonObject c, int top, String sinceId) {
        JsonObject view = ChatServer.view(store, c, true);
        List<JsonElement> all = view.getAsJsonObject("messages").getAsJsonArray("items").asList();
        int end = all.size();
        for (int i = 0; i < all.size(); i++) if (str(all.get(i).getAsJsonObject(), "id").equals(sinceId)) end = i;
        JsonArray items = new JsonArray();
        all.subList(Math.max(0, end - top), end).forEach(m -> {
            m.getAsJsonObject().addProperty("type", str(m.getAsJsonObject(), "sender"));
            c.getAsJsonArray("messages").forEach(k -> {
                if (str(k.getAsJsonObject(), "id").equals(str(m.getAsJsonObject(), "id"))) m.getAsJsonObject().addProperty("date", olderDate(k.getAsJsonObject()));
            });
            items.add(m);
        });
        JsonObject messages = obj("pager", obj("next_message", end - top > 0, "since_id", items.isEmpty() ? "" : str(items.get(0).getAsJsonObject(), "id")));
        messages.add("items", items);
        view.add("messages", messages);
        JsonObject list = obj("pager", obj("next_conversation", false, "unread", store.unread(c)));
        list.add("items", Http.array(List.of(view)));
        return obj("conversations", list);
    }

    private static final DateTimeFormatter OLDER_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss 'GMT'");

    /** A chat message's time as the older screens read it (Tools.formatDateTime: "dd/MM/yyyy HH:mm:ss zz", here in GMT). */
    private static String olderDate(JsonObject message) {
        return LocalDateTime.parse(str(message, "at")).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(OLDER_DATE);
    }

    /** POST sum/v2_0/device_registration/: stores the device's push token for the user. */
    Res registerDevice(Req req) {
        String token = req.param("token", "");
        String user = store.user(token);
        if (user == null) return Http.sunset();
        JsonObject device = obj("device_type", req.param("device_type", "ANDROID"), "device_uniqueid", req.param("device_uniqueid", ""),
                "token", req.param("device_token", ""), "userid", user);
        store.devices.put(req.param("device_uniqueid", ""), device);
        JsonObject o = session(user, token);
        o.add("device_registration", device);
        return Http.ok(201, o);
    }

    /** POST sum/v2_0/open_notification/: records that a push was opened. */
    Res openNotification(Req req) {
        JsonObject b = req.jsonObject();
        if (str(b, "contentID").isEmpty()) return Http.error(400, "400-0", "Falta contentID");
        store.devices.computeIfAbsent(str(b, "deviceID"), k -> obj("device_uniqueid", k)).addProperty("opened", str(b, "contentID"));
        return Http.ok(200, obj("opened", str(b, "contentID")));
    }

    // ---- files ----

    /** ass/v1_0/document/{resumeId}: POST stores the body as the CV file (filename), GET returns it, DELETE removes it. */
    Res document(Req req, String id) {
        String user = store.user(req.param("token"));
        if (user == null) return Http.sunset();
        JsonObject r = store.resumes.get(parse(id));
        if (r == null || !str(r, "loginid").equals(user)) return Http.error(404, "MYS-40", "El CV no existe");
        JsonObject file = store.files.get(num(r, "resumeid"));
        switch (req.method) {
            case "GET":
                if (file == null) return Http.error(404, "ASS-4", "No hay archivo");
                return Http.ok(200, obj("fileinformation", obj("filestream", str(file, "filestream"), "name", str(file, "name"))));
            case "DELETE":
                if (file == null) return Http.error(404, "ASS-4", "No hay archivo");
                store.files.remove(num(r, "resumeid"));
                r.addProperty("profiledocument", "");
                return Http.ok(200, obj("resume", r));
            default:
                if (req.body.length == 0) return Http.error(400, "400-0", "El archivo está vacío");
                String name = req.param("filename", "cv.pdf");
                store.files.put(num(r, "resumeid"), obj("name", name, "filestream", Base64.getEncoder().encodeToString(req.body)));
                r.addProperty("profiledocument", name);
                return Http.ok(200, obj("resume", r));
        }
    }

    /** POST ass/v1_0/photo/: stores the body as the user's photo (action=delete removes it); GET ass/v1_0/photo/{user} serves it. */
    Res photo(Req req, String file) {
        if ("GET".equals(req.method)) {
            byte[] image = store.photos.get(file == null ? "" : file.replaceAll("\\.jpg$", ""));
            if (image == null) return Http.error(404, "ASS-4", "No hay foto");
            return new Res(200, image, "image/jpeg");
        }
        String user = store.user(req.param("token"));
        if (user == null) return Http.sunset();
        JsonObject r = store.resumeOf(user);
        if (r == null) return Http.error(404, "MYS-40", "El CV no existe");
        JsonObject photo = r.getAsJsonObject("photo");
        if ("delete".equals(req.param("action"))) {
            store.photos.remove(user);
            photo.addProperty("url", "");
            photo.addProperty("name", "");
        } else {
            if (req.body.length == 0) return Http.error(400, "400-0", "La foto está vacía");
            store.photos.put(user, req.body);
            String name = user + ".jpg";
            photo.addProperty("name", name);
            photo.addProperty("url", "http://" + req.headers.getFirst("Host") + "/ass/v1_0/photo/" + name + "?v=" + store.nextId());
        }
        return Http.ok(200, obj("user_data", userData(user)));
    }

    private static int parse(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
