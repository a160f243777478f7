// Stands in for all of the app's servers: one local HTTP server (plus the chat's socket.io server) that answers every host the app calls, the short-link service of deep links (l/…) among them.
package mx.com.caldalor.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import mx.com.caldalor.stubserver.Http.Req;
import mx.com.caldalor.stubserver.Http.Res;

/**
 * Start with {@link #start(int)} (0 = any free port) or {@code main(port)}. The app reaches it
 * through its server setting; paths keep the prefixes the app uses (jobs/v1_1/job/,
 * mys/v3_0/resume/, kratos/self-service/…), so one server answers every host.
 */
public final class LocalServer {
    private final HttpServer http;
    private final Store store;
    private final ChatServer chat;
    private final List<Route> routes = new ArrayList<>();

    private LocalServer(HttpServer http, Store store, ChatServer chat) {
        this.http = http;
        this.store = store;
        this.chat = chat;
        Jobs jobs = new Jobs(store);
        Candidate candidate = new Candidate(store, jobs);
        Catalogs catalogs = new Catalogs(store, jobs);
        Auth auth = new Auth(store, candidate);
        Companies companies = new Companies(store);

        route("GET", "jobs/v1_1/job/?", (r, m) -> jobs.search(r));
        route("GET", "jobs/v1_1/job/(\\w+)/?", (r, m) -> jobs.detail(r, m.group(1)));
        route("GET", "api-cronos/v3_0/job/(\\w+)/?", (r, m) -> jobs.similar(r, m.group(1)));
        route("GET", "api-cronos/v2_0/resume/(-?\\d+)/?", (r, m) -> jobs.recommendations(r, m.group(1)));
        route("POST", "api-cronos/v2_0/recommendation/(\\w+)/?", (r, m) -> jobs.recommendation(r, m.group(1)));
        route("POST", "api-affinity-badge/v2_0/getscore/?", (r, m) -> jobs.affinity(r));
        route("GET", "fraudulentjobs/v1_0/categories/?", (r, m) -> jobs.fraudCategories());
        route("POST", "fraudulentjobs/v1_0/(users/)?\\w+/reports/?", (r, m) -> jobs.fraudReport(r));

        route("POST", "mys/v2_0/job_application/?", (r, m) -> candidate.apply(r));
        route("GET", "mys/v2_0/job_application/?", (r, m) -> candidate.applications(r));
        route("*", "mys/v3/accounts/([^/]+)/favorites_jobs/?", (r, m) -> candidate.favorites(r, m.group(1)));
        route("*", "mys/v3_0/resume/?([^/]*)/?", (r, m) -> candidate.resume(r, m.group(1)));
        route("POST", "mys/v2_0/candidate_data/([^/]+)/?", (r, m) -> candidate.resume(r, m.group(1)));
        route("GET", "mys/v1_0/account/([^/]+)/recruiter_views/?", (r, m) -> candidate.recruiterViews(r, m.group(1)));
        route("POST", "mys/v1_0/account/?", (r, m) -> candidate.createAccount(r));
        route("POST", "mys/v1_0/account/([^/]+)/?", (r, m) -> candidate.updateAccount(r, m.group(1)));
        route("POST", "mys/v1_0/account_token/([^/]+)/?", (r, m) -> candidate.accountToken(r, m.group(1)));
        route("POST", "webhook/v1_1/isnewaccount/?", (r, m) -> candidate.isNewAccount(r));
        route("*", "mys/v2_0/job_seeker_agent/?([^/]*)/?", (r, m) -> candidate.savedSearches(r, m.group(1)));
        route("*", "prod/person/?", (r, m) -> candidate.person(r));
        route("*", "sum/v3_0/message/?([^/]*)/?", (r, m) -> candidate.messages(r, m.group(1), false));
        route("*", "sum/v2_0/message/?([^/]*)/?", (r, m) -> candidate.messages(r, m.group(1), true));
        route("*", "sum/v2_0/conversation/?([^/]*)/?", (r, m) -> candidate.conversations(r, m.group(1)));
        route("POST", "sum/v2_0/device_registration/?", (r, m) -> candidate.registerDevice(r));
        route("POST", "sum/v2_0/open_notification/?", (r, m) -> candidate.openNotification(r));
        route("*", "ass/v1_0/document/([^/]+)/?", (r, m) -> candidate.document(r, m.group(1)));
        route("*", "ass/v1_0/photo/?([^/]*)", (r, m) -> candidate.photo(r, m.group(1)));

        route("GET", "companyprofile/v1_0/companies/(\\w+)/?(ratings|reviews/summary|reviews)?/?", (r, m) -> companies.company(r, m.group(1), m.group(2)));
        route("GET", "blog/v1_0/posts/?", (r, m) -> catalogs.blog());
        // The short links that deep links carry: l/o-{jobId} leads to that job ad, l/a-{token} to the activation of a token once mailed (used or not: the activation judges it), l/s-{name} to the search empleos/{name}.
        route("GET", "l/([oas])-([\\w-]+)/?", (r, m) -> {
            String to = "o".equals(m.group(1))
                    ? (m.group(2).matches("\\d+") && store.jobs.containsKey(Integer.parseInt(m.group(2))) ? "https://www.jobboard.example/empleo/oferta/" + m.group(2) : null)
                    : "s".equals(m.group(1)) ? "https://www.jobboard.example/empleos/" + m.group(2)
                    : (store.codes.containsValue(m.group(2)) ? "https://www.jobboard.example/Cuenta/Activar/" + m.group(2) : null);
            return to == null ? Http.text(404, "not found", "text/plain") : Http.text(302, "", "text/plain").header("Location", to);
        });

        route("GET", "lookup/v1_0/postalcode/([^/]+)/?", (r, m) -> catalogs.postalCode(m.group(1)));
        route("GET", "lookup/v1_0/countrystate_equivalence/?", (r, m) -> catalogs.stateEquivalence(r));
        route("GET", "lookup/v1_0/(?:mp_)?country/?(\\d*)/state/?", (r, m) -> catalogs.lookup("states", m.group(1), ""));
        route("GET", "lookup/v1_0/(?:mp_)?country/?(\\d*)/state/(\\d+)/city/?", (r, m) -> catalogs.lookup("cities", m.group(1), m.group(2)));
        route("GET", "lookup/v1_0/mp_country/?(\\d*)/?", (r, m) -> catalogs.lookup("countries", m.group(1), ""));
        route("GET", "lookup/v1_0/mp_country_disability/?(\\d*)/disability/?", (r, m) -> catalogs.lookup("disabilities", m.group(1), ""));
        route("GET", "lookup/v1_0/mp_country_academiclevel/?(\\w*)/academiclevel/?", (r, m) -> catalogs.lookup("academic_levels", m.group(1), ""));
        route("GET", "lookup/v1_0/mp_country_school/?(\\w*)/school/?", (r, m) -> catalogs.lookup("schools", m.group(1), ""));
        route("GET", "lookup/v1_0/mp_country_career/?(\\w*)/career/?", (r, m) -> catalogs.lookup("careers", m.group(1), ""));
        route("GET", "lookup/v1_0/(category|subcategory|version/category|version/subcategory)/?", (r, m) -> catalogs.categories(m.group(1)));
        route("GET", "orus/v1_0/suggests/?", (r, m) -> catalogs.locationSuggest(r));
        route("GET", "tlaloc/?([^/]*)", (r, m) -> catalogs.tlaloc(r, m.group(1)));
        route("GET", "Suggest\\.aspx", (r, m) -> catalogs.keywords(r));
        route("GET", "roles/?", (r, m) -> catalogs.roles(r));
        route("GET", "suggestions/?", (r, m) -> catalogs.skills(r));
        route("GET", "universities/suggests/?", (r, m) -> catalogs.universities(r));
        route("GET", "categories/?", (r, m) -> catalogs.expertise(r));
        route("GET", "(?:prod/)?validate/?", (r, m) -> catalogs.validateEmail(r));
        route("GET", "legal-docs/v1/documents/([^/]+)/?", (r, m) -> catalogs.legal(m.group(1)));
        route("POST", "occ/improve-role-desc/?", (r, m) -> catalogs.improveRole(r));
        route("GET", "r/([^/]+)/?", (r, m) -> catalogs.survey(r, m.group(1)));
        route("GET", "sdk/v1/respondents/?", (r, m) -> catalogs.respondents(r));

        route("*", "aais/v1_0/authentication_token/?([^/]*)/?", (r, m) -> auth.legacyLogin(r, m.group(1)));
        route("GET", "kratos/self-service/(login|registration|verification)/api/?", (r, m) -> auth.newFlow(r, m.group(1)));
        route("GET", "kratos/self-service/(login|verification|registration)/flows/?", (r, m) -> auth.getFlow(r));
        route("POST", "kratos/self-service/login/?", (r, m) -> auth.login(r));
        route("POST", "kratos/self-service/registration/?", (r, m) -> auth.register(r));
        route("POST", "kratos/self-service/verification/?", (r, m) -> auth.verify(r));
        route("GET", "kratos/self-service/methods/oidc/callback/google/?", (r, m) -> auth.socialCallback(r));
        route("GET", "kratos/sessions/token-exchange/?", (r, m) -> auth.exchange(r));
        route("GET", "api/android/login/?", (r, m) -> auth.scrappyLogin(r));
        route("POST", "api/refresh/?", (r, m) -> auth.refresh(r));
        route("POST", "(graphql/?)?", (r, m) -> auth.graphql(r));
    }

    /** Starts the server on a port of this machine (0 = any free port), with the chat on another free port. */
    public static LocalServer start(int port) throws IOException {
        Store store = new Store();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        LocalServer server = new LocalServer(http, store, ChatServer.start(store));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The port of the chat's socket.io server (0 when the chat could not start). */
    public int chatPort() {
        return chat == null ? 0 : chat.port();
    }

    public void stop() {
        http.stop(0);
        if (chat != null) chat.stop();
    }

    /** The verification code last sent to an e-mail (what its owner would read in the mail). */
    public String verificationCode(String email) {
        synchronized (store) {
            return store.codes.get(email.toLowerCase());
        }
    }

    /** The activation or password token last sent to an e-mail by account_token. */
    public String accountToken(String email) {
        synchronized (store) {
            return store.codes.get("token:" + email.toLowerCase());
        }
    }

    /** Moves a user's application to a job on to a status, as the recruiter's side does (a new one has 0). */
    public void setApplicationStatus(String userId, int jobId, int statusId) {
        synchronized (store) {
            store.applications.stream().filter(a -> Http.str(a, "userid").equals(userId) && Http.num(a, "jobid") == jobId)
                    .forEach(a -> a.addProperty("statusid", statusId));
        }
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local server on http://127.0.0.1:" + server.port() + " (chat on port " + server.chatPort() + ")");
    }

    private interface Handler extends BiFunction<Req, Matcher, Res> {
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Res res;
        try (InputStream in = exchange.getRequestBody()) {
            Req req = new Req(exchange.getRequestMethod().toUpperCase(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), in.readAllBytes());
            res = dispatch(req);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Http.error(500, "500", "Error interno: " + e);
        }
        res.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.getResponseHeaders().set("Content-Type", res.type);
        exchange.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(res.body);
        }
    }

    private Res dispatch(Req req) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (route.method.equals("*") || route.method.equals(req.method)) {
                synchronized (store) {
                    return route.handler.apply(req, m);
                }
            }
        }
        return pathKnown ? Http.error(405, "405-0", "Método no permitido") : Http.error(404, "404-0", "No existe " + req.path);
    }
}
