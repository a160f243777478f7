/*
 * Every request goes to the favorites path of the signed-in user's login id with the session token
 * as a header, and runs on one thread that all instances share. Each public method builds its own
 * headers and body, then hands call an Outcome that turns the HTTP status into a callback method.
 * A status of 0 means the call itself failed. After the Outcome has run, onFinished is called on
 * the main thread.
 */
package mx.com.caldalor.job.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.com.caldalor.core.network.okhttp.NetworkClient;
import mx.com.caldalor.core.network.okhttp.RequestDto;
import mx.com.caldalor.core.network.okhttp.RequestDtoKt;
import mx.com.caldalor.helper.Tools;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The favorite job ads of the user signed in, on the favorites service
 * (mys/v3/accounts/{userId}/favorites_jobs/, the session token in the "token" header): asks
 * whether an ad is a favorite, adds it or removes it, off the main thread. The callback hears the
 * outcome on the main thread; an ad that already is a favorite (409) is reported as error "JAF".
 */
public class ApplyController {

    /**
     * Static and single-threaded, so favorite requests from every instance run one at a time, in
     * the order they are submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Any status other than 200 reads as "not a favorite". Only a failed call (code 0) is reported
     * as an error.
     */
    public void check(Context context, FavoriteCallback callback, String jobId) {
        Map<String, Object> headers = headers(context);
        // The ad id goes here as a header. add and remove send it in the JSON body instead.
        headers.put("jobid", jobId);
        call(context, "GET", headers, null, (code, body) -> {
            if (code == 0) report(callback, body);
            else callback.onStatusLoaded(jobId, code == HttpURLConnection.HTTP_OK);
        }, callback);
    }

    /**
     * Status 200 or 201 means added, and 409 becomes "JAF" with the description from the answer.
     * Every other status, including 0, goes through report.
     */
    public void add(Context context, FavoriteCallback callback, String jobId) {
        JsonObject body = new JsonObject();
        body.addProperty("jobid", jobId);
        call(context, "POST", headers(context), body.toString(), (code, answer) -> {
            if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED) callback.onAdded(jobId);
            else if (code == HttpURLConnection.HTTP_CONFLICT) callback.onError("JAF", error(answer)[1]);
            else report(callback, answer);
        }, callback);
    }

    public void remove(Context context, FavoriteCallback callback, String jobId) {
        JsonObject body = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(jobId);
        // The service takes a list of ids. Here it is always a list of one, for example
        // {"favjobid":["123"]}.
        body.add("favjobid", ids);
        call(context, "DELETE", headers(context), body.toString(), (code, answer) -> {
            // Any 2xx status counts as removed.
            if (code >= 200 && code < 300) callback.onRemoved(jobId);
            else report(callback, answer);
        }, callback);
    }

    /**
     * Receives the HTTP status (0 when the call threw) and the body text, and runs on the main
     * thread.
     */
    private interface Outcome {
        void on(int code, String body);
    }

    private static Map<String, Object> headers(Context context) {
        // Returned as a mutable map, so check can add its jobid header after this.
        Map<String, Object> headers = new TreeMap<>();
        headers.put("token", Tools.getUserToken(context));
        return headers;
    }

    private static void report(FavoriteCallback callback, String body) {
        String[] error = error(body);
        callback.onError(error[0], error[1]);
    }

    /** The code and description of the answer's first error ("", "" when it has none). */
    private static String[] error(String body) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            // The first entry of an "errors" array wins. Without such an array, the top-level
            // object is read instead. For example, {"errors":[{"code":"E1","description":"D"}]}
            // gives ["E1","D"], and {"code":"E2"} gives ["E2",""].
            JsonArray errors = json.has("errors") && json.get("errors").isJsonArray() ? json.getAsJsonArray("errors") : null;
            JsonObject first = errors != null && errors.size() > 0 ? errors.get(0).getAsJsonObject() : json;
            return new String[]{text(first, "code"), text(first, "description")};
        } catch (RuntimeException e) {
            // A body that is not a JSON object, or whose first error is not an object, yields two
            // empty strings.
            return new String[]{"", ""};
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing or JSON-null key reads as "".
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void call(Context context, String method, Map<String, Object> headers, String body, Outcome outcome, FavoriteCallback callback) {
        final RequestDto dto = new RequestDto(method, Collections.<String, Object>emptyMap(), body, null,
                String.format("mys/v3/accounts/%s/favorites_jobs/", Tools.getLoginId(context)), "", "", headers, null);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            int code;
            String answer = "";
            try (Response response = NetworkClient.Companion.instance().client()
                    .newCall(RequestDtoKt.getSignedRequest(dto, false)).execute()) {
                code = response.code();
                ResponseBody responseBody = response.body();
                if (responseBody != null) answer = responseBody.string();
            } catch (Exception e) {
                // Any failure to connect or read becomes status 0. Whatever was already read is
                // dropped.
                code = 0;
            }
            final int status = code;
            final String text = answer;
            // The outcome is delivered before onFinished, so the callback can rely on onFinished
            // coming last.
            main.post(() -> {
                outcome.on(status, text);
                callback.onFinished();
            });
        });
    }
}
