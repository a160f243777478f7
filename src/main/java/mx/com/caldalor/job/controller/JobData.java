/*
 * Wraps the raw JSON object of one ad and reads each field on demand, so nothing is checked when
 * the object is built. The readers fall back to defaults, so a missing or malformed field never
 * throws: "" for text, 0 for numbers, false for flags, and an empty list or null for the nested
 * parts. Builder makes the signed GET on a cached thread pool and parses the answer. On the main
 * thread it either launches the detail screen with the JobData or shows the error message and
 * closes the activity.
 */
package mx.com.caldalor.job.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.com.caldalor.R;
import mx.com.caldalor.core.model.jobad.JobBullets;
import mx.com.caldalor.core.model.jobad.Tags;
import mx.com.caldalor.core.network.okhttp.NetworkClient;
import mx.com.caldalor.core.network.okhttp.RequestDto;
import mx.com.caldalor.core.network.okhttp.RequestDtoKt;
import mx.com.caldalor.helper.DateHelperKt;
import mx.com.caldalor.helper.Tools;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A job ad as the older detail screen shows it, read from the job service's detail answer
 * (GET jobs/v1_1/job/{id}: response.job). {@link Builder} loads it and hands it to
 * {@link JobDetailActivity#launch}.
 */
public class JobData {

    /**
     * Indexed by the numeric workmode field: 0, 1 and 2.
     */
    private static final String[] WORK_MODES = {"En Oficina", "Home Office - Temporal", "Home Office - Permanente"};

    private final JsonObject job;

    JobData(JsonObject job) {
        this.job = job;
    }

    private String text(String key) {
        JsonElement e = job.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private int number(String key) {
        try {
            // The text is trimmed, so " 12 " gives 12. Text that is not an integer, such as "12.5"
            // or "", gives 0.
            return Integer.parseInt(text(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean flag(String key) {
        JsonElement e = job.get(key);
        // A JSON boolean is taken as it is. Otherwise only "true" in any case, or "1", counts as
        // true. A number 1 reads as "1" and is true, while "yes" is false.
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString()));
    }

    private JsonObject firstLocation() {
        JsonElement e = job.get("location");
        // Only the first location is used, and only when it is an object.
        if (e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0 && e.getAsJsonArray().get(0).isJsonObject())
            return e.getAsJsonArray().get(0).getAsJsonObject();
        // An empty object, so getCity and getState read "" instead of failing.
        return new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public int getId() {
        return number("id");
    }

    /** 1 plain, 2 premium, 3 featured. */
    public int getType() {
        return number("jobtype");
    }

    public String getTitle() {
        return text("title");
    }

    public String getCompanyName() {
        return text("companyname");
    }

    public String getContactName() {
        return text("contactname");
    }

    public String getEmail() {
        return text("contactemailaddress");
    }

    public String getPhone() {
        return text("contactphonenumber");
    }

    public String getContractType() {
        return text("contracttype");
    }

    /** Full or part time, when the contract type does not already say it. */
    public String getSchedule() {
        // The full-time flag wins when both flags are set.
        String schedule = flag("jobtypefulltime") ? "Tiempo completo" : flag("jobtypeparttime") ? "Medio tiempo" : "";
        // Avoids showing the same text twice. For example, contract type "Tiempo completo" with
        // the full-time flag gives "".
        return schedule.equals(getContractType()) ? "" : schedule;
    }

    public String getWorkMode() {
        int mode = number("workmode");
        // Values outside 0..2, such as 3 or -1, give "".
        return mode >= 0 && mode < WORK_MODES.length ? WORK_MODES[mode] : "";
    }

    public String getWorkplace() {
        return text("workplace");
    }

    public String getCity() {
        return text(firstLocation(), "cityname");
    }

    public String getState() {
        return text(firstLocation(), "statename");
    }

    public String getLocation() {
        return text("locationdescription");
    }

    public boolean isSalaryVisible() {
        return flag("showsalary");
    }

    public int getSalaryFrom() {
        return number("salaryfrom");
    }

    public int getSalaryTo() {
        return number("salaryto");
    }

    /** 0 monthly, 1 hourly, 2 weekly, 3 yearly. */
    public int getSalaryType() {
        int type = number("salarytime");
        // Values outside 0..3 fall back to 0 (monthly). For example, 5 reads as monthly.
        return type >= 0 && type <= 3 ? type : 0;
    }

    public boolean isFeatured() {
        return flag("featured");
    }

    public boolean isExternal() {
        return flag("isredirected");
    }

    public int getRedirected() {
        // The external flag as 1 or 0.
        return isExternal() ? 1 : 0;
    }

    public String getExternalUrl() {
        return text("urlexterno");
    }

    public String getAutoInclusionSource() {
        return text("autoinclusionsource");
    }

    public String getPublishDate() {
        String date = text("datepublish");
        try {
            // Read as the older lists read it (ParseHelper): yyyy-MM-dd hh:mm:ss, then as dd/MM/yyyy.
            return DateHelperKt.dateSERP(mx.com.caldalor.helper.Utils.formatDate(date, "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"), mx.com.caldalor.App.appContext);
        } catch (RuntimeException e) {
            // When the date cannot be parsed or formatted, the raw text is shown.
            return date;
        }
    }

    public String getLogoUrl() {
        return text("logourl");
    }

    /** The job's body (HTML), else its plain description. */
    public String getDescription() {
        String body = text("jobbody");
        // An empty or missing body falls back to the description.
        return body.isEmpty() ? text("description") : body;
    }

    public Tags getTags() {
        JsonElement e = job.get("tags");
        // Without a tags object there are no tags, and the method returns null instead of an empty
        // Tags.
        if (e == null || !e.isJsonObject()) return null;
        JsonObject tags = e.getAsJsonObject();
        // Verified only when isverified is present, not null and true.
        return new Tags(text(tags, "lessthan20"), tags.has("isverified") && !tags.get("isverified").isJsonNull() && tags.get("isverified").getAsBoolean());
    }

    /** The bullets, given either as an array or as a JSON string of one. */
    public List<JobBullets> getBullets() {
        JsonElement e = job.get("bullets");
        if (e != null && e.isJsonPrimitive()) {
            try {
                // A string value is parsed as JSON. For example, "[{\"description\":\"A\"}]"
                // yields one bullet, "A".
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ex) {
                // A string that is not valid JSON is treated as having no bullets.
                e = null;
            }
        }
        if (e == null || !e.isJsonArray()) return Collections.emptyList();
        List<JobBullets> bullets = new ArrayList<>();
        for (JsonElement b : e.getAsJsonArray())
            if (b.isJsonObject()) bullets.add(new JobBullets(text(b.getAsJsonObject(), "description")));
        return bullets;
    }

    /**
     * Loads a job ad from the job service off the main thread (signed, with the user's id) and
     * shows it on the activity; a job the service does not give ends the screen with its message.
     */
    public static class Builder {

        /**
         * A cached pool, so several ad requests can run at the same time.
         */
        private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

        public void request(Activity activity, String jobId, String section, String recommendationId,
                            String uiSource, String rank, String jobType) {
            final TreeMap<String, Object> query = new TreeMap<>();
            // put skips null or empty values, so only the parameters that were given reach the
            // query.
            put(query, "sec", section);
            put(query, "recid", recommendationId);
            put(query, "ui", uiSource);
            put(query, "jobtype", jobType);
            put(query, "rank", rank);
            put(query, "userid", Tools.getLoginId(activity));
            query.put("showskills", "true");
            query.put("showexpired", "true");
            final RequestDto dto = new RequestDto("GET", query, null, null, "", "jobs/v1_1/job/",
                    jobId == null ? "" : jobId, Collections.<String, Object>emptyMap(), null);
            final Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                JobData data = null;
                // The generic server error is kept unless the answer carries an error list.
                String message = activity.getString(R.string.server_error_fail);
                try (Response response = NetworkClient.Companion.instance().client()
                        .newCall(RequestDtoKt.getSignedRequest(dto, false)).execute()) {
                    ResponseBody body = response.body();
                    // A missing body is read as an empty object. A body that is not a JSON object
                    // throws and ends with the generic message.
                    JsonObject json = JsonParser.parseString(body == null ? "{}" : body.string()).getAsJsonObject();
                    // Only a 200 whose response holds a job becomes data. Any other answer leaves
                    // data null.
                    if (response.code() == HttpURLConnection.HTTP_OK && json.has("response")
                            && json.getAsJsonObject("response").has("job")) {
                        data = new JobData(json.getAsJsonObject("response").getAsJsonObject("job"));
                    } else if (json.has("errors") && json.getAsJsonArray("errors").size() > 0) {
                        // The first error's description replaces the generic message. It is ""
                        // when that error has no description.
                        message = text(json.getAsJsonArray("errors").get(0).getAsJsonObject(), "description");
                    }
                } catch (Exception e) {
                    data = null;
                }
                final JobData loaded = data;
                final String error = message;
                main.post(() -> {
                    // Nothing is shown once the activity is finishing.
                    if (activity.isFinishing()) return;
                    if (loaded != null) {
                        JobDetailActivity.launch(activity, loaded);
                    } else {
                        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                        // The screen closes after the message, because there is no ad to show.
                        activity.finish();
                    }
                });
            });
        }

        private static void put(TreeMap<String, Object> query, String key, String value) {
            if (value != null && !value.isEmpty()) query.put(key, value);
        }
    }
}
