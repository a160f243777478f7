// Stands in for sign-in: Ory Kratos's self-service login, registration and verification flows, the older screens' sign-in (aais/v1_0/authentication_token), the "scrappy" token bridge (api/android/login, api/refresh) and the GraphQL queries AuthData and Resume.
package mx.com.caldalor.stubserver;

import static mx.com.caldalor.stubserver.Http.bool;
import static mx.com.caldalor.stubserver.Http.num;
import static mx.com.caldalor.stubserver.Http.obj;
import static mx.com.caldalor.stubserver.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.UUID;
import mx.com.caldalor.stubserver.Http.Req;
import mx.com.caldalor.stubserver.Http.Res;

/**
 * Imitates the sign-in services over a shared Store. Flows are kept in store.flows by id, accounts
 * in store.accounts, session tokens in store.sessions, and verification codes in store.codes under
 * the lower-cased e-mail. Registration adds an unverified account, signs it in and opens a
 * verification flow, and verify() must then receive that flow's code; login and the exchange step
 * remove their flow once it yields a session. A social sign-in takes three calls: the oidc submit
 * puts a random state on the flow, the callback found by that state adds a return code and user
 * id, and the exchange found by the flow's exchange code and that return code gives the session.
 * The token bridge turns a session token into a legacy token plus a one-use refresh token, and
 * graphql answers only for the user of a known legacy token.
 */
final class Auth {
    static final int INVALID_CREDENTIALS = 4000006;
    static final int EMAIL_TAKEN = 4000007;
    static final int SOCIAL_EMAIL_TAKEN = 4000027;
    static final int CODE_SENT = 1080003;
    static final int CODE_INVALID = 4070006;
    static final int FLOW_EXPIRED = 4010001;

    private final Store store;
    private final Candidate candidate;
    private final SecureRandom random = new SecureRandom();

    Auth(Store store, Candidate candidate) {
        this.store = store;
        this.candidate = candidate;
    }

    // ---- flows ----

    /** GET kratos/self-service/{login|registration|verification}/api: a new flow and its form. */
    Res newFlow(Req req, String type) {
        JsonObject flow = obj("id", UUID.randomUUID().toString(), "type", type, "state", "choose_method",
                "exchange", "login".equals(type) || "registration".equals(type) ? UUID.randomUUID().toString() : "");
        store.flows.put(str(flow, "id"), flow);
        return Http.json(200, flowBody(req, flow, null));
    }

    /** GET kratos/self-service/{login|verification}/flows?id=: the flow as it stands. */
    Res getFlow(Req req) {
        JsonObject flow = store.flows.get(req.param("id", ""));
        if (flow == null) return Http.json(404, obj("error", obj("id", "self_service_flow_not_found", "code", 404, "message", "flow not found")));
        return Http.json(200, flowBody(req, flow, flow.has("message") ? flow.getAsJsonObject("message") : null));
    }

    /** POST kratos/self-service/login?flow=: the registered e-mail with its password signs in; anything else is refused. */
    Res login(Req req) {
        JsonObject flow = store.flows.get(req.param("flow", ""));
        if (flow == null || !"login".equals(str(flow, "type"))) return expired(req);
        JsonObject form = req.jsonObject();
        if ("oidc".equals(str(form, "method"))) return social(req, flow);
        JsonObject account = store.accountByEmail(str(form, "identifier"));
        if (account == null || !str(account, "password").equals(str(form, "password"))) {
            return Http.json(400, flowBody(req, flow, message(INVALID_CREDENTIALS, "The provided credentials are invalid, check for spelling mistakes in your password or username, email address, or phone number.", "error")));
        }
        store.flows.remove(str(flow, "id"));
        return Http.json(200, session(req, account));
    }

    /** POST kratos/self-service/registration?flow=: a new, unconfirmed account, and a verification code sent to it. */
    Res register(Req req) {
        JsonObject flow = store.flows.get(req.param("flow", ""));
        if (flow == null || !"registration".equals(str(flow, "type"))) return expired(req);
        JsonObject form = req.jsonObject();
        if ("oidc".equals(str(form, "method"))) return social(req, flow);
        String email = trait(form, "email").trim();
        String password = str(form, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.length() < 8) {
            return Http.json(400, flowBody(req, flow, message(4000001, "The form is not valid: e-mail or password.", "error")));
        }
        if (store.accountByEmail(email) != null) {
            return Http.json(400, flowBody(req, flow, message(EMAIL_TAKEN, "An account with the same identifier (email, phone, username, ...) exists already.", "error")));
        }
        String userId = store.nextId();
        JsonObject account = obj("userid", userId, "email", email, "password", password, "first", trait(form, "name.first"),
                "last", trait(form, "name.last"), "verified", false, "resumeid", 0, "age", 0, "educationlevel", "0");
        store.accounts.put(userId, account);
        store.flows.remove(str(flow, "id"));
        JsonObject verification = obj("id", UUID.randomUUID().toString(), "type", "verification", "state", "sent_email", "email", email);
        store.flows.put(str(verification, "id"), verification);
        sendCode(email);
        JsonObject body = session(req, account);
        body.add("continue_with", Http.array(List.of(obj("action", "show_verification_ui", "flow", obj("id", str(verification, "id"), "verifiable_address", email)))));
        return Http.json(200, body);
    }

    /**
     * POST kratos/self-service/verification?flow=: without a code it sends one to the e-mail; with
     * the code last sent the address is verified ("passed_challenge"); another code is refused.
     */
    Res verify(Req req) {
        JsonObject flow = store.flows.get(req.param("flow", ""));
        if (flow == null || !"verification".equals(str(flow, "type"))) {
            JsonObject fresh = obj("id", UUID.randomUUID().toString(), "type", "verification", "state", "choose_method");
            store.flows.put(str(fresh, "id"), fresh);
            JsonObject body = flowBody(req, fresh, message(FLOW_EXPIRED, "The verification flow expired, use the new one.", "error"));
            body.addProperty("use_flow_id", str(fresh, "id"));
            return Http.json(410, body);
        }
        JsonObject form = req.jsonObject();
        String email = str(form, "email").isEmpty() ? str(flow, "email") : str(form, "email");
        String code = str(form, "code").trim();
        if (code.isEmpty()) {
            if (store.accountByEmail(email) != null) sendCode(email);
            flow.addProperty("email", email);
            flow.addProperty("state", "sent_email");
            return Http.json(200, flowBody(req, flow, message(CODE_SENT, "An email containing a verification code has been sent to the email address you provided.", "info")));
        }
        JsonObject account = store.accountByEmail(email);
        if (account == null || !code.equals(store.codes.get(email.toLowerCase()))) {
            return Http.json(200, flowBody(req, flow, message(CODE_INVALID, "The verification code is invalid or has already been used. Please try again.", "error")));
        }
        store.codes.remove(email.toLowerCase());
        account.addProperty("verified", true);
        flow.addProperty("state", "passed_challenge");
        return Http.json(200, flowBody(req, flow, message(1080002, "You successfully verified your email address.", "success")));
    }

    /** A social sign-in answers 422 with the page to open, as Kratos does before the provider's page. */
    private Res social(Req req, JsonObject flow) {
        String state = UUID.randomUUID().toString();
        flow.addProperty("state", state);
        return Http.json(422, obj("error", obj("id", "browser_location_change_required", "code", 422),
                "redirect_browser_to", base(req) + "/kratos/self-service/methods/oidc/callback/google?state=" + state))
                .header("Set-Cookie", "ory_kratos_continuity=" + str(flow, "id") + "; Path=/; HttpOnly");
    }

    /**
     * GET kratos/self-service/methods/oidc/callback/google?state=&code=: the stand-in provider's
     * code is the e-mail it vouches for; a known or new e-mail gets a code to exchange, one
     * registered with a password is sent back to its flow with error 4000027.
     */
    Res socialCallback(Req req) {
        JsonObject flow = store.flows.values().stream().filter(f -> str(f, "state").equals(req.param("state", ""))).findFirst().orElse(null);
        String email = req.param("code", "").trim();
        if (flow == null || !email.contains("@")) return Http.text(400, "invalid state or code", "text/plain");
        JsonObject account = store.accountByEmail(email);
        if (account != null && !bool(account, "social")) {
            flow.add("message", message(SOCIAL_EMAIL_TAKEN, "An account with the same identifier exists already.", "error"));
            String to = base(req) + "/kratos/self-service/login?flow=" + str(flow, "id");
            return Http.text(303, "<a href=\"" + to + "\">See Other</a>", "text/html").header("Location", to);
        }
        if (account == null) {
            String userId = store.nextId();
            account = obj("userid", userId, "email", email, "password", UUID.randomUUID().toString(), "first", email.substring(0, email.indexOf('@')),
                    "last", "", "verified", true, "social", true, "resumeid", 0, "age", 0, "educationlevel", "0");
            store.accounts.put(userId, account);
        }
        String code = UUID.randomUUID().toString();
        flow.addProperty("returncode", code);
        flow.addProperty("userid", str(account, "userid"));
        String to = "https://www.careers.example/kratos/android/callback?code=" + code;
        return Http.text(303, "<a href=\"" + to + "\">See Other</a>", "text/html").header("Location", to);
    }

    /** GET kratos/sessions/token-exchange?init_code=&return_to_code=: the session of a finished social sign-in. */
    Res exchange(Req req) {
        JsonObject flow = store.flows.values().stream().filter(f -> str(f, "exchange").equals(req.param("init_code", ""))
                && str(f, "returncode").equals(req.param("return_to_code", ""))).findFirst().orElse(null);
        if (flow == null) return Http.json(404, obj("error", obj("id", "not_found", "code", 404)));
        store.flows.remove(str(flow, "id"));
        return Http.json(200, session(req, store.accounts.get(str(flow, "userid"))));
    }

    // ---- the token bridge ----

    /** GET api/android/login?st=: the legacy token of a Kratos session (403 "403-1" when the session is unknown). */
    Res scrappyLogin(Req req) {
        String user = store.sessions.get(req.param("st", ""));
        if (user == null) return Http.sunset();
        return Http.json(200, sessionToken(user));
    }

    /** POST api/refresh {refreshToken, oldLegacy}: new tokens for a known refresh token; the old legacy token stops working. */
    Res refresh(Req req) {
        JsonObject body = req.jsonObject();
        String user = store.refreshTokens.remove(str(body, "refreshToken"));
        if (user == null) return Http.json(401, obj("status", "unauthorized"));
        store.tokens.remove(str(body, "oldLegacy"));
        return Http.json(200, obj("status", "ok", "user", sessionToken(user)));
    }

    private JsonObject sessionToken(String user) {
        String refresh = UUID.randomUUID().toString();
        store.refreshTokens.put(refresh, user);
        return obj("user", user, "token", store.newToken(user), "idToken", UUID.randomUUID().toString(),
                "accessToken", UUID.randomUUID().toString(), "refreshToken", refresh);
    }

    // ---- the older screens' sign-in ----

    /**
     * POST aais/v1_0/authentication_token/ (userid = e-mail or user id, password; or fbtoken):
     * the account's session with a new token. The stand-in Facebook token is the e-mail it vouches
     * for; an e-mail with no account is "AAIS-1". GET …/{token}: the session of a known token.
     */
    Res legacyLogin(Req req, String token) {
        if ("GET".equals(req.method)) {
            String user = store.user(token);
            return user == null ? Http.sunset() : Http.ok(200, candidate.session(user, token));
        }
        String fb = req.param("fbtoken", "");
        String id = req.param("userid", "").trim();
        JsonObject account = !fb.isEmpty() ? store.accountByEmail(fb) : store.accounts.containsKey(id) ? store.accounts.get(id) : store.accountByEmail(id);
        if (!fb.isEmpty() && account == null) return Http.error(404, "AAIS-1", "No hay una cuenta asociada a este Facebook");
        if (fb.isEmpty() && (account == null || !str(account, "password").equals(req.param("password", "")))) {
            return Http.error(401, "MYS-17", "Invalid authentication credentials");
        }
        String user = str(account, "userid");
        return Http.ok(200, candidate.session(user, store.newToken(user)));
    }

    // ---- GraphQL ----

    /** POST / (GraphQL): the queries AuthData and Resume, answered for the user of the token and userid headers. */
    Res graphql(Req req) {
        JsonObject body = req.jsonObject();
        String query = str(body, "query");
        String op = str(body, "operationName");
        String user = store.user(req.param("token"));
        if (user == null || !user.equals(req.param("userid", user))) {
            return Http.json(200, obj("data", null, "errors", List.of(obj("message", "Unauthorized", "extensions", obj("code", "403-1")))));
        }
        JsonObject data = new JsonObject();
        if ("AuthData".equals(op) || query.contains("authData")) {
            JsonObject a = store.accounts.get(user);
            JsonObject profile = obj("name", (str(a, "first") + " " + str(a, "last")).trim(), "userId", user, "email", str(a, "email"),
                    "newAccountToken", !bool(a, "verified"), "validEmail", bool(a, "verified"), "receiveEmail", true, "enabledLogin", true,
                    "termsAndConditions", !"false".equals(str(a, "termsandconditions")));
            JsonObject userData = obj("resumeId", str(a, "resumeid"), "age", num(a, "age"), "educationLevel", str(a, "educationlevel"));
            data.add("authData", obj("userProfile", profile, "userData", userData));
        } else if ("Resume".equals(op) || query.contains("resume(")) {
            JsonElement idValue = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables").get("resumeId") : null;
            JsonObject r = idValue == null || !idValue.getAsString().matches("\\d+") ? null : store.resumes.get(Integer.parseInt(idValue.getAsString()));
            if (r == null || !str(r, "loginid").equals(user)) {
                data.add("resume", JsonNull.INSTANCE);
            } else {
                JsonObject pi = r.getAsJsonObject("personalinformation");
                JsonObject cs = r.getAsJsonObject("completedsections");
                JsonObject resume = obj("isCompleted", bool(r, "iscompleted"), "profileDocument", str(r, "profiledocument"));
                resume.add("completedSections", obj("education", bool(cs, "education"), "personalInformation", bool(cs, "personalinformation"),
                        "professionalExperience", bool(cs, "professionalexperience"), "professionalInterests", bool(cs, "professionalinterests")));
                resume.add("personalInformation", obj("birthDate", str(pi, "birthdate"), "city", str(pi, "city"), "countryId", str(pi, "countryid"), "stateId", str(pi, "stateid")));
                resume.add("photo", obj("name", str(r.getAsJsonObject("photo"), "name")));
                data.add("resume", resume);
            }
        } else {
            return Http.json(200, obj("data", null, "errors", List.of(obj("message", "Unknown operation " + op))));
        }
        return Http.json(200, obj("data", data));
    }

    // ---- helpers ----

    private void sendCode(String email) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.codes.put(email.toLowerCase(), code);
        // The code is only printed to standard output, where Kratos would mail it to the address.
        System.out.println("[local server] verification code for " + email + ": " + code);
    }

    private JsonObject session(Req req, JsonObject account) {
        String token = "ory_st_" + UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(token, str(account, "userid"));
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        boolean verified = bool(account, "verified");
        JsonObject identity = obj("id", str(account, "userid"), "created_at", now.toString(), "schema_id", "default",
                "schema_url", base(req) + "/kratos/schemas/default");
        identity.add("traits", obj("name", obj("first", str(account, "first"), "last", str(account, "last")), "email", str(account, "email")));
        identity.add("verifiable_addresses", Http.array(List.of(obj("id", UUID.randomUUID().toString(), "value", str(account, "email"),
                "verified", verified, "via", "email", "status", verified ? "completed" : "sent"))));
        // The session is only said to end in thirty days, and nothing here ends it, while Kratos
        // refuses a session token once it has expired.
        JsonObject session = obj("id", UUID.randomUUID().toString(), "active", true, "expires_at", now.plus(30, ChronoUnit.DAYS).toString(),
                "authenticated_at", now.toString(), "authenticator_assurance_level", "aal1");
        session.add("identity", identity);
        JsonObject o = obj("session_token", token, "redirect_browser_to", null);
        o.add("session", session);
        o.add("continue_with", new JsonArray());
        return o;
    }

    private Res expired(Req req) {
        // The fresh flow is always a login flow, even after a stale registration, where Kratos
        // hands back a new flow of the kind that was submitted.
        JsonObject fresh = obj("id", UUID.randomUUID().toString(), "type", "login", "state", "choose_method", "exchange", UUID.randomUUID().toString());
        store.flows.put(str(fresh, "id"), fresh);
        JsonObject body = flowBody(req, fresh, message(FLOW_EXPIRED, "The self-service flow expired, please start again.", "error"));
        body.addProperty("use_flow_id", str(fresh, "id"));
        return Http.json(410, body);
    }

    /** The flow as Kratos shows it: ids, times, state and the form (ui) of its type. */
    private JsonObject flowBody(Req req, JsonObject flow, JsonObject message) {
        String type = str(flow, "type");
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        JsonArray nodes = new JsonArray();
        nodes.add(node("default", "csrf_token", "hidden", "", false, null));
        switch (type) {
            case "login":
                nodes.add(node("default", "identifier", "text", "", true, "E-mail"));
                nodes.add(node("password", "password", "password", null, true, "Password"));
                nodes.add(node("password", "method", "submit", "password", false, "Sign in"));
                nodes.add(node("oidc", "provider", "submit", "google", false, "Sign in with google"));
                break;
            case "registration":
                nodes.add(node("password", "traits.email", "email", "", true, "E-Mail"));
                nodes.add(node("password", "password", "password", null, true, "Password"));
                nodes.add(node("password", "traits.name.first", "text", "", false, "First Name"));
                nodes.add(node("password", "traits.name.last", "text", "", false, "Last Name"));
                nodes.add(node("password", "method", "submit", "password", false, "Sign up"));
                nodes.add(node("oidc", "provider", "submit", "google", false, "Sign up with google"));
                break;
            default:
                if ("sent_email".equals(str(flow, "state")) || "passed_challenge".equals(str(flow, "state"))) {
                    nodes.add(node("code", "code", "text", "", true, "Verification code"));
                    nodes.add(node("code", "method", "submit", "code", false, "Submit"));
                    nodes.add(node("code", "email", "submit", str(flow, "email"), false, "Resend code"));
                } else {
                    nodes.add(node("code", "email", "email", "", true, "Email"));
                    nodes.add(node("code", "method", "submit", "code", false, "Submit"));
                }
        }
        JsonObject ui = obj("action", base(req) + "/kratos/self-service/" + type + "?flow=" + str(flow, "id"), "method", "POST");
        ui.add("nodes", nodes);
        ui.add("messages", message == null ? JsonNull.INSTANCE : Http.array(List.of(message)));
        // expires_at is set an hour past each response and is never checked, so a stored flow
        // stays usable until a call removes it; Kratos refuses a flow once its lifespan has
        // passed.
        JsonObject o = obj("id", str(flow, "id"), "type", "api", "expires_at", now.plus(1, ChronoUnit.HOURS).toString(), "issued_at", now.toString(),
                "request_url", base(req) + "/kratos/self-service/" + type + "/api", "refresh", false, "state", str(flow, "state"),
                "session_token_exchange_code", str(flow, "exchange"));
        o.add("ui", ui);
        return o;
    }

    private JsonObject node(String group, String name, String type, String value, boolean required, String label) {
        JsonObject attributes = obj("name", name, "type", type, "value", value, "required", required, "disabled", false, "node_type", "input");
        if ("password".equals(type)) attributes.addProperty("autocomplete", "current-password");
        JsonObject n = obj("type", "input", "group", group, "messages", List.of());
        n.add("attributes", attributes);
        n.add("meta", label == null ? new JsonObject() : obj("label", obj("id", 1070001, "text", label, "type", "info")));
        return n;
    }

    private static JsonObject message(int id, String text, String type) {
        return obj("id", id, "text", text, "type", type, "context", new JsonObject());
    }

    /** A form's values may come as flat dotted keys ("traits.email") or nested ("traits": {"email"}). */
    private static String trait(JsonObject form, String path) {
        if (form.has("traits." + path)) return str(form, "traits." + path);
        JsonElement e = form.get("traits");
        for (String part : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return "";
            e = e.getAsJsonObject().get(part);
        }
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String base(Req req) {
        return "http://" + req.headers.getFirst("Host");
    }
}
